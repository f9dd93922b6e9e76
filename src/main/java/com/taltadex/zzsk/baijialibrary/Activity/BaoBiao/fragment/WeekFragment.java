/*
 * Shows a store's weekly summary as three bar charts: sales, profit and rate, each comparing three
 * periods with a second comparison series. When the fragment loads, loadData reads the store code
 * and finds the charts, initTime fills the period fields, and initBarChart posts one request. Its
 * loadJson callback parses the first Msg_info record into six series lists and one label list,
 * then redraws every chart. A swipe to refresh calls initBarChart again, which reuses the same
 * field lists.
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
import com.taltadex.zzsk.baijialibrary.MyUtils.utils.ShowUtils;
import com.taltadex.zzsk.baijialibrary.R;
import com.taltadex.zzsk.baijialibrary.interfaces.LoadJson;

import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 门店周汇总
 * 时间计算：按照当前日期往前推导查看最近三周的数据
 */
public class WeekFragment extends LazyLoadFragment {


    /**
     * initTime sets these. The three label fields come from offsets 0, -1 and -2, while
     * periodStart and periodEnd are sent as the request's State and EndState.
     */
    String currentPeriod, lastPeriod, periodBeforeLast,periodStart,periodEnd;

    /**
     * loadData finds these charts. barChartProfit can be hidden, but it still gets new data on
     * every reply.
     */
    BarChart barChartSales, barChartProfit, barChartRate;

    SwipeRefreshLayout refreshLayout;
    //是否显示利润
    boolean showProfitChart=false;


    /**
     * The store code, sent as Qycode. It stays empty until loadData reads the "id" argument.
     */
    private String SHOP_ID = "";
    /**
     * After each full reply this holds exactly three labels, matched by index to every series list
     * below.
     */
    List<String> periodLabels = new ArrayList<>();

    //本期数据
    List<Float> salesValues = new ArrayList<>();
    List<Float> profitValues = new ArrayList<>();
    List<Float> rateValues = new ArrayList<>();

    //对比数据
    List<Float> salesCompareValues = new ArrayList<>();
    List<Float> profitCompareValues = new ArrayList<>();
    List<Float> rateCompareValues = new ArrayList<>();

    /**
     * Clears every series and label list when each reply arrives, because refresh reuses the same
     * lists. Without this, a second load would append six values per series instead of three.
     */
    private void initBarChart() {
        // The body is one JSON string built by concatenation and then URL-encoded as a whole. The
        // single-argument URLEncoder.encode uses the platform default charset.
        new GetUrlValue(getActivity()).DoPost("/baobiao/GetZonHandlermendian.ashx", URLEncoder.encode("{\"Entid\":\"" + getMyInfo("entid") + "\",\"State\":\"" + periodStart + "\",\"EndState\":\""
                + periodEnd
                + "\",\"staffid\":\"" + MyUserManager.myuserId() + "\",\"orgid\":\"" + MyUserManager.myshopId()
                + "\",\"Qycode\":\"" +SHOP_ID + "\"}"), new LoadJson() {
            @Override
            public void loadJson(JSONObject jsonObject) {
                myLog(""+jsonObject);
                // 键前缀：C 为最早的一期，B 为上一期，A 为当前期
                try {

                    // Only the first element of Msg_info is read. A missing array or index throws
                    // JSONException before the lists are cleared, so the charts keep their last
                    // data.
                    JSONObject infoObj=jsonObject.getJSONArray("Msg_info").getJSONObject(0);
                    salesValues.clear();
                    profitValues.clear();
                    rateValues.clear();
                    salesCompareValues.clear();
                    profitCompareValues.clear();
                    rateCompareValues.clear();
                    periodLabels.clear();
                        // Key digits choose the series (0 sales, 1 profit, 2 rate), and a trailing
                        // 1 marks the comparison value, so "B01" is the comparison sales for the
                        // previous period. A non-numeric string throws NumberFormatException after
                        // the clears above, leaving the lists short until the next good reply.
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

                    // Labels are added oldest first to match the C, B, A order of every series, so
                    // index 0 of each list belongs to periodBeforeLast.
                    periodLabels.add(periodBeforeLast);
                    periodLabels.add(lastPeriod);
                    periodLabels.add(currentPeriod);

                    // Each chart gets a fresh BarChartUtils on every reply. Sales and profit carry
                    // the "单位/元" unit text; the rate chart has none.
                    new BarChartUtils(barChartSales,getContext(),0,true).showBarChart(periodLabels,
                            salesValues,salesCompareValues,"单位/元");
                    new BarChartUtils(barChartProfit,getContext(),1,true).showBarChart(periodLabels,
                            profitValues,profitCompareValues,"单位/元");
                    new BarChartUtils(barChartRate,getContext(),2,true).showBarChart(periodLabels,
                            rateValues,rateCompareValues,"");

                } catch (JSONException | NumberFormatException e) {
                    // The failure is only printed. The user sees no message and the charts are not
                    // redrawn.
                    e.printStackTrace();
                }

            }
        });


    }


    private void initTime() {

        // The request sends only offset 0 as its bounds. The three periods come from the reply's
        // A, B and C keys, not from three separate requests.
        periodStart= getWeekStartTime(0);
        periodEnd= getWeekEndTime(0);

        //周统计只显示当前日期往前三周
        currentPeriod = getWeekTime(0);
        lastPeriod = getWeekTime(-1);
        periodBeforeLast = getWeekTime(-2);

        // This is log output only. The offset -3 value is printed but stored in no field.
        ShowUtils.showLog(currentPeriod+"\n"+lastPeriod+"\n"+periodBeforeLast+"\n"+getWeekTime(-3));

    }


    /**
     * No arguments Bundle is set here. The caller must attach one with "id" before loadData runs,
     * because getArguments() returns null when none was set.
     */
    public static WeekFragment instance() {
        WeekFragment contentFragment = new WeekFragment();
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
        // PowerUtils decides whether profit is visible. GONE only hides the chart; its data is
        // still loaded.
        showProfitChart= PowerUtils.isShow_ML(getActivity());
        if (!showProfitChart) {
            barChartProfit.setVisibility(View.GONE);
        }
        barChartSales = ((BarChart) findView(R.id.barchartFragmentXSE));
        barChartRate = ((BarChart) findView(R.id.barchartFragmentKLL));
        refreshLayout = (SwipeRefreshLayout) findView(R.id.swipeFreshTimeReport);

        // initTime must run before initBarChart. The request body and labels read the period
        // fields, which would otherwise concatenate as "null".
        initTime();
        initBarChart();

        refreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                initBarChart();
                // The spinner is cleared as soon as initBarChart returns, without waiting for the
                // loadJson callback.
                refreshLayout.setRefreshing(false);
            }
        });
    }


}
