/*
 * ButterKnife binding for ConferenceAttendanceActivity. The constructor assigns the list field and
 * attaches a debounced click handler on the edit icon that calls imageEdite. It keeps the icon
 * view so unbind can detach that handler and clear the fields.
 */
package com.taltadex.zzsk.baijialibrary.Activity.MAINPOPU.SIGN;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.taltadex.zzsk.baijialibrary.R;

public class ConferenceAttendanceActivity_ViewBinding implements Unbinder {
  private ConferenceAttendanceActivity target;

  /**
   * Kept only so unbind can remove the click listener it set.
   */
  private View view2131493420;

  @UiThread
  public ConferenceAttendanceActivity_ViewBinding(ConferenceAttendanceActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ConferenceAttendanceActivity_ViewBinding(final ConferenceAttendanceActivity target,
      View source) {
    this.target = target;

    View view;
    target.recycleview_my = Utils.findRequiredViewAsType(source, R.id.recycleview_my, "field 'recycleview_my'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.imageEdite, "method 'imageEdite'");
    view2131493420 = view;
    // ButterKnife's debouncing listener ignores repeat taps that arrive within a short window, so
    // one tap opens one release screen.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.imageEdite(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ConferenceAttendanceActivity target = this.target;
    // Calling unbind twice throws, since target is cleared on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recycleview_my = null;

    // Detaches the handler so the view no longer calls into the activity.
    view2131493420.setOnClickListener(null);
    view2131493420 = null;
  }
}
