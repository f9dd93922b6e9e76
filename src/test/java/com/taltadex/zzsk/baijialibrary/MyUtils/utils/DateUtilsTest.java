/*
 * Checks that DateUtils.getStandardDate prints epoch milliseconds as a zero-padded date and a
 * 24-hour time with seconds.
 */
package com.taltadex.zzsk.baijialibrary.MyUtils.utils;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

import java.util.Calendar;
import java.util.GregorianCalendar;

public class DateUtilsTest {

    /**
     * GregorianCalendar uses the default time zone and zero-based months, hence the Calendar
     * constants. getStandardDate has to read the same zone for the strings to match.
     */
    private static long at(int year, int month, int day, int hour, int minute, int second) {
        return new GregorianCalendar(year, month, day, hour, minute, second).getTimeInMillis();
    }

    @Test
    public void printsDateAndTwentyFourHourTimeWithSeconds() throws Exception {
        // The leap day with single-digit fields checks the padding. The year's last second and
        // midnight check that hours print as 23 and 00.
        assertEquals("2024-02-29 08:05:09", DateUtils.getStandardDate(at(2024, Calendar.FEBRUARY, 29, 8, 5, 9)));
        assertEquals("2023-12-31 23:59:59", DateUtils.getStandardDate(at(2023, Calendar.DECEMBER, 31, 23, 59, 59)));
        assertEquals("2024-01-01 00:00:00", DateUtils.getStandardDate(at(2024, Calendar.JANUARY, 1, 0, 0, 0)));
    }
}
