/*
 * Lets the user search member cards by typed text, pick one from the list, choose a date range,
 * and hand all three back to the calling screen. Each text change clears the chosen card and
 * starts a server lookup. The newest reply fills the list with at most ten matches. Tapping a row
 * writes its text back into the field, remembers its card id and empties the list. The search
 * button returns the start date, end date and card id as the result and closes the screen. A
 * shared counter, mSearchSeq, makes sure only the latest lookup's reply is shown.
 */
package com.taltadex.zzsk.baijialibrary.Activity.BaoBiao.main_report.royalty;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.taltadex.zzsk.baijialibrary.R;
import com.taltadex.zzsk.baijialibrary.R2;
import com.taltadex.zzsk.baijialibrary.Activity.DaikeXiadan.Utils.GetUrlValue;
import com.lanrivik.peisong.Adapter.pefercfadapter.PerfectAdapter;
import com.lanrivik.peisong.Adapter.pefercfadapter.PerfectViewholder;
import com.taltadex.zzsk.baijialibrary.Base.BaseActivity;
import com.taltadex.zzsk.baijialibrary.Bean.RoyalBean;
import com.taltadex.zzsk.baijialibrary.Manager.MyUserManager;
import com.taltadex.zzsk.baijialibrary.MyUtils.doubletime.OnSureLisener;
import com.taltadex.zzsk.baijialibrary.MyUtils.doubletime.TimeDilaogUtils;
import com.taltadex.zzsk.baijialibrary.MyUtils.doubletime.bean.DateType;
import com.taltadex.zzsk.baijialibrary.QT.MainFeature.utils.TimeUtils;
import com.taltadex.zzsk.baijialibrary.interfaces.LoadJsonAndError;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class RoyaltySearchActivity extends BaseActivity {

    @BindView(R.id.ev_royalty_hy)
    EditText evRoyaltyHy;
    @BindView(R.id.tv_royalty_time)
    TextView tvRoyaltyTime;
    @BindView(R2.id.recycleview_my)
    RecyclerView recycleview;
    private PerfectAdapter mCardAdapter;
    /**
     * Holds the id of the last tapped row. The text watcher resets it to "" on every edit, so it
     * is non-empty only while the field still shows the tapped row's text.
     */
    private String mCardId = "";//卡号
    private ArrayList<RoyalBean> mList = new ArrayList<>();
    private String mStime;
    private String mEtime;
    /**
     * Label text built in two steps by the date dialog callbacks: the start callback sets the
     * prefix and the end callback appends the end date.
     */
    private String mTime;
    /**
     * False only while a tapped row's text is being written into the field, so the text watcher
     * fired by that write does not start a lookup.
     */
    private boolean isSearchCard = true;
    /**
     * Incremented by every lookup and every row tap. A reply is used only if the counter still
     * equals the value taken when its lookup began.
     */
    private int mSearchSeq = 0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_royalty_search);
        ButterKnife.bind(this);
        setTitleTextView("搜索");
        // Appending "-01" to the current month string gives the first day of the month, so the
        // default range runs from the month start to today.
        mStime = TimeUtils.getMainMonthTime(0) + "-01";//默认本月第一
        mEtime = TimeUtils.getDayTime(0);//默认今天
        tvRoyaltyTime.setText("时间　　：" + mStime + "\u2000至\u2000" + mEtime);
        evRoyaltyHy.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                // Clearing the id first means any edit after a tap drops the earlier choice, so
                // the search button never returns an id for text the user has since changed.
                mCardId = "";
                search(charSequence.toString());
            }

            @Override
            public void afterTextChanged(Editable editable) {

            }
        });
        mCardAdapter = new PerfectAdapter(this, R.layout.item_bj_onetext, mList) {
            @Override
            public void setData(PerfectViewholder holder, Object o) {
                RoyalBean bean = (RoyalBean) o;
                final String text = bean.getName() + "(" + bean.getCode() + ")";
                holder.setText(R.id.teOneTextView, text);
                final RoyalBean royalBean = bean;
                holder.itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Turning searching off before setText matters because setText calls
                        // onTextChanged at once, which would otherwise clear mCardId and send the
                        // row's text as a new query.
                        isSearchCard = false;
                        evRoyaltyHy.setText(text);
                        evRoyaltyHy.setSelection(text.length());
                        // Assigned after setText because the watcher fired by setText sets mCardId
                        // to "", which would wipe an id set any earlier.
                        mCardId = royalBean.getId();
                        // Bumping the counter makes any lookup still in flight stale, so its reply
                        // cannot refill the list that is emptied next.
                        mSearchSeq++;
                        mList.clear();
                        mCardAdapter.notifyDataSetChanged();
                        isSearchCard = true;
                    }
                });
            }
        };
        recycleview.setLayoutManager(new LinearLayoutManager(this));
        recycleview.setAdapter(mCardAdapter);

    }

    @OnClick(R.id.tv_royalty_time)
    public void onViewClicked() {
        // The label only changes in onEndSure, which appends the end date to the prefix that
        // onStartSure stored in mTime.
        TimeDilaogUtils.showDatePickDialog("开始时间/结束时间", mStime, mEtime, DateType.TYPE_YMD, true, new OnSureLisener() {
            @Override
            public void onEndSure(Date date) {
                SimpleDateFormat sdf3 = new SimpleDateFormat("yyyy-MM-dd");
                mEtime = sdf3.format(date);
                mTime = mTime + "\u2000至\u2000" + mEtime;
                tvRoyaltyTime.setText(mTime);
            }

            @Override
            public void onStartSure(Date date) {
                SimpleDateFormat sdf3 = new SimpleDateFormat("yyyy-MM-dd");
                mStime = sdf3.format(date);
                mTime = "时间　　：" + mStime;
            }
        });
    }
    private void search(String input) {
        if (!isSearchCard) {
            return;
        }
        // The counter is captured per request so its callback can tell later whether a newer
        // lookup or a row tap has happened since.
        final int seq = ++mSearchSeq;
        // JSONObject.quote wraps the typed text in quotes and escapes it, so quotes or backslashes
        // in the input keep the request body valid JSON.
        GetUrlValue.init("/card/GetCardInfoHandler.ashx", "{\"Entid\":\"" + MyUserManager.getMyInfo("entid") + "\",\"UserId\":\"" + MyUserManager.myuserId() + "\",\"CardInfo\":" + JSONObject.quote(input) + "}").loadJson(new LoadJsonAndError() {
            @Override
            public void loadJson(JSONObject object) {
                // Drops replies from superseded lookups, e.g. typing "ab" quickly sends seq 1 and
                // 2, and a late reply to seq 1 is ignored.
                if (seq != mSearchSeq) {
                    return;
                }
                try {
                    JSONArray jsonArray = object.getJSONArray("Msg_info");
                    int count;
                    // Shows at most ten results: a reply with 25 entries fills 10 rows, one with 3
                    // fills 3.
                    if (jsonArray.length() <= 10) {
                        count = jsonArray.length();
                    } else {
                        count = 10;
                    }
                    // The old rows are cleared only once a current reply has arrived, so the list
                    // keeps the previous matches while a lookup is pending.
                    mList.clear();
                    for (int i = 0; i < count; i++) {
                        JSONObject item = jsonArray.getJSONObject(i);
                        RoyalBean bean = new RoyalBean();
                        bean.setId(item.getString("CARDID"));
                        bean.setName(item.getString("CONTACT"));
                        bean.setCode(item.getString("CARDCODE"));
                        mList.add(bean);
                    }
                    mCardAdapter.notifyDataSetChanged();
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            // Request errors are ignored, so the list keeps whatever it last showed.
            @Override
            public void Error(String error) {

            }
        });
    }

    /**
     * Hands the date range and chosen card back under result code 102, with extras "stime",
     * "etime" and "hy".
     */
    @OnClick(R.id.tv_royalty_search)
    public void onViewClicked2() {
        // The card id stays "" unless a row was tapped, and editing the text afterwards
        // resets it.
        setResult(102, new Intent().putExtra("stime", mStime).putExtra("etime", mEtime).putExtra("hy", mCardId));
        finish();
    }
}
