/*
 * Wires SelectMemberTag's views into its fields and click listeners, and undoes that in unbind.
 * The constructor searches source for each required view. It assigns the three TagContainerLayouts
 * and two TextViews into the target's fields. It then attaches debounced listeners to three views,
 * and each listener passes the tapped view to the same onViewClicked. The clickable views are also
 * kept in this object's own fields, so unbind can detach their listeners after the target's fields
 * are nulled. The binding holds the target until unbind clears it.
 */
package com.taltadex.zzsk.baijialibrary.Activity.Feature.HuiYuan;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import co.lujun.androidtagview.TagContainerLayout;

import com.taltadex.zzsk.baijialibrary.R;

/**
 * Binds SelectMemberTag's tag rows and title views and routes three clicks to onViewClicked.
 * unbind() may run only once.
 */
public class SelectMemberTag_ViewBinding implements Unbinder {
  /**
   * Null after unbind; this is the marker that makes a second unbind throw.
   */
  private SelectMemberTag target;

  /**
   * Kept only so unbind can remove the listener; the back and add views have no field on the
   * target.
   */
  private View viewTeSeleMemTag;
  private View viewBack;
  private View viewAdd;

  @UiThread
  public SelectMemberTag_ViewBinding(SelectMemberTag target) {
    // Searches the window's decor view, so the activity's content view must already be set, or
    // each required lookup fails.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SelectMemberTag_ViewBinding(final SelectMemberTag target, View source) {
    this.target = target;

    // Fails with an exception naming the field when the id is absent or the view has another type.
    target.lableSeleTag1 = Utils.findRequiredViewAsType(source, R.id.lableSeleTag1, "field 'lableSeleTag1'", TagContainerLayout.class);
    target.lableSeleTag2 = Utils.findRequiredViewAsType(source, R.id.lableSeleTag2, "field 'lableSeleTag2'", TagContainerLayout.class);
    target.lableSeleTag3 = Utils.findRequiredViewAsType(source, R.id.lableSeleTag3, "field 'lableSeleTag3'", TagContainerLayout.class);
    View view;
    // A single lookup gives both the field and the click target.
    view = Utils.findRequiredView(source, R.id.te_sele_mem_tag, "field 'teSeleMemTag' and method 'onViewClicked'");
    target.teSeleMemTag = Utils.castView(view, R.id.te_sele_mem_tag, "field 'teSeleMemTag'", TextView.class);
    viewTeSeleMemTag = view;
    // The debouncing listener drops a quick repeat tap, so onViewClicked is not called twice for
    // one double tap.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.teSelectMember = Utils.findRequiredViewAsType(source, R.id.teSelectMember, "field 'teSelectMember'", TextView.class);
    // The back and add buttons get no fields, only the click handler.
    view = Utils.findRequiredView(source, R.id.btnSelectTagBack, "method 'onViewClicked'");
    viewBack = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btnSelectTagAdd, "method 'onViewClicked'");
    viewAdd = view;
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
    // A second call throws. Detaching the listeners stops the views holding the activity.
    SelectMemberTag target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields are nulled, so a repeated call reaches the throw above instead of
    // touching null views.
    this.target = null;

    target.lableSeleTag1 = null;
    target.lableSeleTag2 = null;
    target.lableSeleTag3 = null;
    target.teSeleMemTag = null;
    target.teSelectMember = null;

    // Listeners are removed through this object's own view references, because the target's fields
    // were just nulled.
    viewTeSeleMemTag.setOnClickListener(null);
    viewTeSeleMemTag = null;
    viewBack.setOnClickListener(null);
    viewBack = null;
    viewAdd.setOnClickListener(null);
    viewAdd = null;
  }
}
