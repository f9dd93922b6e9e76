/*
 * Callback receiving the zero-based index of a clicked MyPagerView page.
 */
package com.lanrivik.peisong.View.veiwPager;

public interface OnPagerItemClickListener {
    public abstract void onClick(int index);
}
