/*
 * Registers a new member from a form with name, gender, mobile, optional landline and, for most
 * companies, an SMS code, then posts it to the server. onCreate sets isSendSMS from getQY() before
 * initView, because initView uses that flag to show or hide the code row. With SMS, the code
 * button calls senPost and a successful reply starts TimeCount, and submitCard then goes through
 * doPost. Without SMS, submitCard goes through doPost2. Gender is picked from a SpinerPopWindow
 * whose choice lands in tvXB. Both posts call getEdtextValue first to copy the widgets into the
 * XM/XB/SJ/DH/YZM fields that the payloads are built from.
 */
package com.lanrivik.peisong.Activity.Feature.HuiYuan;

import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.lanrivik.peisong.Activity.Feature.HuiYuan.HYUtils.GetUrlValue;
import com.lanrivik.peisong.Base.BaseActivity;
import com.lanrivik.peisong.MyUtils.ShowUtils;
import com.lanrivik.peisong.R;
import com.taltadex.zzsk.baijialibrary.View.widget.AbstractSpinerAdapter;
import com.lanrivik.peisong.View.widget.CustemObject;
import com.lanrivik.peisong.View.widget.CustemSpinerAdapter;
import com.taltadex.zzsk.baijialibrary.View.widget.SpinerPopWindow;

import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * The popup reports the picked row back through onItemClick, which this class supplies by
 * implementing IOnItemSelectListener.
 */
public class AddCardInfoActivity extends BaseActivity implements AbstractSpinerAdapter.IOnItemSelectListener {

