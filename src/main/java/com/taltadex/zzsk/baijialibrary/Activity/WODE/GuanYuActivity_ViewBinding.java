/*
 * Binds the six views of GuanYuActivity by id. The website and service rows get click listeners
 * that forward to onViewClicked. Those two views are kept in fields so unbind can remove their
 * listeners. unbind also nulls the activity's view fields and can run only once.
 */
package com.taltadex.zzsk.baijialibrary.Activity.WODE;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.taltadex.zzsk.baijialibrary.R;

public class GuanYuActivity_ViewBinding implements Unbinder {
  private GuanYuActivity target;

  private View view2131494298;

  private View view2131494300;

  @UiThread
  public GuanYuActivity_ViewBinding(GuanYuActivity target) {
    // Searches the activity's decor view, so the content view must already be set when this runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public GuanYuActivity_ViewBinding(final GuanYuActivity target, View source) {
    this.target = target;

    View view;
    // Throws if the id is absent or the view has a different type. The string names the field in
    // that error.
    target.imageGYWMLOGO = Utils.findRequiredViewAsType(source, R.id.imageGYWM_LOGO, "field 'imageGYWMLOGO'", ImageView.class);
    target.teGYWMWEB = Utils.findRequiredViewAsType(source, R.id.teGYWM_WEB, "field 'teGYWMWEB'", TextView.class);
    view = Utils.findRequiredView(source, R.id.teGYWM_GW, "field 'teGYWMGW' and method 'onViewClicked'");
    target.teGYWMGW = Utils.castView(view, R.id.teGYWM_GW, "field 'teGYWMGW'", RelativeLayout.class);
    view2131494298 = view;
    // DebouncingOnClickListener drops rapid repeat clicks, so a double tap opens the page or the
    // dialog only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.teGYWMPHONE = Utils.findRequiredViewAsType(source, R.id.teGYWM_PHONE, "field 'teGYWMPHONE'", TextView.class);
    view = Utils.findRequiredView(source, R.id.teGYWM_RX, "field 'teGYWMRX' and method 'onViewClicked'");
    target.teGYWMRX = Utils.castView(view, R.id.teGYWM_RX, "field 'teGYWMRX'", RelativeLayout.class);
    view2131494300 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.teGYWMBB = Utils.findRequiredViewAsType(source, R.id.teGYWM_BB, "field 'teGYWMBB'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    GuanYuActivity target = this.target;
    // A second unbind throws at this point instead of failing on fields that are already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imageGYWMLOGO = null;
    target.teGYWMWEB = null;
    target.teGYWMGW = null;
    target.teGYWMPHONE = null;
    target.teGYWMRX = null;
    target.teGYWMBB = null;

    // Clears the listeners, which refer to the activity, so the views no longer keep it reachable.
    view2131494298.setOnClickListener(null);
    view2131494298 = null;
    view2131494300.setOnClickListener(null);
    view2131494300 = null;
  }
}
