/*
 * Binds ShenPiActivity's views by id and routes clicks to its onViewClicked, then releases them
 * again in unbind. The constructor looks up btnChannelStart, btnChannelEnd, teShenPiSelect and
 * btnShenPiSelect, stores each for later cleanup, and gives each a DebouncingOnClickListener.
 * edSwitch is bound as a field only. btnShenPiSelect gets a click handler but no field. unbind
 * nulls the activity's fields and detaches every listener.
 */
package com.taltadex.zzsk.baijialibrary.Activity.ShenPi;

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

public class ShenPiActivity_ViewBinding implements Unbinder {
  private ShenPiActivity target;

  /**
   * Kept only so unbind can remove the click listeners it set.
   */
  private View viewBtnChannelStart;
  private View viewBtnChannelEnd;
  private View viewTeShenPiSelect;
  private View viewBtnShenPiSelect;

  @UiThread
  public ShenPiActivity_ViewBinding(ShenPiActivity target) {
    // Without an explicit root, views are searched under the activity window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ShenPiActivity_ViewBinding(final ShenPiActivity target, View source) {
    this.target = target;

    View view;
    // A missing required view makes the lookup fail with an error naming the field and method,
    // instead of leaving a null field.
    view = Utils.findRequiredView(source, R.id.btnChannelStart, "field 'btnChannelStart' and method 'onViewClicked'");
    target.btnChannelStart = Utils.castView(view, R.id.btnChannelStart, "field 'btnChannelStart'", Button.class);
    viewBtnChannelStart = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
          @Override
          public void doClick(View v) {
              target.onViewClicked(v);
          }
      });
    view = Utils.findRequiredView(source, R.id.btnChannelEnd, "field 'btnChannelEnd' and method 'onViewClicked'");
    target.btnChannelEnd = Utils.castView(view, R.id.btnChannelEnd, "field 'btnChannelEnd'", Button.class);
    viewBtnChannelEnd = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
          @Override
          public void doClick(View v) {
              target.onViewClicked(v);
          }
      });
    view = Utils.findRequiredView(source, R.id.teShenPiSelect, "field 'teShenPiSelect' and method 'onViewClicked'");
    target.teShenPiSelect = Utils.castView(view, R.id.teShenPiSelect, "field 'teShenPiSelect'", TextView.class);
    viewTeShenPiSelect = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
          @Override
          public void doClick(View v) {
              target.onViewClicked(v);
          }
      });
    target.edSwitch = Utils.findRequiredViewAsType(source, R.id.edSwitch, "field 'edSwitch'", EditText.class);
    view = Utils.findRequiredView(source, R.id.btnShenPiSelect, "method 'onViewClicked'");
    viewBtnShenPiSelect = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
          @Override
          public void doClick(View v) {
              target.onViewClicked(v);
          }
      });
  }

  @Override
  @CallSuper
  public void unbind() {
    ShenPiActivity target = this.target;
    // A second unbind is rejected rather than silently ignored.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first is what lets the check above catch a repeated call.
    this.target = null;

    target.btnChannelStart = null;
    target.btnChannelEnd = null;
    target.teShenPiSelect = null;
    target.edSwitch = null;

    // Detaching the listeners stops the debounced clicks from calling back into the released
    // activity.
    viewBtnChannelStart.setOnClickListener(null);
    viewBtnChannelStart = null;
      viewBtnChannelEnd.setOnClickListener(null);
      viewBtnChannelEnd = null;
      viewTeShenPiSelect.setOnClickListener(null);
      viewTeShenPiSelect = null;
      viewBtnShenPiSelect.setOnClickListener(null);
      viewBtnShenPiSelect = null;
  }
}
