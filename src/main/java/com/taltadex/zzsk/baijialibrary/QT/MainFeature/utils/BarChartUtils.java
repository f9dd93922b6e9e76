/*
 * Fills an MPAndroidChart BarChart from up to three int arrays, placing bars at integer X
 * positions labelled from a string list. setValueSize must be called first: it stores the number
 * of series and their colour codes in fields that showBarChart reads. showBarChart creates a fresh
 * BarData and builds one data set per series, passing each through setDateSet to style it and add
 * it to that BarData. It groups the bars when there are two or three series, then sets up the
 * chart with hidden Y axes, legend and description and animates it in. setDateSet writes to
 * barData directly, so it only works once showBarChart has created it.
 */
package com.taltadex.zzsk.baijialibrary.QT.MainFeature.utils;

import android.content.Context;
import android.graphics.Color;

import com.github.mikephil.charting.animation.Easing;
import com.github.mikephil.charting.charts.BarChart;
import com.github.mikephil.charting.components.AxisBase;
import com.github.mikephil.charting.components.Legend;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.BarData;
import com.github.mikephil.charting.data.BarDataSet;
import com.github.mikephil.charting.data.BarEntry;
import com.github.mikephil.charting.formatter.IAxisValueFormatter;
import com.taltadex.zzsk.baijialibrary.MyUtils.utils.DensityUtil;
import com.taltadex.zzsk.baijialibrary.R;

import java.util.ArrayList;
import java.util.List;

public class BarChartUtils {
    BarChart chart;
    /**
     * barData is replaced on every showBarChart call, while dataSetCount and the colour codes keep
     * their values from the last setValueSize.
     */
    BarData barData;
    Context context;
    /**
     * Stays 0 until setValueSize runs; with 0, or any value above 3, the switch matches no case
     * and the chart receives an empty BarData.
     */
    int dataSetCount;
    int colorType1, colorType2;


    public BarChartUtils(BarChart chart, Context context) {
        this.chart = chart;
        this.context = context;
    }

    public void setDateSet(BarDataSet barDataSet, int colorType) {// 1黄色2蓝色3粉色
        barDataSet.setValueTextSize(DensityUtil.px2dip(context, 18.0f));
        barDataSet.setHighLightColor(Color.rgb(255, 0, 0));
        // Codes 1, 2 and 3 each pick one colour resource; any other code leaves the data set's
        // default colours.
        switch (colorType) {
            case 1:
                barDataSet.setColors(new int[]{context.getResources().getColor(R.color.danhuangse)});
                break;
            case 2:
                barDataSet.setColors(new int[]{context.getResources().getColor(R.color.danlanse)});
                break;
            case 3:
                barDataSet.setColors(new int[]{context.getResources().getColor(R.color.danfense)});
                break;
        }
        // Appends to the current barData, which showBarChart creates, so a call from outside
        // before the first showBarChart finds barData null.
        barData.addDataSet(barDataSet);
    }

    public void setValueSize(int dataSetCount, int colorType1) {
        this.dataSetCount = dataSetCount;
        // colorType2 keeps whatever an earlier three-argument call stored.
        this.colorType1 = colorType1;

    }

    public void setValueSize(int dataSetCount, int colorType1, int colorType2) {
        this.dataSetCount = dataSetCount;
        this.colorType1 = colorType1;
        this.colorType2 = colorType2;

    }

