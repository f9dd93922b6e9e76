/*
 * Shows one store's sales and profit per date as a horizontal bar chart for a chosen date range.
 * initDates takes the range from the static TimeManager fields, or today if either is unset. It
 * reads the two PowerUtils flags, resolves the store from intent extras or the logged-in user, and
 * then calls getReport. getReport posts the query, and its callback passes the response to
 * getBbJson. getBbJson clears the three parallel lists, refills them through getForArray and
 * redraws the chart. Picking a date writes it back to TimeManager, so later screens reuse the
 * range, and fetches the report again.
 */
package com.taltadex.zzsk.baijialibrary.Activity.BaoBiao.main_report;

import android.content.Intent;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.BindViews;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bigkoo.pickerview.TimePickerView;
import com.github.mikephil.charting.charts.HorizontalBarChart;
import com.taltadex.zzsk.baijialibrary.Activity.BaoBiao.utils.DatePickerViewUtils;
import com.lanrivik.peisong.Activity.BaoBiao.utils.HorizontalBarChartUtils;
import com.taltadex.zzsk.baijialibrary.Activity.BaoBiao.utils.PowerUtils;
import com.taltadex.zzsk.baijialibrary.Activity.DaikeXiadan.Utils.GetUrlValue;
import com.taltadex.zzsk.baijialibrary.Base.BaseActivity;
import com.taltadex.zzsk.baijialibrary.Manager.AppManager;
import com.taltadex.zzsk.baijialibrary.Manager.MyUserManager;
import com.taltadex.zzsk.baijialibrary.Manager.TimeManager;
import com.taltadex.zzsk.baijialibrary.MyFragment.TimeUtils;
import com.taltadex.zzsk.baijialibrary.MyUtils.doubletime.OnSureLisener;
import com.taltadex.zzsk.baijialibrary.MyUtils.doubletime.TimeDilaogUtils;
import com.taltadex.zzsk.baijialibrary.MyUtils.doubletime.bean.DateType;
import com.taltadex.zzsk.baijialibrary.MyUtils.utils.TypeUtils;
import com.taltadex.zzsk.baijialibrary.R;
import com.taltadex.zzsk.baijialibrary.interfaces.LoadJson;

import java.net.URLEncoder;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 门店总报表
 */
public class StoreTotalSalesReportActivity extends BaseActivity {
    /**
     * Passed to HorizontalBarChartUtils with every redraw. It is set from PowerUtils.isShow_ML in
     * initDates.
     */
    boolean showMl = false;
    /**
     * This list and the next two are kept parallel: index i of each comes from the same response
     * row, and the response's last row is never added.
     */
    List<Float> saleAmounts = new ArrayList<>();
    List<Float> profits = new ArrayList<>();
    List<String> dateLabels = new ArrayList<>();

