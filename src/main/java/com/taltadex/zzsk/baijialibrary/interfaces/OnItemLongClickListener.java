/*
 * Callback given the view that was long-pressed.
 */
package com.taltadex.zzsk.baijialibrary.interfaces;

import android.view.View;

public interface OnItemLongClickListener {

    void onLongClick(View view);
}
