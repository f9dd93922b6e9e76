// Stand-in for SmartRefreshLayout (no registry serves that library): a layout wrapping one content view,
// with a header (drag down at the top past its height to refresh) and a footer (drag up at the bottom
// past its height to load more). Listeners are called; finishRefresh/finishLoadMore end the states.
package com.scwang.smartrefresh.layout;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;
import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;

import com.scwang.smartrefresh.layout.api.DefaultRefreshFooterCreator;
import com.scwang.smartrefresh.layout.api.DefaultRefreshHeaderCreator;
import com.scwang.smartrefresh.layout.api.RefreshFooter;
import com.scwang.smartrefresh.layout.api.RefreshHeader;
import com.scwang.smartrefresh.layout.api.RefreshInternal;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.constant.RefreshState;
import com.scwang.smartrefresh.layout.constant.SpinnerStyle;
import com.scwang.smartrefresh.layout.footer.ClassicsFooter;
import com.scwang.smartrefresh.layout.header.ClassicsHeader;
import com.scwang.smartrefresh.layout.listener.OnMultiPurposeListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

public class SmartRefreshLayout extends ViewGroup implements RefreshLayout {
    private static DefaultRefreshHeaderCreator headerCreator;
    private static DefaultRefreshFooterCreator footerCreator;

    private final int touchSlop;
    private RefreshHeader header;
    private RefreshFooter footer;
    private View content;
    private OnRefreshLoadMoreListener refreshLoadMoreListener;
    private OnMultiPurposeListener multiPurposeListener;
    private RefreshState state = RefreshState.None;
    private boolean enableLoadMore = true;
    private boolean loadMoreWhenContentNotFull = true;
    private float offset;
    private ValueAnimator animator;
    private float downY;
    private boolean dragging;
    private boolean draggingDown;

    public SmartRefreshLayout(Context context) {
        this(context, null);
    }

    public SmartRefreshLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    /** Used to build the header of every layout that has none of its own, from now on. */
    public static void setDefaultRefreshHeaderCreator(DefaultRefreshHeaderCreator creator) {
        headerCreator = creator;
    }

