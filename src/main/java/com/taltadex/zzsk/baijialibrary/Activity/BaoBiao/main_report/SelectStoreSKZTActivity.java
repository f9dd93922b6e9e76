/*
 * Lets the user pick a region or store for a report screen, then reopens that screen with the
 * choice. initDates reads which screen opened it from the "before" extra. From that it picks the
 * endpoint and whether rows are regions (isQY) or stores. doPost fetches the list once and caches
 * the reply in jsonObject1. getArray rebuilds storeBeans from that cached reply using the current
 * search text, and the search watcher reruns it on every keystroke without a new request. Tapping
 * a row calls sendMsg with the caller's name, starts the caller's class with the chosen name and
 * id through sendStore, and closes this screen.
 */
package com.taltadex.zzsk.baijialibrary.Activity.BaoBiao.main_report;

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

import com.taltadex.zzsk.baijialibrary.R;
import com.taltadex.zzsk.baijialibrary.Activity.BaoBiao.adapter.ReportBean;
import com.taltadex.zzsk.baijialibrary.Activity.BaoBiao.main_report.goodselect.EffectiveVarietyActivity;
import com.taltadex.zzsk.baijialibrary.Activity.BaoBiao.main_report.goodselect.GoodsProfitTopActivity;
import com.taltadex.zzsk.baijialibrary.Activity.BaoBiao.main_report.goodselect.GoodsTopActivity;
import com.taltadex.zzsk.baijialibrary.Activity.BaoBiao.main_report.goodselect.InstantInventoryActivity;
import com.lanrivik.peisong.Activity.BaoBiao.main_report.goodselect.ShortageWarningActivity;
import com.taltadex.zzsk.baijialibrary.Activity.BaoBiao.main_report.goodselect.SingleItemDetails;
import com.taltadex.zzsk.baijialibrary.Activity.DaikeXiadan.Utils.GetUrlValue;
import com.taltadex.zzsk.baijialibrary.Base.BaseActivity;
import com.taltadex.zzsk.baijialibrary.Manager.AppManager;
import com.taltadex.zzsk.baijialibrary.Manager.MyUserManager;
import com.taltadex.zzsk.baijialibrary.MyUtils.utils.InterfaceUtils;
import com.taltadex.zzsk.baijialibrary.MyUtils.utils.ListViewAnima;
import com.taltadex.zzsk.baijialibrary.MyUtils.utils.ShowUtils;
import com.taltadex.zzsk.baijialibrary.interfaces.LoadJson;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * 选择门店
 */
public class SelectStoreSKZTActivity extends BaseActivity {


    @BindView(R.id.edInclud)
    EditText editText;
    @BindView(R.id.recycleview_my)
    RecyclerView recyclerView;
    /**
     * Holds the storeBeans list by reference, so getArray's in-place clear and add are exactly
     * what it shows after notifyDataSetChanged.
     */
    private SwitchingAdapter adapter;
    List<ReportBean> storeBeans = new ArrayList<>();
    public boolean isInput = false;
    /**
     * When true, rows come from the QYNAME and QYCODE fields and carry no address; when false,
     * they come from ORGNAME, ORGID and ADDRESS.
     */
    private boolean isQY = false;
    /**
     * Current search text, empty until the user types; an empty string matches every row in
     * getArray, because indexOf("") returns 0.
     */
    private String inPut = ""; //输入内容
    /**
     * Simple class name of the launching screen, read from the "before" extra. It drives the
     * endpoint choice, the sendMsg tag and the screen reopened in sendStore.
     */
    private String before = ""; //来自哪里
    /**
     * Last reply from doPost, kept so filtering can rerun without another request; it is null
     * until the first reply arrives.
     */
    private JSONObject jsonObject1;
    private String URL = ""; //请求网址
    /**
     * Read from the "id" extra and forwarded only when the caller is SingleItemDetails.
     */
    private String GoodsId = ""; //商品id，需要查单品详情


    @Override
    public void initViews() {
        super.initViews();
        setContentView(R.layout.activity_bj_select_store_skzt);
        ButterKnife.bind(this);
        adapter = new SwitchingAdapter(storeBeans);
        LinearLayoutManager mVerticalManager = new LinearLayoutManager(this);
        recyclerView.setLayoutManager(mVerticalManager);
        // 设置适配器
        recyclerView.setAdapter(adapter);
    }

