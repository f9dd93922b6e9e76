// Stand-in for PullLoadMoreRecyclerView (no registry serves that library): a vertical layout holding a
// SwipeRefreshLayout-wrapped RecyclerView and a "loading" bar below it. Pulling down calls
// PullLoadMoreListener.onRefresh(); scrolling to the last item calls onLoadMore();
// setPullLoadMoreCompleted() ends both.
package com.wuxiaolong.pullloadmorerecyclerview;

import android.content.Context;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

public class PullLoadMoreRecyclerView extends LinearLayout {
    public interface PullLoadMoreListener {
        void onRefresh();

        void onLoadMore();
    }

    private final SwipeRefreshLayout swipe;
    private final RecyclerView recyclerView;
    private final LinearLayout footer;
    private PullLoadMoreListener listener;
    private boolean pushRefreshEnable = true;
    private boolean loadingMore;

    public PullLoadMoreRecyclerView(Context context) {
        this(context, null);
    }

    public PullLoadMoreRecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        swipe = new SwipeRefreshLayout(context);
        recyclerView = new RecyclerView(context);
        swipe.addView(recyclerView, new ViewGroup.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        addView(swipe, new LayoutParams(LayoutParams.MATCH_PARENT, 0, 1f));

        int pad = (int) (12 * getResources().getDisplayMetrics().density);
        footer = new LinearLayout(context);
        footer.setGravity(Gravity.CENTER);
        footer.setPadding(pad, pad, pad, pad);
        footer.addView(new ProgressBar(context), new LayoutParams(pad * 2, pad * 2));
        TextView text = new TextView(context);
        text.setText("正在加载...");
        text.setPadding(pad, 0, 0, 0);
        footer.addView(text);
        footer.setVisibility(GONE);
        addView(footer, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));

        swipe.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                if (listener == null || loadingMore) {
                    swipe.setRefreshing(false);
                    return;
                }
                listener.onRefresh();
            }
        });
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView rv, int dx, int dy) {
                if (dy <= 0 || listener == null || !pushRefreshEnable || loadingMore || swipe.isRefreshing()
                        || rv.canScrollVertically(1)) {
                    return;
                }
                loadingMore = true;
                footer.setVisibility(VISIBLE);
                listener.onLoadMore();
            }
        });
    }

    /**
     * Only a vertical linear list can be set here. The library also offers grid and staggered-grid
     * layouts, which this stub does not have.
     */
    public void setLinearLayout() {
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
    }

    public void setAdapter(RecyclerView.Adapter adapter) {
        recyclerView.setAdapter(adapter);
    }

    public void setOnPullLoadMoreListener(PullLoadMoreListener listener) {
        this.listener = listener;
    }

    /** Ends a refresh and/or a load-more. */
    public void setPullLoadMoreCompleted() {
        swipe.setRefreshing(false);
        loadingMore = false;
        footer.setVisibility(GONE);
    }

    /** Shows or hides the refresh spinner; does not call the listener. */
    public void setRefreshing(boolean refreshing) {
        swipe.setRefreshing(refreshing);
    }

    /** Enables pull-down refresh. */
    public void setPullRefreshEnable(boolean enable) {
        swipe.setEnabled(enable);
    }

    /** Enables load-more at the end of the list. */
    public void setPushRefreshEnable(boolean enable) {
        pushRefreshEnable = enable;
    }
}
