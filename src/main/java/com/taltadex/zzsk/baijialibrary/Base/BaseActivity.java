/*
 * Abstract base for screens. On creation it publishes itself through AppManager's static fields,
 * registers a broadcast receiver for the app's own message action, builds an app-indexing client,
 * and runs the initRefresh, initViews and initDates hooks; onDestroy unregisters the receiver and
 * releases the client. Many map, location, POI and route callbacks are empty stubs for subclasses
 * to override. Its main flow is delivery confirmation: getShouHuoPost opens a dialog and starts a
 * one-shot location fix, whose listener fills coordinates and address and signals a Handler to
 * update the dialog text. The confirm button then posts those values, and SHJson reads the reply.
 * Cropped photos come back through onActivityResult into imageList and the dialog's grid.
 */
package com.taltadex.zzsk.baijialibrary.Base;

import android.app.AlertDialog;
import android.app.Instrumentation;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.support.annotation.NonNull;
import android.support.v4.content.ContextCompat;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationClientOption;
import com.amap.api.location.AMapLocationListener;
import com.amap.api.maps.AMap;
import com.amap.api.maps.LocationSource;
import com.amap.api.maps.model.Marker;
import com.amap.api.services.core.PoiItem;
import com.amap.api.services.poisearch.PoiResult;
import com.amap.api.services.poisearch.PoiSearch;
import com.amap.api.services.route.BusRouteResult;
import com.amap.api.services.route.DriveRouteResult;
import com.amap.api.services.route.RideRouteResult;
import com.amap.api.services.route.RouteSearch;
import com.amap.api.services.route.WalkRouteResult;
import com.google.android.gms.appindexing.Action;
import com.google.android.gms.appindexing.AppIndex;
import com.google.android.gms.appindexing.Thing;
import com.google.android.gms.common.api.GoogleApiClient;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.DefaultRefreshFooterCreator;
import com.scwang.smartrefresh.layout.api.DefaultRefreshHeaderCreator;
import com.scwang.smartrefresh.layout.api.RefreshFooter;
import com.scwang.smartrefresh.layout.api.RefreshHeader;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.constant.RefreshState;
import com.scwang.smartrefresh.layout.constant.SpinnerStyle;
import com.scwang.smartrefresh.layout.footer.ClassicsFooter;
import com.scwang.smartrefresh.layout.header.ClassicsHeader;
import com.scwang.smartrefresh.layout.listener.SimpleMultiPurposeListener;
import com.taltadex.zzsk.baijialibrary.Activity.DaikeXiadan.Utils.GetUrlValue;
import com.taltadex.zzsk.baijialibrary.Adapter.GridViewAdapter;
import com.taltadex.zzsk.baijialibrary.Manager.AppManager;
import com.taltadex.zzsk.baijialibrary.Manager.MyUserManager;
import com.taltadex.zzsk.baijialibrary.Manager.SoftKeyboardUtils;
import com.taltadex.zzsk.baijialibrary.MyUtils.utils.BToast;
import com.taltadex.zzsk.baijialibrary.MyUtils.qtUtils.MyBroadcast;
import com.taltadex.zzsk.baijialibrary.MyUtils.utils.Recycle;
import com.taltadex.zzsk.baijialibrary.R;
import com.taltadex.zzsk.baijialibrary.interfaces.LoadJson;
import com.zhy.autolayout.AutoLayoutActivity;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.net.URLEncoder;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public abstract class BaseActivity extends AutoLayoutActivity implements View.OnClickListener, AMapLocationListener, AMap.InfoWindowAdapter, AMap.OnMarkerClickListener, LocationSource, PoiSearch.OnPoiSearchListener, RouteSearch.OnRouteSearchListener, MyBroadcast.Message {
    /**
     * Holds the address of the latest successful fix; it stays null until the listener runs, and
     * the confirm POST inserts it as it is.
     */
    String address;
    /**
     * Files that onActivityResult writes for each cropped image; nothing in this class clears the
     * list.
     */
    private List<File> fileList;
    /**
     * Grid handed over by the confirm dialog's callback; onActivityResult dereferences it, so a
     * crop result must arrive only after the dialog has supplied it.
     */
    private GridView gridViews;
    /**
     * Cropped bitmaps shown in the grid; getShouHuoPost empties it each time a new confirmation
     * starts.
     */
    private List<Bitmap> imageList;
    private SharedPreferences spmanege;
    MyBroadcast broadcastReceiver;
    private GoogleApiClient client;
    Bitmap bm;
    /**
     * Longitude and latitude of the latest fix, joined by a comma; null until a fix succeeds.
     */
    String coordinates;
    /**
     * Request codes matched in onActivityResult: startCrop uses CROP_REQUEST_CODE, and a
     * CAMERA_REQUEST_CODE result starts a crop of temp.jpg.
     */
    private final static int CROP_REQUEST_CODE = 4;
    private final static int CAMERA_REQUEST_CODE = 2;
    private static final String IMAGE_UNSPECIFIED = "image/*";
    String remark;
    String billNo;
    public AlertDialog builde;
    public Context context;
    public AlertDialog.Builder dialog;
    public ImageView dialog_del;
    /**
     * Created by getShouHuoPost; the location listener posts to it, so it must exist before a fix
     * is delivered.
     */
    Handler handler;
    public AMapLocationClient mLocationClient;
    public AMapLocationListener mLocationListener;
    public AMapLocationClientOption mLocationOption;
    public TextView content;
    public TextView sure;
    public TextView title;
    /**
     * Delivery-confirmed flag: false from construction, set true only by SHJson on a "1" result,
     * and never reset in this class.
     */
    private boolean isreturn;

    /**
     * Fields get their defaults here; the location listener is built once and reused by every
     * getLocation call.
     */
    public BaseActivity() {
        super();
        client = null;
        spmanege = null;
        broadcastReceiver = null;
        fileList = new ArrayList<File>();
        imageList = new ArrayList<Bitmap>();
        bm = null;
        mLocationClient = null;
        mLocationListener = new AMapLocationListener() {
            @Override
            public void onLocationChanged(final AMapLocation aMapLocation) {
                // A null location or a nonzero error code sends no message, so the dialog keeps
                // its loading text.
                if (aMapLocation != null) {
                    if (aMapLocation.getErrorCode() == 0) {
                        aMapLocation.getLocationType();
                        final double latitude = aMapLocation.getLatitude();
                        final double longitude = aMapLocation.getLongitude();
                        // Longitude comes first: a fix at longitude 116.4, latitude 39.9 gives
                        // "116.4,39.9", the string later sent as ZB.
                        BaseActivity.this.coordinates = String.valueOf(longitude) + "," + String.valueOf(latitude);
                        BaseActivity.this.address = aMapLocation.getAddress();
                        // 4161 tells the confirm dialog's handler that the location is ready
                        BaseActivity.this.handler.sendEmptyMessage(4161);
                    }
                    else {
                        Log.e("AmapError", "location Error, ErrCode:" + aMapLocation.getErrorCode() + ", errInfo:" + aMapLocation.getErrorInfo());
                    }
                }
            }
        };
        this.mLocationOption = null;
        this.isreturn = false;
    }

    /**
     * Installs the default header and footer first, then starts an automatic refresh only if the
     * current layout has a view with id refreshLayout; without it only the defaults are installed.
     */
    private void initRefresh() {
        this.install();
        final RefreshLayout refreshLayout = (RefreshLayout) this.findViewById(R.id.refreshLayout);
        if (refreshLayout != null) {
            refreshLayout.autoRefresh();
            refreshLayout.setOnMultiPurposeListener(new SimpleMultiPurposeListener() {
                @Override
                public void onLoadMore(@NonNull final RefreshLayout refreshLayout) {
                    // Both handlers just close the animation after a 2000 ms delay; no data is
                    // loaded here.
                    refreshLayout.finishLoadMore(2000);
                }
                
                @Override
                public void onRefresh(@NonNull final RefreshLayout refreshLayout) {
                    refreshLayout.finishRefresh(2000);
                }
                
                @Override
                public void onStateChanged(@NonNull final RefreshLayout refreshLayout, @NonNull final RefreshState refreshState, @NonNull final RefreshState refreshState2) {
                    // The arguments are old and new state: when a finished load-more settles back
                    // to idle, one more automatic refresh runs and the listener removes itself, so
                    // this fires at most once.
                    if (refreshState == RefreshState.LoadFinish && refreshState2 == RefreshState.None) {
                        refreshLayout.autoRefresh();
                        refreshLayout.setOnMultiPurposeListener(null);
                    }
                }
            });
        }
    }

    /**
     * The creators are static on SmartRefreshLayout, so they apply to every refresh layout built
     * afterwards, not only this activity's.
     */
    private void install() {
        SmartRefreshLayout.setDefaultRefreshHeaderCreator(new DefaultRefreshHeaderCreator() {
            @NonNull
            @Override
            public RefreshHeader createRefreshHeader(@NonNull final Context context, @NonNull final RefreshLayout refreshLayout) {
                final ClassicsHeader classicsHeader = new ClassicsHeader(context).setSpinnerStyle(SpinnerStyle.FixedBehind);
                classicsHeader.setSpinnerStyle(SpinnerStyle.FixedBehind);
                classicsHeader.setProgressDrawable(ContextCompat.getDrawable(BaseActivity.this.getApplicationContext(), R.drawable.loading));
                classicsHeader.setDrawableMarginRight(20.0f);
                classicsHeader.setDrawableArrowSize(20.0f);
                classicsHeader.setFinishDuration(500);
                classicsHeader.setDrawableProgressSize(20.0f);
                classicsHeader.setPrimaryColorId(R.color.white);
                classicsHeader.setAccentColorId(R.color.gray);
                return classicsHeader;
            }
        });
        SmartRefreshLayout.setDefaultRefreshFooterCreator(new DefaultRefreshFooterCreator() {
            @NonNull
            @Override
            public RefreshFooter createRefreshFooter(@NonNull final Context context, @NonNull final RefreshLayout refreshLayout) {
                // Lets load-more trigger even when the content does not fill the screen.
                refreshLayout.setEnableLoadMoreWhenContentNotFull(true);
                final ClassicsFooter classicsFooter = new ClassicsFooter(context);
                classicsFooter.setBackgroundResource(android.R.color.white);
                classicsFooter.setSpinnerStyle(SpinnerStyle.Scale);
                return classicsFooter;
            }
        });
    }

    /**
     * Requests a square 1:1 crop scaled to 200 by 200 pixels; return-data true puts the bitmap in
     * the result's "data" extra, which onActivityResult reads under CROP_REQUEST_CODE.
     */
    private void startCrop(final Uri data) {
        final Intent intent = new Intent("com.android.camera.action.CROP");
        intent.setDataAndType(data, IMAGE_UNSPECIFIED);
        intent.putExtra("crop", "true");
        intent.putExtra("aspectX", 1);
        intent.putExtra("aspectY", 1);
        intent.putExtra("outputX", 200);
        intent.putExtra("outputY", 200);
        intent.putExtra("return-data", true);
        this.startActivityForResult(intent, CROP_REQUEST_CODE);
    }

    /**
     * Type 0 slides left, type 1 uses the wave-scale and alpha pair, and any other value changes
     * nothing; overridePendingTransition takes effect only right after startActivity or finish.
     */
    public void ActivityAnima(final int type) {
        switch (type) {
            case 0: {
                this.overridePendingTransition(R.anim.push_left_in, R.anim.push_left_out);
                break;
            }
            case 1: {
                this.overridePendingTransition(R.anim.wave_scale, R.anim.my_alpha_action2);
                break;
            }
        }
    }

    public void Log(final String s) {
        Log.e("debug", s);
    }

    /**
     * Reads a boolean switch from the private "Manage" preferences; a key that was never stored
     * counts as true.
     */
    public boolean Manage(final String s) {
        this.spmanege = this.getSharedPreferences("Manage", MODE_PRIVATE);
        return this.spmanege.getBoolean(s, true);
    }

    /**
     * Reads RESULTS from the first element of Msg_info. "1" shows the success toast, retitles the
     * screen through TextVisivle, sets isreturn and dismisses the dialog; "0" shows the failure
     * toast and dismisses; any other value leaves the dialog open. A missing key or array is
     * caught and printed, and the current flag is returned in every case.
     */
    public boolean SHJson(final JSONObject jsonObject, final com.lanrivik.peisong.MyUtils.AlertDialog alertDialog) {
        try {
            final String result = jsonObject.getJSONArray("Msg_info").getJSONObject(0).getString("RESULTS");
            if (result.equals("1")) {
                this.myBToast("收货成功");
                this.TextVisivle("完成配送");
                this.isreturn = true;
                alertDialog.dismiss();
            }
            else if (result.equals("0")) {
                this.myBToast("收货失败");
                alertDialog.dismiss();
            }
        }
        catch (JSONException ex) {
            ex.printStackTrace();
        }
        return this.isreturn;
    }

    /**
     * The layout must contain main_title and btn_relative.
     */
    public void TextVisivle(final String s) {
        ((TextView)this.findViewById(R.id.main_title)).setText(s);
        ((RelativeLayout)this.findViewById(R.id.btn_relative)).setVisibility(View.VISIBLE);
    }

    public void Toast(final String text) {
        try {
            // Errors are printed instead of thrown.
            Toast.makeText(this, text, Toast.LENGTH_SHORT).show();
        }
        catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    /**
     * The LocationSource hooks are empty, so a map using this activity as its source gets no
     * positions from it; fixes come only through mLocationListener.
     */
    public void activate(final LocationSource.OnLocationChangedListener onLocationChangedListener) {
    }

    /**
     * A null list is ignored instead of throwing.
     */
    public void clea(final List list) {
        if (list != null) {
            list.clear();
        }
    }

    public void deactivate() {
    }

    // Great-circle distance in meters between (longit_a, latit_a) and (longit_b, latit_b), in degrees
    public double getDistance(final double longit_a, final double latit_a, final double longit_b, final double latit_b) {
        // Example: two points on the equator one degree of longitude apart give
        // acos(cos(0.017453)) = 0.017453 rad, and times 6371000 m that is about 111195 m;
        // 0.0174532... is pi/180.
        return Math.acos(Math.sin(latit_a * 0.017453292519943295) * Math.sin(latit_b * 0.017453292519943295) + Math.cos(latit_a * 0.017453292519943295) * Math.cos(latit_b * 0.017453292519943295) * Math.cos(longit_b * 0.017453292519943295 - longit_a * 0.017453292519943295)) * 6371.0 * 1000.0;
    }

    /**
     * onStart and onStop build the same action, so the start and end calls describe one page view.
     */
    public Action getIndexApiAction() {
        return new Action.Builder("http://schema.org/ViewAction").setObject(new Thing.Builder().setName("Base Page").setUrl(Uri.parse("http://[ENTER-YOUR-URL-HERE]")).build()).setActionStatus("http://schema.org/CompletedActionStatus").build();
    }

    public View getInfoContents(final Marker marker) {
        return null;
    }

    public View getInfoWindow(final Marker marker) {
        return null;
    }

    /**
     * Stops and destroys any earlier client before creating a new one, so only one client from
     * this method is running at a time; the option asks for a single high-accuracy fix, delivered
     * to mLocationListener.
     */
    public void getLocation() {
        if (this.mLocationClient != null) {
            this.mLocationClient.stopLocation();
            this.mLocationClient.onDestroy();
        }
        (this.mLocationClient = new AMapLocationClient(this.getApplicationContext())).setLocationListener(this.mLocationListener);
        this.mLocationOption = new AMapLocationClientOption();
        this.mLocationOption.setLocationMode(AMapLocationClientOption.AMapLocationMode.Hight_Accuracy);
        this.mLocationOption.setOnceLocation(true);
        this.mLocationClient.setLocationOption(this.mLocationOption);
        this.mLocationClient.startLocation();
    }

    public void getMsg(final String s) {
    }

    public String getResource(final int resId) {
        return this.getResources().getString(resId);
    }

    /**
     * Sets up the delivery-confirmation dialog. It clears earlier images, stores the bill number
     * and remark, starts a location fix, and installs the Handler that replaces the loading text
     * with the coordinates and address. The value returned is isreturn as it stands at this
     * moment; the server reply changes it later inside SHJson, not through this return.
     */
    public boolean getShouHuoPost(final String billNo, final String remark) {
        this.imageList.clear();
        this.remark = remark;
        this.billNo = billNo;
        final com.lanrivik.peisong.MyUtils.AlertDialog confirmDialog = new com.lanrivik.peisong.MyUtils.AlertDialog(this, new com.lanrivik.peisong.MyUtils.AlertDialog.getCallBack() {
            @Override
            public void getGrigView(final GridView gridView, final Button button, final EditText editText) {
                // The grid is kept so onActivityResult can show cropped images in it.
                button.setVisibility(View.GONE);
                editText.setVisibility(View.GONE);
                BaseActivity.this.gridViews = gridView;
            }
        });
        confirmDialog.setTitle("你正在确认收货哦，请确保已经打开定位服务，更准确的上传你的配送信息");
        confirmDialog.setMessage("定位信息加载中...");
        this.getLocation();
        this.handler = new Handler() {
            public void handleMessage(final android.os.Message message) {
                super.handleMessage(message);
                if (message.what == 4161) {
                    // Shows the coordinate string and address from the fix in place of the loading
                    // message.
                    confirmDialog.setMessage("坐标：" + BaseActivity.this.coordinates + "\n地址:" + BaseActivity.this.address);
                }
            }
        };
        confirmDialog.setNegativeButton("取消", new View.OnClickListener() {
            public void onClick(final View view) {
                // Cancelling closes the dialog and also stops the location request.
                confirmDialog.dismiss();
                BaseActivity.this.mLocationClient.stopLocation();
            }
        });
        confirmDialog.setPositiveButton("确定", new View.OnClickListener() {
            public void onClick(final View view) {
                // The request body is a JSON string built by concatenating entity id, user id,
                // bill number, coordinates, State 0, remark and address, then URL-encoded. If no
                // fix has arrived yet, coordinates and address appear as the text "null".
                new GetUrlValue(AppManager.context).DoPost("/orderlist/CheckOrderImgVerificationHandler.ashx", URLEncoder.encode("{\"Entid\":\"" + MyUserManager.getMyInfo("entid") + "\",\"UserId\":\"" + MyUserManager.myuserId() + "\",\"BillNo\":\"" + billNo + "\",\"ZB\":\"" + BaseActivity.this.coordinates + "\",\"State\":\"0\",\"Remark\":\"" + remark + "\",\"Address\":\"" + BaseActivity.this.address + "\"}"), new LoadJson() {
                    @Override
                    public void loadJson(final JSONObject jsonObject) {
                        // SHJson decides whether the dialog closes; location is stopped after
                        // every reply, whatever its result.
                        BaseActivity.this.SHJson(jsonObject, confirmDialog);
                        BaseActivity.this.mLocationClient.stopLocation();
                    }
                });
            }
        });
        confirmDialog.setPhotoBtn("拍照", new View.OnClickListener() {
            public void onClick(final View view) {
                // The photo button only shows a toast; it does not start the camera or crop path.
                BaseActivity.this.myBToast("功能暂未开放，请联系相关负责人");
            }
        });
        return this.isreturn;
    }

    public String getTextResources(final int resId) {
        return this.getResource(resId);
    }

    public void initDates() {
    }

    /**
     * Publishes this activity and the application context through AppManager's static fields;
     * onCreate and onRestart set them too, so an override that skips super still gets them.
     */
    public void initViews() {
        AppManager.activity = this;
        AppManager.context = this.getApplicationContext();
    }

    /**
     * Taking a View lets a layout's onClick attribute bind to this; the activity finishes first,
     * then the soft keyboard is closed.
     */
    public void main_back(final View inputView) {
        try {
            this.finish();
            SoftKeyboardUtils.closeJianPan();
        }
        catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    public void myBToast(final String s) {
        new BToast(this).showText(this, s);
    }

    public void myBToast(final String s, final boolean success) {
        new BToast(this).showText(this, s, success);
    }

    /**
     * Neither branch examines resultCode.
     */
    protected void onActivityResult(final int requestCode, final int resultCode, final Intent intent) {
        switch (requestCode) {
            case CROP_REQUEST_CODE: {
                // A cancelled crop can return no intent, in which case nothing is added.
                if (intent == null) {
                    break;
                }
                final Bundle extras = intent.getExtras();
                if (extras != null) {
                    this.bm = (Bitmap)extras.getParcelable("data");
                    final ByteArrayOutputStream byteArrayOutputStream = new ByteArrayOutputStream();
                    this.bm.compress(Bitmap.CompressFormat.JPEG, 75, byteArrayOutputStream);
                    // The file name is the current time as fourteen digits from year to second, so
                    // two crops within one second share a path. The second write replaces the
                    // first file, while fileList holds both entries.
                    final String format = new SimpleDateFormat("yyyyMMddHHmmss").format(new Date());
                    // Without external storage no file is written, but the bitmap is still added to
                    // the grid below.
                    if (Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED)) {
                        final File file = new File(Environment.getExternalStorageDirectory() + "/" + format + ".jpg");
                        this.fileList.add(file);
                        try {
                            final FileOutputStream fileOutputStream = new FileOutputStream(file);
                            this.bm.compress(Bitmap.CompressFormat.JPEG, 100, fileOutputStream);
                            fileOutputStream.flush();
                            fileOutputStream.close();
                        }
                        catch (FileNotFoundException ex) {
                            ex.printStackTrace();
                        }
                        catch (IOException ex2) {
                            ex2.printStackTrace();
                        }
                    }
                    else {
                        Toast.makeText(this, "无SD卡", Toast.LENGTH_SHORT).show();
                    }
                    // The bitmap is added whether or not the file was written, and the grid gets a
                    // fresh adapter over the whole list, so every earlier crop stays visible.
                    this.imageList.add(this.bm);
                    if (this.imageList.size() > 0) {
                        final GridViewAdapter gridViewAdapter = new GridViewAdapter(this, this.imageList);
                        this.gridViews.setAdapter(gridViewAdapter);
                        gridViewAdapter.notifyDataSetChanged();
                        break;
                    }
                    break;
                }
                break;
            }
            case CAMERA_REQUEST_CODE: {
                // Starts a crop of a fixed temp.jpg in external storage.
                this.startCrop(Uri.fromFile(new File(Environment.getExternalStorageDirectory() + "/temp.jpg")));
                break;
            }
        }
    }

    public void onBusRouteSearched(final BusRouteResult busRouteResult, final int rCode) {
    }

    public void onClick(final View view) {
    }

    /**
     * The receiver gets this activity as its message target and is unregistered in onDestroy.
     */
    protected void onCreate(final Bundle bundle) {
        this.broadcastReceiver = new MyBroadcast();
        AppManager.activity = this;
        AppManager.context = this.getApplicationContext();
        final IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction("com.nangch.broadcasereceiver.MYRECEIVER");
        this.broadcastReceiver.setMessage(this);
        this.registerReceiver(this.broadcastReceiver, intentFilter);
        new Back().addActivitity(this);
        this.client = new GoogleApiClient.Builder(this).addApi(AppIndex.API).build();
        // Because onCreate runs on the main thread, runOnUiThread runs the block at once, so the
        // three hooks run before super.onCreate and before anything a subclass does after calling
        // super.
        this.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                BaseActivity.this.initRefresh();
                BaseActivity.this.initViews();
                BaseActivity.this.initDates();
            }
        });
        super.onCreate(bundle);
    }

    /**
     * super runs first; the cleanup sits in a try, so an exception from unregistering or
     * disconnecting is printed, not thrown, and the steps after it are skipped.
     */
    public void onDestroy() {
        super.onDestroy();
        try {
            new Back().removeActivity(this);
            this.unregisterReceiver(this.broadcastReceiver);
            this.client.disconnect();
            // Drops the dialog and view references, then asks for finalization and garbage
            // collection.
            this.title = null;
            this.content = null;
            this.sure = null;
            this.dialog_del = null;
            this.dialog = null;
            this.builde = null;
            this.client = null;
            this.spmanege = null;
            this.broadcastReceiver = null;
            System.runFinalization();
            Runtime.getRuntime().gc();
        }
        catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    public void onDriveRouteSearched(final DriveRouteResult driveRouteResult, final int rCode) {
    }

    /**
     * This interface callback is separate from mLocationListener, which is the listener
     * getLocation registers.
     */
    public void onLocationChanged(final AMapLocation aMapLocation) {
    }

    /**
     * Returning false leaves the marker click unconsumed, so the map's default handling still
     * runs.
     */
    public boolean onMarkerClick(final Marker marker) {
        return false;
    }

    public void onPoiItemSearched(final PoiItem poiItem, final int rCode) {
    }

    public void onPoiSearched(final PoiResult poiResult, final int rCode) {
    }

    /**
     * Points the static AppManager fields back at this activity when it returns to the front after
     * another screen replaced them.
     */
    protected void onRestart() {
        AppManager.activity = this;
        AppManager.context = this.getApplicationContext();
        super.onRestart();
    }

    /**
     * Like the other route and POI callbacks here, this one is empty and exists for subclasses to
     * override.
     */
    public void onRideRouteSearched(final RideRouteResult rideRouteResult, final int rCode) {
    }

    public void onStart() {
        super.onStart();
        // The client is created in onCreate, so it exists here; onStop ends the same action and
        // disconnects.
        this.client.connect();
        AppIndex.AppIndexApi.start(this.client, this.getIndexApiAction());
    }

    public void onStop() {
        super.onStop();
        AppIndex.AppIndexApi.end(this.client, this.getIndexApiAction());
        this.client.disconnect();
    }

    @Override
    public void onTrimMemory(final int level) {
        super.onTrimMemory(level);
        // Passed when the UI is no longer visible.
        if (level == TRIM_MEMORY_UI_HIDDEN) {
            System.runFinalization();
            Runtime.getRuntime().gc();
        }
    }

    public void onWalkRouteSearched(final WalkRouteResult walkRouteResult, final int rCode) {
    }

    /**
     * Injects a back key press as if the user pressed it; a failure is only logged.
     */
    public void oneback() {
        // Instrumentation key injection cannot run on the main thread, hence the separate thread.
        new Thread() {
            @Override
            public void run() {
                try {
                    new Instrumentation().sendKeyDownUpSync(KeyEvent.KEYCODE_BACK);
                }
                catch (Exception ex) {
                    BaseActivity.this.Log(ex.toString());
                }
            }
        }.start();
    }

    /**
     * Uses the same action onCreate registers for and is limited to this package, carrying the
     * text under "msg".
     */
    public void sendMsg(final String str) {
        final Intent intent = new Intent("com.nangch.broadcasereceiver.MYRECEIVER");
        intent.setPackage(this.getPackageName());
        intent.putExtra("msg", str);
        this.sendBroadcast(intent);
    }

    /**
     * Prefers teMainTitle, falls back to main_title, and does nothing if the layout has neither.
     */
    public void setTitleTextView(final String text) {
        TextView textView = (TextView)this.findViewById(R.id.teMainTitle);
        if (textView == null) {
            textView = (TextView)this.findViewById(R.id.main_title);
        }
        if (textView != null) {
            textView.setText(text);
        }
    }

    /**
     * Type 0 paints relatitle with titleBlue, type 1 passes it to Recycle.relayoutnull, and other
     * values do nothing; relatitle must exist in the current layout.
     */
    public void titltimage(final int type) {
        switch (type) {
            case 0: {
                this.findViewById(R.id.relatitle).setBackgroundResource(R.color.titleBlue);
                break;
            }
            case 1: {
                Recycle.relayoutnull((RelativeLayout)this.findViewById(R.id.relatitle));
                break;
            }
        }
    }
}
