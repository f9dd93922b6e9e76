/*
 * Attaches HfjlActivity's list, date label, two input fields and state view to its fields, and
 * fails if any view is missing. It adds no click listeners. unbind nulls the fields and may run
 * only once.
 */
package com.taltadex.zzsk.baijialibrary.Activity.BaoBiao.main_report;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.taltadex.zzsk.baijialibrary.R;
import com.taltadex.zzsk.baijialibrary.View.MultiStateView;

public class HfjlActivity_ViewBinding implements Unbinder {
  private HfjlActivity target;

  @UiThread
  public HfjlActivity_ViewBinding(HfjlActivity target) {
    // Searches the activity's whole window decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public HfjlActivity_ViewBinding(HfjlActivity target, View source) {
    this.target = target;

    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.hfjl_reycler, "field 'recyclerView'", RecyclerView.class);
    target.tvdate = Utils.findRequiredViewAsType(source, R.id.date, "field 'tvdate'", TextView.class);
    target.tv_good = Utils.findRequiredViewAsType(source, R.id.tv_good, "field 'tv_good'", EditText.class);
    target.tv_card = Utils.findRequiredViewAsType(source, R.id.tv_card, "field 'tv_card'", EditText.class);
    target.multiStateView = Utils.findRequiredViewAsType(source, R.id.hfjlmultistate, "field 'multiStateView'", MultiStateView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    HfjlActivity target = this.target;
    // A second unbind throws because target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
    target.tvdate = null;
    target.tv_good = null;
    target.tv_card = null;
    target.multiStateView = null;
  }
}