    private EditText edCardYZM;
    private LinearLayout linearLayout;
    private String cardXB;
    private TextView tvXB;
    //点击监听
    View.OnClickListener clickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            // Only tvXB and checking are given this listener in initDate, so these two ids are the
            // only cases.
            switch (v.getId())
            {
                case R.id.btnCardYZM:
                    // A code is requested only for a well-formed mobile: "13812345678" passes,
                    // while "12345" shows the format-error toast and sends nothing.
                    if (isMobileNO(edSJ.getText().toString())) {
                        senPost();
                    }else {
                        ShowUtils.myBToast(getResource(R.string.shoujigeshicuowu));
                    }
                    break;
                case R.id.edXB:
                    String[] genders = new String[]{"男", "女"};
                    // The list is rebuilt on every click, so clearing first keeps it at two rows
                    // instead of growing to four, six and so on.
                    typeList.clear();
                    for (int i = 0; i < genders.length; i++) {
                        CustemObject object = new CustemObject();
                        object.data = genders[i];
                        typeList.add(object);
                    }
                    // A fresh adapter and popup are made per click, and the popup is wired to this
                    // activity so that onItemClick receives the choice.
                    mAdapter = new CustemSpinerAdapter(AddCardInfoActivity.this);
                    mAdapter.refreshData(typeList, 0);
                    mSpinerPopWindow = new SpinerPopWindow(AddCardInfoActivity.this);
                    mSpinerPopWindow.setAdatper(mAdapter);
                    mSpinerPopWindow.setItemListener(AddCardInfoActivity.this);
                    popuType();

                    break;
            }
        }
    };
    /**
     * Created in initDate and indexed by onItemClick, so a popup position maps straight to a row
     * here.
     */
    private List<CustemObject> typeList;
    private EditText edSJ;
    private EditText edXM;
    /**
     * XM, XB, SJ, DH and YZM are snapshots filled by getEdtextValue and read only when doPost or
     * doPost2 builds its payload.
     */
    private String XM;
    private String XB;
    private String SJ;
    private EditText edDH;
    private Button checking;
    private String DH;
    private String YZM;
    private TimeCount timeCount;
    private boolean isSendSMS=true;//是否发送短信

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_add_card_info);
        // Must run before initView. For example, getQY() returning "bct" gives false, which hides
        // linearLayout and makes submitCard use doPost2.
        isSendSMS = !getQY().equals("bct")&&!getQY().equals("jinhui");//这些企业不用发送短信
        initView();
        initDate();

    }

    private void initDate() {
        typeList = new ArrayList<>();
        // Listeners are attached here because tvXB and checking exist only after initView has
        // found them.
        tvXB.setOnClickListener(clickListener);
        checking.setOnClickListener(clickListener);
    }

    private void initView() {
        setTitleTextView(getResource(R.string.tianjiahuiyuan));
        edCardYZM = (EditText) findViewById(R.id.edCardYZM);
        linearLayout = (LinearLayout) findViewById(R.id.linearAddHY);
        checking = (Button) findViewById(R.id.btnCardYZM);
        // Runs for 100000 ms with 1000 ms ticks, so the code button stays locked for about 100
        // seconds after a code is sent.
        timeCount = new TimeCount(100000, 1000);
        edDH = (EditText) findViewById(R.id.edDH);
        edSJ = (EditText) findViewById(R.id.edSJ);
        tvXB = (TextView) findViewById(R.id.edXB);
        edXM = (EditText) findViewById(R.id.edXM);
        linearLayout.setVisibility(isSendSMS?View.VISIBLE:View.GONE);
    }
    /**
     * 弹出框工具类
     */
    private SpinerPopWindow mSpinerPopWindow = null;
    /**
     * 数据适配器
     */
    private AbstractSpinerAdapter mAdapter = null;

    @Override
    public void onItemClick(int pos) {
            CustemObject type = typeList.get(pos);
            // getEdtextValue later turns this text into M/F only if it is exactly 男 or 女, and into
            // "" otherwise.
            tvXB.setText(type.toString());
    }

    /**
     * 检查是否为有效的大陆手机号
     */

    public static boolean isMobileNO(String mobiles) {
        if (TextUtils.isEmpty(mobiles)) return false;
        // matches() needs the whole string: an 11-digit number starting with 1 whose second digit
        // is 1–9. "10812345678" fails on the second digit, and a 12-digit string fails on length.
        return mobiles.matches("[1][123456789]\\d{9}");
    }

    /**
     * 检查是否为有效的电话号码（包含手机号和座机号）
     */
    public static boolean isPhoneNumberValid(String mobileAndTel) {
        if (TextUtils.isEmpty(mobileAndTel)) return false;
        // The first branch is a landline: an optional 0 plus 2–3 digits and a hyphen, a 7–8 digit
        // number starting 2–9, then an optional hyphen and 1–4 digit extension, e.g.
        // "010-88886666". The second branch is a mobile starting 13, 15 or 18, optionally prefixed
        // by "(ddd)" or "ddd-".
        return mobileAndTel.matches("(^(0[0-9]{2,3}\\-)?([2-9][0-9]{6,7})+(\\-[0-9]{1,4})?$)|(^((\\(\\d{3}\\))|(\\d{3}\\-))?(1[358]\\d{9})$)");
    }
    /**
     * 弹出列表
     */
    public void popuType() {
        // Setting the width to the field's width makes the drop-down line up under tvXB.
        mSpinerPopWindow.setWidth(tvXB.getWidth());
        mSpinerPopWindow.showAsDropDown(tvXB);
    }

    private void senPost() {
        String httpUrl = "/user/VerificationUserTelHandler.ashx";
        // The phone text goes straight into the JSON body with no URL encoding, unlike the
        // payloads in doPost and doPost2.
        String httpArg = "{\"Phone\":\"" + edSJ.getText().toString() +"\"}";
        GetUrlValue.DoPost(httpUrl, httpArg, new LoadJson() {
            @Override
            public void loadJson(JSONObject object) {
                try {
                    String temp;
                    // On Msg_code "0", RESULT from the first Msg_info object decides the outcome.
                    // "1" starts the countdown with no toast, and any unlisted RESULT returns
                    // silently. A non-"0" Msg_code is shown as the toast text itself.
                    if (object.getString("Msg_code").equals("0")) {
                        JSONArray JsonList = object.getJSONArray("Msg_info");
                        JSONObject jsonObject = JsonList.getJSONObject(0);
                        String RESULT = jsonObject.getString("RESULT");
                        switch (RESULT) {
                            case "－1":
                                temp = "抱歉，改手机号当日发送次数已达到5次";
                                break;
                            case "1":
                                timeCount.start();
                                return;

                            default:
                                return;
                        }
                    } else {
                        temp = object.getString("Msg_code");
                    }

                    ShowUtils.myBToast(temp);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        });



    }

  /**
   * Checks run in order: empty mobile, then mobile format, then the SMS or no-SMS branch. Each
   * failure shows its toast and sends nothing.
   */
  public void submitCard(View view) {
if (edSJ.getText().toString().isEmpty()) {
    ShowUtils.myBToast("请输入手机号");
    return;
}
        if (!isMobileNO(edSJ.getText().toString())) {
            ShowUtils.myBToast(getResource(R.string.shoujigeshicuowu));
            return;
        }
if (isSendSMS) {
    if (!edCardYZM.getText().toString().equals("")) {
        doPost();
    } else {
        ShowUtils.myBToast(getResource(R.string.qingshuruyanzhengma));
    }
} else {
    // On the no-SMS path the landline is optional: empty text skips the check, while non-empty
    // text must pass isPhoneNumberValid.
    if (!edDH.getText().toString().isEmpty() && !isPhoneNumberValid(edDH.getText().toString())) {
        if (edDH.getText().toString().equals(""))
            return;
        ShowUtils.myBToast(getResource(R.string.dianhuahaomageshicuowu));
        return;
    }
    doPost2();
}
  }

    public void doPost()
    {
        // This must run first, or the payload uses whatever the fields held from the previous
        // submit, or null on the first one.
        getEdtextValue();
        String httpUrl = "/user/AddUserHandler.ashx";
        String loadInfo = "{\"XM\":\"" + XM + "\",\"XB\":\"" + XB + "\",\"ShouJi\":\"" + SJ + "\",\"Verification\":\"" + YZM + "\",\"DH\":\"" + DH + "\"}";
        // The whole JSON text is URL-encoded before posting, and the field values are put in
        // unescaped.
        GetUrlValue.DoPost(httpUrl, URLEncoder.encode(loadInfo), new LoadJson() {
            @Override
            public void loadJson(JSONObject object) {
                try {
                    String temp;
                    String code;
                    JSONArray JsonList = object.getJSONArray("Msg_info");
                    JSONObject jsonObject = JsonList.getJSONObject(0);
                    code = jsonObject.getString("ZT");
                    // Only ZT values "-1", "0" and "1" produce a toast; any other value returns
                    // without one and leaves the form as it is.
                    switch (code) {
                        case "-1":
                            temp = getTextResources(R.string.yzmcs);
                            break;
                        case "0":
                            temp = getTextResources(R.string.yzmerror);
                            break;
                        case "1":
                            temp = getTextResources(R.string.tjcg);
                            break;

                        default:
                            return;
                    }

                    ShowUtils.myBToast(temp);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        });



    }
    public void doPost2()
    {
        getEdtextValue();
        String httpUrl = "/user/AddUserHandler.ashx";
        // Same request as doPost but without the Verification field.
        String loadInfo = "{\"XM\":\"" + XM + "\",\"XB\":\"" + XB + "\",\"ShouJi\":\"" + SJ + "\",\"DH\":\"" + DH + "\"}";
        GetUrlValue.DoPost(httpUrl, URLEncoder.encode(loadInfo), new LoadJson() {
            @Override
            public void loadJson(JSONObject object) {
                try {
                    String temp;
                    String code;
                    JSONArray JsonList = object.getJSONArray("Msg_info");
                    JSONObject jsonObject = JsonList.getJSONObject(0);
                    code = jsonObject.getString("ZT");
                    // This switch has no default, so an unlisted ZT shows no toast but still falls
                    // through to the reset below.
                    switch (code) {
                        case "0":{
                            temp = getTextResources(R.string.hyycz);
                            ShowUtils.myBToast(temp);
                        }
                        break;
                        case "1":
                            temp = getTextResources(R.string.tjcg);
                            ShowUtils.myBToast(temp);
                            break;
                    }
                    // Once the reply parses, the form is cleared whatever ZT is, including the
                    // hidden code field.
                    tvXB.setText("");
                    edXM.setText("");
                    edSJ.setText("");
                    edDH.setText("");
                    edCardYZM.setText("");
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        });

    }

    public void getEdtextValue()
    {

        XM = edXM.getText().toString();
        XB = tvXB.getText().toString();
        SJ = edSJ.getText().toString();
        DH = edDH.getText().toString();
        YZM = edCardYZM.getText().toString();
        // Maps 男 to "M" and 女 to "F"; anything else, including an unpicked gender, sends an empty
        // XB.
        switch (XB){
            case "男":
                XB = "M";
                break;
            case "女":
                XB = "F";
                break;
            default:
                XB = "";
                break;
        }
    }

    public void getInfo()
    {
        // Uses the same 男/女 to M/F mapping as getEdtextValue but writes cardXB instead of XB.
        switch (tvXB.getText().toString()){
            case "男":
                cardXB = "M";
                break;
            case "女":
                cardXB = "F";
                break;
            default:
                cardXB = "";
                break;
        }
    }
    /**
     * Locks the code button while a sent code is still fresh.
     */
    class TimeCount extends CountDownTimer {
        public TimeCount(long millisInFuture, long countDownInterval) {
            super(millisInFuture, countDownInterval);
        }
        @Override
        public void onFinish() {
            checking.setText( "重新验证");
            checking.setClickable(true);
        }
        @Override
        public void onTick(long millisUntilFinished) {
            checking.setClickable(false);
            // The label shows whole seconds left, e.g. 42500 ms gives "42秒". onFinish re-enables
            // the button with a retry label.
            checking.setText(millisUntilFinished / 1000 + "秒");
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        System.gc();
    }
}
