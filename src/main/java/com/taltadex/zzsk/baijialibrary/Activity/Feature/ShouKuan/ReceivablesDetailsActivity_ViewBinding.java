/*
 * Connects a ReceivablesDetailsActivity to the views in its layout and routes their clicks back to
 * it, using the Butter Knife library. The constructor finds each required view by id and stores
 * seven of them in the activity's fields. It attaches a listener to sixteen views, and every
 * listener calls the activity's single onViewClicked method. unbind() reverses all of this exactly
 * once: it clears the activity's fields, detaches the listeners and drops its own references.
 */
package com.taltadex.zzsk.baijialibrary.Activity.Feature.ShouKuan;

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

import com.taltadex.zzsk.baijialibrary.R;

public class ReceivablesDetailsActivity_ViewBinding implements Unbinder {
  /**
   * Non-null while bindings are live. unbind() sets it to null and uses that to detect a second
   * call.
   */
  private ReceivablesDetailsActivity target;

  /**
   * Each *ClickView field keeps the view that got a listener, so unbind() can detach it later
   * without looking it up again.
   */
  private View tePayClickView;

  private View imageDeleteClickView;

  private View te1ClickView;

  private View te4ClickView;

  private View te7ClickView;

  private View teQCClickView;

  private View te2ClickView;

  private View te5ClickView;

  private View te8ClickView;

  private View te0ClickView;

  private View te3ClickView;

  private View te6ClickView;

  private View te9ClickView;

  private View teDianClickView;

  private View teSureClickView;

  private View teSubmitClickView;

  /**
   * Binds against the window's decor view. The activity's content must already be set, or the
   * required lookups below will throw.
   */
  @UiThread
  public ReceivablesDetailsActivity_ViewBinding(ReceivablesDetailsActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Binds against any root view that contains every id used below.
   */
  @UiThread
  public ReceivablesDetailsActivity_ViewBinding(final ReceivablesDetailsActivity target,
      View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType fails with an exception if the id is absent or the view is not of the
    // given class. The quoted text names the field in that message.
    target.recycleviewMy = Utils.findRequiredViewAsType(source, R.id.recycleview_my, "field 'recycleviewMy'", RecyclerView.class);
    target.edInput = Utils.findRequiredViewAsType(source, R.id.edInput, "field 'edInput'", EditText.class);
    // tePay is both a field and a click target. It is looked up once with findRequiredView and
    // then cast, so one view serves both uses.
    view = Utils.findRequiredView(source, R.id.tePay, "field 'tePay' and method 'onViewClicked'");
    target.tePay = Utils.castView(view, R.id.tePay, "field 'tePay'", TextView.class);
    tePayClickView = view;
    // DebouncingOnClickListener filters rapid repeated clicks before doClick runs. Every handler
    // forwards the clicked view, so onViewClicked has to tell the buttons apart by v's id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.teOrderPrice = Utils.findRequiredViewAsType(source, R.id.teOrderPrice, "field 'teOrderPrice'", TextView.class);
    target.tePrice = Utils.findRequiredViewAsType(source, R.id.tePrice, "field 'tePrice'", TextView.class);
    target.checkBox = Utils.findRequiredViewAsType(source, R.id.checkBox, "field 'checkBox'", CheckBox.class);
    target.teMoLing = Utils.findRequiredViewAsType(source, R.id.teMoLing, "field 'teMoLing'", TextView.class);
    // From here on the views are bound only for clicks. They get no field on the activity, only
    // the local click-view reference.
    view = Utils.findRequiredView(source, R.id.imageDelete, "method 'onViewClicked'");
    imageDeleteClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.te1, "method 'onViewClicked'");
    te1ClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.te4, "method 'onViewClicked'");
    te4ClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.te7, "method 'onViewClicked'");
    te7ClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // Handled the same way as the other click views. The click flows through the same
    // onViewClicked call.
    view = Utils.findRequiredView(source, R.id.teQC, "method 'onViewClicked'");
    teQCClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.te2, "method 'onViewClicked'");
    te2ClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.te5, "method 'onViewClicked'");
    te5ClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.te8, "method 'onViewClicked'");
    te8ClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.te0, "method 'onViewClicked'");
    te0ClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.te3, "method 'onViewClicked'");
    te3ClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.te6, "method 'onViewClicked'");
    te6ClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.te9, "method 'onViewClicked'");
    te9ClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.teDian, "method 'onViewClicked'");
    teDianClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.teSure, "method 'onViewClicked'");
    teSureClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // This is the last click binding. Any new click view needs a field, a block like this, and
    // matching lines in unbind().
    view = Utils.findRequiredView(source, R.id.teSubmit, "method 'onViewClicked'");
    teSubmitClickView = view;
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
    ReceivablesDetailsActivity target = this.target;
    // A second call finds target already null and throws instead of silently repeating work.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The activity is cleared from this binding before its fields are touched. The local copy
    // keeps it reachable for the remaining steps.
    this.target = null;

    // After this, activity code that reads these fields gets null, so it must not use them once
    // unbound.
    target.recycleviewMy = null;
    target.edInput = null;
    target.tePay = null;
    target.teOrderPrice = null;
    target.tePrice = null;
    target.checkBox = null;
    target.teMoLing = null;

    // Each listener captured the activity through the final target parameter. Removing it stops
    // the views from reaching the activity, and then the reference itself is dropped.
    tePayClickView.setOnClickListener(null);
    tePayClickView = null;
    imageDeleteClickView.setOnClickListener(null);
    imageDeleteClickView = null;
    te1ClickView.setOnClickListener(null);
    te1ClickView = null;
    te4ClickView.setOnClickListener(null);
    te4ClickView = null;
    te7ClickView.setOnClickListener(null);
    te7ClickView = null;
    teQCClickView.setOnClickListener(null);
    teQCClickView = null;
    te2ClickView.setOnClickListener(null);
    te2ClickView = null;
    te5ClickView.setOnClickListener(null);
    te5ClickView = null;
    te8ClickView.setOnClickListener(null);
    te8ClickView = null;
    te0ClickView.setOnClickListener(null);
    te0ClickView = null;
    te3ClickView.setOnClickListener(null);
    te3ClickView = null;
    te6ClickView.setOnClickListener(null);
    te6ClickView = null;
    te9ClickView.setOnClickListener(null);
    te9ClickView = null;
    teDianClickView.setOnClickListener(null);
    teDianClickView = null;
    teSureClickView.setOnClickListener(null);
    teSureClickView = null;
    // The click views are cleared in the same order they were bound, and every one set in the
    // constructor is handled here.
    teSubmitClickView.setOnClickListener(null);
    teSubmitClickView = null;
  }
}
