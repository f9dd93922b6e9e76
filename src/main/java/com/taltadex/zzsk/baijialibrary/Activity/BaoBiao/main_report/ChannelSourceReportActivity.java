/*
 * Loads a sales-and-profit report for one store and one channel over a date range, and draws it as
 * a horizontal bar chart. initDates seeds the dates from the shared TimeManager range and the
 * store from the intent or the logged-in user, then calls getReport. getReport posts a JSON query
 * and passes the reply through getBbJson and getForArray into the chart. The two channel tabs, the
 * two date buttons and the channel popup built by imageSYNC each change channelType or a date and
 * then call getReport again. Date picks are written back to TimeManager, so other report screens
 * that read it start from the same range.
 */
package com.taltadex.zzsk.baijialibrary.Activity.BaoBiao.main_report;

import android.content.Intent;
import android.graphics.Color;
import android.support.v4.content.ContextCompat;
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
import com.taltadex.zzsk.baijialibrary.MyUtils.dialogutils.HintPopupWindow;
import com.taltadex.zzsk.baijialibrary.MyUtils.doubletime.OnSureLisener;
import com.taltadex.zzsk.baijialibrary.MyUtils.doubletime.TimeDilaogUtils;
import com.taltadex.zzsk.baijialibrary.MyUtils.doubletime.bean.DateType;
import com.taltadex.zzsk.baijialibrary.MyUtils.utils.ShowUtils;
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
 * Report screen that charts sales and profit per DATES row for one store and one channel type. It
 * reloads when the channel tab, either date or store changes.
 */
public class ChannelSourceReportActivity extends BaseActivity {
    @BindView(R.id.salesHorizontalBarChart)
    HorizontalBarChart barchart;
    @BindView(R.id.teGetStore)
    TextView textGetStore;
    @BindViews({R.id.teChannelQB, R.id.teChannelApp})
    List<TextView> textViewList;
    @BindViews({R.id.btnChannelStart, R.id.btnChannelEnd})
    List<Button> btnList;
    DatePickerViewUtils datePickerUtils;
    TimePickerView timePicker;
    HintPopupWindow hintPopup;
    /**
     * The dates and shopId go straight into the request body, and initDates overwrites all four of
     * these fields before the first request.
     */
    String startDate = "2017-07-01", endDate = "2017-07-30", shopId = "", shopName = "";
    /**
     * goodsType is never reassigned here, so GoodsTypes is always sent empty. channelType starts
     * as the same literal that the teChannelQB tab sets, so the first load matches the tab for all
     * channels.
     */
    String goodsType = "", channelType = "全部";
    /**
     * showMl is passed to the chart helper. showMd gates opening the store picker in
     * relativeGetStore.
     */
    boolean showMl = false, showMd = false;
    /**
     * These hold the last row of the most recent reply as strings. They keep their old values if a
     * reply has no rows.
     */
    String maxSale = "0", maxProfit = "0";
    /**
     * These two lists run in parallel: the listener at index i selects the channel name at index
     * i. imageSYNC rebuilds both before it makes the popup.
     */
    List<String> channelNames = new ArrayList<>();
    List<View.OnClickListener> channelClickListeners = new ArrayList<>();


    @Override
    public void getMsg(String msg) {
        super.getMsg(msg);
        // This screen closes only when the broadcast text is exactly its own class name.
        if (msg.equals("ChannelSourceReportActivity")) {
            finish();
        }
    }

    @Override
    public void initViews() {
        super.initViews();
        setContentView(R.layout.activity_bj_channel_source_report);
        // The views must be bound here, before initDates reads textGetStore, textViewList and
        // btnList.
        ButterKnife.bind(this);
        setTitleTextView("渠道来源");
    }


