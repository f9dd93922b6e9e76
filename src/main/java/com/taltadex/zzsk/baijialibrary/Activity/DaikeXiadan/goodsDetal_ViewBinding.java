/*
 * Binds the views of a goodsDetal screen to its fields. Five clickable views (btnLeft, btnRight,
 * jian, jia and shopCart) are routed to target.onViewClicked. Each view is found by id under the
 * source view and cast to its field's type. unbind nulls every field and removes the click
 * listeners, and it can run only once. The one-argument constructor uses the window's decor view
 * as the source, so the window content must already be set.
 */
package com.taltadex.zzsk.baijialibrary.Activity.DaikeXiadan;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.taltadex.zzsk.baijialibrary.R;

public class goodsDetal_ViewBinding implements Unbinder {
  private goodsDetal target;

  /**
   * The clickable views are kept here as well as in the target, so unbind can still remove their
   * listeners after the target fields are cleared.
   */
  private View btnLeftView;
  private View btnRightView;
  private View jianBtnView;
  private View jiaBtnView;
  private View shopCartBtnView;

  @UiThread
  public goodsDetal_ViewBinding(goodsDetal target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public goodsDetal_ViewBinding(final goodsDetal target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws IllegalStateException, with the quoted description in its message,
    // when the id is not found. Every bound id must therefore exist in the layout.
    view = Utils.findRequiredView(source, R.id.btnGoodsInfoLeft, "field 'btnLeft' and method 'onViewClicked'");
    // castView throws when the view found is not a TextView, so a layout change to another widget
    // type fails here at bind time.
    target.btnLeft = Utils.castView(view, R.id.btnGoodsInfoLeft, "field 'btnLeft'", TextView.class);
    btnLeftView = view;
    // DebouncingOnClickListener drops a click that arrives while a previous click is still
    // pending, so a fast double tap reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Views bound with findRequiredViewAsType are only assigned, and get no listener here.
    target.imageView1 = Utils.findRequiredViewAsType(source, R.id.view1, "field 'imageView1'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.btnGoodsInfoRight, "field 'btnRight' and method 'onViewClicked'");
    target.btnRight = Utils.castView(view, R.id.btnGoodsInfoRight, "field 'btnRight'", TextView.class);
    btnRightView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.imageView2 = Utils.findRequiredViewAsType(source, R.id.view2, "field 'imageView2'", ImageView.class);
    target.goodsName = Utils.findRequiredViewAsType(source, R.id.goods_name, "field 'goodsName'", TextView.class);
    target.goods_kc = Utils.findRequiredViewAsType(source, R.id.goods_kc, "field 'goods_kc'", TextView.class);
    target.goodsGuige = Utils.findRequiredViewAsType(source, R.id.goods_guige, "field 'goodsGuige'", TextView.class);
    target.goodsJiage = Utils.findRequiredViewAsType(source, R.id.goods_jiage, "field 'goodsJiage'", TextView.class);
    target.good_jj = Utils.findRequiredViewAsType(source, R.id.goods_jianjia, "field 'good_jj'", TextView.class);
    view = Utils.findRequiredView(source, R.id.jian, "field 'jian' and method 'onViewClicked'");
    target.jian = Utils.castView(view, R.id.jian, "field 'jian'", TextView.class);
    jianBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.goodsNum = Utils.findRequiredViewAsType(source, R.id.goods_num, "field 'goodsNum'", EditText.class);
    view = Utils.findRequiredView(source, R.id.jia, "field 'jia' and method 'onViewClicked'");
    target.jia = Utils.castView(view, R.id.jia, "field 'jia'", TextView.class);
    jiaBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // btnCjcx is bound without a click listener, unlike shopCart, so its clicks are not routed to
    // onViewClicked by this binding.
    target.btnCjcx = Utils.findRequiredViewAsType(source, R.id.clickCJCX, "field 'btnCjcx'", Button.class);
    view = Utils.findRequiredView(source, R.id.shop_cart, "field 'shopCart' and method 'onViewClicked'");
    target.shopCart = Utils.castView(view, R.id.shop_cart, "field 'shopCart'", Button.class);
    shopCartBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.goodsInfo1 = Utils.findRequiredViewAsType(source, R.id.view_goods_info1, "field 'goodsInfo1'", LinearLayout.class);
    target.goodsJianjie = Utils.findRequiredViewAsType(source, R.id.goodsJianjie, "field 'goodsJianjie'", TextView.class);
    target.goodsInfo2 = Utils.findRequiredViewAsType(source, R.id.view_goods_info2, "field 'goodsInfo2'", LinearLayout.class);
    target.goodsHd = Utils.findRequiredViewAsType(source, R.id.goods_hd, "field 'goodsHd'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    goodsDetal target = this.target;
    // A second unbind throws, because the first one set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.btnLeft = null;
    target.imageView1 = null;
    target.btnRight = null;
    target.imageView2 = null;
    target.goodsName = null;
    target.goods_kc = null;
    target.goodsGuige = null;
    target.goodsJiage = null;
    target.good_jj = null;
    target.jian = null;
    target.goodsNum = null;
    target.jia = null;
    target.btnCjcx = null;
    target.shopCart = null;
    target.goodsInfo1 = null;
    target.goodsJianjie = null;
    target.goodsInfo2 = null;
    target.goodsHd = null;

    // Removing the listeners drops the anonymous classes' references to target, which would
    // otherwise keep the screen reachable through its views.
    btnLeftView.setOnClickListener(null);
    btnLeftView = null;
    btnRightView.setOnClickListener(null);
    btnRightView = null;
    jianBtnView.setOnClickListener(null);
    jianBtnView = null;
    jiaBtnView.setOnClickListener(null);
    jiaBtnView = null;
    shopCartBtnView.setOnClickListener(null);
    shopCartBtnView = null;
  }
}
