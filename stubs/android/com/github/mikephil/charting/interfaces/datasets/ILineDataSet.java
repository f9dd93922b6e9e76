// Stand-in for the MPAndroidChart interface ILineDataSet (no registry serves that library): a data set
// drawn as a line.
package com.github.mikephil.charting.interfaces.datasets;

import com.github.mikephil.charting.data.Entry;

public interface ILineDataSet extends IDataSet<Entry> {
}
