/*
 * Hosts the main screen after login: four tabbed fragments in a pager with icon tabs, plus a user
 * avatar that opens a popup menu whose items start other activities. onCreate binds views, then
 * init fills the parallel tab lists, attaches an adapter over them, registers push tags when
 * notifications are allowed and wires the avatar. isTC then prompts for notification permission,
 * and a background service is started. UserPopu rebuilds the popup on each tap and isDismiss
 * toggles it, sharing the popupView and mWindow fields with the menu listener. The back key asks
 * before ending the whole process.
 */
package com.taltadex.zzsk.baijialibrary.Activity.START;

import android.content.Intent;
import android.graphics.Rect;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;
import android.support.v4.app.NotificationManagerCompat;
import android.view.KeyEvent;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.jpush.android.api.JPushInterface;
import cn.jpush.android.api.TagAliasCallback;

import com.lhh.apst.library.AdvancedPagerSlidingTabStrip;
import com.taltadex.zzsk.baijialibrary.Activity.MAINPOPU.Midify_Pwd;
import com.taltadex.zzsk.baijialibrary.Activity.MAINPOPU.MyShopActivity;
import com.taltadex.zzsk.baijialibrary.Activity.MAINPOPU.SettingActivity;
import com.taltadex.zzsk.baijialibrary.Activity.ORDER.UTILS.APSTSViewPager;
import com.taltadex.zzsk.baijialibrary.Activity.PanDian.StocktakingActivity;
import com.taltadex.zzsk.baijialibrary.Base.BaseActivity;
import com.taltadex.zzsk.baijialibrary.Base.BootService;
import com.taltadex.zzsk.baijialibrary.Manager.AppManager;
import com.taltadex.zzsk.baijialibrary.Manager.GetDeviceInfo;
import com.taltadex.zzsk.baijialibrary.Manager.MyUserManager;
import com.taltadex.zzsk.baijialibrary.Manager.NotificationsUtils;
import com.taltadex.zzsk.baijialibrary.Manager.StyleManager;
import com.taltadex.zzsk.baijialibrary.MyFragment.FragmentMian;
import com.taltadex.zzsk.baijialibrary.MyFragment.FragmentMine;
import com.taltadex.zzsk.baijialibrary.MyFragment.FragmentTXL;
import com.taltadex.zzsk.baijialibrary.MyFragment.ShopCarFragment;
import com.taltadex.zzsk.baijialibrary.MyUtils.dialogutils.Promptdialog;
import com.taltadex.zzsk.baijialibrary.MyUtils.dialogutils.ShowMessageDialog;
import com.taltadex.zzsk.baijialibrary.MyUtils.utils.LazyLoadFragment;
import com.taltadex.zzsk.baijialibrary.R;
import com.taltadex.zzsk.baijialibrary.View.RoundCornerTransformation;
import com.squareup.picasso.Picasso;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

public class MainBJActivity extends BaseActivity {

    @BindView(R.id.tabs)
    AdvancedPagerSlidingTabStrip mAPSTS;
    @BindView(R.id.main_userimage)
    ImageView mainUserimage;
    /**
     * fragmentList, tabnameList, tabIconList_1 and tabIconList_2 are parallel: index i in each
     * describes tab i, and initTable adds to all four in the same order, so each holds exactly
     * VIEW_SIZE entries after init.
     */
    private List<LazyLoadFragment> fragmentList = new ArrayList<>();
    private List<String> tabnameList = new ArrayList<>();
    /**
     * Icons returned by getPageIcon; tabIconList_2 holds the ones returned by getPageSelectIcon
     * for the same index.
     */
    private List<Integer> tabIconList_1 = new ArrayList<>();
    private List<Integer> tabIconList_2 = new ArrayList<>();
    @BindView(R.id.vp)
    APSTSViewPager mVP;
    private ArrayList<String> mStringArray = new ArrayList<>();
    /**
     * The default of 5 is overwritten with 4 by initTable before the adapter or the offscreen
     * limit reads it; getCount and every index guard use this value, so it must equal the list
     * sizes.
     */
    private int VIEW_SIZE = 5;//默认5
    /**
     * Replaced on each UserPopu call, null until the avatar is first tapped, and set back to null
     * by clear.
     */
    private PopupWindow mWindow = null;
    private TextView s_text = null;
    private TextView name = null;
    private TextView dianpu = null;
    private TextView settingText = null;
    private TextView modifyPwd = null;
    private TextView teMyshop = null;

