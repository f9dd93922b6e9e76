/*
 * Butter Knife style binding that puts the recycleview_my_2 RecyclerView into
 * NewProductsActivity.recycleviewMy2 when constructed and clears that field again in unbind.
 */
package com.lanrivik.peisong.Activity.BaoBiao.main_report.goodselect;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lanrivik.peisong.R;

/**
 * Binds recycleviewMy2 of NewProductsActivity by id. unbind clears it and may run only once.
 */
public class NewProductsActivity_ViewBinding implements Unbinder {
  private NewProductsActivity target;

  @UiThread
  public NewProductsActivity_ViewBinding(NewProductsActivity target) {
    // Binds against the activity's whole window, so the activity must already have set its content
    // view when this runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public NewProductsActivity_ViewBinding(NewProductsActivity target, View source) {
    this.target = target;

    // Throws, naming the field, when the id is missing or the view is not a RecyclerView.
    target.recycleviewMy2 = Utils.findRequiredViewAsType(source, R.id.recycleview_my_2, "field 'recycleviewMy2'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    NewProductsActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recycleviewMy2 = null;
  }
}
