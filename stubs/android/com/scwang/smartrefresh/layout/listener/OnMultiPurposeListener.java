// Stand-in for SmartRefreshLayout's OnMultiPurposeListener (no registry serves that library): refresh, load-more and state changes.
package com.scwang.smartrefresh.layout.listener;

import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.constant.RefreshState;

public interface OnMultiPurposeListener extends OnRefreshLoadMoreListener {
    void onStateChanged(RefreshLayout layout, RefreshState oldState, RefreshState newState);
}
