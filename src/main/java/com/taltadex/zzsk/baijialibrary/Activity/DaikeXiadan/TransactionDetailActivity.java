/*
 * Shows a two-page list of transactions, split into unpaid and paid pages, filtered by a start and
 * end date the user picks with two buttons. onCreate binds the views, then runs init (context and
 * date-picker helper) and initDate (both bounds set to TimeUtils.getTime, title, adapter, tab
 * strip) in that order. The adapter's getItem reuses one cached fragment per page and gives it a
 * fresh Bundle with the current start and end strings. Picking a date therefore installs a new
 * adapter to push the new range into the pages, then restores the page that was showing.
 * sendMessage, the fragment callback, dismisses a dialog through GetUrlValue.
 */
package com.taltadex.zzsk.baijialibrary.Activity.DaikeXiadan;

import android.content.Context;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bigkoo.pickerview.TimePickerView;
import com.lhh.apst.library.CustomPagerSlidingTabStrip;
import com.lhh.apst.library.ViewHolder;
import com.lanrivik.peisong.R;
import com.taltadex.zzsk.baijialibrary.Activity.BaoBiao.utils.DatePickerViewUtils;
import com.taltadex.zzsk.baijialibrary.Activity.DaikeXiadan.Utils.GetUrlValue;
import com.taltadex.zzsk.baijialibrary.Activity.ORDER.UTILS.APSTSViewPager;
import com.taltadex.zzsk.baijialibrary.Base.BaseActivity;
import com.taltadex.zzsk.baijialibrary.MyFragment.AlreadyPaidFragment;
import com.taltadex.zzsk.baijialibrary.MyFragment.DaiFKFragment;
import com.taltadex.zzsk.baijialibrary.MyFragment.TimeUtils;
import com.taltadex.zzsk.baijialibrary.MyFragment.UnpaidFragment;

/**
 * Describe:交易明细交易
 */
public class TransactionDetailActivity extends BaseActivity implements View.OnClickListener, DaiFKFragment.activityMessage {
    /**
     * Page indexes for getPageTitle and getItem; they must stay within 0..ViewSize-1, or both
     * methods return null.
     */
    private static final int VIEW_FIRST = 0;

    private static final int VIEW_SECOND = 1;

    private Context mContext;

    private TextView dFK = null;

    private TextView dSH = null;

    /**
     * Number of pages; initDate also uses it as the offscreen limit, so with two pages both
     * fragments are kept alive while the user swipes.
     */
    private int ViewSize = 2;

    /**
     * Kept across adapters, so a replaced adapter hands out this same instance with new arguments
     * instead of building a new fragment.
     */
    private UnpaidFragment firstFragment;

    /**
     * Same caching as firstFragment, for the second page.
     */
    private AlreadyPaidFragment twoFragment;

    private int states = 0;

    /**
     * Written by getItem with the last position it built, which is not always the page on screen.
     * It is not used to return to a page after the adapter is replaced.
     */
    private int selectItem = 0;

    @BindView(R.id.btnChannelStart)
    Button btnChannelStart;
    @BindView(R.id.btnChannelEnd)
    Button btnChannelEnd;
    @BindView(R.id.tabs)
    CustomPagerSlidingTabStrip mAPSTS;
    @BindView(R.id.viewFragment)
    APSTSViewPager mVP;

    /**
     * Date bounds as strings, set by initDate and by the picker callbacks; getItem copies them
     * into each fragment's "start" and "end" arguments.
     */
    private String startTime, endTime;
    DatePickerViewUtils datePickerUtils;
    TimePickerView timePicker;

    /**
     * Both bounds start at the same TimeUtils.getTime value. init must already have run, because
     * the FragmentAdapter's inflater reads mContext when it is constructed.
     */
    private void initDate() {
        startTime = TimeUtils.getTime();
        endTime = TimeUtils.getTime();
        btnChannelStart.setText("开始时间:" + startTime);
        btnChannelEnd.setText("结束时间:" + endTime);
        setTitleTextView(getResource(com.taltadex.zzsk.baijialibrary.R.string.jiaoyimignxi));
        mVP.setOffscreenPageLimit(ViewSize);
        new FragmentAdapter(getSupportFragmentManager());
        mVP.setAdapter(new FragmentAdapter(getSupportFragmentManager()));
        // The strip is attached after the adapter is set, since it reads the page count and tab
        // views from the pager's adapter.
        mAPSTS
                .setViewPager(mVP);
    }

