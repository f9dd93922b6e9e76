// Stand-in for the MPAndroidChart class BarLineChartBase (no registry serves that library): the base of
// bar and line charts. It owns the x axis and the left and right y axes, works out their ranges from
// the data, and draws grid, limit lines, axis lines and labels around the subclass's data. A horizontal
// chart swaps the roles: x runs down the left side, y values to the right.
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;

import com.github.mikephil.charting.components.AxisBase;
import com.github.mikephil.charting.components.LimitLine;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.ChartData;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.interfaces.datasets.IDataSet;

public abstract class BarLineChartBase<T extends ChartData<? extends IDataSet<? extends Entry>>> extends Chart<T> {
    private static final int LEFT = 0, TOP = 1, RIGHT = 2, BOTTOM = 3;

    private final XAxis xAxis = new XAxis();
    private final YAxis axisLeft = new YAxis();
    private final YAxis axisRight = new YAxis();
    private final Paint linePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private boolean drawGridBackground;
    private int gridBackgroundColor = Color.rgb(240, 240, 240);
    private boolean drawBorders;
    private int maxVisibleValueCount = 100;
    private float xMin;
    private float xMax = 1f;
    private float[] leftRange = {0f, 1f};
    private float[] rightRange = {0f, 1f};

    public BarLineChartBase(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public XAxis getXAxis() {
        return xAxis;
    }

    public YAxis getAxisLeft() {
        return axisLeft;
    }

    public YAxis getAxisRight() {
        return axisRight;
    }

    public void setDrawGridBackground(boolean enabled) {
        drawGridBackground = enabled;
        invalidate();
    }

    public void setGridBackgroundColor(int color) {
        gridBackgroundColor = color;
        invalidate();
    }

    public void setDrawBorders(boolean enabled) {
        drawBorders = enabled;
        invalidate();
    }

    // Values are written next to entries only while the chart has at most this many entries.
    public void setMaxVisibleValueCount(int count) {
        maxVisibleValueCount = count;
        invalidate();
    }

    // The chart is not zoomed or dragged; these only accept the setting.
    public void setPinchZoom(boolean enabled) {
    }

    public void setScaleXEnabled(boolean enabled) {
    }

    public void setScaleYEnabled(boolean enabled) {
    }

    public void setDragEnabled(boolean enabled) {
    }

    protected boolean isHorizontal() {
        return false;
    }

    // Room added on both ends of the x range (half a bar for bar charts).
    protected float xPadding() {
        return 0f;
    }

    // Whether 0 is always inside the y range (bars grow from 0).
    protected boolean includesZero() {
        return false;
    }

    protected abstract void drawData(Canvas canvas);

    @Override
    protected void drawChart(Canvas canvas) {
        computeRanges();
        boolean xTop = xAxis.getPosition() == XAxis.XAxisPosition.TOP;
        AxisBase[] axes = {xAxis, axisLeft, axisRight};
        int[] sides = isHorizontal() ? new int[]{xTop ? RIGHT : LEFT, TOP, BOTTOM} : new int[]{xTop ? TOP : BOTTOM, LEFT, RIGHT};
        float[][] ranges = {{xMin, xMax}, leftRange, rightRange};
        float[][] values = new float[3][];
        String[][] labels = new String[3][];
        float gap = dp(4);
        for (int a = 0; a < 3; a++) {
            values[a] = axes[a].isEnabled() ? axes[a].labelValues(ranges[a][0], ranges[a][1]) : new float[0];
            labels[a] = new String[values[a].length];
            for (int i = 0; i < values[a].length; i++) {
                labels[a][i] = axes[a].getFormattedLabel(values[a][i]);
            }
            if (axes[a].isEnabled() && axes[a].isDrawLabelsEnabled() && labels[a].length > 0) {
                reserve(sides[a], labelRoom(axisPaint(axes[a]), labels[a], sides[a], angle(a)) + gap);
            }
        }

        if (drawGridBackground) {
            linePaint.setStyle(Paint.Style.FILL);
            linePaint.setColor(gridBackgroundColor);
            canvas.drawRect(content, linePaint);
        }
        linePaint.setStyle(Paint.Style.STROKE);
        linePaint.setStrokeWidth(dp(0.7f));
        linePaint.setColor(Color.LTGRAY);
        if (xAxis.isEnabled() && xAxis.isDrawGridLinesEnabled()) {
            for (float v : values[0]) {
                line(canvas, toPixel(v, leftRange[0], YAxis.AxisDependency.LEFT), toPixel(v, leftRange[1], YAxis.AxisDependency.LEFT));
            }
        }
        for (int a = 1; a < 3; a++) {
            YAxis.AxisDependency dep = a == 1 ? YAxis.AxisDependency.LEFT : YAxis.AxisDependency.RIGHT;
            if (axes[a].isEnabled() && axes[a].isDrawGridLinesEnabled()) {
                for (float v : values[a]) {
                    line(canvas, toPixel(xMin, v, dep), toPixel(xMax, v, dep));
                }
            }
        }
        // Only the left axis's limit lines are drawn here; MPAndroidChart also draws those of the
        // right axis and the x axis.
        for (LimitLine limit : axisLeft.getLimitLines()) {
            if (limit.getLimit() >= leftRange[0] && limit.getLimit() <= leftRange[1]) {
                float[] p0 = toPixel(xMin, limit.getLimit(), YAxis.AxisDependency.LEFT);
                float[] p1 = toPixel(xMax, limit.getLimit(), YAxis.AxisDependency.LEFT);
                limit.draw(canvas, p0[0], p0[1], p1[0], p1[1], density);
            }
        }

        drawData(canvas);

        linePaint.setStyle(Paint.Style.STROKE);
        linePaint.setStrokeWidth(dp(1));
        linePaint.setColor(Color.DKGRAY);
        if (drawBorders) {
            canvas.drawRect(content, linePaint);
        }
        for (int a = 0; a < 3; a++) {
            if (axes[a].isEnabled() && axes[a].isDrawAxisLineEnabled()) {
                edge(canvas, sides[a]);
            }
        }
        for (int a = 0; a < 3; a++) {
            if (!axes[a].isEnabled() || !axes[a].isDrawLabelsEnabled()) {
                continue;
            }
            Paint p = axisPaint(axes[a]);
            for (int i = 0; i < values[a].length; i++) {
                float[] at = a == 0 ? toPixel(values[a][i], leftRange[0], YAxis.AxisDependency.LEFT)
                        : toPixel(xMin, values[a][i], a == 1 ? YAxis.AxisDependency.LEFT : YAxis.AxisDependency.RIGHT);
                label(canvas, p, sides[a], labels[a][i], sides[a] == LEFT || sides[a] == RIGHT ? at[1] : at[0], angle(a));
            }
        }
    }

    // Pixel point of (x, y) inside content, y measured on the given axis.
    protected float[] toPixel(float x, float y, YAxis.AxisDependency dependency) {
        float[] r = dependency == YAxis.AxisDependency.RIGHT ? rightRange : leftRange;
        float fx = (x - xMin) / (xMax - xMin);
        float fy = (y - r[0]) / (r[1] - r[0]);
        return isHorizontal()
                ? new float[]{content.left + fy * content.width(), content.top + fx * content.height()}
                : new float[]{content.left + fx * content.width(), content.bottom - fy * content.height()};
    }

    // The value bars grow from: 0, or the nearer end of the axis range when 0 is outside it.
    protected float baseValue(YAxis.AxisDependency dependency) {
        float[] r = dependency == YAxis.AxisDependency.RIGHT ? rightRange : leftRange;
        return Math.max(r[0], Math.min(r[1], 0f));
    }

    protected boolean isHighlighted(int dataSetIndex, Entry e) {
        return highlighted != null && highlighted.getDataSetIndex() == dataSetIndex
                && highlighted.getX() == e.getX() && highlighted.getY() == e.getY();
    }

    // Writes the entry's value just beyond the pixel point p (above it; right of it when horizontal).
    protected void drawValue(Canvas canvas, IDataSet<?> set, int dataSetIndex, Entry e, float[] p) {
        if (!set.isDrawValuesEnabled() || data.getEntryCount() > maxVisibleValueCount) {
            return;
        }
        String s = formatValue(e.getY(), e, dataSetIndex);
        if (s == null) {
            return;
        }
        Paint tp = text(set.getValueTextSize(), set.getValueTextColor(), isHorizontal() ? Paint.Align.LEFT : Paint.Align.CENTER);
        if (isHorizontal()) {
            Paint.FontMetrics fm = tp.getFontMetrics();
            canvas.drawText(s, p[0] + dp(4), p[1] - (fm.ascent + fm.descent) / 2, tp);
        } else {
            canvas.drawText(s, p[0], p[1] - dp(4), tp);
        }
    }

    private void computeRanges() {
        float x0 = Float.MAX_VALUE, x1 = -Float.MAX_VALUE;
        float y0 = includesZero() ? 0f : Float.MAX_VALUE, y1 = includesZero() ? 0f : -Float.MAX_VALUE;
        for (IDataSet<? extends Entry> set : data.getDataSets()) {
            for (Entry e : set.getEntries()) {
                x0 = Math.min(x0, e.getX());
                x1 = Math.max(x1, e.getX());
                y0 = Math.min(y0, e.getY());
                y1 = Math.max(y1, e.getY());
            }
        }
        float span = y1 - y0;
        if (span == 0) {
            span = y1 != 0 ? Math.abs(y1) : 1f;
        }
        // 10 % room beyond the data, except at a bar chart's 0 line.
        float low = includesZero() && y0 == 0 ? 0f : y0 - span * 0.1f;
        float high = includesZero() && y1 == 0 ? 0f : y1 + span * 0.1f;
        // Both y axes get one range built from all data sets, whatever axis each set depends on;
        // MPAndroidChart sizes each y axis from the sets bound to it.
        leftRange = axisLeft.range(low, high);
        rightRange = axisRight.range(low, high);
        float[] xr = xAxis.range(x0 - xPadding(), x1 + xPadding());
        xMin = xr[0];
        xMax = xr[1];
    }

    private float angle(int axisIndex) {
        return axisIndex == 0 && !isHorizontal() ? xAxis.getLabelRotationAngle() : 0f;
    }

    private Paint axisPaint(AxisBase axis) {
        return text(axis.getTextSize(), axis.getTextColor(), Paint.Align.CENTER);
    }

    private float labelRoom(Paint p, String[] labels, int side, float angle) {
        float width = 0;
        for (String s : labels) {
            if (s != null) {
                width = Math.max(width, p.measureText(s));
            }
        }
        Paint.FontMetrics fm = p.getFontMetrics();
        float height = fm.descent - fm.ascent;
        if (side == LEFT || side == RIGHT) {
            return width;
        }
        double a = Math.toRadians(angle);
        return (float) (Math.abs(width * Math.sin(a)) + Math.abs(height * Math.cos(a)));
    }

    private void reserve(int side, float room) {
        if (side == LEFT) {
            content.left += room;
        } else if (side == TOP) {
            content.top += room;
        } else if (side == RIGHT) {
            content.right -= room;
        } else {
            content.bottom -= room;
        }
    }

    private void line(Canvas canvas, float[] a, float[] b) {
        canvas.drawLine(a[0], a[1], b[0], b[1], linePaint);
    }

    private void edge(Canvas canvas, int side) {
        if (side == LEFT) {
            canvas.drawLine(content.left, content.top, content.left, content.bottom, linePaint);
        } else if (side == TOP) {
            canvas.drawLine(content.left, content.top, content.right, content.top, linePaint);
        } else if (side == RIGHT) {
            canvas.drawLine(content.right, content.top, content.right, content.bottom, linePaint);
        } else {
            canvas.drawLine(content.left, content.bottom, content.right, content.bottom, linePaint);
        }
    }

    // Draws one axis label outside content on the given side, at position along that side.
    private void label(Canvas canvas, Paint p, int side, String s, float along, float angle) {
        if (s == null) {
            return;
        }
        Paint.FontMetrics fm = p.getFontMetrics();
        float gap = dp(4);
        float middle = -(fm.ascent + fm.descent) / 2;
        if (side == LEFT || side == RIGHT) {
            p.setTextAlign(side == LEFT ? Paint.Align.RIGHT : Paint.Align.LEFT);
            canvas.drawText(s, side == LEFT ? content.left - gap : content.right + gap, along + middle, p);
        } else if (angle != 0 && side == BOTTOM) {
            // Slanted: the label ends at the tick and runs down to the left.
            canvas.save();
            canvas.translate(along, content.bottom + gap);
            canvas.rotate(-angle);
            p.setTextAlign(Paint.Align.RIGHT);
            canvas.drawText(s, 0, middle, p);
            canvas.restore();
        } else {
            float half = p.measureText(s) / 2;
            // A top or bottom label is always shifted to stay inside the view, whereas
            // MPAndroidChart lets the first and last labels clip unless setAvoidFirstLastClipping
            // is on.
            float x = Math.max(half, Math.min(getWidth() - half, along));
            p.setTextAlign(Paint.Align.CENTER);
            canvas.drawText(s, x, side == TOP ? content.top - gap - fm.descent : content.bottom + gap - fm.ascent, p);
        }
    }
}
