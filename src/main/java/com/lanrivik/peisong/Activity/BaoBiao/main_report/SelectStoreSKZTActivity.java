/*
 * Lets the user pick a region or store, then opens the screen named by the "before" extra with
 * that choice. initDates chooses the endpoint, and also whether rows come from region fields
 * (QYNAME/QYCODE) or org fields (ORGNAME/ORGID). doPost then fetches the list once and caches the
 * response in lastJson. Each keystroke re-filters that cached response through getArray instead of
 * requesting it again. Tapping a row calls sendMsg, sendStore and finish in that order, so the
 * picker closes after the next screen has been started.
 */
package com.lanrivik.peisong.Activity.BaoBiao.main_report;

import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.lanrivik.peisong.Activity.BaoBiao.main_report.goodselect.EffectiveVarietyActivity;
import com.lanrivik.peisong.Activity.BaoBiao.main_report.goodselect.GoodsTopActivity;
import com.lanrivik.peisong.Activity.BaoBiao.main_report.goodselect.InstantInventoryActivity;
import com.lanrivik.peisong.Activity.BaoBiao.main_report.goodselect.ShortageWarningActivity;
import com.lanrivik.peisong.Activity.BaoBiao.main_report.goodselect.SingleItemDetails;
import com.lanrivik.peisong.Activity.Feature.HuiYuan.HYUtils.GetUrlValue;
import com.lanrivik.peisong.Base.BaseActivity;
import com.lanrivik.peisong.MyUtils.ShowUtils;
import com.lanrivik.peisong.R;
import com.taltadex.zzsk.baijialibrary.MyUtils.qtUtils.InterfaceUtils;
import com.taltadex.zzsk.baijialibrary.QT.MainFeature.bean.ReportBean;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

public class SelectStoreSKZTActivity extends BaseActivity {

    @BindView(R.id.recycleview_my)
    RecyclerView recyclerView;
    @BindView(R.id.edInclud)
    EditText editText;