    /**
     * Supplies both the pages and the tab views. The selected and unselected tabs use different
     * layouts but the same tvTab text, taken from getPageTitle.
     */
    private class FragmentAdapter extends
            FragmentStatePagerAdapter implements
            CustomPagerSlidingTabStrip.CustomTabProvider {
        protected LayoutInflater inflater = LayoutInflater.from(mContext);

        public FragmentAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public int getCount() {
            return ViewSize;
        }

        @Override
        public CharSequence getPageTitle(int position) {
            // Any position outside 0..ViewSize-1 yields a null title, which the tab views would
            // then show as empty text.
            if (position >= 0 && position < ViewSize)
                switch (position) {
                    case VIEW_FIRST:
                        return "未付款";
                    case VIEW_SECOND:
                        return "已付款";
                }
            return null;
        }

        @Override
        public View getSelectTabView(int position, View convertView) {
            // Inflates a layout only when the strip passes no view to reuse; either way the title
            // is set again for this position.
            if (convertView == null) {
                convertView = inflater.inflate(
                        com.taltadex.zzsk.baijialibrary.R.layout.custom_bj_select_tab_white, null);
            }
            TextView textView = ViewHolder.get(convertView, com.taltadex.zzsk.baijialibrary.R.id.tvTab);
            textView.setText(getPageTitle(position));
            return convertView;
        }

        @Override
        public View getDisSelectTabView(int position, View convertView) {
            if (convertView == null) {
                convertView = inflater.inflate(
                        com.taltadex.zzsk.baijialibrary.R.layout.custom_bj_disselect_tab, null);
            }
            TextView textView = ViewHolder.get(convertView, com.taltadex.zzsk.baijialibrary.R.id.tvTab);
            textView.setText(getPageTitle(position));
            return convertView;
        }

        /**
         * Returns the cached fragment for the position, creating it once, and replaces its
         * arguments with the current range. Example: after a new end date, page 1 gets a Bundle
         * holding the old start and the new end.
         */
        @Override
        public Fragment getItem(int position) {
            if (position >= 0 && position < ViewSize)
                switch (position) {
                    case VIEW_FIRST:
                        selectItem = VIEW_FIRST;
                        Bundle bundle = new Bundle();
                        if (firstFragment == null) {
                            firstFragment = UnpaidFragment.instance();
                        }
                        bundle.putString("start", startTime);
                        bundle.putString("end", endTime);
                        firstFragment.setArguments(bundle);
                        return firstFragment;
                    case VIEW_SECOND:
                        selectItem = VIEW_SECOND;
                        if (twoFragment == null) {
                            twoFragment = AlreadyPaidFragment.instance();
                        }
                        Bundle bundle2 = new Bundle();
                        bundle2.putString("start", startTime);
                        bundle2.putString("end", endTime);
                        twoFragment.setArguments(bundle2);
                        return twoFragment;
                }
            return null;
        }
    }

    /**
     * mContext must be set here before any FragmentAdapter exists, because the adapter's inflater
     * is built from it.
     */
    public void init() {
        mContext = this;
        datePickerUtils = new DatePickerViewUtils(this, timePicker);
    }

    @Override
    public void main_back(View view) {
        finish();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(com.taltadex.zzsk.baijialibrary.R.layout.activity_bj_transaction_detail);
        ButterKnife.bind(this);
        // onCreate already runs on the UI thread, so this runnable runs at once, after
        // ButterKnife.bind has filled the button and pager fields that init and initDate use.
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                init();
                initDate();
            }
        });

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        System.gc();
    }

    @Override
    protected void onRestart() {
        super.onRestart();
    }


    /**
     * Both buttons open the same picker helper; only the callback differs, updating either the
     * start or the end bound.
     */
    @OnClick({R.id.btnChannelStart, R.id.btnChannelEnd})
    public void onViewClicked(View view) {
        int id = view.getId();
        if (id == com.taltadex.zzsk.baijialibrary.R.id.btnChannelStart) {
            datePickerUtils.initTimePicker(new DatePickerViewUtils.TimeDateValue() {
                @Override
                public void onTimeValue(String time) {
                    startTime = time;
                    btnChannelStart.setText("开始时间:" + startTime);
                    // The index is read first because setting a new adapter moves the pager back
                    // to page 0. Example: on page 1, the new adapter shows page 0 and
                    // setCurrentItem(1) returns to it.
                    int current = mVP.getCurrentItem();
                    // A new adapter makes the pages reload with the new time range
                    mVP.setAdapter(new FragmentAdapter(getSupportFragmentManager()));
                    mVP.setCurrentItem(current);
                }
            });
        } else if (id == com.taltadex.zzsk.baijialibrary.R.id.btnChannelEnd) {
            datePickerUtils.initTimePicker(new DatePickerViewUtils.TimeDateValue() {
                @Override
                public void onTimeValue(String time) {
                    // Same steps as the start callback: store the bound, relabel the button,
                    // rebuild the adapter and restore the page.
                    endTime = time;
                    btnChannelEnd.setText("结束时间:" + endTime);
                    int current = mVP.getCurrentItem();
                    mVP.setAdapter(new FragmentAdapter(getSupportFragmentManager()));
                    mVP.setCurrentItem(current);
                }
            });
        }
    }

    /**
     * The isShowDia flag is not read; every call builds a new GetUrlValue on this activity and
     * asks it to dismiss its dialog.
     */
    @Override
    public void sendMessage(boolean isShowDia) {
        GetUrlValue getUrlValue = new GetUrlValue(this);
        getUrlValue.myDismissDia();
    }
}
