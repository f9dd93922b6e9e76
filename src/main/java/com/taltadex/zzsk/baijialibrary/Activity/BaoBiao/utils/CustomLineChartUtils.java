/*
 * Draws a multi-line chart with MPAndroidChart using the same call pattern as the bar helper.
 * setBottomLable stores the x labels, and each setNumLable call appends one series with its colour
 * and legend title. show() styles the axes, builds the LineData through setData and
 * setValueStyleArrayList, installs a label formatter, and attaches the data. Series i becomes line
 * i, and its j-th value is plotted at x = j and labelled by lable.get(j). The series lists are
 * never cleared, so repeated show() calls redraw everything added so far.
 */
package com.taltadex.zzsk.baijialibrary.Activity.BaoBiao.utils;

import android.content.Context;
import android.graphics.Color;
import android.util.Log;

import com.github.mikephil.charting.charts.LineChart;
import com.github.mikephil.charting.components.AxisBase;
import com.github.mikephil.charting.components.Description;
import com.github.mikephil.charting.components.Legend;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.BarEntry;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.LineData;
import com.github.mikephil.charting.data.LineDataSet;
import com.github.mikephil.charting.formatter.IAxisValueFormatter;
import com.github.mikephil.charting.highlight.Highlight;
import com.github.mikephil.charting.interfaces.datasets.ILineDataSet;
import com.github.mikephil.charting.listener.OnChartValueSelectedListener;
import com.taltadex.zzsk.baijialibrary.MyUtils.utils.DensityUtil;

import java.util.ArrayList;

/**
 * The class implements the selection listener, but both callbacks are empty and show() does not
 * register it.
 */
public class CustomLineChartUtils implements OnChartValueSelectedListener {
    LineChart chart;
    Context context;
    String description;

    /**
     * 构造函数
     * @param chart 控件
     * @param context 上下文
     * @param description 说明
     */
    public CustomLineChartUtils(LineChart chart, Context context , String description) {
        this.chart = chart;
        this.context = context;
        this.description = description;
    }

    /*
    * 设置第一组折线数据
    * 设置第二组折线数据，第三组……n，n
    * 将数据和样式整合
    * 显示*/

    //设置x轴底部数据
    private ArrayList<String> lable; // 底下的标签
    /**
     * The outer index is the series and the inner index is the x position. setNumLable keeps this
     * list aligned with groupText and groupColor, so index i in all three names the same line.
     */
    private ArrayList<ArrayList<Float>> num = new ArrayList<ArrayList<Float>>(); // 用于绘制图表的数据
    private ArrayList<String> groupText = new ArrayList<>(); // 每组的标签
    private ArrayList<Integer> groupColor = new ArrayList<>(); // 每组的颜色

    LineData lineData;

    //将数据整合
    private void setData() {
        lineData = new LineData();
        ArrayList<ArrayList<Entry>> barEntrys = new ArrayList<ArrayList<Entry>>();
        float barWidth = (float) (0.94 / num.size() / 10.0 * 9.0);
        float barSpace = (float) (0.94 / num.size() / 10.0);
        //填充数据集
        for (int i = 0; i < num.size(); i++) {
            ArrayList<Entry> entry = new ArrayList<>();
            for (int j = 0; j < num.get(i).size(); j++) {
                // Each value becomes a point at x = j. BarEntry is a subclass of Entry, so a
                // LineDataSet accepts these points like plain entries.
                entry.add(new BarEntry(j, num.get(i).get(j)));
            }
            barEntrys.add(entry);
        }
        // This must follow the creation of lineData above, because setDateSet adds each styled set
        // directly into lineData.
        setValueStyleArrayList(barEntrys);
        lineData.setDrawValues(true);
        chart.getDescription().setEnabled(false); // 去除ChartView右下角的备注信息
        chart.setNoDataText("无数据");// 设置ChartView中没有数据时候显示的内容
        chart.setGridBackgroundColor(Color.BLUE);// 设置网格背景颜色
    }

    /**
     * 设置第n个分组的数据和样式  */
    private void setValueStyleArrayList(ArrayList<ArrayList<Entry>> entry) {

        ArrayList<ILineDataSet> sets = new ArrayList<ILineDataSet>();
        for (int i = 0; i < entry.size(); i++) {
            // The title and colour are read at the same index as the values. Each setNumLable call
            // adds one item to every list, so all lists have the same length.
            LineDataSet set = new LineDataSet(entry.get(i), groupText.get(i));
            sets.add(set);
            //设置样式
            setDateSet(set,groupColor.get(i));
        }
    }

    @Override
    public void onValueSelected(Entry e, Highlight h) {

    }

    @Override
    public void onNothingSelected() {

    }

