/*
 * Static holders shared by the Manager classes; context and activity must be assigned before those
 * classes dereference them, and isLoading starts false.
 */
package com.taltadex.zzsk.baijialibrary.Manager;

import android.app.Activity;
import android.content.Context;

/**
 * 基础共用变量App管理类
 */

public class AppManager {
    public static Context context ;
    public static Activity activity;
    public static  boolean isLoading = false;
}
