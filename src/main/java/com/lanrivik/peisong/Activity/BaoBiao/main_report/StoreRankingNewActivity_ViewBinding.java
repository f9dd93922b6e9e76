/*
 * Connects StoreRankingNewActivity to its layout. The constructor looks up six required views
 * under a root view and stores them in the activity's fields, and sends a debounced click on the
 * teStoreRank_store view to the activity's teStoreRank_store method. unbind reverses all of this
 * and may run only once per binding.
 */
package com.lanrivik.peisong.Activity.BaoBiao.main_report;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lanrivik.peisong.R;

public class StoreRankingNewActivity_ViewBinding implements Unbinder {
  private StoreRankingNewActivity target;

  private View view;

  @UiThread
  public StoreRankingNewActivity_ViewBinding(StoreRankingNewActivity target) {
    // With no explicit root, the activity window's decor view is searched, so the activity's
    // content view must already be set when this runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public StoreRankingNewActivity_ViewBinding(final StoreRankingNewActivity target, View source) {
    this.target = target;

    target.tePm = Utils.findRequiredViewAsType(source, R.id.teStoreRank_pm, "field 'tePm'", TextView.class);
    target.tePmInfo = Utils.findRequiredViewAsType(source, R.id.teStoreRank_pmInfo, "field 'tePmInfo'", TextView.class);
    target.zbRecycleview = Utils.findRequiredViewAsType(source, R.id.recycleStoreRank, "field 'zbRecycleview'", RecyclerView.class);
    target.pmRecycleview = Utils.findRequiredViewAsType(source, R.id.recycleview_my, "field 'pmRecycleview'", RecyclerView.class);
    target.teStoreRankingName = Utils.findRequiredViewAsType(source, R.id.teStoreRankingName, "field 'teStoreRankingName'", TextView.class);
    target.swipRefreshStoreRank = Utils.findRequiredViewAsType(source, R.id.swipRefreshStoreRank, "field 'swipRefreshStoreRank'", SwipeRefreshLayout.class);
    // The clicked view is kept in a field so that unbind can detach its listener later.
    view = Utils.findRequiredView(source, R.id.teStoreRank_store, "method 'teStoreRank_store'");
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
    // A second unbind finds target null and throws instead of silently clearing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tePm = null;
    target.tePmInfo = null;
    target.zbRecycleview = null;
    target.pmRecycleview = null;
    target.teStoreRankingName = null;
    target.swipRefreshStoreRank = null;

    // Detaching the listener drops the anonymous callback, which holds a reference to the
    // activity.
    view.setOnClickListener(null);
    view = null;
  }
}
