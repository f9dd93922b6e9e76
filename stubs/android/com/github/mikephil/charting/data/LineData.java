// Stand-in for the MPAndroidChart class LineData (no registry serves that library): the line series of
// a line chart.
package com.github.mikephil.charting.data;

import com.github.mikephil.charting.interfaces.datasets.ILineDataSet;

public class LineData extends ChartData<ILineDataSet> {
}
