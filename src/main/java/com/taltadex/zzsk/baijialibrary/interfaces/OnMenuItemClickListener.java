package com.taltadex.zzsk.baijialibrary.interfaces;

import android.view.View;

/**
 * Click callback carrying the index within the menu list.
 */
public interface OnMenuItemClickListener {
    /**
     * @param view  被点击的view
     * @param index 被点击的menulist 的index
     */
    void onMenuItemClick(View view, int index);
}
