/*
 * Hosts a five-page store report pager with tabs for instant, day, week, month and year views.
 * initDates resolves the store from the intent or the user profile, reads the permission flags,
 * then attaches a FragmentAdapter whose pages each receive the store id in their arguments.
 * Fragments are created lazily and cached in fields, so each page keeps one instance. Tapping the
 * store header opens a picker when permitted, and getMsg closes the screen on a matching message.
 */
package com.taltadex.zzsk.baijialibrary.Activity.BaoBiao.main_report;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.lhh.apst.library.CustomPagerSlidingTabStrip;
import com.lhh.apst.library.ViewHolder;
import com.taltadex.zzsk.baijialibrary.Activity.BaoBiao.fragment.DateFragment;
import com.taltadex.zzsk.baijialibrary.Activity.BaoBiao.fragment.JiShiFragment;
import com.taltadex.zzsk.baijialibrary.Activity.BaoBiao.fragment.MonthFragment;
import com.taltadex.zzsk.baijialibrary.Activity.BaoBiao.fragment.WeekFragment;
import com.taltadex.zzsk.baijialibrary.Activity.BaoBiao.fragment.YearFragment;
import com.taltadex.zzsk.baijialibrary.Activity.BaoBiao.utils.PowerUtils;
import com.taltadex.zzsk.baijialibrary.Activity.ORDER.UTILS.APSTSViewPager;
import com.taltadex.zzsk.baijialibrary.Base.BaseActivity;
import com.taltadex.zzsk.baijialibrary.Manager.MyUserManager;
import com.taltadex.zzsk.baijialibrary.R;

public class ReportManagerActivity extends BaseActivity implements ViewPager.OnPageChangeListener {
    /**
     * ViewPager数量
     */
    private static final int VIEW_SIZE = 5;
    /**
     * ViewPager切换标识0-4
     */
    private static final int VIEW_FIRST = 0;
    /**
     * Each index is one more than the one before, giving 0 to 4 for a VIEW_SIZE of 5.
     */
    private static final int VIEW_SECOND = VIEW_FIRST + 1;
    private static final int VIEW_THIRD = VIEW_SECOND + 1;
    private static final int VIEW_FOURTH = VIEW_THIRD + 1;
    private static final int VIEW_FIVE = VIEW_FOURTH + 1;
    private Context mContext;
    /**
     * 翻页控制器
     */
    @BindView(R.id.vpReport)
    APSTSViewPager viewPager;
    @BindView(R.id.tabsReport)
    CustomPagerSlidingTabStrip mAPSTS;
    // 片段
    private JiShiFragment fragment1 = null;
    private DateFragment fragment2 = null;
    private WeekFragment fragment3 = null;
    private MonthFragment fragment4 = null;
    private YearFragment fragment5 = null;

    @OnClick(R.id.relativeGetStore)
    public void relativeGetStore() {
        // Does nothing unless the store permission flag was set in initDates.
        if (showMdPermission) {
            startActivity(new Intent(ReportManagerActivity.this, SelectStoreSKZTActivity.class)
                    .putExtra("before", "ReportManagerActivity"));
        }

    }

    @BindView(R.id.teGetStore)
    TextView textGetStore;


    @Override
    public void initViews() {
        super.initViews();
        setContentView(R.layout.activity_bj_report_manager);
        mContext = this;
        ButterKnife.bind(this);
    }

    @Override
    public void getMsg(String msg) {
        super.getMsg(msg);
        // The match is the same string passed as the "before" extra to the store picker.
        if (msg.equals("ReportManagerActivity")) {
            finish();
        }
    }


    @Override
    public void initDates() {
        super.initDates();
        setTitleTextView("店长速报");
        // Runs before the adapter exists, because getItem copies shopId into every page's
        // arguments.
        setShopName();
        showMdPermission = PowerUtils.isShow_MD(this);
        showMlPermission = PowerUtils.isShow_ML(this);
        // 初始化ViewPager
        viewPager.setOffscreenPageLimit(VIEW_SIZE);
        FragmentAdapter mAdapter = new FragmentAdapter(getSupportFragmentManager());
        viewPager.setAdapter(new FragmentAdapter(getSupportFragmentManager()));
        mAdapter.notifyDataSetChanged();
        // The tab strip reads its titles and tab views from the adapter set on the pager.
        mAPSTS.setViewPager(viewPager);
        mAPSTS.setOnPageChangeListener(this);
    }


