/*
 * Shows a dialog of NumberPicker wheels for year, month, day and optionally hour and minute, and
 * keeps the chosen moment inside a fixed range. The single selected Calendar holds the state. show
 * clamps it into the range and builds the wheels. Each wheel change updates it, clamps it again
 * and calls refreshWheels to recompute each wheel's bounds from it. Setters such as
 * showSpecificTime and setIsLoop take effect only on the next show call.
 */
package com.lanrivik.peisong.MyUtils.widget;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.NumberPicker;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

/**
 * Wheel picker of a date and, if shown, a time, kept between a first and a last moment given as
 * "yyyy-MM-dd HH:mm". The choice goes to the ResultHandler in that same form when 确定 is tapped.
 */
public class CustomDatePicker {

    public interface ResultHandler {
        void handle(String time);
    }

    public static final String FORMAT = "yyyy-MM-dd HH:mm";

    private final Context context;
    private final ResultHandler handler;
    /**
     * Bounds are parsed once in the constructor, which throws if start is after end.
     */
    private final Calendar start;
    private final Calendar end;
    /**
     * The moment the wheels display, reused across show calls, with seconds and milliseconds
     * zeroed in show.
     */
    private final Calendar selected = Calendar.getInstance();
    private boolean showTime = true;
    private boolean loop = true;
    private String title;
    private NumberPicker yearPicker, monthPicker, dayPicker, hourPicker, minutePicker;

    public CustomDatePicker(Context context, ResultHandler handler, String startDate, String endDate) {
        this.context = context;
        this.handler = handler;
        this.start = parse(startDate);
        this.end = parse(endDate);
        // A null or unreadable bound, or a start later than the end, is rejected; equal bounds are
        // allowed and give single-value wheels.
        if (start == null || end == null || start.after(end)) {
            throw new IllegalArgumentException("bad range: " + startDate + " - " + endDate);
        }
    }

    /** Whether hour and minute wheels are shown; hidden, they keep the hour of the time shown. */
    public void showSpecificTime(boolean show) {
        this.showTime = show;
    }

