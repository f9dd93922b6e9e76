/*
 * Connects InstantInventoryActivity's annotated fields to views in its layout and routes taps on
 * the store row to onViewClicked; unbind undoes both.
 */
package com.lanrivik.peisong.Activity.BaoBiao.main_report.goodselect;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lanrivik.peisong.R;

public class InstantInventoryActivity_ViewBinding implements Unbinder {
  private InstantInventoryActivity target;

  private View relativeGetStoreView;

  @UiThread
  public InstantInventoryActivity_ViewBinding(InstantInventoryActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public InstantInventoryActivity_ViewBinding(final InstantInventoryActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is absent or the view has another type, naming the
    // field in its message.
    target.teGetStore = Utils.findRequiredViewAsType(source, R.id.teGetStore, "field 'teGetStore'", TextView.class);
    view = Utils.findRequiredView(source, R.id.relativeGetStore, "field 'relativeGetStore' and method 'onViewClicked'");
    target.relativeGetStore = Utils.castView(view, R.id.relativeGetStore, "field 'relativeGetStore'", RelativeLayout.class);
    relativeGetStoreView = view;
    // DebouncingOnClickListener filters out rapid repeat taps, so a quick double tap calls
    // onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
    target.recycleviewMy = Utils.findRequiredViewAsType(source, R.id.recycleview_my, "field 'recycleviewMy'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    InstantInventoryActivity target = this.target;
    // A second unbind throws, since the first one already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.teGetStore = null;
    target.relativeGetStore = null;
    target.recycleviewMy = null;

    // Removing the listener drops the click handler's reference to the activity.
    relativeGetStoreView.setOnClickListener(null);
    relativeGetStoreView = null;
  }
}
