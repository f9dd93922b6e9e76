package com.lanrivik.peisong.View;

/**
 * Called when the list is pulled down to reload its data.
 */
public interface IXListViewRefreshListener {
    /**
     * 下拉刷新
     */
    void onRefresh();
}
