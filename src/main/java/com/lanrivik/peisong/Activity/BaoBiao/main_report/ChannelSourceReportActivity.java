/*
 * Shows a channel-source sales report as a horizontal bar chart, filtered by store, date range and
 * a selected channel. initViews sets the layout, binds the views and resets the shared
 * AppManager.isLoading flag. initDates then resolves the store and permission flags, sets both
 * dates to getTime(), builds the horizontal channel tab strip and starts the first load. Each load
 * fetches the channel list in getQDType, picks the selected channel, then calls getReport, whose
 * response getBbJson turns into three parallel lists for HorizontalBarChartUtils. Report requests
 * share AppManager.isLoading with reportPending, so requests made while one is in flight collapse
 * into a single follow-up request.
 */
package com.lanrivik.peisong.Activity.BaoBiao.main_report;

import android.content.Intent;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bigkoo.pickerview.TimePickerView;
import com.github.mikephil.charting.charts.HorizontalBarChart;
import com.lanrivik.peisong.Activity.BaoBiao.utils.DatePickerViewUtils;
import com.lanrivik.peisong.Activity.BaoBiao.utils.HorizontalBarChartUtils;
import com.lanrivik.peisong.Activity.BaoBiao.utils.PowerUtils;
import com.lanrivik.peisong.Activity.Feature.HuiYuan.HYUtils.GetUrlValue;
import com.lanrivik.peisong.Adapter.pefercfadapter.PerfectAdapter;
import com.lanrivik.peisong.Adapter.pefercfadapter.PerfectViewholder;
import com.lanrivik.peisong.Base.BaseActivity;
import com.lanrivik.peisong.MyUtils.OnLoadJsonAndError;
import com.lanrivik.peisong.MyUtils.ShowUtils;
import com.lanrivik.peisong.R;
import com.taltadex.zzsk.baijialibrary.Manager.AppManager;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/***
 * 渠道来源报表
 ***/

public class ChannelSourceReportActivity extends BaseActivity {

    /**
     * Bound fields are package-visible rather than private because the binding class assigns them
     * directly.
     */
    @BindView(R.id.btnChannelStart)
    Button btnChannelStart;
    @BindView(R.id.btnChannelEnd)
    Button btnChannelEnd;
    @BindView(R.id.recycleView)
    RecyclerView recycleView;
    @BindView(R.id.refreshLayout)
    SwipeRefreshLayout refreshLayout;
    @BindView(R.id.salesHorizontalBarChart)
    HorizontalBarChart barchart;
    @BindView(R.id.teGetStore)
    TextView textGetStore;

    /**
     * These defaults are replaced by getTime() in initDates before any request is sent.
     */
    private String START_TIME = "2017-07-01";
    private String END_TIME = "2017-07-30";
    /**
     * Set by setShopName and possibly cleared by the "bct" branch of isOtherShop; sent as Orgid.
     */
    private String SHOP_ID = "";
    private String SHOP_NAME = "";
    /**
     * Starts empty and is only ever set to empty in this code, so GoodsTypes is sent empty.
     */
    private String GOODS_ZL = "";
    /**
     * Set from the channel list in getQDType and again when the adapter binds the selected row.
     */
    private String GOODS_QDLY;
    /**
     * ISML is passed to HorizontalBarChartUtils; ISSTORE decides whether tapping the store row
     * opens the store picker.
     */
    private boolean ISML = false;
    private boolean ISSTORE = false;//是否可切换门店

    DatePickerViewUtils datePickerUtils;
    private TimePickerView pvTime;
    /**
     * Both values are taken from the last row of the report, not computed from the other rows.
     */
    private float MaxSale = 0;//最大销售额
    private float MaxMl = 0; //最大毛利

    private List<String> typeList = new ArrayList<String>();
    private PerfectAdapter typeAdapter;
    /**
     * Index of the selected channel tab, kept across reloads and reset to 0 when the new list is
     * too short.
     */
    private int mPosition = 0;
    /**
     * Set when getReport is called while a request is already in flight; the response handler then
     * sends one fresh request instead of drawing.
     */
    private boolean reportPending = false;

    /**
     * Parallel lists: index i in saleList, profitList and dateList describes the same report row.
     */
    List<Float> saleList = new ArrayList<Float>();
    List<Float> profitList = new ArrayList<Float>();
    List<String> dateList = new ArrayList<String>();


