// Stand-in for SmartRefreshLayout's RefreshLayout interface (no registry serves that library).
package com.scwang.smartrefresh.layout.api;

import com.scwang.smartrefresh.layout.listener.OnMultiPurposeListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

public interface RefreshLayout {
    /** Starts a refresh (as if pulled down) and calls the refresh listeners. */
    void autoRefresh();

    void finishRefresh();

    void finishRefresh(boolean success);

    void finishRefresh(int delayedMs);

    void finishLoadMore();

    void finishLoadMore(boolean success);

    void finishLoadMore(int delayedMs);

    void setEnableLoadMore(boolean enabled);

    boolean isEnableLoadMore();

    void setEnableLoadMoreWhenContentNotFull(boolean enabled);

    void setOnRefreshLoadMoreListener(OnRefreshLoadMoreListener listener);

    void setOnMultiPurposeListener(OnMultiPurposeListener listener);
}
