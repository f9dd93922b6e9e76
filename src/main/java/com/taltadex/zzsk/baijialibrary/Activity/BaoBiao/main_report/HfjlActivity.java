/*
 * Queries follow-up visit records by card number, goods name and date range, and lists them.
 * onCreate shows a prompt to query by hand, sets both dates to the same default and attaches the
 * adapter. It runs no query. The date label opens a range picker that only updates mSdate and
 * mEdate. serachdata reads the two text fields and calls search, which posts them with the dates.
 * getDate parses the reply into hlist and switches the state view.
 */
package com.taltadex.zzsk.baijialibrary.Activity.BaoBiao.main_report;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.lanrivik.peisong.R;
import com.taltadex.zzsk.baijialibrary.Activity.BaoBiao.adapter.HfjlAdapter;
import com.taltadex.zzsk.baijialibrary.Activity.DaikeXiadan.Utils.GetUrlValue;
import com.taltadex.zzsk.baijialibrary.Base.BaseActivity;
import com.taltadex.zzsk.baijialibrary.Bean.HfjlBean;
import com.taltadex.zzsk.baijialibrary.Manager.MyUserManager;
import com.taltadex.zzsk.baijialibrary.MyFragment.TimeUtils;
import com.taltadex.zzsk.baijialibrary.MyUtils.doubletime.OnSureLisener;
import com.taltadex.zzsk.baijialibrary.MyUtils.doubletime.TimeDilaogUtils;
import com.taltadex.zzsk.baijialibrary.MyUtils.doubletime.bean.DateType;
import com.taltadex.zzsk.baijialibrary.View.MultiStateView;
import com.taltadex.zzsk.baijialibrary.interfaces.LoadJsonAndError;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 回访记录
 */
public class HfjlActivity extends BaseActivity {

    /**
     * Shared with the adapter and refilled in place by getDate.
     */
    private ArrayList<HfjlBean> hlist = new ArrayList<>();
    private HfjlAdapter hAdapter;
    @BindView(R.id.date)
    TextView tvdate;
    @BindView(R.id.tv_good)
    EditText tv_good;
    @BindView(R.id.tv_card)
    EditText tv_card;

    private String mSdate;//开始日期
    private String mEdate;//结束日期
    @BindView(R.id.hfjl_reycler)
    RecyclerView recyclerView;
    @BindView(R.id.hfjlmultistate)
    MultiStateView multiStateView;


    /**
     * mCard and mGood are empty until the first search. After that they hold the field text from
     * the last search.
     */
    private String mCard = "";
    private String mGood = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_hfjl);
        ButterKnife.bind(HfjlActivity.this);
        // Nothing loads at start, so the empty state asks the user to query by hand.
        multiStateView.setImageAndButton(R.drawable.novalue, "请手动查询");
        multiStateView.setViewState(MultiStateView.VIEW_STATE_EMPTY);
        // initData writes to tvdate, so it must follow ButterKnife.bind.
        initData();
        setTitleTextView("回访记录");

        //选择日期
        tvdate.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                TimeDilaogUtils.showDatePickDialog(
                        "开始时间/结束时间",
                        DateType.TYPE_YMD,
                        true,
                        new OnSureLisener() {
                            @Override
                            public void onStartSure(Date date) {
                                // With no Locale given, SimpleDateFormat uses the device's default
                                // locale.
                                mSdate = new SimpleDateFormat(
                                        "yyyy-MM-dd"
                                ).format(date);
                            }

                            @Override
                            public void onEndSure(Date date) {
                                mEdate = new SimpleDateFormat(
                                        "yyyy-MM-dd"
                                ).format(date);
                                // The label changes only when the end date is picked, so a
                                // start-only change is not shown yet.
                                tvdate.setText("开始日期：" + mSdate + "　结束日期" + mEdate);
                            }
                        });
            }
        });
        hAdapter = new HfjlAdapter(HfjlActivity.this, hlist);
        recyclerView.setLayoutManager(new LinearLayoutManager(HfjlActivity.this));
        recyclerView.setAdapter(hAdapter);
    }

    /**
     * Throws JSONException if any key is missing. hlist has already been cleared and may be partly
     * filled, and the adapter is not notified then.
     */
    public void getDate(JSONObject obj) throws JSONException {
        hlist.clear();
        JSONArray infosarray = obj.getJSONArray("Msg_info");
        JSONArray infoarray = infosarray.getJSONArray(0);
        for (int i = 0; i < infoarray.length(); i++) {
            JSONObject detailobj = infoarray.getJSONObject(i);
            HfjlBean hfjlBean = new HfjlBean();
            hfjlBean.setDates(detailobj.getString("DATES"));
            hfjlBean.setOntime(detailobj.getString("ONTIME"));
            hfjlBean.setStaffname(detailobj.getString("STAFFNAME"));
            hfjlBean.setContact(detailobj.getString("CONTACT"));
            hfjlBean.setGoodscode(detailobj.getString("CARDCODE"));
            hfjlBean.setGoodsname(detailobj.getString("GOODSNAME"));
            hlist.add(hfjlBean);
        }
        // Notified before the state switch, so the content view already has the new rows when it
        // is shown.
        hAdapter.notifyDataSetChanged();
        if (hlist.size() == 0) {
            multiStateView.setImageAndButton(R.drawable.novalue, "暂无数据");
            multiStateView.setViewState(MultiStateView.VIEW_STATE_EMPTY);
        } else {
            multiStateView.setViewState(MultiStateView.VIEW_STATE_CONTENT);
        }
    }

    //初始化
    private void initData() {
        //默认今天日期
        mSdate = TimeUtils.getDayTime(0);
        mEdate = mSdate;
        tvdate.setText("开始日期：" + mSdate + "　结束日期" + mEdate);
    }

    //返回
    public void finshback(View view) {
        finish();
    }

    //查询（卡号和商品名为用户输入，需转义后再拼入JSON）
    public void search() {
        GetUrlValue.init("/baobiao/hfjlQuery.ashx", "{\"UserId\":\"" + MyUserManager.myuserId() + "\",\"Card\":" + JSONObject.quote(mCard) + ",\"Good\":"
                + JSONObject.quote(mGood) + ",\"Sdate\":\"" + mSdate + "\",\"Edate\":\"" + mEdate + "\"}").loadJson(new LoadJsonAndError() {
            @Override
            public void loadJson(JSONObject object) throws JSONException {
                getDate(object);
            }

            @Override
            public void Error(String err) {
                // Errors use the nocontent image, while empty results use novalue.
                multiStateView.setImageAndButton(R.drawable.nocontent, err);
                multiStateView.setViewState(MultiStateView.VIEW_STATE_EMPTY);
            }
        });
    }

    //查询数据
    public void serachdata(View view) {
        mCard = tv_card.getText().toString();
        mGood = tv_good.getText().toString();
        search();
    }


}
