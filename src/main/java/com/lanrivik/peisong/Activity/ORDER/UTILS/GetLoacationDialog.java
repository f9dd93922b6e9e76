/*
 * Shows a receipt confirmation dialog that takes one AMap location fix, displays its coordinates
 * and address, and on confirm sends them to the server with the order id and price. getShouHuoPost
 * builds the dialog and a Handler, then starts getLocation. The location listener writes location
 * and address into fields and posts message 4161, and the Handler copies them into the dialog.
 * Confirm hands the server reply to SHJson, which changes the current activity's title and button
 * area on success and records the outcome in isreturn. Cancel stops the location client at once;
 * confirm stops it after the reply.
 */
package com.lanrivik.peisong.Activity.ORDER.UTILS;

import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationClientOption;
import com.amap.api.location.AMapLocationListener;
import com.lanrivik.peisong.Activity.Feature.HuiYuan.HYUtils.GetUrlValue;
import com.lanrivik.peisong.Base.BaseActivity;
import com.lanrivik.peisong.MyUtils.AlertDialog;
import com.lanrivik.peisong.MyUtils.ShowUtils;
import com.lanrivik.peisong.R;
import com.taltadex.zzsk.baijialibrary.Manager.AppManager;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 确认收货时的定位对话框
 */
public class GetLoacationDialog {


    private List<File> fileList = new ArrayList<>();// 用于存储所有的图片文件
    private List<Bitmap> imageList = new ArrayList<>();// 用于显示所有的图片
    private GridView gridViews;

    private final static String IMAGE_UNSPECIFIED = "image/*";

    private static final int CAMERA_REQUEST_CODE = 2;
    private static final int CROP_REQUEST_CODE = 4;
    /**
     * Both keep the arguments of the latest getShouHuoPost call; orderCode receives the price
     * argument.
     */
    String orderId;
    String orderCode;
    /**
     * Replaced on each getShouHuoPost call. The location listener posts to it, so it has to be
     * assigned before a fix arrives.
     */
    Handler handler;
    /**
     * Longitude then latitude, joined by a comma. Both stay null until a fix succeeds, and they
     * keep the last fix across dialogs.
     */
    String location;
    String address;
    /**
     * Outcome of the last reply handled by SHJson. It is shared across calls and is what
     * getShouHuoPost returns.
     */
    private boolean isreturn = false;

