/*
 * Shows three bar charts of figures for the last three days, each day paired with a comparison
 * series, for one shop id passed in the fragment arguments. loadData looks up the views, fixes the
 * date strings once and issues the report request, and the swipe-to-refresh handler issues it
 * again. The reply callback clears the shared series lists, refills them from the first Msg_info
 * object and hands each chart to BarChartUtils. The Ml chart view is hidden when
 * PowerUtils.isShow_ML returns false.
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

public class DateFragment extends LazyLoadFragment {
    BarChart barChartXse, barChartMl, barChartKll;
    String today, yesterday, dayBeforeYesterday, startDate, endDate;
    SwipeRefreshLayout refreshLayout;
    boolean mlVisible = false;
    private String SHOP_ID ="";


    /**
     * This factory sets no arguments. A bundle with an "id" string must be attached before
     * loadData runs, because loadData calls getArguments().getString directly.
     */
    public static DateFragment instance() {
        DateFragment view = new DateFragment();
        return view;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_bj_timereport;
    }

    @Override
    protected void loadData() {
        SHOP_ID = getArguments().getString("id");
        barChartMl = (BarChart) findView(R.id.barchartFragmentML);
        // When the chart is hidden, initBarChart still draws barChartMl, so this view lookup must
        // stay even when the chart is not shown.
        mlVisible = PowerUtils.isShow_ML(getActivity());
        if (!mlVisible) {
            barChartMl.setVisibility(View.GONE);
        }
        barChartXse = (BarChart) findView(R.id.barchartFragmentXSE);
        barChartKll = (BarChart) findView(R.id.barchartFragmentKLL);
        refreshLayout = (SwipeRefreshLayout) findView(R.id.swipeFreshTimeReport);
        initTime();
        initBarChart();

        // The spinner is switched off right after the request is issued, without waiting for
        // loadJson. The date strings are not recomputed here.
        refreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                initBarChart();
                refreshLayout.setRefreshing(false);
            }
        });
    }

    /**
     * Runs once per loadData. startDate and endDate both take the offset-0 value, so the request
     * spans a single day, and the labels are that day and the two days before it.
     */
    private void initTime() {
        startDate = getDayTime(0);
        endDate = getDayTime(0);
        today = getDayTime(0);
        yesterday = getDayTime(-1);
        dayBeforeYesterday = getDayTime(-2);
    }

    /**
     * The series lists are fields shared across refreshes. Each list receives three values per
     * reply.
     */
    List<String> dateLabels = new ArrayList<>();
    List<Float> salesValues = new ArrayList<>();
    List<Float> profitValues = new ArrayList<>();
    List<Float> rateValues = new ArrayList<>();

    List<Float> salesCompareValues = new ArrayList<>();
    List<Float> profitCompareValues = new ArrayList<>();
    ArrayList<Float> rateCompareValues = new ArrayList<>();

    private void initBarChart() {
        // The body is JSON built by string concatenation and then URL-encoded. The State and
        // EndState keys carry startDate and endDate, and Qycode carries the shop id from the
        // arguments.
        new GetUrlValue(getActivity()).DoPost("/baobiao/GetZonHandlermendian.ashx", URLEncoder.encode("{\"Entid\":\"" + getMyInfo("entid") + "\",\"State\":\"" + startDate + "\",\"EndState\":\"" + endDate +
                "\",\"staffid\":\"" + MyUserManager.myuserId() + "\",\"orgid\":\"" + MyUserManager.myshopId() + "\",\"Qycode\":\"" + SHOP_ID + "\"}"), new LoadJson() {
            @Override
            public void loadJson(JSONObject result) {
                myLog(result + "");
                try {
                    // Only the first object of Msg_info is read. A missing array, an empty array
                    // or a missing key throws JSONException, which is caught below. By then the
                    // lists may be cleared or part-filled, and the charts stay unchanged.
                    JSONObject info = result.getJSONArray("Msg_info").getJSONObject(0);
                    // The lists are fields reused on every refresh. Cleared as each reply arrives,
                    // a refresh never appends three more values per series.
                    dateLabels.clear();
                    salesValues.clear();
                    profitValues.clear();
                    rateValues.clear();
                    salesCompareValues.clear();
                    profitCompareValues.clear();
                    rateCompareValues.clear();
                    // The C, B, A order pairs by position with the labels added below, so each C
                    // value sits under dayBeforeYesterday and each A value under today. Keys with
                    // a trailing 1 feed the comparison series. A non-numeric string makes
                    // Float.parseFloat throw NumberFormatException, which the JSONException
                    // handler does not catch.
                    salesValues.add(Float.parseFloat(info.getString("C0")));
                    salesValues.add(Float.parseFloat(info.getString("B0")));
                    salesValues.add(Float.parseFloat(info.getString("A0")));

                    salesCompareValues.add(Float.parseFloat(info.getString("C01")));
                    salesCompareValues.add(Float.parseFloat(info.getString("B01")));
                    salesCompareValues.add(Float.parseFloat(info.getString("A01")));

                    profitValues.add(Float.parseFloat(info.getString("C1")));
                    profitValues.add(Float.parseFloat(info.getString("B1")));
                    profitValues.add(Float.parseFloat(info.getString("A1")));

                    profitCompareValues.add(Float.parseFloat(info.getString("C11")));
                    profitCompareValues.add(Float.parseFloat(info.getString("B11")));
                    profitCompareValues.add(Float.parseFloat(info.getString("A11")));

                    rateValues.add(Float.parseFloat(info.getString("C2")));
                    rateValues.add(Float.parseFloat(info.getString("B2")));
                    rateValues.add(Float.parseFloat(info.getString("A2")));

                    rateCompareValues.add(Float.parseFloat(info.getString("C21")));
                    rateCompareValues.add(Float.parseFloat(info.getString("B21")));
                    rateCompareValues.add(Float.parseFloat(info.getString("A21")));


                    // The labels are added oldest first to match the C, B, A value order above.
                    dateLabels.add(dayBeforeYesterday);
                    dateLabels.add(yesterday);
                    dateLabels.add(today);
                    new BarChartUtils(barChartXse, getContext(), 0, true).showBarChart(dateLabels, salesValues, salesCompareValues, "单位/元");
                    new BarChartUtils(barChartMl, getContext(), 1, true).showBarChart(dateLabels, profitValues, profitCompareValues, "单位/元");
                    // The third chart gets an empty unit string, unlike the first two.
                    new BarChartUtils(barChartKll, getContext(), 2, true).showBarChart(dateLabels, rateValues, rateCompareValues, "");
                } catch (JSONException e) {
                    e.printStackTrace();
                }

            }
        });
    }
}
