/*
 * Binds the location TextView of MeetingContentActivity from a view tree and clears the binding on
 * unbind. The one-argument constructor searches the window's decor view. A second unbind throws.
 */
package com.lanrivik.peisong.Activity.MAINPOPU.SIGN;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lanrivik.peisong.R;

public class MeetingContentActivity_ViewBinding implements Unbinder {
  private MeetingContentActivity target;

  @UiThread
  public MeetingContentActivity_ViewBinding(MeetingContentActivity target) {
    // The decor view is the root of the whole window, so views from the activity's content layout
    // are found there.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MeetingContentActivity_ViewBinding(MeetingContentActivity target, View source) {
    this.target = target;

    // If the id is missing or is not a TextView, binding fails with an exception instead of
    // leaving the field null.
    target.teMeetingContentMyLocation = Utils.findRequiredViewAsType(source, R.id.teMeetingContentMyLocation, "field 'teMeetingContentMyLocation'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MeetingContentActivity target = this.target;
    // target is cleared on the first call, so a second unbind throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.teMeetingContentMyLocation = null;
  }
}
