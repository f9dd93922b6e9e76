// Stand-in for the MPAndroidChart class Description (no registry serves that library): a short text
// drawn in the chart's bottom-right corner.
package com.github.mikephil.charting.components;

import android.graphics.Canvas;
import android.graphics.Paint;

public class Description extends ComponentBase {
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private String text = "";

    public void setText(String text) {
        this.text = text;
    }

    public void draw(Canvas canvas, float right, float bottom, float density) {
        if (!isEnabled() || text == null || text.isEmpty()) {
            return;
        }
        paint.setTextSize(getTextSize() * density);
        paint.setColor(getTextColor());
        paint.setTextAlign(Paint.Align.RIGHT);
        canvas.drawText(text, right - 5 * density, bottom - 5 * density, paint);
    }
}
