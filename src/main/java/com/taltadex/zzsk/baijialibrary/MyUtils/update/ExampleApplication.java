/*
 * Application subclass whose onCreate only runs the platform's default startup.
 */
package com.taltadex.zzsk.baijialibrary.MyUtils.update;

import android.app.Application;

public class ExampleApplication extends Application {
  @Override
  public void onCreate() {
      super.onCreate();
  }
}
