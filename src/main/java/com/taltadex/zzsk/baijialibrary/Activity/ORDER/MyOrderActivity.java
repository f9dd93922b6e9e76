/*
 * Shows four order-delivery tabs, each a fragment in a swipeable pager, under a custom tab strip.
 * initViews inflates the layout and finds the strip and pager, and it also sets mContext.
 * initDates needs those, so it must run after initViews. FragmentAdapter creates each tab's
 * fragment on first request and then keeps it, and the same adapter supplies the tab titles and
 * both the selected and unselected tab views to the strip.
 */
package com.taltadex.zzsk.baijialibrary.Activity.ORDER;

import android.content.Context;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.lhh.apst.library.CustomPagerSlidingTabStrip;
import com.lhh.apst.library.ViewHolder;
import com.taltadex.zzsk.baijialibrary.Activity.ORDER.UTILS.APSTSViewPager;
import com.taltadex.zzsk.baijialibrary.Base.BaseActivity;
import com.taltadex.zzsk.baijialibrary.MyFragment.FragmentAllOrder;
import com.taltadex.zzsk.baijialibrary.MyFragment.FragmentIngOrder;
import com.taltadex.zzsk.baijialibrary.MyFragment.FragmentNullOrder;
import com.taltadex.zzsk.baijialibrary.MyFragment.FragmentOverOrder;
import com.taltadex.zzsk.baijialibrary.R;

/**
 * 订单配送页面
 *
 */
public class MyOrderActivity extends BaseActivity implements ViewPager.OnPageChangeListener {
    /**
     * Pager positions of the four tabs; getItem and getPageTitle switch on these.
     */
    private static final int VIEW_FIRST = 0;// 全部订单
    private static final int VIEW_SECOND = 1; // 订单待配送
    private static final int VIEW_THIRD = 2;// 正在配送中
    private static final int VIEW_FOURTH = 3;// 完成配送
    private static final int VIEW_SIZE = 4;

    /**
     * Set in initViews and read by the FragmentAdapter constructor to get its inflater.
     */
    private Context mContext;

    public CustomPagerSlidingTabStrip mAPSTS;
    public APSTSViewPager mVP;

    /**
     * Cached fragments, so getItem returns the same instance for a position once it is built.
     */
    private FragmentAllOrder mFirstFragment = null;
    private FragmentNullOrder mSecondFragment = null;
    private FragmentIngOrder mThirdFragment = null;
    private FragmentOverOrder mFourthFragment = null;

    @Override
    public void initDates() {
        super.initDates();
        // A limit equal to the tab count lets the pager keep every page, not only neighbours of
        // the current one.
        mVP.setOffscreenPageLimit(VIEW_SIZE);
        FragmentAdapter fragmentAdapter1 = new FragmentAdapter(getSupportFragmentManager());
        mVP.setAdapter(new FragmentAdapter(getSupportFragmentManager()));
        fragmentAdapter1.notifyDataSetChanged();

        // The strip is bound after the pager has its adapter.
        mAPSTS.setViewPager(mVP);
        // Page changes are reported to this activity, whose three callbacks do nothing.
        mAPSTS.setOnPageChangeListener(this);
    }

    @Override
    public void initViews() {
        super.initViews();
        // The layout is inflated here, before the findViewById calls below.
        setContentView(R.layout.activity_bj_my_order);
        mContext = this;
        mAPSTS = (CustomPagerSlidingTabStrip) findViewById(R.id.tabs);
        mVP = (APSTSViewPager) findViewById(R.id.vp_main);
        setTitleTextView("订单配送");
    }


    /**
     * Pager adapter and tab-view provider in one; the tab views reuse getPageTitle for their text.
     */
    public class FragmentAdapter extends FragmentStatePagerAdapter implements CustomPagerSlidingTabStrip.CustomTabProvider {

        protected LayoutInflater inflater;

        public FragmentAdapter(FragmentManager fm) {
            super(fm);
            inflater = LayoutInflater.from(mContext);
        }

        @Override
        public int getCount() {
            return VIEW_SIZE;
        }

        @Override
        public Fragment getItem(int position) {
            // Any position outside 0..3 returns null.
            if (position >= 0 && position < VIEW_SIZE) {
                switch (position) {
                    case VIEW_FIRST:
                        if (mFirstFragment == null) {
                            mFirstFragment = FragmentAllOrder.instance();
                        }
                        return mFirstFragment;
                    case VIEW_SECOND:
                        if (mSecondFragment == null) {
                            mSecondFragment = FragmentNullOrder.instance();
                        }
                        return mSecondFragment;
                    case VIEW_THIRD:
                        if (mThirdFragment == null) {
                            mThirdFragment = FragmentIngOrder.instance();
                        }
                        return mThirdFragment;
                    case VIEW_FOURTH:
                        if (mFourthFragment == null) {
                            mFourthFragment = FragmentOverOrder.instance();
                        }
                        return mFourthFragment;
                    default:
                        return null;
                }
            } else {
                return null;
            }
        }

        @Override
        public CharSequence getPageTitle(int position) {
            if (position >= 0 && position < VIEW_SIZE) {
                switch (position) {
                    case VIEW_FIRST:
                        return "全部";
                    case VIEW_SECOND:
                        return "尚未配送";
                    case VIEW_THIRD:
                        return "正在配送";
                    case VIEW_FOURTH:
                        return "完成配送";
                    default:
                        return null;
                }
            } else {
                return null;
            }
        }


        @Override
        public View getDisSelectTabView(int position, View convertView) {
            // A passed-in view is reused; a new one is inflated only when none is given.
            if (convertView == null) {
                convertView = inflater.inflate(R.layout.custom_bj_disselect_tab, null);
            }
            TextView tvTab = ViewHolder.get(convertView, R.id.tvTab);
            tvTab.setText(getPageTitle(position));
            return convertView;
        }

        @Override
        public View getSelectTabView(int position, View convertView) {
            // Same as the unselected tab apart from the layout resource used.
            if (convertView == null) {
                convertView = inflater.inflate(R.layout.custom_bj_select_tab_white, null);
            }
            TextView tvTab = ViewHolder.get(convertView, R.id.tvTab);
            tvTab.setText(getPageTitle(position));
            return convertView;
        }
    }

    @Override
    public void onPageSelected(int arg0) {

    }

    @Override
    public void onPageScrolled(int arg0, float arg1, int arg2) {

    }

    @Override
    public void onPageScrollStateChanged(int arg0) {

    }

    @Override
    public void main_back(View view) {
        // Back leaves the screen with no other cleanup.
        finish();
    }
}
