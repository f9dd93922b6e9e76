/*
 * Looks up the views of an SKSchoolActivity by id, casts each to its expected widget type and
 * stores it in the activity's fields, and sends clicks on btnFlSchool to setBtnFlSchool. unbind
 * undoes all of this. The one-argument constructor searches the window's decor view, so the
 * activity must already have a window. unbind may run only once per instance.
 */
package com.taltadex.zzsk.baijialibrary.Activity.Feature.Traning;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.taltadex.zzsk.baijialibrary.R;

public class SKSchoolActivity_ViewBinding implements Unbinder {
  private SKSchoolActivity target;

  /**
   * Kept apart from target.btnFlSchool so unbind can still detach the click listener after it has
   * nulled the activity field.
   */
  private View btnFlSchoolView;

  @UiThread
  public SKSchoolActivity_ViewBinding(SKSchoolActivity target) {
    // The decor view is the root of the whole window, so any id in the activity's content layout
    // is found beneath it.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SKSchoolActivity_ViewBinding(final SKSchoolActivity target, View source) {
    this.target = target;

    View view;
    // The description names both the field and the method, so if btnFlSchool is absent the failure
    // message points to both.
    view = Utils.findRequiredView(source, R.id.btnFlSchool, "field 'btnFlSchool' and method 'setBtnFlSchool'");
    target.btnFlSchool = Utils.castView(view, R.id.btnFlSchool, "field 'btnFlSchool'", LinearLayout.class);
    btnFlSchoolView = view;
    // Butter Knife's debouncing listener folds taps that arrive before its posted reset runs into
    // one, so a fast double tap calls setBtnFlSchool once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.setBtnFlSchool(clicked);
      }
    });
    target.btnSkSchool = Utils.findRequiredViewAsType(source, R.id.btnSkSchool, "field 'btnSkSchool'", Button.class);
    target.rBtnJishiLb1 = Utils.findRequiredViewAsType(source, R.id.rBtnJishiLb_1, "field 'rBtnJishiLb1'", RadioButton.class);
    target.xRecyclerView = Utils.findRequiredViewAsType(source, R.id.basexrecycle, "field 'xRecyclerView'", XRecyclerView.class);
    target.rBtnJishiLb2 = Utils.findRequiredViewAsType(source, R.id.rBtnJishiLb_2, "field 'rBtnJishiLb2'", RadioButton.class);
    target.rBtnJishiLb = Utils.findRequiredViewAsType(source, R.id.rBtnJishiLb, "field 'rBtnJishiLb'", RadioGroup.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SKSchoolActivity target = this.target;
    // A second call fails here instead of writing to fields of an activity this binding no longer
    // holds.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.btnFlSchool = null;
    target.btnSkSchool = null;
    target.rBtnJishiLb1 = null;
    target.xRecyclerView = null;
    target.rBtnJishiLb2 = null;
    target.rBtnJishiLb = null;

    // Removing the listener drops the anonymous class's reference to target, so the view no longer
    // keeps the activity reachable.
    btnFlSchoolView.setOnClickListener(null);
    btnFlSchoolView = null;
  }
}
