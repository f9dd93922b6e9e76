/*
 * Binds StoreRankingReportActivity's views and its store-selection click handler, and clears them
 * again in unbind. Single fields and the two view lists are assigned straight into the activity,
 * and a debounced listener on relativeGetStore forwards to target.relativeGetStore(). unbind nulls
 * every field it set and may be called only once.
 */
package com.taltadex.zzsk.baijialibrary.Activity.BaoBiao.main_report;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.taltadex.zzsk.baijialibrary.R;
import com.wuxiaolong.pullloadmorerecyclerview.PullLoadMoreRecyclerView;

public class StoreRankingReportActivity_ViewBinding implements Unbinder {
  /**
   * Set while bound; unbind clears it, and a null value makes a second unbind throw.
   */
  private StoreRankingReportActivity target;

  /**
   * Retained only so that unbind can remove the click listener it installed.
   */
  private View view2131494019;

  @UiThread
  public StoreRankingReportActivity_ViewBinding(StoreRankingReportActivity target) {
    // Searches from the decor view, so setContentView must already have run, as initViews ensures.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public StoreRankingReportActivity_ViewBinding(final StoreRankingReportActivity target,
      View source) {
    this.target = target;

    View view;
    // Each required lookup throws when the id is missing or the view has a different class.
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.puviewHeadSale, "field 'recyclerView'", PullLoadMoreRecyclerView.class);
    target.textGetStore = Utils.findRequiredViewAsType(source, R.id.teGetStore, "field 'textGetStore'", TextView.class);
    target.swipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.swipeRefreshLayout, "field 'swipeRefreshLayout'", SwipeRefreshLayout.class);
    view = Utils.findRequiredView(source, R.id.relativeGetStore, "method 'relativeGetStore'");
    view2131494019 = view;
    // Rapid repeat taps are suppressed before relativeGetStore is invoked.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.relativeGetStore();
      }
    });
    // List order follows the id order, so index 0 is the storeRankYYY tab and index 1 is
    // storeRankPSY, as the activity's get(0) and get(1) calls expect.
    target.textViewList = Utils.listOf(
        Utils.findRequiredViewAsType(source, R.id.storeRankYYY, "field 'textViewList'", TextView.class), 
        Utils.findRequiredViewAsType(source, R.id.storeRankPSY, "field 'textViewList'", TextView.class));
    // Index 0 is the start-date button and index 1 the end-date button, matching the labels set in
    // initDates.
    target.btnList = Utils.listOf(
        Utils.findRequiredViewAsType(source, R.id.btnChannelStart, "field 'btnList'", Button.class), 
        Utils.findRequiredViewAsType(source, R.id.btnChannelEnd, "field 'btnList'", Button.class));
  }

  @Override
  @CallSuper
  public void unbind() {
    StoreRankingReportActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
    target.textGetStore = null;
    target.swipeRefreshLayout = null;
    target.textViewList = null;
    target.btnList = null;

    // Detaching the listener prevents the view from keeping a reference to the released activity.
    view2131494019.setOnClickListener(null);
    view2131494019 = null;
  }
}
