/*
 * Connects NewProductsActivity to its layout: it looks up the refresh layout and the list by id,
 * stores them in the activity's fields and routes taps on the title view to teMainTitle. unbind
 * reverses this once and throws if called again.
 */
package com.taltadex.zzsk.baijialibrary.Activity.BaoBiao.main_report.goodselect;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.taltadex.zzsk.baijialibrary.R;

public class NewProductsActivity_ViewBinding implements Unbinder {
    private NewProductsActivity target;
    private View view2131494468;

    @UiThread
    public NewProductsActivity_ViewBinding(NewProductsActivity target) {
        // With no source view given, the lookups search the activity's whole window.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public NewProductsActivity_ViewBinding(final NewProductsActivity target, View source) {
        this.target = target;

        View view;
        target.swipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.swipeRefreshLayout, "field 'swipeRefreshLayout'", SwipeRefreshLayout.class);
        target.recycleviewMy2 = Utils.findRequiredViewAsType(source, R.id.recycleview_my_2, "field 'recycleviewMy2'", RecyclerView.class);
        view = Utils.findRequiredView(source, R.id.teMainTitle, "method 'teMainTitle'");
        // The title view is kept so unbind can remove its click listener.
        view2131494468 = view;
        // DebouncingOnClickListener filters out taps that arrive in quick succession before
        // calling teMainTitle.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.teMainTitle(clickedView);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        NewProductsActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Clearing target first makes a second unbind fail the check above.
        this.target = null;

        target.swipeRefreshLayout = null;
        target.recycleviewMy2 = null;

        view2131494468.setOnClickListener(null);
        view2131494468 = null;
    }
}
