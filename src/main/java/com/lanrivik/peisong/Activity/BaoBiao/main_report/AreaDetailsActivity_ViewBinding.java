/*
 * Assigns AreaDetailsActivity's search box, list view and two ordered TextView lists from its
 * layout, and unbind() clears them again. The list order matters: the activity indexes teList as 0
 * WCL, 1 XS, 2 ML, 3 KL, 4 AT, and dayList from oldest (0) to newest (2). A repeated unbind
 * throws.
 */
package com.lanrivik.peisong.Activity.BaoBiao.main_report;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.lanrivik.peisong.R;

public class AreaDetailsActivity_ViewBinding implements Unbinder {
  private AreaDetailsActivity target;

  @UiThread
  public AreaDetailsActivity_ViewBinding(AreaDetailsActivity target) {
    // Searches the whole decor view, so the layout must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AreaDetailsActivity_ViewBinding(AreaDetailsActivity target, View source) {
    this.target = target;

    target.edtext = Utils.findRequiredViewAsType(source, R.id.edInclud, "field 'edtext'", EditText.class);
    target.recycle = Utils.findRequiredViewAsType(source, R.id.puviewHeadSale, "field 'recycle'", XRecyclerView.class);
    // Entries must stay in this order, because the activity hides index 2 and labels index 4 by
    // position.
    target.teList = Utils.listOf(
        Utils.findRequiredViewAsType(source, R.id.teSalesWCL, "field 'teList'", TextView.class), 
        Utils.findRequiredViewAsType(source, R.id.teSalesXS, "field 'teList'", TextView.class), 
        Utils.findRequiredViewAsType(source, R.id.teSalesML, "field 'teList'", TextView.class), 
        Utils.findRequiredViewAsType(source, R.id.teSalesKL, "field 'teList'", TextView.class), 
        Utils.findRequiredViewAsType(source, R.id.teSalesAT, "field 'teList'", TextView.class));
    // Index 0 receives the earliest period label, and index 2 the current one.
    target.dayList = Utils.listOf(
        Utils.findRequiredViewAsType(source, R.id.teOneTime, "field 'dayList'", TextView.class), 
        Utils.findRequiredViewAsType(source, R.id.teTwoTime, "field 'dayList'", TextView.class), 
        Utils.findRequiredViewAsType(source, R.id.teThreeTime, "field 'dayList'", TextView.class));
  }

  @Override
  @CallSuper
  public void unbind() {
    AreaDetailsActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first marks the binding as spent before its fields are reset.
    this.target = null;

    target.edtext = null;
    target.recycle = null;
    target.teList = null;
    target.dayList = null;
  }
}
