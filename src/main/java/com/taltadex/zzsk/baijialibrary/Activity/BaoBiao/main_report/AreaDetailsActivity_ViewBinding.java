/*
 * Binds AreaDetailsActivity's search box, recycler and two groups of text views by resource id;
 * unbind clears those references and may run only once.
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

public class AreaDetailsActivity_ViewBinding implements Unbinder {
  private AreaDetailsActivity target;

  @UiThread
  public AreaDetailsActivity_ViewBinding(AreaDetailsActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AreaDetailsActivity_ViewBinding(AreaDetailsActivity target, View source) {
    this.target = target;

    target.edtext = Utils.findRequiredViewAsType(source, R.id.edInclud, "field 'edtext'", EditText.class);
    target.recycle = Utils.findRequiredViewAsType(source, R.id.puviewHeadSale, "field 'recycle'", XRecyclerView.class);
    // The list order fixes the indices the activity relies on. Reordering these ids would change
    // which tab setTextStyle skips, which one is hidden and where the period popup opens.
    target.teList = Utils.listOf(
        Utils.findRequiredViewAsType(source, R.id.teSalesWCL, "field 'teList'", TextView.class), 
        Utils.findRequiredViewAsType(source, R.id.teSalesXS, "field 'teList'", TextView.class), 
        Utils.findRequiredViewAsType(source, R.id.teSalesML, "field 'teList'", TextView.class), 
        Utils.findRequiredViewAsType(source, R.id.teSalesKL, "field 'teList'", TextView.class), 
        Utils.findRequiredViewAsType(source, R.id.teSalesAT, "field 'teList'", TextView.class));
    // Likewise, index 0 receives the earliest period label and index 2 the current one.
    target.dayList = Utils.listOf(
        Utils.findRequiredViewAsType(source, R.id.teOneTime, "field 'dayList'", TextView.class), 
        Utils.findRequiredViewAsType(source, R.id.teTwoTime, "field 'dayList'", TextView.class), 
        Utils.findRequiredViewAsType(source, R.id.teThreeTime, "field 'dayList'", TextView.class));
  }

  @Override
  @CallSuper
  public void unbind() {
    AreaDetailsActivity target = this.target;
    // A second unbind throws here rather than nulling the fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.edtext = null;
    target.recycle = null;
    target.teList = null;
    target.dayList = null;
  }
}
