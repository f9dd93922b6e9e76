/*
 * Each constructor shows a ShowMessageDialog as soon as it runs, and the object keeps no state.
 * The constructors differ only in which settings they pass. The first four use the fixed subtitle
 * 提示, and the last takes its subtitle from the Specific argument. Only the first falls back to the
 * preset button text 明白了; the others take the button text from BtnString.
 */
package com.taltadex.zzsk.baijialibrary.MyUtils.dialogutils;

import android.content.Context;

/**
 *  提示
 *
 */
public class Promptdialog {
    public Promptdialog(Context activity, String Message, ShowMessageDialog.OnYesOnclickListener yes) {
        ShowMessageDialog.init(activity)
                .setSubTitle("提示")
                .setMessage(Message)
                .setBtnStr("明白了")
                .setYesOnclickListener(yes).show();
    }
    /**
     * No yes listener is passed to the dialog here.
     */
    public Promptdialog(Context activity, String Message, String BtnString) {
        ShowMessageDialog.init(activity)
                .setSubTitle("提示")
                .setMessage(Message)
                .setBtnStr(BtnString).show();
    }
    public Promptdialog(Context activity, String Message, String BtnString,ShowMessageDialog.OnYesOnclickListener yes) {
        ShowMessageDialog.init(activity)
                .setSubTitle("提示")
                .setMessage(Message)
                .setBtnStr(BtnString)
                .setYesOnclickListener(yes).show();
    }
    /**
     * This is the only constructor that also passes a no listener to ShowMessageDialog.
     */
    public Promptdialog(Context activity, String Message, String BtnString,ShowMessageDialog.OnYesOnclickListener yes,ShowMessageDialog.OnNoOnclickListener no) {
        ShowMessageDialog.init(activity)
                .setSubTitle("提示")
                .setMessage(Message)
                .setBtnStr(BtnString)
                .setYesOnclickListener(yes).setNoOnclickListener(no).show();
    }
    public Promptdialog(Context activity, String Specific, String Message, String BtnString) {
        ShowMessageDialog.init(activity)
                .setSubTitle(Specific)
                .setMessage(Message)
                .setBtnStr(BtnString)
                .show();
    }
}
