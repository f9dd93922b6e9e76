/*
 * Binds RoyaltyReportActivity's three view fields by id and routes clicks on the search icon to
 * its onViewClicked(). unbind clears those fields and the listener, and it may run only once.
 */
package com.taltadex.zzsk.baijialibrary.Activity.BaoBiao.main_report.royalty;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.taltadex.zzsk.baijialibrary.R;
import com.taltadex.zzsk.baijialibrary.View.MultiStateView;

public class RoyaltyReportActivity_ViewBinding implements Unbinder {
    private RoyaltyReportActivity target;

    private View viewSearch;

    /**
     * Searches from the window's decor view, so the activity's layout must already be set when
     * this runs.
     */
    @UiThread
    public RoyaltyReportActivity_ViewBinding(RoyaltyReportActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public RoyaltyReportActivity_ViewBinding(final RoyaltyReportActivity target, View source) {
        this.target = target;

        target.rvFilter = Utils.findRequiredViewAsType(source, R.id.rv_filter, "field 'rvFilter'", RecyclerView.class);
        target.srlRoyalty = Utils.findRequiredViewAsType(source, R.id.srl_royalty, "field 'srlRoyalty'", SwipeRefreshLayout.class);
        target.msvRoyalty = Utils.findRequiredViewAsType(source, R.id.msv_royalty, "field 'msvRoyalty'", MultiStateView.class);
        // The search icon has no field on the activity; it is kept here only so unbind can detach
        // its listener.
        View view = Utils.findRequiredView(source, R.id.iv_search, "method 'onViewClicked'");
        viewSearch = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked();
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        RoyaltyReportActivity target = this.target;
        // this.target is nulled on the first call, so a second unbind throws instead of clearing
        // again.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.rvFilter = null;
        target.srlRoyalty = null;
        target.msvRoyalty = null;

        // The listener is removed because it holds the activity and would otherwise keep it
        // reachable from the view.
        viewSearch.setOnClickListener(null);
        viewSearch = null;
    }
}
