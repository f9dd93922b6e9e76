/*
 * Handles edge pulls in dispatchTouchEvent before the ScrollView sees them: at the top or bottom
 * edge a drag moves the only child by half the finger distance through layout, without scrolling.
 * On release the child is laid back at originalRect and a TranslateAnimation from the pulled
 * offset makes it slide home. originalRect is recorded in onLayout only while no pull is in
 * progress, so a pulled position never becomes the rest position.
 */
package com.taltadex.zzsk.baijialibrary.View.scroll;

import android.content.Context;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.animation.TranslateAnimation;
import android.widget.ScrollView;

/**
 * ScrollView whose content can be pulled past its top or bottom edge and springs back when
 * released.
 */
public class ReboundScrollView extends ScrollView {

    /** Content moves half as far as the finger. */
    private static final float MOVE_FACTOR = 0.5f;
    private static final long ANIM_TIME = 300;

    private View contentView;
    private final Rect originalRect = new Rect();
    private float startY;
    /**
     * True while the child is displaced; it blocks onLayout from recording the displaced rect.
     */
    private boolean moved;
    private boolean canPullDown, canPullUp;

    public ReboundScrollView(Context context) {
        super(context);
    }

    public ReboundScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        if (getChildCount() > 0) {
            contentView = getChildAt(0);
        }
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        super.onLayout(changed, l, t, r, b);
        // Also picks up the child when the view was built in code and never inflated.
        if (contentView == null && getChildCount() > 0) {
            contentView = getChildAt(0);
        }
        if (contentView != null && !moved) {
            originalRect.set(contentView.getLeft(), contentView.getTop(), contentView.getRight(), contentView.getBottom());
        }
    }

    private boolean isAtTop() {
        return getScrollY() == 0;
    }

    private boolean isAtBottom() {
        // True when the scroll has reached the end, or the content is no taller than the view.
        return contentView.getHeight() <= getHeight() + getScrollY();
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        if (contentView == null) {
            return super.dispatchTouchEvent(ev);
        }
        switch (ev.getAction()) {
            case MotionEvent.ACTION_DOWN:
                // Edges are sampled at the start of the gesture.
                canPullDown = isAtTop();
                canPullUp = isAtBottom();
                startY = ev.getY();
                break;
            case MotionEvent.ACTION_MOVE:
                // A drag started mid-content re-checks on every move, so scrolling into an edge
                // arms the pull with its start point reset to where the edge was reached.
                if (!canPullDown && !canPullUp) {
                    startY = ev.getY();
                    canPullDown = isAtTop();
                    canPullUp = isAtBottom();
                    break;
                }
                int deltaY = (int) (ev.getY() - startY);
                boolean pull = (canPullDown && deltaY > 0) || (canPullUp && deltaY < 0)
                        || (canPullDown && canPullUp);
                if (pull) {
                    // A 100 px drag moves the content 50 px.
                    int offset = (int) (deltaY * MOVE_FACTOR);
                    contentView.layout(originalRect.left, originalRect.top + offset,
                            originalRect.right, originalRect.bottom + offset);
                    moved = true;
                    // Consuming the move keeps ScrollView from scrolling during the pull.
                    return true;
                }
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                if (moved) {
                    TranslateAnimation anim = new TranslateAnimation(0, 0,
                            contentView.getTop() - originalRect.top, 0);
                    anim.setDuration(ANIM_TIME);
                    contentView.startAnimation(anim);
                    contentView.layout(originalRect.left, originalRect.top, originalRect.right, originalRect.bottom);
                    moved = false;
                    // The pull was not a tap: the children see it cancelled.
                    ev.setAction(MotionEvent.ACTION_CANCEL);
                }
                canPullDown = false;
                canPullUp = false;
                break;
        }
        return super.dispatchTouchEvent(ev);
    }
}
