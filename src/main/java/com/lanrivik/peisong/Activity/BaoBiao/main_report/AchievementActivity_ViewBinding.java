/*
 * Connects AchievementActivity's fields to the views in its layout and sends clicks on one label
 * to the activity. The constructor looks up each required view by id under a root view, checks its
 * type and assigns it to the matching activity field. It then attaches a debouncing click listener
 * that calls onViewClicked. unbind() reverses all of this: it nulls every field, removes the
 * listener and drops the activity reference. A second call throws instead of running again.
 */
package com.lanrivik.peisong.Activity.BaoBiao.main_report;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.github.mikephil.charting.charts.LineChart;
import com.lanrivik.peisong.R;

/**
 * Holds the binding for one activity instance until unbind() is called. After that, the instance
 * can no longer be used.
 */
public class AchievementActivity_ViewBinding implements Unbinder {
  /**
   * Non-null while bindings are live. unbind() sets it to null, and that null is how a repeated
   * unbind is detected.
   */
  private AchievementActivity target;

  /**
   * Keeps its own reference to the clickable view so unbind() can still remove the listener after
   * the activity's field has been nulled.
   */
  private View teAchieveMentPaiHangView;

  @UiThread
  public AchievementActivity_ViewBinding(AchievementActivity target) {
    // Uses the window's decor view as the search root, so every id in the activity's content can
    // be found. The layout must already be set, because a missing required view makes the lookup
    // throw.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AchievementActivity_ViewBinding(final AchievementActivity target, View source) {
    this.target = target;

    // Plain View holder for the one view that needs both a typed field and a click listener.
    View view;
    // Each required lookup throws if the id is absent or the view is not of the given class. The
    // quoted description names the field in that error.
    target.teAchiName = Utils.findRequiredViewAsType(source, R.id.teAchiName, "field 'teAchiName'", TextView.class);
    target.teAchibq = Utils.findRequiredViewAsType(source, R.id.teAchibq, "field 'teAchibq'", TextView.class);
    target.teAchiRank = Utils.findRequiredViewAsType(source, R.id.teAchiRank, "field 'teAchiRank'", TextView.class);
    target.teIncludeAchi2XS = Utils.findRequiredViewAsType(source, R.id.teIncludeAchi_2_XS, "field 'teIncludeAchi2XS'", TextView.class);
    target.teAchiXSEWCL = Utils.findRequiredViewAsType(source, R.id.teAchi_XSE_WCL, "field 'teAchiXSEWCL'", TextView.class);
    target.teAchiMLEWCL = Utils.findRequiredViewAsType(source, R.id.teAchi_MLE_WCL, "field 'teAchiMLEWCL'", TextView.class);
    target.teAchiMLEWCL_1 = Utils.findRequiredViewAsType(source, R.id.teAchi_MLE_WCL_1, "field 'teAchiMLEWCL_1'", TextView.class);
    target.teAchiKL = Utils.findRequiredViewAsType(source, R.id.teAchi_KL, "field 'teAchiKL'", TextView.class);
    target.teAchiKDJ = Utils.findRequiredViewAsType(source, R.id.teAchi_KDJ, "field 'teAchiKDJ'", TextView.class);
    target.teAchiKPC = Utils.findRequiredViewAsType(source, R.id.teAchi_KPC, "field 'teAchiKPC'", TextView.class);
    target.teIncludeAchi_2_Ml = Utils.findRequiredViewAsType(source, R.id.teIncludeAchi_2_Ml, "field 'teIncludeAchi_2_Ml'", TextView.class);
    target.chartJishi = Utils.findRequiredViewAsType(source, R.id.chartJishi, "field 'chartJishi'", LineChart.class);
    target.rBtnJishiYj = Utils.findRequiredViewAsType(source, R.id.rBtnJishiYj, "field 'rBtnJishiYj'", RadioGroup.class);
    target.rBtnJishiLb = Utils.findRequiredViewAsType(source, R.id.rBtnJishiLb, "field 'rBtnJishiLb'", RadioGroup.class);
    target.rBtnXSHZ = Utils.findRequiredViewAsType(source, R.id.rBtnXSHZ, "field 'rBtnXSHZ'", RadioGroup.class);
    target.recycleviewMy = Utils.findRequiredViewAsType(source, R.id.recycleview_my, "field 'recycleviewMy'", RecyclerView.class);
    target.linearAchieveMentTol1 = Utils.findRequiredViewAsType(source, R.id.linearAchieveMentTol_1, "field 'linearAchieveMentTol1'", LinearLayout.class);
    target.linearAchieveMentTol2 = Utils.findRequiredViewAsType(source, R.id.linearAchieveMentTol_2, "field 'linearAchieveMentTol2'", LinearLayout.class);
    target.teAchiXSEWCLBY = Utils.findRequiredViewAsType(source, R.id.teAchi_XSE_WCL_BY, "field 'teAchiXSEWCLBY'", TextView.class);
    target.teAchiXSEWCLSY = Utils.findRequiredViewAsType(source, R.id.teAchi_XSE_WCL_SY, "field 'teAchiXSEWCLSY'", TextView.class);
    target.teAchiMLWCLBY = Utils.findRequiredViewAsType(source, R.id.teAchi_ML_WCL_BY, "field 'teAchiMLWCLBY'", TextView.class);
    target.teAchiMLWCLSY = Utils.findRequiredViewAsType(source, R.id.teAchi_ML_WCL_SY, "field 'teAchiMLWCLSY'", TextView.class);
    target.teAchiKLBY = Utils.findRequiredViewAsType(source, R.id.teAchi_KL_BY, "field 'teAchiKLBY'", TextView.class);
    target.teAchiKLSY = Utils.findRequiredViewAsType(source, R.id.teAchi_KL_SY, "field 'teAchiKLSY'", TextView.class);
    target.teAchiKDJBY = Utils.findRequiredViewAsType(source, R.id.teAchi_KDJ_BY, "field 'teAchiKDJBY'", TextView.class);
    target.teAchiKDJSY = Utils.findRequiredViewAsType(source, R.id.teAchi_KDJ_SY, "field 'teAchiKDJSY'", TextView.class);
    target.teAchiKPCBY = Utils.findRequiredViewAsType(source, R.id.teAchi_KPC_BY, "field 'teAchiKPCBY'", TextView.class);
    target.teAchiKPCSY = Utils.findRequiredViewAsType(source, R.id.teAchi_KPC_SY, "field 'teAchiKPCSY'", TextView.class);
    target.teAchieveTol2BYXS = Utils.findRequiredViewAsType(source, R.id.teAchieveTol2_BYXS, "field 'teAchieveTol2BYXS'", TextView.class);
    target.teAchieveTol2BYML = Utils.findRequiredViewAsType(source, R.id.teAchieveTol2_BYML, "field 'teAchieveTol2BYML'", TextView.class);
    target.teAchieveTol2SYXS = Utils.findRequiredViewAsType(source, R.id.teAchieveTol2_SYXS, "field 'teAchieveTol2SYXS'", TextView.class);
    target.teAchieveTol2SYML = Utils.findRequiredViewAsType(source, R.id.teAchieveTol2_SYML, "field 'teAchieveTol2SYML'", TextView.class);
    target.swipeAchieve = Utils.findRequiredViewAsType(source, R.id.swipeAchieve, "field 'swipeAchieve'", SwipeRefreshLayout.class);
    target.teInCludeJishiMdWCL = Utils.findRequiredViewAsType(source, R.id.teInCludeJishiMdWCL, "field 'teInCludeJishiMdWCL'", TextView.class);
    target.teInCludeJishiLinchart = Utils.findRequiredViewAsType(source, R.id.teInCludeJishiLinchart, "field 'teInCludeJishiLinchart'", TextView.class);
    // Looked up as a plain View first, because the same view becomes the typed field and the click
    // source. The description therefore mentions both the field and the method.
    view = Utils.findRequiredView(source, R.id.teAchieveMentPaiHang, "field 'teAchieveMentPaiHang' and method 'onViewClicked'");
    target.teAchieveMentPaiHang = Utils.castView(view, R.id.teAchieveMentPaiHang, "field 'teAchieveMentPaiHang'", TextView.class);
    // Saved here because unbind() nulls the activity's field before it clears this view's
    // listener.
    teAchieveMentPaiHangView = view;
    // DebouncingOnClickListener drops a click that arrives while an earlier debounced click is
    // still being handled, so rapid taps do not call onViewClicked twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // Calls through the final constructor parameter, not this.target, so the listener keeps
        // working while the binding is live.
        target.onViewClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    // Copies the field to a local first so the instance field can be cleared before the activity's
    // fields are reset.
    AchievementActivity target = this.target;
    // Guards against a double unbind. The second call finds target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling each field lets the activity drop its view references once it is unbound.
    target.teAchiName = null;
    target.teAchibq = null;
    target.teAchiRank = null;
    target.teIncludeAchi2XS = null;
    target.teAchiXSEWCL = null;
    target.teAchiMLEWCL = null;
    target.teAchiMLEWCL_1 = null;
    target.teAchiKL = null;
    target.teAchiKDJ = null;
    target.teAchiKPC = null;
    target.teIncludeAchi_2_Ml = null;
    target.chartJishi = null;
    target.rBtnJishiYj = null;
    target.rBtnJishiLb = null;
    target.rBtnXSHZ = null;
    target.recycleviewMy = null;
    target.linearAchieveMentTol1 = null;
    target.linearAchieveMentTol2 = null;
    target.teAchiXSEWCLBY = null;
    target.teAchiXSEWCLSY = null;
    target.teAchiMLWCLBY = null;
    target.teAchiMLWCLSY = null;
    target.teAchiKLBY = null;
    target.teAchiKLSY = null;
    target.teAchiKDJBY = null;
    target.teAchiKDJSY = null;
    target.teAchiKPCBY = null;
    target.teAchiKPCSY = null;
    target.teAchieveTol2BYXS = null;
    target.teAchieveTol2BYML = null;
    target.teAchieveTol2SYXS = null;
    target.teAchieveTol2SYML = null;
    target.swipeAchieve = null;
    target.teInCludeJishiMdWCL = null;
    target.teInCludeJishiLinchart = null;
    target.teAchieveMentPaiHang = null;

    // The listener captures the activity, so removing it stops the view from keeping the activity
    // reachable.
    teAchieveMentPaiHangView.setOnClickListener(null);
    teAchieveMentPaiHangView = null;
  }
}
