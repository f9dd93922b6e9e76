/*
 * Groups the single-method callback interfaces that other classes accept as listeners, covering
 * clicks, adapter items, chosen text and numbers, starting an activity, opening location and
 * location results.
 */
package com.taltadex.zzsk.baijialibrary.MyUtils.utils;

import android.view.View;

public class InterfaceUtils {

    public interface OnActivity{
        void toActivity();
    }

    public interface OpenLocation{
        void location();
    }

    /**
     * The address comes first and the location text second, and GetLocationUtils fills the second
     * with "longitude,latitude".
     */
    public interface OnLocationChangeListener{
        void getLocation(String address, String location);
    }

    /**
     * 带edtext点击接口
     */
    public interface OnClicklistenerAndEdtext {
        void OnClickListener(View v, String editString);
    }

    /**
     * 点击接口
     */
    public interface OnClicklistener {
        void OnClickListener(View v);
    }

    /**
     * 点击接口
     */
    public interface OnItemClicklistener {
        void OnClickListener(View v, int i);
    }

    /**
     * 时间选择点击接口
     */
    public interface getTimeStyle {
        void TimeValue(String value);
    }

    /**
     * 获取String接口
     */
    public interface GetStringValue {
        void StringValue(String value);
    }

    /**
     * 获取int接口
     */
    public interface GetIntergerValue {
        void IntergerValue(int value);
    }


    public interface OnAdapterClick_Onew {
        void OnClick(View v, int position);
    }

    public interface OnAdapterClick_ThereView {
        /**
         * The three views come first, and the item's position comes last.
         */
        void OnClick(View v1, View v2, View v3, int position);
    }
}
