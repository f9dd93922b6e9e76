/*
 * Binds the views of an ApproveActivity layout to that activity's fields and sends their clicks to
 * it, then undoes both in unbind. The constructor looks up each id under a root view and stores
 * the typed views on the target. It also keeps each clickable view in its own field so that unbind
 * can detach the listeners later. All four clickable views share one method, onViewClicked, which
 * receives the clicked view and so must branch on its id. unbind can run only once.
 */
package com.taltadex.zzsk.baijialibrary.QT.MainFeature.view;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.taltadex.zzsk.baijialibrary.R;

public class ApproveActivity_ViewBinding implements Unbinder {
  private ApproveActivity target;

  private View btnChannelStartView;
  private View btnChannelEndView;
  private View teShenPiSelectView;
  private View btnShenPiSelectView;

  @UiThread
  public ApproveActivity_ViewBinding(ApproveActivity target) {
    // With no root given, the window's decor view is searched, so ids anywhere in the activity's
    // content are found.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ApproveActivity_ViewBinding(final ApproveActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView fails when the id is absent, and the quoted text names the field and method
    // in that error.
    view = Utils.findRequiredView(source, R.id.btnChannelStart, "field 'btnChannelStart' and method 'onViewClicked'");
    target.btnChannelStart = Utils.castView(view, R.id.btnChannelStart, "field 'btnChannelStart'", Button.class);
    btnChannelStartView = view;
    // Butter Knife's DebouncingOnClickListener ignores clicks that arrive before the previous one
    // has been handled, so a double tap reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.btnChannelEnd, "field 'btnChannelEnd' and method 'onViewClicked'");
    target.btnChannelEnd = Utils.castView(view, R.id.btnChannelEnd, "field 'btnChannelEnd'", Button.class);
    btnChannelEndView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.teShenPiSelect, "field 'teShenPiSelect' and method 'onViewClicked'");
    target.teShenPiSelect = Utils.castView(view, R.id.teShenPiSelect, "field 'teShenPiSelect'", TextView.class);
    teShenPiSelectView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    target.edSwitch = Utils.findRequiredViewAsType(source, R.id.edSwitch, "field 'edSwitch'", EditText.class);
    // This button has no field on the target; it is looked up only to attach the shared click
    // handler.
    view = Utils.findRequiredView(source, R.id.btnShenPiSelect, "method 'onViewClicked'");
    btnShenPiSelectView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ApproveActivity target = this.target;
    // A second unbind finds target null and throws instead of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.btnChannelStart = null;
    target.btnChannelEnd = null;
    target.teShenPiSelect = null;
    target.edSwitch = null;

    // Removing the listeners drops the anonymous classes that hold the activity, so these views
    // stop referencing it.
    btnChannelStartView.setOnClickListener(null);
    btnChannelStartView = null;
    btnChannelEndView.setOnClickListener(null);
    btnChannelEndView = null;
    teShenPiSelectView.setOnClickListener(null);
    teShenPiSelectView = null;
    btnShenPiSelectView.setOnClickListener(null);
    btnShenPiSelectView = null;
  }
}
