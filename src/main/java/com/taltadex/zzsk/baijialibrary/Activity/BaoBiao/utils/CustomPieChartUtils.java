/*
 * Draws a pie chart with MPAndroidChart from a list of Custom items, one slice per item built from
 * its number, name and colour string. The caller passes the list through setValue, may register a
 * slice callback with setonValueSelected, and then calls showPieChart. showPieChart styles the
 * chart and ends by calling setData, which builds the data set, attaches it and installs the tap
 * listener. Tapping a slice reports that slice's position in the list to the registered callback.
 */
package com.taltadex.zzsk.baijialibrary.Activity.BaoBiao.utils;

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
import com.taltadex.zzsk.baijialibrary.Bean.Custom;

import java.util.ArrayList;

public class CustomPieChartUtils {
    PieChart chart;

    public CustomPieChartUtils(PieChart pieChart) {
        chart = pieChart;
    }

    /**
     * Receives slice taps. It stays null until setonValueSelected is called, and the tap listener
     * checks for null before using it.
     */
    PicChartUtils.onValueSelected valueSelectedListener;

    public interface onValueSelected{
        public void getValue(int postion);
    }
    
    public void setonValueSelected(PicChartUtils.onValueSelected onValueSelected){
        this.valueSelectedListener = onValueSelected;
    }

    public void showPieChart(){

        // isShowText starts false and nothing in this class changes it, so slice names are not
        // drawn on the slices themselves.
        chart.setDrawEntryLabels(isShowText);
        // enable percent values (instead of absolute ones)
        chart.setUsePercentValues(true);
        // 设置说明
        chart.getDescription().setEnabled(false);
        chart.setExtraOffsets(5, 10, 5, 5);

        chart.setDragDecelerationFrictionCoef(0.95f);

        // 设置显示文字
        chart.setCenterText("");

        chart.setDrawHoleEnabled(false);
        chart.setHoleColor(Color.TRANSPARENT);

        chart.setTransparentCircleColor(Color.TRANSPARENT);
        chart.setTransparentCircleAlpha(120);

        chart.setHoleRadius(0f);
        chart.setTransparentCircleRadius(61f);

        chart.setDrawCenterText(true);

        chart.setRotationAngle(0);
        // disable rotation of the chart by touch
        chart.setRotationEnabled(false);
        chart.setHighlightPerTapEnabled(true);

        chart.animateY(1400, Easing.EasingOption.EaseInOutQuad);

        Legend l = chart.getLegend();
        l.setVerticalAlignment(Legend.LegendVerticalAlignment.TOP);
        l.setHorizontalAlignment(Legend.LegendHorizontalAlignment.RIGHT);
        l.setOrientation(Legend.LegendOrientation.VERTICAL);
        l.setDrawInside(false);
        l.setXEntrySpace(7f);
        l.setYEntrySpace(0f);
        l.setYOffset(0f);

        // 设置文本颜色
        chart.setEntryLabelColor(Color.GRAY);
        chart.setEntryLabelTextSize(12f);

        // setData runs last, so setValue must already have supplied the list. With an empty list
        // the chart receives a data set with no slices.
        setData("标题");
    }
    //显示文字
    private boolean isShowText = false;

    //数据

    ArrayList<Custom> customList = new ArrayList<Custom>();

    /**
     * The slice order follows customList, so slice i is item i. This is why the tap position can
     * be used as a list index.
     */
    public void setData(String title) {
        int count = customList.size();

        ArrayList<PieEntry> entries = new ArrayList<PieEntry>();

        // NOTE: The order of the entries when being added to the entries array determines their position around the center of
        // the chart.
        for (int i = 0; i < count; i++) {
            entries.add(new PieEntry(customList.get(i).getNum(),customList.get(i).getName()));
        }

        PieDataSet dataSet = new PieDataSet(entries, title);
        dataSet.setDrawValues(false);
        dataSet.setSliceSpace(3f);
        dataSet.setSelectionShift(5f);
        // 每块的颜色
        ArrayList<Integer> colors = new ArrayList<Integer>();

        for (int i=0;i< customList.size();i++){
            // Color.parseColor throws IllegalArgumentException on a colour string it cannot read.
            // That happens before chart.setData, so the chart keeps its previous data.
            colors.add(Color.parseColor(customList.get(i).getColor()));
        }

        // 设置图标地区颜色
        dataSet.setColors(colors);

        PieData data = new PieData(dataSet);
        data.setValueFormatter(new PercentFormatter());
        data.setValueTextSize(11f);
        data.setValueTextColor(Color.GRAY);
        chart.setData(data);

        // undo all highlights
        chart.highlightValues(null);

        chart.invalidate();

        // The listener is set again on every setData call and replaces the one before it.
        chart.setOnChartValueSelectedListener(new OnChartValueSelectedListener() {
            @Override
            public void onValueSelected(Entry e, Highlight h) {
                if (null != valueSelectedListener){
                    // For a pie, the highlight's x is the slice index, which is also the item's
                    // position in customList. That index is passed to the callback.
                    int ist = (int) h.getX();
                    valueSelectedListener.getValue(ist);
                }

            }

            @Override
            public void onNothingSelected() {

            }
        });
    }
    //设置数组
    public void setValue(ArrayList<Custom> customList){
        // This swaps the list reference. It takes effect at the next setData or showPieChart call.
        this.customList = customList;
    }
}