    /** Whether a wheel runs on from its last value to its first. */
    public void setIsLoop(boolean isLoop) {
        this.loop = isLoop;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    /**
     * Opens the picker on the given time ("yyyy-MM-dd HH:mm" or "yyyy-MM-dd"), or on now when it
     * cannot be read, moved into the range.
     */
    public void show(String time) {
        Calendar initial = parse(time);
        selected.setTimeInMillis(initial == null ? System.currentTimeMillis() : initial.getTimeInMillis());
        selected.set(Calendar.SECOND, 0);
        selected.set(Calendar.MILLISECOND, 0);
        // Clamping goes to the nearest bound, so a time before start becomes exactly start,
        // including its hour and minute.
        if (selected.before(start)) {
            selected.setTimeInMillis(start.getTimeInMillis());
        } else if (selected.after(end)) {
            selected.setTimeInMillis(end.getTimeInMillis());
        }

        LinearLayout wheels = new LinearLayout(context);
        wheels.setOrientation(LinearLayout.HORIZONTAL);
        wheels.setGravity(Gravity.CENTER);
        yearPicker = addWheel(wheels, "%d年");
        monthPicker = addWheel(wheels, "%02d月");
        dayPicker = addWheel(wheels, "%02d日");
        hourPicker = addWheel(wheels, "%02d时");
        minutePicker = addWheel(wheels, "%02d分");
        // The hidden wheels are still created and refreshed, so their values stay in step with
        // selected.
        if (!showTime) {
            wheels.removeView(hourPicker);
            wheels.removeView(minutePicker);
        }
        yearPicker.setOnValueChangedListener(onChange(Calendar.YEAR));
        monthPicker.setOnValueChangedListener(onChange(Calendar.MONTH));
        dayPicker.setOnValueChangedListener(onChange(Calendar.DAY_OF_MONTH));
        hourPicker.setOnValueChangedListener(onChange(Calendar.HOUR_OF_DAY));
        minutePicker.setOnValueChangedListener(onChange(Calendar.MINUTE));
        refreshWheels();

        new AlertDialog.Builder(context)
                .setTitle(title)
                .setView(wheels)
                .setNegativeButton("取消", null)
                .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // The result always has the long form with hour and minute, even when the
                        // time wheels are hidden.
                        handler.handle(new SimpleDateFormat(FORMAT).format(selected.getTime()));
                    }
                })
                .show();
    }

    private NumberPicker addWheel(LinearLayout parent, final String pattern) {
        NumberPicker picker = new NumberPicker(context);
        // Blocks the wheel's text field from taking focus, so values change only by scrolling.
        picker.setDescendantFocusability(NumberPicker.FOCUS_BLOCK_DESCENDANTS);
        picker.setFormatter(new NumberPicker.Formatter() {
            @Override
            public String format(int value) {
                // The pattern gives each value its unit; for example, 3 on the month wheel shows
                // as 03月.
                return String.format(pattern, value);
            }
        });
        parent.addView(picker, new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 1));
        return picker;
    }

    private NumberPicker.OnValueChangeListener onChange(final int field) {
        return new NumberPicker.OnValueChangeListener() {
            @Override
            public void onValueChange(NumberPicker picker, int oldVal, int newVal) {
                if (field == Calendar.MONTH) {
                    // Month wheels show 1 to 12 while Calendar months run 0 to 11, so a wheel
                    // value of 3 is stored as 2.
                    newVal -= 1;
                }
                if (field == Calendar.YEAR || field == Calendar.MONTH) {
                    // Keep the day inside the new month, e.g. 31 March -> February gives the 28th/29th.
                    Calendar probe = (Calendar) selected.clone();
                    // The probe starts from day 1, so setting the new year or month cannot roll
                    // over into the next month before its length is read.
                    probe.set(Calendar.DAY_OF_MONTH, 1);
                    probe.set(field, newVal);
                    int maxDay = probe.getActualMaximum(Calendar.DAY_OF_MONTH);
                    selected.set(Calendar.DAY_OF_MONTH, Math.min(selected.get(Calendar.DAY_OF_MONTH), maxDay));
                }
                selected.set(field, newVal);
                // A change can leave the range, for example picking the end year while a later
                // month is shown; the moment is then pulled back to the nearest bound.
                if (selected.before(start)) {
                    selected.setTimeInMillis(start.getTimeInMillis());
                } else if (selected.after(end)) {
                    selected.setTimeInMillis(end.getTimeInMillis());
                }
                refreshWheels();
            }
        };
    }

    /** Each wheel offers only the values that keep the choice inside the range. */
    private void refreshWheels() {
        int y = selected.get(Calendar.YEAR);
        int m = selected.get(Calendar.MONTH) + 1;
        int d = selected.get(Calendar.DAY_OF_MONTH);
        int h = selected.get(Calendar.HOUR_OF_DAY);
        // Each flag is true only if all larger fields equal the bound's, so a bound narrows a
        // wheel only on its own year, month, day or hour. For example, with start at 9:30 on the
        // selected day and hour 9, the minute wheel runs 30 to 59.
        boolean startYear = y == start.get(Calendar.YEAR);
        boolean endYear = y == end.get(Calendar.YEAR);
        boolean startMonth = startYear && m == start.get(Calendar.MONTH) + 1;
        boolean endMonth = endYear && m == end.get(Calendar.MONTH) + 1;
        boolean startDay = startMonth && d == start.get(Calendar.DAY_OF_MONTH);
        boolean endDay = endMonth && d == end.get(Calendar.DAY_OF_MONTH);
        boolean startHour = startDay && h == start.get(Calendar.HOUR_OF_DAY);
        boolean endHour = endDay && h == end.get(Calendar.HOUR_OF_DAY);

        setRange(yearPicker, start.get(Calendar.YEAR), end.get(Calendar.YEAR), y);
        setRange(monthPicker, startYear ? start.get(Calendar.MONTH) + 1 : 1,
                endYear ? end.get(Calendar.MONTH) + 1 : 12, m);
        setRange(dayPicker, startMonth ? start.get(Calendar.DAY_OF_MONTH) : 1,
                endMonth ? end.get(Calendar.DAY_OF_MONTH) : selected.getActualMaximum(Calendar.DAY_OF_MONTH), d);
        setRange(hourPicker, startDay ? start.get(Calendar.HOUR_OF_DAY) : 0,
                endDay ? end.get(Calendar.HOUR_OF_DAY) : 23, h);
        setRange(minutePicker, startHour ? start.get(Calendar.MINUTE) : 0,
                endHour ? end.get(Calendar.MINUTE) : 59, selected.get(Calendar.MINUTE));
    }

    private void setRange(NumberPicker picker, int min, int max, int value) {
        // Narrow before widening so min never passes max on the way.
        picker.setMinValue(Math.min(min, picker.getMinValue()));
        picker.setMaxValue(max);
        picker.setMinValue(min);
        picker.setValue(value);
        // Wrapping follows setIsLoop and is applied after the new bounds on every refresh.
        picker.setWrapSelectorWheel(loop);
    }

    private static Calendar parse(String time) {
        if (time == null) {
            return null;
        }
        // The long form is tried first; a text with only the date then matches the second pattern
        // and gets midnight.
        for (String pattern : new String[]{FORMAT, "yyyy-MM-dd"}) {
            SimpleDateFormat format = new SimpleDateFormat(pattern);
            // Strict parsing rejects out-of-range parts such as month 13 instead of rolling them
            // over.
            format.setLenient(false);
            try {
                Date date = format.parse(time.trim());
                Calendar calendar = Calendar.getInstance();
                calendar.setTime(date);
                return calendar;
            } catch (ParseException e) {
                // try the shorter form
            }
        }
        // Null input, or text matching neither form, gives null, which show treats as now and the
        // constructor rejects.
        return null;
    }
}
