// Stand-in for the MPAndroidChart class PieDataSet (no registry serves that library): the slices of a
// pie; a selected slice is pushed out by the selection shift.
package com.github.mikephil.charting.data;

import java.util.List;

public class PieDataSet extends DataSet<PieEntry> {
    private float selectionShift = 8f;

    public PieDataSet(List<PieEntry> entries, String label) {
        super(entries, label);
    }

    // Slices are drawn edge to edge, so this only accepts the value.
    public void setSliceSpace(float spaceDp) {
    }

    public void setSelectionShift(float shiftDp) {
        selectionShift = shiftDp;
    }

    public float getSelectionShift() {
        return selectionShift;
    }
}
