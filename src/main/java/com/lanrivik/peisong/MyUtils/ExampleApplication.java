/*
 * Application subclass whose startup adds nothing beyond the framework default.
 */
package com.lanrivik.peisong.MyUtils;

import android.app.Application;

public class ExampleApplication  extends Application {

    @Override
    public void onCreate() {
        super.onCreate();
    }
}
