/*
 * The two-argument constructor shows the given title as a toast through ShowUtils; the no-argument
 * constructor does nothing.
 */
package com.taltadex.zzsk.baijialibrary.MyUtils.dialogutils;

import android.content.Context;

import com.taltadex.zzsk.baijialibrary.MyUtils.utils.ShowUtils;

public class RightDialog {
    public RightDialog(){

    }
    public RightDialog(Context appApplication,String title){
        ShowUtils.showToast(title);
    }
}