    /**
     * Shared by reference with SwitchingAdapter and the click handler, so clearing or refilling it
     * changes both what the list shows and which bean a position maps to.
     */
    List<ReportBean> storeList = new ArrayList<>();
    public boolean isInput = false;
    private boolean isQY = false;
    /**
     * Current search text. It starts empty, and every name contains "", so the first load shows
     * every row.
     */
    private String inPut = "";
    private String before = "";
    private String URL = "";
    private String GoodsId = "";
    /**
     * Null until the first doPost callback arrives.
     */
    JSONObject lastJson;
    TextWatcher searchWatcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
            isInput = true;
            inPut = s.toString();
            getArray(lastJson);
        }

        @Override
        public void afterTextChanged(Editable s) {

        }
    };


    @Override
    public void initViews() {
        super.initViews();
        setContentView(R.layout.activity_select_store_skzt);
        ButterKnife.bind(this);
    }

    @Override
    public void initDates() {
        super.initDates();
        String title = "区域/门店";
        setTitleTextView(title);
        editText.setHint(title + "名称");
        Intent intent = getIntent();
        // This extra must be present: it is compared with equals below and switched on in
        // sendStore, so a missing extra throws a NullPointerException here.
        before = intent.getStringExtra("before");
        // Forwarded only when before is "SingleItemDetails".
        GoodsId = getIntent().getStringExtra("id");
        editText.addTextChangedListener(searchWatcher);
        // For enterprise "bct" the org list comes from SelectOrgHandler, except for
        // RegionalReportsActivity, which lists regions from GETGOODSFLHandler. All other
        // enterprises use GetOrgHandler and org fields.
        switch (getQY()) {
            case "bct":
                URL = "/Org/SelectOrgHandler.ashx";
                if (before.equals("RegionalReportsActivity")) {
                    isQY = true;
                    URL = "/baobiao/GETGOODSFLHandler.ashx";
                }
                break;
            default:
                URL = "/Org/GetOrgHandler.ashx";
                break;
        }
        if (before.equals("ChannelSourceReportActivity") || before.equals("GoodsClassifiedReportActivity")
                || before.equals("StoreRankingReportActivity") || before.equals("StoreTotalSalesReportActivity")) {
            isQY = false;
        }
        doPost();
    }


    public void doPost() {
        // The body is built by concatenation as {"UserId":"<id>"}.
        GetUrlValue.DoPost(URL, "{\"UserId\":\"" + myuserId() + "\"}", new LoadJson() {
            @Override
            public void loadJson(JSONObject json) {
                isInput = false;
                // Caching the response lets later text changes re-filter without another request.
                lastJson = json;
                ShowUtils.Log("区域/门店" + json);
                getArray(json);

            }
        });
    }

    /**
     * Rebuilds storeList from json, filtered by inPut. A row stays if its name contains the input
     * or the input contains the name. For example, input "东" keeps "东门店", and input "东门店二" also
     * keeps "东门店".
     */
    public void getArray(JSONObject json) {
        storeList.clear();
        try {
            JSONArray array;
            // For "bct" the rows sit one level deeper, in Msg_info[0]. Other enterprises put them
            // directly in Msg_info.
            if (getQY().equals("bct")) {
                array = json.getJSONArray("Msg_info").getJSONArray(0);
            } else {
                array = json.getJSONArray("Msg_info");
            }
            for (int i = 0; i < array.length(); i++) {
                ReportBean bean = new ReportBean();
                JSONObject js = array.getJSONObject(i);
                // Both branches put the code or id in the bean's GOODSID slot, which sendStore
                // forwards as orgid.
                if (isQY) {
                    String qyName = js.getString("QYNAME");
                    if (qyName.indexOf(inPut) != -1 || inPut.indexOf(qyName) != -1) {
                        bean.setStoreName(qyName);
                        bean.setGOODSID(js.getString("QYCODE"));
                        storeList.add(bean);
                    }
                } else {
                    String orgname = js.getString("ORGNAME");
                    if (orgname.indexOf(inPut) != -1 || inPut.indexOf(orgname) != -1) {
                        bean.setStoreName(orgname);
                        bean.setGOODSID(js.getString("ORGID"));
                        storeList.add(bean);
                    }
                }
            }
            // With no match, the current adapter is kept and told to refresh. Because it shares
            // storeList, which was just cleared, it holds no rows.
            if (storeList.size() > 0) {
                // A new adapter and layout manager are installed for every non-empty result. The
                // adapter wraps storeList itself rather than a copy.
                SwitchingAdapter adapter = new SwitchingAdapter(storeList);
                LinearLayoutManager manager = new LinearLayoutManager(this);
                recyclerView.setLayoutManager(manager);
                recyclerView.setAdapter(adapter);
                adapter.notifyDataSetChanged();
                // Each ViewHolder copies the listener when it is created, and RecyclerView creates
                // holders during a later layout pass, so setting it here, right after setAdapter,
                // reaches them.
                adapter.setOnItemClicklistener(new InterfaceUtils.OnItemClicklistener() {
                    @Override
                    public void OnClickListener(View view, int position) {
                        // The position indexes storeList directly, which matches because the
                        // adapter renders that same list.
                        ReportBean bean = storeList.get(position);
                        // The caller's name goes out before sendStore starts a screen.
                        // StoreRankingNewActivity's getMsg finishes that screen when handed its
                        // own name.
                        sendMsg(before);
                        sendStore(bean);
                        finish();
                    }
                });
            } else if (recyclerView.getAdapter() != null) {
                recyclerView.getAdapter().notifyDataSetChanged();
            }
        } catch (Exception e) {
            e.printStackTrace();
            ShowUtils.Log(e.toString());
        }


    }

    /**
     * Maps the caller's name to the activity to open. SingleItemDetails is started directly
     * because it also needs GoodsId. An unknown name returns without opening anything, although
     * the click handler still finishes the picker.
     */
    private void sendStore(ReportBean bean) {
        Class<?> cls;
        switch (before) {
            case "StoreRankingNewActivity": //门店排行
                cls = StoreRankingNewActivity.class;
                break;
            case "SingleItemDetails":
                startActivity(new Intent(this, SingleItemDetails.class)
                        .putExtra("orgname", bean.getStoreName())
                        .putExtra("orgid", bean.getGOODSID())
                        .putExtra("id", GoodsId));
                return;
            case "ShortageWarningActivity":
                cls = ShortageWarningActivity.class;
                break;
            case "EffectiveVarietyActivity":
                cls = EffectiveVarietyActivity.class;
                break;
            case "InstantInventoryActivity":
                cls = InstantInventoryActivity.class;
                break;
            case "GoodsTopActivity":
                cls = GoodsTopActivity.class;
                break;
            case "ProductInfoActivity":
                cls = ProductInfoActivity.class;
                break;
            case "ReportManagerActivity":
                cls = ReportManagerActivity.class;
                break;
            case "RegionalReportsActivity":
                cls = RegionalReportsActivity.class;
                break;
            case "StoreRankingReportActivity":
                cls = StoreRankingReportActivity.class;
                break;
            case "StoreTotalSalesReportActivity":
                cls = StoreTotalSalesReportActivity.class;
                break;
            case "ChannelSourceReportActivity":
                cls = ChannelSourceReportActivity.class;
                break;
            case "GoodsClassifiedReportActivity":
                cls = GoodsClassifiedReportActivity.class;
                break;
            default:
                return;
        }
        getthisClass(cls, bean);
    }

    /**
     * Passes the picked name and id as the "orgname" and "orgid" pairs, the keys
     * StoreRankingNewActivity reads in initDates.
     */
    public void getthisClass(Class tanget, ReportBean bean) {
        toActivity(tanget, "orgname", bean.getStoreName(), "orgid", bean.getGOODSID());
    }

    /**
     * Lists store names only, reading the caller's list without copying it.
     */
    private class SwitchingAdapter extends RecyclerView.Adapter<SwitchingAdapter.ViewHolder> {

        List<ReportBean> items;
        InterfaceUtils.OnItemClicklistener itemClickListener;

        public SwitchingAdapter(List<ReportBean> items) {
            this.items = items;
        }

        public void setOnItemClicklistener(InterfaceUtils.OnItemClicklistener itemClicklistener) {
            this.itemClickListener = itemClicklistener;
        }

        @Override
        public SwitchingAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            //新建一个View,作为ViewHolder的参数
            View v = LayoutInflater.from(parent.getContext()).inflate(
                    R.layout.item_switching, null);
            // A holder keeps whatever listener is set at creation, so holders created before
            // setOnItemClicklistener would hold null.
            ViewHolder holder = new ViewHolder(v, itemClickListener);
            return holder;
        }

        @Override
        public void onBindViewHolder(SwitchingAdapter.ViewHolder holder, int position) {
            holder.nameView.setText(items.get(position).getStoreName());
        }

        @Override
        public int getItemCount() {
            return items.size();
        }

        public class ViewHolder extends RecyclerView.ViewHolder {
            TextView nameView;
            TextView addressView;
            InterfaceUtils.OnItemClicklistener listener;

            public ViewHolder(View itemView, InterfaceUtils.OnItemClicklistener listener) {
                super(itemView);//父类
                this.listener = listener;
                nameView = itemView.findViewById(R.id.teSwtchname);
                addressView = itemView.findViewById(R.id.teSwitchaddress);
                itemView.setOnClickListener(clickListener);
            }

            /**
             * Reports the holder's position to the listener, which looks up storeList by it.
             */
            View.OnClickListener clickListener = new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    listener.OnClickListener(v, getPosition());
                }
            };
        }
    }
}
