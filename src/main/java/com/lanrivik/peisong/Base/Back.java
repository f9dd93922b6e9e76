/*
 * Tracks activities in a list kept per instance. removeAllActivity calls finish on each tracked
 * activity but leaves the list unchanged, so entries leave the list only through removeActivity.
 */
package com.lanrivik.peisong.Base;

import android.app.Activity;

import java.util.ArrayList;
import java.util.List;

public class Back {
    public List<Activity> Activitys = new ArrayList<Activity>();

    //添加新的activity
    public void addActivitity(Activity activity) {
        Activitys.add(activity);
    }

    //移除activity
    public void removeActivity(Activity activity) {
        Activitys.remove(activity);
    }

    //移除所有的activity
    public void removeAllActivity() {
        for (Activity activity : Activitys) {
            activity.finish();
        }
    }
}
