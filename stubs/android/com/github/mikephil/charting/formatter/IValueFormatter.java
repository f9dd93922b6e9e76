// Stand-in for the MPAndroidChart interface IValueFormatter (no registry serves that library): turns
// the value drawn next to an entry into text; a null text is not drawn.
package com.github.mikephil.charting.formatter;

import com.github.mikephil.charting.data.Entry;

public interface IValueFormatter {
    String getFormattedValue(float value, Entry entry, int dataSetIndex);
}
