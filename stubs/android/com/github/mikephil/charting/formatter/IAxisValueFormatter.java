// Stand-in for the MPAndroidChart interface IAxisValueFormatter (no registry serves that library):
// turns an axis position into its label text; a null label is not drawn.
package com.github.mikephil.charting.formatter;

import com.github.mikephil.charting.components.AxisBase;

public interface IAxisValueFormatter {
    String getFormattedValue(float value, AxisBase axis);

    int getDecimalDigits();
}
