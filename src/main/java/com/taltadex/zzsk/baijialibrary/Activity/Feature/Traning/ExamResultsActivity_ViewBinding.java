/*
 * Looks up the result list and a text view in the activity's view tree by id and stores them in
 * the activity's fields, then clears both on unbind. Each lookup throws if the id is missing or
 * the view has another type.
 */
package com.taltadex.zzsk.baijialibrary.Activity.Feature.Traning;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.taltadex.zzsk.baijialibrary.R;

public class ExamResultsActivity_ViewBinding implements Unbinder {
  private ExamResultsActivity target;

  @UiThread
  public ExamResultsActivity_ViewBinding(ExamResultsActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ExamResultsActivity_ViewBinding(ExamResultsActivity target, View source) {
    this.target = target;

    target.basexrecycle = Utils.findRequiredViewAsType(source, R.id.basexrecycle, "field 'basexrecycle'", XRecyclerView.class);
    target.teZWXX = Utils.findRequiredViewAsType(source, R.id.teZWXX, "field 'teZWXX'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ExamResultsActivity target = this.target;
    // Because this.target is cleared right after this check, any second call to unbind lands here
    // and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.basexrecycle = null;
    target.teZWXX = null;
  }
}
