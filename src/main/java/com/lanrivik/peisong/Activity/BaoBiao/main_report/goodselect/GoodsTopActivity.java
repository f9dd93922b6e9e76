/*
 * Shows a ranked goods sales list for one store, fetched once from the server and re-rendered
 * locally as the user switches period tab and sort column. initViews picks the store and the
 * permission flags, and initDates posts the request. The reply is cached in jsonData, so later
 * clicks rebuild the list from it without a new request. The reply's Msg_info is an array of
 * arrays: listIndex picks one, and rexRecycle copies it, forward or reversed, into the shared
 * items list that both the inner adapter and its click handler read.
 */
package com.lanrivik.peisong.Activity.BaoBiao.main_report.goodselect;

import android.content.Intent;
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

import com.lanrivik.peisong.Activity.BaoBiao.main_report.SelectStoreSKZTActivity;
import com.lanrivik.peisong.Activity.Feature.HuiYuan.HYUtils.GetUrlValue;
import com.lanrivik.peisong.Base.BaseActivity;
import com.lanrivik.peisong.Bean.BaoBiao;
import com.lanrivik.peisong.MyUtils.ShowUtils;
import com.lanrivik.peisong.R;
import com.taltadex.zzsk.baijialibrary.MyUtils.qtUtils.InterfaceUtils;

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
    private String ORG_ID;
    JSONObject jsonData;
    List<BaoBiao> items = new ArrayList<BaoBiao>();
    /**
     * Index into Msg_info that is currently shown. Period offsets are 0, 2 and 4; within a period
     * the quantity list sits at the offset and the amount list right after it, so the defaults 0
     * and 1 match the first tab highlighted in initViews.
     */
    int listIndex = 0;
    int salesAmtIndex = 1;
    int salesQtyIndex = 0;
    /**
     * Both flags start false and stay false when getQY() matches none of the handled values, which
     * leaves store switching disabled.
     */
    boolean isSupervisor = false;
    boolean canSwitchStore = false;

    @Override
    public void initViews() {
        super.initViews();
        setContentView(R.layout.activity_goods_top);
        setTitleTextView("畅销榜（TOP300）");
        ButterKnife.bind(this);
        recycleviewMy.addItemDecoration(new DividerItemDecoration(
                this,
                DividerItemDecoration.VERTICAL
        ));
        // An orgname extra means another store was chosen, and its orgid is read alongside it;
        // without that extra the screen falls back to the user's own shop.
        if (getIntent().getStringExtra("orgname") == null) {
            teGetStore.setText(getMyInfo("myshopname"));
            ORG_ID = getMyInfo("myshopid");
        } else {
            teGetStore.setText(getIntent().getStringExtra("orgname"));
            ORG_ID = getIntent().getStringExtra("orgid");
        }
        isOtherShop();

        initTexColor(teGoodsTopZT, R.drawable.kx_yj_danlan_left);
    }

    @Override
    public void initDates() {
        super.initDates();
        getRecycle();
    }

    private void getRecycle() {
        // The body is built by string concatenation from entid and ORG_ID. The reply is cached
        // before the first render so that later tab and sort clicks can rebuild from it.
        GetUrlValue.DoPost("/baobiao/spsbcxph.ashx", "{\"entid\":\"" + getEntid() + "\",\"orgid\":\"" + ORG_ID + "\"}", new LoadJson() {
            @Override
            public void loadJson(JSONObject jsonObject) {
                jsonData = jsonObject;
                rexRecycle(jsonObject, false);
            }
        });
    }

    private void isOtherShop() {
        // Each handled value of getQY() derives the flags from different user info; canSwitchStore
        // is what gates the store picker in onViewClicked.
        switch (getQY()) {
            case "jinhui":
                if (getMyInfo("ZBRY").equals("0")) {
                    isSupervisor = false;
                    canSwitchStore = false;
                } else {
                    canSwitchStore = true;
                    isSupervisor = true;
                }
                break;
            case "jiukelai":
                String positions = getMyInfo("positions");
                // indexOf is a substring test, so any position containing this title counts.
                if (positions.indexOf("总监") != -1) {
                    isSupervisor = true;
                } else {
                    isSupervisor = false;
                }

                if ((positions.equals("店长")) || (positions.equals("店员"))) {//只有总部的人员才能看见其他门店
                    canSwitchStore = false;
                } else {
                    canSwitchStore = true;
                }
                break;
            case "bct":
                if (getMyInfo("myshopname").equals("配送中心")) {
                    canSwitchStore = true;
                    break;
                } else {
                    canSwitchStore = false;
                    break;
                }
        }
    }

    /**
     * Rebuilds items from Msg_info[listIndex]. isUp true keeps server order and false reverses it;
     * for example, entries A, B, C become C, B, A.
     */
    private void rexRecycle(JSONObject jsonObject, boolean isUp) {
        // Cleared before parsing, so a failure anywhere below leaves only the rows added before
        // it.
        items.clear();

        try {
            JSONArray msgArray = jsonObject.getJSONArray("Msg_info").getJSONArray(listIndex);
            if (isUp) {
                for (int i = 0; i < msgArray.length(); i++) {
                    BaoBiao baobiao = new BaoBiao();
                    JSONObject object = msgArray.getJSONObject(i);
                    baobiao.setName(object.getString("GOODSNAME"));
                    baobiao.setXsl(object.getString("NUM"));
                    baobiao.setXse(object.getString("PAIDINAMT"));
                    baobiao.setGoodsid(object.getString("GOODSID"));
                    items.add(baobiao);
                }
            } else {
                int j = 0;
                // Walks from the last entry down to index 0, which gives the reversed order.
                for (int i = msgArray.length() - 1; i >= j; i--) {
                    BaoBiao baobiao = new BaoBiao();
                    JSONObject object = msgArray.getJSONObject(i);
                    baobiao.setName(object.getString("GOODSNAME"));
                    baobiao.setXsl(object.getString("NUM"));
                    baobiao.setXse(object.getString("PAIDINAMT"));
                    baobiao.setGoodsid(object.getString("GOODSID"));
                    items.add(baobiao);
                }
            }


            // If the chosen array is empty, no new adapter is attached.
            if (items.size() > 0) {
                // A new adapter and layout manager are attached on every non-empty rebuild. The
                // item click reads the shared items list at click time, so it looks up the rows
                // currently shown.
                final GoodsTopAdapter adapter = new GoodsTopAdapter();
                recycleviewMy.setLayoutManager(new LinearLayoutManager(this));
                recycleviewMy.setAdapter(adapter);
                adapter.notifyDataSetChanged();
                // Must be set before the list lays out, because each view holder captures the
                // listener once, when it is created.
                adapter.setOnItemClicklistener(new InterfaceUtils.OnItemClicklistener() {
                    @Override
                    public void OnClickListener(View view, int position) {
                        startActivity(new Intent(GoodsTopActivity.this, SingleItemDetails.class).putExtra("id", items.get(position).getGoodsid()));
                    }
                });


            }
        } catch (Exception e) {
            // Parsing errors end up here and are only logged. So does the null jsonData when a tab
            // is tapped before the reply arrives.
            e.printStackTrace();
            ShowUtils.Log(e.toString());
        }
        // Runs even after a failure or an empty array: the old adapter still reads the cleared
        // items list, so notifying it removes the stale rows.
        if (recycleviewMy.getAdapter() != null) {
            recycleviewMy.getAdapter().notifyDataSetChanged();
        }

    }

    /**
     * Sort headers flip their arrow on each tap. A label without ▲ becomes ▲ and shows reversed
     * order; a label with ▲ becomes ▼ and shows server order. Period tabs reset through initState.
     */
    @OnClick({R.id.teGoodsTopXSE, R.id.teGoodsTopXSL, R.id.relativeGetStore, R.id.teGoodsTopZT, R.id.teGoodsTopQT, R.id.teGoodsTopYUE})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.teGoodsTopXSE:
                // Selects the amount array of the current period; for example, 3 when the middle
                // tab (offset 2) is active.
                listIndex = salesAmtIndex;
                String textX = teGoodsTopXSE.getText().toString();
                initTextColor(teGoodsTopXSE);
                // The second test is true only for an empty label or the bare arrow, so an empty
                // label is treated as already showing ▲.
                if (textX.indexOf("▲") == -1 && "▲".indexOf(textX) == -1) {
                    teGoodsTopXSE.setText("销售额▲");
                    rexRecycle(jsonData, false);
                } else {

                    rexRecycle(jsonData, true);
                    teGoodsTopXSE.setText("销售额▼");
                }
                break;
            case R.id.teGoodsTopXSL:
                String text = teGoodsTopXSL.getText().toString();
                initTextColor(teGoodsTopXSL);
                listIndex = salesQtyIndex;
                if (text.indexOf("▲") == -1 && "▲".indexOf(text) == -1) {
                    teGoodsTopXSL.setText("销售量▲");
                    rexRecycle(jsonData, false);
                } else {

                    rexRecycle(jsonData, true);
                    teGoodsTopXSL.setText("销售量▼");
                }
                break;
            case R.id.relativeGetStore:
                // Taps are ignored unless the flags allowed store switching; the picker is told
                // which screen opened it.
                if (canSwitchStore) {
                    startActivity(new Intent(this, SelectStoreSKZTActivity.class).putExtra("before", "GoodsTopActivity"));
                }
                break;
            case R.id.teGoodsTopZT:
                initTexColor(teGoodsTopZT, R.drawable.kx_yj_danlan_left);
                initState(0);
                break;
            case R.id.teGoodsTopQT:
                initTexColor(teGoodsTopQT, R.color.colorTianlan);
                initState(2);
                break;
            case R.id.teGoodsTopYUE:
                initTexColor(teGoodsTopYUE, R.drawable.kx_yj_danlan_right);
                initState(4);
                break;
        }
    }

    /**
     * i is the period offset. For example, i = 4 selects quantity array 4 and amount array 5, so
     * later sort taps stay within that period.
     */
    private void initState(int i) {
        listIndex = i;
        salesQtyIndex = listIndex;
        salesAmtIndex = listIndex + 1;
        // Switching period shows server order and highlights the quantity column, and resets both
        // arrow labels to match.
        rexRecycle(jsonData, true);
        teGoodsTopXSL.setText("销售量▼");
        teGoodsTopXSE.setText("销售额▼");
        initTextColor(teGoodsTopXSL);
    }

    /**
     * Resets all three period tabs to the unselected style, then styles the chosen one with white
     * text and the given background. The middle tab passes a color resource and the outer tabs
     * pass drawables.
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

    /**
     * Greys both sort headers, then recolors the chosen one.
     */
    private void initTextColor(TextView textView) {
        teGoodsTopXSL.setTextColor(getResources().getColor(R.color.huise));
        teGoodsTopXSE.setTextColor(getResources().getColor(R.color.huise));
        textView.setTextColor(getResources().getColor(R.color.nullcolor));
    }

    @Override
    public void getMsg(String msg) {
        super.getMsg(msg);
        // Closes this screen when the message equals the value it passed as the before extra to
        // the store picker.
        if (msg.equals("GoodsTopActivity")) {
            finish();
        }
    }


    /**
     * Holds no data of its own: count and rows come from the activity's items list, so changes to
     * items show only after a notify.
     */
    private class GoodsTopAdapter extends RecyclerView.Adapter<GoodsTopAdapter.GoodsTopViewHolder> {
        InterfaceUtils.OnItemClicklistener itemClickListener;

        @Override
        public int getItemCount() {
            return items.size();
        }

        @Override
        public void onBindViewHolder(GoodsTopViewHolder holder, int position) {

            holder.nameText.setText(items.get(position).getName());
            holder.nameText.setTextColor(getResources().getColor(R.color.colorTianlan));
            holder.qtyText.setText(items.get(position).getXsl());
            holder.amountText.setText(items.get(position).getXse());
        }

        @Override
        public GoodsTopAdapter.GoodsTopViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            // Passes the listener that is current at creation time into the holder.
            return new GoodsTopAdapter.GoodsTopViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_goods_top, parent, false), itemClickListener);
        }

        public void setOnItemClicklistener(InterfaceUtils.OnItemClicklistener onItemClicklistener) {
            this.itemClickListener = onItemClicklistener;
        }

        public class GoodsTopViewHolder extends RecyclerView.ViewHolder {
            TextView nameText, qtyText, amountText;
            InterfaceUtils.OnItemClicklistener clickListener;//接口的定义

            public GoodsTopViewHolder(final View itemView, final InterfaceUtils.OnItemClicklistener listener) {
                super(itemView);
                clickListener = listener;
                nameText = (TextView) itemView.findViewById(R.id.teGoodsTopName);
                qtyText = (TextView) itemView.findViewById(R.id.teGoodsTopXSL);
                amountText = (TextView) itemView.findViewById(R.id.teGoodsTopXSE);
                itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // Uses the position at click time, which the handler uses to index items.
                        listener.OnClickListener(itemView, getPosition());
                    }
                });
            }
        }

    }

}
