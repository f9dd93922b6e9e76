/*
 * Attaches GytxActivity's date label, store label, list, state view and Search label to its
 * fields. It sends debounced clicks on the two labels and on Search to onViewClicked. The
 * constructor fails if any view is missing. unbind clears the fields and listeners and may run
 * only once.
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

public class GytxActivity_ViewBinding implements Unbinder {
  private GytxActivity target;

  /**
   * Each of these three fields keeps one clicked view so unbind can remove its listener: the date
   * label, the store label and the Search label.
   */
  private View view7f090360;

  private View view7f090367;

  private View view7f090052;

  @UiThread
  public GytxActivity_ViewBinding(GytxActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public GytxActivity_ViewBinding(final GytxActivity target, View source) {
    this.target = target;

    View view;
    // One lookup serves both the field and the click handler. The message names both so a missing
    // view reports each use.
    view = Utils.findRequiredView(source, R.id.tv_royalty_time, "field 'tvRoyaltyTime' and method 'onViewClicked'");
    target.tvRoyaltyTime = Utils.castView(view, R.id.tv_royalty_time, "field 'tvRoyaltyTime'", TextView.class);
    view7f090360 = view;
    // All three listeners call the same onViewClicked, which switches on the view id. The view is
    // passed as p0.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_shop, "field 'tvShop' and method 'onViewClicked'");
    target.tvShop = Utils.castView(view, R.id.tv_shop, "field 'tvShop'", TextView.class);
    view7f090367 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.rvData = Utils.findRequiredViewAsType(source, R.id.rv_data, "field 'rvData'", RecyclerView.class);
    target.msvData = Utils.findRequiredViewAsType(source, R.id.msv_data, "field 'msvData'", MultiStateView.class);
    view = Utils.findRequiredView(source, R.id.addpihao, "field 'addpihao' and method 'onViewClicked'");
    target.addpihao = Utils.castView(view, R.id.addpihao, "field 'addpihao'", TextView.class);
    view7f090052 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    GytxActivity target = this.target;
    // A second unbind throws instead of clearing fields on a null target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvRoyaltyTime = null;
    target.tvShop = null;
    target.rvData = null;
    target.msvData = null;
    target.addpihao = null;

    // Listeners are removed so the views no longer hold the activity through the anonymous
    // classes.
    view7f090360.setOnClickListener(null);
    view7f090360 = null;
    view7f090367.setOnClickListener(null);
    view7f090367 = null;
    view7f090052.setOnClickListener(null);
    view7f090052 = null;
  }
}
