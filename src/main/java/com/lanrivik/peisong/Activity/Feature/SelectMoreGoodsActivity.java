/*
 * Lists the stock of one goods item across shops. onCreate runs initView first, which reads the
 * GoodsId and GoodsName extras and makes mList. It then runs initDate, which sets the title, finds
 * the list and posts one query. Each response row becomes a Shopping entry, and the rows are shown
 * through a GoodsAdapter.
 */
package com.lanrivik.peisong.Activity.Feature;

import android.os.Bundle;
import android.view.View;
import android.widget.ListView;

import com.lanrivik.peisong.Activity.Feature.HuiYuan.HYUtils.GetUrlValue;
import com.lanrivik.peisong.Adapter.GoodsAdapter;
import com.lanrivik.peisong.Base.BaseActivity;
import com.lanrivik.peisong.Bean.Shopping;
import com.lanrivik.peisong.R;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 查询商品信息
 */
public class SelectMoreGoodsActivity extends BaseActivity {

    private String goodsId = null;//商品ID
    private String goodsName = null;//商品名称
    private ListView lv = null;
    private List<Shopping> mList = null;
    private GoodsAdapter adapter = null;

    /**
     * Must run after initView, since it reads goodsName, and the doPost callback writes into
     * mList.
     */
    private void initDate() {
        titltimage(0);
        // The title is set only when a GoodsName extra was passed.
        if (null != goodsName) {
            TextVisivle("商品：" + goodsName);
        }
        lv = (ListView) findViewById(R.id.goodsLv);
        doPost();
    }

    private void initView() {
        goodsId = getIntent().getStringExtra("GoodsId");
        goodsName = getIntent().getStringExtra("GoodsName");
        mList = new ArrayList<Shopping>();
    }

    public void doPost() {
        // GoodsId is sent as the goods id and the getEntid() value joined by '#', inside a single
        // JSON field.
        GetUrlValue.DoPost("/stock/GetStockHandler.ashx", "{\"GoodsId\":\"" + goodsId + "#" + getEntid() + "\"}", new LoadJson() {

            @Override
            public void loadJson(JSONObject jsonObject) {
                try {
                    // Cleared first so a repeated call replaces the old rows rather than adding to
                    // them.
                    mList.clear();
                    // A missing Msg_info, or a row without one of the six keys, throws into the
                    // catch, so no adapter is set from this response.
                    JSONArray array = jsonObject.getJSONArray("Msg_info");
                    for (int i = 0; i < array.length(); i++) {
                        JSONObject obj = array.getJSONObject(i);
                        Shopping stock = new Shopping();
                        stock.setGoodsId(obj.getString("GOODSID"));//商品ID
                        stock.setGoodsCode(obj.getString("GOODSCODE"));//商品编码
                        stock.setGoodsName(obj.getString("GOODSNAME"));//商品名称
                        stock.setGoodsSpace(obj.getString("PLACENUM"));//库存数量
                        stock.setORGID(obj.getString("ORGID"));
                        stock.setORGNAME(obj.getString("ORGNAME"));//在哪个店铺库存
                        mList.add(stock);
                    }
                    // With no rows no adapter is set, so the list stays as it was.
                    if (mList.size() > 0) {
                        adapter = new GoodsAdapter(mList, SelectMoreGoodsActivity.this);
                        lv.setAdapter(adapter);
                        setListViewHeightBasedOnChildren(lv);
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
        setContentView(R.layout.activity_select_more_goods);
        initView();
        initDate();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        goodsId = null;//商品ID
        goodsName = null;//商品名称
        adapter = null;
        lv = null;
        clea(mList);
        System.gc();
    }
}
