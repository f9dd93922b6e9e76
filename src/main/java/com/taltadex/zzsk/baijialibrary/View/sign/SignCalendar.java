/*
 * Keeps shown at the first day of the displayed month, and that day's weekday gives the column
 * offset for a week starting on Sunday. Square cells a seventh of the width sit under a title row
 * and a weekday row, and rowCount sets the measured height. Each onDraw rebuilds the signed days
 * of the shown month from signDatas and draws each day with its marks. Arrow taps and setToday
 * call requestLayout as well as invalidate because the number of week rows can change.
 */
package com.taltadex.zzsk.baijialibrary.View.sign;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.MotionEvent;
import android.view.View;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

/**
 * Month calendar that marks the days signed in with a filled circle and today with a ring. It
 * opens on today's month; tapping the arrows in its title row shows the month before or after.
 */
public class SignCalendar extends View {

    private static final String[] WEEK = {"日", "一", "二", "三", "四", "五", "六"};
    private static final int COLOR_SIGN = 0xff028dd2;
    private static final int COLOR_TODAY = 0xfff35252;

    private final Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint circlePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    /**
     * setSignDatas copies the given entries into this list, so later changes to the caller's list
     * are not seen.
     */
    private final List<MonthSignData> signDatas = new ArrayList<>();
    private final Calendar shown = Calendar.getInstance();
    private Calendar today = Calendar.getInstance();
    private float titleHeight, weekHeight;

    public SignCalendar(Context context) {
        this(context, null);
    }

    public SignCalendar(Context context, AttributeSet attrs) {
        super(context, attrs);
        textPaint.setTextAlign(Paint.Align.CENTER);
        textPaint.setTextSize(sp(14));
        titleHeight = dp(44);
        weekHeight = dp(32);
        // Held at day 1 so DAY_OF_WEEK gives the first day's column.
        shown.set(Calendar.DAY_OF_MONTH, 1);
    }

