// Stand-in for the MPAndroidChart interface OnChartValueSelectedListener (no registry serves that
// library): told when a tap selects an entry of a chart, or selects nothing.
package com.github.mikephil.charting.listener;

import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.highlight.Highlight;

public interface OnChartValueSelectedListener {
    void onValueSelected(Entry e, Highlight h);

    void onNothingSelected();
}
