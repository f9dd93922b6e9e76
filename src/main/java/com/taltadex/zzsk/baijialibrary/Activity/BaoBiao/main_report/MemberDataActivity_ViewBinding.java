/*
 * Binds MemberDataActivity's list and search field to layout views, and routes clicks on the
 * search button to onViewClicked through a debouncing listener. unbind nulls both fields and
 * removes the button listener; a second call throws.
 */
package com.taltadex.zzsk.baijialibrary.Activity.BaoBiao.main_report;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.taltadex.zzsk.baijialibrary.R;
import com.wuxiaolong.pullloadmorerecyclerview.PullLoadMoreRecyclerView;

public class MemberDataActivity_ViewBinding implements Unbinder {
  private MemberDataActivity target;

  /**
   * The activity has no field for the search button, so this reference is the only way unbind can
   * clear its listener.
   */
  private View view2131493037;

  @UiThread
  public MemberDataActivity_ViewBinding(MemberDataActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MemberDataActivity_ViewBinding(final MemberDataActivity target, View source) {
    this.target = target;

    View view;
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.puviewHeadSale, "field 'recyclerView'", PullLoadMoreRecyclerView.class);
    target.edInclud = Utils.findRequiredViewAsType(source, R.id.edInclud, "field 'edInclud'", EditText.class);
    // A required lookup, so a layout without btnSearch fails at bind time with a message naming
    // onViewClicked.
    view = Utils.findRequiredView(source, R.id.btnSearch, "method 'onViewClicked'");
    view2131493037 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    MemberDataActivity target = this.target;
    // target is nulled just below, so this guard rejects a repeated unbind.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
    target.edInclud = null;

    view2131493037.setOnClickListener(null);
    view2131493037 = null;
  }
}
