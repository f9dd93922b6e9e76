/*
 * Lays the 27 index labels in a column centered vertically inside a barWidth strip at the right
 * edge, each row at most itemHeight tall. A gesture is claimed only if it starts in that strip;
 * then each y maps to a row in select, which redraws and calls the listener only when the row
 * changes. currentIndex drives both the highlighted label and the bubble, and is -1 while no
 * finger is down.
 */
package com.taltadex.zzsk.baijialibrary.View.sidebar;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.MotionEvent;
import android.view.View;

/**
 * Letter index along the right edge of the view. Touching or sliding over it reports the letter
 * under the finger, shown large in a bubble beside the bar while the finger is down. Touches
 * elsewhere pass through to the views below.
 */
public class WaveSideBar extends View {

    public interface OnSelectIndexItemListener {
        void onSelectIndexItem(String index);
    }

    private static final String[] INDEX_ITEMS = {"A", "B", "C", "D", "E", "F", "G", "H", "I", "J", "K", "L",
            "M", "N", "O", "P", "Q", "R", "S", "T", "U", "V", "W", "X", "Y", "Z", "#"};
    private static final int COLOR_SELECTED = 0xff028dd2;

    private final Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint bubblePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final float barWidth, itemHeight, bubbleRadius;
    private int currentIndex = -1;
    private OnSelectIndexItemListener listener;

    public WaveSideBar(Context context) {
        this(context, null);
    }

    public WaveSideBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        barWidth = dp(24);
        itemHeight = dp(18);
        bubbleRadius = dp(28);
        textPaint.setTextAlign(Paint.Align.CENTER);
        bubblePaint.setColor(COLOR_SELECTED);
    }

    private float dp(float value) {
        return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value, getResources().getDisplayMetrics());
    }

    public void setOnSelectIndexItemListener(OnSelectIndexItemListener listener) {
        this.listener = listener;
    }

    /** Height of each letter: shrunk when the view is too short for all of them. */
    private float rowHeight() {
        // At density 3 the cap is 54 px; a 360 px tall view gets 360/27 ≈ 13.3 px rows instead.
        return Math.min(itemHeight, getHeight() / (float) INDEX_ITEMS.length);
    }

    private float barTop() {
        // With a 1800 px view and 54 px rows the column is 1458 px tall and starts at 171 px.
        return (getHeight() - rowHeight() * INDEX_ITEMS.length) / 2;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float row = rowHeight();
        float top = barTop();
        float centerX = getWidth() - barWidth / 2;
        // Labels are 70% of the row height, so they shrink with the rows.
        textPaint.setTextSize(row * 0.7f);
        Paint.FontMetrics fm = textPaint.getFontMetrics();
        // Shifts the baseline so each label's glyphs are centered on its row.
        float textOffset = -(fm.ascent + fm.descent) / 2;
        for (int i = 0; i < INDEX_ITEMS.length; i++) {
            textPaint.setColor(i == currentIndex ? COLOR_SELECTED : 0xff666666);
            canvas.drawText(INDEX_ITEMS[i], centerX, top + row * i + row / 2 + textOffset, textPaint);
        }
        // The bubble is drawn only when the view is wider than the bar plus the bubble's diameter.
        if (currentIndex != -1 && getWidth() > barWidth + bubbleRadius * 2) {
            float cy = top + row * currentIndex + row / 2;
            // The bubble sits 8dp to the left of the bar, level with the selected row.
            float cx = getWidth() - barWidth - bubbleRadius - dp(8);
            canvas.drawCircle(cx, cy, bubbleRadius, bubblePaint);
            textPaint.setColor(Color.WHITE);
            textPaint.setTextSize(bubbleRadius);
            fm = textPaint.getFontMetrics();
            canvas.drawText(INDEX_ITEMS[currentIndex], cx, cy - (fm.ascent + fm.descent) / 2, textPaint);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                if (event.getX() < getWidth() - barWidth) {
                    // Returning false on down gives up the whole gesture, so it reaches the views
                    // below.
                    return false;
                }
                select(event.getY());
                return true;
            case MotionEvent.ACTION_MOVE:
                // Once claimed, moves outside the strip still select, with y clamped to the first
                // or last row.
                select(event.getY());
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                // Releasing clears the highlight and the bubble without calling the listener.
                currentIndex = -1;
                invalidate();
                return true;
        }
        return super.onTouchEvent(event);
    }

    private void select(float y) {
        // With top 171 and rows of 54, y 300 gives 129/54 = 2, which is C; a y above the column
        // gives a negative or zero index and the clamp picks A.
        int index = (int) ((y - barTop()) / rowHeight());
        index = Math.max(0, Math.min(INDEX_ITEMS.length - 1, index));
        if (index != currentIndex) {
            currentIndex = index;
            invalidate();
            if (listener != null) {
                listener.onSelectIndexItem(INDEX_ITEMS[index]);
            }
        }
    }
}
