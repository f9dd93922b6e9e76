/*
 * Fills FragmentPX's six view fields by looking up each id in the given root view and checking its
 * type. unbind sets those fields back to null.
 */
package com.taltadex.zzsk.baijialibrary.MyFragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.taltadex.zzsk.baijialibrary.R;
import com.taltadex.zzsk.baijialibrary.View.scroll.MyGridView;

public class FragmentPX_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and cleared by unbind. Its null state marks the bindings as released.
   */
  private FragmentPX target;

  @UiThread
  public FragmentPX_ViewBinding(FragmentPX target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the view is missing or of another type. The quoted string
    // names the field in that error.
    target.gridviewTrain = Utils.findRequiredViewAsType(source, R.id.gridviewTrain, "field 'gridviewTrain'", MyGridView.class);
    target.teRight = Utils.findRequiredViewAsType(source, R.id.teTrainR, "field 'teRight'", TextView.class);
    target.teError = Utils.findRequiredViewAsType(source, R.id.teTrainE, "field 'teError'", TextView.class);
    target.imageView = Utils.findRequiredViewAsType(source, R.id.image, "field 'imageView'", ImageView.class);
    target.xrecycleTrain = Utils.findRequiredViewAsType(source, R.id.xrecycleTrain, "field 'xrecycleTrain'", XRecyclerView.class);
    target.swipeTrain = Utils.findRequiredViewAsType(source, R.id.swipeTrain, "field 'swipeTrain'", SwipeRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    FragmentPX target = this.target;
    // A second unbind fails here, because the first one already cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.gridviewTrain = null;
    target.teRight = null;
    target.teError = null;
    target.imageView = null;
    target.xrecycleTrain = null;
    target.swipeTrain = null;
  }
}
