/*
 * Shows a ranked list of staff for one store over a date range, ranked either by sales (state "0")
 * or by delivery count (state "1"). initDates works out from the user's stored role whether the
 * store may be switched, takes the store from the launching intent or from the user's own shop,
 * and calls doPost. Each date pick, tab switch or pull-to-refresh calls doPost again. doPost sends
 * the filters to the server, maps each Msg_info row into mList through a getQY()-specific parser,
 * and hands mList to a fresh StoreRankingAdapter, whose sales-row clicks open a detail screen.
 */
package com.lanrivik.peisong.Activity.BaoBiao.main_report;

import android.content.Context;
import android.content.Intent;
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
import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.lanrivik.peisong.Activity.BaoBiao.utils.DatePickerViewUtils;
import com.lanrivik.peisong.Activity.BaoBiao.utils.PowerUtils;
import com.lanrivik.peisong.Activity.Feature.HuiYuan.HYUtils.GetUrlValue;
import com.taltadex.zzsk.baijialibrary.Activity.Feature.HuiYuan.HYUtils.swiprecycleview.InitMySwipRecycle;
import com.lanrivik.peisong.Activity.Feature.RankDitaleActivity;
import com.lanrivik.peisong.Activity.Feature.ShopReportDetailsActivity;
import com.lanrivik.peisong.Base.BaseActivity;
import com.lanrivik.peisong.Bean.DingDanAcces;
import com.taltadex.zzsk.baijialibrary.MyUtils.utils.DensityUtil;
import com.lanrivik.peisong.MyUtils.ShowUtils;
import com.lanrivik.peisong.R;
import com.taltadex.zzsk.baijialibrary.interfaces.OnItemClickListener;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class StoreRankingReportActivity extends BaseActivity {

    @BindView(R.id.puviewHeadSale)
    XRecyclerView recyclerView;
    @BindView(R.id.teGetStore)
    TextView textGetStore;
    /**
     * Order matters: index 0 is the sales tab and index 1 the delivery tab, matching state "0" and
     * "1".
     */
    @BindViews({R.id.storeRankYYY, R.id.storeRankPSY})
    List<TextView> textViewList;
    /**
     * Index 0 is the start-date button and index 1 the end-date button, as relied on by initDates
     * and tabClickListener.
     */
    @BindViews({R.id.btnChannelStart, R.id.btnChannelEnd})
    List<Button> btnList;
    TimePickerView timePickerView;
    DatePickerViewUtils datePickerUtils;

    InitMySwipRecycle swipRecycle;

    /**
     * shopId is sent as Orgid, and when it is empty the adapter is told to show each row's shop
     * name.
     */
    String shopId = "";
    String shopName = "";
    /**
     * Ranking mode sent as State: "0" for sales, "1" for deliveries. It also chooses the parser
     * branch, the row label, and whether row clicks open details.
     */
    String state = "0";


    /**
     * initDates overwrites both values with getTime() before the first request.
     */
    String startDate = "2017-07-01";
    String endDate = "2017-07-30";



    /**
     * The adapter keeps this same list instance, so clearing it at the start of a response also
     * empties what the current adapter holds.
     */
    private List<DingDanAcces> mList = new ArrayList<>();
    private StoreRankingAdapter adapter = null;

    /**
     * Both flags start false and keep that value for any getQY() value outside isOtherShop's
     * cases.
     */
    boolean isSupervisor = false;//是否是总监，合伙人
    boolean canChooseStore = false;//是否能切换店铺

    /**
     * Pull-to-refresh reloads with the current filters; load-more does nothing, so the list is
     * only ever replaced as a whole.
     */
    XRecyclerView.LoadingListener refreshListener = new XRecyclerView.LoadingListener() {
        @Override
        public void onRefresh() {
            doPost();
        }

        @Override
        public void onLoadMore() {

        }
    };

    View.OnClickListener tabClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            switch (v.getId()) {
                case R.id.btnChannelStart:
                    // The picker reports the chosen date as a string that becomes Sdate in the
                    // next doPost; the end-date branch below does the same for Edate.
                    datePickerUtils.initTimePicker(new DatePickerViewUtils.TimeDateValue() {
                        @Override
                        public void onTimeValue(String date) {
                            startDate = date;
                            btnList.get(0).setText("开始时间:" + date);
                            doPost();
                        }
                    });
                    break;
                case R.id.btnChannelEnd:
                    datePickerUtils.initTimePicker(new DatePickerViewUtils.TimeDateValue() {
                        @Override
                        public void onTimeValue(String date) {
                            endDate = date;
                            btnList.get(1).setText("结束时间:" + date);
                            doPost();
                        }
                    });
                    break;
                // Switching tabs changes State, moves the highlight and reloads. Rows from the
                // previous mode stay in mList until the response arrives.
                case R.id.storeRankYYY:
                    state = "0";
                    setTextValue(textViewList.get(0));
                    doPost();
                    break;
                case R.id.storeRankPSY:
                    state = "1";
                    setTextValue(textViewList.get(1));
                    doPost();
                    break;
                default:
                    break;
            }

        }
    };

    OnItemClickListener itemClickListener = new OnItemClickListener() {
        @Override
        public void onClick(View itemView, int position) {

            // Only sales rows open a detail screen. Delivery rows ignore clicks, and getQY()
            // values other than the two below do nothing.
            if (state.equals("0")) {
                switch (getQY()) {
                    case "jinhui":
                        // The click position runs one ahead of mList, so position - 1 picks the
                        // clicked row. This branch passes the staff name, the STAFFID stored as
                        // orderId, and state.
                        startActivity(new Intent(StoreRankingReportActivity.this, RankDitaleActivity.class).putExtra("userName", mList.get(position - 1).getContact()).putExtra("userID", mList.get(position - 1).getOrderId()).putExtra("state", state));
                        break;
                    case "jiukelai":
                        // This branch passes the date range and the staff name instead of an id.
                        startActivity(new Intent(StoreRankingReportActivity.this, ShopReportDetailsActivity.class).putExtra("sdate", startDate).putExtra("edate", endDate).putExtra("username", mList.get(position - 1).getContact()));
                        break;
                    default:
                        break;
                }
            }
        }
    };

    //根据权限判断是否能切换店铺
    private void isOtherShop() {
        // Sets canChooseStore, which gates relativeGetStore, and isSupervisor from the user's
        // stored info, with a different rule for each getQY() value.
        switch (getQY()) {
            case "bct":
                String myShopName = getMyInfo("myshopname");

                // Here only a user whose own shop is named 配送中心 may switch stores.
                if (myShopName.equals("配送中心")) {
                    canChooseStore = true;
                } else {
                    canChooseStore = false;
                }

                break;

            case "jinhui":
                String zb1 = getMyInfo("ZBRY");
                // A ZBRY of "0" denies both flags; any other value grants both.
                if (zb1.equals("0")) {
                    canChooseStore = false;
                    isSupervisor = false;
                } else {
                    canChooseStore = true;
                    isSupervisor = true;
                }

                break;

            case "jiukelai":
                String posit2 = getMyInfo("positions");
                // positions is matched by substring for 总监 and 合伙人, but exactly for 店长 and 店员, and
                // the 合伙人 check runs last and overrides. For example, "区域总监" gives supervisor and
                // switching, while "合伙人" gives supervisor without switching.
                if (posit2.indexOf("总监")!=-1){
                    isSupervisor = true;
                }else {
                    isSupervisor = false;
                }
                if (posit2.equals("店长") || posit2.equals("店员")) {
                    canChooseStore = false;
                } else {
                    canChooseStore = true;
                }
                if (posit2.indexOf("合伙人")!=-1) {
                    isSupervisor = true;
                    canChooseStore = false;
                }
                break;

            default:

                break;
        }
    }


    //判断是否需要切换店铺
    private void setShopName() {
        // A non-null orgname means the screen was opened with a chosen store, and orgid from the
        // same intent becomes shopId. Otherwise the user's own shop name and PowerUtils.getSHOP_ID
        // are used.
        shopName = getIntent().getStringExtra("orgname");//切换店铺是的店铺名
        if (shopName != null) {
            textGetStore.setText("当前门店：" + shopName);
            shopId = getIntent().getStringExtra("orgid");
        } else {
            shopName = getMyInfo("myshopname");
            textGetStore.setText("当前门店：" + shopName);
            shopId = PowerUtils.getSHOP_ID(this);
        }
    }


    /**
     * Both tabs are reset first because textView is one of them; only after that is the chosen one
     * highlighted.
     */
    private void setTextValue(TextView textView) {
        textViewList.get(0).setTextColor(getResources().getColor(R.color.home_bar_text_push));
        textViewList.get(0).setBackgroundColor(getResources().getColor(R.color.colortouming));

        textViewList.get(1).setTextColor(getResources().getColor(R.color.home_bar_text_push));
        textViewList.get(1).setBackgroundColor(getResources().getColor(R.color.colortouming));

        textView.setTextColor(getResources().getColor(R.color.white));
        textView.setBackgroundResource(R.drawable.bk_shixin_red);
    }


    @Override
    public void initDates() {
        super.initDates();
        // Relies on btnList and textViewList already bound in initViews, and the date buttons need
        // datePickerUtils before they can be clicked.
        datePickerUtils = new DatePickerViewUtils(this, timePickerView);
        btnList.get(0).setOnClickListener(tabClickListener);
        btnList.get(1).setOnClickListener(tabClickListener);
        btnList.get(0).setText("开始时间:" + getTime());
        btnList.get(1).setText("结束时间:" + getTime());

        startDate = getTime();
        endDate = getTime();

        textViewList.get(0).setOnClickListener(tabClickListener);
        textViewList.get(1).setOnClickListener(tabClickListener);

        // isOtherShop and setShopName must run before doPost, because doPost reads shopId and the
        // store bar depends on canChooseStore.
        isOtherShop();
        setShopName();

        doPost();
    }

    @Override
    public void initViews() {
        super.initViews();
        // The layout must be set before ButterKnife.bind, which searches the window's views; the
        // swipe helper then wraps the bound XRecyclerView.
        setContentView(R.layout.activity_store_ranking_report);
        setTitleTextView("店内排行");
        ButterKnife.bind(this);

        swipRecycle = new InitMySwipRecycle(this, recyclerView, false, true);
        swipRecycle.setOnLoadListener(refreshListener);

    }

    @OnClick(R.id.relativeGetStore)
    public void relativeGetStore() {
        if (canChooseStore) {
            // Tapping the store bar does nothing unless isOtherShop allowed switching. The
            // "before" extra names this screen to the store picker.
            startActivity(new Intent(this, SelectStoreSKZTActivity.class).putExtra("before", "StoreRankingReportActivity"));
        }
    }

    @Override
    public void getMsg(String msg) {
        super.getMsg(msg);
        // This is the same name passed as "before" when opening the store picker; receiving it
        // closes this instance.
        if (msg.equals("StoreRankingReportActivity")) {
            finish();
        }
    }

    public void doPost() {
        // Builds the request body by joining Orgid, in_entid, State, Sdate, Edate and UserId into
        // a JSON string. The callback replaces mList and the adapter on every response.
        GetUrlValue.DoPost("/orderlist/SalesRankHandler.ashx", "{\"Orgid\":\"" + shopId + "\",\"in_entid\":\"" + getEntid() + "\",\"State\":\"" + state + "\",\"Sdate\":\"" + startDate + "\",\"Edate\":\"" + endDate + "\",\"UserId\":\"" + myuserId() + "\"}", new LoadJson() {
            @Override
            public void loadJson(JSONObject response) {
                mList.clear();
                try {
                    JSONArray jsonArray = response.getJSONArray("Msg_info");
                    for (int i = 0; i < jsonArray.length(); i++) {
                        JSONObject jjj = jsonArray.getJSONObject(i);
                        DingDanAcces data = new DingDanAcces();
                        // Two getQY() values share jiukelaiBaobiao and one uses getJinhuiBaobaiao.
                        // For any other value the row stays empty but is still added.
                        switch (getQY()) {
                            case "bct":
                                jiukelaiBaobiao(data, jjj, i);
                                break;

                            case "jinhui":
                                getJinhuiBaobaiao(data, jjj, i);
                                break;

                            case "jiukelai":
                                jiukelaiBaobiao(data, jjj, i);
                                break;

                            default:
                                break;
                        }

                        // Each parser catches its own JSONException, so a row with a missing key
                        // is still added, holding only the fields read before the failure.
                        mList.add(data);
                    }

                    if (mList.size() > 0) {
                        recyclerView.setVisibility(View.VISIBLE);
                        // An empty shopId asks the adapter to prefix sales rows with each row's
                        // shop name.
                        boolean needShopName = shopId.equals("");
                        // A new adapter is built on each response rather than notifying the old
                        // one.
                        adapter = new StoreRankingAdapter(needShopName, mList, StoreRankingReportActivity.this);
                        swipRecycle.setAdapter(adapter);

                        // refreshComplete is called in each branch so that the pull-to-refresh
                        // indicator stops.
                        recyclerView.refreshComplete();
                        adapter.setOnItemClickListener(itemClickListener);//设置监听

                    } else {
                        // With no rows, the list is hidden and a no-data toast is shown.
                        ShowUtils.myBToast("暂无数据");
                        recyclerView.setVisibility(View.GONE);
                        recyclerView.refreshComplete();
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                    ShowUtils.Log(e.toString());
                    // On a parse failure mList is left cleared or partly filled. The old adapter
                    // shares that list, so notifying it shows what remains.
                    if (adapter != null) {
                        adapter.notifyDataSetChanged();
                    }
                    recyclerView.refreshComplete();
                }
            }
        });
    }

    /**
     * Renders mList rows with item_rank. Row labels depend on the activity's state and getQY() as
     * they are at bind time, not when the adapter was built.
     */
    public class StoreRankingAdapter extends RecyclerView.Adapter<StoreRankingAdapter.StoreRankingViewHolder> {
        List<DingDanAcces> dataList;
        Context context;
        OnItemClickListener itemClickListener;
        boolean showShopName;

        public StoreRankingAdapter(boolean showShopName, List<DingDanAcces> dataList, Context context) {
            this.showShopName = showShopName;
            this.dataList = dataList;
            this.context = context;
        }

        @Override
        public StoreRankingViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            // Each holder keeps the listener that is set at the moment the holder is created.
            return new StoreRankingViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_rank, parent, false), itemClickListener);
        }

        @Override
        public void onBindViewHolder(StoreRankingViewHolder holder, int position) {

            String shopname1 = "";
            // The shop-name prefix ends with a newline so that it sits above the amount label;
            // setInfo uses it in only one sales branch.
            if (showShopName) {
                shopname1 = dataList.get(position).getSHopName() + "\n";
            }
            setInfo(holder, position, shopname1);

            holder.nameView.setText(dataList.get(position).getContact());
            String num = dataList.get(position).getNum();
            holder.snView.setText(num);
            // num is the 1-based rank string set by the parsers, and setSN styles the view by it.
            if (num != null) {
                setSN(num, holder);
            }


        }


        @Override
        public int getItemCount() {
            return dataList.size();
        }

        public void setOnItemClickListener(OnItemClickListener onItemClickLis) {
            this.itemClickListener = onItemClickLis;
        }


        public void setInfo(StoreRankingViewHolder holder, int position, String shopName) {
            // State "0" labels the price as a sales amount for one getQY() value and as a
            // commission otherwise. "1" labels it as a delivery count, and any other state leaves
            // the view's text unchanged.
            switch (state) {
                case "0":
                    if (getQY().equals("jiukelai")) {
                        holder.priceView.setText(shopName + "销售额：\n¥" + dataList.get(position).getPrice());
                    } else if (getQY().equals("jinhui")) {
                        holder.priceView.setText("销售提成：\n¥" + dataList.get(position).getPrice());
                    } else {
                        holder.priceView.setText("销售提成：\n¥" + dataList.get(position).getPrice());
                    }
                    break;
                case "1":
                    holder.priceView.setText("配送数量：\n" + dataList.get(position).getPrice());
                    break;

                default:

                    break;
            }
        }


        public class StoreRankingViewHolder extends RecyclerView.ViewHolder {
            TextView nameView, priceView, snView;
            OnItemClickListener clickListener;

            public StoreRankingViewHolder(View itemView, OnItemClickListener onItemClickListener) {
                super(itemView);
                clickListener = onItemClickListener;
                nameView = (TextView) itemView.findViewById(R.id.teRankName);
                priceView = (TextView) itemView.findViewById(R.id.teRankPrice);
                snView = (TextView) itemView.findViewById(R.id.teRankSn);
                // Clicks forward the holder's getPosition() to the listener captured at creation,
                // which the activity offsets by one.
                itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        clickListener.onClick(v, getPosition());
                    }
                });

            }

        }

        /**
         * Ranks "1", "2" and "3" get their own colors and descending sizes of 60, 50 and 40,
         * passed through DensityUtil.px2dip. Every other rank uses gray at 32. The comparison is
         * on strings, so "1" matches but "01" does not.
         */
        private void setSN(String sn, StoreRankingViewHolder holder) {
            if (sn.equals("1")) {
                holder.snView.setTextColor(getResources().getColor(R.color.home_bar_text_push));
                holder.snView.setTextSize(DensityUtil.px2dip(context, 60f));
            } else if (sn.equals("2")) {
                holder.snView.setTextColor(getResources().getColor(R.color.danhese));
                holder.snView.setTextSize(DensityUtil.px2dip(context, 50f));
            } else if (sn.equals("3")) {
                holder.snView.setTextColor(getResources().getColor(R.color.danlanse));
                holder.snView.setTextSize(DensityUtil.px2dip(context, 40f));
            } else {
                holder.snView.setTextColor(getResources().getColor(R.color.huise));
                holder.snView.setTextSize(DensityUtil.px2dip(context, 32f));
            }
        }

    }

    /**
     * For sales, takes STAFFNAME as the name, TCJINE as the price and STAFFID as the orderId used
     * by the detail screen; for deliveries, STAFFNAME and NUM. position is the array index, so the
     * rank is position + 1, e.g. index 2 gives "3".
     */
    public void getJinhuiBaobaiao(DingDanAcces data, JSONObject jjj, int position) {
        try {
            if (state.equals("0")) {
                data.setContact(jjj.getString("STAFFNAME"));
                data.setPrice(jjj.getString("TCJINE"));
                data.setOrderId(jjj.getString("STAFFID"));
            } else {
                data.setContact(jjj.getString("STAFFNAME"));
                data.setPrice(jjj.getString("NUM"));
            }

            data.setNum(String.valueOf(position + 1));
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * For sales, takes XSY as the name, AMOUNT as the price and PROFIT as ML; for deliveries,
     * STAFFNAME and NUM. The rank is index + 1, as in getJinhuiBaobaiao.
     */
    public void jiukelaiBaobiao(DingDanAcces data, JSONObject jjj, int position) {
        try {
            if (state.equals("0")) {
                data.setContact(jjj.getString("XSY"));
                data.setPrice(jjj.getString("AMOUNT"));
                data.setML(jjj.getString("PROFIT"));
            } else {
                data.setContact(jjj.getString("STAFFNAME"));
                data.setPrice(jjj.getString("NUM"));
            }

            data.setNum(String.valueOf(position + 1));
            // ORGNAME is read last. If it is missing, the rank is still set but the shop name
            // stays unset; a missing earlier key skips the rank as well.
            data.setSHopName(jjj.getString("ORGNAME"));
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }


}
