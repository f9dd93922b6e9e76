/*
 * Looks up the three views behind MainBJActivity's @BindView fields by id and assigns them,
 * failing fast through findRequiredViewAsType if one is missing or has the wrong type; unbind
 * clears them again.
 */
package com.taltadex.zzsk.baijialibrary.Activity.START;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lhh.apst.library.AdvancedPagerSlidingTabStrip;
import com.taltadex.zzsk.baijialibrary.Activity.ORDER.UTILS.APSTSViewPager;
import com.taltadex.zzsk.baijialibrary.R;

public class MainBJActivity_ViewBinding implements Unbinder {
  private MainBJActivity target;

  @UiThread
  public MainBJActivity_ViewBinding(MainBJActivity target) {
    // The one-argument form searches the whole decor view of the activity's window.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MainBJActivity_ViewBinding(MainBJActivity target, View source) {
    this.target = target;

    target.mAPSTS = Utils.findRequiredViewAsType(source, R.id.tabs, "field 'mAPSTS'", AdvancedPagerSlidingTabStrip.class);
    target.mVP = Utils.findRequiredViewAsType(source, R.id.vp, "field 'mVP'", APSTSViewPager.class);
    target.mainUserimage = Utils.findRequiredViewAsType(source, R.id.main_userimage, "field 'mainUserimage'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MainBJActivity target = this.target;
    // A second unbind throws, because the first one nulls target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mAPSTS = null;
    target.mVP = null;
    target.mainUserimage = null;
  }
}
