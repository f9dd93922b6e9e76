/*
 * Connects StoreGoodsActivity's annotated fields and click handler to its layout when
 * ButterKnife.bind runs in onCreate. The constructor finds each required view by id, failing with
 * the quoted field or method name if a view is missing, and routes taps on the goods row to
 * onViewClicked. unbind clears all of this and may run only once.
 */
package com.taltadex.zzsk.baijialibrary.Activity.Feature.Qinghuo;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.nightonke.boommenu.BoomMenuButton;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.taltadex.zzsk.baijialibrary.R;
import com.taltadex.zzsk.baijialibrary.View.MultiStateView;

public class StoreGoodsActivity_ViewBinding implements Unbinder {
  private StoreGoodsActivity target;

  private View rlayoutGoodsView;

  @UiThread
  public StoreGoodsActivity_ViewBinding(StoreGoodsActivity target) {
    // Uses the window's decor view as the root, so lookups search the activity's whole view tree.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public StoreGoodsActivity_ViewBinding(final StoreGoodsActivity target, View source) {
    this.target = target;

    View view;
    target.bmb = Utils.findRequiredViewAsType(source, R.id.bmb, "field 'bmb'", BoomMenuButton.class);
    target.recycleviewMy = Utils.findRequiredViewAsType(source, R.id.recycleview_my, "field 'recycleviewMy'", RecyclerView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
    target.mulState = Utils.findRequiredViewAsType(source, R.id.mulState, "field 'mulState'", MultiStateView.class);
    view = Utils.findRequiredView(source, R.id.rlayoutGoods, "method 'onViewClicked'");
    rlayoutGoodsView = view;
    // The debouncing listener ignores a further click that arrives before the first has been
    // handled, so a quick double tap opens the goods picker once.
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
    StoreGoodsActivity target = this.target;
    // Clearing target marks the binding as used, so a second unbind throws instead of touching the
    // views again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.bmb = null;
    target.recycleviewMy = null;
    target.refreshLayout = null;
    target.mulState = null;

    rlayoutGoodsView.setOnClickListener(null);
    rlayoutGoodsView = null;
  }
}
