/*
 * Fills an MPAndroidChart BarChart from parallel lists of labels and values, as either one series
 * or a grouped pair. A showBarChart overload stores the inputs in fields and calls show. show
 * styles the chart and axes, then calls setData to build a new BarData. setValueStyle creates the
 * data sets, and setDateSet colors each one and adds it to that BarData. show then attaches the
 * data and sets up the legend and description. chartType picks the first series' label and color,
 * and the x axis formatter maps bar positions back to the stored labels.
 */
package com.taltadex.zzsk.baijialibrary.Activity.BaoBiao.utils;

import android.content.Context;
import android.graphics.Color;
import android.util.Log;

import com.github.mikephil.charting.charts.BarChart;
import com.github.mikephil.charting.components.AxisBase;
import com.github.mikephil.charting.components.Description;
import com.github.mikephil.charting.components.Legend;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.BarData;
import com.github.mikephil.charting.data.BarDataSet;
import com.github.mikephil.charting.data.BarEntry;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.formatter.IAxisValueFormatter;
import com.github.mikephil.charting.highlight.Highlight;
import com.github.mikephil.charting.listener.OnChartValueSelectedListener;
import com.taltadex.zzsk.baijialibrary.Manager.AppManager;
import com.taltadex.zzsk.baijialibrary.MyUtils.utils.DensityUtil;
import com.taltadex.zzsk.baijialibrary.R;
import com.taltadex.zzsk.baijialibrary.View.XYMarkerView;

import java.util.ArrayList;
import java.util.List;

public class BarChartUtils implements OnChartValueSelectedListener {

    Context                context;
    BarChart               chart;
    /**
     * Replaced by setData on every show, and setDateSet adds data sets to it, so setDateSet only
     * works after setData has created it.
     */
    BarData barData;
    List<Float> primaryValues;
    /**
     * Read only in grouped mode, one value per index of primaryValues, so it must be at least as
     * long as that list.
     */
    List<Float> secondaryValues;
    int chartType; //0销售金额 1毛利 2客流量

    /**
     * Fixed at construction; chooses between the two-series grouped layout and the single-series
     * layout.
     */
    boolean grouped;
    /**
     * Only the four-argument showBarChart sets this; a null value hides the chart description.
     */
    String  description;
    /**
     * Indexed by rounded x value, so entry i of the value lists is labelled labels.get(i).
     */
    List<String> labels;

    /**
     * Used for both the x axis labels and the tap marker, turning an x position into its category
     * label.
     */
    IAxisValueFormatter valueFormatter = new IAxisValueFormatter() {
        @Override
        public String getFormattedValue(float value, AxisBase axis) {

            try {
                // Rounding maps a grouped bar's shifted x back to its category, e.g. 1.8 rounds to
                // 2 and gives labels.get(2).
                return labels.get(Math.round(value));
            } catch (IndexOutOfBoundsException e) {
                Log.e("yang", e.toString());
            }

            // Positions with no label (beyond the list or negative) are logged and get null, so no
            // text is drawn there.
            return null;
        }

        @Override
        public int getDecimalDigits() {
            return 0;
        }
    };

    public BarChartUtils(BarChart chart, Context context, int chartType, boolean grouped) {
        this.chart = chart;
        this.context = context;
        this.chartType = chartType;
        this.grouped = grouped;
    }