    /** Used to build the footer of every layout that has none of its own, from now on. */
    public static void setDefaultRefreshFooterCreator(DefaultRefreshFooterCreator creator) {
        footerCreator = creator;
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child instanceof RefreshHeader) header = (RefreshHeader) child;
            else if (child instanceof RefreshFooter) footer = (RefreshFooter) child;
            else if (content == null) content = child;
        }
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        if (content == null && getChildCount() > 0) content = getChildAt(0);
        if (header == null) {
            header = headerCreator != null ? headerCreator.createRefreshHeader(getContext(), this) : new ClassicsHeader(getContext());
            addView(header.getView(), 0, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        }
        if (footer == null) {
            footer = footerCreator != null ? footerCreator.createRefreshFooter(getContext(), this) : new ClassicsFooter(getContext());
            addView(footer.getView(), 0, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        }
        applyOffset(offset);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int w = MeasureSpec.getSize(widthMeasureSpec);
        int h = MeasureSpec.getSize(heightMeasureSpec);
        int innerW = Math.max(0, w - getPaddingLeft() - getPaddingRight());
        int innerH = Math.max(0, h - getPaddingTop() - getPaddingBottom());
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            int childW = MeasureSpec.makeMeasureSpec(innerW, MeasureSpec.EXACTLY);
            int childH;
            if (child == content) {
                childH = MeasureSpec.makeMeasureSpec(innerH, MeasureSpec.EXACTLY);
            } else {
                int lh = child.getLayoutParams().height;
                childH = lh > 0 ? MeasureSpec.makeMeasureSpec(lh, MeasureSpec.EXACTLY)
                        : MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED);
            }
            child.measure(childW, childH);
        }
        setMeasuredDimension(w, h);
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        int left = getPaddingLeft();
        int top = getPaddingTop();
        int bottom = b - t - getPaddingBottom();
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            int ch = child.getMeasuredHeight();
            int cw = child.getMeasuredWidth();
            if (header != null && child == header.getView()) {
                int y = header.getSpinnerStyle() == SpinnerStyle.FixedBehind ? top : top - ch;
                child.layout(left, y, left + cw, y + ch);
            } else if (footer != null && child == footer.getView()) {
                int y = footer.getSpinnerStyle() == SpinnerStyle.FixedBehind ? bottom - ch : bottom;
                child.layout(left, y, left + cw, y + ch);
            } else {
                child.layout(left, top, left + cw, top + ch);
            }
        }
    }

    private int headerHeight() {
        return header == null ? 0 : header.getView().getMeasuredHeight();
    }

    private int footerHeight() {
        return footer == null ? 0 : footer.getView().getMeasuredHeight();
    }

    /**
     * Pulls are read only from touch events passed through this layout. The library's
     * SmartRefreshLayout also acts as a nested-scrolling parent, but this stub keeps the default
     * ViewGroup nested-scroll behaviour.
     */
    @Override
    public boolean dispatchTouchEvent(MotionEvent e) {
        if (content == null) return super.dispatchTouchEvent(e);
        switch (e.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downY = e.getY();
                dragging = false;
                break;
            case MotionEvent.ACTION_MOVE:
                float dy = e.getY() - downY;
                if (!dragging && state == RefreshState.None) {
                    if (dy > touchSlop && !content.canScrollVertically(-1) && hasListener()) {
                        dragging = true;
                        draggingDown = true;
                    } else if (dy < -touchSlop && canLoadMore()) {
                        dragging = true;
                        draggingDown = false;
                    }
                    if (dragging) {
                        downY = e.getY();
                        MotionEvent cancel = MotionEvent.obtain(e);
                        cancel.setAction(MotionEvent.ACTION_CANCEL);
                        super.dispatchTouchEvent(cancel);
                        cancel.recycle();
                    }
                }
                if (dragging) {
                    // The pull follows the finger at a fixed half rate with no upper bound. The
                    // library's layout damps the pull and caps it at a multiple of the header or
                    // footer height, 2.5 by default.
                    float pulled = (e.getY() - downY) / 2f;
                    drag(draggingDown ? Math.max(0f, pulled) : Math.min(0f, pulled));
                    return true;
                }
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                if (dragging) {
                    dragging = false;
                    release();
                    return true;
                }
                break;
            default:
                break;
        }
        return super.dispatchTouchEvent(e);
    }

    private boolean hasListener() {
        return refreshLoadMoreListener != null || multiPurposeListener != null;
    }

    private boolean canLoadMore() {
        return enableLoadMore && footer != null
                && hasListener()
                && !content.canScrollVertically(1)
                && (loadMoreWhenContentNotFull || content.canScrollVertically(-1));
    }

    private void drag(float value) {
        applyOffset(value);
        if (draggingDown) {
            setState(value >= headerHeight() ? RefreshState.ReleaseToRefresh : RefreshState.PullDownToRefresh);
        } else {
            // Load-more starts here only after a drag past the footer's height. With its default
            // auto-load, the library's layout starts loading on its own once the content is
            // scrolled to the bottom.
            setState(-value >= footerHeight() ? RefreshState.ReleaseToLoad : RefreshState.PullUpToLoad);
        }
    }

    private void release() {
        if (state == RefreshState.ReleaseToRefresh) {
            startRefresh();
        } else if (state == RefreshState.ReleaseToLoad) {
            startLoadMore();
        } else {
            animateTo(0f, new Runnable() {
                @Override
                public void run() {
                    setState(RefreshState.None);
                }
            });
        }
    }

    private void startRefresh() {
        setState(RefreshState.Refreshing);
        animateTo(headerHeight(), null);
        OnRefreshLoadMoreListener l1 = refreshLoadMoreListener;
        OnMultiPurposeListener l2 = multiPurposeListener;
        if (l1 != null) l1.onRefresh(this);
        if (l2 != null) l2.onRefresh(this);
    }

    private void startLoadMore() {
        setState(RefreshState.Loading);
        animateTo(-footerHeight(), null);
        OnRefreshLoadMoreListener l1 = refreshLoadMoreListener;
        OnMultiPurposeListener l2 = multiPurposeListener;
        if (l1 != null) l1.onLoadMore(this);
        if (l2 != null) l2.onLoadMore(this);
    }

    private void setState(RefreshState newState) {
        if (newState == state) return;
        RefreshState old = state;
        state = newState;
        // Each part only hears about its own side's states (and None).
        if (header != null && !isLoadSide(old) && !isLoadSide(newState)) header.onStateChanged(this, old, newState);
        // The library's layout reports every state change to both header and footer, so its footer
        // also sees refresh states. This stub filters them by side.
        if (footer != null && (isLoadSide(old) || isLoadSide(newState))) footer.onStateChanged(this, old, newState);
        OnMultiPurposeListener l = multiPurposeListener;
        if (l != null) l.onStateChanged(this, old, newState);
    }

    private static boolean isLoadSide(RefreshState s) {
        return s.ordinal() >= RefreshState.PullUpToLoad.ordinal();
    }

    private void applyOffset(float value) {
        offset = value;
        if (content != null) content.setTranslationY(value);
        if (header != null) place(header, Math.max(0f, value), true);
        if (footer != null) place(footer, Math.min(0f, value), false);
    }

    private void place(RefreshInternal part, float shift, boolean top) {
        View v = part.getView();
        v.setVisibility(shift != 0f ? VISIBLE : INVISIBLE);
        SpinnerStyle style = part.getSpinnerStyle();
        v.setTranslationY(style == SpinnerStyle.FixedBehind ? 0f : shift);
        if (style == SpinnerStyle.Scale) {
            int h = v.getMeasuredHeight();
            v.setPivotY(top ? h : 0f);
            v.setScaleY(h == 0 ? 1f : Math.min(1f, Math.abs(shift) / h));
        }
    }

    private void animateTo(float target, final Runnable endAction) {
        if (animator != null) animator.cancel();
        animator = ValueAnimator.ofFloat(offset, target);
        animator.setDuration(250);
        animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator a) {
                applyOffset((Float) a.getAnimatedValue());
            }
        });
        animator.addListener(new AnimatorListenerAdapter() {
            private boolean cancelled;

            @Override
            public void onAnimationCancel(Animator a) {
                cancelled = true;
            }

            @Override
            public void onAnimationEnd(Animator a) {
                if (!cancelled && endAction != null) endAction.run();
            }
        });
        animator.start();
    }

    private void finish(boolean refresh, boolean success) {
        RefreshState busy = refresh ? RefreshState.Refreshing : RefreshState.Loading;
        if (state != busy) return;
        setState(refresh ? RefreshState.RefreshFinish : RefreshState.LoadFinish);
        RefreshInternal part = refresh ? header : footer;
        int hold = part != null ? part.onFinish(this, success) : 0;
        postDelayed(new Runnable() {
            @Override
            public void run() {
                animateTo(0f, new Runnable() {
                    @Override
                    public void run() {
                        setState(RefreshState.None);
                    }
                });
            }
        }, hold);
    }

    @Override
    public void autoRefresh() {
        // Posted so that listeners set right after this call (and the header's measured height) are used.
        post(new Runnable() {
            @Override
            public void run() {
                if (state == RefreshState.None) startRefresh();
            }
        });
    }

    @Override
    public void finishRefresh() {
        finish(true, true);
    }

    @Override
    public void finishRefresh(boolean success) {
        finish(true, success);
    }

    @Override
    public void finishRefresh(int delayedMs) {
        postDelayed(new Runnable() {
            @Override
            public void run() {
                finish(true, true);
            }
        }, delayedMs);
    }

    @Override
    public void finishLoadMore() {
        finish(false, true);
    }

    @Override
    public void finishLoadMore(boolean success) {
        finish(false, success);
    }

    @Override
    public void finishLoadMore(int delayedMs) {
        postDelayed(new Runnable() {
            @Override
            public void run() {
                finish(false, true);
            }
        }, delayedMs);
    }

    @Override
    public void setEnableLoadMore(boolean enabled) {
        enableLoadMore = enabled;
    }

    @Override
    public boolean isEnableLoadMore() {
        return enableLoadMore;
    }

    @Override
    public void setEnableLoadMoreWhenContentNotFull(boolean enabled) {
        loadMoreWhenContentNotFull = enabled;
    }

    @Override
    public void setOnRefreshLoadMoreListener(OnRefreshLoadMoreListener listener) {
        refreshLoadMoreListener = listener;
    }

    @Override
    public void setOnMultiPurposeListener(OnMultiPurposeListener listener) {
        multiPurposeListener = listener;
    }
}
