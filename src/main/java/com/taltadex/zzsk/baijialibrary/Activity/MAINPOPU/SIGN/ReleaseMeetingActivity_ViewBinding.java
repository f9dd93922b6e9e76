/*
 * Looks up the meeting-publishing form's views under a root view and stores them in fields of
 * ReleaseMeetingActivity. It also routes clicks on the time field, the recipients field and the
 * send button to the activity's onViewClicked(View). A lookup throws at construction if an id is
 * missing or has the wrong type. unbind() clears the activity's fields and removes the three
 * listeners, and a second call throws.
 */
package com.taltadex.zzsk.baijialibrary.Activity.MAINPOPU.SIGN;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.taltadex.zzsk.baijialibrary.R;

public class ReleaseMeetingActivity_ViewBinding implements Unbinder {
  /**
   * Becomes null after unbind and acts as the already-cleared marker.
   */
  private ReleaseMeetingActivity target;

  /**
   * Kept only so unbind can detach the listeners. The send button is not stored on the activity,
   * so this is its only reference.
   */
  private View teReMeetingSJView;
  private View teReMeetingTZDXView;
  private View btnReMeetingFSView;

  @UiThread
  public ReleaseMeetingActivity_ViewBinding(ReleaseMeetingActivity target) {
    // Searches the window's decor view, so setContentView must have run before this binding is
    // created.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ReleaseMeetingActivity_ViewBinding(final ReleaseMeetingActivity target, View source) {
    this.target = target;

    View view;
    target.edReMeetingBT = Utils.findRequiredViewAsType(source, R.id.edReMeetingBT, "field 'edReMeetingBT'", EditText.class);
    target.edReMeetingNR = Utils.findRequiredViewAsType(source, R.id.edReMeetingNR, "field 'edReMeetingNR'", EditText.class);
    // The quoted text appears only in the exception raised when the id is absent.
    view = Utils.findRequiredView(source, R.id.teReMeetingSJ, "field 'teReMeetingSJ' and method 'onViewClicked'");
    target.teReMeetingSJ = Utils.castView(view, R.id.teReMeetingSJ, "field 'teReMeetingSJ'", TextView.class);
    teReMeetingSJView = view;
    // Debounced, so rapid repeat taps produce a single onViewClicked call.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.edReMeetingQDDD = Utils.findRequiredViewAsType(source, R.id.edReMeetingQDDD, "field 'edReMeetingQDDD'", EditText.class);
    target.edReMeetingXXDD = Utils.findRequiredViewAsType(source, R.id.edReMeetingXXDD, "field 'edReMeetingXXDD'", EditText.class);
    target.edReMeetingZCR = Utils.findRequiredViewAsType(source, R.id.edReMeetingZCR, "field 'edReMeetingZCR'", EditText.class);
    view = Utils.findRequiredView(source, R.id.teReMeetingTZDX, "field 'teReMeetingTZDX' and method 'onViewClicked'");
    target.teReMeetingTZDX = Utils.castView(view, R.id.teReMeetingTZDX, "field 'teReMeetingTZDX'", TextView.class);
    teReMeetingTZDXView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The send button gets a listener but no activity field.
    view = Utils.findRequiredView(source, R.id.btnReMeetingFS, "method 'onViewClicked'");
    btnReMeetingFSView = view;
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
    ReleaseMeetingActivity target = this.target;
    // Throws on a repeated unbind.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.edReMeetingBT = null;
    target.edReMeetingNR = null;
    target.teReMeetingSJ = null;
    target.edReMeetingQDDD = null;
    target.edReMeetingXXDD = null;
    target.edReMeetingZCR = null;
    target.teReMeetingTZDX = null;

    // Removing the listeners drops their captured reference to the activity.
    teReMeetingSJView.setOnClickListener(null);
    teReMeetingSJView = null;
    teReMeetingTZDXView.setOnClickListener(null);
    teReMeetingTZDXView = null;
    btnReMeetingFSView.setOnClickListener(null);
    btnReMeetingFSView = null;
  }
}
