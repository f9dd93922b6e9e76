/*
 * Draws a filled plus circle at the right end and, while delFraction is above 0, an outlined minus
 * circle slid out toward the left with the count centered between them. Taps are resolved on
 * ACTION_UP by x position: the rightmost height-wide square adds, the leftmost subtracts, the
 * middle does nothing. The count stays between 0 and maxCount; crossing between 0 and 1 animates
 * delFraction with a ValueAnimator, and other changes only redraw. setCount jumps straight to the
 * end state without calling the listener.
 */
package com.taltadex.zzsk.baijialibrary.View.button;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.MotionEvent;
import android.view.View;

/**
 * A count between a minus and a plus circle. Tapping plus raises the count, tapping minus lowers
 * it; the listener hears each change or why it failed. At 0 only the plus circle shows, and the
 * minus circle rolls in from it once the count rises.
 */
public class AnimShopButton extends View {

    private static final int COLOR = 0xff028dd2;

    private final Paint circlePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint plusPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private int count;
    private int maxCount = Integer.MAX_VALUE;
    private IOnAddDelListener onAddDelListener;
    /** 1 when the minus circle is fully out, 0 when it is hidden under the plus circle. */
    private float delFraction;
    private ValueAnimator animator;

    public AnimShopButton(Context context) {
        this(context, null);
    }

    public AnimShopButton(Context context, AttributeSet attrs) {
        super(context, attrs);
        circlePaint.setColor(COLOR);
        circlePaint.setStrokeWidth(dp(1.5f));
        plusPaint.setColor(0xffffffff);
        plusPaint.setStrokeWidth(dp(2));
        textPaint.setTextAlign(Paint.Align.CENTER);
        textPaint.setColor(0xff333333);
        textPaint.setTextSize(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 14, getResources().getDisplayMetrics()));
    }

    private float dp(float value) {
        return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value, getResources().getDisplayMetrics());
    }

    public void setOnAddDelListener(IOnAddDelListener onAddDelListener) {
        this.onAddDelListener = onAddDelListener;
    }

    public int getCount() {
        return count;
    }

    /**
     * Shows the given count without telling the listener.
     */
    public void setCount(int count) {
        this.count = Math.max(0, count);
        if (animator != null) {
            animator.cancel();
        }
        // Jumps to the end of the slide so a cancelled animation cannot leave the minus circle
        // half out.
        delFraction = this.count > 0 ? 1 : 0;
        invalidate();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Defaults to 28dp tall and three heights plus 8dp wide; at density 2 that is 56 px by
        // 56*3+16 = 184 px.
        int height = resolveSize((int) dp(28), heightMeasureSpec);
        int width = resolveSize(height * 3 + (int) dp(8), widthMeasureSpec);
        setMeasuredDimension(width, height);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float h = getHeight();
        // The radius leaves room for the stroke so the outlined circle stays inside the view.
        float r = h / 2 - circlePaint.getStrokeWidth();
        float plusX = getWidth() - h / 2;
        float line = r / 2;

        circlePaint.setStyle(Paint.Style.FILL);
        canvas.drawCircle(plusX, h / 2, r, circlePaint);
        canvas.drawLine(plusX - line, h / 2, plusX + line, h / 2, plusPaint);
        canvas.drawLine(plusX, h / 2 - line, plusX, h / 2 + line, plusPaint);

        if (delFraction > 0) {
            // delX moves from plusX at fraction 0 to h/2 at fraction 1: at 184 by 56 px, plusX is
            // 156 and the minus center slides 128 px to 28.
            float delX = plusX - (plusX - h / 2) * delFraction;
            circlePaint.setStyle(Paint.Style.STROKE);
            canvas.drawCircle(delX, h / 2, r, circlePaint);
            canvas.drawLine(delX - line, h / 2, delX + line, h / 2, circlePaint);
            Paint.FontMetrics fm = textPaint.getFontMetrics();
            // The count fades in and out with the slide.
            textPaint.setAlpha((int) (255 * delFraction));
            // Centered between the two circles, with the baseline shifted so the glyphs sit on the
            // vertical middle.
            canvas.drawText(String.valueOf(count), (delX + plusX) / 2, h / 2 - (fm.ascent + fm.descent) / 2, textPaint);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            // Claiming the down event is what makes the view receive the later ACTION_UP.
            return true;
        }
        if (event.getAction() == MotionEvent.ACTION_UP) {
            float h = getHeight();
            if (event.getX() >= getWidth() - h) {
                onAdd();
            } else if (event.getX() <= h) {
                if (count > 0) {
                    onDel();
                } else if (onAddDelListener != null) {
                    onAddDelListener.onDelFaild(count, IOnAddDelListener.FailType.COUNT_MIN);
                }
            }
            return true;
        }
        return super.onTouchEvent(event);
    }

    private void onAdd() {
        if (count >= maxCount) {
            if (onAddDelListener != null) {
                onAddDelListener.onAddFailed(count, IOnAddDelListener.FailType.COUNT_MAX);
            }
            return;
        }
        count++;
        // The first item slides the minus circle out; later ones just redraw the number.
        if (count == 1) {
            animateDel(0, 1);
        } else {
            invalidate();
        }
        if (onAddDelListener != null) {
            onAddDelListener.onAddSuccess(count);
        }
    }

    private void onDel() {
        count--;
        // Removing the last item slides the minus circle back under the plus circle.
        if (count == 0) {
            animateDel(1, 0);
        } else {
            invalidate();
        }
        if (onAddDelListener != null) {
            onAddDelListener.onDelSuccess(count);
        }
    }

    private void animateDel(float from, float to) {
        // Cancelling leaves delFraction where it was, and the new animation starts at from, so a
        // quick reversal jumps to the start value.
        if (animator != null) {
            animator.cancel();
        }
        animator = ValueAnimator.ofFloat(from, to);
        animator.setDuration(250);
        animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                delFraction = (float) animation.getAnimatedValue();
                invalidate();
            }
        });
        animator.start();
    }
}
