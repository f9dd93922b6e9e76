/*
 * Binds TransactionXiangqing's two triangle images and its payment list into the activity's
 * fields, and sends clicks on the customer-info and payment-info buttons to onViewClicked. The two
 * buttons are stored only in this binding, so unbind can remove their listeners after clearing the
 * activity's fields.
 */
package com.taltadex.zzsk.baijialibrary.Activity.DaikeXiadan;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.taltadex.zzsk.baijialibrary.R;

public class TransactionXiangqing_ViewBinding implements Unbinder {
  /**
   * Null after unbind, which makes a second unbind call throw.
   */
  private TransactionXiangqing target;

  /**
   * Customer-info and payment-info buttons, kept here because the activity has no fields for them.
   */
  private View customerInfoView;
  private View payInfoView;

  @UiThread
  public TransactionXiangqing_ViewBinding(TransactionXiangqing target) {
    // The lookup root is the decor view, so setContentView must already have run.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public TransactionXiangqing_ViewBinding(final TransactionXiangqing target, View source
      ) {
    this.target = target;

    View view;
    target.imageSanJiaoLeft = Utils.findRequiredViewAsType(source, R.id.imageSanJiaoLeft, "field 'imageSanJiaoLeft'", ImageView.class);
    target.imageSanJiaoRight = Utils.findRequiredViewAsType(source, R.id.imageSanJiaoRight, "field 'imageSanJiaoRight'", ImageView.class);
    target.listView_pay = Utils.findRequiredViewAsType(source, R.id.listView_pay, "field 'listView_pay'", ListView.class);
    // findRequiredView throws if the layout lacks this id, and its message names the click method
    // that needs it.
    view = Utils.findRequiredView(source, R.id.btnTaXqKHXX, "method 'onViewClicked'");
    customerInfoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.btnTaXqZFXQ, "method 'onViewClicked'");
    payInfoView = view;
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
    TransactionXiangqing target = this.target;
    // A second unbind fails here rather than clearing the fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imageSanJiaoLeft = null;
    target.imageSanJiaoRight = null;
    target.listView_pay = null;

    // Removing the listeners stops the buttons from keeping a reference to the activity once it is
    // unbound.
    customerInfoView.setOnClickListener(null);
    customerInfoView = null;
    payInfoView.setOnClickListener(null);
    payInfoView = null;
  }
}
