/*
 * Lets the user enter a server address as four numeric boxes plus a port, checks it against a
 * registry and saves it before moving on to a login screen. onCreate restores the saved address
 * from the "sz" preferences into the boxes and locks them when one exists. The edit button clears
 * and unlocks the boxes, keeping the old values as hints. The confirm button validates the dotted
 * address, posts to the registry URL through DoPost and, on a matching entry, stores the address,
 * port, base URL and a type tag across several preference files. The continue button then opens
 * one of two login activities chosen from that tag.
 */
package com.lanrivik.peisong.Activity.START;

import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.lanrivik.peisong.Activity.Feature.HuiYuan.HYUtils.GetUrlValue;
import com.lanrivik.peisong.Base.BaseActivity;
import com.lanrivik.peisong.MyUtils.SharedPreferencesUtils;
import com.lanrivik.peisong.MyUtils.ShowUtils;
import com.lanrivik.peisong.R;
import com.taltadex.zzsk.baijialibrary.Manager.AppManager;
import com.taltadex.zzsk.baijialibrary.MyUtils.dialogutils.Promptdialog;
import com.taltadex.zzsk.baijialibrary.MyUtils.dialogutils.ShowMessageDialog;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

import okhttp3.Call;

import org.json.JSONArray;
import org.json.JSONObject;

public class IpActivity extends BaseActivity implements View.OnClickListener {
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
    @BindView(R.id.btn_MainBackID)
    Button btnMainBackID;
    @BindView(R.id.teMainTitle)
    TextView teMainTitle;
    @BindView(R.id.addpihao)
    TextView addpihao;


    /**
     * Port text read from the port box on confirm; it is compared with each registry entry's "dk"
     * value.
     */
    private String DK="";
    private String IP;
    /**
     * Tag taken from the matched registry entry's name. It stays empty until a lookup succeeds in
     * this activity instance, so after a restart toActivity falls to its default branch.
     */
    private String IP_TYPE="";
    /**
     * Supplies the progress dialog and the network check that DoPost uses.
     */
    private GetUrlValue getUrlValue;
    /**
     * Closes the screen without saving anything.
     */
    @Override
    public void main_back(View v) {
        finish();
    }

