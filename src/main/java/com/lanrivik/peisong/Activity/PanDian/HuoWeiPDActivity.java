/*
 * Lists storage locations for the current enterprise and shop so the user can pick one to
 * stocktake. onCreate sets up the list view and posts one request. The reply fills list with
 * PanDian rows holding location ID, code, name and type. Clicking a row opens
 * HWPDXiangQingActivity with that row's location ID as the hwid extra.
 */
package com.lanrivik.peisong.Activity.PanDian;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

import com.lanrivik.peisong.Activity.Feature.HuiYuan.HYUtils.GetUrlValue;
import com.lanrivik.peisong.Activity.PanDian.adapter.HuoWeiAdapter;
import com.lanrivik.peisong.Activity.PanDian.bean.PanDian;
import com.lanrivik.peisong.Base.BaseActivity;
import com.lanrivik.peisong.MyUtils.ShowUtils;
import com.lanrivik.peisong.R;

import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class HuoWeiPDActivity extends BaseActivity implements AdapterView.OnItemClickListener{
    private ListView lv_pandian_selContent;
    private PanDian panDian;
    private List<PanDian> list=new ArrayList<>();
    private HuoWeiAdapter adapter;
    /**
     * Requests page 1 with pagenum 20, so only the first 20 locations returned are shown; there is
     * no paging.
     */
    private void doPost(){
        String str="{\"in_type\":\"货位\",\"in_pdlx\":\"\",\"in_entid\":\""+getMyInfo("entid")+"\",\"in_orgid\":\""+getMyInfo("myshopid")
                +"\",\"in_whid\":\"\",\"in_spjs\":\"\",\"in_goodsid\":\"\",\"in_staffid\":\"\",\"in_booknum\":"
                +"\"\",\"in_actualnum\":\"\",\"in_location\":\"\",\"in_angleid\":\"\",\"page\":\"1\",\"pagenum\":"
                +"\"20\",\"in_id\":\"\"}";
        GetUrlValue.DoPost("/PanDian/GET_PANDIAN_HUOWEI.ashx", URLEncoder.encode(str), new LoadJson() {
            @Override
            public void loadJson(JSONObject obj) {
                try {
                    // Msg_code 0 marks success; any other code is shown in a toast and the list is
                    // left unchanged.
                    if (obj.getString("Msg_code").equals("0")){
                        JSONArray msg=obj.getJSONArray("Msg_info");
                        // Clearing before filling keeps duplicate rows out if the request runs
                        // again.
                        list.clear();
                        for (int i=0;i<msg.length();i++){
                            JSONObject demo=msg.getJSONObject(i);
                            panDian=new PanDian();
                            panDian.setHwid(demo.getString("WHID"));
                            panDian.setBh(demo.getString("WHCODE"));
                            panDian.setHwmc(demo.getString("WHNAME"));
                            // The type is read from a key written in Chinese, unlike the
                            // upper-case keys above.
                            panDian.setHwlx(demo.getString("仓库类型"));
                            list.add(panDian);
                        }
                        adapter = new HuoWeiAdapter(HuoWeiPDActivity.this,list);
                        // The adapter is attached only when there are rows, so an empty reply
                        // leaves the list view without an adapter.
                        if (list.size() > 0) {
                            lv_pandian_selContent.setAdapter(adapter);
                        }
                        adapter.notifyDataSetChanged();
                    }else{
                        ShowUtils.myBToast("错误代码："+obj.getString("Msg_code"));
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        });
    }
    private void initView(){
        setTitleTextView("货位选择");
        lv_pandian_selContent=(ListView)findViewById(R.id.lv_pandian_selContent);
        lv_pandian_selContent.setOnItemClickListener(this);
    }
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_pan_dian);
        initView();
        doPost();
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        Intent intent=new Intent(this,HWPDXiangQingActivity.class);
        // position indexes list, the same list the adapter was built from.
        intent.putExtra("hwid",list.get(position).getHwid());
        startActivity(intent);
    }
}
