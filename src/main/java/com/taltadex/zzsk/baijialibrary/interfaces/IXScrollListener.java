/*
 * Callback given the view during an XListView scroll to load more.
 */
package com.taltadex.zzsk.baijialibrary.interfaces;

import android.view.View;

public interface IXScrollListener {

    /**
     * 当滑动底部布局可见时（移动一定距离）自动加载更多
     */
    public void onXScrolling(View view);

}
