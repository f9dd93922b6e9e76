/*
 * Dims a given window to 60 % alpha and shows an AlertDialog whose positive button opens the
 * system Settings screen and whose negative button only closes it. A dismiss listener sets the
 * window's alpha back to 1 however the dialog closes, so the dimming lasts exactly as long as the
 * dialog.
 */
package com.taltadex.zzsk.baijialibrary.MyUtils.qtUtils;

import android.annotation.TargetApi;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Build;
import android.provider.Settings;
import android.view.Window;
import android.view.WindowManager;

import com.taltadex.zzsk.baijialibrary.R;

public class DialogUtils {

    /**
     * Public and static, and replaced on every showDialog call, so it refers to the builder from
     * the most recent call.
     */
    public static AlertDialog.Builder builder;

    /**
     * The annotation marks API 17, the level that AlertDialog.Builder.setOnDismissListener needs.
     */
    @TargetApi(Build.VERSION_CODES.JELLY_BEAN_MR1)
    public static void showDialog(final Context context, final Window window) {
        //参数设置
        WindowManager.LayoutParams lp = window.getAttributes();
        lp.alpha = 0.6f;
        window.setAttributes(lp);

        builder = new AlertDialog.Builder(context);
        builder.setPositiveButton(R.string.shezhi, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                // ACTION_SETTINGS opens the top-level system Settings screen, started from the
                // context that was passed in.
                Intent intent =new Intent(Settings.ACTION_SETTINGS);
                context.startActivity(intent);
            }
        });

        builder.setNegativeButton(R.string.quxiao, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {

            }
        });

        //消除遮罩
        builder.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialog) {
                // Reads the window's current attributes again instead of reusing the earlier lp,
                // so any other changes made to the window since then are kept.
                WindowManager.LayoutParams lp = window.getAttributes();
                lp.alpha = 1f;
                window.setAttributes(lp);
            }
        });

        builder.create();
        builder.show();
    }
}
