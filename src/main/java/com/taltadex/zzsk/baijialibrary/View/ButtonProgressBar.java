/*
 * Keeps the button's own text in idleText while loading and puts it back once progress reaches
 * 100. onDraw paints a rounded track and then, clipped to the progress fraction, the same rounded
 * shape in the progress paint, before TextView draws the text on top.
 */
package com.taltadex.zzsk.baijialibrary.View;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.TextView;

/**
 * A button that turns into a progress bar: after startLoader() it fills from the left as
 * setProgress(0..100) reports, showing the percentage; at 100 it shows its own text again.
 */
public class ButtonProgressBar extends TextView {

    private final Paint backgroundPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint progressPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF rect = new RectF();
    private CharSequence idleText;
    private boolean loading;
    private int progress;

    public ButtonProgressBar(Context context) {
        this(context, null);
    }

    public ButtonProgressBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        backgroundPaint.setColor(0xffcfe8f5);
        progressPaint.setColor(0xff028dd2);
        setGravity(Gravity.CENTER);
        setClickable(true);
    }

    /**
     * Starts showing progress from 0.
     */
    public void startLoader() {
        // Only the first call of a run saves the text, so restarting mid-load does not keep a
        // percentage such as "37%" as the idle text.
        if (!loading) {
            idleText = getText();
        }
        loading = true;
        setProgress(0);
    }

    public void setProgress(int progress) {
        // Clamped to 0..100: -5 becomes 0 and 150 becomes 100. Before startLoader the value is
        // stored but nothing is shown.
        this.progress = Math.max(0, Math.min(100, progress));
        if (!loading) {
            return;
        }
        // Reaching 100 ends loading; later calls change nothing on screen until startLoader runs
        // again.
        if (this.progress >= 100) {
            loading = false;
            setText(idleText);
        } else {
            setText(this.progress + "%");
        }
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        if (loading) {
            float radius = getHeight() / 2f;
            rect.set(0, 0, getWidth(), getHeight());
            canvas.drawRoundRect(rect, radius, radius, backgroundPaint);
            canvas.save();
            // The clip width is the progress share of the view's width: at 40 on a 300px button
            // the fill covers x 0 to 120.
            canvas.clipRect(0, 0, getWidth() * progress / 100f, getHeight());
            canvas.drawRoundRect(rect, radius, radius, progressPaint);
            canvas.restore();
        }
        // Drawn last so the text stays above the track and the fill.
        super.onDraw(canvas);
    }
}
