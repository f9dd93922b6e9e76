/*
 * Shows one staff member's royalty (提成) bills for a date range and opens a per-bill breakdown on
 * tap. onCreate reads the card id, name, dates and total from the launching Intent, builds a
 * PerfectAdapter over mRoyaltyList, then calls getRoyaltyData, which is also the pull-to-refresh
 * handler. getRoyaltyData posts a JSON request to /baobiao/RoyaltyReport.ashx, rebuilds
 * mRoyaltyList from the Msg_info array and switches the MultiStateView between content and empty
 * states. The callback and the adapter share mRoyaltyList, so the list is changed in place and the
 * adapter notified, never replaced.
 */
package com.taltadex.zzsk.baijialibrary.Activity.BaoBiao.main_report.royalty;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.DividerItemDecoration;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.taltadex.zzsk.baijialibrary.Activity.DaikeXiadan.Utils.GetUrlValue;
import com.lanrivik.peisong.Adapter.pefercfadapter.PerfectAdapter;
import com.lanrivik.peisong.Adapter.pefercfadapter.PerfectViewholder;
import com.taltadex.zzsk.baijialibrary.Base.BaseActivity;
import com.taltadex.zzsk.baijialibrary.Bean.RoyalBean;
import com.taltadex.zzsk.baijialibrary.Manager.MyUserManager;
import com.taltadex.zzsk.baijialibrary.R;
import com.taltadex.zzsk.baijialibrary.View.MultiStateView;
import com.taltadex.zzsk.baijialibrary.interfaces.LoadJsonAndError;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class RoyaltyReportOrderActivity extends BaseActivity {

    @BindView(R.id.rv_royalty)
    RecyclerView rvRoyalty;
    @BindView(R.id.srv_royalty)
    SwipeRefreshLayout srvRoyalty;
    @BindView(R.id.msv_royalty)
    MultiStateView msvRoyalty;
    @BindView(R.id.tv_royalty_tips)
    TextView tvRoyaltyTips;
    /**
     * The four strings below are filled from Intent extras in onCreate before the first request; a
     * missing extra leaves null, which string concatenation writes into the request as the text
     * null.
     */
    private String mCradId;
    private String mStime;
    private String mEtime;
    private String mReportUser;
    /**
     * Created in onCreate; getRoyaltyData only calls notifyDataSetChanged on it, so it must exist
     * before the first load.
     */
    private PerfectAdapter royaltyAdapter;
    /**
     * Handed to the adapter by reference; it is cleared and refilled in place so the adapter keeps
     * seeing the same instance.
     */
    private ArrayList<RoyalBean> mRoyaltyList = new ArrayList<>();

    /**
     * 查看用户提成信息明细
     */

    private void getRoyaltyData() {
        // Request body built by concatenation; type 单据 asks for the bill-level list, and staffid,
        // entid and orgid come from the signed-in user via MyUserManager.
        String RoyaltyDataParams = "{\"type\":\"单据\",\"cardid\":\"" + mCradId + "\",\"staffid\":\"" + MyUserManager.myuserId() +
                "\",\"sdate\":\"" + mStime + "\",\"edate\":\"" + mEtime + "\",\"entid\":\"" + MyUserManager.myentid() +
                "\",\"orgid\":\"" + MyUserManager.myshopId() + "\"}";
        GetUrlValue.init("/baobiao/RoyaltyReport.ashx", RoyaltyDataParams)
                .loadJson(new LoadJsonAndError() {
                    @Override
                    public void loadJson(JSONObject jsonObject) {
                        try {
                            JSONArray jsonArray = jsonObject.getJSONArray("Msg_info");
                            int size = jsonArray.length();
                            // Cleared only after Msg_info is found, so a response lacking that key
                            // keeps the previous rows in the list.
                            mRoyaltyList.clear();
                            for (int i = 0; i < size; i++) {
                                JSONObject json = jsonArray.getJSONObject(i);
                                RoyalBean royalty = new RoyalBean();
                                // Any missing key throws and ends the loop; rows added so far stay
                                // in the list, and the catch below notifies the adapter.
                                royalty.setBillcode(json.getString("BILLCODE"));
                                royalty.setTc(json.getString("TCJE"));
                                royalty.setBillno(json.getString("BILLNO"));
                                royalty.setTime(json.getString("DATES") + "　" + json.getString("ONTIME"));
                                mRoyaltyList.add(royalty);
                            }
                            royaltyAdapter.notifyDataSetChanged();
                            // An empty Msg_info array is not an error: it reaches the empty state
                            // with the no-data message.
                            if (mRoyaltyList.size() > 0) {
                                msvRoyalty.setViewState(MultiStateView.VIEW_STATE_CONTENT);
                            } else {
                                msvRoyalty.setImageAndButton(R.drawable.novalue, "暂无数据");
                                msvRoyalty.setViewState(MultiStateView.VIEW_STATE_EMPTY);
                            }
                        } catch (JSONException je) {
                            // Notified here too because clear() or a partly finished loop may
                            // already have changed the list.
                            royaltyAdapter.notifyDataSetChanged();
                            msvRoyalty.setImageAndButton(R.drawable.novalue, "数据解析出错");
                            msvRoyalty.setViewState(MultiStateView.VIEW_STATE_EMPTY);
                        } finally {
                            // Stops the spinner on both success and parse failure; Error does the
                            // same, so every response path ends the refresh.
                            srvRoyalty.setRefreshing(false);
                        }
                    }

                    @Override
                    public void Error(String s) {
                        // The message passed to Error is shown as the empty-state text.
                        msvRoyalty.setImageAndButton(R.drawable.novalue, s);
                        msvRoyalty.setViewState(MultiStateView.VIEW_STATE_EMPTY);
                        srvRoyalty.setRefreshing(false);
                    }
                });
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_royalty_report_order);
        ButterKnife.bind(this);

        /**********************取出传过来的值*********************/
        mReportUser = getIntent().getStringExtra("name");
        mCradId = getIntent().getStringExtra("id");
        mStime = getIntent().getStringExtra("stime");
        mEtime = getIntent().getStringExtra("etime");

        // Title is the staff name from the "name" extra followed by 提成明细.
        setTitleTextView(mReportUser + "提成明细");
        // The total comes straight from the "tc" extra; it is not recomputed from the loaded rows.
        tvRoyaltyTips.setText("总提成：" + getIntent().getStringExtra("tc"));
        royaltyAdapter = new PerfectAdapter(this, R.layout.item_royalty_order, mRoyaltyList) {
            @Override
            public void setData(PerfectViewholder viewholder, Object obj) {
                // setData receives each element as Object, so the cast relies on mRoyaltyList
                // holding only RoyalBean.
                RoyalBean royal = (RoyalBean) obj;
                viewholder.setText(R.id.tv_royalty_name, royal.getBillcode());
                viewholder.setText(R.id.tv_royalty_tc, royal.getTc());
                viewholder.setText(R.id.tv_roytalty_time, "时间：　" + royal.getTime());
                viewholder.itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Sends the bill code as djbh, the bill number as id and the bill royalty
                        // as tcje; RoyaltyReportOrderDetailsActivity reads these same keys, so
                        // renaming one side breaks the other.
                        startActivity(new Intent(RoyaltyReportOrderActivity.this, RoyaltyReportOrderDetailsActivity.class).
                                putExtra("djbh", royal.getBillcode()).putExtra("id", royal.getBillno()).putExtra("tcje", royal.getTc()));
                    }
                });
            }
        };
        rvRoyalty.setLayoutManager(new LinearLayoutManager(this));
        rvRoyalty.addItemDecoration(new DividerItemDecoration(this, DividerItemDecoration.VERTICAL));
        rvRoyalty.setAdapter(royaltyAdapter);

        srvRoyalty.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                getRoyaltyData();
            }
        });
        // setRefreshing(true) only shows the spinner and does not fire onRefresh, so the first
        // load is started explicitly on the next line.
        srvRoyalty.setRefreshing(true);
        // 第一次进入刷新
        getRoyaltyData();
    }


    @OnClick(R.id.tv_royalty_tips)
    public void onViewClicked() {
        // Hides the summary banner for the rest of this screen's life; nothing here shows it
        // again.
        tvRoyaltyTips.setVisibility(View.GONE);
    }
}
