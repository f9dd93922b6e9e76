// Stand-in for com.zhy.autolayout.utils.ScreenUtils (no registry serves that library).
package com.zhy.autolayout.utils;

import android.content.Context;

public class ScreenUtils {
    /** The status bar's height in pixels, from the framework's status_bar_height dimension; 0 if it has none. */
    public static int getStatusBarHeight(Context context) {
        int id = context.getResources().getIdentifier("status_bar_height", "dimen", "android");
        return id > 0 ? context.getResources().getDimensionPixelSize(id) : 0;
    }
}
