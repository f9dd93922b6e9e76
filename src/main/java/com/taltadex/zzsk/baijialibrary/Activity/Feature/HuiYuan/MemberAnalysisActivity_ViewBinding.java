/*
 * Connects MemberAnalysisActivity's annotated fields and click handler to its layout. The
 * constructor looks up each view by id, stores it in the activity field and fails if a required
 * view is missing. It routes clicks on the tag label and the four period buttons to onViewClicked,
 * keeping those five views so unbind can detach their listeners and clear every field.
 */
package com.taltadex.zzsk.baijialibrary.Activity.Feature.HuiYuan;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.github.mikephil.charting.charts.LineChart;
import com.github.mikephil.charting.charts.PieChart;
import com.taltadex.zzsk.baijialibrary.R;

public class MemberAnalysisActivity_ViewBinding implements Unbinder {
  /**
   * Activity being bound; it is set to null by unbind, and that null is how a second unbind call
   * is detected.
   */
  private MemberAnalysisActivity target;

  /**
   * The five clickable views are kept only so unbind can remove their listeners.
   */
  private View tagView;

  private View dayView;

  private View weekView;

  private View monthView;

  private View yearView;

  @UiThread
  public MemberAnalysisActivity_ViewBinding(MemberAnalysisActivity target) {
    // Binds against the window's decor view, so ids are looked up through the whole activity
    // layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MemberAnalysisActivity_ViewBinding(final MemberAnalysisActivity target, View source) {
    this.target = target;

    View view;
    target.barchartMemberCard = Utils.findRequiredViewAsType(source, R.id.barchartMemberCard, "field 'barchartMemberCard'", LineChart.class);
    target.piechartMemberCard = Utils.findRequiredViewAsType(source, R.id.piechartMemberCard, "field 'piechartMemberCard'", PieChart.class);
    // The tag label is both a bound field and a click source, so it is found once as a plain view
    // and then cast, and the same instance gets the listener.
    view = Utils.findRequiredView(source, R.id.teMemberAnalysTag, "field 'teMemberAnalysTag' and method 'onViewClicked'");
    target.teMemberAnalysTag = Utils.castView(view, R.id.teMemberAnalysTag, "field 'teMemberAnalysTag'", TextView.class);
    tagView = view;
    // ButterKnife's debouncing listener filters out rapid repeated clicks before they reach
    // onViewClicked.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.linearMemberScroll = Utils.findRequiredViewAsType(source, R.id.linearMemberScroll, "field 'linearMemberScroll'", LinearLayout.class);
    target.teMemberHuiYuanRenShu = Utils.findRequiredViewAsType(source, R.id.teMemberHuiYuanRenShu, "field 'teMemberHuiYuanRenShu'", TextView.class);
    target.teBDTodayFK = Utils.findRequiredViewAsType(source, R.id.teBDTodayFK, "field 'teBDTodayFK'", TextView.class);
    target.teBDTodayXZ = Utils.findRequiredViewAsType(source, R.id.teBDTodayXZ, "field 'teBDTodayXZ'", TextView.class);
    // The period buttons only need a click handler here; their TextView references for the field
    // come from the list built below.
    view = Utils.findRequiredView(source, R.id.teMemberAnalysDay, "method 'onViewClicked'");
    dayView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.teMemberAnalysWeek, "method 'onViewClicked'");
    weekView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.teMemberAnalysMonth, "method 'onViewClicked'");
    monthView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.teMemberAnalysYear, "method 'onViewClicked'");
    yearView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    // The list order day, week, month, year defines the indexes the activity uses in onViewClicked
    // and setTextTimeStyle.
    target.textViewList = Utils.listOf(
        Utils.findRequiredViewAsType(source, R.id.teMemberAnalysDay, "field 'textViewList'", TextView.class), 
        Utils.findRequiredViewAsType(source, R.id.teMemberAnalysWeek, "field 'textViewList'", TextView.class), 
        Utils.findRequiredViewAsType(source, R.id.teMemberAnalysMonth, "field 'textViewList'", TextView.class), 
        Utils.findRequiredViewAsType(source, R.id.teMemberAnalysYear, "field 'textViewList'", TextView.class));
  }

  @Override
  @CallSuper
  public void unbind() {
    MemberAnalysisActivity target = this.target;
    // A second call throws instead of silently clearing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.barchartMemberCard = null;
    target.piechartMemberCard = null;
    target.teMemberAnalysTag = null;
    target.linearMemberScroll = null;
    target.teMemberHuiYuanRenShu = null;
    target.teBDTodayFK = null;
    target.teBDTodayXZ = null;
    target.textViewList = null;

    // Detaching the listeners stops a late click from calling onViewClicked after the activity's
    // fields have been nulled.
    tagView.setOnClickListener(null);
    tagView = null;
    dayView.setOnClickListener(null);
    dayView = null;
    weekView.setOnClickListener(null);
    weekView = null;
    monthView.setOnClickListener(null);
    monthView = null;
    yearView.setOnClickListener(null);
    yearView = null;
  }
}
