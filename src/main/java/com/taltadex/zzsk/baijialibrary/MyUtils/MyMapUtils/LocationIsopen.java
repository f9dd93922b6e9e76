package com.taltadex.zzsk.baijialibrary.MyUtils.MyMapUtils;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.location.LocationManager;
import android.provider.Settings;

/**
 * Map screens call this on opening: when the phone's location service is off (neither GPS nor
 * network positioning), it asks the user to switch it on and can open the system setting.
 */
public class LocationIsopen {

    public void OpenLocation(final Activity activity) {
        LocationManager manager = (LocationManager) activity.getSystemService(Context.LOCATION_SERVICE);
        if (manager == null) {
            return;
        }
        boolean on = manager.isProviderEnabled(LocationManager.GPS_PROVIDER)
                || manager.isProviderEnabled(LocationManager.NETWORK_PROVIDER);
        if (on) {
            return;
        }
        new AlertDialog.Builder(activity)
                .setTitle("定位服务未开启")
                .setMessage("请打开手机的定位服务，以便获取您的位置")
                .setNegativeButton("取消", null)
                .setPositiveButton("去设置", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        activity.startActivity(new Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS));
                    }
                })
                .show();
    }
}
