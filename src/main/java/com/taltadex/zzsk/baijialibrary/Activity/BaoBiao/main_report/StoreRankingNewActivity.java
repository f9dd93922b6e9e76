/*
 * Shows one store's composite score and rank, a per-indicator table for that store, and a ranking
 * list of stores, all from a single STORERANK request. initDates takes the store from the
 * "orgname" and "orgid" extras, or from the user's own shop when no name was passed, and reads the
 * two permission flags. Each reply goes first through rexMYSHOP_Value, which fills indicatorRanks
 * and the table. It then goes through rexMD_RANK, which fills storeRanks and shows the list only
 * if indicatorRanks is non-empty, so the call order matters. Switching store goes through
 * SelectStoreSKZTActivity, which reopens this screen with new extras.
 */
package com.taltadex.zzsk.baijialibrary.Activity.BaoBiao.main_report;

import android.content.Context;
import android.content.Intent;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.taltadex.zzsk.baijialibrary.Activity.BaoBiao.utils.PowerUtils;
import com.taltadex.zzsk.baijialibrary.Activity.DaikeXiadan.Utils.GetUrlValue;
import com.taltadex.zzsk.baijialibrary.Base.BaseActivity;
import com.taltadex.zzsk.baijialibrary.Bean.StoreRank;
import com.taltadex.zzsk.baijialibrary.Manager.AppManager;
import com.taltadex.zzsk.baijialibrary.Manager.MyUserManager;
import com.taltadex.zzsk.baijialibrary.MyFragment.TimeUtils;
import com.taltadex.zzsk.baijialibrary.R;
import com.taltadex.zzsk.baijialibrary.interfaces.LoadJson;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

//门店排行
public class StoreRankingNewActivity extends BaseActivity {
    @BindView(R.id.recycleStoreRank)
    RecyclerView zbRecycleview;
    @BindView(R.id.recycleview_my)
    RecyclerView pmRecycleview;
    @BindView(R.id.swipRefreshStoreRank)
    SwipeRefreshLayout swipRefreshStoreRank;
    @BindView(R.id.teStoreRank_pm)
    TextView tePm;
    @BindView(R.id.teStoreRank_pmInfo)
    TextView tePmInfo;
    @BindView(R.id.teStoreRankingName)
    TextView teStoreRankingName;

    /**
     * Table rows: a header row first, then one row per indicator, read directly by
     * StoreRankNewZBAdapter.
     */
    List<StoreRank> indicatorRanks = new ArrayList<>();//指标排名
    /**
     * Rows for the ranking list, read directly by StoreRankNewAdapter.
     */
    List<StoreRank> storeRanks = new ArrayList<>();//门店排行榜
    private String SHOP_ID; //门店id
    private String SHOP_NAME; //门店名称
    /**
     * Set from PowerUtils.isShow_ML; when true, the gross-profit row is added to the table.
     */
    boolean showGrossProfit = false; //显示毛利
    /**
     * Set from PowerUtils.isShow_MD; when false, tapping the store selector does nothing.
     */
    boolean canSelectStore = false; //是否可以切换门店
    /**
     * Msg_info[0] holds the store's own summary, so the ranking list is read from this other
     * index.
     */
    private int RANK_STATE = 1; //排行榜在 Msg_info 中的下标
    Context hostContext; //上下文

    @Override
    public void initViews() {
        super.initViews();
        setContentView(R.layout.activity_bj_store_ranking_new);
        ButterKnife.bind(this);
        setTitleTextView("门店排行");

        hostContext = this;

    }

