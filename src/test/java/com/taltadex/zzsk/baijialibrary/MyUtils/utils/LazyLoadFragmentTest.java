/*
 * Checks the static helpers of LazyLoadFragment. getJuLi measures the distance between two
 * "longitude,latitude" strings, and the other helpers build date labels shifted from today by
 * days, weeks, months or years. The private helpers parse the returned yyyy-MM-dd labels back into
 * dates with the default locale and time zone. The date tests therefore compare whole days and
 * weekdays rather than exact strings, and they hold whatever day they run on.
 */
package com.taltadex.zzsk.baijialibrary.MyUtils.utils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

public class LazyLoadFragmentTest {
    /**
     * Milliseconds in a 24-hour day, the unit daysBetween divides by.
     */
    private static final long DAY = 24L * 60 * 60 * 1000;

    private static Date day(String yyyyMMdd) throws Exception {
        return new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault()).parse(yyyyMMdd);
    }

    private static int daysBetween(String from, String to) throws Exception {
        // Rounding instead of truncating still counts a day that a daylight-saving change makes 23
        // or 25 hours long as one: 23 h gives 0.958, which rounds to 1.
        return (int) Math.round((day(to).getTime() - day(from).getTime()) / (double) DAY);
    }

    private static int dayOfWeek(String yyyyMMdd) throws Exception {
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(day(yyyyMMdd));
        // The weekday comes back as a Calendar constant, so callers compare it with
        // Calendar.MONDAY and Calendar.SUNDAY.
        return calendar.get(Calendar.DAY_OF_WEEK);
    }

    @Test
    public void distanceOfSamePointIsZero() {
        assertEquals(0, LazyLoadFragment.getJuLi("113.62,34.75", "113.62,34.75"), 0.001);
    }

    @Test
    public void distanceIsInMetresAndLongitudeComesFirst() {
        // One degree of longitude on the equator is about 111.2 km.
        assertEquals(111195, LazyLoadFragment.getJuLi("0,0", "1,0"), 1);
        // One degree of latitude is the same anywhere.
        assertEquals(111195, LazyLoadFragment.getJuLi("113.62,34", "113.62,35"), 1);
        // The same degree of longitude is shorter away from the equator.
        assertTrue(LazyLoadFragment.getJuLi("113,60", "114,60") < 60000);
        // Swapping the points and padding each part with spaces must give the same distance, so
        // argument order doesn't matter and parts are trimmed before parsing.
        assertEquals(LazyLoadFragment.getJuLi("113.62,34.75", "113.70,34.80"),
                LazyLoadFragment.getJuLi(" 113.70 , 34.80 ", "113.62,34.75"), 0.001);
    }

    @Test
    public void distanceOfUnreadableCoordinatesIsZero() {
        // Null, empty, a lone number, three parts and non-numeric parts all give 0 rather than
        // throwing.
        assertEquals(0, LazyLoadFragment.getJuLi(null, "1,0"), 0);
        assertEquals(0, LazyLoadFragment.getJuLi("", "1,0"), 0);
        assertEquals(0, LazyLoadFragment.getJuLi("113.62", "1,0"), 0);
        assertEquals(0, LazyLoadFragment.getJuLi("1,2,3", "1,0"), 0);
        assertEquals(0, LazyLoadFragment.getJuLi("1,0", "east,north"), 0);
    }

    @Test
    public void dayOffsetsMoveByWholeDays() throws Exception {
        // An offset of 0 gives today as a yyyy-MM-dd label.
        assertTrue(LazyLoadFragment.getDayTime(0).matches("\\d{4}-\\d{2}-\\d{2}"));
        // Negative offsets go back in time: -1 is one whole day before 0, and -2 is two.
        assertEquals(1, daysBetween(LazyLoadFragment.getDayTime(-1), LazyLoadFragment.getDayTime(0)));
        assertEquals(2, daysBetween(LazyLoadFragment.getDayTime(-2), LazyLoadFragment.getDayTime(0)));
    }

    @Test
    public void weekRunsFromMondayToSundayAroundToday() throws Exception {
        String monday = LazyLoadFragment.getWeekStartTime(0);
        String sunday = LazyLoadFragment.getWeekEndTime(0);
        // The week runs from Monday to Sunday, six days apart, and it contains today.
        assertEquals(Calendar.MONDAY, dayOfWeek(monday));
        assertEquals(Calendar.SUNDAY, dayOfWeek(sunday));
        assertEquals(6, daysBetween(monday, sunday));
        // Today is formatted with the same pattern the labels are parsed with, so the comparisons
        // work on dates alone.
        String today = new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault()).format(new Date());
        assertFalse(day(today).before(day(monday)));
        assertFalse(day(today).after(day(sunday)));
    }

    @Test
    public void weekOffsetsMoveByWholeWeeks() throws Exception {
        // Week offsets move both ends by whole weeks: one week back moves Monday by 7 days, and
        // two back move Sunday by 14.
        assertEquals(7, daysBetween(LazyLoadFragment.getWeekStartTime(-1), LazyLoadFragment.getWeekStartTime(0)));
        assertEquals(14, daysBetween(LazyLoadFragment.getWeekEndTime(-2), LazyLoadFragment.getWeekEndTime(0)));
        // getWeekTime gives a four-digit year and a two-digit week number with the Chinese labels.
        assertTrue(LazyLoadFragment.getWeekTime(0).matches("\\d{4}年\\d{2}周"));
    }

    @Test
    public void monthAndYearOffsets() {
        String thisMonth = LazyLoadFragment.getMonthTime(0);
        assertTrue(thisMonth.matches("\\d{4}年\\d{2}月"));
        // Twelve months back is the same month of the year before.
        int year = Integer.parseInt(thisMonth.substring(0, 4));
        assertEquals((year - 1) + thisMonth.substring(4), LazyLoadFragment.getMonthTime(-12));
        // getMainMonthTime gives the same month as yyyy-MM, built from characters 0-3 and 5-6 of
        // the label.
        assertEquals(thisMonth.substring(0, 4) + "-" + thisMonth.substring(5, 7), LazyLoadFragment.getMainMonthTime(0));

        // getYearTime is a bare year, so it parses as an int and offsets add or subtract whole
        // years.
        int thisYear = Integer.parseInt(LazyLoadFragment.getYearTime(0));
        assertEquals(String.valueOf(thisYear - 1), LazyLoadFragment.getYearTime(-1));
        assertEquals(String.valueOf(thisYear + 1), LazyLoadFragment.getYearTime(1));
    }
}
