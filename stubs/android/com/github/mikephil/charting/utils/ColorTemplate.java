// Stand-in for the MPAndroidChart class ColorTemplate (no registry serves that library): a few ready
// colour palettes for data sets (colours chosen for this stand-in) and the holo blue.
package com.github.mikephil.charting.utils;

public final class ColorTemplate {
    public static final int[] VORDIPLOM_COLORS = {0xFFB3E5A1, 0xFFFFF59D, 0xFFFFCC80, 0xFF90CAF9, 0xFFF48FB1};
    public static final int[] JOYFUL_COLORS = {0xFFE53935, 0xFFFB8C00, 0xFFFDD835, 0xFF43A047, 0xFF1E88E5};
    public static final int[] COLORFUL_COLORS = {0xFF8E24AA, 0xFF00ACC1, 0xFFF4511E, 0xFF7CB342, 0xFF3949AB};
    public static final int[] LIBERTY_COLORS = {0xFFB2DFDB, 0xFF80CBC4, 0xFF4DB6AC, 0xFF26A69A, 0xFF00897B};
    public static final int[] PASTEL_COLORS = {0xFFCE93D8, 0xFFBCAAA4, 0xFFB0BEC5, 0xFFFFAB91, 0xFFA5D6A7};

    private ColorTemplate() {
    }

    public static int getHoloBlue() {
        return 0xFF33B5E5;
    }
}
