/*
 * Attaches a GoodsClassifiedReportActivity's chart, store label and two channel buttons to its
 * fields, and sends debounced clicks on the store row to relativeGetStore. The constructor looks
 * up every view in the source view and fails if one is missing. unbind reverses this exactly once.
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

public class GoodsClassifiedReportActivity_ViewBinding implements Unbinder {
  private GoodsClassifiedReportActivity target;

  /**
   * Keeps the store row so unbind can detach the click listener it was given.
   */
  private View view7f090358;

  @UiThread
  public GoodsClassifiedReportActivity_ViewBinding(GoodsClassifiedReportActivity target) {
    // The one-argument form searches the activity's whole window decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public GoodsClassifiedReportActivity_ViewBinding(final GoodsClassifiedReportActivity target,
      View source) {
    this.target = target;

    View view;
    target.barchart = Utils.findRequiredViewAsType(source, R.id.salesHorizontalBarChart, "field 'barchart'", HorizontalBarChart.class);
    target.textGetStore = Utils.findRequiredViewAsType(source, R.id.teGetStore, "field 'textGetStore'", TextView.class);
    view = Utils.findRequiredView(source, R.id.relativeGetStore, "method 'relativeGetStore'");
    view7f090358 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.relativeGetStore();
      }
    });
    // btnList always holds the start button first and then the end button, so index 0 is start and
    // index 1 is end.
    target.btnList = Utils.listOf(
        Utils.findRequiredViewAsType(source, R.id.btnChannelStart, "field 'btnList'", Button.class), 
        Utils.findRequiredViewAsType(source, R.id.btnChannelEnd, "field 'btnList'", Button.class));
  }

  @Override
  @CallSuper
  public void unbind() {
    GoodsClassifiedReportActivity target = this.target;
    // A second unbind throws because target is already null. This keeps fields from being cleared
    // twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.barchart = null;
    target.textGetStore = null;
    target.btnList = null;

    view7f090358.setOnClickListener(null);
    view7f090358 = null;
  }
}
