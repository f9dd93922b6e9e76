/*
 * Shows one user's sales-rank details for a date range, with the user's name as the title and the
 * user's ID taken from the intent. The start and end dates both begin at TimeUtils.getTime().
 * Tapping the date text opens two date pickers in turn. Setting the range text fires the
 * TextWatcher, which calls doPost. In its callback doPost rebuilds mList and the list adapter, or
 * shows the empty panel. istime tells positiveListener whether the current pick is the start or
 * the end.
 */
package com.taltadex.zzsk.baijialibrary.Activity.Feature;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.taltadex.zzsk.baijialibrary.Activity.DaikeXiadan.Utils.GetUrlValue;
import com.taltadex.zzsk.baijialibrary.Adapter.RankDatileAdapter;
import com.taltadex.zzsk.baijialibrary.Base.BaseActivity;
import com.taltadex.zzsk.baijialibrary.Bean.DingDanAcces;
import com.taltadex.zzsk.baijialibrary.Manager.AppManager;
import com.taltadex.zzsk.baijialibrary.Manager.MyUserManager;
import com.taltadex.zzsk.baijialibrary.MyFragment.TimeUtils;
import com.taltadex.zzsk.baijialibrary.MyUtils.doubletime.TimePickerDialog;
import com.taltadex.zzsk.baijialibrary.R;
import com.taltadex.zzsk.baijialibrary.interfaces.LoadJson;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class RankDitaleActivity extends BaseActivity implements TimePickerDialog.TimePickerDialogInterface {


    private ListView lv;
    private RankDatileAdapter adapter;
    private List<DingDanAcces> mList;
    private LinearLayout linear;
    private TextView teCXTCXX;
    /**
     * Sent as Sdate and Edate; positiveListener writes them as year-month-day with a two-digit
     * month and day.
     */
    private String startT, endtime;
    private String myUserID;
    private TimePickerDialog timePickerDialog = null;
    private String dayText;
    /**
     * false while the start date is being picked, true while the end date is being picked.
     */
    private boolean istime = false;

    private void initDate() {
        TextVisivle(getIntent().getStringExtra("userName"));
        myUserID = getIntent().getStringExtra("userID");
        startT = TimeUtils.getTime();
        endtime = TimeUtils.getTime();
        teCXTCXX.addTextChangedListener(textWatcher);
        teCXTCXX.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Resetting istime makes every new tap start again from the start date.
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

    @Override
    public void main_back(View view) {
        finish();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_bj_rank_ditale);
        initView();
        initDate();
        // The first request is sent only when the intent carried a userID.
        if (myUserID!=null){
            doPost();
        }
    }

    TextWatcher textWatcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence sequence, int i, int i1, int i2) {

        }

        @Override
        public void onTextChanged(CharSequence sequence, int i, int i1, int i2) {
            // Any change to the range text, including the setText in positiveListener, sends a new
            // request.
            doPost();
        }

        @Override
        public void afterTextChanged(Editable editable) {

        }
    };

    /**
     * 排行详细信息
     */

    public void doPost() {
        // The body is a JSON string built by concatenation, with State fixed at "2"; the dates and
        // IDs go between literal quotes as given.
        new GetUrlValue(AppManager.context).DoPost("/orderlist/SalesRankHandler.ashx",
                "{\"Entid\":\"" + MyUserManager.getMyInfo("entid") + "\"," +
                        "\"Orgid\":\"" + MyUserManager.getMyInfo("myshopid") + "\"," +
                        "\"State\":\"" + "2" + "\"," +
                        "\"Sdate\":\"" + startT + "\"," +
                        "\"Edate\":\"" + endtime + "\"," +
                        "\"UserId\":\"" + myUserID + "\"}", new LoadJson() {
            @Override
            public void loadJson(JSONObject jsonObject) {
                // Each response replaces the list. On a parse error, rows read so far remain and
                // the bound adapter is told to refresh.
                mList.clear();
                try {
                    // Msg_info is read as a flat array of row objects, and every field read below
                    // must be present.
                    JSONArray msgArray = jsonObject.getJSONArray("Msg_info");
                    for (int j = 0; j < msgArray.length(); j++) {
                        JSONObject mfinsObject = msgArray.getJSONObject(j);
                        DingDanAcces dda = new DingDanAcces();
                        dda.setGoodsname(mfinsObject.getString("GOODSNAME"));
                        dda.setNum(mfinsObject.getString("NUM"));
                        dda.setPrice(mfinsObject.getString("PAIDINAMT"));
                        dda.setTc(mfinsObject.getString("TCJINE"));
                        dda.setTime(mfinsObject.getString("DATES"));
                        mList.add(dda);
                    }
                    // If setting the empty-state background fails, the error is printed and the
                    // list update goes on.
                    try {
                        linear.setBackground(getResources().getDrawable(R.drawable.nocontent));
                    } catch (IllegalStateException e) {
                        e.printStackTrace();
                    }
                    if (mList.size() > 0) {
                        lv.setVisibility(View.VISIBLE);
                        // Each non-empty response builds and attaches a new adapter over mList.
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
                    if (adapter != null) {
                        adapter.notifyDataSetChanged();
                    }
                }
            }
        });
    }

    /**
     * 获取开始时间
     *
     * @param title
     */
    public void getTimePicker(String title) {
        // Each call creates a new dialog, and positiveListener reads the chosen date from the one
        // stored last in timePickerDialog.
        timePickerDialog = new TimePickerDialog(this);
        timePickerDialog.showDatePickerDialog(title);
    }

    public void getTimePickertwo(String title) {
        // istime is set before the dialog is shown, so its positive button is treated as the end
        // date.
        istime = true;
        this.timePickerDialog = new TimePickerDialog(this);
        timePickerDialog.showDatePickerDialog(title);
    }

    @Override
    public void positiveListener() {
        // Pads the month and day to two digits: month 3 and day 7 become "03" and "07", while 11
        // and 25 stay as they are.
        String YEAR = String.valueOf(new StringBuffer().append(timePickerDialog.getYear()));
        String MONTH = String.valueOf(new StringBuffer().append(timePickerDialog.getMonth()));
        if (Integer.parseInt(MONTH) < 10) {
            MONTH = "0" + MONTH;
        }
        int Day = timePickerDialog.getDay();
        if (Day < 10) {
            dayText = "0" + String.valueOf(Day);
        } else {
            dayText = String.valueOf(Day);
        }
        // The first pick stores the start date and opens the end-date picker. The second pick
        // appends "至" and the end date to mytime and sets the result as the range text, which
        // fires the watcher and so calls doPost. Cancelling the second dialog leaves startT
        // changed but sends no request.
        if (!istime) {
            mytime = YEAR + "-" + MONTH + "-" + dayText;
            startT = YEAR + "-" + MONTH + "-" + dayText;
            getTimePickertwo("选择结束日期");
        } else {
            mytime = mytime + "至" + YEAR + "-" + MONTH + "-" + dayText;
            endtime = YEAR + "-" + MONTH + "-" + dayText;
            teCXTCXX.setText(mytime);
        }
    }

    /**
     * The range label is built across the two picks; between them it holds only the start date.
     */
    private String mytime = "";

    @Override
    public void negativeListener() {

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        titltimage(1);
        System.gc();
    }

    @Override
    protected void onRestart() {
        super.onRestart();
    }
}
