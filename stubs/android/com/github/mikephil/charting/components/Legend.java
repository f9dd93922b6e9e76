// Stand-in for the MPAndroidChart class Legend (no registry serves that library): one colour form and
// label per entry, in a row (wrapping) or a column, placed in a corner of the chart.
package com.github.mikephil.charting.components;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;

import java.util.List;

public class Legend extends ComponentBase {
    /**
     * Only two forms here; MPAndroidChart also has NONE, EMPTY, DEFAULT and CIRCLE.
     */
    public enum LegendForm { SQUARE, LINE }

    /**
     * MPAndroidChart also offers CENTER for both alignments.
     */
    public enum LegendHorizontalAlignment { LEFT, RIGHT }

    public enum LegendVerticalAlignment { TOP, BOTTOM }

    public enum LegendOrientation { HORIZONTAL, VERTICAL }

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private LegendForm form = LegendForm.SQUARE;
    private LegendHorizontalAlignment horizontalAlignment = LegendHorizontalAlignment.LEFT;
    private LegendVerticalAlignment verticalAlignment = LegendVerticalAlignment.BOTTOM;
    private LegendOrientation orientation = LegendOrientation.HORIZONTAL;
    private boolean drawInside;
    private float formSize = 8f;
    private float xEntrySpace = 6f;
    private float yEntrySpace = 0f;
    private float yOffset = 3f;

    public void setForm(LegendForm form) {
        this.form = form;
    }

    public void setHorizontalAlignment(LegendHorizontalAlignment alignment) {
        horizontalAlignment = alignment;
    }

    public void setVerticalAlignment(LegendVerticalAlignment alignment) {
        verticalAlignment = alignment;
    }

    public void setOrientation(LegendOrientation orientation) {
        this.orientation = orientation;
    }

    public void setDrawInside(boolean inside) {
        drawInside = inside;
    }

    public void setFormSize(float sizeDp) {
        formSize = sizeDp;
    }

    public void setXEntrySpace(float spaceDp) {
        xEntrySpace = spaceDp;
    }

    public void setYEntrySpace(float spaceDp) {
        yEntrySpace = spaceDp;
    }

    public void setYOffset(float offsetDp) {
        yOffset = offsetDp;
    }

    // Draws the entries inside area and, unless drawn inside the chart, takes their room off area.
    public void draw(Canvas canvas, RectF area, List<String> labels, List<Integer> colors, float density) {
        int n = labels.size();
        if (!isEnabled() || n == 0) {
            return;
        }
        paint.setTextSize(getTextSize() * density);
        paint.setTextAlign(Paint.Align.LEFT);
        Paint.FontMetrics fm = paint.getFontMetrics();
        float formPx = formSize * density;
        // The form-to-text gap is fixed at 4 dp here; MPAndroidChart defaults to 5 dp and lets
        // setFormToTextSpace change it.
        float gap = 4 * density;
        float xSpace = xEntrySpace * density;
        float ySpace = yEntrySpace * density;
        float offset = yOffset * density;
        float lineHeight = Math.max(formPx, fm.descent - fm.ascent);
        boolean horizontal = orientation == LegendOrientation.HORIZONTAL;

        float[] widths = new float[n];
        float maxWidth = 0;
        for (int i = 0; i < n; i++) {
            widths[i] = formPx + gap + paint.measureText(text(labels.get(i)));
            maxWidth = Math.max(maxWidth, widths[i]);
        }
        // Entry i goes into row[i] at x[i] from the row start; rowWidth is each row's total width.
        float[] x = new float[n];
        int[] row = new int[n];
        float[] rowWidth = new float[n];
        int rows;
        if (horizontal) {
            float cursor = 0;
            int r = 0;
            for (int i = 0; i < n; i++) {
                if (cursor > 0 && cursor + widths[i] > area.width()) {
                    r++;
                    cursor = 0;
                }
                x[i] = cursor;
                row[i] = r;
                rowWidth[r] = cursor + widths[i];
                cursor += widths[i] + xSpace;
            }
            rows = r + 1;
        } else {
            for (int i = 0; i < n; i++) {
                row[i] = i;
                rowWidth[i] = maxWidth;
            }
            rows = n;
        }
        float height = rows * lineHeight + (rows - 1) * ySpace;
        float top = verticalAlignment == LegendVerticalAlignment.TOP ? area.top + offset : area.bottom - offset - height;
        for (int i = 0; i < n; i++) {
            // Rows start right at the area's edge; MPAndroidChart also moves the legend in by its
            // x offset.
            float left = (horizontalAlignment == LegendHorizontalAlignment.LEFT ? area.left : area.right - rowWidth[row[i]]) + x[i];
            float centerY = top + row[i] * (lineHeight + ySpace) + lineHeight / 2;
            paint.setColor(colors.get(i));
            if (form == LegendForm.LINE) {
                paint.setStrokeWidth(2 * density);
                canvas.drawLine(left, centerY, left + formPx, centerY, paint);
            } else {
                canvas.drawRect(left, centerY - formPx / 2, left + formPx, centerY + formPx / 2, paint);
            }
            paint.setColor(getTextColor());
            canvas.drawText(text(labels.get(i)), left + formPx + gap, centerY - (fm.ascent + fm.descent) / 2, paint);
        }
        if (drawInside) {
            return;
        }
        if (horizontal) {
            if (verticalAlignment == LegendVerticalAlignment.TOP) {
                area.top += height + offset;
            } else {
                area.bottom -= height + offset;
            }
        } else if (horizontalAlignment == LegendHorizontalAlignment.LEFT) {
            area.left += maxWidth + xSpace;
        } else {
            area.right -= maxWidth + xSpace;
        }
    }

    private static String text(String label) {
        return label == null ? "" : label;
    }
}
