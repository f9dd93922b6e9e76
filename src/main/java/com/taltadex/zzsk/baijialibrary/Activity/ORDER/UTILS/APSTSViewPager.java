package com.taltadex.zzsk.baijialibrary.Activity.ORDER.UTILS;

import android.content.Context;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;

/**
 * The ViewPager under a tab strip (AdvancedPagerSlidingTabStrip); the strip follows its pages.
 */
public class APSTSViewPager extends ViewPager {

    public APSTSViewPager(Context context) {
        super(context);
    }

    public APSTSViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
