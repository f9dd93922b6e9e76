/*
 * Shows one store's monthly ranking: a table of indicators for that store, and a list of stores
 * whose rows slide sideways by rank. initDates picks the store from the orgname/orgid extras or
 * from the user's own shop, sets the visibility flags in isOtherShop, then loads data; a swipe
 * reloads it. One STORERANK.ashx response feeds both lists, and rexMYSHOP_Value must run before
 * rexMD_RANK because the latter builds its adapter only when zbItems is filled. Tapping the rank
 * text opens SelectStoreSKZTActivity, whose sendStore targets this class again.
 */
package com.lanrivik.peisong.Activity.BaoBiao.main_report;

import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.content.Context;
import android.content.Intent;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.animation.LinearInterpolator;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.taltadex.zzsk.baijialibrary.Activity.BaoBiao.utils.ScrollFalseLinearlayout;
import com.lanrivik.peisong.Activity.Feature.HuiYuan.HYUtils.GetUrlValue;
import com.lanrivik.peisong.Base.BaseActivity;
import com.lanrivik.peisong.Bean.StoreRank;
import com.lanrivik.peisong.R;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class StoreRankingNewActivity extends BaseActivity {

    @BindView(R.id.recycleStoreRank)
    RecyclerView zbRecycleview;
    @BindView(R.id.recycleview_my)
    RecyclerView pmRecycleview;
    @BindView(R.id.swipRefreshStoreRank)
    SwipeRefreshLayout swipRefreshStoreRank;
    @BindView(R.id.teStoreRank_pmInfo)
    TextView tePmInfo;
    @BindView(R.id.teStoreRank_pm)
    TextView tePm;
    Context context;
    @BindView(R.id.teStoreRankingName)
    TextView teStoreRankingName;
    /**
     * Both adapters read these lists directly rather than copies, so each reload's clear and
     * refill changes what they show.
     */
    List<StoreRank> zbItems = new ArrayList<>();
    List<StoreRank> rankItems = new ArrayList<>();
    private String SHOP_ID;
    private String SHOP_NAME;
    /**
     * Index of the store ranking array inside Msg_info; index 0 holds this store's own figures.
     */
    private int RANK_STATE = 1;
    boolean showGrossProfit = false; //显示毛利额
    boolean canSelectStore = false; //显示是否可以点击选择门店

    @Override
    public void initViews() {
        super.initViews();
        setContentView(R.layout.activity_store_ranking_new);
        ButterKnife.bind(this);
        setTitleTextView("门店排行");
        context = this;
    }

    @Override
    public void initDates() {
        super.initDates();
        SHOP_NAME = getIntent().getStringExtra("orgname");
        // Whether orgname is present decides the source. The id is then also taken from the
        // extras, and is null if orgid was not passed.
        if (SHOP_NAME != null) {
            SHOP_ID = getIntent().getStringExtra("orgid");
        } else {
            SHOP_NAME = getMyInfo("myshopname");
            SHOP_ID = getMyInfo("myshopid");
        }
        isOtherShop();
        teStoreRankingName.setText(SHOP_NAME);
        swipRefreshStoreRank.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                initZBValue();
                // The spinner is cleared as soon as initZBValue returns, not when the response
                // callback runs.
                swipRefreshStoreRank.setRefreshing(false);
            }
        });
        initZBValue();

    }


    /**
     * Enterprises not listed leave both flags at false. Each listed branch sets both flags.
     */
    private void isOtherShop() {
        /**
         * 根据企业和岗位判断是否显示毛利额、是否可以选择门店
         */
        switch (getQY()) {
            case "jinhui":
                String ZBRY = getMyInfo("ZBRY");
                if (ZBRY.equals("0")){
                    showGrossProfit = false;
                    canSelectStore = false;
                }else {
                    showGrossProfit = true;
                    canSelectStore = true;
                }
                break;
            case "jiukelai":
                String positions = getMyInfo("positions");
                // Any position containing "总监" shows gross profit. Only exactly "店长" or "店员"
                // blocks store selection, so a value like "店长助理" can still select.
                if (positions.indexOf("总监") != -1) {
                    showGrossProfit = true;
                } else {
                    showGrossProfit = false;
                }
                if (positions.equals("店长") || positions.equals("店员"))
                    canSelectStore = false;
                else
                    canSelectStore = true;
                break;
            case "bct":
                String myshopname = getMyInfo("myshopname");
                // For "bct", only users whose shop is "配送中心" get both options.
                if (!myshopname.equals("配送中心")) {
                    showGrossProfit = false;
                    canSelectStore = false;
                }else {
                    canSelectStore = true;
                    showGrossProfit = true;
                }
                break;
            default:
                break;
        }
    }

    private void initZBValue() {
        // The body is built by concatenation, so a null SHOP_ID is sent as the text "null".
        GetUrlValue.DoPost("/baobiao/STORERANK.ashx", "{\"OrgId\":\"" + SHOP_ID + "\"}", new LoadJson() {
            @Override
            public void loadJson(JSONObject json) {
                // Order matters: rexMD_RANK checks zbItems, which this call fills.
                rexMYSHOP_Value(json);
                rexMD_RANK(json);
            }
        });
    }



    @OnClick(R.id.teStoreRank_pm)
    public void teStoreRank_store() {
        // When selection is not allowed, the tap is ignored.
        if (canSelectStore)
            startActivity(new Intent(this, SelectStoreSKZTActivity.class).putExtra("before", "StoreRankingNewActivity"));
    }

    private void rexMD_RANK(JSONObject json) {
        rankItems.clear();
        try {
            // Rows come from Msg_info[RANK_STATE]. A failure leaves rankItems with the rows parsed
            // so far and the old adapter un-notified.
            JSONArray array = json.getJSONArray("Msg_info").getJSONArray(RANK_STATE);
            for (int i = 0; i < array.length(); i++) {
                JSONObject jsonitem = array.getJSONObject(i);
                StoreRank rank = new StoreRank(jsonitem.getString("ZFSPH"), jsonitem.getString("ZFS"), jsonitem.getString("ORGNAME"));
                rankItems.add(rank);
            }
            // zbItems is empty only if rexMYSHOP_Value failed before adding its header row; in
            // that case the ranking list is not rebuilt.
            if (zbItems.size() > 0) {
                ScrollFalseLinearlayout linearLayoutManager = new ScrollFalseLinearlayout(context);
                linearLayoutManager.setScrollEnabled(false);
                StoreRankNewAdapter adapter = new StoreRankNewAdapter();
                pmRecycleview.setLayoutManager(linearLayoutManager);
                pmRecycleview.setAdapter(adapter);
                adapter.notifyDataSetChanged();
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    private void rexMYSHOP_Value(JSONObject json) {
        zbItems.clear();
        try {
            // This store's figures are the first object of Msg_info[0].
            JSONObject jsonObject = json.getJSONArray("Msg_info").getJSONArray(0).getJSONObject(0);
            tePm.setText(jsonObject.getString("ZFSPH"));
            StringBuffer res = new StringBuffer();
            res.append(jsonObject.getString("ORGNAME"))
                    .append(getMonthTime(0))
                    .append("综合得分").append(jsonObject.getString("ZFS"))
                    .append("，排名")
                    .append(jsonObject.getString("ZFSPH"));
            tePmInfo.setText(res.toString());
            // The header goes in as a StoreRank so it renders through the same adapter at position
            // 0. That gives 6 rows in all, or 7 when gross profit is shown.
            StoreRank storeRankTitle = new StoreRank("指标", "本期", "排名", "变化", "得分");
            zbItems.add(storeRankTitle);
            StoreRank rank1 = new StoreRank("销售额",
                    jsonObject.getString("XSE"),
                    jsonObject.getString("XSEPH"),
                    jsonObject.getString("XSEPHC"),
                    jsonObject.getString("XSEFS"));
            zbItems.add(rank1);
            if (showGrossProfit){
                StoreRank rank6 = new StoreRank("毛利额",
                        jsonObject.getString("ML"),
                        jsonObject.getString("MLPH"),
                        jsonObject.getString("MLPHC"),
                        jsonObject.getString("MLFS"));
                zbItems.add(rank6);
            }
            StoreRank rank2 = new StoreRank("客流量",
                    jsonObject.getString("KLL"),
                    jsonObject.getString("KLLPH"),
                    jsonObject.getString("KLLPHC"),
                    jsonObject.getString("KLLFS"));
            zbItems.add(rank2);
            StoreRank rank3 = new StoreRank("客单价",
                    jsonObject.getString("KDJ"),
                    jsonObject.getString("KDJPH"),
                    jsonObject.getString("KDJPHC"),
                    jsonObject.getString("KDJFS"));
            zbItems.add(rank3);
            StoreRank rank4 = new StoreRank("平均客品次",
                    jsonObject.getString("PJKPC"),
                    jsonObject.getString("PJKPCPH"),
                    jsonObject.getString("PJKPCPHC"),
                    jsonObject.getString("PJKPCFS"));
            zbItems.add(rank4);
            StoreRank rank5 = new StoreRank("会员销售占比",
                    Double.parseDouble(jsonObject.getString("HYZB")) * 100 + "%",
                    jsonObject.getString("HYZBPH"),
                    jsonObject.getString("HYZBPHC"),
                    jsonObject.getString("HYZBFS"));
            zbItems.add(rank5);

            if (zbItems.size() > 0) {
                ScrollFalseLinearlayout linearLayoutManager = new ScrollFalseLinearlayout(context);
                linearLayoutManager.setScrollEnabled(false);
                StoreRankNewZBAdapter adapter = new StoreRankNewZBAdapter();
                zbRecycleview.setLayoutManager(linearLayoutManager);
                zbRecycleview.setAdapter(adapter);
                adapter.notifyDataSetChanged();
            }
        } catch (JSONException | NumberFormatException e) {
            e.printStackTrace();
        }
    }


    public class StoreRankNewZBAdapter extends RecyclerView.Adapter<StoreRankNewZBAdapter.StoreRankNewZBViewHolder> {

        @Override
        public StoreRankNewZBViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            View v = LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.item_store_rank_zb, parent, false);
            return new StoreRankNewZBViewHolder(v);
        }

        @Override
        public void onBindViewHolder(final StoreRankNewZBViewHolder holder, final int position) {
            StoreRank rank = zbItems.get(position);
            holder.cells.get(0).setText(rank.getZB());
            holder.cells.get(1).setText(rank.getBQ());
            holder.cells.get(2).setText(rank.getRANK());
            holder.cells.get(3).setText(rank.getWAVE());
            holder.cells.get(4).setText(rank.getDF());
            // Even positions, including the header at 0, get huibai; odd positions get
            // theredwhite.
            if (position % 2 == 0)
                holder.rowLayout.setBackgroundResource(R.color.huibai);
            else
                holder.rowLayout.setBackgroundResource(R.color.theredwhite);
        }


        @Override
        public int getItemCount() {
            return zbItems.size();
        }

        public class StoreRankNewZBViewHolder extends RecyclerView.ViewHolder {
            List<TextView> cells = new ArrayList<>();
            LinearLayout rowLayout;

            public StoreRankNewZBViewHolder(View itemView) {
                super(itemView);
                cells.add((TextView) itemView.findViewById(R.id.teItemStoreRankZb_1));
                cells.add((TextView) itemView.findViewById(R.id.teItemStoreRankZb_2));
                cells.add((TextView) itemView.findViewById(R.id.teItemStoreRankZb_3));
                cells.add((TextView) itemView.findViewById(R.id.teItemStoreRankZb_4));
                cells.add((TextView) itemView.findViewById(R.id.teItemStoreRankZb_5));
                rowLayout = (LinearLayout) itemView.findViewById(R.id.linearStoreRank);
            }
        }
    }

    public class StoreRankNewAdapter extends RecyclerView.Adapter<StoreRankNewAdapter.StoreRankNewViewHolder> {

        @Override
        public StoreRankNewViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            View v = LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.item_store_rank_pm, parent, false);
            return new StoreRankNewViewHolder(v);
        }

        @Override
        public void onBindViewHolder(final StoreRankNewViewHolder holder, final int position) {
            holder.titleView.setText(rankItems.get(position).getNAME());
            holder.scoreView.setText("得分:" + rankItems.get(position).getDF() + "　排名:" + rankItems.get(position).getRANK());
            //动画
            Animation loadAnimation = AnimationUtils.loadAnimation(context, R.anim.store_rank_annimal_alpha);
            holder.rowLayout.startAnimation(loadAnimation);
            loadAnimation.setAnimationListener(new Animation.AnimationListener() {
                @Override
                public void onAnimationStart(Animation animation) {
                }
                @Override
                public void onAnimationEnd(Animation animation) {
                    // The target x is 40 px × (store count − rank), reached linearly over 3000 ms.
                    // With 10 stores, rank 1 moves to 360, rank 3 to 280 and rank 10 to 0. RANK
                    // must be integer text, since parseInt has no guard here.
                    ObjectAnimator objectAnimator = ObjectAnimator.ofFloat(holder.rowLayout, "x",
                            holder.rowLayout.getX(), 40 * (rankItems.size() - Integer.parseInt(rankItems.get(position).getRANK())));
                    objectAnimator.setDuration(3000);
                    AnimatorSet animatorSet = new AnimatorSet();
                    animatorSet.setInterpolator(new LinearInterpolator());
                    animatorSet.playTogether(objectAnimator);
                    animatorSet.start();
                }
                @Override
                public void onAnimationRepeat(Animation animation) {
                }
            });
        }


        @Override
        public int getItemCount() {
            return rankItems.size();
        }

        public class StoreRankNewViewHolder extends RecyclerView.ViewHolder {
            TextView titleView;
            TextView scoreView;
            LinearLayout rowLayout;

            public StoreRankNewViewHolder(View itemView) {
                super(itemView);
                titleView = (TextView) itemView.findViewById(R.id.teItemStoreRankPM_1);
                scoreView = (TextView) itemView.findViewById(R.id.teItemStoreRankPM_2);
                rowLayout = (LinearLayout) itemView.findViewById(R.id.linearStoreRankPM);
            }
        }
    }

    @Override
    public void getMsg(String before) {
        super.getMsg(before);
        if (before.equals("StoreRankingNewActivity")) {
            finish();
        }
    }
}
