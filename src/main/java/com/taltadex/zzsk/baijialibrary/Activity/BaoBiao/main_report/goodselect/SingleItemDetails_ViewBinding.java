/*
 * Connects a SingleItemDetails screen to its layout. The constructor looks up each view by id,
 * writes it into the matching field of the target, and attaches click listeners that all forward
 * to the target's single onViewClicked(View) handler. The eight clickable views are also kept in
 * fields of this object so that unbind can later detach their listeners. unbind reverses the work
 * by clearing the target's view fields and the listeners, and it may be called only once per
 * instance.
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

public class SingleItemDetails_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and cleared by unbind; a null value marks the bindings as already
   * released.
   */
  private SingleItemDetails target;

  /**
   * Each of these eight fields holds a view that received a click listener, kept only so unbind
   * can remove that listener. Two of them, relativeGetStore and teSingleItemDetailsSPJJ, have no
   * matching field on the target.
   */
  private View viewXinDe;

  private View viewQX;

  private View viewFS;

  private View viewReplay;

  private View viewDPXS;

  private View viewLHYY;

  private View viewGetStore;

  private View viewSPJJ;

  /**
   * Uses the window's decor view as the search root, so every id below must be found somewhere in
   * the activity's current content; it has to run after the layout has been set.
   */
  @UiThread
  public SingleItemDetails_ViewBinding(SingleItemDetails target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SingleItemDetails_ViewBinding(final SingleItemDetails target, View source) {
    this.target = target;

    View view;
    // Each required lookup throws IllegalStateException if the id is absent from source, and the
    // quoted description names the field in that error; a view of the wrong class fails the type
    // cast instead.
    target.teGetStore = Utils.findRequiredViewAsType(source, R.id.teGetStore, "field 'teGetStore'", TextView.class);
    target.teSingleItemDetailsYC = Utils.findRequiredViewAsType(source, R.id.teSingleItemDetailsYC, "field 'teSingleItemDetailsYC'", TextView.class);
    target.teSingleItemDetailsID = Utils.findRequiredViewAsType(source, R.id.teSingleItemDetailsID, "field 'teSingleItemDetailsID'", TextView.class);
    target.teSingleItemDetailsPH = Utils.findRequiredViewAsType(source, R.id.teSingleItemDetailsPH, "field 'teSingleItemDetailsPH'", TextView.class);
    target.recycleviewMy = Utils.findRequiredViewAsType(source, R.id.recycleview_my, "field 'recycleviewMy'", RecyclerView.class);
    // Views that are both fields and click targets are looked up once as a plain View and then
    // cast for the field, so one object serves as both the field value and the listener host.
    view = Utils.findRequiredView(source, R.id.teSingleItemDetailsXinDe, "field 'teSingleItemDetailsXinDe' and method 'onViewClicked'");
    target.teSingleItemDetailsXinDe = Utils.castView(view, R.id.teSingleItemDetailsXinDe, "field 'teSingleItemDetailsXinDe'", TextView.class);
    viewXinDe = view;
    // DebouncingOnClickListener drops a second click that arrives before the first has been
    // handled. Every listener here passes the clicked view on, so onViewClicked must tell the
    // sources apart by the view or its id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.relativeSingItemDetails1 = Utils.findRequiredViewAsType(source, R.id.relativeSingItemDetails_1, "field 'relativeSingItemDetails1'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.teSingItemDetails_QX, "field 'teSingItemDetailsQX' and method 'onViewClicked'");
    target.teSingItemDetailsQX = Utils.castView(view, R.id.teSingItemDetails_QX, "field 'teSingItemDetailsQX'", TextView.class);
    viewQX = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.teSingItemDetails_FS, "field 'teSingItemDetailsFS' and method 'onViewClicked'");
    target.teSingItemDetailsFS = Utils.castView(view, R.id.teSingItemDetails_FS, "field 'teSingItemDetailsFS'", TextView.class);
    viewFS = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.teSingItemDetailsEDTEXT = Utils.findRequiredViewAsType(source, R.id.teSingItemDetails_EDTEXT, "field 'teSingItemDetailsEDTEXT'", EditText.class);
    target.relativeSingItemDetails2 = Utils.findRequiredViewAsType(source, R.id.relativeSingItemDetails_2, "field 'relativeSingItemDetails2'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.teSingleItemReplay, "field 'teSingleItemReplay' and method 'onViewClicked'");
    target.teSingleItemReplay = Utils.castView(view, R.id.teSingleItemReplay, "field 'teSingleItemReplay'", TextView.class);
    viewReplay = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.teSingleItemDetailsDPXS, "field 'tvSingleDPXS' and method 'onViewClicked'");
    target.tvSingleDPXS = Utils.castView(view, R.id.teSingleItemDetailsDPXS, "field 'tvSingleDPXS'", TextView.class);
    viewDPXS = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.teSingleItemDetailsLHYY, "field 'tvSingleLHYY' and method 'onViewClicked'");
    target.tvSingleLHYY = Utils.castView(view, R.id.teSingleItemDetailsLHYY, "field 'tvSingleLHYY'", TextView.class);
    viewLHYY = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // Only a listener is attached here; the target has no field for this view, so unbind clears
    // nothing on the target for it.
    view = Utils.findRequiredView(source, R.id.relativeGetStore, "method 'onViewClicked'");
    viewGetStore = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.teSingleItemDetailsSPJJ, "method 'onViewClicked'");
    viewSPJJ = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  /**
   * The local copy lets this.target be nulled first, so a second call hits the guard and throws
   * IllegalStateException instead of clearing twice.
   */
  @Override
  @CallSuper
  public void unbind() {
    SingleItemDetails target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the target's view fields drops its references to the layout, so code in
    // SingleItemDetails must not touch these fields after unbind.
    target.teGetStore = null;
    target.teSingleItemDetailsYC = null;
    target.teSingleItemDetailsID = null;
    target.teSingleItemDetailsPH = null;
    target.recycleviewMy = null;
    target.teSingleItemDetailsXinDe = null;
    target.relativeSingItemDetails1 = null;
    target.teSingItemDetailsQX = null;
    target.teSingItemDetailsFS = null;
    target.teSingItemDetailsEDTEXT = null;
    target.relativeSingItemDetails2 = null;
    target.teSingleItemReplay = null;
    target.tvSingleDPXS = null;
    target.tvSingleLHYY = null;

    // Each listener is removed before the reference is dropped, because the anonymous listeners
    // hold the target and would otherwise keep it reachable from the views.
    viewXinDe.setOnClickListener(null);
    viewXinDe = null;
    viewQX.setOnClickListener(null);
    viewQX = null;
    viewFS.setOnClickListener(null);
    viewFS = null;
    viewReplay.setOnClickListener(null);
    viewReplay = null;
    viewDPXS.setOnClickListener(null);
    viewDPXS = null;
    viewLHYY.setOnClickListener(null);
    viewLHYY = null;
    viewGetStore.setOnClickListener(null);
    viewGetStore = null;
    viewSPJJ.setOnClickListener(null);
    viewSPJJ = null;
  }
}
