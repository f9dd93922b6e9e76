/*
 * Connects a ProductInfoActivity to its layout. It assigns the two RecyclerViews to the activity's
 * fields and wires three clickable views so that each tap calls onViewClicked through a debouncing
 * listener. The one-argument constructor searches the window's decor view. unbind clears both
 * fields and all three listeners and can run only once; a second call throws
 * IllegalStateException.
 */
package com.lanrivik.peisong.Activity.BaoBiao.main_report;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lanrivik.peisong.R;

public class ProductInfoActivity_ViewBinding implements Unbinder {
  private ProductInfoActivity target;

  /**
   * These three fields keep the clicked views so unbind can detach their listeners later.
   */
  private View view2131297990;

  private View view2131297994;

  private View view2131297091;

  @UiThread
  public ProductInfoActivity_ViewBinding(ProductInfoActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ProductInfoActivity_ViewBinding(final ProductInfoActivity target, View source) {
    this.target = target;

    View view;
    // Fails when the id is absent or not a RecyclerView. The quoted text names the field in the
    // resulting error.
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycleview_my, "field 'recyclerView'", RecyclerView.class);
    target.recycleProductInfo = Utils.findRequiredViewAsType(source, R.id.recycleProductInfo, "field 'recycleProductInfo'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.teProductInfoCX, "method 'onViewClicked'");
    view2131297990 = view;
    // The debouncing listener filters rapid repeat taps before doClick forwards the view to the
    // activity.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.teProductMoreShare, "method 'onViewClicked'");
    view2131297994 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.linearGoodsInfoSaoyiSao, "method 'onViewClicked'");
    view2131297091 = view;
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
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is cleared first, so a repeated unbind fails the check above instead of touching
    // views that were already released.
    this.target = null;

    target.recyclerView = null;
    target.recycleProductInfo = null;

    view2131297990.setOnClickListener(null);
    view2131297990 = null;
    view2131297994.setOnClickListener(null);
    view2131297994 = null;
    view2131297091.setOnClickListener(null);
    view2131297091 = null;
  }
}