    /**
     * value1 fixes the bar count, so value2 and value3 need at least that many elements when two
     * or three series are drawn; arrays a case never reads may be null.
     */
    public void showBarChart(final List<String> labels, int[] value1, int[] value2, int[] value3) {
        chart.setDragEnabled(true);
        chart.setScaleXEnabled(false);//水平缩放
        chart.setPinchZoom(false);
        chart.setTouchEnabled(false);//关闭触摸
        chart.setDrawGridBackground(true);//绘制图表背景

        // A new BarData on each call discards data sets added by earlier calls.
        barData = new BarData();
        ArrayList<BarEntry> entries1 = new ArrayList<>();
        ArrayList<BarEntry> entries2 = new ArrayList<>();
        ArrayList<BarEntry> entries3 = new ArrayList<>();

        // With two series, barSpace = 0.044 and barWidth = 0.396, so one group takes
        // 2 × (0.396 + 0.044) + 0.12 = 1.0 x unit. With dataSetCount 0 both become Infinity
        // rather than throwing.
        final float barSpace = (float) (0.88 / dataSetCount / 10.0);
        final float barWidth = (float) (0.88 / dataSetCount / 10.0 * 9);
        switch (dataSetCount) {
            case 1: {
                for (int i = 0; i < value1.length; i++) {
                    // There is no groupBars call in this case, so bar i is centred on X = i and is
                    // 0.792 wide, which is 0.88 / 1 / 10 × 9.
                    BarEntry entry1 = new BarEntry((float) i, (float) value1[i]);
                    entries1.add(entry1);
                }
                BarDataSet barDataSet1 = new BarDataSet(entries1, "acid1");
                setDateSet(barDataSet1, colorType1);

                barData.setDrawValues(true);//初始显示数据
                barData.setBarWidth(barWidth);
                break;
            }
            case 2: {
                for (int i = 0; i < value1.length; i++) {
                    BarEntry entry1 = new BarEntry((float) i, (float) value1[i]);
                    BarEntry entry2 = new BarEntry((float) i, (float) value2[i]);
                    entries1.add(entry1);
                    entries2.add(entry2);
                }
                BarDataSet barDataSet1 = new BarDataSet(entries1, "acid1");
                // Both sets share one label string; the legend is disabled below, so it is not
                // shown.
                BarDataSet barDataSet2 = new BarDataSet(entries2, "acid1");
                setDateSet(barDataSet1, colorType1);
                setDateSet(barDataSet2, colorType2);

                barData.setDrawValues(true);
                barData.setBarWidth(barWidth);
                // Groups start at -0.42 and each spans 1.0, so group i covers i − 0.42 to i + 0.58
                // and is centred at i + 0.08, next to label index i.
                barData.groupBars(-0.42f, 0.12f, barSpace);
                break;
            }
            case 3:
                for (int i = 0; i < value1.length; i++) {
                    BarEntry entry1 = new BarEntry((float) i, (float) value1[i]);
                    BarEntry entry2 = new BarEntry((float) i, (float) value2[i]);
                    BarEntry entry3 = new BarEntry((float) i, (float) value3[i]);
                    entries1.add(entry1);
                    entries2.add(entry2);
                    entries3.add(entry3);
                }
                BarDataSet barDataSet3 = new BarDataSet(entries1, "acid1");
                BarDataSet barDataSet4 = new BarDataSet(entries2, "acid2");
                BarDataSet barDataSet5 = new BarDataSet(entries3, "acid3");

                // Three series ignore colorType1 and colorType2 and always use codes 1, 2 and 3 in
                // order.
                setDateSet(barDataSet3, 1);
                setDateSet(barDataSet4, 2);
                setDateSet(barDataSet5, 3);

                barData.setDrawValues(true);
                barData.setBarWidth(barWidth);
                // Same layout as two series: barSpace is about 0.0293 and barWidth about 0.264,
                // still 1.0 per group, since 3 × 0.2933 + 0.12 = 1.0.
                barData.groupBars(-0.42f, 0.12f, barSpace);
                break;

        }

        /***设置基本信息start***/
        chart.getDescription().setEnabled(false);//无描述
        chart.setNoDataText("无数据");
        chart.setGridBackgroundColor(context.getResources().getColor(R.color.white));//白色背景
        /***设置基本信息stop***/

        /***设置X轴start***/
        XAxis xAxis = chart.getXAxis();
        xAxis.setPosition(XAxis.XAxisPosition.BOTTOM);
        xAxis.setAvoidFirstLastClipping(true);//图表将避免!--第一个&最后一个--!标签条目被裁剪
        xAxis.setDrawGridLines(false);//不显示网格线
        xAxis.setDrawAxisLine(false);
        xAxis.setDrawLabels(true);

        // One label per entry in labels; this overload does not force the count, so the library
        // may adjust it.
        xAxis.setLabelCount(labels.size());
        xAxis.setValueFormatter(new IAxisValueFormatter() {
            @Override
            public int getDecimalDigits() {
                // Zero decimals, matching the integer index lookup below.
                return 0;
            }

            @Override
            public String getFormattedValue(float value, AxisBase axis) {
                // The cast truncates toward zero, so -0.42 maps to index 0 and 2.9 to 2; axis
                // values must truncate into 0 to labels.size() − 1 for get to succeed.
                return labels.get((int) value);
            }
        });
        /***设置X轴stop***/

        /***设置左侧Y轴start***/
        YAxis yAxis = chart.getAxisLeft();
        // The minimum still bounds the bars even though this axis is hidden, since data sets
        // depend on the left axis by default.
        yAxis.setAxisMinimum(0);//设置从0开始
        yAxis.setDrawGridLines(false);
        yAxis.setEnabled(false);//关闭左侧y轴

        YAxis rightYAxis = chart.getAxisRight();
        rightYAxis.setEnabled(false);//关闭右侧y轴
        /***设置左侧Y轴stop***/
        /***将数据显示到界面***/
        chart.setData(barData);
        // setData comes after all axis settings, and the Y animation that follows redraws the
        // chart.
        Legend l = chart.getLegend();
        l.setEnabled(false);//隐藏图例
        /***设置Y轴动画效果***/
        chart.animateY(1400, Easing.EasingOption.EaseInOutQuad);
    }

}
