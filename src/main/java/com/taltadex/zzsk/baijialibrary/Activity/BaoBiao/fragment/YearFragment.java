/*
 * Shows a store's yearly summary as three bar charts: sales, profit and rate, each comparing three
 * periods with a comparison series. loadData reads the store code, finds the charts, fills the
 * period fields through initTime and calls initBarChart. initBarChart clears the shared series
 * lists, tags the request with a sequence number and posts it. The callback fills the lists and
 * redraws only if its number is still the latest. A swipe to refresh repeats initBarChart, so
 * overlapping requests are possible and the sequence check decides which reply counts.
 */
package com.taltadex.zzsk.baijialibrary.Activity.BaoBiao.fragment;

import android.support.v4.widget.SwipeRefreshLayout;
import android.view.View;

import com.github.mikephil.charting.charts.BarChart;
import com.taltadex.zzsk.baijialibrary.Activity.BaoBiao.utils.BarChartUtils;
import com.taltadex.zzsk.baijialibrary.Activity.BaoBiao.utils.PowerUtils;
import com.taltadex.zzsk.baijialibrary.Activity.DaikeXiadan.Utils.GetUrlValue;
import com.taltadex.zzsk.baijialibrary.Manager.MyUserManager;
import com.taltadex.zzsk.baijialibrary.MyUtils.utils.LazyLoadFragment;
import com.taltadex.zzsk.baijialibrary.R;
import com.taltadex.zzsk.baijialibrary.interfaces.LoadJson;

import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 门店汇总
 * 时间计算：按照当前日期往前推导查看最近三期的数据
 */
public class YearFragment extends LazyLoadFragment {


    String currentPeriod, lastPeriod, periodBeforeLast,periodStart,periodEnd;

    BarChart barChartSales, barChartProfit, barChartRate;

    SwipeRefreshLayout refreshLayout;
    //是否显示利润
    boolean showProfitChart=false;


    private String SHOP_ID = "";
    List<String> periodLabels = new ArrayList<>();
    /**
     * Counts initBarChart calls, and only the callback holding the latest count may touch the
     * lists. It is read and written in initBarChart and its callback only.
     */
    private int requestSeq = 0;

    //本期数据
    List<Float> salesValues = new ArrayList<>();
    List<Float> profitValues = new ArrayList<>();
    List<Float> rateValues = new ArrayList<>();

    //对比数据
    List<Float> salesCompareValues = new ArrayList<>();
    List<Float> profitCompareValues = new ArrayList<>();
    List<Float> rateCompareValues = new ArrayList<>();

