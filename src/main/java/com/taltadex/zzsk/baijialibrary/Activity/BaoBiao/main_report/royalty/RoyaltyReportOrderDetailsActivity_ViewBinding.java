/*
 * Binds the views of RoyaltyReportOrderDetailsActivity by id, sends clicks on the tips banner to
 * onViewClicked, and undoes both in unbind. All lookups are required, so setContentView must have
 * run first; a missing id or wrong view type fails at construction. unbind may run once, after
 * which the binding is unusable.
 */
package com.taltadex.zzsk.baijialibrary.Activity.BaoBiao.main_report.royalty;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.taltadex.zzsk.baijialibrary.R;
import com.taltadex.zzsk.baijialibrary.View.MultiStateView;

public class RoyaltyReportOrderDetailsActivity_ViewBinding implements Unbinder {
  private RoyaltyReportOrderDetailsActivity target;

  private View tipsView;

  @UiThread
  public RoyaltyReportOrderDetailsActivity_ViewBinding(
      RoyaltyReportOrderDetailsActivity target) {
    // The decor view is the root, so lookups cover the whole window.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public RoyaltyReportOrderDetailsActivity_ViewBinding(
      final RoyaltyReportOrderDetailsActivity target, View source) {
    this.target = target;

    View view;
    target.rvRoyalty = Utils.findRequiredViewAsType(source, R.id.rv_royalty, "field 'rvRoyalty'", RecyclerView.class);
    target.srvRoyalty = Utils.findRequiredViewAsType(source, R.id.srv_royalty, "field 'srvRoyalty'", SwipeRefreshLayout.class);
    // Found once as View, then cast into the field and given the listener, so both refer to the
    // same object.
    view = Utils.findRequiredView(source, R.id.tv_royalty_tips, "field 'tvRoyaltyTips' and method 'onViewClicked'");
    target.tvRoyaltyTips = Utils.castView(view, R.id.tv_royalty_tips, "field 'tvRoyaltyTips'", TextView.class);
    // Held apart from the target so unbind can still clear the listener after the target's fields
    // are nulled.
    tipsView = view;
    // Taps in quick succession reach onViewClicked once because DebouncingOnClickListener ignores
    // the extra clicks.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked();
      }
    });
    // Bound after the listener; the order does not matter since every field is set before the
    // constructor returns.
    target.msvRoyalty = Utils.findRequiredViewAsType(source, R.id.msv_royalty, "field 'msvRoyalty'", MultiStateView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    RoyaltyReportOrderDetailsActivity target = this.target;
    // Guards against a second unbind; the target reference is dropped before its fields are
    // cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvRoyalty = null;
    target.srvRoyalty = null;
    target.tvRoyaltyTips = null;
    target.msvRoyalty = null;

    tipsView.setOnClickListener(null);
    tipsView = null;
  }
}
