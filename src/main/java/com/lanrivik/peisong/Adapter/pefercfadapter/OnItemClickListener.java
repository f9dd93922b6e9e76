/*
 * Callbacks for a row tap or long press, given the parent, the row view, the bound item and the
 * position.
 */
package com.lanrivik.peisong.Adapter.pefercfadapter;

import android.view.View;
import android.view.ViewGroup;

public interface OnItemClickListener<T> {
    void onItemClick(ViewGroup parent, View view, T item, int position);
    boolean onItemLongClick(ViewGroup parent, View view, T item, int position);
}
