/*
 * Stores one chosen location as an ID and name pair in the private "SettingHW" preferences and
 * reads either part back. setValue writes both keys together, and getValue returns one of them,
 * chosen by the HW_ID or HW_NAME selector.
 */
package com.taltadex.zzsk.baijialibrary.Activity.DaikeXiadan.Utils;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * 设置货位方法
 * ID\NAME
 */

public class SettingHuoWei {

    private Context context;
    public static final int HW_ID=123144, HW_NAME=3281784;
    SharedPreferences preferences;

    public SettingHuoWei(Context context) {
        this.context = context;
    }

    /**
     * Returns "" when the key was never saved or when type is neither HW_ID nor HW_NAME.
     */
    public String getValue(int type) {
        String id;
        switch (type) {
            case HW_ID:
                preferences=context.getSharedPreferences("SettingHW", Context.MODE_PRIVATE);
                id = preferences.getString("ID", "");
                break;
            case HW_NAME:
                preferences=context.getSharedPreferences("SettingHW", Context.MODE_PRIVATE);
                id= preferences.getString("Name", "");
                break;
            default:
                preferences=context.getSharedPreferences("SettingHW", Context.MODE_PRIVATE);
                id="";
                break;
        }
        return id;
    }

    public void setValue(String id, String name) {
        preferences=context.getSharedPreferences("SettingHW", Context.MODE_PRIVATE);
        // commit() writes synchronously, so a getValue call right after this already sees both
        // values.
        preferences.edit().putString("ID",
                id).putString("Name", name).commit();
    }
}
