/*
 * Shows a commission report: a list of card holders with their amounts for a date range, loaded
 * from the RoyaltyReport.ashx endpoint through GetUrlValue. onCreate sets the default range,
 * builds the adapter over mRoyaltyList and starts the first load, and a swipe refresh reloads with
 * the same parameters. The search icon opens RoyaltySearchActivity for result 102, whose returned
 * dates and card code replace mStime, mEtime and mCardId before a reload. Tapping a row opens
 * RoyaltyReportOrderActivity with that row's name, amount and id, plus the current range.
 */
package com.taltadex.zzsk.baijialibrary.Activity.BaoBiao.main_report.royalty;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.DividerItemDecoration;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.taltadex.zzsk.baijialibrary.Activity.DaikeXiadan.Utils.GetUrlValue;
import com.lanrivik.peisong.Adapter.pefercfadapter.PerfectAdapter;
import com.lanrivik.peisong.Adapter.pefercfadapter.PerfectViewholder;
import com.taltadex.zzsk.baijialibrary.Base.BaseActivity;
import com.taltadex.zzsk.baijialibrary.Bean.RoyalBean;
import com.taltadex.zzsk.baijialibrary.Manager.MyUserManager;
import com.taltadex.zzsk.baijialibrary.QT.MainFeature.utils.TimeUtils;
import com.taltadex.zzsk.baijialibrary.R;
import com.taltadex.zzsk.baijialibrary.View.MultiStateView;
import com.taltadex.zzsk.baijialibrary.interfaces.LoadJsonAndError;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class RoyaltyReportActivity extends BaseActivity {


    /**
     * Filled by ButterKnife.bind in onCreate; these fields are null before that call.
     */
    @BindView(R.id.rv_filter)
    RecyclerView rvFilter;
    @BindView(R.id.srl_royalty)
    SwipeRefreshLayout srlRoyalty;
    @BindView(R.id.msv_royalty)
    MultiStateView msvRoyalty;
    /**
     * Passed to the adapter at construction; each load clears and refills this same list object
     * and then notifies the adapter.
     */
    private ArrayList<RoyalBean> mRoyaltyList = new ArrayList<>();
    private PerfectAdapter royaltyAdapter;
    /**
     * Date range sent as sdate and edate. It is set in onCreate, overwritten by search results,
     * and also forwarded to the order screen so that screen covers the same period.
     */
    private String mStime, mEtime;
    /**
     * Sent as the code field. It starts empty, so the first load and every refresh before a search
     * send an empty code.
     */
    private String mCardId = "";

    /**
     * Sends a request of type 汇总. Its body is a JSON string built by concatenating the enterprise,
     * staff and shop ids from MyUserManager with the current card code and range. The fields are
     * read at call time, so a refresh after a search uses the new filter.
     */
    private void getRoyaltyData() {
        GetUrlValue.init("/baobiao/RoyaltyReport.ashx", "{\"type\":\"汇总\",\"entid\":\"" + MyUserManager.myentid() + "\",\"staffid\":\"" + MyUserManager.myuserId() + "\",\"code\":\"" + mCardId + "\",\"sdate\":\"" + mStime + "\",\"edate\":\"" + mEtime + "\",\"orgid\":\"" + MyUserManager.myshopId() + "\"}")
                .loadJson(new LoadJsonAndError() {
                    @Override
                    public void loadJson(JSONObject jsonObject) {
                        try {
                            // Cleared before parsing so a reload replaces the rows instead of
                            // appending to them.
                            mRoyaltyList.clear();

                            // getJSONArray and each getString throw JSONException when a key is
                            // missing, which jumps to the catch block below and shows the empty
                            // state with the parse-error message.
                            JSONArray msgJsArray = jsonObject.getJSONArray("Msg_info");
                            int len = msgJsArray.length();
                            for (int i = 0; i < len; i++) {
                                JSONObject msgJsObj = msgJsArray.getJSONObject(i);
                                RoyalBean royalBean = new RoyalBean();
                                royalBean.setCode(msgJsObj.getString("CARDCODE"));
                                royalBean.setLevel(msgJsObj.getString("CARDLEVNAME"));
                                royalBean.setName(msgJsObj.getString("CONTACT"));
                                royalBean.setMobile(msgJsObj.getString("MOBILE"));
                                royalBean.setTc(msgJsObj.getString("TCJE"));
                                royalBean.setId(msgJsObj.getString("CARDID"));

                                mRoyaltyList.add(royalBean);

                            }
                            royaltyAdapter.notifyDataSetChanged();

                            // view state 0 shows the content, 2 the error page
                            if (mRoyaltyList.size() > 0) {
                                msvRoyalty.setViewState(MultiStateView.VIEW_STATE_CONTENT);
                            } else {
                                msvRoyalty.setImageAndButton(R.drawable.novalue, "暂无数据");
                                msvRoyalty.setViewState(MultiStateView.VIEW_STATE_EMPTY);
                            }

                        } catch (JSONException e) {
                            msvRoyalty.setImageAndButton(R.drawable.novalue, "数据解析出错");
                            msvRoyalty.setViewState(MultiStateView.VIEW_STATE_EMPTY);
                        } finally {
                            // finally stops the spinner on both the success path and the
                            // parse-failure path; the Error callback stops it separately.
                            srlRoyalty.setRefreshing(false);
                        }
                    }

                    @Override
                    public void Error(String note) {
                        msvRoyalty.setImageAndButton(R.drawable.novalue, note);
                        msvRoyalty.setViewState(MultiStateView.VIEW_STATE_EMPTY);
                        srlRoyalty.setRefreshing(false);
                    }
                });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only the request code and a non-null Intent are tested, so any Intent returned from the
        // search screen replaces the range and card code and triggers a reload.
        if (requestCode == 102 && data != null) {
            mStime = data.getStringExtra("stime");
            mEtime = data.getStringExtra("etime");
            mCardId = data.getStringExtra("hy");
            // The spinner is shown by hand because setRefreshing does not call the refresh
            // listener.
            srlRoyalty.setRefreshing(true);
            getRoyaltyData();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_royalty_report);
        ButterKnife.bind(this);
        setTitleTextView("提成报表");
        // The range starts at day 01 of the month string returned by
        // TimeUtils.getMainMonthTime(0), and getDayTime(0) gives its end.
        mStime = TimeUtils.getMainMonthTime(0) + "-01";
        mEtime = TimeUtils.getDayTime(0);

        // The adapter is built before the first load so that notifyDataSetChanged in the callback
        // has something to refresh.
        royaltyAdapter = new PerfectAdapter(this, R.layout.item_royalty_hz, mRoyaltyList) {
            @Override
            public void setData(PerfectViewholder mHolder, Object c) {
                final RoyalBean royalBean = (RoyalBean) c;
                mHolder.setText(R.id.tv_royalty_name, royalBean.getName());
                mHolder.setText(R.id.tv_royalty_lev, "(" + royalBean.getLevel() + ")");
                mHolder.setText(R.id.tv_royalty_tc, resetTC(royalBean.getTc()));
                mHolder.setText(R.id.tv_roytalty_phone, "手机：　" + royalBean.getMobile());
                mHolder.setText(R.id.tv_roytalty_card, "卡号：　" + royalBean.getCode());
                // A new listener is set each time a row is bound. It captures that row's bean, so
                // a recycled row opens the order screen for the bean it currently shows.
                mHolder.itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        startActivity(new Intent(RoyaltyReportActivity.this, RoyaltyReportOrderActivity.class)
                                .putExtra("name", royalBean.getName())
                                .putExtra("tc", royalBean.getTc())
                                .putExtra("id", royalBean.getId())
                                .putExtra("stime", mStime)
                                .putExtra("etime", mEtime));
                    }
                });
            }
        };
        rvFilter.setLayoutManager(new LinearLayoutManager(this));
        rvFilter.addItemDecoration(new DividerItemDecoration(this, DividerItemDecoration.VERTICAL));
        rvFilter.setAdapter(royaltyAdapter);
        srlRoyalty.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                getRoyaltyData();
            }
        });
        srlRoyalty.setRefreshing(true);
        // The first load uses the default range set above and the empty card code.
        getRoyaltyData();
    }

    @OnClick(R.id.iv_search)
    public void onViewClicked() {
        startActivityForResult(new Intent(this, RoyaltySearchActivity.class), 102);
    }

    // amounts with seven or more integer digits are shown in units of ten thousand
    private String resetTC(String sum) {
        // The index of the decimal point is the count of integer digits; without a point, the
        // whole length is used. At seven or more digits, the last four integer digits and any
        // decimals are dropped with no rounding. For example, "1234567.89" gives index 7 and
        // returns "123万", and "9876543" returns "987万". "123456.7" has index 6 and is returned as
        // is.
        int len = sum.indexOf(".");
        if (len == -1) {
            len = sum.length();
            if (len < 7) {
                return sum;
            } else {
                return sum.substring(0, len - 4) + "万";
            }
        } else if (len < 7) {
            return sum;
        } else {
            return sum.substring(0, len - 4) + "万";
        }
    }
}
