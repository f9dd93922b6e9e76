/*
 * Answers permission and shop-ID questions for any caller holding a Context: the two flag checks
 * pass a fixed key to MyUserManager.getMyPower, while getSHOP_ID reads the "IP" and "MyUser"
 * SharedPreferences files.
 */
package com.taltadex.zzsk.baijialibrary.Activity.BaoBiao.utils;

import android.content.Context;
import android.content.SharedPreferences;

import com.taltadex.zzsk.baijialibrary.Base.BaseActivity;
import com.taltadex.zzsk.baijialibrary.Manager.MyUserManager;

public class PowerUtils extends BaseActivity {


    /**
     * 判断是否有"ismd"权限
     */
    public static boolean isShow_MD(Context context) {
        return MyUserManager.getMyPower("ismd", context);
    }

    /**
     * 判断是否有"isml"权限
     */
    public static boolean isShow_ML(Context context) {
        return MyUserManager.getMyPower("isml", context);
    }


    public static String getSHOP_ID(Context context) {
        String pass = "";
        String x = context.getSharedPreferences("IP", MODE_PRIVATE).getString("logoImage", "");
        SharedPreferences share = context.getSharedPreferences("MyUser", MODE_PRIVATE);
        // Only the "baijia" setting combined with the shop name "配送中心" yields an empty ID; every
        // other case returns the stored myshopid, which is itself empty if it was never saved.
        if (x.equals("baijia")) {
            if (share.getString("myshopname", "").equals("配送中心")) {
                pass = "";
            } else {
                pass = share.getString("myshopid", "");
            }
        } else {
            pass = share.getString("myshopid", "");
        }
        return pass;
    }
}
