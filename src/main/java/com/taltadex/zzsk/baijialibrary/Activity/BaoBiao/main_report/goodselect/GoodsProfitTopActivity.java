/*
 * Shows a goods profit ranking for one store. A POST with enterprise, staff and store ids returns
 * Msg_info, an array of lists; the activity caches that response in object and renders one of its
 * lists into the RecyclerView. The three tabs choose which list through REQUEST_STATE, and the
 * profit header flips the row order; both re-render from the cached response without sending a new
 * request. onCreate and swipe-to-refresh send the request, and tapping a row opens
 * SingleItemDetails for that goods id in the current store.
 */
package com.taltadex.zzsk.baijialibrary.Activity.BaoBiao.main_report.goodselect;

import android.content.Intent;
import android.os.Bundle;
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

public class GoodsProfitTopActivity extends BaseActivity {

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
    @BindView(R.id.teGoodsTopMl)
    TextView teGoodsTopMl;
    @BindView(R.id.swipeRefreshLayout)
    SwipeRefreshLayout swipeRefreshLayout;
    /**
     * Store id sent as orgid in the request and passed on to the detail screen; it is set once in
     * onCreate.
     */
    private String ORG_ID;
    /**
     * Rows currently shown. The adapter reads this field directly, so every render clears it and
     * refills it in place rather than replacing it.
     */
    private List<BaoBiao> list = new ArrayList();
    /**
     * Last response from getRecycle, kept so tab and sort clicks can re-render without a request;
     * it stays null until the first response arrives.
     */
    private JSONObject object;
    /**
     * Index into Msg_info that picks the list shown: 0, 1 or 2, set by the three tabs and starting
     * at 0.
     */
    private int REQUEST_STATE = 0;
    boolean grossProfitVisible = false;
    boolean storeSelectable = false;

