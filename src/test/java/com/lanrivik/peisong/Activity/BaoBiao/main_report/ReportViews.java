package com.lanrivik.peisong.Activity.BaoBiao.main_report;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.github.mikephil.charting.charts.Chart;
import com.github.mikephil.charting.data.ChartData;
import com.github.mikephil.charting.data.Entry;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;

/** Test helper: what a report list row and a chart show. */
final class ReportViews {
    private ReportViews() {
    }

    /** The text of view id in row position, as the list's own adapter creates and binds that row. */
    @SuppressWarnings("unchecked")
    static String rowText(RecyclerView.Adapter adapter, RecyclerView parent, int position, int id) {
        RecyclerView.ViewHolder holder = adapter.createViewHolder(parent, adapter.getItemViewType(position));
        adapter.bindViewHolder(holder, position);
        View view = holder.itemView.findViewById(id);
        return ((TextView) view).getText().toString();
    }

    private static ChartData<?> data(Chart<?> chart) throws Exception {
        Field field = Chart.class.getDeclaredField("data");
        field.setAccessible(true);
        return (ChartData<?>) field.get(chart);
    }

    /** The y values of data set `set` that the chart was given (none when it has no data). */
    static List<Float> values(Chart<?> chart, int set) throws Exception {
        List<Float> values = new ArrayList<>();
        if (data(chart) != null) {
            for (Entry entry : data(chart).getDataSets().get(set).getEntries()) {
                values.add(entry.getY());
            }
        }
        return values;
    }

    /** The legend label of data set `set`. */
    static String label(Chart<?> chart, int set) throws Exception {
        return data(chart).getDataSets().get(set).getLabel();
    }
}
