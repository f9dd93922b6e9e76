/*
 * Draws a single-series line chart of float values with category labels on the X axis. The
 * constructor stores the chart, context and dataType. showBarChart configures the chart and its
 * axes, then calls setData, which builds a fresh LineData and passes it through setDateSet to add
 * one colored dataset; the chart then receives that LineData. dataType picks the series label and
 * color: 0 performance, 1 gross profit, any other value customer traffic. Point i takes its value
 * from the value list and its X label from labels at the same index.
 */
package com.lanrivik.peisong.Activity.BaoBiao.utils;

import android.content.Context;
import android.graphics.Color;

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
import com.github.mikephil.charting.listener.OnChartValueSelectedListener;
import com.taltadex.zzsk.baijialibrary.MyUtils.utils.DensityUtil;
import com.lanrivik.peisong.R;

import java.util.ArrayList;
import java.util.List;

public class LineChartUtils implements OnChartValueSelectedListener {
    LineChart lineChart;
    Context context;
    int dataType;
    /**
     * Rebuilt on each setData call; showBarChart reads it after setData, so it must be filled
     * before it is handed to the chart.
     */
    LineData lineData;

    public LineChartUtils(LineChart lineChart, Context context, int dataType) {
        this.lineChart = lineChart;
        this.context = context;
        this.dataType = dataType;
    }

    /**
     * 图表相关设置
     *
     * @param list2
     */
    private void setData(List<Float> list2) {

        // A new LineData per call, so a repeated showBarChart call replaces the series instead of
        // adding another one.
        lineData = new LineData();
        ArrayList<Entry> yvalue = new ArrayList<>();
        for (int i = 0; i < list2.size(); i++) {
            // X is the list index (0, 1, 2, ...), which the X-axis formatter maps back to labels;
            // BarEntry serves here as a plain Entry.
            yvalue.add(new BarEntry(i, list2.get(i)));
        }
        // The branches pass colorType 1, 2 or 3, the only values setDateSet's switch handles.
        if (dataType == 0) {
            LineDataSet set1 = new LineDataSet(yvalue, "业绩");
            setDateSet(set1, 1);
        } else if (dataType == 1) {
            LineDataSet set1 = new LineDataSet(yvalue, "毛利");
            setDateSet(set1, 2);
        } else {
            LineDataSet set1 = new LineDataSet(yvalue, "客流量");
            setDateSet(set1, 3);
        }

        lineData.setDrawValues(true);
        lineChart.getDescription().setEnabled(false);// 设置描述
        lineChart.setNoDataText("无数据");// 没有数据时显示的文字
        lineChart.setGridBackgroundColor(Color.BLUE);
    }


    /**
     * 设置节点线条的颜色
     *
     * @param set
     * @param colorType
     */
    private void setDateSet(LineDataSet set, int colorType) {
        int[] colors;
        // Text size is DensityUtil.px2dip applied to 22, so it depends on the context's screen
        // density.
        set.setValueTextSize(DensityUtil.px2dip(context, 22));
        set.setHighLightColor(Color.rgb(255, 0, 0));
        // A colorType outside 1 to 3 leaves the library's default colors, but the set is still
        // added below.
        switch (colorType) {
            case 1:
                colors = new int[]{context.getResources().getColor(R.color.danlanse)};
                set.setColors(colors);
                break;
            case 2:
                colors = new int[]{context.getResources().getColor(R.color.danfense)};
                set.setColors(colors);
                break;
            case 3:
                colors = new int[]{context.getResources().getColor(R.color.danhese)};
                set.setColors(colors);
                break;
        }
        // Relies on setData having created lineData first; this is the only place the dataset
        // joins the chart data.
        lineData.addDataSet(set);


    }