    @Override
    public void initDates() {
        super.initDates();
        setTitleTextView("区域/门店");
        editText.setHint("区域/门店名称");
        before = getIntent().getStringExtra("before");
        GoodsId = getIntent().getStringExtra("id");

        editText.addTextChangedListener(searchWatcher);

        // For one fixed group of getQY() values, a RegionalReportsActivity caller gets region rows
        // (isQY) from GETGOODSFLHandler, and any other caller uses SelectOrgHandler. Every other
        // value uses GetOrgHandler with store rows.
        switch (MyUserManager.getQY()) {
            case "思济堂":
            case "开封百姓":
            case "四川酒窖":
            case "灵生":
            case "百家好一生":
            case "琴台酒肆":
                if (before.equals("RegionalReportsActivity")) {
                    isQY = true;
                    URL = "/baobiao/GETGOODSFLHandler.ashx";
                } else {
                    URL = "/Org/SelectOrgHandler.ashx";
                }
                break;
            default:
                URL = "/Org/GetOrgHandler.ashx";
                break;
        }

        // These four callers always get store rows, whatever the switch above chose.
        if (before.equals("ChannelSourceReportActivity") || before.equals("GoodsClassifiedReportActivity") || before.equals("StoreRankingReportActivity") || before.equals("StoreTotalSalesReportActivity")) {
            isQY = false;
        }

        doPost();


    }


    /**
     * Posts the enterprise id and user id as a JSON body. The reply is cached in jsonObject1 and
     * parsed with the current search text, which is empty on first load.
     */
    public void doPost() {
        new GetUrlValue(AppManager.context).DoPost(URL, "{\"Entid\":\"" + MyUserManager.getMyInfo("entid") + "\",\"UserId\":\"" + MyUserManager.myuserId() + "\"}", new LoadJson() {

            @Override
            public void loadJson(JSONObject object) {
                isInput = false;
                jsonObject1 = object;
                getArray(object);

            }
        });

    }

    /**
     * Only the first inner array of Msg_info is read. A row is kept when its name contains the
     * search text or the search text contains the name. With input "North", name "North 2" is
     * kept; with input "North 2 West", name "North 2" is also kept; name "South" is dropped. Any
     * exception, including a null object when filtering before the first reply, is caught and
     * logged.
     */
    public void getArray(JSONObject object) {

        ShowUtils.showLog(object + "");
        storeBeans.clear();
        try {
            JSONArray jsonArray = object.getJSONArray("Msg_info").getJSONArray(0);
            for (int i = 0; i < jsonArray.length(); i++) {
                ReportBean goodsRight = new ReportBean();
                JSONObject objec = jsonArray.getJSONObject(i);
                if (isQY) {
                    String qname = objec.getString("QYNAME");
                    if (qname.indexOf(inPut) != -1 || inPut.indexOf(qname) != -1) {
                        goodsRight.setStoreName(qname);
                        // The region code goes into the GOODSID slot, and sendStore passes it on
                        // as "orgid".
                        goodsRight.setGOODSID(objec.getString("QYCODE"));
                        storeBeans.add(goodsRight);
                    }
                } else {
                    String qname = objec.getString("ORGNAME");
                    if (qname.indexOf(inPut) != -1 || inPut.indexOf(qname) != -1) {
                        goodsRight.setStoreName(qname);
                        goodsRight.setGOODSID(objec.getString("ORGID"));
                        goodsRight.setStoreAddress(objec.getString("ADDRESS"));
                        storeBeans.add(goodsRight);
                    }
                }
            }

            if (storeBeans.size() > 0) {


                adapter.notifyDataSetChanged();

                // The listener is set again on every non-empty rebuild. pos indexes storeBeans,
                // which lines up with the adapter because both refer to the same list.
                adapter.setOnItemClicklistener(new InterfaceUtils.OnItemClicklistener() {
                    @Override
                    public void OnClickListener(View v, int pos) {
                        ReportBean reportBean = storeBeans.get(pos);
                        // StoreRankingNewActivity's getMsg finishes itself when given this same
                        // tag, before sendStore starts a fresh copy with the chosen row.
                        sendMsg(before);
                        sendStore(reportBean);
                        finish();
                    }
                });

            } else {
                adapter.notifyDataSetChanged();
            }


        } catch (Exception e) {
            e.printStackTrace();
            Log(e.toString());
        }
    }


