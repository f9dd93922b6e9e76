/*
 * Shows three bar charts, for sales, profit and a rate, over the current month and the two months
 * before it, each with a second series of comparison values. loadData binds the charts, sets the
 * date strings in initTime, and only then sends the request, since initBarChart reads those dates.
 * A swipe refresh sends the same request again. Each reply clears and refills seven shared lists
 * and redraws all three charts. The profit chart is hidden when PowerUtils.isShow_ML returns
 * false, but it is still filled.
 */
package com.taltadex.zzsk.baijialibrary.Activity.BaoBiao.fragment;

import android.support.v4.widget.SwipeRefreshLayout;
import android.view.View;
import android.widget.Toast;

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

public class MonthFragment extends LazyLoadFragment {
    boolean showProfit = false;
    /**
     * beginDate and endDate are both set from getMainMonthTime(0). The other three strings are the
     * axis labels, oldest first.
     */
    String beginDate, endDate, currentMonth, lastMonth, twoMonthsAgo;

    SwipeRefreshLayout refreshLayout;

    BarChart salesChart;
    BarChart profitChart;
    BarChart grossRateChart;

    private String SHOP_ID = "";

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_bj_timereport;
    }

    @Override
    protected void loadData() {
        SHOP_ID = getArguments().getString("id");
        profitChart = (BarChart) findView(R.id.barchartFragmentML);
        showProfit = PowerUtils.isShow_ML(getActivity());
        // Hiding the chart does not stop initBarChart from filling it.
        if (!showProfit) {
            profitChart.setVisibility(View.GONE);
        }
        salesChart = (BarChart) findView(R.id.barchartFragmentXSE);
        grossRateChart = (BarChart) findView(R.id.barchartFragmentKLL);
        refreshLayout = (SwipeRefreshLayout) findView(R.id.swipeFreshTimeReport);

        // initTime must run first, or the request would send null dates.
        initTime();
        initBarChart();

        refreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                initBarChart();
                // The spinner is stopped as soon as the request is sent, not when the reply
                // arrives.
                refreshLayout.setRefreshing(false);

            }
        });
    }

    /**
     * Filled only by the reply callback. Index i in every list refers to the same month as
     * monthLabels at index i.
     */
    List<String> monthLabels = new ArrayList<>();
    List<Float> salesSeries = new ArrayList<>();
    List<Float> profitSeries = new ArrayList<>();
    List<Float> grossRateSeries = new ArrayList<>();
    List<Float> salesPrevSeries = new ArrayList<>();
    List<Float> profitPrevSeries = new ArrayList<>();
    List<Float> grossRatePrevSeries = new ArrayList<>();

    /**
     * Every series is cleared when each reply arrives, so a swipe refresh replaces the data instead
     * of appending to it, even while an earlier reply is pending.
     */
    private void initBarChart() {
        // orgid is the logged-in user's shop and Qycode is the id from the fragment arguments.
        new GetUrlValue(getActivity()).DoPost("/baobiao/GetZonHandlermendian.ashx"
                , URLEncoder.encode("{\"Entid\":\"" + getMyInfo("entid") + "\",\"State\":\"" + beginDate + "\",\"EndState\":\"" + endDate +
                        "\",\"staffid\":\"" + MyUserManager.myuserId() + "\",\"orgid\":\"" + MyUserManager.myshopId() + "\",\"Qycode\":\"" + SHOP_ID + "\"}"), new LoadJson() {
                    @Override
                    public void loadJson(JSONObject jsonObject) {
                        myLog(jsonObject + "");
                        try {
                            // The first object in "Msg_info" holds all eighteen values used below.
                            JSONObject chartData = jsonObject.getJSONArray("Msg_info").getJSONObject(0);
                            monthLabels.clear();
                            salesSeries.clear();
                            profitSeries.clear();
                            grossRateSeries.clear();
                            salesPrevSeries.clear();
                            profitPrevSeries.clear();
                            grossRatePrevSeries.clear();
                            // The letters C, B and A fill positions 0, 1 and 2. The digit 0, 1 or
                            // 2 picks the sales, profit or rate chart, and a trailing extra 1 puts
                            // the value in the comparison series.
                            salesSeries.add(Float.parseFloat(chartData.getString("C0")));
                            salesSeries.add(Float.parseFloat(chartData.getString("B0")));
                            salesSeries.add(Float.parseFloat(chartData.getString("A0")));

                            salesPrevSeries.add(Float.parseFloat(chartData.getString("C01")));
                            salesPrevSeries.add(Float.parseFloat(chartData.getString("B01")));
                            salesPrevSeries.add(Float.parseFloat(chartData.getString("A01")));

                            profitSeries.add(Float.parseFloat(chartData.getString("C1")));
                            profitSeries.add(Float.parseFloat(chartData.getString("B1")));
                            profitSeries.add(Float.parseFloat(chartData.getString("A1")));

                            profitPrevSeries.add(Float.parseFloat(chartData.getString("C11")));
                            profitPrevSeries.add(Float.parseFloat(chartData.getString("B11")));
                            profitPrevSeries.add(Float.parseFloat(chartData.getString("A11")));

                            grossRateSeries.add(Float.parseFloat(chartData.getString("C2")));
                            grossRateSeries.add(Float.parseFloat(chartData.getString("B2")));
                            grossRateSeries.add(Float.parseFloat(chartData.getString("A2")));

                            grossRatePrevSeries.add(Float.parseFloat(chartData.getString("C21")));
                            grossRatePrevSeries.add(Float.parseFloat(chartData.getString("B21")));
                            grossRatePrevSeries.add(Float.parseFloat(chartData.getString("A21")));

                            // The labels are added oldest first, so they pair positionally with
                            // the C, B and A values.
                            monthLabels.add(twoMonthsAgo);
                            monthLabels.add(lastMonth);
                            monthLabels.add(currentMonth);

                            // Each chart gets a different third argument. Only the two money
                            // charts get a unit label; the rate chart gets an empty one.
                            BarChartUtils salesChartUtils = new BarChartUtils(salesChart, getContext(), 0, true);
                            salesChartUtils.showBarChart(monthLabels, salesSeries, salesPrevSeries, "单位/元");

                            BarChartUtils profitChartUtils = new BarChartUtils(profitChart, getContext(), 1, true);
                            profitChartUtils.showBarChart(monthLabels, profitSeries, profitPrevSeries, "单位/元");

                            BarChartUtils rateChartUtils = new BarChartUtils(grossRateChart, getContext(), 2, true);
                            rateChartUtils.showBarChart(monthLabels, grossRateSeries, grossRatePrevSeries, "");
                        } catch (JSONException e) {
                            // A missing key leaves the lists partly refilled and the charts not
                            // redrawn. A non-numeric value throws NumberFormatException, which
                            // this catch does not handle.
                            e.printStackTrace();
                            Toast.makeText(getContext(), "数据加载失败", Toast.LENGTH_SHORT).show();
                        }
                    }
                });
    }

    private void initTime() {
        // Start and end use the same month value.
        beginDate = getMainMonthTime(0);
        endDate = getMainMonthTime(0);
        currentMonth = getMonthTime(0);
        lastMonth = getMonthTime(-1);
        twoMonthsAgo = getMonthTime(-2);
    }

    /**
     * Returns a fragment without arguments; the caller must add an "id" entry before loadData
     * runs.
     */
    public static MonthFragment instance() {
        return new MonthFragment();
    }
}
