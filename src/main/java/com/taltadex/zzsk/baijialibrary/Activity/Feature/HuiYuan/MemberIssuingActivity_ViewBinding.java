/*
 * Connects MemberIssuingActivity's fields to views in its layout and sends clicks on six of those
 * views to target.onViewClicked. It is built either from the target alone, which searches the
 * window's decor view, or from an explicit source view. unbind reverses the work: it clears the
 * target's fields, removes the click listeners and forgets the target, and it can run only once.
 */
package com.taltadex.zzsk.baijialibrary.Activity.Feature.HuiYuan;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.taltadex.zzsk.baijialibrary.R;

/** The ButterKnife binding of MemberIssuingActivity, written in the form of its twin's in the first package. */
public class MemberIssuingActivity_ViewBinding implements Unbinder {
  /**
   * This is null after unbind, which is how a second call to unbind is detected.
   */
  private MemberIssuingActivity target;
  /**
   * These six views are kept so that unbind can remove their click listeners; the Sao1Sao and
   * search views have no field in the target.
   */
  private View sao1SaoView;
  private View jiaView;
  private View qeView;
  private View xbView;
  private View dateView;
  private View searchView;

  @UiThread
  public MemberIssuingActivity_ViewBinding(MemberIssuingActivity target) {
    // The whole window is searched, so the activity's content view must already be set when this
    // runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MemberIssuingActivity_ViewBinding(final MemberIssuingActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView fails, using the given description in its message, if the id is not found
    // under source.
    view = Utils.findRequiredView(source, R.id.btnMemberIssuing_Sao1Sao, "method 'onViewClicked'");
    sao1SaoView = view;
    // DebouncingOnClickListener drops repeat clicks that arrive in quick succession, so a double
    // tap does not start the action twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.imageMemberIssuing_JIA, "field 'imageMemberIssuingJIA' and method 'onViewClicked'");
    // castView fails if the view found under this id is not an ImageView.
    target.imageMemberIssuingJIA = Utils.castView(view, R.id.imageMemberIssuing_JIA, "field 'imageMemberIssuingJIA'", ImageView.class);
    jiaView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.teMemberIssuing_QE, "method 'onViewClicked'");
    qeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.edMemberIssuing_XB, "field 'edMemberIssuing_XB' and method 'onViewClicked'");
    target.edMemberIssuing_XB = Utils.castView(view, R.id.edMemberIssuing_XB, "field 'edMemberIssuing_XB'", TextView.class);
    xbView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.edMemberIssuing_DATE, "field 'edMemberIssuingDATE' and method 'onViewClicked'");
    target.edMemberIssuingDATE = Utils.castView(view, R.id.edMemberIssuing_DATE, "field 'edMemberIssuingDATE'", TextView.class);
    dateView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_hy_search, "method 'onViewClicked'");
    searchView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // These four are bound as fields only, with no click handling, so unbind just clears them and
    // holds no View for them.
    target.edMemberIssuingName = Utils.findRequiredViewAsType(source, R.id.edMemberIssuing_Name, "field 'edMemberIssuingName'", EditText.class);
    target.edMemberIssuingPHONE = Utils.findRequiredViewAsType(source, R.id.edMemberIssuing_PHONE, "field 'edMemberIssuingPHONE'", EditText.class);
    target.edMemberIssuingCODE = Utils.findRequiredViewAsType(source, R.id.edMemberIssuing_CODE, "field 'edMemberIssuingCODE'", EditText.class);
    target.edMemberIssuing_CARD = Utils.findRequiredViewAsType(source, R.id.edMemberIssuing_CARD, "field 'edMemberIssuing_CARD'", EditText.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MemberIssuingActivity target = this.target;
    // A second unbind throws an exception instead of clearing everything again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing these fields stops the activity from holding on to its views after unbind.
    target.imageMemberIssuingJIA = null;
    target.edMemberIssuing_XB = null;
    target.edMemberIssuingDATE = null;
    target.edMemberIssuingName = null;
    target.edMemberIssuingPHONE = null;
    target.edMemberIssuingCODE = null;
    target.edMemberIssuing_CARD = null;

    // Each listener holds a reference to target, so removing it means the views no longer keep the
    // activity alive.
    sao1SaoView.setOnClickListener(null);
    sao1SaoView = null;
    jiaView.setOnClickListener(null);
    jiaView = null;
    qeView.setOnClickListener(null);
    qeView = null;
    xbView.setOnClickListener(null);
    xbView = null;
    dateView.setOnClickListener(null);
    dateView = null;
    searchView.setOnClickListener(null);
    searchView = null;
  }
}
