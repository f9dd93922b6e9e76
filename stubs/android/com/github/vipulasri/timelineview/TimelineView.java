// Stand-in for the timeline library's TimelineView (no registry serves that library): draws a marker in the
// middle with a vertical line above and below it; the first row has no line above, the last none below.
package com.github.vipulasri.timelineview;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.View;

public class TimelineView extends View {
    private static final int NORMAL = 0;
    private static final int START = 1;
    private static final int END = 2;
    private static final int ONLY_ONE = 3;

    private final Paint linePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private Drawable marker;
    private int lineType = NORMAL;

    public TimelineView(Context context) {
        this(context, null);
    }

    public TimelineView(Context context, AttributeSet attrs) {
        super(context, attrs);
        linePaint.setColor(Color.GRAY);
        linePaint.setStrokeWidth(2 * getResources().getDisplayMetrics().density);
    }

    /** The line type for the row at position of a list of totalSize rows, for initLine. */
    public static int getTimeLineViewType(int position, int totalSize) {
        if (totalSize == 1) return ONLY_ONE;
        if (position == 0) return START;
        if (position == totalSize - 1) return END;
        return NORMAL;
    }

    public void initLine(int viewType) {
        lineType = viewType;
        invalidate();
    }

    public void setMarker(Drawable marker) {
        this.marker = marker;
        invalidate();
    }

    public void setMarker(Drawable marker, int color) {
        if (marker != null) {
            marker = marker.mutate();
            marker.setColorFilter(color, PorterDuff.Mode.SRC_IN);
        }
        setMarker(marker);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        int width = getWidth() - getPaddingLeft() - getPaddingRight();
        int height = getHeight() - getPaddingTop() - getPaddingBottom();
        int size = Math.min(Math.min(width, height), Math.round(24 * getResources().getDisplayMetrics().density));
        float cx = getPaddingLeft() + width / 2f;
        float cy = getPaddingTop() + height / 2f;
        int top = Math.round(cy - size / 2f);
        int bottom = top + size;
        if (lineType != START && lineType != ONLY_ONE) canvas.drawLine(cx, 0, cx, top, linePaint);
        if (lineType != END && lineType != ONLY_ONE) canvas.drawLine(cx, bottom, cx, getHeight(), linePaint);
        if (marker != null) {
            int left = Math.round(cx - size / 2f);
            marker.setBounds(left, top, left + size, bottom);
            marker.draw(canvas);
        }
    }
}
