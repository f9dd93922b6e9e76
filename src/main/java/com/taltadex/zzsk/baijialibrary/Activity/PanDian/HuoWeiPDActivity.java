/*
 * Shows the storage locations of the current enterprise and shop for stocktaking and opens the
 * goods list of the one tapped. onCreate builds the view and then calls doPost once. The response
 * fills list, a new HuoWeiAdapter displays it, and onItemClick reads the location id from that
 * same list by position.
 */
package com.taltadex.zzsk.baijialibrary.Activity.PanDian;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

import com.taltadex.zzsk.baijialibrary.Activity.DaikeXiadan.Utils.GetUrlValue;
import com.taltadex.zzsk.baijialibrary.Activity.PanDian.adapter.HuoWeiAdapter;
import com.taltadex.zzsk.baijialibrary.Activity.PanDian.bean.PanDian;
import com.taltadex.zzsk.baijialibrary.Base.BaseActivity;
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

public class HuoWeiPDActivity extends BaseActivity implements AdapterView.OnItemClickListener {

    private HuoWeiAdapter adapter;
    private ListView lv_pandian_selContent;
    /**
     * Holds only the row being built inside the response loop; a new object is made for each row.
     */
    private PanDian panDian;
    private List<PanDian> list = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_bj_pan_dian);
        initView();
        doPost();
    }

    private void initView() {
        setTitleTextView("货位选择");
        lv_pandian_selContent = (ListView) findViewById(R.id.lv_pandian_selContent);
        lv_pandian_selContent.setOnItemClickListener(this);
    }

    @Override
    protected void onRestart() {
        // Nothing is reloaded on return, so the list stays as it was first loaded.
        super.onRestart();
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        Intent intent = new Intent(HuoWeiPDActivity.this,HWPDXiangQingActivity.class);
        // The position indexes list directly; the adapter wraps that same list.
        intent.putExtra("hwid",list.get(position).getHwid());
        startActivity(intent);
    }

    private void doPost() {
        // Requests page 1 with pagenum 20 and never asks for a later page.
        new GetUrlValue(AppManager.context).DoPost("/PanDian/GET_PANDIAN_HUOWEI.ashx",
                URLEncoder.encode("{\"in_type\":\"货位\",\"in_pdlx\":\"\",\"in_entid\":\"" + MyUserManager.getMyInfo("entid") + "\",\"in_orgid\":\"" + MyUserManager.getMyInfo("myshopid") + "\",\"in_whid\":\"\",\"in_spjs\":\"\",\"in_goodsid\":\"\",\"in_staffid\":\"\",\"in_booknum\":\"\",\"in_actualnum\":\"\",\"in_location\":\"\",\"in_angleid\":\"\",\"page\":\"1\",\"pagenum\":\"20\",\"in_id\":\"\"}"),
                new LoadJson() {
                    @Override
                    public void loadJson(JSONObject jsonObject) {
                        try {
                            // Any code other than "0" shows the code in a toast and leaves the
                            // list unchanged.
                            if (jsonObject.getString("Msg_code").equals("0")) {
                                JSONArray jsonArray = jsonObject.getJSONArray("Msg_info");
                                list.clear();
                                for (int i = 0; i < jsonArray.length(); i++) {
                                    JSONObject json = jsonArray.getJSONObject(i);
                                    panDian = new PanDian();
                                    panDian.setHwid(json.getString("WHID"));
                                    panDian.setBh(json.getString("WHCODE"));
                                    panDian.setHwmc(json.getString("WHNAME"));
                                    // The location type is read from a key written in Chinese
                                    // text, unlike the upper-case keys beside it; if that key is
                                    // missing, getString throws and the loop stops.
                                    panDian.setHwlx(json.getString("仓库类型"));
                                    list.add(panDian);
                                }
                                adapter = new HuoWeiAdapter(HuoWeiPDActivity.this, list);
                                // An empty result leaves the ListView with whatever adapter it had
                                // before, or none.
                                if (list.size() > 0) {
                                    lv_pandian_selContent.setAdapter(adapter);
                                }
                                adapter.notifyDataSetChanged();
                            } else {
                                myBToast("错误代码：" + jsonObject.getString("Msg_code"));
                            }
                        } catch (JSONException e) {
                            // Parse errors are only printed; rows added before the failure stay in
                            // list without an adapter update.
                            e.printStackTrace();
                        }
                    }
                });
    }

}
