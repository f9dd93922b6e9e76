/*
 * Builds the "me" tab, which shows the app version and a menu of rows leading to other screens.
 * loadData runs init to find the views and assign their images, then initDate to read the version
 * and register this fragment as the click listener for the menu rows. onClick sends each row to
 * its screen. The logout row first asks for confirmation, then returns to LoginActivity and
 * finishes the host activity. releaseMemory and onDestroy both call clear to drop drawables.
 */
package com.lanrivik.peisong.MyFragment;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.lanrivik.peisong.Activity.START.LoginActivity;
import com.lanrivik.peisong.Activity.WODE.FanKuiActivity;
import com.lanrivik.peisong.Activity.WODE.GuanYuActivity;
import com.lanrivik.peisong.Activity.WODE.MyInfoActivity;
import com.lanrivik.peisong.Activity.WODE.Print.DaYinActivity;
import com.taltadex.zzsk.baijialibrary.MyUtils.utils.LazyLoadFragment;
import com.lanrivik.peisong.R;
import com.taltadex.zzsk.baijialibrary.View.CircleImageView;
import com.taltadex.zzsk.baijialibrary.MyUtils.dialogutils.Promptdialog;
import com.taltadex.zzsk.baijialibrary.MyUtils.dialogutils.ShowMessageDialog;

public class Fragment3 extends LazyLoadFragment implements View.OnClickListener {

    private TextView textVersion = null;

    /**
     * Filled from the "Version" preferences' "Code" key, with "" when absent.
     */
    String versionCode = null;

    String versionName = "";
    private ImageView imagebk;
    private ImageView imageme;
    private ImageView imagefk;
    private ImageView imagepri;
    private ImageView imageup;
    private ImageView imagewe;
    private CircleImageView imageuser;
    private LinearLayout layout = null;

    /**
     * The user image drawable and the header layout background are released directly. The other
     * image views are passed to imagenull.
     */
    private void clear() {
        versionCode = null;
        textVersion = null;
        imagenull(imagebk);
        imagenull(imagefk);
        imagenull(imageme);
        imagenull(imagepri);
        imagenull(imageup);
        if (imageuser != null) {
            imageuser.setImageDrawable(null);
        }
        if (layout != null) {
            layout.setBackgroundResource(0);
        }
        System.gc();
    }

    private void init() {
        textVersion = (TextView) findView(R.id.textVersion);
        imagebk = (ImageView) findView(R.id.imageFgBk);
        imageme = (ImageView) findView(R.id.imageFgme);
        imagefk = (ImageView) findView(R.id.imageFgFk);
        imagepri = (ImageView) findView(R.id.imageFgPr);
        imageup = (ImageView) findView(R.id.imageFgup);
        imagewe = (ImageView) findView(R.id.imageFgwe);
        imageuser = (CircleImageView) findView(R.id.user_image);
        layout = (LinearLayout) findView(R.id.linearImage);
        // Images are assigned only while imagebk has no background, so calling loadData again on
        // views that are already set up does not reassign them.
        if (imagebk.getBackground() == null) {
            imageuser.setImageDrawable(getResources().getDrawable(R.mipmap.img));
            layout.setBackgroundResource(R.drawable.titlebackgroundall);
            imagebk.setBackgroundResource(R.drawable.finalback);
            imageme.setBackgroundResource(R.drawable.me);
            imagefk.setBackgroundResource(R.drawable.fankui);
            imagepri.setBackgroundResource(R.drawable.dayin);
            imageup.setBackgroundResource(R.drawable.update);
            imagewe.setBackgroundResource(R.drawable.guanyu);
        }
    }

    private void initDate() {
        String code = getActivity().getSharedPreferences("Version", Context.MODE_PRIVATE).getString("Code", "");
        versionCode = code;
        String name = getActivity().getSharedPreferences("Version", Context.MODE_PRIVATE).getString("Name", "");
        versionName = name;
        // The label is "v" followed by getVersionName(), not by the versionName field read just
        // above.
        textVersion.setText("v" + getVersionName());
        findView(R.id.infoMe).setOnClickListener(this);
        findView(R.id.infoGuanyu).setOnClickListener(this);
        findView(R.id.infoGengxin).setOnClickListener(this);
        findView(R.id.infoDayin).setOnClickListener(this);
        findView(R.id.infoFankui).setOnClickListener(this);
        findView(R.id.infoBack).setOnClickListener(this);
    }

    public static Fragment3 instance() {
        Fragment3 fragment = new Fragment3();
        return fragment;
    }

    private void toActivity(Class cls, boolean isNeedLogin) {
        if (isNeedLogin) {
            startActivity(new Intent(getActivity(), cls));
        } else {
            startActivity(new Intent(getActivity(), cls));
        }
    }

    @Override
    protected void releaseMemory() {
        super.releaseMemory();
        clear();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.viewpager_wode;
    }

    @Override
    public void onClick(View v) {
        // Rows are told apart by view id. Ids registered in initDate that have no case here reach
        // default and do nothing.
        switch (v.getId()) {
            case R.id.infoBack:
                // The login screen is opened only from onYesClick, so dismissing the dialog keeps
                // the user on this tab.
                new Promptdialog(getContext(), "退出账号后将不能及时收到通知", "切换账号", new ShowMessageDialog.OnYesOnclickListener() {
                    @Override
                    public void onYesClick() {
                        Intent intent = new Intent(getActivity(), LoginActivity.class);
                        // Passes back=false to LoginActivity. finish() then closes the host
                        // activity, so the user cannot navigate back to it.
                        intent.putExtra("back", false);
                        startActivity(intent);
                        getActivity().finish();
                    }
                });
                break;

            case R.id.infoGuanyu:
                toActivity(GuanYuActivity.class, false);
                break;
            case R.id.infoFankui:
                toActivity(FanKuiActivity.class, false);
                break;
            case R.id.infoMe:
                toActivity(MyInfoActivity.class, false);
                break;
            case R.id.infoDayin:
                toActivity(DaYinActivity.class, false);
                break;
            default:
                break;
        }
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
        clear();
    }

    @Override
    protected void loadData() {
        // initDate sets textVersion, so init must run first to find it.
        init();
        initDate();
    }
}
