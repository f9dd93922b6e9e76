/*
 * Shared base for the QT screens: it sets up a broadcast channel between open screens and wraps
 * many helpers (toasts, logs, posts, database writes, date strings, view cleanup) as instance
 * methods, so subclasses call them without naming the helper classes. AppManager's static activity
 * and context fields are the state shared by every screen; they are set in onCreate and again in
 * onRestart. The receiver lives from onCreate to onDestroy, and subclasses fill in initView and
 * initDate, which run in that order once the receiver is registered.
 */
package com.taltadex.zzsk.baijialibrary.QT.MainFeature;

import android.content.ContentValues;
import android.content.Intent;
import android.content.IntentFilter;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.taltadex.zzsk.baijialibrary.Activity.DaikeXiadan.Utils.GetUrlValue;
import com.taltadex.zzsk.baijialibrary.Manager.AppManager;
import com.taltadex.zzsk.baijialibrary.Manager.MyUserManager;
import com.taltadex.zzsk.baijialibrary.Manager.SoftKeyboardUtils;
import com.taltadex.zzsk.baijialibrary.MyFragment.TimeUtils;
import com.taltadex.zzsk.baijialibrary.MyUtils.qtUtils.MyBroadcast;
import com.taltadex.zzsk.baijialibrary.MyUtils.utils.BToast;
import com.taltadex.zzsk.baijialibrary.MyUtils.utils.Recycle;
import com.taltadex.zzsk.baijialibrary.MyUtils.utils.ShowUtils;
import com.taltadex.zzsk.baijialibrary.R;
import com.taltadex.zzsk.baijialibrary.SqlLite.TakeSql;
import com.taltadex.zzsk.baijialibrary.interfaces.LoadJson;
import com.zhy.autolayout.AutoLayoutActivity;

/**
 * Base of the QT screens. onCreate points AppManager at this screen, registers the message
 * receiver, then calls initView (which sets the layout and finds the views) and initDate.
 */
public class BaseActivity extends AutoLayoutActivity implements MyBroadcast.Message {

    /** Same action as the other bases, so sendMsg reaches every open screen. */
    private static final String MSG_ACTION = "com.nangch.broadcasereceiver.MYRECEIVER";

