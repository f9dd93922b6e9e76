/*
 * Connects HytjxfActivity's annotated fields and its click method to views in the layout. The
 * constructor looks up the time header, list and state view, casting each to its field type. It
 * also puts a debouncing click listener on the header that calls onViewClicked. unbind clears the
 * fields and that listener, and a second call throws.
 */
package com.taltadex.zzsk.baijialibrary.Activity.BaoBiao.main_report;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.taltadex.zzsk.baijialibrary.R;
import com.taltadex.zzsk.baijialibrary.View.MultiStateView;

public class HytjxfActivity_ViewBinding implements Unbinder {
  private HytjxfActivity target;

  /**
   * Holds the time header view so unbind can remove its click listener later.
   */
  private View view2131494807;

  @UiThread
  public HytjxfActivity_ViewBinding(HytjxfActivity target) {
    // Uses the window's decor view as the search root, so binding only finds views after
    // setContentView has run.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public HytjxfActivity_ViewBinding(final HytjxfActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.tv_royalty_time, "field 'tvRoyaltyTime' and method 'onViewClicked'");
    target.tvRoyaltyTime = Utils.castView(view, R.id.tv_royalty_time, "field 'tvRoyaltyTime'", TextView.class);
    view2131494807 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.rvData = Utils.findRequiredViewAsType(source, R.id.rv_data, "field 'rvData'", RecyclerView.class);
    target.msvData = Utils.findRequiredViewAsType(source, R.id.msv_data, "field 'msvData'", MultiStateView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    HytjxfActivity target = this.target;
    // target is set to null just below, so this check makes a second unbind fail fast.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvRoyaltyTime = null;
    target.rvData = null;
    target.msvData = null;

    view2131494807.setOnClickListener(null);
    view2131494807 = null;
  }
}
