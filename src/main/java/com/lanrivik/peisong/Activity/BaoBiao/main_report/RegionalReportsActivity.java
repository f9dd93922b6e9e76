/*
 * Shows a regional report as three bar charts. Each chart plots one value per region next to a
 * paired value, fetched from GetZonHandler for a chosen period and region. initDates wires the
 * four period tabs and derives two flags from the user's info: one controls whether the third
 * chart is shown, the other whether the region can be changed. It then reads the region from the
 * intent or the profile, computes the period strings and sends the request. Each tab tap sets
 * timeType, recomputes the strings, restyles the tabs and requests again. rexArray empties and
 * refills the value lists from the response and rebuilds all three charts.
 */
package com.lanrivik.peisong.Activity.BaoBiao.main_report;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.BindViews;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.github.mikephil.charting.charts.BarChart;
import com.lanrivik.peisong.Activity.BaoBiao.utils.BarChartUtils;
import com.lanrivik.peisong.Activity.Feature.HuiYuan.HYUtils.GetUrlValue;
import com.lanrivik.peisong.Base.BaseActivity;
import com.lanrivik.peisong.MyUtils.ShowUtils;
import com.lanrivik.peisong.R;
import com.zhy.autolayout.AutoLinearLayout;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class RegionalReportsActivity extends BaseActivity {
    /**
     * The four tabs, in the order used by the index in each setTextStyle call and by the switch
     * cases below.
     */
    @BindViews({R.id.teRegionalT, R.id.teRegionalZ, R.id.teRegionalY, R.id.teRegionalN})
    List<TextView> teList;
    String startTime;
    String endTime;
    String currentTime;
    String previousTime;
    String oldestTime;
    /**
     * Stays 0 in this class, so every period is the current one. The offsets -1 and -2 step back
     * one and two periods from it.
     */
    int dayOffset=0;
    /**
     * Set to 0, 1, 2 or 4 by the tab clicks. initTime has no case for any other value, which would
     * leave the time strings unchanged.
     */
    int timeType = 0;
    String qyCode = "";
    String qyName = "";
    boolean isSupervisor = false;//是总监
    boolean canSelectStore = false;//是否可以选择店区
    /**
     * The first and last tabs get drawable backgrounds and the middle two get a color resource;
     * setBackgroundResource accepts either kind.
     */
    TextView.OnClickListener onTabClickListener = new TextView.OnClickListener() {
        @Override
        public void onClick(View v) {
            switch (v.getId()) {
                case R.id.teRegionalT:
                    timeType = 0;
                    initTime();
                    setTextStyle(teList.get(0), R.drawable.kx_yj_danlan_left);
                    break;
                case R.id.teRegionalZ:
                    timeType = 1;
                    initTime();
                    setTextStyle(teList.get(1), R.color.colorTianlan);
                    break;
                case R.id.teRegionalY:
                    timeType = 2;
                    initTime();
                    setTextStyle(teList.get(2), R.color.colorTianlan);
                    break;
                case R.id.teRegionalN:
                    timeType = 4;
                    initTime();
                    setTextStyle(teList.get(3), R.drawable.kx_yj_danlan_right);
                    break;
                default:
                    // An unknown id returns here, so no request is sent.
                    return;
            }
            // Runs only after initTime, so the request carries the new period.
            setReport();
        }
    };
    @BindView(R.id.bachartRegionalkll)
    BarChart barchartkll;
    @BindView(R.id.bachartRegionalsale)
    BarChart barchartsale;
    @BindView(R.id.linearMD)
    AutoLinearLayout linea;
    @BindView(R.id.bachartRegionalml)
    BarChart barchartml;
    List<String> qyNames = new ArrayList<>();
    List<Float> value0List = new ArrayList<>();
    List<Float> value1List = new ArrayList<>();
    List<Float> value2List = new ArrayList<>();
    List<Float> value0PrevList = new ArrayList<>();
    List<Float> value1PrevList = new ArrayList<>();
    List<Float> value2PrevList = new ArrayList<>();
    @BindView(R.id.teGetStore)
    TextView textGetStore;

    @Override
    public void getMsg(String text) {
        super.getMsg(text);
        if (text.equals("RegionalReportsActivity")){
            finish();
        }
    }

    @Override
    public void initDates() {
        super.initDates();
        setTitleTextView("区域速报");
        initOnclick();
        // Must run before the visibility check below, because it sets isSupervisor.
        isOtherShop();
        // Runs before setReport so that qyCode is in the first request.
        setShopName();
        if (!isSupervisor) {
            // Only the view is hidden; rexArray still fills and rebuilds this chart.
            barchartml.setVisibility(View.GONE);
        }
        initTime();
        setReport();

    }

    @Override
    public void initViews() {
        super.initViews();
        setContentView(R.layout.activity_regional_reports);
        ButterKnife.bind(this);

    }

    private void initOnclick() {
        for (int a = 0; a < teList.size(); a++) {
            teList.get(a).setOnClickListener(onTabClickListener);
        }
    }

    /**
     * For day, month and year, start and end are the same string; only the week case sends a range
     * with different start and end values.
     */
    private void initTime() {
        switch (timeType) {
            case 0:
                startTime = getDayTime(dayOffset);
                endTime = getDayTime(dayOffset);
                currentTime = getDayTime(dayOffset);
                previousTime = getDayTime(dayOffset - 1);
                oldestTime = getDayTime(dayOffset - 2);
                break;
            case 1:
                startTime = getWeekStartTime(dayOffset);
                endTime = getWeekEndTime(dayOffset);
                currentTime = getWeekTime(dayOffset);
                previousTime = getWeekTime(dayOffset - 1);
                oldestTime = getWeekTime(dayOffset - 2);
                break;
            case 2:
                startTime = getMainMonthTime(dayOffset);
                endTime = getMainMonthTime(dayOffset);
                currentTime = getMonthTime(dayOffset);
                previousTime = getMonthTime(dayOffset - 1);
                oldestTime = getMonthTime(dayOffset - 2);
                break;
            case 4:
                startTime = getYearTime(dayOffset);
                endTime = getYearTime(dayOffset);
                currentTime = getYearTime(dayOffset);
                previousTime = getYearTime(dayOffset - 1);
                oldestTime = getYearTime(dayOffset - 2);
                break;
        }
    }

    //判断是否是其它门店（非配送中心）
    private void isOtherShop() {
        // For any value not matched below, both flags keep their default of false.
        switch (getQY()) {
            case "bct":
                if (!getMyInfo("myshopname").equals("配送中心")) {
                    isSupervisor = false;
                    canSelectStore = false;
                } else {
                    isSupervisor = true;
                    canSelectStore = true;
                }
                break;
            case "jiukelai":
                String name = getMyInfo("positions");
                // A user is a supervisor when positions contains 总监. Store selection is allowed
                // for every position except exactly 店长 or 店员, so the two flags can differ.
                isSupervisor = name.contains("总监");
                if (name.equals("店长") || name.equals("店员")) {
                    canSelectStore = false;
                } else {
                    canSelectStore = true;
                }
                break;
            case "jinhui":
                // Any ZBRY value other than "0" grants both flags.
                if (!getMyInfo("ZBRY").equals("0")) {
                    isSupervisor = true;
                    canSelectStore = true;
                } else {
                    isSupervisor = false;
                    canSelectStore = false;
                }
                break;
        }

    }

    /**
     * Every element except the last is one region. The last element's A0, A1 and A2 go to the
     * three chart constructors instead. For example, with four elements, regions 0 to 2 are
     * charted and element 3 supplies the three extra values. An empty array makes
     * getJSONObject(-1) throw, which is caught, and the charts are not rebuilt.
     */
    private void rexArray(JSONObject jsonObject) {
        // All lists are emptied first so that each tab change replaces the previous data instead
        // of appending to it.
        value0List.clear();
        value1List.clear();
        value2List.clear();
        value0PrevList.clear();
        value1PrevList.clear();
        value2PrevList.clear();
        qyNames.clear();
        try {
            JSONArray array = jsonObject.getJSONArray("Msg_info");
            for (int a = 0; a < array.length() - 1; a++) {
                JSONObject object = array.getJSONObject(a);
                String name = object.getString("QYNAME");
                qyNames.add(name);
                value0List.add(Float.parseFloat(object.getString("A0")));
                value0PrevList.add(Float.parseFloat(object.getString("A01")));
                value1List.add(Float.parseFloat(object.getString("A1")));
                value1PrevList.add(Float.parseFloat(object.getString("A11")));
                value2List.add(Float.parseFloat(object.getString("A2")));
                value2PrevList.add(Float.parseFloat(object.getString("A21")));

            }
            JSONObject object = array.getJSONObject(array.length() - 1);
            // Chart indices 0, 1 and 2 map to the sale, third and kll charts. The first two charts
            // are labelled in yuan, and the third has an empty label.
            BarChartUtils b = new BarChartUtils(barchartsale, RegionalReportsActivity.this, 0, true, Float.parseFloat(object.getString("A0")));
            b.showBarChart(qyNames, value0List, value0PrevList, "单位/元");
            BarChartUtils b1 = new BarChartUtils(barchartml, RegionalReportsActivity.this, 1, true, Float.parseFloat(object.getString("A1")));
            b1.showBarChart(qyNames, value1List, value1PrevList, "单位/元");
            BarChartUtils b2 = new BarChartUtils(barchartkll, RegionalReportsActivity.this, 2, true, Float.parseFloat(object.getString("A2")));
            b2.showBarChart(qyNames, value2List, value2PrevList, "");


        } catch (JSONException e) {
            e.printStackTrace();
            ShowUtils.Log(e.toString());
        }
    }

    private void setReport() {

        // The body is built by string concatenation: startTime goes in State, endTime in EndState,
        // plus entid and the current qyCode.
        GetUrlValue.DoPost("/baobiao/GetZonHandler.ashx", "{\"State\":\"" + startTime + "\",\"entid\":\"" + getEntid() + "\",\"EndState\":\"" + endTime + "\",\"Qycode\":\"" + qyCode + "\"}", new LoadJson() {
            @Override
            public void loadJson(JSONObject jsonObject) {
                rexArray(jsonObject);
            }
        });
    }

    /**
     * All four tabs are reset first and then the chosen one is highlighted; reversing the order
     * would wipe out the highlight.
     */
    private void setTextStyle(TextView view, int i) {
        for (int a = 0; a < teList.size(); a++) {
            teList.get(a).setTextColor(getResources().getColor(R.color.colorTianlan));
            teList.get(a).setBackgroundColor(getResources().getColor(R.color.colortouming));

        }
        view.setTextColor(getResources().getColor(R.color.secondwhite));
        view.setBackgroundResource(i);

    }

    //选择门店
    @OnClick(R.id.teGetStore)
    public void relativeGetStore() {
        // When selection is not allowed, the tap does nothing. Otherwise the store screen receives
        // this class's name under the key before.
        if (canSelectStore) {
            startActivity(new Intent(this, SelectStoreSKZTActivity.class).putExtra("before", "RegionalReportsActivity"));
        }
    }

    private void setShopName() {
        // A null result, meaning no orgid extra, triggers the fallback below; an empty string
        // counts as a region that was passed in.
        qyCode = getIntent().getStringExtra("orgid");
        if (qyCode != null) {//已传入区域时使用传入的区域，否则使用当前用户所在区域
            qyName = getIntent().getStringExtra("orgname");
        } else {
            qyName = getMyInfo("qyname");
            qyCode = getMyInfo("qyid");
        }
        textGetStore.setText("当前区域：" + qyName);
    }

}
