/*
 * Builds an MPAndroidChart bar chart from caller lists, drawing either one bar series or two
 * series side by side per label. A showBarChart overload stores the lists in fields and calls
 * show(), which sets chart flags and calls setData to build a new barData. It then sets up the
 * axes, attaches the data and styles the legend and description. setData fills barData through
 * setValueStyle and setDateSet, so setDateSet only works once setData has created barData.
 */
package com.lanrivik.peisong.Activity.BaoBiao.utils;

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
import com.taltadex.zzsk.baijialibrary.MyUtils.utils.DensityUtil;
import com.lanrivik.peisong.R;

import java.util.ArrayList;
import java.util.List;

public class BarChartUtils implements OnChartValueSelectedListener{

    Context context;
    BarChart chart;
    BarData barData;
    List<Float> values;// 如果是分组柱状图，则为第一个值
    List<Float> secondaryValues;// 如果是分组柱状图，则为第二个值
    List<String> labels;
    /**
     * 0 and 1 pick the first two legend texts and colours 1 and 2; any other value picks the third
     * text and colour 3.
     */
    int type;
    /**
     * Left at 0 by the four-argument constructor, so every legend label then ends in 0.0.
     */
    float extraValue;//附加值，显示在图例文字后
    String description;
    /**
     * When true, setData reads secondaryValues at every index of values, so the grouped path needs
     * the four-list showBarChart and a second list at least as long as the first, or get throws.
     */
    boolean grouped;// Y轴两个值

    public BarChartUtils(BarChart chart, Context context, int type, boolean grouped, float extraValue) {
        this.chart = chart;
        this.context = context;
        this.type = type;
        this.grouped = grouped;
        this.extraValue = extraValue;
    }
    public BarChartUtils(BarChart chart, Context context,int type ,boolean grouped) {
        this.chart = chart;
        this.context = context;
        this.type = type;
        this.grouped = grouped;
    }
    /**
     * Entry x is the list index, so entry i lines up with labels.get(i) through the axis
     * formatter.
     */
    private void setData() {
        barData = new BarData();
        ArrayList<BarEntry> yValues = new ArrayList<>();
        ArrayList<BarEntry> yValues1 = new ArrayList<>();
        if(grouped){
            for(int i = 0; i<values.size();i++){
                BarEntry barEntry = new BarEntry(i, values.get(i));
                BarEntry barEntry1 = new BarEntry(i, secondaryValues.get(i));
                yValues.add(barEntry);
                yValues1.add(barEntry1);
            }
            setValueStyle(yValues, yValues1);
            barData.setDrawValues(true);
            barData.setBarWidth(0.396f);
            // Group width is (0.396 + 0.044) × 2 + 0.12 = 1.0, so each group takes one x unit:
            // group i spans i - 0.6 to i + 0.4. The bar width must be set first because groupBars
            // uses it to place the bars.
            barData.groupBars(-0.6f, 0.12f, 0.044f); // x从-0.6开始绘制，组与组之间的间距为0.12，每一组内柱子间隔为0.044
        }else{
            for(int i = 0; i<values.size();i++){
                BarEntry barEntry = new BarEntry(i, values.get(i));
                yValues.add(barEntry);
            }
            setValueStyle(yValues);
            barData.setDrawValues(true);
            barData.setBarWidth(0.396f);
        }


        barData.setDrawValues(true);
        barData.setBarWidth(0.396f);

        chart.getDescription().setEnabled(false);
        chart.setNoDataText("无数据");

        chart.setGridBackgroundColor(Color.BLUE);

    }
    /**
     * Single-series path: builds one data set whose legend text ends in extraValue and passes it
     * to setDateSet, which adds it to barData.
     */
    private void setValueStyle(ArrayList<BarEntry> yValues) {
        BarDataSet barDataSet;
        if(type == 0){
            barDataSet = new BarDataSet(yValues,"销售额　" + extraValue);
            setDateSet(barDataSet,1);
        }else if(type == 1){
            barDataSet = new BarDataSet(yValues,"毛利　" + extraValue);
            setDateSet(barDataSet,2);
        }else {
            barDataSet = new BarDataSet(yValues,"客流量　" + extraValue);
            setDateSet(barDataSet,3);
        }
    }
    /**
     * The first set's text and colour follow type, and the second set always gets colour 4; the
     * order of the two setDateSet calls fixes the order of bars within each group.
     */
    private void setValueStyle(ArrayList<BarEntry> yValues, ArrayList<BarEntry> yValues1) {
        BarDataSet barDataSet;
        BarDataSet barDataSet1;
        if(type == 0){
            barDataSet = new BarDataSet(yValues,"销售额　" + extraValue);
            barDataSet1 = new BarDataSet(yValues1,"会员　" + extraValue);
            setDateSet(barDataSet,1);
        }else if(type == 1){
            barDataSet = new BarDataSet(yValues,"毛利　" + extraValue);
            barDataSet1 = new BarDataSet(yValues1,"会员　" + extraValue);
            setDateSet(barDataSet,2);
        }else {
            barDataSet = new BarDataSet(yValues,"客流量　" + extraValue);
            barDataSet1 = new BarDataSet(yValues1,"会员　" + extraValue);
            setDateSet(barDataSet,3);
        }
        setDateSet(barDataSet1,4);
    }

