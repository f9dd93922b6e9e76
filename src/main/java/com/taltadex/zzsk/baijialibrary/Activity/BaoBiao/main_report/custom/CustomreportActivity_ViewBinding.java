/*
 * Binds CustomreportActivity to its layout: the constructor finds the RecyclerView with id
 * recycleview_my in the given root and stores it in target.recycleviewMy, and unbind clears that
 * field again.
 */
package com.taltadex.zzsk.baijialibrary.Activity.BaoBiao.main_report.custom;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.taltadex.zzsk.baijialibrary.R;

public class CustomreportActivity_ViewBinding implements Unbinder {
  private CustomreportActivity target;

  @UiThread
  public CustomreportActivity_ViewBinding(CustomreportActivity target) {
    // The window's decor view is used as the root, so the lookup covers the whole activity layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CustomreportActivity_ViewBinding(CustomreportActivity target, View source) {
    this.target = target;

    target.recycleviewMy = Utils.findRequiredViewAsType(source, R.id.recycleview_my, "field 'recycleviewMy'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CustomreportActivity target = this.target;
    // unbind may run only once; a second call throws, because target has already been set to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recycleviewMy = null;
  }
}
