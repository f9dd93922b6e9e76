package com.taltadex.zzsk.baijialibrary.interfaces;

/**
 * Callback fired when the list wants another page of data.
 */
public interface IXListViewLoadMore {
    /**
     * implements this method to load more data
     * 实现此方法加载更多数据
     */
    public void onLoadMore();

}
