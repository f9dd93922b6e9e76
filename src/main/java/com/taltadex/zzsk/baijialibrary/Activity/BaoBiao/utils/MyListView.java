package com.taltadex.zzsk.baijialibrary.Activity.BaoBiao.utils;

import android.content.Context;
import android.util.AttributeSet;

import com.lanrivik.peisong.View.ChildListView;

/**
 * ListView that is as tall as all its rows, for use inside a ScrollView (ChildListView under the
 * name the report screens use).
 */
public class MyListView extends ChildListView {

    public MyListView(Context context) {
        super(context);
    }

    public MyListView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
