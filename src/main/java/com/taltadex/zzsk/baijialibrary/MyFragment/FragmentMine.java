/*
 * "Me" page fragment that, on its lazy load, looks up its views, loads their drawables with
 * Picasso, shows a version label and registers itself as the click handler for six rows. onClick
 * sends each row to an activity, or opens a dialog whose confirm action goes to LoginActivity and
 * finishes the host activity. clear runs from both releaseResources and onDestroy, so it may run
 * twice.
 */
package com.taltadex.zzsk.baijialibrary.MyFragment;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.lanrivik.peisong.R;
import com.taltadex.zzsk.baijialibrary.Activity.START.LoginActivity;
import com.taltadex.zzsk.baijialibrary.Activity.WODE.FanKuiActivity;
import com.taltadex.zzsk.baijialibrary.Activity.WODE.GuanYuActivity;
import com.taltadex.zzsk.baijialibrary.Activity.WODE.MyInfoActivity;
import com.lanrivik.peisong.Activity.WODE.Print.DaYinActivity;
import com.taltadex.zzsk.baijialibrary.Manager.AppManager;
import com.taltadex.zzsk.baijialibrary.MyUtils.dialogutils.Promptdialog;
import com.taltadex.zzsk.baijialibrary.MyUtils.dialogutils.ShowMessageDialog;
import com.taltadex.zzsk.baijialibrary.MyUtils.utils.LazyLoadFragment;
import com.taltadex.zzsk.baijialibrary.View.RoundCornerTransformation;
import com.squareup.picasso.Picasso;

public class FragmentMine extends LazyLoadFragment implements View.OnClickListener {
    @BindView(R.id.user_image)
    ImageView imageuser;
    @BindView(R.id.imageFgme)
    ImageView imageme;
    @BindView(R.id.imageFgwe)
    ImageView imagewe;
    @BindView(R.id.imageFgup)
    ImageView imageup;
    @BindView(R.id.imageFgBk)
    ImageView imagebk;
    @BindView(R.id.textVersion)
    TextView textVersion;/*版本号*/
    @BindView(R.id.imageFgPr)
    ImageView imagepri;/*打印机*/
    @BindView(R.id.imageFgFk)
    ImageView imagefk;/*反馈*/
    @BindView(R.id.linearImage)
    LinearLayout layout_2;/*背景颜色*/
    /**
     * Read from the "Version" preferences in initDate, and nulled again by clear.
     */
    String versionCode = null, versionName = "";

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            /*个人信息*/
            case R.id.infoMe:
                toActivity(MyInfoActivity.class, false);
                break;
            /*关于页面*/
            case R.id.infoGuanyu:
                toActivity(GuanYuActivity.class, false);
                break;
            /*检查更新*/
            case R.id.infoGengxin:
                break;
            /*打印页面*/
            case R.id.infoDayin:
                toActivity(DaYinActivity.class, false);
                break;
            /*反馈页面*/
            case R.id.infoFankui:
                toActivity(FanKuiActivity.class, false);
                break;
            // On confirm, opens LoginActivity with "back" set to false and finishes the host
            // activity.
            case R.id.infoBack:
                new Promptdialog(AppManager.activity, "退出账号后将不能及时收到通知", "切换账号", new ShowMessageDialog.OnYesOnclickListener() {
                    @Override
                    public void onYesClick() {
                        Intent intent = new Intent(getActivity(), LoginActivity.class);
                        intent.putExtra("back", false);
                        startActivity(intent);
                        getActivity().finish();
                    }
                });
                break;

        }

    }

    /**
     * Each field is looked up again with findView, which overwrites any bound reference. This also
     * restores textVersion after clear has nulled it, because loadData runs init before initDate.
     */
    private void init() {
        imageuser = (ImageView) findView(R.id.user_image);
        layout_2 = (LinearLayout) findView(R.id.linearImage);
        imageme = (ImageView) findView(R.id.imageFgme);
        imagewe = (ImageView) findView(R.id.imageFgwe);
        imageup = (ImageView) findView(R.id.imageFgup);
        textVersion = (TextView) findView(R.id.textVersion);
        imagepri = (ImageView) findView(R.id.imageFgPr);
        imagefk = (ImageView) findView(R.id.imageFgFk);/*反馈*/
        imagebk = (ImageView) findView(R.id.imageFgBk);
        // The drawables and the layout background are loaded only while imagebk has no background
        // drawable.
        if (imagebk.getBackground() == null) {
            Picasso.with(AppManager.context).load(R.drawable.tolimage).transform(new RoundCornerTransformation()).into(imageuser);
            Picasso.with(AppManager.context).load(R.drawable.finalback).into(imagebk);
            Picasso.with(AppManager.context).load(R.drawable.me).into(imageme);
            Picasso.with(AppManager.context).load(R.drawable.fankui).into(imagefk);
            Picasso.with(AppManager.context).load(R.drawable.dayin).into(imagepri);
            Picasso.with(AppManager.context).load(R.drawable.update).into(imageup);
            Picasso.with(AppManager.context).load(R.drawable.guanyu).into(imagewe);
            layout_2.setBackgroundResource(R.drawable.titlebackgroundall);
        }
    }

    private void initDate() {
        // Missing keys read back as "".
        SharedPreferences sp = getActivity().getSharedPreferences("Version", Context.MODE_PRIVATE);
        versionCode = sp.getString("Code", "");
        versionName = sp.getString("Name", "");
        // The label is "v" followed by getVersionName(), for example "v1.2" when that returns
        // "1.2".
        textVersion.setText("v" + getVersionName());
        // The fragment handles all six rows itself, and onClick tells them apart by view id.
        findView(R.id.infoMe).setOnClickListener(this);
        findView(R.id.infoGuanyu).setOnClickListener(this);
        findView(R.id.infoGengxin).setOnClickListener(this);
        findView(R.id.infoDayin).setOnClickListener(this);
        findView(R.id.infoFankui).setOnClickListener(this);
        findView(R.id.infoBack).setOnClickListener(this);
    }

    public static FragmentMine instance() {
        FragmentMine mine = new FragmentMine();
        return mine;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_bj_wode;
    }

    private void toActivity(Class activity, boolean flag) {
        if (flag) {
            startActivity(new Intent(getActivity(), activity));
        } else {
            startActivity(new Intent(getActivity(), activity));
        }
    }

    @Override
    protected void releaseResources() {
        super.releaseResources();
        clear();
    }

    /**
     * Nulls textVersion, so initDate would fail unless init looks the view up again first.
     * imageuser and layout_2 are null-checked before use.
     */
    private void clear() {
        versionCode = null;
        textVersion = null;
        imagenull(imagebk);
        imagenull(imagefk);
        imagenull(imageme);
        imagenull(imagepri);
        imagenull(imageup);
        if (imageuser != null) imageuser.setImageDrawable(null);
        if (layout_2 != null) layout_2.setBackground(null);
        System.gc();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        clear();
    }

    @Override
    protected void loadData() {
        init();
        initDate();
    }
}
