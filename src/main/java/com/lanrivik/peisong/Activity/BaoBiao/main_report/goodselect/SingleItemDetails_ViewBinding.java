/*
 * Connects SingleItemDetails's view fields to views looked up under a root view, and sends clicks
 * from eight of them to onViewClicked; unbind undoes both. Each lookup uses ButterKnife's Utils,
 * which throws IllegalStateException when a required view is missing or has the wrong type, so the
 * layout must contain every id listed. Every clicked view is also kept in a field of its own, so
 * unbind can take its listener off after the activity's fields are cleared.
 */
package com.lanrivik.peisong.Activity.BaoBiao.main_report.goodselect;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lanrivik.peisong.R;

public class SingleItemDetails_ViewBinding implements Unbinder {
    /**
     * Nulled by unbind, which then works as the marker that bindings have already been cleared.
     */
    private SingleItemDetails target;

    /**
     * Each clicked view is kept only so unbind can remove its listener later.
     */
    private View view2131298097;
    private View view2131298091;
    private View view2131298090;
    private View view2131298099;
    private View view2131297463;
    private View view2131298096;
    private View view2131298092;
    private View view2131298094;

    @UiThread
    public SingleItemDetails_ViewBinding(SingleItemDetails target) {
        // Uses the window's decor view as the root for all lookups.
        this(target, target.getWindow().getDecorView());
    }


    @UiThread
    public SingleItemDetails_ViewBinding(final SingleItemDetails target, View source) {
        this.target = target;

        View view;
        target.teGetStore = Utils.findRequiredViewAsType(source, R.id.teGetStore, "field 'teGetStore'", TextView.class);
        target.teSingleItemDetailsYC = Utils.findRequiredViewAsType(source, R.id.teSingleItemDetailsYC, "field 'teSingleItemDetailsYC'", TextView.class);
        target.teSingleItemDetailsID = Utils.findRequiredViewAsType(source, R.id.teSingleItemDetailsID, "field 'teSingleItemDetailsID'", TextView.class);
        target.teSingleItemDetailsPH = Utils.findRequiredViewAsType(source, R.id.teSingleItemDetailsPH, "field 'teSingleItemDetailsPH'", TextView.class);
        target.recycleviewMy = Utils.findRequiredViewAsType(source, R.id.recycleview_my, "field 'recycleviewMy'", RecyclerView.class);
        // This view is both stored in the activity's field and wired to onViewClicked.
        view = Utils.findRequiredView(source, R.id.teSingleItemDetailsXinDe, "field 'teSingleItemDetailsXinDe' and method 'onViewClicked'");
        target.teSingleItemDetailsXinDe = Utils.castView(view, R.id.teSingleItemDetailsXinDe, "field 'teSingleItemDetailsXinDe'", TextView.class);
        view2131298097 = view;
        // ButterKnife's DebouncingOnClickListener ignores further clicks on any such listener
        // until its posted re-enable runs, so a double tap makes one call.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.relativeSingItemDetails1 = Utils.findRequiredViewAsType(source, R.id.relativeSingItemDetails_1, "field 'relativeSingItemDetails1'", RelativeLayout.class);
        view = Utils.findRequiredView(source, R.id.teSingItemDetails_QX, "field 'teSingItemDetailsQX' and method 'onViewClicked'");
        target.teSingItemDetailsQX = Utils.castView(view, R.id.teSingItemDetails_QX, "field 'teSingItemDetailsQX'", TextView.class);
        view2131298091 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.teSingItemDetails_FS, "field 'teSingItemDetailsFS' and method 'onViewClicked'");
        target.teSingItemDetailsFS = Utils.castView(view, R.id.teSingItemDetails_FS, "field 'teSingItemDetailsFS'", TextView.class);
        view2131298090 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.teSingItemDetailsEDTEXT = Utils.findRequiredViewAsType(source, R.id.teSingItemDetails_EDTEXT, "field 'teSingItemDetailsEDTEXT'", EditText.class);
        target.relativeSingItemDetails2 = Utils.findRequiredViewAsType(source, R.id.relativeSingItemDetails_2, "field 'relativeSingItemDetails2'", RelativeLayout.class);
        view = Utils.findRequiredView(source, R.id.teSingleItemReplay, "field 'teSingleItemReplay' and method 'onViewClicked'");
        target.teSingleItemReplay = Utils.castView(view, R.id.teSingleItemReplay, "field 'teSingleItemReplay'", TextView.class);
        view2131298099 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        // This view and the three that follow get only a click listener and no activity field.
        view = Utils.findRequiredView(source, R.id.relativeGetStore, "method 'onViewClicked'");
        view2131297463 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.teSingleItemDetailsSPJJ, "method 'onViewClicked'");
        view2131298096 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.teSingleItemDetailsDPXS, "method 'onViewClicked'");
        view2131298092 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.teSingleItemDetailsLHYY, "method 'onViewClicked'");
        view2131298094 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        SingleItemDetails target = this.target;
        // A second unbind throws instead of silently doing nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // The target is cleared before anything else, so the check above catches any later call.
        this.target = null;

        // Nulls every bound field so the activity keeps no references to views after unbinding.
        target.teGetStore = null;
        target.teSingleItemDetailsYC = null;
        target.teSingleItemDetailsID = null;
        target.teSingleItemDetailsPH = null;
        target.recycleviewMy = null;
        target.teSingleItemDetailsXinDe = null;
        target.relativeSingItemDetails1 = null;
        target.teSingItemDetailsQX = null;
        target.teSingItemDetailsFS = null;
        target.teSingItemDetailsEDTEXT = null;
        target.relativeSingItemDetails2 = null;
        target.teSingleItemReplay = null;

        // Removes each listener so the views no longer hold this binding or the activity through
        // their click handlers.
        view2131298097.setOnClickListener(null);
        view2131298097 = null;
        view2131298091.setOnClickListener(null);
        view2131298091 = null;
        view2131298090.setOnClickListener(null);
        view2131298090 = null;
        view2131298099.setOnClickListener(null);
        view2131298099 = null;
        view2131297463.setOnClickListener(null);
        view2131297463 = null;
        view2131298096.setOnClickListener(null);
        view2131298096 = null;
        view2131298092.setOnClickListener(null);
        view2131298092 = null;
        view2131298094.setOnClickListener(null);
        view2131298094 = null;
    }
}
