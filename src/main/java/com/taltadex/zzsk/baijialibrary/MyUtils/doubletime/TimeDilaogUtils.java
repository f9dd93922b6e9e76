/*
 * Every public overload funnels into show, which builds a start picker. Its answer is reported
 * through onStartSure and, for a double dialog, then opens an end picker whose range begins at the
 * chosen start. Both steps share the one listener, the DateType and the split title. Each picker's
 * range ends at LAST, and each answer is turned into a Date by toDate.
 */
package com.taltadex.zzsk.baijialibrary.MyUtils.doubletime;

import android.content.Context;

import com.lanrivik.peisong.MyUtils.widget.CustomDatePicker;
import com.taltadex.zzsk.baijialibrary.Manager.AppManager;
import com.taltadex.zzsk.baijialibrary.MyUtils.doubletime.bean.DateType;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;

/**
 * Date dialogs of the report screens. A double dialog asks the start date first and then the end
 * date, which may not come before the start; the title "start/end" gives the title of each step.
 * Without a context the dialog opens over AppManager.activity.
 */
public class TimeDilaogUtils {
    /**
     * Bounds of the pickable range: the start step uses FIRST as its lower bound, and every step
     * uses LAST as its upper bound.
     */
    private static final String FIRST = "2000-01-01 00:00";
    private static final String LAST = "2100-01-01 00:00";

    public static void showDatePickDialog(DateType type, boolean isDouble, OnSureLisener listener) {
        show(AppManager.activity, isDouble ? "开始时间/结束时间" : "选择时间", null, null, type, isDouble, listener);
    }

    public static void showDatePickDialog(String title, DateType type, boolean isDouble, OnSureLisener listener) {
        show(AppManager.activity, title, null, null, type, isDouble, listener);
    }

    public static void showDatePickDialog(Context context, String title, DateType type, boolean isDouble,
                                          OnSureLisener listener) {
        show(context, title, null, null, type, isDouble, listener);
    }

    /** startTime and endTime ("yyyy-MM-dd", may be null) are where the two steps open. */
    public static void showDatePickDialog(String title, String startTime, String endTime, DateType type,
                                          boolean isDouble, OnSureLisener listener) {
        show(AppManager.activity, title, startTime, endTime, type, isDouble, listener);
    }

    private static void show(final Context context, String title, String startTime, final String endTime,
                             final DateType type, final boolean isDouble, final OnSureLisener listener) {
        // A title without "/" gives one part, so both steps get the same title, and a null title
        // gives both an empty title. For example, "A/B" gives the start title A and the end title
        // B.
        String[] titles = title == null ? new String[]{""} : title.split("/");
        final String endTitle = titles.length > 1 ? titles[1] : titles[0];
        CustomDatePicker startPicker = picker(context, titles[0], FIRST, type, new CustomDatePicker.ResultHandler() {
            @Override
            public void handle(String time) {
                // The start is reported before the end picker is built, so the listener always
                // sees onStartSure first.
                listener.onStartSure(toDate(time));
                if (isDouble) {
                    // The chosen start text becomes the end picker's lower bound, which keeps the
                    // end from coming before the start.
                    CustomDatePicker endPicker = picker(context, endTitle, time, type, new CustomDatePicker.ResultHandler() {
                        @Override
                        public void handle(String time) {
                            listener.onEndSure(toDate(time));
                        }
                    });
                    // Without an endTime, the end step opens on the chosen start.
                    endPicker.show(endTime == null ? time : endTime);
                }
            }
        });
        startPicker.show(startTime);
    }

    private static CustomDatePicker picker(Context context, String title, String from, DateType type,
                                           CustomDatePicker.ResultHandler handler) {
        CustomDatePicker picker = new CustomDatePicker(context, handler, from, LAST);
        picker.setTitle(title);
        // Hour and minute columns are shown only for TYPE_YMDHM.
        picker.showSpecificTime(type == DateType.TYPE_YMDHM);
        picker.setIsLoop(false);
        return picker;
    }

    private static Date toDate(String time) {
        try {
            return new SimpleDateFormat(CustomDatePicker.FORMAT).parse(time);
        } catch (ParseException e) {
            // The picker always answers in CustomDatePicker.FORMAT.
            throw new IllegalStateException(e);
        }
    }
}
