package com.lanrivik.peisong.View;

/**
 * Called when the list needs its next page of items.
 */
public interface IXListViewLoadMore {
    /**
     * 加载更多
     */
    void onLoadMore();
}
