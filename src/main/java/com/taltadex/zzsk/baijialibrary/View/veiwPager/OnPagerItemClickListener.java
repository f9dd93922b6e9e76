/*
 * Callback given the index of the page that was clicked.
 */
package com.taltadex.zzsk.baijialibrary.View.veiwPager;

public interface OnPagerItemClickListener {
    void onClick(int position);
}
