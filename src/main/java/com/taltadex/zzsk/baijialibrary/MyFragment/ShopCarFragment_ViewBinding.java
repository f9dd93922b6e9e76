/*
 * Binds the four annotated view fields of ShopCarFragment for ButterKnife by id and type, and
 * nulls them again on unbind. layout_2 comes from id linearShopcar and recyclerView from
 * listViewSHopcar.
 */
package com.taltadex.zzsk.baijialibrary.MyFragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.taltadex.zzsk.baijialibrary.R;

public class ShopCarFragment_ViewBinding implements Unbinder {
  private ShopCarFragment target;

  @UiThread
  public ShopCarFragment_ViewBinding(ShopCarFragment target, View source) {
    this.target = target;

    // Each lookup is required, so a layout missing one of these ids fails at bind time.
    target.edTextSelect = Utils.findRequiredViewAsType(source, R.id.selectEdtext, "field 'edTextSelect'", EditText.class);
    target.btnTongxunlu = Utils.findRequiredViewAsType(source, R.id.tongxunlu_sousuo, "field 'btnTongxunlu'", ImageButton.class);
    target.layout_2 = Utils.findRequiredViewAsType(source, R.id.linearShopcar, "field 'layout'", ImageView.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.listViewSHopcar, "field 'recyclerView'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ShopCarFragment target = this.target;
    // Unbinding twice throws, since the first call clears target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.edTextSelect = null;
    target.btnTongxunlu = null;
    target.layout_2 = null;
    target.recyclerView = null;
  }
}
