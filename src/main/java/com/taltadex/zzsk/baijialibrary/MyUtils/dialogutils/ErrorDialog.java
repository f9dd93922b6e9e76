package com.taltadex.zzsk.baijialibrary.MyUtils.dialogutils;

import android.content.Context;

import com.taltadex.zzsk.baijialibrary.MyUtils.utils.ShowUtils;

/**
 * The failure counterpart of RightDialog: shows title as a toast through ShowUtils.
 */
public class ErrorDialog {
    public ErrorDialog(Context context, String title) {
        ShowUtils.showToast(title);
    }
}
