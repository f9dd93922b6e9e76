/*
 * Lets the user enter a server address as four octet fields plus a port, checks it against a
 * registry, and stores it. initViews binds the views and calls initDate, which refills the fields
 * from the "sz" preferences and locks them when an address is already saved. ip_up unlocks the
 * fields, moving the old values into hints. ip_sure validates the format, posts to the registry
 * URL and, on an entry whose ip and dk match, saves everything through insetValue. ip_yes then
 * opens the login screen, and the enabled state of the two buttons tracks which step may come
 * next.
 */
package com.taltadex.zzsk.baijialibrary.Activity.START;

import android.content.Intent;
import android.content.SharedPreferences;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.taltadex.zzsk.baijialibrary.R;
import com.taltadex.zzsk.baijialibrary.Activity.DaikeXiadan.Utils.GetUrlValue;
import com.taltadex.zzsk.baijialibrary.Base.BaseActivity;
import com.taltadex.zzsk.baijialibrary.Manager.AppManager;
import com.taltadex.zzsk.baijialibrary.Manager.RunJianPanListener;
import com.taltadex.zzsk.baijialibrary.MyUtils.dialogutils.Promptdialog;
import com.taltadex.zzsk.baijialibrary.MyUtils.utils.ShowUtils;
import com.taltadex.zzsk.baijialibrary.interfaces.LoadJson;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import java.util.regex.Pattern;

import okhttp3.Call;

import org.json.JSONArray;
import org.json.JSONObject;

public class IpActivity extends BaseActivity implements View.OnClickListener {

    private String IP;
    @BindView(R.id.edIpOne)
    EditText edIpOne;
    @BindView(R.id.edIpTwo)
    EditText edIpTwo;
    @BindView(R.id.edIpThere)
    EditText edIpThere;
    @BindView(R.id.edIpFoure)
    EditText edIpFoure;
    @BindView(R.id.edIpDKH)
    EditText edIpDKH;
    @BindView(R.id.ip_up)
    Button ipUp;
    @BindView(R.id.ip_sure)
    Button ipSure;
    @BindView(R.id.ip_yes)
    Button ipYes;
    private GetUrlValue getUrlValue;
    /**
     * Port text captured when ip_sure is pressed; each registry entry's dk is compared with it.
     */
    private String DK = "";
    /**
     * Label picked from the matching registry entry's name; it stays at its previous value if no
     * fragment matches and is saved as "logoImage".
     */
    private String IP_TYPE = "";

    private String StringIp() {
        StringBuilder stringBuilder = new StringBuilder()
        .append(edIpOne.getText().toString()).append(".").append(edIpTwo.getText().toString())
        .append(".").append(edIpThere.getText().toString()).append(".")
        .append(edIpFoure.getText().toString());

        return stringBuilder.toString();
    }

    private boolean checkIP(String ip) {
        String regex = "^((\\d|[1-9]\\d|1\\d\\d|2[0-4]\\d|25[0-5]|[*])\\.){3}(\\d|[1-9]\\d|1\\d\\d|2[0-4]\\d|25[0-5]|[*])$";
        return  Pattern.compile(regex).matcher(ip).matches();
    }

    private void edtextChangeListener() {
        // Enter on each octet field moves focus to the next field and selects its text, so the
        // chain ends at the port field.
        new RunJianPanListener().onEnterListener(edIpOne, new RunJianPanListener.edtextChangeListener() {
            @Override
            public void ChangeListener() {
                edIpTwo.requestFocus();
                edIpTwo.setFocusable(true);
                edIpTwo.selectAll();
            }
        });
        new RunJianPanListener().onEnterListener(edIpTwo, new RunJianPanListener.edtextChangeListener() {
            @Override
            public void ChangeListener() {
                edIpThere.requestFocus();
                edIpThere.setFocusable(true);
                edIpThere.selectAll();
            }
        });
        new RunJianPanListener().onEnterListener(edIpThere, new RunJianPanListener.edtextChangeListener() {
            @Override
            public void ChangeListener() {
                edIpFoure.requestFocus();
                edIpFoure.setFocusable(true);
                edIpFoure.selectAll();
            }
        });
        new RunJianPanListener().onEnterListener(edIpFoure, new RunJianPanListener.edtextChangeListener() {
            @Override
            public void ChangeListener() {
                edIpDKH.requestFocus();
                edIpDKH.setFocusable(true);
                edIpDKH.selectAll();
            }
        });
    }

    /**
     * First step of insetValue: disables ip_sure, enables ip_yes and saves the URL; commit writes
     * synchronously and its result is ignored.
     */
    private void getIpValue() {
        //动态改变更新按钮背景
        setButtonStyle(ipSure,false);
        setButtonStyle(ipYes,true);
        ipSure.setBackgroundResource(R.drawable.radius_titlepopu);

        getSharedPreferences("IP", MODE_PRIVATE).edit().putString("ip", IP).commit();
    }

