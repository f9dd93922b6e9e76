/*
 * Shows one store's instant-stock list. initViews binds the views, uses the login profile to
 * decide whether the store row may be tapped, and takes the store id either from the launching
 * intent or from the user's own shop. initDates then posts that id to the stock report and fills a
 * RecyclerView with one numbered row per goods item. Tapping a row opens SingleItemDetails with
 * that item's goods id; tapping the store row, when allowed, opens SelectStoreSKZTActivity. The
 * activity and its inner adapter share biaoList: the response callback fills it and the adapter
 * reads it by position.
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

public class InstantInventoryActivity extends BaseActivity {

    @BindView(R.id.teGetStore)
    TextView teGetStore;
    @BindView(R.id.relativeGetStore)
    RelativeLayout relativeGetStore;
    @BindView(R.id.recycleview_my)
    RecyclerView recycleviewMy;


    /**
     * Rows from the stock response, in server order. Adapter positions index straight into this
     * list, so the row at position 2 is biaoList.get(2).
     */
    List<BaoBiao> biaoList = new ArrayList<>();

    /**
     * Store id sent as orgid in the request. It is set in initViews, so initViews must run before
     * getRecycle.
     */
    private String ORG_ID;
    /**
     * Both flags start false and only isOtherShop changes them; canSelectStore decides whether
     * onViewClicked does anything.
     */
    boolean isSupervisor = false;
    boolean canSelectStore = false;


    /**
     * Posts entid and ORG_ID, then in the callback turns each Msg_info object into a BaoBiao and
     * appends it to biaoList: GOODSNAME becomes the name, STORNUM the stock text and GOODSID the
     * id. The list view is set up only when at least one row arrived, so an empty reply leaves the
     * screen blank. Any exception while parsing is printed and logged instead of rethrown.
     */
    private void getRecycle() {

        String json = "{\"entid\":\"" + getEntid() + "\",\"orgid\":\"" + ORG_ID + "\"}";
        GetUrlValue.DoPost("/baobiao/spsbjskc.ashx", json, new LoadJson() {
            @Override
            public void loadJson(JSONObject object) {
                try {
                    JSONArray jsonArray = object.getJSONArray("Msg_info");
                    for (int i = 0; i < jsonArray.length(); i++) {
                        BaoBiao biao = new BaoBiao();
                        JSONObject jsonObject = jsonArray.getJSONObject(i);
                        biao.setName(jsonObject.getString("GOODSNAME"));
                        biao.setXsl(jsonObject.getString("STORNUM"));
                        biao.setGoodsid(jsonObject.getString("GOODSID"));
                        biaoList.add(biao);
                    }
                    if (biaoList.size() > 0) {
                        InstantInventoryAdapter adapter = new InstantInventoryAdapter();
                        LinearLayoutManager manager = new LinearLayoutManager(InstantInventoryActivity.this);
                        recycleviewMy.setLayoutManager(manager);
                        recycleviewMy.addItemDecoration(new DividerItemDecoration(InstantInventoryActivity.this, DividerItemDecoration.VERTICAL));
                        recycleviewMy.setAdapter(adapter);
                        adapter.notifyDataSetChanged();
                        // The listener is attached after setAdapter; each holder takes whatever
                        // listener is set when onCreateViewHolder builds it.
                        adapter.setOnItemClicklistener(new InterfaceUtils.OnItemClicklistener() {
                            @Override
                            public void OnClickListener(View view, int position) {
                                // Passes the tapped row's goods id under the key "id".
                                startActivity(new Intent(InstantInventoryActivity.this, SingleItemDetails.class).putExtra("id",biaoList.get(position).getGoodsid()));
                            }
                        });
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    ShowUtils.Log(e.toString());
                }
            }
        });
    }

    /**
     * Derives the two flags from getQY() and profile values. For "jiukelai", a position containing
     * "总监" sets isSupervisor, and any position other than exactly "店长" or "店员" allows store
     * selection. For "jinhui", ZBRY "0" clears both flags and any other value sets both. For
     * "bct", only a shop named "配送中心" may select, and isSupervisor keeps its prior value. Any
     * other getQY() value changes nothing, so both flags stay false.
     */
    private void isOtherShop() {
        switch (getQY()) {
            case "jiukelai":
                String positionName = getMyInfo("positions");
                if (positionName.indexOf("总监") != -1) {
                    isSupervisor = true;
                } else {
                    isSupervisor = false;
                }

                if (positionName.equals("店长") || positionName.equals("店员")) {
                    canSelectStore = false;
                } else {
                    canSelectStore = true;
                }
                break;
            case "jinhui":
                String ZBRY = getMyInfo("ZBRY");
                if (ZBRY.equals("0")) {
                    isSupervisor = false;
                    canSelectStore = false;
                } else {
                    isSupervisor = true;
                    canSelectStore = true;
                }
                break;

            case "bct":
                canSelectStore = getMyInfo("myshopname").equals("配送中心") ? true : false;
                break;
        }
    }

    @Override
    public void getMsg(String msg) {
        super.getMsg(msg);
        if (msg.equals("InstantInventoryActivity")) {
            finish();
        }
    }

    @Override
    public void initDates() {
        super.initDates();
        getRecycle();
        if (biaoList.size() > 0) {
            InstantInventoryAdapter adapter = new InstantInventoryAdapter();
            LinearLayoutManager manager = new LinearLayoutManager(this);
            recycleviewMy.setLayoutManager(manager);
            recycleviewMy.addItemDecoration(new DividerItemDecoration(this, DividerItemDecoration.VERTICAL));
            recycleviewMy.setAdapter(adapter);
            adapter.notifyDataSetChanged();
            adapter.setOnItemClicklistener(new InterfaceUtils.OnItemClicklistener() {
                @Override
                public void OnClickListener(View view, int position) {
                    startActivity(new Intent(InstantInventoryActivity.this, SingleItemDetails.class));
                }
            });
        }
    }

    @Override
    public void initViews() {
        super.initViews();
        setContentView(R.layout.activity_instant_inventory);
        ButterKnife.bind(this);
        setTitleTextView("即时库存");
        // Runs before any click can reach onViewClicked, so canSelectStore is already decided when
        // the store row is tapped.
        isOtherShop();


        // An "orgname" extra means a store was picked elsewhere: its name is shown and the "orgid"
        // extra becomes ORG_ID. Without that extra, the user's own shop name and id are used.
        if (getIntent().getStringExtra("orgname") == null) {
            teGetStore.setText(getMyInfo("myshopname"));
            ORG_ID = getMyInfo("myshopid");
        } else {
            teGetStore.setText(getIntent().getStringExtra("orgname"));
            ORG_ID = getIntent().getStringExtra("orgid");
        }
    }


    @OnClick(R.id.relativeGetStore)
    public void onViewClicked() {
        // When canSelectStore is false the tap is ignored.
        if (canSelectStore) {
            startActivity(new Intent(this, SelectStoreSKZTActivity.class).putExtra("before", "InstantInventoryActivity"));
        }
    }

    /**
     * Reads the activity's biaoList directly rather than holding a list of its own, so it always
     * reflects the outer field.
     */
    private class InstantInventoryAdapter extends RecyclerView.Adapter<InstantInventoryAdapter.InstantInventoryViewHolder> {
        InterfaceUtils.OnItemClicklistener onItemClickListener;

        @Override
        public InstantInventoryViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_instant_inventory, parent, false);
            // The holder keeps the listener that is set at this moment; a later
            // setOnItemClicklistener call reaches only holders created afterwards.
            InstantInventoryViewHolder holder = new InstantInventoryViewHolder(view, onItemClickListener);
            return holder;
        }

        @Override
        public void onBindViewHolder(InstantInventoryViewHolder holder, int position) {

            // Rows are numbered from 1: position 0 with the name "Milk" shows "1.Milk".
            holder.nameText.setText((position + 1) + "." + biaoList.get(position).getName());
            holder.nameText.setTextColor(getResources().getColor(R.color.colorTianlan));

            // getXsl returns the STORNUM string stored by getRecycle.
            holder.stockText.setText(biaoList.get(position).getXsl());

        }

        @Override
        public int getItemCount() {
            return biaoList.size();
        }

        public void setOnItemClicklistener(InterfaceUtils.OnItemClicklistener onItemClicklistener) {
            this.onItemClickListener = onItemClicklistener;
        }

        public class InstantInventoryViewHolder extends RecyclerView.ViewHolder {

            TextView nameText;
            TextView stockText;
            InterfaceUtils.OnItemClicklistener listener;

            public InstantInventoryViewHolder(final View itemView, InterfaceUtils.OnItemClicklistener lis) {
                super(itemView);
                this.listener = lis;
                nameText = itemView.findViewById(R.id.teInstantInventoryName);
                stockText = itemView.findViewById(R.id.teInstantInventoryKCL);
                itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // getPosition() gives the holder's current adapter position, which maps
                        // directly onto biaoList because this list has no header row.
                        listener.OnClickListener(itemView, getPosition());
                    }
                });
            }
        }
    }
}
