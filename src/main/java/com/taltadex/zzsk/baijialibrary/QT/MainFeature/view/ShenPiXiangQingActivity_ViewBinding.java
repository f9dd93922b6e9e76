/*
 * Connects the activity's annotated fields to views found by id under a root view and routes taps
 * on the return, agree and flow buttons to onViewClicked. The one-argument constructor uses the
 * window's decor view as that root. Each lookup fails with an exception when the id is absent or
 * the view has another type. unbind clears every field and click listener and may run only once; a
 * second call throws.
 */
package com.taltadex.zzsk.baijialibrary.QT.MainFeature.view;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.taltadex.zzsk.baijialibrary.R;

public class ShenPiXiangQingActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which is how a repeated unbind is detected.
   */
  private ShenPiXiangQingActivity target;

  /**
   * Clicked views are kept separately so unbind can remove their listeners after the activity's
   * fields are nulled.
   */
  private View viewShenpiBack;

  private View viewShenpiAgree;

  private View viewBtnSeeSPLC;

  @UiThread
  public ShenPiXiangQingActivity_ViewBinding(ShenPiXiangQingActivity target) {
    // Binds against the whole window, so any view in the activity's layout can be found.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ShenPiXiangQingActivity_ViewBinding(final ShenPiXiangQingActivity target, View source) {
    this.target = target;

    View view;
    target.teShenPiXQ_ZWSJ = Utils.findRequiredViewAsType(source, R.id.teShenPiXQ_ZWSJ, "field 'teShenPiXQ_ZWSJ'", TextView.class);
    target.relativeLayoutLC = Utils.findRequiredViewAsType(source, R.id.relativeLayoutLC, "field 'relativeLayoutLC'", RelativeLayout.class);
    target.relativeLayoutYJ = Utils.findRequiredViewAsType(source, R.id.relativeLayoutYJ, "field 'relativeLayoutYJ'", RelativeLayout.class);
    target.teShenPiXQ_ZWS_LC = Utils.findRequiredViewAsType(source, R.id.teShenPiXQ_ZWS_LC, "field 'teShenPiXQ_ZWS_LC'", TextView.class);
    target.teShenPiXQ_ZWS_YJ = Utils.findRequiredViewAsType(source, R.id.teShenPiXQ_ZWS_YJ, "field 'teShenPiXQ_ZWS_YJ'", TextView.class);
    view = Utils.findRequiredView(source, R.id.shenpi_back, "field 'shenpi_back' and method 'onViewClicked'");
    target.shenpi_back = Utils.castView(view, R.id.shenpi_back, "field 'shenpi_back'", TextView.class);
    viewShenpiBack = view;
    // The debouncing listener drops taps that arrive in quick succession, so a fast double tap
    // does not run onViewClicked twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.shenpi_agree, "field 'shenpi_agree' and method 'onViewClicked'");
    target.shenpi_agree = Utils.castView(view, R.id.shenpi_agree, "field 'shenpi_agree'", TextView.class);
    viewShenpiAgree = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.recycle_max = Utils.findRequiredViewAsType(source, R.id.recycle_max, "field 'recycle_max'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.btnSeeSPLC, "field 'btnSeeSPLC' and method 'onViewClicked'");
    target.btnSeeSPLC = Utils.castView(view, R.id.btnSeeSPLC, "field 'btnSeeSPLC'", Button.class);
    viewBtnSeeSPLC = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.textView = Utils.findRequiredViewAsType(source, R.id.teMainTitle, "field 'textView'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ShenPiXiangQingActivity target = this.target;
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    this.target = null;

    // Nulling the fields stops the activity from holding on to the bound views.
    target.teShenPiXQ_ZWSJ = null;
    target.relativeLayoutLC = null;
    target.relativeLayoutYJ = null;
    target.teShenPiXQ_ZWS_LC = null;
    target.teShenPiXQ_ZWS_YJ = null;
    target.shenpi_back = null;
    target.shenpi_agree = null;
    target.recycle_max = null;
    target.btnSeeSPLC = null;
    target.textView = null;

    // Removing the listeners drops the references the views hold to the activity through these
    // anonymous listeners.
    viewShenpiBack.setOnClickListener(null);
    viewShenpiBack = null;
    viewShenpiAgree.setOnClickListener(null);
    viewShenpiAgree = null;
    viewBtnSeeSPLC.setOnClickListener(null);
    viewBtnSeeSPLC = null;
  }
}
