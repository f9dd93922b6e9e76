/*
 * On API levels above 19, ORs the translucent-status flag into the activity window's existing
 * attribute flags and keeps the others; older versions are left untouched.
 */
package com.taltadex.zzsk.baijialibrary.MyUtils.utils;

import android.app.Activity;
import android.os.Build;
import android.view.WindowManager;

public class StatusBar {
    public static void noBar(Activity a)
    {
        if(Build.VERSION.SDK_INT > 19)
        {
            WindowManager.LayoutParams layoutParams = a.getWindow().getAttributes();
            layoutParams.flags = (WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS | layoutParams.flags);
        }
    }
}
