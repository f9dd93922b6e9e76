/*
 * Shows the stores the user can pick from in a RecyclerView that is added at runtime to the
 * linearMySHOP layout, and saves the picked store id. If the stored shop name is anything other
 * than 配送中心, the list holds just that one shop, already checked. Otherwise the store list is
 * fetched from the server and parsed in getJSON according to MyUserManager.getQY(). Each entry
 * whose ORGID matches MyUserManager.getMyInfo("myselectshopid") starts checked. Tapping an item
 * toggles it, unchecks the rest, and writes the checked id to the "MyUser" preferences under
 * myselectshopid.
 */
package com.taltadex.zzsk.baijialibrary.Activity.MAINPOPU;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.taltadex.zzsk.baijialibrary.Activity.DaikeXiadan.Utils.GetUrlValue;
import com.taltadex.zzsk.baijialibrary.Adapter.SelectShopAdapter;
import com.taltadex.zzsk.baijialibrary.Base.BaseActivity;
import com.taltadex.zzsk.baijialibrary.Bean.BaoBiao;
import com.taltadex.zzsk.baijialibrary.Manager.AppManager;
import com.taltadex.zzsk.baijialibrary.Manager.MyUserManager;
import com.taltadex.zzsk.baijialibrary.R;
import com.taltadex.zzsk.baijialibrary.View.WrapContentLinearLayoutManager;
import com.taltadex.zzsk.baijialibrary.interfaces.LoadJson;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class MyShopActivity extends BaseActivity {
    private SharedPreferences sharedPreferences = null;
    /**
     * Backs the adapter. Items are only appended, so each call to getJSON adds to whatever is
     * already here.
     */
    private List<BaoBiao> mList = new ArrayList<>();
    RecyclerView recyclerView;
    SelectShopAdapter shopAdapter;
    JSONArray shopArray;
    private LinearLayout linear;

    private void getJSON(JSONObject jsonObj) {
        Log(String.valueOf(jsonObj));
        try {
            // The two response shapes differ. For "jiukelai", Msg_info itself is the store array;
            // for "jinhui", it is an array whose first element is the store array.
            switch (MyUserManager.getQY()) {
                case "jiukelai":
                    shopArray = jsonObj.getJSONArray("Msg_info");
                    break;
                case "jinhui":
                    shopArray = jsonObj.getJSONArray("Msg_info").getJSONArray(0);
                    break;
            }
            // The loop starts at 1, so the element at index 0 is not listed. With three entries,
            // only indexes 1 and 2 become items.
            for (int i = 1; i < shopArray.length(); i++) {
                BaoBiao baoBiao = new BaoBiao();
                JSONObject object = shopArray.getJSONObject(i);
                baoBiao.setShopname(object.getString("ORGNAME"));
                baoBiao.setShopId(object.getString("ORGID"));
                // Marks the store already chosen by comparing the two ids as strings.
                if (MyUserManager.getMyInfo("myselectshopid").equals(object.getString("ORGID"))) {
                    baoBiao.setChecked(true);
                } else {
                    baoBiao.setChecked(false);
                }
                mList.add(baoBiao);
            }
            // The adapter is created only when at least one store was added, so an empty result
            // leaves the RecyclerView without an adapter.
            if (mList.size() > 0) {
                setAdapter();
            }
        } catch (JSONException e) {
            e.printStackTrace();
            Log(e.toString());
        }
    }

    private void initDate() {
        // The RecyclerView is built in code, so linear must already be found. onCreate ensures
        // this by calling initView before initDate.
        recyclerView = new RecyclerView(this);
        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
        recyclerView.setLayoutParams(params);
        linear.addView(recyclerView);
        if (!MyUserManager.getMyInfo("myshopname").equals("配送中心")) {
            // This single entry is given a name and a checked state but no shop id.
            BaoBiao baoBiao = new BaoBiao();
            baoBiao.setShopname(MyUserManager.getMyInfo("myshopname"));
            baoBiao.setChecked(true);
            mList.add(baoBiao);
            if (mList.size() > 0) {
                setAdapter();
            }
        } else {
            GetUrlValue urlValue = new GetUrlValue(AppManager.context);
            // Request body for the store list. The response is handed to getJSON through the
            // LoadJson callback.
            String InputData = "{\"Entid\":\"" + MyUserManager.getMyInfo("entid") + "\",\"UserId\":\"" + MyUserManager.myuserId() + "\"}";
            urlValue.DoPost("/Org/GetOrgHandler.ashx", InputData, new LoadJson() {
                @Override
                public void loadJson(JSONObject jsonObj) {
                    getJSON(jsonObj);
                }
            });
        }
    }

    private void initView() {
        sharedPreferences = this.getSharedPreferences("MyUser", Context.MODE_PRIVATE);
        linear = (LinearLayout) findViewById(R.id.linearMySHOP);
        TextVisivle(getTextResources(R.string.wdmd));
        titltimage(0);
    }

    @Override
    public void main_back(View view) {
        finish();
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_bj_my_shop);
        initView();
        initDate();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        titltimage(1);
        System.gc();
    }

    public void setAdapter() {
        shopAdapter = new SelectShopAdapter(mList, this);
        // Each call builds a new adapter and click listener over the same mList, replacing the
        // previous ones.
        recyclerView.setLayoutManager(new WrapContentLinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        recyclerView.setAdapter(shopAdapter);
        shopAdapter.notifyDataSetChanged();

        shopAdapter.setOnItemClickListener(new SelectShopAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View v, int pos) {
                // Single selection: the tapped row flips and every other row is cleared. With rows
                // 0 and 1 and row 1 checked, tapping 0 checks 0, unchecks 1 and saves row 0's id.
                // Tapping a checked row unchecks it and saves nothing, so the stored id stays as
                // it was.
                for (int i = 0; i < mList.size(); i++) {
                    if (i == pos) {
                        if (!mList.get(i).isChecked()) {
                            mList.get(i).setChecked(true);
                        } else {
                            mList.get(i).setChecked(false);
                        }
                    } else {
                        mList.get(i).setChecked(false);
                    }
                    if (mList.get(i).isChecked()) {
                        // commit writes synchronously, so the id is stored before the list is
                        // redrawn.
                        sharedPreferences.edit().putString("myselectshopid", mList.get(i).getShopId()).commit();
                    }
                }
                shopAdapter.notifyDataSetChanged();
            }
        });
    }
}
