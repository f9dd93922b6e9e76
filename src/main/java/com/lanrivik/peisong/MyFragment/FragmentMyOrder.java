/*
 * Hosts the order-list pages in a ViewPager, with a row of tab buttons and a sliding indicator
 * image under them. The value of getQY() picks the set. "jinhui" gives four tabs for
 * FragmentAllOrder, FragmentNullOrder, FragmentIngOrder and FragmentOverOrder; "jiukelai" gives
 * two, for FragmentIngOrder and FragmentOverOrder. loadData runs init, which finds the buttons,
 * builds the page list and adapter, sizes the indicator and highlights the first tab. Button
 * clicks move the pager, and page changes recolor the buttons and slide the indicator. Page
 * positions follow the order in which the fragments are added.
 */
package com.lanrivik.peisong.MyFragment;

import android.content.res.Resources;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.util.DisplayMetrics;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.taltadex.zzsk.baijialibrary.MyUtils.utils.LazyLoadFragment;
import com.lanrivik.peisong.R;

import java.util.ArrayList;
import java.util.List;

/**
 * 我的订单
 */

public class FragmentMyOrder extends LazyLoadFragment implements View.OnClickListener{

    Resources resources = null;

    private ViewPager mPager = null;
    private List<Fragment> fragmentsList = null;

    private RelativeLayout relative;
    private LinearLayout linear;
    private ImageView imageview = null;

    private Button btn_quanbu = null;//全部
    private Button btn_no = null;//未完成
    private Button btn_ing = null;//待取货
    private Button btn_over = null;//已完成

    private Button btnwcps;
    private Button btnzzps;//在配送


    /**
     * All four are created on each InitViewPager call, but only those added to fragmentsList are
     * shown.
     */
    private FragmentAllOrder order1 = null;
    private FragmentNullOrder order2 = null;
    private FragmentIngOrder order3 = null;
    private FragmentOverOrder order4 = null;

    /**
     * 注册控件
     */
    private void InitTextView(){

        // Both button sets are looked up and given this fragment as click listener; the visibility
        // below decides which row is shown.
        btnwcps = findView(R.id.btnWCPS);
        btnzzps = findView(R.id.btnZZPS);

        relative = findView(R.id.relativeMyOrder);
        linear = findView(R.id.linearMyOrder);

        btn_quanbu = findView(R.id.FmDdAll);
        btn_no = findView(R.id.FmDdNull);
        btn_ing = findView(R.id.FmDdIng);
        btn_over = findView(R.id.FmDdOver);

        btn_quanbu.setOnClickListener(this);
        btn_no.setOnClickListener(this);
        btn_ing.setOnClickListener(this);
        btn_over.setOnClickListener(this);
        btnwcps.setOnClickListener(this);
        btnzzps.setOnClickListener(this);
        // "jinhui" shows relativeMyOrder with four tabs and "jiukelai" shows linearMyOrder with
        // two. For any other value neither branch runs, so no pager or adapter is set up.
        if (getQY().equals("jinhui")){
            linear.setVisibility(View.GONE);
            relative.setVisibility(View.VISIBLE);
            InitViewPager(4);
        }else if (getQY().equals("jiukelai")){
            linear.setVisibility(View.VISIBLE);
            relative.setVisibility(View.GONE);
            InitViewPager(2);
        }
    }

    /**
     * 初始化ViewPager
     */
    private void InitViewPager(int tabCount){

        imageview = findView(R.id.FmDdView);

        mPager=(ViewPager)findView(R.id.FmViewDd);
        fragmentsList=new ArrayList<>();

        order1 = new FragmentAllOrder();
        order2 = new FragmentNullOrder();
        order3 = new FragmentIngOrder();
        order4 = new FragmentOverOrder();

        // The order here fixes the page positions that onClick and onPageSelected use. For
        // "jinhui" these are 0 all, 1 null, 2 ing and 3 over; for "jiukelai" they are 0 ing and 1
        // over. The tabCount passed in, 4 or 2, equals the list size, so the indicator is one tab
        // wide.
        if (getQY().equals("jinhui")){
            fragmentsList.add(order1);
            fragmentsList.add(order2);
            fragmentsList.add(order3);
            fragmentsList.add(order4);
        }else if(getQY().equals("jiukelai")){
            fragmentsList.add(order3);
            fragmentsList.add(order4);
        }

        pager(tabCount);
    }

    /**
     * fragmentsList is null-checked because releaseMemory or onDestroy may run before loadData
     * ever built it.
     */
    private void clear(){
        resources = null;
        mPager = null;
        btn_quanbu = null;
        btn_no = null;
        btn_ing = null;
        btn_over = null;

        order1 = null;
        order2 = null;
        order3 = null;
        order4 = null;
        if(fragmentsList!=null){
            fragmentsList.clear();
        }
        recycleImageView(imageview);
        System.gc();
    }

    /**
     * 初始化控件
     */
    private void init(){

        resources = getResources();

        // InitTextView must run first, since selectColor reads the buttons it finds. "jiukelai"
        // starts on btnzzps, and every other value starts on btn_quanbu.
        InitTextView();
        selectColor(getQY().equals("jiukelai") ? btnzzps : btn_quanbu);
    }

