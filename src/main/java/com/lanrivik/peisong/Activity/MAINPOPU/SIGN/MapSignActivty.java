/*
 * Shows a map centred on the device and allows a sign-in only when the device is within 200 of the
 * shop's stored coordinate. location() starts a continuous high-accuracy location client with a
 * 2000 ms interval. Each successful fix in onLocationChanged stores "longitude,latitude" in
 * positionAddress, and the first fix also centres the map and builds the address string. The
 * floating button parses that position and the stored "shopzb" string, measures the distance with
 * getDistance, and either opens SignSureActivity or shows the remaining distance. The lifecycle
 * methods forward to the MapView, and onDestroy stops the location client before releasing it.
 */
package com.lanrivik.peisong.Activity.MAINPOPU.SIGN;

import android.content.Intent;
import android.os.Bundle;
import android.support.design.widget.FloatingActionButton;
import android.util.Log;
import android.view.View;
import android.widget.Toast;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationClientOption;
import com.amap.api.location.AMapLocationListener;
import com.amap.api.maps.AMap;
import com.amap.api.maps.CameraUpdateFactory;
import com.amap.api.maps.LocationSource;
import com.amap.api.maps.MapView;
import com.amap.api.maps.UiSettings;
import com.amap.api.maps.model.LatLng;
import com.lanrivik.peisong.Base.BaseActivity;
import com.lanrivik.peisong.Bean.Distribution;
import com.lanrivik.peisong.MyUtils.ShowUtils;
import com.lanrivik.peisong.R;

import java.math.BigDecimal;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

/**
 * 文件描述：地图签到
 */


public class MapSignActivty extends BaseActivity implements LocationSource, AMapLocationListener {

    private MapView mapV = null;
    private AMap aMap = null;
    private AMapLocationClient mLocationClient = null;
    public AMapLocationClientOption mLocationOption = null;
    private LocationSource.OnLocationChangedListener mListener = null;
    /**
     * Centring the camera, drawing the location dot and capturing the address happen only on the
     * first successful fix; this flag is then cleared.
     */
    private boolean isFirstLoc = true;

