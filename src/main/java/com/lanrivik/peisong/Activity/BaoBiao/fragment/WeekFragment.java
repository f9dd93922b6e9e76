/*
 * Fetches a weekly report for one shop and draws it as three bar charts (sales, profit, traffic),
 * each pairing a current and a previous series over three period labels. The loadData override
 * reads the shop id, binds the views, fixes the period strings with initTime, then calls
 * initBarChart. The reply callback of initBarChart refills the shared label and value lists and
 * redraws every chart. Pull-to-refresh repeats only initBarChart, so the period strings computed
 * on first load are reused.
 */
package com.lanrivik.peisong.Activity.BaoBiao.fragment;

import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.View;

import com.github.mikephil.charting.charts.BarChart;
import com.lanrivik.peisong.Activity.BaoBiao.utils.BarChartUtils;
import com.lanrivik.peisong.Activity.BaoBiao.utils.PowerUtils;
import com.lanrivik.peisong.Activity.Feature.HuiYuan.HYUtils.GetUrlValue;
import com.lanrivik.peisong.Base.BaseActivity;
import com.taltadex.zzsk.baijialibrary.MyUtils.utils.LazyLoadFragment;
import com.lanrivik.peisong.R;

import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class WeekFragment extends LazyLoadFragment {

    /**
     * Sent as Qycode. If neither instance() nor the arguments supply it, string concatenation puts
     * the text null into the request.
     */
    private String SHOP_ID;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_timereport;
    }

    BarChart barChartSales, barChartProfit, barChartTraffic;
    boolean showProfit = false;
    /**
     * The three time* strings become the x-axis labels, timeBeforePrevious first and timeCurrent
     * last; startTime and endTime bound the request.
     */
    String timeCurrent, timePrevious, timeBeforePrevious, startTime, endTime;
    List<String> labels = new ArrayList<>();
    SwipeRefreshLayout refreshLayout;
    /**
     * Each list holds one value per label: index 0 pairs with timeBeforePrevious, index 2 with
     * timeCurrent.
     */
    List<Float> salesValuesCurrent = new ArrayList<>(), profitValuesCurrent = new ArrayList<>(), trafficValuesCurrent = new ArrayList<>();
    List<Float> salesValuesPrevious = new ArrayList<>(), profitValuesPrevious = new ArrayList<>(), trafficValuesPrevious = new ArrayList<>();

    @Override
    protected void loadData() {
        // The key must match the one written in instance().
        if (getArguments() != null) {
            SHOP_ID = getArguments().getString("shop_id");
        }
        barChartProfit = (BarChart) findView(R.id.barchartFragmentML);
        showProfit = PowerUtils.isShow_ML(getActivity());
        // Hiding only affects display: the profit series is still requested and drawn into the
        // hidden chart on every reply.
        if (!showProfit) {
            barChartProfit.setVisibility(View.GONE);
        }
        barChartSales = (BarChart) findView(R.id.barchartFragmentXSE);
        barChartTraffic = (BarChart) findView(R.id.barchartFragmentKLL);

        refreshLayout = (SwipeRefreshLayout) findView(R.id.swipeFreshTimeReport);

        // initTime must run first, because the request body and labels are built from its strings,
        // which would otherwise still be null.
        initTime();
        initBarChart();

        refreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                initBarChart();
                // The spinner stops as soon as initBarChart returns, without waiting for the
                // reply.
                refreshLayout.setRefreshing(false);
            }
        });
    }

    /**
     * Clearing when each reply arrives keeps each series at exactly three entries after every
     * fetch, so a refresh replaces the old values rather than adding to them.
     */
    private void initBarChart() {
        // The body is a hand-built JSON object with State, EndState and Qycode, encoded by
        // URLEncoder with the platform default charset.
        GetUrlValue.DoPost("/baobiao/GetZonHandlermendian.ashx", URLEncoder.encode("{\"State\":\"" + startTime + "\",\"EndState\":\"" + endTime + "\",\"Qycode\":\"" + SHOP_ID + "\"}"), new BaseActivity.LoadJson() {
            @Override
            public void loadJson(JSONObject jsonObject) {
                myLog("" + jsonObject);
                try {
                    // Only the first element of Msg_info is used. A missing array, element or key
                    // throws JSONException, so the redraw below is skipped.
                    jsonObject = jsonObject.getJSONArray("Msg_info").getJSONObject(0);
                    labels.clear();
                    salesValuesCurrent.clear();
                    profitValuesCurrent.clear();
                    trafficValuesCurrent.clear();
                    salesValuesPrevious.clear();
                    profitValuesPrevious.clear();
                    trafficValuesPrevious.clear();
                    // Key digits pick the chart (0 sales, 1 profit, 2 traffic), and an extra
                    // trailing 1 picks the previous series. Letters C, B, A fill indices 0, 1, 2,
                    // so C0 sits beside timeBeforePrevious and A0 beside timeCurrent.
                    salesValuesCurrent.add(Float.parseFloat(jsonObject.getString("C0")));
                    salesValuesCurrent.add(Float.parseFloat(jsonObject.getString("B0")));
                    salesValuesCurrent.add(Float.parseFloat(jsonObject.getString("A0")));

                    salesValuesPrevious.add(Float.parseFloat(jsonObject.getString("C01")));
                    salesValuesPrevious.add(Float.parseFloat(jsonObject.getString("B01")));
                    salesValuesPrevious.add(Float.parseFloat(jsonObject.getString("A01")));

                    profitValuesCurrent.add(Float.parseFloat(jsonObject.getString("C1")));
                    profitValuesCurrent.add(Float.parseFloat(jsonObject.getString("B1")));
                    profitValuesCurrent.add(Float.parseFloat(jsonObject.getString("A1")));

                    profitValuesPrevious.add(Float.parseFloat(jsonObject.getString("C11")));
                    profitValuesPrevious.add(Float.parseFloat(jsonObject.getString("B11")));
                    profitValuesPrevious.add(Float.parseFloat(jsonObject.getString("A11")));

                    trafficValuesCurrent.add(Float.parseFloat(jsonObject.getString("C2")));
                    trafficValuesCurrent.add(Float.parseFloat(jsonObject.getString("B2")));
                    trafficValuesCurrent.add(Float.parseFloat(jsonObject.getString("A2")));

                    trafficValuesPrevious.add(Float.parseFloat(jsonObject.getString("C21")));
                    trafficValuesPrevious.add(Float.parseFloat(jsonObject.getString("B21")));
                    trafficValuesPrevious.add(Float.parseFloat(jsonObject.getString("A21")));

                    labels.add(timeBeforePrevious);
                    labels.add(timePrevious);
                    labels.add(timeCurrent);

                    // Sales and profit carry a unit label, traffic an empty one.
                    new BarChartUtils(barChartSales, getContext(), 0, true).showBarChart(labels, salesValuesCurrent, salesValuesPrevious, "单位/元");
                    new BarChartUtils(barChartProfit, getContext(), 1, true).showBarChart(labels, profitValuesCurrent, profitValuesPrevious, "单位/元");
                    new BarChartUtils(barChartTraffic, getContext(), 2, true).showBarChart(labels, trafficValuesCurrent, trafficValuesPrevious, "");
                } catch (JSONException e) {
                    e.printStackTrace();
                }

            }
        });
    }

    private void initTime() {
        // Offset 0 gives the request bounds and the current label; offsets -1 and -2 give the
        // other two labels.
        startTime = getWeekStartTime(0);
        endTime = getWeekEndTime(0);
        timeCurrent = getWeekTime(0);
        timePrevious = getWeekTime(-1);
        timeBeforePrevious = getWeekTime(-2);
    }

    /**
     * Sets SHOP_ID directly and also stores it under "shop_id", so loadData can restore it from
     * the arguments.
     */
    public static WeekFragment instance(String id) {
        WeekFragment fragment = new WeekFragment();
        fragment.SHOP_ID = id;
        Bundle args = new Bundle();
        args.putString("shop_id", id);
        fragment.setArguments(args);
        return fragment;
    }
}
