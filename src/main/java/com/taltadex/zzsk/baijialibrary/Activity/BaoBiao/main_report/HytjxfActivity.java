/*
 * Shows a member consumption report for a date range. onCreate sets both dates to
 * TimeUtils.getDayTime(0), shows them in the header, attaches HyxfAdapter over the shared mList,
 * then calls refreshData. refreshData posts the enterprise id, the two dates and the user id,
 * rebuilds mList from the first inner array of Msg_info, and switches the MultiStateView between
 * content and empty. Tapping the date header opens a two-step picker. Picking a start date only
 * stores it; picking an end date stores it, rewrites the header and reloads, so a new range takes
 * effect once the end date is confirmed.
 */
package com.taltadex.zzsk.baijialibrary.Activity.BaoBiao.main_report;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.taltadex.zzsk.baijialibrary.Activity.BaoBiao.adapter.HyxfAdapter;
import com.taltadex.zzsk.baijialibrary.Activity.DaikeXiadan.Utils.GetUrlValue;
import com.taltadex.zzsk.baijialibrary.Base.BaseActivity;
import com.taltadex.zzsk.baijialibrary.Bean.HygyxfEntity;
import com.taltadex.zzsk.baijialibrary.Manager.MyUserManager;
import com.taltadex.zzsk.baijialibrary.Manager.TimeManager;
import com.taltadex.zzsk.baijialibrary.MyFragment.TimeUtils;
import com.taltadex.zzsk.baijialibrary.MyUtils.doubletime.OnSureLisener;
import com.taltadex.zzsk.baijialibrary.MyUtils.doubletime.TimeDilaogUtils;
import com.taltadex.zzsk.baijialibrary.MyUtils.doubletime.bean.DateType;
import com.taltadex.zzsk.baijialibrary.MyUtils.utils.ShowUtils;
import com.taltadex.zzsk.baijialibrary.R;
import com.taltadex.zzsk.baijialibrary.View.MultiStateView;
import com.taltadex.zzsk.baijialibrary.interfaces.LoadJsonAndError;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.Locale;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 会员统计消费
 */

public class HytjxfActivity extends BaseActivity {

    @BindView(R.id.tv_royalty_time)
    TextView tvRoyaltyTime;
    @BindView(R.id.rv_data)
    RecyclerView rvData;
    @BindView(R.id.msv_data)
    MultiStateView msvData;

    /**
     * Created in the constructor so it exists before onCreate. The adapter holds this same list,
     * so loads clear and refill it in place rather than replacing it.
     */
    private ArrayList<HygyxfEntity> mList;

    private HyxfAdapter mAdapter;
    /**
     * Sent as Sdate and Edate in yyyy-MM-dd form; both begin with the value from getDayTime(0).
     */
    private String mStartTime;
    private String mEndTime;

    public HytjxfActivity() {
        mList = new ArrayList<>();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_hytjxf);
        ButterKnife.bind(this);
        setTitleTextView("会员消费");
        // Both bounds start as the same day, so the first load covers a one-day range.
        mStartTime = mEndTime = TimeUtils.getDayTime(0);
        tvRoyaltyTime.setText("开始时间:" + mStartTime +"　结束时间:" + mEndTime);

        mAdapter = new HyxfAdapter(mList);
        rvData.setLayoutManager(new LinearLayoutManager(this));
        rvData.setAdapter(mAdapter);
        rvData.setNestedScrollingEnabled(false);
        refreshData();
    }
    private void refreshData() {
        // The JSON body is built by plain string concatenation, so the entid, dates and user id
        // are inserted exactly as they are.
        GetUrlValue.init("/baobiao/tjrhyxfjlQuery.ashx", "{\"Entid\":\"" + MyUserManager.getMyInfo("entid") + "\",\"Sdate\":\"" + mStartTime
                + "\",\"Edate\":\"" + mEndTime + "\",\"Userid\":\"" + MyUserManager.myuserId() +  "\"}")
                .setShowLoad(true).loadJson(new LoadJsonAndError() {
            @Override
            public void loadJson(JSONObject object) {
                try {
                    mList.clear();
                    // Rows sit in the first element of the Msg_info array, not in Msg_info itself.
                    // A missing key or an empty outer array throws JSONException and lands in the
                    // catch below.
                    JSONArray jsonArray = object.getJSONArray("Msg_info").getJSONArray(0);
                    for (int i = 0; i < jsonArray.length(); i++) {
                        JSONObject job = jsonArray.getJSONObject(i);
                        HygyxfEntity entity = new HygyxfEntity();
                        // Every field is read with getString, so one row missing any of these keys
                        // aborts the whole parse. The catch then empties the list, even if earlier
                        // rows were already added.
                        entity.setLxr(job.getString("CONTACT"));
                        entity.setNewData(job.getString("FAKRQ"));
                        entity.setCard(job.getString("CARDCODE"));
                        entity.setDw(job.getString("UNIT"));
                        entity.setName(job.getString("GOODSNAME"));
                        entity.setCj(job.getString("MANUFACTURER"));
                        entity.setGg(job.getString("GOODSSPEC"));
                        entity.setNum(job.getString("NUM"));
                        entity.setRealAmount(job.getString("PAIDINAMT"));
                        entity.setMl(job.getString("TAXPROFIT"));
                        entity.setXfData(job.getString("ENDTIMES"));
                        mList.add(entity);
                    }
                    // The adapter is notified before the state is chosen, so the content view
                    // already holds the new rows when it is shown.
                    mAdapter.notifyDataSetChanged();
                    // Zero rows show the empty state with the no-data image and text instead of a
                    // blank list.
                    if (mList.size() > 0) {
                        msvData.setViewState(MultiStateView.VIEW_STATE_CONTENT);
                    } else {
                        msvData.setImageAndButton(R.drawable.novalue, "暂无数据");
                        msvData.setViewState(MultiStateView.VIEW_STATE_EMPTY);
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                    ShowUtils.showLog(e.toString());
                    mList.clear();
                    mAdapter.notifyDataSetChanged();
                    msvData.setImageAndButton(R.drawable.novalue, "暂无数据");
                    msvData.setViewState(MultiStateView.VIEW_STATE_EMPTY);
                }
            }

            @Override
            public void Error(String error) {
                // On a request error, the error text becomes the empty message. mList and the
                // adapter keep their previous rows, which are hidden behind the empty state.
                msvData.setImageAndButton(R.drawable.novalue, error);
                msvData.setViewState(MultiStateView.VIEW_STATE_EMPTY);
            }
        });
    }

    @OnClick(R.id.tv_royalty_time)
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_royalty_time:
                // The two callbacks do different work. onStartSure only stores the start date,
                // while onEndSure also rewrites the header and reloads, so each query uses
                // whatever start date is stored at that moment.
                TimeDilaogUtils.showDatePickDialog("开始时间/结束时间", DateType.TYPE_YMD,true, new OnSureLisener() {
                    @Override
                    public void onEndSure(Date date) {
                        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault());
                        mEndTime = sdf.format(date);
                        //结束时间保存
                        TimeManager.endTime = mEndTime;
                        tvRoyaltyTime.setText("开始时间:" + mStartTime +"　结束时间:" + mEndTime);
                        refreshData();
                    }

                    @Override
                    public void onStartSure(Date date) {
                        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault());
                        mStartTime = sdf.format(date);
                        //开始时间保存
                        TimeManager.startTime = mStartTime;
                    }
                });
                break;
        }
    }
}
