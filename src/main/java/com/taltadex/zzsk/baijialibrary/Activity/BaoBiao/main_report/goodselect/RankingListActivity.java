/*
 * Shows this month's staff sales ranking with a live search by name or staff code. The raw ranking
 * JSON comes either from the launching Intent's "string" extra, read in initViews, or from a
 * server request in initDates when that extra is absent. rexJsonArray rebuilds results from the
 * cached text on every filter change, so typing never triggers another request. Tapping a row
 * opens AchievementActivity with that staff member's id.
 */
package com.taltadex.zzsk.baijialibrary.Activity.BaoBiao.main_report.goodselect;

import android.content.Intent;
import android.os.Bundle;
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

import com.lanrivik.peisong.R;
import com.taltadex.zzsk.baijialibrary.Activity.BaoBiao.main_report.AchievementActivity;
import com.taltadex.zzsk.baijialibrary.Activity.BaoBiao.utils.MyDecoration;
import com.taltadex.zzsk.baijialibrary.Activity.DaikeXiadan.Utils.GetUrlValue;
import com.taltadex.zzsk.baijialibrary.Base.BaseActivity;
import com.taltadex.zzsk.baijialibrary.Bean.BaoBiao;
import com.taltadex.zzsk.baijialibrary.Manager.AppManager;
import com.taltadex.zzsk.baijialibrary.Manager.MyUserManager;
import com.taltadex.zzsk.baijialibrary.MyUtils.utils.InterfaceUtils;
import com.taltadex.zzsk.baijialibrary.MyUtils.utils.ListViewAnima;
import com.taltadex.zzsk.baijialibrary.interfaces.LoadJson;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 排行榜
 */

public class RankingListActivity extends BaseActivity {
    @BindView(R.id.edInclud)
    EditText edInclud;
    @BindView(R.id.recycleview_my)
    RecyclerView recycleviewMy;

    /**
     * Raw JSON array text of ranking rows. It is null until the extra or the request supplies it,
     * and rexJsonArray does nothing while it is null.
     */
    private String response;

