/*
 * Fills GoodsProfitTopActivity's annotated fields with views found by id under a root view, and
 * sends clicks on the five clickable views to onViewClicked. Every lookup is required, so a layout
 * missing one of these ids, or holding the wrong view type, fails at bind time instead of leaving
 * a null field. The clickable views are also kept here so unbind can remove their listeners, and
 * unbind may run only once per binding.
 */
package com.taltadex.zzsk.baijialibrary.Activity.BaoBiao.main_report.goodselect;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.taltadex.zzsk.baijialibrary.R;

public class GoodsProfitTopActivity_ViewBinding implements Unbinder {
  /**
   * The activity being bound. unbind sets it to null, which is how a second unbind call is
   * detected.
   */
  private GoodsProfitTopActivity target;

  /**
   * Kept only so unbind can remove this view's click listener; the other View fields below serve
   * the same purpose for their views.
   */
  private View relativeGetStoreView;

  private View teGoodsTopZTView;

  private View teGoodsTopQTView;

  private View teGoodsTopYUEView;

  private View teGoodsTopMlView;

  /**
   * Uses the window's decor view as the root, so ids are searched across the activity's whole view
   * tree.
   */
  @UiThread
  public GoodsProfitTopActivity_ViewBinding(GoodsProfitTopActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * The text passed to each lookup names the field and method, and it appears in the error when a
   * view is missing or has the wrong type.
   */
  @UiThread
  public GoodsProfitTopActivity_ViewBinding(final GoodsProfitTopActivity target, View source) {
    this.target = target;

    View view;
    target.teGetStore = Utils.findRequiredViewAsType(source, R.id.teGetStore, "field 'teGetStore'", TextView.class);
    view = Utils.findRequiredView(source, R.id.relativeGetStore, "field 'relativeGetStore' and method 'onViewClicked'");
    target.relativeGetStore = Utils.castView(view, R.id.relativeGetStore, "field 'relativeGetStore'", RelativeLayout.class);
    relativeGetStoreView = view;
    // DebouncingOnClickListener drops repeat clicks that come in quick succession, then passes the
    // view to onViewClicked, which tells the controls apart by id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.teGoodsTopZT, "field 'teGoodsTopZT' and method 'onViewClicked'");
    target.teGoodsTopZT = Utils.castView(view, R.id.teGoodsTopZT, "field 'teGoodsTopZT'", TextView.class);
    teGoodsTopZTView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.teGoodsTopQT, "field 'teGoodsTopQT' and method 'onViewClicked'");
    target.teGoodsTopQT = Utils.castView(view, R.id.teGoodsTopQT, "field 'teGoodsTopQT'", TextView.class);
    teGoodsTopQTView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.teGoodsTopYUE, "field 'teGoodsTopYUE' and method 'onViewClicked'");
    target.teGoodsTopYUE = Utils.castView(view, R.id.teGoodsTopYUE, "field 'teGoodsTopYUE'", TextView.class);
    teGoodsTopYUEView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    // recycleviewMy and swipeRefreshLayout have no click handler, so only a typed lookup is needed
    // for them.
    target.recycleviewMy = Utils.findRequiredViewAsType(source, R.id.recycleview_my, "field 'recycleviewMy'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.teGoodsTopMl, "field 'teGoodsTopMl' and method 'onViewClicked'");
    target.teGoodsTopMl = Utils.castView(view, R.id.teGoodsTopMl, "field 'teGoodsTopMl'", TextView.class);
    teGoodsTopMlView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.swipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.swipeRefreshLayout, "field 'swipeRefreshLayout'", SwipeRefreshLayout.class);
  }

  /**
   * The target is cleared first so that a second call throws. Then every bound field is nulled and
   * the click listeners are removed, so the views no longer call into the activity.
   */
  @Override
  @CallSuper
  public void unbind() {
    GoodsProfitTopActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.teGetStore = null;
    target.relativeGetStore = null;
    target.teGoodsTopZT = null;
    target.teGoodsTopQT = null;
    target.teGoodsTopYUE = null;
    target.recycleviewMy = null;
    target.teGoodsTopMl = null;
    target.swipeRefreshLayout = null;

    relativeGetStoreView.setOnClickListener(null);
    relativeGetStoreView = null;
    teGoodsTopZTView.setOnClickListener(null);
    teGoodsTopZTView = null;
    teGoodsTopQTView.setOnClickListener(null);
    teGoodsTopQTView = null;
    teGoodsTopYUEView.setOnClickListener(null);
    teGoodsTopYUEView = null;
    teGoodsTopMlView.setOnClickListener(null);
    teGoodsTopMlView = null;
  }
}
