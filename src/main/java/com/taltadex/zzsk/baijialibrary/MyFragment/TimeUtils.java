/*
 * Static helpers that turn "now", shifted by a signed number of days, weeks, months, quarters or
 * years, into display strings, and that parse "yyyy-MM-dd" and "yyyy/MM/dd HH:mm" text. Each call
 * builds its own Calendar and SimpleDateFormat, so the methods share no state and can be called in
 * any order. Some formatters are pinned to GMT+8 while others use the device's default zone, so
 * two helpers can print different days for the same instant near midnight.
 */
package com.taltadex.zzsk.baijialibrary.MyFragment;

import com.taltadex.zzsk.baijialibrary.MyUtils.utils.ShowUtils;

import java.text.DateFormat;
import java.text.ParseException;
import java.text.ParsePosition;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;
import java.util.TimeZone;

public class TimeUtils {

    /**
     * 获取今天的时间
     */
    public static String getTime() {
        Date date = new Date();
        // Formats in the device's default time zone, unlike the GMT+8 helpers below.
        DateFormat format = new SimpleDateFormat("yyyy-MM-dd");
        return format.format(date);
    }

    public String getAllTime() {
        Date date = new Date();
        // Hours, minutes and seconds are separated by hyphens, not colons, and this is an instance
        // method, so it needs a TimeUtils object.
        DateFormat format = new SimpleDateFormat("yyyy-MM-dd HH-mm-ss");
        return format.format(date);
    }

    /*
    *获取字符串时间
     */
    public static Date strToDate(String Strtime) {
        SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd");
        // Parsing through a ParsePosition returns null instead of throwing a ParseException when
        // the text does not start with a yyyy-MM-dd date, and any text after the date is ignored.
        ParsePosition position = new ParsePosition(0);
        Date strtodate = dateFormat.parse(Strtime, position);

        return strtodate;
    }

    /**
     * 得到今天的相对天数的时间
     *
     * @param day
     */
    public static String getDayTime(int day) {
        Calendar calendar = Calendar.getInstance();
        // A negative day moves backwards: 0 gives today and -1 gives yesterday.
        calendar.add(Calendar.DATE, day);
        //创建一个日期格式化对象
        SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd");
        //因为东八区与零时区之间相差八个小时
        TimeZone time = TimeZone.getTimeZone("GMT+8");
        // The date is printed as seen in GMT+8, so on a device in another zone the result can be
        // one day off from the local calendar date.
        dateFormat.setTimeZone(time);
        String str = dateFormat.format(calendar.getTime());
        return str;
    }

    /**
     * 周相关的日期
     *
     * @param week //传入相对数字
     */
    public static String getWeekTime(int week) {
        Calendar calendar = Calendar.getInstance();
        // Adding to WEEK_OF_MONTH shifts the calendar by whole weeks of 7 days and crosses month
        // and year boundaries as needed.
        calendar.add(Calendar.WEEK_OF_MONTH, week);
        SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy");
        int week2 = calendar.get(Calendar.WEEK_OF_YEAR);
        String yearString = dateFormat.format(calendar.getTime());
        // Week 1 can fall on a late-December day, and weeks above 50 can fall on an early-January
        // day. The year is moved forward or back so that the label names the year the week belongs
        // to rather than the calendar year of the day.
        if (week2 == 1 && calendar.get(Calendar.MONTH) == Calendar.DECEMBER) {
            yearString = String.valueOf(calendar.get(Calendar.YEAR) + 1);
        } else if (week2 > 50 && calendar.get(Calendar.MONTH) == Calendar.JANUARY) {
            yearString = String.valueOf(calendar.get(Calendar.YEAR) - 1);
        }
        String timeString = null;
        // Single-digit weeks are zero-padded: week 5 gives "...年05周" while week 23 gives
        // "...年23周".
        if (week2 > 0 && week2 < 10) {
            timeString = yearString + "年0" + week2 + "周";

        } else {
            timeString = yearString + "年" + week2 + "周";

        }
        return timeString;
    }

    /**
     * 月相关时间
     *
     * @param month
     */

    public static String getMonthTime(int month) {
        Calendar calendar = Calendar.getInstance();
        calendar.add(Calendar.MONTH, month);
        SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy年MM月");
        TimeZone time = TimeZone.getTimeZone("GMT+8");
        dateFormat.setTimeZone(time);
        String timeString = dateFormat.format(calendar.getTime());

        return timeString;
    }


    /**
     * 返回年相关的日期
     *
     * @param years
     */
    public static String getYearTime(int years) {
        Calendar calendar = Calendar.getInstance();
        calendar.add(Calendar.YEAR, years);
        SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy");
        TimeZone time = TimeZone.getTimeZone("GMT+8");
        dateFormat.setTimeZone(time);
        String timeString = dateFormat.format(calendar.getTime());

        return timeString;
    }


