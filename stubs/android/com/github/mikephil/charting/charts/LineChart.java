// Stand-in for the MPAndroidChart class LineChart (no registry serves that library): draws each series
// as a line through its points with a dot and value at every point, and selects the point nearest a tap.
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;

import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.LineData;
import com.github.mikephil.charting.highlight.Highlight;
import com.github.mikephil.charting.interfaces.datasets.ILineDataSet;

import java.util.List;

public class LineChart extends BarLineChartBase<LineData> {
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public LineChart(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void drawData(Canvas canvas) {
        List<ILineDataSet> sets = data.getDataSets();
        for (int i = 0; i < sets.size(); i++) {
            ILineDataSet set = sets.get(i);
            List<Entry> entries = set.getEntries();
            Path path = new Path();
            for (int j = 0; j < entries.size(); j++) {
                float[] p = toPixel(entries.get(j).getX(), entries.get(j).getY(), set.getAxisDependency());
                if (j == 0) {
                    path.moveTo(p[0], p[1]);
                } else {
                    path.lineTo(p[0], p[1]);
                }
            }
            paint.setStyle(Paint.Style.STROKE);
            paint.setStrokeWidth(dp(1.5f));
            paint.setColor(set.getColor(0));
            canvas.drawPath(path, paint);
            paint.setStyle(Paint.Style.FILL);
            for (int j = 0; j < entries.size(); j++) {
                Entry e = entries.get(j);
                float[] p = toPixel(e.getX(), e.getY(), set.getAxisDependency());
                paint.setColor(set.getColor(j));
                canvas.drawCircle(p[0], p[1], dp(3), paint);
                if (isHighlighted(i, e)) {
                    paint.setColor(set.getHighLightColor());
                    paint.setStrokeWidth(dp(1));
                    canvas.drawLine(p[0], content.top, p[0], content.bottom, paint);
                    canvas.drawLine(content.left, p[1], content.right, p[1], paint);
                }
                drawValue(canvas, set, i, e, p);
            }
        }
    }

    @Override
    protected Highlight highlightAt(float x, float y) {
        if (!content.contains(x, y)) {
            return null;
        }
        Highlight best = null;
        double bestDistance = Double.MAX_VALUE;
        List<ILineDataSet> sets = data.getDataSets();
        for (int i = 0; i < sets.size(); i++) {
            for (Entry e : sets.get(i).getEntries()) {
                float[] p = toPixel(e.getX(), e.getY(), sets.get(i).getAxisDependency());
                double distance = Math.hypot(p[0] - x, p[1] - y);
                // Takes the point nearest the tap by straight pixel distance over all sets, unlike
                // MPAndroidChart, which first finds the closest x value and then the nearest set
                // at it.
                if (distance < bestDistance) {
                    bestDistance = distance;
                    best = new Highlight(e.getX(), e.getY(), i);
                }
            }
        }
        return best;
    }
}
