/*
 * Binds IpActivity's view fields by id and routes clicks on the five entry boxes and three buttons
 * to its onViewClicked. The constructor finds each view under the given root and casts it to the
 * field's type. For the eight clickable views it also keeps a reference so that unbind can detach
 * the listener. The back button, the title and addpihao are only assigned. unbind clears every
 * field and listener and may run only once.
 */
package com.lanrivik.peisong.Activity.START;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lanrivik.peisong.R;

public class IpActivity_ViewBinding implements Unbinder {
  /**
   * The activity being bound; it is null after unbind, which is how a second call is detected.
   */
  private IpActivity target;

  /**
   * Kept only so unbind can remove this view's click listener; the same holds for the seven view
   * fields below.
   */
  private View viewEdIpOne;

  private View viewEdIpTwo;

  private View viewEdIpThere;

  private View viewEdIpFoure;

  private View viewEdIpDKH;

  private View viewIpUp;

  private View viewIpSure;

  private View viewIpYes;

  @UiThread
  public IpActivity_ViewBinding(IpActivity target) {
    // Uses the window's decor view as the search root, so it must run after the activity's content
    // view has been set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public IpActivity_ViewBinding(final IpActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws, naming the field and method, if the id is not in the layout.
    view = Utils.findRequiredView(source, R.id.edIpOne, "field 'edIpOne' and method 'onViewClicked'");
    target.edIpOne = Utils.castView(view, R.id.edIpOne, "field 'edIpOne'", EditText.class);
    viewEdIpOne = view;
    // DebouncingOnClickListener drops repeat clicks that arrive before the first has been handled,
    // then calls onViewClicked.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.edIpTwo, "field 'edIpTwo' and method 'onViewClicked'");
    target.edIpTwo = Utils.castView(view, R.id.edIpTwo, "field 'edIpTwo'", EditText.class);
    viewEdIpTwo = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.edIpThere, "field 'edIpThere' and method 'onViewClicked'");
    target.edIpThere = Utils.castView(view, R.id.edIpThere, "field 'edIpThere'", EditText.class);
    viewEdIpThere = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.edIpFoure, "field 'edIpFoure' and method 'onViewClicked'");
    target.edIpFoure = Utils.castView(view, R.id.edIpFoure, "field 'edIpFoure'", EditText.class);
    viewEdIpFoure = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.edIpDKH, "field 'edIpDKH' and method 'onViewClicked'");
    target.edIpDKH = Utils.castView(view, R.id.edIpDKH, "field 'edIpDKH'", EditText.class);
    viewEdIpDKH = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ip_up, "field 'ipUp' and method 'onViewClicked'");
    target.ipUp = Utils.castView(view, R.id.ip_up, "field 'ipUp'", Button.class);
    viewIpUp = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ip_sure, "field 'ipSure' and method 'onViewClicked'");
    target.ipSure = Utils.castView(view, R.id.ip_sure, "field 'ipSure'", Button.class);
    viewIpSure = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ip_yes, "field 'ipYes' and method 'onViewClicked'");
    target.ipYes = Utils.castView(view, R.id.ip_yes, "field 'ipYes'", Button.class);
    viewIpYes = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // These three have no click handler, so no view reference is kept for them.
    target.btnMainBackID = Utils.findRequiredViewAsType(source, R.id.btn_MainBackID, "field 'btnMainBackID'", Button.class);
    target.teMainTitle = Utils.findRequiredViewAsType(source, R.id.teMainTitle, "field 'teMainTitle'", TextView.class);
    target.addpihao = Utils.findRequiredViewAsType(source, R.id.addpihao, "field 'addpihao'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    IpActivity target = this.target;
    // A second unbind throws because the first call cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.edIpOne = null;
    target.edIpTwo = null;
    target.edIpThere = null;
    target.edIpFoure = null;
    target.edIpDKH = null;
    target.ipUp = null;
    target.ipSure = null;
    target.ipYes = null;
    target.btnMainBackID = null;
    target.teMainTitle = null;
    target.addpihao = null;

    // Listeners are removed through the held views because the activity's fields were already set
    // to null above.
    viewEdIpOne.setOnClickListener(null);
    viewEdIpOne = null;
    viewEdIpTwo.setOnClickListener(null);
    viewEdIpTwo = null;
    viewEdIpThere.setOnClickListener(null);
    viewEdIpThere = null;
    viewEdIpFoure.setOnClickListener(null);
    viewEdIpFoure = null;
    viewEdIpDKH.setOnClickListener(null);
    viewEdIpDKH = null;
    viewIpUp.setOnClickListener(null);
    viewIpUp = null;
    viewIpSure.setOnClickListener(null);
    viewIpSure = null;
    viewIpYes.setOnClickListener(null);
    viewIpYes = null;
  }
}
