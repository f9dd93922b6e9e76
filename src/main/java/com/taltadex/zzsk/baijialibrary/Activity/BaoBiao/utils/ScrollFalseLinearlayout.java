package com.taltadex.zzsk.baijialibrary.Activity.BaoBiao.utils;

import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;

/**
 * Vertical LinearLayoutManager whose list can be kept from scrolling itself, so that a
 * RecyclerView inside a ScrollView grows to the height of all its rows and the outer view
 * scrolls.
 */
public class ScrollFalseLinearlayout extends LinearLayoutManager {

    private boolean scrollEnabled = true;

    public ScrollFalseLinearlayout(Context context) {
        super(context);
    }

    public void setScrollEnabled(boolean scrollEnabled) {
        this.scrollEnabled = scrollEnabled;
    }

    @Override
    public boolean canScrollVertically() {
        return scrollEnabled && super.canScrollVertically();
    }
}
