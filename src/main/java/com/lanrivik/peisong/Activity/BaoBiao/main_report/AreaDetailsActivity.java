/*
 * Shows a per-shop sales report for a chosen time period, with three value columns per row,
 * filtered by a search box and by the user's permission. initViews sets the layout and binds the
 * views, then initDates configures the tabs, computes the default day range, requests data and
 * sets up the list. getRecycle posts the date range to the server and caches the reply in
 * reportJson. rexArray rebuilds reportBeans from that cached reply whenever the metric tab or the
 * search text changes, without fetching again. Choosing a time type in the popup updates timeType
 * and runs initTime, then getRecycle.
 */
package com.lanrivik.peisong.Activity.BaoBiao.main_report;

import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.PopupWindow;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.BindViews;
import butterknife.ButterKnife;

import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.lanrivik.peisong.Activity.BaoBiao.utils.PowerUtils;
import com.lanrivik.peisong.Activity.Feature.HuiYuan.HYUtils.GetUrlValue;
import com.taltadex.zzsk.baijialibrary.Activity.Feature.HuiYuan.HYUtils.swiprecycleview.InitMySwipRecycle;
import com.lanrivik.peisong.Base.BaseActivity;
import com.lanrivik.peisong.MyUtils.ShowUtils;
import com.lanrivik.peisong.R;
import com.taltadex.zzsk.baijialibrary.QT.MainFeature.adapter.ShopReportAdapter;
import com.taltadex.zzsk.baijialibrary.QT.MainFeature.bean.ReportBean;

