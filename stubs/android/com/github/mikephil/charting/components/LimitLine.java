// Stand-in for the MPAndroidChart class LimitLine (no registry serves that library): a line across the
// chart at one axis value, with an optional label at its end.
package com.github.mikephil.charting.components;

import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;

public class LimitLine {
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final float limit;
    private final String label;
    private float lineWidth = 2f;
    private float textSize = 9f;
    private int lineColor = Color.RED;
    private int textColor = Color.BLACK;

    public LimitLine(float limit, String label) {
        this.limit = limit;
        this.label = label;
    }

    public float getLimit() {
        return limit;
    }

    public void setLineWidth(float widthDp) {
        lineWidth = widthDp;
    }

    public void setTextSize(float sizeDp) {
        textSize = sizeDp;
    }

    public void setLineColor(int color) {
        lineColor = color;
    }

    public void setTextColor(int color) {
        textColor = color;
    }

    // Draws the line between the two pixel points; the label sits above a flat line's right end, or
    // left of a standing line's top.
    public void draw(Canvas canvas, float x0, float y0, float x1, float y1, float density) {
        paint.setColor(lineColor);
        paint.setStrokeWidth(lineWidth * density);
        canvas.drawLine(x0, y0, x1, y1, paint);
        if (label == null || label.isEmpty()) {
            return;
        }
        paint.setColor(textColor);
        paint.setTextSize(textSize * density);
        paint.setTextAlign(Paint.Align.RIGHT);
        float y = y0 == y1 ? y0 - (lineWidth / 2 + 4) * density : Math.min(y0, y1) + paint.getTextSize();
        canvas.drawText(label, Math.max(x0, x1) - 4 * density, y, paint);
    }
}
