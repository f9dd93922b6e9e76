// Stand-in for SmartRefreshLayout's RefreshState (no registry serves that library): the states a refresh layout passes through.
package com.scwang.smartrefresh.layout.constant;

/** Load-more states come last (SmartRefreshLayout relies on that order). */
public enum RefreshState {
    None, PullDownToRefresh, ReleaseToRefresh, Refreshing, RefreshFinish,
    PullUpToLoad, ReleaseToLoad, Loading, LoadFinish
}