import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class AreaDetailsActivity extends BaseActivity {
    /**
     * Time-type chooser popup. It is created by getPopu and dismissed by initTime once a period is
     * picked.
     */
    PopupWindow salesPopup;
    @BindView(R.id.puviewHeadSale)
    XRecyclerView recycle;
    @BindViews({R.id.teOneTime, R.id.teTwoTime, R.id.teThreeTime})
    List<TextView> dayList;
    @BindViews({R.id.teSalesWCL, R.id.teSalesXS, R.id.teSalesML, R.id.teSalesKL, R.id.teSalesAT})
    List<TextView> teList;
    @BindView(R.id.edInclud)
    EditText edtext;
    boolean showMl = false;
    /**
     * Only 0, 1, 2 and 4 occur, year being 4. initTime has no case for any other value, so its
     * labels and range would stay as they were.
     */
    int timeType = 0;//按日按周按月还有按年 默认按天0
    /**
     * Picks the key suffix read in addIfMatched, e.g. mode 1 reads A1, B1 and C1.
     */
    int salesMode = 0;//0 XS, 1 ML, 2 KL
    /**
     * Sent as State and EndState in the request body built by getRecycle.
     */
    String startTime = "";
    String endTime = "";
    /**
     * Snapshot of the search text, refreshed at the start of every rexArray pass.
     */
    private String ED_VALUE = "";
    /**
     * Used as the loop counter in initDates and left equal to teList.size() (5) afterwards.
     */
    int initIndex = 0;
    /**
     * Never changed in this class, so the three labels show the current period and the two before
     * it.
     */
    int dayOffset = 0;
    String currentTime;
    String previousTime;
    String earlierTime;
    //tab气泡数组,0为天1为周
    List<TextView> popupTextViews = new ArrayList<>();
    /**
     * Shared row list. It is cleared and refilled on every fetch and re-parse, then handed to the
     * adapter.
     */
    List<ReportBean> reportBeans;
    List<String> shopNames;
    InitMySwipRecycle swipeHelper;
    ShopReportAdapter shopAdapter;
    /**
     * Last server reply. It stays null until the first response arrives.
     */
    JSONObject reportJson;
    /**
     * Filled only when showMl is false. Then only rows whose QYNAME equals it are kept.
     */
    String qyName = "";

    @Override
    public void initViews() {
        super.initViews();
        // The layout must be set before ButterKnife.bind, or the required views cannot be found.
        setContentView(R.layout.activity_salesfrom_stores_details);
        shopNames = new ArrayList<>();
        reportBeans = new ArrayList<>();
        ButterKnife.bind(this);
        setTitleTextView("区域详情");
    }

    @Override
    public void initDates() {
        super.initDates();
        // Users without this permission see only their own area, and the ML tab (index 2) is
        // hidden.
        showMl = PowerUtils.isShow_ML(this);
        if (!showMl) {
            qyName = getMyInfo("qyname");
            teList.get(2).setVisibility(View.GONE);
        }
        // The WCL tab (index 0) is always hidden. XS (index 1) is highlighted to match the default
        // salesMode 0.
        teList.get(0).setVisibility(View.GONE);
        setTextStyle(teList.get(1), R.drawable.kx_yj_danlan_left);
        edtext.setHint("门店名称");
        // Attaches the shared listener to all five tabs, including teSalesAT (index 4), which
        // opens the time popup.
        for (; initIndex < teList.size(); initIndex++) {
            teList.get(initIndex).setOnClickListener(tabClickListener);
        }
        edtext.addTextChangedListener(searchWatcher);
        initTime();
        getRecycle();
        // The list helper is created after the first request is started.
        swipeHelper = new InitMySwipRecycle(this, recycle, false, false);
    }

    View.OnClickListener tabClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            // Time-type ids come from the popup's views, which share this listener. Metric ids
            // come from teList and only re-parse the cached reply.
            switch (view.getId()) {
                case R.id.teSaleStoreT://按日
                    timeType = 0;
                    teList.get(4).setText("按天");
                    initTime();
                    getRecycle();
                    break;
                case R.id.teSaleStoreZ://按周
                    timeType = 1;
                    teList.get(4).setText("按周");
                    initTime();
                    getRecycle();
                    break;
                case R.id.teSaleStoreY://按月
                    timeType = 2;
                    teList.get(4).setText("按月");
                    initTime();
                    getRecycle();
                    break;
                case R.id.teSaleStoreN://按年
                    // Year uses 4, matching the year case in initTime.
                    timeType = 4;
                    teList.get(4).setText("按年");
                    initTime();
                    getRecycle();
                    break;
                case R.id.teSalesAT:
                    getPopu();
                    break;
                case R.id.teSalesKL:
                    // The right-hand tab gets the right-rounded background, XS the left one, and
                    // the middle ML tab a plain colour.
                    setTextStyle(teList.get(3), R.drawable.kx_yj_danlan_right);
                    salesMode = 2;
                    rexArray(reportJson);
                    break;
                case R.id.teSalesML:
                    setTextStyle(teList.get(2), R.color.colorTianlan);
                    salesMode = 1;
                    rexArray(reportJson);
                    break;
                case R.id.teSalesXS:
                    setTextStyle(teList.get(1), R.drawable.kx_yj_danlan_left);
                    salesMode = 0;
                    rexArray(reportJson);
                    break;

            }
        }
    };

    private void getRecycle() {
        // Clearing first and notifying the adapter removes stale rows while the new request is
        // pending.
        reportBeans.clear();
        if (shopAdapter != null) {
            shopAdapter.notifyDataSetChanged();
        }
        String jsonUrl = "/baobiao/GetZonHandler.ashx";
        // Qycode is always sent empty. For example, by day with dayOffset 0, State and EndState
        // are both getDayTime(0).
        String jsonData = "{\"entid\":\"" + getEntid() + "\",\"State\":\"" + startTime + "\",\"EndState\":\"" + endTime + "\",\"Qycode\":\"\"}";


        // The body is URL-encoded with the platform's default charset before it is posted.
        GetUrlValue.DoPost(jsonUrl, URLEncoder.encode(jsonData), new LoadJson() {
            @Override
            public void loadJson(JSONObject json) {
                // Cached so later tab and search changes can re-parse it without another request.
                reportJson = json;
                rexArray(json);
            }
        });
    }

    private void initTime() {
        // Any time-type choice closes the popup that offered it.
        if (salesPopup != null) {
            salesPopup.dismiss();
        }
        switch (timeType) {
            case 0:
                //按日
                currentTime = getDayTime(dayOffset);
                previousTime = getDayTime(dayOffset - 1);
                earlierTime = getDayTime(dayOffset - 2);
                startTime = currentTime;
                endTime = currentTime;
                break;
            case 1:
                //按周
                currentTime = getWeekTime(dayOffset);
                previousTime = getWeekTime(dayOffset - 1);
                earlierTime = getWeekTime(dayOffset - 2);
                // Only the week range uses separate start and end values. Day and year send the
                // same label as both bounds.
                startTime = getWeekStartTime(dayOffset);
                endTime = getWeekEndTime(dayOffset);

                break;
            case 2:
                //按月
                currentTime = getMonthTime(dayOffset);
                previousTime = getMonthTime(dayOffset - 1);
                earlierTime = getMonthTime(dayOffset - 2);
                startTime = getMainMonthTime(dayOffset);
                // Month sends the same getMainMonthTime value as both bounds.
                endTime = getMainMonthTime(dayOffset);

                break;
            case 4:
                //按年
                currentTime = getYearTime(dayOffset);
                previousTime = getYearTime(dayOffset - 1);
                earlierTime = getYearTime(dayOffset - 2);
                startTime = currentTime;
                endTime = currentTime;
                break;
        }
        // The labels read from oldest to newest: index 0 is two periods back, and index 2 is the
        // current one.
        dayList.get(0).setText(earlierTime);
        dayList.get(1).setText(previousTime);
        dayList.get(2).setText(currentTime);
    }

    TextWatcher searchWatcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
            // Every keystroke re-filters the cached reply rather than fetching again.
            rexArray(reportJson);
        }

        @Override
        public void afterTextChanged(Editable s) {

        }
    };

    private void addIfMatched(ReportBean bean, String shopName, JSONObject object, int i) {
        try {
            // Two-way substring match. An empty search matches every name, since indexOf("") is 0,
            // and a search containing a whole shop name also matches that shop.
            if (ED_VALUE.indexOf(shopName) != -1 || shopName.indexOf(ED_VALUE) != -1) {
                bean.setShopName(shopName);
                switch (salesMode) {
                    case 0:
                        bean.setSalesvolumeA(object.getString("A0"));
                        bean.setSalesvolumeB(object.getString("B0"));
                        bean.setSalesvolumeC(object.getString("C0"));
                        break;
                    case 1:
                        bean.setSalesvolumeA(object.getString("A1"));
                        bean.setSalesvolumeB(object.getString("B1"));
                        bean.setSalesvolumeC(object.getString("C1"));
                        break;
                    case 2:
                        bean.setSalesvolumeA(object.getString("A2"));
                        bean.setSalesvolumeB(object.getString("B2"));
                        bean.setSalesvolumeC(object.getString("C2"));
                        break;

                }
                // The serial number is the row's position in the full server array, so filtered
                // lists can show gaps, e.g. 1, 3, 4.
                bean.setSN((i + 1) + "");
                // Adding after every field is set means a missing key throws JSONException before
                // the add, so that row is simply skipped.
                reportBeans.add(bean);
            }

        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    private void rexArray(JSONObject json) {
        try {
            ShowUtils.Log(json + "");
            JSONArray jsonArray;
            // The search text is read here on each pass, so filtering always uses the current box
            // contents.
            ED_VALUE = edtext.getText().toString();
            reportBeans.clear();
            // If json is null, as before the first reply, this throws NullPointerException, which
            // is caught below, leaving the list empty.
            jsonArray = json.getJSONArray("Msg_info");
            for (int i = 0; i < jsonArray.length(); i++) {
                JSONObject jsonObject = jsonArray.getJSONObject(i);
                ReportBean bean = new ReportBean();
                String shopName = jsonObject.getString("QYNAME");
                if (showMl || qyName.equals(shopName)) {
                    addIfMatched(bean, shopName, jsonObject, i);
                }
            }


            // A non-empty result gets a fresh adapter. An empty one only notifies the existing
            // adapter after the list was cleared.
            if (reportBeans.size() > 0) {
                shopAdapter = new ShopReportAdapter(reportBeans);
                swipeHelper.setAdapter(shopAdapter);
            } else {
                shopAdapter.notifyDataSetChanged();
            }

        } catch (JSONException e) {
            e.printStackTrace();
        } catch (NullPointerException e) {
            e.printStackTrace();
        }
    }

    private void setTextStyle(TextView textView, int background) {
        // Stops at size() - 1 so the time-type tab (index 4) keeps its own look while metric tabs
        // are restyled.
        for (int i = 0; i < teList.size() - 1; i++) {
            teList.get(i).setTextColor(getResources().getColor(R.color.colorTianlan));
            teList.get(i).setBackground(null);
        }
        textView.setTextColor(getResources().getColor(R.color.white));
        //设置特定背景
        textView.setBackground(getResources().getDrawable(background));
    }

    /**
     * 选择时间类型的弹框
     */
    public void getPopu() {
        popupTextViews.clear();
        View view = View.inflate(this, R.layout.popu_sales_from_store, null);
        // A new popup and layout are built on every call.
        salesPopup = new PopupWindow(view, WindowManager.LayoutParams.WRAP_CONTENT, WindowManager.LayoutParams.WRAP_CONTENT);
        salesPopup.setTouchable(true);
        salesPopup.setOutsideTouchable(true);
        // A background is set so outside touches can dismiss the popup.
        salesPopup.setBackgroundDrawable(new BitmapDrawable(getResources(), (Bitmap) null));
        if (salesPopup.isShowing()) {
            salesPopup.dismiss();
        } else {
            salesPopup.showAsDropDown(teList.get(4));
        }
        //定位各个子控件
        popupTextViews.add((TextView) view.findViewById(R.id.teSaleStoreT));//按日
        popupTextViews.add((TextView) view.findViewById(R.id.teSaleStoreZ));//周
        popupTextViews.add((TextView) view.findViewById(R.id.teSaleStoreY));//月
        popupTextViews.add((TextView) view.findViewById(R.id.teSaleStoreN));//年
        // The popup items share tabClickListener, so a pick runs the matching time-type case.
        for (int i = 0; i < popupTextViews.size(); i++) {
            popupTextViews.get(i).setOnClickListener(tabClickListener);
        }
    }
}