    @Override
    public void initDates() {
        super.initDates();
        // The shared range is used only when both ends are set. Otherwise both dates fall back to
        // TimeUtils.getTime(), so a half-set range is ignored.
        startDate = TimeManager.startTime != null && TimeManager.endTime != null ? TimeManager.startTime : TimeUtils.getTime();
        endDate = TimeManager.startTime != null && TimeManager.endTime != null ? TimeManager.endTime : TimeUtils.getTime();
        setShopName();
        showMd = PowerUtils.isShow_MD(this);
        showMl = PowerUtils.isShow_ML(this);
        // Both tabs share tabClickListener, which tells them apart by view id.
        for (int i = 0; i < 2; i++) {
            textViewList.get(i).setOnClickListener(tabClickListener);
        }
        datePickerUtils = new DatePickerViewUtils(this, timePicker);
        // The date buttons use the same listener. Either id opens the single dialog, which picks
        // both ends.
        btnList.get(0).setOnClickListener(tabClickListener);
        btnList.get(1).setOnClickListener(tabClickListener);
        btnList.get(0).setText("开始时间:" + startDate);
        btnList.get(1).setText("结束时间:" + endDate);
        getReport();
    }

    private void getBbJson(JSONObject json) {
        // The three lists are cleared before parsing, so each reply replaces the chart data
        // instead of adding to it.
        salesValues.clear();
        profitValues.clear();
        labels.clear();
        try {
            getForArray(json, 0, "DATES");
            // A new chart helper is made for every reply, using the maxima that getForArray has
            // just set.
            new HorizontalBarChartUtils(barchart, this, showMl, maxSale, maxProfit).showBarChart(labels, salesValues, profitValues);
        } catch (JSONException e) {
            Log(e.toString());
            e.printStackTrace();
        }
    }

    List<Float> salesValues = new ArrayList<>();
    List<Float> profitValues = new ArrayList<>();
    List<String> labels = new ArrayList<>();

    /**
     * Reads sub-array num of Msg_info. Every row except the last adds one bar: its PAIDINAMT goes
     * to salesValues, its PROFIT to profitValues and its key column to labels. The last row only
     * sets maxSale and maxProfit. For example, 4 rows give 3 bars, and row 4 supplies the maxima.
     * An empty sub-array adds nothing and leaves the maxima unchanged.
     */
    private void getForArray(JSONObject json, int num, String key) throws JSONException {
        JSONArray jsArray = json.getJSONArray("Msg_info");
        JSONArray jsArray2 = jsArray.getJSONArray(num);
        for (int j = 0; j < jsArray2.length(); j++) {
            JSONObject jsObject2 = jsArray2.getJSONObject(j);
            float skValue = Float.parseFloat(jsObject2.getString("PAIDINAMT"));
            float plValue = Float.parseFloat(jsObject2.getString("PROFIT"));
            // The last row is checked by index, so a reply with a single row draws no bars and
            // only sets the maxima.
            if (j == jsArray2.length() - 1) {
                maxSale = String.valueOf(skValue);
                maxProfit = String.valueOf(plValue);
            } else {
                salesValues.add(skValue);
                profitValues.add(plValue);
                labels.add(jsObject2.getString(key));
            }

        }
    }

    private void getReport() {
        // The body is a JSON string built by concatenation and URL-encoded as a whole. The reply
        // goes to getBbJson through the LoadJson callback, and every field is read at the moment
        // of the call.
        new GetUrlValue(AppManager.context).DoPost("/saletable/GetSaleMDHandler.ashx", URLEncoder.encode("{\"Entid\":\"" + MyUserManager.getMyInfo("entid") + "\",\"Userid\":\"" + MyUserManager.myuserId() + "\",\"Orgid\":\"" + shopId + "\",\"Sdate\":\"" + startDate + "\",\"Edate\":\"" + endDate + "\",\"QDLY\":\"" + channelType + "\",\"GoodsTypes\":\"" + goodsType + "\"}"), new LoadJson() {
            @Override
            public void loadJson(JSONObject jObject) {
                getBbJson(jObject);
            }
        });
    }

    private void setShopName() {
        // A store passed by the caller in the orgname and orgid extras takes priority. Without
        // orgname, the logged-in user's own shop is used.
        this.shopName = getIntent().getStringExtra("orgname");
        if (shopName != null) {
            textGetStore.setText("当前门店：" + shopName);
            this.shopId = getIntent().getStringExtra("orgid");
        } else {
            shopName = MyUserManager.getMyInfo("myshopname");
            textGetStore.setText("当前门店：" + shopName);
            shopId = MyUserManager.getMyInfo("myshopid");
        }
    }

