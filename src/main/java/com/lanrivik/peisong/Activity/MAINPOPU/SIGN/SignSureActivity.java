/*
 * Confirms a sign-in: it shows the current time and the address passed in the launching intent,
 * lets the user add a remark, and on btnUpSign posts them to the server. The reply's result
 * decides the next screen. Success notifies the MapSign and Sign listeners and opens a fresh
 * SignActivity; failure notifies MapSign and reopens MapSignActivty; any other value only shows an
 * error toast.
 */
package com.lanrivik.peisong.Activity.MAINPOPU.SIGN;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.lanrivik.peisong.Activity.Feature.HuiYuan.HYUtils.GetUrlValue;
import com.lanrivik.peisong.Base.BaseActivity;
import com.lanrivik.peisong.MyUtils.ShowUtils;
import com.lanrivik.peisong.R;

import java.net.URLEncoder;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class SignSureActivity extends BaseActivity{
    private TextView address=null;
    private TextView signTime=null;
    private EditText edtextUp=null;
    /**
     * Comes from the intent's Position extra and is sent unchanged.
     */
    private String positionAddress=null;
    private String time=null;
    private String mark=null;
    private void init(){
        address=(TextView)this.findViewById(R.id.textSignAddress);
        edtextUp=(EditText)this.findViewById(R.id.edtextSign);
        signTime=(TextView)this.findViewById(R.id.signTime);
    }
    private void initDate(){
        titltimage(0);
        TextVisivle(getResource(R.string.xinzengqiandao));
        String times=getTime();
        signTime.setText(times);
        Intent intent=getIntent();
        // Address is only displayed; Position is kept for the request.
        String addresss=intent.getStringExtra("Address");
        address.setText(addresss);
        String  posiss=intent.getStringExtra("Position");
        positionAddress=posiss;
    }
    @Override
    public String getTime() {
        // Formats the time as text shaped yyyy-MM-dd-HH:mm:ss. upSign sends the shown text back as
        // Dates, so it records when the screen opened, not when the button is pressed.
        SimpleDateFormat format =   new SimpleDateFormat("yyyy-MM-dd-HH:mm:ss");
        Date date = new Date(System.currentTimeMillis());
        return   format.format(date);
    }
    public void btnUpSign(View view){
        // Takes a View so it can serve as a click handler.
        upSign();
    }
    @Override
    public void main_back(View view){
        finish();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_sign_sure);
        init();
        initDate();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        titltimage(1);
        address=null;
        signTime=null;
        edtextUp=null;
        positionAddress=null;
        time=null;
        mark=null;
        System.gc();
    }
    public void upSign(){
        // Reads the time back from the label rather than taking a new one.
        time=signTime.getText().toString();
        mark=edtextUp.getText().toString();
        Map<String,String> map=new HashMap<>();
        map.put("UserId",String.valueOf(myuserId()));
        map.put("Dates",String.valueOf(time));
        // String.valueOf turns a missing Position extra into the text "null".
        map.put("Position",String.valueOf(positionAddress));
        map.put("Remark",String.valueOf(mark));
        // JSONObject escapes quotes and backslashes in the user's remark
        String values= new JSONObject(map).toString();
        // The whole JSON text is URL-encoded with the platform default charset before posting.
        String encode= URLEncoder.encode(values);
        GetUrlValue.DoPost("/sign/UserSignHandler.ashx", encode, new LoadJson() {
            @Override
            public void loadJson(JSONObject obj) {
                try {
                    // Only the first entry of Msg_info is read, and its result sits under the key
                    // RESLUT.
                    JSONArray array=obj.getJSONArray("Msg_info");
                    JSONObject sign=array.getJSONObject(0);
                    String result=sign.getString("RESLUT");
                    if (result.equals("1")){
                        ShowUtils.myBToast(getResource(R.string.qiandaochenggong),true);
                        sendMsg("MapSign");
                        // "Sign" closes the SignActivity underneath, so the one started next loads
                        // the new record.
                        sendMsg("Sign");
                        Intent intent=new Intent(SignSureActivity.this,SignActivity.class);
                        startActivity(intent);
                        ActivityAnima(0);
                        finish();
                    }else if (result.equals("0")){
                        ShowUtils.myBToast(getResource(R.string.qiandaoshibai),false);
                        sendMsg("MapSign");
                        Intent intent=new Intent(SignSureActivity.this,MapSignActivty.class);
                        startActivity(intent);
                        ActivityAnima(0);
                        finish();
                    }else {
                        ShowUtils.myBToast(getResource(R.string.shujuerror));
                    }

                } catch (JSONException e) {
                    // A parse failure is only logged and the screen stays open.
                    e.printStackTrace();
                }
            }
        });
    }
}
