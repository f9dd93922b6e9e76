/*
 * Shows an about screen with the app version name, a website address and a customer-service phone
 * number, with its views bound through ButterKnife. Tapping the website row opens the address with
 * an ACTION_VIEW intent. Tapping the service row hands the number to TellPhoneUtils, which shows a
 * call dialog.
 */
package com.taltadex.zzsk.baijialibrary.Activity.WODE;

import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.lanrivik.peisong.R;
import com.taltadex.zzsk.baijialibrary.Base.BaseActivity;
import com.taltadex.zzsk.baijialibrary.Manager.GetDeviceInfo;
import com.taltadex.zzsk.baijialibrary.MyUtils.dialogutils.TellPhoneUtils;

public class GuanYuActivity extends BaseActivity {

    @BindView(R.id.imageGYWM_LOGO)
    ImageView imageGYWMLOGO;
    @BindView(R.id.teGYWM_WEB)
    TextView teGYWMWEB;
    @BindView(R.id.teGYWM_GW)
    RelativeLayout teGYWMGW;
    @BindView(R.id.teGYWM_PHONE)
    TextView teGYWMPHONE;
    @BindView(R.id.teGYWM_RX)
    RelativeLayout teGYWMRX;
    @BindView(R.id.teGYWM_BB)
    TextView teGYWMBB;
    /**
     * Version name filled in from GetDeviceInfo in initDates. It is null until then.
     */
    private String SK_CODE;
    private String SK_GW = "http://www.company.example";
    private String SK_PHONE = "0000-12345678";

    @Override
    public void initViews() {
        super.initViews();
        // The layout must be set before ButterKnife.bind runs, because binding looks the views up
        // in this content.
        setContentView(com.taltadex.zzsk.baijialibrary.R.layout.activity_bj_guan_yu);
        setTitleTextView(getResources().getString(com.taltadex.zzsk.baijialibrary.R.string.guanyuwomen));
        ButterKnife.bind(this);
    }

    @Override
    public void initDates() {
        super.initDates();
        //版本号
        SK_CODE = GetDeviceInfo.getVersionName();
        // Writes into the bound TextViews, so it relies on initViews having already bound them.
        initTextView();
    }

    //为text设值
    private void initTextView() {
        teGYWMBB.setText(SK_CODE);
        teGYWMWEB.setText(SK_GW);
        teGYWMPHONE.setText(SK_PHONE);
    }

    /**
     * Both rows share this handler, which branches on the id of the clicked view.
     */
    @OnClick({R.id.teGYWM_GW, R.id.teGYWM_RX})
    public void onViewClicked(View view) {
        int id = view.getId();
        if (id == com.taltadex.zzsk.baijialibrary.R.id.teGYWM_GW) {//官网
            Intent intent = new Intent();
            intent.setAction("android.intent.action.VIEW");
            Uri content_url = Uri.parse(SK_GW);
            intent.setData(content_url);
            // ACTION_VIEW with an http Uri lets the system pick an app that can open the page.
            startActivity(intent);
        } else if (id == com.taltadex.zzsk.baijialibrary.R.id.teGYWM_RX) {//客服
            new TellPhoneUtils(this).dialogShow("拨打客服电话　"+SK_PHONE,SK_PHONE);
        }
    }

}
