/*
 * Finds the XRecyclerView with id xrecycle under the activity's window, or under a given root
 * view, and stores it in xrecycletrain. unbind nulls that field and may run once, throwing on a
 * second call.
 */
package com.taltadex.zzsk.baijialibrary.Activity.Feature.Traning;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.taltadex.zzsk.baijialibrary.R;

public class TrainingActivity_ViewBinding implements Unbinder {
  private TrainingActivity target;

  @UiThread
  public TrainingActivity_ViewBinding(TrainingActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public TrainingActivity_ViewBinding(TrainingActivity target, View source) {
    this.target = target;

    // Fails at bind time if the id is absent or its view is not an XRecyclerView.
    target.xrecycletrain = Utils.findRequiredViewAsType(source, R.id.xrecycle, "field 'xrecycletrain'", XRecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TrainingActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.xrecycletrain = null;
  }
}
