/*
 * Connects ShenPiXiangQingActivity's annotated fields and click handler to views in its layout.
 * The constructor looks up each required view under the given root, assigns it to the activity's
 * field, and attaches debouncing listeners to three buttons that all forward to onViewClicked. It
 * keeps those three views so that unbind can detach their listeners and clear every field. unbind
 * works only once: the target is nulled on the first call, so a second call throws.
 */
package com.taltadex.zzsk.baijialibrary.Activity.ShenPi;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.taltadex.zzsk.baijialibrary.R;

public class ShenPiXiangQingActivity_ViewBinding implements Unbinder {
  private ShenPiXiangQingActivity target;

  /**
   * Kept only so that unbind can remove this view's click listener; the other two view fields
   * serve the same purpose.
   */
  private View view2131494116;

  private View view2131494115;

  private View view2131493038;

  @UiThread
  public ShenPiXiangQingActivity_ViewBinding(ShenPiXiangQingActivity target) {
    // Uses the window's decor view as the root, so the lookup covers the activity's whole view
    // tree.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ShenPiXiangQingActivity_ViewBinding(final ShenPiXiangQingActivity target, View source) {
    this.target = target;

    View view;
    // The lookup fails with an exception naming the field if the id is missing or the view has the
    // wrong type.
    target.teShenPiXQ_ZWSJ = Utils.findRequiredViewAsType(source, R.id.teShenPiXQ_ZWSJ, "field 'teShenPiXQ_ZWSJ'", TextView.class);
    target.teShenPiXQ_ZWS_LC = Utils.findRequiredViewAsType(source, R.id.teShenPiXQ_ZWS_LC, "field 'teShenPiXQ_ZWS_LC'", TextView.class);
    view = Utils.findRequiredView(source, R.id.shenpi_back, "field 'shenpi_back' and method 'onViewClicked'");
    target.shenpi_back = Utils.castView(view, R.id.shenpi_back, "field 'shenpi_back'", TextView.class);
    view2131494116 = view;
    // The debouncing listener ignores a second click that arrives before the first has been
    // handled, which limits double submissions.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.shenpi_agree, "field 'shenpi_agree' and method 'onViewClicked'");
    target.shenpi_agree = Utils.castView(view, R.id.shenpi_agree, "field 'shenpi_agree'", TextView.class);
    view2131494115 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.recycle_max = Utils.findRequiredViewAsType(source, R.id.recycle_max, "field 'recycle_max'", RecyclerView.class);
    // This button has no field; only its click is bound, and onViewClicked routes it by id.
    view = Utils.findRequiredView(source, R.id.btnSeeSPLC, "method 'onViewClicked'");
    view2131493038 = view;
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
    ShenPiXiangQingActivity target = this.target;
    // A null target means unbind has already run.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.teShenPiXQ_ZWSJ = null;
    target.teShenPiXQ_ZWS_LC = null;
    target.shenpi_back = null;
    target.shenpi_agree = null;
    target.recycle_max = null;

    view2131494116.setOnClickListener(null);
    view2131494116 = null;
    view2131494115.setOnClickListener(null);
    view2131494115 = null;
    view2131493038.setOnClickListener(null);
    view2131493038 = null;
  }
}
