/*
 * Shows a goods-category report of sales and profit for one store and date range as a horizontal
 * bar chart. The flow is the same as the channel report: initDates picks the dates and store, then
 * getReport posts a query with an empty QDLY and GoodsTypes set to GOODS_ZL. The reply is read
 * from sub-array 1 of Msg_info, with GCATEGORY as labels. Date picks update TimeManager, which
 * both report screens read at start.
 */
package com.taltadex.zzsk.baijialibrary.Activity.BaoBiao.main_report;

import android.content.Intent;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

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
import com.taltadex.zzsk.baijialibrary.MyUtils.utils.ShowUtils;
import com.taltadex.zzsk.baijialibrary.R;
import com.taltadex.zzsk.baijialibrary.View.widget.CustemObject;
import com.taltadex.zzsk.baijialibrary.interfaces.LoadJson;

import java.net.URLEncoder;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

public class GoodsClassifiedReportActivity extends BaseActivity {
    @BindView(R.id.salesHorizontalBarChart)
    HorizontalBarChart barchart;
    @BindView(R.id.teGetStore)
    TextView textGetStore;
    @BindViews({R.id.btnChannelStart, R.id.btnChannelEnd})
    List<Button> btnList;


    /**
     * initDates replaces both dates before the first request.
     */
    private String START_TIME = "2017-07-01";
    private String END_TIME = "2017-07-30";
    private String SHOP_ID = "";
    /**
     * GOODS_ZL is never changed in this class, so every request sends the value "0".
     */
    private String GOODS_ZL = "0";
    private String SHOP_NAME = "";
    /**
     * listY holds the chart labels, Num1 the sales values and Num2 the profit values. getBbJson
     * clears all three before each parse.
     */
    private List<String> listY = new ArrayList<>();
    private List<Float> Num1 = new ArrayList<>();
    private List<Float> Num2 = new ArrayList<>();
    /**
     * 时间选择器对象
     */
    private TimePickerView pvTime;
    /**
     * These are copied unparsed from the last row's PAIDINAMT and PROFIT strings, and stay
     * unchanged on an empty reply.
     */
    private String MaxSale = "0";
    private String MaxMl = "0";
    private DatePickerViewUtils datePickerViewUtils;
    private List<String> lableList = new ArrayList<>();
    private List<String> lableListId = new ArrayList<>();
    private List<CustemObject> lable = new ArrayList<>();


    @Override
    public void getMsg(String msg) {
        super.getMsg(msg);
        if (msg.equals("GoodsClassifiedReportActivity")) finish();
    }

    @Override
    public void initViews() {
        super.initViews();
        setContentView(R.layout.activity_bj_goods_classified_report);
        ButterKnife.bind(this);
        setTitleTextView("商品种类");
        datePickerViewUtils = new DatePickerViewUtils(this, pvTime);


    }


    @Override
    public void initDates() {
        super.initDates();
        // Both ends of the shared range must be set to be used. Otherwise each date falls back to
        // TimeUtils.getTime().
        this.START_TIME = TimeManager.startTime != null && TimeManager.endTime != null ? TimeManager.startTime : TimeUtils.getTime();
        this.END_TIME = TimeManager.startTime != null && TimeManager.endTime != null ? TimeManager.endTime : TimeUtils.getTime();
        // The permissions are read before setShopName and getReport. The first request then passes
        // the current showMl to the chart.
        showMd= PowerUtils.isShow_MD(this);
        showMl=PowerUtils.isShow_ML(this);
        setShopName();
        btnList.get(0).setOnClickListener(clickListener);
        btnList.get(1).setOnClickListener(clickListener);
        btnList.get(0).setText("开始时间:" + START_TIME);
        btnList.get(1).setText("结束时间:" + END_TIME);
        getReport();

    }

