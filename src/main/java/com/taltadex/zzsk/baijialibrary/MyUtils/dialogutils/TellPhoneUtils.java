/*
 * Asks through a Promptdialog whether to call a given name, and on confirm places the call with an
 * ACTION_CALL intent for the tel: URI of the number. The call starts only when CALL_PHONE is
 * granted; without it, confirming does nothing.
 */
package com.taltadex.zzsk.baijialibrary.MyUtils.dialogutils;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.support.v4.app.ActivityCompat;

import com.taltadex.zzsk.baijialibrary.Manager.AppManager;

public class TellPhoneUtils {
    Activity activity;
    public TellPhoneUtils(Activity activity) {
        this.activity = activity;
    }
    public void dialogShow(String name, final String phoneNumber){
          new Promptdialog(AppManager.activity, "请求拨号"+name, "拨号",
                new ShowMessageDialog.OnYesOnclickListener() {

                    @Override
                    public void onYesClick() {
                        Intent intent = new Intent(Intent.ACTION_CALL,
                                Uri.parse("tel:" + phoneNumber));
                        // The prompt uses AppManager.activity, while the permission check and the
                        // call use the activity passed to the constructor.
                        if(ActivityCompat.checkSelfPermission(activity, Manifest.permission.CALL_PHONE) != PackageManager.PERMISSION_GRANTED){
                            return;
                        }
                        activity.startActivity(intent);
                    }
                });
    }

}
