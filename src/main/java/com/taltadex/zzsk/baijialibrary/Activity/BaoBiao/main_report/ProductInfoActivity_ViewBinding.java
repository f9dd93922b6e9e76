/*
 * Connects ProductInfoActivity's three view fields and three clickable views to its layout,
 * routing each click through a DebouncingOnClickListener into onViewClicked. The one-argument
 * constructor searches from the window's decor view. unbind clears every field it set and detaches
 * the click listeners.
 */
package com.taltadex.zzsk.baijialibrary.Activity.BaoBiao.main_report;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.taltadex.zzsk.baijialibrary.R;

public class ProductInfoActivity_ViewBinding implements Unbinder {
  private ProductInfoActivity target;

  private View teProductInfoCXView;
  private View teProductMoreShareView;
  private View linearGoodsInfoSaoyiSaoView;

  @UiThread
  public ProductInfoActivity_ViewBinding(ProductInfoActivity target) {
    // Uses the decor view as the search root, so the activity's content view must already be set
    // before binding.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ProductInfoActivity_ViewBinding(final ProductInfoActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is missing from the layout or the view has another
    // type, so the layout and the field types must match.
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycleview_my, "field 'recyclerView'", RecyclerView.class);
    target.recycleProductInfo = Utils.findRequiredViewAsType(source, R.id.recycleProductInfo, "field 'recycleProductInfo'", RecyclerView.class);
    target.llSaoyisao = Utils.findRequiredViewAsType(source, R.id.llSaoyisao, "field 'llSaoyisao'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.teProductInfoCX, "method 'onViewClicked'");
    teProductInfoCXView = view;
    // DebouncingOnClickListener ignores repeat clicks that arrive before the current one has
    // finished dispatching, which avoids double starts of the same activity.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.teProductMoreShare, "method 'onViewClicked'");
    teProductMoreShareView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.linearGoodsInfoSaoyiSao, "method 'onViewClicked'");
    linearGoodsInfoSaoyiSaoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ProductInfoActivity target = this.target;
    // A second unbind call throws, because target is set to null on the first one.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
    target.recycleProductInfo = null;
    target.llSaoyisao = null;

    // Removing the listeners drops their references to the activity, so the views no longer hold
    // it after unbinding.
    teProductInfoCXView.setOnClickListener(null);
    teProductInfoCXView = null;
    teProductMoreShareView.setOnClickListener(null);
    teProductMoreShareView = null;
    linearGoodsInfoSaoyiSaoView.setOnClickListener(null);
    linearGoodsInfoSaoyiSaoView = null;
  }
}
