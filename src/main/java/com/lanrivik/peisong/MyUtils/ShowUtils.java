/*
 * Static helpers that log under the tag "yang" and show either short toasts or success and error
 * dialogs, all through the shared AppManager.context.
 */
package com.lanrivik.peisong.MyUtils;

import android.util.Log;
import android.widget.Toast;

import com.taltadex.zzsk.baijialibrary.Manager.AppManager;
import com.taltadex.zzsk.baijialibrary.MyUtils.dialogutils.ErrorDialog;
import com.taltadex.zzsk.baijialibrary.MyUtils.dialogutils.RightDialog;

public class ShowUtils {

    public static void Log(String log){
        Log.e("yang",log);
    }
    public static void Toast(String text){
        // Toast and the one-argument myBToast have the same body.
        Toast.makeText(AppManager.context,text,Toast.LENGTH_SHORT).show();
    }

    public static void myBToast(String text){
        Toast.makeText(AppManager.context,text,Toast.LENGTH_SHORT).show();
    }

    /**
     * isRight picks the dialog: true builds a RightDialog, false an ErrorDialog, both with the
     * message t.
     */
    public static void myBToast(String t,boolean isRight){

        if (isRight){
            new RightDialog(AppManager.context,t);

        }else {
            new ErrorDialog(AppManager.context,t);

        }
    }
}
