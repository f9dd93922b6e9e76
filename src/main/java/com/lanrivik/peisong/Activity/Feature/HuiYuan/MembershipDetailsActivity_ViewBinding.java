/*
 * Connects MembershipDetailsActivity's annotated fields to the views in its layout and sends
 * clicks on seven views to its onViewClicked method, using ButterKnife's lookup helpers. The
 * constructor finds each view by id, casting it where a typed field needs one. It keeps each
 * clickable view in its own field so unbind can later detach that view's listener. unbind reverses
 * the work by nulling each field on the activity and each listener, and it may run only once per
 * binding.
 */
package com.lanrivik.peisong.Activity.Feature.HuiYuan;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.lanrivik.peisong.R;
import com.taltadex.zzsk.baijialibrary.View.CircleImageView;

public class MembershipDetailsActivity_ViewBinding implements Unbinder {
    /**
     * Non-null from construction until unbind; unbind uses null here to detect a second call.
     */
    private MembershipDetailsActivity target;

    /**
     * Each of these seven fields holds one clickable view only so that unbind can clear its click
     * listener; the activity never sees them.
     */
    private View viewJianTou;
    private View viewBtnMainBack;
    private View viewCKXX;
    private View viewZJGM;
    private View viewJFXQ;
    private View viewHYBQ;
    private View viewTellPhone;

    /**
     * Uses the window's decor view as the lookup root, so the activity must already have its
     * content view set, or the required lookups below fail.
     */
    @UiThread
    public MembershipDetailsActivity_ViewBinding(MembershipDetailsActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public MembershipDetailsActivity_ViewBinding(final MembershipDetailsActivity target, View source) {
        this.target = target;

        target.imageMemberSDUserImage = Utils.findRequiredViewAsType(source, R.id.imageMemberSDUserImage, "field 'imageMemberSDUserImage'", CircleImageView.class);
        target.teMemberSDUserName = Utils.findRequiredViewAsType(source, R.id.teMemberSDUserName, "field 'teMemberSDUserName'", TextView.class);
        View view;
        // The arrow image is both a field and a click target, so it is found once as a plain View
        // and then cast, and that same object gets the listener.
        view = Utils.findRequiredView(source, R.id.imageMemberSDJianTou, "field 'imageMemberSDJianTou' and method 'onViewClicked'");
        target.imageMemberSDJianTou = Utils.castView(view, R.id.imageMemberSDJianTou, "field 'imageMemberSDJianTou'", ImageView.class);
        viewJianTou = view;
        // Every listener here forwards to the one onViewClicked method, so the activity must tell
        // the seven views apart by id; the debouncing base class drops repeat clicks that arrive
        // in quick succession.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.teMemberSDAddress = Utils.findRequiredViewAsType(source, R.id.teMemberSDAddress, "field 'teMemberSDAddress'", TextView.class);
        target.teMemberSDEmail = Utils.findRequiredViewAsType(source, R.id.teMemberSDEmail, "field 'teMemberSDEmail'", TextView.class);
        target.teMemberSDPhone = Utils.findRequiredViewAsType(source, R.id.teMemberSDPhone, "field 'teMemberSDPhone'", TextView.class);
        target.relativeBaseValue = Utils.findRequiredViewAsType(source, R.id.relativeBaseValue, "field 'relativeBaseValue'", RelativeLayout.class);
        target.linearMemberSDBottom = Utils.findRequiredViewAsType(source, R.id.linearMemberSDBottom, "field 'linearMemberSDBottom'", LinearLayout.class);
        // This field is filled from the listMemberShip id, not from an id that matches its name.
        target.swipeRecyclerView = Utils.findRequiredViewAsType(source, R.id.listMemberShip, "field 'swipeRecyclerView'", XRecyclerView.class);
        // The back button, the four tab labels and the phone icon have no field of their own on
        // the activity here; they serve only as click targets.
        view = Utils.findRequiredView(source, R.id.btn_MainBackID, "method 'onViewClicked'");
        viewBtnMainBack = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.teMemberShipCKXX, "method 'onViewClicked'");
        viewCKXX = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.teMemberShipZJGM, "method 'onViewClicked'");
        viewZJGM = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.teMemberShipJFXQ, "method 'onViewClicked'");
        viewJFXQ = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.teMemberShipHYBQ, "method 'onViewClicked'");
        viewHYBQ = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.imageMemSDTellPhone, "method 'onViewClicked'");
        viewTellPhone = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // The four tab labels are looked up a second time to fill textViewList, and they are the
        // same view objects that got listeners above.
        target.textViewList = Utils.listOf(
                Utils.<TextView>findRequiredViewAsType(source, R.id.teMemberShipCKXX, "field 'textViewList'", TextView.class),
                Utils.<TextView>findRequiredViewAsType(source, R.id.teMemberShipZJGM, "field 'textViewList'", TextView.class),
                Utils.<TextView>findRequiredViewAsType(source, R.id.teMemberShipJFXQ, "field 'textViewList'", TextView.class),
                Utils.<TextView>findRequiredViewAsType(source, R.id.teMemberShipHYBQ, "field 'textViewList'", TextView.class));
        // viewList takes its four views in the same suffix order as textViewList (CKXX, ZJGM,
        // JFXQ, HYBQ), so index k in one list pairs with index k in the other.
        target.viewList = Utils.listOf(
                Utils.findRequiredView(source, R.id.viewMemberShipCKXX, "field 'viewList'"), 
                Utils.findRequiredView(source, R.id.viewMemberShipZJGM, "field 'viewList'"), 
                Utils.findRequiredView(source, R.id.viewMemberShipJFXQ, "field 'viewList'"), 
                Utils.findRequiredView(source, R.id.viewMemberShipHYBQ, "field 'viewList'"));
    }

    @Override
    @CallSuper
    public void unbind() {
        MembershipDetailsActivity target = this.target;
        // Clearing target first makes any second call throw here, before it reaches the saved
        // views below, which are already null by then.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulling the activity's fields stops it from holding on to views after unbind.
        target.imageMemberSDUserImage = null;
        target.teMemberSDUserName = null;
        target.imageMemberSDJianTou = null;
        target.teMemberSDAddress = null;
        target.teMemberSDEmail = null;
        target.teMemberSDPhone = null;
        target.relativeBaseValue = null;
        target.linearMemberSDBottom = null;
        target.swipeRecyclerView = null;
        target.textViewList = null;
        target.viewList = null;

        // Detaching each listener removes the path from the view back to the target that the
        // anonymous listener captured.
        viewJianTou.setOnClickListener(null);
        viewJianTou = null;
        viewBtnMainBack.setOnClickListener(null);
        viewBtnMainBack = null;
        viewCKXX.setOnClickListener(null);
        viewCKXX = null;
        viewZJGM.setOnClickListener(null);
        viewZJGM = null;
        viewJFXQ.setOnClickListener(null);
        viewJFXQ = null;
        viewHYBQ.setOnClickListener(null);
        viewHYBQ = null;
        viewTellPhone.setOnClickListener(null);
        viewTellPhone = null;
    }
}
