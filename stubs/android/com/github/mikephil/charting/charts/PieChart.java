// Stand-in for the MPAndroidChart class PieChart (no registry serves that library): draws the slices
// of its one data set clockwise from the rotation angle, with an optional hole and centre text, slice
// labels and values (as percentages with setUsePercentValues), and selects the slice under a tap
// (the highlight's x is the slice index). The legend lists the slices.
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;

import com.github.mikephil.charting.data.PieData;
import com.github.mikephil.charting.data.PieDataSet;
import com.github.mikephil.charting.data.PieEntry;
import com.github.mikephil.charting.highlight.Highlight;

import java.util.List;

public class PieChart extends Chart<PieData> {
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF oval = new RectF();
    private boolean drawEntryLabels = true;
    private boolean usePercentValues;
    private boolean drawHole = true;
    private boolean drawCenterText = true;
    private String centerText = "";
    private int holeColor = Color.WHITE;
    private int transparentCircleColor = Color.WHITE;
    private int transparentCircleAlpha = 100;
    private int entryLabelColor = Color.WHITE;
    private float holeRadius = 50f;
    private float transparentCircleRadius = 55f;
    private float rotationAngle = 270f;
    private float entryLabelTextSize = 13f;
    // Centre and radius of the last draw, for taps.
    private float centerX;
    private float centerY;
    private float radius;

    public PieChart(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setDrawEntryLabels(boolean enabled) {
        drawEntryLabels = enabled;
    }

    public void setUsePercentValues(boolean enabled) {
        usePercentValues = enabled;
    }

    public void setCenterText(String text) {
        centerText = text;
    }

    public void setDrawCenterText(boolean enabled) {
        drawCenterText = enabled;
    }

    public void setDrawHoleEnabled(boolean enabled) {
        drawHole = enabled;
    }

    public void setHoleColor(int color) {
        holeColor = color;
    }

    // Hole and transparent circle radii are percent of the pie's radius.
    public void setHoleRadius(float percent) {
        holeRadius = percent;
    }

    public void setTransparentCircleColor(int color) {
        transparentCircleColor = color;
    }

    public void setTransparentCircleAlpha(int alpha) {
        transparentCircleAlpha = alpha;
    }

    public void setTransparentCircleRadius(float percent) {
        transparentCircleRadius = percent;
    }

    // Degrees clockwise from 3 o'clock where the first slice starts.
    public void setRotationAngle(float degrees) {
        rotationAngle = degrees;
    }

    public void setEntryLabelColor(int color) {
        entryLabelColor = color;
    }

    public void setEntryLabelTextSize(float sizeDp) {
        entryLabelTextSize = sizeDp;
    }

    // The pie is not turned or flung by touch; these only accept the setting.
    public void setRotationEnabled(boolean enabled) {
    }

    public void setDragDecelerationFrictionCoef(float coefficient) {
    }

    @Override
    protected void collectLegend(List<String> labels, List<Integer> colors) {
        PieDataSet set = data.getDataSet();
        List<PieEntry> entries = set.getEntries();
        for (int i = 0; i < entries.size(); i++) {
            labels.add(entries.get(i).getLabel());
            colors.add(set.getColor(i));
        }
    }

    @Override
    protected void drawChart(Canvas canvas) {
        PieDataSet set = data.getDataSet();
        List<PieEntry> entries = set.getEntries();
        float shift = dp(set.getSelectionShift());
        centerX = content.centerX();
        centerY = content.centerY();
        radius = Math.max(0f, Math.min(content.width(), content.height()) / 2f - shift);
        float total = total(entries);
        if (total <= 0 || radius == 0) {
            return;
        }
        float angle = rotationAngle;
        for (int i = 0; i < entries.size(); i++) {
            float sweep = Math.abs(entries.get(i).getY()) / total * 360f;
            double mid = Math.toRadians(angle + sweep / 2);
            // The selected slice is moved outward by the selection shift here; MPAndroidChart
            // instead draws it in place with its radius grown by that shift.
            float out = highlighted != null && (int) highlighted.getX() == i ? shift : 0f;
            oval.set(centerX - radius, centerY - radius, centerX + radius, centerY + radius);
            oval.offset((float) Math.cos(mid) * out, (float) Math.sin(mid) * out);
            paint.setColor(set.getColor(i));
            canvas.drawArc(oval, angle, sweep, true, paint);
            angle += sweep;
        }
        if (drawHole && holeRadius > 0) {
            paint.setColor(transparentCircleColor);
            paint.setAlpha(transparentCircleAlpha);
            canvas.drawCircle(centerX, centerY, radius * transparentCircleRadius / 100f, paint);
            paint.setColor(holeColor);
            canvas.drawCircle(centerX, centerY, radius * holeRadius / 100f, paint);
        }
        if (drawCenterText && centerText != null && !centerText.isEmpty()) {
            Paint tp = text(12, Color.BLACK, Paint.Align.CENTER);
            canvas.drawText(centerText, centerX, centerY - (tp.ascent() + tp.descent()) / 2, tp);
        }
        float labelRadius = drawHole && holeRadius > 0 ? radius * (1 + holeRadius / 100f) / 2 : radius * 0.65f;
        angle = rotationAngle;
        for (int i = 0; i < entries.size(); i++) {
            PieEntry e = entries.get(i);
            float sweep = Math.abs(e.getY()) / total * 360f;
            double mid = Math.toRadians(angle + sweep / 2);
            float x = centerX + (float) Math.cos(mid) * labelRadius;
            float y = centerY + (float) Math.sin(mid) * labelRadius;
            // The label is drawn above the value here; MPAndroidChart draws the value first and
            // the label one text line below it.
            if (drawEntryLabels && e.getLabel() != null) {
                Paint tp = text(entryLabelTextSize, entryLabelColor, Paint.Align.CENTER);
                canvas.drawText(e.getLabel(), x, y, tp);
                y += tp.getTextSize();
            }
            if (set.isDrawValuesEnabled()) {
                String s = formatValue(usePercentValues ? Math.abs(e.getY()) / total * 100f : e.getY(), e, 0);
                if (s != null) {
                    canvas.drawText(s, x, y, text(set.getValueTextSize(), set.getValueTextColor(), Paint.Align.CENTER));
                }
            }
            angle += sweep;
        }
    }

    @Override
    protected Highlight highlightAt(float x, float y) {
        double distance = Math.hypot(x - centerX, y - centerY);
        if (radius <= 0 || distance > radius || (drawHole && distance < radius * holeRadius / 100f)) {
            return null;
        }
        List<PieEntry> entries = data.getDataSet().getEntries();
        float total = total(entries);
        float degrees = (float) Math.toDegrees(Math.atan2(y - centerY, x - centerX));
        float relative = ((degrees - rotationAngle) % 360f + 360f) % 360f;
        float start = 0f;
        for (int i = 0; i < entries.size(); i++) {
            start += Math.abs(entries.get(i).getY()) / total * 360f;
            if (relative < start) {
                return new Highlight(i, entries.get(i).getY(), 0);
            }
        }
        return null;
    }

    private static float total(List<PieEntry> entries) {
        float total = 0f;
        for (PieEntry e : entries) {
            total += Math.abs(e.getY());
        }
        return total;
    }
}