    private void initBarChart() {
        // The lists are cleared when the request is sent, not when the reply arrives. The charts
        // keep their old drawing until a reply passes the sequence check.
        salesValues.clear();
        profitValues.clear();
        rateValues.clear();

        salesCompareValues.clear();
        profitCompareValues.clear();
        rateCompareValues.clear();

        periodLabels.clear();
        // The callback captures this copy, while requestSeq keeps moving with later calls.
        final int seq = ++requestSeq;

        new GetUrlValue(getActivity()).DoPost("/baobiao/GetZonHandlermendian.ashx", URLEncoder.encode("{\"Entid\":\"" + getMyInfo("entid") + "\",\"State\":\"" + periodStart + "\",\"EndState\":\""
                + periodEnd
                + "\",\"staffid\":\"" + MyUserManager.myuserId() + "\",\"orgid\":\"" + MyUserManager.myshopId()
                + "\",\"Qycode\":\"" +SHOP_ID + "\"}"), new LoadJson() {
            @Override
            public void loadJson(JSONObject jsonObject) {
                myLog(""+jsonObject);
                // A stale reply is dropped after logging. For example, two quick refreshes give
                // seq 1 and 2; when reply 1 arrives, 1 != 2, so it returns. Without this check,
                // both replies would append into the same cleared lists and leave six values per
                // series.
                if (seq != requestSeq) return;
                // 键前缀：C 为最早的一期，B 为上一期，A 为当前期
                try {

                    // Only Msg_info[0] is used. A missing array, index or key throws
                    // JSONException, which leaves the lists empty or partly filled.
                    JSONObject infoObj=jsonObject.getJSONArray("Msg_info").getJSONObject(0);
                    // Float.parseFloat reads each value from its string. The key digit chooses the
                    // series (0 sales, 1 profit, 2 rate), and a trailing 1 marks the comparison,
                    // so "A21" is the current period's comparison rate.
                    float item13_0=Float.parseFloat(infoObj.getString("C0"));
                    float item13_1=Float.parseFloat(infoObj.getString("B0"));
                    float item13_2=Float.parseFloat(infoObj.getString("A0"));
                    salesValues.add(item13_0);
                    salesValues.add(item13_1);
                    salesValues.add(item13_2);

                    float item13_0_compare=Float.parseFloat(infoObj.getString("C01"));
                    float item13_1_compare=Float.parseFloat(infoObj.getString("B01"));
                    float item13_2_compare=Float.parseFloat(infoObj.getString("A01"));
                    salesCompareValues.add(item13_0_compare);
                    salesCompareValues.add(item13_1_compare);
                    salesCompareValues.add(item13_2_compare);

                    float item95_0=Float.parseFloat(infoObj.getString("C1"));
                    float item95_1=Float.parseFloat(infoObj.getString("B1"));
                    float item95_2=Float.parseFloat(infoObj.getString("A1"));
                    profitValues.add(item95_0);
                    profitValues.add(item95_1);
                    profitValues.add(item95_2);

                    float item95_0_compare=Float.parseFloat(infoObj.getString("C11"));
                    float item95_1_compare=Float.parseFloat(infoObj.getString("B11"));
                    float item95_2_compare=Float.parseFloat(infoObj.getString("A11"));
                    profitCompareValues.add(item95_0_compare);
                    profitCompareValues.add(item95_1_compare);
                    profitCompareValues.add(item95_2_compare);

                    float item16_0=Float.parseFloat(infoObj.getString("C2"));
                    float item16_1=Float.parseFloat(infoObj.getString("B2"));
                    float item16_2=Float.parseFloat(infoObj.getString("A2"));

                    rateValues.add(item16_0);
                    rateValues.add(item16_1);
                    rateValues.add(item16_2);

                    float item16_0_compare=Float.parseFloat(infoObj.getString("C21"));
                    float item16_1_compare=Float.parseFloat(infoObj.getString("B21"));
                    float item16_2_compare=Float.parseFloat(infoObj.getString("A21"));

                    rateCompareValues.add(item16_0_compare);
                    rateCompareValues.add(item16_1_compare);
                    rateCompareValues.add(item16_2_compare);

                    // Labels are added oldest first to match the C, B, A order, so every series
                    // index lines up with its label.
                    periodLabels.add(periodBeforeLast);
                    periodLabels.add(lastPeriod);
                    periodLabels.add(currentPeriod);

                    // A new BarChartUtils is built per chart on each accepted reply. Only sales
                    // and profit show the "单位/元" unit.
                    new BarChartUtils(barChartSales,getContext(),0,true).showBarChart(periodLabels,
                            salesValues,salesCompareValues,"单位/元");
                    new BarChartUtils(barChartProfit,getContext(),1,true).showBarChart(periodLabels,
                            profitValues,profitCompareValues,"单位/元");
                    new BarChartUtils(barChartRate,getContext(),2,true).showBarChart(periodLabels,
                            rateValues,rateCompareValues,"");

                } catch (JSONException | NumberFormatException e) {
                    // The error is only printed, and the charts are not redrawn for this reply.
                    e.printStackTrace();
                }

            }
        });


    }

    private void initTime() {
        // State and EndState both get the offset 0 value. The earlier two periods come back as B
        // and C keys of the same reply.
        periodStart= getYearTime(0);
        periodEnd= getYearTime(0);

        currentPeriod = getYearTime(0);
        lastPeriod = getYearTime(-1);
        periodBeforeLast = getYearTime(-2);
    }


    /**
     * No arguments are attached here. loadData needs a Bundle with "id", or getArguments() returns
     * null.
     */
    public static YearFragment instance() {
        YearFragment contentFragment = new YearFragment();
        return contentFragment;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_bj_timereport;
    }

    @Override
    protected void loadData() {
        SHOP_ID = getArguments().getString("id");
        barChartProfit = ((BarChart) findView(R.id.barchartFragmentML));
        // When PowerUtils denies it, the profit chart is set to GONE, but the callback still fills
        // and draws it.
        showProfitChart= PowerUtils.isShow_ML(getActivity());
        if (!showProfitChart) {
            barChartProfit.setVisibility(View.GONE);
        }
        barChartSales = ((BarChart) findView(R.id.barchartFragmentXSE));
        barChartRate = ((BarChart) findView(R.id.barchartFragmentKLL));
        refreshLayout = (SwipeRefreshLayout) findView(R.id.swipeFreshTimeReport);

        // The period fields must be set first, because the request and the labels read them.
        initTime();
        initBarChart();

        refreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                initBarChart();
                // The spinner stops right after the request is issued, not when the reply is
                // handled.
                refreshLayout.setRefreshing(false);
            }
        });
    }


}
