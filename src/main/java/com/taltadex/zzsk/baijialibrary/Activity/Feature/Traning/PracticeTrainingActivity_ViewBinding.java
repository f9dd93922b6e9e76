/*
 * Binds the tab strip and pager of the practice-training screen into the activity's fields and
 * nulls them on unbind. The ids come from com.taltadex.zzsk.baijialibrary.R. The one-argument
 * constructor searches the window's decor view, so setContentView must run first; a missing id or
 * a wrong type throws.
 */
package com.taltadex.zzsk.baijialibrary.Activity.Feature.Traning;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lhh.apst.library.CustomPagerSlidingTabStrip;
import com.taltadex.zzsk.baijialibrary.Activity.ORDER.UTILS.APSTSViewPager;
import com.taltadex.zzsk.baijialibrary.R;

public class PracticeTrainingActivity_ViewBinding implements Unbinder {
  private PracticeTrainingActivity target;

  @UiThread
  public PracticeTrainingActivity_ViewBinding(PracticeTrainingActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PracticeTrainingActivity_ViewBinding(PracticeTrainingActivity target, View source) {
    this.target = target;

    target.tabs = Utils.findRequiredViewAsType(source, R.id.cusTable, "field 'tabs'", CustomPagerSlidingTabStrip.class);
    target.vpMain = Utils.findRequiredViewAsType(source, R.id.cusViewpager, "field 'vpMain'", APSTSViewPager.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PracticeTrainingActivity target = this.target;
    // target was already set to null by the first call, so a second unbind throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tabs = null;
    target.vpMain = null;
  }
}
