/*
 * Helpers that log at error level under the tag ShowUtils, show a long Snackbar on a view, or log
 * a message and then toast it.
 */
package com.taltadex.zzsk.baijialibrary.MyUtils.utils;

import android.support.design.widget.Snackbar;
import android.util.Log;
import android.view.View;
import android.widget.Toast;

import com.taltadex.zzsk.baijialibrary.Manager.AppManager;

public class ShowUtils {
    public static void showLog(String msg) {
        Log.e("ShowUtils", msg);
    }

    public static void showSnackbar(View v, String msg) {
        Snackbar.make(v, msg, Snackbar.LENGTH_LONG).setAction("Action", null).show();
    }

    public static void showToast(String msg) {
        showLog(msg);
        // Needs AppManager.context to be set before any call.
        Toast.makeText(AppManager.context, msg, Toast.LENGTH_SHORT).show();
    }
}
