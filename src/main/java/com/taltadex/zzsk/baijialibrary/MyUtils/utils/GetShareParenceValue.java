package com.taltadex.zzsk.baijialibrary.MyUtils.utils;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * Per-user flags kept in the "OUTSIGN" preferences file.
 */
public class GetShareParenceValue {


    static SharedPreferences preferences;
    public static boolean getOUTSIGNValue(Context context, String name, String enterpriseCode) {
        preferences = context.getSharedPreferences("OUTSIGN", Context.MODE_PRIVATE);
        // The key joins name and enterpriseCode with no separator, so "ab"+"c" and "a"+"bc" share
        // a flag. A key never set reads as false.
        return preferences.getBoolean(name + enterpriseCode, false);
    }


    public static void setOUTSIGNValue(Context context, String name, String enterpriseCode, boolean b) {
        preferences = context.getSharedPreferences("OUTSIGN", Context.MODE_PRIVATE);
        // commit writes synchronously before returning.
        preferences.edit().putBoolean(name + enterpriseCode, b).commit();
    }

}
