/*
 * Shows a per-region sales report for a chosen period. initViews sets the layout and binds the
 * views; initDates then applies the user's permissions, wires the metric tabs, period popup,
 * search box and pull-to-refresh, and issues the first request. getRecycle posts the period range
 * and caches the reply in responseJson. rexArray rebuilds reportBeans from that cache whenever the
 * metric tab or search text changes, so a new request is made only at start, on a period change or
 * on refresh. reportBeans is the same list the adapter displays, so it is cleared and refilled in
 * place rather than replaced.
 */
package com.taltadex.zzsk.baijialibrary.Activity.BaoBiao.main_report;

import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.support.v4.content.ContextCompat;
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

import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class AreaDetailsActivity extends BaseActivity {
    @BindView(R.id.edInclud)
    EditText edtext;
    @BindView(R.id.puviewHeadSale)
    XRecyclerView recycle;
    @BindViews({R.id.teSalesWCL, R.id.teSalesXS, R.id.teSalesML, R.id.teSalesKL, R.id.teSalesAT})
    List<TextView> teList;
    /**
     * Three period labels shown oldest to newest: index 0 holds the earlier label, 1 the previous
     * and 2 the current, as filled by initTime.
     */
    @BindViews({R.id.teOneTime, R.id.teTwoTime, R.id.teThreeTime})
    List<TextView> dayList;

    String prevDate;//上天
    String curDate;//本天
    String earlierDate;
    JSONObject responseJson;//请求回来的数据
    boolean showMl = false;//是否显示毛利
    /**
     * Values handled are 0 day, 1 week, 2 month and 4 year; 3 is never set, and any other value
     * would leave the dates from the last run of initTime.
     */
    int timeType = 0;//按天按周按月按年
    /**
     * Picks the column suffix read from each row: 0 reads A0/B0/C0 (teSalesXS tab), 1 reads
     * A1/B1/C1 (teSalesML) and 2 reads A2/B2/C2 (teSalesKL).
     */
    int salesType = 0;

    String startTime = "";
    String endTime = "";
    private InitMySwipRecycle initMySwipRecycle;
    private ShopReportAdapter adapter;
    List<ReportBean> reportBeans;
    private String ED_VALUE = "";//搜索框中的内容
    List<String> nameList;
    int listIndex = 0;
    /**
     * Offset in periods passed to TimeUtils; with 0, the three labels cover offsets 0, -1 and -2.
     */
    int dayOffset = 0;
    PopupWindow popupWindow;
    /**
     * Shared by the metric tabs and the popup's period entries. Metric tabs only re-filter the
     * cached response, while period entries recompute the dates and request new data.
     */
    View.OnClickListener clickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            int id = v.getId();
            if (id == R.id.teSalesXS) {
                setTextStyle(teList.get(1), R.drawable.kx_yj_danlan_left);
                salesType = 0;
                rexArray(responseJson);
            } else if (id == R.id.teSalesML) {
                setTextStyle(teList.get(2), R.color.colorTianlan);
                salesType = 1;
                rexArray(responseJson);
            } else if (id == R.id.teSalesKL) {
                setTextStyle(teList.get(3), R.drawable.kx_yj_danlan_right);
                salesType = 2;
                rexArray(responseJson);
            } else if (id == R.id.teSalesAT) {//按天、周、月、年
                getPopu();
            } else if (id == R.id.teSaleStoreT) {//按天
                timeType = 0;
                teList.get(4).setText("按天");
                initTime();
                getRecycle();
            } else if (id == R.id.teSaleStoreZ) {//按周
                timeType = 1;
                teList.get(4).setText("按周");
                initTime();
                getRecycle();
            } else if (id == R.id.teSaleStoreY) {//按月
                timeType = 2;
                teList.get(4).setText("按月");
                initTime();
                getRecycle();
            } else if (id == R.id.teSaleStoreN) {//按年
                timeType = 4;
                teList.get(4).setText("按年");
                initTime();
                getRecycle();
            }
        }
    };
    /**
     * The user's own region name, set only when showMl is false; rexArray then keeps just the rows
     * whose QYNAME equals it.
     */
    String qyName = "";

    /**
     * Sends the enterprise, staff and shop ids with the startTime and endTime chosen by initTime,
     * so initTime must run first; Qycode is sent empty. The callback replaces the cached response
     * and refills the list.
     */
    private void getRecycle() {
        new GetUrlValue(AppManager.context).DoPost("/baobiao/GetZonHandler.ashx", URLEncoder.encode("{\"Entid\":\"" + MyUserManager.getMyInfo("entid") + "\",\"State\":\"" + startTime + "\",\"EndState\":\"" + endTime + "\",\"staffid\":\"" + MyUserManager.myuserId() + "\",\"orgid\":\"" + MyUserManager.myshopId() + "\",\"Qycode\":\"\"}"), new LoadJson() {
            @Override
            public void loadJson(JSONObject jsonObject) {
                responseJson = jsonObject;
                rexArray(responseJson);
            }
        });
    }

    /**
     * Closes the period popup if one was opened, then fills the three labels and the request range
     * for timeType. For example, with timeType 1 the labels come from getWeekTime(0), (-1) and
     * (-2), and the range runs from the week's start time to its end time. Day and year use the
     * current label as both start and end.
     */
    private void initTime() {
        if (popupWindow != null) {
            popupWindow.dismiss();
        }
        switch (timeType) {
            case 0:
                curDate = TimeUtils.getDayTime(dayOffset);
                prevDate = TimeUtils.getDayTime(dayOffset - 1);
                earlierDate = TimeUtils.getDayTime(dayOffset - 2);
                startTime = curDate;
                endTime = curDate;
                break;
            case 1:
                curDate = TimeUtils.getWeekTime(dayOffset);
                prevDate = TimeUtils.getWeekTime(dayOffset - 1);
                earlierDate = TimeUtils.getWeekTime(dayOffset - 2);
                startTime = TimeUtils.getWeekStartTime(dayOffset);
                endTime = TimeUtils.getWeekEndTime(dayOffset);
                break;
            case 2:
                curDate = TimeUtils.getMonthTime(dayOffset);
                prevDate = TimeUtils.getMonthTime(dayOffset - 1);
                earlierDate = TimeUtils.getMonthTime(dayOffset - 2);
                startTime = TimeUtils.getMainMonthTime(dayOffset);
                endTime = TimeUtils.getMainMonthTime(dayOffset);
                break;
            case 4:
                curDate = TimeUtils.getYearTime(dayOffset);
                prevDate = TimeUtils.getYearTime(dayOffset - 1);
                earlierDate = TimeUtils.getYearTime(dayOffset - 2);
                startTime = curDate;
                endTime = curDate;
                break;
        }
        dayList.get(0).setText(earlierDate);
        dayList.get(1).setText(prevDate);
        dayList.get(2).setText(curDate);
    }

    //进行适配器集合的动态匹配和赋值
    private void addMatchingBean(ReportBean reportBean, String qyName, JSONObject jsonObject, int position) {
        try {
            {
                // Matching works in either direction. With a region named "North", typing "Nor"
                // matches because the name contains the search text, and typing "North area"
                // matches because the search text contains the name.
                if (ED_VALUE.indexOf(qyName) != -1 || qyName.indexOf(ED_VALUE) != -1) {
                    reportBean.setShopName(qyName);
                    // A salesType outside 0 to 2 sets no figures but still adds the row with its
                    // name and number.
                    switch (salesType) {
                        case 0:
                            reportBean.setSalesvolumeA(jsonObject.getString("A0"));
                            reportBean.setSalesvolumeB(jsonObject.getString("B0"));
                            reportBean.setSalesvolumeC(jsonObject.getString("C0"));
                            break;
                        case 1:
                            reportBean.setSalesvolumeA(jsonObject.getString("A1"));
                            reportBean.setSalesvolumeB(jsonObject.getString("B1"));
                            reportBean.setSalesvolumeC(jsonObject.getString("C1"));
                            break;
                        case 2:
                            reportBean.setSalesvolumeA(jsonObject.getString("A2"));
                            reportBean.setSalesvolumeB(jsonObject.getString("B2"));
                            reportBean.setSalesvolumeC(jsonObject.getString("C2"));
                            break;

                    }
                    // The number is the row's index in Msg_info plus one, not its position in the
                    // filtered list, so the third row is numbered 3 even if the first two were
                    // filtered out.
                    reportBean.setSN((position + 1) + "");
                    reportBeans.add(reportBean);
                }
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * Rebuilds from scratch on every call: the search text is read again and the list cleared
     * before parsing, so results never accumulate across calls.
     */
    private void rexArray(JSONObject jsonObject) {
        try {
            ED_VALUE = edtext.getText().toString();
            reportBeans.clear();
            // If no response has arrived yet, responseJson is null and this throws. The catch
            // below swallows it, leaving reportBeans empty and the adapter not notified.
            JSONArray msgArray = jsonObject.getJSONArray("Msg_info");
            for (int i = 0; i < msgArray.length(); i++) {
                JSONObject msgJson = msgArray.getJSONObject(i);
                ReportBean reportBean = new ReportBean();
                String qyname = msgJson.getString("QYNAME");
                if (showMl || qyName.equals(qyname)) {//如有最高权限查看所有毛利数据否则只能查看有权限之内的毛利数据
                    addMatchingBean(reportBean, qyname, msgJson, i);
                }
            }
            myBToast("明细：" + reportBeans.size());
            adapter.notifyDataSetChanged();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Resets the first four tabs (indices 0 to 3) to the plain colour with no background, leaving
     * the period selector at index 4 untouched. It then highlights the given tab with white text
     * and the given background, which may be a drawable or a colour resource.
     */
    private void setTextStyle(TextView textView, int background) {
        for (int j = 0; j < teList.size() - 1; j++) {
            teList.get(j).setTextColor(ContextCompat.getColor(getApplicationContext(), R.color.colorTianlan));
            teList.get(j).setBackground(null);
        }
        textView.setTextColor(ContextCompat.getColor(getApplicationContext(), R.color.white));
        textView.setBackground(ContextCompat.getDrawable(getApplicationContext(), background));
    }

    List<TextView> popupTexts = new ArrayList<>();

    /**
     * Each call builds a fresh popup from the period layout and shows it under the period
     * selector. Its four entries reuse clickListener, and the window is kept in popupWindow so
     * that initTime can dismiss it after a choice.
     */
    public void getPopu() {
        popupTexts.clear();
        View view = View.inflate(this, R.layout.popu_bj_sales_from_store, null);
        popupWindow = new PopupWindow(view,
                ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        popupWindow.setTouchable(true);
        popupWindow.setOutsideTouchable(true);
        // An empty bitmap drawable is set as the background together with outside touch, so a tap
        // outside the popup closes it.
        popupWindow.setBackgroundDrawable(new BitmapDrawable(getResources(), (Bitmap) null));
        if (popupWindow.isShowing()) {
            popupWindow.dismiss();
        } else {
            popupWindow.showAsDropDown(teList.get(4));
        }
        popupTexts.add((TextView) view.findViewById(R.id.teSaleStoreT));
        popupTexts.add((TextView) view.findViewById(R.id.teSaleStoreZ));
        popupTexts.add((TextView) view.findViewById(R.id.teSaleStoreY));
        popupTexts.add((TextView) view.findViewById(R.id.teSaleStoreN));
        for (int j = 0; j < popupTexts.size(); j++) {
            popupTexts.get(j).setOnClickListener(clickListener);
        }
    }

    /**
     * Only onTextChanged acts: each keystroke re-filters the cached response without making a new
     * request.
     */
    TextWatcher textWatcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

        }

        @Override
        public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
            rexArray(responseJson);
        }

        @Override
        public void afterTextChanged(Editable editable) {

        }
    };

    /**
     * Relies on initViews having created reportBeans and bound the views, since it reads teList
     * and hands reportBeans to the adapter.
     */
    @Override
    public void initDates() {
        super.initDates();
        // Without the gross-profit permission, the gross-profit tab (index 2) is hidden and the
        // report is limited to the user's own region.
        showMl = PowerUtils.isShow_ML(this);
        if (!showMl) {
            qyName = MyUserManager.getMyInfo("qyname");
            teList.get(2).setVisibility(View.GONE);
        }
        teList.get(0).setVisibility(View.GONE);
        initMySwipRecycle = new InitMySwipRecycle(AppManager.context, recycle,
                false, true);
        initMySwipRecycle.setOnLoadListener(new XRecyclerView.LoadingListener() {
            @Override
            public void onRefresh() {
                // The refresh indicator is ended right after the request call, not in the response
                // callback.
                getRecycle();
                recycle.refreshComplete();
            }

            @Override
            public void onLoadMore() {
            }
        });
        adapter = new ShopReportAdapter(reportBeans);
        initMySwipRecycle.setAdapter(adapter);
        // Highlights the sales tab to match the default salesType of 0.
        setTextStyle(teList.get(1), R.drawable.kx_yj_danlan_left);
        edtext.setHint("门店名称");
        // Attaches the listener to all five tabs, index 0 through 4, including the hidden one.
        while (listIndex < teList.size()) {
            teList.get(listIndex).setOnClickListener(clickListener);
            listIndex++;
        }
        edtext.addTextChangedListener(textWatcher);
        // Dates must be set before the first request, because getRecycle sends startTime and
        // endTime.
        initTime();
        getRecycle();
    }

    /**
     * Creates reportBeans before binding so that initDates can pass the same list to the adapter.
     */
    @Override
    public void initViews() {
        super.initViews();
        setContentView(R.layout.activity_bj_salesfrom_stores_details);
        nameList = new ArrayList<>();
        reportBeans = new ArrayList<>();
        ButterKnife.bind(this);
        setTitleTextView("区域详情");
    }
}
