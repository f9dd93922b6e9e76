/*
 * Wraps a pie chart: the constructor applies fixed styling once, and setData replaces the chart's
 * slices with one per TextAcces item, using getNum as size and getName as label. Tapping a slice
 * forwards its index to the registered onValueSelected callback, so callers can map it back to the
 * same position in their list.
 */
package com.lanrivik.peisong.Activity.BaoBiao.utils;

import android.graphics.Color;

import com.github.mikephil.charting.animation.Easing;
import com.github.mikephil.charting.charts.PieChart;
import com.github.mikephil.charting.components.Legend;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.PieData;
import com.github.mikephil.charting.data.PieDataSet;
import com.github.mikephil.charting.data.PieEntry;
import com.github.mikephil.charting.formatter.PercentFormatter;
import com.github.mikephil.charting.highlight.Highlight;
import com.github.mikephil.charting.listener.OnChartValueSelectedListener;
import com.github.mikephil.charting.utils.ColorTemplate;
import com.lanrivik.peisong.Bean.TextAcces;

import java.util.ArrayList;
import java.util.List;

public class PicChartUtils {
    PieChart pieChart;
    /**
     * Called from the tap handler set in setData; set it through setonValueSelected before the
     * user can tap a slice.
     */
    onValueSelected listener;

    public PicChartUtils(PieChart pieChart) {
        this.pieChart = pieChart;
        showPieChart();
    }


    private void showPieChart() {

        pieChart.setUsePercentValues(true);//使用百分比数值
        pieChart.getDescription().setEnabled(false);
        pieChart.setExtraOffsets(5, 10, 5, 5);//设置饼状图所在坐标

        pieChart.setDragDecelerationFrictionCoef(0.95f);
        pieChart.setCenterText("");

        // With the hole off and a hole radius of 0, the slices form a full disc.
        pieChart.setDrawHoleEnabled(false);   //是否显示中间的孔

        pieChart.setHoleColor(Color.TRANSPARENT);

        pieChart.setTransparentCircleColor(Color.TRANSPARENT);
        pieChart.setTransparentCircleAlpha(120);

        pieChart.setHoleRadius(0f);//设置圆环中间孔的大小
        pieChart.setTransparentCircleRadius(61f);

        pieChart.setDrawCenterText(true);//绘制中央文本

        pieChart.setRotationAngle(0);
        // disable rotation of the chart by touch
        pieChart.setRotationEnabled(false);
        // Touch rotation is off but tap highlighting stays on, which is what triggers the
        // selection listener.
        pieChart.setHighlightPerTapEnabled(true);

        pieChart.animateY(1400, Easing.EasingOption.EaseInOutQuad);
        Legend l = pieChart.getLegend();
        l.setVerticalAlignment(Legend.LegendVerticalAlignment.TOP);
        l.setHorizontalAlignment(Legend.LegendHorizontalAlignment.RIGHT);
        l.setOrientation(Legend.LegendOrientation.VERTICAL);
        l.setDrawInside(false);
        l.setXEntrySpace(7f);
        l.setYEntrySpace(0f);
        l.setYOffset(0f);

        pieChart.setEntryLabelColor(Color.GRAY);
        pieChart.setEntryLabelTextSize(12f);

    }

    public void setData(List<TextAcces> values, String labelName) {

        int count = values.size();

        ArrayList<PieEntry> entries = new ArrayList<PieEntry>();

        // Entry i comes from values.get(i), which keeps the slice index equal to the list index.
        for (int i = 0; i < count; i++) {
            entries.add(new PieEntry(values.get(i).getNum(), values.get(i).getName()));
        }

        PieDataSet dataSet = new PieDataSet(entries, labelName);
        // Numbers are not drawn on slices, so the percent formatter and value text settings below
        // only show if drawing is turned back on.
        dataSet.setDrawValues(false);//设置不显示数值
        dataSet.setSliceSpace(3f);
        dataSet.setSelectionShift(5f);

        // add a lot of colors

        ArrayList<Integer> colors = new ArrayList<Integer>();

        // Five preset palettes plus holo blue are joined in order; the library reuses colors
        // cyclically when there are more slices than colors.
        for (int c : ColorTemplate.VORDIPLOM_COLORS)   //ColorTemplate 中的预设颜色
            colors.add(c);

        for (int c : ColorTemplate.JOYFUL_COLORS)
            colors.add(c);

        for (int c : ColorTemplate.COLORFUL_COLORS)
            colors.add(c);

        for (int c : ColorTemplate.LIBERTY_COLORS)
            colors.add(c);

        for (int c : ColorTemplate.PASTEL_COLORS)
            colors.add(c);

        colors.add(ColorTemplate.getHoloBlue());
        dataSet.setColors(colors);

        PieData data = new PieData(dataSet);
        data.setValueFormatter(new PercentFormatter());
        data.setValueTextSize(11f);
        data.setValueTextColor(Color.GRAY);
        pieChart.setData(data);

        // undo all highlights
        pieChart.highlightValues(null);
        // highlightValues(null) above clears any slice selected under the previous data before the
        // redraw.
        pieChart.invalidate();
        // Each call registers a new listener, which replaces the previous one.
        pieChart.setOnChartValueSelectedListener(new OnChartValueSelectedListener() {
            @Override
            public void onValueSelected(Entry e, Highlight h) {
                // For pie charts the highlight X is the slice index, so pos equals the item's
                // index in values.
                listener.getValue((int) h.getX());
            }

            @Override
            public void onNothingSelected() {

            }
        });
    }


    public void setonValueSelected(onValueSelected listener) {
        this.listener = listener;
    }

    public interface onValueSelected {
        void getValue(int pos);
    }


}
