/*
 * Shows a two-tab swipeable screen whose pages both come from PracticeTrainingFragment.instance(),
 * titled for two course categories. initViews sets the layout and binds the tab strip and pager.
 * initDates then gives the pager a FragmentAdapter and attaches the strip, so it needs those
 * fields already bound. The adapter caches each page's fragment in the activity's fields and
 * builds the tab views, carrying the selected title's text size over to unselected titles through
 * its textSize field.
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
import com.lanrivik.peisong.R;
import com.taltadex.zzsk.baijialibrary.Activity.ORDER.UTILS.APSTSViewPager;
import com.taltadex.zzsk.baijialibrary.Base.BaseActivity;
import com.taltadex.zzsk.baijialibrary.Manager.AppManager;
import com.taltadex.zzsk.baijialibrary.MyFragment.PracticeTrainingFragment;
import com.lanrivik.peisong.MyUtils.GetViewHeightAndWidth;
import com.taltadex.zzsk.baijialibrary.MyUtils.utils.DensityUtil;

public class PracticeTrainingActivity extends BaseActivity {
    @Override
    public void initDates() {
        super.initDates();
        // With two pages and a limit of 2, neither page's fragment is torn down for being
        // off-screen.
        vpMain.setOffscreenPageLimit(VIEW_SIZE);
        FragmentAdapter fragmentAdapter=new FragmentAdapter(getSupportFragmentManager());
        vpMain.setAdapter(new FragmentAdapter(getSupportFragmentManager()));
        fragmentAdapter.notifyDataSetChanged();
        // The strip is attached after setAdapter so it has an adapter to read tabs from; the
        // adapter also serves as its CustomTabProvider.
        tabs.setViewPager(vpMain);
    }
    @BindView(R.id.cusTable) CustomPagerSlidingTabStrip tabs;
    @BindView(R.id.cusViewpager) APSTSViewPager vpMain;

    @Override
    public void initViews() {
        super.initViews();
        // The layout comes from the library R, while the bound ids come from
        // com.lanrivik.peisong.R. Those ids must exist in this layout, or binding throws.
        setContentView(com.taltadex.zzsk.baijialibrary.R.layout.activity_bj_practice_training);
        ButterKnife.bind(this);
        setTitleTextView("执业培训");
    }

    //定义页数变量
    private  static final int VIEW_SIZE = 2;
    private static final int VIEW_FIRST = 0;
    private static final int VIEW_SECOND = 1;
    /**
     * Two slots for the same fragment class, one per tab, each filled on first request by getItem.
     */
    private PracticeTrainingFragment FRAGMENT_ONE;
    private PracticeTrainingFragment FRAGMENT_TWO ;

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
            if (position < 0 || position >= VIEW_SIZE)
                return null;
            switch (position) {
                case VIEW_FIRST:
                    return "医药类";
                case VIEW_SECOND:
                    return "中医药类";
                default:
                    break;
            }
            return null;
        }

        @Override
        public Fragment getItem(int position) {
            // Each position keeps one instance() result for the activity's lifetime, so a repeated
            // request for position 0 or 1 returns the stored fragment; any other position returns
            // null.
            if (position < 0 || position >= VIEW_SIZE)
                return null;
            switch (position) {
                case VIEW_FIRST:
                    if (FRAGMENT_ONE == null)
                        FRAGMENT_ONE = PracticeTrainingFragment.instance();
                    return FRAGMENT_ONE;
                case VIEW_SECOND:
                    if (FRAGMENT_TWO == null)
                        FRAGMENT_TWO = PracticeTrainingFragment.instance();
                    return FRAGMENT_TWO;
                default:
                    break;
            }
            return null;
        }
        /**
         * Pixel text size of the last selected title view, written by getSelectTabView and read by
         * getDisSelectTabView. It stays 0f until a selected tab view has been built.
         */
        float textSize;

        @Override
        public View getSelectTabView(int position, View convertView) {
            if (convertView == null)
                convertView = inflater.inflate(com.taltadex.zzsk.baijialibrary.R.layout.custom_bj_select_tab_white, null);
            View lineview = ViewHolder.get(convertView, com.taltadex.zzsk.baijialibrary.R.id.viewCus);
            TextView tabView = ViewHolder.get(convertView, com.taltadex.zzsk.baijialibrary.R.id.tvTab);
            tabView.setText(getPageTitle(position));
            // getTextSize reports pixels: for example 14sp at density 3 with a font scale of 1
            // gives 42f.
            textSize = tabView.getTextSize();
            // The cast needs viewCus inside a RelativeLayout. The underline takes the width
            // GetViewHeightAndWidth gives for the title view and a fixed height of 4 pixels.
            RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) lineview.getLayoutParams();
            layoutParams.width = GetViewHeightAndWidth.GetViewHeightAndWidth(tabView,false);
            layoutParams.height = 4;
            lineview.setLayoutParams(layoutParams);

            return convertView;
        }

        @Override
        public View getDisSelectTabView(int position, View convertView) {
            if (convertView == null)
                convertView = inflater.inflate(com.taltadex.zzsk.baijialibrary.R.layout.custom_bj_disselect_tab, null);
            TextView tabView = ViewHolder.get(convertView, com.taltadex.zzsk.baijialibrary.R.id.tvTab);
            // Converts the recorded pixel size back to dip and sets it as sp, so 42f at density 3
            // becomes about 14 and matches the selected title when font scale is 1. If no selected
            // view has been built yet, the value passed comes from 0f.
            tabView.setTextSize(DensityUtil.px2dip(AppManager.context,textSize));
            tabView.setText(getPageTitle(position));
            return convertView;
        }
    }
}
