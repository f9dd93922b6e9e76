/*
 * Converts between Date, epoch milliseconds and formatted strings, adds and subtracts hour-minute
 * strings, and fetches network time. getWebTime reads the Date header of a connection on a worker
 * thread and formats it by a type code. It posts the result to the main thread. There it goes to
 * timeHandler, which getValues sets and which hands the string to the listener. getValues must run
 * before that post is handled.
 */
package com.lanrivik.peisong.MyUtils;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import com.lanrivik.peisong.R;
import com.taltadex.zzsk.baijialibrary.Manager.AppManager;

import java.io.IOException;
import java.net.HttpURLConnection;
import java.net.MalformedURLException;
import java.net.URL;
import java.net.URLConnection;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public class TimeUtils{
    public static final  int WEEK_MONTH_DATE=1010010;   //这里获取的格式是：星期,月,dd日
    public static final  int HOUR_FEN=65;  //获取格式：09:33:32
    /**
     * Null until getValues runs; getWebTime's posted task reads it on the main thread.
     */
    Handler timeHandler;    //子线程不允许刷新UI，这里需要用到Handler。

    /*Date和Long的转换*/
    public static long dateToLong(Date date) {
        return date.getTime();
    }
    /*系统时间转换为yyyy-MM-dd格式*/
    public static String getLocationTime(){
        String timeStamp = "";
        // Uses the default locale and time zone, so the day can differ from the UTC date.
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd");
        Long time=System.currentTimeMillis();
        Date d = new Date(time);
        timeStamp = format.format(d);
        return timeStamp;
    }
    /*Date和String的转换*/
    public static String dateToString(Date date, String timePattern) {
        SimpleDateFormat dateFormat = new SimpleDateFormat(timePattern);
        return dateFormat.format(date);
    }

    /*long转换为Date*/
    public static Date longToDate(long currentTime, String timePattern) throws ParseException {
        // Formatting and re-parsing drops every field the pattern lacks: with "yyyy-MM-dd" the
        // result is midnight of that day in the default time zone.
        Date dateOrig = new Date(currentTime);
        String dateString = dateToString(dateOrig, timePattern);
        Date date = stringToDate(dateString, timePattern);
        return date;
    }
    /*long转换为String*/
    public static String longToString(long currentTime, String timePattern) throws ParseException {
        // longToDate has already cut the time to the pattern, so this string equals formatting
        // currentTime directly.
        Date date = longToDate(currentTime, timePattern);
        String strTime = dateToString(date, timePattern);
        return strTime;
    }

    /*String转换为Date*/
    public static Date stringToDate(String strTime, String timePattern) throws ParseException {
        SimpleDateFormat formatter = new SimpleDateFormat(timePattern);
        // Parses from the start of strTime and throws ParseException if no date can be read there.
        Date date = formatter.parse(strTime);
        return date;
    }

    /*String转换为long*/
    public static long stringToLong(String strTime, String timePattern) throws ParseException {
        Date date = stringToDate(strTime, timePattern);
        if (date == null) {
            return 0;
        } else {
            long currentTime = dateToLong(date);
            return currentTime;
        }
    }

    //两个字符串相加(正常模式才用，例如两个正常的时间相加)
    public String TimeAdd(String time1,String time2){
        String temp="";
        int hour=0;
        int fen=0;
        try {
            // Hours are the digits before 时, and minutes run from after 时 to the last character
            // but one. For example "1时50分" + "2时20分" gives hour 3 and fen 70. Any parse error
            // leaves temp as "".
            hour=Integer.parseInt(time1.substring(0,time1.indexOf("时")))+ Integer.parseInt(time2.substring(0,time2.indexOf("时")));
            fen=Integer.parseInt(time1.substring(time1.indexOf("时")+1,(time1.length()-1)))+
                    Integer.parseInt(time2.substring(time2.indexOf("时")+1,(time2.length()-1)));
            if (fen>=60){
                // Carries whole hours out of the minutes: fen 70 gives hour 3+1=4 and fen 10, so
                // the result is "4时10分".
                hour+=fen/60;
                fen-=(fen/60)*60;
            }
            temp=hour+"时"+fen+"分";
        } catch (Exception e) {
            ShowUtils.Log(e.toString());
            e.printStackTrace();
        }
        return temp;
    }

    /**
     * 将第一个字符串作为基准与第2个字符串做减法操作
     * 两个字符串需要符合 HH:mm 这格式才能使用
     * 得到的时间是几小时几分
     */

    public String TimeDifference(String time1,String time2){
        String temp="";
            SimpleDateFormat formatter = new SimpleDateFormat("HH:mm");
            Date date1 = null;
            try {
                // Both times parse onto the same day in the default zone. The code computes time2
                // minus time1, so "08:30","10:45" gives 8,100,000 ms, 2 hours and 15 minutes,
                // "2时15分".
                date1 = formatter.parse(time1);
                Date date2 = formatter.parse(time2);
                long diff = date2.getTime() - date1.getTime();
                long days = diff /(1000 * 60 * 60 * 24);
                // If time2 is earlier the diff is negative, and the division truncates toward
                // zero: "10:45","08:30" gives "-2时-15分". days is 0 for any two HH:mm values.
                long hours = (diff-days*(1000 * 60 * 60 * 24))/(1000* 60 * 60);
                long minutes = (diff-days*(1000 * 60 * 60 * 24)-hours*(1000* 60 * 60))/(1000* 60); //换成分钟了
                temp=hours+"时"+minutes+"分";
            } catch (Exception e) {
                e.printStackTrace();
            }
        return temp;
    }

    public void getValues(final WebTimeInterface listener){
        // A Handler built without a Looper binds to the calling thread, so calling getValues on
        // the UI thread makes the listener run there.
        timeHandler=new Handler() {
            @Override
            public void handleMessage(Message msg) {
                super.handleMessage(msg);
                // Gets the string that getWebTime formatted for the requested type.
                listener.getTime(msg.obj.toString());
            }
        };
    }
    /*联网获取时间*/
    public void getWebTime(final int type){
        new Thread(new Runnable() {
            @Override
            public void run() {
                try {
                    // The URL comes from a string resource, and only the response's Date header is
                    // used, never the body.
                    URL url=new URL(AppManager.context.getString(R.string.web_time_url));//取得资源对象
                    URLConnection uc=url.openConnection();//生成连接对象
                        uc.connect();
                    // URLConnection.getDate returns 0 when the header is absent, which formats as
                    // the epoch.
                    long time =uc.getDate();  //联网获取的数字时间戳。
                    if (uc instanceof HttpURLConnection) {
                        ((HttpURLConnection) uc).disconnect();
                    }

                    Date date = new Date(time); //时间戳转换成时间格式

                    Message msg=Message.obtain();
                    // what holds the type code, but the handler in getValues reads only obj.
                    msg.what=type;
                    // For any type other than the two constants, msg.obj stays null.
                    switch (type){
                        case WEEK_MONTH_DATE:
                            SimpleDateFormat monthDate = new SimpleDateFormat("MM月dd日", Locale.CHINA);
                            String week = new SimpleDateFormat("EEEE", Locale.CHINA).format(date); //最后的结果是  星期 月份 日期
                            // Weekday name, then an en quad space (U+2000), then month and day.
                            msg.obj=week+"\u2000"+monthDate.format(date);
                            break;
                        case HOUR_FEN:
                            SimpleDateFormat hourFen = new SimpleDateFormat("HH:mm:ss", Locale.CHINA);
                            String formatTime = hourFen.format(date); //最后的结果是  时分秒
                            msg.obj=formatTime;
                            break;
                    }
                    // Handed over on the main thread, where the callers set the listener with
                    // getValues right after getWebTime: by the time this runs it is in place.
                    final Message reply = msg;
                    new Handler(Looper.getMainLooper()).post(new Runnable() {
                        @Override
                        public void run() {
                            // Runs on the main thread, so timeHandler is read on the same thread
                            // that assigned it.
                            timeHandler.sendMessage(reply);
                        }
                    });
                } catch (MalformedURLException e) {
                    // On a bad URL or any I/O failure no message is posted, so the listener is not
                    // called.
                    e.printStackTrace();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }).start();
    }

    /**
     * Receives the formatted network time on the thread whose Looper timeHandler was built with.
     */
    public interface WebTimeInterface{
        void getTime(String time);
    }

}
