/*
 * Binds the activity's RecyclerView field to the view with id recycleview_my and clears that field
 * again on unbind. The one-argument constructor searches the activity's window decor view, while
 * the two-argument one searches any given root view. unbind may run only once: the first call
 * nulls the target, so a second call throws IllegalStateException.
 */
package com.taltadex.zzsk.baijialibrary.Activity.PanDian;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.taltadex.zzsk.baijialibrary.R;

public class StocktakingActivity_ViewBinding implements Unbinder {
    private StocktakingActivity target;

    @UiThread
    public StocktakingActivity_ViewBinding(StocktakingActivity target) {
        this(target,target.getWindow().getDecorView());
    }

    @UiThread
    public StocktakingActivity_ViewBinding(StocktakingActivity target, View source) {
        this.target = target;
        target.recycleviewMy = Utils.findRequiredViewAsType(source, R.id.recycleview_my, "field 'recycleviewMy'", RecyclerView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        StocktakingActivity target = this.target;
        if (target == null)
            throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.recycleviewMy = null;
    }
}
