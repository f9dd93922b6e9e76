/*
 * Binds IpActivity's eight views by id and sends a click on any of them to its onViewClicked
 * through a debouncing listener, and unbind reverses both. The one-argument constructor binds
 * against the activity's decor view. unbind can run only once, because a second call finds target
 * already cleared and throws.
 */
package com.taltadex.zzsk.baijialibrary.Activity.START;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.taltadex.zzsk.baijialibrary.R;

public class IpActivity_ViewBinding implements Unbinder {
  private IpActivity target;

  /**
   * Each view field keeps one bound view so unbind can remove its click listener; the activity's
   * own fields are cleared separately.
   */
  private View view2131493233;

  private View view2131493234;

  private View view2131493235;

  private View view2131493236;

  private View view2131493525;

  private View view2131493526;

  private View view2131493527;

  private View view2131493232;

  @UiThread
  public IpActivity_ViewBinding(IpActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public IpActivity_ViewBinding(final IpActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws when the id is missing from the layout, and castView throws on the
    // wrong view type, so a changed layout fails here at bind time.
    view = Utils.findRequiredView(source, R.id.edIpOne, "field 'edIpOne' and method 'onViewClicked'");
    target.edIpOne = Utils.castView(view, R.id.edIpOne, "field 'edIpOne'", EditText.class);
    view2131493234 = view;
    // DebouncingOnClickListener ignores clicks arriving before the previous one has been handled,
    // so a double tap reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.edIpTwo, "field 'edIpTwo' and method 'onViewClicked'");
    target.edIpTwo = Utils.castView(view, R.id.edIpTwo, "field 'edIpTwo'", EditText.class);
    view2131493236 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.edIpThere, "field 'edIpThere' and method 'onViewClicked'");
    target.edIpThere = Utils.castView(view, R.id.edIpThere, "field 'edIpThere'", EditText.class);
    view2131493235 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.edIpFoure, "field 'edIpFoure' and method 'onViewClicked'");
    target.edIpFoure = Utils.castView(view, R.id.edIpFoure, "field 'edIpFoure'", EditText.class);
    view2131493233 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.edIpDKH, "field 'edIpDKH' and method 'onViewClicked'");
    target.edIpDKH = Utils.castView(view, R.id.edIpDKH, "field 'edIpDKH'", EditText.class);
    view2131493232 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    // Buttons are bound the same way as the text fields, and all eight views share the one
    // onViewClicked dispatcher.
    view = Utils.findRequiredView(source, R.id.ip_up, "field 'ipUp' and method 'onViewClicked'");
    target.ipUp = Utils.castView(view, R.id.ip_up, "field 'ipUp'", Button.class);
    view2131493526 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.ip_sure, "field 'ipSure' and method 'onViewClicked'");
    target.ipSure = Utils.castView(view, R.id.ip_sure, "field 'ipSure'", Button.class);
    view2131493525 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.ip_yes, "field 'ipYes' and method 'onViewClicked'");
    target.ipYes = Utils.castView(view, R.id.ip_yes, "field 'ipYes'", Button.class);
    view2131493527 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    IpActivity target = this.target;
    // Clearing target first makes any later call fail here instead of nulling fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.edIpOne = null;
    target.edIpTwo = null;
    target.edIpThere = null;
    target.edIpFoure = null;
    target.edIpDKH = null;
    target.ipUp = null;
    target.ipSure = null;
    target.ipYes = null;

    // Detaching the listeners drops each view's reference to the anonymous listener, which in turn
    // holds the activity.
    view2131493526.setOnClickListener(null);
    view2131493526 = null;
    view2131493525.setOnClickListener(null);
    view2131493525 = null;
    view2131493527.setOnClickListener(null);
    view2131493527 = null;
    view2131493236.setOnClickListener(null);
    view2131493236 = null;
    view2131493235.setOnClickListener(null);
    view2131493235 = null;
    view2131493234.setOnClickListener(null);
    view2131493234 = null;
    view2131493233.setOnClickListener(null);
    view2131493233 = null;
    view2131493232.setOnClickListener(null);
    view2131493232 = null;
  }
}
