/*
 * Shows a staff sales ranking, read from a JSON array passed in the launching intent, and filters
 * it as the user types. initViews binds the views and stores the raw JSON text. initDates then
 * renders the full list and attaches a text watcher, which re-runs the same parse-and-filter
 * method on every edit. Each run rebuilds the shared items list and a new adapter over it. Tapping
 * a row opens AchievementActivity with that row's salesman id.
 */
package com.lanrivik.peisong.Activity.BaoBiao.main_report.goodselect;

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

import com.lanrivik.peisong.Activity.BaoBiao.main_report.AchievementActivity;
import com.taltadex.zzsk.baijialibrary.Activity.BaoBiao.utils.MyDecoration;
import com.lanrivik.peisong.Base.BaseActivity;
import com.lanrivik.peisong.Bean.BaoBiao;
import com.lanrivik.peisong.MyUtils.ShowUtils;
import com.lanrivik.peisong.R;
import com.taltadex.zzsk.baijialibrary.MyUtils.qtUtils.InterfaceUtils;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 *销额排行榜
 */
public class RankingListActivity extends BaseActivity {
    /**
     * Rows currently shown. The list is cleared and refilled on every filter pass, and the adapter
     * and the row click handler read it directly.
     */
    List<BaoBiao> items = new ArrayList<>();
    @BindView(R.id.recycleview_my)
    RecyclerView recycleviewMy;
    @BindView(R.id.edInclud)
    EditText edInclud;
    /**
     * Raw JSON array text from the intent extra "string". It is kept so that each filter pass can
     * parse the full, unfiltered data again.
     */
    private String response;
    /**
     * Set once the divider is attached, so repeated filter passes do not stack extra dividers on
     * the list.
     */
    private boolean decorationAdded;


    /**
     * The method always parses response; str is only the filter text.
     */
    private void rexJsonArray(String str) {
        items.clear();
        try {
            JSONArray jsonArray = new JSONArray(response);
            for (int s = 0; s < jsonArray.length(); s++) {
                JSONObject values = jsonArray.getJSONObject(s);
                BaoBiao itemBo = new BaoBiao();
                String name=values.getString("STAFFNAME");
                String number=values.getString("STAFFCODE");
                // A row matches when either field contains the query, or the query contains either
                // field, so typing "1002x" still matches code "1002". An empty query matches every
                // row, because indexOf("") returns 0.
                if(name.indexOf(str)!=-1||number.indexOf(str)!=-1||str.indexOf(name)!=-1||str.indexOf(number)!=-1) {
                    itemBo.setName(name+"("+number+")");
                    itemBo.setXSE(values.getString("PAIDINAMT"));
                    itemBo.setId(values.getString("SALEMANID"));
                    // The rank is the row's index in the full array plus one, so it survives
                    // filtering: the third record still shows 3 when it is the only match.
                    itemBo.setSN((s + 1) + "");
                    items.add(itemBo);
                }
            }
            // A new adapter is made on each pass, and it reads the shared items list.
            RankingAdapter rankingAdapter = new RankingAdapter();
            // The layout manager and divider are only set up when there are rows. An empty result
            // still swaps in the new adapter, so the old rows disappear.
            if (items.size() > 0) {
                recycleviewMy.setLayoutManager(new LinearLayoutManager(this));
                recycleviewMy.setAdapter(rankingAdapter);
                if (!decorationAdded) {
                    recycleviewMy.addItemDecoration(new MyDecoration(RankingListActivity.this, LinearLayoutManager.VERTICAL));
                    decorationAdded = true;
                }
            } else {
                recycleviewMy.setAdapter(rankingAdapter);
            }
            rankingAdapter.notifyDataSetChanged();
            // Each view holder keeps the listener it was given when it was created, so the
            // listener is set here in the same pass, before the list is next laid out.
            rankingAdapter.setOnItemClicklistener(new InterfaceUtils.OnItemClicklistener() {
                @Override
                public void OnClickListener(View view, int position) {
                    // position indexes the filtered list, so the id sent is the id of the row the
                    // user sees.
                    sendMsg("AchievementActivity");
                    startActivity(new Intent(RankingListActivity.this, AchievementActivity.class)
                            .putExtra("id",items.get(position).getId()));
                }
            });
        } catch (JSONException e) {
            // On bad JSON the error is logged, and items stays empty from the clear at the top.
            e.printStackTrace();
            ShowUtils.Log(e.toString());
        }

    }

    @Override
    public void initDates() {
        super.initDates();
        // An empty filter shows the whole ranking. The watcher is attached afterwards, so the
        // first render does not depend on a text event. This relies on initViews having set
        // response and bound the views.
        rexJsonArray("");
        edInclud.addTextChangedListener(searchWatcher);
    }
    TextWatcher searchWatcher=new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

        }

        @Override
        public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
            // Each keystroke re-parses the full JSON and rebuilds the list.
            rexJsonArray(charSequence.toString());
        }

        @Override
        public void afterTextChanged(Editable editable) {

        }
    };

    @Override
    public void initViews() {
        super.initViews();
        // The layout must be set before ButterKnife.bind, which looks up the edit box and the list
        // inside it.
        setContentView(R.layout.activity_ranking_list);
        ButterKnife.bind(this);
        edInclud.setHint("员工姓名／工号");
        setTitleTextView("本月员工销售排行榜");
        response = getIntent().getStringExtra("string");
    }

    private class RankingAdapter extends RecyclerView.Adapter<RankingAdapter.RankingViewHolder> {
        @Override
        public int getItemCount() {
            return items.size();
        }

        @Override
        public void onBindViewHolder(RankingViewHolder holder, int position) {
            BaoBiao items_ = items.get(position);
            holder.snView.setText(items_.getSN());
            holder.shopNameView.setText(items_.getName());
            holder.numView.setText(items_.getXSE());
        }

        @Override
        public RankingViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            return new RankingViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_ranking_list, parent, false),clickListener);
        }

        public class RankingViewHolder extends RecyclerView.ViewHolder {
            TextView snView, shopNameView, numView;
            InterfaceUtils.OnItemClicklistener clickListener;
            /**
             * The listener is captured here; a click hands it the row view and the holder's
             * current position.
             */
            public RankingViewHolder(final View itemView,final InterfaceUtils.OnItemClicklistener listener) {
                super(itemView);
                clickListener=listener;
                snView = (TextView) itemView.findViewById(R.id.teRankingListSN);
                shopNameView = (TextView) itemView.findViewById(R.id.teRankingListShopName);
                numView = (TextView) itemView.findViewById(R.id.teRankingListNum);
                itemView.setOnClickListener(new View.OnClickListener() {

                    @Override
                    public void onClick(View view) {
                        listener.OnClickListener(itemView, getPosition());
                    }
                });
            }
        }
        /**
         * Handed to each new view holder by onCreateViewHolder.
         */
        InterfaceUtils.OnItemClicklistener clickListener;
        public void setOnItemClicklistener(InterfaceUtils.OnItemClicklistener listener){
            clickListener=listener;
        }
    }
}
