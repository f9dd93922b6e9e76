/*
 * Connects BranchActivity to its views for ButterKnife: looks up the chart into barchart and makes
 * taps on teShaiXuan call onViewClicked through a debouncing listener. unbind drops the chart
 * reference and the tap listener and may run only once per binding.
 */
package com.lanrivik.peisong.Activity.BaoBiao.main_report;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.github.mikephil.charting.charts.HorizontalBarChart;
import com.lanrivik.peisong.R;

public class BranchActivity_ViewBinding implements Unbinder {
  private BranchActivity target;

  private View teShaiXuanView;

  @UiThread
  public BranchActivity_ViewBinding(BranchActivity target) {
    // Searches for the views under the activity window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public BranchActivity_ViewBinding(final BranchActivity target, View source) {
    this.target = target;

    View view;
    target.barchart = Utils.findRequiredViewAsType(source, R.id.salesHorizontalBarChart, "field 'barchart'", HorizontalBarChart.class);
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
    BranchActivity target = this.target;
    // A second call fails here because the first one nulled target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.barchart = null;

    teShaiXuanView.setOnClickListener(null);
    teShaiXuanView = null;
  }
}