    public class FragmentAdapter extends FragmentStatePagerAdapter implements
            CustomPagerSlidingTabStrip.CustomTabProvider {

        protected LayoutInflater inflater = null;

        public FragmentAdapter(FragmentManager fm) {
            super(fm);
            inflater = LayoutInflater.from(mContext);
        }

        /**
         * A new bundle is built on every call but applied only when a page's fragment is first
         * created. Later calls return the cached fragment with its original id. Out-of-range
         * positions return null.
         */
        @Override
        public Fragment getItem(int position) {
            if (position < 0 || position >= VIEW_SIZE) return null;
            Bundle dataBundle = new Bundle();
            dataBundle.putString("id", shopId);
            switch (position) {
                case VIEW_FIRST:
                    if (fragment1 == null) {
                        fragment1 = JiShiFragment.instance();
                        fragment1.setArguments(dataBundle);
                    }
                    return fragment1;

                case VIEW_SECOND:
                    if (fragment2 == null) {
                        fragment2 = DateFragment.instance();
                        fragment2.setArguments(dataBundle);
                    }
                    return fragment2;

                case VIEW_THIRD:
                    if (fragment3 == null) {
                        fragment3 = WeekFragment.instance();
                        fragment3.setArguments(dataBundle);
                    }
                    return fragment3;

                case VIEW_FOURTH:
                    if (fragment4 == null) {
                        fragment4 = MonthFragment.instance();
                        fragment4.setArguments(dataBundle);
                    }
                    return fragment4;

                case VIEW_FIVE:
                    if (fragment5 == null) {
                        fragment5 = YearFragment.instance();
                        fragment5.setArguments(dataBundle);
                    }
                    return fragment5;
            }
            return null;
        }
        @Override
        public int getCount() {
            return VIEW_SIZE;
        }

        @Override
        public CharSequence getPageTitle(int position) {
            if (position < 0 || position >= VIEW_SIZE) return null;
            switch (position) {
                case VIEW_FIRST:
                    return "即时";

                case VIEW_SECOND:
                    return "按天";

                case VIEW_THIRD:
                    return "按周";

                case VIEW_FOURTH:
                    return "按月";

                case VIEW_FIVE:
                    return "按年";
            }
            return null;
        }

        /**
         * Inflates the selected-tab layout only when there is no view to reuse, then writes the
         * page title into it.
         */
        @Override
        public View getSelectTabView(int position, View convertView) {
            if (convertView == null) {
                convertView = inflater.inflate(R.layout.custom_bj_select_tab, null);
            }
            TextView tv = ViewHolder.get(convertView, R.id.tvTab);
            tv.setText(getPageTitle(position));
            return convertView;
        }

        /**
         * Works like the selected view but uses the unselected layout.
         */
        @Override
        public View getDisSelectTabView(int position, View convertView) {
            if (convertView == null) {
                convertView = inflater.inflate(R.layout.custom_bj_disselect_tab, null);
            }
            TextView tv = ViewHolder.get(convertView, R.id.tvTab);
            tv.setText(getPageTitle(position));
            return convertView;
        }

    }


    String shopId = "";
    String shopName = "";
    boolean showMdPermission = false;
    boolean showMlPermission = false;

    /**
     * Entry from store selection passes "orgname". If it is present, the id also comes from the
     * intent; otherwise both name and id come from the profile's own shop.
     */
    private void setShopName() {
        shopName = getIntent().getStringExtra("orgname");//选择不同店铺进入
        if (shopName != null) {
            shopId = getIntent().getStringExtra("orgid");
        } else {
            shopName = MyUserManager.getMyInfo("myshopname");
            shopId = MyUserManager.getMyInfo("myshopid");
        }
        textGetStore.setText("当前门店：" + shopName);

    }


    /**
     * The page listener methods take no action.
     */
    @Override
    public void onPageScrolled(int arg0, float arg1, int arg2) {

    }

    @Override
    public void onPageScrollStateChanged(int arg0) {

    }

    @Override
    public void onPageSelected(int arg0) {
    }


}
