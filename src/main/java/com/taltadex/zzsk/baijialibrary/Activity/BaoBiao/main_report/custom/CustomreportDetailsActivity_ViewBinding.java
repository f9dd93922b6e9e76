/*
 * Connects CustomreportDetailsActivity to its layout: the constructor finds both RecyclerViews and
 * the teCX view in the given root and sends clicks on teCX to target.teCX(). unbind undoes all of
 * this and throws if it is called a second time.
 */
package com.taltadex.zzsk.baijialibrary.Activity.BaoBiao.main_report.custom;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.taltadex.zzsk.baijialibrary.R;

public class CustomreportDetailsActivity_ViewBinding implements Unbinder {
  private CustomreportDetailsActivity target;

  /**
   * Kept so that unbind can remove the click listener set up here.
   */
  private View view2131494235;

  @UiThread
  public CustomreportDetailsActivity_ViewBinding(CustomreportDetailsActivity target) {
    // The decor view is the root, so the lookups search the whole window.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CustomreportDetailsActivity_ViewBinding(final CustomreportDetailsActivity target,
      View source) {
    this.target = target;

    View view;
    target.recycleReport = Utils.findRequiredViewAsType(source, R.id.recycleReport, "field 'recycleReport'", RecyclerView.class);
    target.recycleviewMy = Utils.findRequiredViewAsType(source, R.id.recycleview_my, "field 'recycleviewMy'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.teCX, "method 'teCX'");
    view2131494235 = view;
    // Clicks reach teCX through ButterKnife's DebouncingOnClickListener, which drops repeated
    // clicks that arrive right after an accepted one.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.teCX();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    CustomreportDetailsActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recycleReport = null;
    target.recycleviewMy = null;

    // Removing the listener drops its reference to target, so the view no longer holds the
    // activity.
    view2131494235.setOnClickListener(null);
    view2131494235 = null;
  }
}
