package com.taltadex.zzsk.baijialibrary.MyUtils.qtUtils;

import android.app.Activity;
import android.os.Build;
import android.view.Window;
import android.view.WindowManager;

import com.taltadex.zzsk.baijialibrary.R;

/**
 * Gives the status bar the colour of the title bar (titleBlue), on Android 5.0 and later.
 */
public class BarUtils {

    public void setBar(Activity activity) {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.LOLLIPOP) {
            return;
        }
        Window window = activity.getWindow();
        window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        window.setStatusBarColor(activity.getResources().getColor(R.color.titleBlue));
    }
}