    /**
     * Builds a new BarData from the stored values. Each value's list index becomes its x position,
     * and the styling calls add the resulting data sets.
     */
    private void setData() {
        barData = new BarData();
        ArrayList<BarEntry> entries = new ArrayList<BarEntry>();
        ArrayList<BarEntry> entries2 = new ArrayList<BarEntry>();

        // Grouped mode creates two entries per index, one from each value list, at the same x
        // before grouping moves them apart.
        if (grouped) {
            for (int i = 0; i < primaryValues.size(); i++) {
                BarEntry entry = new BarEntry(i, primaryValues.get(i));
                BarEntry entry2 = new BarEntry(i, secondaryValues.get(i));
                entries.add(entry);
                entries2.add(entry2);
            }

            setValueStyle(entries, entries2);
            barData.setDrawValues(true);
            // Two bars of 0.396 plus two gaps of 0.044 plus the group space of 0.12 add up to 1.0,
            // so each group fills exactly one x unit.
            barData.setBarWidth(0.396f);
            float groupSpace = 0.12f;
            float barSpace = 0.044f; // x2 dataset
            // Groups start at -0.6, so group i spans from i-0.6 to i+0.4. Its two bars sit at
            // about i-0.358 and i+0.082, and both round to i in the label formatter.
            barData.groupBars(-0.6f, groupSpace, barSpace);
        } else {

            // Single-series mode puts bar i at x = i with no grouping shift.
            for (int i = 0; i < primaryValues.size(); i++) {
                BarEntry entry = new BarEntry(i, primaryValues.get(i));
                entries.add(entry);
            }
            setValueStyle(entries);
            barData.setDrawValues(true);
            barData.setBarWidth(0.396f);
        }

        barData.setDrawValues(true);
        barData.setBarWidth(0.396f);

        // The grid background color only matters if the grid background is drawn, which show turns
        // off.
        chart.getDescription().setEnabled(false);
        chart.setNoDataText("无数据");
        chart.setGridBackgroundColor(Color.BLUE);
    }

    /**
     * 设置图标的名称
     * @param entries1
     */
    private void setValueStyle(ArrayList<BarEntry> entries1) {
        // Local only: setDateSet adds the set to barData, so nothing needs to be returned.
        BarDataSet barDataSet1 = null;

        //设置第一个的颜色
        switch (chartType) {
            // chartType 0 and 1 give the named series and colors 1 and 2; any other value is
            // treated as customer traffic with color 3.
            case 0://销售额
                barDataSet1 = new BarDataSet(entries1, "销售额");
                setDateSet(barDataSet1, 1);
                break;
            case 1://毛利
                barDataSet1 = new BarDataSet(entries1, "毛利");
                setDateSet(barDataSet1, 2);
                break;
            default://客流量
                barDataSet1 = new BarDataSet(entries1, "客流量");
                setDateSet(barDataSet1, 3);
                break;

        }

    }

    /**
     * 设置数据
     * @param entries1
     * @param entries2
     */
    private void setValueStyle(ArrayList<BarEntry> entries1, ArrayList<BarEntry> entries2) {
        BarDataSet barDataSet1 = null;
        BarDataSet barDataSet2 = null;

        //设置第一个的颜色
        switch (chartType) {
            case 0://销售额
                barDataSet1 = new BarDataSet(entries1, "销售额");
                // The second series is always labelled "会员" whatever the chartType. It is styled
                // last with color 4, so it is added to barData after the first series.
                barDataSet2 = new BarDataSet(entries2, "会员");
                setDateSet(barDataSet1, 1);
                break;
            case 1://毛利
                barDataSet1 = new BarDataSet(entries1, "毛利");
                barDataSet2 = new BarDataSet(entries2, "会员");
                setDateSet(barDataSet1, 2);
                break;
            default://客流量
                barDataSet1 = new BarDataSet(entries1, "客流量");
                barDataSet2 = new BarDataSet(entries2, "会员");
                setDateSet(barDataSet1, 3);
                break;

        }
        setDateSet(barDataSet2, 4);
    }


