/*
 * Binds the activity's annotated fields to views found under a root view and sends clicks on the
 * store row and the two sort headers to onViewClicked through debouncing listeners. unbind
 * reverses this by clearing the fields and the listeners, and throws if it is called a second
 * time.
 */
package com.lanrivik.peisong.Activity.BaoBiao.main_report.goodselect;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lanrivik.peisong.R;

public class ShortageWarningActivity_ViewBinding implements Unbinder {
  /**
   * Becomes null once unbind has run, which is how a repeat call is detected.
   */
  private ShortageWarningActivity target;

  /**
   * Kept, like the next two view fields, so unbind can remove the click listener it set.
   */
  private View relativeGetStoreView;

  private View teShortageXSLView;

  private View teShortageKCLView;

  @UiThread
  public ShortageWarningActivity_ViewBinding(ShortageWarningActivity target) {
    // Looks views up in the window's decor view, so the content view must already be set, as
    // initViews does.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ShortageWarningActivity_ViewBinding(final ShortageWarningActivity target, View source) {
    this.target = target;

    View view;
    // Required lookups throw an exception quoting the description string when the id is missing.
    target.teGetStore = Utils.findRequiredViewAsType(source, R.id.teGetStore, "field 'teGetStore'", TextView.class);
    view = Utils.findRequiredView(source, R.id.relativeGetStore, "field 'relativeGetStore' and method 'onViewClicked'");
    target.relativeGetStore = Utils.castView(view, R.id.relativeGetStore, "field 'relativeGetStore'", RelativeLayout.class);
    relativeGetStoreView = view;
    // A debouncing listener ignores a click that comes before the earlier click's re-enable post
    // has run, across every view using it.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        // All three click bindings call the same method, which tells them apart by view id.
        target.onViewClicked(clicked);
      }
    });
    target.recycleviewMy = Utils.findRequiredViewAsType(source, R.id.recycleview_my, "field 'recycleviewMy'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.teShortageXSL, "field 'teShortageXSL' and method 'onViewClicked'");
    target.teShortageXSL = Utils.castView(view, R.id.teShortageXSL, "field 'teShortageXSL'", TextView.class);
    teShortageXSLView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.teShortageKCL, "field 'teShortageKCL' and method 'onViewClicked'");
    target.teShortageKCL = Utils.castView(view, R.id.teShortageKCL, "field 'teShortageKCL'", TextView.class);
    teShortageKCLView = view;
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
    ShortageWarningActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared first so a second unbind fails the check above.
    this.target = null;

    target.teGetStore = null;
    target.relativeGetStore = null;
    target.recycleviewMy = null;
    target.teShortageXSL = null;
    target.teShortageKCL = null;

    // Removing the listeners drops the anonymous instances that hold the target activity.
    relativeGetStoreView.setOnClickListener(null);
    relativeGetStoreView = null;
    teShortageXSLView.setOnClickListener(null);
    teShortageXSLView = null;
    teShortageKCLView.setOnClickListener(null);
    teShortageKCLView = null;
  }
}
