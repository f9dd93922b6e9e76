/*
 * Connects RetrievalActivity to its layout. Views found in the source view are stored in the
 * activity's edSearch and recycleviewMy fields, and the imageClose view gets a debouncing click
 * listener that calls onViewClicked. unbind reverses this: it nulls those fields and detaches the
 * listener. A second call finds target already null and throws.
 */
package com.lanrivik.peisong.Activity.BaoBiao.main_report;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lanrivik.peisong.R;

public class RetrievalActivity_ViewBinding implements Unbinder {
  private RetrievalActivity target;

  private View view2131296849;

  @UiThread
  public RetrievalActivity_ViewBinding(RetrievalActivity target) {
    // With only the activity given, views are looked up under its window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public RetrievalActivity_ViewBinding(final RetrievalActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType fails when the id is absent or of another type, so layout changes
    // must keep these ids and widget types.
    target.edSearch = Utils.findRequiredViewAsType(source, R.id.edSearch, "field 'edSearch'", EditText.class);
    target.recycleviewMy = Utils.findRequiredViewAsType(source, R.id.recycleview_my, "field 'recycleviewMy'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.imageClose, "method 'onViewClicked'");
    // Kept only so that unbind can remove the click listener from this view.
    view2131296849 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    RetrievalActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared first, so any later unbind call hits the exception above.
    this.target = null;

    target.edSearch = null;
    target.recycleviewMy = null;

    view2131296849.setOnClickListener(null);
    view2131296849 = null;
  }
}
