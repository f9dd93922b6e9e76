/*
 * Turns the current moment into labelled period strings: quarter, week range, week number, month,
 * year and day, each shifted by an offset counted in that period's own unit from now. Every method
 * builds a fresh Calendar and SimpleDateFormat per call, so no state is shared between calls. Some
 * formatters are pinned to GMT+8 while others use the device's default zone, and strToDate parses
 * the yyyy-MM-dd form back into a Date.
 */
package com.taltadex.zzsk.baijialibrary.QT.MainFeature.utils;

import android.annotation.SuppressLint;

import java.text.ParsePosition;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;
import java.util.TimeZone;

public class TimeUtils {
    /**
     * Shifts by three months per step, then maps the month to its quarter; example: position -1 in
     * May moves to February, month 2, giving the year followed by 年1季.
     */
    public static String getJiTime(int position) {
        Calendar calendar = Calendar.getInstance();
        // (0,1,-1,-2,-3)
        calendar.add(Calendar.MONTH, position * 3);
        SimpleDateFormat df1 = new SimpleDateFormat("MM");// 设置日期格式
        SimpleDateFormat df = new SimpleDateFormat("yyyy");// 设置日期格式
        df1.setTimeZone(TimeZone.getTimeZone("GMT+8"));
        df.setTimeZone(TimeZone.getTimeZone("GMT+8"));
        int month = Integer.parseInt(df1.format(calendar
                .getTime()));
        String ss = df.format(calendar
                .getTime());
        if (month < 4 && month > 0) {
            ss = ss + "年1季";
        } else if (month < 7 && month > 3) {
            ss = ss + "年2季";
        } else if (month < 10 && month > 6) {
            ss = ss + "年3季";
        } else {
            ss = ss + "年4季";
        }

        return ss;
    }

    /**
     * Joins the two week helpers with a tilde, giving Monday~Sunday of the chosen week.
     */
    public static String getTimeOfWeekStart(int position) {
        String startTime = getWeekStartTime(position);
        String endTime = getWeekEndTime(position);
        return startTime + "~" + endTime;
    }

    public static String getWeekStartTime(int weekBefore) {
        SimpleDateFormat simpleFormatter = new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault());
        Date monday;

        Calendar cal = Calendar.getInstance();
        //星期天是第一天，换算为周一=1 ... 周日=7
        int today = cal.get(Calendar.DAY_OF_WEEK) - 1;
        // Sunday becomes 0 after the subtraction and is moved to 7, so Sunday counts as the end of
        // the week that began the previous Monday.
        if (today == 0) today = 7;
        // Example: on Wednesday DAY_OF_WEEK is 4, so today is 3; with weekBefore -1 the offset is
        // -3+1-7 = -9 days, landing on last week's Monday.
        cal.add(Calendar.DAY_OF_MONTH, -today + 1 + weekBefore * 7);
        monday = cal.getTime();
        return simpleFormatter.format(monday);
    }

    public static String getWeekEndTime(int weekBefore) {
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault());
        Date sunday;

        Calendar cal = Calendar.getInstance();
        int today = cal.get(Calendar.DAY_OF_WEEK) - 1;
        // Same Monday=1 to Sunday=7 mapping as getWeekStartTime; on Wednesday (today 3) with
        // weekBefore 0 the offset is +4, reaching Sunday.
        if (today == 0) today = 7;
        //从本周一起加到周日
        cal.add(Calendar.DAY_OF_MONTH, -today + 7 + weekBefore * 7);
        sunday = cal.getTime();

        return simpleDateFormat.format(sunday);
    }
    /**
     * Today's date as yyyy-MM-dd in the device's default zone, unlike the GMT+8 formatters below.
     */
    @SuppressLint("SimpleDateFormat")
    public static String getTime(){
        Date date = new Date();
        SimpleDateFormat sf=new SimpleDateFormat("yyyy-MM-dd");
        String times=sf.format(date);
        return times;
    }
    /**
     * Instance method, unlike its neighbours; the time parts are joined by hyphens rather than
     * colons.
     */
    @SuppressLint("SimpleDateFormat")
    public String getAllTime(){
        Date date = new Date();
        SimpleDateFormat sf=new SimpleDateFormat("yyyy-MM-dd HH-mm-ss");
        String times=sf.format(date);
        return times;
    }
    public static String getMainMonthTime(int position) {
        // 2016-10
        Calendar calendar = Calendar.getInstance();
        // (0,1,-1,-2,-3)
        calendar.add(Calendar.MONTH, position);
        SimpleDateFormat df = new SimpleDateFormat("yyyy-MM");// 设置日期格式
        df.setTimeZone(TimeZone.getTimeZone("GMT+8"));
        return df.format(calendar.getTime());
    }

    public static String getMonthTime(int position) {
        Calendar calendar = Calendar.getInstance();
        // (0,1,-1,-2,-3)
        calendar.add(Calendar.MONTH, position);
        SimpleDateFormat df = new SimpleDateFormat("yyyy年MM月");// 设置日期格式
        df.setTimeZone(TimeZone.getTimeZone("GMT+8"));
        return df.format(calendar.getTime());
    }

    public static String getYearTime(int position) {
        Calendar calendar = Calendar.getInstance();
        // (0,1,-1,-2,-3)
        calendar.add(Calendar.YEAR, position);
        SimpleDateFormat df = new SimpleDateFormat("yyyy");// 设置日期格式
        df.setTimeZone(TimeZone.getTimeZone("GMT+8"));
        return df.format(calendar.getTime());
    }

    public static String getWeekTime(int position) {
        Calendar calendar = Calendar.getInstance();
        // Adding to WEEK_OF_MONTH shifts the date by whole weeks, rolling across month and year
        // ends.
        calendar.add(Calendar.WEEK_OF_MONTH, position);
        SimpleDateFormat df = new SimpleDateFormat("yyyy");// 设置日期格式
        // Week numbering follows the default locale's first day of week and minimal days in the
        // first week.
        int week = calendar.get(Calendar.WEEK_OF_YEAR);
        int year = Integer.parseInt(df.format(calendar.getTime()));
        // Adjusts the year to match the week: late-December days counted as week 1 belong to next
        // year, and early-January days in week 51 or later belong to the previous one.
        if (week == 1 && calendar.get(Calendar.MONTH) == Calendar.DECEMBER) {
            year++;
        } else if (week > 50 && calendar.get(Calendar.MONTH) == Calendar.JANUARY) {
            year--;
        }
        String ss = year + "年" + week + "周";
        return ss;
    }

    /**
     * Date shifted by position days, formatted yyyy-MM-dd in GMT+8.
     */
    public static String getDayTime(int position){
        //Calendar .getInstance():获取日历对象，返回GregorianCalendar 子类对象，
        Calendar calendar = Calendar.getInstance();
        //add(int field, int amount) :设置Calendar 时间偏移值
        //存入偏移值
        calendar.add(Calendar.DATE, position);
        SimpleDateFormat df = new SimpleDateFormat("yyyy-MM-dd");// 设置日期格式
        df.setTimeZone(TimeZone.getTimeZone("GMT+8"));
        return df.format(calendar.getTime());

    }

    public static Date strToDate(String dateStr) {
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd");
        // Parsing with a ParsePosition returns null instead of throwing when the text does not
        // match, and ignores any text after the date.
        ParsePosition pos = new ParsePosition(0);
        Date strtodate = format.parse(dateStr, pos);
        return strtodate;
    }
}