    private float dp(float value) {
        return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value, getResources().getDisplayMetrics());
    }

    private float sp(float value) {
        return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, value, getResources().getDisplayMetrics());
    }

    /**
     * Marks the given day as today and shows its month.
     */
    public void setToday(Date date) {
        // A fresh instance so the shown month and today are separate calendars.
        today = Calendar.getInstance();
        today.setTime(date);
        shown.setTime(date);
        // Back to day 1 after taking the given date's month.
        shown.set(Calendar.DAY_OF_MONTH, 1);
        requestLayout();
        invalidate();
    }

    /**
     * Each entry holds the signed days of its own year and month; dates falling in another month
     * are left out.
     */
    public void setSignDatas(List<MonthSignData> datas) {
        signDatas.clear();
        if (datas != null) {
            signDatas.addAll(datas);
        }
        invalidate();
    }

    private Set<Integer> signedDaysOfShownMonth() {
        Set<Integer> days = new HashSet<>();
        int year = shown.get(Calendar.YEAR);
        int month = shown.get(Calendar.MONTH);
        Calendar c = Calendar.getInstance();
        for (MonthSignData data : signDatas) {
            // Skips entries for other months and entries with no date list; each date is still
            // checked against the shown month.
            if (data.getYear() != year || data.getMonth() != month || data.getSignDates() == null) {
                continue;
            }
            for (Date date : data.getSignDates()) {
                c.setTime(date);
                if (c.get(Calendar.YEAR) == year && c.get(Calendar.MONTH) == month) {
                    // Duplicate dates collapse into one day in the set.
                    days.add(c.get(Calendar.DAY_OF_MONTH));
                }
            }
        }
        return days;
    }

    private int rowCount() {
        int offset = shown.get(Calendar.DAY_OF_WEEK) - 1;
        int days = shown.getActualMaximum(Calendar.DAY_OF_MONTH);
        // Rounds up to whole weeks: a month starting on Saturday (offset 6) with 31 days needs
        // (6+31+6)/7 = 6 rows, and a 28-day month starting on Sunday needs 4.
        return (offset + days + 6) / 7;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int width = MeasureSpec.getSize(widthMeasureSpec);
        float cell = width / 7f;
        // Rows are as tall as cells are wide, so the height follows the width passed in.
        int height = (int) (titleHeight + weekHeight + cell * rowCount());
        setMeasuredDimension(width, resolveSize(height, heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float width = getWidth();
        float cell = width / 7f;
        Paint.FontMetrics fm = textPaint.getFontMetrics();
        float textCenter = -(fm.ascent + fm.descent) / 2;

        textPaint.setColor(0xff333333);
        textPaint.setTextSize(sp(16));
        canvas.drawText(shown.get(Calendar.YEAR) + "年" + (shown.get(Calendar.MONTH) + 1) + "月",
                width / 2, titleHeight / 2 + textCenter, textPaint);
        canvas.drawText("<", cell / 2, titleHeight / 2 + textCenter, textPaint);
        canvas.drawText(">", width - cell / 2, titleHeight / 2 + textCenter, textPaint);

        textPaint.setTextSize(sp(14));
        fm = textPaint.getFontMetrics();
        textCenter = -(fm.ascent + fm.descent) / 2;
        textPaint.setColor(0xff999999);
        for (int i = 0; i < 7; i++) {
            canvas.drawText(WEEK[i], cell * i + cell / 2, titleHeight + weekHeight / 2 + textCenter, textPaint);
        }

        Set<Integer> signed = signedDaysOfShownMonth();
        boolean todayShown = today.get(Calendar.YEAR) == shown.get(Calendar.YEAR)
                && today.get(Calendar.MONTH) == shown.get(Calendar.MONTH);
        int offset = shown.get(Calendar.DAY_OF_WEEK) - 1;
        int days = shown.getActualMaximum(Calendar.DAY_OF_MONTH);
        // Radius is 40% of the cell, capped at 16dp on wide views.
        float radius = Math.min(cell, dp(40)) * 0.4f;
        for (int day = 1; day <= days; day++) {
            // With the month starting on Wednesday (offset 3), day 10 has index 12: column 5,
            // second row.
            int index = offset + day - 1;
            float cx = cell * (index % 7) + cell / 2;
            float cy = titleHeight + weekHeight + cell * (index / 7) + cell / 2;
            boolean isSigned = signed.contains(day);
            if (isSigned) {
                circlePaint.setStyle(Paint.Style.FILL);
                circlePaint.setColor(COLOR_SIGN);
                canvas.drawCircle(cx, cy, radius, circlePaint);
            }
            // The today ring is drawn after the fill so it sits on top of a signed day.
            if (todayShown && today.get(Calendar.DAY_OF_MONTH) == day) {
                circlePaint.setStyle(Paint.Style.STROKE);
                circlePaint.setStrokeWidth(dp(2));
                circlePaint.setColor(COLOR_TODAY);
                canvas.drawCircle(cx, cy, radius, circlePaint);
            }
            // White text on the filled circle, dark text otherwise.
            textPaint.setColor(isSigned ? Color.WHITE : 0xff333333);
            canvas.drawText(String.valueOf(day), cx, cy + textCenter, textPaint);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (event.getY() > titleHeight) {
            // Touches below the title row get View's default handling.
            return super.onTouchEvent(event);
        }
        if (event.getAction() == MotionEvent.ACTION_UP) {
            float cell = getWidth() / 7f;
            // The leftmost cell-wide area goes back a month and the rightmost goes forward; the
            // middle of the title does nothing.
            if (event.getX() < cell) {
                shown.add(Calendar.MONTH, -1);
                requestLayout();
                invalidate();
            } else if (event.getX() > getWidth() - cell) {
                shown.add(Calendar.MONTH, 1);
                requestLayout();
                invalidate();
            }
        }
        // Consuming every title-row event keeps the gesture here so ACTION_UP arrives.
        return true;
    }
}
