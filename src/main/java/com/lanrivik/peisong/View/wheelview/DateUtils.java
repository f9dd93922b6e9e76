package com.lanrivik.peisong.View.wheelview;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;

/**
 * Dates as text for the date-and-time wheels.
 */
public class DateUtils {

    /** The form WheelMain.getTime() writes. */
    private static final String WHEEL_PATTERN = "yyyy-MM-dd HH:mm";

    /**
     * Today as yyyy-MM-dd.
     */
    public static String currentMonth() {
        return new SimpleDateFormat("yyyy-MM-dd").format(new Date());
    }

    /**
     * Rewrites a time read from the wheels (yyyy-MM-dd HH:mm) in the given pattern; text that is not
     * such a time is returned as it is.
     */
    public static String formateStringH(String time, String pattern) {
        try {
            Date date = new SimpleDateFormat(WHEEL_PATTERN).parse(time);
            return new SimpleDateFormat(pattern).format(date);
        } catch (ParseException e) {
            return time;
        }
    }
}
