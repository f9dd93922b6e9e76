// Stand-in for the MPAndroidChart class PieData (no registry serves that library): the one data set of
// a pie chart; a highlight's x is the index of its slice.
package com.github.mikephil.charting.data;

import com.github.mikephil.charting.highlight.Highlight;

import java.util.Collections;
import java.util.List;

public class PieData extends ChartData<PieDataSet> {
    public PieData(PieDataSet set) {
        super(Collections.singletonList(set));
    }

    public PieDataSet getDataSet() {
        return getDataSets().get(0);
    }

    @Override
    public Entry getEntryForHighlight(Highlight h) {
        List<PieEntry> entries = getDataSet().getEntries();
        int i = (int) h.getX();
        return i >= 0 && i < entries.size() ? entries.get(i) : null;
    }
}
