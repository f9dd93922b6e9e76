/*
 * Connects a RegionalReportsActivity to the views in its layout. The constructor looks up each
 * required view by id under the source view and stores it in the matching activity field. It also
 * attaches a debounced click listener that calls target.relativeGetStore(). unbind() reverses all
 * of this by nulling the fields and detaching the listener. It can run only once per binding,
 * because a second call finds target already null and throws.
 */
package com.lanrivik.peisong.Activity.BaoBiao.main_report;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.github.mikephil.charting.charts.BarChart;
import com.lanrivik.peisong.R;
import com.zhy.autolayout.AutoLinearLayout;

public class RegionalReportsActivity_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and cleared by unbind(); a null value marks the binding as already
   * released.
   */
  private RegionalReportsActivity target;

  /**
   * Kept so unbind() can remove the click listener from the same view it was set on.
   */
  private View view2131297463;

  @UiThread
  public RegionalReportsActivity_ViewBinding(RegionalReportsActivity target) {
    // With no explicit source, the lookup searches the activity's whole window through its decor
    // view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public RegionalReportsActivity_ViewBinding(final RegionalReportsActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws when the id is absent or the view has another type; the quoted
    // field text names the field in that error.
    target.textGetStore = Utils.findRequiredViewAsType(source, R.id.teGetStore, "field 'textGetStore'", TextView.class);
    target.barchartsale = Utils.findRequiredViewAsType(source, R.id.bachartRegionalsale, "field 'barchartsale'", BarChart.class);
    target.barchartml = Utils.findRequiredViewAsType(source, R.id.bachartRegionalml, "field 'barchartml'", BarChart.class);
    target.barchartkll = Utils.findRequiredViewAsType(source, R.id.bachartRegionalkll, "field 'barchartkll'", BarChart.class);
    target.linea = Utils.findRequiredViewAsType(source, R.id.linearMD, "field 'linea'", AutoLinearLayout.class);
    view = Utils.findRequiredView(source, R.id.relativeGetStore, "method 'relativeGetStore'");
    view2131297463 = view;
    // DebouncingOnClickListener drops repeated clicks that arrive in quick succession, so one
    // burst of taps calls relativeGetStore() once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.relativeGetStore();
      }
    });
    // teList holds four text views in a fixed order, so index 0 is teRegionalT, 1 is teRegionalZ,
    // 2 is teRegionalY and 3 is teRegionalN.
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
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The field is cleared before the views, so any later unbind() hits the exception above
    // instead of touching released views.
    this.target = null;

    target.textGetStore = null;
    target.barchartsale = null;
    target.barchartml = null;
    target.barchartkll = null;
    target.linea = null;
    target.teList = null;

    // Detaching the listener stops a late click from calling into an activity whose bindings are
    // gone.
    view2131297463.setOnClickListener(null);
    view2131297463 = null;
  }
}