    @Override
    public void initDates() {
        super.initDates();
        // Fetches only when no extra was passed. The request sends the entity id, and the user id
        // under the key GoodsId.
        if (response == null) {
            new GetUrlValue(AppManager.context).DoPost("/baobiao/ygyj.ashx", "{\"Entid\":\"" + MyUserManager.getMyInfo("entid") + "\",\"GoodsId\":\"" + MyUserManager.getMyInfo("myuserid") + "\"}", new LoadJson() {
                @Override
                public void loadJson(JSONObject mJSONobject) {
                    try {
                        // Rows come from the eighth inner array of Msg_info. Any failure is
                        // printed and leaves the list empty.
                        response = mJSONobject.getJSONArray("Msg_info").getJSONArray(7).toString();
                        rexJsonArray("");
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            });
        } else rexJsonArray("");
        // Typing before the response arrives does nothing, because response is still null.
        edInclud.addTextChangedListener(textWatcher);
    }

    /**
     * Filters the cached rows by str and shows the matches. An empty str keeps every row, since
     * every string contains the empty string.
     */
    private void rexJsonArray(String str) {
        if (response == null) return;
        results.clear();
        try {
            JSONArray resArray = new JSONArray(response);
            for (int i = 0; i < resArray.length(); i++) {
                JSONObject objec = resArray.getJSONObject(i);
                BaoBiao bb = new BaoBiao();
                String name = objec.getString("STAFFNAME");
                String num = objec.getString("STAFFCODE");
                // Matching works both ways: part of a name or code, or text that contains a whole
                // name or code, keeps the row; e.g. code "A123" matches "12" and also "A123 Li".
                if (name.contains(str) || num.contains(str) || str.contains(name) || str.contains(num)) {
                    bb.setName(name + "(" + num + ")");
                    bb.setXSE(objec.getString("PAIDINAMT"));
                    bb.setId(objec.getString("SALEMANID"));
                    bb.setSN(objec.getString("PM"));
                    results.add(bb);
                }
            }
            // A new adapter is set on each call, but the layout manager and divider are added only
            // on the first pass, so dividers do not stack up.
            RankingAdapter rankingAdapter = new RankingAdapter();
            if (recycleviewMy.getAdapter() == null) {
                recycleviewMy.setLayoutManager(new LinearLayoutManager(this));
                recycleviewMy.addItemDecoration(new MyDecoration(this, LinearLayoutManager.VERTICAL));
            }
            recycleviewMy.setAdapter(rankingAdapter);
            rankingAdapter.notifyDataSetChanged();
            rankingAdapter.setOnItemClicklistener(new InterfaceUtils.OnItemClicklistener() {
                @Override
                public void OnClickListener(View view, int i) {
                    sendMsg("AchievementActivity");
                    // i indexes results as filtered at the moment of the click.
                    startActivity(new Intent(RankingListActivity.this, AchievementActivity.class).putExtra("id", results.get(i).getId()));
                }
            });
        } catch (JSONException e) {
            e.printStackTrace();
            Log(e.toString());
        }
    }

    @Override
    public void initViews() {
        super.initViews();
        setContentView(com.taltadex.zzsk.baijialibrary.R.layout.activity_bj_ranking_list);
        ButterKnife.bind(this);
        edInclud.setHint("员工姓名／工号");
        setTitleTextView("本月员工销售排行榜");
        Bundle extras = getIntent().getExtras();
        // A passed ranking string lets initDates skip the network request.
        if (extras != null) response = extras.getString("string");
    }

    TextWatcher textWatcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
            // Re-filters from the cached text on every change, deletions included.
            rexJsonArray(s.toString());
        }

        @Override
        public void afterTextChanged(Editable s) {

        }
    };
    /**
     * Current filtered rows, shared by rexJsonArray, the adapter and the click handler.
     */
    List<BaoBiao> results = new ArrayList<>();

    /**
     * Reads results straight from the activity rather than keeping its own list.
     */
    private class RankingAdapter extends RecyclerView.Adapter<RankingAdapter.RankingViewHolder> {

        @Override
        public int getItemCount() {
            return results.size();
        }

        @Override
        public void onBindViewHolder(RankingViewHolder holder, int position) {
            BaoBiao result = results.get(position);
            holder.snText.setText(result.getSN());
            holder.nameText.setText(result.getName());
            holder.numText.setText(result.getXSE());
            ListViewAnima.startAnim(holder.itemView);
        }

        @Override
        public RankingViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            // Each holder keeps the listener this adapter has when the row is created.
            return new RankingViewHolder(LayoutInflater.from(parent.getContext()).inflate(com.taltadex.zzsk.baijialibrary.R.layout.item_bj_ranking_list, parent, false), clickListener);
        }

        private InterfaceUtils.OnItemClicklistener clickListener;// 声明自定义的接口

        public void setOnItemClicklistener(InterfaceUtils.OnItemClicklistener clickListener) {
            this.clickListener = clickListener;
        }

        public class RankingViewHolder extends RecyclerView.ViewHolder {
            TextView snText, nameText, numText;
            InterfaceUtils.OnItemClicklistener clickListener;

            public RankingViewHolder(final View itemView, final InterfaceUtils.OnItemClicklistener clickListener) {
                super(itemView);
                this.clickListener = clickListener;
                this.snText = itemView.findViewById(com.taltadex.zzsk.baijialibrary.R.id.teRankingListSN);
                this.nameText = itemView.findViewById(com.taltadex.zzsk.baijialibrary.R.id.teRankingListShopName);
                this.numText = itemView.findViewById(com.taltadex.zzsk.baijialibrary.R.id.teRankingListNum);
                itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        clickListener.OnClickListener(itemView, getPosition());
                    }
                });
            }
        }
    }
}
