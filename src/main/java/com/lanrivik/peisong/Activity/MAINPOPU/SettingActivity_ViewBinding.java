/*
 * Binds SettingActivity's two ButterKnife switch fields from a view tree and sets them to null on
 * unbind. The zmsl switch is not bound here, because SettingActivity looks it up itself in init.
 */
package com.lanrivik.peisong.Activity.MAINPOPU;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lanrivik.peisong.R;
import com.lanrivik.peisong.View.SwitchButton;

public class SettingActivity_ViewBinding implements Unbinder {
  private SettingActivity target;

  @UiThread
  public SettingActivity_ViewBinding(SettingActivity target) {
    // When no source view is given, the activity window's decor view is searched.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SettingActivity_ViewBinding(SettingActivity target, View source) {
    this.target = target;

    // Throws if either switch id is missing from the tree or its view is not a SwitchButton.
    target.switchPiHaoPanDian = Utils.findRequiredViewAsType(source, R.id.switchPiHaoPanDian, "field 'switchPiHaoPanDian'", SwitchButton.class);
    target.switchFPiHaoPanDianFJorFG = Utils.findRequiredViewAsType(source, R.id.switchFPiHaoPanDianFJorFG, "field 'switchFPiHaoPanDianFJorFG'", SwitchButton.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SettingActivity target = this.target;
    // A second call to unbind throws here instead of clearing the fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.switchPiHaoPanDian = null;
    target.switchFPiHaoPanDianFJorFG = null;
  }
}
