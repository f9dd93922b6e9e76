// Stand-in for SmartRefreshLayout's DefaultRefreshHeaderCreator (no registry serves that library).
package com.scwang.smartrefresh.layout.api;

import android.content.Context;

public interface DefaultRefreshHeaderCreator {
    RefreshHeader createRefreshHeader(Context context, RefreshLayout layout);
}
