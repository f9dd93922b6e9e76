/*
 * Shows the shops the user can choose from and stores the chosen shop id under "myselectshopid" in
 * the "MyUser" preferences. The list is a RecyclerView created in code and added to the layout,
 * then filled by one of three callbacks handed to getGS. Each callback either adds the user's own
 * shop as a single checked entry or asks the server for an organisation list, which getJSON turns
 * into entries marked checked when their id matches the stored selection. Tapping an entry toggles
 * it, unchecks the others and saves the checked entry's id.
 */
package com.lanrivik.peisong.Activity.MAINPOPU;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.lanrivik.peisong.Activity.Feature.HuiYuan.HYUtils.GetUrlValue;
import com.lanrivik.peisong.Adapter.SelectShopAdapter;
import com.lanrivik.peisong.Base.BaseActivity;
import com.lanrivik.peisong.Bean.BaoBiao;
import com.lanrivik.peisong.MyUtils.ShowUtils;
import com.lanrivik.peisong.R;
import com.taltadex.zzsk.baijialibrary.View.WrapContentLinearLayoutManager;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class MyShopActivity extends BaseActivity {
    private LinearLayout linear;
    RecyclerView shopListView;
    SelectShopAdapter shopAdapter;
    /**
     * Shared by every fill path and by the adapter; it is never cleared, so each fill appends to
     * it.
     */
    private List<BaoBiao> mList = new ArrayList<>();
    JSONArray shopArray;
    private SharedPreferences sharedPreferences = null;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_shop);
        initView();
        initDate();
    }

    private void initDate() {
        // Created in code with full width and content height, then added to linearMySHOP, because
        // the layout holds no list view of its own.
        shopListView = new RecyclerView(this);
        RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
        shopListView.setLayoutParams(layoutParams);
        linear.addView(shopListView);
        getGS(new jinhui() {
            @Override
            public void isjinhui() {
                // When ZBRY is "0" only the user's own shop is shown, already checked and with no
                // shop id set; otherwise SelectOrgHandler is called without a body.
                if (getMyInfo("ZBRY").equals("0")) {
                    BaoBiao baoBiao = new BaoBiao();
                    baoBiao.setShopname(getMyInfo("myshopname"));
                    baoBiao.setChecked(true);
                    mList.add(baoBiao);
                    if (mList.size() > 0) {
                        setAdapter();
                    }
                } else {
                    GetUrlValue.DoPost("/Org/SelectOrgHandler.ashx", new LoadJson() {
                        @Override
                        public void loadJson(JSONObject jsonObject) {
                            getJSON(jsonObject);
                        }
                    });
                }
            }
        }, new jiukelai() {
            @Override
            public void isjiukelai() {
                // Staff whose position is 店员 or 店长 see only their own shop; everyone else gets the
                // list from GetOrgHandler for their user id.
                if (getMyInfo("positions").equals("店员") || getMyInfo("positions").equals("店长")) {
                    BaoBiao baoBiao = new BaoBiao();
                    baoBiao.setShopname(getMyInfo("myshopname"));
                    baoBiao.setChecked(true);
                    mList.add(baoBiao);
                    if (mList.size() > 0) {
                        setAdapter();
                    }
                } else {
                    GetUrlValue.DoPost("/Org/GetOrgHandler.ashx", "{\"UserId\":\"" + myuserId() + "\"}", new LoadJson() {
                        @Override
                        public void loadJson(JSONObject jsonObject) {
                            getJSON(jsonObject);
                        }
                    });
                }
            }
        }, new bct() {
            @Override
            public void isbct() {
                if (getMyInfo("positions").equals("店员") || getMyInfo("positions").equals("店长")) {
                    BaoBiao baoBiao = new BaoBiao();
                    baoBiao.setShopname(getMyInfo("myshopname"));
                    baoBiao.setChecked(true);
                    mList.add(baoBiao);
                    if (mList.size() > 0) {
                        setAdapter();
                    }
                } else {
                    GetUrlValue.DoPost("/Org/GetOrgHandler.ashx", "{\"UserId\":\"" + myuserId() + "\"}", new LoadJson() {
                        @Override
                        public void loadJson(JSONObject jsonObject) {
                            getJSON(jsonObject);
                        }
                    });
                }
            }
        });
    }

    private void initView() {
        sharedPreferences = getSharedPreferences("MyUser", Context.MODE_PRIVATE);
        linear = (LinearLayout) findViewById(R.id.linearMySHOP);
        TextVisivle(getTextResources(R.string.wdmd));
        titltimage(0);
    }

    @Override
    public void main_back(View view) {
        finish();
    }

    private void getJSON(JSONObject jsonObject) {
        ShowUtils.Log(String.valueOf(jsonObject));
        try {
            // The response shape depends on getQY(). For "jinhui" the rows are nested in the first
            // element of Msg_info. For "bct" and "jiukelai", which ask GetOrgHandler, Msg_info
            // holds the rows directly. Any other value leaves shopArray unchanged.
            switch (getQY()) {
                case "jinhui":
                    shopArray = jsonObject.getJSONArray("Msg_info").getJSONArray(0);
                    break;
                case "bct":
                case "jiukelai":
                    shopArray = jsonObject.getJSONArray("Msg_info");
                    break;
                default:
                    break;
            }
            // The loop starts at index 1, so row 0 of shopArray is never added: with 4 rows, rows
            // 1 to 3 become entries.
            for (int i = 1; i < shopArray.length(); i++) {
                BaoBiao baoBiao = new BaoBiao();
                JSONObject object = shopArray.getJSONObject(i);
                baoBiao.setShopname(object.getString("ORGNAME"));
                baoBiao.setShopId(object.getString("ORGID"));
                // An entry starts checked only when its ORGID equals the stored selection, so the
                // earlier choice is shown on reopening.
                if (getMyInfo("myselectshopid").equals(object.getString("ORGID"))) {
                    baoBiao.setChecked(true);
                } else {
                    baoBiao.setChecked(false);
                }
                mList.add(baoBiao);
            }
            if (mList.size() > 0) {
                setAdapter();
            }
        } catch (JSONException e) {
            e.printStackTrace();
            ShowUtils.Log(e.toString());
        }

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        titltimage(1);
        System.gc();
    }

    public void setAdapter() {
        // Each call builds a new adapter and layout manager over the same mList.
        shopAdapter = new SelectShopAdapter(mList, MyShopActivity.this);
        shopListView.setLayoutManager(new WrapContentLinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        shopListView.setAdapter(shopAdapter);
        shopAdapter.notifyDataSetChanged();
        shopAdapter.setOnItemClickListener(new SelectShopAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                // The tapped entry flips while all others are unchecked: with A checked and B
                // tapped, A becomes false and B true, and B's id is saved; tapping an already
                // checked entry unchecks it and saves nothing, so the stored id stays.
                for (int i = 0; i < mList.size(); i++) {
                    if (i == position && !mList.get(i).isChecked()) {
                        mList.get(i).setChecked(true);
                    } else {
                        mList.get(i).setChecked(false);
                    }
                    if (mList.get(i).isChecked()) {
                        // commit writes the preference synchronously, before the value is logged
                        // on the next line.
                        sharedPreferences.edit().putString("myselectshopid", mList.get(i).getShopId()).commit();
                        ShowUtils.Log(getMyInfo("myselectshopid"));
                    }
                }
                shopAdapter.notifyDataSetChanged();
            }
        });
    }
}
