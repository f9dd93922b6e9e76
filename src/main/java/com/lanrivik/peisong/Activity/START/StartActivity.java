/*
 * Splash screen that waits 2 seconds and then routes the user. A first launch goes to IpActivity;
 * otherwise a saved flag picks the main screen or a login screen. For eight listed tenant names
 * the library's screens are chosen, and this app's own screens for any other name. onCreate reads
 * both flags from shared preferences, onResume cancels any pending timer and calls nextIntent to
 * schedule a fresh one, and each timer task finishes the splash after starting the next screen.
 */
package com.lanrivik.peisong.Activity.START;

import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.widget.ImageView;

import com.lanrivik.peisong.Base.BaseActivity;
import com.lanrivik.peisong.R;
import com.taltadex.zzsk.baijialibrary.Activity.START.MainBJActivity;

import java.util.Timer;
import java.util.TimerTask;

public class StartActivity extends BaseActivity{
    /**
     * Read from the "userIfo" preferences key "isProtected2", defaulting to false; when true,
     * routing skips login and goes to a main screen.
     */
    private boolean booleanZD;
    /**
     * Read from the "isFirst" preferences, defaulting to true, so a fresh install always goes to
     * IpActivity first.
     */
    private boolean isfirst;
    /**********************加载界面相关***********************/
    private SharedPreferences sp=null;
    private SharedPreferences sp2=null;
    /**********************加载界面相关***********************/
    private ImageView startImage=null;
    /**
     * Daemon timer, replaced on each nextIntent call; it must be non-null by the time clear runs.
     */
    Timer splashTimer = null;
    /***********************资源收回************************/
    private void clear(){
        imagenull(startImage);
        // clear can run twice, once from onTrimMemory and again from onDestroy; a second
        // Timer.cancel has no effect. Cancelling drops the pending navigation task.
        splashTimer.cancel();
        System.gc();
    }

    private void nextIntent(){

        // First launch wins over the saved flag: with isfirst true, IpActivity opens after 2000 ms
        // whatever booleanZD holds.
        if ((isfirst==true) ){
            splashTimer = new Timer(true);
            splashTimer.schedule(new TimerTask() {

                @Override
                public void run() {
                    // Runs on the timer's background thread, not the main thread, and starts the
                    // screen and finishes the splash from there.
                    Intent intent = new Intent(StartActivity.this,IpActivity.class);
                    startActivity(intent);
                    ActivityAnima(0);
                    finish();
                }
            }, 2000);
        }else {
            if (booleanZD==true){
                splashTimer = new Timer(true);
                splashTimer.schedule(new TimerTask() {

                    @Override
                    public void run() {
                        Intent intent=null ;
                        // The eight listed names route to the library's MainBJActivity, and any
                        // other value routes to MainActivity2.
                        if (getQY().equals("琴台酒肆")||getQY().equals("百家好一生")||getQY().equals("开封百姓")||getQY().equals("灵生")||
                                getQY().equals("东阳光")||getQY().equals("周口仁和") ||getQY().equals("四川酒窖")||getQY().equals("思济堂")){
                            intent = new Intent(StartActivity.this,com.taltadex.zzsk.baijialibrary.Activity.START.MainBJActivity.class);
                        }else {
                            intent = new Intent(StartActivity.this,MainActivity2.class);
                        }                        startActivity(intent);
                        ActivityAnima(0);
                        finish();
                    }
                }, 2000);

            }else {
                splashTimer = new Timer(true);
                splashTimer.schedule(new TimerTask() {

                    @Override
                    public void run() {
                        Intent intent=null ;
                        // The same eight names pick the library's LoginActivity; all others use
                        // this package's LoginActivity.
                        if (getQY().equals("琴台酒肆")||getQY().equals("百家好一生")||getQY().equals("开封百姓")||getQY().equals("灵生")||
                                getQY().equals("东阳光")||getQY().equals("周口仁和") ||getQY().equals("四川酒窖")||getQY().equals("思济堂")){
                            intent = new Intent(StartActivity.this,com.taltadex.zzsk.baijialibrary.Activity.START.LoginActivity.class);
                        }else {
                            intent = new Intent(StartActivity.this,LoginActivity.class);
                        }
                        startActivity(intent);
                        ActivityAnima(0);
                        finish();
                    }
                }, 2000);

            }
        }

    }

    private void nextSJT(){
        Intent intent=null ;
        if ((isfirst==true) ){
                        getSharedPreferences("IP",MODE_PRIVATE).edit().putString("logoImage","思济堂").apply();
                        getSharedPreferences("isFirst",MODE_PRIVATE).edit().putBoolean("isfirst",false).apply();
                        getSharedPreferences("sz",MODE_PRIVATE).edit().putString("szip",getString(R.string.sjt_ip)).putString("szdk",getString(R.string.sjt_port)).apply();
                        getSharedPreferences("IP",MODE_PRIVATE).edit().putString("ip","http://" + getString(R.string.sjt_ip) + ":" + getString(R.string.sjt_port)).apply();
                        intent = new Intent(StartActivity.this,com.taltadex.zzsk.baijialibrary.Activity.START.LoginActivity.class);

        }else {
            if (booleanZD==true){
                    intent = new Intent(StartActivity.this,com.taltadex.zzsk.baijialibrary.Activity.START.MainBJActivity.class);
            }else {
                        intent = new Intent(StartActivity.this,com.taltadex.zzsk.baijialibrary.Activity.START.LoginActivity.class);
            }
        }
        toActivity(intent);
    }
    private void toActivity(final Intent intent){
        splashTimer = new Timer(true);
        splashTimer.schedule(new TimerTask() {
            @Override
            public void run() {
                startActivity(intent);
                ActivityAnima(0);
                finish();
            }
        }, 2000);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_start);
        sp=getSharedPreferences("isFirst",MODE_PRIVATE);
        // Both flags are read once here, so preference changes made while the splash is alive are
        // not seen until it is recreated.
        isfirst=sp.getBoolean("isfirst",true);
        sp2=getSharedPreferences("userIfo",MODE_PRIVATE);
        booleanZD=sp2.getBoolean("isProtected2",false);
        startImage=(ImageView)findViewById(R.id.startImage);
    }

    @Override
    public void onDestroy() {
        clear();
        super.onDestroy();
    }

    @Override
    public void onTrimMemory(int level) {
        super.onTrimMemory(level);
        // UI_HIDDEN arrives once the splash is no longer visible; cancelling here stops navigation
        // while the user is away, and onResume schedules a new full 2-second wait on return.
        if (level == TRIM_MEMORY_UI_HIDDEN) {
            clear();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Runs on every resume, and each call creates a new Timer, replacing the reference to any
        // earlier one, so the earlier one is cancelled first.
        if (splashTimer != null) {
            splashTimer.cancel();
        }
        nextIntent();
    }
}
