/*
 * Binds views from a ZhiShouActivity layout into that activity's fields and sends their clicks to
 * its single handler. The constructor finds each required view under a source view, stores it on
 * the target, and gives six of them a debouncing listener that calls target.onViewClicked with the
 * clicked view. Those six views are also kept in this object's own fields, so unbind can detach
 * their listeners. unbind clears the target's fields and listeners, and can succeed only once per
 * binding.
 */
package com.taltadex.zzsk.baijialibrary.Activity.Feature.ShouKuan;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.taltadex.zzsk.baijialibrary.R;

public class ZhiShouActivity_ViewBinding implements Unbinder {
  private ZhiShouActivity target;

  private View teJiesuanView;

  private View teTiJiaoView;

  private View teSaomaView;

  private View linearHYView;

  private View teShoushuView;

  private View teQingChuView;

  @UiThread
  public ZhiShouActivity_ViewBinding(ZhiShouActivity target) {
    // The decor view is the window's root, so the lookup covers the whole content layout; it only
    // works once the activity has set its content view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ZhiShouActivity_ViewBinding(final ZhiShouActivity target, View source) {
    this.target = target;

    View view;
    // Finds and casts in one step; the description string names the field in the failure raised
    // when the id is missing.
    target.basexrecycle = Utils.findRequiredViewAsType(source, R.id.basexrecycle, "field 'basexrecycle'", XRecyclerView.class);
    target.teHyValue = Utils.findRequiredViewAsType(source, R.id.teHyValue, "field 'teHyValue'", TextView.class);
    target.tePrice = Utils.findRequiredViewAsType(source, R.id.tePrice, "field 'tePrice'", TextView.class);
    target.relative = Utils.findRequiredViewAsType(source, R.id.relative, "field 'relative'", RelativeLayout.class);
    // A view that is both a field and a click target is looked up once, so the field and the
    // listener share the same instance.
    view = Utils.findRequiredView(source, R.id.teJiesuan, "field 'teJiesuan' and method 'onViewClicked'");
    target.teJiesuan = Utils.castView(view, R.id.teJiesuan, "field 'teJiesuan'", TextView.class);
    // Kept here because unbind clears the activity's field before it detaches the listener.
    teJiesuanView = view;
    // The handler gets the clicked view, so onViewClicked must tell the six sources apart by their
    // id; clicks that follow too closely are dropped by the debouncing base class.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.teTiJiao, "field 'teTiJiao' and method 'onViewClicked'");
    target.teTiJiao = Utils.castView(view, R.id.teTiJiao, "field 'teTiJiao'", TextView.class);
    teTiJiaoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.teGwc = Utils.findRequiredViewAsType(source, R.id.teGwc, "field 'teGwc'", TextView.class);
    // This view and the three after it are click targets only, with no field on the activity.
    view = Utils.findRequiredView(source, R.id.teSaoma, "method 'onViewClicked'");
    teSaomaView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.linearHY, "method 'onViewClicked'");
    linearHYView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.teShoushu, "method 'onViewClicked'");
    teShoushuView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.teQingChu, "method 'onViewClicked'");
    teQingChuView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ZhiShouActivity target = this.target;
    // A second unbind finds target already null and fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared first, so a repeated call fails fast before touching any view.
    this.target = null;

    target.basexrecycle = null;
    target.teHyValue = null;
    target.tePrice = null;
    target.relative = null;
    target.teJiesuan = null;
    target.teTiJiao = null;
    target.teGwc = null;

    // Without removing the listeners, the views would keep anonymous listeners that still hold the
    // activity.
    teJiesuanView.setOnClickListener(null);
    teJiesuanView = null;
    teTiJiaoView.setOnClickListener(null);
    teTiJiaoView = null;
    teSaomaView.setOnClickListener(null);
    teSaomaView = null;
    linearHYView.setOnClickListener(null);
    linearHYView = null;
    teShoushuView.setOnClickListener(null);
    teShoushuView = null;
    teQingChuView.setOnClickListener(null);
    teQingChuView = null;
  }
}