    /**
     * Posting to refreshLayout defers the load and the spinner until the view is attached and laid
     * out.
     */
    private void firstRefresh() {
        refreshLayout.post(new Runnable() {
            @Override
            public void run() {
                getQDType();
                refreshLayout.setRefreshing(true);
            }
        });
    }


    //解析报表数据
    private void getBbJson(JSONObject object) {
        // Clearing first makes each response replace the chart data instead of appending to it.
        saleList.clear();
        profitList.clear();
        dateList.clear();

        try {
            // Only the first inner array of Msg_info is read, with DATES as the label field.
            getForArray(object, 0, "DATES");

            HorizontalBarChartUtils barChartUtils = new HorizontalBarChartUtils(barchart, ISML, MaxSale, MaxMl);
            barChartUtils.showBarChart(dateList, saleList, profitList,null);


        } catch (JSONException e) {
            ShowUtils.Log(e.toString());
            e.printStackTrace();
        }

    }

    /**
     * Reads Msg_info[j] and treats the last element as the totals row. For rows A, B, T, the lists
     * get A and B, while MaxSale and MaxMl come from T. With one row, the lists stay empty and
     * only the maxima change. With no rows, the maxima keep their earlier values.
     */
    private void getForArray(JSONObject object, int j, String IndexName) throws JSONException {
        JSONArray resultList = object.getJSONArray("Msg_info").getJSONArray(j);
        for (int i = 0; i < resultList.length(); i++) {
            JSONObject jsonObject = resultList.getJSONObject(i);
            float PAIDINAMT = Float.parseFloat(jsonObject.getString("PAIDINAMT"));//销售额
            float PROFIT = Float.parseFloat(jsonObject.getString("PROFIT"));//毛利

            //专门设计让最后一条目当作最大值
            if (i == resultList.length() - 1) {
                MaxSale = PAIDINAMT;
                MaxMl = PROFIT;

            } else {
                saleList.add(PAIDINAMT);
                profitList.add(PROFIT);
                dateList.add(jsonObject.getString(IndexName));

            }
        }

    }


    //获取渠道来源


    private void getQDType() {

        // Request body carrying only the enterprise id.
        String jsonParam = "{\"Entid\":\"" + getEntid() + "\"}";
        GetUrlValue.init("/Org/GetOrgSourceHandler.ashx",jsonParam)
                .setShowLoadAnimal(false).loadJson(new OnLoadJsonAndError() {
            @Override
            public void loadJson(JSONObject jsonObject) {
                try {
                    // Each element contributes its QDLY string as one tab title, in server order.
                    JSONArray resultList = jsonObject.getJSONArray("Msg_info");
                    int length = resultList.length();
                    typeList.clear();
                    for (int i = 0; i < length; i++) {
                        JSONObject object = resultList.getJSONObject(i);
                        typeList.add(object.getString("QDLY"));
                    }
                    typeAdapter.notifyDataSetChanged();
                    // Keeps the previously selected index if it still exists. If the list is
                    // empty, GOODS_QDLY keeps its previous value.
                    if (typeList.size() > 0) {
                        if (mPosition >= typeList.size()) {
                            mPosition = 0;
                        }
                        GOODS_QDLY = typeList.get(mPosition);
                    }

                    // The report is requested after every successful channel load, even when the
                    // list is empty.
                    getReport();

                } catch (Exception e) {
                    refreshLayout.setRefreshing(false);
                    ShowUtils.Toast("来源解析错误,无法显示");
                    ShowUtils.Log(e.toString());
                }

            }

            @Override
            public void loadError(String msg) {
                // On a channel-list error, no report is requested and the chart keeps its old
                // data.
                refreshLayout.setRefreshing(false);
            }
        });
    }


