/*
 * Connects StocktakingActivity's recycleviewMy field to the view with ID recycleview_my and clears
 * the field on unbind. The one-argument constructor searches the window's decor view. unbind can
 * run once; a second call throws IllegalStateException.
 */
package com.lanrivik.peisong.Activity.PanDian;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lanrivik.peisong.R;

public class StocktakingActivity_ViewBinding implements Unbinder {
  private StocktakingActivity target;

  @UiThread
  public StocktakingActivity_ViewBinding(StocktakingActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public StocktakingActivity_ViewBinding(StocktakingActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType fails if the view is missing or is not a RecyclerView, naming the
    // field in its message.
    target.recycleviewMy = Utils.findRequiredViewAsType(source, R.id.recycleview_my, "field 'recycleviewMy'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    StocktakingActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recycleviewMy = null;
  }
}
