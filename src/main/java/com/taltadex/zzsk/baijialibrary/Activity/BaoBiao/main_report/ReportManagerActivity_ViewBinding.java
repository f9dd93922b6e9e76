/*
 * Binds ReportManagerActivity's pager, tab strip and store label from the layout, and routes
 * store-header clicks to relativeGetStore through a debouncing listener. unbind clears those
 * fields, detaches the listener, and throws if it is called twice.
 */
package com.taltadex.zzsk.baijialibrary.Activity.BaoBiao.main_report;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lhh.apst.library.CustomPagerSlidingTabStrip;
import com.taltadex.zzsk.baijialibrary.Activity.ORDER.UTILS.APSTSViewPager;
import com.taltadex.zzsk.baijialibrary.R;

public class ReportManagerActivity_ViewBinding implements Unbinder {
  private ReportManagerActivity target;

  private View view2131494019;

  @UiThread
  public ReportManagerActivity_ViewBinding(ReportManagerActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ReportManagerActivity_ViewBinding(final ReportManagerActivity target, View source) {
    this.target = target;

    View view;
    // A missing or wrongly typed view throws here, so the layout must provide all three.
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.vpReport, "field 'viewPager'", APSTSViewPager.class);
    target.mAPSTS = Utils.findRequiredViewAsType(source, R.id.tabsReport, "field 'mAPSTS'", CustomPagerSlidingTabStrip.class);
    target.textGetStore = Utils.findRequiredViewAsType(source, R.id.teGetStore, "field 'textGetStore'", TextView.class);
    view = Utils.findRequiredView(source, R.id.relativeGetStore, "method 'relativeGetStore'");
    view2131494019 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.relativeGetStore();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ReportManagerActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.viewPager = null;
    target.mAPSTS = null;
    target.textGetStore = null;

    // Detaching the listener stops this view from calling into the activity after unbind.
    view2131494019.setOnClickListener(null);
    view2131494019 = null;
  }
}
