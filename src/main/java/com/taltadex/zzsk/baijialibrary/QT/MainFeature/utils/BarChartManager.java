/*
 * Wraps one MPAndroidChart BarChart and caches its left, right and X axes at construction, so
 * every later call styles the same axis objects. Each showBarChart overload first runs the private
 * styling routine, which resets both Y minimums to 0 and starts 1000 ms animations. It then builds
 * BarEntry lists, wraps them in data sets and hands them to setData. The smaller setters for the
 * description, limit lines and axis ranges each apply one change and call invalidate. Because the
 * styling runs inside showBarChart, a Y minimum from setYAxis or a label count from setXAxis set
 * beforehand is overwritten, so those calls belong after it.
 */
package com.taltadex.zzsk.baijialibrary.QT.MainFeature.utils;

import android.graphics.Color;

import com.github.mikephil.charting.animation.Easing;
import com.github.mikephil.charting.charts.BarChart;
import com.github.mikephil.charting.components.Description;
import com.github.mikephil.charting.components.Legend;
import com.github.mikephil.charting.components.LimitLine;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.BarData;
import com.github.mikephil.charting.data.BarDataSet;
import com.github.mikephil.charting.data.BarEntry;
import com.github.mikephil.charting.interfaces.datasets.IBarDataSet;

import java.util.ArrayList;
import java.util.List;

public class BarChartManager {

    /**
     * The chart every method draws into; the axis fields below are fetched from it once and never
     * reassigned.
     */
    private BarChart mBarChart;
    private YAxis leftAxis;    //左边Y轴
    private YAxis rightAxis;   //右边Y轴
    private XAxis xAxis;       //X轴


    /**
     * The axes are read immediately, so the chart passed in must be non-null.
     */
    public BarChartManager(BarChart barChart) {
        mBarChart = barChart;
        leftAxis = mBarChart.getAxisLeft();
        rightAxis = mBarChart.getAxisRight();
        xAxis = mBarChart.getXAxis();
    }


    /**
     * 初始化ChartView
     */
    private void initLineChart() {
        //白色背景
        mBarChart.setBackgroundColor(Color.parseColor("#FFFFFF"));
        // This routine runs at the start of each showBarChart, so these settings are reapplied on
        // every data load.
        mBarChart.setDrawGridBackground(true);//绘制图表背景
        mBarChart.setDrawBarShadow(false);
        mBarChart.setHighlightFullBarEnabled(false);

        //显示边界
        mBarChart.setDrawBorders(false);
        //折线图例 标签 设置
        Legend legend = mBarChart.getLegend();
        //设置显示类型，LINE CIRCLE SQUARE EMPTY 等等 多种方式，查看LegendForm 即可
        legend.setForm(Legend.LegendForm.LINE);
        legend.setTextSize(11f);

        //显示位置 左下方
        legend.setVerticalAlignment(Legend.LegendVerticalAlignment.BOTTOM);
        legend.setHorizontalAlignment(Legend.LegendHorizontalAlignment.LEFT);
        legend.setOrientation(Legend.LegendOrientation.HORIZONTAL);
        //是否绘制在图表里面
        legend.setDrawInside(false);

        //设置动画效果
        mBarChart.animateY(1000, Easing.EasingOption.Linear);
        mBarChart.animateX(1000, Easing.EasingOption.Linear);


        //X轴设置显示位置在底部
        xAxis.setPosition(XAxis.XAxisPosition.BOTTOM);
        // Granularity 1 keeps X axis labels at least one unit apart.
        xAxis.setGranularity(1f);
        //Y轴从0开始
        leftAxis.setAxisMinimum(0f);
        // Forcing both minimums to 0 here undoes any lower bound an earlier setYAxis call set.
        rightAxis.setAxisMinimum(0f);
        mBarChart.setDragEnabled(true);
        mBarChart.setScaleXEnabled(false);//水平缩放
        mBarChart.setPinchZoom(false);
        // Touch is switched off last, so the drag setting above receives no gestures while touch
        // stays off.
        mBarChart.setTouchEnabled(false);//关闭触摸
    }

    /**
     * 设置图表描述
     */
    public void setDescription(String description) {
        // A new Description replaces the previous one on every call, so only the latest text is
        // shown.
        Description description1 = new Description();
        description1.setText(description);
        mBarChart.setDescription(description1);
        mBarChart.invalidate();
    }


    /**
     * 设置高限制线
     *
     * @param high
     * @param name
     * @param colors
     */
    public void setHightLimitLine(float high, String name, int colors) {
        // A null name falls back to a fixed label; an empty string is kept as given.
        if (name == null) {
            name = "高限制线";
        }
        LimitLine limitLine = new LimitLine(high, name);
        limitLine.setLineWidth(4f);
        limitLine.setTextSize(10f);
        limitLine.setLineColor(colors);
        limitLine.setTextColor(colors);
        // The line is added alongside earlier limit lines rather than replacing them, so two calls
        // draw two lines.
        leftAxis.addLimitLine(limitLine);
        mBarChart.invalidate();
    }

