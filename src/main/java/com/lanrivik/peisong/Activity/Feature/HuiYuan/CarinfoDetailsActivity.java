/*
 * Shows the details of one member card, looked up by the CardCode extra. init finds the views,
 * then initDate sets labels, sends the detail request through doPost and wires the record button.
 * The response fills the name, card code, totals and five info fields from the first Msg_info
 * record. It also stores CARDID, which the record button later passes to CardcodeRecordActivity.
 * onDestroy calls clearr, which nulls the views and values so a late response is ignored.
 */
package com.lanrivik.peisong.Activity.Feature.HuiYuan;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.lanrivik.peisong.Activity.Feature.HuiYuan.HYUtils.GetUrlValue;
import com.lanrivik.peisong.Base.BaseActivity;
import com.lanrivik.peisong.MyUtils.ShowUtils;
import com.lanrivik.peisong.R;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

//会员信息详情
public class CarinfoDetailsActivity extends BaseActivity {
    private TextView teHyJFName;//积分或者酒客币
    private TextView memName = null;
    private TextView memTel = null;
    private TextView consumeNum = null;
    private TextView consumeList = null;
    List<TextView> infoViews = new ArrayList<TextView>();
    private TextView btnViewlog = null;
    private TextView imageVip = null;
    private TextView imageLevel = null;
    private String cardCode = null;
    /**
     * Set only by the detail response; until then the record button passes null.
     */
    private String cardId = null;
    private String VIP = null;
    private String LEVEL = null;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_carinfo_details);
        init();
        initDate();
    }

    //初始化界面组件
    private void init() {
        teHyJFName = (TextView) findViewById(R.id.teHyJFName);
        imageLevel = (TextView) findViewById(R.id.imageLevel);
        imageVip = (TextView) findViewById(R.id.imageVIP);
        consumeNum = (TextView) findViewById(R.id.consumeNum);
        consumeList = (TextView) findViewById(R.id.consumeList);
        memName = (TextView) findViewById(R.id.member_name);
        memTel = (TextView) findViewById(R.id.member_tel);
        btnViewlog = (TextView) findViewById(R.id.btnViewlog);
        // doPost indexes this list by position: 0 teHyFKMD gets ORGNAME, 1 teHyFKRQ gets FAKRQ, 2
        // teHyFKR gets STAFFNAME, 3 teHyJF gets POINT, 4 teHyYE gets BALANCE. Reordering these
        // adds misplaces values.
        infoViews.add((TextView) findViewById(R.id.teHyFKMD));
        infoViews.add((TextView) findViewById(R.id.teHyFKRQ));
        infoViews.add((TextView) findViewById(R.id.teHyFKR));
        infoViews.add((TextView) findViewById(R.id.teHyJF));
        infoViews.add((TextView) findViewById(R.id.teHyYE));
    }

    private void initDate() {
        // getQY must return non-null here; for jiukelai the points label changes, and otherwise it
        // keeps the layout's text.
        if (getQY().equals("jiukelai")) {
            teHyJFName.setText("酒客币");
        }
        titltimage(0);
        // Read before doPost, which needs it; a missing extra leaves it null, and doPost then only
        // shows the weishibiehuiyuan toast.
        cardCode = getIntent().getStringExtra("CardCode");
        TextVisivle(getResources().getString(R.string.huiyuanxinxi));//显示头部的会员信息
        doPost();
        btnViewlog.setFocusable(true);
        btnViewlog.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // If tapped before the response sets cardId, the extra is null and
                // CardcodeRecordActivity only shows its error toast.
                startActivity(new Intent(CarinfoDetailsActivity.this, CardcodeRecordActivity.class)
                        .putExtra("cardid", cardId));
                ActivityAnima(0);
            }
        });
    }

    /**
     * image1 goes to imageLevel and image2 to imageVip; doPost passes DENGJI as image1 and
     * CARDLEVNAME as image2.
     */
    private void seleImage(String image1, String image2) {
        imageVip.setText(image2);
        imageLevel.setText(image1);
    }

    /**
     * Called from onDestroy.
     */
    public void clearr() {
        // Once memName is null, doPost's response handler returns before touching any view.
        cardId = null;
        VIP = null;
        LEVEL = null;
        cardCode = null;
        memName = null;
        memTel = null;
        consumeNum = null;
        consumeList = null;
        btnViewlog = null;
        titltimage(1);
        System.gc();
    }

    //获取会员卡详情
    public void doPost() {
        if (cardCode != null) {
            GetUrlValue.DoPost("/card/GetCardDetailsInfoHandler.ashx", "{\"CardCode\":\"" + cardCode + "\"}", new LoadJson() {
                @Override
                public void loadJson(JSONObject json) {
                    ShowUtils.Log("会员详情" + json);
                    // clearr sets this to null on destroy, so a response that arrives after the
                    // screen is gone is dropped.
                    if (memName == null) {
                        return;
                    }
                    try {
                        JSONArray arr = json.getJSONArray("Msg_info");
                        // Only the first record is shown. An empty array throws JSONException,
                        // which is logged and reported with a toast.
                        JSONObject jsonObject = arr.getJSONObject(0);
                        memName.setText(jsonObject.getString("CONTACT"));
                        // memTel shows the CARDCODE value.
                        memTel.setText(jsonObject.getString("CARDCODE"));
                        consumeNum.setText(jsonObject.getString("AMOUNT"));
                        consumeList.setText(jsonObject.getString("LISTNUM"));
                        // Kept for the record button; VIP and LEVEL feed seleImage below.
                        cardId = jsonObject.getString("CARDID");
                        VIP = jsonObject.getString("CARDLEVNAME");
                        LEVEL = jsonObject.getString("DENGJI");
                        infoViews.get(0).setText(jsonObject.getString("ORGNAME"));
                        infoViews.get(1).setText(jsonObject.getString("FAKRQ"));
                        infoViews.get(2).setText(jsonObject.getString("STAFFNAME"));
                        infoViews.get(3).setText(jsonObject.getString("POINT"));
                        infoViews.get(4).setText(jsonObject.getString("BALANCE"));
                        seleImage(LEVEL, VIP);//设置会员等级
                    } catch (JSONException e) {
                        ShowUtils.Log(e.toString());
                        ShowUtils.myBToast(getResource(R.string.weishibiehuiyuan));
                    }
                }
            });
        } else {
            ShowUtils.myBToast(getResource(R.string.weishibiehuiyuan));
        }
    }

    @Override
    public void main_back(View v) {
        finish();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        clearr();
    }

    @Override
    public void onTrimMemory(int level) {
        super.onTrimMemory(level);
        // Sent when this app's UI is no longer visible.
        if (level == TRIM_MEMORY_UI_HIDDEN) {
            System.gc();
        }
    }
}
