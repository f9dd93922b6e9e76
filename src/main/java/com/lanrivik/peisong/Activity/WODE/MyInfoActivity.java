/*
 * Shows the signed-in user's profile. On create, it finds the views and then posts the user id.
 * The reply's first Msg_info entry fills four text fields. onDestroy sets those views to null, and
 * the callback checks username, so a reply that arrives after destroy is ignored.
 */
package com.lanrivik.peisong.Activity.WODE;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.lanrivik.peisong.Activity.Feature.HuiYuan.HYUtils.GetUrlValue;
import com.lanrivik.peisong.Base.BaseActivity;
import com.lanrivik.peisong.MyUtils.ShowUtils;
import com.lanrivik.peisong.R;
import com.taltadex.zzsk.baijialibrary.View.CircleImageView;

import org.json.JSONException;
import org.json.JSONObject;

public class MyInfoActivity extends BaseActivity
{
    /**
     * 初始化
     */
    public void init()
    {
        // Must run before initDate, because doPost's callback writes into these views.
        cimage = (CircleImageView) findViewById(R.id.MyinFoimage);
        username = (TextView) findViewById(R.id.InfoNC_text);
        shopname = (TextView) findViewById(R.id.InfoDP_text);
        endorder = (TextView) findViewById(R.id.InfoOver_text);
        worktime = (TextView) findViewById(R.id.InfoTime_text);


    }

    /**
     * 数据
     */
    private void initDate()
    {
        titltimage(0);
        TextVisivle(getResources().getString(R.string.MyInfo));
        doPost();

    }

    /**
     * 返回
     */
    @Override
    public void main_back(View v)
    {
        finish();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_info);
        init();
        initDate();
    }

    private CircleImageView cimage;
    private TextView username = null;
    private TextView shopname = null;
    private TextView endorder = null;
    private TextView worktime = null;

    @Override
    public void onDestroy()
    {
        super.onDestroy();
        titltimage(1);
        username = null;
        shopname = null;
        endorder = null;
        worktime = null;
        if (cimage != null)
        {
            cimage.setImageDrawable(null);
        }
        System.gc();// 通知系统回收
    }

    /**
     * 加载数据
     */
    public void doPost()
    {
        // Unlike the posts in FanKuiActivity, this body is passed as built, without URL encoding.
        String json = "{\"UserId\":\"" + myuserId() + "\"}";
        GetUrlValue.DoPost("/user/getUserinfoHandler.ashx", json, new LoadJson()
        {
            @Override
            public void loadJson(JSONObject json)
            {
                // username works as the destroyed flag, because onDestroy sets it to null first.
                if (username == null)
                {
                    return;
                }
                try
                {
                    JSONObject json1 = json.getJSONArray("Msg_info").getJSONObject(0);
                    // Fields are set in order. If a key is missing, for example TIME, the
                    // JSONException leaves the earlier three fields filled and skips the rest.
                    username.setText(json1.getString("STAFFNAME"));
                    shopname.setText(json1.getString("ORGNAME"));
                    endorder.setText(json1.getString("NUM"));
                    worktime.setText(json1.getString("TIME"));
                    // An empty staff name is treated as the sign that no data exists. The toast is
                    // shown, but the other fields keep the values already set.
                    if (username.getText().toString().equals(""))
                    {
                        ShowUtils.Toast(getResources().getString(R.string.meiyoushuju));
                    }
                } catch (JSONException e)
                {
                    e.printStackTrace();
                }
            }
        });
    }
}
