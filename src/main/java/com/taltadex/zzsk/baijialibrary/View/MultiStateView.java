/*
 * Creates the empty panel and the spinner in the constructor but adds them as children only after
 * inflation, or on the first setViewState, so they come after the layout's own children.
 * setViewState then switches visibility, treating every other child as content.
 */
package com.taltadex.zzsk.baijialibrary.View;

import android.content.Context;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

/**
 * Shows either its content (the children from the layout), a loading spinner, or a picture with
 * a message when there is nothing to show.
 */
public class MultiStateView extends FrameLayout {

    public static final int VIEW_STATE_CONTENT = 0;
    public static final int VIEW_STATE_LOADING = 1;
    public static final int VIEW_STATE_EMPTY = 2;

    private final LinearLayout emptyView;
    private final ImageView emptyImage;
    private final TextView emptyText;
    private final ProgressBar loadingView;
    private int viewState = VIEW_STATE_CONTENT;

    public MultiStateView(Context context) {
        this(context, null);
    }

    public MultiStateView(Context context, AttributeSet attrs) {
        super(context, attrs);
        emptyView = new LinearLayout(context);
        emptyView.setOrientation(LinearLayout.VERTICAL);
        emptyView.setGravity(Gravity.CENTER);
        emptyImage = new ImageView(context);
        emptyText = new TextView(context);
        emptyText.setGravity(Gravity.CENTER);
        emptyText.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
        emptyText.setTextColor(0xff999999);
        emptyView.addView(emptyImage);
        emptyView.addView(emptyText);
        emptyView.setVisibility(GONE);
        loadingView = new ProgressBar(context);
        loadingView.setVisibility(GONE);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        // Added after inflation so they are last in drawing order and cover the content.
        addStateViews();
    }

    private void addStateViews() {
        // The parent check makes the views get added once, whichever of onFinishInflate and
        // setViewState runs first.
        if (emptyView.getParent() == null) {
            addView(emptyView, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
            addView(loadingView, new LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.CENTER));
        }
    }

    /**
     * Sets the picture and message shown in the empty state.
     */
    public void setImageAndButton(int imageRes, String text) {
        emptyImage.setImageResource(imageRes);
        emptyText.setText(text);
    }

    /**
     * 0 shows the content, 1 the loading spinner, 2 the picture and message.
     */
    public void setViewState(int state) {
        // Covers a view built in code, where onFinishInflate never runs.
        addStateViews();
        viewState = state;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child != emptyView && child != loadingView) {
                // Any value other than 0 hides all content; state 3 hides the content, panel and
                // spinner alike.
                child.setVisibility(state == VIEW_STATE_CONTENT ? VISIBLE : GONE);
            }
        }
        emptyView.setVisibility(state == VIEW_STATE_EMPTY ? VISIBLE : GONE);
        loadingView.setVisibility(state == VIEW_STATE_LOADING ? VISIBLE : GONE);
    }

    public int getViewState() {
        // Returns the last value passed to setViewState, even an unknown one.
        return viewState;
    }
}
