/*
 * Shows the school screen. After binding its buttons, radio group and list, it titles the page,
 * hands the list to InitMySwipRecycle and fills it with a TrainAdapter. Tapping btn_fl_school
 * opens a line popup anchored to that button, listing the entries from
 * ValueTestManager.getTextAcces(); choosing an entry toasts its position and closes the popup.
 */
package com.taltadex.zzsk.baijialibrary.Activity.Feature.Traning;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.lanrivik.peisong.R;
import com.taltadex.zzsk.baijialibrary.Activity.Feature.HuiYuan.HYUtils.swiprecycleview.InitMySwipRecycle;
import com.taltadex.zzsk.baijialibrary.Activity.Feature.Traning.adapter.TrainAdapter;
import com.taltadex.zzsk.baijialibrary.Base.BaseActivity;
import com.taltadex.zzsk.baijialibrary.Manager.AppManager;
import com.taltadex.zzsk.baijialibrary.Manager.ValueTestManager;
import com.taltadex.zzsk.baijialibrary.MyUtils.dialogutils.LinePopuwindow;
import com.taltadex.zzsk.baijialibrary.MyUtils.utils.ShowUtils;
import com.taltadex.zzsk.baijialibrary.interfaces.OnItemClickListener;

public class SKSchoolActivity extends BaseActivity {
    @BindView(R.id.btn_sk_school)
    Button btnSkSchool;
    @BindView(R.id.btn_fl_school)
    LinearLayout btnFlSchool;
    @BindView(R.id.rBtn_jishi_lb)
    RadioGroup rBtnJishiLb;
    @BindView(R.id.rBtn_jishi_lb1)
    RadioButton rBtnJishiLb1;
    @BindView(R.id.rBtn_jishi_lb2)
    RadioButton rBtnJishiLb2;
    @BindView(R.id.xRecyclerView)
    XRecyclerView xRecyclerView;
    private InitMySwipRecycle initMySwipRecycle;

    @Override
    public void initDates() {
        super.initDates();
        setTitleTextView("学堂");
        // Uses the xRecyclerView bound in initViews, so it would be null if initDates ran first.
        initMySwipRecycle = new InitMySwipRecycle(AppManager.context, xRecyclerView, false, false);
        xRecyclerView.setAdapter(new TrainAdapter());
        // Turns off nested scrolling so the list does not pass its scroll deltas to a scrolling
        // parent.
        xRecyclerView.setNestedScrollingEnabled(false);
    }

    @Override
    public void initViews() {
        super.initViews();
        // The layout comes from the library R, while the @BindView and @OnClick ids use
        // com.lanrivik.peisong.R. Those ids must be present in this layout.
        setContentView(com.taltadex.zzsk.baijialibrary.R.layout.activity_bj_skschool);
        ButterKnife.bind(this);
    }

    @Override
    protected void onRestart() {
        super.onRestart();
    }

    @OnClick(R.id.btn_fl_school)
    public void setBtnFlSchool(View view) {
        // Each click builds a fresh popup, and the listener captures this local so it dismisses
        // that same popup.
        LinePopuwindow popup = new LinePopuwindow();
        popup.show(ValueTestManager.getTextAcces(), btnFlSchool, new OnItemClickListener() {
            @Override
            public void onClick(View itemView, int position) {
                // String concatenation turns position into text, so position 2 shows "2".
                ShowUtils.showToast(position + "");
                popup.dismiss();
            }
        });
    }
}