    public boolean SHJson(JSONObject loadJson,final AlertDialog dialog) {
        try {
            // Only the first Msg_info entry decides. "1" means success and "0" means failure; any
            // other value leaves the dialog open and isreturn unchanged.
            String result = loadJson.getJSONArray("Msg_info").getJSONObject(0).getString("RESULTS");
            if (result.equals("1")) {
                // On success the views are looked up in AppManager.activity, not in the dialog, so
                // that activity must contain main_title and btn_relative or findViewById returns
                // null.
                ShowUtils.myBToast("成功");
                ((TextView)AppManager.activity.findViewById(R.id.main_title)).setText("完成配送");
                ((RelativeLayout)AppManager.activity.findViewById(R.id.btn_relative)).setVisibility(View.VISIBLE);
                isreturn = true;
                dialog.dismiss();
            } else if (result.equals("0")) {
                ShowUtils.myBToast("失败");
                dialog.dismiss();
                isreturn = false;
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // On a JSON error the earlier isreturn is returned and the dialog stays open.
        return isreturn;
    }

    Bitmap bitmap = null;


    public AMapLocationClient mLocationClient = null;
    public AMapLocationListener mLocationListener = new AMapLocationListener() {
        @Override
        public void onLocationChanged(AMapLocation amapLocation) {
            if (amapLocation != null) {
                if (amapLocation.getErrorCode() == 0) {
                    //可在其中解析amapLocation获取相应内容。
                    amapLocation.getLocationType();//获取当前定位结果来源，如网络定位结果，详见定位类型表
                    amapLocation.getLatitude();//获取纬度
                    amapLocation.getLongitude();//获取经度
                    // For example, longitude 120.1 and latitude 30.2 give "120.1,30.2".
                    location = amapLocation.getLongitude() + "," + amapLocation.getLatitude();
                    address = amapLocation.getAddress();
                    // 4161 is the only code the dialog's Handler reacts to. The message carries no
                    // data, so the Handler reads the location and address fields instead.
                    handler.sendEmptyMessage(4161);
                } else {
                    //定位失败
                    Log.e("AmapError", "location Error, ErrCode:"
                            + amapLocation.getErrorCode() + ", errInfo:"
                            + amapLocation.getErrorInfo());
                }
            }
        }
    };

    public GetLoacationDialog() {
    }

    public AMapLocationClientOption mLocationOption = null;

    /**
     * Any earlier client is stopped and destroyed before a new one is made, so repeated calls
     * leave a single client. setOnceLocation(true) requests one fix, so the listener fires once
     * with either a result or an error.
     */
    public void getLocation() {
        if (mLocationClient != null) {
            mLocationClient.stopLocation();
            mLocationClient.onDestroy();
        }
        mLocationClient = new AMapLocationClient(AppManager.context);
        mLocationClient.setLocationListener(mLocationListener);
        mLocationOption = new AMapLocationClientOption();
        //设置定位模式为高精度模式，Battery_Saving为低功耗模式，Device_Sensors是仅设备模式
        mLocationOption.setLocationMode(AMapLocationClientOption.AMapLocationMode.Hight_Accuracy);
        mLocationOption.setOnceLocation(true);
        mLocationClient.setLocationOption(mLocationOption);
        mLocationClient.startLocation();
    }

    public String getQY() {
        SharedPreferences sharedPreferences =
                AppManager.context.getSharedPreferences("IP", Context.MODE_PRIVATE);
        // Falls back to an empty string when the key is missing from the "IP" preferences.
        String qy = sharedPreferences.getString("logoImage", "");

        return qy;
    }


    /**
     * Returns isreturn as it stands when the method ends. The reply to this confirmation arrives
     * later and only updates the field, so the return value comes from an earlier confirmation, or
     * is false on the first call.
     */
    public boolean getShouHuoPost(final String id, final String price) {

        imageList.clear();
        this.orderCode = price;
        this.orderId = id;
        final AlertDialog dialog = new AlertDialog(AppManager.activity, new AlertDialog.getCallBack() {
            @Override
            public void getGrigView(GridView gridView, Button btnSW, EditText edZJ) {
                // The shared dialog layout's extra button and text field are hidden here; only its
                // grid view is kept, in gridViews.
                btnSW.setVisibility(View.GONE);
                edZJ.setVisibility(View.GONE);
                gridViews = gridView;
            }
        });
        dialog.setTitle("你正在确认收货哦，请确保已经打开定位服务，更准确的上传你的配送信息");
        dialog.setMessage("定位信息加载中...");
        getLocation();
        // The Handler is bound to the Looper of the calling thread, so setMessage runs on that
        // thread.
        handler = new Handler() {
            @Override
            public void handleMessage(Message msg) {
                super.handleMessage(msg);
                if (msg.what == 4161) {
                    dialog.setMessage("坐标：" + location + "\n地址:" + address);
                }
            }
        };
        dialog.setNegativeButton("取消", new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                dialog.dismiss();
                mLocationClient.stopLocation();
            }
        });
        dialog.setPositiveButton("确定", new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                // Sends whatever location and address hold at the moment of the click, with "0"
                // fixed as the second argument.
                GetUrlValue.sendShouHuo(id, "0", location, address, price, new BaseActivity.LoadJson() {

                    @Override
                    public void loadJson(JSONObject loadJson) {
                        SHJson(loadJson, dialog);
                        // Stopping only after the reply keeps the single-fix client alive while
                        // the request is pending.
                        mLocationClient.stopLocation();
                    }
                });


            }
        });

        return isreturn;
    }


}
