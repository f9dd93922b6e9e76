/*
 * Hosts the main tabbed screen: a pager of fragments driven by a sliding tab strip, a header built
 * from stored user info, a popup personal menu opened from the avatar, and push registration.
 * onCreate reads the tenant value from getQY and may lower VIEW_SIZE to 3 before findViews and
 * init run, so the adapter's page count and every position-to-tab mapping depend on that order.
 * FragmentAdapter creates each fragment on first request and caches it in the activity's fields.
 * It maps positions one way for four tabs and another way for the two tenants that drop the
 * shop-car tab. The popup is rebuilt on each avatar tap and toggled by isDismiss, and the back key
 * asks before ending the process.
 */
package com.lanrivik.peisong.Activity.START;

import android.content.Intent;
import android.graphics.Rect;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;
import android.support.v4.app.NotificationManagerCompat;
import android.support.v4.view.ViewPager;
import android.view.KeyEvent;
import android.view.View;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import cn.jpush.android.api.JPushInterface;
import cn.jpush.android.api.TagAliasCallback;

import com.lhh.apst.library.AdvancedPagerSlidingTabStrip;
import com.lanrivik.peisong.Activity.MAINPOPU.Midify_Pwd;
import com.lanrivik.peisong.Activity.MAINPOPU.MyShopActivity;
import com.lanrivik.peisong.Activity.MAINPOPU.SIGN.SignActivity;
import com.lanrivik.peisong.Activity.MAINPOPU.SettingActivity;
import com.taltadex.zzsk.baijialibrary.Activity.ORDER.UTILS.APSTSViewPager;
import com.lanrivik.peisong.Base.BaseActivity;
import com.lanrivik.peisong.MyFragment.Fragment1;
import com.lanrivik.peisong.MyFragment.Fragment2;
import com.lanrivik.peisong.MyFragment.Fragment3;
import com.lanrivik.peisong.MyFragment.ShopCarFragment;
import com.taltadex.zzsk.baijialibrary.Manager.NotificationsUtils;
import com.lanrivik.peisong.R;
import com.taltadex.zzsk.baijialibrary.View.CircleImageView;
import com.taltadex.zzsk.baijialibrary.MyUtils.dialogutils.Promptdialog;
import com.taltadex.zzsk.baijialibrary.MyUtils.dialogutils.ShowMessageDialog;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.Set;

public class MainActivity2 extends BaseActivity implements ViewPager.OnPageChangeListener{

    /**
     * Tab positions shared by getItem, getPageTitle and both icon methods; VIEW_FOURTH is only
     * reachable when VIEW_SIZE stays 4.
     */
    private static final int VIEW_FIRST = 0;
    private static final int VIEW_SECOND = 1;
    private static final int VIEW_THIRD = 2;
    private static final int VIEW_FOURTH = 3;
    /**
     * Page count, 4 by default and set to 3 in onCreate for the two tenant values without a
     * shop-car tab; it must be final before init, because getCount and the offscreen limit read
     * it.
     */
    private int VIEW_SIZE=4;
    /**
     * Cached fragments, null until their tab is first requested, so each class gets one instance
     * per activity whichever position it sits at.
     */
    private Fragment1 mFirstFragment = null;
    private ShopCarFragment mSecondFragment = null;
    private Fragment2 mThirdFragment = null;
    private Fragment3 mFourthFragment = null;
    private TextView main_title=null;
    private ArrayList<String> mStringArray = new ArrayList<>();
    public AdvancedPagerSlidingTabStrip mAPSTS = null;
    public APSTSViewPager mVP = null;

