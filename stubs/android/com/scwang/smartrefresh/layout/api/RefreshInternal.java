// Stand-in for SmartRefreshLayout's header/footer base contract (no registry serves that library).
package com.scwang.smartrefresh.layout.api;

import android.view.View;

import com.scwang.smartrefresh.layout.constant.RefreshState;
import com.scwang.smartrefresh.layout.constant.SpinnerStyle;

public interface RefreshInternal {
    View getView();

    SpinnerStyle getSpinnerStyle();

    void onStateChanged(RefreshLayout layout, RefreshState oldState, RefreshState newState);

    /** Called when refresh/load ends; returns how long (ms) to keep the finished state shown. */
    int onFinish(RefreshLayout layout, boolean success);
}
