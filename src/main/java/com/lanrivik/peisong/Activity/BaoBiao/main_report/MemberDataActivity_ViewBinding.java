/*
 * Finds the puviewHeadSale view as an XRecyclerView and assigns it to MemberDataActivity's
 * recyclerView, searching the window's decor view when no source is given. unbind clears the field
 * and throws if called again.
 */
package com.lanrivik.peisong.Activity.BaoBiao.main_report;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.lanrivik.peisong.R;

public class MemberDataActivity_ViewBinding implements Unbinder {
  private MemberDataActivity target;

  @UiThread
  public MemberDataActivity_ViewBinding(MemberDataActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MemberDataActivity_ViewBinding(MemberDataActivity target, View source) {
    this.target = target;

    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.puviewHeadSale, "field 'recyclerView'", XRecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MemberDataActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
  }
}
