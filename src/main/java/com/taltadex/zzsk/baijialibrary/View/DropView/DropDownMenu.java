/*
 * Stacks the tab row, a one-pixel line and a frame vertically; the frame holds the content, the
 * mask and the popup container in that drawing order. Popups are matched to tabs by child index in
 * popupMenuViews, and currentTabPosition is the one piece of state tying a tab's look to its
 * visible popup: switchMenu, closeMenu and setTabText all read or reset it. No tab exists until
 * setDropDownMenu is called.
 */
package com.taltadex.zzsk.baijialibrary.View.DropView;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.List;

/**
 * A row of tabs above a content view. Tapping a tab drops its popup view over the content, with a
 * dimmed mask behind it; tapping the same tab or the mask closes it again.
 */
public class DropDownMenu extends LinearLayout {

    private static final int COLOR_SELECTED = 0xff028dd2;
    private static final int COLOR_UNSELECTED = 0xff333333;
    private static final String ARROW_DOWN = "▼";
    private static final String ARROW_UP = "▲";

    private final LinearLayout tabMenuView;
    private final FrameLayout containerView;
    private final FrameLayout popupMenuViews;
    /**
     * Built once and kept across rebuilds; it is removed with the container's children and added
     * back by setDropDownMenu.
     */
    private final View maskView;
    /** Index of the open tab, -1 while all are closed. */
    private int currentTabPosition = -1;

    public DropDownMenu(Context context) {
        this(context, null);
    }

    public DropDownMenu(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);

        tabMenuView = new LinearLayout(context);
        tabMenuView.setOrientation(HORIZONTAL);
        tabMenuView.setBackgroundColor(Color.WHITE);
        addView(tabMenuView, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, dp(44)));

        View underLine = new View(context);
        underLine.setBackgroundColor(0xffcccccc);
        addView(underLine, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 1));

        containerView = new FrameLayout(context);
        addView(containerView, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));

        maskView = new View(context);
        maskView.setBackgroundColor(0x88888888);
        // The mask and the popup container start hidden and only join the view tree in
        // setDropDownMenu.
        maskView.setVisibility(GONE);
        maskView.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                closeMenu();
            }
        });
        popupMenuViews = new FrameLayout(context);
        popupMenuViews.setBackgroundColor(Color.WHITE);
        popupMenuViews.setVisibility(GONE);
    }

    private int dp(int value) {
        // Truncates toward zero: 44dp at a density of 2.625 gives 115.5, kept as 115px.
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value, getResources().getDisplayMetrics());
    }

    /**
     * Builds the menu: one tab per text, the popup at the same index for each tab (a tab with no
     * popup opens nothing), and contentView below them. Calling it again replaces everything.
     */
    public void setDropDownMenu(List<String> tabTexts, List<View> popupViews, View contentView) {
        tabMenuView.removeAllViews();
        popupMenuViews.removeAllViews();
        containerView.removeAllViews();
        // Reset so no old index points into the rebuilt popup list.
        currentTabPosition = -1;

        for (int i = 0; i < tabTexts.size(); i++) {
            addTab(tabTexts.get(i), i);
        }
        // A popup still inside another layout is removed from it first, because a view can have
        // only one parent.
        for (View popup : popupViews) {
            if (popup.getParent() != null) {
                ((ViewGroup) popup.getParent()).removeView(popup);
            }
            popup.setVisibility(GONE);
            // WRAP_CONTENT lets a popup take only its own height, leaving the mask visible below
            // it.
            popupMenuViews.addView(popup, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT));
        }
        if (contentView.getParent() != null) {
            ((ViewGroup) contentView.getParent()).removeView(contentView);
        }
        containerView.addView(contentView, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT));
        // Added after the content and before the popups, so the mask covers the content and the
        // popup draws above the mask.
        containerView.addView(maskView, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT));
        maskView.setVisibility(GONE);
        containerView.addView(popupMenuViews, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT));
        popupMenuViews.setVisibility(GONE);
    }

    private void addTab(String text, final int index) {
        LinearLayout tab = new LinearLayout(getContext());
        tab.setGravity(Gravity.CENTER);
        TextView title = new TextView(getContext());
        title.setSingleLine();
        title.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
        title.setTextColor(COLOR_UNSELECTED);
        title.setText(text);
        TextView arrow = new TextView(getContext());
        arrow.setTextSize(TypedValue.COMPLEX_UNIT_SP, 10);
        arrow.setTextColor(COLOR_UNSELECTED);
        arrow.setText(ARROW_DOWN);
        arrow.setPadding(dp(4), 0, 0, 0);
        tab.addView(title);
        tab.addView(arrow);
        tab.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                switchMenu(index);
            }
        });
        // Zero width with weight 1 makes all tabs share the row equally.
        tabMenuView.addView(tab, new LayoutParams(0, ViewGroup.LayoutParams.MATCH_PARENT, 1));
    }

    private void switchMenu(int index) {
        // Tapping the open tab again closes it.
        if (index == currentTabPosition) {
            closeMenu();
            return;
        }
        // A tab with no popup at its index is ignored: three texts with two popups leave the third
        // tab inert.
        if (index >= popupMenuViews.getChildCount()) {
            return;
        }
        // Switching straight from one tab to another restores the old tab's look and hides its
        // popup, while the mask stays shown.
        if (currentTabPosition != -1) {
            showTabState(currentTabPosition, false);
            popupMenuViews.getChildAt(currentTabPosition).setVisibility(GONE);
        }
        currentTabPosition = index;
        showTabState(index, true);
        popupMenuViews.getChildAt(index).setVisibility(VISIBLE);
        popupMenuViews.setVisibility(VISIBLE);
        maskView.setVisibility(VISIBLE);
    }

    private void showTabState(int index, boolean open) {
        // Child 0 is the title and child 1 the arrow, in the order addTab adds them.
        ViewGroup tab = (ViewGroup) tabMenuView.getChildAt(index);
        int color = open ? COLOR_SELECTED : COLOR_UNSELECTED;
        ((TextView) tab.getChildAt(0)).setTextColor(color);
        TextView arrow = (TextView) tab.getChildAt(1);
        arrow.setTextColor(color);
        arrow.setText(open ? ARROW_UP : ARROW_DOWN);
    }

    /**
     * Sets the text of the open tab; does nothing while every tab is closed.
     */
    public void setTabText(String text) {
        if (currentTabPosition != -1) {
            // Changes only the title, not the arrow, and the text stays after the menu closes.
            ViewGroup tab = (ViewGroup) tabMenuView.getChildAt(currentTabPosition);
            ((TextView) tab.getChildAt(0)).setText(text);
        }
    }

    public void closeMenu() {
        if (currentTabPosition != -1) {
            showTabState(currentTabPosition, false);
            popupMenuViews.getChildAt(currentTabPosition).setVisibility(GONE);
            currentTabPosition = -1;
        }
        // The container and mask are hidden even when no tab was open, so calling this twice
        // changes nothing more.
        popupMenuViews.setVisibility(GONE);
        maskView.setVisibility(GONE);
    }
}