    /**
     * Holds "longitude,latitude" from the latest successful fix. It stays null until the first fix
     * arrives, and the button checks for that.
     */
    private String positionAddress =null;
    /**
     * Set only once, from the first successful fix, and passed to SignSureActivity as the
     * "Address" extra.
     */
    private String address = null;
    private FloatingActionButton floatingActionButton = null;
    private List<Distribution> list;
    private Distribution distribution, distribution2;
    private String db;
    /**
     * The device coordinates go in startleft/startright and the shop coordinates in
     * endleft/endright, each split at the first comma with the left part in *left and the right
     * part in *right.
     */
    private double startleft;
    private double startright;
    private double endleft;
    private double endright;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_map_sign_activty);

        titltimage(0);
        // init must run first, because initDate uses both mapV and floatingActionButton.
        init();
        initDate(savedInstanceState);

    }

    private void init() {
        mapV = (MapView) findViewById(R.id.mapviewSign);
        floatingActionButton=(FloatingActionButton)findViewById(R.id.floatingActionButton);
        floatingActionButton.setImageDrawable(getResources().getDrawable(R.drawable.signbutton));
    }


    private void initDate(Bundle savedInstanceState) {
        TextVisivle(getResource(R.string.signmap));
        // The null check keeps the map from being set up again if this method runs a second time.
        if (aMap == null) {
            mapV.onCreate(savedInstanceState);// 此方法必须重写
            aMap = mapV.getMap();
            final UiSettings mapUiSettings = aMap.getUiSettings();
            // Registering this activity as the location source makes the map call
            // activate/deactivate, which supply mListener for drawing the location dot.
            aMap.setLocationSource(this);// 设置定位监听
            mapUiSettings.setMyLocationButtonEnabled(true); // 设置默认定位按钮是否显示
            aMap.setMyLocationEnabled(true);

            aMap.moveCamera(CameraUpdateFactory.zoomTo(20));


        }
        // Starts the updates that fill positionAddress; until the first one arrives, the button
        // only shows a "please wait" toast.
        location();
        floatingActionButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The shop coordinate string stored under "shopzb"; an empty value ends the click
                // with a prompt to complete the shop information.
                String shopsite=getMyInfo("shopzb");
                String msg;
                if(shopsite.equals("")||shopsite==null||shopsite==null||shopsite.equals("")){
                    msg="没有店铺地址，请完善信息";


                    ShowUtils.myBToast(msg);
                    return;
                }else{
                    if(positionAddress==null){
                        ShowUtils.myBToast("正在定位，请稍候");
                        return;
                    }
                    // For example, "120.5,30.25" gives startleft 120.5 and startright 30.25; the
                    // shop string is split the same way.
                    startleft=Double.parseDouble(positionAddress.substring(0,positionAddress.indexOf(",")));
                    startright=Double.parseDouble(positionAddress.substring(positionAddress.indexOf(",")+1,positionAddress.length()));
                    endright=Double.parseDouble(shopsite.substring(shopsite.indexOf(",")+1,shopsite.length()));
                    endleft=Double.parseDouble(shopsite.substring(0,shopsite.indexOf(",")));

                    double MyShopDistance=getDistance(startleft,startright,endleft,endright);

                    // Rounding is for the message only, so 215.456 shows as 215.46; the 200 check
                    // uses the unrounded distance.
                    BigDecimal bigDecimal=new BigDecimal(MyShopDistance);
                    bigDecimal=bigDecimal.setScale(2,BigDecimal.ROUND_HALF_UP);
                    // The distance is treated as metres (the message says 米). At 200 or less,
                    // SignSureActivity opens with request code 16, the address and the raw
                    // position string.
                    if(MyShopDistance<=200){
                        startActivityForResult(new Intent(MapSignActivty.this,SignSureActivity.class).putExtra("Address",address).putExtra("Position",positionAddress),16);
                        ActivityAnima(0);
                        return;
                    }else{
                        msg="距离店铺还有"+bigDecimal+"米，再靠近些吧";
                    }
                }



                ShowUtils.myBToast(msg);
            }
        });

    }
        /**
         * High-accuracy, repeating updates every 2000 ms with address lookup on, so the
         * country-to-street fields used by the first fix are filled in; mock locations are
         * disabled.
         */
        private void location(){
            mLocationClient = new AMapLocationClient(getApplicationContext());
            mLocationClient.setLocationListener(MapSignActivty.this);
            mLocationOption = new AMapLocationClientOption();
            mLocationOption.setLocationMode(AMapLocationClientOption.AMapLocationMode.Hight_Accuracy);
            mLocationOption.setNeedAddress(true);
            mLocationOption.setOnceLocation(false);
            mLocationOption.setWifiActiveScan(true);
            mLocationOption.setMockEnable(false);
            mLocationOption.setInterval(2000);
            mLocationClient.setLocationOption(mLocationOption);
            mLocationClient.startLocation();
        }


        /**
         * The map hands over the listener that draws the location dot; deactivate clears it.
         */
        @Override
        public void activate (LocationSource.OnLocationChangedListener listener)
        {
            mListener = listener;


        }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {


    }


    @Override
    public void deactivate () {
        mListener = null;

    }

    @Override
    public void onLocationChanged (AMapLocation amapLocation){
        if (amapLocation != null) {
            // An error code of 0 means the fix succeeded.
            if (amapLocation.getErrorCode() == 0) {
                //定位成功回调信息，设置相关消息
                amapLocation.getLocationType();//获取当前定位结果来源，如网络定位结果，详见定位类型表
                amapLocation.getLatitude();//获取纬度
                amapLocation.getLongitude();//获取经度
                amapLocation.getAccuracy();//获取精度信息
                // Longitude comes first here, and the button's parsing relies on this order.
                positionAddress=String.valueOf(amapLocation.getLongitude()+","+amapLocation.getLatitude());
                // 获取定位时间
                SimpleDateFormat df = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
                Date date = new Date(amapLocation.getTime());
                df.format(date);
                amapLocation.getAddress();
                amapLocation.getCountry();//国家信息
                amapLocation.getProvince();
                amapLocation.getCity();//城市信息
                amapLocation.getDistrict();//城区信息
                amapLocation.getStreet();//街道信息
                amapLocation.getStreetNum();//街道门牌号信息
                amapLocation.getCityCode();//城市编码
                amapLocation.getAdCode();//地区编码


                if (isFirstLoc) {
                    aMap.moveCamera(CameraUpdateFactory.zoomTo(20));
                    aMap.moveCamera(CameraUpdateFactory
                            .changeLatLng(new LatLng(amapLocation.getLatitude(), amapLocation.getLongitude())));
                    mListener.onLocationChanged(amapLocation);//系统自动生成小蓝点

                    StringBuffer sb = new StringBuffer();
                    // Country, province, city, district, street and street number joined without
                    // separators, shown as a toast and kept for SignSureActivity.
                    sb.append(amapLocation.getCountry() + amapLocation.getProvince() + amapLocation.getCity() + amapLocation.getDistrict() + amapLocation.getStreet() + amapLocation.getStreetNum());
                    Toast.makeText(getApplicationContext(), sb.toString(), Toast.LENGTH_LONG).show();
                    address = sb.toString();

                    isFirstLoc = false;

                }


            } else {

                // A failed fix leaves positionAddress at its previous value (null if there has
                // been no fix yet), logs the code and message, and shows a toast.
                Log.e("AmapError", "location Error, ErrCode:"
                        + amapLocation.getErrorCode() + ", errInfo:"
                        + amapLocation.getErrorInfo());
                Toast.makeText(getApplicationContext(), "定位失败", Toast.LENGTH_LONG).show();
            }
        }


    }


    @Override
    protected void onResume () {
        super.onResume();
        // The MapView must get the activity's lifecycle calls forwarded to it.
        mapV.onResume();

    }

    @Override
    protected void onPause () {
        super.onPause();
        mapV.onPause();

    }

    @Override
    protected void onSaveInstanceState (Bundle outState) {
        super.onSaveInstanceState(outState);
        mapV.onSaveInstanceState(outState);
    }

    @Override
    public void onDestroy () {
        super.onDestroy();
        mapV.onDestroy();
        titltimage(1);
        if(floatingActionButton!=null){
            floatingActionButton.setImageDrawable(null);
        }

        // Updates stop before the client is destroyed, and the fields are cleared after that.
        mLocationClient.stopLocation();
        mLocationClient.onDestroy();
        mapV = null;
        aMap = null;
        mLocationClient = null;
        mLocationOption = null;
        mListener = null;
        positionAddress = null;
        address = null;

        System.gc();

    }

    /**
     * Closes this screen when the back control bound to main_back is pressed.
     */
    @Override
    public void main_back (View view){
        finish();
    }

    @Override
    public void getMsg (String message){
        super.getMsg(message);
        // The message "MapSign" closes this screen; any other message is left to the base class.
        if (message.equals("MapSign")) {
            finish();
        }



    }
}
