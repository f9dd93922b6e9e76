/*
 * Shows one notice in full. The notice id comes from the intent's "id" extra, and doPost sends it
 * with the entid to the details handler. The callback fills the title, content, time and poster
 * name, and loads the image only when the reply has one.
 */
package com.taltadex.zzsk.baijialibrary.Activity.Feature.Gonggao;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.taltadex.zzsk.baijialibrary.Activity.DaikeXiadan.Utils.GetUrlValue;
import com.taltadex.zzsk.baijialibrary.Base.BaseActivity;
import com.taltadex.zzsk.baijialibrary.Manager.AppManager;
import com.taltadex.zzsk.baijialibrary.Manager.MyUserManager;
import com.taltadex.zzsk.baijialibrary.MyUtils.PicassoUtils;
import com.taltadex.zzsk.baijialibrary.R;
import com.taltadex.zzsk.baijialibrary.interfaces.LoadJson;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

// 公告详细页面

public class NoticeDetailsActivity extends BaseActivity {

    private TextView title = null;
    private TextView content = null;
    private TextView time = null;
    private TextView person = null;
    private String ID = null;
    private ImageView myPagerView = null;

    String imageUrl = null; // 图片url

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_bj_notice_details);
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                init();
                initDate();
            }
        });
    }

    private void init() {
        myPagerView = (ImageView) findViewById(R.id.detaliViewPager);
        this.title = (TextView)findViewById(R.id.noticeTitleText);
        this.content = (TextView)findViewById(R.id.noticeContentText);
        this.time = (TextView)findViewById(R.id.noticeTimeText);
        this.person = (TextView)findViewById(R.id.noticePeoText);
    }

    private void initDate() {
        titltimage(0);
        // With no extra, ID is null and String.valueOf gives "null", so the request asks for that
        // id.
        ID = getIntent().getStringExtra("id");
        TextVisivle(getResource(R.string.gonggaoxiangqing));
        doPost();
    }

    //公告详细信息请求
    public void doPost(){
        GetUrlValue getUrlValue = new GetUrlValue(AppManager.context);
        // Only Inid is escaped with JSONObject.quote, and this body is sent without URL encoding.
        String str = "{\"Entid\":\""+ MyUserManager.getMyInfo("entid") +"\",\"Inid\":"+ JSONObject.quote(String.valueOf(ID)) +"}";
        getUrlValue.DoPost("/notice/GetAppNoticeDeatailsHandler.ashx", str, new LoadJson() {
            @Override
            public void loadJson(JSONObject jsonObject) {
                Log(String.valueOf(jsonObject));
                try {
                    JSONArray msgArray = jsonObject.getJSONArray("Msg_info");
                    // Msg_info here is an array of arrays; only the first row's first object is
                    // read.
                    JSONArray msgInfo = msgArray.getJSONArray(0);
                    JSONObject msgJson = msgInfo.getJSONObject(0);
                    title.setText(msgJson.getString("TITLE"));
                    // Two full-width spaces indent the first line of the content.
                    content.setText("　　" + msgJson.getString("CONTACT"));
                    time.setText(msgJson.getString("DATES"));
                    // A missing key throws JSONException after the earlier fields are set, so the
                    // page is left half filled.
                    person.setText(msgJson.getString("NAME"));

                    // With no IMAGE key, imageUrl stays null and the image view keeps its layout
                    // default.
                    if (msgJson.has("IMAGE")) {
                        imageUrl = msgJson.getString("IMAGE");
                        PicassoUtils.setImage(imageUrl, myPagerView);
                    }

                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        });

    }

    @Override
    public void main_back(View v) {
        // Back leaves through oneback() rather than finish().
        oneback();
    }
}
