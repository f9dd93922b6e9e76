/*
 * Looks up the person-selection screen's views under a root view and stores them in fields of
 * PersonnelSelectionActivity. It also routes clicks on six of those views to the activity's single
 * onViewClicked(View) handler. Each lookup throws if the id is missing or the view has the wrong
 * type, so the layout must hold every id used here. The constructor fills the target's fields and
 * keeps its own references to the clickable views. unbind() later uses those references to clear
 * the target's fields and detach the listeners, and it may run only once per instance.
 */
package com.taltadex.zzsk.baijialibrary.Activity.MAINPOPU.SIGN;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.taltadex.zzsk.baijialibrary.View.sidebar.WaveSideBar;

/**
 * Holds the activity and the clickable views between construction and unbind, so the listeners can
 * be removed later.
 */
public class PersonnelSelectionActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which is how a second unbind call is detected.
   */
  private PersonnelSelectionActivity target;

  /**
   * These references exist only so unbind can detach listeners. The CKQB and linear views are not
   * stored on the activity, so this class is their only holder.
   */
  private View tePeSelectMRView;
  private View tePeSelectMDView;
  private View tePeSelectZWView;
  private View tePeSelctQDView;
  private View tePeSelctCKQBView;
  private View linearPeSelectView;

  @UiThread
  public PersonnelSelectionActivity_ViewBinding(PersonnelSelectionActivity target) {
    // Uses the window's decor view as the search root, so the activity's content view must already
    // be set when this runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PersonnelSelectionActivity_ViewBinding(final PersonnelSelectionActivity target,
      View source) {
    this.target = target;

    View view;
    target.rvContacts = Utils.findRequiredViewAsType(source, com.taltadex.zzsk.baijialibrary.R.id.rv_contacts, "field 'rvContacts'", RecyclerView.class);
    target.sideBar = Utils.findRequiredViewAsType(source, com.taltadex.zzsk.baijialibrary.R.id.side_bar, "field 'sideBar'", WaveSideBar.class);
    // The quoted description only feeds the exception message if the id is absent from the layout.
    view = Utils.findRequiredView(source, com.taltadex.zzsk.baijialibrary.R.id.tePeSelectMR, "field 'tePeSelectMR' and method 'onViewClicked'");
    // Throws instead of returning null when the found view is not a TextView.
    target.tePeSelectMR = Utils.castView(view, com.taltadex.zzsk.baijialibrary.R.id.tePeSelectMR, "field 'tePeSelectMR'", TextView.class);
    tePeSelectMRView = view;
    // The debouncing listener ignores a click that arrives before the previous one has been
    // re-enabled, so a fast double tap reaches onViewClicked once. The handler tells the views
    // apart by the View argument.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, com.taltadex.zzsk.baijialibrary.R.id.tePeSelectMD, "field 'tePeSelectMD' and method 'onViewClicked'");
    target.tePeSelectMD = Utils.castView(view, com.taltadex.zzsk.baijialibrary.R.id.tePeSelectMD, "field 'tePeSelectMD'", TextView.class);
    tePeSelectMDView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, com.taltadex.zzsk.baijialibrary.R.id.tePeSelectZW, "field 'tePeSelectZW' and method 'onViewClicked'");
    target.tePeSelectZW = Utils.castView(view, com.taltadex.zzsk.baijialibrary.R.id.tePeSelectZW, "field 'tePeSelectZW'", TextView.class);
    tePeSelectZWView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The value text and the check box are bound as fields only, with no click handling.
    target.tePeSelctValue = Utils.findRequiredViewAsType(source, com.taltadex.zzsk.baijialibrary.R.id.tePeSelctValue, "field 'tePeSelctValue'", TextView.class);
    target.cBoxPeSelct = Utils.findRequiredViewAsType(source, com.taltadex.zzsk.baijialibrary.R.id.cBoxPeSelct, "field 'cBoxPeSelct'", CheckBox.class);
    view = Utils.findRequiredView(source, com.taltadex.zzsk.baijialibrary.R.id.tePeSelctQD, "field 'tePeSelctQD' and method 'onViewClicked'");
    target.tePeSelctQD = Utils.castView(view, com.taltadex.zzsk.baijialibrary.R.id.tePeSelctQD, "field 'tePeSelctQD'", TextView.class);
    tePeSelctQDView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.edSwitch = Utils.findRequiredViewAsType(source, com.taltadex.zzsk.baijialibrary.R.id.edSwitch, "field 'edSwitch'", EditText.class);
    // This view is looked up only to attach a click listener; no activity field receives it.
    view = Utils.findRequiredView(source, com.taltadex.zzsk.baijialibrary.R.id.tePeSelctCKQB, "method 'onViewClicked'");
    tePeSelctCKQBView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, com.taltadex.zzsk.baijialibrary.R.id.linearPeSelect, "method 'onViewClicked'");
    linearPeSelectView = view;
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
    PersonnelSelectionActivity target = this.target;
    // Calling unbind twice fails fast rather than silently nulling fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the activity's view fields drops its references to the view tree after unbinding.
    target.rvContacts = null;
    target.sideBar = null;
    target.tePeSelectMR = null;
    target.tePeSelectMD = null;
    target.tePeSelectZW = null;
    target.tePeSelctValue = null;
    target.cBoxPeSelct = null;
    target.tePeSelctQD = null;
    target.edSwitch = null;

    // Each anonymous listener captures the activity, so removing it breaks the view's reference
    // back to the activity.
    tePeSelectMRView.setOnClickListener(null);
    tePeSelectMRView = null;
    tePeSelectMDView.setOnClickListener(null);
    tePeSelectMDView = null;
    tePeSelectZWView.setOnClickListener(null);
    tePeSelectZWView = null;
    tePeSelctQDView.setOnClickListener(null);
    tePeSelctQDView = null;
    tePeSelctCKQBView.setOnClickListener(null);
    tePeSelctCKQBView = null;
    linearPeSelectView.setOnClickListener(null);
    linearPeSelectView = null;
  }
}
