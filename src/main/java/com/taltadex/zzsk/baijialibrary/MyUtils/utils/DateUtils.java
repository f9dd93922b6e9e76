package com.taltadex.zzsk.baijialibrary.MyUtils.utils;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;

public class DateUtils {

    /**
     * A moment in milliseconds as "yyyy-MM-dd HH:mm:ss" in the device time zone, the form the
     * order receipt prints as the time of sale. Callers catch ParseException, so it stays declared.
     */
    public static String getStandardDate(long millis) throws ParseException {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date(millis));
    }
}
