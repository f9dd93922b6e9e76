/*
 * Reads stored user and server values from two private SharedPreferences files, MyUser and IP.
 * Every method except getMyPower opens them through AppManager.activity, so that activity must be
 * set; getMyPower takes its own context. Strings default to empty and the boolean to false when a
 * key is absent.
 */
package com.taltadex.zzsk.baijialibrary.Manager;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * 我的用户信息管理类
 */

public class MyUserManager {
    //0.获取用户ID
    public static String myuserId(){
       // Each getter returns an empty string when its key was never stored.
       SharedPreferences sharedPreferences = AppManager.activity.getSharedPreferences("MyUser", Context.MODE_PRIVATE);
       String userId = sharedPreferences.getString("myuserid","");
        return userId;
    }
    //1.获取用户shopId
    public static String myshopId(){
        SharedPreferences sharedPreferences = AppManager.activity.getSharedPreferences("MyUser", Context.MODE_PRIVATE);
        String shopId = sharedPreferences.getString("myshopid","");
        return shopId;
    }
    /**
     * Reads the same entid key as the instance method getEntid.
     */
    public static String myentid() {
        SharedPreferences sharedPreferences = AppManager.activity.getSharedPreferences("MyUser", Context.MODE_PRIVATE);
        String myentid = sharedPreferences.getString("entid", "");
        return myentid;
    }

    //2.获取权限
    public static String getPower(){
        SharedPreferences sharedPreferences = AppManager.activity.getSharedPreferences("MyUser", Context.MODE_PRIVATE);
        String power=sharedPreferences.getString("mypower", "");
        return  power;
    }
    //3.获取IP地址
    public static  String myip (){
        // Reads from the IP file rather than MyUser.
        SharedPreferences sharedPreferences = AppManager.activity.getSharedPreferences("IP", Context.MODE_PRIVATE);
        String ip=sharedPreferences.getString("ip", "");
        return  ip;
    }

    /**
     * 获取企业 logoImage
     * @return
     */
    public static  String getQY() {
        // Also reads from the IP file, under the key logoImage.
        SharedPreferences sharedPreferences = AppManager.activity.getSharedPreferences("IP", Context.MODE_PRIVATE);
        String QY = sharedPreferences.getString("logoImage", "");
        return QY;
    }
    public String getEntid(){
        SharedPreferences sharedPreferences = AppManager.activity.getSharedPreferences("MyUser", Context.MODE_PRIVATE);
        String myentid = sharedPreferences.getString("entid", "");
        return  myentid;
    }
    /**
     *获取用户信息
     * @param whichInfo
     * @return
     */
    public static  String getMyInfo(String whichInfo){
        // Generic lookup that uses the argument as the key in MyUser; a key stored as a boolean
        // makes getString throw ClassCastException.
        SharedPreferences sharedPreferences = AppManager.activity.getSharedPreferences("MyUser", Context.MODE_PRIVATE);
        String power=sharedPreferences.getString(whichInfo, "");
        return power;
    }
    /**
     *获取用户信息，权限
     * @param Power
     * @return
     */
    public static  boolean getMyPower(String Power , Context mycontext){
        SharedPreferences sharedPreferences = mycontext.getSharedPreferences("MyUser", Context.MODE_PRIVATE);
        // Reads a boolean under the given key, whereas getPower reads mypower as a String; a key
        // holding a String makes getBoolean throw ClassCastException.
        boolean powertrue = sharedPreferences.getBoolean(Power, false);
        return powertrue;
    }


}
