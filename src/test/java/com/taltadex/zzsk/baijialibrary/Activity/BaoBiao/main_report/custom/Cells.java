package com.taltadex.zzsk.baijialibrary.Activity.BaoBiao.main_report.custom;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.github.mikephil.charting.charts.Chart;
import com.github.mikephil.charting.data.ChartData;

import java.lang.reflect.Field;

/** Test helper: rows of the custom report lists as their adapters make them, and what a chart holds. */
final class Cells {
    private Cells() {
    }

    /** Row position, created and bound by the list's own adapter. */
    @SuppressWarnings("unchecked")
    static View row(RecyclerView list, int position) {
        RecyclerView.Adapter adapter = list.getAdapter();
        RecyclerView.ViewHolder holder = adapter.createViewHolder(list, adapter.getItemViewType(position));
        adapter.bindViewHolder(holder, position);
        return holder.itemView;
    }

    /** The data a chart was given, or null. */
    static ChartData<?> data(Chart<?> chart) throws Exception {
        Field data = Chart.class.getDeclaredField("data");
        data.setAccessible(true);
        return (ChartData<?>) data.get(chart);
    }
}