    /**
     * 返回季相关的日期
     */
    public static String getJiTime(int quarters) {
        Calendar calendar = Calendar.getInstance();
        // A quarter is three months, so quarters = -1 shifts back three months and labels the
        // quarter that month lands in.
        calendar.add(Calendar.MONTH, quarters * 3);

        SimpleDateFormat dateFormatMonth = new SimpleDateFormat("MM");
        SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy");

        TimeZone time = TimeZone.getTimeZone("GMT+8");
        dateFormatMonth.setTimeZone(time);
        dateFormat.setTimeZone(time);
        String timeString = dateFormatMonth.format(calendar.getTime());
        // monthC is 1 to 12 from "MM". For example, month 05 fails the first test and passes the 4
        // to 6 test, giving "年2季"; any month above 9 falls through to quarter 4.
        int monthC = Integer.parseInt(timeString);

        String yearTime = dateFormat.format(calendar.getTime());
        String dateString = null;
        if (monthC < 4 && monthC > 0) {

            dateString = yearTime + "年1季";
        } else if (monthC < 7 && monthC > 3) {
            dateString = yearTime + "年2季";
        } else if (monthC < 10 && monthC > 6) {
            dateString = yearTime + "年3季";
        } else
            dateString = yearTime + "年4季";

        return dateString;
    }

    /**
     * 主页加载月份数据
     *
     * @param month
     */
    public static String getMainMonthTime(int month) {
        Calendar calendar = Calendar.getInstance();
        calendar.add(Calendar.MONTH, month);
        SimpleDateFormat dateFormatMonth = new SimpleDateFormat("yyyy-MM");
        TimeZone time = TimeZone.getTimeZone("GMT+8");
        dateFormatMonth.setTimeZone(time);
        String timeString = dateFormatMonth.format(calendar.getTime());


        return timeString;
    }


    /*
    获取本周
     */
    public static String getTimeOfWeekStart(int weekCount) {

        // Joins the Monday and the Sunday of the same week offset with "~", giving "start~end"
        // with both parts in yyyy-MM-dd.
        return getWeekStartTime(weekCount) + "~" + getWeekEndTime(weekCount);
    }

    /**
     * 获得本周星期一的日期
     */
    public static String getWeekStartTime(int weekCount) {
        int mondayPlus;
        SimpleDateFormat df = new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault());
        Calendar cd = Calendar.getInstance();
        // 获得今天是一周的第几天，星期日是第一天，星期一是第二天......
        int dayOfWeek = cd.get(Calendar.DAY_OF_WEEK) - 1; // 因为按中国礼拜一作为第一天所以这里减1
        if (dayOfWeek == 0) {
            // Sunday maps to 7, so the week runs from Monday (1) to Sunday (7) instead of
            // following Calendar's Sunday-first numbering.
            dayOfWeek = 7;
        }
        mondayPlus = -1 * dayOfWeek + 1;
        int days = weekCount * 7;//每周的天数
        // mondayPlus = 1 - dayOfWeek steps back to this week's Monday. For example, on a Wednesday
        // dayOfWeek is 3 and mondayPlus is -2; weekCount -1 adds -7, so the calendar moves -9 days
        // to last week's Monday.
        cd.add(Calendar.DATE, mondayPlus + days);
        return df.format(cd.getTime());
    }


    /**
     * 获得本周星期日的日期
     */
    public static String getWeekEndTime(int weekCount) {
        int mondayPlus;
        SimpleDateFormat df = new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault());
        Calendar cd = Calendar.getInstance();
        // 获得今天是一周的第几天，星期日是第一天，星期一是第二天......
        int dayOfWeek = cd.get(Calendar.DAY_OF_WEEK) - 1; // 因为按中国礼拜一作为第一天所以这里减1
        if (dayOfWeek == 0) {
            dayOfWeek = 7;
        }
        mondayPlus = -1 * dayOfWeek + 1;
        int days = weekCount * 7;//每周的天数
        // Uses the same Monday computation as getWeekStartTime plus 6 days, landing on that week's
        // Sunday; on a Wednesday with weekCount 0 this adds 4 days.
        cd.add(Calendar.DATE, mondayPlus + days + 6);

        return df.format(cd.getTime());
    }

    private static long getTimeMillis(String timeStr) {
        SimpleDateFormat dateFormate = new SimpleDateFormat("yyyy/MM/dd HH:mm");
        // Stays 0 when parsing fails, so after the toast a bad string counts as the epoch.
        long timeMill = 0;
        try {
            Date d1 = dateFormate.parse(timeStr);
            timeMill = d1.getTime();
        } catch (ParseException e) {
            ShowUtils.showToast(e.toString());
        }
        return timeMill;
    }

    /**
     * 解决不同年之间的时间比较
     *
     * @param st1 时间小一点的
     * @param st2 时间大一点的
     * @return xx:xx
     */
    public static String getTimeExpend(String st1, String st2) {
        String RExpand = "";

        long endString = getTimeMillis(st2);
        long startString = getTimeMillis(st1);

        long INTERVAL_TIME = endString - startString;
        // The interval is split into whole hours and leftover minutes. For example, 23:30 one day
        // to 01:05 the next is 95 minutes, giving hours 1 and minutes 35, so the result is "1:35".
        long hours = INTERVAL_TIME / (60 * 60 * 1000);
        long minutes = (INTERVAL_TIME - hours * 60 * 60 * 1000) / (60 * 1000);
        // Minutes are not zero-padded, so 1 hour 5 minutes prints "1:5".
        RExpand = hours + ":" + minutes;
        return RExpand;
    }
}
