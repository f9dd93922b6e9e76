/*
 * Connects MembershipDetailsActivity to its layout. The constructor looks up each required view by
 * id and casts it into the activity's fields. It also wires seven clickable views to the
 * activity's single onViewClicked(View) handler through debouncing listeners. The views that get
 * listeners are kept in this object's own fields so unbind() can detach them later. unbind() may
 * run only once; afterwards the activity's view fields are null and those views no longer report
 * clicks.
 */
package com.taltadex.zzsk.baijialibrary.Activity.Feature.HuiYuan;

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
import com.taltadex.zzsk.baijialibrary.R;
import com.taltadex.zzsk.baijialibrary.View.CircleImageView;

public class MembershipDetailsActivity_ViewBinding implements Unbinder {
  /**
   * The activity being bound; unbind() sets it to null, which is how a second unbind() call is
   * detected.
   */
  private MembershipDetailsActivity target;

  /**
   * Each view given a click listener is held only so unbind() can remove that listener; for most
   * of them the activity keeps no field of its own.
   */
  private View viewJianTou;
  private View viewBackBtn;
  private View viewCKXX;
  private View viewZJGM;
  private View viewJFXQ;
  private View viewHYBQ;
  private View viewTellPhone;

  @UiThread
  public MembershipDetailsActivity_ViewBinding(MembershipDetailsActivity target) {
    // Uses the window's decor view as the lookup root, so the activity's content view must already
    // be set when this runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MembershipDetailsActivity_ViewBinding(final MembershipDetailsActivity target, View source) {
    this.target = target;

    View view;
    // A required lookup throws an exception naming the quoted field or method if the id is missing
    // from source or the view has another type, so a layout change shows up here rather than as a
    // later null.
    target.imageMemberSDUserImage = Utils.findRequiredViewAsType(source, R.id.imageMemberSDUserImage, "field 'imageMemberSDUserImage'", CircleImageView.class);
    target.teMemberSDUserName = Utils.findRequiredViewAsType(source, R.id.teMemberSDUserName, "field 'teMemberSDUserName'", TextView.class);
    // This arrow image is both stored in a field and made clickable, so it is found once as a
    // plain View and then cast for the field.
    view = Utils.findRequiredView(source, R.id.imageMemberSDJianTou, "field 'imageMemberSDJianTou' and method 'onViewClicked'");
    target.imageMemberSDJianTou = Utils.castView(view, R.id.imageMemberSDJianTou, "field 'imageMemberSDJianTou'", ImageView.class);
    viewJianTou = view;
    // All clicks go to one handler, so onViewClicked must tell the views apart by id; the
    // debouncing listener drops repeated clicks that arrive before the previous one has been
    // handled.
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
    target.swipeRecyclerView = Utils.findRequiredViewAsType(source, R.id.listMemberShip, "field 'swipeRecyclerView'", XRecyclerView.class);
    target.teZWSJ = Utils.findRequiredViewAsType(source, R.id.teZWSJ, "field 'teZWSJ'", TextView.class);
    // The back button has no field in the activity; it is only wired for clicks.
    view = Utils.findRequiredView(source, R.id.btn_MainBackID, "method 'onViewClicked'");
    viewBackBtn = view;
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
    // The four tab texts are looked up again here even though they were wired for clicks above;
    // the order CKXX, ZJGM, JFXQ, HYBQ matches viewList below, so index i in both lists refers to
    // the same tab.
    target.textViewList = Utils.listOf(
        Utils.findRequiredViewAsType(source, R.id.teMemberShipCKXX, "field 'textViewList'", TextView.class), 
        Utils.findRequiredViewAsType(source, R.id.teMemberShipZJGM, "field 'textViewList'", TextView.class), 
        Utils.findRequiredViewAsType(source, R.id.teMemberShipJFXQ, "field 'textViewList'", TextView.class), 
        Utils.findRequiredViewAsType(source, R.id.teMemberShipHYBQ, "field 'textViewList'", TextView.class));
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
    // Clearing target before anything else makes a second call fail at once instead of nulling
    // fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imageMemberSDUserImage = null;
    target.teMemberSDUserName = null;
    target.imageMemberSDJianTou = null;
    target.teMemberSDAddress = null;
    target.teMemberSDEmail = null;
    target.teMemberSDPhone = null;
    target.relativeBaseValue = null;
    target.linearMemberSDBottom = null;
    target.swipeRecyclerView = null;
    target.teZWSJ = null;
    target.textViewList = null;
    target.viewList = null;

    // Removing the listeners drops their references to the activity, which each anonymous listener
    // captures through target.
    viewJianTou.setOnClickListener(null);
    viewJianTou = null;
    viewBackBtn.setOnClickListener(null);
    viewBackBtn = null;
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
