/*
 * Turns date-time strings into display text, either as a span relative to the current time or
 * re-rendered in another pattern. Both methods parse with a new US-locale SimpleDateFormat per
 * call and return an empty string when parsing fails.
 */
package com.taltadex.zzsk.baijialibrary.Activity.ShenPi.utils;

import android.text.format.DateUtils;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public class DateTimeUtils {
    public static String getRelativeTimeSpan(String str, String format) {

        SimpleDateFormat myFmt = new SimpleDateFormat(format, Locale.US);
        try {
            Date date = myFmt.parse(str);
            long time = date.getTime();
            // DateUtils compares the parsed epoch milliseconds with now, giving text such as "5
            // minutes ago".
            return DateUtils.getRelativeTimeSpanString(time).toString();
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return "";
    }

    public static String parseDateTime(String dateTime, String inputFormat, String outputForamt) {
        SimpleDateFormat myFmt = new SimpleDateFormat(inputFormat, Locale.US);
        Date date = null;
        try {
            date = myFmt.parse(dateTime);
            SimpleDateFormat myFmt2 = new SimpleDateFormat(outputForamt, new Locale("US"));
            // Example: dateTime "14:05:09" with input "HH:mm:ss" and output "HH:mm" yields
            // "14:05".
            return myFmt2.format(date);
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return "";

    }
}
