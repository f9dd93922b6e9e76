/*
 * Keeps a list of activities that can be added, removed or all finished at once; each Back object
 * holds its own list, and finishing them does not empty it.
 */
package com.taltadex.zzsk.baijialibrary.Base;

import android.app.Activity;

import java.util.ArrayList;
import java.util.List;

public class Back {

    public List<Activity> Activitys = new ArrayList<>();

    public void addActivitity(Activity activity) {
        this.Activitys.add(activity);
    }

    public void removeActivity(Activity activity) {
        this.Activitys.remove(activity);
    }

    public void removeAllActivity() {
        for (Activity ac : this.Activitys) {
            ac.finish();
        }
    }
}
