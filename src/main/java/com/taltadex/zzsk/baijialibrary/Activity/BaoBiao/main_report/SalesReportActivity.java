/*
 * Shows a sales report screen with three bar charts: sales, the ml series and the kll series. Each
 * chart draws two value series per bar group. Four tabs pick a day, week, month or year period,
 * and each tab click runs initTime to compute the current and two earlier period labels, then
 * setReport to post a request. The first load in initDates does the same. The response goes to
 * rexArray, which refills the shared label and value lists and draws the charts per time period
 * when there is one result row, or per region for any other row count. Views must be bound before
 * initDates touches them.
 */
package com.taltadex.zzsk.baijialibrary.Activity.BaoBiao.main_report;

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
import com.taltadex.zzsk.baijialibrary.R2;
import com.taltadex.zzsk.baijialibrary.interfaces.LoadJson;
import com.zhy.autolayout.AutoLinearLayout;

import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class SalesReportActivity extends BaseActivity {
    @BindView(R2.id.linearMD)
    AutoLinearLayout linea;
    @BindView(R2.id.addpihao)
    TextView textView;
    /**
     * Selected period: 0 day, 1 week, 2 month, 4 year, as set by the tabs. initTime reads it, and
     * its case 3 computes nothing.
     */
    int periodType = 0;
    /**
     * Holds the result of PowerUtils.isShow_ML, read in initDates; when false the ml chart is
     * hidden.
     */
    private boolean IS_ML =false;
    @BindView(R2.id.bachartRegionalml)
    BarChart barchartml;
    @BindView(R2.id.bachartRegionalsale)
    BarChart barchartsale;
    @BindView(R2.id.bachartRegionalkll)
    BarChart barchartkll;
    /**
     * Request bounds sent as State and EndState; initTime sets both to currentTime.
     */
    String stateTime;
    String endStateTime;
    String currentTime;
    /**
     * The two periods before currentTime; they are used only as chart labels in longArray.
     */
    String previousTime;
    String earlierTime;
    /**
     * The order T, Z, Y, N fixes the indices 0 to 3 used in the click listener.
     */
    @BindViews({R2.id.teRegionalT, R2.id.teRegionalZ, R2.id.teRegionalY, R2.id.teRegionalN})
    List<TextView> teList;
    /*
      点击监听
    */
    View.OnClickListener tabClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            int id = v.getId();
            // Each branch sets the period and recomputes the times before setReport reads them,
            // then highlights the tab. The outer tabs get left and right drawables, the middle
            // ones a plain color.
            if (id == R.id.teRegionalT) {
                periodType = 0;
                initTime();
                setTextStyle(teList.get(0), R.drawable.kx_yj_danlan_left);
                setReport();
            } else if (id == R.id.teRegionalZ) {
                periodType = 1;
                initTime();
                setTextStyle(teList.get(1), R.color.colorTianlan);
                setReport();
            } else if (id == R.id.teRegionalY) {
                periodType = 2;
                initTime();
                setTextStyle(teList.get(2), R.color.colorTianlan);
                setReport();
            } else if (id == R.id.teRegionalN) {
                // Year uses 4, not 3, because initTime's case 3 computes nothing.
                periodType = 4;
                initTime();
                setTextStyle(teList.get(3), R.drawable.kx_yj_danlan_right);
                setReport();
            }
        }
    };
    /*
      设置点击监听
    */
    private void initOnclick() {
        // teList is null until the views are bound, so this must run after ButterKnife.bind.
        for (int i = 0; i < teList.size(); i++) {
            teList.get(i).setOnClickListener(tabClickListener);
        }
    }
    /**
     * Shared buffers for the chart data, cleared by rexArray at the start of every response so
     * results do not pile up across loads. The lists ending in 2 hold the second series of each
     * chart.
     */
    List<String> labels = new ArrayList<>();
    List<Float> saleValues = new ArrayList<>();
    List<Float> mlValues = new ArrayList<>();
    List<Float> kllValues = new ArrayList<>();
    List<Float> saleValues2 = new ArrayList<>();
    List<Float> mlValues2 = new ArrayList<>();
    List<Float> kllValues2 = new ArrayList<>();
    /*
      加载 数据
    */
    private void setReport() {
        String jid = MyUserManager.getMyInfo("entid");//集团代码
        String staffid = MyUserManager.myuserId()+"";
        String orgid = MyUserManager.myshopId()+"";//部门id
        String qyid = MyUserManager.getMyInfo("qyid");//区域代码
        // The request body is built by concatenating user and period fields, then URL-encoded and
        // posted. The callback hands the response to rexArray.
        String json = "{\"Entid\":\"" + jid + "\",\"State\":\"" + stateTime + "\",\"EndState\":\"" + endStateTime + "\",\"staffid\":\"" + staffid + "\",\"orgid\":\"" + orgid + "\",\"Qycode\":\"" + qyid + "\"}";
        GetUrlValue getUrlValue = new GetUrlValue(AppManager.context);
        getUrlValue.DoPost("/baobiao/GetZonHandler.ashx", URLEncoder.encode(json), new LoadJson() {
            @Override
            public void loadJson(JSONObject jsonObject) {
                rexArray(jsonObject);
            }
        });
    }
    /*
      计算 当前及前两个时间段
    */
    private void initTime() {
        // Example with periodType 1 and periodOffset 0: current, previous and earlier come from
        // getWeekTime(0), getWeekTime(-1) and getWeekTime(-2). For case 3 the three times keep
        // their previous values.
        switch (periodType) {
            case 0://日的时间
                currentTime = TimeUtils.getDayTime(periodOffset);
                previousTime = TimeUtils.getDayTime(periodOffset - 1);
                earlierTime = TimeUtils.getDayTime(periodOffset - 2);
                break;
            case 1://周
                currentTime = TimeUtils.getWeekTime(periodOffset);
                previousTime = TimeUtils.getWeekTime(periodOffset - 1);
                earlierTime = TimeUtils.getWeekTime(periodOffset - 2);
                break;
            case 2://月
                currentTime = TimeUtils.getMonthTime(periodOffset);
                previousTime = TimeUtils.getMonthTime(periodOffset - 1);
                earlierTime = TimeUtils.getMonthTime(periodOffset - 2);
                break;
            case 3:
                break;
            case 4://年
                currentTime = TimeUtils.getYearTime(periodOffset);
                previousTime = TimeUtils.getYearTime(periodOffset - 1);
                earlierTime = TimeUtils.getYearTime(periodOffset - 2);
                break;
        }
        // Both request bounds are the current period, so the two earlier periods appear only as
        // labels.
        stateTime = currentTime;
        endStateTime = currentTime;
    }
    /**
     * Offset passed to TimeUtils for the current period; the previous two use the offset minus one
     * and minus two. Nothing in this file changes it from 0.
     */
    int periodOffset = 0;
    /*
      只有一条数据时按时间段显示，否则按区域显示
    */
    private void rexArray(JSONObject json) {
        // Clearing first keeps each chart showing only the latest response.
        saleValues.clear();
        mlValues.clear();
        kllValues.clear();
        saleValues2.clear();
        mlValues2.clear();
        kllValues2.clear();
        labels.clear();

        try {
            JSONArray jsonArray = json.getJSONArray("Msg_info");
            // One row is drawn as three periods of a single area. Any other count, including zero,
            // draws one bar group per region, so an empty array draws charts from empty lists.
            if (jsonArray.length() == 1){
                longArray(jsonArray);
            }else {
                for (int i = 0; i < jsonArray.length(); i++) {
                    // Example: rows for regions X and Y give labels [X, Y] and saleValues [A0 of
                    // X, A0 of Y], while saleValues2 holds their A01 values.
                    JSONObject objc = jsonArray.getJSONObject(i);
                    String name = objc.getString("QYNAME");
                    labels.add(name);
                    saleValues.add(Float.parseFloat(objc.getString("A0")));//销售
                    saleValues2.add(Float.parseFloat(objc.getString("A01")));

                    mlValues.add(Float.parseFloat(objc.getString("A1")));//毛利
                    mlValues2.add(Float.parseFloat(objc.getString("A11")));

                    kllValues.add(Float.parseFloat(objc.getString("A2")));
                    kllValues2.add(Float.parseFloat(objc.getString("A21")));
                }
                // Chart types 0, 1 and 2 go to sales, ml and kll; only kll gets an empty unit
                // label.
                new BarChartUtils(barchartsale, this, 0, true).showBarChart(labels, saleValues, saleValues2, "单位/元");
                new BarChartUtils(barchartml, this, 1, true).showBarChart(labels, mlValues, mlValues2, "单位/元");
                new BarChartUtils(barchartkll, this, 2, true).showBarChart(labels, kllValues, kllValues2, "");
            }
        } catch (JSONException e) {
            e.printStackTrace();
            Log(e.toString());
            barchartsale.clear();
            barchartml.clear();
            barchartkll.clear();
        }
    }
    /*
      当返回的数据 为一条数据的时候
    */
    private void longArray(JSONArray jsonArray) throws JSONException {
        JSONObject objc = jsonArray.getJSONObject(0);
        if (objc!=null){
            // Values go in oldest first: C fields pair with earlierTime, B with previousTime and A
            // with currentTime, so index 2 of each list is the current period.
            saleValues.add(Float.parseFloat(objc.getString("C0")));//销售
            saleValues.add(Float.parseFloat(objc.getString("B0")));//销售
            saleValues.add(Float.parseFloat(objc.getString("A0")));//销售
            saleValues2.add(Float.parseFloat(objc.getString("C01")));
            saleValues2.add(Float.parseFloat(objc.getString("B01")));
            saleValues2.add(Float.parseFloat(objc.getString("A01")));

            mlValues.add(Float.parseFloat(objc.getString("C1")));//毛利
            mlValues.add(Float.parseFloat(objc.getString("B1")));//毛利
            mlValues.add(Float.parseFloat(objc.getString("A1")));//毛利
            mlValues2.add(Float.parseFloat(objc.getString("C11")));
            mlValues2.add(Float.parseFloat(objc.getString("B11")));
            mlValues2.add(Float.parseFloat(objc.getString("A11")));

            kllValues.add(Float.parseFloat(objc.getString("C2")));
            kllValues.add(Float.parseFloat(objc.getString("B2")));
            kllValues.add(Float.parseFloat(objc.getString("A2")));
            kllValues2.add(Float.parseFloat(objc.getString("C21")));
            kllValues2.add(Float.parseFloat(objc.getString("B21")));
            kllValues2.add(Float.parseFloat(objc.getString("A21")));

            // Labels are added in the same order as the values, so index i of every list names the
            // same period.
            labels.add(earlierTime);
            labels.add(previousTime);
            labels.add(currentTime);
            new BarChartUtils(barchartsale, this, 0, true).showBarChart(labels, saleValues, saleValues2, "单位/元");
            new BarChartUtils(barchartml, this, 1, true).showBarChart(labels, mlValues, mlValues2, "单位/元");
            new BarChartUtils(barchartkll, this, 2, true).showBarChart(labels, kllValues, kllValues2, "");

        }

    }

    /*
       设置选中样式
     */
    private void setTextStyle(TextView textView, int id) {
        // All tabs are reset to the unselected look first, so only the clicked one stays
        // highlighted. The id may be a drawable or a color resource, because getDrawable returns a
        // plain color drawable for a color.
        for (int i = 0; i < teList.size(); i++) {
            teList.get(i).setTextColor(getResources().getColor(R.color.colorTianlan));
            teList.get(i).setBackgroundColor(getResources().getColor(R.color.colortouming));
        }
        textView.setTextColor(getResources().getColor(R.color.secondwhite));
        textView.setBackground(getResources().getDrawable(id));
    }
    @Override
    public void initDates() {
        super.initDates();
        // This only decides whether the ml chart shows; its data is still requested and parsed.
        IS_ML = PowerUtils.isShow_ML(this);
        if (!IS_ML){ barchartml.setVisibility(View.GONE);}
        setTitleTextView("销售速报");
        // Listeners are attached first, then the default day period is computed and loaded.
        initOnclick();
        initTime();
        setReport();
    }
    @Override
    public void initViews() {
        super.initViews();
        setContentView(R.layout.activity_bj_regional_reports);
        // Binding must follow setContentView because the binder looks for the layout's views in
        // the window's decor view.
        ButterKnife.bind(this);
        linea.setVisibility(View.GONE);
    }
    @OnClick(R2.id.teMainTitle)
    public void onViewClicked() {
        // The store-staff text shows when either permission is missing; only a user with both sees
        // the headquarters text.
        if (!PowerUtils.isShow_MD(SalesReportActivity.this) || !PowerUtils.isShow_ML(SalesReportActivity.this)) {
            new Promptdialog(SalesReportActivity.this, "销售速报说明", "门店人员显示\"所在区域\"最近三日，最近三周，最近三月，以及最近三年的销售情况", "清楚了");
        } else {
            new Promptdialog(SalesReportActivity.this, "销售速报说明", "总部人员显示\"所有区域\"今日，本周，本月，以及今年的销售情况", "清楚了");
        }
    }
}
