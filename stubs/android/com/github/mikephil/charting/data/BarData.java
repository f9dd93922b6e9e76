// Stand-in for the MPAndroidChart class BarData (no registry serves that library): the bar series of a
// bar chart, their bar width in x units, and side-by-side grouping of the series.
package com.github.mikephil.charting.data;

import com.github.mikephil.charting.interfaces.datasets.IBarDataSet;

import java.util.List;

public class BarData extends ChartData<IBarDataSet> {
    private float barWidth = 0.85f;

    public BarData() {
    }

    public BarData(List<IBarDataSet> sets) {
        super(sets);
    }

    public void setBarWidth(float width) {
        barWidth = width;
    }

    public float getBarWidth() {
        return barWidth;
    }

    // Entry j of every series goes into group j; groups start at fromX and are
    // (series * (barWidth + barSpace) + groupSpace) wide, series side by side in order.
    public void groupBars(float fromX, float groupSpace, float barSpace) {
        List<IBarDataSet> sets = getDataSets();
        float slot = barWidth + barSpace;
        float group = sets.size() * slot + groupSpace;
        for (int i = 0; i < sets.size(); i++) {
            List<BarEntry> entries = sets.get(i).getEntries();
            for (int j = 0; j < entries.size(); j++) {
                entries.get(j).setX(fromX + j * group + groupSpace / 2f + i * slot + slot / 2f);
            }
        }
    }
}
