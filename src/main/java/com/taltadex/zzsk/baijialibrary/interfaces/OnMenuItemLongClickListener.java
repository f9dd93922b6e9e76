package com.taltadex.zzsk.baijialibrary.interfaces;

import android.view.View;

/**
 * Long-press callback carrying the index within the menu list.
 */
public interface OnMenuItemLongClickListener {
    /**
     * @param view 被长按点击的view
     * @param i   被长按view的Index
     */
    void onMenuItemLongClick(View view, int i);
}