    private void initDate() {
        getUrlValue = new GetUrlValue(this);
        // The "sz" file keeps the raw dotted octets and the port apart from the full URL kept in
        // the "IP" file.
        SharedPreferences sharedPreferences = getSharedPreferences("sz", MODE_PRIVATE);
        String ipValue = sharedPreferences.getString("szip", "");
        String dkValue = sharedPreferences.getString("szdk", "");
        setEdtextValue(ipValue, dkValue);
        // Only the four octet fields get the 0–255 clamp; the port field has none.
        setEdtixtRange(edIpOne);
        setEdtixtRange(edIpTwo);
        setEdtixtRange(edIpThere);
        setEdtixtRange(edIpFoure);
        // 当本地数据不为空
        if (!ipValue.equals("")) {
            isEnable(false);
            setButtonStyle(ipSure,false);
        } else {
            setButtonStyle(ipYes,false);
        }
        edtextChangeListener();
    }

    /**
     * true does more than enable: each field's text moves into its hint and is cleared, so the
     * whole address must be retyped; false only disables the fields.
     */
    private void isEnable(boolean bool) {
        if (bool) {
            setHint(edIpOne);
            setHint(edIpTwo);
            setHint(edIpThere);
            setHint(edIpFoure);
            setHint(edIpDKH);
        }else {
            edIpOne.setEnabled(bool);
            edIpTwo.setEnabled(bool);
            edIpThere.setEnabled(bool);
            edIpFoure.setEnabled(bool);
            edIpDKH.setEnabled(bool);
        }
    }

    private void recycleShare() {
        // Marks the first launch as done in the "isFirst" file.
        getSharedPreferences("isFirst",MODE_PRIVATE).edit().putBoolean("isfirst",false).commit();
    }

    /**
     * true gives the blue background and enables the button; false gives the other drawable and
     * disables it.
     */
    private void setButtonStyle(Button button, boolean bo) {
        button.setBackgroundResource(bo ? R.drawable.radius_titleblue : R.drawable.radius_titlepopu);
        button.setEnabled(bo);
    }

    private void setEdtextValue(String ipValue, String dkValue) {
        try {
            edIpOne.setText(ipValue.substring(0, ipValue.indexOf(".")));
            String s = ipValue.substring(ipValue.indexOf(".") + 1, ipValue.length());
            edIpTwo.setText(s.substring(0, s.indexOf(".")));
            String d = s.substring(s.indexOf(".") + 1, s.length());
            edIpThere.setText(d.substring(0, d.indexOf(".")));
            String f = d.substring(d.indexOf(".") + 1, d.length());
            edIpFoure.setText(f);
            edIpDKH.setText(dkValue);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void setEdtixtRange(final EditText editText) {
        editText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

                // Empty text is skipped. A value over 255 is replaced by 255 and selected, so
                // typing 300 leaves 255.
                if (!s.toString().isEmpty()) {
                    int i = Integer.valueOf(s.toString());
                    if (i < 0) {
                        editText.setText("0");
                        Toast("超出最小限制");
                        editText.selectAll();
                    } else if (i > 255) {
                        editText.setText("255");
                        Toast("超出最大限制");
                        editText.selectAll();
                    }
                }
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });
    }

    /**
     * Keeps the previous value visible as a hint while the field is empty.
     */
    private void setHint(EditText editText) {
        editText.setHint(editText.getText().toString());
        editText.setText("");
        editText.setEnabled(true);
    }

    private void setIpPower() {
        // The label shares the "IP" file with the URL, under the key "logoImage".
        getSharedPreferences("IP",MODE_PRIVATE).edit().putString("logoImage",IP_TYPE).commit();
    }

    /**
     * Saves the raw octets and the port so that initDate can refill the fields on the next start.
     */
    private void setIpValue() {
        getSharedPreferences("sz", MODE_PRIVATE).edit()
                .putString("szip", StringIp())
                .putString("szdk", edIpDKH.getText().toString()).commit();
        myBToast(getResource(R.string.baocunchenggong));

    }

