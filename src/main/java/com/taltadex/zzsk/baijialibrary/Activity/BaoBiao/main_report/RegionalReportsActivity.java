/*
 * Shows a regional sales report as three bar charts (sales, profit, traffic), each comparing three
 * consecutive periods against a second comparison series. initDates resolves the region from the
 * intent or the user profile, reads two permission flags, computes period dates with initTime and
 * then posts a request in setReport. rexArray parses the response into shared lists and redraws
 * the charts. The four period tabs change periodType, recompute the dates and repeat the request,
 * so initTime must run before setReport. getMsg closes this screen when it receives its own class
 * name.
 */
package com.taltadex.zzsk.baijialibrary.Activity.BaoBiao.main_report;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.BindViews;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.github.mikephil.charting.charts.BarChart;
import com.taltadex.zzsk.baijialibrary.Activity.BaoBiao.utils.BarChartUtils;
import com.taltadex.zzsk.baijialibrary.Activity.BaoBiao.utils.PowerUtils;
import com.taltadex.zzsk.baijialibrary.Activity.DaikeXiadan.Utils.GetUrlValue;
import com.taltadex.zzsk.baijialibrary.Base.BaseActivity;
import com.taltadex.zzsk.baijialibrary.Manager.AppManager;
import com.taltadex.zzsk.baijialibrary.Manager.MyUserManager;
import com.taltadex.zzsk.baijialibrary.MyFragment.TimeUtils;
import com.taltadex.zzsk.baijialibrary.MyUtils.dialogutils.Promptdialog;
import com.taltadex.zzsk.baijialibrary.R;
import com.taltadex.zzsk.baijialibrary.interfaces.LoadJson;
import com.zhy.autolayout.AutoLinearLayout;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 区域速报
 */
public class RegionalReportsActivity extends BaseActivity {


    /**
     * Sales chart. The profit chart below is hidden without the profit permission, and the traffic
     * chart gets no unit label.
     */
    @BindView(R.id.bachartRegionalsale)
    BarChart barchartsale;
    @BindView(R.id.bachartRegionalml)
    BarChart barchartml;
    @BindView(R.id.bachartRegionalkll)
    BarChart barchartkll;
    @BindView(R.id.linearMD)
    AutoLinearLayout linea;

    /**
     * startDate and endDate form the request range. The other three dates are only the charts'
     * x-axis labels.
     */
    String startDate;
    String endDate;
    String currentDate;
    String previousDate;
    /**
     * Selected period: 0 day, 1 week, 2 month, 4 year. initTime has no branch for any other value
     * and then leaves the dates unchanged.
     */
    int periodType = 0;
    /**
     * Order matters: indexes 0 to 3 are the day, week, month and year tabs used by
     * tabClickListener when styling.
     */
    @BindViews({R.id.teRegionalT, R.id.teRegionalZ, R.id.teRegionalY, R.id.teRegionalN})
    List<TextView> teList;
    @BindView(R.id.teGetStore)
    TextView textGetStore;

    /**
     * Shows a dialog explaining the three-day, three-week, three-month and three-year comparison.
     */
    @OnClick(R.id.teMainTitle)
    public void onViewClicked() {
        new Promptdialog(RegionalReportsActivity.this, "区域速报说明", "显示\"选定区域\"最近三日，最近三周，最近三月，以及最近三年的销售情况", "清楚了");
    }

    /**
     * Sent as Qycode in the request body. It is empty until setShopName fills it.
     */
    String regionCode = "";// 区域代号
    String regionName = "";// 区域名字


    /**
     * Both are read once in initDates. The profit flag hides the profit chart, and the other flag
     * gates the region picker.
     */
    boolean showMlPermission = false;
    boolean showMdPermission = false;

    @Override
    public void initViews() {
        super.initViews();
        setContentView(R.layout.activity_bj_regional_reports);
        ButterKnife.bind(this);
    }

    @Override
    public void getMsg(String msg) {
        super.getMsg(msg);
        // The match is the same string passed as the "before" extra to the store picker.
        if (msg.equals("RegionalReportsActivity")){
            finish();
        }
    }

    @Override
    public void initDates() {
        super.initDates();
        setTitleTextView("区域速报");
        initOnclick();

        showMdPermission = PowerUtils.isShow_MD(this);
        showMlPermission = PowerUtils.isShow_ML(this);


        // Must come before setReport because the request body reads regionCode.
        setShopName();
        // Only visibility changes here; rexArray still fills this chart with data.
        if (!showMlPermission) {
            barchartml.setVisibility(View.GONE);
        }
        // The first load uses periodType 0 (days), and no tab is styled as selected at this point.
        initTime();
        setReport();
    }

