/*
 * Fetches one shop's summary figures for month ranges and draws sales amount, profit and traffic
 * as three bar charts, each with two series over three month labels. loadData binds the charts,
 * hides the profit chart when PowerUtils.isShow_ML returns false, reads the shop id, fixes the
 * month strings and posts the first request; pull-to-refresh posts it again. initBarChart clears
 * the seven shared lists before posting, and requestSeq makes only the most recent request's reply
 * fill them and redraw. Both the request body and the axis labels come from the fields initTime
 * sets, so it has to run first.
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

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class MonthFragment extends LazyLoadFragment {
    BarChart barChartSalesAmount, barChartProfit, barChartTraffic;
    boolean isProfitShown = false;

    private String SHOP_ID;
    SwipeRefreshLayout swipeRefreshLayout;
    /**
     * Increases with each request; a reply whose captured number differs from it is ignored.
     */
    int requestSeq;

    String startDate;
    String endDate;
    String currentDate;
    String previousDate;
    String twoMonthsAgoDate;
    List<String> dateLabels = new ArrayList<>();
    List<Float> salesAmountCurrent = new ArrayList<>();
    List<Float> profitCurrent = new ArrayList<>();
    List<Float> trafficCurrent = new ArrayList<>();
    List<Float> salesAmountPrevious = new ArrayList<>();
    List<Float> profitPrevious = new ArrayList<>();
    List<Float> trafficPrevious = new ArrayList<>();

    /**
     * The request range comes from getMainMonthTime and the axis labels come from getMonthTime, so
     * the two may be formatted differently. All of them are computed once per loadData.
     */
    private void initTime() {
        startDate = getMainMonthTime(0);
        endDate = getMainMonthTime(0);
        currentDate = getMonthTime(0);//当月
        previousDate = getMonthTime(-1);//上个月
        twoMonthsAgoDate = getMonthTime(-2);//上上个月
    }

    private void initBarChart() {
        // The lists are cleared here rather than in the callback, so they stay empty from the
        // moment a request goes out until its reply is accepted.
        dateLabels.clear();
        salesAmountCurrent.clear();
        profitCurrent.clear();
        trafficCurrent.clear();
        salesAmountPrevious.clear();
        profitPrevious.clear();
        trafficPrevious.clear();
        final String dateUrl = "/baobiao/GetZonHandlermendian.ashx";
        // Example: two quick pulls make seq 1 and 2, and requestSeq becomes 2. The reply to
        // request 1 fails the check and is dropped, and only the reply to request 2 fills the
        // lists, so each series ends up with exactly three points.
        final int seq = ++requestSeq;
        final String jsonData = "{\"State\":\"" + startDate + "\"," +
                "\"EndState\":\"" + endDate + "\",\"Qycode\":\"" + SHOP_ID + "\"}";
        GetUrlValue.DoPost(dateUrl, URLEncoder.encode(jsonData), new BaseActivity.LoadJson() {
            @Override
            public void loadJson(JSONObject jsonObject) {
                myLog(jsonObject + "");
                // The reply is logged before the check, so dropped replies still show up in the
                // log.
                if (seq != requestSeq) return;
                try {
                    JSONArray jsonArray = jsonObject.getJSONArray("Msg_info");
                    JSONObject json = jsonArray.getJSONObject(0);
                    // The keys are read in the order C, B, A so that index 0 to 2 match dateLabels
                    // [twoMonthsAgoDate, previousDate, currentDate]. The digit selects the metric,
                    // and a trailing 1 selects the second series.
                    salesAmountCurrent.add(Float.parseFloat(json.getString("C0")));
                    salesAmountCurrent.add(Float.parseFloat(json.getString("B0")));
                    salesAmountCurrent.add(Float.parseFloat(json.getString("A0")));
                    salesAmountPrevious.add(Float.parseFloat(json.getString("C01")));
                    salesAmountPrevious.add(Float.parseFloat(json.getString("B01")));
                    salesAmountPrevious.add(Float.parseFloat(json.getString("A01")));
                    profitCurrent.add(Float.parseFloat(json.getString("C1")));
                    profitCurrent.add(Float.parseFloat(json.getString("B1")));
                    profitCurrent.add(Float.parseFloat(json.getString("A1")));
                    profitPrevious.add(Float.parseFloat(json.getString("C11")));
                    profitPrevious.add(Float.parseFloat(json.getString("B11")));
                    profitPrevious.add(Float.parseFloat(json.getString("A11")));
                    trafficCurrent.add(Float.parseFloat(json.getString("C2")));
                    trafficCurrent.add(Float.parseFloat(json.getString("B2")));
                    trafficCurrent.add(Float.parseFloat(json.getString("A2")));
                    trafficPrevious.add(Float.parseFloat(json.getString("C21")));
                    trafficPrevious.add(Float.parseFloat(json.getString("B21")));
                    trafficPrevious.add(Float.parseFloat(json.getString("A21")));
                    dateLabels.add(twoMonthsAgoDate);
                    dateLabels.add(previousDate);
                    dateLabels.add(currentDate);
                    BarChartUtils barChartUtils = new BarChartUtils(barChartSalesAmount, getContext(), 0, true);
                    barChartUtils.showBarChart(dateLabels, salesAmountCurrent, salesAmountPrevious, "单位/元");
                    // The profit chart is filled even when loadData has set it to GONE.
                    BarChartUtils barChartUtils1 = new BarChartUtils(barChartProfit, getContext(), 1, true);
                    barChartUtils1.showBarChart(dateLabels, profitCurrent, profitPrevious, "单位/元");
                    BarChartUtils barChartUtils2 = new BarChartUtils(barChartTraffic, getContext(), 2, true);
                    barChartUtils2.showBarChart(dateLabels, trafficCurrent, trafficPrevious, "");
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        });
    }

    /**
     * 判断是否显示毛利
     */
    @Override
    protected void loadData() {
        barChartProfit = (BarChart) findView(R.id.barchartFragmentML);
        isProfitShown = PowerUtils.isShow_ML(getActivity());

        if (!isProfitShown) {
            barChartProfit.setVisibility(View.GONE);
        }
        barChartSalesAmount = (BarChart) findView(R.id.barchartFragmentXSE);
        barChartTraffic = (BarChart) findView(R.id.barchartFragmentKLL);
        swipeRefreshLayout = (SwipeRefreshLayout) findView(R.id.swipeFreshTimeReport);
        // Read from the arguments because a fragment the system recreates keeps its Bundle but not
        // the field set by instance().
        if (getArguments() != null) {
            SHOP_ID = getArguments().getString("shop_id");
        }
        initTime();
        initBarChart();
        swipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                initBarChart();
                // This runs as soon as DoPost returns, without waiting for the reply.
                swipeRefreshLayout.setRefreshing(false);
            }
        });

    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_timereport;
    }

    /**
     * The id is stored both in the field and in the arguments Bundle, which is the copy loadData
     * reads.
     */
    public static MonthFragment instance(String shopId) {
        MonthFragment fragment = new MonthFragment();
        fragment.SHOP_ID = shopId;
        Bundle args = new Bundle();
        args.putString("shop_id", shopId);
        fragment.setArguments(args);
        return fragment;
    }
}
