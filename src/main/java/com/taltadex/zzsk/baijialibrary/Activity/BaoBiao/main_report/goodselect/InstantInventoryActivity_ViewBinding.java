/*
 * Connects InstantInventoryActivity's annotated fields and click handlers to the views of its
 * layout, and removes them again. The constructors look up each required view in the source view
 * (the window's decor view by default), assign the fields and attach debouncing click listeners
 * that call onViewClicked, btn_MainBackID and imageCXIstant. The three clickable views are kept in
 * fields so that unbind can detach their listeners. unbind must follow a successful bind and may
 * be called only once.
 */
package com.taltadex.zzsk.baijialibrary.Activity.BaoBiao.main_report.goodselect;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.taltadex.zzsk.baijialibrary.R;

public class InstantInventoryActivity_ViewBinding implements Unbinder {
  private InstantInventoryActivity target;

  /**
   * Each of these View fields holds one clickable view so that unbind can remove its listener.
   */
  private View view2131494019;

  private View view2131493055;

  private View view2131493416;

  @UiThread
  public InstantInventoryActivity_ViewBinding(InstantInventoryActivity target) {
    // Searches the whole window, so it must run after the activity's content view is set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public InstantInventoryActivity_ViewBinding(final InstantInventoryActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView calls throw, naming the field or method, when an id is missing from the
    // source view.
    target.teGetStore = Utils.findRequiredViewAsType(source, R.id.teGetStore, "field 'teGetStore'", TextView.class);
    view = Utils.findRequiredView(source, R.id.relativeGetStore, "field 'relativeGetStore' and method 'onViewClicked'");
    target.relativeGetStore = Utils.castView(view, R.id.relativeGetStore, "field 'relativeGetStore'", RelativeLayout.class);
    view2131494019 = view;
    // DebouncingOnClickListener drops rapid repeat clicks, so a quick double tap runs the handler
    // once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
    target.recycleviewMy = Utils.findRequiredViewAsType(source, R.id.basexrecycle, "field 'recycleviewMy'", XRecyclerView.class);
    target.edMainTitle = Utils.findRequiredViewAsType(source, R.id.edMainTitle, "field 'edMainTitle'", EditText.class);
    view = Utils.findRequiredView(source, R.id.btn_MainBackID, "method 'btn_MainBackID'");
    view2131493055 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.btn_MainBackID();
      }
    });
    view = Utils.findRequiredView(source, R.id.imageCXIstant, "method 'imageCXIstant'");
    view2131493416 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.imageCXIstant();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    InstantInventoryActivity target = this.target;
    // A second unbind throws instead of clearing twice; target is nulled right away so that this
    // check catches the repeat.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.teGetStore = null;
    target.relativeGetStore = null;
    target.recycleviewMy = null;
    target.edMainTitle = null;

    // Listeners are removed so the views no longer call back into the activity.
    view2131494019.setOnClickListener(null);
    view2131494019 = null;
    view2131493055.setOnClickListener(null);
    view2131493055 = null;
    view2131493416.setOnClickListener(null);
    view2131493416 = null;
  }
}
