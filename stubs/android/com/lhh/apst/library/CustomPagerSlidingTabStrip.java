// Stand-in for the tab-strip library's CustomPagerSlidingTabStrip (no registry serves that library):
// each tab shows the view the adapter's CustomTabProvider gives for its selected or unselected state
// (each state's view is handed back as convertView next time); other adapters get plain page titles.
package com.lhh.apst.library;

import android.content.Context;
import android.support.v4.view.PagerAdapter;
import android.util.AttributeSet;
import android.util.SparseArray;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

public class CustomPagerSlidingTabStrip extends TabStrip {

    public interface CustomTabProvider {
        View getSelectTabView(int position, View convertView);

        View getDisSelectTabView(int position, View convertView);
    }

    private final SparseArray<View> selectViews = new SparseArray<>();
    private final SparseArray<View> disSelectViews = new SparseArray<>();

    public CustomPagerSlidingTabStrip(Context context) {
        this(context, null);
    }

    public CustomPagerSlidingTabStrip(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    void showTab(PagerAdapter adapter, FrameLayout tab, int position, boolean selected) {
        if (!(adapter instanceof CustomTabProvider)) {
            titleView(adapter, tab, position, selected);
            return;
        }
        CustomTabProvider provider = (CustomTabProvider) adapter;
        SparseArray<View> cache = selected ? selectViews : disSelectViews;
        tab.removeAllViews();
        View view = selected ? provider.getSelectTabView(position, cache.get(position))
                : provider.getDisSelectTabView(position, cache.get(position));
        cache.put(position, view);
        if (view.getParent() != null) ((ViewGroup) view.getParent()).removeView(view);
        tab.addView(view, new FrameLayout.LayoutParams(
                FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT));
    }
}
