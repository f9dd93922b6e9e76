/*
 * Lets the signed-in user change their password. onCreate inflates the layout, wires the three
 * password fields and two buttons, and reads the user id from the "MyUser" preferences. Pressing
 * submit copies the trimmed field texts into the fields below and checks that none is empty and
 * that both new entries match. test() then posts them to the server, and its callback shows the
 * server message and clears all three inputs when the result is 1 or 0. The other button only
 * clears the inputs, and leaving the screen goes through main_back.
 */
package com.taltadex.zzsk.baijialibrary.Activity.MAINPOPU;

import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import com.taltadex.zzsk.baijialibrary.Activity.DaikeXiadan.Utils.GetUrlValue;
import com.taltadex.zzsk.baijialibrary.Base.BaseActivity;
import com.taltadex.zzsk.baijialibrary.Manager.AppManager;
import com.taltadex.zzsk.baijialibrary.Manager.MyUserManager;
import com.taltadex.zzsk.baijialibrary.MyUtils.utils.BToast;
import com.taltadex.zzsk.baijialibrary.R;
import com.taltadex.zzsk.baijialibrary.interfaces.LoadJson;

import org.json.JSONArray;
import org.json.JSONObject;

// 修改密码 MIDIFY_PWD CLASS
public class Midify_Pwd extends BaseActivity {
    private Button submit = null;
    private Button fanhui = null;
    private EditText old_pwd = null;
    private EditText new_pwd1 = null;
    private EditText new_pwd2 = null;
    /**
     * Read from the "MyUser" preferences in initDate. It is an empty string when no id is stored,
     * and is then sent as an empty UserId.
     */
    private String userID = null;
    /**
     * Set by MyButtonListener on every submit and read later by test(). They hold trimmed text, so
     * leading or trailing spaces never reach the server.
     */
    String oldPassword = null;
    String newPassword = null;
    String confirmPassword = null;
    /**
     * Last RESULTS value from the server. Only "1" and "0" are acted on; any other value leaves
     * the inputs as typed.
     */
    String resultCode = null;

    private void init() {
        old_pwd = (EditText) findViewById(R.id.old_pwd);
        new_pwd1 = (EditText) findViewById(R.id.new_pwd1);
        new_pwd2 = (EditText) findViewById(R.id.new_pwd2);
        submit = (Button) findViewById(R.id.button);
        fanhui = (Button) findViewById(R.id.button1);
        submit.setOnClickListener(new MyButtonListener());
        fanhui.setOnClickListener(new FanHuiListener());
    }

    private void initDate() {
        titltimage(0);
        TextVisivle(getResources().getString(R.string.xiugaimima));
        SharedPreferences share = getSharedPreferences("MyUser", MODE_PRIVATE);
        userID = share.getString("myuserid", "");
    }

    @Override
    public void main_back(View view) {
        finish();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_bj_midify__pwd);
        // onCreate already runs on the UI thread, so runOnUiThread runs init and initDate at once,
        // before onCreate returns.
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                init();
                initDate();
            }
        });

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        titltimage(1);
        resultCode = null;
        oldPassword = null;
        newPassword = null;
        confirmPassword = null;
        userID = null;
        submit = null;
        fanhui = null;
        old_pwd = null;
        new_pwd1 = null;
        new_pwd2 = null;
        System.gc();
    }

    // 修改密码CLASS
    public void test() {
        GetUrlValue urlValue = new GetUrlValue(AppManager.context);
        // JSONObject.quote adds the surrounding quotes and escapes characters such as " and \, so
        // a"b becomes "a\"b". NewPassword comes from the confirmation field, which equals the new
        // password after the listener's check.
        String input = "{\"Entid\":\"" + MyUserManager.getMyInfo("entid") + "\",\"UserId\":\"" + userID + "\"," +
                "\"OldPassword\":" + JSONObject.quote(oldPassword) + ",\"NewPassword\":" + JSONObject.quote(confirmPassword) + "}";
        urlValue.DoPost("/user/ChangePswHandler.ashx", input, new LoadJson() {
            @Override
            public void loadJson(JSONObject jsonObje) {
                try {
                    // Expects {"Msg_info":[{"RESULTS":...,"MSG":...}]} and reads only the first
                    // element. A missing key throws a JSONException, which is caught below, so no
                    // message is shown and the inputs keep their text.
                    JSONArray Array = jsonObje.getJSONArray("Msg_info");
                    JSONObject object = Array.getJSONObject(0);
                    resultCode = object.getString("RESULTS");
                    String MSG = object.getString("MSG");
                    if (resultCode.equals("1")) {
                        new BToast(Midify_Pwd.this).showText(Midify_Pwd.this,MSG,true);
                        old_pwd.setText("");
                        new_pwd1.setText("");
                        new_pwd2.setText("");
                    } else if (resultCode.equals("0")) {
                        new BToast(Midify_Pwd.this).showText(Midify_Pwd.this,MSG,false);
                        old_pwd.setText("");
                        new_pwd1.setText("");
                        new_pwd2.setText("");
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }

    class MyButtonListener implements View.OnClickListener {

        @Override
        public void onClick(View v) {
            // Both checks below clear all three inputs before returning, so a rejected attempt
            // starts over from empty fields. For example, "abc" and "abd" fail the match check and
            // test() is not called.
            oldPassword = old_pwd.getText().toString().trim();
            newPassword = new_pwd1.getText().toString().trim();
            confirmPassword = new_pwd2.getText().toString().trim();
            if (oldPassword.equals("") || newPassword.equals("") || confirmPassword.equals("")) {
                Toast("不能为空");
                old_pwd.setText("");
                new_pwd1.setText("");
                new_pwd2.setText("");
                return;
            } else if (!newPassword.equals(confirmPassword)) {
                Toast("两次输入的密码不一样");
                old_pwd.setText("");
                new_pwd1.setText("");
                new_pwd2.setText("");
                return;
            } else {
                test();
            }
        }
    }


    // 返回按钮
    class FanHuiListener implements View.OnClickListener {
        @Override
        public void onClick(View v) {

            old_pwd.setText("");
            new_pwd1.setText("");
            new_pwd2.setText("");
        }
    }
}
