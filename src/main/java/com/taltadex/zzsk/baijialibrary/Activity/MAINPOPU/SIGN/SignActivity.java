/*
 * Shows a sign-in calendar for the current and previous month and lets the user start a new
 * sign-in on a map screen. onCreate reads the current time in GMT+8, binds the calendar and
 * button, and seeds both day lists. It then asks the server for the user's sign records, which
 * Sign() sorts by year and month into the two day lists. The response reaches the main thread
 * through the handler, and isSign() rebuilds the calendar data from the lists. If today is already
 * signed, the button is disabled and shows the sign-in time.
 */
package com.taltadex.zzsk.baijialibrary.Activity.MAINPOPU.SIGN;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.Button;

import com.taltadex.zzsk.baijialibrary.Activity.DaikeXiadan.Utils.GetUrlValue;
import com.taltadex.zzsk.baijialibrary.Base.BaseActivity;
import com.taltadex.zzsk.baijialibrary.Manager.MyUserManager;
import com.taltadex.zzsk.baijialibrary.MyUtils.utils.Recycle;
import com.lanrivik.peisong.Activity.MAINPOPU.SIGN.MapSignActivty;
import com.taltadex.zzsk.baijialibrary.R;
import com.taltadex.zzsk.baijialibrary.View.sign.MonthSignData;
import com.taltadex.zzsk.baijialibrary.View.sign.SignCalendar;
import com.taltadex.zzsk.baijialibrary.interfaces.LoadJson;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.GregorianCalendar;
import java.util.List;
import java.util.TimeZone;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 签到活动
 */
