/*
 * Connects EffectiveVarietyActivity's layout to its fields and its click handler. The constructor
 * looks up each required view by id under a root view and casts it into the matching target field.
 * On seven of those views it installs a debounced listener that forwards the tap to
 * target.onViewClicked, which has to tell the sources apart by view id. Those seven views are also
 * kept here so unbind can detach their listeners later. unbind may run once per instance: it
 * clears the target's fields and the listeners, and a second call throws.
 */
package com.lanrivik.peisong.Activity.BaoBiao.main_report.goodselect;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lanrivik.peisong.R;

public class EffectiveVarietyActivity_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind; null marks the bindings as already released.
   */
  private EffectiveVarietyActivity target;

  /**
   * Each *View field holds the exact view whose listener was set, because unbind nulls the
   * target's typed fields before it removes listeners.
   */
  private View relativeGetStoreView;

  private View teEffecOneMonthView;

  private View teEffecTheredMonthView;

  private View teEffecSixMonthView;

  private View teEffecOldView;

  private View teEffecYXRQView;

  private View teEffecKCLView;

  @UiThread
  public EffectiveVarietyActivity_ViewBinding(EffectiveVarietyActivity target) {
    // Searches the activity's whole decor view, so setContentView must already have run; otherwise
    // the required lookups below fail.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public EffectiveVarietyActivity_ViewBinding(final EffectiveVarietyActivity target, View source) {
    this.target = target;

    View view;
    // The quoted text names the field in the error raised when the id is missing or the view is
    // not a TextView.
    target.teGetStore = Utils.findRequiredViewAsType(source, R.id.teGetStore, "field 'teGetStore'", TextView.class);
    // Clickable views are fetched as a plain View first, so one reference feeds the typed field,
    // the listener and the saved field for unbind.
    view = Utils.findRequiredView(source, R.id.relativeGetStore, "field 'relativeGetStore' and method 'onViewClicked'");
    target.relativeGetStore = Utils.castView(view, R.id.relativeGetStore, "field 'relativeGetStore'", RelativeLayout.class);
    relativeGetStoreView = view;
    // Debouncing filters rapid repeat taps before doClick runs.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.teEffecOneMonth, "field 'teEffecOneMonth' and method 'onViewClicked'");
    target.teEffecOneMonth = Utils.castView(view, R.id.teEffecOneMonth, "field 'teEffecOneMonth'", TextView.class);
    teEffecOneMonthView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.teEffecTheredMonth, "field 'teEffecTheredMonth' and method 'onViewClicked'");
    target.teEffecTheredMonth = Utils.castView(view, R.id.teEffecTheredMonth, "field 'teEffecTheredMonth'", TextView.class);
    teEffecTheredMonthView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.teEffecSixMonth, "field 'teEffecSixMonth' and method 'onViewClicked'");
    target.teEffecSixMonth = Utils.castView(view, R.id.teEffecSixMonth, "field 'teEffecSixMonth'", TextView.class);
    teEffecSixMonthView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.teEffecOld, "field 'teEffecOld' and method 'onViewClicked'");
    target.teEffecOld = Utils.castView(view, R.id.teEffecOld, "field 'teEffecOld'", TextView.class);
    teEffecOldView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // This list, like teGetStore, gets no listener, so no View field is saved for it.
    target.recycleviewMy = Utils.findRequiredViewAsType(source, R.id.recycleview_my, "field 'recycleviewMy'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.teEffecYXRQ, "field 'teEffecYXRQ' and method 'onViewClicked'");
    target.teEffecYXRQ = Utils.castView(view, R.id.teEffecYXRQ, "field 'teEffecYXRQ'", TextView.class);
    teEffecYXRQView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.teEffecKCL, "field 'teEffecKCL' and method 'onViewClicked'");
    target.teEffecKCL = Utils.castView(view, R.id.teEffecKCL, "field 'teEffecKCL'", TextView.class);
    teEffecKCLView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    EffectiveVarietyActivity target = this.target;
    // Reading and nulling target first makes a repeated unbind fail with a clear message instead
    // of reaching the already-null View fields below.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.teGetStore = null;
    target.relativeGetStore = null;
    target.teEffecOneMonth = null;
    target.teEffecTheredMonth = null;
    target.teEffecSixMonth = null;
    target.teEffecOld = null;
    target.recycleviewMy = null;
    target.teEffecYXRQ = null;
    target.teEffecKCL = null;

    // Removing the listeners drops the views' references to the anonymous listeners, each of which
    // captures the activity.
    relativeGetStoreView.setOnClickListener(null);
    relativeGetStoreView = null;
    teEffecOneMonthView.setOnClickListener(null);
    teEffecOneMonthView = null;
    teEffecTheredMonthView.setOnClickListener(null);
    teEffecTheredMonthView = null;
    teEffecSixMonthView.setOnClickListener(null);
    teEffecSixMonthView = null;
    teEffecOldView.setOnClickListener(null);
    teEffecOldView = null;
    teEffecYXRQView.setOnClickListener(null);
    teEffecYXRQView = null;
    teEffecKCLView.setOnClickListener(null);
    teEffecKCLView = null;
  }
}
