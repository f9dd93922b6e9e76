/*
 * Binds TransactionDetailActivity's views in ButterKnife style. It finds both date buttons, the
 * tab strip and the pager under a root view, stores them in the activity's fields, and sends
 * clicks on either button to onViewClicked. unbind clears those fields and removes the listeners,
 * and it can run only once.
 */
package com.taltadex.zzsk.baijialibrary.Activity.DaikeXiadan;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lhh.apst.library.CustomPagerSlidingTabStrip;
import com.taltadex.zzsk.baijialibrary.Activity.ORDER.UTILS.APSTSViewPager;
import com.taltadex.zzsk.baijialibrary.R;

public class TransactionDetailActivity_ViewBinding implements Unbinder {
  /**
   * Null after unbind, which is how a second unbind call is detected.
   */
  private TransactionDetailActivity target;

  /**
   * The button views are kept here so unbind can remove their listeners even after the activity's
   * fields are cleared.
   */
  private View btnChannelStartView;
  private View btnChannelEndView;

  @UiThread
  public TransactionDetailActivity_ViewBinding(TransactionDetailActivity target) {
    // Uses the window's decor view as the lookup root, so it works only after setContentView has
    // installed the layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public TransactionDetailActivity_ViewBinding(final TransactionDetailActivity target, View source
      ) {
    this.target = target;

    View view;
    // findRequiredView throws when the id is missing, and its message names both the field and the
    // click method that need the view.
    view = Utils.findRequiredView(source, R.id.btnChannelStart, "field 'btnChannelStart' and method 'onViewClicked'");
    target.btnChannelStart = Utils.castView(view, R.id.btnChannelStart, "field 'btnChannelStart'", Button.class);
    btnChannelStartView = view;
    // The debouncing listener drops a click that arrives while an earlier one is still pending, so
    // one tap starts one picker.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.btnChannelEnd, "field 'btnChannelEnd' and method 'onViewClicked'");
    target.btnChannelEnd = Utils.castView(view, R.id.btnChannelEnd, "field 'btnChannelEnd'", Button.class);
    btnChannelEndView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    target.mAPSTS = Utils.findRequiredViewAsType(source, R.id.tabs, "field 'mAPSTS'", CustomPagerSlidingTabStrip.class);
    target.mVP = Utils.findRequiredViewAsType(source, R.id.viewFragment, "field 'mVP'", APSTSViewPager.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TransactionDetailActivity target = this.target;
    // A second unbind fails here instead of silently clearing the fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.btnChannelStart = null;
    target.btnChannelEnd = null;
    target.mAPSTS = null;
    target.mVP = null;

    // Removing the listeners stops the buttons from keeping a reference to the activity after
    // unbind.
    btnChannelStartView.setOnClickListener(null);
    btnChannelStartView = null;
    btnChannelEndView.setOnClickListener(null);
    btnChannelEndView = null;
  }
}
