/*
 * Shows the goods stocked at one storage location for stocktaking, loaded page by page from the
 * server and filtered by text that is typed or scanned. Every load goes through doPost, which
 * reads the shared fields num (page), status (1 replaces, 2 appends), saomaResult (search text)
 * and hwid (location ID from the launching intent), then rebuilds the list adapter from
 * panDianList. Search, scan result, pull-to-refresh and onResume reset status and num to 1 before
 * posting. Load-more sets status to 2 and advances num. Tapping a row opens HWPDMXActivity with
 * that row's goods ID and the location.
 */
package com.lanrivik.peisong.Activity.PanDian;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.lanrivik.peisong.Activity.Feature.HuiYuan.HYUtils.GetUrlValue;
import com.taltadex.zzsk.baijialibrary.Activity.Feature.HuiYuan.HYUtils.swiprecycleview.InitMySwipRecycle;
import com.lanrivik.peisong.Activity.PanDian.adapter.PDListContentAdapter;
import com.lanrivik.peisong.Activity.PanDian.bean.PanDian;
import com.lanrivik.peisong.Base.BaseActivity;
import com.lanrivik.peisong.MyUtils.ShowUtils;
import com.lanrivik.peisong.MyUtils.Zxing.Sao1SaoActivity;
import com.lanrivik.peisong.R;

