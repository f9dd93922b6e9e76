/*
 * Shows orders as markers on an AMap map and lets the user act on one through a popup at the
 * bottom of the screen. The intent's boolean extra "Activity" picks the mode. When true, Dopost
 * loads orders with an empty UserId and State into list. When false, postDate loads this user's
 * orders into mList. Each load rebuilds markeroptionsList, appends the shop marker through
 * initMarkList and messages handler, whose myView draws the markers and turns on the location
 * layer that calls activate. Tapping an order marker opens the popup: it stores the marker's
 * coordinate text in aDress, reloads the orders so selectedIndex can be matched, and fills the
 * views through mHandler; the popup's buttons accept or advance the order, dial the contact or
 * start navigation from the last fix in nowlatLonPoint.
 */
package com.taltadex.zzsk.baijialibrary.Activity;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v7.app.AlertDialog;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.TextView;
import android.widget.Toast;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationClientOption;
import com.amap.api.maps.AMap;
import com.amap.api.maps.CameraUpdateFactory;
import com.amap.api.maps.LocationSource;
import com.amap.api.maps.MapView;
import com.amap.api.maps.model.BitmapDescriptorFactory;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.Marker;
import com.amap.api.maps.model.MarkerOptions;
import com.amap.api.services.core.AMapException;
import com.amap.api.services.core.LatLonPoint;
import com.amap.api.services.core.PoiItem;
import com.amap.api.services.poisearch.PoiResult;
import com.amap.api.services.route.DrivePath;
import com.amap.api.services.route.DriveRouteResult;
import com.taltadex.zzsk.baijialibrary.Activity.DaikeXiadan.Utils.GetUrlValue;
import com.taltadex.zzsk.baijialibrary.Activity.ORDER.DingdanXiangqingActivity;
import com.taltadex.zzsk.baijialibrary.Activity.dh.NavigationActivity;
import com.taltadex.zzsk.baijialibrary.Base.BaseActivity;
import com.taltadex.zzsk.baijialibrary.Bean.DingDanAcces;
import com.taltadex.zzsk.baijialibrary.Manager.AppManager;
import com.taltadex.zzsk.baijialibrary.Manager.MyUserManager;
import com.taltadex.zzsk.baijialibrary.MyUtils.MyMapUtils.LatLngTwoPiont;
import com.taltadex.zzsk.baijialibrary.MyUtils.MyMapUtils.LocationIsopen;
import com.taltadex.zzsk.baijialibrary.MyUtils.dialogutils.Promptdialog;
import com.taltadex.zzsk.baijialibrary.MyUtils.dialogutils.ShowMessageDialog;
import com.taltadex.zzsk.baijialibrary.MyUtils.entity.DialogMenuItem;
import com.taltadex.zzsk.baijialibrary.MyUtils.overlay.DrivingRouteOverlay;
import com.taltadex.zzsk.baijialibrary.R;
import com.taltadex.zzsk.baijialibrary.interfaces.LoadJson;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class MapTestActivity extends BaseActivity {
    /**
     * TWOSUCESS, SUCESS and SUCESS2 all equal 0, so a message sent with any of them takes the
     * SUCESS branch of handler and mHandler; TWOSSUCESS is the only distinct code.
     */
    private static final int TWOSUCESS = 0;
    private static final int TWOSSUCESS = 8193;
    MapView mapView = null;
    AMap aMap = null;
    private LocationSource.OnLocationChangedListener mListener = null;
    private AMapLocationClient mlocationClient = null;
    private AMapLocationClientOption mLocationOption = null;
    /**
     * Rebuilt on each order load: one entry per kept order row, then the shop marker appended last
     * by initMarkList.
     */
    private ArrayList<MarkerOptions> markeroptionsList = null;// 地图覆盖物
    /**
     * Holds the markers returned by addMarkers in activate; stays null until activate runs.
     */
    private ArrayList<Marker> markersList = null;// 地图覆盖物
    /**
     * Menu items appended by onPoiSearched, one per POI in a successful result.
     */
    private ArrayList<DialogMenuItem> testItems = new ArrayList<DialogMenuItem>();
    private DriveRouteResult mDriveRouteResult = null;
    Marker selectedMarker = null;
    private PopupWindow popupWindow = null;
    private static final int SUCESS = 0;
    private static final int SUCESS2 = 0;
    /**
     * aShow comes from the intent extra "Activity" (default true) and selects the list/Dopost mode
     * over the mList/postDate mode; aBtn is set by mHandler from the selected order's delivery
     * state.
     */
    private boolean aShow, aBtn;
    /**
     * Created while the activity object is constructed on the main thread, so it runs there; what
     * 0, sent after an order load, triggers myView and any other code is ignored.
     */
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case SUCESS:
                    myView();
                    break;
            }

        }
    };
    /**
     * Refreshed by initMarkList from the stored user info on every load.
     */
    private String shopname = null, shopzb = null, shopaddress = null;
    /**
     * Shared by the three popup views and attached by mHandler only after the popup fields are
     * filled, so clicks read the orderNo, contactPhone and aBtn values just set.
     */
    View.OnClickListener buttonClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            int id = v.getId();
            if (id == R.id.mapJiedna) {
                // In the aShow mode the button accepts the order: the prompt's yes action sends
                // the popup's order number to upPost.
                if (aShow) {
                    final Promptdialog promptdialog = new Promptdialog(AppManager.activity, getResources().getString(R.string.tianjiadingdan), "我要添加", new ShowMessageDialog.OnYesOnclickListener() {
                        @Override
                        public void onYesClick() {
                            upPost(orderNo.getText().toString());
                        }
                    });
                } else {
                    if (aBtn) {//false是配送，true是收货
                        setShouhuo();
                    } else {
                        if (!aBtn) {
                            peisong();
                        }
                    }
                }
            } else if (id == R.id.maporderImagePhone) {
                // ACTION_DIAL opens the dialer with contactPhone filled in and leaves placing the
                // call to the user.
                Intent iphone = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + contactPhone));
                iphone.addCategory(Intent.CATEGORY_DEFAULT);
                startActivity(iphone);
                ActivityAnima(0);
            } else if (id == R.id.mapDaohang) {
                // The destination label comes from the order at selectedIndex in the current
                // mode's list, while the end coordinate comes from selectedMarker.
                String endadreess = null;
                if (aShow) {
                    endadreess = list.get(selectedIndex).getEnd();
                } else {
                    endadreess = mList.get(selectedIndex).getEnd();
                }
                // Without a location fix there is no start point, so the click does nothing until
                // onLocationChanged has stored one.
                if (nowlatLonPoint == null) {
                    return;
                }
                LatLngTwoPiont latLngTwoPiont = new LatLngTwoPiont();
                latLngTwoPiont.setStartLat(nowlatLonPoint.getLatitude());
                latLngTwoPiont.setStartLng(nowlatLonPoint.getLongitude());
                latLngTwoPiont.setEndLat(selectedMarker.getPosition().latitude);
                latLngTwoPiont.setEndLng(selectedMarker.getPosition().longitude);
                Intent Ondaohang = new Intent(MapTestActivity.this, NavigationActivity.class);
                Ondaohang.putExtra("twopiont", latLngTwoPiont);
                Ondaohang.putExtra("address", endadreess);
                MapTestActivity.this.startActivityForResult(Ondaohang, SUCESS);
                ActivityAnima(0);
            }
        }

    };
    private EditText editText = null;
    private AlertDialog.Builder builder = null;

    private TextView mDaoHang = null;
    private TextView mJieDan = null;
    private TextView ordertime = null;
    private TextView orderNo = null;
    private TextView end = null;
    private TextView amount = null;
    private TextView num = null;
    private TextView juli = null;
    private TextView contact = null;
    private TextView orderState = null;

    private ImageView phone = null;

    /**
     * Position text of the selected marker with its first ten characters and last character
     * removed; null until a popup is opened, then compared with each order row's coordinate text
     * to find selectedIndex.
     */
    private String aDress = null;
    private String contactPhone = null;
    /**
     * Index into list (aShow) or mList (otherwise) of the order whose marker text matches aDress;
     * keeps its last value when no row matches.
     */
    private int selectedIndex = 0;
    private String myOrderstate = null;
    /**
     * Created only in initMapPopupWindow; fills the popup from list on what 0 or from mList on
     * TWOSSUCESS.
     */
    private Handler mHandler = null;
    private List<DingDanAcces> list = null, mList = null;

    private boolean aClose = false;

    boolean firstLocation=true;// 判断是否是第一次定位
    /**
     * Must run before any load: it creates the lists that Dopost and postDate clear and fill,
     * reads the mode flag and finds mapView, which onCreate uses right after.
     */
    private void findView() {
        mList = new ArrayList<DingDanAcces>();
        list = new ArrayList<DingDanAcces>();
        markeroptionsList = new ArrayList<MarkerOptions>();
        aShow = getIntent().getBooleanExtra("Activity", true);

        mapView = findViewById(R.id.map);
        TextVisivle(getResource(R.string.ditu));
    }

    private void initMapPopupWindow() {
        View view = getLayoutInflater().inflate(R.layout.mappopupwindow_bj, null, false);
        // Full width, wrapped height and focusable (last argument true); a new popup is built and
        // shown at the bottom of the window on every qualifying marker tap.
        popupWindow = new PopupWindow(view, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
        ColorDrawable dw = new ColorDrawable(Color.WHITE);
        popupWindow.setBackgroundDrawable(dw);
        View parent = getWindow().getDecorView();
        popupWindow.showAtLocation(parent, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);

        popupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {


            }
        });

        mJieDan = view.findViewById(R.id.mapJiedna);
        mDaoHang = view.findViewById(R.id.mapDaohang);
        ordertime = view.findViewById(R.id.mapordertime);
        orderNo = view.findViewById(R.id.maporderNo);
        end = view.findViewById(R.id.maporderend);
        amount = view.findViewById(R.id.maporderprice);
        num = view.findViewById(R.id.mapordernum);
        juli = view.findViewById(R.id.maporderjuli);
        contact = view.findViewById(R.id.maporderContactText);
        orderState = view.findViewById(R.id.mapdingdan_zhuangtai);

        phone = view.findViewById(R.id.maporderImagePhone);
        // The position's string form is trimmed by the two substring calls below to the text that
        // Dopost and postDate compare with minValue + "," + maxValue.
        aDress = selectedMarker.getPosition() + "";

        if (aDress != null) {
            aDress = aDress.substring(10);
            aDress = aDress.substring(0, aDress.length() - 1);
        }

        // The orders are reloaded so that the load, now seeing aDress, sets selectedIndex and
        // messages mHandler; mHandler is only assigned below, so the response callback has to run
        // after this method returns.
        if (!aShow) {
            selectPOst();
        } else {
            Dopost();
        }

        mHandler = new Handler() {
            @Override
            public void handleMessage(Message msg) {
                super.handleMessage(msg);
                // what 0 comes from Dopost and fills the popup from list; amount and the delivery
                // state view are not set in this mode.
                if (msg.what == SUCESS) {
                    ordertime.setText(list.get(selectedIndex).getTime());
                    orderNo.setText(list.get(selectedIndex).getOrderno());
                    end.setText(list.get(selectedIndex).getEnd());
                    num.setText(list.get(selectedIndex).getNum());
                    contact.setText(list.get(selectedIndex).getContact());
                    contactPhone = (list.get(selectedIndex).getPhone());
                } else if (msg.what == TWOSSUCESS) {
                    // TWOSSUCESS comes from postDate and fills the popup from mList; state "-1"
                    // sets aBtn false so the button calls peisong, and state "0" sets aBtn true so
                    // it calls setShouhuo.
                    amount.setText(mList.get(selectedIndex).getPrice());
                    ordertime.setText(mList.get(selectedIndex).getTime());
                    orderNo.setText(mList.get(selectedIndex).getOrderno());
                    end.setText(mList.get(selectedIndex).getEnd());
                    num.setText(mList.get(selectedIndex).getNum());
                    contact.setText(mList.get(selectedIndex).getContact());
                    contactPhone = (mList.get(selectedIndex).getPhone());
                    myOrderstate = mList.get(selectedIndex).getPeisongState();
                    if (myOrderstate.equals("-1")) {
                        aBtn = false;
                        orderState.setText(getResource(R.string.weipeisong));
                        mJieDan.setText(getResource(R.string.peisong));
                        orderState.setTextColor(getResources().getColor(R.color.nullcolor));
                    } else if (myOrderstate.equals("0")) {
                        aBtn = true;
                        orderState.setText(getResource(R.string.zhengpeisong));
                        mJieDan.setText(getResource(R.string.shouhuo));
                        orderState.setTextColor(getResources().getColor(R.color.ingcolor));
                    } else {
                        // Any other state shows the data-error text on both views and leaves aBtn
                        // as it was.
                        orderState.setText(getResource(R.string.shujuerror));
                        mJieDan.setText(getResource(R.string.shujuerror));
                    }
                } else {
                    // Unknown codes return before any listener is attached.
                    return;
                }
                mJieDan.setOnClickListener(buttonClickListener);
                phone.setOnClickListener(buttonClickListener);
                mDaoHang.setOnClickListener(buttonClickListener);
            }
        };
    }

    /**
     * Appends the shop marker built from the stored "shopzb" text, which holds two numbers split
     * at the first comma; an empty value adds no shop marker.
     */
    private void initMarkList() {
        shopname = MyUserManager.getMyInfo("myshopname");
        shopzb = MyUserManager.getMyInfo("shopzb");
        shopaddress = MyUserManager.getMyInfo("shopadress");
        if (!shopzb.equals("")) {
            Double aminValue = Double.parseDouble(shopzb.substring(0, shopzb.indexOf(",")));
            Double amaxValue = Double.parseDouble(shopzb.substring(shopzb.indexOf(",") + 1, shopzb.length()));
            // The second number is used as latitude and the first as longitude, and shopzb is
            // rewritten in that order so onMarkerClick can compare it with the shop marker's own
            // position text. Example: stored "a,b" gives LatLng(b, a) and shopzb "b,a".
            shopzb = amaxValue + "," + aminValue;
            markeroptionsList.add(new MarkerOptions().position(new LatLng(amaxValue, aminValue)).title(shopname).snippet(shopaddress).icon(BitmapDescriptorFactory.fromResource(R.drawable.mapshopimage)));
        }

    }

    /**
     * Loads page 1 (up to 100 rows) of orders for MyUserManager.myuserId() in state h. Rows whose
     * DISTRIBUTIONCLERKSTATE is "1" are left out entirely, so mList holds only kept rows.
     * selectedIndex is taken as mList.size() just before a matching row is added, which keeps it
     * aligned with mList rather than with the JSON array.
     */
    private void postDate(String h) {
        GetUrlValue getUrlValue = new GetUrlValue(AppManager.context);
        String url = "/orderlist/GetOrderHandler.ashx";
        String param = "{\"Entid\":\"" + MyUserManager.getMyInfo("entid") + "\",\"Page\":\"1\",\"PageNum\":\"100\",\"UserId\":\"" + MyUserManager.myuserId() + "\",\"OrgId\":\"\",\"State\":\"" + h + "\"}";
        getUrlValue.DoPost(url, param, new LoadJson() {
            @Override
            public void loadJson(JSONObject jsonObject) {
                try {
                    // Both lists are cleared before parsing, so each response replaces the
                    // previous load instead of adding to it.
                    mList.clear();
                    markeroptionsList.clear();

                    JSONArray DATES = null;
                    // Rows come from the first array inside Msg_info. A missing key stops the
                    // loop, keeps the rows read so far and skips the handler messages below.
                    DATES = jsonObject.getJSONArray("Msg_info").getJSONArray(0);
                    for (int i = 0; i < DATES.length(); i++) {
                        JSONObject date = DATES.getJSONObject(i);
                        DingDanAcces dingDanAcces = new DingDanAcces();
                        dingDanAcces.setStart(date.getString("ORGADDRESS"));
                        dingDanAcces.setTime(date.getString("DATES"));
                        dingDanAcces.setPrice(date.getString("PAIDINAMT"));
                        dingDanAcces.setNum(date.getString("NUM"));
                        dingDanAcces.setOrderno(date.getString("BILLNO"));
                        dingDanAcces.setOrderId(date.getString("RN"));
                        dingDanAcces.setCoordinate(date.getString("COORDINATE"));
                        dingDanAcces.setPeisongState(date.getString("DISTRIBUTIONCLERKSTATE"));
                        String peisongState = date.getString("DISTRIBUTIONCLERKSTATE");
                        // Each row's marker is placed at the position parsed from this literal;
                        // the row's COORDINATE value is only stored on the bean.
                        String zb = "113.533576,34.731795";
                        if (!zb.equals("")) {
                            // A value without a comma makes substring(0, -1) throw; the catch then
                            // drops that row from both the markers and mList.
                            try {
                                minValue = Double.parseDouble(zb.substring(0, zb.indexOf(",")));
                                maxValue = Double.parseDouble(zb.substring(zb.indexOf(",") + 1, zb.length()));
                                if (!peisongState.equals("1")) {
                                    // The smaller number becomes minValue and is used as latitude.
                                    // Traced with zb: 113.533576 > 34.731795, so the values swap
                                    // and the marker goes to LatLng(34.731795, 113.533576).
                                    if (minValue > maxValue) {
                                        Double aDouble;
                                        aDouble = maxValue;
                                        maxValue = minValue;
                                        minValue = aDouble;
                                    }
                                    // The comparison is on text, so a match needs the same decimal
                                    // form in aDress and in the Double values joined here.
                                    if (aDress != null && aDress.equals(minValue + "," + maxValue)) {
                                        selectedIndex = mList.size();
                                    }
                                    markeroptionsList.add(new MarkerOptions().position(new LatLng(minValue, maxValue)).title("收货地址").icon(BitmapDescriptorFactory.fromResource(R.drawable.addressimage)));
                                    mList.add(dingDanAcces);
                                }
                            } catch (StringIndexOutOfBoundsException e) {
                                e.fillInStackTrace();
                            }
                        }
                    }

                    // The shop marker is appended only after the loop, so it never affects
                    // selectedIndex or mList.
                    initMarkList();
                    // Only the !aShow mode draws from this load, and only when mList is non-empty;
                    // mHandler is messaged only after a popup has set aDress.
                    if (!aShow && mList.size() > 0) {
                        handler.sendEmptyMessage(SUCESS);
                        if (aDress != null) {
                            mHandler.sendEmptyMessage(TWOSSUCESS);
                        }
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                    Log(e.toString());
                }
            }
        });
    }


    /**
     * Routes marker clicks to onMarkerClick, info windows to getInfoWindow and location activation
     * to activate and deactivate on this activity; myView calls it before enabling the location
     * layer, so the layer already has a source.
     */
    private void registerLenter() {
        aMap.setOnMarkerClickListener(this);
        aMap.setInfoWindowAdapter(this);
        aMap.setLocationSource(this);
    }

    /**
     * Fills the custom info window with the marker's title and snippet and hides the snippet row
     * when its text is empty; in this class only the shop marker is given a snippet.
     */
    private void render(Marker marker, View view) {
        TextView mtextView = view.findViewById(R.id.titlest);
        mtextView.setText(marker.getTitle());
        TextView snippetTextView = view.findViewById(R.id.snippetst);
        snippetTextView.setText(marker.getSnippet());
        snippetTextView.setVisibility(snippetTextView.getText().toString().equals("") ? View.GONE : View.VISIBLE);
    }

    /**
     * Scratch values shared by Dopost and postDate while parsing each row; afterwards they hold
     * the last parsed pair.
     */
    Double minValue, maxValue;


    /**
     * Sends the accept request for billNo. RESULT "1" opens the order detail screen with
     * orderstate "-1" and dismisses builde, and any other result shows only a failure toast. Any
     * exception, including a malformed response, is printed and ignored.
     */
    private void upPost(final String billNo) {
        GetUrlValue getUrlValue = new GetUrlValue(AppManager.context);
        String url = "/orderlist/InsertPlaceOrderHandler.ashx";
        String param = "{\"Entid\":\"" + MyUserManager.getMyInfo("entid") + "\",\"UserId\":\"" + MyUserManager.myuserId() + "\",\"BillNo\":\"" + billNo + "\"}";
        getUrlValue.DoPost(url, param, new LoadJson() {
            @Override
            public void loadJson(JSONObject jsonObject) {
                try {
                    String msg = jsonObject.getJSONArray("Msg_info").getJSONObject(0).getString("RESULT");
                    if (msg.equals("1")) {
                        Toast("接单成功");
                        startActivity(new Intent(MapTestActivity.this, DingdanXiangqingActivity.class).putExtra("billno", billNo).putExtra("orderstate", "-1"));
                        builde.dismiss();
                        ActivityAnima(0);
                    } else {
                        Toast("接单失败");
                    }
                } catch (Exception e) {
                    e.printStackTrace();

                }


            }
        });
    }


    /**
     * Loads page 1 (up to 100 rows) with empty UserId, OrgId and State into list, with one marker
     * per row. Unlike postDate, every row goes into list even when its marker fails to parse, so
     * selectedIndex can take the JSON index i directly.
     */
    public void Dopost() {
        GetUrlValue getUrlValue = new GetUrlValue(AppManager.context);
        String url = "/orderlist/GetOrderHandler.ashx";
        String param = "{\"Entid\":\"" + MyUserManager.getMyInfo("entid") + "\",\"Page\":\"1\",\"PageNum\":\"100\",\"UserId\":\"\",\"OrgId\":\"\",\"State\":\"\"}";
        getUrlValue.DoPost(url, param, new LoadJson() {
            @Override
            public void loadJson(JSONObject jsonObject) {
                try {
                    Log(jsonObject + "");
                    list.clear();
                    markeroptionsList.clear();
                    JSONArray DATES = null;
                    DATES = jsonObject.getJSONArray("Msg_info").getJSONArray(0);
                    for (int i = 0; i < DATES.length(); i++) {
                        JSONObject date = DATES.getJSONObject(i);
                        DingDanAcces dingDanAcces = new DingDanAcces();
                        dingDanAcces.setStart(date.getString("ORGADDRESS"));
                        dingDanAcces.setTime(date.getString("DATES"));
                        dingDanAcces.setZhuangtai(date.getString("STATE"));
                        dingDanAcces.setNum(date.getString("NUM"));
                        dingDanAcces.setOrderno(date.getString("BILLNO"));
                        dingDanAcces.setOrderId(date.getString("RN"));
                        dingDanAcces.setCoordinate(date.getString("COORDINATE"));

                        // As in postDate, the marker position comes from this literal rather than
                        // from the row's COORDINATE.
                        String zb = "113.533576,34.731795";
                        Log(zb);
                        if (!zb.equals("")) {
                            try {
                                minValue = Double.parseDouble(zb.substring(0, zb.indexOf(",")));
                                maxValue = Double.parseDouble(zb.substring(zb.indexOf(",") + 1, zb.length()));
                                if (minValue > maxValue) {
                                    Double aDouble;
                                    aDouble = maxValue;
                                    maxValue = minValue;
                                    minValue = aDouble;
                                }
                                // Each matching row overwrites selectedIndex; because every marker
                                // here comes from the same literal, the last matching row wins.
                                if (aDress != null && aDress.equals(minValue + "," + maxValue)) {
                                    selectedIndex = i;
                                }
                                markeroptionsList.add(new MarkerOptions().position(new LatLng(minValue, maxValue)).title("收货地址").icon(BitmapDescriptorFactory.fromResource(R.drawable.addressimage)));
                            } catch (StringIndexOutOfBoundsException e) {
                                // A parse failure skips only the marker; the row is still added to
                                // list below.
                                e.fillInStackTrace();
                            }
                        }
                        list.add(dingDanAcces);
                    }

                    initMarkList();

                    // At least one marker is enough to call myView, but myView needs two, so a
                    // load that produces only the shop marker ends in the no-orders toast.
                    if (aShow && markeroptionsList.size() > 0) {
                        handler.sendEmptyMessage(SUCESS);
                    }
                    // The popup is only filled after a marker tap has set aDress, and that same
                    // step is what creates mHandler.
                    if (list.size() > 0) {
                        if (aDress != null) {
                            mHandler.sendEmptyMessage(SUCESS);
                        }
                    }
                } catch (JSONException e) {
                    Log(e.toString());
                }
            }
        });
    }

    /**
     * The map calls this once myView enables the location layer. On the first call it builds a
     * high-accuracy client that reports to onLocationChanged, starts it and adds the current
     * markeroptionsList as markers. While a client exists, later calls only replace mListener. The
     * success toast appears as soon as the client starts, before any fix arrives.
     */
    @Override
    public void activate(LocationSource.OnLocationChangedListener mListener) {
        this.mListener = mListener;
        try {
            if (mlocationClient == null) {
                mlocationClient = new AMapLocationClient(this);
                mLocationOption = new AMapLocationClientOption();
                //设置定位监听
                mlocationClient.setLocationListener(this);
                //设置为高精度定位模式
                mLocationOption.setLocationMode(AMapLocationClientOption.AMapLocationMode.Hight_Accuracy);
                //设置定位参数
                mlocationClient.setLocationOption(mLocationOption);
                mlocationClient.startLocation();
                markersList = aMap.addMarkers(markeroptionsList, true);
                Toast.makeText(this, "定位成功", Toast.LENGTH_LONG).show();
            }
        } catch (Exception e) {
            // Any exception while setting up or starting the client shows the failure toast
            // instead.
            Toast.makeText(this, "定位失败", Toast.LENGTH_LONG).show();
        }

    }


    /**
     * Clears a list only if it is non-null, so onDestroy can pass markersList even when activate
     * never ran.
     */
    @Override
    public void clea(List list) {
        if (list != null) {
            list.clear();
        }
    }

    /**
     * 停止定位
     */
    @Override
    public void deactivate() {
        // Nulling mListener makes onLocationChanged ignore fixes that still arrive, and nulling
        // mlocationClient lets a later activate build a fresh client.
        mListener = null;
        if (mlocationClient != null) {
            mlocationClient.stopLocation();
            mlocationClient.onDestroy();
        }
        mlocationClient = null;
    }

    /**
     * Inflates a new view every time a marker's info window is shown, then fills it through
     * render.
     */
    @Override
    public View getInfoWindow(Marker marker) {
        View infoWindow = View.inflate(this, R.layout.custom_bj_info_window, null);
        render(marker, infoWindow);
        return infoWindow;
    }

    /**
     * 得到字符串中地址的坐标
     */
    public String getmyPosition(String address) {
        String latlonPoint = null;
        // Applies the same trimming as initMapPopupWindow uses for aDress; an input shorter than
        // ten characters throws StringIndexOutOfBoundsException.
        latlonPoint = address.substring(10);
        latlonPoint = latlonPoint.substring(0, latlonPoint.length() - 1);
        return latlonPoint;
    }

    /**
     * Reads the field named cutStrValue from the first Msg_info object. "1" shows the completion
     * toast and reloads through selectPOst, "0" shows a failure toast, and any other value shows
     * the data-error text. Malformed JSON is only printed.
     */
    public void json(String json, final String cutStrValue) {
        try {
            JSONObject jsonObject = new JSONObject(json);
            JSONObject msg_info = jsonObject.getJSONArray("Msg_info").getJSONObject(0);
            String s = msg_info.getString(cutStrValue);
            if (s.equals("1")) {
                myBToast(getResource(R.string.wancheng));
                selectPOst();
            } else if (s.equals("0")) {
                myBToast("失败");
            } else {
                myBToast(getResource(R.string.shujuerror));
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void main_back(View view) {
        finish();
    }

    public void myView() {
        // At least two marker options are needed; with fewer, only a toast is shown and
        // the map is left unchanged.
        if (markeroptionsList.size() < 2) {
            myBToast("没有订单信息");
            return;
        }

        // The AMap instance is fetched on the first draw and reused afterwards.
        if (aMap == null) {
            aMap = mapView.getMap();
        }

        if (null == aMap) {
            return;
        }

        // Clearing first removes the markers from an earlier draw, since orders are reloaded and
        // redrawn on every resume.
        aMap.clear(true);
        for (MarkerOptions markerOptions : markeroptionsList) {
            aMap.addMarker(markerOptions);
        }


        // Must come before setMyLocationEnabled, because enabling the layer makes the map call
        // activate on the registered location source.
        registerLenter();
        aMap.setMyLocationEnabled(true);// 设置为true表示显示定位层并可触发定位，false表示隐藏定位层并不可触发定位。
        aMap.setMyLocationType(AMap.LOCATION_TYPE_LOCATE);//设置定位的类型为定位模式，有定位、跟随或地图根据面向方向旋转几种
        aMap.setMapTextZIndex(18);// 设置文字底图的层级


    }

    @Override
    public void onClick(View v) {

    }

    @Override
    protected void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_bj_map_test);

        titltimage(0);
        new LocationIsopen().OpenLocation(MapTestActivity.this);
        // runOnUiThread runs the block at once when called on the main thread, as onCreate is, so
        // this work finishes before onCreate returns. mapView.onCreate has to follow findView,
        // which assigns mapView.
        MapTestActivity.this.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                findView();
                mapView.onCreate(savedInstanceState);
                // The first load matches the mode; onResume then loads again.
                if (aShow) {
                    Dopost();
                } else if (!aShow) {
                    selectPOst();
                }
            }
        });
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        //在activity执行onDestroy时执行mapView.onDestroy()，销毁地图
        mapView.onDestroy();
        titltimage(1);
        if (null != mlocationClient) {
            mlocationClient.onDestroy();
        }
        // Removing queued messages stops a pending myView or popup fill from running against the
        // views nulled below.
        if (handler != null) {
            handler.removeCallbacksAndMessages(null);
        }
        if (mHandler != null) {
            mHandler.removeCallbacksAndMessages(null);
        }
        // clea tolerates lists that were never created, such as markersList when activate did not
        // run.
        clea(mList);
        clea(testItems);
        clea(markeroptionsList);
        clea(markersList);
        clea(list);
        aDress = null;
        contactPhone = null;
        myOrderstate = null;
        mDaoHang = null;
        mJieDan = null;
        ordertime = null;
        orderNo = null;
        end = null;
        amount = null;
        num = null;
        juli = null;
        contact = null;
        orderState = null;
        phone = null;
        editText = null;
        builder = null;
        shopname = null;
        shopzb = null;
        shopaddress = null;
        aMap = null;
        mListener = null;
        mlocationClient = null;
        mLocationOption = null;
        // nowlatLonPoint is static, so without this the last fix would carry over into the next
        // instance.
        nowlatLonPoint = null;
        mDriveRouteResult = null;
        selectedMarker = null;
        popupWindow = null;

    }

    /**
     * Clears every overlay. Only for a success code with at least one path does it keep the
     * result, draw the first path with node markers hidden and zoom the camera to fit it.
     */
    @Override
    public void onDriveRouteSearched(DriveRouteResult driveRouteResult, int i) {
        aMap.clear();// 清理地图上的所有覆盖物
        // Other codes leave the map cleared and draw no route.
        if (i == AMapException.CODE_AMAP_SUCCESS) {
            if (driveRouteResult != null && driveRouteResult.getPaths() != null) {
                if (driveRouteResult.getPaths().size() > 0) {
                    this.mDriveRouteResult = driveRouteResult;
                    final DrivePath drivePath = this.mDriveRouteResult.getPaths()
                            .get(0);
                    DrivingRouteOverlay drivingRouteOverlay = new DrivingRouteOverlay(this, aMap,
                            drivePath, mDriveRouteResult.getStartPos(),
                            mDriveRouteResult.getTargetPos(), null);
                    drivingRouteOverlay.removeFromMap();
                    drivingRouteOverlay.setNodeIconVisibility(false);//设置节点marker是否显示
                    drivingRouteOverlay.addToMap();
                    drivingRouteOverlay.zoomToSpan();
                }
            }
        }
    }

    /**
     * Last successful fix, shared by all instances because it is static. It stays null until
     * onLocationChanged succeeds, and the navigation button needs it.
     */
    private static LatLonPoint nowlatLonPoint = null;

    /**
     * Fixes are handled only while activate's listener is set. The first successful fix zooms to
     * level 20, centres on the position and passes the fix to the map's listener to show the
     * position dot; firstLocation is never set back to true, so later fixes only update
     * nowlatLonPoint. Non-zero error codes are logged with their message.
     */
    @Override
    public void onLocationChanged(AMapLocation amapLocation) {
        if (mListener != null && amapLocation != null) {
            if (amapLocation.getErrorCode() == 0) {
                if(firstLocation){
                    Log("onLocationChanged");
                    aMap.moveCamera(CameraUpdateFactory.zoomTo(20f));
                    aMap.moveCamera(CameraUpdateFactory.changeLatLng(new LatLng(amapLocation.getLatitude(),amapLocation.getLongitude())));
                    mListener.onLocationChanged(amapLocation);// 显示系统小蓝点
                    firstLocation=false;
                }

                nowlatLonPoint = new LatLonPoint(amapLocation.getLatitude(), amapLocation.getLongitude());
            } else {
                String errText = "定位失败," + amapLocation.getErrorCode() + ": " + amapLocation.getErrorInfo();
                Log.e("AmapErr", errText);
            }
        }
    }

    /**
     * Records the tapped marker and opens the order popup unless the marker's position text equals
     * shopzb or the current fix written as latitude,longitude. Returning false keeps the map's
     * default marker-click handling.
     */
    @Override
    public boolean onMarkerClick(Marker marker) {
        aClose = true;
        selectedMarker = marker;
        String shopjuli = getmyPosition(marker.getPosition() + "");
        if (shopjuli.equals(shopzb)||(nowlatLonPoint != null && shopjuli.equals(nowlatLonPoint.getLatitude() + "," + nowlatLonPoint.getLongitude()))) {

        } else {
            initMapPopupWindow();
        }
        return false;
    }

    /**
     * mapView needs the activity's pause, resume, destroy and save-state calls forwarded to it.
     */
    @Override
    public void onPause() {
        super.onPause();
        mapView.onPause();
    }

    @Override
    public void onPoiItemSearched(PoiItem poiItem, int i) {

    }

    @Override
    public void onPoiSearched(PoiResult poiResult, int i) {
        Log.i("rocde", "错误码：" + i);
        // Any other code adds no menu items.
        if (i == AMapException.CODE_AMAP_SUCCESS) {
            ArrayList<PoiItem> poiItems = poiResult.getPois();
            for (int j = 0; j < poiItems.size(); j++) {
                // Each item gets the POI snippet followed by a distance label, the POI point and
                // its index j; items build up across searches until onDestroy clears them.
                DialogMenuItem dialogMenuItem = new DialogMenuItem(poiItems.get(j).getSnippet().toString() + "距离：", poiItems.get(j).getLatLonPoint(), j);
                testItems.add(dialogMenuItem);

            }
        }
    }

    @Override
    protected void onRestart() {
        super.onRestart();
    }

    /**
     * Resumes the map and reloads the orders for the current mode whenever the activity returns to
     * the foreground, including after navigation or the detail screen.
     */
    @Override
    public void onResume() {
        super.onResume();
        mapView.onResume();
        if (aShow) {
            Dopost();
        } else {
            selectPOst();
        }
    }

    /**
     * mapView saves its own state into the bundle that onCreate later passes to mapView.onCreate.
     */
    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        mapView.onSaveInstanceState(outState);
    }

    /**
     * Asks the server to set the popup's order to state "0". RESULT "1" relabels the button and
     * reloads through selectPOst, whose TWOSSUCESS message then sets aBtn and the state text from
     * the reloaded data. "-1" and any other result only show a toast.
     */
    public void peisong() {
        GetUrlValue getUrlValue = new GetUrlValue(AppManager.context);
        String url = "/orderlist/ChangeOrderStateHandler.ashx";
        String param = "{\"Entid\":\"" + MyUserManager.getMyInfo("entid") + "\",\"UserId\":\"" + MyUserManager.myuserId() + "\",\"BillNo\":\"" + orderNo.getText().toString() + "\",\"State\":\"0\"}";
        getUrlValue.DoPost(url, param, new LoadJson() {
            @Override
            public void loadJson(JSONObject jsonObject) {
                String result = null, message = null;
                try {
                    JSONObject msg_info = jsonObject.getJSONArray("Msg_info").getJSONObject(0);
                    result = msg_info.getString("RESULT");
                    message = msg_info.getString("MSG");
                    if (result.equals("1")) {
                        Toast("成功");
                        mJieDan.setText(getResources().getString(R.string.shouhuo));
                        selectPOst();
                    } else if (result.equals("-1")) {
                        Toast("失败");
                    } else {

                        myBToast(getResource(R.string.shujuerror));
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        });
    }

    /**
     * Every reload in the !aShow mode asks postDate for State "0".
     */
    public void selectPOst() {
        postDate("0");
    }

    /**
     * Passes the popup's order number and an empty status to getShouHuoPost.
     */
    public void setShouhuo() {
        String status = "";
        getShouHuoPost(orderNo.getText().toString(), status);
    }
}
