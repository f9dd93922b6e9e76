package com.taltadex.zzsk.baijialibrary.MyUtils.utils;

import java.text.DecimalFormat;

public class TypeUtils {
    public static String formatTosepara(float data) {
        // Always two decimals, grouped by thousands: 1234.5f gives "1,234.50", 0.5f gives ".50".
        DecimalFormat decimalFormat = new DecimalFormat("#,###.00");
        String p = decimalFormat.format(data);
        return p;
    }
}
