/*
 * Splash screen that waits three seconds and then opens either MainActivity or LoginActivity.
 * initView reads the boolean "isProtected2" from the "userIfo" preferences. Each onResume picks
 * the target from that flag and schedules a one-shot timer task that starts the target, calls
 * ActivityAnima(0) and finishes this screen. onDestroy cancels any pending timer.
 */
package com.taltadex.zzsk.baijialibrary.QT.Start.view;

import android.content.Intent;
import android.content.SharedPreferences;

import com.taltadex.zzsk.baijialibrary.QT.MainFeature.BaseActivity;
import com.taltadex.zzsk.baijialibrary.R;

import java.lang.ref.WeakReference;
import java.util.Timer;
import java.util.TimerTask;

public class StartActivity extends BaseActivity {

    /**
     * 偏好文件持久化
     */
    WeakReference<SharedPreferences> preferencesRef;


    /**
     * 是否是第一次登陆
     */
    private boolean isfirst;
    /**
     * 是否自动登陆
     */
    private boolean booleanZD;


    @Override
    public void initView() {
        super.initView();
        setContentView(R.layout.activity_bj_start);

        preferencesRef = new WeakReference<>(getSharedPreferences("userIfo", MODE_PRIVATE));

        SharedPreferences preferences =preferencesRef.get();
        // The default is false, so a missing key leads to LoginActivity.
        booleanZD = preferences.getBoolean("isProtected2", false);
    }
  Timer timer = null;
    @Override
    protected void onResume() {
        super.onResume();

        Class targetClass ;
        if (booleanZD) {
            targetClass = MainActivity.class;
        } else {
            targetClass = LoginActivity.class;
        }

        // Each resume schedules a new timer, so the earlier one is cancelled first.
        if (timer != null) {
            timer.cancel();
        }
        toActivity(targetClass);

    }
    /**
     * 跳转页面额方法
     *
     */
    private void toActivity(final Class targetActivity) {
        // Timer(true) runs its task on a daemon background thread after 3000 ms, and cancel
        // discards a task that has not yet run.
        timer=new Timer(true);
        timer.schedule(new TimerTask() {
            @Override
            public void run() {
                Intent in = new Intent(StartActivity.this, targetActivity);
                startActivity(in);
                ActivityAnima(0);
                finish();

            }
        }, 3000);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (timer != null) {
            timer.cancel();
        }
          }


}
