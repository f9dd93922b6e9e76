/*
 * Binds the views and the single click handler of StoreRankingNewActivity when constructed, and
 * releases them in unbind. The constructor writes six view fields straight into the activity and
 * wires a debounced click listener that forwards to target.teStoreRank_store(). unbind reverses
 * both steps and may be called only once per binding.
 */
package com.taltadex.zzsk.baijialibrary.Activity.BaoBiao.main_report;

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

public class StoreRankingNewActivity_ViewBinding implements Unbinder {
  /**
   * Held only between construction and unbind; a null value marks the binding as already released.
   */
  private StoreRankingNewActivity target;

  /**
   * Kept so that unbind can detach the click listener from this exact view.
   */
  private View view2131494646;

  @UiThread
  public StoreRankingNewActivity_ViewBinding(StoreRankingNewActivity target) {
    // Uses the window's decor view as the search root, so the activity's content view must already
    // be set before this runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public StoreRankingNewActivity_ViewBinding(final StoreRankingNewActivity target, View source) {
    this.target = target;

    View view;
    // Each lookup throws if the id is absent or the view is not of the given class; the quoted
    // text is used only in that error message.
    target.tePm = Utils.findRequiredViewAsType(source, R.id.teStoreRank_pm, "field 'tePm'", TextView.class);
    target.tePmInfo = Utils.findRequiredViewAsType(source, R.id.teStoreRank_pmInfo, "field 'tePmInfo'", TextView.class);
    target.zbRecycleview = Utils.findRequiredViewAsType(source, R.id.recycleStoreRank, "field 'zbRecycleview'", RecyclerView.class);
    target.pmRecycleview = Utils.findRequiredViewAsType(source, R.id.recycleview_my, "field 'pmRecycleview'", RecyclerView.class);
    target.teStoreRankingName = Utils.findRequiredViewAsType(source, R.id.teStoreRankingName, "field 'teStoreRankingName'", TextView.class);
    target.swipRefreshStoreRank = Utils.findRequiredViewAsType(source, R.id.swipRefreshStoreRank, "field 'swipRefreshStoreRank'", SwipeRefreshLayout.class);
    view = Utils.findRequiredView(source, R.id.teStoreRank_store, "method 'teStoreRank_store'");
    view2131494646 = view;
    // The debouncing listener suppresses rapid repeat clicks before forwarding to the activity
    // method.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.teStoreRank_store();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    StoreRankingNewActivity target = this.target;
    // A second unbind reaches this throw because the first one nulled the target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tePm = null;
    target.tePmInfo = null;
    target.zbRecycleview = null;
    target.pmRecycleview = null;
    target.teStoreRankingName = null;
    target.swipRefreshStoreRank = null;

    // Removing the listener drops its reference to the activity so the view no longer keeps it
    // alive.
    view2131494646.setOnClickListener(null);
    view2131494646 = null;
  }
}