    /**
     * ViewPager适配器
     */
    private void pager(int tabCount){
        // getChildFragmentManager is used because the pages are nested inside this fragment. The
        // adapter reads fragmentsList on each call, so its size sets the page count.
        mPager.setAdapter(new FragmentPagerAdapter(getChildFragmentManager()) {
            @Override
            public Fragment getItem(int position) {
                return fragmentsList.get(position);
            }

            @Override
            public int getCount() {
                return fragmentsList.size();
            }
        });
        mPager.setCurrentItem(0);
        // Sets widthPixels and the indicator width. It runs before the listener below is added,
        // whose scroll callback divides widthPixels by tabCount.
        setWindLine(tabCount);
        //监听事件
        mPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            // The indicator follows the swipe: leftMargin = (widthPixels / tabCount) * (position +
            // offset), with the integer division done first. At 1080 px with 4 tabs, position 1
            // and offset 0.5 give 270 * 1.5 = 405.
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                //获取创建的FrameLayout.LayoutParams布局对象
                FrameLayout.LayoutParams params = (FrameLayout.LayoutParams) imageview.getLayoutParams();
                //设置图片控件的左边距，实现当前图片的移动
                params.leftMargin= (int) (widthPixels/tabCount * (position+positionOffset));
                //重新设置
                imageview.setLayoutParams(params);
            }

            @Override
            public void onPageSelected(int position) {
                // Highlights the button for the new page, using the same position mapping as
                // onClick.
                if (getQY().equals("jinhui")) {
                    switch (position) {
                        case 0:
                            selectColor(btn_quanbu);
                            break;
                        case 1:
                            selectColor(btn_no);
                            break;
                        case 2:
                            selectColor(btn_ing);
                            break;
                        case 3:
                            selectColor(btn_over);
                            break;
                    }
                }else if(getQY().equals("jiukelai")){
                    switch (position) {
                        case 0:
                            selectColor(btnzzps);
                            break;
                        case 1:
                            selectColor(btnwcps);
                            break;
                    }
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
    }

    @Override
    protected void releaseMemory() {
        super.releaseMemory();
        // clear nulls the views and pages after the base release; onDestroy calls it again.
        clear();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_myorder;
    }

    @Override
    public void onClick(View v) {
        // Maps each button id to a page position. When setCurrentItem moves to a different page,
        // ViewPager calls onPageSelected, which recolors the buttons. Ids from the hidden tab set
        // are ignored.
        if (getQY().equals("jinhui")){
            switch (v.getId()){
                case R.id.FmDdAll:
                    mPager.setCurrentItem(0);
                    break;
                case R.id.FmDdNull:
                    mPager.setCurrentItem(1);
                    break;
                case R.id.FmDdIng:
                    mPager.setCurrentItem(2);
                    break;
                case R.id.FmDdOver:
                    mPager.setCurrentItem(3);
                    break;
            }
        }else if(getQY().equals("jiukelai")){
            switch (v.getId()){
                case R.id.btnZZPS:
                    mPager.setCurrentItem(0);
                    break;
                case R.id.btnWCPS:
                    mPager.setCurrentItem(1);
                    break;
            }
        }
    }

    @Override
    protected void loadData() {
        // All view and pager setup happens in init, reached only from here.
        init();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        clear();
    }


    /**
     * Screen width in pixels, set by setWindLine and read by the scroll callback to place the
     * indicator.
     */
    private int widthPixels;//屏幕宽度
    /**
     * 设置button选中时颜色
     */
    public void selectColor(Button button){

        // Only the active tab set is reset to huise before the chosen button gets title_color. For
        // "jiukelai" the four "jinhui" buttons are left untouched.
        if (getQY().equals("jinhui")) {
            btn_quanbu.setTextColor(getResources().getColor(R.color.huise));
            btn_no.setTextColor(getResources().getColor(R.color.huise));
            btn_ing.setTextColor(getResources().getColor(R.color.huise));
            btn_over.setTextColor(getResources().getColor(R.color.huise));
        }else if (getQY().equals("jiukelai")){
            btnzzps.setTextColor(getResources().getColor(R.color.huise));
            btnwcps.setTextColor(getResources().getColor(R.color.huise));
        }
        button.setTextColor(getResources().getColor(R.color.title_color));
    }

    /**
     * 设置图片控件宽度，让它的宽度等于button宽度
     */
    public void setWindLine(int tabCount){
        // Fills dm with the default display's metrics, of which only widthPixels is used.
        DisplayMetrics dm = new DisplayMetrics();
        //获取屏幕参数
        getActivity().getWindow().getWindowManager().getDefaultDisplay().getMetrics(dm);
        //获取屏幕宽度
        widthPixels = dm.widthPixels;
        //获取图片控件的布局对象，宽度设为屏幕宽度除以标签数
        FrameLayout.LayoutParams layoutParams = (FrameLayout.LayoutParams) imageview.getLayoutParams();
        // Integer division: 1080 px over 4 tabs gives 270 and over 2 tabs gives 540. A remainder
        // is dropped, so 1081 / 2 also gives 540.
        layoutParams.width = (widthPixels/tabCount);
        imageview.setLayoutParams(layoutParams);
    }
}
