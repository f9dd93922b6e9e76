/*
 * Gets one high-accuracy position with the AMap location client and passes its address text to an
 * InterfaceUtils.getTimeStyle callback. Each getZB call builds its own client, which is destroyed
 * in its first location callback, so calls share no state.
 */
package com.lanrivik.peisong.Activity.MAINPOPU.utils;

import android.content.Context;
import android.util.Log;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationClientOption;
import com.amap.api.location.AMapLocationListener;
import com.taltadex.zzsk.baijialibrary.MyUtils.qtUtils.InterfaceUtils;

/**
 * One-shot position of the phone for the sign-in screens: each getZB call locates once and hands
 * the readable address to the listener, or "定位失败" when no position could be had.
 */
public class WebGetLocation {
    private final Context context;

    public WebGetLocation(Context context) {
        this.context = context;
    }

    public void getZB(final InterfaceUtils.getTimeStyle listener) {
        final AMapLocationClient client = new AMapLocationClient(context.getApplicationContext());
        AMapLocationClientOption option = new AMapLocationClientOption();
        option.setLocationMode(AMapLocationClientOption.AMapLocationMode.Hight_Accuracy);
        option.setNeedAddress(true);
        // In once mode with address lookup, the listener fires a single time and the result
        // carries a readable address.
        option.setOnceLocation(true);
        client.setLocationOption(option);
        client.setLocationListener(new AMapLocationListener() {
            @Override
            public void onLocationChanged(AMapLocation location) {
                // The client is released before reporting, so a listener that calls getZB again
                // starts from a fresh client.
                client.onDestroy();
                // An error code of 0 is success; a null location or any other code sends the fixed
                // failure text instead.
                if (location != null && location.getErrorCode() == 0) {
                    listener.TimeValue(location.getAddress());
                } else {
                    if (location != null) {
                        Log.e("AmapError", "ErrCode:" + location.getErrorCode() + ", errInfo:" + location.getErrorInfo());
                    }
                    listener.TimeValue("定位失败");
                }
            }
        });
        client.startLocation();
    }
}
