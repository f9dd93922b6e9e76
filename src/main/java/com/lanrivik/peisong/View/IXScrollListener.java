package com.lanrivik.peisong.View;

import android.view.View;

/**
 * Receives the scrolling view on each scroll event.
 */
public interface IXScrollListener {
    /**
     * 滚动事件
     *
     * @param view 返回滑动view
     */
    void onXScrolling(View view);
}