    /**
     * 设置底部文字数据  */
    public void setBottomLable(ArrayList<String> lable) {
        // Only the reference is kept. show() reads its size, and the x-axis formatter indexes into
        // it on every draw.
        this.lable = lable;
    }

    /**
     * 单一折线样式  */
    public void setDateSet(LineDataSet dataSet, int color) {
        dataSet.setValueTextSize(DensityUtil.px2dip(context, 22)); // 设置折线图上的数字大小
        dataSet.setHighLightColor(Color.rgb(255, 0, 0)); // 设置选中折线图的颜色
        dataSet.setColors(new int[]{color});  // 折线图颜色
        // This adds to the current lineData, so it only works after setData has created it. A call
        // before show() would find lineData null.
        lineData.addDataSet(dataSet);
    }

    /**
     * 每条折线数据  */
    public void setNumLable(ArrayList<Float> num,int color,String title) {
        // Each call appends one more line. The call order sets the colour and legend order.
        this.num.add(num);
        this.groupText.add(title);
        this.groupColor.add(color);
    }
    /**
     * 显示
     *      */
    public void show() {
        chart.getDescription().setEnabled(false); // 去除ChartView右下角的备注信息
        chart.setMaxVisibleValueCount(1000);
        chart.setPinchZoom(false); // 设置x轴和y轴能否同时缩放
        chart.setScaleYEnabled(false); // 设置y轴缩放禁用
        chart.setDrawGridBackground(false);

        /*************************************************************************************
         *      * 设置数据
         *********************************************************************************************/
        setData();
        /*************************************************************************************
         *      * 显示x轴
         *********************************************************************************************/
        XAxis xAxis = chart.getXAxis();
        xAxis.setPosition(XAxis.XAxisPosition.BOTTOM); // 设置x轴的显示位置
        xAxis.setDrawAxisLine(true);
        xAxis.setDrawGridLines(false); // 是否绘制背景浅灰色线
        xAxis.setGranularity(1f); // 设置间距为1个格
        // This reads lable.size(), so setBottomLable must be called before show(). A null lable
        // makes show() fail here.
        xAxis.setLabelCount(lable.size()); // 设置标签数量

        xAxis.setValueFormatter(new IAxisValueFormatter() {
            @Override
            public String getFormattedValue(float value, AxisBase axis) {
                try {
                    // The cast truncates toward zero, so 0.9 gives index 0 and -0.5 also gives 0.
                    // Granularity 1 keeps labels on whole x values, so they line up with the
                    // points. An index outside the list logs the exception and returns a null
                    // label.
                    return lable.get((int) value);
                } catch (IndexOutOfBoundsException e) {
                    Log.e("ChartUtils", e.toString());
                    return null;
                }
            }

            @Override
            public int getDecimalDigits() {
                return 0;
            }
        });

        /*************************************************************************************
         *      * 显示y轴
         *********************************************************************************************/
        YAxis yAxis = chart.getAxisLeft();
        yAxis.setDrawAxisLine(true); // 是否绘制轴线
        yAxis.setDrawGridLines(true); // 是否绘制背景浅灰色格子线
        yAxis.setAxisMinimum(0f); // 设置最小值为0
        yAxis.setStartAtZero(true);
        YAxis rightAxis = chart.getAxisRight();
        rightAxis.setDrawAxisLine(false);
        rightAxis.setDrawGridLines(false);
        rightAxis.setAxisMinimum(0f);
        rightAxis.setStartAtZero(true);
        /*************************************************************************************
         *      * 设置动画
         *********************************************************************************************/
        chart.animateY(2500); // 设置动画
        // The data is attached after the axes and formatter are configured, so the first draw uses
        // them.
        chart.setData(lineData);
        /*************************************************************************************
         *      * 设置标签
         *********************************************************************************************/
        // 设置标签位置 组
        Legend variousLegend = chart.getLegend();
        variousLegend.setVerticalAlignment(Legend.LegendVerticalAlignment.BOTTOM);
        variousLegend.setHorizontalAlignment(Legend.LegendHorizontalAlignment.LEFT);
        variousLegend.setOrientation(Legend.LegendOrientation.HORIZONTAL);// 设置显示方向
        variousLegend.setDrawInside(false); // 图例不绘制在图表内
        variousLegend.setFormSize(8f);// 图例的大小
        variousLegend.setXEntrySpace(4f);// 两个Entry之间的x轴空间
        // 显示描述信息
        Description description1 = new Description();
        // A new Description replaces the one disabled earlier, and it carries the text given to
        // the constructor.
        description1.setText(description);
        description1.setTextColor(Color.RED);
        chart.setDescription(description1);
    }
}
