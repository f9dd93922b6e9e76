/*
 * Shows delivery orders on two swipeable pages, in progress and completed, under a custom tab
 * strip. initViews sets the layout and finds the pager and the tab strip. initDates then gives the
 * pager an adapter and binds the strip to that pager, so it depends on initViews having run first.
 * The inner adapter serves one cached fragment per page. It also supplies each tab's title and its
 * selected or unselected view, and both kinds of tab view take their text from getPageTitle.
 */
package com.taltadex.zzsk.baijialibrary.Activity.ORDER;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.lhh.apst.library.CustomPagerSlidingTabStrip;
import com.lhh.apst.library.ViewHolder;
import com.taltadex.zzsk.baijialibrary.Activity.ORDER.UTILS.APSTSViewPager;
import com.taltadex.zzsk.baijialibrary.Base.BaseActivity;
import com.taltadex.zzsk.baijialibrary.Manager.AppManager;
import com.taltadex.zzsk.baijialibrary.MyFragment.FragmentIngOrder;
import com.taltadex.zzsk.baijialibrary.MyFragment.FragmentOverOrder;
import com.taltadex.zzsk.baijialibrary.R;

public class MyOrderActivity_Jiukelai extends BaseActivity {

    /**
     * Page indexes. VIEW_SIZE is both the page count and the exclusive upper bound checked in
     * getItem and getPageTitle.
     */
    private static final int VIEW_FIRST = 0;
    private static final int VIEW_SECOND = 1;
    private static final int VIEW_SIZE = 2;
    /**
     * Each fragment is created on first request and then kept, so getItem returns the same
     * instance every time the pager asks for that page again.
     */
    private FragmentIngOrder mSecondFragment = null;
    private FragmentOverOrder mFourthFragment = null;
    public CustomPagerSlidingTabStrip mAPSTS;
    public APSTSViewPager mVP;

    @Override
    public void initDates() {
        super.initDates();
        // With only two pages, an offscreen limit of VIEW_SIZE covers the other page, so it stays
        // alive while one page is shown.
        mVP.setOffscreenPageLimit(VIEW_SIZE);
        FragmentAdapter adapter = new FragmentAdapter(getSupportFragmentManager());
        mVP.setAdapter(new FragmentAdapter(getSupportFragmentManager()));
        adapter.notifyDataSetChanged();
        // The strip is bound after the adapter is set, because it builds its tabs from the adapter
        // the pager already holds.
        mAPSTS.setViewPager(mVP);
    }

    @Override
    public void initViews() {
        super.initViews();
        // The layout must be set before the findViewById calls below, or both lookups find
        // nothing.
        setContentView(R.layout.activity_bj_my_order);
        mAPSTS = (CustomPagerSlidingTabStrip) findViewById(R.id.tabs);
        mVP = (APSTSViewPager) findViewById(R.id.vp_main);
        setTitleTextView("订单配送");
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
        public Fragment getItem(int position) {
            // Positions outside 0..1 fall through to null. For example, position 1 passes the
            // range check and yields the completed-orders fragment.
            if (position >= VIEW_FIRST && position < VIEW_SIZE)
                switch (position) {
                    case VIEW_FIRST:
                        if (mSecondFragment == null)
                            mSecondFragment = FragmentIngOrder.instance();
                        return mSecondFragment;
                    case VIEW_SECOND:
                        if (mFourthFragment == null)
                            mFourthFragment = FragmentOverOrder.instance();
                        return mFourthFragment;
                }
            return null;
        }

        @Override
        public CharSequence getPageTitle(int position) {
            if (position >= VIEW_FIRST && position < VIEW_SIZE)
                switch (position) {
                    case VIEW_FIRST:
                        return "正在配送";
                    case VIEW_SECOND:
                        return "完成配送";
                }
            return null;
        }

        @Override
        public View getDisSelectTabView(int position, View convertView) {
            // A view is inflated only when none is passed in for reuse. A reused view just has its
            // tvTab text replaced.
            if (convertView == null) {
                convertView = inflater.inflate(R.layout.custom_bj_disselect_tab, null);
            }
            TextView tvTab = ViewHolder.get(convertView, R.id.tvTab);
            tvTab.setText(this.getPageTitle(position));
            return convertView;
        }

        @Override
        public View getSelectTabView(int position, View convertView) {
            if (convertView == null) {
                // Selected tabs use a separate layout that also holds a tvTab view, so the same
                // text lookup works for either state.
                convertView = inflater.inflate(R.layout.custom_bj_select_tab_white, null);
            }
            TextView tvTab = ViewHolder.get(convertView, R.id.tvTab);
            tvTab.setText(this.getPageTitle(position));
            return convertView;
        }
    }

    @Override
    protected void onRestart() {
        super.onRestart();
    }
}
