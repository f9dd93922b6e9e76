/*
 * Binds MoreShareActivity's puviewHeadSale field to the list view found in the given source view
 * (the window's decor view by default), and clears the field in unbind, which throws if called a
 * second time.
 */
package com.taltadex.zzsk.baijialibrary.Activity.BaoBiao.main_report.goodselect;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.taltadex.zzsk.baijialibrary.R;

public class MoreShareActivity_ViewBinding implements Unbinder {
  private MoreShareActivity target;

  @UiThread
  public MoreShareActivity_ViewBinding(MoreShareActivity target) {
    // Searches the whole window, so it must run after the activity's content view is set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MoreShareActivity_ViewBinding(MoreShareActivity target, View source) {
    this.target = target;

    target.puviewHeadSale = Utils.findRequiredViewAsType(source, R.id.basexrecycle, "field 'puviewHeadSale'", XRecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MoreShareActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.puviewHeadSale = null;
  }
}
