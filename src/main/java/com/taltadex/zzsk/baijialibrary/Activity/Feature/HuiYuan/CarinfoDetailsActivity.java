/*
 * Shows the details of one member card, looked up by the CardCode intent extra. initDate reads the
 * code and calls doPost. Its response fills the name, card number, consumption figures, level
 * texts and five info fields from the first returned record, and stores the card id. The view-log
 * button opens CardcodeRecordActivity with that stored id, which stays null until a response has
 * been applied. onDestroy nulls views and state through clearr, and the response callback checks
 * memName so that it does nothing after that.
 */
package com.taltadex.zzsk.baijialibrary.Activity.Feature.HuiYuan;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.taltadex.zzsk.baijialibrary.Activity.DaikeXiadan.Utils.GetUrlValue;
import com.taltadex.zzsk.baijialibrary.Base.BaseActivity;
import com.taltadex.zzsk.baijialibrary.Manager.AppManager;
import com.taltadex.zzsk.baijialibrary.R;
import com.taltadex.zzsk.baijialibrary.interfaces.LoadJson;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class CarinfoDetailsActivity extends BaseActivity{

    //会员姓名
    private TextView memName = null;
    //会员卡号
    private TextView memTel = null;
    private TextView consumeNum = null;
    private TextView consumeList = null;
    //界面TextView
    List<TextView> infoViews = new ArrayList<>();
    //查看消费记录
    private TextView btnViewlog = null;
    //vip
    private TextView imageVip = null;
    //等级
    private TextView imageLevel = null;
    private TextView teHyJFName ;
    //cardcode
    private String cardCode = null;
    //会员id
    private String cardId = null;
    //VIP等级
    private String VIP = null;
    //等级
    private String LEVEL = null;

    private void init(){
        teHyJFName = (TextView)findViewById(R.id.teHyJFName);
        imageLevel = (TextView) findViewById(R.id.imageLevel);
        imageVip = (TextView) findViewById(R.id.imageVIP);
        consumeNum = (TextView)findViewById(R.id.consumeNum);
        consumeList = (TextView)findViewById(R.id.consumeList);
        memName = (TextView)findViewById(R.id.member_name);
        memTel = (TextView)findViewById(R.id.member_tel);
        btnViewlog = (TextView)findViewById(R.id.btnViewlog);

        // doPost writes indices 0 to 4 with ORGNAME, FAKRQ, STAFFNAME, POINT and BALANCE, so the
        // order of these adds must match.
        infoViews.add((TextView)findViewById(R.id.teHyFKMD));
        infoViews.add((TextView)findViewById(R.id.teHyFKRQ));
        infoViews.add((TextView)findViewById(R.id.teHyFKR));
        infoViews.add((TextView)findViewById(R.id.teHyJF));
        infoViews.add((TextView)findViewById(R.id.teHyYE));
    }

    private void initDate(){
        titltimage(0);
        // Must be read before doPost, which sends it.
        cardCode = getIntent().getStringExtra("CardCode");
        TextVisivle(getResources().getString(R.string.huiyuanxinxi));
        doPost();

        btnViewlog.setFocusable(true);

        btnViewlog.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // cardId is set only by a successful doPost response. Before that the extra is
                // null, and CardcodeRecordActivity then just shows its error toast.
                startActivity(new Intent(CarinfoDetailsActivity.this, CardcodeRecordActivity.class).putExtra("cardid", cardId));
                ActivityAnima(0);
            }
        });
    }

    private void seleImage(String level, String Vip){
        imageVip.setText(Vip);
        imageLevel.setText(level);
    }
    /**
     * 清除内存
     */
    public void clearr() {
        cardId = null;
        VIP = null;
        LEVEL = null;
        cardCode = null;
        // Nulling memName is the signal doPost's callback checks so it skips updating a destroyed
        // screen; titltimage(1) pairs with titltimage(0) in initDate.
        memName = null;
        memTel = null;
        consumeNum = null;
        consumeList = null;
        btnViewlog = null;
        titltimage(1);
        System.gc();
    }

    public void doPost() {
        // With no code from the intent, no request is sent and only the toast is shown.
        if(cardCode != null){
            GetUrlValue getUrlValue = new GetUrlValue(AppManager.context);
            getUrlValue.DoPost("/card/GetCardDetailsInfoHandler.ashx", "{\"CardCode\":\"" + cardCode + "\"}", new LoadJson() {
                @Override
                public void loadJson(JSONObject jsonObject) {
                    // Returns early when clearr has already run, so a late response does not touch
                    // released views.
                    if(memName == null) return;
                    try {
                        JSONArray info = jsonObject.getJSONArray("Msg_info");
                        // Only the first record is used; an empty array throws and is reported
                        // with a toast.
                        JSONObject lastObject = info.getJSONObject(0);
                        memName.setText(lastObject.getString("CONTACT"));
                        memTel.setText(lastObject.getString("CARDCODE"));
                        consumeNum.setText(lastObject.getString("AMOUNT"));
                        consumeList.setText(lastObject.getString("LISTNUM"));
                        // Stored for the view-log button. If an earlier key is missing, the
                        // exception skips this line and cardId keeps its previous value.
                        cardId = lastObject.getString("CARDID");
                        VIP = lastObject.getString("CARDLEVNAME");
                        LEVEL = lastObject.getString("DENGJI");
                        infoViews.get(0).setText(lastObject.getString("ORGNAME"));
                        infoViews.get(1).setText(lastObject.getString("FAKRQ"));
                        infoViews.get(2).setText(lastObject.getString("STAFFNAME"));
                        infoViews.get(3).setText(lastObject.getString("POINT"));
                        infoViews.get(4).setText(lastObject.getString("BALANCE"));
                        seleImage(LEVEL, VIP);
                    } catch (JSONException e) {
                        // Any missing key lands here; fields set before it keep their new values.
                        Log(e.toString());
                        myBToast(getResource(R.string.weishibiehuiyuan));
                    }
                }
            });
        }else{
            myBToast(getResource(R.string.weishibiehuiyuan));
        }
    }
    @Override
    public void main_back(View view) {
        this.finish();
    }



    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_bj_carinfo_details);
        init();
        initDate();

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        clearr();
    }

    @Override
    protected void onRestart() {
        super.onRestart();
    }


    @Override
    public void onTrimMemory(int level) {
        super.onTrimMemory(level);
        // Requests a collection only when the whole UI has been hidden; other trim levels only
        // reach the superclass.
        if (level == TRIM_MEMORY_UI_HIDDEN) {
            System.gc();
        }
    }



}
