/*
 * Fills the editText and recyclerView fields of SelectStoreSKZTActivity from its view tree, and
 * clears them again on unbind. The one-argument constructor searches the window's decor view.
 * findRequiredViewAsType receives the field name for its error message if a view is absent or of
 * the wrong type.
 */
package com.taltadex.zzsk.baijialibrary.Activity.BaoBiao.main_report;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.taltadex.zzsk.baijialibrary.R;

public class SelectStoreSKZTActivity_ViewBinding implements Unbinder {
    private SelectStoreSKZTActivity target;

    @UiThread
    public SelectStoreSKZTActivity_ViewBinding(SelectStoreSKZTActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public SelectStoreSKZTActivity_ViewBinding(SelectStoreSKZTActivity target, View source) {
        this.target = target;

        target.editText = Utils.findRequiredViewAsType(source, R.id.edInclud, "field 'editText'", EditText.class);
        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycleview_my, "field 'recyclerView'", RecyclerView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        SelectStoreSKZTActivity target = this.target;
        // A second unbind is rejected, because target was set to null on the first.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.editText = null;
        target.recyclerView = null;
    }
}
