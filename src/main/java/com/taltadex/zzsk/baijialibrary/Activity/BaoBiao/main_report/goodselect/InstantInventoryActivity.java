/*
 * Shows a searchable, paged list of goods with their stock quantity for one store, and opens a
 * goods detail screen when a row is tapped. initViews picks the store (from the launching intent
 * or the user's own shop) and reads permissions. initDates builds the adapter and the
 * pull-to-refresh list and starts the first load. Every search, refresh or load-more goes through
 * getRecycle, which posts the query and then replaces or extends goodsList. The fields state, page
 * and varValue are shared between those callers and the response callback, so they must be set
 * before getRecycle is called.
 */
package com.taltadex.zzsk.baijialibrary.Activity.BaoBiao.main_report.goodselect;

import android.content.Intent;
import android.support.v7.widget.DividerItemDecoration;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.lanrivik.peisong.R;
import com.taltadex.zzsk.baijialibrary.Activity.BaoBiao.main_report.SelectStoreSKZTActivity;
import com.taltadex.zzsk.baijialibrary.Activity.BaoBiao.utils.PowerUtils;
import com.taltadex.zzsk.baijialibrary.Activity.DaikeXiadan.Utils.GetUrlValue;
import com.taltadex.zzsk.baijialibrary.Activity.Feature.HuiYuan.HYUtils.swiprecycleview.InitMySwipRecycle;
import com.taltadex.zzsk.baijialibrary.Base.BaseActivity;
import com.taltadex.zzsk.baijialibrary.Bean.BaoBiao;
import com.taltadex.zzsk.baijialibrary.Manager.AppManager;
import com.taltadex.zzsk.baijialibrary.Manager.MyUserManager;
import com.taltadex.zzsk.baijialibrary.MyUtils.utils.InterfaceUtils;
import com.taltadex.zzsk.baijialibrary.MyUtils.utils.ListViewAnima;
import com.taltadex.zzsk.baijialibrary.MyUtils.utils.ShowUtils;
import com.taltadex.zzsk.baijialibrary.interfaces.LoadJson;

import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

public class InstantInventoryActivity extends BaseActivity {

