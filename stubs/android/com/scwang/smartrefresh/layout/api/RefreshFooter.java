// Stand-in for SmartRefreshLayout's RefreshFooter (no registry serves that library): the view shown below the content.
package com.scwang.smartrefresh.layout.api;

public interface RefreshFooter extends RefreshInternal {
}
