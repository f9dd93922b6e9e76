/*
 * Shows a ranking of staff within one store over a date range, in one of two modes selected by two
 * tabs. initViews sets the layout and binds views, and initDates then fills in the dates, wires
 * the listeners and makes the first request. doPost, which every trigger calls (tab switch, date
 * pick, swipe refresh), sends the current shopId, rankType and dates, then rebuilds the list from
 * the "Msg_info" array of the reply. rankType is shared state: the parsing in jiukelaiBaobiao and
 * the inner adapter both read it to choose which fields to fill and show.
 */
package com.taltadex.zzsk.baijialibrary.Activity.BaoBiao.main_report;

import android.content.Context;
import android.content.Intent;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.BindViews;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bigkoo.pickerview.TimePickerView;
import com.taltadex.zzsk.baijialibrary.Activity.BaoBiao.utils.DatePickerViewUtils;
import com.taltadex.zzsk.baijialibrary.Activity.BaoBiao.utils.PowerUtils;
import com.taltadex.zzsk.baijialibrary.Activity.DaikeXiadan.Utils.GetUrlValue;
import com.taltadex.zzsk.baijialibrary.Base.BaseActivity;
import com.taltadex.zzsk.baijialibrary.Bean.DingDanAcces;
import com.taltadex.zzsk.baijialibrary.Manager.AppManager;
import com.taltadex.zzsk.baijialibrary.Manager.MyUserManager;
import com.taltadex.zzsk.baijialibrary.Manager.TimeManager;
import com.taltadex.zzsk.baijialibrary.MyFragment.TimeUtils;
import com.taltadex.zzsk.baijialibrary.MyUtils.doubletime.OnSureLisener;
import com.taltadex.zzsk.baijialibrary.MyUtils.doubletime.TimeDilaogUtils;
import com.taltadex.zzsk.baijialibrary.MyUtils.doubletime.bean.DateType;
import com.taltadex.zzsk.baijialibrary.MyUtils.utils.DensityUtil;
import com.taltadex.zzsk.baijialibrary.R;
import com.taltadex.zzsk.baijialibrary.interfaces.LoadJson;
import com.wuxiaolong.pullloadmorerecyclerview.PullLoadMoreRecyclerView;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * The BindView and BindViews fields below are filled by ButterKnife.bind in initViews and are null
 * until it runs.
 */
public class StoreRankingReportActivity extends BaseActivity {

    @BindView(R.id.puviewHeadSale)
    PullLoadMoreRecyclerView recyclerView;
    @BindView(R.id.teGetStore)
    TextView textGetStore;
    @BindView(R.id.swipeRefreshLayout)
    SwipeRefreshLayout swipeRefreshLayout;
    DatePickerViewUtils datePickerUtils;
    TimePickerView timePicker;
    @BindViews({R.id.storeRankYYY, R.id.storeRankPSY})
    List<TextView> textViewList;
    @BindViews({R.id.btnChannelStart, R.id.btnChannelEnd})
    List<Button> btnList;

    String shopId = "";
    String shopName = "";
    String rankType = "0";//0.营业员  1 配送员
    String startDate = "2017-07-01";
    String endDate = "2017-07-30";
    /**
     * Every adapter built in doPost holds this same list object, so clearing it also empties any
     * adapter already on screen.
     */
    private List<DingDanAcces> mList = new ArrayList<>();
    private StoreRankingAdapter adapter = null;
    /**
     * Set once in initDates; relativeGetStore opens the store picker only when this is true.
     */
    boolean canSelectStore = false;

    @Override
    public void getMsg(String msg) {
        super.getMsg(msg);
        // The activity finishes when the message equals its own class name, the same string
        // relativeGetStore sends as the "before" extra.
        if (msg.equals("StoreRankingReportActivity")) {
            finish();
        }
    }

