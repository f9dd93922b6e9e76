/*
 * Connects the views of ReviewDetailsActivity's layout to its fields and sends clicks on three
 * text views to its onViewClicked, then undoes all of it in unbind. The constructor looks up each
 * view by id under a source root, which is the window's decor view when only the activity is
 * given. A view that is missing or of another type fails with the quoted field description. The
 * three clickable views are also kept in this object so that unbind can detach their listeners
 * after it nulls the activity's fields. Unbind may run only once per binding.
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
import com.taltadex.zzsk.baijialibrary.View.scroll.ReboundScrollView;

public class ReviewDetailsActivity_ViewBinding implements Unbinder {
    private ReviewDetailsActivity target;

    private View viewTeReviewDetailsXinDe;
    private View viewTeReviewDetailsQX;
    private View viewTeReviewDetailsFS;

    @UiThread
    public ReviewDetailsActivity_ViewBinding(ReviewDetailsActivity target) {
        // Uses the activity's whole window as the search root, so the activity's layout must
        // already be set before this binding is built.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public ReviewDetailsActivity_ViewBinding(final ReviewDetailsActivity target, View source) {
        this.target = target;

        View view;
        target.recycleviewMy = Utils.findRequiredViewAsType(source, R.id.recycleview_my, "field 'recycleviewMy'", RecyclerView.class);
        // The lookup is split into findRequiredView and then castView so the raw view can be kept
        // for unbind and given a listener. The description names both the field and the method, so
        // an error for a missing id reports both users.
        view = Utils.findRequiredView(source, R.id.teReviewDetailsXinDe, "field 'teReviewDetailsXinDe' and method 'onViewClicked'");
        target.teReviewDetailsXinDe = Utils.castView(view, R.id.teReviewDetailsXinDe, "field 'teReviewDetailsXinDe'", TextView.class);
        viewTeReviewDetailsXinDe = view;
        // DebouncingOnClickListener passes a tap to doClick and drops any further taps that arrive
        // before it re-enables itself on the main thread, so a rapid double tap reaches
        // onViewClicked once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
        target.relativeReviewDetails1 = Utils.findRequiredViewAsType(source, R.id.relativeReviewDetails_1, "field 'relativeReviewDetails1'", RelativeLayout.class);
        view = Utils.findRequiredView(source, R.id.teReviewDetails_QX, "field 'teReviewDetailsQX' and method 'onViewClicked'");
        target.teReviewDetailsQX = Utils.castView(view, R.id.teReviewDetails_QX, "field 'teReviewDetailsQX'", TextView.class);
        viewTeReviewDetailsQX = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
        view = Utils.findRequiredView(source, R.id.teReviewDetails_FS, "field 'teReviewDetailsFS' and method 'onViewClicked'");
        target.teReviewDetailsFS = Utils.castView(view, R.id.teReviewDetails_FS, "field 'teReviewDetailsFS'", TextView.class);
        viewTeReviewDetailsFS = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
        target.teReviewDetailsEDTEXT = Utils.findRequiredViewAsType(source, R.id.teReviewDetails_EDTEXT, "field 'teReviewDetailsEDTEXT'", EditText.class);
        target.relativeReviewDetails2 = Utils.findRequiredViewAsType(source, R.id.relativeReviewDetails_2, "field 'relativeReviewDetails2'", RelativeLayout.class);
        target.scrollViewReView = Utils.findRequiredViewAsType(source, R.id.scrollViewReView, "field 'scrollViewReView'", ReboundScrollView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        ReviewDetailsActivity target = this.target;
        // A second unbind stops here, because the first one cleared target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.recycleviewMy = null;
        target.teReviewDetailsXinDe = null;
        target.relativeReviewDetails1 = null;
        target.teReviewDetailsQX = null;
        target.teReviewDetailsFS = null;
        target.teReviewDetailsEDTEXT = null;
        target.relativeReviewDetails2 = null;
        target.scrollViewReView = null;

        // Removing the listeners stops these views from keeping the activity reachable through the
        // anonymous classes, which capture target.
        viewTeReviewDetailsXinDe.setOnClickListener(null);
        viewTeReviewDetailsXinDe = null;
        viewTeReviewDetailsQX.setOnClickListener(null);
        viewTeReviewDetailsQX = null;
        viewTeReviewDetailsFS.setOnClickListener(null);
        viewTeReviewDetailsFS = null;
    }
}
