/*
 * Connects GoodsTopActivity's layout to its fields and its single click handler. The constructor
 * finds each required view by id under a root and casts it into the target field. It gives six of
 * those views a debounced listener that forwards to target.onViewClicked, which switches on the
 * view id. Those six are also kept here so unbind, which may run once, can detach their listeners
 * after clearing the target's fields.
 */
package com.lanrivik.peisong.Activity.BaoBiao.main_report.goodselect;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lanrivik.peisong.R;

public class GoodsTopActivity_ViewBinding implements Unbinder {
  /**
   * Null after unbind; the check in unbind relies on this.
   */
  private GoodsTopActivity target;

  /**
   * Saved so unbind can still reach the views whose listeners it must remove after the target's
   * fields are nulled.
   */
  private View relativeGetStoreView;

  private View teGoodsTopZTView;

  private View teGoodsTopQTView;

  private View teGoodsTopYUEView;

  private View teGoodsTopXSLView;

  private View teGoodsTopXSEView;

  @UiThread
  public GoodsTopActivity_ViewBinding(GoodsTopActivity target) {
    // Uses the decor view as the root, so the content view must already be set; GoodsTopActivity
    // binds right after setContentView.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public GoodsTopActivity_ViewBinding(final GoodsTopActivity target, View source) {
    this.target = target;

    View view;
    target.teGetStore = Utils.findRequiredViewAsType(source, R.id.teGetStore, "field 'teGetStore'", TextView.class);
    // The description appears in the error raised if the id is missing, so a layout change breaks
    // binding loudly.
    view = Utils.findRequiredView(source, R.id.relativeGetStore, "field 'relativeGetStore' and method 'onViewClicked'");
    target.relativeGetStore = Utils.castView(view, R.id.relativeGetStore, "field 'relativeGetStore'", RelativeLayout.class);
    relativeGetStoreView = view;
    // All six listeners call the same method; which branch runs depends only on the view id passed
    // as p0.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.teGoodsTopZT, "field 'teGoodsTopZT' and method 'onViewClicked'");
    target.teGoodsTopZT = Utils.castView(view, R.id.teGoodsTopZT, "field 'teGoodsTopZT'", TextView.class);
    teGoodsTopZTView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.teGoodsTopQT, "field 'teGoodsTopQT' and method 'onViewClicked'");
    target.teGoodsTopQT = Utils.castView(view, R.id.teGoodsTopQT, "field 'teGoodsTopQT'", TextView.class);
    teGoodsTopQTView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.teGoodsTopYUE, "field 'teGoodsTopYUE' and method 'onViewClicked'");
    target.teGoodsTopYUE = Utils.castView(view, R.id.teGoodsTopYUE, "field 'teGoodsTopYUE'", TextView.class);
    teGoodsTopYUEView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The list is bound only as a field; row taps are handled by its adapter.
    target.recycleviewMy = Utils.findRequiredViewAsType(source, R.id.recycleview_my, "field 'recycleviewMy'", RecyclerView.class);
    // Item rows reuse this id, but no rows exist yet when binding runs, so the header view is
    // found.
    view = Utils.findRequiredView(source, R.id.teGoodsTopXSL, "field 'teGoodsTopXSL' and method 'onViewClicked'");
    target.teGoodsTopXSL = Utils.castView(view, R.id.teGoodsTopXSL, "field 'teGoodsTopXSL'", TextView.class);
    teGoodsTopXSLView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.teGoodsTopXSE, "field 'teGoodsTopXSE' and method 'onViewClicked'");
    target.teGoodsTopXSE = Utils.castView(view, R.id.teGoodsTopXSE, "field 'teGoodsTopXSE'", TextView.class);
    teGoodsTopXSEView = view;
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
    GoodsTopActivity target = this.target;
    // A second unbind throws here instead of failing on the already-null View fields below.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.teGetStore = null;
    target.relativeGetStore = null;
    target.teGoodsTopZT = null;
    target.teGoodsTopQT = null;
    target.teGoodsTopYUE = null;
    target.recycleviewMy = null;
    target.teGoodsTopXSL = null;
    target.teGoodsTopXSE = null;

    // Listeners are removed from the saved views, since the target's own fields were just cleared.
    relativeGetStoreView.setOnClickListener(null);
    relativeGetStoreView = null;
    teGoodsTopZTView.setOnClickListener(null);
    teGoodsTopZTView = null;
    teGoodsTopQTView.setOnClickListener(null);
    teGoodsTopQTView = null;
    teGoodsTopYUEView.setOnClickListener(null);
    teGoodsTopYUEView = null;
    teGoodsTopXSLView.setOnClickListener(null);
    teGoodsTopXSLView = null;
    teGoodsTopXSEView.setOnClickListener(null);
    teGoodsTopXSEView = null;
  }
}
