/*
 * Connects StoreTotalSalesReportActivity's view fields to the layout by id and routes debounced
 * taps on relativeGetStore to its relativeGetStore method. unbind reverses both and may run only
 * once.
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

import com.github.mikephil.charting.charts.HorizontalBarChart;
import com.lanrivik.peisong.R;

public class StoreTotalSalesReportActivity_ViewBinding implements Unbinder {
  private StoreTotalSalesReportActivity target;

  /**
   * Kept so that unbind can detach the click listener from the same view.
   */
  private View view2131297463;

  @UiThread
  public StoreTotalSalesReportActivity_ViewBinding(StoreTotalSalesReportActivity target) {
    // Without an explicit root, views are looked up under the activity window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public StoreTotalSalesReportActivity_ViewBinding(final StoreTotalSalesReportActivity target,
      View source) {
    this.target = target;

    View view;
    // Required lookups: a missing id or wrong view type fails here rather than leaving a null
    // field.
    target.barchart = Utils.findRequiredViewAsType(source, R.id.salesHorizontalBarChart, "field 'barchart'", HorizontalBarChart.class);
    target.textGetStore = Utils.findRequiredViewAsType(source, R.id.teGetStore, "field 'textGetStore'", TextView.class);
    view = Utils.findRequiredView(source, R.id.relativeGetStore, "method 'relativeGetStore'");
    view2131297463 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.relativeGetStore();
      }
    });
    // The order here, start then end, is what btnList.get(0) and btnList.get(1) rely on in the
    // activity.
    target.btnList = Utils.listOf(
        Utils.findRequiredViewAsType(source, R.id.btnChannelStart, "field 'btnList'", Button.class),
        Utils.findRequiredViewAsType(source, R.id.btnChannelEnd, "field 'btnList'", Button.class));
  }

  @Override
  @CallSuper
  public void unbind() {
    StoreTotalSalesReportActivity target = this.target;
    // A second unbind throws, because the target is cleared on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.barchart = null;
    target.textGetStore = null;
    target.btnList = null;

    view2131297463.setOnClickListener(null);
    view2131297463 = null;
  }
}
