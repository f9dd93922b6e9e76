package com.taltadex.zzsk.baijialibrary.MyUtils.utils;

import android.widget.TextView;

/**
 * Shows a figure from a report reply; an empty or "null" value shows as 0.
 */
public class SetTextUtils {

    public static void setText(TextView textView, String value) {
        if (textView == null) {
            return;
        }
        if (value == null || value.trim().isEmpty() || value.equals("null")) {
            value = "0";
        }
        textView.setText(value);
    }
}
