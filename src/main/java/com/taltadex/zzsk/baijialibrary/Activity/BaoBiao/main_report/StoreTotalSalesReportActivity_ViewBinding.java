/*
 * Connects CustomStoreTotalSalesReportActivity's fields and its store-row click to views found by
 * id, and unbind releases them. Both constructors must run on the UI thread. unbind may be called
 * only once.
 */
package com.taltadex.zzsk.baijialibrary.Activity.BaoBiao.main_report;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.github.mikephil.charting.charts.HorizontalBarChart;
import com.taltadex.zzsk.baijialibrary.R;

public class StoreTotalSalesReportActivity_ViewBinding implements Unbinder {
  private StoreTotalSalesReportActivity target;

  private View relativeGetStoreView;

  @UiThread
  public StoreTotalSalesReportActivity_ViewBinding(StoreTotalSalesReportActivity target) {
    // The decor view is used as the root, so views are searched across the whole window.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public StoreTotalSalesReportActivity_ViewBinding(final StoreTotalSalesReportActivity target,
                                                   View source) {
    this.target = target;

    View view;
    // Throws if the id is missing or the view has another type. The quoted text names the field in
    // that error.
    target.barchart = Utils.findRequiredViewAsType(source, R.id.salesHorizontalBarChart, "field 'barchart'", HorizontalBarChart.class);
    target.textGetStore = Utils.findRequiredViewAsType(source, R.id.teGetStore, "field 'textGetStore'", TextView.class);
    view = Utils.findRequiredView(source, R.id.relativeGetStore, "method 'relativeGetStore'");
    relativeGetStoreView = view;
    // ButterKnife's debouncing listener drops a repeat tap that arrives before the first one is
    // handled.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.relativeGetStore();
      }
    });
    // This order makes btnList index 0 the start button and index 1 the end button.
    target.btnList = Utils.listOf(
        Utils.findRequiredViewAsType(source, R.id.btnChannelStart, "field 'btnList'", Button.class),
        Utils.findRequiredViewAsType(source, R.id.btnChannelEnd, "field 'btnList'", Button.class));
  }

  @Override
  @CallSuper
  public void unbind() {
    StoreTotalSalesReportActivity target = this.target;
    // A second unbind call fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.barchart = null;
    target.textGetStore = null;
    target.btnList = null;

    // Clearing the listener drops the last reference this binding holds to the activity.
    relativeGetStoreView.setOnClickListener(null);
    relativeGetStoreView = null;
  }
}
