/*
 * Confirms a sign-in: it shows the current time and an address passed in by intent, takes a
 * remark, and posts user id, time, position and remark as URL-encoded JSON to the sign handler. A
 * result of "1" reports success, sends the "MapSign" and "Sign" messages and opens SignActivity. A
 * result of "0" reports failure, sends "MapSign" and returns to MapSignActivty. Both of these
 * close this screen. Any other result only shows a data error toast.
 */
package com.taltadex.zzsk.baijialibrary.Activity.MAINPOPU.SIGN;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.taltadex.zzsk.baijialibrary.Activity.DaikeXiadan.Utils.GetUrlValue;
import com.taltadex.zzsk.baijialibrary.Base.BaseActivity;
import com.taltadex.zzsk.baijialibrary.Manager.MyUserManager;
import com.lanrivik.peisong.Activity.MAINPOPU.SIGN.MapSignActivty;
import com.taltadex.zzsk.baijialibrary.R;
import com.taltadex.zzsk.baijialibrary.interfaces.LoadJson;

import java.net.URLEncoder;
import java.text.SimpleDateFormat;
import java.util.Date;

import org.json.JSONException;
import org.json.JSONObject;

public class SignSureActivity extends BaseActivity {

    private TextView address = null;
    private TextView signTime = null;
    private EditText edtextUp = null;

    /**
     * Taken from the "Position" extra and sent as the position, while the "Address" extra is only
     * displayed.
     */
    private String positionAddress = null;

    /**
     * time and mark are read from the views at submit time and cleared in onDestroy.
     */
    private String time = null;
    private String mark = null;

    private void init() {

        address = (TextView) findViewById(R.id.textSignAddress);
        edtextUp = (EditText) findViewById(R.id.edtextSign);
        signTime = (TextView) findViewById(R.id.signTime);
    }

    /**
     * Must run after init, because it writes into the views that init looks up.
     */
    private void initDate() {
        titltimage(0);
        TextVisivle(getResource(R.string.xinzengqiandao));

        // The time is fixed when the screen opens; upSign sends this label's text, not the time of
        // the tap.
        signTime.setText(getTime());

        address.setText(getIntent().getStringExtra("Address"));

        positionAddress = getIntent().getStringExtra("Position");
    }

    /**
     * Takes a View so that it can serve as a click handler; it only forwards to upSign.
     */
    public void btnUpSign(View view) {
        upSign();
    }

    public String getTime() {
        // Date and time joined by a hyphen, with 24-hour hours.
        SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd-HH:mm:ss");
        Date curDate = new Date(System.currentTimeMillis()); // 获取当前时间
        String str = formatter.format(curDate);
        return str;
    }

    @Override
    public void main_back(View view) {
        finish();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_bj_sign_sure);
        init();
        initDate();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Paired with titltimage(0) in initDate, so the title image state set on entry is reset on
        // exit.
        titltimage(1);
        address = null;
        signTime = null;
        edtextUp = null;
        positionAddress = null;
        time = null;
        mark = null;
        System.gc();
    }

    public void upSign() {
        time = signTime.getText().toString();
        mark = edtextUp.getText().toString();
        GetUrlValue getUrlValue = new GetUrlValue(this);
        // The JSON body is assembled by string concatenation and then URL-encoded as one string.
        getUrlValue.DoPost("/sign/UserSignHandler.ashx",
                URLEncoder.encode("{\"UserId\":\"" + MyUserManager.myuserId()
                        + "\",\"Dates\":\"" + time
                        + "\",\"Position\":\"" + positionAddress
                        + "\",\"Remark\":\"" + mark + "\"}"),
                new LoadJson() {

                    @Override
                    public void loadJson(JSONObject json) {
                        try {
                            // The result key is read as "RESLUT", spelled exactly as the server
                            // reply is parsed here.
                            String result = json.getJSONArray("Msg_info")
                                    .getJSONObject(0).getString("RESLUT");

                            // Both known results close this screen after the next one is opened,
                            // so back does not return here.
                            if (result.equals("1")) {
                                myBToast(getResource(R.string.qiandaochenggong), true);
                                sendMsg("MapSign");
                                sendMsg("Sign");
                                Intent intent = new Intent(
                                        SignSureActivity.this,
                                        SignActivity.class);
                                startActivity(intent);
                                ActivityAnima(0);
                                SignSureActivity.this.finish();
                            } else if (result.equals("0")) {
                                myBToast(getResource(R.string.qiandaoshibai), false);


                                sendMsg("MapSign");
                                Intent intent = new Intent(SignSureActivity.this, MapSignActivty.class);
                                startActivity(intent);
                                ActivityAnima(0);
                                SignSureActivity.this.finish();
                            } else {
                                // Unknown result values leave the screen open so the user can
                                // retry.
                                myBToast(getResource(R.string.shujuerror));
                            }

                        } catch (JSONException e) {
                            // A reply without the expected keys is only logged, with no toast.
                            e.printStackTrace();
                        }
                    }
                });
    }
}