    private void getReport() {

        // AppManager.isLoading is shared. While it is set, this call only marks a request as
        // pending, which is sent once the current one finishes. Both callbacks below clear it again.
        if (AppManager.isLoading) {
            reportPending = true;
            return;
        }
        AppManager.isLoading = true;

        // Field values are inserted exactly as they stand: current user, store, date range,
        // channel and goods types.
        String jsonParam = "{" +
                "\"Userid\":\"" + myuserId() + "\"," +
                "\"Orgid\":\"" + SHOP_ID + "\"," +
                "\"Sdate\":\"" + START_TIME + "\"," +
                "\"Edate\":\"" + END_TIME + "\"," +
                "\"QDLY\":\"" + GOODS_QDLY + "\"," +
                "\"GoodsTypes\":\"" + GOODS_ZL + "\"" + "}";

        GetUrlValue.init("/saletable/GetSaleMDHandler.ashx",jsonParam)
                .setShowLoadAnimal(false).loadJson(new OnLoadJsonAndError() {
            @Override
            public void loadJson(JSONObject jsonObject) {
                // The flag is cleared before any replay so the recursive getReport call is not
                // treated as busy again.
                AppManager.isLoading = false;
                // A pending request means the filters changed during this call. This response is
                // discarded, the spinner stays on, and a new request is sent with the current
                // fields.
                if (reportPending) {
                    reportPending = false;
                    getReport();
                    return;
                }
                refreshLayout.setRefreshing(false);
                getBbJson(jsonObject);

            }

            @Override
            public void loadError(String msg) {
                AppManager.isLoading = false;
                if (reportPending) {
                    reportPending = false;
                    getReport();
                    return;
                }
                refreshLayout.setRefreshing(false);
            }
        });
    }


    /**
     * Sets ISML, ISSTORE and sometimes SHOP_ID based on the getQY() value. Values not listed here
     * leave the flags unchanged, which is false by default.
     */
    private void isOtherShop() {
        String qy = getQY();

        switch (qy) {
            case "jiukelai":
                String postion = getMyInfo("positions");

                // Examples: "区域总监" gives ISML true and ISSTORE true; "店长" gives both false. Any
                // position containing "合伙人" ends with ISML true and ISSTORE false, because that
                // check runs last.
                if (postion.indexOf("总监") != -1) {
                    ISML = true;
                } else {
                    ISML = false;
                }
                if (postion.equals("店长") || postion.equals("店员")) {
                    ISSTORE = false;
                } else {
                    ISSTORE = true;
                }

                if (postion.indexOf("合伙人") != -1) {
                    ISML = true;
                    ISSTORE = false;
                }

                GOODS_ZL = "";
                break;

            case "jinhui":
                // ZBRY "0" turns both flags off; any other value turns both on.
                String jinhui = getMyInfo("ZBRY");
                if (jinhui.equals("0") ) {
                    ISML = false ;
                    ISSTORE = false;
                }else{
                    ISML = true;
                    ISSTORE = true;
                }
                break;

            case "bct":
                String ss = getMyInfo("myshopname");
                // Only the distribution center may switch stores, and its SHOP_ID is cleared
                // unless a store was picked.
                if (ss.equals("配送中心")) {
                    ISSTORE = true;
                    // This runs after setShopName, so when no store was passed in, it replaces the
                    // SHOP_ID from PowerUtils with an empty id.
                    if (getIntent().getStringExtra("orgname") == null) {
                        SHOP_ID = "";
                    }
                } else {
                    ISSTORE = false;
                }
                break;
        }



    }

    //设置门店名字
    private void setShopName() {
        // A store passed in as orgname/orgid extras takes priority; otherwise the logged-in store
        // name and PowerUtils' id are used.
        SHOP_NAME = getIntent().getStringExtra("orgname");
        if (SHOP_NAME != null) {
            textGetStore.setText("当前门店：" + SHOP_NAME);
            SHOP_ID = getIntent().getStringExtra("orgid");//点击的门店ID
        } else {
            //未传入门店时取默认门店
            SHOP_NAME = getMyInfo("myshopname");
            textGetStore.setText("当前门店：" + SHOP_NAME);
            SHOP_ID = PowerUtils.getSHOP_ID(this);
        }

    }


    /**
     * 结束当前活动
     */
    @Override
    public void getMsg(String msg) {
        // Closes this screen when the incoming message equals this class's simple name.
        super.getMsg(msg);
        if (msg.equals("ChannelSourceReportActivity")) {
            finish();
        }
    }

