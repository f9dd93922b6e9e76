/*
 * Binds ConferenceAttendanceActivity's RecyclerView field from a view tree and clears it again on
 * unbind.
 */
package com.lanrivik.peisong.Activity.MAINPOPU.SIGN;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lanrivik.peisong.R;

public class ConferenceAttendanceActivity_ViewBinding implements Unbinder {
  private ConferenceAttendanceActivity target;

  @UiThread
  public ConferenceAttendanceActivity_ViewBinding(ConferenceAttendanceActivity target) {
    // When no source view is given, views are looked up in the activity window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ConferenceAttendanceActivity_ViewBinding(ConferenceAttendanceActivity target,
      View source) {
    this.target = target;

    // Throws if R.id.recycleview_my is missing from the tree or is not a RecyclerView.
    target.recycleview_my = Utils.findRequiredViewAsType(source, R.id.recycleview_my, "field 'recycleview_my'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ConferenceAttendanceActivity target = this.target;
    // A second call to unbind fails here instead of clearing the fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recycleview_my = null;
  }
}
