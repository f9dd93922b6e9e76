/*
 * Looks up the report views of a SalesReportActivity inside a source view and assigns them to its
 * fields. unbind nulls those fields again. Each lookup uses findRequiredViewAsType, which throws
 * if the id is absent or the view has another type.
 */
package com.lanrivik.peisong.Activity.BaoBiao.main_report;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.github.mikephil.charting.charts.BarChart;
import com.lanrivik.peisong.R;
import com.zhy.autolayout.AutoLinearLayout;

public class SalesReportActivity_ViewBinding implements Unbinder {
    private SalesReportActivity target;

    @UiThread
    public SalesReportActivity_ViewBinding(SalesReportActivity target) {
        // The decor view is the root of the whole window, so every view id in the activity's
        // content can be found from it.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public SalesReportActivity_ViewBinding(SalesReportActivity target, View source) {
        this.target = target;

        target.barchartsale = Utils.findRequiredViewAsType(source, R.id.bachartRegionalsale, "field 'barchartsale'", BarChart.class);
        target.barchartml = Utils.findRequiredViewAsType(source, R.id.bachartRegionalml, "field 'barchartml'", BarChart.class);
        target.barchartkll = Utils.findRequiredViewAsType(source, R.id.bachartRegionalkll, "field 'barchartkll'", BarChart.class);
        target.linea = Utils.findRequiredViewAsType(source, R.id.linearMD, "field 'linea'", AutoLinearLayout.class);
        // The list keeps the order of the lookups (T, Z, Y, N), so code that indexes teList
        // depends on this order.
        target.teList = Utils.listOf(
          Utils.findRequiredViewAsType(source, R.id.teRegionalT, "field 'teList'", TextView.class)
         , Utils.findRequiredViewAsType(source, R.id.teRegionalZ, "field 'teList'", TextView.class)
         , Utils.findRequiredViewAsType(source, R.id.teRegionalY, "field 'teList'", TextView.class)
          , Utils.findRequiredViewAsType(source, R.id.teRegionalN, "field 'teList'", TextView.class));
    }

    @Override
    @CallSuper
    public void unbind() {
        SalesReportActivity target = this.target;
        // The stored target is cleared before the fields, so a second unbind call fails here
        // instead of touching the activity again.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.barchartsale = null;
        target.barchartml = null;
        target.barchartkll = null;
        target.linea = null;
        target.teList = null;

    }   }
