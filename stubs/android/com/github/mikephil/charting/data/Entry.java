// Stand-in for the MPAndroidChart class Entry (no registry serves that library): one data point, an
// x position and a y value.
package com.github.mikephil.charting.data;

public class Entry {
    private float x;
    private final float y;

    public Entry(float x, float y) {
        this.x = x;
        this.y = y;
    }

    public float getX() {
        return x;
    }

    // BarData.groupBars moves bars to their slot in the group.
    void setX(float x) {
        this.x = x;
    }

    public float getY() {
        return y;
    }
}
