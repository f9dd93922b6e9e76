/*
 * Grows a header row with the finger while the list is at its top, and a release past the header
 * content's measured height starts a refresh; a Scroller then animates the header height to its
 * resting size. Load-more starts when scrolling stops on the last row or when the footer is
 * tapped. The flags refreshing, loading and noMore keep the two actions apart: load-more does
 * nothing while a refresh runs, and a refresh clears both loading and noMore. The caller ends each
 * action with stopRefresh, stopLoadMore or noMoreForShow, since the flags stay set until then.
 */
package com.taltadex.zzsk.baijialibrary.View;

import android.content.Context;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.LinearLayout;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.Scroller;
import android.widget.TextView;

import com.taltadex.zzsk.baijialibrary.R;
import com.taltadex.zzsk.baijialibrary.interfaces.IXListViewLoadMore;
import com.taltadex.zzsk.baijialibrary.interfaces.IXListViewRefreshListener;

/**
 * ListView with pull-down refresh and load-more at the bottom. The header is the list's first
 * row, so item click positions start at 1.
 */
public class XListView extends ListView implements AbsListView.OnScrollListener {

    /**
     * Called when the user starts dragging the list.
     */
    public interface IStartScroll {
        void startScroll();
    }

    /**
     * Finger movement is divided by this, so a 90 px drag grows the header by 50 px.
     */
    private static final float DRAG_RATE = 1.8f;
    private static final int SCROLL_DURATION = 300;

    private final Scroller scroller;
    /**
     * -1 means no touch position is known; every action other than down and move resets it.
     */
    private float lastY = -1;

    private LinearLayout headerView;
    private View headerContent;
    private TextView headerHint, headerTime;
    private ProgressBar headerProgress;
    /**
     * Natural height of the header content; a visible header taller than this arms a refresh on
     * release and is where a running refresh rests.
     */
    private int headerContentHeight;

    private LinearLayout footerView;
    private TextView footerHint;
    private ProgressBar footerProgress;

    private IXListViewRefreshListener refreshListener;
    private IXListViewLoadMore loadMoreListener;
    private IStartScroll startScroll;

    private boolean refreshing, loading, noMore;

    public XListView(Context context) {
        this(context, null);
    }

    public XListView(Context context, AttributeSet attrs) {
        super(context, attrs);
        scroller = new Scroller(context);
        // The list listens to its own scroll state for load-more and the start-scroll callback; a
        // later setOnScrollListener call would replace this listener.
        super.setOnScrollListener(this);
        initHeader(context);
        initFooter(context);
    }

