/*
 * Connects the activity's four view fields to views in a root view and sends clicks from the three
 * quantity and add buttons to onViewClicked. The constructor must run before the activity touches
 * those fields; unbind then clears the fields and listeners, and only the first call succeeds.
 */
package com.taltadex.zzsk.baijialibrary.Activity.DaikeXiadan;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.donkingliang.labels.LabelsView;
import com.taltadex.zzsk.baijialibrary.Activity.Feature.HuiYuan.HYUtils.HoveringScrollview;
import com.taltadex.zzsk.baijialibrary.R;

public class JoinActivitysActivity_ViewBinding implements Unbinder {
  private JoinActivitysActivity target;

  /**
   * Each button view is kept so unbind can remove its click listener.
   */
  private View view2131493029;

  private View view2131493028;

  private View view2131493030;

  @UiThread
  public JoinActivitysActivity_ViewBinding(JoinActivitysActivity target) {
    // With no root given, views are looked up under the window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public JoinActivitysActivity_ViewBinding(final JoinActivitysActivity target, View source) {
    this.target = target;

    View view;
    // Each lookup throws when the view is missing or has the wrong type; the text names the field
    // in that error.
    target.labelsGoodsclassfied = Utils.findRequiredViewAsType(source, R.id.labelsGoodsclassfied, "field 'labelsGoodsclassfied'", LabelsView.class);
    target.recycleviewMy = Utils.findRequiredViewAsType(source, R.id.recycle_JoinActivity, "field 'recycleviewMy'", RecyclerView.class);
    target.scrollView = Utils.findRequiredViewAsType(source, R.id.linearJoinActivitys, "field 'scrollView'", HoveringScrollview.class);
    target.edJoinNumber = Utils.findRequiredViewAsType(source, R.id.edJoinNumber, "field 'edJoinNumber'", EditText.class);
    view = Utils.findRequiredView(source, R.id.btnJoinDel, "method 'onViewClicked'");
    view2131493029 = view;
    // The debouncing listener filters rapid repeat clicks before passing the view to
    // onViewClicked, which branches on its id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.btnJoinAdd, "method 'onViewClicked'");
    view2131493028 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.btnJoinTianJia, "method 'onViewClicked'");
    view2131493030 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    JoinActivitysActivity target = this.target;
    // A second call fails here, because the first call has already cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.labelsGoodsclassfied = null;
    target.recycleviewMy = null;
    target.scrollView = null;
    target.edJoinNumber = null;

    view2131493029.setOnClickListener(null);
    view2131493029 = null;
    view2131493028.setOnClickListener(null);
    view2131493028 = null;
    view2131493030.setOnClickListener(null);
    view2131493030 = null;
  }
}