    @Override
    public void initDates() {
        super.initDates();

        // setShopName must run before isOtherShop, because the "bct" branch can overwrite the
        // SHOP_ID it sets.
        setShopName();
        isOtherShop();

        datePickerUtils = new DatePickerViewUtils(this, pvTime);
        btnChannelStart.setText("开始时间:" + getTime());
        btnChannelEnd.setText("结束时间:" + getTime());

        // Both bounds start on the same day, so the first report covers a single day.
        START_TIME = getTime();
        END_TIME = getTime();

        // Only the row at mPosition is highlighted, and binding that row also copies its title
        // into GOODS_QDLY. With several tabs, the first gets a left-rounded background, the last a
        // right-rounded one and middle tabs a plain colour, all with white text. A single tab gets
        // the plain red background and keeps its current text colour.
        typeAdapter = new PerfectAdapter(this, R.layout.item_text, typeList) {
            @Override
            public void setData(final PerfectViewholder holder, Object item) {
                final String title = (String) item;
                TextView view1 = (TextView) holder.getView(R.id.tV);
                view1.setText(title);
                if (mPosition == holder.getPosition()) {

                    if (typeList.size() == 1) {
                        view1.setBackgroundResource(R.drawable.bk_shixin_red);
                    }

                    if (typeList.size() > 1) {
                        view1.setBackgroundResource(mPosition == 0 ? R.drawable.bk_shixin_red_left : mPosition == typeList.size() - 1 ? R.drawable.bk_shixin_red_right : R.color.home_bar_text_push);
                        view1.setTextColor(getResources().getColor(R.color.white));
                    }

                    GOODS_QDLY = title;
                } else {
                    view1.setBackgroundResource(R.color.colortouming);
                    view1.setTextColor(getResources().getColor(R.color.danhei));

                }

                holder.itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // Rebinding all rows moves the highlight to the new tab. setRefresh then
                        // requests the report without reloading the channel list.
                        mPosition = holder.getPosition();
                        typeAdapter.notifyDataSetChanged();
                        setRefresh();

                    }
                });
            }
        };
        // The tab strip scrolls horizontally.
        LinearLayoutManager manager = new LinearLayoutManager(this);
        manager.setOrientation(LinearLayoutManager.HORIZONTAL);
        recycleView.setLayoutManager(manager);
        recycleView.setAdapter(typeAdapter);

        // Pull-to-refresh reloads the channel list first, which then triggers the report.
        refreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                getQDType();
            }
        });

        firstRefresh();

    }

    @Override
    public void initViews() {
        super.initViews();

        setContentView(R.layout.activity_channel_source_report);
        ButterKnife.bind(this);

        setTitleTextView("渠道来源");


        // Clears the shared flag so a flag left set elsewhere cannot turn this screen's first
        // report into a pending request that never sends.
        AppManager.isLoading = false ;
    }

    /**
     * Posts the report request and the spinner together so they run on the next pass of the view's
     * message queue.
     */
    private void setRefresh() {
        refreshLayout.post(new Runnable() {
            @Override
            public void run() {
                getReport();
                refreshLayout.setRefreshing(true);
            }
        });
    }



    /**
     * Each picked date replaces one bound, updates its button label and requests the report
     * immediately. The string from the picker is sent unchanged.
     */
    @OnClick({R.id.btnChannelStart, R.id.btnChannelEnd})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btnChannelStart:
                datePickerUtils.initTimePicker(new DatePickerViewUtils.TimeDateValue() {
                    @Override
                    public void onTimeValue(String string) {
                        START_TIME = string;
                        btnChannelStart.setText("开始时间:"+string);
                        getReport();
                    }
                });
                break;
            case R.id.btnChannelEnd:

                datePickerUtils.initTimePicker(new DatePickerViewUtils.TimeDateValue() {
                    @Override
                    public void onTimeValue(String string) {
                        END_TIME = string;
                        btnChannelEnd.setText("结束时间:"+string);
                        getReport();
                    }
                });
                break;
        }
    }


    /**
     * Taps are ignored unless isOtherShop enabled store switching. The "before" extra tells the
     * picker which screen opened it.
     */
    @OnClick(R.id.relativeGetStore)
    public void relativeGetStore() {
        if (ISSTORE) {
            startActivity(new Intent(this, SelectStoreSKZTActivity.class).putExtra("before", "ChannelSourceReportActivity"));
        }
    }

}