public class SignActivity extends BaseActivity {
    /**
     * Nulled in onDestroy; the handler checks it so a late response does not redraw a destroyed
     * screen.
     */
    private SignCalendar signCalendar = null;
    /**
     * yea, month, date and hour are set once by myTime. month is 0-based as in Calendar, and
     * oldyea and oldmon are assigned only for January.
     */
    private int yea, oldyea, month, date, hour, oldmon;
    /**
     * Day-of-month numbers signed in the previous and the current month, filled by the server
     * callback.
     */
    private List<Integer> mListOld,mListnow;
    private Button btnSign = null;
    private ArrayList<MonthSignData> monthDatas = null;
    private MonthSignData monthDataNow;
    private MonthSignData monthDataOld;
    /**
     * Cleared and refilled on every isSign call, then handed to the calendar's month data.
     */
    private ArrayList<Date> signDatesNow, signDatesOld;
    private static final int SUCESSS = 0;// 成功
    /**
     * Created on the main thread as a field, so messages sent from the network callback are
     * handled there.
     */
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case SUCESSS:
                    if (signCalendar != null)
                        isSign();
                    break;
            }
        }
    };

    private void init() {
        signCalendar = (SignCalendar) findViewById(R.id.my_sign_calendar);
        btnSign = (Button) findViewById(R.id.btnSign);
        monthDatas = new ArrayList<MonthSignData>();
    }

    private void initDate() {
        // The argument 0 here and 1 in onDestroy are passed to BaseActivity's titltimage; their
        // effect is not shown here.
        titltimage(0);
        mListnow=new ArrayList<>();
        mListOld=new ArrayList<>();
        // Each day list is seeded with 0 before any server days are added. isSign skips it.
        mListOld.add(0);
        mListnow.add(0);
        signDatesNow = new ArrayList<Date>();
        signDatesOld = new ArrayList<Date>();
        TextVisivle(getResource(R.string.cal_unreach));
        // The request is sent first, then isSign draws the calendar at once from the seeded lists;
        // it is drawn again when the reply arrives.
        Sign();
        isSign();
    }

    public void Sign() {
        // The user id is inserted into the JSON body by string concatenation.
        new GetUrlValue(this).DoPost("/sign/GetUserSignHandler.ashx",
                "{\"UserId\":\"" + MyUserManager.myuserId() + "\"}", new LoadJson() {
            @Override
            public void loadJson(JSONObject json) {
                // A null button means onDestroy has run, so a late reply is ignored.
                if (btnSign == null) return;
                try {
                    JSONArray sign = json.getJSONArray("Msg_info");
                    for (int i = 0; i < sign.length(); i++) {
                        JSONObject Obj = sign.getJSONObject(i);
                        // Fixed character positions are read from DATES: 0 to 3 give the year, 5
                        // to 6 the month, 8 to 9 the day. Everything from position 11 onward is
                        // shown on the button.
                        String DATES = Obj.getString("DATES");
                        String days = DATES.substring(8).substring(0, 2);
                        int day = Integer.valueOf(days);// 日
                        int year = Integer.parseInt(DATES.substring(0, 4));
                        int current_month = Integer.parseInt(DATES
                                .substring(5).substring(0, 2));
                        // Server months are 1-based but month is 0-based, hence month + 1 for
                        // the current month. A server month equal to month is the previous
                        // calendar month; in January that is December of the previous year.
                        if (year == yea && current_month == month + 1) {
                            mListnow.add(day);
                            if (date == day) {
                                // A record for today turns the button to the default style and
                                // shows the time part. It also disables the button so the user
                                // cannot sign in twice.
                                btnSign.setBackground(getResources().getDrawable(R.drawable.edtextstyle_moren));
                                btnSign.setText(getResource(R.string.signing)
                                        + "　" + DATES.substring(11));
                                btnSign.setEnabled(false);
                            }
                        } else if (year == (month == 0 ? yea - 1 : yea) && current_month == (month == 0 ? 12 : month)) {
                            mListOld.add(day);
                        }
                    }
                    // Redrawing is sent through the handler instead of calling isSign here, so the
                    // calendar update runs on the main thread.
                    handler.sendEmptyMessage(SUCESSS);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        });

    }

    @Override
    public void getMsg(String action) {
        super.getMsg(action);
        // Finishes this screen when the broadcast action "Sign" arrives.
        if (action.equals("Sign")) {
            finish();
        }
    }

    /**
     * Rebuilds both months' data from the day lists. Calling it again does not duplicate entries
     * because every list is cleared first.
     */
    public void isSign() {
        monthDatas.clear();
        signDatesOld.clear();
        signDatesNow.clear();
        monthDataOld = new MonthSignData();
        if (month==0){
            oldmon=11;oldyea=yea-1;
            monthDataOld.setYear(oldyea);
            monthDataOld.setMonth(oldmon);
        }else {
            monthDataOld.setYear(yea);
            monthDataOld.setMonth(month-1);
        }
        for (int i = 0; i < mListOld.size(); i++) {
            int day = mListOld.get(i);
            if (day == 0) continue;

            // The deprecated Date constructor takes the year minus 1900 and a 0-based month, and
            // it rolls over out-of-range values. In January, month - 1 is -1, which lands in
            // December of the previous year.
            Date date = new Date(yea - 1900, month - 1, day);
            signDatesOld.add(date);

        }
        monthDataOld.setSignDates(signDatesOld);
        monthDatas.add(monthDataOld);

        monthDataNow = new MonthSignData();
        monthDataNow.setYear(yea);
        monthDataNow.setMonth(month);
        for (int i = 0; i < mListnow.size(); i++) {
            int day = mListnow.get(i);
            if (day == 0) continue;
            Date date = new Date(yea - 1900, month, day);
            signDatesNow.add(date);
        }
        monthDataNow.setSignDates(signDatesNow);
        monthDatas.add(monthDataNow);

        // this.date is the int field for today's day; the local Date named date shadows it here.
        Date date = new Date(yea - 1900, month, this.date);
        signCalendar.setToday(date);
        signCalendar.setSignDatas(monthDatas);

        // Replaces any earlier listener, so repeated isSign calls still leave one. The map screen
        // is started with request code 24.
        btnSign.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivityForResult(new Intent(SignActivity.this,
                        MapSignActivty.class), 24);
                ActivityAnima(0);
            }
        });
        // During hour 0 the button is reset to the blue style, the unreached text and enabled,
        // overriding the disabled state set when today appears in the reply.
        if (hour==0){
            btnSign.setBackground(getResources().getDrawable(R.drawable.edtextstyle_blue));
            btnSign.setText(getResource(R.string.cal_unreach));
            btnSign.setEnabled(true);
        }
    }

    @Override
    public void main_back(View view) {
        finish();
    }

    public void myTime() {
        // The current instant is read through a GMT+8 calendar, so year, month, day and hour
        // follow that zone rather than the device's.
        Calendar cal = new GregorianCalendar(TimeZone.getTimeZone("GMT+8"));
        Calendar Mycal = Calendar.getInstance();
        cal.setTimeInMillis(Mycal.getTimeInMillis());
        yea = cal.get(Calendar.YEAR);
        month = cal.get(Calendar.MONTH);
        date = cal.get(Calendar.DATE);
        hour = cal.get(Calendar.HOUR_OF_DAY);

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_bj_sign);
        // myTime must run before initDate because Sign and isSign read yea, month and date. init
        // must run before initDate because isSign uses the calendar, the button and monthDatas.
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                SignActivity.this.myTime();
                SignActivity.this.init();
                SignActivity.this.initDate();
            }
        });
    }

    @Override
    public void onDestroy() {
        // The fields nulled below let the null checks in the handler and in the network callback
        // skip work after destruction.
        super.onDestroy();
        titltimage(1);
        signCalendar = null;
        btnSign = null;
        monthDatas = null;
        monthDataNow = null;
        monthDataOld = null;
        signDatesNow = null;
        signDatesOld = null;
        Recycle.handlernull(handler);
        clea( mListnow);
        clea( mListOld);
        System.gc();
    }


}