    /**
     * Backing list shared with inventoryAdapter, which receives it at creation; it is cleared on a
     * fresh load and appended to on load-more, so it must stay the same object.
     */
    List<BaoBiao> goodsList = new ArrayList<>();
    InstantInventoryAdapter  inventoryAdapter;
    private InitMySwipRecycle  initMySwipRecycle;
    @BindView(R.id.edMainTitle)
    EditText edMainTitle;
    /**
     * Store id sent as orgid and passed on to the detail screen; set once in initViews from the
     * intent extras or from the user's own shop.
     */
    private String ORG_ID;
    @BindView(R.id.teGetStore)
    TextView teGetStore;
    @BindView(R.id.relativeGetStore)
    RelativeLayout relativeGetStore;
    @BindView(R.id.basexrecycle)
    XRecyclerView recycleviewMy;
    /**
     * Last search text taken from edMainTitle, empty at start; refresh and load-more reuse it, so
     * paging keeps the current filter until the search button is pressed again.
     */
    private String varValue="";
    @OnClick(R.id.btn_MainBackID)
    public void btn_MainBackID() {
        finish();
    }
    @Override
    public void getMsg(String message) {
        super.getMsg(message);
        // A message equal to this screen's name closes it; the same string is passed as the
        // "before" extra when the store picker is opened.
        if(message.equals("InstantInventoryActivity")){
            finish();
        }
    }
    /**
     * 0 means the next response replaces the list (search or refresh), 1 means it is appended
     * (load-more); it is read only inside the response callback.
     */
    private int state = 0;
    /**
     * Page number sent to the server; a refresh resets it to 1 and a full page in a load-more
     * response advances it.
     */
    private int page = 1;
    /**
     * Keeps a new divider decoration from being stacked on the list each time, since the state 0
     * branch runs on every fresh load.
     */
    private boolean dividerAdded = false;
    /**
     * Posts the query for the current page, 50 rows per page, and fills goodsList from the
     * Msg_info array of the reply. The whole JSON body is URL-encoded, and the search text goes
     * through JSONObject.quote so that quotes or backslashes in it are escaped inside the JSON.
     */
    private void   getRecycle(String valued){
                new GetUrlValue(AppManager.context)
                        .DoPost("/baobiao/spsbjskc.ashx",
                                URLEncoder.encode("{\"Entid\":\"" + MyUserManager.getMyInfo("entid") + "\"," +
                                        "\"in_var\":" + JSONObject.quote(valued) +  "," +
                                        "\"staffid\":\"" +   MyUserManager.myuserId() + "\"," +
                                        "\"Page\":\"" + page + "\"," +
                                        "\"PageNum\":\"" + 50 + "\"," +
                                        "\"orgid\":\"" + ORG_ID+ "\"}"),
                                new LoadJson() {
                                    @Override
                                    public void loadJson(JSONObject jsonObject) {
                                        try {
                                            // The list is cleared here in the callback rather than
                                            // before the request, so the old rows stay on screen
                                            // until the reply arrives.
                                            if (state == 0) {
                                                goodsList.clear();
                                            }
                                            JSONArray goods = jsonObject.getJSONArray("Msg_info");
                                            // Each row keeps the name, the stock count (STORNUM,
                                            // stored through setXsl) and the goods id; a missing
                                            // key throws and ends in the catch below.
                                            for (int i = 0; i < goods.length(); i++) {
                                                JSONObject object = goods.getJSONObject(i);
                                                BaoBiao goods1 = new BaoBiao();
                                                goods1.setName(object.getString("GOODSNAME"));
                                                goods1.setXsl(object.getString("STORNUM"));
                                                goods1.setGoodsid(object.getString("GOODSID"));
                                                goodsList.add(goods1);
                                            }
                                            // When there are no rows at all, a no-data toast is
                                            // shown and the emptied list is redrawn.
                                            if (goodsList.size() > 0) {
                                                if (state == 0) {
                                                    if (!dividerAdded) {
                                                        recycleviewMy.addItemDecoration(new DividerItemDecoration(InstantInventoryActivity.this, DividerItemDecoration.VERTICAL));
                                                        dividerAdded = true;
                                                    }
                                                    // Setting the adapter again on a fresh load redraws
                                                    // the list from its first row.
                                                    initMySwipRecycle.setAdapter(inventoryAdapter);
                                                } else {
                                                    // Load-more case: the page counts as full if the
                                                    // list now holds at least page*50 rows. On page 2,
                                                    // 100 rows give 100 >= 100, so page becomes 3; 80
                                                    // rows mean the last page was short, and the footer
                                                    // is told there is no more.
                                                    if (goodsList.size() >= page * 50) {
                                                        page++;
                                                    }else {
                                                        recycleviewMy.setNoMore(true);
                                                    }
                                                }
                                                // Tapping a row opens the detail screen with that
                                                // row's goods id plus the current store id and the
                                                // store name shown in teGetStore.
                                                inventoryAdapter.setOnItemClicklistener(new InterfaceUtils.OnItemClicklistener() {
                                                    @Override
                                                    public void OnClickListener(View v, int posintion) {
                                                        startActivity(new Intent(InstantInventoryActivity.this,SingleItemDetails.class)
                                                                                  .putExtra("id",goodsList.get(posintion).getGoodsid())
                                                                                  .putExtra("orgid",ORG_ID)
                                                                                  .putExtra("orgname",teGetStore.getText().toString())
                                                        );
                                                    }
                                                });
                                                inventoryAdapter.notifyDataSetChanged();
                                            } else {
                                                inventoryAdapter.notifyDataSetChanged();
                                                ShowUtils.showToast("暂无数据");
                                            }
                                        } catch (Exception e) {
                                            // Any failure, such as a missing Msg_info array, ends
                                            // here; on a fresh load the list was already cleared,
                                            // so only rows parsed before the error remain.
                                            e.printStackTrace();
                                            Log(e.toString());
                                            inventoryAdapter.notifyDataSetChanged();
                                            ShowUtils.showToast("数据加载失败");
                                        }
                                    }
                                });

    }
    @OnClick(R.id.imageCXIstant)
    public void imageCXIstant() {
        // Search button: takes the typed text as the new filter and restarts from page 1,
        // replacing the list.
        varValue=edMainTitle.getText().toString();
        state = 0;
        page = 1;
        getRecycle(varValue);
    }

