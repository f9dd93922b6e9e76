// Stand-in for the tab-strip library's AdvancedPagerSlidingTabStrip (no registry serves that library):
// each tab shows its page title, with the adapter's normal or selected icon above it when the adapter
// is an IconTabProvider.
package com.lhh.apst.library;

import android.content.Context;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.support.v4.content.ContextCompat;
import android.support.v4.view.PagerAdapter;
import android.util.AttributeSet;
import android.widget.FrameLayout;
import android.widget.TextView;

public class AdvancedPagerSlidingTabStrip extends TabStrip {

    public interface IconTabProvider {
        Integer getPageIcon(int position);

        Integer getPageSelectIcon(int position);

        /** Bounds for the icon, or null for its own size. */
        Rect getPageIconBounds(int position);
    }

    public AdvancedPagerSlidingTabStrip(Context context) {
        this(context, null);
    }

    public AdvancedPagerSlidingTabStrip(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    void showTab(PagerAdapter adapter, FrameLayout tab, int position, boolean selected) {
        TextView title = titleView(adapter, tab, position, selected);
        if (!(adapter instanceof IconTabProvider)) return;
        IconTabProvider icons = (IconTabProvider) adapter;
        Integer res = selected ? icons.getPageSelectIcon(position) : icons.getPageIcon(position);
        Drawable icon = res == null || res == 0 ? null : ContextCompat.getDrawable(getContext(), res);
        if (icon != null) {
            Rect bounds = icons.getPageIconBounds(position);
            icon.setBounds(bounds != null ? bounds
                    : new Rect(0, 0, icon.getIntrinsicWidth(), icon.getIntrinsicHeight()));
        }
        title.setCompoundDrawables(null, icon, null, null);
    }
}
