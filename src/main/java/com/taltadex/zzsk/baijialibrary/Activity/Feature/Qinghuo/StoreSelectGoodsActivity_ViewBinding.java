/*
 * Connects StoreSelectGoodsActivity's annotated view fields and its search-icon click handler to
 * the inflated layout, and disconnects them on unbind. The one-argument constructor uses the
 * window's decor view as the root to search. Each lookup is a required one and fails if the id is
 * missing or has the wrong type. unbind may run only once.
 */
package com.taltadex.zzsk.baijialibrary.Activity.Feature.Qinghuo;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.taltadex.zzsk.baijialibrary.R;
import com.taltadex.zzsk.baijialibrary.View.MultiStateView;

public class StoreSelectGoodsActivity_ViewBinding implements Unbinder {
  private StoreSelectGoodsActivity target;

  /**
   * Keeps the search icon view so unbind can remove the click listener it attached.
   */
  private View view2131493598;

  @UiThread
  public StoreSelectGoodsActivity_ViewBinding(StoreSelectGoodsActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public StoreSelectGoodsActivity_ViewBinding(final StoreSelectGoodsActivity target, View source) {
    this.target = target;

    View view;
    target.edSearch = Utils.findRequiredViewAsType(source, R.id.edSearch, "field 'edSearch'", EditText.class);
    target.recycleviewMy = Utils.findRequiredViewAsType(source, R.id.recycleview_my, "field 'recycleviewMy'", RecyclerView.class);
    target.mulState = Utils.findRequiredViewAsType(source, R.id.mulState, "field 'mulState'", MultiStateView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
    view = Utils.findRequiredView(source, R.id.ivSearch, "method 'onViewClicked'");
    view2131493598 = view;
    // DebouncingOnClickListener ignores clicks that follow one another too quickly, so one tap
    // starts one refresh.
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
    StoreSelectGoodsActivity target = this.target;
    // A second unbind finds target already null and throws instead of clearing the bindings again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.edSearch = null;
    target.recycleviewMy = null;
    target.mulState = null;
    target.refreshLayout = null;

    view2131493598.setOnClickListener(null);
    view2131493598 = null;
  }
}
