/*
 * Base activity that subclasses extend to share lifecycle wiring, stored settings and a set of
 * helpers. onCreate registers a broadcast receiver for one fixed action, publishes itself to
 * AppManager, builds an app-indexing client and then calls the initViews and initDates hooks.
 * onStart and onStop open and close the indexing session, and onDestroy unregisters the receiver,
 * recycles any bitmap fetched by getHttpBitmap and drops references. Stored values come from the
 * "Manage", "IP" and "MyUser" preference files, and the date helpers format the current time
 * shifted by days, weeks, months, quarters or years.
 */
package com.lanrivik.peisong.Base;

import android.app.Activity;
import android.app.Instrumentation;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.amap.api.location.AMapLocation;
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
import com.lanrivik.peisong.MyUtils.ShowUtils;
import com.taltadex.zzsk.baijialibrary.SqlLite.FWM;
import com.lanrivik.peisong.R;
import com.taltadex.zzsk.baijialibrary.Manager.AppManager;
import com.taltadex.zzsk.baijialibrary.MyUtils.qtUtils.MyBroadcast;
import com.zhy.autolayout.AutoLayoutActivity;
import com.zhy.autolayout.utils.ScreenUtils;

import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.TimeZone;

import org.json.JSONObject;

/**
 * Implements the map, location, POI, route and broadcast listeners with empty or null-returning
 * bodies, so a subclass overrides only the callbacks it needs and can pass itself wherever one of
 * these listeners is expected.
 */
