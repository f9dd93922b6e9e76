/*
 * Hosts a three-page transaction screen whose pages are switched either by swiping a ViewPager or
 * by tapping one of three tab labels. onCreate calls init to find the views and create the page
 * list, then initDate to fill it and build the pager. Page changes keep the tab colours, the
 * sliding indicator image and the selected index in step. That index is handed to InquiryActivity
 * when refreshing. onDestroy releases the views and pages.
 */
package com.lanrivik.peisong.Activity.DaikeXiadan;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.util.DisplayMetrics;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.lanrivik.peisong.Activity.Feature.HuiYuan.HYUtils.GetUrlValue;
import com.lanrivik.peisong.Base.BaseActivity;
import com.lanrivik.peisong.MyFragment.DaiFKFragment;
import com.lanrivik.peisong.MyFragment.DaiSHFragment;
import com.lanrivik.peisong.MyFragment.YiSHFragment;
import com.lanrivik.peisong.R;

import java.util.ArrayList;
import java.util.List;

/**
 * Also receives the DaiFKFragment.activityMessage callback, which it answers in sendMessage.
 */
public class TransactionDetailActivity extends BaseActivity implements View.OnClickListener, DaiFKFragment.activityMessage {


    private ImageView imageCX;
    private int widthPixels;
    private ViewPager vP = null;
    private TextView dFK = null, dSH = null, ySH = null;
    //fragment
    private List<Fragment> fragList = null;
    private ImageView imageView = null;
    // index of the currently selected page
    private int states = 0;

    /**
     * Called from onDestroy after super.onDestroy(). Drops the view references, passes the page
     * list to clea, and recycles the indicator image before requesting garbage collection.
     */
    private void clear() {
        vP = null;
        dFK = dSH = ySH = null;
        clea(fragList);
        titltimage(1);
        recycleImageView(imageView);
        System.gc();
    }

    /**
     * Requires init to have created fragList first. Page order here fixes the index each tab maps
     * to in onClick and onPageSelected.
     */
    private void initDate() {
        fragList.add(new DaiFKFragment());
        fragList.add(new DaiSHFragment());
        fragList.add(new YiSHFragment());
        TextVisivle(getResource(R.string.jiaoyimignxi));
        myPagerView();
    }

    /**
     * Passes the currently selected page index (0 to 2) as the "frag" extra, so the inquiry screen
     * knows which tab was open.
     */
    public void btnRefresh(View v){
        startActivity(new Intent(this,InquiryActivity.class).putExtra("frag",states));
    }

    public void init() {
        titltimage(0);
        imageView = (ImageView) findViewById(R.id.imageJiaoYi);
        fragList = new ArrayList<>();
        vP = (ViewPager) findViewById(R.id.viewJiaoyi);
        dFK = (TextView) findViewById(R.id.daiFK);
        dSH = (TextView) findViewById(R.id.daiSH);
        ySH = (TextView) findViewById(R.id.yiSH);
    }

    @Override
    public void main_back(View v) {
        finish();
    }

    /**
     * Attaches the adapter, sizes the indicator, marks the first tab and registers the swipe and
     * tap listeners. setWindLine must run before any scroll callback, since the indicator offset
     * uses widthPixels.
     */
    public void myPagerView() {
        // The support ViewPager raises limits below 1 to 1, so neighbouring pages stay loaded.
        vP.setOffscreenPageLimit(0);
        vP.setAdapter(new FragmentPagerAdapter(getSupportFragmentManager()) {

            @Override
            public int getCount() {
                return fragList.size();
            }

            @Override
            public Fragment getItem(int position) {
                return fragList.get(position);
            }
        });
        setWindLine();
        selectColor(dFK);
        vP.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {

            @Override
            public void onPageScrollStateChanged(int state) {
            }

            @Override
            public void onPageScrolled(int arg0, float arg1, int arg2) {
                LinearLayout.LayoutParams param = (LinearLayout.LayoutParams) imageView.getLayoutParams();
                // Moves the indicator in proportion to the swipe. widthPixels/3 is integer
                // division done first, so 1080 px gives 360. Halfway from page 1 to 2 (arg0=1,
                // arg1=0.5), 360 * 1.5 gives a margin of 540.
                param.leftMargin = (int) (widthPixels / 3 * (arg0 + arg1));
                imageView.setLayoutParams(param);
            }

            @Override
            public void onPageSelected(int arg0) {
                // Other positions cannot occur with three pages, so there is no default case.
                switch (arg0) {
                    case 0:
                        selectColor(dFK);
                        states = 0;
                        break;
                    case 1:
                        selectColor(dSH);
                        states = 1;
                        break;
                    case 2:
                        selectColor(ySH);
                        states = 2;
                        break;
                }
            }
        });
        dFK.setOnClickListener(this);
        dSH.setOnClickListener(this);
        ySH.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        // Tapping a tab only changes the pager. Colour and states then follow through
        // onPageSelected.
        switch (v.getId()) {
            case R.id.daiFK:
                vP.setCurrentItem(0);
                break;
            case R.id.daiSH:
                vP.setCurrentItem(1);
                break;
            case R.id.yiSH:
                vP.setCurrentItem(2);
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_transaction_detail);
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                init();
                initDate();
                myPagerView();
            }
        });
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
        clear();
    }

    @Override
    public void onTrimMemory(int level) {
        super.onTrimMemory(level);
        // The views, pager and pages are kept while the UI is hidden; onDestroy releases them.
    }

    /**
     * Resets all three tabs to grey before colouring the chosen one blue, so exactly one tab is
     * highlighted.
     */
    public void selectColor(TextView textview) {
        dFK.setTextColor(getResources().getColor(R.color.huise));
        dSH.setTextColor(getResources().getColor(R.color.huise));
        ySH.setTextColor(getResources().getColor(R.color.huise));
        textview.setTextColor(getResources().getColor(R.color.blue));
    }

    @Override
    public void sendMessage(boolean isShow) {
        // Dismisses the shared dialog whatever isShow is.
        GetUrlValue.myDismissDia();
    }

    //设置头部线条
    public void setWindLine() {
        DisplayMetrics displayMetrics = new DisplayMetrics();
        TransactionDetailActivity.this.getWindow().getWindowManager().getDefaultDisplay().getMetrics(displayMetrics);
        // Full screen width in pixels, used for the indicator width here and its offset in
        // onPageScrolled.
        widthPixels = displayMetrics.widthPixels;
        LinearLayout.LayoutParams param = (LinearLayout.LayoutParams) imageView.getLayoutParams();
        param.width = widthPixels / 3;
        imageView.setLayoutParams(param);
    }
}
