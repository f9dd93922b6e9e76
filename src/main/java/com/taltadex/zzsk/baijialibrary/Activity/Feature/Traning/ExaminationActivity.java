/*
 * Shows a two-page swipeable screen with a custom tab strip: the first page holds training
 * material and the second an in-house exam, each backed by its own fragment. initViews sets the
 * layout and binds the strip and pager. initDates needs those bound fields: it gives the pager a
 * FragmentAdapter and attaches the strip. The adapter serves page titles, creates each fragment
 * once and keeps it in the activity's fields, and builds selected and unselected tab views from
 * two separate layouts.
 */
package com.taltadex.zzsk.baijialibrary.Activity.Feature.Traning;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.lhh.apst.library.CustomPagerSlidingTabStrip;
import com.lhh.apst.library.ViewHolder;
import com.taltadex.zzsk.baijialibrary.Activity.ORDER.UTILS.APSTSViewPager;
import com.taltadex.zzsk.baijialibrary.Base.BaseActivity;
import com.taltadex.zzsk.baijialibrary.Manager.AppManager;
import com.taltadex.zzsk.baijialibrary.MyFragment.ExaminationFragment_1;
import com.taltadex.zzsk.baijialibrary.MyFragment.ExaminationFragment_2;
import com.lanrivik.peisong.MyUtils.GetViewHeightAndWidth;
import com.taltadex.zzsk.baijialibrary.MyUtils.utils.DensityUtil;
import com.taltadex.zzsk.baijialibrary.R;

public class ExaminationActivity extends BaseActivity {
    @BindView(R.id.examinaTabs)
    CustomPagerSlidingTabStrip examinaTabs;
    @BindView(R.id.examinaVp)
    APSTSViewPager examinaVp;
    /**
     * Cached page fragments, filled lazily by FragmentAdapter.getItem and null until the pager
     * first asks for that page.
     */
    private ExaminationFragment_1 FRAGMENT_ONE;
    private ExaminationFragment_2 FRAGMENT_TWO;
    //定义页数变量
    private static final int VIEW_SIZE = 2;
    private static final int VIEW_FIRST = 0;
    private static final int VIEW_SECOND = 1;

    @Override
    public void initDates() {
        super.initDates();
        // With two pages, a limit of 2 keeps the off-screen page's fragment alive instead of
        // letting the pager tear it down on a swipe.
        examinaVp.setOffscreenPageLimit(VIEW_SIZE);
        FragmentAdapter fragmentAdapter = new FragmentAdapter(getSupportFragmentManager());
        examinaVp.setAdapter(new FragmentAdapter(getSupportFragmentManager()));
        fragmentAdapter.notifyDataSetChanged();
        // The strip is attached only after the pager has its adapter, whose CustomTabProvider
        // methods supply the tab views.
        examinaTabs.setViewPager(examinaVp);
    }

    @Override
    public void initViews() {
        super.initViews();
        setContentView(R.layout.activity_bj_examination);
        ButterKnife.bind(this);
        setTitleTextView("企业内训");
    }

    @Override
    protected void onRestart() {
        super.onRestart();
    }

    public class FragmentAdapter extends FragmentStatePagerAdapter implements CustomPagerSlidingTabStrip.CustomTabProvider {
        protected LayoutInflater inflater = LayoutInflater.from(AppManager.context);

        public FragmentAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public int getCount() {
            return VIEW_SIZE;
        }

        @Override
        public CharSequence getPageTitle(int position) {
            // Positions outside 0..VIEW_SIZE-1 get a null title, and the default branch below also
            // ends in null.
            if (position < 0 || position >= VIEW_SIZE)
                return null;
            switch (position) {
                case VIEW_FIRST:
                    return "培训资料";
                case VIEW_SECOND:
                    return "内训考试";
                default:
                    break;
            }
            return null;
        }

        @Override
        public Fragment getItem(int position) {
            // Returns the cached fragment when there is one, so a pager that asks again for
            // position 0 or 1 gets the same instance, not a new one.
            if (position < 0 || position >= VIEW_SIZE)
                return null;
            switch (position) {
                case VIEW_FIRST:
                    if (FRAGMENT_ONE == null)
                        FRAGMENT_ONE = ExaminationFragment_1.instance();
                    return FRAGMENT_ONE;
                case VIEW_SECOND:
                    if (FRAGMENT_TWO == null)
                        FRAGMENT_TWO = ExaminationFragment_2.instance();
                    return FRAGMENT_TWO;
                default:
                    break;
            }
            return null;
        }

        @Override
        public View getSelectTabView(int position, View convertView) {
            if (convertView == null)
                convertView = inflater.inflate(R.layout.custom_bj_select_tab_white, null);
            View lineview = ViewHolder.get(convertView, R.id.viewCus);
            TextView tabView = ViewHolder.get(convertView, R.id.tvTab);
            tabView.setText(getPageTitle(position));
            // The cast needs viewCus to sit inside a RelativeLayout in custom_bj_select_tab_white.
            // The underline takes the width GetViewHeightAndWidth reports for the title view, and
            // its height of 4 is in pixels.
            RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) lineview.getLayoutParams();
            layoutParams.width = GetViewHeightAndWidth.GetViewHeightAndWidth(tabView,false);
            layoutParams.height = 4;
            lineview.setLayoutParams(layoutParams);

            return convertView;
        }

        @Override
        public View getDisSelectTabView(int position, View convertView) {
            if (convertView == null)
                convertView = inflater.inflate(R.layout.custom_bj_disselect_tab, null);
            TextView tabView = ViewHolder.get(convertView, R.id.tvTab);
            // px2dip turns 48 pixels into a dip count, which setTextSize(float) reads as sp, so
            // with a font scale of 1 unselected titles come out about 48 px tall.
            tabView.setTextSize(DensityUtil.px2dip(AppManager.context, 48));
            tabView.setText(getPageTitle(position));
            return convertView;
        }
    }
}
