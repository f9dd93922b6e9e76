/*
 * Binds seven views from FragmentMian's layout into its package-visible fields and clears them
 * again on unbind. This follows ButterKnife's Unbinder pattern.
 */
package com.taltadex.zzsk.baijialibrary.MyFragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.paradoxie.autoscrolltextview.VerticalTextview;
import com.taltadex.zzsk.baijialibrary.R;
import com.taltadex.zzsk.baijialibrary.View.scroll.MyGridView;
import com.youth.banner.Banner;

public class FragmentMian_ViewBinding implements Unbinder {
    private FragmentMian target;

    @UiThread
    public FragmentMian_ViewBinding(FragmentMian target, View source) {
        this.target = target;

        target.imageLB = Utils.findRequiredViewAsType(source, R.id.image_mainlb, "field 'imageLB'", ImageView.class);
        target.tV = Utils.findRequiredViewAsType(source, R.id.id_main_switcher, "field 'tV'", VerticalTextview.class);
        target.banner = Utils.findRequiredViewAsType(source, R.id.bm_bannerShouye, "field 'banner'", Banner.class);
        target.gridView = Utils.findRequiredViewAsType(source, R.id.main1_gridview, "field 'gridView'", MyGridView.class);
        target.gridView2 = Utils.findRequiredViewAsType(source, R.id.main1_gridview2, "field 'gridView2'", MyGridView.class);
        target.llReport = Utils.findRequiredViewAsType(source, R.id.llReport, "field 'llReport'", LinearLayout.class);
        target.rlMessage = Utils.findRequiredViewAsType(source, R.id.main_message, "field 'rlMessage'", RelativeLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        FragmentMian target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.imageLB = null;
        target.tV = null;
        target.banner = null;
        target.gridView = null;
        target.gridView2 = null;
        target.llReport = null;
        target.rlMessage = null;
    }
}
