/*
 * Binds ReceiptsListActivity's search field, list view and tip text into its package-visible
 * fields. It also routes taps on the search button through a debouncing listener to onViewClicked.
 * Each lookup throws if the id is absent or the view is not of the stated class. unbind nulls
 * those fields and the button listener, and throws if called a second time.
 */
package com.taltadex.zzsk.baijialibrary.Activity.Feature.ShouKuan;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.taltadex.zzsk.baijialibrary.R;

public class ReceiptsListActivity_ViewBinding implements Unbinder {
  private ReceiptsListActivity target;

  private View btnSearchView;

  @UiThread
  public ReceiptsListActivity_ViewBinding(ReceiptsListActivity target) {
    // The activity's decor view is the root for every lookup.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ReceiptsListActivity_ViewBinding(final ReceiptsListActivity target, View source) {
    this.target = target;

    View view;
    // The fields are filled here, so initViews can use basexrecycle straight after
    // ButterKnife.bind.
    target.edInclud = Utils.findRequiredViewAsType(source, R.id.edInclud, "field 'edInclud'", EditText.class);
    target.basexrecycle = Utils.findRequiredViewAsType(source, R.id.basexrecycle, "field 'basexrecycle'", XRecyclerView.class);
    target.tvTs = Utils.findRequiredViewAsType(source, R.id.teTips, "field 'tvTs'", TextView.class);
    view = Utils.findRequiredView(source, R.id.btnSearch, "method 'onViewClicked'");
    btnSearchView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    // A local copy lets the target's fields be nulled after this.target is cleared.
    ReceiptsListActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.edInclud = null;
    target.basexrecycle = null;
    target.tvTs = null;

    // Removing the listener drops the anonymous class that holds the activity.
    btnSearchView.setOnClickListener(null);
    btnSearchView = null;
  }
}
