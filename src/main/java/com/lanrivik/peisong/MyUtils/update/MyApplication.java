/*
 * Application class on the multidex base that, at process start, gives the preview library's
 * ZoomMediaLoader singleton its image loader.
 */
package com.lanrivik.peisong.MyUtils.update;

import android.support.multidex.MultiDexApplication;

import com.previewlibrary.ZoomMediaLoader;
import com.lanrivik.peisong.Activity.MAINPOPU.utils.TestImageLoader;

public class MyApplication extends MultiDexApplication {
    private final static String TAG = "OnUILifecycleListener";

    @Override
    public void onCreate() {
        super.onCreate();

        // Runs once per process, before any activity is created, so image previews opened from any
        // screen already have a loader set.
        ZoomMediaLoader.getInstance().init(new TestImageLoader());
    }

    public static final String APP_CHANNEL = "DEBUG";
    public static final String APP_ID = "YOUR_APP_ID";
}