    private void initOnclick() {
        for (int i = 0; i < teList.size(); i++) {
            teList.get(i).setOnClickListener(tabClickListener);
        }

    }

    View.OnClickListener tabClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            // Each tab sets its period, recomputes the dates and restyles the tabs. The outer tabs
            // use left or right drawables and the middle tabs a plain colour. An unknown id
            // returns early, so no request is sent.
            switch (v.getId()) {
                case R.id.teRegionalT:
                    periodType = 0;
                    initTime();
                    setTextStyle(teList.get(0), R.drawable.kx_yj_danlan_left);
                    break;
                case R.id.teRegionalZ:
                    periodType = 1;
                    initTime();
                    setTextStyle(teList.get(1), R.color.colorTianlan);
                    break;
                case R.id.teRegionalY:
                    periodType = 2;
                    initTime();
                    setTextStyle(teList.get(2), R.color.colorTianlan);
                    break;
                case R.id.teRegionalN:
                    periodType = 4;
                    initTime();
                    setTextStyle(teList.get(3), R.drawable.kx_yj_danlan_right);
                    break;
                default:
                    return;
            }
            // Runs after initTime so the posted range matches the chosen tab.
            setReport();
        }
    };





    /**
     * Turns the first object of the response's Msg_info array into six series of three floats plus
     * three labels, then redraws all three charts. The lists are cleared first so each response
     * replaces the old data instead of appending to it. Keys are read in C, B, A order to line up
     * with earliestDate, previousDate and currentDate. The digit 0, 1 or 2 picks sales, profit or
     * traffic, and a trailing extra 1 picks the comparison series. Example: C0 sits under the
     * earliest sales label, and A21 is the comparison traffic value for the current label.
     */
    private void rexArray(JSONObject mjsoj) {
        saleList.clear();
        profitList.clear();
        trafficList.clear();
        prevSaleList.clear();
        prevProfitList.clear();
        prevTrafficList.clear();
        dateLabels.clear();
        try {
            JSONObject result = mjsoj.getJSONArray("Msg_info").getJSONObject(0);
            if (result != null) {
                saleList.add(Float.parseFloat(result.getString("C0")));
                saleList.add(Float.parseFloat(result.getString("B0")));
                saleList.add(Float.parseFloat(result.getString("A0")));
                prevSaleList.add(Float.parseFloat(result.getString("C01")));
                prevSaleList.add(Float.parseFloat(result.getString("B01")));
                prevSaleList.add(Float.parseFloat(result.getString("A01")));

                profitList.add(Float.parseFloat(result.getString("C1")));
                profitList.add(Float.parseFloat(result.getString("B1")));
                profitList.add(Float.parseFloat(result.getString("A1")));
                prevProfitList.add(Float.parseFloat(result.getString("C11")));
                prevProfitList.add(Float.parseFloat(result.getString("B11")));
                prevProfitList.add(Float.parseFloat(result.getString("A11")));

                trafficList.add(Float.parseFloat(result.getString("C2")));
                trafficList.add(Float.parseFloat(result.getString("B2")));
                trafficList.add(Float.parseFloat(result.getString("A2")));
                prevTrafficList.add(Float.parseFloat(result.getString("C21")));
                prevTrafficList.add(Float.parseFloat(result.getString("B21")));
                prevTrafficList.add(Float.parseFloat(result.getString("A21")));
                // Labels are read when the response arrives, so they follow whatever period is
                // selected at that moment.
                dateLabels.add(earliestDate);
                dateLabels.add(previousDate);
                dateLabels.add(currentDate);
                new BarChartUtils(barchartsale, this, 0, true).showBarChart(dateLabels, saleList, prevSaleList, "单位/元");
                new BarChartUtils(barchartml, this, 1, true).showBarChart(dateLabels, profitList, prevProfitList, "单位/元");
                new BarChartUtils(barchartkll, this, 2, true).showBarChart(dateLabels, trafficList, prevTrafficList, "");

            }

        } catch (JSONException e) {
            e.printStackTrace();
            Log(e.toString());
        }
    }

    /**
     * Shared buffers that rexArray refills on every response. Index 0 is the oldest period.
     */
    List<String> dateLabels = new ArrayList<>();
    List<Float> saleList = new ArrayList<>();
    List<Float> profitList = new ArrayList<>();
    List<Float> trafficList = new ArrayList<>();

    List<Float> prevSaleList = new ArrayList<>();
    List<Float> prevProfitList = new ArrayList<>();
    List<Float> prevTrafficList = new ArrayList<>();


    /**
     * Stays 0 in this class, so the newest label is the current period and the older two use
     * offsets -1 and -2.
     */
    int dayOffset = 0;
    String earliestDate;

    /**
     * Example for periodType 0: start and end are both today, and the labels are today, yesterday
     * and the day before. Weeks use separate start and end helpers for the range, while months and
     * years use one value for both ends.
     */
    private void initTime() {

        switch (periodType) {
            case 0:
                startDate = TimeUtils.getDayTime(dayOffset);
                endDate = TimeUtils.getDayTime(dayOffset);
                currentDate = TimeUtils.getDayTime(dayOffset);
                previousDate = TimeUtils.getDayTime(dayOffset - 1);
                earliestDate = TimeUtils.getDayTime(dayOffset - 2);
                break;
            case 1:
                startDate = TimeUtils.getWeekStartTime(dayOffset);
                endDate = TimeUtils.getWeekEndTime(dayOffset);
                currentDate = TimeUtils.getWeekTime(dayOffset);
                previousDate = TimeUtils.getWeekTime(dayOffset - 1);
                earliestDate = TimeUtils.getWeekTime(dayOffset - 2);
                break;
            case 2:
                startDate = TimeUtils.getMainMonthTime(dayOffset);
                endDate = TimeUtils.getMainMonthTime(dayOffset);
                currentDate = TimeUtils.getMonthTime(dayOffset);
                previousDate = TimeUtils.getMonthTime(dayOffset - 1);
                earliestDate = TimeUtils.getMonthTime(dayOffset - 2);
                break;
            case 4:
                startDate = TimeUtils.getYearTime(dayOffset);
                endDate = TimeUtils.getYearTime(dayOffset);
                currentDate = TimeUtils.getYearTime(dayOffset);
                previousDate = TimeUtils.getYearTime(dayOffset - 1);
                earliestDate = TimeUtils.getYearTime(dayOffset - 2);
                break;
        }
    }

    /**
     * Posts the report request with a JSON body built by concatenating entid, the start and end
     * dates, staff id, shop id and regionCode. The callback hands the response to rexArray.
     */
    private void setReport() {

        GetUrlValue getUrlValue = new GetUrlValue(AppManager.context);
        getUrlValue.DoPost("/baobiao/GetZonHandler.ashx", "{\"Entid\":\"" +
                MyUserManager.getMyInfo("entid") +
                "\",\"State\":\"" +
                startDate +
                "\",\"EndState\":\"" +
                endDate +
                "\",\"staffid\":\"" +
                MyUserManager.myuserId() +
                "\",\"orgid\":\"" +
                MyUserManager.myshopId() +
                "\",\"Qycode\":\"" +
                regionCode +
                "\"}", new LoadJson() {
            @Override
            public void loadJson(JSONObject jsonObject) {
                rexArray(jsonObject);
            }
        });
    }


    /**
     * Resets every tab to the unselected colours and then marks the given one with the drawable or
     * colour resource background.
     */
    private void setTextStyle(TextView textView, int background) {
        // Resets all four tabs first so that only one looks selected.
        for (int i = 0; i < teList.size(); i++) {
            teList.get(i).setTextColor(getResources().getColor(R.color.colorTianlan));
            teList.get(i).setBackgroundColor(getResources().getColor(R.color.colortouming));
        }
        textView.setTextColor(getResources().getColor(R.color.secondwhite));
        // background may be a colour or a drawable resource id; both are passed to getDrawable.
        textView.setBackground(getResources().getDrawable(background));
    }


    /**
     * The region comes from the intent when an "orgid" extra exists, otherwise from the user
     * profile's region fields. The name is then shown in the header.
     */
    private void setShopName() {
        // 获取选择门店的名字跟id
        regionCode = getIntent().getStringExtra("orgid");
        if (regionCode != null) {
            regionName = getIntent().getStringExtra("orgname");
        } else {
            regionName = MyUserManager.getMyInfo("qyname");
            regionCode = MyUserManager.getMyInfo("qyid");
        }
        textGetStore.setText("当前区域：" + regionName);

    }




    @OnClick(R.id.relativeGetStore)
    public void relativeGetStore() {
        // Without the store permission the click does nothing.
        if (showMdPermission) {
            startActivity(new Intent(RegionalReportsActivity.this, SelectStoreSKZTActivity.class)
                    .putExtra("before", "RegionalReportsActivity"));
        }
    }
}
