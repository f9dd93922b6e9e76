/*
 * Connects SalesReportActivity's annotated fields to the views in its layout, wires the title
 * click, and releases both on unbind. The one-argument constructor searches the activity's decor
 * view, so it only finds the views after setContentView. Each lookup is required and fails if the
 * ID is absent or of another type. The tab TextViews get no listener here; the activity adds those
 * in initOnclick.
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

public class SalesReportActivity_ViewBinding implements Unbinder {
    private SalesReportActivity target;

    /**
     * Kept so unbind can remove the click listener set below.
     */
    private View viewTeMainTitle;

    @UiThread
    public SalesReportActivity_ViewBinding(SalesReportActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public SalesReportActivity_ViewBinding(final SalesReportActivity target, View source) {
        this.target = target;

        View view;
        target.barchartsale = Utils.findRequiredViewAsType(source, R.id.bachartRegionalsale, "field 'barchartsale'", BarChart.class);
        target.barchartml = Utils.findRequiredViewAsType(source, R.id.bachartRegionalml, "field 'barchartml'", BarChart.class);
        target.barchartkll = Utils.findRequiredViewAsType(source, R.id.bachartRegionalkll, "field 'barchartkll'", BarChart.class);
        target.linea = Utils.findRequiredViewAsType(source, R.id.linearMD, "field 'linea'", AutoLinearLayout.class);
        target.textView = Utils.findRequiredViewAsType(source, R.id.addpihao, "field 'textView'", TextView.class);
        view = Utils.findRequiredView(source, R.id.teMainTitle, "method 'onViewClicked'");
        viewTeMainTitle = view;
        // The debouncing listener filters rapid repeat taps before calling onViewClicked.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked();
            }
        });
        // The list order T, Z, Y, N is what the activity's indices 0 to 3 rely on.
        target.teList = Utils.listOf(
                Utils.findRequiredViewAsType(source, R.id.teRegionalT, "field 'teList'", TextView.class), 
                Utils.findRequiredViewAsType(source, R.id.teRegionalZ, "field 'teList'", TextView.class), 
                Utils.findRequiredViewAsType(source, R.id.teRegionalY, "field 'teList'", TextView.class), 
                Utils.findRequiredViewAsType(source, R.id.teRegionalN, "field 'teList'", TextView.class));
    }

    @Override
    @CallSuper
    public void unbind() {
        SalesReportActivity target = this.target;
        // A second unbind throws, because the first one clears target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulling the fields drops the activity's references to these views.
        target.barchartsale = null;
        target.barchartml = null;
        target.barchartkll = null;
        target.linea = null;
        target.textView = null;
        target.teList = null;

        viewTeMainTitle.setOnClickListener(null);
        viewTeMainTitle = null;
    }
}
