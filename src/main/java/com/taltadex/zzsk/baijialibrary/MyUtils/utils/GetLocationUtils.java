/*
 * Gets one high-accuracy location fix from the AMap client and passes the address and a
 * "longitude,latitude" string to a caller's listener, and also computes great-circle distances.
 * getLocation wraps the listener in a Handler. init then starts a one-shot request whose callback
 * stores the result in mapLocation and mapAddress and posts SUCESS, which that Handler turns into
 * the listener call. getLocation must run before init, because the callback posts through the
 * handler field that getLocation sets.
 */
package com.taltadex.zzsk.baijialibrary.MyUtils.utils;

import android.content.Context;
import android.os.Handler;
import android.os.Message;
import android.util.Log;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationClientOption;
import com.amap.api.location.AMapLocationListener;

public class GetLocationUtils {

    private Context context;
    /**
     * This is the message code that the location callback posts and handleMessage checks for, and
     * any other message is ignored.
     */
    private int SUCESS = 626979;
    Handler handler;
    private String mapLocation;
    private String mapAddress;
    public GetLocationUtils (Context context){
        this.context = context;
    }


    //声明AMapLocationClientOption对象
    public AMapLocationClientOption mLocationOption = null;
    //声明AMapLocationClient类对象
    public AMapLocationClient mLocationClient = null;
    //声明定位回调监听器
    public AMapLocationListener mLocationListener = new AMapLocationListener() {
        @Override
        public void onLocationChanged(AMapLocation mapLoc) {
            if (mapLoc != null) {
                // Only error code 0 counts as success. Other codes are only logged, a null
                // location is dropped, and in both cases the listener is not called.
                if(mapLoc.getErrorCode() == 0){
                    //可在其中解析amapLocation获取相应内容。
                    mapLoc.getLocationType();
                    double latitude = mapLoc.getLatitude();//获取纬度
                    double longitude = mapLoc.getLongitude();//获取经度
                    // Longitude comes first, so longitude 116.4 and latitude 39.9 give
                    // "116.4,39.9".
                    mapLocation = longitude + ","+ latitude;
                    mapAddress = mapLoc.getAddress();
                    handler.sendEmptyMessage(SUCESS);
                }else {
                    //定位失败时，可通过ErrCode（错误码）信息来确定失败的原因，errInfo是错误信息。
                    Log.e("AmapError","location Error, ErrCode:"
                            + mapLoc.getErrorCode() + ", errInfo:"
                            + mapLoc.getErrorInfo());
                }
            }
        }
    };

    public double getDistance(double longitude1, double latitude1,
                              double longitude2, double latitude2) {
        // The factor converts degrees to radians. Two points on the equator one degree of
        // longitude apart give acos(cos 1°) = 0.01745 rad, and times 6371000 m that is about
        // 111195 m.
        double Lat1 = latitude1 * 0.017453292519943295; // 纬度（弧度）
        double Lat2 = latitude2 * 0.017453292519943295;
        //球面余弦公式计算两点间的圆心角，乘地球半径（米），返回单位：米
        return Math.acos(Math.sin(Lat1) * Math.sin(Lat2)
                + Math.cos(Lat1) * Math.cos(Lat2) * Math.cos(longitude2 * 0.017453292519943295 - longitude1 * 0.017453292519943295)) * 6371.0
                * 1000.0;
    }

    public void getLocation(final InterfaceUtils.OnLocationChangeListener listener) {
        // The no-argument Handler binds to the calling thread's Looper, so this must run on a
        // thread that has one, and the listener is then called on that thread.
        handler = new Handler() {
            @Override
            public void handleMessage(Message msg) {
                super.handleMessage(msg);
                if (msg.what == SUCESS) {
                    listener.getLocation(mapAddress, mapLocation);
                }
            }
        };
    }

    /**
     * For the delivery package's callers, which pass their own listener and never call init: this
     * registers the listener and starts the one-shot location itself.
     */
    public void getLocation(final com.lanrivik.peisong.MyUtils.InterfaceUtils.OnLocationChangeListener listener) {
        getLocation(new InterfaceUtils.OnLocationChangeListener() {
            @Override
            public void getLocation(String address, String location) {
                listener.getLocation(address, location);
            }
        });
        init();
    }

    public void init() {
        // Stopping and destroying the previous client keeps repeated init calls from leaving an
        // older client running and reporting.
        if (mLocationClient != null) {
            mLocationClient.stopLocation();
            mLocationClient.onDestroy();
        }
        mLocationClient = new AMapLocationClient(context);
        //设置定位回调监听
        mLocationClient.setLocationListener(mLocationListener);
        //初始化AMapLocationClientOption对象
        mLocationOption = new AMapLocationClientOption();
        //设置定位模式为AMapLocationMode.Hight_Accuracy，高精度模式。
        mLocationOption.setLocationMode(AMapLocationClientOption.AMapLocationMode.Hight_Accuracy);
        //获取一次定位结果
        mLocationOption.setOnceLocation(true);
        //给定位客户端对象设置定位参数
        mLocationClient.setLocationOption(mLocationOption);
        //启动定位
        mLocationClient.startLocation();
    }

}
