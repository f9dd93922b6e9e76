/*
 * Shows a best-seller ranking of goods for one store: a single POST fetches a response, and the
 * screen renders one list from its Msg_info array, chosen by selectedTab, into a RecyclerView. The
 * period buttons and the quantity and amount headers only change selectedTab, the order flag and
 * their own styling, then re-render from the cached resultJson without a new request. The first
 * initDates call and each pull to refresh refetch for ORG_ID, which initViews takes from the
 * launching intent or from the user's own shop. Tapping a row opens SingleItemDetails with that
 * good's id and the store.
 */
package com.taltadex.zzsk.baijialibrary.Activity.BaoBiao.main_report.goodselect;

import android.content.Intent;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.DividerItemDecoration;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.taltadex.zzsk.baijialibrary.Activity.BaoBiao.main_report.SelectStoreSKZTActivity;
import com.taltadex.zzsk.baijialibrary.Activity.BaoBiao.utils.PowerUtils;
import com.taltadex.zzsk.baijialibrary.Activity.DaikeXiadan.Utils.GetUrlValue;
import com.taltadex.zzsk.baijialibrary.Base.BaseActivity;
import com.taltadex.zzsk.baijialibrary.Bean.BaoBiao;
import com.taltadex.zzsk.baijialibrary.Manager.AppManager;
import com.taltadex.zzsk.baijialibrary.Manager.MyUserManager;
import com.taltadex.zzsk.baijialibrary.MyUtils.utils.InterfaceUtils;
import com.taltadex.zzsk.baijialibrary.MyUtils.utils.ListViewAnima;
import com.taltadex.zzsk.baijialibrary.MyUtils.utils.ShowUtils;
import com.taltadex.zzsk.baijialibrary.R;
import com.taltadex.zzsk.baijialibrary.interfaces.LoadJson;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

public class GoodsTopActivity extends BaseActivity {
    @BindView(R.id.teGetStore)
    TextView teGetStore;
    @BindView(R.id.relativeGetStore)
    RelativeLayout relativeGetStore;
    @BindView(R.id.teGoodsTopZT)
    TextView teGoodsTopZT;
    @BindView(R.id.teGoodsTopQT)
    TextView teGoodsTopQT;
    @BindView(R.id.teGoodsTopYUE)
    TextView teGoodsTopYUE;
    @BindView(R.id.recycleview_my)
    RecyclerView recycleviewMy;
    @BindView(R.id.teGoodsTopXSL)
    TextView teGoodsTopXSL;
    @BindView(R.id.teGoodsTopXSE)
    TextView teGoodsTopXSE;
    @BindView(R.id.swipeRefreshLayout)
    SwipeRefreshLayout swipeRefreshLayout;

    /**
     * Rows currently shown. rexRecycle rebuilds this list, and both the adapter and the row click
     * handler read it by position, so it must be refilled before any notify.
     */
    List<BaoBiao> goodsList = new ArrayList<>();
    /**
     * Index into Msg_info of the list being shown. It starts at 0, the first period's quantity
     * list.
     */
    int selectedTab = 0;
    private String ORG_ID;//门店id
    /**
     * Period offsets: one and three are 0 and 2, and two (1) is read only as amountTab's starting
     * value.
     */
    int one = 0, two = 1, three = 2;

    /**
     * Last server response, kept so tab and order changes can re-render without refetching. It is
     * null until the first load returns; rendering it then throws inside rexRecycle, whose catch
     * only logs, and the list stays empty.
     */
    JSONObject resultJson;
    /**
     * Msg_info indexes of the current period's amount and quantity lists. The defaults 1 and 0
     * equal what initState(0) would set.
     */
    int amountTab = two, quantityTab = one;//销售额、销售量
    /**
     * Permission flags read once in initViews; showMd decides whether the store picker can open.
     */
    boolean showMl = false, showMd = false;

