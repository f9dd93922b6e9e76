/*
 * Shows a per-store sales list that can be filtered and switched by period and by metric.
 * getRecycle posts the period range (beginState/endState) to a report endpoint and caches the
 * reply in reportJson. rexArray turns one sub-array of that reply into ReportBean rows for a
 * ShopReportAdapter. Choosing a period in the popup runs initTime and then getRecycle. Metric tabs
 * and the search box only re-filter the cached reply with rexArray, and pull-to-refresh refetches.
 * initDates uses the list and the views that initViews creates and binds, so initViews must run
 * first.
 */
package com.lanrivik.peisong.Activity.BaoBiao.main_report;

import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.view.ViewGroup;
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
import com.lanrivik.peisong.R;
import com.taltadex.zzsk.baijialibrary.QT.MainFeature.adapter.ShopReportAdapter;
import com.taltadex.zzsk.baijialibrary.QT.MainFeature.bean.ReportBean;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class SalesfromStoresDetailsActivity extends BaseActivity {
    /**
     * Indexes 0 to 3 are the metric tabs. Index 4 opens the period popup and shows the chosen
     * period unit.
     */
    @BindViews({R.id.teSalesWCL, R.id.teSalesXS, R.id.teSalesML, R.id.teSalesKL, R.id.teSalesAT})
    List<TextView> teList;
    /**
     * Filled by initTime with the older, previous and current period labels, in that order.
     */
    @BindViews({R.id.teOneTime, R.id.teTwoTime, R.id.teThreeTime})
    List<TextView> dayList;
    @BindView(R.id.edInclud)
    EditText edtext;

    @BindView(R.id.puviewHeadSale)
    XRecyclerView recycle;
    List<String> nameList;
    List<ReportBean> reportBeans;
    ShopReportAdapter reportAdapter;
    InitMySwipRecycle swipeRecycleHelper;
    /**
     * Holds the last server reply and is null until the first reply arrives. If rexArray runs on
     * null, it catches the NullPointerException after reportBeans has already been cleared.
     */
    JSONObject reportJson;
    PopupWindow popupWindow;
    /**
     * Period unit: 0 is by day, 1 by week, 2 by month and 4 by year, matching the labels set in
     * tabClickListener.
     */
    int timeType = 0;
    /**
     * Index into the Msg_info array: XS gives 0, KL gives 1, ML gives 2 and WCL gives 3.
     */
    int salesType = 0;
    /**
     * When false, the ML tab is hidden and rexArray keeps only rows whose ORGNAME equals
     * myShopName.
     */
    boolean showMl = false;
    String beginState = "";
    String endState = "";
    private String ED_VALUE = "";
    String myShopName = "";
    String olderTime, previousTime, currentTime;
    /**
     * Used as the loop counter in initDates and left there at teList.size(), which is 5.
     */
    int index = 0;
    /**
     * initTime labels the periods at this offset and at offset minus 1 and minus 2.
     */
    int dayOffset = 0;
    View.OnClickListener tabClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            switch (v.getId()) {
                case R.id.teSaleStoreT: {
                    timeType = 0;
                    // The period button shows the unit just chosen. initTime must run before
                    // getRecycle, because getRecycle sends the beginState and endState that
                    // initTime sets.
                    teList.get(4).setText("按天");
                    initTime();
                    getRecycle();
                    break;
                }
                case R.id.teSaleStoreZ: {
                    timeType = 1;
                    teList.get(4).setText("按周");
                    initTime();
                    getRecycle();
                    break;
                }
                case R.id.teSaleStoreY: {
                    timeType = 2;
                    teList.get(4).setText("按月");
                    initTime();
                    getRecycle();
                    break;
                }
                case R.id.teSaleStoreN: {
                    timeType = 4;
                    teList.get(4).setText("按年");
                    initTime();
                    getRecycle();
                    break;
                }
                case R.id.teSalesWCL: {
                    // The outer tabs get drawable backgrounds and the inner tabs a colour. Only
                    // the metric changes, so the cached reply is re-filtered without a request.
                    setTextStyle(teList.get(0), R.drawable.kx_yj_danlan_left);
                    salesType = 3;
                    rexArray(reportJson);
                    break;
                }
                case R.id.teSalesXS: {
                    setTextStyle(teList.get(1), R.color.colorTianlan);
                    salesType = 0;
                    rexArray(reportJson);
                    break;
                }
                case R.id.teSalesML: {
                    setTextStyle(teList.get(2), R.color.colorTianlan);
                    salesType = 2;
                    rexArray(reportJson);
                    break;
                }
                case R.id.teSalesKL: {
                    setTextStyle(teList.get(3), R.drawable.kx_yj_danlan_right);
                    salesType = 1;
                    rexArray(reportJson);
                    break;
                }
                case R.id.teSalesAT: {

                    getPopu();
                    break;
                }
            }
        }
    };


    /**
     * Rebuilds reportBeans from Msg_info[salesType]. A row is kept when its ORGNAME and the search
     * text contain one another. For example, search "North" matches name "North Store", and search
     * "North Store A" also matches it.
     */
    private void rexArray(JSONObject jsonObject) {
        try {
            // The search text is read on every call, so each re-filter uses what the box holds
            // right now.
            ED_VALUE = edtext.getText().toString();
            reportBeans.clear();
            JSONArray object = jsonObject.getJSONArray("Msg_info");
            // A salesType beyond the array's length throws JSONException, which is caught below.
            JSONArray array = object.getJSONArray(salesType);
            for (int i = 0; i < array.length(); i++) {
                JSONObject jsonObject1 = array.getJSONObject(i);
                ReportBean report = new ReportBean();
                String Shopname = jsonObject1.getString("ORGNAME");
                if (!showMl) {

                    // Without showMl, only the user's own shop is listed, and it must still match
                    // the search text.
                    if (myShopName.equals(Shopname) && (ED_VALUE.contains(Shopname) || Shopname.contains(ED_VALUE))) {
                        report.setShopName(Shopname);
                        report.setSalesvolumeA(jsonObject1.getString("A"));
                        report.setSalesvolumeB(jsonObject1.getString("B"));
                        report.setSalesvolumeC(jsonObject1.getString("C"));

                        // SN is the one-based position in the source array, the shop's rank.
                        report.setSN((i + 1) + "");
                        reportBeans.add(report);
                    }

                } else {
                    if (ED_VALUE.contains(Shopname) || Shopname.contains(ED_VALUE)) {
                        report.setShopName(Shopname);
                        report.setSalesvolumeA(jsonObject1.getString("A"));
                        report.setSalesvolumeB(jsonObject1.getString("B"));
                        report.setSalesvolumeC(jsonObject1.getString("C"));

                        report.setSN((i + 1) + "");
                        reportBeans.add(report);
                    }
                }
            }

            // A non-empty result creates a new adapter. Otherwise the current adapter, created
            // here if none exists yet, is just told the data changed. Either way the refresh ends.
            if (reportBeans.size() > 0) {
                // The new adapter wraps the same reportBeans list that rexArray and getRecycle
                // clear.
                reportAdapter = new ShopReportAdapter(reportBeans);
                swipeRecycleHelper.setAdapter(reportAdapter);
            } else {
                if (reportAdapter == null) {
                    reportAdapter = new ShopReportAdapter(reportBeans);
                    swipeRecycleHelper.setAdapter(reportAdapter);
                }
                reportAdapter.notifyDataSetChanged();
            }
            // Ends the pull-to-refresh spinner that loadingListener started.
            recycle.refreshComplete();
        } catch (JSONException e) {
            e.printStackTrace();
        } catch (NullPointerException e1) {
            e1.printStackTrace();
        }
    }

    /**
     * Each text change re-filters the cached reply. No request is sent.
     */
    TextWatcher searchWatcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
            rexArray(reportJson);
        }

        @Override
        public void afterTextChanged(Editable s) {


        }

    };

    /**
     * Resets tabs 0 to 3 to blue text with no background, then marks the given tab with white text
     * and the given background. The size()-1 bound leaves the period button at index 4 untouched.
     */
    private void setTextStyle(TextView textV, int background) {

        for (int i = 0; i < teList.size() - 1; i++) {
            teList.get(i).setTextColor(getResources().getColor(R.color.colorTianlan));
            teList.get(i).setBackground(null);

        }
        textV.setTextColor(getResources().getColor(R.color.white));
        textV.setBackground(getResources().getDrawable(background));
    }

    /**
     * Pull-to-refresh refetches the current period. Load-more does nothing.
     */
    XRecyclerView.LoadingListener loadingListener = new XRecyclerView.LoadingListener() {
        @Override
        public void onRefresh() {
            getRecycle();
        }

        @Override
        public void onLoadMore() {

        }
    };

    /**
     * Empties the list and notifies the adapter first, so old rows vanish while the request is
     * pending. The body has the form {"State":begin,"entid":id,"EndState":end}.
     */
    private void getRecycle() {
        reportBeans.clear();
        if (reportAdapter != null) {
            reportAdapter.notifyDataSetChanged();
        }
        GetUrlValue.DoPost("/baobiao/MDXS.ashx",
          "{\"State\":\"" + beginState + "\",\"entid\":\"" + getEntid() + "\",\"EndState\":\"" + endState + "\"}", new LoadJson() {
              @Override
              public void loadJson(JSONObject jjsonArry) {
                  // Cached so that metric tabs and search can re-filter without another request.
                  reportJson = jjsonArry;
                  rexArray(jjsonArry);

              }
          });
    }

    //时间处理


    private void initTime() {
        // initTime runs after a popup choice, so the popup is closed here.
        if (popupWindow != null)
            popupWindow.dismiss();
        switch (timeType) {

            // Day and year send the same begin and end value. Week sends the start and end of the
            // week at the offset.
            case 0:
                currentTime = getDayTime(dayOffset);
                previousTime = getDayTime(dayOffset - 1);
                olderTime = getDayTime(dayOffset - 2);
                beginState = currentTime;
                endState = currentTime;
                break;
            case 1:
                currentTime = getWeekTime(dayOffset);
                previousTime = getWeekTime(dayOffset - 1);
                olderTime = getWeekTime(dayOffset - 2);
                beginState = getWeekStartTime(dayOffset);
                endState = getWeekEndTime(dayOffset);
                break;
            case 2:
                currentTime = getMonthTime(dayOffset);
                previousTime = getMonthTime(dayOffset - 1);
                olderTime = getMonthTime(dayOffset - 2);
                beginState = getMainMonthTime(dayOffset);
                endState = getMainMonthTime(dayOffset);
                break;
            case 4:
                currentTime = getYearTime(dayOffset);
                previousTime = getYearTime(dayOffset - 1);
                olderTime = getYearTime(dayOffset - 2);
                beginState = currentTime;
                endState = currentTime;
                break;
        }
        // Labels are written for every timeType value. Any other value would leave the strings
        // from the previous call.
        dayList.get(0).setText(olderTime);
        dayList.get(1).setText(previousTime);
        dayList.get(2).setText(currentTime);
    }

    /**
     * Reused by each getPopu call, which clears it before adding the four new items.
     */
    List<TextView> popupItems = new ArrayList<>();

    /**
     * Builds a new popup each call and shows it below the period button (teList index 4).
     */
    public void getPopu() {
        popupItems.clear();
        View popupView = View.inflate(this, R.layout.popu_sales_from_store, null);
        popupWindow = new PopupWindow(popupView, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        popupWindow.setTouchable(true);
        popupWindow.setOutsideTouchable(true);
        // A background drawable is set so that touches outside can dismiss the window on older
        // platform versions.
        popupWindow.setBackgroundDrawable(new BitmapDrawable(getResources(), (Bitmap) null));
        if (popupWindow.isShowing()) {
            popupWindow.dismiss();
        } else {
            popupWindow.showAsDropDown(teList.get(4));
        }
        popupItems.add((TextView) popupView.findViewById(R.id.teSaleStoreT));
        popupItems.add((TextView) popupView.findViewById(R.id.teSaleStoreZ));
        popupItems.add((TextView) popupView.findViewById(R.id.teSaleStoreY));
        popupItems.add((TextView) popupView.findViewById(R.id.teSaleStoreN));
        // All four popup items share tabClickListener, whose period cases handle their ids.
        for (int i = 0; i < popupItems.size(); i++) {
            popupItems.get(i).setOnClickListener(tabClickListener);
        }


    }

    @Override
    public void initDates() {
        super.initDates();
        // Read once, and it decides both the ML tab's visibility and the own-shop filter in
        // rexArray.
        showMl = PowerUtils.isShow_ML(SalesfromStoresDetailsActivity.this);


        if (!showMl) {
            teList.get(2).setVisibility(View.GONE);
            myShopName = getMyInfo("myshopname");
        }
        swipeRecycleHelper = new InitMySwipRecycle(this, recycle, false, true);
        swipeRecycleHelper.setOnLoadListener(loadingListener);
        // The XS tab is marked at first to match the default salesType 0.
        setTextStyle(teList.get(1), R.color.colorTianlan);
        edtext.setHint("门店名称");
        // All five tabs, including the period button, get tabClickListener.
        for (; index < teList.size(); index++)

        {
            teList.get(index).setOnClickListener(tabClickListener);
        }

        edtext.addTextChangedListener(searchWatcher);
        // The first fetch uses the day range at offset 0, because timeType and dayOffset start at
        // 0.
        initTime();
        getRecycle();

    }

    @Override
    public void initViews() {
        super.initViews();
        // The layout must be set before ButterKnife.bind, or the bound views could not be found.
        setContentView(R.layout.activity_salesfrom_stores_details);
        nameList = new ArrayList<>();
        // Created here because rexArray, getRecycle and the adapter all share this one list.
        reportBeans = new ArrayList<>();
        ButterKnife.bind(SalesfromStoresDetailsActivity.this);
        setTitleTextView("销售详情");
    }

}