    /**
     * 设置低限制线
     *
     * @param low
     * @param name
     */
    public void setLowLimitLine(int low, String name) {
        if (name == null) {
            name = "低限制线";
        }
        // The int is widened to float; unlike the high line, no colour is set, so the library
        // default applies.
        LimitLine limitLine = new LimitLine(low, name);
        limitLine.setLineWidth(4f);
        limitLine.setTextSize(10f);
        leftAxis.addLimitLine(limitLine);
        mBarChart.invalidate();
    }


    /**
     * 设置X轴的显示
     *
     * @param max
     * @param min
     * @param labelCount
     */
    public void setXAxis(float max, float min, int labelCount) {
        // These bounds fix the X range; showBarChart later overwrites only the label count, not
        // these bounds.
        xAxis.setAxisMaximum(max);
        xAxis.setAxisMinimum(min);
        // Passing false lets the library place rounded label positions instead of forcing exactly
        // labelCount evenly spaced labels.
        xAxis.setLabelCount(labelCount, false);
        mBarChart.invalidate();
    }


    /**
     * 设置Y轴值
     *
     * @param max
     * @param min
     * @param labelCount
     */
    public void setYAxis(float max, float min, int labelCount) {
        // Inverted bounds are ignored and nothing changes; equal bounds pass through.
        if (max < min) {
            return;
        }
        leftAxis.setAxisMaximum(max);
        leftAxis.setAxisMinimum(min);
        leftAxis.setLabelCount(labelCount, false);
        rightAxis.setAxisMaximum(max);
        rightAxis.setAxisMinimum(min);
        rightAxis.setLabelCount(labelCount, false);
        mBarChart.invalidate();
    }

    /**
     * 显示柱状图
     *
     * @param xAxisValues
     * @param yAxisValues
     * @param label
     * @param color
     */
    public void showBarChart(List<Float> xAxisValues, List<Float> yAxisValues, String label, int color) {

        // Styling runs first, so its Y minimums of 0 are in place before the data arrives.
        initLineChart();

        ArrayList<BarEntry> entries = new ArrayList<>();

        // Values are paired by index and the loop stops at the X list's length, so the Y list must
        // be at least that long or get(i) throws.
        for (int i = 0; i < xAxisValues.size(); i++) {
            BarEntry entry = new BarEntry(xAxisValues.get(i), yAxisValues.get(i));
            entries.add(entry);
        }

        // 每一个BarDataSet代表一类柱状图
        BarDataSet barDataSet = new BarDataSet(entries, label);

        barDataSet.setColor(color);

        barDataSet.setValueTextSize(9f);//数值字体大小
        barDataSet.setFormLineWidth(1f);
        barDataSet.setFormSize(15.f);

        ArrayList<IBarDataSet> dataSets = new ArrayList<>();
        dataSets.add(barDataSet);

        BarData data = new BarData(dataSets);

        // The label count is one less than the number of points: 6 X values give a label count of
        // 5.
        xAxis.setLabelCount(xAxisValues.size() - 1, false);

        // No invalidate follows setData; the redraw comes from the animations started in
        // initLineChart.
        mBarChart.setData(data);

    }

    /**
     * 显示柱状图
     *
     * @param xAxisValues
     * @param yAxisValues
     * @param labels
     * @param colourful
     */
    public void showBarChart(List<Float> xAxisValues, List<List<Float>> yAxisValues, List<String> labels, List<Integer> colourful) {

        // Each inner list of yAxisValues becomes one data set; labels and colourful are read at
        // the same index, so each needs at least as many entries as there are series.
        initLineChart();

        BarData data = new BarData();


        for (int i = 0; i < yAxisValues.size(); i++) {
            ArrayList<BarEntry> entries = new ArrayList<>();

            for (int j = 0; j < yAxisValues.get(i).size(); j++) {
                // Entry j of every series takes its X from xAxisValues.get(j), so xAxisValues must
                // be as long as the longest series; groupBars later replaces these X positions.
                BarEntry entry = new BarEntry(xAxisValues.get(j), yAxisValues.get(i).get(j));
                entries.add(entry);
            }
            BarDataSet barDataSet = new BarDataSet(entries, labels.get(i));
            barDataSet.setColor(colourful.get(i));
            // Value labels reuse the bar colour, so each number matches its series.
            barDataSet.setValueTextColor(colourful.get(i));
            barDataSet.setValueTextSize(10f);
            barDataSet.setAxisDependency(YAxis.AxisDependency.LEFT);

            data.addDataSet(barDataSet);
        }

        float groupSpace = 0.12f;
        // With n series, barSpace is 0.088/n and barWidth is nine times that, so one group spans
        // 0.88 + 0.12 = 1.0 X unit; for four series barSpace is 0.022 and barWidth 0.198.
        double barSpace = 0.88 / yAxisValues.size() / 10.0;
        float barWidth = (float) (barSpace * 9);

        xAxis.setLabelCount(xAxisValues.size() - 1, false);

        data.setBarWidth(barWidth);//设置条形宽度

        // Groups are laid out from X = 0, one unit each, so group j spans j to j + 1; the library
        // only groups when there are at least two data sets.
        data.groupBars(0, groupSpace, (float) barSpace);//设置间隔
        mBarChart.setData(data);

    }


}
