/*
 * Connects the two buttons in PayStyleActivity's layout to its onViewClicked handler, and detaches
 * them again. The two-argument constructor looks up each required view, keeps it, and installs a
 * debouncing listener that forwards the clicked view to the target. unbind may run only once,
 * because it clears target.
 */
package com.taltadex.zzsk.baijialibrary.Activity.Feature.ShouKuan;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.taltadex.zzsk.baijialibrary.R;

public class PayStyleActivity_ViewBinding implements Unbinder {
  private PayStyleActivity target;

  private View teHjView;

  private View teSkView;

  @UiThread
  public PayStyleActivity_ViewBinding(PayStyleActivity target) {
    // Uses the activity's decor view as the root for every id lookup.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PayStyleActivity_ViewBinding(final PayStyleActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is absent, so a layout without this button fails at bind
    // time rather than on click.
    view = Utils.findRequiredView(source, R.id.teHj, "method 'onViewClicked'");
    teHjView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.teSk, "method 'onViewClicked'");
    teSkView = view;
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
    // A second unbind finds target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing the listeners drops the anonymous classes that hold the activity.
    teHjView.setOnClickListener(null);
    teHjView = null;
    teSkView.setOnClickListener(null);
    teSkView = null;
  }
}
