// Stand-in for the MPAndroidChart class AxisBase (no registry serves that library): an axis's range
// (data-driven unless fixed), where its labels go, their text, and whether line, grid and labels show.
package com.github.mikephil.charting.components;

import com.github.mikephil.charting.formatter.IAxisValueFormatter;

import java.text.DecimalFormat;

public abstract class AxisBase extends ComponentBase {
    private static final DecimalFormat FORMAT = new DecimalFormat("#,##0.##");

    private IAxisValueFormatter valueFormatter;
    private float customMin = Float.NaN;
    private float customMax = Float.NaN;
    private float granularity = 1f;
    private boolean granularityEnabled;
    private int labelCount = 6;
    private boolean forceLabels;
    private boolean drawAxisLine = true;
    private boolean drawGridLines = true;
    private boolean drawLabels = true;

    // NaN gives the minimum back to the data.
    public void setAxisMinimum(float min) {
        customMin = min;
    }

    public void setAxisMaximum(float max) {
        customMax = max;
    }

    public void setGranularity(float granularity) {
        this.granularity = granularity;
        granularityEnabled = true;
    }

    public void setLabelCount(int count) {
        setLabelCount(count, false);
    }

    // With force, exactly count labels evenly from min to max; otherwise about count at round steps.
    public void setLabelCount(int count, boolean force) {
        labelCount = count;
        forceLabels = force;
    }

    public void setDrawAxisLine(boolean enabled) {
        drawAxisLine = enabled;
    }

    public boolean isDrawAxisLineEnabled() {
        return drawAxisLine;
    }

    public void setDrawGridLines(boolean enabled) {
        drawGridLines = enabled;
    }

    public boolean isDrawGridLinesEnabled() {
        return drawGridLines;
    }

    public void setDrawLabels(boolean enabled) {
        drawLabels = enabled;
    }

    public boolean isDrawLabelsEnabled() {
        return drawLabels;
    }

    public void setValueFormatter(IAxisValueFormatter formatter) {
        valueFormatter = formatter;
    }

    public String getFormattedLabel(float value) {
        return valueFormatter != null ? valueFormatter.getFormattedValue(value, this) : FORMAT.format(value);
    }

    // The shown range: the data's unless fixed by setAxisMinimum/setAxisMaximum, never empty.
    public float[] range(float dataMin, float dataMax) {
        float min = Float.isNaN(customMin) ? dataMin : customMin;
        float max = Float.isNaN(customMax) ? dataMax : customMax;
        if (max <= min) {
            if (Float.isNaN(customMax)) {
                max = min + 1f;
            } else {
                min = max - 1f;
            }
        }
        return new float[]{min, max};
    }

    public float[] labelValues(float min, float max) {
        int count = Math.max(2, Math.min(labelCount, 25));
        if (forceLabels) {
            float[] values = new float[count];
            for (int i = 0; i < count; i++) {
                values[i] = min + (max - min) * i / (count - 1);
            }
            return values;
        }
        double step = (max - min) / count;
        if (granularityEnabled && granularity > 0) {
            step = Math.max(granularity, Math.round(step / granularity) * granularity);
        } else {
            step = roundStep(step);
        }
        double first = Math.ceil(min / step - 1e-6) * step;
        int n = Math.max(0, Math.min(100, (int) Math.floor((max - first) / step + 1e-6) + 1));
        float[] values = new float[n];
        for (int i = 0; i < n; i++) {
            values[i] = (float) (first + i * step) + 0f; // + 0f turns -0 into 0
        }
        return values;
    }

    // 1, 2 or 5 times a power of ten, nearest to step.
    private static double roundStep(double step) {
        if (!(step > 0)) {
            return 1;
        }
        double magnitude = Math.pow(10, Math.floor(Math.log10(step)));
        double f = step / magnitude;
        return (f < 1.5 ? 1 : f < 3 ? 2 : f < 7 ? 5 : 10) * magnitude;
    }
}
