/*
 * Sales commission screen with three exclusive tab-like buttons (day, month, details) and start
 * and end date fields filled from one shared picker. The title comes from the "title" extra.
 * Tapping a tab only restyles the buttons, and picking a date only updates its text view. No data
 * is fetched here.
 */
package com.taltadex.zzsk.baijialibrary.QT.MainFeature.view.old;

import android.view.View;
import android.widget.TextView;

import com.taltadex.zzsk.baijialibrary.QT.MainFeature.BaseActivity;
import com.taltadex.zzsk.baijialibrary.R;

import org.feezu.liuli.timeselector.TimeSelector;

public class SalesCommission extends BaseActivity {
    TextView teSalesDay;
    TextView teSalesMonth;
    TextView teSalesDetails;
    TextView teSalesYG;
    TextView teSalesStime;
    TextView teSalesEtime;
    TextView teSalesName;
    TextView teSalesHH;

    @Override
    public void initView() {
        super.initView();
        setContentView(R.layout.activity_bj_sales_commission);
        titltimage(0);
        TextVisivle(getIntent().getStringExtra("title"));
        teSalesDay = (TextView) findViewById(R.id.teSalesDay);
        teSalesMonth = (TextView) findViewById(R.id.teSalesMonth);
        teSalesDetails = (TextView) findViewById(R.id.teSalesDetails);
        teSalesYG = (TextView) findViewById(R.id.teSalesYG);
        teSalesStime = (TextView) findViewById(R.id.teSalesStime);
        teSalesEtime = (TextView) findViewById(R.id.teSalesEtime);
        teSalesName = (TextView) findViewById(R.id.teSalesName);
        teSalesHH = (TextView) findViewById(R.id.teSalesHH);


    }

    @Override
    public void initDate() {
        super.initDate();
        // The day button starts out highlighted.
        setTextBtn(teSalesDay);
        teSalesDay.setOnClickListener(clickListener);
        teSalesMonth.setOnClickListener(clickListener);
        teSalesDetails.setOnClickListener(clickListener);
        teSalesStime.setOnClickListener(clickListener);
        teSalesEtime.setOnClickListener(clickListener);
        // The picker is built with the same bounds and trimming as elsewhere. The result is cut by
        // six characters to the date, then written to the field chosen by timeflag.
        mTimerPicker = new TimeSelector(SalesCommission.this, new TimeSelector.ResultHandler() {
            @Override
            public void handle(String result) {
                result=result.substring(0, result.length() - 6);
                if (timeflag){

                    teSalesStime.setText(result);
                }else{
                    teSalesEtime.setText(result);
                }
            }
        }, "1900-01-01 00:00", getDayTime(0) + " 00:00");
        mTimerPicker.setMode(TimeSelector.MODE.YMD);
    }

    TimeSelector mTimerPicker;
    /**
     * Set by the click handler just before show(), and read by the picker callback.
     */
    boolean timeflag = false;
    View.OnClickListener clickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            int id = v.getId();
            if (id == R.id.teSalesDay) {
                setTextBtn(teSalesDay);
            } else if (id == R.id.teSalesMonth) {
                setTextBtn(teSalesMonth);
            } else if (id == R.id.teSalesDetails) {
                setTextBtn(teSalesDetails);
            } else if (id == R.id.teSalesStime) {
                timeflag=true;
                mTimerPicker.setTitle("选择起始时间");
                mTimerPicker.show();
            } else if (id == R.id.teSalesEtime) {
                timeflag=false;
                mTimerPicker.setTitle("选择终止时间");
                mTimerPicker.show();
            }
        }
    };

    @Override
    public void main_back(View view) {
        finish();
    }

    /**
     * Restores the unselected look: a colortouming background with huise text.
     */
    public void setBackground(TextView textView) {
        textView.setBackgroundColor(getResources().getColor(R.color.colortouming));
        textView.setTextColor(getResources().getColor(R.color.huise));
    }

    /**
     * Clears all three buttons first and then highlights the given one, so exactly one of the
     * three looks selected when it is passed one of them.
     */
    public void setTextBtn(TextView textView) {
        setBackground(teSalesDay);
        setBackground(teSalesMonth);
        setBackground(teSalesDetails);
        textView.setBackground(getResources().getDrawable(R.drawable.bk_shixin_blue));
        textView.setTextColor(getResources().getColor(R.color.white));
    }
}
