/*
 * Fills a GridView with a Main1GridView adapter built on AppManager.activity with the flag false,
 * from a list of General items and a TakeSql.SQL list. The four overloads differ only in how these
 * are supplied: the items come as a General list or as parallel name and id arrays, and the SQL
 * list is derived from the items, passed in, or null.
 */
package com.taltadex.zzsk.baijialibrary.MyUtils.utils;

import android.widget.GridView;

import com.taltadex.zzsk.baijialibrary.Adapter.Main1GridView;
import com.taltadex.zzsk.baijialibrary.Bean.General;
import com.taltadex.zzsk.baijialibrary.Manager.AppManager;
import com.taltadex.zzsk.baijialibrary.SqlLite.TakeSql;

import java.util.ArrayList;
import java.util.List;

public class AddGridView {


    /**
     * 装载gridview
     */
    public static void PutGird(GridView view, List<General> list) {
        // A null or empty list leaves the view's existing adapter untouched.
        if (list != null && list.size() > 0) {
            List<TakeSql.SQL> sqList = new ArrayList<>();
            for (General g : list) {
                // Each SQL entry is built from one item's name and id, so sqList stays
                // index-aligned with list.
                sqList.add(new TakeSql.SQL(g.getGn_Name(), g.getGn_Id()));
            }
            Main1GridView mainGridview = new Main1GridView(AppManager.activity, list, false, sqList);
            view.setAdapter(mainGridview);
        }
    }

    public static void PutGird(GridView view, List<General> list, List<TakeSql.SQL> sqList) {
        if (list != null && list.size() > 0) {
            Main1GridView mainGridview = new Main1GridView(AppManager.activity, list, false, sqList);
            view.setAdapter(mainGridview);
        }
    }

    public static void PutGird(GridView view, String[] names, int[] ids) {
        List<General> list = new ArrayList<>();
        // Names are paired with ids by index, and the loop runs ids.length times, so names needs
        // at least as many entries as ids.
        for (int i = 0; i < ids.length; i++) {
            list.add(new General(ids[i], names[i]));
        }
        if (list.size() > 0) {
            Main1GridView mainGridview = new Main1GridView(AppManager.activity, list, false, null);
            view.setAdapter(mainGridview);
        }
    }

    public static void PutGird(GridView view, String[] names, int[] ids, ArrayList<TakeSql.SQL> sqList) {
        List<General> list = new ArrayList<>();
        for (int i = 0; i < ids.length; i++) {
            list.add(new General(ids[i], names[i]));
        }
        if (list.size() > 0) {
            Main1GridView mainGridview = new Main1GridView(AppManager.activity, list, false, sqList);
            view.setAdapter(mainGridview);
        }
    }


}
