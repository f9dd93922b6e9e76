/*
 * Attaches the activity's annotated fields to the views with matching IDs under a root view, and
 * routes taps on three of them to onViewClicked. The one-argument constructor uses the window's
 * decor view as the root, so setContentView must already have run, as initViews does before bind.
 * unbind clears the fields and listeners and may be called only once.
 */
package com.taltadex.zzsk.baijialibrary.Activity.BaoBiao.main_report.goodselect;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.taltadex.zzsk.baijialibrary.R;
import com.taltadex.zzsk.baijialibrary.View.scroll.ReboundScrollView;

public class ReviewDetailsActivity_ViewBinding implements Unbinder {
  private ReviewDetailsActivity target;

  /**
   * Keeps the three clickable views so unbind can detach their listeners after the target's fields
   * are nulled.
   */
  private View view2131494560;

  private View view2131494563;

  private View view2131494562;

  @UiThread
  public ReviewDetailsActivity_ViewBinding(ReviewDetailsActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ReviewDetailsActivity_ViewBinding(final ReviewDetailsActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView fails when the ID is absent from the layout, and the quoted text names the
    // field and method in that failure.
    target.recycleviewMy = Utils.findRequiredViewAsType(source, R.id.recycleview_my, "field 'recycleviewMy'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.teReviewDetailsXinDe, "field 'teReviewDetailsXinDe' and method 'onViewClicked'");
    target.teReviewDetailsXinDe = Utils.castView(view, R.id.teReviewDetailsXinDe, "field 'teReviewDetailsXinDe'", TextView.class);
    view2131494560 = view;
    // DebouncingOnClickListener collapses rapid repeated taps into one call, and the same handler
    // serves all three buttons, which it tells apart by view ID.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.relativeReviewDetails1 = Utils.findRequiredViewAsType(source, R.id.relativeReviewDetails_1, "field 'relativeReviewDetails1'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.teReviewDetails_QX, "field 'teReviewDetailsQX' and method 'onViewClicked'");
    target.teReviewDetailsQX = Utils.castView(view, R.id.teReviewDetails_QX, "field 'teReviewDetailsQX'", TextView.class);
    view2131494563 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.teReviewDetails_FS, "field 'teReviewDetailsFS' and method 'onViewClicked'");
    target.teReviewDetailsFS = Utils.castView(view, R.id.teReviewDetails_FS, "field 'teReviewDetailsFS'", TextView.class);
    view2131494562 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.teReviewDetailsEDTEXT = Utils.findRequiredViewAsType(source, R.id.teReviewDetails_EDTEXT, "field 'teReviewDetailsEDTEXT'", EditText.class);
    target.relativeReviewDetails2 = Utils.findRequiredViewAsType(source, R.id.relativeReviewDetails_2, "field 'relativeReviewDetails2'", RelativeLayout.class);
    target.scrollViewReView = Utils.findRequiredViewAsType(source, R.id.scrollViewReView, "field 'scrollViewReView'", ReboundScrollView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ReviewDetailsActivity target = this.target;
    // A second unbind throws rather than silently doing nothing, because target is set to null on
    // the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recycleviewMy = null;
    target.teReviewDetailsXinDe = null;
    target.relativeReviewDetails1 = null;
    target.teReviewDetailsQX = null;
    target.teReviewDetailsFS = null;
    target.teReviewDetailsEDTEXT = null;
    target.relativeReviewDetails2 = null;
    target.scrollViewReView = null;

    // Clearing the listeners drops the anonymous classes that hold a reference back to the
    // activity.
    view2131494560.setOnClickListener(null);
    view2131494560 = null;
    view2131494563.setOnClickListener(null);
    view2131494563 = null;
    view2131494562.setOnClickListener(null);
    view2131494562 = null;
  }
}
