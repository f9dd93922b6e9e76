// Stand-in for the tab-strip library (no registry serves that library): shared base of the two strips.
// One tab per page of the ViewPager's adapter; a tap selects the page, page changes move the selection,
// and the listener given to setOnPageChangeListener hears every page event.
package com.lhh.apst.library;

import android.content.Context;
import android.graphics.Typeface;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

abstract class TabStrip extends LinearLayout {
    private ViewPager pager;
    private ViewPager.OnPageChangeListener listener;

    private final ViewPager.OnPageChangeListener relay = new ViewPager.OnPageChangeListener() {
        @Override
        public void onPageScrolled(int position, float offset, int offsetPixels) {
            if (listener != null) listener.onPageScrolled(position, offset, offsetPixels);
        }

        @Override
        public void onPageSelected(int position) {
            refresh();
            if (listener != null) listener.onPageSelected(position);
        }

        @Override
        public void onPageScrollStateChanged(int state) {
            if (listener != null) listener.onPageScrollStateChanged(state);
        }
    };

    TabStrip(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
    }

    public void setViewPager(ViewPager viewPager) {
        if (pager != null) pager.removeOnPageChangeListener(relay);
        pager = viewPager;
        pager.addOnPageChangeListener(relay);
        removeAllViews();
        PagerAdapter adapter = pager.getAdapter();
        int count = adapter == null ? 0 : adapter.getCount();
        for (int i = 0; i < count; i++) {
            final int position = i;
            FrameLayout tab = new FrameLayout(getContext());
            tab.setOnClickListener(v -> pager.setCurrentItem(position));
            addView(tab, new LayoutParams(0, LayoutParams.MATCH_PARENT, 1f));
        }
        refresh();
    }

    public void setOnPageChangeListener(ViewPager.OnPageChangeListener l) {
        listener = l;
    }

    private void refresh() {
        PagerAdapter adapter = pager.getAdapter();
        for (int i = 0; i < getChildCount(); i++) {
            showTab(adapter, (FrameLayout) getChildAt(i), i, i == pager.getCurrentItem());
        }
    }

    /** Fills one tab for its current selected state. */
    abstract void showTab(PagerAdapter adapter, FrameLayout tab, int position, boolean selected);

    /** The tab's title view (created on first use): the page title, bold when selected. */
    static TextView titleView(PagerAdapter adapter, FrameLayout tab, int position, boolean selected) {
        TextView title;
        if (tab.getChildCount() == 1 && tab.getChildAt(0) instanceof TextView) {
            title = (TextView) tab.getChildAt(0);
        } else {
            tab.removeAllViews();
            title = new TextView(tab.getContext());
            title.setGravity(Gravity.CENTER);
            tab.addView(title, new FrameLayout.LayoutParams(
                    FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT));
        }
        title.setText(adapter.getPageTitle(position));
        title.setTypeface(null, selected ? Typeface.BOLD : Typeface.NORMAL);
        title.setSelected(selected);
        return title;
    }
}
