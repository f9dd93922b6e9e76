/*
 * Binds StoreRankingReportActivity's fields to views in its layout and sends a debounced click on
 * relativeGetStore to the activity's relativeGetStore method. The two list fields are filled in
 * the order of their ids, which the activity's get(0) and get(1) calls depend on. unbind clears
 * each field and the listener, and a second call throws.
 */
package com.lanrivik.peisong.Activity.BaoBiao.main_report;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.lanrivik.peisong.R;

public class StoreRankingReportActivity_ViewBinding implements Unbinder {
  private StoreRankingReportActivity target;

  private View view;

  @UiThread
  public StoreRankingReportActivity_ViewBinding(StoreRankingReportActivity target) {
    // The window's decor view serves as the root, so the content view must be set before this
    // runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public StoreRankingReportActivity_ViewBinding(final StoreRankingReportActivity target,
      View source) {
    this.target = target;

    View view;
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.puviewHeadSale, "field 'recyclerView'", XRecyclerView.class);
    target.textGetStore = Utils.findRequiredViewAsType(source, R.id.teGetStore, "field 'textGetStore'", TextView.class);
    view = Utils.findRequiredView(source, R.id.relativeGetStore, "method 'relativeGetStore'");
    // The local view is copied into the field so that unbind can later detach the click listener.
    this.view = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.relativeGetStore();
      }
    });
    // Index 0 is storeRankYYY and index 1 is storeRankPSY; in btnList, index 0 is the start-date
    // button and index 1 the end-date button.
    target.textViewList = Utils.listOf(
        Utils.findRequiredViewAsType(source, R.id.storeRankYYY, "field 'textViewList'", TextView.class), 
        Utils.findRequiredViewAsType(source, R.id.storeRankPSY, "field 'textViewList'", TextView.class));
    target.btnList = Utils.listOf(
        Utils.findRequiredViewAsType(source, R.id.btnChannelStart, "field 'btnList'", Button.class), 
        Utils.findRequiredViewAsType(source, R.id.btnChannelEnd, "field 'btnList'", Button.class));
  }

  @Override
  @CallSuper
  public void unbind() {
    StoreRankingReportActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
    target.textGetStore = null;
    target.textViewList = null;
    target.btnList = null;

    // Removing the listener drops the callback's reference to the activity, whose fields were
    // cleared just above.
    view.setOnClickListener(null);
    view = null;
  }
}
