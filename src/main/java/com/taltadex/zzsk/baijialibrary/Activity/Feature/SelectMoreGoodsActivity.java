/*
 * Shows the stock records for one goods item. The goods id and name come from the launching
 * intent, and the name goes into the title. A POST to the stock handler returns rows, which are
 * parsed into Shopping beans and shown in a ListView. onCreate runs initView before initDate, so
 * goodsId and mList exist before the request is sent; the request's callback then fills mList and
 * attaches a GoodsAdapter.
 */
package com.taltadex.zzsk.baijialibrary.Activity.Feature;

import android.os.Bundle;
import android.view.View;
import android.widget.ListView;

import com.taltadex.zzsk.baijialibrary.Activity.DaikeXiadan.Utils.GetUrlValue;
import com.taltadex.zzsk.baijialibrary.Adapter.GoodsAdapter;
import com.taltadex.zzsk.baijialibrary.Base.BaseActivity;
import com.taltadex.zzsk.baijialibrary.Bean.Shopping;
import com.taltadex.zzsk.baijialibrary.Manager.AppManager;
import com.taltadex.zzsk.baijialibrary.Manager.MyUserManager;
import com.taltadex.zzsk.baijialibrary.R;
import com.taltadex.zzsk.baijialibrary.interfaces.LoadJson;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

//多商品信息
public class SelectMoreGoodsActivity extends BaseActivity {
    private String goodsId=null;
    private String goodsName=null;
    private ListView lv=null;
    private List<Shopping> mList=null;
    private GoodsAdapter adapter=null;
    /**
     * The title is only set when the intent carried a name; lv is looked up here, before the
     * request is sent, so the callback can find it.
     */
    private void initDate() {
        titltimage(0);
        if(goodsName != null){
            TextVisivle("商品："+goodsName);
        }
        lv=(ListView)findViewById(R.id.goodsLv);
        doPost();
    }
    private  void  initView() {
        goodsId=getIntent().getStringExtra("GoodsId");
        goodsName=getIntent().getStringExtra("GoodsName");
        mList=new ArrayList<>();
    }
    public void doPost(){
        // The body is JSON built by string concatenation and the ids are inserted as they are, so
        // a missing GoodsId extra is sent as the text null.
        new GetUrlValue(AppManager.context).DoPost("/stock/GetStockHandler.ashx", "{\"Entid\":\"" + MyUserManager.getMyInfo("entid") + "\",\"GoodsId\":\"" + goodsId  + "\"}", new LoadJson() {
            @Override
            public void loadJson(JSONObject t) {
                try {
                    // Clearing first makes a repeated call replace the rows rather than append to
                    // them.
                    mList.clear();
                    JSONArray arr=t.getJSONArray("Msg_info");
                    for (int i=0;i<arr.length();i++){
                        JSONObject obj= arr.getJSONObject(i);
                        Shopping shopping=new Shopping();
                        // Each row needs all six keys; a missing one throws, ends the loop and
                        // skips the adapter, leaving in mList only the rows parsed before it.
                        shopping.setGoodsId(obj.getString("GOODSID"));
                        shopping.setGoodsCode(obj.getString("GOODSCODE"));
                        shopping.setGoodsName(obj.getString("GOODSNAME"));
                        shopping.setGoodsSpace(obj.getString("PLACENUM"));
                        shopping.setORGID(obj.getString("ORGID"));
                        shopping.setORGNAME(obj.getString("ORGNAME"));
                        mList.add(shopping);
                    }
                    // An empty result attaches no new adapter; the lv check covers a reply that
                    // arrives after onDestroy has set lv to null.
                    if(mList.size()>0 && lv != null){
                        adapter=new GoodsAdapter(mList,SelectMoreGoodsActivity.this);
                        lv.setAdapter(adapter);
                        lv.setDividerHeight(0);
                    }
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
    public void onDestroy() {
        super.onDestroy();
        goodsId=null;
        goodsName =null;
        adapter=null;
        lv=null;
        clea(mList);
        System.gc();
    }
    @Override
    protected void onRestart() {
        super.onRestart();
    }
}
