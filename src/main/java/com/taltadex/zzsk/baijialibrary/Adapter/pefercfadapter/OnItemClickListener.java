/*
 * Declares a generic callback for item taps and long presses, passing the parent view, the tapped
 * view, the item and its position.
 */
package com.taltadex.zzsk.baijialibrary.Adapter.pefercfadapter;

import android.view.View;
import android.view.ViewGroup;

public interface OnItemClickListener<T> {
    void onItemClick(ViewGroup viewGroup, View view, T o, int position);
    boolean onItemLongClick(ViewGroup viewGroup, View view, T o, int position);
}
