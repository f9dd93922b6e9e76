/*
 * Links GoodsClassifiedReportActivity's annotated fields and click handler to the views in its
 * layout, and can undo that link. The one-argument constructor searches the window's decor view.
 * The two-argument one looks up each id in source and assigns the labels view, chart, store text
 * and the two date buttons. It also wires the store row to relativeGetStore through a debouncing
 * click listener. unbind clears those fields and the row's listener and may be called only once.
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

import com.donkingliang.labels.LabelsView;
import com.github.mikephil.charting.charts.HorizontalBarChart;
import com.lanrivik.peisong.R;

public class GoodsClassifiedReportActivity_ViewBinding implements Unbinder {
  private GoodsClassifiedReportActivity target;

  private View view2131297463;

  @UiThread
  public GoodsClassifiedReportActivity_ViewBinding(GoodsClassifiedReportActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public GoodsClassifiedReportActivity_ViewBinding(final GoodsClassifiedReportActivity target,
      View source) {
    this.target = target;

    View view;
    target.labelsView = Utils.findRequiredViewAsType(source, R.id.labelsGoodsclassfied, "field 'labelsView'", LabelsView.class);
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
    // The list order fixes btnList indices: index 0 is the start button and index 1 the end
    // button, which the activity's listener setup and button texts rely on.
    target.btnList = Utils.listOf(
        Utils.findRequiredViewAsType(source, R.id.btnChannelStart, "field 'btnList'", Button.class), 
        Utils.findRequiredViewAsType(source, R.id.btnChannelEnd, "field 'btnList'", Button.class));
  }

  @Override
  @CallSuper
  public void unbind() {
    GoodsClassifiedReportActivity target = this.target;
    // A second call throws here because the first call cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.labelsView = null;
    target.barchart = null;
    target.textGetStore = null;
    target.btnList = null;

    // The store row is kept in this field so its click listener can be detached here.
    view2131297463.setOnClickListener(null);
    view2131297463 = null;
  }
}
