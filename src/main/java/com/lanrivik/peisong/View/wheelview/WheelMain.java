package com.lanrivik.peisong.View.wheelview;

import android.view.View;

import com.lanrivik.peisong.R;

import java.util.Calendar;
import java.util.Locale;

/**
 * Drives the year, month, day, hour and minute wheels found in a view (ids wheel_year,
 * wheel_month, wheel_day, wheel_hour, wheel_min). The day wheel follows the chosen month's length.
 */
public class WheelMain {

    /** How many years either side of the starting year can be picked. */
    private static final int YEAR_SPAN = 10;

    private final View view;
    private final boolean hasSelectTime;
    private WheelView wvYear, wvMonth, wvDay, wvHours, wvMins;
    private int startYear;
    /** Screen height in pixels, as the caller measured it. */
    public int screenheight;

    /**
     * With hasSelectTime false the hour and minute wheels are hidden and getTime() gives only the
     * date.
     */
    public WheelMain(View view, boolean hasSelectTime) {
        this.view = view;
        this.hasSelectTime = hasSelectTime;
    }

    /**
     * month is zero-based, as in Calendar.
     */
    public void initDateTimePicker(int year, int month, int day, int h, int m) {
        startYear = year - YEAR_SPAN;

        wvYear = (WheelView) view.findViewById(R.id.wheel_year);
        wvYear.setAdapter(new NumericWheelAdapter(startYear, year + YEAR_SPAN, "%d"));
        wvYear.setLabel("年");
        wvYear.setCyclic(false);
        wvYear.setCurrentItem(year - startYear);

        wvMonth = (WheelView) view.findViewById(R.id.wheel_month);
        wvMonth.setAdapter(new NumericWheelAdapter(1, 12, "%02d"));
        wvMonth.setLabel("月");
        wvMonth.setCyclic(true);
        wvMonth.setCurrentItem(month);

        wvDay = (WheelView) view.findViewById(R.id.wheel_day);
        wvDay.setLabel("日");
        wvDay.setCyclic(true);
        updateDays();
        wvDay.setCurrentItem(day - 1);

        wvHours = (WheelView) view.findViewById(R.id.wheel_hour);
        wvMins = (WheelView) view.findViewById(R.id.wheel_min);
        if (hasSelectTime) {
            wvHours.setAdapter(new NumericWheelAdapter(0, 23, "%02d"));
            wvHours.setLabel("时");
            wvHours.setCyclic(true);
            wvHours.setCurrentItem(h);
            wvMins.setAdapter(new NumericWheelAdapter(0, 59, "%02d"));
            wvMins.setLabel("分");
            wvMins.setCyclic(true);
            wvMins.setCurrentItem(m);
        } else {
            wvHours.setVisibility(View.GONE);
            wvMins.setVisibility(View.GONE);
        }

        OnWheelChangedListener monthLength = new OnWheelChangedListener() {
            @Override
            public void onChanged(WheelView wheel, int oldValue, int newValue) {
                updateDays();
            }
        };
        wvYear.addChangingListener(monthLength);
        wvMonth.addChangingListener(monthLength);
    }

    /** Gives the day wheel as many days as the chosen month has. */
    private void updateDays() {
        Calendar calendar = Calendar.getInstance();
        calendar.clear();
        calendar.set(startYear + wvYear.getCurrentItem(), wvMonth.getCurrentItem(), 1);
        wvDay.setAdapter(new NumericWheelAdapter(1, calendar.getActualMaximum(Calendar.DAY_OF_MONTH), "%02d"));
    }

    /**
     * The chosen time as yyyy-MM-dd HH:mm, or yyyy-MM-dd without the time wheels.
     */
    public String getTime() {
        StringBuilder sb = new StringBuilder();
        sb.append(startYear + wvYear.getCurrentItem()).append('-')
                .append(String.format(Locale.US, "%02d", wvMonth.getCurrentItem() + 1)).append('-')
                .append(String.format(Locale.US, "%02d", wvDay.getCurrentItem() + 1));
        if (hasSelectTime) {
            sb.append(' ').append(String.format(Locale.US, "%02d", wvHours.getCurrentItem()))
                    .append(':').append(String.format(Locale.US, "%02d", wvMins.getCurrentItem()));
        }
        return sb.toString();
    }

    /** The whole numbers from min to max, written with format. */
    private static class NumericWheelAdapter implements WheelAdapter {
        private final int min, max;
        private final String format;

        NumericWheelAdapter(int min, int max, String format) {
            this.min = min;
            this.max = max;
            this.format = format;
        }

        @Override
        public int getItemsCount() {
            return max - min + 1;
        }

        @Override
        public String getItem(int index) {
            return index >= 0 && index < getItemsCount() ? String.format(Locale.US, format, min + index) : null;
        }

        @Override
        public int getMaximumLength() {
            return Math.max(String.format(Locale.US, format, min).length(), String.format(Locale.US, format, max).length());
        }
    }
}
