/*
 * Looks up each view of EmployeeAttendanceActivity by resource id under a root view, casts it to
 * the widget type its field expects, and stores it in that field. Four of the views also get
 * debounced click listeners that forward to target.onViewClicked. unbind reverses this by nulling
 * the fields and detaching those listeners, and it may run only once per binding. The one-argument
 * constructor searches the window's decor view, so the activity's content must already be set when
 * it runs.
 */
package com.taltadex.zzsk.baijialibrary.Activity.MAINPOPU.SIGN;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.taltadex.zzsk.baijialibrary.R;

public class EmployeeAttendanceActivity_ViewBinding implements Unbinder {
  /**
   * Held until unbind; a null value afterwards is what marks the binding as cleared.
   */
  private EmployeeAttendanceActivity target;

  /**
   * Kept as plain View references so unbind can detach the click listeners after the typed fields
   * on the target are nulled.
   */
  private View viewQDLocationXG;

  private View viewOnLocationSX;

  private View viewBotomQJ;

  private View viewBotomQT;

  @UiThread
  public EmployeeAttendanceActivity_ViewBinding(EmployeeAttendanceActivity target) {
    // Using the decor view as the search root covers the whole window rather than one sub-tree.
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
    // The description string is only used in the exception message when the id is missing from the
    // layout or the view has the wrong type.
    view = Utils.findRequiredView(source, R.id.teEmployee_QDLocation_XG, "field 'teEmployeeQDLocationXG' and method 'onViewClicked'");
    target.teEmployeeQDLocationXG = Utils.castView(view, R.id.teEmployee_QDLocation_XG, "field 'teEmployeeQDLocationXG'", Button.class);
    viewQDLocationXG = view;
    // The debouncing listener keeps rapid repeated taps from reaching onViewClicked more than once
    // in quick succession.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        // All four clickable views call this same handler and pass the clicked view along.
        target.onViewClicked(clickedView);
      }
    });
    target.teEmployeeOnLocation = Utils.findRequiredViewAsType(source, R.id.teEmployee_OnLocation, "field 'teEmployeeOnLocation'", TextView.class);
    view = Utils.findRequiredView(source, R.id.teEmployee_OnLocation_SX, "field 'teEmployeeOnLocationSX' and method 'onViewClicked'");
    target.teEmployeeOnLocationSX = Utils.castView(view, R.id.teEmployee_OnLocation_SX, "field 'teEmployeeOnLocationSX'", Button.class);
    viewOnLocationSX = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    target.recycleviewMy = Utils.findRequiredViewAsType(source, R.id.recycleview_my, "field 'recycleviewMy'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.teBotomQJ, "field 'teBotomQJ' and method 'onViewClicked'");
    target.teBotomQJ = Utils.castView(view, R.id.teBotomQJ, "field 'teBotomQJ'", TextView.class);
    viewBotomQJ = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.teBotomQT, "field 'teBotomQT' and method 'onViewClicked'");
    target.teBotomQT = Utils.castView(view, R.id.teBotomQT, "field 'teBotomQT'", TextView.class);
    viewBotomQT = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    // The field name linearLayout differs from its id linearBottomSubmit; the error text names the
    // field.
    target.linearLayout = Utils.findRequiredViewAsType(source, R.id.linearBottomSubmit, "field 'linearLayout'", LinearLayout.class);
    target.edPopuSign = Utils.findRequiredViewAsType(source, R.id.edPopuSign, "field 'edPopuSign'", EditText.class);
    target.btnPopuSign = Utils.findRequiredViewAsType(source, R.id.btnPopuSign, "field 'btnPopuSign'", Button.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    EmployeeAttendanceActivity target = this.target;
    // A second unbind call fails loudly instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields are reset, so any later call sees the binding as already cleared.
    this.target = null;

    target.teEmployeeGZTime = null;
    target.teEmployeeOnTime = null;
    target.teEmployeeQDLocation = null;
    target.teEmployeeQDLocationXG = null;
    target.teEmployeeOnLocation = null;
    target.teEmployeeOnLocationSX = null;
    target.recycleviewMy = null;
    target.teBotomQJ = null;
    target.teBotomQT = null;
    target.linearLayout = null;
    target.edPopuSign = null;
    target.btnPopuSign = null;

    // Removing each listener drops the anonymous listener, which holds the final target reference.
    viewQDLocationXG.setOnClickListener(null);
    viewQDLocationXG = null;
    viewOnLocationSX.setOnClickListener(null);
    viewOnLocationSX = null;
    viewBotomQJ.setOnClickListener(null);
    viewBotomQJ = null;
    viewBotomQT.setOnClickListener(null);
    viewBotomQT = null;
  }
}
