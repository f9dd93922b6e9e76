/*
 * Exposes android.os.Build fields as static fields, copied once when the class loads. Two methods
 * also look up this app's own PackageInfo through AppManager.context. Both catch any exception and
 * return e.toString() in place of the version, so callers get text either way. getVersionName is
 * static, while getVersionCode needs an instance.
 */
package com.taltadex.zzsk.baijialibrary.Manager;

import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Build;

public class GetDeviceInfo {
    /**
     * Captured at class initialisation; the fields are not final, so any code can overwrite them
     * for every reader.
     */
    private static  String INCREMENTAL = Build.VERSION.INCREMENTAL;
    public static  String SDK = Build.VERSION.SDK;
    public static  int SDK_INT = Build.VERSION.SDK_INT;
    public static  String CODENAME = Build.VERSION.CODENAME;
    public static  String RELEASE = Build.VERSION.RELEASE;
    public static  String USER = Build.USER;
    public static  String TYPE = Build.TYPE;
    public static  long TIME = Build.TIME;
    public static  String TAGS = Build.TAGS;
    public static  String RADIO = Build.RADIO;
    public static  String PRODUCT = Build.PRODUCT;
    public static  String MANUFACTURER = Build.MANUFACTURER;
    public static  String MODEL = Build.MODEL;
    public static  String ID = Build.ID;
    public static  String HOST = Build.HOST;
    public static  String HARDWARE = Build.HARDWARE;
    public static  String FINGERPRINT = Build.FINGERPRINT;
    public static  String DISPLAY = Build.DISPLAY;
    public static  String DEVICE = Build.DEVICE;
    public static  String CPU_ABI2 = Build.CPU_ABI2;
    public static  String CPU_ABI = Build.CPU_ABI;
    public static  String BRAND = Build.BRAND;
    public static  String BOARD = Build.BOARD;
    public static  String BOOTLOADER =  Build.BOOTLOADER;


    public static String getVersionName() {
        String versionName = "";
        try {
            // ---get the package info---
            PackageManager pm = AppManager.context.getPackageManager();
            // Flag 0 asks for the basic package info only.
            PackageInfo pi = pm.getPackageInfo(AppManager.context.getPackageName(), 0);
            versionName = pi.versionName;
        } catch (Exception e) {
            e.printStackTrace();
            versionName = e.toString();
        }
        // String.valueOf turns a null versionName into the text null.
        return String.valueOf(versionName);
    }

    public   String getVersionCode() {
        int versionCode = 0;
        try {
            // ---get the package info---
            PackageManager pm = AppManager.context.getPackageManager();
            PackageInfo pi = pm.getPackageInfo(AppManager.context.getPackageName(), 0);
            // versionCode is an int, converted to text on return.
            versionCode = pi.versionCode;
        } catch (Exception e) {
            e.printStackTrace();
            return e.toString();
        }
        return String .valueOf(versionCode);
    }

}
