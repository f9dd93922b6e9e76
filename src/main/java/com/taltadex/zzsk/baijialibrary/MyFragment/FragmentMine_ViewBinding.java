/*
 * Binds nine views from FragmentMine's layout into its package-visible fields and nulls them on
 * unbind. It follows ButterKnife's Unbinder pattern.
 */
package com.taltadex.zzsk.baijialibrary.MyFragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.taltadex.zzsk.baijialibrary.R;

public class FragmentMine_ViewBinding implements Unbinder {
    private FragmentMine target;

    @UiThread
    public FragmentMine_ViewBinding(FragmentMine target, View source) {
        this.target = target;

        target.imageuser = Utils.findRequiredViewAsType(source, R.id.user_image, "field 'imageuser'", ImageView.class);
        target.layout_2 = Utils.findRequiredViewAsType(source, R.id.linearImage, "field 'layout'", LinearLayout.class);
        target.imageme = Utils.findRequiredViewAsType(source, R.id.imageFgme, "field 'imageme'", ImageView.class);
        target.imagewe = Utils.findRequiredViewAsType(source, R.id.imageFgwe, "field 'imagewe'", ImageView.class);
        target.imageup = Utils.findRequiredViewAsType(source, R.id.imageFgup, "field 'imageup'", ImageView.class);
        target.textVersion = Utils.findRequiredViewAsType(source, R.id.textVersion, "field 'textVersion'", TextView.class);
        target.imagepri = Utils.findRequiredViewAsType(source, R.id.imageFgPr, "field 'imagepri'", ImageView.class);
        target.imagefk = Utils.findRequiredViewAsType(source, R.id.imageFgFk, "field 'imagefk'", ImageView.class);
        target.imagebk = Utils.findRequiredViewAsType(source, R.id.imageFgBk, "field 'imagebk'", ImageView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        FragmentMine target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.imageuser = null;
        target.layout_2 = null;
        target.imageme = null;
        target.imagewe = null;
        target.imageup = null;
        target.textVersion = null;
        target.imagepri = null;
        target.imagefk = null;
        target.imagebk = null;
    }
}