    /**
     * Created and registered in onCreate, unregistered and set to null in onDestroy; the null
     * check there means it is unregistered at most once.
     */
    private MyBroadcast broadcastReceiver;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // These static fields are shared by all screens, so they point at whichever screen last
        // ran onCreate or onRestart.
        AppManager.activity = this;
        AppManager.context = getApplicationContext();
        // setMessage routes what this receiver gets to this screen's getMsg; it is registered
        // before the subclass hooks run.
        broadcastReceiver = new MyBroadcast();
        broadcastReceiver.setMessage(this);
        registerReceiver(broadcastReceiver, new IntentFilter(MSG_ACTION));
        // initView must set the content view, because titltimage and TextVisivle look views up
        // with findViewById and need the layout in place.
        initView();
        initDate();
    }

    /**
     * Empty by default; subclasses override it to set the layout and find their views.
     */
    public void initView() {
    }

    /**
     * Empty by default; runs after initView, so overrides can use the views found there.
     */
    public void initDate() {
    }

    @Override
    protected void onRestart() {
        super.onRestart();
        // Another screen may have taken AppManager over meanwhile.
        AppManager.activity = this;
        AppManager.context = getApplicationContext();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Unregistering here matches the registration in onCreate.
        if (broadcastReceiver != null) {
            unregisterReceiver(broadcastReceiver);
            broadcastReceiver = null;
        }
    }

    /** Receives what any screen sent with sendMsg; screens override it. */
    @Override
    public void getMsg(String msg) {
    }

    public void sendMsg(String msg) {
        Intent intent = new Intent(MSG_ACTION);
        // setPackage keeps the broadcast inside this app; every open screen registered for
        // MSG_ACTION gets the text under the key msg, the sending screen included.
        intent.setPackage(getPackageName());
        intent.putExtra("msg", msg);
        sendBroadcast(intent);
    }

    // 标题栏: 0 蓝色背景, 1 去掉背景
    public void titltimage(int type) {
        // relatitle is null when the layout has none; type 0 then does nothing and type 1 passes
        // null, which Recycle.relayoutnull ignores. Any type other than 0 or 1 does nothing.
        RelativeLayout relatitle = (RelativeLayout) findViewById(R.id.relatitle);
        if (type == 0 && relatitle != null) {
            relatitle.setBackgroundResource(R.color.titleBlue);
        } else if (type == 1) {
            Recycle.relayoutnull(relatitle);
        }
    }

    // 标题文字, 并显示返回按钮
    public void TextVisivle(String title) {
        ((TextView) findViewById(R.id.main_title)).setText(title);
        // The back button container is hidden until a title is set through this method.
        findViewById(R.id.btn_relative).setVisibility(View.VISIBLE);
    }

    // 布局里返回按钮的 onClick
    public void main_back(View view) {
        finish();
    }

    /**
     * overridePendingTransition only takes effect when called right after startActivity or finish;
     * 0 and 1 pick two resource pairs, and any other value keeps the default transition.
     */
    public void ActivityAnima(int type) {
        if (type == 0) {
            overridePendingTransition(R.anim.push_left_in, R.anim.push_left_out);
        } else if (type == 1) {
            overridePendingTransition(R.anim.wave_scale, R.anim.my_alpha_action2);
        }
    }

    /** Opens clazz with the extras given as key, value pairs. */
    public void toActivity(Class clazz, String... keyValues) {
        Intent intent = new Intent(this, clazz);
        // Extras are read two at a time; with an odd count the last key has no value and is
        // skipped, e.g. ("id", "5", "x") puts only id=5.
        for (int i = 0; i + 1 < keyValues.length; i += 2) {
            intent.putExtra(keyValues[i], keyValues[i + 1]);
        }
        startActivity(intent);
    }

    public String getResource(int id) {
        return getResources().getString(id);
    }

    public String getmyIntent(String key) {
        // Returns null when the extra is missing or not a String.
        return getIntent().getStringExtra(key);
    }

    public void DoPost(String url, String params, LoadJson loadJson) {
        new GetUrlValue(this).DoPost(url, params, loadJson);
    }

    public void Log(String msg) {
        ShowUtils.showLog(msg);
    }

    public void myBToast(String msg) {
        new BToast(this).showText(this, msg);
    }

    // "MyUser" 里保存的用户信息
    public String getMyInfo(String key) {
        return MyUserManager.getMyInfo(key);
    }

    // 企业标签 (IP 里的 logoImage)
    public String getQY() {
        return MyUserManager.getQY();
    }

    public void closeJianPan(EditText editText) {
        SoftKeyboardUtils.closeJianPan(editText);
    }

    public void linearnull(LinearLayout layout) {
        Recycle.linearnull(layout);
    }

    public void imagenull(ImageView image) {
        Recycle.imagenull(image);
    }

    public void handlernull(Handler handler) {
        Recycle.handlernull(handler);
    }

    public void recycleImageView(View view) {
        Recycle.recycleImageView(view);
    }

    // 清空表
    public void deleteSQL(SQLiteOpenHelper helper, String table) {
        // Each call opens the writable database and closes it after the one operation, so a loop
        // of calls reopens it for every row.
        SQLiteDatabase db = helper.getWritableDatabase();
        TakeSql.deleteSQL(db, table);
        db.close();
    }

    // 插入一行
    public void insert(SQLiteOpenHelper helper, String table, ContentValues values) {
        SQLiteDatabase db = helper.getWritableDatabase();
        // The row id insert returns (-1 on failure) is not used.
        db.insert(table, null, values);
        db.close();
    }

    // 时间: 均为当前时间偏移 n 个单位
    public String getMainYear(int n) {
        // getMainYear and getYearTime both call TimeUtils.getYearTime, so they return the same
        // text for the same n.
        return TimeUtils.getYearTime(n);
    }

    public String getDayTime(int n) {
        return TimeUtils.getDayTime(n);
    }

    public String getWeekTime(int n) {
        return TimeUtils.getWeekTime(n);
    }

    public String getMonthTime(int n) {
        return TimeUtils.getMonthTime(n);
    }

    public String getMainMonthTime(int n) {
        return TimeUtils.getMainMonthTime(n);
    }

    public String getYearTime(int n) {
        return TimeUtils.getYearTime(n);
    }

    public String getJiTime(int n) {
        return TimeUtils.getJiTime(n);
    }

    public String getTimeOfWeekStart(int n) {
        return TimeUtils.getTimeOfWeekStart(n);
    }

    public String getWeekStartTime(int n) {
        return TimeUtils.getWeekStartTime(n);
    }

    public String getWeekEndTime(int n) {
        return TimeUtils.getWeekEndTime(n);
    }
}