    @OnClick(R.id.relativeGetStore)
    public void relativeGetStore() {
        // Only users with the showMd permission can switch stores. The before extra tells the
        // picker which screen opened it.
        if (showMd) {
            startActivity(new Intent(this, SelectStoreSKZTActivity.class).putExtra("before", "ChannelSourceReportActivity"));
        }
    }

    /**
     * Resets both tabs to the default text colour and a transparent background, then highlights
     * only the chosen tab. This keeps exactly one tab marked.
     */
    private void setTextValue(TextView textView) {
        for (int i = 0; i < 2; i++) {
            textViewList.get(i).setTextColor(ContextCompat.getColor(getApplicationContext(), R.color.home_bar_text_push));
            textViewList.get(i).setBackgroundColor(ContextCompat.getColor(getApplicationContext(), R.color.colortouming));
        }
        textView.setTextColor(Color.WHITE);
        textView.setBackground(ContextCompat.getDrawable(getApplicationContext(), R.drawable.bk_shixin_red));
    }

    View.OnClickListener tabClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            switch (view.getId()) {
                case R.id.teChannelQB:
                    // channelType is set before getReport runs, because the request reads the
                    // field when it is built.
                    channelType = "全部";
                    getReport();
                    setTextValue(textViewList.get(0));
                    break;
                case R.id.teChannelApp:
                    // The App tab sends the channel stored in its tag by imageSYNC. If no list has
                    // been loaded yet, it sends the fixed literal.
                    channelType = view.getTag() != null ? view.getTag().toString() : "APP代客下单";
                    getReport();
                    setTextValue(textViewList.get(1));
                    break;
                case R.id.btnChannelStart:
                case R.id.btnChannelEnd:
                    showPicker();
                    break;
            }
        }
    };

    private void showPicker() {
        // Each confirmed end updates its field, its button text and the shared TimeManager value,
        // then reloads. Picking both ends therefore makes two requests.
        TimeDilaogUtils.showDatePickDialog(
                "开始时间/结束时间", DateType.TYPE_YMD, true, new OnSureLisener() {
                    @Override
                    public void onEndSure(Date date) {

                        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd");
                        endDate = format.format(date);
                        btnList.get(1).setText("结束时间:" + endDate);
                        TimeManager.endTime = endDate;
                        getReport();
                    }

                    @Override
                    public void onStartSure(Date date) {
                        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd");
                        startDate = format.format(date);
                        btnList.get(0).setText("开始时间:" + startDate);
                        TimeManager.startTime = startDate;
                        ShowUtils.showLog(TimeManager.startTime);
                        getReport();
                    }
                });
    }

    @OnClick(R.id.imageSYNC)
    public void imageSYNC() {
        // Fetches the channel list and builds one popup entry per QDLY value. Each entry's
        // listener captures its own channelName.
        new GetUrlValue(this).getQDLY(new LoadJson() {
            @Override
            public void loadJson(JSONObject jObject) {
                try {
                    channelNames.clear();
                    channelClickListeners.clear();
                    JSONArray jsaData = jObject.getJSONArray("Msg_info");
                    JSONArray jsaData2 = jsaData.getJSONArray(0);
                    for (int i = 0; i < jsaData2.length(); i++) {
                        JSONObject jsoData = jsaData2.getJSONObject(i);
                        final String channelName = jsoData.getString("QDLY");
                        channelNames.add(channelName);
                        // The first channel becomes the App tab's text and tag, so tapping that
                        // tab later queries this channel.
                        if (i == 0) {
                            textViewList.get(1).setText(channelName);
                            textViewList.get(1).setTag(channelName);
                        }

                        channelClickListeners.add(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                channelType = channelName;
                                setTextValue(textViewList.get(1));
                                textViewList.get(1).setText(channelType);
                                textViewList.get(1).setTag(channelType);
                                // hintPopup is assigned after the loop but before any entry can be
                                // tapped, so this listener always finds it set.
                                hintPopup.dismissPopupWindow();
                                getReport();
                            }
                        });
                    }
                    // The popup is built and shown only when at least one channel came back. With
                    // an empty list, any earlier popup is not replaced.
                    if (channelNames.size() > 0) {
                        hintPopup = new HintPopupWindow(ChannelSourceReportActivity.this, channelNames, channelClickListeners);
                        hintPopup.showPopupWindow(textViewList.get(1));
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }
}
