/*
 * Looks up the views of a SalesfromStoresDetailsActivity in a source view and assigns them to its
 * fields. unbind nulls those fields again. The one-argument constructor searches the window's
 * decor view. Every lookup throws if the id is absent or the view has another type.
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

public class SalesfromStoresDetailsActivity_ViewBinding implements Unbinder {
    private SalesfromStoresDetailsActivity target;

    @UiThread
    public SalesfromStoresDetailsActivity_ViewBinding(SalesfromStoresDetailsActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public SalesfromStoresDetailsActivity_ViewBinding(SalesfromStoresDetailsActivity target, View source) {
        this.target = target;

        target.edtext = Utils.findRequiredViewAsType(source, R.id.edInclud, "field 'edtext'", EditText.class);
        target.recycle = Utils.findRequiredViewAsType(source, R.id.puviewHeadSale, "field 'recycle'", XRecyclerView.class);
        // This order is the one the activity indexes. WCL, XS, ML and KL are 0 to 3, and the
        // period button AT is 4, which setTextStyle skips as the last entry.
        target.teList = Utils.listOf(
          Utils.findRequiredViewAsType(source, R.id.teSalesWCL, "field 'teList'", TextView.class)
         ,Utils.findRequiredViewAsType(source, R.id.teSalesXS, "field 'teList'", TextView.class)
         ,Utils.findRequiredViewAsType(source, R.id.teSalesML, "field 'teList'", TextView.class)
         ,Utils.findRequiredViewAsType(source, R.id.teSalesKL, "field 'teList'", TextView.class)
         ,Utils.findRequiredViewAsType(source, R.id.teSalesAT, "field 'teList'", TextView.class));
        // The order matches initTime, which writes older, previous and current into indexes 0, 1
        // and 2.
        target.dayList = Utils.listOf(
          Utils.findRequiredViewAsType(source, R.id.teOneTime, "field 'dayList'", TextView.class)
         ,Utils.findRequiredViewAsType(source, R.id.teTwoTime, "field 'dayList'", TextView.class)
         ,Utils.findRequiredViewAsType(source, R.id.teThreeTime, "field 'dayList'", TextView.class));
    }

    @Override
    @CallSuper
    public void unbind() {
        SalesfromStoresDetailsActivity target = this.target;
        // Because target is nulled right after this check, only the first unbind succeeds and any
        // later call throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.edtext = null;
        target.recycle = null;
        target.teList = null;
        target.dayList = null;

    }   }