    @Override
    public void initDates() {
        super.initDates();
        // The shared TimeManager range is used only when both ends are set; if, for example,
        // startTime is set but endTime is null, both dates fall back to TimeUtils.getTime().
        startDate = TimeManager.startTime != null && TimeManager.endTime != null ? TimeManager.startTime : TimeUtils.getTime();
        endDate = TimeManager.startTime != null && TimeManager.endTime != null ? TimeManager.endTime : TimeUtils.getTime();

        datePickerUtils = new DatePickerViewUtils(this, timePicker);
        //对BindViews，butterknife的设置
        btnList.get(0).setOnClickListener(clickListener);
        // Both date buttons share one listener, which routes them to the same picker dialog.
        btnList.get(1).setOnClickListener(clickListener);

        btnList.get(0).setText("开始时间:" + startDate);
        btnList.get(1).setText("结束时间:" + endDate);

        textViewList.get(0).setOnClickListener(clickListener);
        textViewList.get(1).setOnClickListener(clickListener);

        // Read here once, so permission changes while this screen is open have no effect until it
        // is recreated.
        canSelectStore = PowerUtils.isShow_MD(this);

        // Must come before doPost, because the request body reads shopId.
        setShopName();
        doPost();
        // The swipe layout handles refresh instead; load more only ends the spinner, since each
        // reply replaces the whole list.
        recyclerView.setPullRefreshEnable(false);
        recyclerView.setOnPullLoadMoreListener(new PullLoadMoreRecyclerView.PullLoadMoreListener() {
            @Override
            public void onRefresh() {
                doPost();
            }

            @Override
            public void onLoadMore() {
                recyclerView.setPullLoadMoreCompleted();
            }
        });
        swipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                doPost();
                // The spinner is stopped right after the request is issued, not in the response
                // callback.
                swipeRefreshLayout.setRefreshing(false);
            }
        });

    }


    private void setShopName() {
        // Store extras from the intent take priority; without an "orgname" extra the user's own
        // store name and id are used.
        shopName = getIntent().getStringExtra("orgname");
        if (shopName != null) {
            textGetStore.setText("当前门店：" + shopName);
            shopId = getIntent().getStringExtra("orgid");
        } else {
            shopName = MyUserManager.getMyInfo("myshopname");
            textGetStore.setText("当前门店：" + shopName);
            shopId = MyUserManager.getMyInfo("myshopid");
        }
    }

    /**
     * Resets both tabs to the unselected colors, then highlights only the given one, so exactly
     * one tab looks selected after each call.
     */
    private void setTextValue(TextView textView) {
        textViewList.get(0).setTextColor(getResources().getColor(R.color.home_bar_text_push));
        textViewList.get(0).setBackgroundColor(getResources().getColor(R.color.colortouming));

        textViewList.get(1).setTextColor(getResources().getColor(R.color.home_bar_text_push));
        textViewList.get(1).setBackgroundColor(getResources().getColor(R.color.colortouming));

        textView.setTextColor(getResources().getColor(R.color.white));
        textView.setBackgroundResource(R.drawable.bk_shixin_red);
    }

    View.OnClickListener clickListener = new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            switch (view.getId()) {
                case R.id.btnChannelStart:
                case R.id.btnChannelEnd:
                    showPicker();
                    break;
                case R.id.storeRankYYY:
                    // rankType is changed before doPost so the request, the parsing and the
                    // adapter all use the new mode.
                    rankType = "0";
                    setTextValue(textViewList.get(0));
                    doPost();
                    break;
                case R.id.storeRankPSY:
                    rankType = "1";
                    setTextValue(textViewList.get(1));
                    doPost();
                    break;

            }
        }
    };

    private void showPicker() {
        // Picking either date refetches at once.
        TimeDilaogUtils.showDatePickDialog("开始时间/结束时间", DateType.TYPE_YMD, true, new OnSureLisener() {
            @Override
            public void onStartSure(Date sureDate) {
                // Formats the chosen day as yyyy-MM-dd, for example 5 July 2017 becomes
                // "2017-07-05", which is the form doPost sends.
                String fomatType = "yyyy-MM-dd";
                SimpleDateFormat simpleDateFormat = new SimpleDateFormat(fomatType);
                String dateStr = simpleDateFormat.format(sureDate);

                startDate = dateStr;
                btnList.get(0).setText("开始时间:" + startDate);
                // Storing the date in TimeManager lets initDates reuse it the next time this
                // screen opens, provided the end date is also set.
                TimeManager.startTime = startDate;
                doPost();
            }

            @Override
            public void onEndSure(Date sureDate) {
                String fomatType = "yyyy-MM-dd";
                SimpleDateFormat simpleDateFormat = new SimpleDateFormat(fomatType);
                String dateStr = simpleDateFormat.format(sureDate);

                endDate = dateStr;
                btnList.get(1).setText("结束时间:" + endDate);
                TimeManager.endTime = endDate;
                doPost();
            }
        });
    }


    public void doPost() {
        String entId = MyUserManager.getMyInfo("entid");
        // Builds the JSON body by string concatenation with the keys Entid, Orgid, State, Sdate,
        // Edate and UserId; State carries rankType.
        String param = "{\"Entid\":\"" + entId + "\",\"Orgid\":\"" + shopId + "\",\"State\":\"" + rankType + "\",\"Sdate\":\"" + startDate + "\",\"Edate\":\"" + endDate + "\",\"UserId\":\"" + MyUserManager.myuserId() + "\"}";
        String url = "/orderlist/SalesRankHandler.ashx";
        // The request is made with the application-wide context from AppManager rather than this
        // activity.
        GetUrlValue getUrlValue = new GetUrlValue(AppManager.context);
        getUrlValue.DoPost(url, param, new LoadJson() {
            @Override
            public void loadJson(JSONObject jsonObject) {
                // Cleared before parsing. If a JSONException occurs midway, the list keeps only
                // the rows read so far and the current adapter is notified of it.
                mList.clear();
                int sum = 0;
                try {
                    // A reply without "Msg_info" throws here, leaving mList empty for the finally
                    // block.
                    JSONArray array = jsonObject.getJSONArray("Msg_info");
                    sum = array.length();
                    for (int j = 0; j < sum; j++) {
                        JSONObject dataJson = array.getJSONObject(j);
                        DingDanAcces dingDanAcces = new DingDanAcces();
                        // Only the listed enterprise values fill in the row; for any other value
                        // an empty row is still added, which the adapter shows as "无配送记录" with a
                        // price of "0".
                        switch (MyUserManager.getQY()) {
                            case "开封百姓":
                                jiukelaiBaobiao(dingDanAcces, dataJson, j);
                                break;
                            case "百家好一生":
                                jiukelaiBaobiao(dingDanAcces, dataJson, j);
                                break;
                            case "琴台酒肆":
                                jiukelaiBaobiao(dingDanAcces, dataJson, j);
                                break;
                            case "四川酒窖":
                                jiukelaiBaobiao(dingDanAcces, dataJson, j);
                                break;
                            case "灵生":
                                jiukelaiBaobiao(dingDanAcces, dataJson, j);
                                break;
                            case "思济堂":
                                jiukelaiBaobiao(dingDanAcces, dataJson, j);
                                break;
                            default:
                                break;
                        }
                        mList.add(dingDanAcces);
                    }
                    if (mList.size() > 0) {
                        recyclerView.setVisibility(View.VISIBLE);
                        // An empty shopId means no single store was chosen, so each row is
                        // prefixed with its store name.
                        boolean needShopName = shopId.equals("");
                        // A fresh adapter is created on each non-empty reply; it reads mList by
                        // reference, so later clears show through.
                        adapter = new StoreRankingAdapter(needShopName, mList, StoreRankingReportActivity.this);
                        recyclerView.setLinearLayout();
                        recyclerView.setAdapter(adapter);
                        adapter.notifyDataSetChanged();
                        recyclerView.setPullLoadMoreCompleted();
                    } else {
                        // When the reply has no rows the list is hidden, and the old adapter, now
                        // over the cleared mList, is notified in the finally block.
                        recyclerView.setVisibility(View.GONE);
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                    Log(e.toString());
                } finally {
                    if (adapter != null) {
                        adapter.notifyDataSetChanged();
                    }
                    recyclerView.setPullLoadMoreCompleted();
                }
            }
        });
    }

    /**
     * Reads different keys per mode: mode "0" takes name, amount and profit from XSY, AMOUNT and
     * PROFIT, and mode "1" takes name and count from STAFFNAME and NUM. The rank is the index plus
     * one, so index 0 becomes "1". A missing key throws and skips every later setter, so a row
     * lacking PROFIT ends with no rank and no store name.
     */
    public void jiukelaiBaobiao(DingDanAcces dingDanAcces, JSONObject jsonObject, int position) {
        try {
            if (rankType.equals("0")) {
                dingDanAcces.setContact(jsonObject.getString("XSY"));
                dingDanAcces.setPrice(jsonObject.getString("AMOUNT"));
                dingDanAcces.setML(jsonObject.getString("PROFIT"));
            } else {
                dingDanAcces.setContact(jsonObject.getString("STAFFNAME"));
                dingDanAcces.setPrice(jsonObject.getString("NUM"));
            }

            dingDanAcces.setNum(String.valueOf(position + 1));
            dingDanAcces.setSHopName(jsonObject.getString("ORGNAME"));
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * Like jiukelaiBaobiao, but reads TCJINE and STAFFID in mode "0" and sets no store name.
     */
    public void getJinhuiBaobaiao(DingDanAcces dingDanAcces, JSONObject jsonObject, int position) {
        try {
            if (rankType.equals("0")) {
                dingDanAcces.setContact(jsonObject.getString("STAFFNAME"));
                dingDanAcces.setPrice(jsonObject.getString("TCJINE"));
                dingDanAcces.setOrderId(jsonObject.getString("STAFFID"));
            } else {
                dingDanAcces.setContact(jsonObject.getString("STAFFNAME"));
                dingDanAcces.setPrice(jsonObject.getString("NUM"));
            }
            dingDanAcces.setNum(String.valueOf(position + 1));
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void initViews() {
        super.initViews();
        // The layout must be set before ButterKnife.bind, which looks the bound ids up in it.
        setContentView(R.layout.activity_bj_store_ranking_report);
        setTitleTextView("店内排行");
        ButterKnife.bind(this);
    }

    @OnClick(R.id.relativeGetStore)
    public void relativeGetStore() {
        // Without permission the tap does nothing at all.
        if (canSelectStore) {
            Intent intent = new Intent(StoreRankingReportActivity.this, SelectStoreSKZTActivity.class);
            intent.putExtra("before", "StoreRankingReportActivity");
            startActivity(intent);
        }
    }


    /**
     * Binds each DingDanAcces row to an item_bj_rank view; which fields are shown depends on the
     * activity's current rankType.
     */
    public class StoreRankingAdapter extends RecyclerView.Adapter<StoreRankingAdapter.StoreRankingViewHolder> {
        List<DingDanAcces> items;
        boolean showShopName;
        Context context;

        public StoreRankingAdapter(boolean showShopName, List<DingDanAcces> items, Context context) {
            this.showShopName = showShopName;
            this.items = items;
            this.context = context;
        }

        @Override
        public StoreRankingViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            return new StoreRankingViewHolder(LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.item_bj_rank, parent, false));
        }

        @Override
        public void onBindViewHolder(StoreRankingViewHolder holder, int position) {
            // The store-name prefix ends in a newline so the name sits on its own line above the
            // amount.
            String shopName = this.showShopName ? items.get(position).getSHopName() + "\n" : "";
            setInfo(holder, position, shopName);
            String name = items.get(position).getContact();
            // A null name shows the fixed "无配送记录" text instead of an empty cell.
            if (name == null) {
                holder.nameView.setText("无配送记录");
            } else {
                holder.nameView.setText(name);
            }
            String num = items.get(position).getNum();
            holder.snView.setText(num);
            if (num != null) {
                // Ranks are compared as the strings "1", "2" and "3"; rows whose rank was never
                // set skip styling.
                setSN(num, holder);
            }
        }

        // Top three ranks get their own color and a larger text size
        private void setSN(String s, StoreRankingViewHolder holder) {
            if (s.equals("1")) {
                holder.snView.setTextColor(getResources().getColor(R.color.home_bar_text_push));
                holder.snView.setTextSize(DensityUtil.px2dip(context, 60));
            } else if (s.equals("2")) {
                holder.snView.setTextColor(getResources().getColor(R.color.danhese));
                holder.snView.setTextSize(DensityUtil.px2dip(context, 50));
            } else if (s.equals("3")) {
                holder.snView.setTextColor(getResources().getColor(R.color.danlanse));
                holder.snView.setTextSize(DensityUtil.px2dip(context, 40));
            } else {
                // Ranks beyond three are styled explicitly because recycled holders may still
                // carry a top-three style.
                holder.snView.setTextColor(getResources().getColor(R.color.huise));
                holder.snView.setTextSize(DensityUtil.px2dip(context, 32));
            }
        }

        @Override
        public int getItemCount() {
            return items.size();
        }


        public void setInfo(StoreRankingViewHolder holder, int position, String shopName) {
            String price = items.get(position).getPrice();
            if (price == null) {
                // A missing price is shown as "0" rather than "null".
                price = "0";
            }

            switch (rankType) {
                case "0":
                    // Mode "0" shows the store prefix, the sales amount and, when present, the
                    // profit line; mode "1" shows only the count and omits the store prefix.
                    holder.priceView.setText(shopName + "销售额：¥" + price);
                    String ml = items.get(position).getML();
                    if (ml != null && !ml.isEmpty()) {
                        holder.mlView.setVisibility(View.VISIBLE);
                        holder.mlView.setText("毛利：¥" + ml);
                    } else {
                        holder.mlView.setVisibility(View.GONE);
                    }
                    break;
                case "1":
                    holder.priceView.setText("配送数量：\n" + price);
                    break;
            }
        }


        /**
         * Looks up the four text views once per inflated row, so binding does no further lookups.
         */
        public class StoreRankingViewHolder extends RecyclerView.ViewHolder {
            TextView nameView;
            TextView priceView;
            TextView snView;
            TextView mlView;

            public StoreRankingViewHolder(View itemView) {
                super(itemView);

                nameView = (TextView) itemView.findViewById(R.id.teRankName);
                priceView = (TextView) itemView.findViewById(R.id.teRankPrice);
                snView = (TextView) itemView.findViewById(R.id.teRankSn);
                mlView = (TextView) itemView.findViewById(R.id.teRankMl);
            }
        }

    }
}
