/*
 * Connects ChannelSourceReportActivity to its layout. The constructor finds each required view
 * under source and stores it in the activity's fields. It wires relativeGetStore and imageSYNC
 * through DebouncingOnClickListener. unbind undoes all of this.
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

public class ChannelSourceReportActivity_ViewBinding implements Unbinder {
  private ChannelSourceReportActivity target;

  /**
   * These two fields keep the views that carry click listeners, so unbind can detach them.
   */
  private View view2131494019;

  private View view2131493452;

  @UiThread
  public ChannelSourceReportActivity_ViewBinding(ChannelSourceReportActivity target) {
    // The window's decor view is the search root, so this constructor must run after
    // setContentView. initViews calls ButterKnife.bind only after setting the layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ChannelSourceReportActivity_ViewBinding(final ChannelSourceReportActivity target,
      View source) {
    this.target = target;

    View view;
    target.barchart = Utils.findRequiredViewAsType(source, R.id.salesHorizontalBarChart, "field 'barchart'", HorizontalBarChart.class);
    target.textGetStore = Utils.findRequiredViewAsType(source, R.id.teGetStore, "field 'textGetStore'", TextView.class);
    view = Utils.findRequiredView(source, R.id.relativeGetStore, "method 'relativeGetStore'");
    view2131494019 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.relativeGetStore();
      }
    });
    view = Utils.findRequiredView(source, R.id.imageSYNC, "method 'imageSYNC'");
    view2131493452 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.imageSYNC();
      }
    });
    // The order here sets the indices the activity relies on: 0 is teChannelQB and 1 is
    // teChannelApp, and in btnList 0 is start and 1 is end.
    target.textViewList = Utils.listOf(
        Utils.findRequiredViewAsType(source, R.id.teChannelQB, "field 'textViewList'", TextView.class), 
        Utils.findRequiredViewAsType(source, R.id.teChannelApp, "field 'textViewList'", TextView.class));
    target.btnList = Utils.listOf(
        Utils.findRequiredViewAsType(source, R.id.btnChannelStart, "field 'btnList'", Button.class), 
        Utils.findRequiredViewAsType(source, R.id.btnChannelEnd, "field 'btnList'", Button.class));
  }

  @Override
  @CallSuper
  public void unbind() {
    ChannelSourceReportActivity target = this.target;
    // A second unbind throws, because target is cleared on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.barchart = null;
    target.textGetStore = null;
    target.textViewList = null;
    target.btnList = null;

    view2131494019.setOnClickListener(null);
    view2131494019 = null;
    view2131493452.setOnClickListener(null);
    view2131493452 = null;
  }
}
