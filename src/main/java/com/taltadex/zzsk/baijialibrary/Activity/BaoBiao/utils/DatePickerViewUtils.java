/*
 * Shows a year-month-day picker dialog and reports the chosen day as a string. initTimePicker
 * stores the callback and calls init, which builds and shows a new TimePickerView each time,
 * replacing the one passed to the constructor. On selection, the type given to that call picks
 * either a dash-separated format or one with Chinese year, month and day markers.
 */
package com.taltadex.zzsk.baijialibrary.Activity.BaoBiao.utils;

import android.content.Context;
import android.graphics.Color;
import android.view.View;

import com.bigkoo.pickerview.TimePickerView;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

/**
 * 选择器工具
 */
public class DatePickerViewUtils {

    Context context;
    TimePickerView pickerView;

    /**
     * 构造函数
     * @param context 上下文
     * @param pickerView pickerView
     */
    public DatePickerViewUtils(Context context, TimePickerView pickerView) {
        this.context = context;
        this.pickerView = pickerView;
    }

    /**
     * 接口回调
     */
    public interface TimeDateValue{
        public void onTimeValue(String timeValue);
    }

    /**
     * initTimePicker sets this field before init runs. The select listener reads the field when it
     * fires, so the most recent initTimePicker call's callback receives the result.
     */
    TimeDateValue callback;

    /**
     * A new SimpleDateFormat is created on each call, and it uses the device's default locale and
     * time zone.
     */
    private String getTime(Date date){
        String time = null;
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd");
        time = format.format(date);
        return time;
    }
    private String getTimeDate(Date date){
        String time = null;
        SimpleDateFormat format = new SimpleDateFormat("yyyy年MM月dd日");
        time = format.format(date);
        return time;
    }
    /**
     * type 0 selects getTime; any other value selects getTimeDate.
     */
    private void init(final int type){
        /*设置日期范围*/
        /*设置选择回调*/
        Calendar selectedDate = Calendar.getInstance();//系统当前时间
        Calendar startDate = Calendar.getInstance();
        // The time of day stays at the current time from getInstance.
        startDate.set(1900,Calendar.JANUARY,23);
        Calendar endDate = Calendar.getInstance();
        // The range ends on the last day of the current year, so later days can't be picked, while
        // today stays the preselected date.
        endDate.set(endDate.get(Calendar.YEAR),Calendar.DECEMBER,31);
        // The builder shows only the year, month and day columns, starts on today, and limits the
        // range to startDate through endDate. The listener captures type, so each dialog reports
        // in the format chosen when it was built.
        pickerView = new TimePickerView.Builder(context, new TimePickerView.OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {
                if (type == 0){
                    callback.onTimeValue(getTime(date));
                }else {
                    callback.onTimeValue(getTimeDate(date));
                }

            }
        })
                .setType(new boolean[]{true,true,true,false,false,false})
                .setLabel("","","","","","")
                .isCenterLabel(false)//是否显示为对齐样式
                .setDividerColor(Color.BLUE)
                .setContentSize(21)
                .setDate(selectedDate)
                .setRangDate(startDate,endDate)
                .setBackgroundId(0xFFFFFF)
                .setDecorView(null)
                .build();

        pickerView.show();
    }

    /**
     * 显示控件
     * @param callback 回调
     */
    public void initTimePicker(final TimeDateValue callback){
        this.callback = callback;
        // Without a type argument, the picker reports in the dash-separated format.
        init(0);
    }

    /**
     * 显示控件
     * @param callback 回调
     */
    public void initTimePicker(final TimeDateValue callback,int type){
        this.callback = callback;
        init(type);
    }

}