    private void show() {
        chart.setDrawBarShadow(false);
        chart.setDrawValueAboveBar(true);
        chart.getDescription().setEnabled(false);
        chart.setMaxVisibleValueCount(1000);
        //缩放视图
        chart.setPinchZoom(false);
        //禁止上下缩放
        chart.setScaleYEnabled(false);
        chart.setDrawGridBackground(false);
        setData();

        XAxis xAxis = chart.getXAxis();
        xAxis.setLabelRotationAngle(60f);
        xAxis.setPosition(XAxis.XAxisPosition.BOTTOM);//设置X坐标轴的位置  默认是靠上的
        xAxis.setDrawAxisLine(true);//是否绘制坐标线 即最左边的黑线
        xAxis.setDrawGridLines(false);//是否绘制格网线 即内部的横线
        xAxis.setGranularity(1f);  //设置轴线轴的最小间隔
        // One label per category; with granularity 1 the axis moves in whole steps, so each step
        // maps to one list index.
        xAxis.setLabelCount(labels.size());
        xAxis.setValueFormatter(new IAxisValueFormatter() {
            @Override
            public String getFormattedValue(float value, AxisBase axis) {
                try {
                    // The cast truncates toward zero, so 2.7 gives labels.get(2) and -0.6 gives
                    // labels.get(0); a position such as -1.2, or one past the end, throws, is
                    // logged and yields null.
                    return labels.get((int)value);
                } catch (IndexOutOfBoundsException e) {
                    Log.e("yang",e.toString());
                }
                return null;
            }

            @Override
            public int getDecimalDigits() {
                return 0;
            }
        });
//      左侧边的Y轴
        YAxis axisLeft = chart.getAxisLeft();
        axisLeft.setDrawAxisLine(true);
        axisLeft.setDrawGridLines(true);
        axisLeft.setAxisMinimum(0f);
        axisLeft.setStartAtZero(true);

//      右侧边的Y轴
        YAxis axisRight = chart.getAxisRight();
        axisRight.setDrawAxisLine(false);
        axisRight.setDrawGridLines(false);
        axisRight.setAxisMinimum(0f);
        axisRight.setStartAtZero(true);

        chart.setFitBars(true);//图形偏移
        chart.animateY(2500);//设置动画

        chart.setData(barData);

        //设置图例
        Legend legend = chart.getLegend();
        legend.setVerticalAlignment(Legend.LegendVerticalAlignment.BOTTOM);
        legend.setHorizontalAlignment(Legend.LegendHorizontalAlignment.LEFT);
        legend.setOrientation(Legend.LegendOrientation.HORIZONTAL);
        legend.setDrawInside(false);
        legend.setFormSize(8f);
        legend.setXEntrySpace(4f);

        Description description1 = new Description();
        description1.setText(description);
        description1.setTextColor(Color.RED);
        // Shown only when a description was supplied; the two-list showBarChart leaves it null on
        // first use, or keeps the text from an earlier four-list call.
        description1.setEnabled(description != null);

        chart.setDescription(description1);
    }

    @Override
    public void onValueSelected(Entry e, Highlight h) {

    }

    @Override
    public void onNothingSelected() {

    }


    /**
     * Sets the text size, the highlight colour and a colour picked by type (1 to 4), then adds the
     * set to barData; any other type keeps the set's default colours.
     */
    public void setDateSet(BarDataSet set, int type){
        set.setValueTextSize(DensityUtil.px2dip(context,22f));
        set.setHighLightColor(Color.rgb(255, 0, 0));
        //根据不同的类型设置值颜色
        switch (type){
            case 1:
                set.setColors(new int[]{context.getResources().getColor(R.color.danlanse)});
                break;
            case 2:
                set.setColors(new int[]{context.getResources().getColor(R.color.danfense)});
                break;
            case 3:
                set.setColors(new int[]{context.getResources().getColor(R.color.danhese)});
                break;
            case 4:
                set.setColors(new int[]{context.getResources().getColor(R.color.material_green)});
                break;
        }
        barData.addDataSet(set);
    }

    /**
     * 传入
     * @param values
     * @param labels
     */
    public void showBarChart(List<String> labels, List<Float> values) {
        this.values = values;
        this.labels = labels;
        show();
    }

    /**
     * 传入分组柱状图
     * @param values
     * @param labels
     */
    public void showBarChart(List<String> labels, List<Float> values, List<Float> values1, String description) {
        this.values = values;
        this.secondaryValues = values1;
        this.description = description;
        this.labels = labels;
        show();
    }
}
