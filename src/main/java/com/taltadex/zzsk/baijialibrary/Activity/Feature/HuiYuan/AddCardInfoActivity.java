/*
 * Collects a new member's name, sex, mobile number, phone number and SMS verification code and
 * posts them to the server. The sex field opens a drop-down popup whose choice is written back
 * into the field, and getEdtextValue later maps that text to M, F or empty. The code button checks
 * the mobile number, requests a code and, on success, starts TimeCount, which locks the button for
 * 100 seconds. submitCard validates the mobile number and then, depending on
 * MyUserManager.getQY(), sends doPost with the code or doPost2 with an optional validated phone
 * number.
 */
package com.taltadex.zzsk.baijialibrary.Activity.Feature.HuiYuan;

import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.taltadex.zzsk.baijialibrary.Activity.DaikeXiadan.Utils.GetUrlValue;
import com.taltadex.zzsk.baijialibrary.Base.BaseActivity;
import com.taltadex.zzsk.baijialibrary.Manager.AppManager;
import com.taltadex.zzsk.baijialibrary.Manager.MyUserManager;
import com.taltadex.zzsk.baijialibrary.MyUtils.utils.ShowUtils;
import com.taltadex.zzsk.baijialibrary.R;
import com.taltadex.zzsk.baijialibrary.View.widget.AbstractSpinerAdapter;
import com.taltadex.zzsk.baijialibrary.View.widget.CustemObject;
import com.taltadex.zzsk.baijialibrary.View.widget.CustemSpinerAdapter;
import com.taltadex.zzsk.baijialibrary.View.widget.SpinerPopWindow;
import com.taltadex.zzsk.baijialibrary.interfaces.LoadJson;

import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 添加卡片信息
 */
public class AddCardInfoActivity extends BaseActivity implements AbstractSpinerAdapter.IOnItemSelectListener {


    /**
     * Created once in initView, so every start reuses the same 100-second timer.
     */
    private TimeCount timeCount;

    /**
     * Options for the sex popup; the list is rebuilt on each open, so popup positions index into
     * its current two entries.
     */
    private List<CustemObject> typeList;
    private AbstractSpinerAdapter mAdapter = null;

    private EditText edXM, edSJ, edDH, edCardYZM;//姓名、手机、电话、验证码
    private TextView edXB;//卡性别
    /**
     * Filled only by getInfo, with the same M/F/empty mapping that getEdtextValue applies to XB.
     */
    private String cardXB;//卡内性别
    /**
     * Snapshot of the form taken by getEdtextValue right before a submit body is built.
     */
    private String XM, XB, SJ, DH, YZM;//姓名、性别、手机、电话、验证码
    private Button checking;//验证码按钮
    private LinearLayout linearLayout;

