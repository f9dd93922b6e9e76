package com.taltadex.zzsk.baijialibrary.MyUtils.entity;

import com.amap.api.services.core.LatLonPoint;

/**
 * One place found by a map search, as a menu row: its label, where it is, and its index in the
 * search results.
 */
public class DialogMenuItem {
    private String operName;
    private LatLonPoint point;
    private int index;

    public DialogMenuItem(String operName, LatLonPoint point, int index) {
        this.operName = operName;
        this.point = point;
        this.index = index;
    }

    public String getOperName() {
        return operName;
    }

    public LatLonPoint getPoint() {
        return point;
    }

    public int getIndex() {
        return index;
    }
}
