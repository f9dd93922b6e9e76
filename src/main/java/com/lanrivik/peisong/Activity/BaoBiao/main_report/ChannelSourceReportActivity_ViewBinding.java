/*
 * Connects ChannelSourceReportActivity to its layout. The constructor looks up each view by id
 * under a root view, assigns the activity's bound fields and attaches debouncing click listeners.
 * These forward to onViewClicked or relativeGetStore. unbind reverses this by nulling the fields,
 * detaching the listeners and dropping the target, so a second call throws.
 */
package com.lanrivik.peisong.Activity.BaoBiao.main_report;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.github.mikephil.charting.charts.HorizontalBarChart;
import com.lanrivik.peisong.R;

public class ChannelSourceReportActivity_ViewBinding implements Unbinder {
  /**
   * Becomes null after unbind, which is how a repeated unbind is detected.
   */
  private ChannelSourceReportActivity target;

  /**
   * Clickable views are kept so unbind can remove their listeners.
   */
  private View viewBtnChannelStart;
  private View viewBtnChannelEnd;
  private View viewRelativeGetStore;

  @UiThread
  public ChannelSourceReportActivity_ViewBinding(ChannelSourceReportActivity target) {
    // With no root given, lookups search the activity's whole window decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ChannelSourceReportActivity_ViewBinding(final ChannelSourceReportActivity target,
      View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is missing, with a message naming the field and method
    // that needed it.
    view = Utils.findRequiredView(source, R.id.btnChannelStart, "field 'btnChannelStart' and method 'onViewClicked'");
    target.btnChannelStart = Utils.castView(view, R.id.btnChannelStart, "field 'btnChannelStart'", Button.class);
    viewBtnChannelStart = view;
    // Both date buttons forward to the same onViewClicked, which switches on the view id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btnChannelEnd, "field 'btnChannelEnd' and method 'onViewClicked'");
    target.btnChannelEnd = Utils.castView(view, R.id.btnChannelEnd, "field 'btnChannelEnd'", Button.class);
    viewBtnChannelEnd = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.recycleView = Utils.findRequiredViewAsType(source, R.id.recycleView, "field 'recycleView'", RecyclerView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SwipeRefreshLayout.class);
    target.barchart = Utils.findRequiredViewAsType(source, R.id.salesHorizontalBarChart, "field 'barchart'", HorizontalBarChart.class);
    target.textGetStore = Utils.findRequiredViewAsType(source, R.id.teGetStore, "field 'textGetStore'", TextView.class);
    // This view is looked up only for its click handler; no activity field receives it.
    view = Utils.findRequiredView(source, R.id.relativeGetStore, "method 'relativeGetStore'");
    viewRelativeGetStore = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.relativeGetStore();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ChannelSourceReportActivity target = this.target;
    // A second unbind fails here instead of hitting null listener views further down.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.btnChannelStart = null;
    target.btnChannelEnd = null;
    target.recycleView = null;
    target.refreshLayout = null;
    target.barchart = null;
    target.textGetStore = null;

    // Removing listeners stops clicks on views that outlive the binding from reaching the released
    // activity.
    viewBtnChannelStart.setOnClickListener(null);
    viewBtnChannelStart = null;
    viewBtnChannelEnd.setOnClickListener(null);
    viewBtnChannelEnd = null;
    viewRelativeGetStore.setOnClickListener(null);
    viewRelativeGetStore = null;
  }
}
