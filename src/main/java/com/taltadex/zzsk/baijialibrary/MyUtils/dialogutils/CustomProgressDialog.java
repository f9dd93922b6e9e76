package com.taltadex.zzsk.baijialibrary.MyUtils.dialogutils;

import android.app.Dialog;
import android.content.Context;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

/**
 * The loading dialog shown while a request runs: a spinner with an optional message. The caller
 * shows and dismisses the dialog it gets back.
 */
public class CustomProgressDialog {

    public Dialog CustomProgressDialog(Context context, String message) {
        Dialog dialog = new Dialog(context);
        LinearLayout layout = new LinearLayout(context);
        layout.addView(new ProgressBar(context));
        if (message != null && !message.isEmpty()) {
            TextView text = new TextView(context);
            text.setText(message);
            layout.addView(text);
        }
        dialog.setContentView(layout);
        dialog.setCancelable(false);
        return dialog;
    }
}
