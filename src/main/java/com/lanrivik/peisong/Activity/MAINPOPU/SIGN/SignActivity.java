/*
 * Shows a sign-in calendar for the current and previous month, plus a button that leads to the map
 * sign screen. onCreate reads the GMT+8 clock and binds the views. initDate then draws an empty
 * calendar and posts a request for the user's sign records. The reply fills mListnow and mListOld
 * with days of the month, and the handler redraws the calendar through isSign. A "Sign" message
 * from elsewhere closes the screen.
 */
package com.lanrivik.peisong.Activity.MAINPOPU.SIGN;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.Button;

import com.lanrivik.peisong.Activity.Feature.HuiYuan.HYUtils.GetUrlValue;
import com.lanrivik.peisong.Base.BaseActivity;
import com.lanrivik.peisong.R;
import com.taltadex.zzsk.baijialibrary.View.sign.MonthSignData;
import com.taltadex.zzsk.baijialibrary.View.sign.SignCalendar;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.GregorianCalendar;
import java.util.List;
import java.util.TimeZone;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class SignActivity extends BaseActivity {
    private SignCalendar signCalendar=null;
    private Button btnSign=null;
    /**
     * These hold the GMT+8 year, the zero-based month (0 = January), the day of the month and the
     * hour, all filled by myTime. oldyea and oldmon are set by isSign only when month is 0.
     */
    private int yea,month,date,hour,oldyea,oldmon;
    private ArrayList<MonthSignData> monthDatas=null;
    /**
     * Message code that the handler checks before redrawing.
     */
    private static final int SUCESSS=0x00;
    /**
     * Signed days of the month for the current month; mListOld holds those of the previous month.
     * Each list starts with a 0 entry.
     */
    private List<Integer> mListnow;
    private List<Integer> mListOld;
    private MonthSignData monthDataNow;
    private MonthSignData monthDataOld;
    private ArrayList<Date> signDatesNow;
    private ArrayList<Date> signDatesOld;

    private void init(){
        signCalendar=(SignCalendar)this.findViewById(R.id.my_sign_calendar);
        btnSign=(Button)this.findViewById(R.id.btnSign);
        // Holds the two month entries that isSign hands to the calendar.
        monthDatas=new ArrayList<MonthSignData>();
    }
    private void initDate(){
        titltimage(0);
        mListnow=new ArrayList<>();
        mListOld=new ArrayList<>();
        // Both lists start with a 0 entry before any server day is added. isSign skips it.
        mListOld.add(0);
        mListnow.add(0);
        signDatesNow=new ArrayList<>();
        signDatesOld=new ArrayList<>();
        TextVisivle(getResource(R.string.cal_unreach));
        // Sign only posts the request and returns. The first isSign call draws the calendar with
        // sentinel entries only, and the handler draws it again once the reply has filled the
        // lists.
        Sign();
        isSign();
    }
    /**
     * The field is set while the activity is built on the main thread, so this Handler runs isSign
     * there.
     */
    private Handler handler=new Handler(){
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            // The null check drops a reply that arrives after onDestroy has cleared the views.
            if (msg.what==SUCESSS && signCalendar != null){
                isSign();
            }
        }
    };
    /**
     * Posts the user id as JSON and sorts each returned DATES string by text position: characters
     * 0–3 are the year, 5–6 the month, 8–9 the day, and from 11 on the time shown on the button.
     */
    public void Sign(){
        String values = "{\"UserId\":\"" + myuserId() + "\"}";
        GetUrlValue.DoPost("/sign/GetUserSignHandler.ashx", values, new LoadJson() {
            @Override
            public void loadJson(JSONObject obj) {
                // onDestroy nulls btnSign, so a reply that arrives after the screen has closed is
                // ignored.
                if (btnSign == null) return;
                try {
                    JSONArray array = obj.getJSONArray("Msg_info");
                    for (int i = 0; i < array.length(); i++) {
                        JSONObject sign = array.getJSONObject(i);
                        String date = sign.getString("DATES");
                        String da = date.substring(8).substring(0, 2);
                        int qiaodao = Integer.valueOf(da);
                        String te = date.substring(0, 4);
                        String qiandao = date.substring(5).substring(0, 2);
                        String qiandao1 = date.substring(11);
                        // In January, last month is December of the previous year.
                        int ye = Integer.parseInt(te);
                        {
                            // The server month is one-based while month is Calendar's zero-based
                            // value, so a record whose month text is 03 matches when month is 2.
                            if (ye == yea && Integer.parseInt(qiandao) == month + 1) {
                                mListnow.add(qiaodao);
                                // already signed today
                                if (SignActivity.this.date == qiaodao) {
                                    // Greys out and disables the button and shows the sign time
                                    // taken from the record.
                                    btnSign.setBackground(getResources().getDrawable(R.drawable.edtextstyle_moren));
                                    btnSign.setText(getResource(R.string.signing)+"　"+qiandao1);
                                    btnSign.setEnabled(false);
                                }
                            } else if (ye == (month == 0 ? yea - 1 : yea) && Integer.parseInt(qiandao) == (month == 0 ? 12 : month)) {
                                // Records that fall in neither month are dropped.
                                mListOld.add(qiaodao);
                            }
                        }
                    }
                    // Hands the redraw to the handler, which runs isSign on the main thread.
                    handler.sendEmptyMessage(SUCESSS);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        });
    }
    @Override
    public void getMsg(String msg){
        super.getMsg(msg);
        // SignSureActivity sends "Sign" after a successful sign-in and then opens a fresh
        // SignActivity, so this instance closes.
        if (msg.equals("Sign")){
            finish();
        }
    }
    /**
     * Rebuilds both MonthSignData entries from scratch on each call, so it can run again after
     * every reply without adding days twice. It also sets today on the calendar and wires the
     * button to MapSignActivty.
     */
    public void isSign(){
        monthDatas.clear();
        signDatesOld.clear();
        signDatesNow.clear();
        monthDataOld=new MonthSignData();
        // In January the previous month is December (11) of the year before.
        if (month==0){
            oldmon=11;
            oldyea=yea-1;
            monthDataOld.setYear(oldyea);
            monthDataOld.setMonth(oldmon);
        }else {
            monthDataOld.setYear(yea);
            monthDataOld.setMonth(month-1);
        }
        for (int i=0;i<mListOld.size();i++){
            if (mListOld.get(i)==0) continue;
            // Date normalises a month of -1 to December of the year before. With month 0 and day
            // 5, this gives the 5th of December of yea-1.
            Date date=new Date(yea-1900,month-1,mListOld.get(i));
            signDatesOld.add(date);
        }
        monthDataOld.setSignDates(signDatesOld);
        monthDatas.add(monthDataOld);

         monthDataNow=new MonthSignData();
         monthDataNow.setYear(yea);
         monthDataNow.setMonth(month);
        for (int i=0;i<mListnow.size();i++){
            if (mListnow.get(i)==0) continue;
            Date date=new Date(yea-1900,month,mListnow.get(i));
            signDatesNow.add(date);
        }
        monthDataNow.setSignDates(signDatesNow);
        monthDatas.add(monthDataNow);
       // Today is built from the GMT+8 fields, not from the device clock's own zone.
       Date date=new Date(yea-1900,month,this.date);
        signCalendar.setToday(date);
        signCalendar.setSignDatas(monthDatas);
        btnSign.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                 Intent intent=new Intent(SignActivity.this,MapSignActivty.class);
                // Request code 24. onActivityResult does nothing with the result.
                startActivityForResult(intent,24);
                ActivityAnima(0);
            }
        });
       // During hour 0 the button returns to the blue, enabled state with the unsigned label.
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
    public void myTime(){
        // Reads the clock in the fixed GMT+8 zone, so the day and hour follow that zone and not
        // the device's setting.
        Calendar ca=new GregorianCalendar(TimeZone.getTimeZone("GMT+8"));
        ca.setTimeInMillis(Calendar.getInstance().getTimeInMillis());
         yea=ca.get(Calendar.YEAR);
         month=ca.get(Calendar.MONTH);
         date=ca.get(Calendar.DAY_OF_MONTH);
         hour=ca.get(Calendar.HOUR_OF_DAY);
    }
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_sign);
        // When called on the main thread, runOnUiThread runs this at once. myTime must come first
        // because isSign reads the date fields, and init must come before initDate because isSign
        // uses the views.
        this.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                myTime();
                init();
                initDate();
            }
        });
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        titltimage(1);
        // Clearing these makes late server replies and handler messages return early.
        signCalendar=null;
        btnSign=null;
        monthDatas=null;
        monthDataNow=null;
        monthDataOld=null;
        signDatesNow=null;
        signDatesOld=null;
        handlernull(handler);

        clea(mListnow);
        clea(mListOld);
        System.gc();
    }
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
    }
}
