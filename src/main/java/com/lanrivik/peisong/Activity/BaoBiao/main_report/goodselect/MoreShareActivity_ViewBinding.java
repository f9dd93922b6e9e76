/*
 * Fills MoreShareActivity's puviewHeadSale field from its layout and clears it again on unbind.
 * The one-argument constructor searches the activity's decor view, and a second unbind throws
 * IllegalStateException.
 */
package com.lanrivik.peisong.Activity.BaoBiao.main_report.goodselect;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.lanrivik.peisong.R;

public class MoreShareActivity_ViewBinding implements Unbinder {
  private MoreShareActivity target;

  @UiThread
  public MoreShareActivity_ViewBinding(MoreShareActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MoreShareActivity_ViewBinding(MoreShareActivity target, View source) {
    this.target = target;

    // Throws if R.id.puviewHeadSale is missing or is not an XRecyclerView.
    target.puviewHeadSale = Utils.findRequiredViewAsType(source, R.id.puviewHeadSale, "field 'puviewHeadSale'", XRecyclerView.class);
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