    @Override
    public void initDates() {
        super.initDates();
        // The adapter wraps goodsList itself, so later notifyDataSetChanged calls show whatever
        // getRecycle put into it.
        inventoryAdapter = new InstantInventoryAdapter( goodsList);
        initMySwipRecycle = new InitMySwipRecycle(this, recycleviewMy, true, true);
        initMySwipRecycle.setOnLoadListener(new XRecyclerView.LoadingListener() {
            @Override
            public void onRefresh() {
                // Pull-down resets to page 1 and replaces the list; the refresh header is closed
                // right after the request is started.
                state = 0;
                page=1;
                getRecycle(varValue);
                recycleviewMy.refreshComplete();
            }

            @Override
            public void onLoadMore() {
                // Load-more appends. After a refresh page is still 1, so the first load-more asks
                // for page 2; later ones use the page the callback advanced.
                state = 1;
                if (page == 1) {
                    page = 2;
                }
                recycleviewMy.loadMoreComplete();
                getRecycle(varValue);
            }
        });
        // Starts the first load through the refresh listener above, so the initial data takes the
        // same path as a pull-down.
        recycleviewMy.refresh();
    }
    boolean canSelectStore = false;
    /**
     * Reads the store-selection permission into canSelectStore, which decides in onViewClicked
     * whether the store picker can open.
     */
    private void isOtherShop() {
        canSelectStore = PowerUtils.isShow_MD(this);
        showMlEnabled = PowerUtils.isShow_ML(this);
    }
    boolean showMlEnabled = false;

    @Override
    public void initViews() {
        super.initViews();
        // The layout must be set before ButterKnife.bind, which looks up the annotated views in
        // it.
        setContentView(com.taltadex.zzsk.baijialibrary.R.layout.activity_bj_instant_inventory);
        ButterKnife.bind(this);
        // Without an orgname extra the user's own shop is used; otherwise both name and id come
        // from the intent, so a caller must pass orgid together with orgname.
        if (getIntent().getStringExtra("orgname")==null){
            teGetStore.setText(MyUserManager.getMyInfo("myshopname"));
            ORG_ID=MyUserManager.getMyInfo("myshopid");
        }else {
            teGetStore.setText(getIntent().getStringExtra("orgname"));
            ORG_ID=getIntent().getStringExtra("orgid");
        }
        isOtherShop();
    }
    @OnClick(R.id.relativeGetStore)
    public void onViewClicked() {
        // Without the permission the tap does nothing.
        if (canSelectStore) {
            startActivity(new Intent(InstantInventoryActivity.this, SelectStoreSKZTActivity.class).putExtra("before", "InstantInventoryActivity"));
        }

    }

      /**
       * Adapter over the goods list; each row shows a 1-based number with the name and the stock
       * count, and passes taps to the listener given through setOnItemClicklistener.
       */
      private class InstantInventoryAdapter extends RecyclerView.Adapter<InstantInventoryAdapter.InstantInventoryViewHolder>{
        List<BaoBiao> goods;
        InterfaceUtils.OnItemClicklistener itemClickListener;
        public InstantInventoryAdapter( List<BaoBiao> goods) {
            this.goods=goods;
        }

        @Override
        public int getItemCount() {
            return goods.size();
        }
        @Override
        public InstantInventoryViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            return new InstantInventoryViewHolder(LayoutInflater.from(parent.getContext()).
                    inflate(com.taltadex.zzsk.baijialibrary.R.layout.item_bj_instant_inventory,parent,false),itemClickListener);
        }
        public class InstantInventoryViewHolder extends  RecyclerView.ViewHolder{
            TextView nameView,stockView;
            InterfaceUtils.OnItemClicklistener clickListener;
            /**
             * Keeps the listener and sends clicks on the whole row to it.
             */
            public InstantInventoryViewHolder(View itemView,final InterfaceUtils.OnItemClicklistener listener) {
                super(itemView);
                nameView=itemView.findViewById(com.taltadex.zzsk.baijialibrary.R.id.teInstantInventoryName);
                stockView=itemView.findViewById(com.taltadex.zzsk.baijialibrary.R.id.teInstantInventoryKCL);
                clickListener=listener;
                itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // the list has a refresh header, so the adapter position is shifted by one
                        listener.OnClickListener(itemView,getPosition()-1);
                    }
                });
            }
        }
        /**
         * Only holders created after this call get the listener, because onCreateViewHolder copies
         * it into each new holder.
         */
        public void setOnItemClicklistener(InterfaceUtils.OnItemClicklistener clicklistener){
            this.itemClickListener=clicklistener;
        }

        @Override
        public void onBindViewHolder(InstantInventoryViewHolder holder, int position) {
            // Position 0 is shown as "1.name", position 1 as "2.name", and so on; goodsList is the
            // same list object as goods.
            holder.nameView.setText((position+1)+"."+goodsList.get(position).getName());
            holder.nameView.setTextColor(getResources().getColor(com.taltadex.zzsk.baijialibrary.R.color.colorTianlan));
            holder.stockView.setText(goodsList.get(position).getXsl());
            ListViewAnima.startAnim(holder.itemView);
        }
    }
}
