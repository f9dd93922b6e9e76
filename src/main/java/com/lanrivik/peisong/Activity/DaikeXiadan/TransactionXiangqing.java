/*
 * Shows the details of one order: contact, address, payment, price, delivery and a list of goods
 * with quantities. onCreate finds the views in initView, then initDate reads the "BillNo" extra
 * and, if present, calls doPost. doPost fills the text views and the goods list from the JSON
 * callback, so the views and mList must exist before it runs. onDestroy releases them.
 */
package com.lanrivik.peisong.Activity.DaikeXiadan;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.lanrivik.peisong.Activity.Feature.HuiYuan.HYUtils.GetUrlValue;
import com.lanrivik.peisong.Adapter.TwoTextAdapter;
import com.lanrivik.peisong.Base.BaseActivity;
import com.lanrivik.peisong.Bean.DingDanAcces;
import com.lanrivik.peisong.MyUtils.ShowUtils;
import com.lanrivik.peisong.R;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class TransactionXiangqing extends BaseActivity {

    private ListView lV = null;
    private String billNo = null;
    private TextView teDlAddress;
    private TextView teDlContact;
    private TextView teDlPay;
    private TextView teDlPhone;
    private TextView teDlPrice;
    private TextView teDlShouHuo;
    private List<DingDanAcces> mList = null;
    private TwoTextAdapter adapter = null;

    /**
     * Runs after super.onDestroy(). Passes mList to clea and nulls every view and adapter
     * reference.
     */
    private void clear() {
        titltimage(1);
        lV = null;
        billNo = null;
        teDlPay = teDlPhone = teDlPrice = null;
        clea(mList);
        adapter = null;
        teDlContact = teDlAddress = teDlShouHuo = null;
    }

    private void initDate() {
        titltimage(0);
        Intent intent = getIntent();
        // Null when the caller supplied no "BillNo" extra. The title then falls back to the
        // generic label, a toast is shown and no request is made.
        billNo = intent.getStringExtra("BillNo");
        if (billNo != null) {
            TextVisivle(getResource(R.string.dingdanhao) + billNo);
            doPost();
        } else {
            TextVisivle(getResource(R.string.jiaoyimignxi));
            ShowUtils.myBToast(getResource(R.string.meiyoudingdanhao));
        }
    }

    private void initView() {
        lV = (ListView) findViewById(R.id.lVGoods);
        mList = new ArrayList<>();
        teDlAddress = (TextView) findViewById(R.id.teAddress);
        teDlContact = (TextView) findViewById(R.id.teDlContact);
        teDlShouHuo = (TextView) findViewById(R.id.teDlShouHuo);
        teDlPay = (TextView) findViewById(R.id.teDetailPay);
        teDlPhone = (TextView) findViewById(R.id.teDlPhone);
        teDlPrice = (TextView) findViewById(R.id.teTranPrice);
    }

    public void doPost() {
        // JSONObject.quote adds quotes and escapes the bill number, so "A1" gives the body
        // {"Billno":"A1"}.
        GetUrlValue.DoPost("/orderlist/TransactiondtHandler.ashx", "{\"Billno\":" + JSONObject.quote(billNo) + "}", new BaseActivity.LoadJson() {
            @Override
            public void loadJson(JSONObject obj) {
                try {
                    // Msg_info is expected to hold two arrays: the first has the order header as
                    // its first object, the second has one object per goods line.
                    JSONObject jo = obj.getJSONArray("Msg_info").getJSONArray(0).getJSONObject(0);
                    teDlAddress.setText(jo.getString("ADDRESS"));
                    teDlContact.setText(jo.getString("LXR"));
                    teDlPay.setText(jo.getString("PAYTYPE"));
                    teDlPhone.setText(jo.getString("PHONENUMBER"));
                    teDlPrice.setText(jo.getString("RECAMT"));
                    teDlShouHuo.setText(jo.getString("DISPATCHING"));
                    // Each goods row is appended to mList, so calling doPost again would add the
                    // same rows a second time.
                    JSONArray ja = obj.getJSONArray("Msg_info").getJSONArray(1);
                    for (int i = 0; i < ja.length(); i++) {
                        JSONObject json = ja.getJSONObject(i);
                        DingDanAcces acces = new DingDanAcces();
                        acces.setGoodsname(json.getString("GOODSNAME"));
                        acces.setNum(json.getString("NUM"));
                        mList.add(acces);
                    }
                    // With no goods rows, no adapter is attached and the list stays empty.
                    if (mList.size() > 0) {
                        adapter = new TwoTextAdapter(mList, TransactionXiangqing.this);
                        adapter.notifyDataSetChanged();
                        lV.setAdapter(adapter);
                        lV.setDividerHeight(0);
                        // Called after the adapter is attached, so the rows exist for the list
                        // height to be based on.
                        setListViewHeightBasedOnChildren(lV);
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        });
    }

    @Override
    public void main_back(View v) {
        finish();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_transaction_xiangqing);
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                initView();
                initDate();
            }
        });
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        clear();
    }

    @Override
    public void onTrimMemory(int level) {
        super.onTrimMemory(level);
        // The views and rows are kept while the UI is hidden; onDestroy releases them.
    }
}
