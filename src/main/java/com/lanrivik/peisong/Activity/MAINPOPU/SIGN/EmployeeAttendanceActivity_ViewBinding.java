/*
 * Connects EmployeeAttendanceActivity's fields to views in a given tree and sends clicks on its
 * two location buttons to onViewClicked. It keeps both clicked views so that unbind can remove
 * their listeners as well as null every bound field.
 */
package com.lanrivik.peisong.Activity.MAINPOPU.SIGN;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lanrivik.peisong.R;

public class EmployeeAttendanceActivity_ViewBinding implements Unbinder {
  private EmployeeAttendanceActivity target;

  /**
   * Kept only so that unbind can clear the click listener of the teEmployee_QDLocation_XG button.
   */
  private View view2131297741;

  /**
   * Kept only so that unbind can clear the click listener of the teEmployee_OnLocation_SX button.
   */
  private View view2131297738;

  @UiThread
  public EmployeeAttendanceActivity_ViewBinding(EmployeeAttendanceActivity target) {
    // When no source view is given, the activity window's decor view is used as the search root.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public EmployeeAttendanceActivity_ViewBinding(final EmployeeAttendanceActivity target,
      View source) {
    this.target = target;

    View view;
    target.teEmployeeGZTime = Utils.findRequiredViewAsType(source, R.id.teEmployee_GZTime, "field 'teEmployeeGZTime'", TextView.class);
    target.teEmployeeOnTime = Utils.findRequiredViewAsType(source, R.id.teEmployee_OnTime, "field 'teEmployeeOnTime'", TextView.class);
    target.teEmployeeQDLocation = Utils.findRequiredViewAsType(source, R.id.teEmployee_QDLocation, "field 'teEmployeeQDLocation'", TextView.class);
    // Lookup and cast are separate steps because the same view is also stored and given a
    // listener. Either step throws if the view is missing or has another type.
    view = Utils.findRequiredView(source, R.id.teEmployee_QDLocation_XG, "field 'teEmployeeQDLocationXG' and method 'onViewClicked'");
    target.teEmployeeQDLocationXG = Utils.castView(view, R.id.teEmployee_QDLocation_XG, "field 'teEmployeeQDLocationXG'", Button.class);
    view2131297741 = view;
    // ButterKnife's DebouncingOnClickListener drops any click that arrives before the main thread
    // re-enables it after a handled click. It passes the clicked view on, so onViewClicked can
    // switch on its id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    target.teEmployeeOnLocation = Utils.findRequiredViewAsType(source, R.id.teEmployee_OnLocation, "field 'teEmployeeOnLocation'", TextView.class);
    view = Utils.findRequiredView(source, R.id.teEmployee_OnLocation_SX, "field 'teEmployeeOnLocationSX' and method 'onViewClicked'");
    target.teEmployeeOnLocationSX = Utils.castView(view, R.id.teEmployee_OnLocation_SX, "field 'teEmployeeOnLocationSX'", Button.class);
    view2131297738 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    target.recycleviewMy = Utils.findRequiredViewAsType(source, R.id.recycleview_my, "field 'recycleviewMy'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    EmployeeAttendanceActivity target = this.target;
    // A second call to unbind throws here instead of clearing views that are already gone.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.teEmployeeGZTime = null;
    target.teEmployeeOnTime = null;
    target.teEmployeeQDLocation = null;
    target.teEmployeeQDLocationXG = null;
    target.teEmployeeOnLocation = null;
    target.teEmployeeOnLocationSX = null;
    target.recycleviewMy = null;

    // Removing the listeners means the buttons no longer call back into the activity after unbind.
    view2131297741.setOnClickListener(null);
    view2131297741 = null;
    view2131297738.setOnClickListener(null);
    view2131297738 = null;
  }
}
