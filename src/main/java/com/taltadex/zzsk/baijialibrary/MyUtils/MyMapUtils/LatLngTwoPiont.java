package com.taltadex.zzsk.baijialibrary.MyUtils.MyMapUtils;

import java.io.Serializable;

/**
 * Start and end of a navigation, passed to the navigation screen as the "twopiont" extra. A start
 * left at 0,0 means "from where the phone is".
 */
public class LatLngTwoPiont implements Serializable {
    private double startLat;
    private double startLng;
    private double endLat;
    private double endLng;

    public double getStartLat() {
        return startLat;
    }

    public void setStartLat(double startLat) {
        this.startLat = startLat;
    }

    public double getStartLng() {
        return startLng;
    }

    public void setStartLng(double startLng) {
        this.startLng = startLng;
    }

    public double getEndLat() {
        return endLat;
    }

    public void setEndLat(double endLat) {
        this.endLat = endLat;
    }

    public double getEndLng() {
        return endLng;
    }

    public void setEndLng(double endLng) {
        this.endLng = endLng;
    }
}