    /**
     * 图表数据显示以及样式设置
     *
     * @param labels
     * @param list1
     */
    public void showBarChart(List<String> labels, List<Float> list1) {
        // With no labels the chart is left untouched, including its old data; list1 is expected to
        // line up with labels by index.
        if (labels.size() > 0) {
            lineChart.getDescription().setEnabled(false);
            // The library draws point values only while the visible entry count stays under this
            // limit.
            lineChart.setMaxVisibleValueCount(1000);//设置折线拐点上是否显示数值，同时设置能够显示数值的最多点个数
            lineChart.setPinchZoom(false); //设置为false时，X轴和Y轴可以分别缩放,true时，x、y轴会被同时缩放
            lineChart.setDrawGridBackground(false); //是否显示表格颜色

            // Must run before lineChart.setData below, since it builds the lineData that is handed
            // over.
            setData(list1);

            XAxis xAxis = lineChart.getXAxis();
            //设置显示在下方
            xAxis.setPosition(XAxis.XAxisPosition.BOTTOM);
            //是否绘制轴线
            xAxis.setDrawAxisLine(true);
            //设置这个轴线上的每个刻度线是否显示（与grid那条分隔线相对应）
            xAxis.setDrawGridLines(false);
            // 设置X轴间距为1
            xAxis.setGranularity(1);
            //设置X轴显示的值的个数
            xAxis.setLabelCount(labels.size());
            //设置X轴显示的值的格式
            xAxis.setValueFormatter(new IAxisValueFormatter() {
                @Override
                public String getFormattedValue(float value, AxisBase axis) {
                    //对应X轴显示的值
                    int i = (int) value;
                    // A value of 2.0 gives labels.get(2); a position outside labels, e.g. 5 with
                    // three labels or a negative one, throws and is shown as "0".
                    try {
                        return labels.get(i);
                    } catch (Exception e) {
                        e.printStackTrace();
                        return "0";
                    }
                }

                @Override
                public int getDecimalDigits() {
                    return 0;
                }

            });

            // Both Y axes start at 0, so negative values fall below the visible range.
            YAxis leftYAxis = lineChart.getAxisLeft();
            //是否绘制轴线
            leftYAxis.setDrawAxisLine(true);
            //设置是否显示X轴上每个点直接的连线(即表格效果图中，横向的线条)
            leftYAxis.setDrawGridLines(true);
            //设置该轴上最小值
            leftYAxis.setAxisMinimum(0);

            // The right axis hides its line and grid; its minimum matches the left axis at 0.
            YAxis rightYAxis = lineChart.getAxisRight();
            rightYAxis.setDrawAxisLine(false);
            rightYAxis.setDrawGridLines(false);
            rightYAxis.setAxisMinimum(0);

            //设置折线图规则动画时间
            lineChart.animateY(2500);

            //设置数据
            lineChart.setData(lineData);
            // The legend shows the single series name below the chart, left aligned and outside
            // the plot area.
            Legend legend = lineChart.getLegend();

            //设置显示注释位置
            legend.setVerticalAlignment(Legend.LegendVerticalAlignment.BOTTOM);//显示位置
            legend.setHorizontalAlignment(com.github.mikephil.charting.components.Legend.LegendHorizontalAlignment.LEFT);//靠左“LEFT”，靠右“RIGHT”，居中“CENTER”
            legend.setOrientation(com.github.mikephil.charting.components.Legend.LegendOrientation.HORIZONTAL);//显示方向
            legend.setDrawInside(false);//是否外部显示，false表示方框与方框内容互不影响，显示在外面
            legend.setFormSize(8);//显示的方框大小
            legend.setXEntrySpace(4);

            //设置右下角的描述
            Description description = new Description();
            // This fresh Description replaces the one disabled above, so those earlier
            // setEnabled(false) calls do not govern the red unit text.
            description.setText("单位／元");
            description.setTextColor(Color.RED);
            lineChart.setDescription(description);
        }
    }

    @Override
    public void onValueSelected(Entry e, Highlight highlight) {
    }

    @Override
    public void onNothingSelected() {

    }
}
