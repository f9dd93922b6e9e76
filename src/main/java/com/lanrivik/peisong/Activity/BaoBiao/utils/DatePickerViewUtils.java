/*
 * Shows a year-month-day picker built with the pickerview library and hands the chosen date to a
 * TimeDateValue callback as yyyy-MM-dd text. initTimePicker builds a new picker on each call,
 * replacing the one passed to the constructor, and shows it at once.
 */
package com.lanrivik.peisong.Activity.BaoBiao.utils;

import android.content.Context;
import android.graphics.Color;
import android.view.View;

import com.bigkoo.pickerview.TimePickerView;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

/**
 * 基于pickerview库，均为默认配置时间起止范围方法
 */

public class DatePickerViewUtils {
    Context context;
    TimePickerView pickerView;
    TimeDateValue callback;
    public DatePickerViewUtils(Context context, TimePickerView timePickerView) {
        this.context = context;
        this.pickerView = timePickerView;
    }

    /**
     * 将数据转换为时间字符串yyyy-MM-dd
     * @param date 时间date
     * @return 格式化后的字符串
     */
    private String getTime(Date date) {
        // Formats in the device's default locale and time zone.
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd");
        return format.format(date);
    }
    /**
     * 初始化时间选择器
     */
    public void initTimePicker(TimeDateValue timeDateValue) {
        // The selection listener reads this field when a date is chosen, so a later initTimePicker
        // call also redirects selections made in earlier pickers.
        callback = timeDateValue;
        //        选中时间
        Calendar selectedDate = Calendar.getInstance();
//      开始时间
        Calendar startDate = Calendar.getInstance();
        startDate.set(2000,Calendar.JANUARY,23);
//      结束时间：今天（报表只查已有的销售）
        Calendar endDate = Calendar.getInstance();

//创建实例
        pickerView = new TimePickerView.Builder(context, new TimePickerView.OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {//选中事件的处理
                String time = getTime(date);
                callback.onTimeValue(time);
            }
        })
                .setType(new boolean[]{true, true, true, false, false, false})// 只显示年月日
                .setLabel("", "", "", "", "", "")
                .isCenterLabel(false) //是否显示为对齐样式
                .setDividerColor(Color.BLUE)
               .setContentSize(21)
                .setDate(selectedDate)// 默认选中当前时间
                .setRangDate(startDate,endDate)//起始终止年月日设定
                .setBackgroundId(0xFFFFFF) //设置外部遮罩颜色
                .setDecorView(null)
                .build();
        pickerView.show();
    }

    /**
     * Implemented by the caller; onTimeValue receives one formatted date per selection.
     */
    public interface TimeDateValue{
        void onTimeValue(String time);
    }
}
