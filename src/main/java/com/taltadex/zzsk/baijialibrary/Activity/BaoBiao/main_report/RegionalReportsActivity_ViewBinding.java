/*
 * Connects RegionalReportsActivity's chart, label and tab fields and two click handlers to views
 * in its layout, and releases them again in unbind. The one-argument constructor binds against the
 * window's decor view. The two-argument constructor looks up every required view under the given
 * root, wraps the two clicks in debouncing listeners and builds the tab list. Both listener views
 * are kept in fields so unbind can detach them.
 */
package com.taltadex.zzsk.baijialibrary.Activity.BaoBiao.main_report;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.github.mikephil.charting.charts.BarChart;
import com.taltadex.zzsk.baijialibrary.R;
import com.zhy.autolayout.AutoLinearLayout;

public class RegionalReportsActivity_ViewBinding implements Unbinder {
  private RegionalReportsActivity target;

  private View view2131494019;

  private View view2131494468;

  @UiThread
  public RegionalReportsActivity_ViewBinding(RegionalReportsActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public RegionalReportsActivity_ViewBinding(final RegionalReportsActivity target, View source) {
    this.target = target;

    View view;
    // Each lookup throws if the id is absent or the view has another type, so the layout must
    // contain all of these views.
    target.textGetStore = Utils.findRequiredViewAsType(source, R.id.teGetStore, "field 'textGetStore'", TextView.class);
    target.barchartsale = Utils.findRequiredViewAsType(source, R.id.bachartRegionalsale, "field 'barchartsale'", BarChart.class);
    target.barchartml = Utils.findRequiredViewAsType(source, R.id.bachartRegionalml, "field 'barchartml'", BarChart.class);
    target.barchartkll = Utils.findRequiredViewAsType(source, R.id.bachartRegionalkll, "field 'barchartkll'", BarChart.class);
    target.linea = Utils.findRequiredViewAsType(source, R.id.linearMD, "field 'linea'", AutoLinearLayout.class);
    view = Utils.findRequiredView(source, R.id.relativeGetStore, "method 'relativeGetStore'");
    view2131494019 = view;
    // DebouncingOnClickListener drops a click that arrives right after another, so one tap
    // triggers one handler call.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.relativeGetStore();
      }
    });
    view = Utils.findRequiredView(source, R.id.teMainTitle, "method 'onViewClicked'");
    view2131494468 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked();
      }
    });
    // The list order T, Z, Y, N gives indexes 0 to 3, which the activity's tab handling relies on.
    target.teList = Utils.listOf(
        Utils.findRequiredViewAsType(source, R.id.teRegionalT, "field 'teList'", TextView.class), 
        Utils.findRequiredViewAsType(source, R.id.teRegionalZ, "field 'teList'", TextView.class), 
        Utils.findRequiredViewAsType(source, R.id.teRegionalY, "field 'teList'", TextView.class), 
        Utils.findRequiredViewAsType(source, R.id.teRegionalN, "field 'teList'", TextView.class));
  }

  @Override
  @CallSuper
  public void unbind() {
    RegionalReportsActivity target = this.target;
    // A second unbind call fails here instead of passing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.textGetStore = null;
    target.barchartsale = null;
    target.barchartml = null;
    target.barchartkll = null;
    target.linea = null;
    target.teList = null;

    // The listeners are removed so these views no longer call into the activity.
    view2131494019.setOnClickListener(null);
    view2131494019 = null;
    view2131494468.setOnClickListener(null);
    view2131494468 = null;
  }
}