    /**
     * 点击Button后出现的弹出窗口
     */
    View popupView;

    /**
     * 弹出窗口中各菜单项的监听器
     */
    View.OnClickListener menuClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {

            // Each known menu item starts its screen, plays the transition and then calls
            // isDismiss, which closes the popup because it is showing; a click from any other view
            // returns early and leaves the popup open.
            int id = v.getId();
            if (id == R.id.settingText) {
                startActivity(new Intent(AppManager.activity, SettingActivity.class));
            } else if (id == R.id.s_textView) {
                startActivity(new Intent(AppManager.activity, StocktakingActivity.class).putExtra("intent", "qd"));
            } else if (id == R.id.textModifyPwd) {
                startActivity(new Intent(AppManager.activity, Midify_Pwd.class));
            } else if (id == R.id.fi_textView) {
                startActivity(new Intent(AppManager.activity, MyShopActivity.class));
            } else {
                return;
            }
            ActivityAnima(0);
            isDismiss(popupView);

        }
    };


    String cachedText = null;

    /**
     * Index of the tab whose title request also refreshes the title bar in getPageTitle.
     */
    private static final int VIEW_FIRST = 0;
    // 上次按下back键的时间
    private long firstTime = 0;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_bj_main_bj);
        // Views must be bound before init, since init configures mVP, mAPSTS and mainUserimage
        // through these fields.
        ButterKnife.bind(this);
        init();
        // Runs after init, so the permission dialog appears over the built screen; init has
        // already skipped push registration if notifications were off at that moment.
        isTC();
        startService(new Intent(this, BootService.class));
    }

    /**
     * Jpush
     */
    Set<String> tags;

    private void Jpush() {
        String host = MyUserManager.myip().replace("http://", "").replace(":", "@");
        JPushInterface.setDebugMode(false);
        JPushInterface.init(this);
        tags = new HashSet<>();
        tags.add(MyUserManager.myuserId());
        tags.add(host);
        tags.add(MyUserManager.getMyInfo("myshopid"));
        // Registers three tags (user id, host, shop id) and then an alias of the user id with
        // sequence 1; the tag callback ignores its result.
        JPushInterface.setTags(this, tags, new TagAliasCallback() {
            @Override
            public void gotResult(int i, String s, Set<String> set) {

            }
        });
        JPushInterface.setAlias(this, 1, MyUserManager.myuserId());
    }

    /**
     * 清除数据
     */
    private void clear() {
        // Reverts the title image state that init set with titltimage(0) and drops popup
        // references; runs from onDestroy after super.
        titltimage(1);
        if (mStringArray != null) {
            mStringArray.clear();
        }
        cachedText = null;
        mWindow = null;
        s_text = null;
        name = null;
        dianpu = null;
        System.gc();
    }

    /**
     * viewpager适配器
     */
    public class FragmentAdapter extends FragmentStatePagerAdapter implements AdvancedPagerSlidingTabStrip.IconTabProvider {

        public FragmentAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public int getCount() {
            // Every getter below guards its index against 0..VIEW_SIZE-1; out-of-range positions
            // yield null for fragment and title and 0 for icons.
            return VIEW_SIZE;
        }

        @Override
        public Fragment getItem(int arg0) {
            if (arg0 >= 0 && arg0 < VIEW_SIZE) {
                return fragmentList.get(arg0);
            }
            return null;
        }

        @Override
        public CharSequence getPageTitle(int position) {
            if (position >= 0 && position < VIEW_SIZE) {
                if (position == VIEW_FIRST) {
                    // Side effect: whenever the strip asks for tab 0's title, the title bar is
                    // reset to shop name, position and user name joined by hyphens, e.g.
                    // Shop-Manager-User.
                    setTitleTextView(MyUserManager.getMyInfo("myshopname") + "-" + MyUserManager.getMyInfo("positions") + "-" + MyUserManager.getMyInfo("myusername"));
                }
                return tabnameList.get(position);
            }
            return null;
        }

        @Override
        public Rect getPageIconBounds(int arg0) {
            return null;
        }

        @Override
        public Integer getPageIcon(int position) {
            if (position >= 0 && position < VIEW_SIZE) {
                return tabIconList_1.get(position);
            }
            return 0;
        }

        @Override
        public Integer getPageSelectIcon(int position) {
            if (position >= 0 && position < VIEW_SIZE) {
                return tabIconList_2.get(position);
            }
            return 0;
        }

    }




    private void init() {
        // initTable must run first because VIEW_SIZE and the four lists feed the offscreen limit
        // and the adapter.
        initTable();
        loadUpgradeInfo();
        titltimage(0);
        initDate();
        // The avatar is a local drawable rounded by RoundCornerTransformation.
        Picasso.with(AppManager.context).load(R.drawable.tolimage).transform(new RoundCornerTransformation()).into(mainUserimage);
        // A limit equal to the tab count keeps all four fragments alive once created instead of
        // destroying distant ones.
        mVP.setOffscreenPageLimit(VIEW_SIZE);
        FragmentAdapter pAdapter = new FragmentAdapter(getSupportFragmentManager());
        mVP.setAdapter(new FragmentAdapter(getSupportFragmentManager()));
        pAdapter.notifyDataSetChanged();
        // Attached last so the strip reads titles and icons from an adapter already set on the
        // pager.
        mAPSTS.setViewPager(mVP);
    }

    /**
     * 得到　　tabtitle
     */
    private void initDate() {
        // Push registration happens only here, so enabling notifications later from isTC's dialog
        // does not register until the activity is created again.
        if (NotificationManagerCompat.from(this).areNotificationsEnabled()) {
            Jpush();
        }
        setBarge();
        setTitle(MyUserManager.getMyInfo("myshopname") + "-" + MyUserManager.getMyInfo("positions") + "-" + MyUserManager.getMyInfo("myusername"));
        mainUserimage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                UserPopu();
            }
        });
    }

    /**
     * 加载tab和所对应的Fragment
     */
    private void initTable() {
        //导航栏
        VIEW_SIZE = 4;
        // The add order fixes tab indices 0 to 3, and index 0 is VIEW_FIRST; each tab adds one
        // entry to all four lists.
        tabnameList.add("主页");
        fragmentList.add(FragmentMian.instance());
        tabIconList_1.add(R.mipmap.zhuye_mine_icon_n);
        tabIconList_2.add(R.mipmap.zhuye_mine_icon_n_2);
        tabnameList.add("购物车");
        fragmentList.add(ShopCarFragment.instance());
        tabIconList_1.add(R.mipmap.shopcar_mine_icon_n);
        tabIconList_2.add(R.mipmap.shopcar_mine_icon_n_2);
        tabnameList.add("通讯录");
        fragmentList.add(FragmentTXL.instance());
        tabIconList_1.add(R.mipmap.tongxunlu_mine_icon_n);
        tabIconList_2.add(R.mipmap.tongxunlu_mine_icon_n_2);
        tabnameList.add("我的");
        fragmentList.add(FragmentMine.instance());
        tabIconList_1.add(R.mipmap.home_mine_icon_n);
        tabIconList_2.add(R.mipmap.home_mine_icon_f_n);
    }

    /**
     * 通知权限判断
     */
    private void isTC() {
        // When notifications are disabled, the dialog's button opens this app's system details
        // settings page through a package URI; NEW_TASK launches it as a separate task.
        if (!NotificationsUtils.isNotificationEnabled(this)) {
            ShowMessageDialog.init(this)
                    .setSubTitle("星辰助手想要推送通知")
                    .setMessage("星辰助手将要获取通知权限，在适当的时候会向您推送一些关键信息。")
                    .setBtnStr("设置")
                    .setYesOnclickListener(new ShowMessageDialog.OnYesOnclickListener() {
                        @Override
                        public void onYesClick() {
                            Intent intent = new Intent();
                            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                            intent.setAction("android.settings.APPLICATION_DETAILS_SETTINGS");
                            intent.setData(Uri.fromParts("package", getPackageName(), null));
                            startActivity(intent);
                        }
                    })
                    .show();
        }
    }

    private void loadUpgradeInfo() {
    }

    private void setBarge() {
        String MANUFACTURER = GetDeviceInfo.MANUFACTURER;
    }

    /**
     * 人员信息菜单
     */
    public void UserPopu() {
        // A new popup and view are built on every call.
        popupView = getLayoutInflater().inflate(R.layout.personal_bj_infos, null);
        // New window on each call: wrap-content wide and full height, focusable, with outside
        // touch and a background drawable set so outside taps and back dismiss it.
        mWindow = new PopupWindow(popupView, WindowManager.LayoutParams.WRAP_CONTENT, WindowManager.LayoutParams.MATCH_PARENT);
        mWindow.setOutsideTouchable(true);
        mWindow.setBackgroundDrawable(new BitmapDrawable());
        mWindow.setFocusable(true);
        // 当PopupWindow消失的时候,恢复其为原来的颜色
        StyleManager.backgroundAlpha(0.5f);

        // The screen is dimmed to half opacity while the popup is open; this listener restores
        // full opacity on every dismissal path, whether menu item, outside tap or back.
        mWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                StyleManager.backgroundAlpha(1f);
            }
        });
        // 设置触摸的效果
        mWindow.setTouchable(true);
        // 设置动画
        mWindow.setAnimationStyle(R.style.PopupWimdow_style);

        // 设置监听
        settingText = (TextView) popupView.findViewById(R.id.settingText);
        s_text = (TextView) popupView.findViewById(R.id.s_textView);
        name = (TextView) popupView.findViewById(R.id.xingming);
        dianpu = (TextView) popupView.findViewById(R.id.dianpuming);
        modifyPwd = (TextView) popupView.findViewById(R.id.textModifyPwd);
        teMyshop = (TextView) popupView.findViewById(R.id.fi_textView);
        //根据企业名称，判断盘点功能是否显示.
        if ((MyUserManager.getQY().equals("思济堂")) || (MyUserManager.getQY().equals("开封百姓"))) {
            //隐藏信息
            popupView.findViewById(R.id.ll_qd).setVisibility(View.GONE);
        }
        settingText.setOnClickListener(menuClickListener);
        s_text.setOnClickListener(menuClickListener);
        modifyPwd.setOnClickListener(menuClickListener);
        teMyshop.setOnClickListener(menuClickListener);
        name.setText(MyUserManager.getMyInfo("myusername"));
        dianpu.setText(MyUserManager.getMyInfo("myshopname"));
        // The new window is not yet showing, so isDismiss shows it as a drop-down under the
        // avatar.
        isDismiss(mainUserimage);

    }


    public void backgroundAlpha(float bgAlpha) {
        // Sets the alpha of this activity's whole window, from 0 transparent to 1 opaque; the
        // popup dimming goes through StyleManager.backgroundAlpha.
        WindowManager.LayoutParams lp = getWindow().getAttributes();
        lp.alpha = bgAlpha; //0.0-1.0
        getWindow().setAttributes(lp);
    }

    @Override
    public void getMsg(String str) {
        super.getMsg(str);
        // Message passed in through the base class's getMsg hook; the text MainActivity closes
        // this screen.
        if (str.equals("MainActivity")) {
            finish();
        }
    }

    /**
     * 图标的显隐
     */
    public void gone() {
        mainUserimage.setVisibility(View.GONE);
    }

    /**
     * 档显示popup的时候判断隐藏
     */
    public void isDismiss(View v) {
        // Toggles the popup: dismiss if showing, otherwise show below v with no offset; needs
        // mWindow set, so UserPopu must have run first.
        if (mWindow.isShowing()) {
            mWindow.dismiss();
        } else {
            mWindow.showAsDropDown(v, 0, 0);
        }
    }

    @Override
    public void onDestroy() {
        // Dismissed before super.onDestroy so the popup is removed while the activity's window
        // still exists; clear runs afterwards.
        if (mWindow != null && mWindow.isShowing()) {
            mWindow.dismiss();
        }
        super.onDestroy();
        clear();
    }

    @Override
    protected void onRestart() {
        super.onRestart();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            // Back always opens an exit confirmation; confirming ends the whole process with
            // System.exit(0) rather than finishing only this activity, and returning false without
            // calling super skips the default back handling in this method.
            new Promptdialog(AppManager.activity, "是否退出星辰助手", "退出", new ShowMessageDialog.OnYesOnclickListener() {
                @Override
                public void onYesClick() {
                    System.exit(0);
                }
            });
            return false;
        }
        return super.onKeyDown(keyCode, event);
    }
}
