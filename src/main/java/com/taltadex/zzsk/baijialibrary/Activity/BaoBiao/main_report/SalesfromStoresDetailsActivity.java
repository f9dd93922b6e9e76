/*
 * Shows a per-store sales report for a chosen period, and lets the user switch the metric, switch
 * the period type and filter stores by name. initDates wires up the tabs, the search box and the
 * pull-to-refresh list, computes the period with initTime, and triggers the first refresh.
 * getRecycle posts the period to the report endpoint and caches the reply in responseJson.
 * rexArray then rebuilds reportList from one sub-array of that cached reply, picked by salesType
 * and filtered by the search text and store rights. So metric tabs and typing re-filter without a
 * new request, while period choices reload from the server.
 */
package com.taltadex.zzsk.baijialibrary.Activity.BaoBiao.main_report;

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
import com.taltadex.zzsk.baijialibrary.Activity.BaoBiao.adapter.ReportBean;
import com.taltadex.zzsk.baijialibrary.Activity.BaoBiao.adapter.ShopReportAdapter;
import com.taltadex.zzsk.baijialibrary.Activity.BaoBiao.utils.PowerUtils;
import com.taltadex.zzsk.baijialibrary.Activity.DaikeXiadan.Utils.GetUrlValue;
import com.taltadex.zzsk.baijialibrary.Activity.Feature.HuiYuan.HYUtils.swiprecycleview.InitMySwipRecycle;
import com.taltadex.zzsk.baijialibrary.Base.BaseActivity;
import com.taltadex.zzsk.baijialibrary.Manager.AppManager;
import com.taltadex.zzsk.baijialibrary.Manager.MyUserManager;
import com.taltadex.zzsk.baijialibrary.MyFragment.TimeUtils;
import com.taltadex.zzsk.baijialibrary.R;
import com.taltadex.zzsk.baijialibrary.interfaces.LoadJson;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

public class SalesfromStoresDetailsActivity extends BaseActivity {
    /**
     * Indexes 0 to 3 are the metric tabs and index 4 opens the period popup; setTextStyle,
     * initDates and the click handler all rely on this order.
     */
    @BindViews({R.id.teSalesWCL, R.id.teSalesXS, R.id.teSalesML, R.id.teSalesKL, R.id.teSalesAT})
    List<TextView> teList;
    /**
     * Three period labels, filled by initTime with the oldest period at index 0.
     */
    @BindViews({R.id.teOneTime, R.id.teTwoTime, R.id.teThreeTime})
    List<TextView> dayList;
    @BindView(R.id.edInclud)
    EditText edtext;
    @BindView(R.id.puviewHeadSale)
    XRecyclerView recycle;

