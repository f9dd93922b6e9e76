/*
 * Binds the four views of RoyaltyReportOrderActivity by id and routes clicks on the tips text to
 * onViewClicked; unbind reverses both. The constructor must run after setContentView, because
 * every lookup is required and fails when a view is missing or of another type.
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

public class RoyaltyReportOrderActivity_ViewBinding implements Unbinder {
  private RoyaltyReportOrderActivity target;

  private View tipsView;

  @UiThread
  public RoyaltyReportOrderActivity_ViewBinding(RoyaltyReportOrderActivity target) {
    // Uses the window's decor view as the root, so views are found anywhere in the activity's
    // layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public RoyaltyReportOrderActivity_ViewBinding(final RoyaltyReportOrderActivity target,
      View source) {
    this.target = target;

    View view;
    target.rvRoyalty = Utils.findRequiredViewAsType(source, R.id.rv_royalty, "field 'rvRoyalty'", RecyclerView.class);
    target.srvRoyalty = Utils.findRequiredViewAsType(source, R.id.srv_royalty, "field 'srvRoyalty'", SwipeRefreshLayout.class);
    target.msvRoyalty = Utils.findRequiredViewAsType(source, R.id.msv_royalty, "field 'msvRoyalty'", MultiStateView.class);
    // Looked up as a plain View first because the same instance is both cast into the field and
    // given the click listener.
    view = Utils.findRequiredView(source, R.id.tv_royalty_tips, "field 'tvRoyaltyTips' and method 'onViewClicked'");
    target.tvRoyaltyTips = Utils.castView(view, R.id.tv_royalty_tips, "field 'tvRoyaltyTips'", TextView.class);
    // Kept so unbind can remove the listener after the target's fields are cleared.
    tipsView = view;
    // DebouncingOnClickListener drops a click that arrives right after another, so rapid taps call
    // onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    RoyaltyReportOrderActivity target = this.target;
    // A second unbind fails fast; the target reference is dropped before its fields are nulled.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvRoyalty = null;
    target.srvRoyalty = null;
    target.msvRoyalty = null;
    target.tvRoyaltyTips = null;

    tipsView.setOnClickListener(null);
    tipsView = null;
  }
}
