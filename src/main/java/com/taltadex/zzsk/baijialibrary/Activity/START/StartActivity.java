/*
 * Splash screen that reads two stored flags and, after a two-second delay, opens the next screen
 * and finishes itself. onCreate only loads the flags and the image view; routing happens in
 * onResume, which picks the target and hands it to toActivity for the timed launch. The timer
 * field is shared with clear, which cancels a pending launch when the activity is destroyed or its
 * UI is hidden.
 */
package com.taltadex.zzsk.baijialibrary.Activity.START;

import android.content.ComponentCallbacks2;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.widget.ImageView;

import com.taltadex.zzsk.baijialibrary.Activity.START.utils.ToalBarTouMing;
import com.taltadex.zzsk.baijialibrary.Base.BaseActivity;
import com.taltadex.zzsk.baijialibrary.MyUtils.utils.Recycle;
import com.taltadex.zzsk.baijialibrary.MyUtils.utils.ShowUtils;
import com.taltadex.zzsk.baijialibrary.R;

import java.util.Timer;
import java.util.TimerTask;

public class StartActivity extends BaseActivity{
	private SharedPreferences firstRunPrefs = null;	
	private SharedPreferences userPrefs = null;
	private ImageView startImage = null;
	Timer splashTimer = null;
	private boolean isfirst;
	private boolean booleanZD;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_bj_start);
		//判断是不是第一次运行该程序
		//读取已存的数据
		firstRunPrefs = getSharedPreferences("isFirst", MODE_PRIVATE);
		// Defaults to true when nothing is stored, so a fresh install routes to IpActivity.
		isfirst = firstRunPrefs.getBoolean("isfirst",true);
		userPrefs = getSharedPreferences("userIfo", MODE_PRIVATE);
		// Default false; when not first run, it decides between MainBJActivity and LoginActivity.
		booleanZD = userPrefs.getBoolean("isProtected2",false);
		startImage = (ImageView)findViewById(R.id.startImage);
		//打开透明通知栏
		ToalBarTouMing mToolBarTintHelper = new ToalBarTouMing(this);

	}

	/**
	 * 清除数据
	 */
	private void clear() {
		Recycle.imagenull(startImage);
		splashTimer.cancel();
		System.gc();
	}

	@Override
	public void onDestroy() {
		clear();
		super.onDestroy();
	}

	@Override
	protected void onResume() {
		// Routing happens on every resume. Each resume schedules a new timer and replaces the
		// reference to the earlier one, so the earlier one is cancelled first.
		super.onResume();
		Class<?> target;
		// The first-run flag wins over isProtected2; e.g. isfirst=false and isProtected2=true goes
		// to MainBJActivity.
		if (isfirst) {
			target = IpActivity.class;
		} else if (booleanZD) {
			ShowUtils.showLog("bj_start");
			target = MainBJActivity.class;
		} else {
			target = LoginActivity.class;
		}
		if (splashTimer != null) {
			splashTimer.cancel();
		}
		toActivity(target);
	}

	/**
	 * 延时跳转到指定页面
	 */
	private void toActivity(final Class<?> tab) {
		// Daemon timer, so it does not keep the process alive; run executes on the timer's thread
		// after 2000 ms.
		splashTimer = new Timer(true);	
		splashTimer.schedule(new TimerTask() {
			@Override
			public void run() {
				
				Intent intent=new Intent(StartActivity.this, tab);
				startActivity(intent);
				ActivityAnima(0);
				StartActivity.this.finish();	
			}
		}, 2000);
	}

	@Override
	public void onTrimMemory(int level) {
		super.onTrimMemory(level);
		// Hiding the UI cancels the pending launch through clear; the next onResume schedules a
		// fresh one.
		if(level == ComponentCallbacks2.TRIM_MEMORY_UI_HIDDEN) {
            clear();
        }
	}
}
