/*
 * Binds CardActivity's three views and wires its three click handlers, following the ButterKnife
 * binding pattern. The two tab views call onViewClicked(View) and the filter button calls the
 * no-argument onViewClicked. unbind clears every field and listener that the constructor set.
 */
package com.lanrivik.peisong.Activity.BaoBiao.main_report;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lanrivik.peisong.R;

public class CardActivity_ViewBinding implements Unbinder {
  private CardActivity target;

  private View teBKHZView;

  private View teBKMXView;

  private View teShaiXuanView;

  @UiThread
  public CardActivity_ViewBinding(CardActivity target) {
    // Binds against the activity's decor view, so the IDs are looked up across the whole window.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CardActivity_ViewBinding(final CardActivity target, View source) {
    this.target = target;

    View view;
    target.recycleviewMy = Utils.findRequiredViewAsType(source, R.id.recycleview_my, "field 'recycleviewMy'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.teBKHZ, "field 'teBKHZ' and method 'onViewClicked'");
    target.teBKHZ = Utils.castView(view, R.id.teBKHZ, "field 'teBKHZ'", TextView.class);
    teBKHZView = view;
    // ButterKnife's debouncing listener ignores a repeat click that arrives before the current one
    // has been handled.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.teBKMX, "field 'teBKMX' and method 'onViewClicked'");
    target.teBKMX = Utils.castView(view, R.id.teBKMX, "field 'teBKMX'", TextView.class);
    teBKMXView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The filter button is kept only for its listener, since CardActivity has no field for it.
    view = Utils.findRequiredView(source, R.id.teShaiXuan, "method 'onViewClicked'");
    teShaiXuanView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    CardActivity target = this.target;
    // unbind may run only once; a second call throws because target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recycleviewMy = null;
    target.teBKHZ = null;
    target.teBKMX = null;

    teBKHZView.setOnClickListener(null);
    teBKHZView = null;
    teBKMXView.setOnClickListener(null);
    teBKMXView = null;
    teShaiXuanView.setOnClickListener(null);
    teShaiXuanView = null;
  }
}
