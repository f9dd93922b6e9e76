// Stand-in for the MPAndroidChart interface IBarDataSet (no registry serves that library): a data set
// of bars.
package com.github.mikephil.charting.interfaces.datasets;

import com.github.mikephil.charting.data.BarEntry;

public interface IBarDataSet extends IDataSet<BarEntry> {
}
