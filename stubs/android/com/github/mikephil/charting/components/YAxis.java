// Stand-in for the MPAndroidChart class YAxis (no registry serves that library): a value axis (left or
// right), with its limit lines.
package com.github.mikephil.charting.components;

import java.util.ArrayList;
import java.util.List;

public class YAxis extends AxisBase {
    public enum AxisDependency { LEFT, RIGHT }

    private final List<LimitLine> limitLines = new ArrayList<>();

    public void addLimitLine(LimitLine line) {
        limitLines.add(line);
    }

    public List<LimitLine> getLimitLines() {
        return limitLines;
    }

    // true fixes the minimum at 0; false gives the minimum back to the data.
    public void setStartAtZero(boolean startAtZero) {
        setAxisMinimum(startAtZero ? 0f : Float.NaN);
    }
}
