package com.taltadex.zzsk.baijialibrary.MyUtils.utils;

import android.content.Context;
import android.widget.Toast;

/**
 * Short toast used by both packages. The flag of the three-argument form tells success from
 * failure: a failure is shown for longer.
 */
public class BToast {
    public BToast(Context context) {
    }

    public void showText(Context context, CharSequence text) {
        Toast.makeText(context, text, Toast.LENGTH_SHORT).show();
    }

    public void showText(Context context, CharSequence text, boolean success) {
        Toast.makeText(context, text, success ? Toast.LENGTH_SHORT : Toast.LENGTH_LONG).show();
    }
}
