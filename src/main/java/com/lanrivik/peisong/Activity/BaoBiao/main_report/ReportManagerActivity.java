/*
 * Runs a five-tab store report screen. initViews sets the layout and binds the views. initDates
 * works out which store to show, derives the permission flags from getQY(), and attaches a
 * FragmentAdapter that serves instant, daily, weekly, monthly and yearly report fragments. Each
 * fragment is built once and captures the store at that moment. Tapping the store bar opens
 * SelectStoreSKZTActivity only when canSelectStore is set. getMsg closes the screen when it
 * receives this class's name.
 */
package com.lanrivik.peisong.Activity.BaoBiao.main_report;

import android.content.Context;
import android.content.Intent;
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
import com.lanrivik.peisong.Activity.BaoBiao.fragment.DateFragment;
import com.lanrivik.peisong.Activity.BaoBiao.fragment.JiShiFragment;
import com.lanrivik.peisong.Activity.BaoBiao.fragment.MonthFragment;
import com.lanrivik.peisong.Activity.BaoBiao.fragment.WeekFragment;
import com.lanrivik.peisong.Activity.BaoBiao.fragment.YearFragment;
import com.taltadex.zzsk.baijialibrary.Activity.ORDER.UTILS.APSTSViewPager;
import com.lanrivik.peisong.Base.BaseActivity;
import com.lanrivik.peisong.R;

public class ReportManagerActivity extends BaseActivity implements ViewPager.OnPageChangeListener {

    /**
     * Tab count; it drives getCount(), the range checks in getItem and getPageTitle, and the
     * pager's offscreen limit.
     */
    private static final int VIEW_SIZE = 5;
    private static final int VIEW_FIRST = 0;
    private static final int VIEW_SECOND = 1;
    private static final int VIEW_THIRD = 2;
    private static final int VIEW_FOURTH = 3;
    private static final int VIEW_FIVE = 4;

    private Context mContext;


    /**
     * Cached fragments, each created on the first getItem call for its position. They keep the
     * store name or id read at that time, so later changes to shopName or shopId do not reach
     * them.
     */
    private JiShiFragment fragment1 = null;
    private DateFragment fragment2 = null;
    private WeekFragment fragment3 = null;
    private MonthFragment fragment4 = null;
    private YearFragment fragment5 = null;
    @BindView(R.id.vpReport)
    APSTSViewPager viewPager;
    @BindView(R.id.tabsReport)
    CustomPagerSlidingTabStrip mAPSTS;
    @BindView(R.id.teGetStore)
    TextView textGetStore;

    /**
     * Both start empty and are overwritten by setShopName() from either the intent or the user's
     * saved info.
     */
    String shopId = "";
    String shopName = "";
    /**
     * Only relativeGetStore() reads this flag; both flags stay false unless isOtherShop() sets
     * them.
     */
    boolean canSelectStore = false;

    boolean isSupervisor = false;

    /**
     * Sets the two flags according to getQY(). A value matching none of the three cases leaves
     * both flags unchanged.
     */
    private void isOtherShop() {
        switch (getQY()) {
            case "bct":
                // Under this case, a user whose own shop is named "配送中心" (distribution centre)
                // gets both rights. Any other shop name gets neither.
                if (getMyInfo("myshopname").equals("配送中心")) {
                    canSelectStore = true;
                    isSupervisor = true;
                } else {
                    canSelectStore = false;
                    isSupervisor = false;
                }

                break;
            case "jiukelai":
                String position = getMyInfo("positions");
                // The test is a substring match, so any position containing "总监" (director) counts
                // as supervisor. For example, "区域总监" gives true.
                if (position.indexOf("总监") != -1) {
                    isSupervisor = true;
                } else {
                    isSupervisor = false;
                }
                // Only the exact positions "店长" (store manager) and "店员" (clerk) are locked to
                // their own store; every other position, including a director, may pick a store.
                if (position.equals("店长") || position.equals("店员")) {
                    canSelectStore = false;
                } else {
                    canSelectStore = true;
                }
                break;
            case "jinhui":
                // ZBRY不为'0'时为团队管理人
                if (getMyInfo("ZBRY").equals("0")) {
                    canSelectStore = false;
                    isSupervisor = false;
                } else {
                    // Under this case both flags move together, so a team manager can both select
                    // stores and act as supervisor.
                    canSelectStore = true;
                    isSupervisor = true;
                }
                break;
        }
    }

    private void setShopName() {
        // The intent extra takes priority. Opened with orgname "A" and orgid "7", the label reads
        // "当前门店：A" (current store: A) and shopId becomes "7". Without orgname, the user's own shop
        // name and id are used.
        shopName = getIntent().getStringExtra("orgname");
        if (shopName != null) {
            textGetStore.setText("当前门店：" + shopName);
            shopId = getIntent().getStringExtra("orgid");
        } else {
            shopName = getMyInfo("myshopname");
            textGetStore.setText("当前门店：" + shopName);
            shopId = getMyInfo("myshopid");
        }
    }


