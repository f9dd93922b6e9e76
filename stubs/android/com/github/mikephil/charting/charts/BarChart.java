// Stand-in for the MPAndroidChart class BarChart (no registry serves that library): draws each entry
// as a bar from 0 to its value (series side by side after BarData.groupBars), the value above it, and
// selects the bar under a tap.
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;

import com.github.mikephil.charting.data.BarData;
import com.github.mikephil.charting.data.BarEntry;
import com.github.mikephil.charting.highlight.Highlight;
import com.github.mikephil.charting.interfaces.datasets.IBarDataSet;

import java.util.List;

public class BarChart extends BarLineChartBase<BarData> {
    private final Paint barPaint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public BarChart(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    // Bars are drawn plainly: no shadow, values always above the bar, the x range always fits whole
    // bars, and a selection marks one bar; these only accept the setting.
    public void setDrawBarShadow(boolean enabled) {
    }

    public void setDrawValueAboveBar(boolean enabled) {
    }

    public void setFitBars(boolean enabled) {
    }

    public void setHighlightFullBarEnabled(boolean enabled) {
    }

    @Override
    protected float xPadding() {
        return data.getBarWidth() / 2f;
    }

    @Override
    protected boolean includesZero() {
        return true;
    }

    @Override
    protected void drawData(Canvas canvas) {
        List<IBarDataSet> sets = data.getDataSets();
        for (int i = 0; i < sets.size(); i++) {
            IBarDataSet set = sets.get(i);
            List<BarEntry> entries = set.getEntries();
            for (int j = 0; j < entries.size(); j++) {
                BarEntry e = entries.get(j);
                RectF bar = barRect(set, e);
                barPaint.setColor(set.getColor(j));
                canvas.drawRect(bar, barPaint);
                if (isHighlighted(i, e)) {
                    barPaint.setColor(set.getHighLightColor());
                    barPaint.setAlpha(120);
                    canvas.drawRect(bar, barPaint);
                }
                drawValue(canvas, set, i, e, toPixel(e.getX(), e.getY(), set.getAxisDependency()));
            }
        }
    }

    // A tap anywhere across a bar's width (its height, when horizontal) selects that bar.
    @Override
    protected Highlight highlightAt(float x, float y) {
        if (!content.contains(x, y)) {
            return null;
        }
        List<IBarDataSet> sets = data.getDataSets();
        for (int i = 0; i < sets.size(); i++) {
            for (BarEntry e : sets.get(i).getEntries()) {
                RectF bar = barRect(sets.get(i), e);
                if (isHorizontal() ? y >= bar.top && y <= bar.bottom : x >= bar.left && x <= bar.right) {
                    return new Highlight(e.getX(), e.getY(), i);
                }
            }
        }
        return null;
    }

    private RectF barRect(IBarDataSet set, BarEntry e) {
        float half = data.getBarWidth() / 2f;
        float[] a = toPixel(e.getX() - half, baseValue(set.getAxisDependency()), set.getAxisDependency());
        float[] b = toPixel(e.getX() + half, e.getY(), set.getAxisDependency());
        RectF r = new RectF(a[0], a[1], b[0], b[1]);
        r.sort();
        return r;
    }
}
