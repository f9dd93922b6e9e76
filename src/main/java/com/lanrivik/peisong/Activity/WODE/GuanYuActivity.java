/*
 * Shows an about screen with the app version, a website and a support phone number. The website
 * row opens the address through ACTION_VIEW, and the hotline row opens a phone dialog. ButterKnife
 * binds the views in initViews, and initDates then fills them. Binding must therefore happen
 * before initTextView touches the fields.
 */
package com.lanrivik.peisong.Activity.WODE;

import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.lanrivik.peisong.Base.BaseActivity;
import com.lanrivik.peisong.R;
import com.taltadex.zzsk.baijialibrary.MyUtils.dialogutils.TellPhoneUtils;

public class GuanYuActivity extends BaseActivity
{

    private String SK_CODE;
    private String SK_GW = "http://www.company.example";
    private String SK_PHONE = "000-00000000";

    @Override
    public void initViews()
    {
        // The content view is set before ButterKnife.bind so the annotated views can be found.
        super.initViews();
        setContentView(R.layout.activity_guan_yu);
        setTitleTextView(getResources().getString(R.string.guanyuwomen));
        ButterKnife.bind(this);

    }

    private void initTextView()
    {
        teGYWMBB.setText(SK_CODE);
        teGYWMWEB.setText(SK_GW);
        teGYWMPHONE.setText(SK_PHONE);
    }

    @Override
    public void initDates()
    {
        super.initDates();
        // The version name is stored before initTextView copies it into teGYWMBB.
        SK_CODE = getVersionName();
        initTextView();
    }

    @BindView(R.id.imageGYWM_LOGO)
    ImageView imageGYWMLOGO;//软件的LOG0
    @BindView(R.id.teGYWM_WEB)
    TextView teGYWMWEB;//软件的WEBTEXT
    @BindView(R.id.teGYWM_GW)
    RelativeLayout teGYWMGW;//软件的GW
    @BindView(R.id.teGYWM_PHONE)
    TextView teGYWMPHONE;//软件的PHONE号
    @BindView(R.id.teGYWM_RX)
    RelativeLayout teGYWMRX;
    @BindView(R.id.teGYWM_BB)
    TextView teGYWMBB;//软件的代码


    /**
     * Both rows share one handler, and the branch is chosen by view id.
     */
    @OnClick({R.id.teGYWM_GW, R.id.teGYWM_RX})
    public void onViewClicked(View view)
    {
        switch (view.getId())
        {
            case R.id.teGYWM_GW:
                Intent intent = new Intent();
                intent.setAction("android.intent.action.VIEW");
                Uri content_url = Uri.parse(SK_GW);
                intent.setData(content_url);
                startActivity(intent);
                break;
            case R.id.teGYWM_RX:
                TellPhoneUtils tph = new TellPhoneUtils(this);
                // The same number is shown in the prompt text and passed on as the number to dial.
                tph.dialogShow("拨打客服电话　" + SK_PHONE, SK_PHONE);
                break;
        }
    }
}