    private InitMySwipRecycle initMySwipRecycle;
    List<ReportBean> reportList;
    ShopReportAdapter shopReportAdapter;
    /**
     * Period kind: 0 day, 1 week, 2 month, 4 year; initTime switches on exactly these values.
     */
    int timeType = 0;
    /**
     * Index into the Msg_info array of the reply: 0 for the XS tab, 1 for KL, 2 for ML, 3 for WCL.
     */
    int salesType = 0;
    /**
     * Set from the store right in initDates; when true every store in the reply can be listed,
     * otherwise rexArray also checks myShopName or allowAllStores.
     */
    boolean showStoreMode = false;
    String myShopName = "";//该设备登入的门店名称
    String currentDate;
    String previousDate;
    String dateBeforePrevious;
    /**
     * Last reply from getRecycle, reused by rexArray whenever the metric tab or the search text
     * changes.
     */
    JSONObject responseJson;
    PopupWindow popupWindow;
    List<String> storeNames;
    /**
     * Filled by initTime and sent as State, with endState sent as EndState.
     */
    String startState = "";//接口请求参数
    String endState = "";
    private int itemCount = 0;
    /**
     * Passed to every TimeUtils call in initTime; the two earlier labels use this offset minus 1
     * and minus 2.
     */
    int timeOffset = 0;//区分请求时间段的阈值
    /**
     * While true, the non-store-mode branch of rexArray accepts every store, not only the one
     * named myShopName.
     */
    Boolean allowAllStores = true;
    private String ED_VALUE = "";
    /**
     * Metric tabs restyle themselves, set salesType and fall through to rexArray on the cached
     * reply; the period tab opens the popup; the four popup options set timeType, relabel the
     * period tab, recompute the dates (which also closes the popup) and request new data,
     * returning before the re-filter.
     */
    View.OnClickListener tabClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            int id = view.getId();
            if (id == R.id.teSalesWCL) {
                setTextStyle(teList.get(0), R.drawable.kx_yj_danlan_left);
                salesType = 3;
            } else if (id == R.id.teSalesXS) {
                setTextStyle(teList.get(1), R.color.colorTianlan);
                salesType = 0;
            } else if (id == R.id.teSalesML) {
                setTextStyle(teList.get(2), R.color.colorTianlan);
                salesType = 2;
            } else if (id == R.id.teSalesKL) {
                setTextStyle(teList.get(3), R.drawable.kx_yj_danlan_right);
                salesType = 1;
            } else if (id == R.id.teSalesAT) {
                getPopu();
                return;
            } else if (id == R.id.teSaleStoreT) {
                timeType = 0;
                teList.get(4).setText("按天");
                initTime();
                getRecycle();
                return;
            } else if (id == R.id.teSaleStoreZ) {
                timeType = 1;
                teList.get(4).setText("按周");
                initTime();
                getRecycle();
                return;
            } else if (id == R.id.teSaleStoreY) {
                timeType = 2;
                teList.get(4).setText("按月");
                initTime();
                getRecycle();
                return;
            } else if (id == R.id.teSaleStoreN) {
                timeType = 4;
                teList.get(4).setText("按年");
                initTime();
                getRecycle();
                return;
            } else {
                return;
            }
            // Reached only from the four metric tabs; for example, tapping WCL gives salesType 3,
            // so rexArray lists Msg_info[3] of the cached reply.
            rexArray(responseJson);
        }
    };

    //初始化界面
    @Override
    public void initViews() {
        super.initViews();
        // setContentView must run before ButterKnife.bind so that the bound ids exist in the view
        // tree.
        setContentView(R.layout.activity_bj_salesfrom_stores_details);
        storeNames = new ArrayList<>();
        reportList = new ArrayList<>();
        ButterKnife.bind(this);
        setTitleTextView("门店详情");

    }

    //初始化数据
    @Override
    public void initDates() {
        super.initDates();
        boolean showMargin = PowerUtils.isShow_ML(this);
        // The isShow_MD result decides the store mode; isShow_ML decides the ML tab.
        showStoreMode = PowerUtils.isShow_MD(this);

        // Without margin rights the ML tab is hidden.
        if (!showMargin) {
            teList.get(2).setVisibility(View.GONE);
        }
        // Without store rights the own shop name is kept for filtering.
        if (!showStoreMode) {
            myShopName = MyUserManager.getMyInfo("myshopname");
        }
        //下拉刷新上拉加载
        initMySwipRecycle = new InitMySwipRecycle(AppManager.context, recycle, false,true);
        // A pull refresh re-posts the current period; load-more is left empty, so the list has no
        // paging.
        initMySwipRecycle.setOnLoadListener(new XRecyclerView.LoadingListener() {
            @Override
            public void onRefresh() {
                getRecycle();
                recycle.refreshComplete();
            }

            @Override
            public void onLoadMore() {
            }
        });
        // The adapter holds reportList itself, so rexArray clears and refills that same list and
        // then only calls notifyDataSetChanged.
        shopReportAdapter = new ShopReportAdapter(reportList);
        initMySwipRecycle.setAdapter(shopReportAdapter);

        // Starts with the XS tab highlighted, matching the initial salesType of 0.
        setTextStyle(teList.get(1), R.color.colorTianlan);

        edtext.setHint("门店名称");

        // Registers the shared click handler on all five tabs, including the period tab at index
        // 4; teIndex is a field that starts at 0.
        while (teIndex < teList.size()) {
            teList.get(teIndex).setOnClickListener(tabClickListener);
            teIndex++;
        }
        // Each keystroke re-filters the cached reply through rexArray.
        edtext.addTextChangedListener(searchWatcher);
        // Dates must be set before the first request, because getRecycle sends startState and
        // endState.
        initTime();
        //获取数据
        recycle.refresh();
    }

    //绑定搜索框数据
    TextWatcher searchWatcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
            // rexArray reads the box text itself, so s is not needed here.
            rexArray(responseJson);
        }

        @Override
        public void afterTextChanged(Editable s) {
        }
    };

    //获取数据
    private void getRecycle() {
        // Builds the JSON body by string concatenation; in_orgid and orgid both carry the
        // logged-in shop id.
        GetUrlValue getUrlValue = new GetUrlValue(AppManager.context);
        getUrlValue.DoPost("/baobiao/MDXS.ashx",
                "{\"Entid\":\"" + MyUserManager.getMyInfo("entid") + "\",\"in_orgid\":\"" + MyUserManager.myshopId() + "\"," +
                        "\"State\":\"" + startState + "\",\"staffid\":\"" + MyUserManager.myuserId() + "\"," +
                        "\"orgid\":\"" + MyUserManager.myshopId() + "\",\"EndState\":\"" + endState + "\"}", new LoadJson() {
                    @Override
                    public void loadJson(JSONObject jsonObject) {
                        // Cached before filtering so that later tab or search changes can
                        // re-filter without a network call.
                        responseJson = jsonObject;
                        rexArray(jsonObject);
                    }
                });
    }

    //名字类型获取可视门店集合
    //对可查看门店的集合按搜索框内容进行筛选
    private void rexArray(JSONObject jsonObject) {
        try {
            // Read from the box here rather than passed in, so tab clicks also apply the current
            // search.
            ED_VALUE = edtext.getText().toString();
            itemCount = reportList.size();
            reportList.clear();
            // Msg_info is an array of arrays, one per metric; salesType picks which one to list.
            JSONArray jsonArray = jsonObject.getJSONArray("Msg_info").getJSONArray(salesType);
            for (int i = 0; i < jsonArray.length(); i++) {
                JSONObject jsonObject3 = jsonArray.getJSONObject(i);
                ReportBean reportBean = new ReportBean();
                String orgName = jsonObject3.getString("ORGNAME");
                // Without store rights, a row also needs its name to equal myShopName or
                // allowAllStores to be true, and then the same name match as the other branch.
                if (!showStoreMode) {
                    if (myShopName.equals(orgName) || allowAllStores) {
                        // Matches in either direction: a search for "North" shows "North 1", and a
                        // search for "North 1 B" also shows "North 1" because the search text
                        // contains the name.
                        if (ED_VALUE.contains(orgName) || orgName.contains(ED_VALUE)) {
                            reportBean.setShopName(orgName);
                            reportBean.setSalesvolumeA(jsonObject3.getString("A"));
                            reportBean.setSalesvolumeB(jsonObject3.getString("B"));
                            reportBean.setSalesvolumeC(jsonObject3.getString("C"));
                            // SN is the row's position in the unfiltered reply plus one, so after
                            // filtering the numbers can skip, for example 2 then 5.
                            reportBean.setSN((i + 1) + "");
                            reportList.add(reportBean);
                        }
                    }
                } else {
                    if (ED_VALUE.contains(orgName) || orgName.contains(ED_VALUE)) {
                        reportBean.setShopName(orgName);
                        reportBean.setSalesvolumeA(jsonObject3.getString("A"));
                        reportBean.setSalesvolumeB(jsonObject3.getString("B"));
                        reportBean.setSalesvolumeC(jsonObject3.getString("C"));
                        reportBean.setSN((i + 1) + "");
                        reportList.add(reportBean);
                    }
                }
            }
            shopReportAdapter.notifyDataSetChanged();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    //判断tab同时设置类型
    private void setTextStyle(TextView view, int resid) {
        // Resets only indexes 0 to 3, so the period tab at index 4 keeps its own look.
        for (int i = 0; i < teList.size() - 1; i++) {
            teList.get(i).setTextColor(getResources().getColor(R.color.colorTianlan));
            teList.get(i).setBackgroundResource(0);
        }
        view.setTextColor(getResources().getColor(R.color.white));
        // resid is a color id for the middle tabs and a drawable for the two end tabs; both are
        // applied as a background resource.
        view.setBackgroundResource(resid);
    }

    //初始化时间
    private void initTime() {
        // Called from the popup options, so the popup closes once a period is chosen; it is null
        // before the first popup is built.
        if (popupWindow != null) {
            popupWindow.dismiss();
        }
        switch (timeType) {
            case 0://返回日期 根据阈值确定
                currentDate = TimeUtils.getDayTime(timeOffset);
                previousDate = TimeUtils.getDayTime(timeOffset - 1);
                dateBeforePrevious = TimeUtils.getDayTime(timeOffset - 2);
                // A day period starts and ends on the same date.
                startState = currentDate;
                endState = currentDate;
                break;
            case 1:
                currentDate = TimeUtils.getWeekTime(timeOffset);
                previousDate = TimeUtils.getWeekTime(timeOffset - 1);
                dateBeforePrevious = TimeUtils.getWeekTime(timeOffset - 2);
                // Week requests send the week's first and last day, while the labels show the
                // getWeekTime values.
                startState = TimeUtils.getWeekStartTime(timeOffset);
                endState = TimeUtils.getWeekEndTime(timeOffset);
                break;
            case 2:
                currentDate = TimeUtils.getMonthTime(timeOffset);
                previousDate = TimeUtils.getMonthTime(timeOffset - 1);
                dateBeforePrevious = TimeUtils.getMonthTime(timeOffset - 2);
                // Month requests send the same getMainMonthTime value as both start and end.
                startState = TimeUtils.getMainMonthTime(timeOffset);
                endState = TimeUtils.getMainMonthTime(timeOffset);
                break;
            case 4:
                currentDate = TimeUtils.getYearTime(timeOffset);
                previousDate = TimeUtils.getYearTime(timeOffset - 1);
                dateBeforePrevious = TimeUtils.getYearTime(timeOffset - 2);
                // Year requests send the year label as both start and end.
                startState = currentDate;
                endState = currentDate;
                break;
        }
        //更新界面时间
        dayList.get(0).setText(dateBeforePrevious);
        dayList.get(1).setText(previousDate);
        dayList.get(2).setText(currentDate);
    }

    /**
     * Refilled by getPopu with the four period options each time the popup is built.
     */
    List<TextView> popupTextViews = new ArrayList<>();

    public void getPopu() {
        // Cleared because getPopu builds a fresh popup view on every tap of the period tab.
        popupTextViews.clear();
        //动态获取View
        View popupView = View.inflate(this, R.layout.popu_bj_sales_from_store, null);
        popupWindow = new PopupWindow(popupView, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        popupWindow.setTouchable(true);
        popupWindow.setOutsideTouchable(true);
        // An empty background drawable together with setOutsideTouchable lets a tap outside the
        // popup dismiss it.
        popupWindow.setBackgroundDrawable(new BitmapDrawable(getResources(), (Bitmap) null));

        if (popupWindow.isShowing()) {
            popupWindow.dismiss();
        } else {
            // Anchored under the period tab, which is index 4 of teList.
            popupWindow.showAsDropDown(teList.get(4));
        }
        popupTextViews.add((TextView) popupView.findViewById(R.id.teSaleStoreT));
        popupTextViews.add((TextView) popupView.findViewById(R.id.teSaleStoreZ));
        popupTextViews.add((TextView) popupView.findViewById(R.id.teSaleStoreY));
        popupTextViews.add((TextView) popupView.findViewById(R.id.teSaleStoreN));

        // The options share tabClickListener, which tells them apart by view id.
        for (int i = 0; i < popupTextViews.size(); i++) {
            popupTextViews.get(i).setOnClickListener(tabClickListener);
        }
    }

    /**
     * Loop index used by initDates; because it is a field, it keeps its final value after the loop
     * ends.
     */
    int teIndex = 0;
}