    /**
     * Styles the chart, builds the data, configures the axes, then attaches the data. The legend
     * and description are set afterwards because the legend is only available once data is set.
     */
    private void show() {
        chart.setDrawBarShadow(false);
        chart.setDrawValueAboveBar(true);
        chart.getDescription().setEnabled(false);
        chart.setMaxVisibleValueCount(1000);//最大显示条数
        chart.setPinchZoom(false);//设置按比例放缩柱状图
        chart.setScaleYEnabled(false);//完全禁止Y轴缩放
        chart.setDrawGridBackground(false);
        //自定义点击的显示值
        final XYMarkerView mv = new XYMarkerView(AppManager.activity, valueFormatter);
        mv.setChartView(chart); // For bounds control
        chart.setMarker(mv); // Set the marker to the chart

        // Must run before the data is attached below, because it creates the BarData that setData
        // on the chart receives.
        setData();
        XAxis xAxis = chart.getXAxis();
        //设置x轴lable60°翻转
        xAxis.setLabelRotationAngle(60);
        xAxis.setPosition(XAxis.XAxisPosition.BOTTOM);
        xAxis.setDrawAxisLine(true);
        xAxis.setDrawGridLines(false);//设置X轴网格
        // A granularity of 1 keeps axis labels on whole x values, which the formatter rounds to
        // label indexes.
        xAxis.setGranularity(1f);
        // Asks for one label per category; this needs labels to be set before show runs.
        xAxis.setLabelCount(labels.size());
        xAxis.setValueFormatter(valueFormatter);

        YAxis leftAxis = chart.getAxisLeft();
        leftAxis.setDrawAxisLine(true);
        leftAxis.setDrawGridLines(true);

        // Both y axes start at 0, so negative values fall below the visible range.
        leftAxis.setAxisMinimum(0f);
        leftAxis.setStartAtZero(true);
        YAxis rightAxis = chart.getAxisRight();
        rightAxis.setDrawAxisLine(false);
        rightAxis.setDrawGridLines(false);

        rightAxis.setAxisMinimum(0f);
        rightAxis.setStartAtZero(true);

        chart.setFitBars(true);
        // Animates bars growing along Y over 2500 ms once data is shown.
        chart.animateY(2500);

        // 给表填充一个默认的数据
        chart.setData(barData);

        // get the legend (only possible after setting data)
        Legend l = chart.getLegend();
        l.setVerticalAlignment(Legend.LegendVerticalAlignment.BOTTOM);
        l.setHorizontalAlignment(Legend.LegendHorizontalAlignment.LEFT);
        l.setOrientation(Legend.LegendOrientation.HORIZONTAL);
        l.setDrawInside(false);
        l.setFormSize(8f);
        l.setXEntrySpace(4f);

        // The single-series showBarChart does not set description, so the text from an earlier
        // call is used here; when it is null the description stays hidden.
        Description description1 = new Description();
        description1.setEnabled(description != null);
        description1.setText(description);
        description1.setTextColor(Color.RED);
        chart.setDescription(description1);

    }

    @Override
    public void onValueSelected(Entry e, Highlight h) {

    }

    @Override
    public void onNothingSelected() {

    }

    /**
     * Sets value text size and highlight color, picks a bar color by type (1 to 4), and appends
     * the set to the current barData. A type outside 1 to 4 keeps the data set's default color.
     */
    public void setDateSet(BarDataSet barDataSet1, int type) {
        // Converts a 22-pixel value to density-independent units for the value label size.
        barDataSet1.setValueTextSize(DensityUtil.px2dip(context, 22));
        barDataSet1.setHighLightColor(Color.rgb(255, 0, 0));
        switch (type) {
            case 1:
                barDataSet1.setColors(new int[]{context.getResources().getColor(R.color.danlanse)});
                break;
            case 2:
                barDataSet1.setColors(new int[]{context.getResources().getColor(R.color.danfense)});
                break;
            case 3:
                barDataSet1.setColors(new int[]{context.getResources().getColor(R.color.danhese)});
                break;
            case 4:
                barDataSet1.setColors(new int[]{context.getResources().getColor(R.color.material_green)});
                break;
        }
        barData.addDataSet(barDataSet1);

    }

    /**
     * Single-series entry point: keeps the secondary values and description from any earlier call,
     * which only grouped mode and the description step read.
     */
    public void showBarChart(List<String> labelList, List<Float> primaryValues) {
        this.primaryValues = primaryValues;
        this.labels = labelList;
        show();
    }

    /**
     * Entry point for grouped charts. Both value lists should match the label list in length,
     * index for index.
     */
    public void showBarChart(List<String> labels, List<Float> primaryValues, List<Float> secondaryValues, String description) {
        this.primaryValues = primaryValues;
        this.secondaryValues = secondaryValues;
        this.description = description;
        this.labels = labels;
        show();
    }
}
