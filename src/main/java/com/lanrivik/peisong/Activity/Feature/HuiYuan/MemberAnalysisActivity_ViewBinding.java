/*
 * Connects MemberAnalysisActivity to its layout through ButterKnife. It assigns each bound view
 * field and sends clicks on the four period buttons and the tag label to onViewClicked. It keeps
 * those five clickable views so unbind can remove their listeners later. Every lookup is required,
 * so the layout must contain all the ids.
 */
package com.lanrivik.peisong.Activity.Feature.HuiYuan;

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
import com.lanrivik.peisong.R;

public class MemberAnalysisActivity_ViewBinding implements Unbinder {
  /**
   * Nulled by unbind, which is how a second unbind call is detected.
   */
  private MemberAnalysisActivity target;

  /**
   * Each clickable view is kept here so unbind can detach its listener without looking it up
   * again.
   */
  private View view2131297933;

  private View view2131297931;

  private View view2131297934;

  private View view2131297932;

  private View view2131297935;

  @UiThread
  public MemberAnalysisActivity_ViewBinding(MemberAnalysisActivity target) {
    // Searches the whole window, so the activity's content view must already be set when this
    // runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MemberAnalysisActivity_ViewBinding(final MemberAnalysisActivity target, View source) {
    this.target = target;

    View view;
    target.barchartMemberCard = Utils.findRequiredViewAsType(source, R.id.barchartMemberCard, "field 'barchartMemberCard'", LineChart.class);
    target.piechartMemberCard = Utils.findRequiredViewAsType(source, R.id.piechartMemberCard, "field 'piechartMemberCard'", PieChart.class);
    // One lookup serves both the field and the click handler; a missing id makes ButterKnife
    // throw, naming the field and the method.
    view = Utils.findRequiredView(source, R.id.teMemberAnalysTag, "field 'teMemberAnalysTag' and method 'onViewClicked'");
    target.teMemberAnalysTag = Utils.castView(view, R.id.teMemberAnalysTag, "field 'teMemberAnalysTag'", TextView.class);
    view2131297933 = view;
    // ButterKnife's debouncing listener ignores a repeat click that comes before the previous one
    // has been handled.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.linearMemberScroll = Utils.findRequiredViewAsType(source, R.id.linearMemberScroll, "field 'linearMemberScroll'", LinearLayout.class);
    target.teMemberHuiYuanRenShu = Utils.findRequiredViewAsType(source, R.id.teMemberHuiYuanRenShu, "field 'teMemberHuiYuanRenShu'", TextView.class);
    target.teBDTodayFK = Utils.findRequiredViewAsType(source, R.id.teBDTodayFK, "field 'teBDTodayFK'", TextView.class);
    target.teBDTodayXZ = Utils.findRequiredViewAsType(source, R.id.teBDTodayXZ, "field 'teBDTodayXZ'", TextView.class);
    view = Utils.findRequiredView(source, R.id.teMemberAnalysDay, "method 'onViewClicked'");
    view2131297931 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.teMemberAnalysWeek, "method 'onViewClicked'");
    view2131297934 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.teMemberAnalysMonth, "method 'onViewClicked'");
    view2131297932 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.teMemberAnalysYear, "method 'onViewClicked'");
    view2131297935 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The list order fixes the indexes the activity uses, 0 for day through 3 for year, matching
    // the setRexLine positions.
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
    // A second call fails here, because the first call already cleared target.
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

    // The listeners are removed so the views stop holding references to the activity.
    view2131297933.setOnClickListener(null);
    view2131297933 = null;
    view2131297931.setOnClickListener(null);
    view2131297931 = null;
    view2131297934.setOnClickListener(null);
    view2131297934 = null;
    view2131297932.setOnClickListener(null);
    view2131297932 = null;
    view2131297935.setOnClickListener(null);
    view2131297935 = null;
  }
}
