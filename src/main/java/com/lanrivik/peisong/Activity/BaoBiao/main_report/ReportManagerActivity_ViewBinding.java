/*
 * Connects a ReportManagerActivity to its pager, tab strip and store label. It also attaches a
 * debounced click listener that calls target.relativeGetStore(). unbind() nulls these fields and
 * detaches the listener, and it throws if called a second time.
 */
package com.lanrivik.peisong.Activity.BaoBiao.main_report;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lhh.apst.library.CustomPagerSlidingTabStrip;
import com.taltadex.zzsk.baijialibrary.Activity.ORDER.UTILS.APSTSViewPager;
import com.lanrivik.peisong.R;

public class ReportManagerActivity_ViewBinding implements Unbinder {
  private ReportManagerActivity target;

  /**
   * Kept so unbind() can later detach the listener from this exact view.
   */
  private View view2131297463;

  @UiThread
  public ReportManagerActivity_ViewBinding(ReportManagerActivity target) {
    // Searching from the decor view lets the lookup find views anywhere in the activity's window.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ReportManagerActivity_ViewBinding(final ReportManagerActivity target, View source) {
    this.target = target;

    View view;
    // Each lookup throws if its id is missing or has another view type, and the quoted field text
    // names the field in that error.
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.vpReport, "field 'viewPager'", APSTSViewPager.class);
    target.mAPSTS = Utils.findRequiredViewAsType(source, R.id.tabsReport, "field 'mAPSTS'", CustomPagerSlidingTabStrip.class);
    target.textGetStore = Utils.findRequiredViewAsType(source, R.id.teGetStore, "field 'textGetStore'", TextView.class);
    view = Utils.findRequiredView(source, R.id.relativeGetStore, "method 'relativeGetStore'");
    view2131297463 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.relativeGetStore();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ReportManagerActivity target = this.target;
    // Because target is nulled right after this check, a repeated unbind() ends here with the
    // exception.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.viewPager = null;
    target.mAPSTS = null;
    target.textGetStore = null;

    // Removing the listener keeps a late click from reaching the released activity.
    view2131297463.setOnClickListener(null);
    view2131297463 = null;
  }
}