    @Override
    public void getMsg(String smg) {
        super.getMsg(smg);
        // The string compared here is the same value that relativeGetStore() sends as the "before"
        // extra.
        if (smg.equals("ReportManagerActivity")) {
            finish();
        }
    }

    /**
     * 初始化数据
     */
    @Override
    public void initDates() {
        super.initDates();
        setTitleTextView("店长速报");
        // This must run before the adapter is built, because getItem passes shopName or shopId to
        // each new fragment.
        setShopName();
        isOtherShop();
        // 初始化ViewPager
        viewPager.setOffscreenPageLimit(VIEW_SIZE);
        FragmentAdapter adapter = new FragmentAdapter(getSupportFragmentManager());
        viewPager.setAdapter(new FragmentAdapter(getSupportFragmentManager()));
        adapter.notifyDataSetChanged();
        // The tab strip is attached after the pager has its adapter, since the strip reads the
        // page count and titles from it.
        mAPSTS.setViewPager(viewPager);
        mAPSTS.setOnPageChangeListener(this);
    }


    /**
     * 初始化view
     */
    @Override
    public void initViews() {
        super.initViews();
        // The layout must be in place before ButterKnife.bind, which looks up every bound view in
        // the window.
        setContentView(R.layout.activity_report_manager);
        // FragmentAdapter's constructor reads mContext for its LayoutInflater, so this must be set
        // before any adapter is created.
        mContext = this;
        ButterKnife.bind(this);

    }

    /**
     * Supplies the pages from the cached fragment fields and builds the selected and unselected
     * tab views. Both tab views use the same tvTab text view and take their text from
     * getPageTitle.
     */
    public class FragmentAdapter extends FragmentStatePagerAdapter implements CustomPagerSlidingTabStrip.CustomTabProvider
    {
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
            // Positions outside 0 to 4 get null. Position 0 gets the store name, while positions 1
            // to 4 get the store id.
            if (position < 0 || position >= VIEW_SIZE)
                return null;
            switch (position) {
                case VIEW_FIRST:
                    if (fragment1 == null) {
                        fragment1 = JiShiFragment.instance(shopName);
                    }
                    return fragment1;
                case VIEW_SECOND:
                    if (fragment2 == null) {
                        fragment2 = DateFragment.instance(shopId);
                    }
                    return fragment2;
                case VIEW_THIRD:
                    if (fragment3 == null) {
                        fragment3 = WeekFragment.instance(shopId);
                    }
                    return fragment3;
                case VIEW_FOURTH:
                    if (fragment4 == null) {
                        fragment4 = MonthFragment.instance(shopId);
                    }
                    return fragment4;
                case VIEW_FIVE:
                    if (fragment5 == null) {
                        fragment5 = YearFragment.instance(shopId);
                    }
                    return fragment5;
            }
            return null;
        }

        @Override
        public CharSequence getPageTitle(int position) {
            if (position < 0 || position >= VIEW_SIZE)
                return null;

            // Titles in page order: 0 "即时" (instant), 1 "按天" (by day), 2 "按周" (by week), 3 "按月"
            // (by month), 4 "按年" (by year).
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

        // 未选中Tab view
        @Override
        public View getDisSelectTabView(int position, View contentView) {
            // A passed-in contentView is reused as is, and a new one is inflated only when it is
            // null.
            if (contentView == null) {
                contentView = inflater.inflate(R.layout.custom_disselect_tab, null);
            }
            TextView disSelectTab = ViewHolder.get(contentView, R.id.tvTab);
            disSelectTab.setText(getPageTitle(position));
            return contentView;
        }

        // 选中Tab view
        @Override
        public View getSelectTabView(int position, View contentView) {
            // Uses the same reuse rule as the unselected tab, but inflates custom_select_tab so
            // the active tab can look different.
            if (contentView == null) {
                contentView = inflater.inflate(R.layout.custom_select_tab, null);
            }
            TextView selectTab = ViewHolder.get(contentView, R.id.tvTab);
            selectTab.setText(getPageTitle(position));
            return contentView;
        }

    }

    /**
     * 顶部选择门店
     */
    @OnClick(R.id.relativeGetStore)
    public void relativeGetStore() {
        // When the user may not change store, the tap does nothing. Otherwise the "before" extra
        // tells the selection screen which activity opened it.
        if (canSelectStore) {
            startActivity(new Intent(this, SelectStoreSKZTActivity.class).putExtra("before", "ReportManagerActivity"));
        }
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

    }

    @Override
    public void onPageSelected(int position) {

    }

    @Override
    public void onPageScrollStateChanged(int state) {

    }
}
