/*
 * Sets up an XRecyclerView as a vertical list, with pull-to-refresh and load-more each switched on
 * or off by the caller. The caller then attaches an adapter and a loading listener to that same
 * view. The constructor catches and prints any exception from this setup, so a failed setup leaves
 * a partly configured view instead of throwing.
 */
package com.taltadex.zzsk.baijialibrary.Activity.Feature.HuiYuan.HYUtils.swiprecycleview;

import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.taltadex.zzsk.baijialibrary.R;

public class InitMySwipRecycle {

  private XRecyclerView recyclerView;

  public InitMySwipRecycle(Context context, XRecyclerView recyclerView, boolean loadMoreEnable,
      final boolean isRefresh) {
    this.recyclerView = recyclerView;
    try {
      LinearLayoutManager linearLayoutManager = new LinearLayoutManager(context);
      linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
      recyclerView.setLayoutManager(linearLayoutManager);
      recyclerView.setRefreshProgressStyle(22);
      recyclerView.setLoadingMoreProgressStyle(7);

      recyclerView.setArrowImageView(R.drawable.iconfont_downgrey);
      //设置是否能够加载可以根据实际需求设置
      recyclerView.setLoadingMoreEnabled(loadMoreEnable);
      //设置是否能够刷新根据实际需求设置
      recyclerView.setPullRefreshEnabled(isRefresh);
    } catch (Exception e) {
      e.printStackTrace();
    }
  }

  public void setOnLoadEnable(boolean loadMoreEnable) {

  }

  public void setLoadMoreEnable(boolean loadMoreEnable) {

  }

  public void setAdapter(RecyclerView.Adapter adapter) {
    recyclerView.setAdapter(adapter);
    adapter.notifyDataSetChanged();
  }

  /**
   * Does nothing when the wrapped view is null, so no listener is registered in that case.
   */
  public void setOnLoadListener(XRecyclerView.LoadingListener mLoadingListener) {
    if (recyclerView!=null){
      recyclerView.setLoadingListener(mLoadingListener);
    }
  }
}
