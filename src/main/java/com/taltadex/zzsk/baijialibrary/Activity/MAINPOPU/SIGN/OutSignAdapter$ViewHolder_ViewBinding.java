/*
 * Fills the eleven view fields of an OutSignAdapter.ViewHolder from one row view, looking each one
 * up by resource id, and clears them all again on unbind. The constructor must get the holder and
 * the row's root view. Any later use of the holder's fields relies on this lookup having run
 * first. unbind drops the holder and its view references and may run only once.
 */
package com.taltadex.zzsk.baijialibrary.Activity.MAINPOPU.SIGN;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.taltadex.zzsk.baijialibrary.R;
import com.taltadex.zzsk.baijialibrary.View.CircleImageView;

public class OutSignAdapter$ViewHolder_ViewBinding implements Unbinder {
    /**
     * Holder whose fields are filled; set to null by unbind, which is how a repeated unbind is
     * caught.
     */
    private OutSignAdapter.ViewHolder target;

    @UiThread
    public OutSignAdapter$ViewHolder_ViewBinding(OutSignAdapter.ViewHolder target, View source) {
        this.target = target;

        // Each call searches under source for the id and casts the view to the given class,
        // throwing if the view is absent; the quoted text only names the field in that error
        // message.
        target.imUserImage = Utils.findRequiredViewAsType(source, R.id.imUserImage, "field 'imUserImage'", CircleImageView.class);
        target.teItemUserName = Utils.findRequiredViewAsType(source, R.id.teItemUserName, "field 'teItemUserName'", TextView.class);
        target.itemWorkTime = Utils.findRequiredViewAsType(source, R.id.itemWorkTime, "field 'itemWorkTime'", TextView.class);
        target.teItemSignTime = Utils.findRequiredViewAsType(source, R.id.teItemSignTime, "field 'teItemSignTime'", TextView.class);
        target.teItemSignOutTime = Utils.findRequiredViewAsType(source, R.id.teItemSignOutTime, "field 'teItemSignOutTime'", TextView.class);
        target.placeQiandao = Utils.findRequiredViewAsType(source, R.id.place_qiandao, "field 'placeQiandao'", TextView.class);
        target.placeQiantui = Utils.findRequiredViewAsType(source, R.id.place_qiantui, "field 'placeQiantui'", TextView.class);
        target.teItemSignValue = Utils.findRequiredViewAsType(source, R.id.teItemSignValue, "field 'teItemSignValue'", TextView.class);
        target.teItemSignOutValue = Utils.findRequiredViewAsType(source, R.id.teItemSignOutValue, "field 'teItemSignOutValue'", TextView.class);
        target.imageutSign = Utils.findRequiredViewAsType(source, R.id.imageutSign, "field 'imageutSign'", ImageView.class);
        target.gridItemOutSign = Utils.findRequiredViewAsType(source, R.id.gridItemOutSign, "field 'gridItemOutSign'", GridView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        OutSignAdapter.ViewHolder target = this.target;
        // A second unbind throws instead of doing nothing, so each binding is cleared exactly
        // once.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // The same eleven fields set in the constructor are nulled here, so the holder no longer
        // keeps the row's views.
        target.imUserImage = null;
        target.teItemUserName = null;
        target.itemWorkTime = null;
        target.teItemSignTime = null;
        target.teItemSignOutTime = null;
        target.placeQiandao = null;
        target.placeQiantui = null;
        target.teItemSignValue = null;
        target.teItemSignOutValue = null;
        target.imageutSign = null;
        target.gridItemOutSign = null;
    }
}
