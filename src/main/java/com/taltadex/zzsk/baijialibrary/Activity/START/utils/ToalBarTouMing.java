/*
 * On Android 4.4 (API 19) and later, the constructor makes the given activity's status bar
 * translucent by adding a window flag; older versions are left unchanged.
 */
package com.taltadex.zzsk.baijialibrary.Activity.START.utils;

import android.app.Activity;
import android.os.Build;
import android.view.WindowManager;

public class ToalBarTouMing {
    public ToalBarTouMing(Activity activity) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            //沉浸式状态栏
            activity.getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        }
    }
}