    private SpinerPopWindow mSpinerPopWindow = null;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_bj_add_card_info);
        initView();
        initDate();
    }

    private void initDate() {
        typeList = new ArrayList<>();
        edXB.setOnClickListener(viewClickListener);
        checking.setOnClickListener(viewClickListener);
    }

    View.OnClickListener viewClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            int id = v.getId();
            // The code request goes out only for a mobile number accepted by isMobileNO.
            if (id == R.id.btnCardYZM) {//手机验证码
                if (isMobileNO(edSJ.getText().toString())) {
                    senPost();
                } else {
                    myBToast(getResource(R.string.shoujigeshicuowu));//手机格式错误
                }
            } else if (id == R.id.edXB) {
                // Clearing before refilling keeps exactly two options even when the popup is
                // opened repeatedly.
                typeList.clear();
                String[] xb = new String[]{"男", "女"};
                for (int i = 0; i < xb.length; i++) {
                    CustemObject typeObjec = new CustemObject();
                    typeObjec.data = xb[i];
                    typeList.add(typeObjec);
                }
                // A new adapter and popup are built on every open, with the first entry
                // preselected through refreshData(typeList, 0).
                mAdapter = new CustemSpinerAdapter(AddCardInfoActivity.this);
                mAdapter.refreshData(typeList, 0);
                mSpinerPopWindow = new SpinerPopWindow(AddCardInfoActivity.this);
                mSpinerPopWindow.setAdatper(mAdapter);
                mSpinerPopWindow.setItemListener(AddCardInfoActivity.this);
                popuType();
            }
        }
    };

    /**
     * 性别
     */
    @Override
    public void onItemClick(int position) {
        // The position comes from the popup and indexes the list it was built from; the label
        // shown is CustemObject's toString.
        CustemObject typeObjec = typeList.get(position);
        edXB.setText(typeObjec.toString());
    }


    /**
     * 性别选择
     */

    public void popuType() {
        // Setting the popup width to edXB's width lines the drop-down up under the field.
        mSpinerPopWindow.setWidth(edXB.getWidth());
        mSpinerPopWindow.showAsDropDown(edXB);
    }


    private void initView() {
        setTitleTextView(getResource(R.string.tianjiahuiyuan));
        edCardYZM = (EditText) findViewById(R.id.edCardYZM);
        linearLayout = (LinearLayout) findViewById(R.id.linearAddHY);
        checking = (Button) findViewById(R.id.btnCardYZM);
        // 100000 ms in total with a 1000 ms tick, so the label counts down from about 99 seconds.
        timeCount = new TimeCount(100000, 1000);//构造CountDownTimer对象

        edDH = (EditText) findViewById(R.id.edDH);
        edSJ = (EditText) findViewById(R.id.edSJ);
        edXB = (TextView) findViewById(R.id.edXB);
        edXM = (EditText) findViewById(R.id.edXM);
    }


    /**
     * 验证手机号码
     */
    public static boolean isMobileNO(String mobiles) {
        if (TextUtils.isEmpty(mobiles)) {
            return false;
        } else {
            // Accepts exactly 11 digits: a 1, then a digit from 1 to 9, then nine more; matches
            // needs the whole string to fit, so 10 or 12 digits fail.
            return mobiles.matches("[1][123456789]\\d{9}");
        }
    }

    /***
     * 验证电话号码
     */
    public static boolean isPhoneNumberValid(String mobiles) {
        if (TextUtils.isEmpty(mobiles)) {
            return false;
        } else {
            // Two alternatives: a landline with an optional area code (0, two or three digits, a
            // hyphen), a local part starting 2 to 9 with seven or eight digits and an optional
            // hyphenated extension of one to four digits; or 1 followed by 3, 5 or 8 and nine
            // digits, optionally prefixed by three digits in parentheses or three digits and a
            // hyphen.
            return mobiles.matches("(^(0[0-9]{2,3}\\-)?([2-9][0-9]{6,7})+(\\-[0-9]{1,4})?$)|" + "(^((\\(\\d{3}\\))|(\\d{3}\\-))?(1[358]\\d{9})$)");
        }
    }

    private void senPost() {
        new GetUrlValue(AppManager.context).DoPost("/user/VerificationUserTelHandler.ashx", "{\"Phone\":\"" + edSJ.getText().toString() + "\"}", new LoadJson() {
            @Override
            public void loadJson(JSONObject data) {
                try {
                    // Msg_code "0" means the request was handled; any other code is shown in a
                    // toast as it is.
                    String msg_con = data.getString("Msg_code");
                    if (msg_con.equals("0")) {//成功
                        String kid = data.getJSONArray("Msg_info").getJSONObject(0).getString("RESULT");
                        if (kid.equals("－1")) {
                            myBToast("抱歉，改手机号当日发送次数已达到5次");
                        } else if (kid.equals("1")) {
                            // Only RESULT "1" starts the countdown; the other compared value shows
                            // the send-limit toast and leaves the button usable.
                            timeCount.start();
                        }
                    } else {
                        myBToast(data.getString("Msg_code"));
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        });
    }

    public void doPost() {
        getEdtextValue();
        // The whole JSON body is URL-encoded before sending; ZT "-1", "0" and "1" each map to a
        // toast, and other values show nothing.
        new GetUrlValue(AppManager.context).DoPost("/user/AddUserHandler.ashx", URLEncoder.encode("{\"XM\":\"" + XM + "\",\"XB\":\"" + XB + "\",\"ShouJi\":\"" + SJ + "\",\"Verification\":\"" + YZM + "\",\"DH\":\"" + DH + "\"}"), new LoadJson() {
            @Override
            public void loadJson(JSONObject data) {
                try {
                    String zt = data.getJSONArray("Msg_info").getJSONObject(0).getString("ZT");
                    if (zt.equals("-1")) {
                        myBToast(getTextResources(R.string.yzmcs));
                    } else if (zt.equals("0")) {
                        myBToast(getTextResources(R.string.yzmerror));
                    } else if (zt.equals("1")) {
                        myBToast(getTextResources(R.string.tjcg));
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        });
    }

    public void doPost2() {
        getEdtextValue();
        // Same endpoint as doPost but without the Verification field; only ZT "0" and "1" produce
        // a toast.
        new GetUrlValue(AppManager.context).DoPost("/user/AddUserHandler.ashx", URLEncoder.encode("{\"XM\":\"" + XM + "\",\"XB\":\"" + XB + "\",\"ShouJi\":\"" + SJ + "\",\"DH\":\"" + DH + "\"}"), new LoadJson() {
            @Override
            public void loadJson(JSONObject data) {
                Log(data + "");
                try {
                    String zt = data.getJSONArray("Msg_info").getJSONObject(0).getString("ZT");
                    if (zt.equals("0")) {
                        myBToast(getTextResources(R.string.hyycz));
                    } else if (zt.equals("1")) {
                        myBToast(getTextResources(R.string.tjcg));
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        });
    }

    public void getEdtextValue() {
        XM = edXM.getText().toString();
        XB = edXB.getText().toString();
        SJ = edSJ.getText().toString();
        DH = edDH.getText().toString();
        YZM = edCardYZM.getText().toString();
        // Sex is sent as M or F from the two popup labels; any other text, including an untouched
        // field, becomes an empty string.
        if (XB.equals("男")) {
            XB = "M";
        } else if (XB.equals("女")) {
            XB = "F";
        } else {
            XB = "";
        }
    }

    public void getInfo() {
        String sex = edXB.getText().toString();
        if (sex.equals("男")) {
            cardXB = "M";
        } else if (sex.equals("女")) {
            cardXB = "F";
        } else {
            cardXB = "";
        }
    }

    /**
     * 添加卡
     */
    public void submitCard(View v) {
        // When getQY() is jiukelai a non-empty code is required before doPost; when it is jinhui
        // the phone field must be empty or pass isPhoneNumberValid before doPost2.
        if (isMobileNO(edSJ.getText().toString())) {
            if (MyUserManager.getQY().equals("jiukelai")) {
                if (!edCardYZM.getText().toString().equals("")) {
                    doPost();
                } else {
                    myBToast(getResource(R.string.qingshuruyanzhengma));//请输入验证码
                }
            } else if (MyUserManager.getQY().equals("jinhui")) {
                if (isPhoneNumberValid(edDH.getText().toString()) || edDH.getText().toString().equals("")) {
                    doPost2();
                } else {
                    myBToast(getResource(R.string.dianhuahaomageshicuowu));//电话号码格式错误
                }
            }
            // This toast appears whenever the mobile number is valid, after whichever branch ran,
            // including when getQY() matches neither value.
            ShowUtils.showToast("功能暂不能用");
        } else {
            myBToast(getResource(R.string.shoujigeshicuowu));//手机格式错误
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        System.gc();
    }

    /* 定义一个倒计时的内部类 */
    class TimeCount extends CountDownTimer {
        public TimeCount(long millisInFuture, long countDownInterval) {
            super(millisInFuture, countDownInterval);//参数依次为总时长,和计时的时间间隔
        }

        /**
         * Makes the code button clickable again and changes its label once the full period has
         * passed.
         */
        @Override
        public void onFinish() {//计时完毕时触发
            checking.setText("重新验证");
            checking.setClickable(true);
        }

        @Override
        public void onTick(long millisUntilFinished) {//计时过程显示
            // The label shows whole seconds left by integer division: 99500 ms becomes 99秒.
            checking.setClickable(false);
            checking.setText(millisUntilFinished / 1000 + "秒");
        }
    }


    @Override
    protected void onRestart() {
        super.onRestart();
    }
}
