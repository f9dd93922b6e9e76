/*
 * Wires SelectGoodsInfoActivity's layout views into its fields and sends clicks on the scan,
 * search and back views to its onViewClicked, reversing all of this in unbind. Views are found by
 * id under a source root, which is the window's decor view when only the activity is passed. A
 * missing or wrongly typed view fails with the quoted description. The back view has no field on
 * the activity, only a click handler, so only this binding holds it, for unbind to detach.
 */
package com.lanrivik.peisong.Activity.BaoBiao.main_report.goodselect;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lanrivik.peisong.R;

public class SelectGoodsInfoActivity_ViewBinding implements Unbinder {
    private SelectGoodsInfoActivity target;

    private View viewTeSelectGoodsInfoSaoMa;
    private View viewTeSelectGoodsInfoSousuo;
    private View viewTeSelectGoodsInfoBack;

    @UiThread
    public SelectGoodsInfoActivity_ViewBinding(SelectGoodsInfoActivity target) {
        // The activity's content must be set before this runs, because every lookup searches its
        // decor view.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public SelectGoodsInfoActivity_ViewBinding(final SelectGoodsInfoActivity target, View source) {
        this.target = target;

        View view;
        target.edInclud = Utils.findRequiredViewAsType(source, R.id.edInclud, "field 'edInclud'", EditText.class);
        view = Utils.findRequiredView(source, R.id.teSelectGoodsInfoSaoMa, "field 'teSelectGoodsInfoSaoMa' and method 'onViewClicked'");
        target.teSelectGoodsInfoSaoMa = Utils.castView(view, R.id.teSelectGoodsInfoSaoMa, "field 'teSelectGoodsInfoSaoMa'", TextView.class);
        viewTeSelectGoodsInfoSaoMa = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
        view = Utils.findRequiredView(source, R.id.teSelectGoodsInfoSousuo, "field 'teSelectGoodsInfoSousuo' and method 'onViewClicked'");
        target.teSelectGoodsInfoSousuo = Utils.castView(view, R.id.teSelectGoodsInfoSousuo, "field 'teSelectGoodsInfoSousuo'", TextView.class);
        viewTeSelectGoodsInfoSousuo = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
        target.recycleviewMy = Utils.findRequiredViewAsType(source, R.id.recycleview_my, "field 'recycleviewMy'", RecyclerView.class);
        // The description names only the method, since no activity field takes this view.
        view = Utils.findRequiredView(source, R.id.teSelectGoodsInfoBack, "method 'onViewClicked'");
        viewTeSelectGoodsInfoBack = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        SelectGoodsInfoActivity target = this.target;
        // Guards against a second unbind: the first one sets target to null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Only the four activity fields are cleared here; the back view has no field and is
        // released below along with the other listeners.
        target.edInclud = null;
        target.teSelectGoodsInfoSaoMa = null;
        target.teSelectGoodsInfoSousuo = null;
        target.recycleviewMy = null;

        // Removing the listeners stops the views from keeping the activity reachable through the
        // anonymous click classes.
        viewTeSelectGoodsInfoSaoMa.setOnClickListener(null);
        viewTeSelectGoodsInfoSaoMa = null;
        viewTeSelectGoodsInfoSousuo.setOnClickListener(null);
        viewTeSelectGoodsInfoSousuo = null;
        viewTeSelectGoodsInfoBack.setOnClickListener(null);
        viewTeSelectGoodsInfoBack = null;
    }
}
