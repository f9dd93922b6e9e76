/*
 * Shows delivery orders in a four-tab pager, with one order-list fragment behind each tab.
 * initViews sets the layout, finds the tab strip and the pager, and stores the context. initDates
 * needs those fields, so it must run after initViews. FragmentAdapter supplies both the pages and
 * the tab views: getItem creates each fragment once and keeps it in a field. The two tab-view
 * methods inflate a selected or an unselected tab layout and label it from getPageTitle.
 */
package com.lanrivik.peisong.Activity.ORDER;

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
import com.lanrivik.peisong.Base.BaseActivity;
import com.lanrivik.peisong.MyFragment.FragmentAllOrder;
import com.lanrivik.peisong.MyFragment.FragmentIngOrder;
import com.lanrivik.peisong.MyFragment.FragmentNullOrder;
import com.lanrivik.peisong.MyFragment.FragmentOverOrder;
import com.lanrivik.peisong.R;

public class MyOrderActivity extends BaseActivity implements ViewPager.OnPageChangeListener {
    /**
     * Page count; it is also the offscreen limit, so the fragments of all four tabs stay alive
     * while the user switches between them.
     */
    private static final int VIEW_SIZE = 4;
    private static final int VIEW_FIRST = 0;
    private static final int VIEW_SECOND = 1;
    private static final int VIEW_THIRD = 2;
    private static final int VIEW_FOURTH = 3;
    public CustomPagerSlidingTabStrip mAPSTS;
    public APSTSViewPager mVP;
    private Context mContext;
    /**
     * Cached fragments whose names don't follow positions: mSecondFragment is position 1 and
     * mThirdFragment is position 2.
     */
    private FragmentAllOrder mFirstFragment = null;
    private FragmentIngOrder mThirdFragment = null;
    private FragmentNullOrder mSecondFragment = null;
    private FragmentOverOrder mFourthFragment = null;

    @Override
    public void initViews() {
        super.initViews();
        setContentView(R.layout.activity_my_order);
        // Kept for the adapter's inflater, which is read when a FragmentAdapter is built, so
        // adapters must be made after this line.
        this.mContext = this;

        mAPSTS = (CustomPagerSlidingTabStrip) this.findViewById(R.id.tabs);
        mVP = (APSTSViewPager) this.findViewById(R.id.vp_main);
        setTitleTextView("订单配送");
    }

    @Override
    public void initDates() {
        super.initDates();
        mVP.setOffscreenPageLimit(VIEW_SIZE);
        FragmentAdapter mFAP = new FragmentAdapter(getSupportFragmentManager());
        // The pager gets its own adapter instance, apart from mFAP; the tab strip is bound to the
        // pager only after this adapter is set.
        mVP.setAdapter(new FragmentAdapter(getSupportFragmentManager()));
        mFAP.notifyDataSetChanged();

        mAPSTS.setViewPager(mVP);
        mAPSTS.setOnPageChangeListener(this);
    }

    @Override
    public void main_back(View view) {
        this.finish();
    }

    @Override
    public void onPageScrollStateChanged(int arg0) {

    }

    @Override
    public void onPageScrolled(int arg0, float arg1, int arg2) {


    }

    @Override
    public void onPageSelected(int index) {

    }

    public class FragmentAdapter extends FragmentStatePagerAdapter implements CustomPagerSlidingTabStrip.CustomTabProvider {
        /**
         * Taken from mContext when the adapter is constructed, so it reflects the context stored
         * in initViews.
         */
        protected LayoutInflater inflater = LayoutInflater.from(mContext);

        public FragmentAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public int getCount() {
            return VIEW_SIZE;
        }

        @Override
        public CharSequence getPageTitle(int position) {
            // Titles must line up with getItem's positions: 0 all, 1 not yet delivered, 2 being
            // delivered, 3 delivery finished; any other position gives null.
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
                }
            }
            return null;
        }

        @Override
        public Fragment getItem(int position) {
            // Creates each fragment on first request and returns the same instance afterwards;
            // positions outside 0 to 3 return null.
            if (position >= 0 && position < VIEW_SIZE) {
                {
                    switch (position) {
                        case VIEW_FIRST:
                            if (mFirstFragment == null) {
                                mFirstFragment = FragmentAllOrder.instance();
                            }
                            return mFirstFragment;

                        case VIEW_THIRD:
                            if (mThirdFragment == null) {
                                mThirdFragment = FragmentIngOrder.instance();
                            }
                            return mThirdFragment;

                        case VIEW_SECOND:
                            if (mSecondFragment == null) {
                                mSecondFragment = FragmentNullOrder.instance();
                            }
                            return mSecondFragment;

                        case VIEW_FOURTH:
                            if (mFourthFragment == null) {
                                mFourthFragment = FragmentOverOrder.instance();
                            }
                            return mFourthFragment;

                        default:
                            return null;
                    }
                }
            }
            return null;
        }

        @Override
        public View getSelectTabView(int position, View convertView) {
            // Reuses convertView when one is given, so the white selected-tab layout is inflated
            // only when there is no view yet.
            if (convertView == null) {
                convertView = inflater.inflate(R.layout.custom_select_tab_white, null);
            }

            TextView tvTab = ViewHolder.get(convertView, R.id.tvTab);
            tvTab.setText(getPageTitle(position));
            return convertView;
        }

        @Override
        public View getDisSelectTabView(int position, View convertView) {
            // Same as the selected tab, but with the unselected layout; both label the view from
            // getPageTitle.
            if (convertView == null) {
                convertView = inflater.inflate(R.layout.custom_disselect_tab, null);
            }
            TextView tvTab = ViewHolder.get(convertView, R.id.tvTab);
            tvTab.setText(getPageTitle(position));
            return convertView;
        }
    }
}
