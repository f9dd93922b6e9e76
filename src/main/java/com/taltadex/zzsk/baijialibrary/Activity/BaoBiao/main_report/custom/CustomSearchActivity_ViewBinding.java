/*
 * Connects CustomSearchActivity's layout container and list view fields to views found by id, and
 * unbind sets both fields back to null. A second unbind call throws IllegalStateException.
 */
package com.taltadex.zzsk.baijialibrary.Activity.BaoBiao.main_report.custom;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.taltadex.zzsk.baijialibrary.R;

public class CustomSearchActivity_ViewBinding implements Unbinder {
  private CustomSearchActivity target;

  @UiThread
  public CustomSearchActivity_ViewBinding(CustomSearchActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CustomSearchActivity_ViewBinding(CustomSearchActivity target, View source) {
    this.target = target;

    // Throws if either id is missing or the view has a different type.
    target.linearLayout = Utils.findRequiredViewAsType(source, R.id.linear, "field 'linearLayout'", LinearLayout.class);
    target.recycleviewMy = Utils.findRequiredViewAsType(source, R.id.recycleview_my, "field 'recycleviewMy'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CustomSearchActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.linearLayout = null;
    target.recycleviewMy = null;
  }
}