    /**
     * Joins the four boxes with dots without trimming or checking them; empty boxes give strings
     * like "10..0.5", which checkIP rejects.
     */
    private  String StringIp(){
        String ip=edIpOne.getText().toString()+"."+edIpTwo.getText().toString()+"."+edIpThere.getText().toString()+"."+edIpFoure.getText().toString();
        return ip;
    }
    private boolean checkIP(String ip){
        final String REGEX_IP="^((\\d|[1-9]\\d|1\\d\\d|2[0-4]\\d|25[0-5]|[*])\\.){3}(\\d|[1-9]\\d|1\\d\\d|2[0-4]\\d|25[0-5]|[*])$";
        Pattern pattern = Pattern.compile(REGEX_IP);
        Matcher matcher = pattern.matcher(ip);
        return matcher.matches();
    }
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_ip);
        ButterKnife.bind(this);
        // init and initDate run after ButterKnife.bind because both use the bound views.
        init();
        initDate();
    }

    /**
     * Marks the address as saved: confirm is greyed and disabled, continue is enabled, and IP is
     * written through SharedPreferencesUtils and to the "IP" preferences under "ip". IP must
     * already have been set by the confirm handler.
     */
    private void getIpValue(){
        setButtonStyle(ipSure,false);
        setButtonStyle(ipYes,true);
        ipSure.setBackgroundResource(R.drawable.radius_titlepopu);
        SharedPreferencesUtils.init(this).setIp(IP);
        getSharedPreferences("IP", MODE_PRIVATE).edit().putString("ip",IP).apply();
    }

    /**
     * Posts to urlValue with picValue as the "param" header and passes the parsed JSON to loadJson
     * only when "Msg_code" is "0". The progress dialog is shown first and dismissed on every path:
     * no network, request error or response.
     */
    public void DoPost(String urlValue, String picValue, final LoadJson loadJson){
        getUrlValue.myShowDia();
        try {
            if (!getUrlValue.isNetworkConnected()) {
                ShowUtils.Toast(getResources().getString(R.string.meiyouwangluo));
                getUrlValue.myDismissDia();
            } else {
                OkHttpUtils
                        .post()
                        .url(urlValue)
                        .addHeader("param", picValue)
                        .build()
                        .execute(new StringCallback() {
                            @Override
                            public void onError(Call call, Exception e, int id) {
                                ShowUtils.Toast("网络连接失败");
                                getUrlValue.myDismissDia();
                            }

                            @Override
                            public void onResponse(String response, int id) {
                                getUrlValue.myDismissDia();
                                try {
                                    // A body that is not JSON, or that has no "Msg_code", throws
                                    // here; the exception is only printed and the user sees no
                                    // message.
                                    JSONObject jsonObject = new JSONObject(response);
                                    if (jsonObject.getString("Msg_code").equals("0")) {
                                        loadJson.loadJson(jsonObject);
                                    } else if(!jsonObject.getString("Msg_code").equals("5001")&&!jsonObject.getString("Msg_code").equals("4002")) {
                                        //5001和4002不提示
                                        ShowUtils.Toast( "服务器出错");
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
    /**
     * Save sequence run after a registry match: UI state and base URL, then the dotted address and
     * port in "sz", then the type tag, then the "isfirst" flag is cleared.
     */
    public void insetValue(){
        getIpValue();
        setIpValue();
        setIpPower();
        recycleShare();
    }
    /**
     * Handles the three buttons. Clicks on the five boxes are routed here too, but they match no
     * case and do nothing.
     */
    @OnClick({R.id.ip_up, R.id.ip_sure, R.id.ip_yes,R.id.edIpOne,R.id.edIpTwo,R.id.edIpThere,R.id.edIpFoure,R.id.edIpDKH})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ip_up:
                // Edit mode: confirm is enabled, continue is disabled, and the boxes are cleared
                // and unlocked with their old text moved into hints.
                setButtonStyle(ipSure,true);
                setButtonStyle(ipYes,false);
                isEnable(true);
                break;
            case R.id.ip_sure:
                if (checkIP(StringIp())) {
                    DK = edIpDKH.getText().toString();
                    IP = "http://" + StringIp() + ":" + DK;
                    // Registry lookup with an empty param header; the reply's "Msg_info" array
                    // lists the known servers.
                    DoPost(getString(R.string.registry_url), "", new LoadJson() {
                        @Override
                        public void loadJson(JSONObject loadJson) {
                            try {
                                ShowUtils.Log(loadJson.toString());
                                JSONArray Msg_info = loadJson.getJSONArray("Msg_info");
                                boolean flag = false;
                                // The loop does not stop at a match, so each entry with the same
                                // ip and dk runs the save again, and the last match decides
                                // IP_TYPE.
                                for (int i = 0; i < Msg_info.length(); i++) {
                                    JSONObject info = Msg_info.getJSONObject(i);
                                    if (StringIp().equals(info.getString("ip"))&&DK.equals(info.getString("dk"))) {
                                        // Most names are matched by substring and three by exact
                                        // equality. A name that fits none leaves IP_TYPE
                                        // unchanged, so it may be empty or hold an earlier match's
                                        // value.
                                        if (info.getString("name").contains("百家好一生")){
                                            IP_TYPE="百家好一生";

                                        }else if(info.getString("name").contains("金辉名酒货仓")){
                                            IP_TYPE="jinhui";

                                        }else if(info.getString("name").contains("酒客来")){
                                            IP_TYPE   ="jiukelai";

                                        }else if(info.getString("name").contains("琴台")){
                                            IP_TYPE ="琴台酒肆";

                                        }else if(info.getString("name").contains("百草堂")){
                                            IP_TYPE ="bct";

                                        }else if(info.getString("name").contains("灵生")){
                                            IP_TYPE   ="灵生";

                                        }else if(info.getString("name").equals("东阳光")){
                                            IP_TYPE ="东阳光";

                                        }else if(info.getString("name").equals("周口仁和")){
                                            IP_TYPE ="周口仁和";

                                        }else if(info.getString("name").equals("四川酒窖")){
                                            IP_TYPE ="四川酒窖";
                                        }else if(info.getString("name").contains("思济堂")){
                                            IP_TYPE   ="思济堂";

                                        }else if(info.getString("name").contains("开封百姓")){
                                            IP_TYPE ="开封百姓";
                                        }
                                        flag=true;
                                        insetValue();
                                        isEnable(false);
                                    }
                                }
                                // When no entry matched, nothing is saved and the boxes stay
                                // editable.
                                if (!flag) {
                                    new Promptdialog(AppManager.activity, "服务器地址不存在，请重新检查是否输入错误", "我知道了");
                                }
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }
                    });
                }else {
                    new Promptdialog(this,"服务器地址格式错误，它会导致无法连接服务器","我知道了");
                }
                break;
            case R.id.ip_yes:
                // A disabled confirm button means the shown address is saved, either restored at
                // start or confirmed here; otherwise the user must agree to leave before moving
                // on.
                if (!ipSure.isEnabled()){
                    toActivity();
                }else{
                    new Promptdialog(IpActivity.this, getResources().getString(R.string.shujuweibaocun), "我要离开", new ShowMessageDialog.OnYesOnclickListener() {
                        @Override
                        public void onYesClick() {
                            toActivity();
                        }
                    });
                }
                break;
        }
    }
    /**
     * Sends "Login" through BaseActivity, then opens the library login screen for the listed tags
     * and this package's LoginActivity for any other value, including empty. This screen is then
     * closed.
     */
    public void toActivity(){
        Intent intent=null;
        sendMsg("Login");

        switch (IP_TYPE){
            case "灵生":
            case "百家好一生":
            case "琴台酒肆":
            case "东阳光":
            case "周口仁和":
            case "四川酒窖":
            case "思济堂":
            case "开封百姓":
                intent = new Intent(this,com.taltadex.zzsk.baijialibrary.Activity.START.LoginActivity.class);
                break;
            default:
                intent = new Intent(this,LoginActivity.class);
                break;
        }
        startActivity(intent);
        ActivityAnima(0);
        finish();
    }

    public void init(){
        setTitleTextView(getResources().getString(R.string.fuwuqishezhi));
    }
    /**
     * true clears and unlocks each box through setHint; false only locks the boxes and keeps their
     * text, which is how a saved address stays visible.
     */
    private void isEnable(boolean value){
        if (value){
            setHint(edIpOne);
            setHint(edIpTwo);
            setHint(edIpThere);
            setHint(edIpFoure);
            setHint(edIpDKH);
        }else{
            edIpOne.setEnabled(value);
            edIpTwo.setEnabled(value);
            edIpThere.setEnabled(value);
            edIpFoure.setEnabled(value);
            edIpDKH.setEnabled(value);
        }
    }
    private void setHint(EditText editText){
        editText.setHint(editText.getText().toString());
        editText.setText("");
        editText.setEnabled(true);
    }

    /**
     * Enabled buttons get the blue background and disabled ones the grey style.
     */
    private void setButtonStyle(Button button,boolean value){
        button.setBackgroundResource(value?R.drawable.radius_titleblue:R.drawable.radius_titlepopu);
        button.setEnabled(value);
    }
    private void setEdtextValue(String value,String DK){
        try{
            int point = value.indexOf(".");
            String one = value.substring(0,point);
            edIpOne.setText(one);
            value = value.substring(point+1,value.length());

            int point1 =value.indexOf(".");
            String two = value.substring(0,point1);
            edIpTwo.setText(two);
            value = value.substring(point1+1,value.length());

            int point2=value.indexOf(".");
            String there = value.substring(0,point2);
            edIpThere.setText(there);
            value = value.substring(point2+1,value.length());

            edIpFoure.setText(value);
            edIpDKH.setText(DK);
        }catch (Exception e){
            e.printStackTrace();
        }

    }
    /**
     * Range watchers are attached after the saved values are written, so restored text is not
     * checked. A saved address locks the boxes and disables confirm; with none, continue is
     * disabled until an address is confirmed.
     */
    private void initDate(){
        SharedPreferences sz = getSharedPreferences("sz", MODE_PRIVATE);
        String ip = sz.getString("szip","");
        String dk = sz.getString("szdk","");
        setEdtextValue(ip, dk);
        setEdtixtRange(edIpOne);
        setEdtixtRange(edIpTwo);
        setEdtixtRange(edIpThere);
        setEdtixtRange(edIpFoure);
        if (!ip.equals("")){
            isEnable(false);
            setButtonStyle(ipSure,false);
        }else {
            setButtonStyle(ipYes,false);
        }
    }
    /**
     * Clamps a box to 0..255 as the user types, e.g. typing "300" replaces the text with "255",
     * shows a toast and selects it. Setting the text fires this listener again with the clamped
     * value, which passes. Empty text is skipped; any other text must parse as an int.
     */
    private void setEdtixtRange(final EditText editText){
        editText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                if(!s.toString().isEmpty()){
                    int dj = Integer.valueOf(s.toString());
                    if (dj<0) { //限制最大最小值
                        editText.setText("0");
                        ShowUtils.Toast( "超出最小限制");
                        editText.selectAll();
                    }else if(dj>255){
                        editText.setText("255");
                        ShowUtils.Toast( "超出最大限制");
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
     * Stores the dotted address and the port under separate keys in "sz", the keys initDate reads
     * on the next start.
     */
    private void setIpValue(){
        SharedPreferences sz = getSharedPreferences("sz", MODE_PRIVATE);
        String ip = StringIp();
        String DK = edIpDKH.getText().toString();
        sz.edit()
                .putString("szip",ip)
                .putString("szdk",DK)
                .apply();
        ShowUtils.myBToast( getResource(R.string.baocunchenggong));
    }

    /**
     * Stores the type tag in the "IP" preferences under "logoImage", next to the URL saved by
     * getIpValue.
     */
    private void setIpPower(){
        SharedPreferences sz = getSharedPreferences("IP", MODE_PRIVATE);
        sz.edit().putString("logoImage",IP_TYPE).apply();
    }
    /**
     * Sets "isfirst" to false in the "isFirst" preferences once an address has been confirmed.
     */
    private void recycleShare(){
        SharedPreferences isFirst = getSharedPreferences("isFirst", MODE_PRIVATE);
        isFirst.edit().putBoolean("isfirst",false).apply();
    }
}
