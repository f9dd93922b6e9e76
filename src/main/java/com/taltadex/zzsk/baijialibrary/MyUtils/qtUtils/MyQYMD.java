/*
 * Reads and writes string values in the app-private SharedPreferences file "WeMDQY". Each method
 * works on a single key.
 */
package com.taltadex.zzsk.baijialibrary.MyUtils.qtUtils;

import android.content.Context;
import android.content.SharedPreferences;

public class MyQYMD {
    Context context;
    SharedPreferences prefs;

    public MyQYMD(Context context) {
        this.context = context;
        prefs = context.getSharedPreferences("WeMDQY",
                Context.MODE_PRIVATE);
    }

    public String getAddress(String key) {
        // A key that was never written returns an empty string, not null.
        return prefs.getString(key, "");
    }

    public void setAddess(String key, String value) {
        // commit() writes to storage synchronously on the calling thread; its boolean result is
        // not passed back to the caller.
        prefs.edit().putString(key, value).commit();
    }
}
