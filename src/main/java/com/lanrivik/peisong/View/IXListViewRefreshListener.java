/*
 * Extends the library refresh interface and declares the onRefresh callback here.
 */
package com.lanrivik.peisong.View;

public interface IXListViewRefreshListener extends com.taltadex.zzsk.baijialibrary.interfaces.IXListViewRefreshListener {
    /**
     * 下拉刷新
     */
    void onRefresh();
}