import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class HWPDXiangQingActivity extends BaseActivity {
    private XRecyclerView puviewHeadSale = null;
    private List<PanDian> panDianList = new ArrayList<>();
    private TextView main_title;
    /**
     * Search text sent as in_spjs; starts empty and is replaced by typed or scanned text.
     */
    private String saomaResult = "";
    private PDListContentAdapter adapter;
    /**
     * Page number sent to the server; pages hold 40 rows, matching pagenum in doPost and the 40
     * used in onLoadMore.
     */
    private int num = 1;
    /**
     * 1 makes the next reply replace panDianList and 2 makes it append; any other value also
     * appends, since only 1 is checked.
     */
    private int status = 1;
    private EditText et_select;
    private Button btn_select;
    private Button btn_saomiao;
    /**
     * Location ID from the intent extra hwid, sent as in_whid and passed on to the detail screen.
     */
    private String hwid;
    InitMySwipRecycle swipeRecycleHelper;
    /**
     * Row click handler given to each new adapter; it is assigned at the end of initView, which
     * runs in onCreate before onResume's first doPost builds an adapter.
     */
    private PDListContentAdapter.OnItemClickListener lisener;

    /**
     * Posts the current query and fills panDianList from the Msg_info array in the asynchronous
     * reply.
     */
    private void doPost() {
           /* in_type":"商品或线下商品","in_pdlx":"盘点类型",in_entid":"企业ID","in_orgid":"机构ID","in_whid":"库位ID"
              in_spjs":"筛选框内容","in_goodsid":"商品ID","in_staffid":"员工ID","in_booknum":"账面数量","in_actualnum":"实际数量",
              in_batchcode":"批次号","in_producedate":"生产日期","in_valdate":""有效期操作类型" in_id":"盘点表ID" */

        String parms = "{\"in_type\":\"商品\",\"in_pdlx\":\"\",\"in_entid\":\"" + getMyInfo("entid") + "\",\"in_orgid\":\"\",\"in_whid\":\"" + hwid + "\",\"in_spjs\":" + JSONObject.quote(saomaResult) + ",\"in_goodsid\":\"\",\"in_staffid\":\"\",\"in_booknum\":\"\",\"in_actualnum\":\"\",\"in_batchcode\":\"\",\"in_producedate\":\"\",\"in_valdate\":\"\",\"in_states\":\"\",\"page\":\"" + num + "\",\"pagenum\":\"40\",\"in_id\":\"\"}";
        // The JSON body is URL-encoded before posting. in_spjs goes through JSONObject.quote, so
        // quotes or backslashes in scanned text still give valid JSON. page and pagenum request
        // the num-th block of 40 rows.
        GetUrlValue.DoPost("/PanDian/GET_PANDIAN_HUOWEI.ashx", URLEncoder.encode(parms), new LoadJson() {
            @Override
            public void loadJson(JSONObject obj) {
                try {
                    JSONArray arr = obj.getJSONArray("Msg_info");
                    ShowUtils.Log("商品" + arr.toString());
                    // A fresh query drops the old rows; for load-more the new page is appended
                    // after them.
                    if (status == 1) {
                        panDianList.clear();
                    }
                    // Each field is read with getString, so a row missing any of these keys throws
                    // JSONException and ends the loop; rows added before it stay in the list and
                    // the adapter is not rebuilt.
                    for (int i = 0; i < arr.length(); i++) {
                        JSONObject msg = arr.getJSONObject(i);
                        PanDian pan=new PanDian();
                        pan.setGoodsid(msg.getString("GOODSID"));
                        pan.setGoodscode(msg.getString("GOODSCODE"));
                        pan.setBarcode(msg.getString("BARCODE"));
                        pan.setGoodsname(msg.getString("GOODSNAME"));
                        pan.setGoodsspec(msg.getString("GOODSSPEC"));
                        pan.setPlace(msg.getString("PLACE"));
                        pan.setUnit(msg.getString("UNIT"));
                        pan.setLogogram(msg.getString("LOGOGRAM"));
                        pan.setPlacenum(msg.getString("PLACENUM"));
                        pan.setHwid(msg.getString("WHID"));
                        pan.setWhcode(msg.getString("WHCODE"));
                        pan.setHwmc(msg.getString("WHNAME"));
                        pan.setBs(msg.getString("STATES"));
                        panDianList.add(pan);
                    }
                    // A new adapter is created and set on every reply, including load-more
                    // replies, so the whole list is rebound each time.
                    adapter = new PDListContentAdapter(HWPDXiangQingActivity.this, panDianList, lisener);
                    puviewHeadSale.setAdapter(adapter);
                    adapter.notifyDataSetChanged();

                } catch (JSONException e) {
                    e.printStackTrace();
                    ShowUtils.Log(e.toString());
                }

            }
        }) ;
    }

    private void initView() {
        main_title = (TextView) findViewById(R.id.teMainTitle);
        main_title.setText("盘点列表");
        hwid = getIntent().getStringExtra("hwid");
        puviewHeadSale = (XRecyclerView) findViewById(R.id.puviewHeadSale);
        et_select = (EditText) findViewById(R.id.et_pd_xiangqing_select);
        btn_select = (Button) findViewById(R.id.btn_pd_xiangqing_select);
        btn_saomiao = (Button) findViewById(R.id.btn_pd_xiangqing_saomiao);
        btn_select.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Typed text becomes the search, the query restarts at page 1, and hwid is read
                // again from the intent.
                saomaResult = et_select.getText().toString();
                status = 1;
                num = 1;
                hwid = getIntent().getStringExtra("hwid");
                doPost();
            }
        });
        btn_saomiao.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(HWPDXiangQingActivity.this, Sao1SaoActivity.class);
                intent.putExtra("intent","PD");
                // Request code 1 is matched in onActivityResult to receive the scanned text.
                startActivityForResult(intent, 1);
            }
        });

          /*下拉刷新，上拉加载更多*/
        swipeRecycleHelper = new InitMySwipRecycle(HWPDXiangQingActivity.this, puviewHeadSale, true, true);
        swipeRecycleHelper.setOnLoadListener(new XRecyclerView.LoadingListener() {
            @Override
            public void onLoadMore() {
                // status 2 makes the reply append instead of replace.
                status = 2;
                // A full set of pages suggests more rows. With num 1 and 40 rows loaded, 40 <= 40,
                // so page 2 is requested. With 35 rows, 35 < 40, and the list is marked as having
                // no more.
                if (num * 40 <= panDianList.size()) {
                    num = num + 1;
                    doPost();
                    // Called as soon as doPost returns, before the asynchronous reply arrives.
                    puviewHeadSale.loadMoreComplete();
                } else {
                    puviewHeadSale.setNoMore(true);
                }
            }

            @Override
            public void onRefresh() {
                // Refresh requests page 1 and replaces the list.
                status = 1;
                num = 1;
                doPost();
                puviewHeadSale.refreshComplete();
            }
        });
        lisener = new PDListContentAdapter.OnItemClickListener() {
            @Override
            public void onClicked(int i) {
                Intent intent = new Intent(HWPDXiangQingActivity.this, HWPDMXActivity.class);
                // The detail screen receives the position, the row's goods ID, this location ID
                // and the current page number; i indexes panDianList, the same list the adapter
                // was given.
                intent.putExtra("position", i);
                intent.putExtra("goodsid", panDianList.get(i).getGoodsid());
                intent.putExtra("whid", hwid);
                intent.putExtra("num", num);
                startActivity(intent);
            }
        };
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only non-null result data is handled; the result code is not checked.
        if (data != null) {
            switch (requestCode) {
                case 1:
                    // Scanned text replaces the search, is shown in the search box, and page 1 is
                    // requested.
                    saomaResult = data.getStringExtra("result");
                    status = 1;
                    num = 1;
                    et_select.setText(saomaResult);
                    doPost();
                    break;

            }
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_hwpdxiang_qing);
        initView();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Reloads page 1 each time the screen becomes visible. This is also the first load after
        // onCreate and a refresh when returning from the detail screen.
        status = 1;
        num = 1;
        doPost();
    }
}
