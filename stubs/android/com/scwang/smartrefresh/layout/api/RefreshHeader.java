// Stand-in for SmartRefreshLayout's RefreshHeader (no registry serves that library): the view shown above the content.
package com.scwang.smartrefresh.layout.api;

public interface RefreshHeader extends RefreshInternal {
}
