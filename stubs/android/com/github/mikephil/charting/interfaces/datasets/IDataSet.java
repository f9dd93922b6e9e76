// Stand-in for the MPAndroidChart interface IDataSet (no registry serves that library): what the
// charts read from a data set to draw it: entries, label, colours and value text style.
package com.github.mikephil.charting.interfaces.datasets;

import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.Entry;

import java.util.List;

public interface IDataSet<T extends Entry> {
    List<T> getEntries();

    String getLabel();

    int getColor(int index);

    int getHighLightColor();

    YAxis.AxisDependency getAxisDependency();

    boolean isDrawValuesEnabled();

    void setDrawValues(boolean enabled);

    float getValueTextSize();

    void setValueTextSize(float sizeDp);

    int getValueTextColor();

    void setValueTextColor(int color);
}
