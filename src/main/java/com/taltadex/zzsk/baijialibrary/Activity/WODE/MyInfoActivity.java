/*
 * Loads the current user's name, shop, completed order count and working time from the server and
 * shows them in four text views. The request runs once when the screen is created and again on
 * every pull-to-refresh. Each reply overwrites the texts in place.
 */
package com.taltadex.zzsk.baijialibrary.Activity.WODE;

import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.View;
import android.widget.TextView;

import com.taltadex.zzsk.baijialibrary.Activity.DaikeXiadan.Utils.GetUrlValue;
import com.taltadex.zzsk.baijialibrary.Base.BaseActivity;
import com.taltadex.zzsk.baijialibrary.Manager.AppManager;
import com.taltadex.zzsk.baijialibrary.Manager.MyUserManager;
import com.taltadex.zzsk.baijialibrary.R;
import com.taltadex.zzsk.baijialibrary.View.CircleImageView;
import com.taltadex.zzsk.baijialibrary.interfaces.LoadJson;

import org.json.JSONArray;
import org.json.JSONObject;

public class MyInfoActivity extends BaseActivity {
    /**
     * These views are nulled in onDestroy. A reply that arrives later throws inside loadJson,
     * where the catch only prints the exception.
     */
    private TextView username=null;   //用户名
    private TextView shopname=null;    //店铺
    private TextView endorder=null;    //完成订单数
    private TextView worktime=null;    //工作时间
    private CircleImageView cimage;    //本地圆形头像
    //下拉刷新
    private SwipeRefreshLayout refreshLayout;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_bj_my_info);
        init();
        initDate();
    }

    /**
     * 从网络上获取用户信息
     * */
    public void doPost(){
        GetUrlValue value = new GetUrlValue(AppManager.context);
        String postValue = "/user/getUserinfoHandler.ashx";
        // A plain JSON body, sent without URL encoding, unlike the feedback posts. This endpoint's
        // key is spelled UserId.
        String param = "{\"Entid\":\""+ MyUserManager.getMyInfo("entid")+"\",\"UserId\":\""+ MyUserManager.myuserId()+"\"}";
        value.DoPost(postValue, param, new LoadJson() {
            @Override
            public void loadJson(JSONObject json) {
                try {
                    // Only the first element of Msg_info is read. On a missing key the texts
                    // already set keep their new values and the rest keep their old ones. An empty
                    // array or bad JSON leaves all four texts unchanged.
                    JSONArray array = json.getJSONArray("Msg_info");
                    JSONObject object = array.getJSONObject(0);
                    username.setText(object.getString("STAFFNAME"));
                    shopname.setText(object.getString("ORGNAME"));
                    endorder.setText(object.getString("NUM"));
                    worktime.setText(object.getString("TIME"));
                    //为空
                    if (username.getText().toString().equals("")){
                        Toast(getResources().getString(R.string.meiyoushuju));
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }

    private void initDate() {
        //标题栏
        titltimage(0);
        TextVisivle(getResources().getString(R.string.MyInfo));
        refreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                doPost();
                // The spinner stops as soon as the request is started, not when the reply arrives.
                refreshLayout.setRefreshing(false);
            }
        });
        doPost();
    }

    public void init(){
        // 获取圆形imageview
        cimage = (CircleImageView) findViewById(R.id.MyinFoimage);
        refreshLayout = (SwipeRefreshLayout) findViewById(R.id.refreshLayout);
        //绑定id
        username = (TextView) findViewById(R.id.InfoNC_text);
        shopname = (TextView) findViewById(R.id.InfoDP_text);
        endorder = (TextView) findViewById(R.id.InfoOver_text);
        worktime = (TextView) findViewById(R.id.InfoTime_text);
    }

    /**
     * 返回上一个 */
    @Override
    public void main_back(View v) {
        finish();
    }

    @Override
    public void onDestroy(){
        super.onDestroy();
        titltimage(1);
        username=null;
        shopname=null;
        endorder = null;
        worktime = null;
        if(cimage!=null){
            cimage.setImageDrawable(null);
        }
        // Only a request for garbage collection, which the runtime may ignore.
        System.gc();
    }
}
