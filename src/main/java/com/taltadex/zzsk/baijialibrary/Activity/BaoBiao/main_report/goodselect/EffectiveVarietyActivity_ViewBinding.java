/*
 * Connects EffectiveVarietyActivity's annotated fields to the views in its layout and forwards
 * clicks to its onViewClicked. The constructor finds each required view by id, casts it to the
 * field's type and assigns it on the target. It wraps each of the seven clickable views in a
 * debouncing listener and keeps a reference to each so it can detach it later. unbind clears the
 * target's fields and those listeners. It must run at most once per binding.
 */
package com.taltadex.zzsk.baijialibrary.Activity.BaoBiao.main_report.goodselect;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.taltadex.zzsk.baijialibrary.R;

public class EffectiveVarietyActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which is how a second unbind is detected.
   */
  private EffectiveVarietyActivity target;

  /**
   * Each clickable view is kept here only so unbind can remove its listener; the RecyclerView has
   * no listener and is not kept.
   */
  private View relativeGetStoreView;

  private View oneMonthView;

  private View threeMonthView;

  private View sixMonthView;

  private View oldView;

  private View expiryDateView;

  private View stockView;

  @UiThread
  public EffectiveVarietyActivity_ViewBinding(EffectiveVarietyActivity target) {
    // The window's decor view is the search root, so any view in the activity's layout can be
    // found.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public EffectiveVarietyActivity_ViewBinding(final EffectiveVarietyActivity target, View source) {
    this.target = target;

    View view;
    // Throws if the id is missing or the view is not a TextView; the description names the field
    // in the error.
    target.teGetStore = Utils.findRequiredViewAsType(source, R.id.teGetStore, "field 'teGetStore'", TextView.class);
    // The description names both the field and the click method because this one view serves both.
    view = Utils.findRequiredView(source, R.id.relativeGetStore, "field 'relativeGetStore' and method 'onViewClicked'");
    target.relativeGetStore = Utils.castView(view, R.id.relativeGetStore, "field 'relativeGetStore'", RelativeLayout.class);
    relativeGetStoreView = view;
    // ButterKnife's debouncing listener ignores a click that comes before it has re-enabled
    // itself, so a quick double tap reaches onViewClicked only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.teEffecOneMonth, "field 'teEffecOneMonth' and method 'onViewClicked'");
    target.teEffecOneMonth = Utils.castView(view, R.id.teEffecOneMonth, "field 'teEffecOneMonth'", TextView.class);
    oneMonthView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.teEffecTheredMonth, "field 'teEffecTheredMonth' and method 'onViewClicked'");
    target.teEffecTheredMonth = Utils.castView(view, R.id.teEffecTheredMonth, "field 'teEffecTheredMonth'", TextView.class);
    threeMonthView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.teEffecSixMonth, "field 'teEffecSixMonth' and method 'onViewClicked'");
    target.teEffecSixMonth = Utils.castView(view, R.id.teEffecSixMonth, "field 'teEffecSixMonth'", TextView.class);
    sixMonthView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.teEffecOld, "field 'teEffecOld' and method 'onViewClicked'");
    target.teEffecOld = Utils.castView(view, R.id.teEffecOld, "field 'teEffecOld'", TextView.class);
    oldView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // Bound only as a field, because the list takes no clicks here.
    target.recycleviewMy = Utils.findRequiredViewAsType(source, R.id.recycleview_my, "field 'recycleviewMy'", RecyclerView.class);
    // Both sort headers call the same onViewClicked, which tells them apart by view id.
    view = Utils.findRequiredView(source, R.id.teEffecYXRQ, "field 'teEffecYXRQ' and method 'onViewClicked'");
    target.teEffecYXRQ = Utils.castView(view, R.id.teEffecYXRQ, "field 'teEffecYXRQ'", TextView.class);
    expiryDateView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.teEffecKCL, "field 'teEffecKCL' and method 'onViewClicked'");
    target.teEffecKCL = Utils.castView(view, R.id.teEffecKCL, "field 'teEffecKCL'", TextView.class);
    stockView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    EffectiveVarietyActivity target = this.target;
    // A second call fails loudly instead of quietly clearing fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The binding drops its own target reference first, then nulls the activity's fields.
    this.target = null;

    target.teGetStore = null;
    target.relativeGetStore = null;
    target.teEffecOneMonth = null;
    target.teEffecTheredMonth = null;
    target.teEffecSixMonth = null;
    target.teEffecOld = null;
    target.recycleviewMy = null;
    target.teEffecYXRQ = null;
    target.teEffecKCL = null;

    // Removing each listener drops the reference from the view to the activity before the stored
    // view is forgotten.
    relativeGetStoreView.setOnClickListener(null);
    relativeGetStoreView = null;
    oneMonthView.setOnClickListener(null);
    oneMonthView = null;
    threeMonthView.setOnClickListener(null);
    threeMonthView = null;
    sixMonthView.setOnClickListener(null);
    sixMonthView = null;
    oldView.setOnClickListener(null);
    oldView = null;
    expiryDateView.setOnClickListener(null);
    expiryDateView = null;
    stockView.setOnClickListener(null);
    stockView = null;
  }
}
