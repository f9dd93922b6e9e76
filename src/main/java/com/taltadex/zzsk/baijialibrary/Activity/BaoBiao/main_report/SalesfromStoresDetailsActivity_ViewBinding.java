/*
 * Binds the views of SalesfromStoresDetailsActivity by id into its fields and clears them again on
 * unbind, in the form ButterKnife.bind expects.
 */
package com.taltadex.zzsk.baijialibrary.Activity.BaoBiao.main_report;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.taltadex.zzsk.baijialibrary.R;

public class SalesfromStoresDetailsActivity_ViewBinding implements Unbinder {
  private SalesfromStoresDetailsActivity target;

  @UiThread
  public SalesfromStoresDetailsActivity_ViewBinding(SalesfromStoresDetailsActivity target) {
    // The one-argument form binds from the activity's decor view, so setContentView must already
    // have run.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SalesfromStoresDetailsActivity_ViewBinding(SalesfromStoresDetailsActivity target, View source) {
    this.target = target;

    target.edtext = Utils.findRequiredViewAsType(source, R.id.edInclud, "field 'edtext'", EditText.class);
    target.recycle = Utils.findRequiredViewAsType(source, R.id.puviewHeadSale, "field 'recycle'", XRecyclerView.class);
    // List order follows the id order in the @BindViews annotation; the activity relies on index 4
    // being the period tab and on dayList index 0 being the oldest label.
    target.teList = Utils.listOf(
        Utils.findRequiredViewAsType(source, R.id.teSalesWCL, "field 'teList'", TextView.class),
        Utils.findRequiredViewAsType(source, R.id.teSalesXS, "field 'teList'", TextView.class),
        Utils.findRequiredViewAsType(source, R.id.teSalesML, "field 'teList'", TextView.class),
        Utils.findRequiredViewAsType(source, R.id.teSalesKL, "field 'teList'", TextView.class),
        Utils.findRequiredViewAsType(source, R.id.teSalesAT, "field 'teList'", TextView.class));
    target.dayList = Utils.listOf(
        Utils.findRequiredViewAsType(source, R.id.teOneTime, "field 'dayList'", TextView.class),
        Utils.findRequiredViewAsType(source, R.id.teTwoTime, "field 'dayList'", TextView.class),
        Utils.findRequiredViewAsType(source, R.id.teThreeTime, "field 'dayList'", TextView.class));
  }

  @CallSuper
  @Override
  public void unbind() {
    SalesfromStoresDetailsActivity target = this.target;
    // A second unbind throws instead of passing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target reference is dropped first, so the fields below are cleared through a local copy.
    this.target = null;

    target.edtext = null;
    target.recycle = null;
    target.teList = null;
    target.dayList = null;
  }
}
