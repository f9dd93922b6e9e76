/*
 * Extends the library load-more interface and declares the onLoadMore callback here.
 */
package com.lanrivik.peisong.View;

public interface IXListViewLoadMore extends com.taltadex.zzsk.baijialibrary.interfaces.IXListViewLoadMore {
    /**
     * 加载更多
     */
    void onLoadMore();
}