    /**
     * Maps a period to its pair of lists: quantity at periodIndex, amount at periodIndex + 1. The
     * three buttons pass 0, 2 and 4, so Msg_info is read at indexes 0 to 5. For example, period 4
     * gives quantity 4 and amount 5. Switching period always falls back to quantity in response
     * order.
     */
    private void initState(int periodIndex) {
        selectedTab = periodIndex;
        quantityTab = periodIndex;
        amountTab = periodIndex + 1;

        rexRecycle(resultJson, true);
        teGoodsTopXSL.setText("销售量▼");
        teGoodsTopXSE.setText("销售额▼");
        initTextColor(teGoodsTopXSL);
    }

    /**
     * Greys both sort headers, then highlights the given one, so exactly one header looks active.
     */
    private void initTextColor(TextView textView) {
        teGoodsTopXSL.setTextColor(getResources().getColor(R.color.huise));
        teGoodsTopXSE.setTextColor(getResources().getColor(R.color.huise));
        textView.setTextColor(getResources().getColor(R.color.nullcolor));
    }

    /**
     * Resets all three period buttons to the unselected look, then gives the chosen one white text
     * and the passed background. The outer buttons pass left and right drawables, and the middle
     * one passes a plain color.
     */
    private void initTexColor(TextView textView, int res) {
        teGoodsTopZT.setTextColor(getResources().getColor(R.color.colorTianlan));
        teGoodsTopZT.setBackgroundResource(R.color.colortouming);

        teGoodsTopQT.setTextColor(getResources().getColor(R.color.colorTianlan));
        teGoodsTopQT.setBackgroundResource(R.color.colortouming);

        teGoodsTopYUE.setTextColor(getResources().getColor(R.color.colorTianlan));
        teGoodsTopYUE.setBackgroundResource(R.color.colortouming);

        textView.setTextColor(getResources().getColor(R.color.white));
        textView.setBackgroundResource(res);
    }

    @Override
    public void initViews() {
        super.initViews();
        setContentView(R.layout.activity_bj_goods_top);
        setTitleTextView("畅销榜");
        ButterKnife.bind(this);

        String orgid;
        // Without an orgname extra, both the label and the id come from the signed-in user's own
        // shop; otherwise both come from the intent.
        if (getIntent().getStringExtra("orgname") == null) {
            teGetStore.setText(MyUserManager.getMyInfo("myshopname"));
            orgid = MyUserManager.getMyInfo("myshopid");
        } else {
            teGetStore.setText(getIntent().getStringExtra("orgname"));
            orgid = getIntent().getStringExtra("orgid");
        }
        // ORG_ID is sent with every fetch and passed on to the detail screen.
        ORG_ID = orgid;

        showMd = PowerUtils.isShow_MD(this);
        showMl = PowerUtils.isShow_ML(this);

        // Styles the first period button as selected, matching selectedTab's starting value of 0.
        initTexColor(teGoodsTopZT, R.drawable.kx_yj_danlan_left);
    }

