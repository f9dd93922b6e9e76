// Stand-in for SmartRefreshLayout's DefaultRefreshFooterCreator (no registry serves that library).
package com.scwang.smartrefresh.layout.api;

import android.content.Context;

public interface DefaultRefreshFooterCreator {
    RefreshFooter createRefreshFooter(Context context, RefreshLayout layout);
}