    @Override
    public void initDates() {
        super.initDates();
        SHOP_NAME = getIntent().getStringExtra("orgname");
        // Without an "orgname" extra the screen shows the user's own shop. With one, the id comes
        // from "orgid", so callers pass both.
        if (SHOP_NAME == null) {
            SHOP_NAME = MyUserManager.getMyInfo("myshopname");
            SHOP_ID = MyUserManager.getMyInfo("myshopid");
        } else {
            SHOP_ID = getIntent().getStringExtra("orgid");
        }

        canSelectStore = PowerUtils.isShow_MD(this);
        showGrossProfit = PowerUtils.isShow_ML(this);

        teStoreRankingName.setText(SHOP_NAME);

        // A pull reloads both lists. The spinner is cleared as soon as DoPost returns, not when
        // the reply is parsed.
        swipRefreshStoreRank.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                initZBValue();
                swipRefreshStoreRank.setRefreshing(false);
            }
        });
        initZBValue();


    }


    //门店信息
    private void initZBValue() {
        // OrgId is the selected store id. The same reply feeds both parsers, own-store first,
        // because rexMD_RANK checks indicatorRanks.
        new GetUrlValue(AppManager.context).DoPost("/baobiao/STORERANK.ashx", "{\"Entid\":\"" + MyUserManager.getMyInfo("entid") + "\",\"staffid\":\"" + MyUserManager.myuserId() + "\",\"OrgId\":\"" + SHOP_ID + "\"}", new LoadJson() {
            @Override
            public void loadJson(JSONObject object) {
                rexMYSHOP_Value(object);
                rexMD_RANK(object);
            }
        });
    }

    /**
     * 门店排行榜
     */
    private void rexMD_RANK(JSONObject object) {
        // Cleared before parsing, so a reply that fails to parse leaves the list empty and
        // attaches no new adapter.
        storeRanks.clear();
        try {
            JSONArray jsonArray = object.getJSONArray("Msg_info").getJSONArray(RANK_STATE);

            for (int i = 0; i < jsonArray.length(); i++) {
                JSONObject objec = jsonArray.getJSONObject(i);

                StoreRank storeRank = new StoreRank(objec.getString("ZFSPH"), objec.getString("ZFS"), objec.getString("ORGNAME"));
                storeRanks.add(storeRank);
            }

            // The list is attached only once the table has rows, which requires rexMYSHOP_Value to
            // have read the summary fields that come ahead of the header.
            if (indicatorRanks.size() > 0) {
                // A fresh adapter and layout manager are installed on every reply.
                StoreRankNewAdapter adapter = new StoreRankNewAdapter();
                LinearLayoutManager mVerticalManager = new LinearLayoutManager(this);
                pmRecycleview.setLayoutManager(mVerticalManager);
                pmRecycleview.setNestedScrollingEnabled(false);
                pmRecycleview.setAdapter(adapter);
                adapter.notifyDataSetChanged();
            }


        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    //门店自己信息：排行，综合得分
    private void rexMYSHOP_Value(JSONObject object) {
        indicatorRanks.clear();
        try {
            // Reads the first row of Msg_info[0] as this store's summary. Every field is read with
            // getString, so a missing key jumps to the catch with only the rows added so far.
            JSONObject js = object.getJSONArray("Msg_info").getJSONArray(0).getJSONObject(0);
            tePm.setText(js.getString("ZFSPH"));
            tePmInfo.setText(js.getString("ORGNAME") + TimeUtils.getMonthTime(0) + "综合得分" + js.getString("ZFS") + "，排名" + js.getString("ZFSPH"));

            // Header row, rendered by the table adapter like any other row and striped with the
            // first colour because it sits at position 0.
            StoreRank indicatorTitle = new StoreRank("指标", "本期", "排名", "变化", "得分");
            indicatorRanks.add(indicatorTitle);

            //销售额
            StoreRank xse = new StoreRank("销售额", js.getString("XSE"), js.getString("XSEPH"), js.getString("XSEPHC"), js.getString("XSEFS"));
            indicatorRanks.add(xse);
            //毛利
            if (showGrossProfit) {
                // Present only with the gross-profit permission, which makes the table seven rows
                // instead of six.
                StoreRank ml = new StoreRank("毛利额", js.getString("ML"), js.getString("MLPH"), js.getString("MLPHC"), js.getString("MLFS"));
                indicatorRanks.add(ml);
            }

            //客流量
            StoreRank kll = new StoreRank("客流量", js.getString("KLL"), js.getString("KLLPH"), js.getString("KLLPHC"), js.getString("KLLFS"));
            indicatorRanks.add(kll);

            //客单价
            StoreRank kdj = new StoreRank("客单价", js.getString("KDJ"), js.getString("KDJPH"), js.getString("KDJPHC"), js.getString("KDJFS"));
            indicatorRanks.add(kdj);

            //平均客品次
            StoreRank pjkpc = new StoreRank("平均客品次", js.getString("PJKPC"), js.getString("PJKPCPH"), js.getString("PJKPCPHC"), js.getString("PJKPCFS"));
            indicatorRanks.add(pjkpc);

            //会员销售占比
            StoreRank hyzb = new StoreRank("会员销售占比", Double.parseDouble(js.getString("HYZB")) * 100 + "%", js.getString("HYZBPH"), js.getString("HYZBPHC"), js.getString("HYZBFS"));
            indicatorRanks.add(hyzb);

            if (indicatorRanks.size() > 0) {

                StoreRankNewZBAdapter adapter = new StoreRankNewZBAdapter();
                LinearLayoutManager mVerticalManager = new LinearLayoutManager(this);
                zbRecycleview.setLayoutManager(mVerticalManager);
                zbRecycleview.setNestedScrollingEnabled(false);
                zbRecycleview.setAdapter(adapter);
                adapter.notifyDataSetChanged();

            }

        } catch (JSONException | NumberFormatException e) {
            e.printStackTrace();
        }
    }

    /**
     * Renders indicatorRanks in five columns (indicator, current value, rank, change and score)
     * that line up with the header row.
     */
    public class StoreRankNewZBAdapter extends RecyclerView.Adapter<StoreRankNewZBAdapter.StoreRankNewZBViewHolder> {

        @Override
        public StoreRankNewZBViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            return new StoreRankNewZBViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_bj_store_rank_zb, parent, false));
        }

        @Override
        public void onBindViewHolder(StoreRankNewZBViewHolder holder, int position) {
            StoreRank storeRank = indicatorRanks.get(position);

            holder.valueViews.get(0).setText(storeRank.getZB());
            holder.valueViews.get(1).setText(storeRank.getBQ());
            holder.valueViews.get(2).setText(storeRank.getRANK());
            holder.valueViews.get(3).setText(storeRank.getWAVE());
            holder.valueViews.get(4).setText(storeRank.getDF());

            // Even positions, including the header at 0, get huibai; odd positions get
            // theredwhite.
            holder.rowLayout.setBackgroundResource(position % 2 == 0 ? R.color.huibai : R.color.theredwhite);


        }

        @Override
        public int getItemCount() {
            return indicatorRanks.size();
        }

        public class StoreRankNewZBViewHolder
                extends RecyclerView.ViewHolder {
            /**
             * Filled in column order, so indexes 0 to 4 match the five getters used in
             * onBindViewHolder.
             */
            List<TextView> valueViews = new ArrayList<>();
            LinearLayout rowLayout;

            public StoreRankNewZBViewHolder(View itemView) {
                super(itemView);
                valueViews.add((TextView) itemView.findViewById(R.id.teItemStoreRankZb_1));
                valueViews.add((TextView) itemView.findViewById(R.id.teItemStoreRankZb_2));
                valueViews.add((TextView) itemView.findViewById(R.id.teItemStoreRankZb_3));
                valueViews.add((TextView) itemView.findViewById(R.id.teItemStoreRankZb_4));
                valueViews.add((TextView) itemView.findViewById(R.id.teItemStoreRankZb_5));
                rowLayout = (LinearLayout) itemView.findViewById(R.id.linearStoreRank);


            }
        }
    }

    /**
     * Renders storeRanks as a name line and a score-and-rank line.
     */
    public class StoreRankNewAdapter extends RecyclerView.Adapter<StoreRankNewAdapter.StoreRankNewViewHolder> {

        @Override
        public StoreRankNewViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            return new StoreRankNewViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_bj_store_rank_pm, parent, false));
        }

        @Override
        public void onBindViewHolder(StoreRankNewViewHolder holder, int position) {
            holder.nameView.setText(storeRanks.get(position).getNAME());
            // The gap before the rank label is a full-width space.
            holder.detailView.setText(storeRanks.get(position).getDF() + "　排名:" + storeRanks.get(position).getRANK());

        }

        @Override
        public int getItemCount() {
            return storeRanks.size();
        }

        public class StoreRankNewViewHolder
                extends RecyclerView.ViewHolder {
            TextView nameView;
            TextView detailView;

            public StoreRankNewViewHolder(View itemView) {
                super(itemView);
                nameView = (TextView) itemView.findViewById(R.id.teItemStoreRankPM_1);
                detailView = (TextView) itemView.findViewById(R.id.teItemStoreRankPM_2);

            }
        }
    }


    /**
     * Opens the selector, tagged with this class's name, only when store switching is allowed. The
     * selector reopens this screen with the chosen store's "orgname" and "orgid".
     */
    @OnClick(R.id.teStoreRank_store)
    public void teStoreRank_store() {
        if (canSelectStore) {
            startActivity(new Intent(this, SelectStoreSKZTActivity.class).putExtra("before", "StoreRankingNewActivity"));
        }
    }


    /**
     * Closes this copy when given its own class name, which is the tag SelectStoreSKZTActivity
     * passes to sendMsg before starting a new copy with the chosen store.
     */
    @Override
    public void getMsg(String tag) {
        super.getMsg(tag);
        if (tag.equals("StoreRankingNewActivity")) {
            finish();
        }
    }


}