    @OnClick({R.id.teGoodsTopZT, R.id.teGoodsTopQT, R.id.teGoodsTopYUE, R.id.teGoodsTopXSL, R.id.teGoodsTopXSE, R.id.relativeGetStore})
    public void onViewClicked(View view) {
        int id = view.getId();
        if (id == R.id.teGoodsTopZT) {
            initTexColor(teGoodsTopZT, R.drawable.kx_yj_danlan_left);
            initState(one);
        } else if (id == R.id.teGoodsTopQT) {
            initTexColor(teGoodsTopQT, R.color.colorTianlan);
            initState(three);
        } else if (id == R.id.teGoodsTopYUE) {
            initTexColor(teGoodsTopYUE, R.drawable.kx_yj_danlan_right);
            initState(4);
        } else if (id == R.id.teGoodsTopXSL) {//销售量
            String xsl = teGoodsTopXSL.getText().toString();
            initTextColor(teGoodsTopXSL);
            // Points at the quantity list of whichever period initState last chose.
            selectedTab = quantityTab;
            // Toggle: a label without ▲ switches to ▲ and renders the list reversed; otherwise it
            // renders response order and shows ▼. For example, starting from "销售量▼", the first
            // click puts the list's last element on top.
            if (xsl.indexOf("▲") == -1 && "▲".indexOf(xsl) == -1) {
                teGoodsTopXSL.setText("销售量▲");
                rexRecycle(resultJson, false);
            } else {
                rexRecycle(resultJson, true);
                teGoodsTopXSL.setText("销售量▼");
            }
        } else if (id == R.id.teGoodsTopXSE) {//销售额
            // Same toggle as the quantity header, but on the current period's amount list; after
            // the second period button, for example, that is index 3.
            selectedTab = amountTab;
            String xse = teGoodsTopXSE.getText().toString();
            initTextColor(teGoodsTopXSE);
            if (xse.indexOf("▲") == -1 && "▲".indexOf(xse) == -1) {
                teGoodsTopXSE.setText("销售额▲");
                rexRecycle(resultJson, false);
            } else {
                rexRecycle(resultJson, true);
                teGoodsTopXSE.setText("销售额▼");
            }
        } else if (id == R.id.relativeGetStore) {//选门店
            // The store picker opens only with the showMd permission; otherwise the tap does
            // nothing.
            if (showMd)
                startActivity(new Intent(GoodsTopActivity.this, SelectStoreSKZTActivity.class)
                        .putExtra("before", "GoodsTopActivity"));
        }
    }

    /**
     * Rebuilds goodsList from Msg_info[selectedTab]: asc true keeps response order, and false
     * walks from the last element to the first. The list is cleared and the old adapter notified
     * before parsing, so a parse failure leaves an empty list rather than stale rows.
     */
    private void rexRecycle(JSONObject json, boolean asc) {
        goodsList.clear();
        if (recycleviewMy.getAdapter() != null)
            recycleviewMy.getAdapter().notifyDataSetChanged();
        try {
            JSONArray goodsArray = json.getJSONArray("Msg_info").getJSONArray(selectedTab);
            if (asc) {
                for (int i = 0; i < goodsArray.length(); i++) {
                    BaoBiao good = new BaoBiao();
                    JSONObject obj = goodsArray.getJSONObject(i);
                    // Each row needs GOODSNAME, NUM, PAIDINAMT and GOODSID. A missing key throws,
                    // the adapter setup below is skipped, and the error is only logged.
                    good.setName(obj.getString("GOODSNAME").trim());
                    good.setXsl(obj.getString("NUM"));
                    good.setXse(obj.getString("PAIDINAMT"));
                    good.setGoodsid(obj.getString("GOODSID"));
                    goodsList.add(good);
                }
            } else {
                for (int i = goodsArray.length() - 1; i >= 0; i--) {
                    BaoBiao good = new BaoBiao();
                    JSONObject obj = goodsArray.getJSONObject(i);
                    good.setName(obj.getString("GOODSNAME").trim());
                    good.setXsl(obj.getString("NUM"));
                    good.setXse(obj.getString("PAIDINAMT"));
                    good.setGoodsid(obj.getString("GOODSID"));
                    goodsList.add(good);
                }
            }

            // An empty result keeps the already-cleared adapter and just shows a toast.
            if (goodsList.size() > 0) {
                GoodsTopAdapter goodsTopAdapter = new GoodsTopAdapter();
                recycleviewMy.setLayoutManager(new LinearLayoutManager(this));
                // The divider is added only while no adapter has been set, which means the first
                // non-empty load, so repeated renders don't stack dividers.
                if (recycleviewMy.getAdapter() == null)
                    recycleviewMy.addItemDecoration(new DividerItemDecoration(this, DividerItemDecoration.VERTICAL));
                // A fresh adapter is made on every render, and its row listener is set right after
                // this line.
                recycleviewMy.setAdapter(goodsTopAdapter);
                goodsTopAdapter.notifyDataSetChanged();
                goodsTopAdapter.setOnItemClicklistener(new InterfaceUtils.OnItemClicklistener() {
                    @Override
                    public void OnClickListener(View view, int position) {
                        // position indexes goodsList, the same list the adapter binds from.
                        startActivity(new Intent(GoodsTopActivity.this, SingleItemDetails.class)
                                .putExtra("id", goodsList.get(position).getGoodsid())
                                .putExtra("orgid", ORG_ID)
                                .putExtra("orgname", teGetStore.getText().toString())
                        );
                    }
                });
            } else {
                ShowUtils.showToast("暂无数据");
            }
        } catch (Exception e) {
            e.printStackTrace();
            Log(e.toString());
        }
    }