    /**
     * Only the two date buttons use this listener, and both open the same dialog.
     */
    View.OnClickListener clickListener = new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            switch (view.getId()) {
                case R.id.btnChannelStart:
                case R.id.btnChannelEnd:
                    showPicker();
                    break;
            }
        }
    };

    /**
     * Each confirmed end updates its field, its button label and TimeManager, then reloads.
     * Setting both ends makes two requests.
     */
    private void showPicker() {
        TimeDilaogUtils.showDatePickDialog(
                "开始时间/结束时间", DateType.TYPE_YMD, true, new OnSureLisener() {
                    @Override
                    public void onEndSure(Date date) {

                        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd");
                        END_TIME = format.format(date);
                        btnList.get(1).setText("结束时间:" + END_TIME);
                        TimeManager.endTime = END_TIME;
                        getReport();
                    }

                    @Override
                    public void onStartSure(Date date) {
                        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd");
                        START_TIME = format.format(date);
                        btnList.get(0).setText("开始时间:" + START_TIME);
                        TimeManager.startTime = START_TIME;
                        getReport();
                    }
                });
    }

    /**
     * The second argument is not read. The chart is always rebuilt from listY, Num1 and Num2 with
     * the maxima that getForArray has just set.
     */
    private void getBbJson(JSONObject json, String goodsTypesName) {

        Num1.clear();
        Num2.clear();
        listY.clear();
        getForArray(json, 1, "GCATEGORY");
        new HorizontalBarChartUtils(barchart, GoodsClassifiedReportActivity.this, showMl, MaxSale, MaxMl).showBarChart(listY, Num1, Num2);

    }

    boolean showMl = false, showMd = false;

    /**
     * All parsing errors are caught and logged here. The chart is still drawn afterwards, with
     * whatever was parsed before the failure.
     */
    private void getForArray(JSONObject json, int num, String categoryName) {
        JSONArray jsArray;
        try {
            jsArray = json.getJSONArray("Msg_info");
            JSONArray jsArray2 = jsArray.getJSONArray(num);
            // Only non-empty sub-arrays are read. An empty one leaves all three lists empty and
            // the maxima unchanged.
            if (jsArray2.length() > 0) {
                for (int j = 0; j < jsArray2.length(); j++) {
                    JSONObject jsObject2 = jsArray2.getJSONObject(j);
                    float skValue = Float.parseFloat(jsObject2.getString("PAIDINAMT"));
                    float plValue = Float.parseFloat(jsObject2.getString("PROFIT"));
                    // The last row is taken as the maxima row, so its sales and profit are not
                    // added to Num1 or Num2.
                    if (j == jsArray2.length() - 1) {
                        JSONObject jsObject1 = jsArray2.getJSONObject(jsArray2.length() - 1);
                        MaxSale = String.valueOf(jsObject1.getString("PAIDINAMT"));
                        MaxMl = String.valueOf(jsObject1.getString("PROFIT"));
                    } else {

                        /**
                         *  售卖 利润
                         */
                        Num1.add(skValue);
                        Num2.add(plValue);
                    }
                    // A GCATEGORY label is added for every row, the last one included.
                    listY.add(jsObject2.getString(categoryName));
                }
            }

        } catch (Exception e) {
            ShowUtils.showLog(e.toString());
        }
    }

    private void getReport() {
        // The JSON is built by concatenation and URL-encoded as a whole. QDLY is always empty
        // here, and the reply is handed to getBbJson.
        new GetUrlValue(AppManager.context).DoPost("/saletable/GetSaleMDHandler.ashx", URLEncoder.encode(
                "{\"Userid\":\"" + MyUserManager.myuserId() + "\",\"Orgid\":\"" + SHOP_ID + "\",\"Entid\":\"" +
                        MyUserManager.getMyInfo("entid") + "\",\"Sdate\":\"" + START_TIME + "\",\"Edate\":\"" +
                        END_TIME + "\",\"QDLY\":\"" + "" + "\",\"GoodsTypes\":\"" + GOODS_ZL + "\"}"), new LoadJson() {
            @Override
            public void loadJson(JSONObject jObject) {
                getBbJson(jObject, GOODS_ZL);
            }
        });
    }

    private void setShopName() {
        // The intent's orgname and orgid are used when orgname is present. Otherwise the logged-in
        // user's own shop is used.
        this.SHOP_NAME = getIntent().getStringExtra("orgname");
        if (SHOP_NAME != null) {
            textGetStore.setText("当前门店：" + SHOP_NAME);
            this.SHOP_ID = getIntent().getStringExtra("orgid");
        } else {
            SHOP_NAME = MyUserManager.getMyInfo("myshopname");
            textGetStore.setText("当前门店：" + SHOP_NAME);
            SHOP_ID = MyUserManager.getMyInfo("myshopid");
        }
    }

    @OnClick(R.id.relativeGetStore)
    public void relativeGetStore() {
        // Only users with the showMd permission can open the store picker. The before extra names
        // this screen to the picker.
        if (showMd)
        startActivity(new Intent(this, SelectStoreSKZTActivity.class).putExtra("before", "GoodsClassifiedReportActivity"));
    }
}
