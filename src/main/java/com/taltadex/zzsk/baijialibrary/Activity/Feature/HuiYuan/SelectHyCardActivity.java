/*
 * Shows a list of card codes fetched from the server and returns the one the user taps to the
 * calling activity. onCreate runs initView first, which creates the list and finds the ListView.
 * initDate then binds an adapter to that same list, installs the tap handler and starts the
 * request. doPost's response replaces the list contents in place and notifies the adapter, so the
 * adapter and the activity share one list instance.
 */
package com.taltadex.zzsk.baijialibrary.Activity.Feature.HuiYuan;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

import com.taltadex.zzsk.baijialibrary.Activity.DaikeXiadan.Utils.GetUrlValue;
import com.taltadex.zzsk.baijialibrary.Adapter.WfkAdapter;
import com.taltadex.zzsk.baijialibrary.Base.BaseActivity;
import com.taltadex.zzsk.baijialibrary.Bean.CardEntity;
import com.taltadex.zzsk.baijialibrary.Manager.AppManager;
import com.taltadex.zzsk.baijialibrary.Manager.MyUserManager;
import com.taltadex.zzsk.baijialibrary.R;
import com.taltadex.zzsk.baijialibrary.interfaces.LoadJson;

import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class SelectHyCardActivity extends BaseActivity {
    private ListView lv = null;
    /**
     * Shared by reference with the adapter; it is cleared and refilled, never reassigned, so the
     * adapter keeps seeing the current data.
     */
    private List<CardEntity> mList = null;
    private WfkAdapter adapter = null;

    private void initDate() {
        adapter = new WfkAdapter(mList, this);
        lv.setAdapter(adapter);
        lv.setDividerHeight(0);
        lv.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Taps on positions beyond the loaded data are ignored; otherwise the tapped
                // card's code goes back under the extra key "code" with result code 0.
                if (position < mList.size()) {
                    setResult(0, new Intent().putExtra("code", mList.get(position).getCardCode()));
                    finish();
                }
            }
        });
        doPost();
    }


    private void initView() {
        mList = new ArrayList<>();
        titltimage(0);
        TextVisivle("检索未发卡");
        lv = (ListView) findViewById(R.id.goodsLv);
    }

    public void doPost() {
        GetUrlValue getUrlValue = new GetUrlValue(AppManager.context);
        // The request body is a JSON object built by string concatenation from the current user's
        // enterprise, shop, staff id and staff name, then URL-encoded before posting.
        String jsonStr = "{\"in_type\":\"未发卡检索\",\"in_var\":\"\",\"in_entid\":\"" + MyUserManager.myentid() + "\",\"in_orgid\":\""
                + MyUserManager.myshopId() + "\",\"in_staffid\":\"" + MyUserManager.myuserId() + "\",\"in_staffname\":\"" + MyUserManager.getMyInfo("myusername") + "\"}";
        getUrlValue.DoPost("/card/MemberIssuingHandler.ashx", URLEncoder.encode(jsonStr), new LoadJson() {
            @Override
            public void loadJson(JSONObject jo) {
                try {
                    // Rows are parsed into a temporary list first, so a JSONException part way
                    // through leaves the displayed list unchanged.
                    List<CardEntity> items = new ArrayList<>();
                    JSONArray array = jo.getJSONArray("Msg_info");
                    for (int i = 0; i < array.length(); i++) {
                        JSONObject jsonObject = array.getJSONObject(i);
                        CardEntity flexiEntity = new CardEntity();
                        flexiEntity.setCardCode(jsonObject.getString("CARDCODE"));
                        items.add(flexiEntity);
                    }
                    mList.clear();
                    mList.addAll(items);
                    adapter.notifyDataSetChanged();
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        });
    }


    @Override
    public void main_back(View view) {
        finish();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_bj_select_more_goods);
        initView();
        initDate();
    }


    @Override
    protected void onRestart() {
        super.onRestart();
    }
}
