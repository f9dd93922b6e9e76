/*
 * Connects RoyaltySearchActivity's annotated fields and click methods to its layout views. The
 * constructor looks up each required view, assigns it to the activity and sets debounced click
 * listeners on the time label and the search button. unbind later nulls those fields and removes
 * the listeners.
 */
package com.taltadex.zzsk.baijialibrary.Activity.BaoBiao.main_report.royalty;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.taltadex.zzsk.baijialibrary.R;

/**
 * Holds the target and the two clicked views between binding and unbinding.
 */
public class RoyaltySearchActivity_ViewBinding implements Unbinder {
  private RoyaltySearchActivity target;

  /**
   * Keeps the time label view so unbind can detach its click listener.
   */
  private View view2131494807;

  /**
   * Keeps the search button view for the same reason.
   */
  private View view2131494805;

  @UiThread
  public RoyaltySearchActivity_ViewBinding(RoyaltySearchActivity target) {
    // With no explicit root, views are looked up from the activity window's decor view, so the
    // content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public RoyaltySearchActivity_ViewBinding(final RoyaltySearchActivity target, View source) {
    this.target = target;

    View view;
    target.evRoyaltyHy = Utils.findRequiredViewAsType(source, R.id.ev_royalty_hy, "field 'evRoyaltyHy'", EditText.class);
    // The view is fetched once and used both for the field and the click listener. The description
    // string names both uses for the error raised if the id is missing.
    view = Utils.findRequiredView(source, R.id.tv_royalty_time, "field 'tvRoyaltyTime' and method 'onViewClicked'");
    target.tvRoyaltyTime = Utils.castView(view, R.id.tv_royalty_time, "field 'tvRoyaltyTime'", TextView.class);
    view2131494807 = view;
    // The debouncing listener forwards only one of several clicks that arrive in quick succession
    // to onViewClicked.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
    target.recycleview = Utils.findRequiredViewAsType(source, R.id.recycleview_my, "field 'recycleview'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.tv_royalty_search, "method 'onViewClicked2'");
    view2131494805 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked2();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    RoyaltySearchActivity target = this.target;
    // A second unbind throws, since target is set to null on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.evRoyaltyHy = null;
    target.tvRoyaltyTime = null;
    target.recycleview = null;

    // Removing the listeners drops their references to the activity along with the cleared fields.
    view2131494807.setOnClickListener(null);
    view2131494807 = null;
    view2131494805.setOnClickListener(null);
    view2131494805 = null;
  }
}
