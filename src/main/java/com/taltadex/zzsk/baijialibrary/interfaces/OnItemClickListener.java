/*
 * Callback given the clicked view and its index.
 */
package com.taltadex.zzsk.baijialibrary.interfaces;

import android.view.View;

public interface OnItemClickListener {
    void onClick(View view,int idx);
}
