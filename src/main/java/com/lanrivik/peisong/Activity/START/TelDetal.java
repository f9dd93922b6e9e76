/*
 * Shows one staff member's contact details, filled from the server and with a button that dials
 * the shown number. onCreate sets the layout, then runs init (binds views and reads the "staffId"
 * extra from the launching Intent) and then initView (attaches listeners and starts the request).
 * The order matters, because initView and the response callback use the view fields that only init
 * assigns. doPost sends the staffId to a phone-book handler and copies name, org, mobile, position
 * and email from the first "Msg_info" record into the text views. Tapping the phone icon opens a
 * call dialog for whatever number the tel view shows, and the back icon finishes the activity.
 */
package com.lanrivik.peisong.Activity.START;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.lanrivik.peisong.Activity.Feature.HuiYuan.HYUtils.GetUrlValue;
import com.lanrivik.peisong.Base.BaseActivity;
import com.lanrivik.peisong.MyUtils.ShowUtils;
import com.lanrivik.peisong.R;
import com.taltadex.zzsk.baijialibrary.View.CircleImageView;
import com.taltadex.zzsk.baijialibrary.MyUtils.dialogutils.TellPhoneUtils;

import org.json.JSONArray;
import org.json.JSONObject;

public class TelDetal extends BaseActivity  {
    /**
     * These views start null, are assigned in init and are set back to null in onDestroy, so
     * nothing may touch them outside that window.
     */
    private TextView
            name = null,
            tel = null,
            job = null,
            shopname = null,
            email = null;

    private ImageView
            img_back = null,
            img_tel = null ;
    private LinearLayout layout1,
            layout2 ;
    /**
     * Comes from the Intent extra "staffId". If the extra is absent it is null, and string
     * concatenation puts the literal text null into the request body.
     */
    private String staffId;
    private CircleImageView imageuser ;


    /**
     * Dereferences imageuser, img_tel and img_back, so it must run after init. It ends by starting
     * the network request.
     */
    private void initView(){
        imageuser.setImageDrawable(getResources().getDrawable(R.mipmap.img));
        img_tel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                TellPhoneUtils tellPhoneUtils = new TellPhoneUtils(TelDetal.this);
                String tel_text = tel.getText().toString();
                // The tel view is empty until the response fills it, or when the request failed,
                // and in that case a tap does nothing.
                if(!tel_text.isEmpty()){
                    tellPhoneUtils.dialogShow("拨打联系电话　"+tel_text,tel_text);
                }
            }
        });
        img_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        doPost();
    }

    public void backImage(View view){
        oneback();
    }

    public void doPost() {
        final GetUrlValue getUrlValue = new GetUrlValue(this);
        // The body is a one-field JSON object built by concatenation; for example, staffId 1024
        // gives {"UserId":"1024"}. The LoadJson callback receives the parsed response.
        getUrlValue.DoPost("/PhoneBook/GetStaffIdPhoneDetailsHandler.ashx",
          "{\"UserId\":\""+staffId+"\"}",
          new LoadJson() {
                @Override
                public void loadJson(JSONObject jsonObject) {
                    try {
                        ShowUtils.Log(""+jsonObject);
                        JSONArray jsonArray = jsonObject.getJSONArray("Msg_info");
                        // Only the first record is shown. getJSONObject(0) throws on an empty
                        // array and getString throws on a missing key, so views set before the
                        // throw keep their new text and the rest stay unchanged.
                        JSONObject tel_detal = jsonArray.getJSONObject(0);
                        name.setText(tel_detal.getString("STAFFNAME"));
                        shopname.setText(tel_detal.getString("ORGNAME"));
                        tel.setText(tel_detal.getString("MOBILE"));
                        job.setText(tel_detal.getString("POSITIONS"));
                        email.setText(tel_detal.getString("EMAIL"));
                    } catch (Exception e) {
                        String a = e.toString();
                    }
                }
            });
    }

    /**
     * findViewById only works after setContentView, which onCreate calls before this method.
     */
    public void init(){
        imageuser = (CircleImageView) findViewById(R.id.imageUserSRC);
        imageuser.setImageDrawable(getResources().getDrawable(R.mipmap.img));

        staffId = getIntent().getStringExtra("staffId");
        name = (TextView) findViewById(R.id.tellphone_name);
        shopname = (TextView) findViewById(R.id.text_shopName);
        email = (TextView) findViewById(R.id.text_tellEmail);
        tel = (TextView) findViewById(R.id.tel);
        job = (TextView) findViewById(R.id.job);
        img_back = (ImageView) findViewById(R.id.image_back);
        layout1 = (LinearLayout) findViewById(R.id.linearTTT);
        layout2 = (LinearLayout) findViewById(R.id.linearTTT2);
        img_tel = (ImageView) findViewById(R.id.img_tel);

        layout1.setBackgroundResource(R.drawable.titlebackground);

        layout2.setBackgroundResource(R.drawable.titlebackgroundall);


        img_tel.setBackgroundResource(R.drawable.phone);

    }
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_tel_detal);
        // Activity.runOnUiThread runs the action at once when it is called on the UI thread, so
        // init and initView finish inside onCreate.
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                init();
                initView();
            }
        });
    }


    @Override
    public void onDestroy(){
        super.onDestroy();
        // Drops the references to the views and the id once the activity is destroyed.
        staffId = null;
        name = null;
        tel = null;
        job = null;
        shopname = null;
        email = null;
        img_back = null;
        if(imageuser != null){
            imageuser.setImageDrawable(null);
        }

        if(imageuser != null){
            imageuser.setImageDrawable(null);
        }
        imagenull(img_tel);
        linearnull(layout1);
        linearnull(layout2);
        System.gc();
    }
}
