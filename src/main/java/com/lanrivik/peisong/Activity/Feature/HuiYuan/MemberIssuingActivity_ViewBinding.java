/*
 * Connects MemberIssuingActivity's fields and click handling to its layout. The constructor looks
 * up each view by id and stores the six text fields and the photo view on the target. It also
 * gives nine views a listener that forwards to onViewClicked and keeps those views here so that
 * unbind can detach the listeners. unbind nulls the target's fields and the listeners; it may run
 * once, and a second call throws.
 */
package com.lanrivik.peisong.Activity.Feature.HuiYuan;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lanrivik.peisong.R;

public class MemberIssuingActivity_ViewBinding implements Unbinder {
  /**
   * Cleared by unbind; a null value marks the binding as released.
   */
  private MemberIssuingActivity target;

  /**
   * Clickable views kept only so that unbind can remove their listeners.
   */
  private View jiaView;
  private View nameView;
  private View dateView;
  private View codeView;
  private View phoneView;
  private View xbView;
  private View sao1SaoView;
  private View qeView;
  private View cardView;

  @UiThread
  public MemberIssuingActivity_ViewBinding(MemberIssuingActivity target) {
    // Searches the activity's whole window through its decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MemberIssuingActivity_ViewBinding(final MemberIssuingActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws with this description when the id is missing from the layout, naming
    // the field and the method that need the view.
    view = Utils.findRequiredView(source, R.id.imageMemberIssuing_JIA, "field 'imageMemberIssuingJIA' and method 'onViewClicked'");
    // The same view serves both as the image field and as a click source.
    target.imageMemberIssuingJIA = Utils.castView(view, R.id.imageMemberIssuing_JIA, "field 'imageMemberIssuingJIA'", ImageView.class);
    jiaView = view;
    // DebouncingOnClickListener ignores a click that arrives while another is still pending, so
    // one tap reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // The text fields are only assigned here; they get no listener.
    target.edMemberIssuingName = Utils.findRequiredViewAsType(source, R.id.edMemberIssuing_Name, "field 'edMemberIssuingName'", EditText.class);
    target.edMemberIssuingDATE = Utils.findRequiredViewAsType(source, R.id.edMemberIssuing_DATE, "field 'edMemberIssuingDATE'", EditText.class);
    target.edMemberIssuingCODE = Utils.findRequiredViewAsType(source, R.id.edMemberIssuing_CODE, "field 'edMemberIssuingCODE'", EditText.class);
    target.edMemberIssuingPHONE = Utils.findRequiredViewAsType(source, R.id.edMemberIssuing_PHONE, "field 'edMemberIssuingPHONE'", EditText.class);
    target.edMemberIssuing_XB = Utils.findRequiredViewAsType(source, R.id.edMemberIssuing_XB, "field 'edMemberIssuing_XB'", EditText.class);
    target.edMemberIssuing_CARD = Utils.findRequiredViewAsType(source, R.id.edMemberIssuing_CARD, "field 'edMemberIssuing_CARD'", EditText.class);
    // The buttons are looked up only for their click listeners; the activity keeps no field for
    // them.
    view = Utils.findRequiredView(source, R.id.btnMemberIssuing_Name, "method 'onViewClicked'");
    nameView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.btnMemberIssuing_DATE, "method 'onViewClicked'");
    dateView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.btnMemberIssuing_CODE, "method 'onViewClicked'");
    codeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.btnMemberIssuing_PHONE, "method 'onViewClicked'");
    phoneView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.btnMemberIssuing_Sao1Sao, "method 'onViewClicked'");
    sao1SaoView = view;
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
    view = Utils.findRequiredView(source, R.id.btnMemberIssuing_CARD, "method 'onViewClicked'");
    cardView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // Registered last even though it is listed earlier in the annotation; each listener is
    // independent, so the order has no effect.
    view = Utils.findRequiredView(source, R.id.btnMemberIssuing_XB, "method 'onViewClicked'");
    xbView = view;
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
    MemberIssuingActivity target = this.target;
    // Guards against a second unbind.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the target's view fields drops its references to the layout.
    target.imageMemberIssuingJIA = null;
    target.edMemberIssuingName = null;
    target.edMemberIssuingDATE = null;
    target.edMemberIssuingCODE = null;
    target.edMemberIssuingPHONE = null;
    target.edMemberIssuing_XB = null;
    target.edMemberIssuing_CARD = null;

    // Each listener is removed so that no further click can reach the released target.
    jiaView.setOnClickListener(null);
    jiaView = null;
    nameView.setOnClickListener(null);
    nameView = null;
    dateView.setOnClickListener(null);
    dateView = null;
    codeView.setOnClickListener(null);
    codeView = null;
    phoneView.setOnClickListener(null);
    phoneView = null;
    sao1SaoView.setOnClickListener(null);
    sao1SaoView = null;
    qeView.setOnClickListener(null);
    qeView = null;
    cardView.setOnClickListener(null);
    cardView = null;
    xbView.setOnClickListener(null);
    xbView = null;
  }
}
