/*
 * Binds the annotated view fields of FragmentTXL for ButterKnife: the constructor looks up five
 * views in source by id and type, and unbind nulls them again. searchEditText is not among them;
 * the fragment sets it itself.
 */
package com.taltadex.zzsk.baijialibrary.MyFragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.taltadex.zzsk.baijialibrary.R;

public class FragmentTXL_ViewBinding implements Unbinder {
  private FragmentTXL target;

  @UiThread
  public FragmentTXL_ViewBinding(FragmentTXL target, View source) {
    this.target = target;

    // Each lookup is required, so a layout missing one of these ids fails here instead of leaving
    // a null field.
    target.config_hidden = Utils.findRequiredViewAsType(source, R.id.config_hidden, "field 'config_hidden'", TextView.class);
    target.btnTongxunlu = Utils.findRequiredViewAsType(source, R.id.tongxunlu_sousuo, "field 'btnTongxunlu'", ImageButton.class);
    target.imageView = Utils.findRequiredViewAsType(source, R.id.image, "field 'imageView'", ImageView.class);
    target.dropDownListView = Utils.findRequiredViewAsType(source, R.id.drop_down_list_view, "field 'dropDownListView'", TextView.class);
    target.listView = Utils.findRequiredViewAsType(source, R.id.listView_tongxunlu, "field 'listView'", ListView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    FragmentTXL target = this.target;
    // A second unbind throws, because the first one clears target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.config_hidden = null;
    target.btnTongxunlu = null;
    target.imageView = null;
    target.dropDownListView = null;
    target.listView = null;
  }
}
