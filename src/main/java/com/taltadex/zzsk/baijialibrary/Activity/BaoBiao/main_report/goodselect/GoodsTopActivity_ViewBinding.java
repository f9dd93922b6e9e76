/*
 * Connects GoodsTopActivity to its layout: the constructor looks up each view by id in the given
 * root, stores it in the activity's field, and wires the six clickable views to onViewClicked
 * through debouncing listeners. It keeps its own references to those six views so unbind can
 * detach their listeners. unbind clears both the activity's fields and these references, and can
 * succeed only once per binding.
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

public class GoodsTopActivity_ViewBinding implements Unbinder {
  /**
   * Becomes null after unbind, which is how a second unbind is detected.
   */
  private GoodsTopActivity target;

  /**
   * These view references are kept only so unbind can remove each listener; the activity's own
   * fields are nulled separately.
   */
  private View relativeGetStoreView;

  private View teGoodsTopZTView;

  private View teGoodsTopQTView;

  private View teGoodsTopXSLView;

  private View teGoodsTopXSEView;

  private View teGoodsTopYUEView;

  @UiThread
  public GoodsTopActivity_ViewBinding(GoodsTopActivity target) {
    // Uses the window's decor view as the root, so the layout must already be set; initViews calls
    // setContentView before binding.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public GoodsTopActivity_ViewBinding(final GoodsTopActivity target, View source) {
    this.target = target;

    View view;
    // A required lookup: a missing id or a view of another type fails at bind time with a message
    // naming the field, instead of leaving the field null.
    target.teGetStore = Utils.findRequiredViewAsType(source, R.id.teGetStore, "field 'teGetStore'", TextView.class);
    view = Utils.findRequiredView(source, R.id.relativeGetStore, "field 'relativeGetStore' and method 'onViewClicked'");
    target.relativeGetStore = Utils.castView(view, R.id.relativeGetStore, "field 'relativeGetStore'", RelativeLayout.class);
    relativeGetStoreView = view;
    // The debouncing listener drops further clicks until the main thread has handled the first
    // one, so a quick double tap runs onViewClicked once.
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
    // The RecyclerView and SwipeRefreshLayout get no click handlers, so no view reference is
    // stored for them.
    target.recycleviewMy = Utils.findRequiredViewAsType(source, R.id.recycleview_my, "field 'recycleviewMy'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.teGoodsTopXSL, "field 'teGoodsTopXSL' and method 'onViewClicked'");
    target.teGoodsTopXSL = Utils.castView(view, R.id.teGoodsTopXSL, "field 'teGoodsTopXSL'", TextView.class);
    teGoodsTopXSLView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.teGoodsTopXSE, "field 'teGoodsTopXSE' and method 'onViewClicked'");
    target.teGoodsTopXSE = Utils.castView(view, R.id.teGoodsTopXSE, "field 'teGoodsTopXSE'", TextView.class);
    teGoodsTopXSEView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.swipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.swipeRefreshLayout, "field 'swipeRefreshLayout'", SwipeRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    GoodsTopActivity target = this.target;
    // A second unbind fails with an exception instead of running again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the activity's fields lets its views be released; any later use of them in the
    // activity would hit null.
    target.teGetStore = null;
    target.relativeGetStore = null;
    target.teGoodsTopZT = null;
    target.teGoodsTopQT = null;
    target.teGoodsTopYUE = null;
    target.recycleviewMy = null;
    target.teGoodsTopXSL = null;
    target.teGoodsTopXSE = null;
    target.swipeRefreshLayout = null;

    // Removing the listeners drops their hold on target, since each anonymous listener captures
    // it.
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