public class BaseActivity extends AutoLayoutActivity implements View.OnClickListener, AMapLocationListener,
        AMap.InfoWindowAdapter, AMap.OnMarkerClickListener, LocationSource,
        PoiSearch.OnPoiSearchListener, RouteSearch.OnRouteSearchListener, MyBroadcast.Message {
    public Context context;
    /**
     * 谷歌指数
     */
    private GoogleApiClient client = null;

    /**
     * Manage配置
     */
    private SharedPreferences spmanege = null;
    // 定义一个广播
    MyBroadcast broadcastReceiver = null;

    /**
     * 网络图片是否需要回收
     */
    private boolean aClose = false;


    /**
     * 网络获取资源
     */
    Bitmap httpBitmap = null;

    /**
     * 计算2个时间的间隔
     */
    private String getTimeExpend(String startTime, String endTime) {
        // Both times must match the "yyyy/MM/dd HH:mm" pattern; an unparsable one becomes 0
        // through getTimeMillis, so the span is then measured from the epoch.
        long beginTimeTemp = getTimeMillis(startTime);
        long endTimeTemp = getTimeMillis(endTime);
        long usedTime = (endTimeTemp - beginTimeTemp);
        // Whole hours first, then the minutes left over; for a span of 9,000,000 ms h is 2 and m
        // is (9,000,000 - 7,200,000) / 60,000 = 30, giving "2:30". Minutes are not zero-padded, so
        // five minutes past two hours gives "2:5", and a negative span gives negative parts.
        long h = (usedTime / 3600000);
        long m = (usedTime - 3600000 * h) / 60000;
        return h + ":" + m;

    }

    /**
     * 将字符串形式的时间转化为时间戳的形式
     */
    private long getTimeMillis(String time) {
        // Parsing uses the device's default locale and time zone, so the same text maps to
        // different instants on devices set to different zones.
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy/MM/dd HH:mm");
        Date dateTmp = null;
        try {
            dateTmp = sdf.parse(time);
            return dateTmp.getTime();
        } catch (ParseException e) {
            // On failure the parse error is shown to the user and 0 is returned, which callers
            // cannot tell apart from the epoch itself.
            Toast.makeText(this, e.toString(),
                    Toast.LENGTH_SHORT).show();
            return 0;
        }
    }

    /**
     * 获取本周起始时间
     */
    public static String getTimeOfWeekStart(int n) {


        // Joins the Monday and Sunday of the week n weeks from now as "yyyy-MM-dd~yyyy-MM-dd"; n =
        // 0 is the current week and a negative n goes back.
        return getWeekStartTime(n) + "~" + getWeekEndTime(n);
    }

    public static String getWeekEndTime(int n) {
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault());
        Calendar cd = Calendar.getInstance();
        // DAY_OF_WEEK runs Sunday = 1 to Saturday = 7; subtracting one and mapping Sunday's 0 to 7
        // renumbers it Monday = 1 to Sunday = 7, so Sunday counts as the last day of its week.
        int dayOfWeek = cd.get(Calendar.DAY_OF_WEEK) - 1;
        if (dayOfWeek == 0) {
            dayOfWeek = 7;
        }
        // Days forward to the Sunday that ends the week, plus whole weeks; on a Wednesday (3) with
        // n = 0 this adds 4, and with n = -1 it adds -3 and lands on the previous Sunday.
        cd.add(Calendar.DATE, 7 - dayOfWeek + n * 7);
        return sdf.format(cd.getTime());

    }

    public static String getWeekStartTime(int n) {
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault());
        Calendar cd = Calendar.getInstance();
        int dayOfWeek = cd.get(Calendar.DAY_OF_WEEK) - 1;
        if (dayOfWeek == 0) {
            dayOfWeek = 7;
        }
        // Days back to the Monday that starts the week; on a Wednesday (3) with n = 0 this adds
        // -2, and on a Sunday (7) it adds -6.
        cd.add(Calendar.DATE, 1 - dayOfWeek + n * 7);
        return sdf.format(cd.getTime());
    }

    /**
     * 回收图片
     */

    public static void recycleImageView(View view) {
        if (view == null) {
            return;
        }
        // Only an ImageView showing a BitmapDrawable is handled; any other view or drawable type
        // is left untouched.
        if (view instanceof ImageView) {
            ImageView imageView = (ImageView) view;
            Drawable drawable = imageView.getDrawable();
            if (drawable instanceof BitmapDrawable) {
                BitmapDrawable bmpDrawable = (BitmapDrawable) drawable;
                Bitmap bmp = bmpDrawable.getBitmap();
                if (bmp != null && !bmp.isRecycled()) {
                    Log.e("yang", "LG2");
                    // The view is detached from the bitmap before recycling, so it no longer
                    // refers to the recycled bitmap.
                    imageView.setImageBitmap(null);
                    bmp.recycle();
                }
            }
        }
    }


    /**
     * 释放内存
     */
    public static void releaseImageViewResouce(ImageView imageView) {
        if (imageView == null) return;
        Drawable drawable = imageView.getDrawable();
        if (drawable != null && drawable instanceof BitmapDrawable) {
            BitmapDrawable bitmapDrawable = (BitmapDrawable) drawable;
            Bitmap bitmap = bitmapDrawable.getBitmap();
            // Unlike recycleImageView, this leaves the drawable set on the view after its bitmap
            // is recycled.
            if (bitmap != null && !bitmap.isRecycled()) {
                bitmap.recycle();
            }
        }
    }

    /**
     * 显示软键盘
     */
    public static void showSoftInputFromWindow(Activity activity, EditText editText) {
        InputMethodManager imm = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm != null) {
            // Focus is requested first because the input method only opens for the view that
            // currently holds focus.
            editText.requestFocus();
            imm.showSoftInput(editText, 0);
        }
    }

    // 设置动画
    public void ActivityAnima(int type) {
        // Type 0 applies the push-left enter and exit pair, and type 1 the wave-scale and alpha
        // pair. Any other value keeps the default transition. It only takes effect when called
        // right after startActivity or finish.
        switch (type) {
            case 0:
                overridePendingTransition(R.anim.push_left_in, R.anim.push_left_out);
                break;
            case 1:
                overridePendingTransition(R.anim.wave_scale,
                        R.anim.my_alpha_action2);
                break;
            default:
                break;
        }

    }

    // Manage标签读取
    public boolean Manage(String s) {
        spmanege = BaseActivity.this.getSharedPreferences("Manage", MODE_PRIVATE);

        // Keys missing from the "Manage" file read as true, so a key counts as enabled until false
        // is explicitly stored.
        return spmanege.getBoolean(s, true);
    }

    // 文字显示
    public void TextVisivle(String fs) {
        // Requires the current content layout to contain both main_title and btn_relative.
        TextView tv = (TextView) findViewById(R.id.main_title);
        tv.setText(fs);
        RelativeLayout mrela = (RelativeLayout) findViewById(R.id.btn_relative);
        mrela.setVisibility(RelativeLayout.VISIBLE);
    }

    public Action getIndexApiAction() {
        // Describes this page to the App Indexing API; the same action is rebuilt for the start
        // call in onStart and the end call in onStop.
        Thing object = new Thing.Builder().setName("Base Page").setUrl(Uri.parse("http://[ENTER-YOUR-URL-HERE]")).build();
        return new Action.Builder(Action.TYPE_VIEW).setObject(object).setActionStatus(Action.STATUS_TYPE_COMPLETED)
                .build();
    }

    /**
     * 加载图片
     */
    public void loadImage(ImageView view, int a) {
        // Sets the resource as the view's background, not its image source, so any src content
        // stays in place.
        view.setBackgroundResource(a);
    }


    /**
     * 返回
     */
    public void main_back(View v) {
        finish();
    }

    /**
     * 标题
     */
    public void setTitleTextView(String str) {
        // Does nothing when the layout has no teMainTitle view.
        TextView mainTitle = (TextView) findViewById(R.id.teMainTitle);
        if (mainTitle != null) {
            mainTitle.setText(str);
        }
    }

    /**
     * 加载网络图片
     */
    public Bitmap getHttpBitmap(String url) throws IOException {

        // Blocking network read: it opens the connection and decodes the whole response body into
        // a bitmap, and the nested finally blocks close the stream and disconnect even when
        // decoding throws.
        URL iconUrl = new URL(url);
        HttpURLConnection conn = (HttpURLConnection) iconUrl.openConnection();
        conn.setDoInput(true);
        conn.connect();

        try {
            InputStream is = conn.getInputStream();
            try {
                // 4.把流解析成Bitmap对象
                httpBitmap = BitmapFactory.decodeStream(is);
                // Marks httpBitmap for recycling in onDestroy; decodeStream returns null for data
                // it cannot decode, and onDestroy's null check covers that. Each call replaces the
                // field's previous bitmap.
                aClose = true;
            } finally {
                // 5.关闭流
                is.close();
            }
        } finally {
            conn.disconnect();
        }
        // Returns the same bitmap the activity keeps, so a caller cannot use it after onDestroy
        // has recycled it.
        return httpBitmap;
    }

    /**
     * back
     */
    public void oneback() {

        // Instrumentation's sync key methods may not run on the main thread, hence the new thread.
        new Thread() {
            @Override
            public void run() {
                try {
                    // The injected back key goes to the window that has focus, so it acts like the
                    // user pressing back; any exception is only logged.
                    Instrumentation inst = new Instrumentation();
                    inst.sendKeyDownUpSync(KeyEvent.KEYCODE_BACK);
                } catch (Exception e) {
                    ShowUtils.Log(e.toString());
                }
            }

        }.start();


    }

    public void rceycleBitmap(Bitmap b) {
        // Null and already recycled bitmaps are skipped, so a second call on the same bitmap does
        // nothing.
        if (b != null && !b.isRecycled()) {
            b.recycle();
        }
    }


    // 设置标题栏的颜色
    public void titltimage(int type) {
        // Type 0 paints relatitle with titleBlue, type 1 clears its background, and other values
        // do nothing.
        RelativeLayout relatitle = (RelativeLayout) findViewById(R.id.relatitle);
        switch (type) {
            case 0:
                settitleLinear(relatitle);
                break;
            case 1:
                relayoutnull(relatitle);
                break;
            default:
                break;
        }

    }

    /*
     * 清空列表
     */
    public void clea(List a) {
        // Null lists are ignored; otherwise the list is emptied in place, so any adapter sharing
        // it sees it empty.
        if (a != null) {
            a.clear();
        }
    }

    // 跳转页面，加参数
    public void toActivity(Class clazz, String parmurl, String url, String parmkey, String data) {
        // Puts two string extras under caller-chosen keys; if both keys are equal, the second
        // value overwrites the first.
        Intent intent = new Intent(BaseActivity.this, clazz);
        intent.putExtra(parmurl, url);
        intent.putExtra(parmkey, data);
        startActivity(intent);

    }

    /**
     * 动态设置布局状态栏高度
     */
    public void initZTL() {
        // With a translucent status bar the content draws beneath it, so a view exactly as tall as
        // the status bar is added at the top of the decor view to fill that strip with the title
        // colour.
        Window window = getWindow();
        // 透明状态栏
        window.addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);

        ViewGroup mContentView = (ViewGroup) window.getDecorView();
        // 状态栏的颜色，和你的标题栏颜色设置一样
        View view = new View(window.getContext());
        int stateHeight = ScreenUtils.getStatusBarHeight(window.getContext());
        FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, stateHeight);
        // Gravity TOP pins the strip to the top edge of the decor view, which lays out children as
        // a FrameLayout.
        params.gravity = Gravity.TOP;
        view.setLayoutParams(params);
        view.setBackgroundColor(getResources().getColor(R.color.titleBlue));
        mContentView.addView(view);
    }

    /*
    判断网络是否是连接的
     */
    public boolean isNetworkConnected(Context context) {
        if (context != null) {
            ConnectivityManager mConnectivityManager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
            // getActiveNetworkInfo returns null when no network is active, which falls through to
            // false, as does a null context.
            NetworkInfo mNetworkInfo = mConnectivityManager.getActiveNetworkInfo();
            if (mNetworkInfo != null) {
                return mNetworkInfo.isAvailable();
            }
        }
        return false;
    }

    // 删除数据
    public void deleteSQL(String s) {
        // Opens FWM's database, deletes every row of table s (a null where clause matches all
        // rows) and closes it again.
        FWM fwm = new FWM(this);
        SQLiteDatabase dataBase = fwm.getWritableDatabase();
        dataBase.delete(s, null, null);
        dataBase.close();
    }

    // 删除数据
    public void deleteSQL(SQLiteOpenHelper fws, String s) {

        // Uses the caller's helper and leaves the database open, unlike the FWM overload.
        SQLiteDatabase dataBase = fws.getWritableDatabase();
        dataBase.delete(s, null, null);
    }

    // 插入数据
    public void insert(ContentValues values) {
        FWM fwm = new FWM(this);
        SQLiteDatabase dataBase = fwm.getWritableDatabase();
        // SQLite's insert returns the new row id, or -1 on failure, so any positive id is reported
        // as success.
        long rowid = dataBase.insert("fwm", null, values);
        if (rowid > 0) {
            ShowUtils.myBToast("插入成功");
        } else {
            ShowUtils.myBToast("插入失败");
        }
        dataBase.close();
    }

    // 插入数据
    public void insert(SQLiteOpenHelper fwm, String DbTable, ContentValues values) {

        SQLiteDatabase dataBase = fwm.getWritableDatabase();
        // The insert result is ignored, so a failed insert gives the caller no sign.
        dataBase.insert(DbTable, null, values);
        dataBase.close();
    }

    //获取纯数字资源
    public String getResource(int resId) {
        return this.getResources().getString(resId);
    }

    //获取当前时间yyyy-MM-dd
    public String getTime() {
        Date date = new Date();
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
        // The result is also stored in the time field.
        time = sdf.format(date);

        return time;
    }

    /**
     * 获取当前时间
     *
     * @param day 前N天
     */

    public String getDayTime(int day) {
        Date date;


        SimpleDateFormat sdf;
        Calendar cd = Calendar.getInstance();
        // The day offset may be negative: -1 gives yesterday and 1 gives tomorrow, formatted in
        // GMT+8 whatever the device zone.
        cd.add(Calendar.DATE, day);
        sdf = new SimpleDateFormat("yyyy-MM-dd");
        sdf.setTimeZone(TimeZone.getTimeZone("GMT+8"));
        date = cd.getTime();
        return sdf.format(date);
    }

    /**
     * 获取当前时间
     *
     * @param month 前N月
     */

    public String getMonthTime(int month) {
        Date date;


        SimpleDateFormat sdf;
        Calendar cd = Calendar.getInstance();
        // Calendar month arithmetic rolls the year, so month = -1 in January yields December of
        // the previous year, formatted as "yyyy年MM月".
        cd.add(Calendar.MONTH, month);
        sdf = new SimpleDateFormat("yyyy年MM月");
        sdf.setTimeZone(TimeZone.getTimeZone("GMT+8"));
        date = cd.getTime();
        return sdf.format(date);
    }

    /**
     * 获取当前时间
     *
     * @param month 前N月
     */

    public String getMainMonthTime(int month) {
        Date date;


        SimpleDateFormat sdf;
        Calendar cd = Calendar.getInstance();
        // Same shift as getMonthTime, formatted as "yyyy-MM" in GMT+8.
        cd.add(Calendar.MONTH, month);
        sdf = new SimpleDateFormat("yyyy-MM");
        sdf.setTimeZone(TimeZone.getTimeZone("GMT+8"));
        date = cd.getTime();
        return sdf.format(date);
    }

    /**
     * 获取当前时间
     *
     * @param year 前N年
     */

    public String getYearTime(int year) {
        Date date;

        SimpleDateFormat sdf;
        Calendar cd = Calendar.getInstance();
        // Adds whole years and returns only the four-digit year in GMT+8.
        cd.add(Calendar.YEAR, year);
        sdf = new SimpleDateFormat("yyyy");
        sdf.setTimeZone(TimeZone.getTimeZone("GMT+8"));
        date = cd.getTime();
        return sdf.format(date);
    }

    /**
     * 获取季度
     *
     * @param months 前N季
     */

    public String getJiTime(int months) {
        Date date;

        SimpleDateFormat sdf;
        Calendar cd = Calendar.getInstance();
        // Each quarter is three months, so months = -1 moves the calendar back three months before
        // the quarter is read.
        cd.add(Calendar.MONTH, months * 3);
        sdf = new SimpleDateFormat("MM");
        SimpleDateFormat yyyy = new SimpleDateFormat("yyyy");
        sdf.setTimeZone(TimeZone.getTimeZone("GMT+8"));
        date = cd.getTime();

        // The two-digit month picks the quarter: 1-3 first, 4-6 second, 7-9 third and anything
        // else fourth; month 05 in year Y gives Y followed by "年2季".
        int re = Integer.parseInt(sdf.format(date));
        // The year is formatted by a second formatter that has no GMT+8 zone set, unlike the month
        // formatter.
        String time = yyyy.format(date);
        if (re < 4 && re > 0) {
            return time + "年1季";
        } else if (re < 7 && re > 3) {
            return time + "年2季";
        } else if (re < 10 && re > 6) {
            return time + "年3季";
        } else {
            return time + "年4季";
        }


    }

    /**
     * 获取周
     *
     * @param week week
     */

    public String getWeekTime(int week) {
        Date date;

        SimpleDateFormat sdf;
        Calendar cd = Calendar.getInstance();
        // Shifts by whole weeks, then labels the result with the calendar's WEEK_OF_YEAR plus one
        // and the year of the shifted date; the week number follows the default locale's first day
        // of the week.
        cd.add(Calendar.WEEK_OF_MONTH, week);
        sdf = new SimpleDateFormat("yyyy");

        date = cd.getTime();

        int re = cd.get(Calendar.WEEK_OF_YEAR) + 1;

        return sdf.format(date) + "年" + re + "周";
    }

    /**
     * 设置listview长度
     */
    public void setListViewHeightBasedOnChildren(ListView listView) {
        // 获取ListView对应的Adapter
        ListAdapter listAdapter = listView.getAdapter();
        // Without an adapter the ListView keeps its current height.
        if (listAdapter == null) {
            return;
        }

        int totalHeight = 0;
        for (int i = 0, len = listAdapter.getCount(); i < len; i++) { // listAdapter.getCount()返回数据项的数目
            View listItem = listAdapter.getView(i, null, listView);
            // measure(0, 0) passes UNSPECIFIED specs, so each row reports its natural
            // unconstrained height.
            listItem.measure(0, 0); // 计算子项View 的宽高
            totalHeight += listItem.getMeasuredHeight(); // 统计所有子项的总高度
        }

        ViewGroup.LayoutParams params = listView.getLayoutParams();
        // One divider is added between each pair of rows: three rows of 100 px with a 2 px divider
        // give 300 + 2 * 2 = 304, and an empty adapter gives 0.
        params.height = totalHeight + (listView.getDividerHeight() * Math.max(0, listAdapter.getCount() - 1));
        // listView.getDividerHeight()获取子项间分隔符占用的高度
        // params.height最后得到整个ListView完整显示需要的高度
        listView.setLayoutParams(params);
    }

    /**
     * 获取资源文字
     */
    public String getTextResources(int res) {

        return getResource(res);
    }

    /**
     * 获取保存的IP
     */
    public String myip() {
        // Returns an empty string when no IP has been saved.
        SharedPreferences sp = BaseActivity.this.getSharedPreferences(
                "IP", Context.MODE_PRIVATE);

        return sp.getString("ip", "");

    }

    /**
     * Listener fields set by getGS each time it is called.
     */
    private jinhui jinhuiListener;

    /**
     * jinhui, jiukelai and bct are single-method callbacks that getGS chooses between.
     */
    public interface jinhui {

        void isjinhui();
    }

    private jiukelai jiukelaiListener;

    public interface jiukelai {

        void isjiukelai();
    }

    public interface bct {

        void isbct();
    }

    /**
     * Last value produced by getTime.
     */
    private String time;

    private bct bctCallback;

    /**
     * Dispatches on the "logoImage" value from getQY. Exactly one callback runs when the value is
     * "jinhui", "jiukelai" or "bct", and none runs for any other value. Only the chosen callback
     * has to be non-null.
     */
    public void getGS(jinhui j, jiukelai q, bct b) {
        jinhuiListener = j;
        jiukelaiListener = q;
        bctCallback = b;
        switch (getQY()) {
            case "jinhui":
                jinhuiListener.isjinhui();
                break;
            case "jiukelai":
                jiukelaiListener.isjiukelai();
                break;
            case "bct":
                bctCallback.isbct();
                break;
            default:
                break;
        }

    }

    // 获取当前软件的版本号(代码里面的)
    public String getVersionCode() {
        try {
            PackageManager manager = this.getPackageManager();
            PackageInfo info = manager.getPackageInfo(this.getPackageName(), 0);
            // Reads versionCode from the installed package; on failure the exception text is
            // returned instead, so the result may not be numeric.
            String version = String.valueOf(info.versionCode);
            return version;
        } catch (Exception e) {
            e.printStackTrace();
            return e.toString();
        }

    }

    // 获取当前软件的版本号(名字面的)
    public String getVersionName() {
        try {
            PackageManager manager = this.getPackageManager();
            PackageInfo info = manager.getPackageInfo(this.getPackageName(), 0);
            // String.valueOf turns a null versionName into the text "null".
            String version = String.valueOf(info.versionName);
            return version;
        } catch (Exception e) {
            e.printStackTrace();
            return e.toString();
        }
    }

    // 时时获取标签数据
    public String getQY() {

        SharedPreferences sp = BaseActivity.this
                .getSharedPreferences("IP", MODE_PRIVATE);

        // Reads "logoImage" from the "IP" file, not from "MyUser"; an unset value is empty, and
        // getGS then calls nothing.
        return sp.getString("logoImage", "");

    }

    public String getMyInfo(String a) {

        SharedPreferences sp = BaseActivity.this
                .getSharedPreferences("MyUser", MODE_PRIVATE);

        // Reads any key from the "MyUser" file, empty when unset.
        return sp.getString(a, "");

    }

    /**
     * 获取权限
     */
    public String getPower() {

        SharedPreferences sp = BaseActivity.this
                .getSharedPreferences("MyUser", MODE_PRIVATE);

        return sp.getString("mypower", "");

    }

    /**
     * 回调json数据
     */

    public interface LoadJson {
        public void loadJson(JSONObject m);
    }

    // editext输入框获取焦点弹出软件盘
    public void showKeyboard(EditText et) {
        // Focusability is switched on first because requestFocus fails on a view that cannot take
        // focus, and the keyboard would then not open.
        if (et != null) {
            //设置可获得焦点
            et.setFocusable(true);
            et.setFocusableInTouchMode(true);
            //请求获得焦点
            et.requestFocus();
            //调用系统输入法
            InputMethodManager inputManager =
                    (InputMethodManager) et.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
            inputManager.showSoftInput(et, 0);
        }
    }

    // editext输入框失去焦点隐藏软件盘
    public void closeJianPan(EditText et) {

        if (et != null) {
            //调用系统输入法
            InputMethodManager inputManager =
                    (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
            // The keyboard is hidden through the field's window token, so et must be attached to a
            // window.
            inputManager.hideSoftInputFromWindow(et.getWindowToken(), 0);

        }


    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // 广播实例化
        broadcastReceiver = new MyBroadcast();
        // Publishes this activity and the application context to AppManager; onRestart repeats
        // this so the fields point at the activity most recently brought back.
        AppManager.activity = this;
        AppManager.context = this.getApplicationContext();
        // 兼容低版本
        if (Build.VERSION.SDK_INT >= 19) {
            //透明状态栏
            getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        }
        // 定义一个IntentFilter对象，并为它添加一个Action
        IntentFilter filter = new IntentFilter();
        // The same action string that sendMsg broadcasts, so messages sent by any instance match
        // the filter registered here.
        filter.addAction("com.nangch.broadcasereceiver.MYRECEIVER");
        // 注册BroadcastReceiver对象
        broadcastReceiver.setMessage(BaseActivity.this);
        // Registered before super.onCreate and unregistered in onDestroy; the two calls must stay
        // paired, because unregisterReceiver throws for a receiver that is not registered.
        registerReceiver(broadcastReceiver, filter);

        super.onCreate(savedInstanceState);
        // The client is built here and connected only in onStart.
        client = new GoogleApiClient.Builder(this).addApi(AppIndex.API).build();

        // In a subclass these hooks run inside its super.onCreate call, so any views they look up
        // need a content view set before that call or within initViews itself.
        initViews();
        initDates();

    }


    @Override
    public void onDestroy() {
        super.onDestroy();
        // 移除管理里面的页面
        new Back().removeActivity(this);
        // 取消广播接收
        unregisterReceiver(broadcastReceiver);
        // 手动清理内存
        if (aClose && httpBitmap != null) {
            // Only a bitmap fetched through getHttpBitmap is recycled; aClose records that one was
            // fetched.
            httpBitmap.recycle();
            httpBitmap = null;
        }

        // The client is nulled afterwards, so no lifecycle method may reach it after this point.
        client.disconnect();
        client = null;
        spmanege = null;
        broadcastReceiver = null;
        // Requests finalization and a garbage collection; the runtime treats both as hints.
        System.runFinalization();
        System.gc();

    }

    /**
     * 手动清理内存
     */
    @Override
    public void onTrimMemory(int level) {
        super.onTrimMemory(level);
        // Only TRIM_MEMORY_UI_HIDDEN, sent when the app's UI leaves the screen, triggers the
        // collection request; other levels only reach the superclass.
        switch (level) {
            case TRIM_MEMORY_UI_HIDDEN: {
                System.runFinalization();
                System.gc();
                break;
            }
        }
    }


    @Override
    protected void onRestart() {
        super.onRestart();
        AppManager.activity = this;
        AppManager.context = this.getApplicationContext();

    }

    @Override
    public void onClick(View view) {

    }

    @Override
    public void onStart() {
        super.onStart();

        // The connect call must come before the start call; onStop ends the same action before it
        // disconnects.
        client.connect();

        AppIndex.AppIndexApi.start(client, getIndexApiAction());
    }

    @Override
    public void onStop() {
        super.onStop();

        AppIndex.AppIndexApi.end(client, getIndexApiAction());
        client.disconnect();
    }

    /**
     * 两个经纬度之间的距离
     *
     * @return 返回的距离，单位m*
     */
    public double getDistance(double longit_a, double latit_a, double longit_b, double latit_b) {
        // 0.017453292519943295 is π / 180, converting degrees to radians.
        double radLatA = latit_a * 0.017453292519943295;
        double radLatB = latit_b * 0.017453292519943295;
        double R = 6371;
        // Spherical law of cosines on a sphere of radius 6371 km, times 1000 for metres. Note that
        // longitude comes before latitude in the arguments. Two points one degree of longitude
        // apart on the equator give about 111,195 m.
        return Math.acos(Math.sin(radLatA) * Math.sin(radLatB)
                + Math.cos(radLatA) * Math.cos(radLatB)
                * Math.cos(longit_b * 0.017453292519943295 - longit_a * 0.017453292519943295)) * R * 1000;
    }


    /**
     * 以下是高德接口
     */
    @Override
    public View getInfoWindow(Marker marker) {

        // Returning null here and from getInfoContents leaves the info window to the map's default
        // rendering.
        return null;
    }

    @Override
    public void onPoiSearched(PoiResult result, int rcode) {

    }

    @Override
    public void onPoiItemSearched(PoiItem poiItem, int rcode) {

    }

    @Override
    public void onLocationChanged(AMapLocation amapLocation) {


    }

    @Override
    public View getInfoContents(Marker marker) {

        return null;
    }

    @Override
    public boolean onMarkerClick(Marker marker) {

        // Returns false, so the marker click is not consumed.
        return false;
    }

    /**
     * 方法必须重写
     */
    @Override
    public void onDriveRouteSearched(DriveRouteResult result, int i) {

    }

    @Override
    public void activate(LocationSource.OnLocationChangedListener listener) {

    }

    /**
     * 方法必须重写
     */
    @Override
    public void deactivate() {


    }

    /**
     * 查询公交路线
     */

    @Override
    public void onBusRouteSearched(BusRouteResult result, int rCode) {


    }


    @Override
    public void onWalkRouteSearched(WalkRouteResult result, int rCode) {


    }

    @Override
    public void onRideRouteSearched(RideRouteResult result, int rCode) {


    }

    /**
     * Empty hooks that onCreate calls in this order after super.onCreate.
     */
    public void initViews() {

    }

    public void initDates() {

    }

    /**
     * 输入法属性变化
     */
    public void settingInput() {
        InputMethodManager inputMethodManager = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
        // toggleSoftInput shows the keyboard when it is hidden and hides it when it is shown.
        inputMethodManager.toggleSoftInput(0, InputMethodManager.HIDE_NOT_ALWAYS);
    }

    /**
     * 设置titiltbar
     */
    public void settitleLinear(RelativeLayout re) {
        // re must be non-null; titltimage passes relatitle straight through.
        re.setBackgroundResource(R.color.titleBlue);
    }

    /**
     * 设置titiltbar
     */
    public void relayoutnull(RelativeLayout re) {
        if (re != null) {
            // Resource id 0 removes the background.
            re.setBackgroundResource(0);
        }

    }

    /**
     * layoutnull
     */
    public void linearnull(LinearLayout re) {
        if (re != null) {
            re.setBackgroundResource(0);
        }
    }

    /**
     * imageview null
     */
    public void imagenull(ImageView re) {
        if (re != null) {
            re.setBackgroundResource(0);
        }
    }

    /**
     * handler null
     */
    public void handlernull(Handler re) {
        if (re != null) {
            // A null token removes every pending callback and message on the handler.
            re.removeCallbacksAndMessages(null);
        }
    }

    /**
     * Part of MyBroadcast.Message, which onCreate hands to the receiver; empty here so subclasses
     * can override it.
     */
    @Override
    public void getMsg(String string) {

    }

    /**
     * 发送信息
     */
    public void sendMsg(String string) {
        // The action matches the filter registered in onCreate, and the text travels in the "msg"
        // extra.
        Intent intent = new Intent("com.nangch.broadcasereceiver.MYRECEIVER");
        intent.putExtra("msg", string);
        sendBroadcast(intent);
    }


    /**
     * 通用数据
     */
    public String myuserId() {

        SharedPreferences sp = BaseActivity.this
                .getSharedPreferences("MyUser", MODE_PRIVATE);

        // Empty string when no user id is stored.
        return sp.getString("myuserid", "");

    }

    public String getEntid() {

        SharedPreferences sp = BaseActivity.this.getSharedPreferences("MyUser", MODE_PRIVATE);

        // Reads "entid" from the same "MyUser" file; empty when unset.
        return sp.getString("entid", "");

    }
}
