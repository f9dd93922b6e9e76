// Stand-in for SmartRefreshLayout's OnRefreshLoadMoreListener (no registry serves that library).
package com.scwang.smartrefresh.layout.listener;

import com.scwang.smartrefresh.layout.api.RefreshLayout;

public interface OnRefreshLoadMoreListener {
    void onRefresh(RefreshLayout layout);

    void onLoadMore(RefreshLayout layout);
}
