// Stand-in for the tab-strip library's ViewHolder helper (no registry serves that library): finds a child view by id.
package com.lhh.apst.library;

import android.view.View;

public final class ViewHolder {
    private ViewHolder() {
    }

    @SuppressWarnings("unchecked")
    public static <T extends View> T get(View view, int id) {
        return (T) view.findViewById(id);
    }
}
