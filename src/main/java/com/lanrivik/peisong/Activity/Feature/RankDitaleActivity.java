/*
 * Shows one user's sales rows for a chosen date range. onCreate finds the views, reads the
 * userName and userID extras, and runs one query only when userID is present. Tapping the date
 * text opens two date pickers in turn: the first confirm stores the start date and opens the
 * second, and the second stores the end date and writes the range into the text. A TextWatcher on
 * that text then calls doPost again. doPost fills mList from the response and switches between the
 * list and the empty-content layout.
 */
package com.lanrivik.peisong.Activity.Feature;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.lanrivik.peisong.Activity.Feature.HuiYuan.HYUtils.GetUrlValue;
import com.lanrivik.peisong.Adapter.RankDatileAdapter;
import com.lanrivik.peisong.Base.BaseActivity;
import com.lanrivik.peisong.Bean.DingDanAcces;
import com.taltadex.zzsk.baijialibrary.MyUtils.doubletime.TimePickerDialog;
import com.lanrivik.peisong.R;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class RankDitaleActivity extends BaseActivity implements TimePickerDialog.TimePickerDialogInterface {

    private String myUserID;//传过来的用户ID
    private TextView teCXTCXX;//日期选择
    /**
     * startT and endtime both start from getTime(), so a query made before any pick sends that one
     * value as both Sdate and Edate.
     */
    private String startT = getTime();
    private String endtime = getTime();
    private List<DingDanAcces> mList;
    private RankDatileAdapter adapter;
    private ListView lv;
    private LinearLayout linear;

    /**
     * Must run after initView, because teCXTCXX is looked up there; called earlier, the listener
     * calls would hit a null view.
     */
    private void initDate() {
        TextVisivle(getIntent().getStringExtra("userName"));
        myUserID = getIntent().getStringExtra("userID");
        startT = getTime();
        teCXTCXX.addTextChangedListener(textChangeWatcher);
        teCXTCXX.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Clearing istime makes the next positiveListener call treat the pick as the start
                // date, so each tap restarts the range from its start.
                istime = false;
                getTimePicker("选择开始时间");
            }
        });
    }

    private void initView() {
        titltimage(0);
        mList = new ArrayList<>();
        linear = (LinearLayout) findViewById(R.id.linearRankD);
        teCXTCXX = (TextView) findViewById(R.id.teCXTCXX);
        lv = (ListView) findViewById(R.id.lvRankDetial);
    }

    /**
     * onTextChanged fires on every setText of teCXTCXX, so each picked range posts one new query.
     */
    TextWatcher textChangeWatcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
            doPost();
        }

        @Override
        public void afterTextChanged(Editable s) {
        }
    };


    public void doPost() {
        // The body carries the shop id from getMyInfo, a fixed State of 2, the current startT and
        // endtime pair, and the user id from the intent.
        GetUrlValue.DoPost("/orderlist/SalesRankHandler.ashx", "{\"Orgid\":\"" + getMyInfo("myshopid") + "\",\"State\":\"2\",\"Sdate\":\"" + startT + "\",\"Edate\":\"" + endtime + "\",\"UserId\":\"" + myUserID + "\"}", new LoadJson() {
            @Override
            public void loadJson(JSONObject jsonObject) {
                // The list is cleared first so a new range replaces the old rows. If Msg_info is
                // missing, the list stays empty and the bound adapter is told to refresh.
                mList.clear();
                try {
                    // getJSONArray throws when Msg_info is absent or not an array, which jumps to
                    // the catch below.
                    JSONArray array = jsonObject.getJSONArray("Msg_info");
                    for (int i = 0; i < array.length(); i++) {
                        JSONObject obj = array.getJSONObject(i);
                        DingDanAcces acces = new DingDanAcces();
                        // Each row must have all five keys; a missing one throws into the catch,
                        // leaving the rows read so far in mList and skipping the visibility
                        // switch.
                        acces.setGoodsname(obj.getString("GOODSNAME"));
                        acces.setNum(obj.getString("NUM"));
                        acces.setPrice(obj.getString("PAIDINAMT"));
                        acces.setTc(obj.getString("TCJINE"));
                        acces.setTime(obj.getString("DATES"));
                        mList.add(acces);
                    }
                    try {
                        // An IllegalStateException here is only logged, so the visibility switch
                        // below still runs.
                        linear.setBackground(getResources().getDrawable(R.drawable.nocontent));
                    } catch (IllegalStateException e) {
                        e.printStackTrace();
                    }
                    // With 3 rows the list shows and the empty layout hides; with 0 rows the list
                    // hides and the layout with the nocontent background shows.
                    if (mList.size() > 0) {
                        lv.setVisibility(View.VISIBLE);
                        adapter = new RankDatileAdapter(mList, RankDitaleActivity.this);
                        adapter.notifyDataSetChanged();
                        lv.setAdapter(adapter);
                        linear.setVisibility(View.GONE);
                        lv.setDividerHeight(0);
                    } else {
                        lv.setVisibility(View.GONE);
                        linear.setVisibility(View.VISIBLE);
                    }


                } catch (JSONException e) {
                    e.printStackTrace();
                    // adapter stays null until a response with at least one row has arrived.
                    if (adapter != null) {
                        adapter.notifyDataSetChanged();
                    }
                }
            }
        });
    }

    private TimePickerDialog timePickerDialog = null;

    /**
     * Shows a date dialog with this activity as its callback; the caller sets istime beforehand.
     */
    public void getTimePicker(String title) {
        this.timePickerDialog = new TimePickerDialog(this);
        timePickerDialog.showDatePickerDialog(title);
    }

    public void getTimePickertwo(String title) {
        // Set before the dialog shows, so the next confirm is read as the end date.
        istime = true;
        this.timePickerDialog = new TimePickerDialog(this);
        timePickerDialog.showDatePickerDialog(title);
    }

    @Override
    public void main_back(View view) {
        finish();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_rank_ditale);
        initView();
        initDate();
        // With no userID extra, no query runs at start; one still runs once a range is picked.
        if (myUserID != null) {
            doPost();
        }
    }


    private boolean istime = false;

    @Override
    public void positiveListener() {
        // Month and day are padded to two digits: month 3 and day 7 give "-03-07".
        String yearStr = timePickerDialog.getYear() + "";
        String month = timePickerDialog.getMonth() + "";
        if (Integer.parseInt(month) < 10) {
            month = "0" + month;
        }
        int day = timePickerDialog.getDay();
        if (day < 10) {
            dayText = "0" + day;
        } else {
            dayText = String.valueOf(day);
        }
        if (!istime) {
            mytime = "" + yearStr + "-" + month + "-" + dayText + "";
            startT = yearStr + "-" + month + "-" + dayText + "";
            // The first confirm only stores the start and opens the end picker; no query runs yet.
            getTimePickertwo("选择结束日期");
        } else {
            // mytime already holds the start date text from the first confirm.
            mytime = mytime + "至" + "" + yearStr + "-" + month + "-" + dayText + "";
            // setText triggers the query, so the end date must be set first
            endtime = yearStr + "-" + month + "-" + dayText + "";
            teCXTCXX.setText(mytime);
        }
    }

    private String dayText;
    private String mytime = "";


    /**
     * Cancelling changes nothing; the next tap on the date text resets istime and starts again
     * from the start date.
     */
    @Override
    public void negativeListener() {

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        titltimage(1);
        System.gc();
    }
}
