/*
 * Draws a horizontal bar chart of twelve monthly sales figures under a year label that the user
 * can step back and forward. getBarChart sets up the chart once, from fixed arrays, when initDate
 * runs. The two arrow buttons only change taGJZNUM and relabel teChartTime. The chart itself is
 * not rebuilt.
 */
package com.taltadex.zzsk.baijialibrary.QT.MainFeature.view.old;

import android.graphics.Color;
import android.view.View;
import android.widget.TextView;

import com.github.mikephil.charting.animation.Easing;
import com.github.mikephil.charting.charts.HorizontalBarChart;
import com.github.mikephil.charting.components.AxisBase;
import com.github.mikephil.charting.components.Legend;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.BarData;
import com.github.mikephil.charting.data.BarDataSet;
import com.github.mikephil.charting.data.BarEntry;
import com.github.mikephil.charting.formatter.IAxisValueFormatter;
import com.taltadex.zzsk.baijialibrary.MyUtils.utils.DensityUtil;
import com.taltadex.zzsk.baijialibrary.QT.MainFeature.BaseActivity;
import com.taltadex.zzsk.baijialibrary.R;

import java.util.ArrayList;

/**
 * 商品个月销售量
 */
public class MonthlysalesActivity extends BaseActivity {
    TextView teChartBefore;
    TextView teChartLast;
    TextView teChartTime;
    HorizontalBarChart monthSaleMAP;
    /**
     * Year offset passed to getMainYear. It starts at 0 and moves by one per tap, with no bound
     * either way.
     */
    int taGJZNUM = 0;

    @Override
    public void initView() {
        super.initView();
        setContentView(R.layout.activity_bj_monthlysales);
        titltimage(0);
        TextVisivle("商品个月销售量");
        monthSaleMAP = (HorizontalBarChart) findViewById(R.id.monthSaleMAP);
        teChartBefore = (TextView) findViewById(R.id.teChartBefore);
        teChartLast = (TextView) findViewById(R.id.teChartLast);
        teChartTime = (TextView) findViewById(R.id.teChartTime);
    }

    @Override
    public void initDate() {
        super.initDate();
        getBarChart();
        teChartBefore.setOnClickListener(zhuGJZClickListener);
        teChartLast.setOnClickListener(zhuGJZClickListener);
        teChartTime.setText(getMainYear(taGJZNUM));
    }

    View.OnClickListener zhuGJZClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            int id = v.getId();
            if (id == R.id.teChartBefore) {
                taGJZNUM--;
            } else if (id == R.id.teChartLast) {
                taGJZNUM++;
            } else {
                // Any other id returns early, so the label is not rebuilt.
                return;
            }
            teChartTime.setText(getMainYear(taGJZNUM));
        }
    };

    private void getBarChart() {
        monthSaleMAP.setDragEnabled(true);
        monthSaleMAP.setScaleXEnabled(false);
        monthSaleMAP.setPinchZoom(false);
        monthSaleMAP.setTouchEnabled(false);
        monthSaleMAP.setDrawGridBackground(true);
        BarData data = new BarData();

        // Index i pairs label[i] with number[i]. Months run from December at index 0 down to
        // January at index 11.
        final String label[] = {"十二月", "十一月", "十月", "九月", "八月", "七月", "六月", "五月", "四月", "三月", "二月", "一月"};
        int number[] = {10, 11, 0, 2, 56, 100, 201, 50, 102, 20, 30, 90};
        ArrayList<BarEntry> barEntries = new ArrayList<>();
        for (int i = 0; i < number.length; i++) {
            // The x value of bar i is i, so the formatter below can map it back to label[i]. For
            // example, x = 4 gives "八月" with the value 56.
            BarEntry barEntry = new BarEntry(i, number[i]);
            barEntries.add(barEntry);
        }
        BarDataSet barDataSet = new BarDataSet(barEntries, "acid1");

        // The text size is 36 px converted through DensityUtil.px2dip.
        barDataSet.setValueTextSize(DensityUtil.px2dip(this, 36));
        barDataSet.setHighLightColor(Color.rgb(255, 0, 0));
        // Passing the context makes the library resolve R.color.mihuangse as a color resource id
        // rather than as a raw ARGB value.
        barDataSet.setColors(new int[]{R.color.mihuangse}, this);
        data.addDataSet(barDataSet);
        data.setDrawValues(true);
        data.setBarWidth(0.4f); //设置每条柱状图占空间比

        monthSaleMAP.getDescription().setEnabled(false);
        monthSaleMAP.setNoDataText("无数据");
        monthSaleMAP.setGridBackgroundColor(getResources().getColor(R.color.white));
        XAxis xAxis = monthSaleMAP.getXAxis();
        xAxis.setPosition(XAxis.XAxisPosition.BOTTOM);
        xAxis.setAvoidFirstLastClipping(true);
        xAxis.setDrawGridLines(false);
        xAxis.setDrawAxisLine(false);
        xAxis.setDrawLabels(true);
        // Asks for one axis label per bar, twelve in all.
        xAxis.setLabelCount(label.length);
        xAxis.setValueFormatter(new IAxisValueFormatter() {
            @Override
            public String getFormattedValue(float value, AxisBase axis) {


                // The cast truncates the axis value. Only 0 through 11 index the label array.
                return label[(int) value];
            }

            @Override
            public int getDecimalDigits() {
                return 0;
            }
        });

        YAxis leftAxis = monthSaleMAP.getAxisLeft();
        // Bars start from zero even though the left axis is hidden. The right axis and the legend
        // are also hidden.
        leftAxis.setAxisMinimum(0f);
        leftAxis.setDrawGridLines(false);
        leftAxis.setEnabled(false);
        YAxis rightAxis = monthSaleMAP.getAxisRight();
        rightAxis.setEnabled(false);
        monthSaleMAP.setData(data);
        Legend legend = monthSaleMAP.getLegend();
        legend.setEnabled(false);
        //设置动画
        monthSaleMAP.animateY(1400, Easing.EasingOption.EaseInOutQuad);
    }

    @Override
    public void main_back(View view) {
        finish();
    }
}
