/*
 * Lets the user change the password by entering the old one and the new one twice. The user id
 * comes from the "MyUser" preferences at start-up; submit checks that no field is empty and that
 * both new entries match, clearing all fields when a check fails. A valid form is posted to the
 * password-change handler, and the server's RESULTS code picks a success or failure toast showing
 * its MSG text, after which the fields are cleared. The back button in the form only clears the
 * fields; main_back closes the screen.
 */
package com.lanrivik.peisong.Activity.MAINPOPU;

import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import com.lanrivik.peisong.Activity.Feature.HuiYuan.HYUtils.GetUrlValue;
import com.lanrivik.peisong.Base.BaseActivity;
import com.taltadex.zzsk.baijialibrary.MyUtils.utils.BToast;
import com.lanrivik.peisong.MyUtils.ShowUtils;
import com.lanrivik.peisong.R;

import org.json.JSONException;
import org.json.JSONObject;

public class Midify_Pwd extends BaseActivity {
    private Button submit = null;//提交
    private Button fanhui = null;//返回

    private EditText old_pwd = null;//旧密码
    private EditText new_pwd1 = null;//新密码1
    private EditText new_pwd2 = null;//新密码2

    private String userID = null;//获取存储的userID

    String oldPassword = null;//旧密码
    String newPassword = null;//新密码1
    String confirmPassword = null;//新密码2
    String resultCode = null;//请求到的状态码

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_midify__pwd);
        // onCreate is on the UI thread, so init and initDate run immediately and in this order,
        // which ensures the views exist before the title is set.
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
        //释放内存
        titltimage(1);
        resultCode = null;//请求到的状态码;
        oldPassword = null;//旧密码
        newPassword = null;//新密码1
        confirmPassword = null;//新密码2
        userID = null;

        submit = null;
        fanhui = null;

        old_pwd = null;
        new_pwd1 = null;
        new_pwd2 = null;
        System.gc();
    }

    /**
     * 初始化组件
     */
    private void init(){
        old_pwd = (EditText) findViewById(R.id.old_pwd);
        new_pwd1 = (EditText) findViewById(R.id.new_pwd1);
        new_pwd2= (EditText) findViewById(R.id.new_pwd2);

        submit= (Button) findViewById(R.id.button);
        fanhui= (Button) findViewById(R.id.button1);
        submit.setOnClickListener(new MyButtonListener());
        fanhui.setOnClickListener(new FanHuiListener());
    }

    /**
     * 初始化数据
     */
    private void initDate(){
        titltimage(0);
        TextVisivle(getResources().getString(R.string.xiugaimima));
        SharedPreferences sharedPreferences = getSharedPreferences("MyUser", MODE_PRIVATE);
        // Falls back to an empty string when no user id was stored; that value is still sent with
        // the request.
        userID = sharedPreferences.getString("myuserid", "");
    }

    //确定按钮的监听
    class MyButtonListener implements View.OnClickListener {
        @Override
        public void onClick(View v) {
            oldPassword = old_pwd.getText().toString().trim();//旧密码
            newPassword = new_pwd1.getText().toString().trim();//新密码1
            confirmPassword = new_pwd2.getText().toString().trim();//新密码2

            // Fields are trimmed first, so input made only of spaces counts as empty.
            if (oldPassword.equals("") || newPassword.equals("") || confirmPassword.equals("")) {
                ShowUtils.Toast("不能为空");
            } else if (!newPassword.equals(confirmPassword)){
                ShowUtils.Toast("两次输入的密码不一样");
            }else{
                // Returns before the clearing below so the entries stay while the request runs;
                // they are cleared later only if RESULTS is "1" or "0".
                test();
                return;
            }
            //清空
            old_pwd.setText("");
            new_pwd1.setText("");
            new_pwd2.setText("");
        }
    }

    //返回按钮的监听
    class FanHuiListener implements View.OnClickListener {
        @Override
        public void onClick(View v) {
            //清空
            old_pwd.setText("");
            new_pwd1.setText("");
            new_pwd2.setText("");
        }
    }
    @Override
    public void main_back(View view) {
        finish();
    }

    public void test(){
        // JSONObject.quote adds quotes and escapes the passwords so characters such as quotes or
        // backslashes keep the body valid JSON; confirmPassword equals newPassword here because
        // the listener checked it.
        GetUrlValue.DoPost("/user/ChangePswHandler.ashx", "{\"UserId\":\"" + userID + "\"," +
                "\"OldPassword\":" + JSONObject.quote(oldPassword) + "," +
                "\"NewPassword\":" + JSONObject.quote(confirmPassword) + "}", new LoadJson() {
            @Override
            public void loadJson(JSONObject jsonObject) {
                try {
                    // The status fields are read from the first object in Msg_info; a missing key
                    // throws JSONException, which is only printed and shows no toast.
                    JSONObject jsonObjecta = jsonObject.getJSONArray("Msg_info").getJSONObject(0);

                    //获取服务器响应的状态码，用于判断用户修改密码是否成功
                    resultCode = jsonObjecta.getString("RESULTS");
                    //获取服务器返回的提示信息
                    String resultMsg = jsonObjecta.getString("MSG");
                    //状态码为1代表修改成功，为0代表失败
                    if (resultCode.equals("1")) {
                        //展示成功后的自定义Toast
                        new BToast(Midify_Pwd.this).showText(Midify_Pwd.this, resultMsg, true);
                        old_pwd.setText("");
                        new_pwd1.setText("");
                        new_pwd2.setText("");
                    } else if (resultCode.equals("0")) {
                        //展示失败后的自定义Toast
                        new BToast(Midify_Pwd.this).showText(Midify_Pwd.this, resultMsg, false);
                        old_pwd.setText("");
                        new_pwd1.setText("");
                        new_pwd2.setText("");
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        });
    }
}
