/*
 * Decides report permissions from saved login data: the app variant stored under "logoImage" in
 * the "IP" preferences selects which rule on the "MyUser" preferences applies. isShow_ML answers
 * whether gross margin may be shown, and getSHOP_ID gives the shop id to filter by.
 */
package com.lanrivik.peisong.Activity.BaoBiao.utils;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * 判断模块权限工具类
 */
public class PowerUtils {

    /**
     * 毛利率显示
     */
    public static boolean isShow_ML(Context context) {

        try {
            String appName = context.getSharedPreferences("IP", Context.MODE_PRIVATE).getString("logoImage", "");
            SharedPreferences preferences = context.getSharedPreferences("MyUser", Context.MODE_PRIVATE);

            // Variant rules: bct shows it only for the shop 配送中心; jiukelai when positions contains
            // 总监; jinhui unless ZBRY is exactly "0", so an empty value counts as allowed. Other
            // variants and any exception give false.
            switch (appName) {
                case "bct":
                    String shopName = preferences.getString("myshopname", "");
                    if (shopName.equals("配送中心")) {
                        return true;
                    } else {
                        return false;
                    }
                case "jiukelai":
                    String positions = preferences.getString("positions", "");
                    if (positions.indexOf("总监") != -1) {
                        return true;
                    } else {
                        return false;
                    }
                case "jinhui":
                    String zbry = preferences.getString("ZBRY", "");
                    if (zbry.equals("0")) {
                        return false;
                    } else {
                        return true;
                    }
            }

        } catch (Exception e) {
            e.printStackTrace();
        }

        return false;
    }


    public static String getSHOP_ID(Context context) {
        String appName = context.getSharedPreferences("IP", Context.MODE_PRIVATE).getString("logoImage", "");
        SharedPreferences preferences = context.getSharedPreferences("MyUser", Context.MODE_PRIVATE);
        switch (appName) {
            case "bct":
                String shopName = preferences.getString("myshopname", "");
                // For bct at that shop the id is an empty string; every other case, including
                // unknown variants, returns myshopid.
                if (shopName.equals("配送中心")) {
                    return "";
                } else {
                    return preferences.getString("myshopid", "");
                }
            case "jiukelai":

                return preferences.getString("myshopid", "");

        }

        return preferences.getString("myshopid", "");

    }
}
