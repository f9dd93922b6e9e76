/*
 * Binds CardInfoActivity's recyclerView field to the view with id recycleview_my, and clears that
 * field again on unbind.
 */
package com.taltadex.zzsk.baijialibrary.Activity.Feature.HuiYuan;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.taltadex.zzsk.baijialibrary.R;

public class CardInfoActivity_ViewBinding implements Unbinder {
    private CardInfoActivity target;

    @UiThread
    public CardInfoActivity_ViewBinding(CardInfoActivity target) {
        // Looks the view up in the activity's window decor view, so setContentView must have run
        // first, as it does in onCreate before ButterKnife.bind.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public CardInfoActivity_ViewBinding(CardInfoActivity target, View source) {
        this.target = target;

        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycleview_my, "field 'recyclerView'", RecyclerView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        CardInfoActivity target = this.target;
        // A second unbind throws, because the first one clears target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.recyclerView = null;
    }
}
