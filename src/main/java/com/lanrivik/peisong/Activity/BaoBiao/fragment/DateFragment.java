/*
 * Fetches one shop's summary figures and draws them as three bar charts (sales amount, profit,
 * traffic), each with two series over three date labels. loadData reads the shop id, binds the
 * charts, hides the profit chart when PowerUtils.isShow_ML returns false, fixes the date strings
 * and posts the first request; pull-to-refresh posts the same request again. The reply callback
 * clears and refills the seven shared lists, then hands them to one BarChartUtils per chart.
 * initTime must run before initBarChart, because both the request body and the axis labels read
 * the date fields.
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

public class DateFragment extends LazyLoadFragment {

    BarChart barChartSalesAmount, barChartProfit, barChartTraffic;
    boolean isProfitShown = false;

    /**
     * Set by instance() and then overwritten from the arguments in loadData; it is sent to the
     * server as Qycode.
     */
    private String SHOP_ID;//id

    SwipeRefreshLayout swipeRefreshLayout;

    /**
     * startDate and endDate are both getDayTime(0), so each request asks for a single day; the
     * three points per series come from separate keys in the reply.
     */
    String startDate;
    String endDate;
    String currentDate;
    String previousDate;
    String twoDaysAgoDate;
    /**
     * The reply callback fills and reads these lists, so each one holds exactly three entries
     * after a successful reply.
     */
    List<String> dateLabels = new ArrayList<>();
    List<Float> salesAmountCurrent = new ArrayList<>();
    List<Float> profitCurrent = new ArrayList<>();
    List<Float> trafficCurrent = new ArrayList<>();
    List<Float> salesAmountPrevious = new ArrayList<>();
    List<Float> profitPrevious = new ArrayList<>();
    List<Float> trafficPrevious = new ArrayList<>();

    /**
     * The dates are computed once, in loadData, so a refresh reuses them rather than recomputing
     * the current day.
     */
    private void initTime() {
        startDate = getDayTime(0);
        endDate = getDayTime(0);
        currentDate = getDayTime(0);//今天
        previousDate = getDayTime(-1);//昨天
        twoDaysAgoDate = getDayTime(-2);//前天
    }

    /**
     * The lists are cleared when each reply arrives, because every refresh calls this method again
     * and a pull before the previous reply would otherwise leave six points in each series.
     */
    private void initBarChart() {
        final String dateUrl = "/baobiao/GetZonHandlermendian.ashx";
        // State and EndState carry the same day and Qycode carries the shop id; the whole JSON
        // string is URL-encoded before it is posted.
        final String jsonData = "{\"State\":\"" + startDate + "\",\"EndState\":\"" + endDate + "\",\"Qycode\":\"" + SHOP_ID + "\"}";
        GetUrlValue.DoPost(dateUrl, URLEncoder.encode(jsonData), new BaseActivity.LoadJson() {
            @Override
            public void loadJson(JSONObject jsonObject) {
                myLog(jsonObject + "");
                try {
                    // Only the first object in Msg_info is read. If Msg_info or that object is
                    // missing, the lists are left as they were; if a later key is missing, they
                    // stay partly filled.
                    JSONArray jsonArray = jsonObject.getJSONArray("Msg_info");
                    JSONObject json = jsonArray.getJSONObject(0);
                    dateLabels.clear();
                    salesAmountCurrent.clear();
                    profitCurrent.clear();
                    trafficCurrent.clear();
                    salesAmountPrevious.clear();
                    profitPrevious.clear();
                    trafficPrevious.clear();
                    // The keys are read in the order C, B, A so that index 0 to 2 of each series
                    // lines up with dateLabels [twoDaysAgoDate, previousDate, currentDate]. The
                    // digit after the letter selects the metric (0 sales, 1 profit, 2 traffic),
                    // and a trailing 1 selects the second series; for example, C01 feeds
                    // salesAmountPrevious at index 0.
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
                    // Only JSONException is caught here; a value that is not a number makes
                    // Float.parseFloat throw NumberFormatException out of this callback.
                    dateLabels.add(twoDaysAgoDate);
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


    @Override
    protected int getLayoutId() {
        return R.layout.fragment_timereport;
    }

    /**
     * 是否显示毛利
     */

    @Override
    protected void loadData() {
        // Arguments take precedence over the field, because a fragment the system recreates keeps
        // its Bundle but not fields set by instance().
        if (getArguments() != null) {
            SHOP_ID = getArguments().getString("shop_id");
        }
        barChartProfit = (BarChart) findView(R.id.barchartFragmentML);
        // The result is checked once per loadData; the profit chart is hidden but still receives
        // data.
        isProfitShown = PowerUtils.isShow_ML(getActivity());

        if (!isProfitShown) {
            barChartProfit.setVisibility(View.GONE);
        }
        barChartSalesAmount = (BarChart) findView(R.id.barchartFragmentXSE);
        barChartTraffic = (BarChart) findView(R.id.barchartFragmentKLL);
        swipeRefreshLayout = (SwipeRefreshLayout) findView(R.id.swipeFreshTimeReport);
        initTime();
        initBarChart();
        swipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                initBarChart();
                // This runs as soon as DoPost returns, without waiting for the loadJson callback.
                swipeRefreshLayout.setRefreshing(false);
            }
        });

    }

    /**
     * The id is stored both in the field and in the arguments Bundle, which is the copy loadData
     * reads.
     */
    public static DateFragment instance(String shopId) {
        DateFragment fragment = new DateFragment();
        fragment.SHOP_ID = shopId;
        Bundle args = new Bundle();
        args.putString("shop_id", shopId);
        fragment.setArguments(args);
        return fragment;
    }

}