    /**
     * Shows name and address for each ReportBean; region rows have no address set.
     */
    private class SwitchingAdapter extends RecyclerView.Adapter<SwitchingAdapter.ViewHolder> {
        List<ReportBean> stores;
        InterfaceUtils.OnItemClicklistener itemClickListener;


        public SwitchingAdapter(List<ReportBean> moneys) {
            super();
            this.stores = moneys;
        }

        @Override
        public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_bj_switching, null);
            // Each holder keeps the listener that was set when it was created, not any later
            // replacement.
            ViewHolder viewHolder = new ViewHolder(view, itemClickListener);
            return viewHolder;
        }

        @Override
        public void onBindViewHolder(ViewHolder holder, int position) {
            holder.nameView.setText(stores.get(position).getStoreName());
            holder.addressView.setText(stores.get(position).getStoreAddress());

        }

        @Override
        public int getItemCount() {
            return stores.size();
        }

        public void setOnItemClicklistener(InterfaceUtils.OnItemClicklistener itemClicklistener) {
            itemClickListener = itemClicklistener;
        }

        public class ViewHolder extends RecyclerView.ViewHolder {
            TextView nameView;
            TextView addressView;
            InterfaceUtils.OnItemClicklistener itemListener;


            public ViewHolder(View view, InterfaceUtils.OnItemClicklistener itemClicklistener) {
                super(view);
                itemListener = itemClicklistener;
                nameView = (TextView) view.findViewById(R.id.teSwtchname);
                addressView = (TextView) view.findViewById(R.id.teSwitchaddress);
                view.setOnClickListener(clickListener);
                // The entry animation runs once per holder, at creation, not on each rebind.
                ListViewAnima.startAnim(view);
            }

            View.OnClickListener clickListener = new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    itemListener.OnClickListener(v, getPosition());

                }
            };

        }
    }


    TextWatcher searchWatcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
            // Each change re-filters the cached reply; no network request is made while typing.
            isInput = true;
            inPut = s.toString();
            getArray(jsonObject1);
        }

        @Override
        public void afterTextChanged(Editable s) {

        }
    };

    //切换门店

    private void sendStore(ReportBean bean) {

        // Maps the caller's name to its class. SingleItemDetails also receives the goods id, and
        // an unlisted caller gets no new screen, though the selector still finishes.
        switch (before) {
            case "RegionalReportsActivity":
                getthisClass(RegionalReportsActivity.class, bean);
                break;
            case "GoodsClassifiedReportActivity":
                getthisClass(GoodsClassifiedReportActivity.class, bean);

                break;

            case "StoreTotalSalesReportActivity":
                getthisClass(StoreTotalSalesReportActivity.class, bean);

                break;

            case "StoreRankingReportActivity":
                getthisClass(StoreRankingReportActivity.class, bean);

                break;

            case "ChannelSourceReportActivity":

                getthisClass(ChannelSourceReportActivity.class, bean);
                break;


            case "ProductInfoActivity":

                getthisClass(ProductInfoActivity.class, bean);
                break;

            case "ShortageWarningActivity":

                getthisClass(ShortageWarningActivity.class, bean);
                break;

            case "EffectiveVarietyActivity":

                getthisClass(EffectiveVarietyActivity.class, bean);
                break;

            case "InstantInventoryActivity":

                getthisClass(InstantInventoryActivity.class, bean);
                break;

            case "GoodsTopActivity":

                getthisClass(GoodsTopActivity.class, bean);
                break;


            case "ReportManagerActivity":

                getthisClass(ReportManagerActivity.class, bean);
                break;


            case "SingleItemDetails":

                startActivity(new Intent(this, SingleItemDetails.class).putExtra("orgname", bean.getStoreName()).putExtra("orgid", bean.getGOODSID()).putExtra("id", GoodsId));
                break;

            case "StoreRankingNewActivity":

                getthisClass(StoreRankingNewActivity.class, bean);
                break;

            case "GoodsProfitTopActivity":

                getthisClass(GoodsProfitTopActivity.class, bean);
                break;


        }


    }


    /**
     * Starts the given screen with the chosen row's name as "orgname" and its id (store id or
     * region code) as "orgid", the same extras StoreRankingNewActivity reads in initDates.
     */
    public void getthisClass(Class oo, ReportBean bean) {

        startActivity(new Intent(this, oo).putExtra("orgname", bean.getStoreName()).putExtra("orgid", bean.getGOODSID()));


    }

}
