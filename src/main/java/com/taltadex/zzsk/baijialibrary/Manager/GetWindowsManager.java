/*
 * Returns the screen width and height in pixels from the DisplayMetrics of AppManager.activity, as
 * int pixel counts widened to float; the activity must be set first.
 */
package com.taltadex.zzsk.baijialibrary.Manager;

import android.content.res.Resources;
import android.util.DisplayMetrics;

/**
 * 返回屏幕的宽和高（像素）
 */

public class GetWindowsManager {
    public static float getWidth() {
        Resources resources = AppManager.activity.getResources();
        DisplayMetrics dm = resources.getDisplayMetrics();
        float density = dm.density;
        // 获取屏幕宽（px）
        return dm.widthPixels;
    }

    public static float getHeight() {
        Resources resources = AppManager.activity.getResources();
        DisplayMetrics dm = resources.getDisplayMetrics();
        float density = dm.density;
        // 获取屏幕高（px）
        return dm.heightPixels;
    }
}
