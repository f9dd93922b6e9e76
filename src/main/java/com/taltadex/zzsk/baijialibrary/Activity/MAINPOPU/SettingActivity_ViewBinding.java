/*
 * Fills SettingActivity's two ButterKnife fields from a view tree and clears them again on unbind.
 */
package com.taltadex.zzsk.baijialibrary.Activity.MAINPOPU;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.taltadex.zzsk.baijialibrary.R;
import com.lanrivik.peisong.View.SwitchButton;

public class SettingActivity_ViewBinding implements Unbinder {
  private SettingActivity target;

  @UiThread
  public SettingActivity_ViewBinding(SettingActivity target) {
    // With no explicit view, the activity window's decor view is searched.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SettingActivity_ViewBinding(SettingActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is missing or has another type, and names the field
    // in the message.
    target.switchPiHaoPanDian = Utils.findRequiredViewAsType(source, R.id.switchPiHaoPanDian, "field 'switchPiHaoPanDian'", SwitchButton.class);
    target.switchFPiHaoPanDianFJorFG = Utils.findRequiredViewAsType(source, R.id.switchFPiHaoPanDianFJorFG, "field 'switchFPiHaoPanDianFJorFG'", SwitchButton.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SettingActivity target = this.target;
    // target is nulled on the first unbind, so a second call throws instead of passing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.switchPiHaoPanDian = null;
    target.switchFPiHaoPanDianFJorFG = null;
  }
}