    private int dp(int value) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value, getResources().getDisplayMetrics());
    }

    private void initHeader(Context context) {
        LinearLayout content = new LinearLayout(context);
        content.setOrientation(LinearLayout.HORIZONTAL);
        content.setGravity(Gravity.CENTER);
        content.setPadding(0, dp(10), 0, dp(10));
        headerProgress = new ProgressBar(context);
        content.addView(headerProgress, new LinearLayout.LayoutParams(dp(24), dp(24)));
        LinearLayout texts = new LinearLayout(context);
        texts.setOrientation(LinearLayout.VERTICAL);
        texts.setGravity(Gravity.CENTER_HORIZONTAL);
        texts.setPadding(dp(10), 0, 0, 0);
        headerHint = new TextView(context);
        headerHint.setText(R.string.xlistview_header_hint_normal);
        headerTime = new TextView(context);
        headerTime.setTextSize(TypedValue.COMPLEX_UNIT_SP, 12);
        headerTime.setVisibility(GONE);
        texts.addView(headerHint);
        texts.addView(headerTime);
        content.addView(texts);
        headerProgress.setVisibility(INVISIBLE);
        headerContent = content;

        // The outer layout's height is the visible part of the header; it starts at 0.
        headerView = new LinearLayout(context);
        // Bottom gravity keeps the content at the bottom of the growing outer layout, so the
        // content is revealed from its lower edge up.
        headerView.setGravity(Gravity.BOTTOM);
        headerView.addView(content, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT));
        headerView.setLayoutParams(new AbsListView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0));
        headerView.setVisibility(GONE);
        // The header counts as a list position, which is why item positions start at 1 and the
        // load-more check subtracts header and footer rows.
        addHeaderView(headerView, null, false);
        int unspecified = MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED);
        // Measured unspecified because the content sits in a zero-height parent and has not been
        // laid out yet.
        content.measure(unspecified, unspecified);
        headerContentHeight = content.getMeasuredHeight();
    }

    private void initFooter(Context context) {
        footerView = new LinearLayout(context);
        footerView.setOrientation(LinearLayout.HORIZONTAL);
        footerView.setGravity(Gravity.CENTER);
        footerView.setPadding(0, dp(10), 0, dp(10));
        footerProgress = new ProgressBar(context);
        footerProgress.setVisibility(GONE);
        footerView.addView(footerProgress, new LinearLayout.LayoutParams(dp(20), dp(20)));
        footerHint = new TextView(context);
        footerHint.setPadding(dp(8), 0, 0, 0);
        footerHint.setText(R.string.xlistview_footer_hint_normal);
        footerView.addView(footerHint);
        footerView.setVisibility(GONE);
        footerView.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                startLoadMore();
            }
        });
        // The holder is the list's footer row; only footerView inside it is shown or hidden.
        LinearLayout holder = new LinearLayout(context);
        holder.addView(footerView, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT));
        addFooterView(holder, null, false);
    }

    /**
     * Turns pull-down refresh on; the listener is called when the header is released past its
     * full height.
     */
    public void setPullRefreshEnable(IXListViewRefreshListener listener) {
        refreshListener = listener;
        headerView.setVisibility(listener == null ? GONE : VISIBLE);
    }

    /**
     * Turns load-more on; the listener is called when the list is scrolled to its end or the
     * footer is tapped.
     */
    public void setPullLoadEnable(IXListViewLoadMore listener) {
        loadMoreListener = listener;
        footerView.setVisibility(listener == null ? GONE : VISIBLE);
        // Skipped while loading so the footer keeps its loading text.
        if (listener != null && !loading) {
            showFooterNormal();
        }
    }

    public void setStartScroll(IStartScroll startScroll) {
        this.startScroll = startScroll;
    }

    /**
     * Ends a refresh and shows the given text as the time of the last update.
     */
    public void stopRefresh(String time) {
        refreshing = false;
        headerTime.setText(getContext().getString(R.string.xlistview_header_last_time, time));
        headerTime.setVisibility(time == null ? GONE : VISIBLE);
        headerProgress.setVisibility(INVISIBLE);
        headerHint.setText(R.string.xlistview_header_hint_normal);
        // refreshing is already false here, so resetHeaderHeight animates the header all the way
        // to 0.
        resetHeaderHeight();
    }

    public void stopLoadMore() {
        loading = false;
        // After noMoreForShow the no-more text stays until setAdapter or a refresh clears noMore.
        if (!noMore) {
            showFooterNormal();
        }
    }

    /**
     * Shows that there is nothing more to load. Loading starts again only after a refresh.
     */
    public void noMoreForShow() {
        loading = false;
        noMore = true;
        footerProgress.setVisibility(GONE);
        footerHint.setText(R.string.xlistview_footer_hint_no_more);
    }

    @Override
    public void setAdapter(ListAdapter adapter) {
        // A new adapter starts a fresh list, so load-more is allowed again.
        noMore = false;
        loading = false;
        if (loadMoreListener != null) {
            showFooterNormal();
        }
        super.setAdapter(adapter);
    }

    private void showFooterNormal() {
        footerProgress.setVisibility(GONE);
        footerHint.setText(R.string.xlistview_footer_hint_normal);
    }

    private void startLoadMore() {
        if (loadMoreListener == null || loading || refreshing || noMore) {
            return;
        }
        loading = true;
        footerProgress.setVisibility(VISIBLE);
        footerHint.setText(R.string.xlistview_footer_hint_loading);
        loadMoreListener.onLoadMore();
    }

    private void startRefresh() {
        refreshing = true;
        noMore = false;
        loading = false;
        if (loadMoreListener != null) {
            showFooterNormal();
        }
        headerProgress.setVisibility(VISIBLE);
        headerHint.setText(R.string.xlistview_header_hint_loading);
        // Only reached from onTouchEvent, which checks refreshListener first.
        refreshListener.onRefresh();
    }

    private int getVisibleHeaderHeight() {
        return headerView.getLayoutParams().height;
    }

    private void setVisibleHeaderHeight(int height) {
        ViewGroup.LayoutParams lp = headerView.getLayoutParams();
        // Negative heights from an upward drag are clamped, hiding the header instead.
        lp.height = Math.max(0, height);
        headerView.setLayoutParams(lp);
    }

    private void updateHeaderHeight(float delta) {
        // The delta is truncated to int, so a move under 1 px after DRAG_RATE does not change the
        // height.
        setVisibleHeaderHeight((int) delta + getVisibleHeaderHeight());
        if (!refreshing) {
            // Hint only changes while idle, so a running refresh keeps its loading text.
            headerHint.setText(getVisibleHeaderHeight() > headerContentHeight
                    ? R.string.xlistview_header_hint_ready : R.string.xlistview_header_hint_normal);
        }
        // Keeps the list on its first row while the header changes size.
        setSelection(0);
    }

    private void resetHeaderHeight() {
        int height = getVisibleHeaderHeight();
        // While refreshing the whole header stays in view; otherwise it hides.
        int target = refreshing && height > headerContentHeight ? headerContentHeight : 0;
        // While refreshing, a header at or below full height is left as it is; at 150 px with
        // content 100 px it scrolls back to 100, and when not refreshing a 150 px header scrolls
        // to 0.
        if (refreshing && height <= headerContentHeight) {
            return;
        }
        // computeScroll applies the scroller's current y as the header height each frame.
        scroller.startScroll(0, height, 0, target - height, SCROLL_DURATION);
        invalidate();
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        // A move that arrives with no known position gets a first delta of 0.
        if (lastY == -1) {
            lastY = ev.getRawY();
        }
        switch (ev.getAction()) {
            case MotionEvent.ACTION_DOWN:
                lastY = ev.getRawY();
                break;
            case MotionEvent.ACTION_MOVE:
                float deltaY = ev.getRawY() - lastY;
                lastY = ev.getRawY();
                // Acts only at the top, and either while the header is showing or when pulling
                // down, so an upward drag first shrinks the header before the list scrolls.
                if (refreshListener != null && getFirstVisiblePosition() == 0
                        && (getVisibleHeaderHeight() > 0 || deltaY > 0)) {
                    updateHeaderHeight(deltaY / DRAG_RATE);
                    // Consuming the move keeps the list from scrolling while the header is
                    // resized.
                    return true;
                }
                break;
            // Every other action, including up and cancel, ends the drag.
            default:
                lastY = -1;
                if (refreshListener != null && getFirstVisiblePosition() == 0) {
                    if (!refreshing && getVisibleHeaderHeight() > headerContentHeight) {
                        // Called before resetHeaderHeight so the header settles at full height
                        // instead of hiding.
                        startRefresh();
                    }
                    resetHeaderHeight();
                }
                break;
        }
        return super.onTouchEvent(ev);
    }

    @Override
    public void computeScroll() {
        // computeScrollOffset returns false once the animation is over, which stops the redraw
        // loop.
        if (scroller.computeScrollOffset()) {
            setVisibleHeaderHeight(scroller.getCurrY());
            postInvalidate();
        }
        super.computeScroll();
    }

    @Override
    public void onScrollStateChanged(AbsListView view, int scrollState) {
        // Fires when a finger drag starts to scroll the list.
        if (scrollState == SCROLL_STATE_TOUCH_SCROLL && startScroll != null) {
            startScroll.startScroll();
        }
        // Counts include header and footer rows; with 1 header, 1 footer and no items the count is
        // 2, not more than 2, so an empty list never loads.
        if (scrollState == SCROLL_STATE_IDLE && getLastVisiblePosition() == getCount() - 1
                && getCount() > getHeaderViewsCount() + getFooterViewsCount()) {
            startLoadMore();
        }
    }

    @Override
    public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
    }
}
