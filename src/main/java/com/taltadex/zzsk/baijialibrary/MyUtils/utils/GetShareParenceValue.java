package com.taltadex.zzsk.baijialibrary.MyUtils.utils;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * Per-user flags kept in the "OUTSIGN" preferences file.
 */
public class GetShareParenceValue {


    static SharedPreferences preferences;
    public static boolean getOUTSIGNValue(Context context, String userId, String date) {
        preferences = context.getSharedPreferences("OUTSIGN", Context.MODE_PRIVATE);
        // The key joins userId and date with no separator, so "ab"+"c" and "a"+"bc" share a flag.
        // A key never set reads as false.
        return preferences.getBoolean(userId + date, false);
    }


    public static void setOUTSIGNValue(Context context, String userId, String date, boolean signed) {
        preferences = context.getSharedPreferences("OUTSIGN", Context.MODE_PRIVATE);
        // commit writes synchronously before returning.
        preferences.edit().putBoolean(userId + date, signed).commit();
    }

}