    /**
     * These values are always overwritten in initDates before the first request is sent.
     */
    String startDate = "2017-07-01";
    String endDate = "2017-07-30";
    @BindView(R.id.teGetStore)
    TextView textGetStore;
    @BindView(R.id.salesHorizontalBarChart)
    HorizontalBarChart barchart;
    /**
     * The binding fixes the order: index 0 is the start button and index 1 is the end button.
     */
    @BindViews({R.id.btnChannelStart, R.id.btnChannelEnd})
    List<Button> btnList;
    String shopId = "";
    String shopName = "";
    TimePickerView timePickerView;
    DatePickerViewUtils datePickerUtils;
    /**
     * When false, tapping the store row does nothing, so the store cannot be changed.
     */
    boolean showMd = false;
    /**
     * Both buttons open the same dialog, which reports the start date and the end date through
     * separate callbacks.
     */
    View.OnClickListener dateClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            int id = v.getId();
            if (id == R.id.btnChannelStart || id == R.id.btnChannelEnd) {
                showPicker();
            }
        }
    };
    /**
     * These hold the last row's raw strings for the chart title. If a response's group is empty,
     * they keep the values from the previous response.
     */
    String totalSales = "0";
    String totalProfit = "0";

    @OnClick(R.id.relativeGetStore)
    public void relativeGetStore() {
        if (showMd) {
            // The "before" extra carries this class's name to the store picker.
            startActivity(new Intent(this, SelectStoreSKZTActivity.class)
                    .putExtra("before", "StoreTotalSalesReportActivity"));
        }
    }

    @Override
    public void getMsg(String msg) {
        super.getMsg(msg);
        // Finishes this screen when the broadcast message equals exactly
        // "StoreTotalSalesReportActivity".
        if (msg.equals("StoreTotalSalesReportActivity")) {
            finish();
        }
    }

    @Override
    public void initViews() {
        super.initViews();
        // The layout must be set before ButterKnife.bind, because bind looks up the views in it.
        setContentView(R.layout.activity_bj_store_total_sales_report);
        ButterKnife.bind(this);
        setTitleTextView("店铺总销售");
    }

    @Override
    public void initDates() {
        super.initDates();
        // A saved range is reused only when both ends are set. Otherwise both dates become
        // TimeUtils.getTime(), which gives a one-day range.
        if (TimeManager.startTime == null || TimeManager.endTime == null) {
            startDate = TimeUtils.getTime();
            endDate = TimeUtils.getTime();
        }else {
            startDate = TimeManager.startTime;
            endDate = TimeManager.endTime;
        }
        showMd = PowerUtils.isShow_MD(this);
        showMl = PowerUtils.isShow_ML(this);
        // Must run before getReport, because shopId goes into the request.
        setShopName();
        datePickerUtils = new DatePickerViewUtils(this, timePickerView);

        btnList.get(0).setOnClickListener(dateClickListener);
        btnList.get(1).setOnClickListener(dateClickListener);
        btnList.get(0).setText("开始时间:" + startDate);
        btnList.get(1).setText("结束时间:" + endDate);
        // First fetch, using the dates and store resolved above.
        getReport();
    }

    private void setShopName() {
        shopName = getIntent().getStringExtra("orgname");
        // An "orgname" extra means the caller chose the store, so "orgid" is also read from the
        // intent. Without it, the user's own shop name and id from MyUserManager are used.
        if (shopName != null) {
            textGetStore.setText("当前门店：" + shopName);
            shopId = getIntent().getStringExtra("orgid");
        } else {
            shopName = MyUserManager.getMyInfo("myshopname");
            textGetStore.setText("当前门店：" + shopName);
            shopId = MyUserManager.getMyInfo("myshopid");
        }
    }

    private void showPicker() {

        // A new start or end date refetches the report at once.
        TimeDilaogUtils.showDatePickDialog("开始时间/结束时间", DateType.TYPE_YMD, true, new OnSureLisener() {
            @Override
            public void onStartSure(Date datetime) {
                // Formats as year-month-day, for example 2017-07-05. Saving the date to
                // TimeManager lets the next initDates reuse it.
                startDate = new SimpleDateFormat("yyyy-MM-dd").format(datetime);
                btnList.get(0).setText("开始时间:" + startDate);
                TimeManager.startTime = startDate;
                getReport();
            }

            @Override
            public void onEndSure(Date datetime) {
                endDate = new SimpleDateFormat("yyyy-MM-dd").format(datetime);
                btnList.get(1).setText("结束时间:" + endDate);
                TimeManager.endTime = endDate;
                getReport();
            }
        });
    }

    private void getReport() {

        // The body is a JSON string built by concatenation and then URL-encoded as a whole. QDLY
        // and GoodsTypes are sent empty, and the dates go as Sdate and Edate.
        new GetUrlValue(AppManager.context).DoPost("/saletable/GetSaleMDHandler.ashx", URLEncoder.encode("{\"Userid\":\"" + MyUserManager.myuserId() +
                "\",\"Orgid\":\"" + shopId +
                "\",\"Entid\":\"" + MyUserManager.getMyInfo("entid") +
                "\",\"Sdate\":\"" + startDate + "\"," +
                "\"Edate\":\"" + endDate + "\"," +
                "\"QDLY\":\"\"," +
                "\"GoodsTypes\":\"\"}"), new LoadJson() {
            @Override
            public void loadJson(JSONObject jsonObject) {

                getBbJson(jsonObject);
            }
        });

    }

    /**
     * The lists are cleared first, so each response replaces the chart data instead of appending
     * to it. A JSONException clears the chart and tells the user.
     */
    private void getBbJson(JSONObject jsonObject) {
        saleAmounts.clear();
        profits.clear();
        dateLabels.clear();
        try {
            // Reads group 0 of Msg_info, with each row's label in its "DATES" field.
            getForArray(jsonObject, 0, "DATES");
            // Built after getForArray, so the totals passed here are the ones set from the last
            // row.
            new HorizontalBarChartUtils(barchart, this, showMl, totalSales, totalProfit).
                    showBarChart(dateLabels, saleAmounts, profits);
        } catch (JSONException e) {
            e.printStackTrace();
            barchart.clear();
            Toast.makeText(this, "报表数据解析失败", Toast.LENGTH_SHORT).show();
        }

    }

    /**
     * 从Msg_info的第type组数据中取出柱状图的数据
     *
     * @param jsonObject 接口返回的数据
     * @param type       Msg_info中的分组下标
     * @param date       日期字段名
     * @throws JSONException
     */
    private void getForArray(JSONObject jsonObject, int type, String date) throws JSONException {
        JSONObject object;
        // Msg_info is an array of arrays; type picks the inner array.
        JSONArray msg_infos = jsonObject.getJSONArray("Msg_info");
        JSONArray jsonArray = msg_infos.getJSONArray(type);
        for (int i = 0; i < jsonArray.length(); i++) {
            object = jsonArray.getJSONObject(i);
            // Amounts arrive as strings. Float.parseFloat throws NumberFormatException on text
            // that is not a number, and that exception is not a JSONException.
            float paidinamt = Float.parseFloat(object.getString("PAIDINAMT"));
            float profit = Float.parseFloat(object.getString("PROFIT"));
            TypeUtils.formatTosepara(paidinamt);
            TypeUtils.formatTosepara(profit);
            //最后一个值是累计值，需作为标题显示在图表上
            if (i == jsonArray.length() - 1) {
                totalSales = object.getString("PAIDINAMT");
                totalProfit = object.getString("PROFIT");
            }else {
                saleAmounts.add(paidinamt);
                profits.add(profit);
                String dates = object.getString(date);
                dateLabels.add(dates);
            }

        }

    }

}
