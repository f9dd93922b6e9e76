/*
 * Fills the six view fields of a TrainAdapter.Holder from its row view, and clears them again in
 * unbind. Each lookup fails if the id is absent or has a different widget type. It takes the row
 * view directly because a holder has no window, and it attaches no click listeners because Holder
 * wires its own row click.
 */
package com.taltadex.zzsk.baijialibrary.Activity.Feature.Traning;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.taltadex.zzsk.baijialibrary.R;

import jp.shts.android.library.TriangleLabelView;

public class TrainingActivity$TrainAdapter$Holder_ViewBinding implements Unbinder {
  private TrainingActivity.TrainAdapter.Holder target;

  @UiThread
  public TrainingActivity$TrainAdapter$Holder_ViewBinding(TrainingActivity.TrainAdapter.Holder target,
      View source) {
    this.target = target;

    // source is the inflated item layout, so ids are searched only within that one row and never
    // across other rows.
    target.teTitle = Utils.findRequiredViewAsType(source, R.id.teTitle, "field 'teTitle'", TextView.class);
    target.teSjnum = Utils.findRequiredViewAsType(source, R.id.teSjnum, "field 'teSjnum'", TextView.class);
    target.teAddress = Utils.findRequiredViewAsType(source, R.id.teAddress, "field 'teAddress'", TextView.class);
    target.tePartinum = Utils.findRequiredViewAsType(source, R.id.tePartinum, "field 'tePartinum'", TextView.class);
    target.tePartitime = Utils.findRequiredViewAsType(source, R.id.tePartitime, "field 'tePartitime'", TextView.class);
    target.teMDSN1 = Utils.findRequiredViewAsType(source, R.id.teMDSN1, "field 'teMDSN1'", TriangleLabelView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TrainingActivity.TrainAdapter.Holder target = this.target;
    // Calling unbind twice throws here rather than silently nulling fields of a released holder.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.teTitle = null;
    target.teSjnum = null;
    target.teAddress = null;
    target.tePartinum = null;
    target.tePartitime = null;
    target.teMDSN1 = null;
  }
}
