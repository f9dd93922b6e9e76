/*
 * Rotates the canvas about the view's centre before TextView draws and restores it afterwards, so
 * only the drawing turns while the layout size and touch area stay those of the unrotated view.
 */
package com.taltadex.zzsk.baijialibrary.View;

import android.content.Context;
import android.graphics.Canvas;
import android.util.AttributeSet;
import android.widget.TextView;

/**
 * TextView drawn turned 45 degrees counter-clockwise about its centre, for corner labels.
 */
public class RotateTextView extends TextView {

    private static final float DEGREES = -45f;

    public RotateTextView(Context context) {
        super(context);
    }

    public RotateTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        canvas.save();
        canvas.rotate(DEGREES, getWidth() / 2f, getHeight() / 2f);
        super.onDraw(canvas);
        canvas.restore();
    }
}