    /**
     * Shows the progress dialog, then either toasts that there is no network and dismisses it, or
     * posts to pub with s as the "param" header. On a response the dialog is dismissed and
     * loadJson runs only when Msg_code is "0"; codes 5001 and 4002 stay silent and any other code
     * shows a server-error toast. Parse and callback errors are only printed.
     */
    public void DoPost(final String pub, String s, final LoadJson loadJson) {

        getUrlValue.myShowDia();
        try {
            if (!getUrlValue.isNetworkConnected()) {
                ShowUtils.showToast(getResources().getString(R.string.meiyouwangluo));
                getUrlValue.myDismissDia();
            } else {
                OkHttpUtils.post()
                        .url(pub)
                        .addHeader("param", s)
                        .build()
                        .execute(new StringCallback() {
                            @Override
                            public void onError(Call call, Exception e, int id) {
                                ShowUtils.showToast("网络连接失败");
                                getUrlValue.myDismissDia();
                            }

                            @Override
                            public void onResponse(String response, int id) {
                                getUrlValue.myDismissDia();
                                try {
                                    JSONObject jsonObject = new JSONObject(response);
                                    if (jsonObject.getString("Msg_code").equals("0")) {
                                        loadJson.loadJson(jsonObject);
                                    } else if (!jsonObject.getString("Msg_code").equals("5001") && !jsonObject.getString("Msg_code").equals("4002")) {
                                        ShowUtils.showToast( "服务器出错");
                                    }
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }
                            }
                        });

            }
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    public void init() {
        setTitleTextView(getResources().getString(R.string.fuwuqishezhi));
    }

    @Override
    public void initViews() {
        super.initViews();
        // The layout must be set and ButterKnife bound before init and initDate touch the bound
        // fields.
        setContentView(R.layout.activity_bj_ip);
        ButterKnife.bind(this);
        init();

        initDate();
    }

    /**
     * Persists one successful check: the URL and button states, the raw octets and port, the label
     * and the first-run flag.
     */
    public void insetValue() {
        getIpValue();
        setIpValue();
        setIpPower();
        recycleShare();
    }

    @Override
    public void main_back(View view) {
        finish();
    }

    @OnClick({R.id.edIpOne, R.id.edIpTwo, R.id.edIpThere, R.id.edIpFoure, R.id.edIpDKH, R.id.ip_up, R.id.ip_sure, R.id.ip_yes})
    public void onViewClicked(View view) {
        int id = view.getId();
        // ip_up re-enables ip_sure and disables ip_yes, so a changed address must pass the check
        // again before moving on; clicks on the edit fields match no branch.
        if (id == R.id.ip_up) {
            setButtonStyle(ipSure ,true);
            setButtonStyle(ipYes,false);
            isEnable(true);
        } else if (id == R.id.ip_sure) {
            // The format is checked locally before any network call, and the registry request
            // sends an empty param header.
            if (checkIP(StringIp())) {
                DK = edIpDKH.getText().toString();
                IP = "http://" + StringIp() + ":" + DK;
                DoPost(getString(R.string.registry_url), "", new LoadJson() {
                    @Override
                    public void loadJson(JSONObject js) {
                        try {
                            ShowUtils.showLog(js.toString());
                            JSONArray jsonArray = js.getJSONArray("Msg_info");
                            boolean success = false;
                            // Every entry is scanned, and insetValue runs once for each entry
                            // whose ip and dk both match the typed values.
                            for (int i = 0; i < jsonArray.length(); i++) {
                                JSONObject jsonObject = jsonArray.getJSONObject(i);
                                if (StringIp().equals(jsonObject.getString("ip")) && DK.equals(jsonObject.getString("dk"))) {
                                    success = true;
                                    // 判断当前用户包含着个系统选择图片
                                    if (jsonObject.getString("name").contains("琴台酒肆")) {
                                        IP_TYPE ="琴台酒肆";
                                    } else if (jsonObject.getString("name").contains("百家好一生")) {
                                        IP_TYPE = "百家好一生";
                                    } else if (jsonObject.getString("name").contains("灵生")) {
                                        IP_TYPE = "灵生";
                                    } else if (jsonObject.getString("name").equals("四川酒窖")) {
                                        IP_TYPE = "四川酒窖";
                                    } else if (jsonObject.getString("name").contains("思济堂")) {
                                        IP_TYPE ="思济堂";
                                    }else if (jsonObject.getString("name").contains("开封百姓")) {
                                        IP_TYPE ="开封百姓";
                                    }
                                    insetValue();
                                    isEnable(false);
                                }
                            }
                            if (!success){
                                // The not-found prompt uses AppManager.activity as its context,
                                // while the format prompt below uses this activity.
                                new Promptdialog(AppManager.activity,"服务器地址不存在，请重新检查是否输入错误","我知道了");
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                });
            } else {
                new Promptdialog(this,"服务器地址格式错误，它会导致无法连接服务器","我知道了");
            }
        } else if (id == R.id.ip_yes) {
            toActivity();
        }

    }

    /**
     * ip_yes reaches this; it is disabled at start when no address is saved and is enabled by
     * getIpValue after a match.
     */
    public void toActivity() {
        sendMsg("Login");
        startActivity(new Intent(this, LoginActivity.class));
        ActivityAnima(0);
        finish();
    }

}
