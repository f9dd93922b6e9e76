/*
 * Shows two swipeable tabs, "本店排名" and "各店排名", each backed by a static layout. initView binds the
 * pager and the tab strip. initDate builds a ViewPagerItemAdapter from the two layouts, sets it on
 * the pager and only then links the strip, so the strip can read the tab titles from the adapter.
 */
package com.taltadex.zzsk.baijialibrary.QT.MainFeature.view.old;

import android.support.v4.view.ViewPager;
import android.view.View;

import com.ogaclejapan.smarttablayout.SmartTabLayout;
import com.ogaclejapan.smarttablayout.utils.ViewPagerItemAdapter;
import com.ogaclejapan.smarttablayout.utils.ViewPagerItems;
import com.taltadex.zzsk.baijialibrary.QT.MainFeature.BaseActivity;
import com.taltadex.zzsk.baijialibrary.R;

/**
 * 门店综合排名
 */
public class ComprehensiveRankingActivity extends BaseActivity {

    ViewPager vpRanking;
    SmartTabLayout viewpagertab;

    @Override
    public void initView() {
        super.initView();
        setContentView(R.layout.activity_bj_comprehensive_ranking);
        titltimage(0);
        vpRanking = (ViewPager) findViewById(R.id.vpRanking);
        viewpagertab = (SmartTabLayout) findViewById(R.id.viewpagertab);

    }

    @Override
    public void initDate() {
        super.initDate();
        TextVisivle("门店综合排名");
        ViewPagerItemAdapter adapter = new ViewPagerItemAdapter(ViewPagerItems.with(this)
                .add("本店排名", R.layout.pager_bj_onerank)
                .add("各店排名", R.layout.pager_bj_allrank)
                .create());
        vpRanking.setAdapter(adapter);
        viewpagertab.setViewPager(vpRanking);
    }

    /**
     * The back button only closes this screen.
     */
    @Override
    public void main_back(View view) {
        finish();
    }
}
