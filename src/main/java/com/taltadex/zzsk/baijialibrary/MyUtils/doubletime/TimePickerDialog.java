/*
 * The constructor fills year, month and day with today and casts the context to
 * TimePickerDialogInterface, so a context that does not implement it throws ClassCastException.
 * Each showDatePickerDialog opens on the stored date. Confirming stores the picked date before
 * calling positiveListener, while cancelling leaves the stored date unchanged.
 */
package com.taltadex.zzsk.baijialibrary.MyUtils.doubletime;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.widget.DatePicker;

import java.util.Calendar;

/**
 * A one-day date dialog that opens on today. The context is the screen, which implements
 * TimePickerDialogInterface and reads getYear, getMonth (1 to 12) and getDay in positiveListener.
 */
public class TimePickerDialog {

    public interface TimePickerDialogInterface {
        void positiveListener();

        void negativeListener();
    }

    private final Context context;
    private final TimePickerDialogInterface listener;
    private int year, month, day;

    public TimePickerDialog(Context context) {
        this.context = context;
        this.listener = (TimePickerDialogInterface) context;
        Calendar today = Calendar.getInstance();
        year = today.get(Calendar.YEAR);
        // Calendar counts months from 0 to 11, but the stored month runs from 1 to 12; March is 2
        // in Calendar and 3 here.
        month = today.get(Calendar.MONTH) + 1;
        day = today.get(Calendar.DAY_OF_MONTH);
    }

    public void showDatePickerDialog(String title) {
        final DatePicker picker = new DatePicker(context);
        picker.setCalendarViewShown(false);
        // DatePicker also counts months from 0, hence month - 1 here and + 1 when reading the
        // answer back.
        picker.init(year, month - 1, day, null);
        new AlertDialog.Builder(context)
                .setTitle(title)
                .setView(picker)
                .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // The fields are set before positiveListener runs, so getYear, getMonth
                        // and getDay already return the new date inside it.
                        year = picker.getYear();
                        month = picker.getMonth() + 1;
                        day = picker.getDayOfMonth();
                        listener.positiveListener();
                    }
                })
                .setNegativeButton("取消", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        listener.negativeListener();
                    }
                })
                .show();
    }

    public int getYear() {
        return year;
    }

    public int getMonth() {
        return month;
    }

    public int getDay() {
        return day;
    }
}
