/*
 * Shows the goods lines behind a single royalty bill, opened from the bill list with the bill
 * number, bill code and royalty amount as extras. onCreate puts the code and amount in a banner,
 * builds a PerfectAdapter over mRoyaltyList and starts getRoyaltyData, which pull-to-refresh also
 * calls. getRoyaltyData asks /baobiao/RoyaltyReport.ashx with type 明细 for that bill, rebuilds
 * mRoyaltyList in place from Msg_info and sets the MultiStateView to content or empty. The spinner
 * is stopped on every callback path.
 */
package com.taltadex.zzsk.baijialibrary.Activity.BaoBiao.main_report.royalty;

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

public class RoyaltyReportOrderDetailsActivity extends BaseActivity {

    @BindView(R.id.rv_royalty)
    RecyclerView rvRoyalty;
    @BindView(R.id.srv_royalty)
    SwipeRefreshLayout srvRoyalty;
    @BindView(R.id.tv_royalty_tips)
    TextView tvRoyaltyTips;
    @BindView(R.id.msv_royalty)
    MultiStateView msvRoyalty;
    /**
     * Bill number from the "id" extra; the only request field that identifies the bill.
     */
    private String mBillno;
    private PerfectAdapter royaltyAdapter;
    private ArrayList<RoyalBean> mRoyaltyList = new ArrayList<>();

    /**
     * 单据提成明细数据信息
     */

    private void getRoyaltyData() {

        // Same endpoint as the bill list; the type value and billno, in place of cardid and dates,
        // select the per-goods breakdown.
        String RoyaltyAllParams = "{\"type\":\"明细\",\"billno\":\"" + mBillno + "\",\"staffid\":\"" + MyUserManager.myuserId() + "\",\"entid\":\""
                + MyUserManager.myentid() + "\",\"orgid\":\"" + MyUserManager.myshopId() + "\"}";

        GetUrlValue.init("/baobiao/RoyaltyReport.ashx", RoyaltyAllParams)
                .loadJson(new LoadJsonAndError() {
                    @Override
                    public void loadJson(JSONObject jsonObject) {

                        try {
                            JSONArray jsonArray = jsonObject.getJSONArray("Msg_info");
                            int size = jsonArray.length();
                            // Cleared after Msg_info is read, so a response without that array
                            // leaves earlier rows in place.
                            mRoyaltyList.clear();
                            for (int i = 0; i < size; i++) {
                                JSONObject json = jsonArray.getJSONObject(i);
                                RoyalBean royalty = new RoyalBean();
                                // Any missing key throws and ends the loop; rows added so far stay
                                // in the list, and the adapter is notified of them.
                                royalty.setSpName(json.getString("GOODSNAME"));
                                // Every field is read with getString, so numeric JSON values
                                // arrive as their string form, e.g. a NUM of 3 becomes "3".
                                royalty.setSpDw(json.getString("ZXDW"));
                                royalty.setSpPrice(json.getString("TRAPRICE"));
                                royalty.setPay(json.getString("PAIDINAMT"));
                                royalty.setProfit(json.getString("PROFIT"));
                                royalty.setNum(json.getString("NUM"));
                                mRoyaltyList.add(royalty);
                            }
                            royaltyAdapter.notifyDataSetChanged();
                            // An empty array shows the no-data state rather than an error.
                            if (mRoyaltyList.size() > 0) {
                                msvRoyalty.setViewState(MultiStateView.VIEW_STATE_CONTENT);
                            } else {
                                msvRoyalty.setImageAndButton(R.drawable.novalue, "暂无数据");
                                msvRoyalty.setViewState(MultiStateView.VIEW_STATE_EMPTY);
                            }
                        } catch (JSONException je) {
                            // Notified so the list on screen matches whatever the loop left before
                            // the throw.
                            royaltyAdapter.notifyDataSetChanged();
                            msvRoyalty.setImageAndButton(R.drawable.novalue, "数据解析出错");
                            msvRoyalty.setViewState(MultiStateView.VIEW_STATE_EMPTY);
                        } finally {
                            // Stops the spinner whether parsing succeeded or failed; Error below
                            // covers the remaining path.
                            srvRoyalty.setRefreshing(false);
                        }
                    }

                    @Override
                    public void Error(String s) {
                        // Shows the message given to the Error callback as the empty-state text.
                        msvRoyalty.setImageAndButton(R.drawable.novalue, s);
                        msvRoyalty.setViewState(MultiStateView.VIEW_STATE_EMPTY);
                        srvRoyalty.setRefreshing(false);
                    }
                });
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_royalty_report_order_details);
        ButterKnife.bind(this);
        // Fixed title; the bill's identity appears only in the banner.
        setTitleTextView("单据提成明细");

        mBillno = getIntent().getStringExtra("id");
        String tc = getIntent().getStringExtra("tcje");
        // Two-line banner, bill code then royalty, e.g. djbh "B1" and tcje "5" give 单据编号：B1 over
        // 提成：5; a missing extra prints as null.
        tvRoyaltyTips.setText("单据编号：" + getIntent().getStringExtra("djbh") + "\n提成：" + tc);
        royaltyAdapter = new PerfectAdapter(this, R.layout.item_royalty_order_details, mRoyaltyList) {
            @Override
            public void setData(PerfectViewholder viewholder, Object obj) {
                RoyalBean royal = (RoyalBean) obj;
                viewholder.setText(R.id.tv_royalty_name, royal.getSpName());
                // Quantity and unit are joined by an en quad space, e.g. NUM "3" and ZXDW "U" give
                // "3 (U)".
                viewholder.setText(R.id.tv_royalty_num, royal.getNum() + "\u2000(" + royal.getSpDw() + ")");
                viewholder.setText(R.id.tv_roytalty_sjprice, "实际售价：　" + royal.getSpPrice());
                viewholder.setText(R.id.tv_roytalty_sjje, "实际金额：　" + royal.getPay());
                viewholder.setText(R.id.tv_roytalty_profit, "毛利　　：　" + royal.getProfit());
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
        // Setting the refresh state in code does not call onRefresh, hence the direct call below.
        srvRoyalty.setRefreshing(true);
        // 第一次进入刷新
        getRoyaltyData();
    }


    @OnClick(R.id.tv_royalty_tips)
    public void onViewClicked() {
        // Hides the banner until the activity is recreated.
        tvRoyaltyTips.setVisibility(View.GONE);
    }
}
