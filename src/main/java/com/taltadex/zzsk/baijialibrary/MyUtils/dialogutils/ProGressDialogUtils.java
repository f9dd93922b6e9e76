/*
 * Builds an AlertDialog from a layout holding a progress bar, shows it at once, then resizes its
 * window relative to the display. All of this happens in the constructor, so creating an instance
 * puts the dialog on screen.
 */
package com.taltadex.zzsk.baijialibrary.MyUtils.dialogutils;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.view.Display;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.ProgressBar;

import com.taltadex.zzsk.baijialibrary.R;

public class ProGressDialogUtils {
    Activity activity;
    AlertDialog.Builder builder;
    AlertDialog dialog;
    ProgressBar progressBar;

    public ProGressDialogUtils(Activity activity) {
        this.activity = activity;
        LayoutInflater inflater = (LayoutInflater) activity.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View v = inflater.inflate(R.layout.dialog_bj_tellphone, null);

        progressBar = (ProgressBar) v.findViewById(R.id.dialogProgressBar);
        builder = new AlertDialog.Builder(activity);
        builder.setView(v);
        // builder.show() creates and displays the dialog, and the size is applied afterwards on
        // its window, e.g. a 1080 by 1920 display gives 756 by 480.
        dialog = builder.show();
        Display d = activity.getWindowManager().getDefaultDisplay();  // 获取屏幕宽、高
        WindowManager.LayoutParams p = dialog.getWindow().getAttributes();  // 获取对话框当前的参数值
        p.height = (int) (d.getHeight() * 0.25);   // 高度设置为屏幕的0.25
        p.width = (int) (d.getWidth() * 0.70);    // 宽度设置为屏幕的0.7
        dialog.getWindow().setAttributes(p);     //设置生效
    }

    public void dialogShow(int srcId) {

    }
}
