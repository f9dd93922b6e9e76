/*
 * Connects RankingListActivity to its layout by looking up the search box and the list by id and
 * storing them in the activity's fields. unbind clears them once and throws on a second call.
 */
package com.taltadex.zzsk.baijialibrary.Activity.BaoBiao.main_report.goodselect;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.taltadex.zzsk.baijialibrary.R;

public class RankingListActivity_ViewBinding implements Unbinder {
    private RankingListActivity target;

    @UiThread
    public RankingListActivity_ViewBinding(RankingListActivity target) {
        // Using the decor view as the source searches the activity's whole window.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public RankingListActivity_ViewBinding(RankingListActivity target, View source) {
        this.target = target;

        target.edInclud = Utils.findRequiredViewAsType(source, R.id.edInclud, "field 'edInclud'", EditText.class);
        target.recycleviewMy = Utils.findRequiredViewAsType(source, R.id.recycleview_my, "field 'recycleviewMy'", RecyclerView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        RankingListActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Dropping target before clearing the fields makes a repeat unbind fail the check above.
        this.target = null;

        target.edInclud = null;
        target.recycleviewMy = null;
    }
}