    @Override
    public void getMsg(String msg) {
        super.getMsg(msg);
        // Only the exact message "GoodsTopActivity" closes this screen; any other message gets
        // only the base handling.
        if (msg.equals("GoodsTopActivity")) {
            finish();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_goods_profit_top);
        setTitleTextView("盈利榜");
        ButterKnife.bind(this);
        // When orgname is absent, the user's own shop name and id are used. Otherwise orgid is
        // read from the same intent without a null check.
        if (getIntent().getStringExtra("orgname") == null) {
            teGetStore.setText(MyUserManager.getMyInfo("myshopname"));
            ORG_ID = MyUserManager.getMyInfo("myshopid");
        } else {
            teGetStore.setText(getIntent().getStringExtra("orgname"));
            ORG_ID = getIntent().getStringExtra("orgid");
        }
        storeSelectable = PowerUtils.isShow_MD(this);
        grossProfitVisible = PowerUtils.isShow_ML(this);
        // Without the gross-profit right the profit column and its sort are not shown.
        if (!grossProfitVisible) {
            teGoodsTopMl.setVisibility(View.GONE);
        }
        // The first tab starts highlighted, which matches REQUEST_STATE's initial value of 0.
        initTexColor(teGoodsTopZT, R.drawable.kx_yj_danlan_left);
        getRecycle();
        swipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                getRecycle();
                // This runs right after the request is sent, not in the response callback, so the
                // spinner stops before new rows arrive.
                swipeRefreshLayout.setRefreshing(false);
            }
        });
    }

    @OnClick({R.id.teGoodsTopZT, R.id.teGoodsTopQT, R.id.teGoodsTopYUE, R.id.teGoodsTopMl, R.id.relativeGetStore})
    public void onViewClicked(View view) {
        int id = view.getId();
        if (id == R.id.teGoodsTopZT) {
            initTexColor(teGoodsTopZT, R.drawable.kx_yj_danlan_left);
            initState(0);
        } else if (id == R.id.teGoodsTopQT) {
            initTexColor(teGoodsTopQT, R.color.colorTianlan);
            initState(1);
        } else if (id == R.id.teGoodsTopYUE) {
            initTexColor(teGoodsTopYUE, R.drawable.kx_yj_danlan_right);
            initState(2);
        } else if (id == R.id.teGoodsTopMl) {
            String strMl = teGoodsTopMl.getText().toString();
            initTextColor(teGoodsTopMl);
            // Toggle: a label containing ▲ goes back to server order and shows ▼, while any other
            // label, such as "毛利▼", reverses the order and shows ▲. The second test sends an empty
            // label to the ▼ branch as well, since "▲".indexOf("") is 0.
            if (strMl.indexOf("▲") == -1 && "▲".indexOf(strMl) == -1) {
                teGoodsTopMl.setText("毛利▲");
                rexRecycle(object, false);
            } else {
                rexRecycle(object, true);
                teGoodsTopMl.setText("毛利▼");
            }
        } else if (id == R.id.relativeGetStore && storeSelectable) {
            startActivity(new Intent(GoodsProfitTopActivity.this, SelectStoreSKZTActivity.class).putExtra("before", "GoodsProfitTopActivity"));
        }
    }

    /**
     * A tab switch renders the chosen list in server order and resets the profit header to ▼, so
     * the label matches the order shown.
     */
    private void initState(int state) {
        REQUEST_STATE = state;
        rexRecycle(object, true);
        teGoodsTopMl.setText("毛利▼");
        initTextColor(teGoodsTopMl);
    }

    /**
     * The profit header is first set to gray, and then tview ends up in nullcolor. Every caller
     * here passes the profit header itself.
     */
    private void initTextColor(TextView tview) {
        teGoodsTopMl.setTextColor(getResources().getColor(R.color.huise));
        teGoodsTopMl.setTextColor(getResources().getColor(R.color.huise));
        tview.setTextColor(getResources().getColor(R.color.nullcolor));
    }

    /**
     * All three tabs are reset to the unselected look, and then the chosen one gets white text and
     * the given background, so only one tab looks selected.
     */
    private void initTexColor(TextView slectTextView, int colors) {
        teGoodsTopZT.setTextColor(getResources().getColor(R.color.colorTianlan));
        teGoodsTopZT.setBackgroundResource(R.color.colortouming);
        teGoodsTopQT.setTextColor(getResources().getColor(R.color.colorTianlan));
        teGoodsTopQT.setBackgroundResource(R.color.colortouming);
        teGoodsTopYUE.setTextColor(getResources().getColor(R.color.colorTianlan));
        teGoodsTopYUE.setBackgroundResource(R.color.colortouming);
        slectTextView.setTextColor(getResources().getColor(R.color.white));
        slectTextView.setBackgroundResource(colors);
    }

    /**
     * The JSON body carries Entid, staffid and orgid. The callback caches the whole response and
     * shows the current tab in server order.
     */
    private void getRecycle() {
        new GetUrlValue(AppManager.context).

                DoPost("/baobiao/spsbcxmlph.ashx", "{\"Entid\":\"" + MyUserManager.getMyInfo("entid") + "\",\"staffid\":\"" + MyUserManager.myuserId() + "\"," +
                                "\"orgid\":\"" + ORG_ID + "\"}",
                        new LoadJson() {
                            @Override
                            public void loadJson(JSONObject json) {
                                object = json;
                                rexRecycle(json, true);
                            }
                        });
    }

    /**
     * When huadong is true, the array is read in order; when false, it is read backwards, so for 3
     * items the indices read are 2, 1, 0. Each row takes the trimmed GOODSNAME, PROFIT and
     * GOODSID, and a missing key throws into the catch.
     */
    private void rexRecycle(JSONObject object, boolean huadong) {
        list.clear();
        try {
            JSONArray array = object.getJSONArray("Msg_info").getJSONArray(REQUEST_STATE);
            if (huadong) {
                for (int i = 0; i < array.length(); i++) {
                    BaoBiao baoBiao = new BaoBiao();

                    JSONObject values = array.getJSONObject(i);
                    baoBiao.setName(values.getString("GOODSNAME").trim());
                    baoBiao.setXse(values.getString("PROFIT"));
                    baoBiao.setGoodsid(values.getString("GOODSID"));
                    list.add(baoBiao);
                }
            } else {
                for (int i = array.length() - 1; i >= 0; i--) {
                    BaoBiao baoBiao = new BaoBiao();
                    JSONObject values = array.getJSONObject(i);
                    baoBiao.setName(values.getString("GOODSNAME").trim());
                    baoBiao.setXse(values.getString("PROFIT"));
                    baoBiao.setGoodsid(values.getString("GOODSID"));
                    list.add(baoBiao);
                }
            }

            // Each non-empty render sets a fresh adapter and layout manager. The divider is added
            // only while no adapter is attached, which means only on the first successful render,
            // so dividers do not stack.
            if (list.size() > 0) {
                GoodsTopAdapter goodsTopAdapter = new GoodsTopAdapter();
                recycleviewMy.setLayoutManager(new LinearLayoutManager(this));
                if (recycleviewMy.getAdapter() == null) {
                    recycleviewMy.addItemDecoration(new DividerItemDecoration(this, DividerItemDecoration.VERTICAL));
                }
                recycleviewMy.setAdapter(goodsTopAdapter);
                goodsTopAdapter.notifyDataSetChanged();
                // Each holder keeps the listener it was given at creation, so a listener set after
                // holders exist would not reach them.
                goodsTopAdapter.setOnItemClicklistener(new InterfaceUtils.OnItemClicklistener() {
                    @Override
                    public void OnClickListener(View view, int position) {
                        // Opens the details for the tapped row's goods id, passing the same store
                        // id and the store name currently shown.
                        GoodsProfitTopActivity.this.startActivity(new Intent(GoodsProfitTopActivity.this, SingleItemDetails.class)
                                .putExtra("id", list.get(position).getGoodsid()).putExtra("orgid", ORG_ID).putExtra("orgname", teGetStore.getText().toString()));
                    }
                });
            } else {
                // list has already been cleared, so notifying the old adapter empties the visible
                // rows.
                if (recycleviewMy.getAdapter() != null) {
                    recycleviewMy.getAdapter().notifyDataSetChanged();
                }
                ShowUtils.showToast("暂无数据");
            }
        } catch (Exception e) {
            e.printStackTrace();
            Log(e.toString());
            if (recycleviewMy.getAdapter() != null) {
                recycleviewMy.getAdapter().notifyDataSetChanged();
            }
        }
    }

    /**
     * The adapter holds no data of its own: it reads the outer list field, so any change to that
     * list must be followed by a notify.
     */
    private class GoodsTopAdapter extends RecyclerView.Adapter<GoodsTopAdapter.GoodsTopViewHolder> {

        InterfaceUtils.OnItemClicklistener itemClickListener;

        @Override
        public int getItemCount() {
            return list.size();
        }

        @Override
        public void onBindViewHolder(GoodsTopViewHolder holder, int position) {
            holder.nameText.setText(list.get(position).getName());
            holder.nameText.setTextColor(getResources().getColor(R.color.colorTianlan));
            // Without gross-profit visibility, the profit cell keeps whatever text the item layout
            // gives it.
            if (grossProfitVisible) {
                holder.profitText.setText(list.get(position).getXse());
            }
            // The animation runs on every bind, including when recycled rows are bound again.
            ListViewAnima.startAnim(holder.itemView);
        }

        @Override
        public GoodsTopViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

            return new GoodsTopViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_bj_goods_profittop, parent, false), itemClickListener);
        }

        public void setOnItemClicklistener(InterfaceUtils.OnItemClicklistener itemClickListener) {
            this.itemClickListener = itemClickListener;
        }

        public class GoodsTopViewHolder extends RecyclerView.ViewHolder {
            private TextView nameText;
            private TextView profitText;
            InterfaceUtils.OnItemClicklistener clickListener;

            /**
             * A click reports the holder's current adapter position to the listener passed in
             * here, and the outer click handler uses that position to index list.
             */
            public GoodsTopViewHolder(View itemView, final InterfaceUtils.OnItemClicklistener listener) {
                super(itemView);
                clickListener = listener;
                nameText = itemView.findViewById(R.id.teGoodsTopName);
                profitText = itemView.findViewById(R.id.teGoodsTopMl);
                itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        listener.OnClickListener(itemView, getPosition());
                    }
                });
            }
        }
    }


}
