/*
 * ButterKnife binding for AllChoicesActivity: the constructor looks up the list and side bar by id
 * under a root view and stores them in the activity's fields, failing if either is absent or of
 * another type. unbind nulls those fields and drops the activity reference.
 */
package com.taltadex.zzsk.baijialibrary.Activity.MAINPOPU.SIGN;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.taltadex.zzsk.baijialibrary.R;
import com.taltadex.zzsk.baijialibrary.View.sidebar.WaveSideBar;

public class AllChoicesActivity_ViewBinding implements Unbinder {
  private AllChoicesActivity target;

  @UiThread
  public AllChoicesActivity_ViewBinding(AllChoicesActivity target) {
    // Uses the window's decor view as the lookup root, so it is meant to be called after
    // setContentView.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AllChoicesActivity_ViewBinding(AllChoicesActivity target, View source) {
    this.target = target;

    target.rvAllchoices = Utils.findRequiredViewAsType(source, R.id.rv_allchoices, "field 'rvAllchoices'", RecyclerView.class);
    target.sideAllchoices = Utils.findRequiredViewAsType(source, R.id.side_allchoices, "field 'sideAllchoices'", WaveSideBar.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AllChoicesActivity target = this.target;
    // A second unbind throws, because the first one set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvAllchoices = null;
    target.sideAllchoices = null;
  }
}