    /**
     * Popup window and its views; all are recreated by each UserPopu call, and mWindow stays null
     * until the first avatar tap.
     */
    private PopupWindow mWindow=null;
    private TextView s_text=null;
    private TextView name=null;
    private TextView dianpu=null;
    private TextView settingText=null ;
    private TextView modifyPwd=null;
    private TextView teMyshop=null;
    View popupView;
    private CircleImageView mainUserimage;
    /**
     * Push tags for this device: the user id and the stored shop id; as a set, equal values
     * collapse into one tag.
     */
    Set<String> jpushTags;
    /***********************极光推送************************/
    private void Jpush() {
        // Debug mode is switched on here, but onCreate later calls setDebugMode(false) after init,
        // so it ends up off once creation finishes.
        JPushInterface.setDebugMode(true);
        JPushInterface.init(this);
        jpushTags = new HashSet<String>();
        jpushTags.add(myuserId());
        jpushTags.add(getMyInfo("myshopid"));
        // The tag result callback ignores its status code, so a failed registration goes
        // unnoticed.
        JPushInterface.setTags(this,jpushTags, new TagAliasCallback() {
            @Override
            public void gotResult(int i, String s, Set<String> set) {

            }
        });
    }
    /***********************资源收回************************/
    private void clear(){
        // Counterpart of the titltimage(0) call at the start of init.
        titltimage(1);
        if (mStringArray!=null){
            mStringArray.clear();
        }
        lastValue=null;
        main_title=null;
        mWindow=null;
        s_text=null;
        name=null;
        dianpu=null;
        System.gc();
    }
    /***********************初始化UI************************/
    private void findViews(){
        // Must run before init, because init and initDate dereference mVP, mAPSTS, main_title and
        // mainUserimage without null checks.
        mAPSTS = (AdvancedPagerSlidingTabStrip) findViewById(R.id.tabs);
        mVP = (APSTSViewPager) findViewById(R.id.vp_main);
        mainUserimage= (CircleImageView) findViewById(R.id.main_userimage);
        main_title= (TextView) findViewById(R.id.main_title);
    }
    /***********************初始化************************/
    private void init(){
        titltimage(0);
        initDate();
        // A limit equal to the page count (3 or 4) keeps every page attached, so swiping never
        // tears down a cached fragment's view.
        mVP.setOffscreenPageLimit(VIEW_SIZE);
        FragmentAdapter mAdapter = new FragmentAdapter(getSupportFragmentManager());
        mVP.setAdapter(new FragmentAdapter(getSupportFragmentManager()));
        mAdapter.notifyDataSetChanged();
        // The strip is bound after the pager has its adapter; it reads titles and icons from that
        // adapter through IconTabProvider.
        mAPSTS.setViewPager(mVP);
        mAPSTS.setOnPageChangeListener(this);
    }
    /***********************初始化UI************************/
    private void initDate(){
        NotificationManagerCompat notificationManagerCompat=NotificationManagerCompat.from(this);
        boolean areNotificationsEnabled=notificationManagerCompat.areNotificationsEnabled();
        /***********************极光推送************************/
        if (getPower().equals("-1")) {
            Jpush();
        }
        // Header reads shop name, position and user name joined by dashes, e.g. "Shop-Clerk-Li";
        // getPageTitle rewrites the same text for tab 0.
        main_title.setText(getMyInfo("myshopname")+"-"+getMyInfo("positions")+"-"+getMyInfo("myusername"));
        mainUserimage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                UserPopu();
            }
        });

    }
    /***********************个人信息************************/
    public void UserPopu() {
         // Inflated fresh on every call, so the field references below always point at the newest
         // popup's views.
         popupView = getLayoutInflater().inflate(R.layout.personal_infos, null);
         // Wrap-content width and full height, so the menu appears as a tall panel below the
         // avatar.
         mWindow = new PopupWindow(popupView, LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.MATCH_PARENT);
        //点击空白处时，隐藏掉pop窗口
        mWindow.setOutsideTouchable(true);
        // A non-null background drawable together with setOutsideTouchable lets taps outside the
        // popup dismiss it.
        mWindow.setBackgroundDrawable(new BitmapDrawable());
        mWindow.setFocusable(true);
        // Dims the activity window to half opacity while the popup is open; the dismiss listener
        // restores full opacity however the popup closes.
        backgroundAlpha(0.5f);
        mWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                backgroundAlpha(1f);
            }
        });
        mWindow.setTouchable(true);

        mWindow.setAnimationStyle(R.style.PopupWimdow_style);

        settingText= popupView.findViewById(R.id.settingText);
         s_text= popupView.findViewById(R.id.s_textView);
         name= popupView.findViewById(R.id.xingming);
         dianpu= popupView.findViewById(R.id.dianpuming);
         modifyPwd= popupView.findViewById(R.id.textModifyPwd);
         teMyshop= popupView.findViewById(R.id.fi_textView);

        //设置按钮监听
        settingText.setOnClickListener(menuClickListener);
        s_text.setOnClickListener(menuClickListener);
        modifyPwd.setOnClickListener(menuClickListener);
        teMyshop.setOnClickListener(menuClickListener);

        name.setText(getMyInfo("myusername"));
        dianpu.setText(getMyInfo("myshopname"));

        // The window was just created and is not showing, so this call always shows it below the
        // avatar.
        isDismiss(mainUserimage);
    }
    //为按钮绑定事件监听
    View.OnClickListener menuClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            switch (v.getId()) {
                case R.id.settingText:
                    startActivity(new Intent(MainActivity2.this,SettingActivity.class));
                    ActivityAnima(0);
                    isDismiss(popupView);
                    break;
                case R.id.s_textView:
                    startActivity(new Intent(MainActivity2.this,SignActivity.class).putExtra("intent","qd"));
                    ActivityAnima(0);
                    isDismiss(popupView);
                     break;
                case R.id.textModifyPwd:
                    startActivity(new Intent(MainActivity2.this,Midify_Pwd.class));
                    ActivityAnima(0);
                    isDismiss(popupView);

                    break;
                case R.id.fi_textView:
                    startActivity(new Intent(MainActivity2.this,MyShopActivity.class));
                    ActivityAnima(0);
                    isDismiss(popupView);
                    break;
                default:
                    break;
            }
        }
    };

    /**
     * Changes the alpha of the whole activity window, not of a view: 0.5 dims it behind the popup
     * and 1 restores it.
     */
    public void backgroundAlpha(float bgAlpha)
    {
        WindowManager.LayoutParams lp = getWindow().getAttributes();
        lp.alpha = bgAlpha; //0.0-1.0
        getWindow().setAttributes(lp);
    }

    String lastValue=null;
    @Override
    public void getMsg(String msg) {
        super.getMsg(msg);
        if (msg.equals("MainActivity")){
            finish();
        }
    }

    /**
     * Hiding the avatar also removes the only shown way to open the personal popup.
     */
    public void gone(){
        mainUserimage.setVisibility(View.GONE);
    }
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main2);
        // Both tenant values select the three-tab layout; the adapter repeats the same getQY
        // check, so both must agree with VIEW_SIZE.
        if (getQY().equals("jiukelai")||getQY().equals("bct")){
            VIEW_SIZE=3;
        }
        findViews();
        init();

        // When notifications are off, the prompt's confirm button opens this package's app-details
        // settings page; NEW_TASK is added to the intent.
        if (!NotificationsUtils.isNotificationEnabled(MainActivity2.this)){
            new Promptdialog(MainActivity2.this, "星桥物流将要获取通知权限，在适当的时候会向您推送一些关键信息。", "设置", new ShowMessageDialog.OnYesOnclickListener() {
                @Override
                public void onYesClick() {
                    Intent intent = new Intent();
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    intent.setAction("android.settings.APPLICATION_DETAILS_SETTINGS");
                    intent.setData(Uri.fromParts("package", getPackageName(), null));
                    startActivity(intent);
                }
            });
        }

        /************************************推送*******************************************/
            JPushInterface.setDebugMode(false);
            // Runs after init, so it follows any tag registration done in Jpush, then sets the
            // alias with sequence number 1.
            JPushInterface.init(this);
            JPushInterface.setAlias(this, 1, "333");
        /************************************推送*******************************************/
    }

    @Override
    public void onDestroy() {
        // A popup still showing is dismissed before the activity goes, so its window is not left
        // attached to a destroyed activity.
        if (mWindow != null && mWindow.isShowing()) {
            mWindow.dismiss();
        }
        super.onDestroy();
        clear();
    }


    /**************************************退出界面****************************************/
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back is intercepted: it only shows the prompt, and returning false without calling super
        // keeps the activity open; confirming calls System.exit(0), ending the whole process.
        if (keyCode == KeyEvent.KEYCODE_BACK) { // 监听退出键
            new Promptdialog(MainActivity2.this, "是否退出星桥物流", "退出", new ShowMessageDialog.OnYesOnclickListener() {
                @Override
                public void onYesClick() {
                    System.exit(0);
                }
            });
            return false;
        }
        return super.onKeyDown(keyCode, event);
    }


    /**********************************判断显示与隐藏**************************************/
    public void isDismiss(View view) {
        // Toggles the popup: it is dismissed if showing, otherwise shown below the given view with
        // no offset. mWindow must already exist, and only UserPopu creates it.
        if (mWindow.isShowing()) {
            mWindow.dismiss();
        } else {
            mWindow.showAsDropDown(view, 0, 0);
        }
    }

    /**
     * Page-change callbacks forwarded by the tab strip; none of them act.
     */
    @Override
    public void onPageScrolled(int i, float v, int i1) {

    }

    @Override
    public void onPageSelected(int i) {

    }

    @Override
    public void onPageScrollStateChanged(int i) {

    }

    /**
     * Supplies the pages and, as the strip's IconTabProvider, the tab titles plus normal and
     * selected icons, with the same position mapping in all four methods.
     */
    public class FragmentAdapter extends FragmentStatePagerAdapter implements AdvancedPagerSlidingTabStrip.IconTabProvider {

        FragmentAdapter(FragmentManager fm){
            super(fm);
        }

        @Override
        public int getCount() {
            return VIEW_SIZE;
        }

        @Override
        public Fragment getItem(int position) {
                // Four-tab mapping: 0 is Fragment1, 1 is ShopCarFragment, 2 is Fragment2 and 3 is
                // Fragment3; positions outside 0..VIEW_SIZE-1 give null.
                if (!getQY().equals("jiukelai")&&!getQY().equals("bct")){
                if (position < VIEW_FIRST || position >= VIEW_SIZE) {
                    return null;
                }
                switch (position) {
                    case VIEW_FIRST:
                        if (mFirstFragment == null) {
                            mFirstFragment = Fragment1.instance();
                        }
                        return mFirstFragment;
                    case VIEW_SECOND:
                        if (mSecondFragment == null) {
                            mSecondFragment = ShopCarFragment.instance();
                        }
                        return mSecondFragment;
                    case VIEW_THIRD:
                        if (mThirdFragment == null) {
                            mThirdFragment = Fragment2.instance();
                        }
                        return mThirdFragment;
                    case VIEW_FOURTH:
                        if (mFourthFragment == null) {
                            mFourthFragment = Fragment3.instance();
                        }
                        return mFourthFragment;

                }
                }else {
                  // Three-tab mapping skips the shop-car page: 1 gives Fragment2 and 2 gives
                  // Fragment3. The cache fields are shared with the four-tab branch, so position 2
                  // yields Fragment3 here but Fragment2 in four-tab mode.
                  if (position < VIEW_FIRST || position >= VIEW_SIZE) {
                    return null;
                }
                switch (position) {
                    case VIEW_FIRST:
                        if (mFirstFragment == null) {
                            mFirstFragment = Fragment1.instance();
                        }
                        return mFirstFragment;
                    case VIEW_SECOND:
                        if (mThirdFragment == null) {
                            mThirdFragment = Fragment2.instance();
                        }
                        return mThirdFragment;
                    case VIEW_THIRD:
                        if (mFourthFragment == null) {
                            mFourthFragment = Fragment3.instance();
                        }
                        return mFourthFragment;
                }
           }
            return null;

        }

        @Override
        public CharSequence getPageTitle(int position) {
            // Asking for tab 0's title also rewrites the header text, so the header is refreshed
            // whenever the strip reads that title.
            if (!getQY().equals("jiukelai")&&!getQY().equals("bct")) {
                if (position < VIEW_FIRST || position >= VIEW_SIZE) {
                    return null;
                }
                switch (position) {
                    case VIEW_FIRST:
                        main_title.setText(getMyInfo("myshopname") + "-" + getMyInfo("positions") + "-" + getMyInfo("myusername"));
                        return "主页";
                    case VIEW_SECOND:
                        return "购物车";

                    case VIEW_THIRD:

                        return "通讯录";


                    case VIEW_FOURTH:

                        return "我的";


                }
            } else {
                // Three-tab titles follow getItem's mapping: home, contacts, then mine.
                if (position < VIEW_FIRST || position >= VIEW_SIZE) {
                    return null;
                }
                switch (position) {
                    case VIEW_FIRST:
                        main_title.setText(getMyInfo("myshopname") + "-" + getMyInfo("positions") + "-" + getMyInfo("myusername"));
                        return "主页";
                    case VIEW_SECOND:
                        return "通讯录";
                    case VIEW_THIRD:
                        return "我的";
                }
            }
            return null;
        }

        @Override
        public Integer getPageIcon(int position) {
            // Boxed 0 is returned for any out-of-range position instead of a drawable id.
            Integer pageIcon = 0;
            if (!getQY().equals("jiukelai")&&!getQY().equals("bct")) {
            if (position < VIEW_FIRST || position >= VIEW_SIZE) {
                return pageIcon;
            }
            switch (position) {
                case VIEW_FIRST:
                    pageIcon = R.mipmap.zhuye_mine_icon_n;
                    break;
                case VIEW_SECOND:
                    pageIcon = R.mipmap.shopcar_mine_icon_n;
                    break;
                case VIEW_THIRD:
                    pageIcon = R.mipmap.tongxunlu_mine_icon_n;
                    break;
                case VIEW_FOURTH:
                    pageIcon = R.mipmap.home_mine_icon_n;
                    break;

            }
        }else {
                if (position < VIEW_FIRST || position >= VIEW_SIZE) {
                    return pageIcon;
                }
                switch (position) {
                    case VIEW_FIRST:
                        pageIcon = R.mipmap.zhuye_mine_icon_n;
                        break;
                    case VIEW_SECOND:
                        pageIcon = R.mipmap.tongxunlu_mine_icon_n;
                        break;
                    case VIEW_THIRD:
                        pageIcon = R.mipmap.home_mine_icon_n;
                        break;
                }
            }
            return pageIcon;
        }

        @Override
        public Integer getPageSelectIcon(int position) {
            // Selected-state icons use the same mapping as getPageIcon; the last tab uses the f_n
            // variant rather than an _n_2 one.
            Integer pageIcon = 0;
            if (!getQY().equals("jiukelai")&&!getQY().equals("bct")) {
                if (position < VIEW_FIRST || position >= VIEW_SIZE) {
                    return pageIcon;
                }
                switch (position) {
                    case VIEW_FIRST:
                        pageIcon = R.mipmap.zhuye_mine_icon_n_2;
                        break;
                    case VIEW_SECOND:
                        pageIcon = R.mipmap.shopcar_mine_icon_n_2;
                        break;
                    case VIEW_THIRD:
                        pageIcon = R.mipmap.tongxunlu_mine_icon_n_2;
                        break;
                    case VIEW_FOURTH:
                        pageIcon = R.mipmap.home_mine_icon_f_n;
                        break;

                }
            }else {
                if (position < VIEW_FIRST || position >= VIEW_SIZE) {
                    return pageIcon;
                }
                switch (position) {
                    case VIEW_FIRST:
                        pageIcon = R.mipmap.zhuye_mine_icon_n_2;
                        break;
                    case VIEW_SECOND:
                        pageIcon = R.mipmap.tongxunlu_mine_icon_n_2;
                        break;
                    case VIEW_THIRD:
                        pageIcon = R.mipmap.home_mine_icon_f_n;
                        break;

                }
            }
            return pageIcon;
        }

        @Override
        public Rect getPageIconBounds(int position) {
            return null;
        }

    }
}
