/*
 * Builds an MPAndroidChart bar chart with one or two series per category, with legend text
 * carrying the maxSale and maxMl totals. showBarChart sets chart flags and calls setData, which
 * creates data and adds each series through setDateSet. It then sets up the axes, the label
 * formatter, the legend and a fixed unit description, and attaches the data. isOne draws data1 and
 * data2 as grouped bars; otherwise only data1 is drawn. The string-taking constructor is the only
 * one that replaces the default context.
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
import com.taltadex.zzsk.baijialibrary.Manager.AppManager;

import java.util.ArrayList;
import java.util.List;

public class HorizontalBarChartUtils implements OnChartValueSelectedListener{

    private BarChart mChart;
    private boolean isOne;
    private BarData data;
    /**
     * Boxed totals used only in legend text; in the grouped path a zero leaves the amount off the
     * label.
     */
    private Float maxSale;
    private Float maxMl;
    private Context context = AppManager.context;

    public HorizontalBarChartUtils(BarChart barChart, boolean isOne, float maxSale, float maxMl) {
        this.mChart = barChart;
        this.isOne = isOne;
        this.maxMl = maxMl;
        this.maxSale = maxSale;
    }
    /**
     * Form used by the other package: the totals arrive as the strings the server sent.
     */
    public HorizontalBarChartUtils(BarChart barChart, Context context, boolean isOne, String maxSale, String maxMl) {
        this(barChart, isOne, Float.parseFloat(maxSale), Float.parseFloat(maxMl));
        this.context = context;
    }
    /**
     * Same as the four-argument constructor, so the chart keeps the default context.
     */
    public static HorizontalBarChartUtils init(BarChart barChart, boolean isOne, float maxSale, float maxMl) {
        return new HorizontalBarChartUtils(barChart, isOne, maxSale, maxMl);
    }
    private void setData(List<Float> date1, List<Float> date2) {
        data = new BarData();
        //用于构建表中的数据集合
        ArrayList<BarEntry> data1Values = new ArrayList<>();
        ArrayList<BarEntry> data2Values = new ArrayList<>();

        // date2 needs at least as many entries as date1, because each index reads both lists.
        if (isOne){
            for(int i = 0 ; i < date1.size(); i ++) {
                BarEntry barEntry = new BarEntry(i ,date1.get(i));
                BarEntry barEntry1 = new BarEntry(i ,date2.get(i));
                data1Values.add(barEntry);
                data2Values.add(barEntry1);
            }

            BarDataSet barDataSet,barDataSet1;
            // Unboxes maxSale for the comparison; for example, 0 gives the bare label, and 1500
            // gives the label followed by 1500.0 and the unit text.
            if(maxSale==0f){
                barDataSet = new BarDataSet(data1Values,"销售额:");
            }else
                barDataSet = new BarDataSet(data1Values,"销售额:" + maxSale + "／元");
            if(maxMl==0f){
                barDataSet1 = new BarDataSet(data2Values,"毛利");
            }else
                barDataSet1 = new BarDataSet(data2Values,"毛利" + maxMl + "／元");

            setDateSet(barDataSet,1);
            // Set 1 is added before set 2, so within each group the data1 bar comes first.
            setDateSet(barDataSet1,2);

            data.setDrawValues(true);
            data.setBarWidth(0.396f);
            // Group width is (0.396 + 0.044) × 2 + 0.12 = 1.0, so group i spans i - 0.5 to i + 0.5
            // and is centred on index i, where the formatter places xAxis.get(i).
            data.groupBars(-0.5f, 0.12f, 0.044f); // x从-0.5开始绘制，组与组之间的间距为0.12，每一组内柱子间隔为0.044

        }else{
            for (int i = 0; i <date1.size() ; i++) {
                BarEntry barEntry = new BarEntry(i ,date1.get(i));
                data1Values.add(barEntry);
            }
            BarDataSet barDataSet;
            // Unlike the grouped path, this label always includes maxSale, so a zero shows as 0.0.
            barDataSet = new BarDataSet(data1Values,"销售额" + maxSale + "／元");
            setDateSet(barDataSet,1);

            data.setDrawValues(true);
            data.setBarWidth(0.396f);
        }


        mChart.getDescription().setEnabled(false);
        mChart.setNoDataText("无数据");
        mChart.setGridBackgroundColor(Color.BLUE);


    }

    @Override
    public void onValueSelected(Entry e, Highlight h) {

    }

    @Override
    public void onNothingSelected() {

    }
    /**
     * Adds the set to data after styling it; data is created only in setData, so this works only
     * during or after a showBarChart call. Types other than 1 to 3 keep the default colours.
     */
    public void setDateSet(BarDataSet set, int type){
        // Without a context given to the constructor this falls back to the static
        // AppManager.context, so that field must be set before any chart is built.
        set.setValueTextSize(DensityUtil.px2dip(context,22f));
        set.setHighLightColor(Color.rgb(255, 0, 0));
        switch (type){
            case 1:
                set.setColors(new int[]{context.getResources().getColor(R.color.danlanse)});
                break;
            case 2:
                set.setColors(new int[]{context.getResources().getColor(R.color.danfense)});
                break;
            case 3:
                set.setColors(new int[]{context.getResources().getColor(R.color.crimson)});
                break;
        }
        data.addDataSet(set);
    }
    /**
     * Passes null as the fourth list.
     */
    public void showBarChart(List<String> xAxis, List<Float> data1, List<Float> data2) {
        showBarChart(xAxis, data1, data2, null);
    }

    public void showBarChart(List<String> xAxis, List<Float> data1, List<Float> data2, List<Float> data3) {
        mChart.setDrawBarShadow(false);
        mChart.setDrawValueAboveBar(true);
        mChart.getDescription().setEnabled(false);
        mChart.setMaxVisibleValueCount(1000);
        //缩放视图
        mChart.setPinchZoom(false);
        mChart.setDrawGridBackground(false);
        // setData runs first because it replaces data, which mChart.setData attaches further down.
        setData(data1, data2);

        XAxis xAxis1 = mChart.getXAxis();
        xAxis1.setPosition(XAxis.XAxisPosition.BOTTOM);//设置X坐标轴的位置  默认是靠上的
        xAxis1.setDrawAxisLine(true);//是否绘制坐标线 即最左边的黑线
        xAxis1.setDrawGridLines(false);//是否绘制格网线 即内部的横线
        xAxis1.setGranularity(1f);  //设置轴线轴的最小间隔
        xAxis1.setLabelCount(xAxis.size());
        xAxis1.setValueFormatter(new IAxisValueFormatter() {
            @Override
            public String getFormattedValue(float value, AxisBase axis) {
                try {
                    // The cast truncates toward zero, so 1.5 gives index 1; positions off either
                    // end are logged and yield null.
                    return xAxis.get((int)value);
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
        YAxis axisLeft = mChart.getAxisLeft();
        axisLeft.setDrawAxisLine(true);
        axisLeft.setDrawGridLines(true);
        axisLeft.setAxisMinimum(0f);

//      右侧边的Y轴
        YAxis axisRight = mChart.getAxisRight();
        axisRight.setDrawAxisLine(false);
        axisRight.setDrawGridLines(false);
        axisRight.setAxisMinimum(0f);

        mChart.setFitBars(true);//图形偏移
        mChart.animateY(2500);//设置动画

        mChart.setData(data);

        //设置图例
        Legend legend = mChart.getLegend();
        legend.setVerticalAlignment(Legend.LegendVerticalAlignment.BOTTOM);
        legend.setHorizontalAlignment(Legend.LegendHorizontalAlignment.LEFT);
        legend.setOrientation(Legend.LegendOrientation.HORIZONTAL);
        legend.setDrawInside(false);
        legend.setFormSize(8f);
        legend.setXEntrySpace(4f);

        // Replaces the description disabled earlier; a new Description is enabled by default, so
        // this unit text is the one the chart shows.
        Description description = new Description();
        description.setText("单位／元");
        description.setTextColor(Color.RED);

        mChart.setDescription(description);

    }
}
