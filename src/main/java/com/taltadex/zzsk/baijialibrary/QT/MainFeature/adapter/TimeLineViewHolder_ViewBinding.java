/*
 * Fills TimeLineViewHolder's three view fields from a row view and clears them again on unbind.
 * The constructor looks up each id and throws if a view is missing or of the wrong type, and
 * unbind works only once per binding.
 */
package com.taltadex.zzsk.baijialibrary.QT.MainFeature.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.github.vipulasri.timelineview.TimelineView;
import com.taltadex.zzsk.baijialibrary.R;

public class TimeLineViewHolder_ViewBinding implements Unbinder {
  private TimeLineViewHolder target;

  @UiThread
  public TimeLineViewHolder_ViewBinding(TimeLineViewHolder target, View source) {
    this.target = target;

    // The quoted field description appears in the error raised when the id is absent or the view
    // has another type.
    target.mDate = Utils.findRequiredViewAsType(source, R.id.text_timeline_date, "field 'mDate'", TextView.class);
    target.mMessage = Utils.findRequiredViewAsType(source, R.id.text_timeline_title, "field 'mMessage'", TextView.class);
    target.mTimelineView = Utils.findRequiredViewAsType(source, R.id.time_marker, "field 'mTimelineView'", TimelineView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TimeLineViewHolder target = this.target;
    // A second unbind throws, because the first one set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields so this binding no longer refers to the holder.
    this.target = null;

    target.mDate = null;
    target.mMessage = null;
    target.mTimelineView = null;
  }
}
