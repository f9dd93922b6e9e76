/*
 * Binds the tab strip and view pager of the examination screen from the activity's view tree into
 * its fields, and clears them again on unbind. The one-argument constructor searches the window's
 * decor view, so it only works after setContentView has run; a missing id or a wrong view type
 * throws.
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

public class ExaminationActivity_ViewBinding implements Unbinder {
  private ExaminationActivity target;

  @UiThread
  public ExaminationActivity_ViewBinding(ExaminationActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ExaminationActivity_ViewBinding(ExaminationActivity target, View source) {
    this.target = target;

    target.examinaTabs = Utils.findRequiredViewAsType(source, R.id.examinaTabs, "field 'examinaTabs'", CustomPagerSlidingTabStrip.class);
    target.examinaVp = Utils.findRequiredViewAsType(source, R.id.examinaVp, "field 'examinaVp'", APSTSViewPager.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ExaminationActivity target = this.target;
    // this.target is cleared right after this check, so a repeated unbind throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.examinaTabs = null;
    target.examinaVp = null;
  }
}