    @Override
    public void getMsg(String msg) {
        super.getMsg(msg);
        // Closes this screen on a message equal to the tag it passes as "before" when opening the
        // store picker.
        if (msg.equals("GoodsTopActivity")) {
            finish();
        }
    }


    @Override
    public void initDates() {
        super.initDates();
        // Loads once at start. Each refresh refetches, keeps the current selectedTab and renders
        // in reversed order.
        getRecycle();
        swipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                getRecycle();
                swipeRefreshLayout.setRefreshing(false);
            }
        });
    }

    private void getRecycle() {
        // The request body is a JSON object holding the enterprise id, the user id and ORG_ID.
        new GetUrlValue(AppManager.context).DoPost("/baobiao/spsbcxph.ashx", "{\"Entid\":\"" + MyUserManager.getMyInfo("entid") + "\",\"staffid\":\"" + MyUserManager.myuserId() + "\",\"orgid\":\"" + ORG_ID + "\"}", new LoadJson() {
            @Override
            public void loadJson(JSONObject json) {
                // Cached before rendering so later header and period clicks can re-render this
                // same response. The first render is always in reversed order.
                resultJson = json;
                rexRecycle(json, false);
            }
        });
    }

    /**
     * Holds no data of its own and reads the activity's goodsList directly, so any change to that
     * list needs a notify or a new adapter.
     */
    private class GoodsTopAdapter extends RecyclerView.Adapter<GoodsTopAdapter.GoodsTopViewHolder> {

        InterfaceUtils.OnItemClicklistener itemClickListener;

        @Override
        public GoodsTopViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            // Each holder copies itemClickListener when it is created, so the listener must be set
            // before the RecyclerView creates holders.
            return new GoodsTopViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_bj_goods_top, parent, false), itemClickListener);
        }

        @Override
        public void onBindViewHolder(GoodsTopViewHolder holder, int position) {
            holder.nameView.setText(goodsList.get(position).getName());
            holder.nameView.setTextColor(getResources().getColor(R.color.colorTianlan));
            holder.quantityView.setText(goodsList.get(position).getXsl());
            holder.amountView.setText(goodsList.get(position).getXse());
            // Runs the list animation on every bind, including rebinds while scrolling.
            ListViewAnima.startAnim(holder.itemView);
        }

        @Override
        public int getItemCount() {
            return goodsList.size();
        }

        public class GoodsTopViewHolder extends RecyclerView.ViewHolder {
            TextView nameView, quantityView, amountView;
            InterfaceUtils.OnItemClicklistener clickListener;

            public GoodsTopViewHolder(View itemView, InterfaceUtils.OnItemClicklistener clickListener) {
                super(itemView);
                this.clickListener = clickListener;
                nameView = (TextView) itemView.findViewById(R.id.teGoodsTopName);
                quantityView = (TextView) itemView.findViewById(R.id.teGoodsTopXSL);
                amountView = (TextView) itemView.findViewById(R.id.teGoodsTopXSE);

                itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Passes the holder's current position to the listener, which the activity
                        // uses to index goodsList.
                        clickListener.OnClickListener(itemView, getPosition());
                    }
                });
            }
        }

        public void setOnItemClicklistener(InterfaceUtils.OnItemClicklistener onItemClicklistener) {
            this.itemClickListener = onItemClicklistener;
        }

    }
}
