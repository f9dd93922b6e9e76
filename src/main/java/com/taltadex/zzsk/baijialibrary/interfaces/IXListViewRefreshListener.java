package com.taltadex.zzsk.baijialibrary.interfaces;

/**
 * Callback fired when the list asks the caller to reload data.
 */
public interface IXListViewRefreshListener {

    /**
     * implements this method to refresh data
     * 实现此方法刷新数据
     */
    public void onRefresh();

}
