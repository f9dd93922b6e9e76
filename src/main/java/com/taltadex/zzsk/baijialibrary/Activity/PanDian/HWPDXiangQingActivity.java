/*
 * Lists the goods stocked at one storage location for stocktaking, fetching them forty per page
 * from the server and filtering by text typed in or read by the barcode scanner. The location id
 * comes from the launching intent. Every search, scan result, pull-to-refresh and return to the
 * screen resets the paging state and calls doPost, while load-more appends the next page. The
 * shared fields status and num tell the response handler whether to replace or append rows and
 * which page to request. Tapping a row, or a search that finds exactly one item, opens
 * HWPDMXActivity with that item's id, the location and the current page.
 */
package com.taltadex.zzsk.baijialibrary.Activity.PanDian;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.taltadex.zzsk.baijialibrary.Activity.DaikeXiadan.Utils.GetUrlValue;
import com.taltadex.zzsk.baijialibrary.Activity.Feature.HuiYuan.HYUtils.swiprecycleview.InitMySwipRecycle;
import com.taltadex.zzsk.baijialibrary.Activity.PanDian.adapter.PDListContentAdapter;
import com.taltadex.zzsk.baijialibrary.Activity.PanDian.bean.PanDian;
import com.taltadex.zzsk.baijialibrary.Base.BaseActivity;
import com.taltadex.zzsk.baijialibrary.Manager.AppManager;
import com.taltadex.zzsk.baijialibrary.Manager.MyUserManager;
import com.taltadex.zzsk.baijialibrary.MyUtils.PermissionUtil;
import com.lanrivik.peisong.MyUtils.Zxing.Sao1SaoActivity;
import com.taltadex.zzsk.baijialibrary.MyUtils.utils.ShowUtils;
import com.taltadex.zzsk.baijialibrary.R;
import com.taltadex.zzsk.baijialibrary.interfaces.LoadJson;

import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class HWPDXiangQingActivity extends BaseActivity {

    private PDListContentAdapter adapter;
    private TextView main_title;
    InitMySwipRecycle swipeRecycleHelper;

    /**
     * Search text sent as in_spjs, taken from the search field or from the scanner result; it
     * stays empty until a search or scan sets it.
     */
    private String saomaResult = "";
    private XRecyclerView puviewHeadSale;
    /**
     * Page number sent to the server; it starts at 1 and grows by one only on a load without
     * single_jump whose rows fill num * 40.
     */
    private int num = 1;
    /**
     * 1 makes the next response replace the list and reattach the adapter, and 2 makes it append;
     * it is set just before each doPost call.
     */
    private int status = 1;
    private List<PanDian> panDianList = new ArrayList<>();
    /**
     * Location id from the launching intent, sent as in_whid and handed to the detail screen as
     * whid.
     */
    private String hwid;
    private Button btn_select;
    private Button btn_saomiao;
    private EditText et_select;
    private PDListContentAdapter.OnItemClickListener lisener;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_bj_hwpdxiang_qing);
        initView();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        // Every request code is handled the same way: a grant opens the scanner with request code
        // 1, which is the code onActivityResult checks.
        PermissionUtil.onRequestPermissionsResult(requestCode, permissions, grantResults, new PermissionUtil.OnRequestPermissionsResultCallbacks() {
            @Override
            public void onPermissionsDenied(int requestCode, List<String> perms, boolean isAllDeniedNeverAgain) {
                // Shows one toast per denied permission.
                for (String perm : perms) {
                    ShowUtils.showToast("已拒绝权限");
                }
            }
            @Override
            public void onPermissionsGranted(int requestCode, List<String> perms, boolean isAllGrant) {
                for (int i = 0; i < perms.size(); i++) {
                    // Only the last pass opens the scanner, so one grant result starts one scan
                    // however many permissions it holds, and an empty list starts none.
                    if (i == perms.size() - 1) {
                        ShowUtils.showToast("已同意权限");
                        Intent intent = new Intent(HWPDXiangQingActivity.this, Sao1SaoActivity.class);
                        intent.putExtra("intent", "PD");
                        startActivityForResult(intent, 1);
                    }
                }
            }
        });
    }

    private void initView() {

        hwid = getIntent().getStringExtra("hwid");
        main_title = (TextView) findViewById(R.id.teMainTitle);
        main_title.setText("盘点列表");
        puviewHeadSale = (XRecyclerView) findViewById(R.id.pd_xiangqing_content);
        et_select = (EditText) findViewById(R.id.et_pd_xiangqing_select);
        btn_select = (Button) findViewById(R.id.btn_pd_xiangqing_select);
        btn_saomiao = (Button) findViewById(R.id.btn_pd_xiangqing_saomiao);
        btn_select.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A manual search restarts from page 1 with single_jump on, so a search that
                // matches one item goes straight to its detail.
                saomaResult = et_select.getText().toString();
                status = 1;
                num = 1;
                doPost(true);
            }
        });
        btn_saomiao.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Request code 101 goes to the permission helper; when it returns true the scanner
                // opens at once.
                if (PermissionUtil.getCameraPermissions(AppManager.activity,101)){
                    Intent intent = new Intent(HWPDXiangQingActivity.this, Sao1SaoActivity.class);
                    intent.putExtra("intent", "PD");
                    startActivityForResult(intent, 1);
                }
            }
        });

        swipeRecycleHelper = new InitMySwipRecycle(this, puviewHeadSale, true, true);
        swipeRecycleHelper.setOnLoadListener(new XRecyclerView.LoadingListener() {
            @Override
            public void onRefresh() {
                // Refresh also uses single_jump, so pulling down on a location with a single item
                // opens that item.
                status = 1;
                num = 1;
                doPost(true);
                puviewHeadSale.refreshComplete();
            }

            @Override
            public void onLoadMore() {
                status = 2;
                // After a single_jump load num stays 1, because only loads without single_jump
                // increment it, so this bumps it to ask for page 2. Example: refresh loads 40 rows
                // at num 1, then load-more sets num to 2 and fetches rows 41 to 80.
                if (num==1){
                    num=2;
                }
                puviewHeadSale.loadMoreComplete();
                doPost(false);
            }
        });
        // The click passes the current num, not the page the tapped row came from.
        adapter = new PDListContentAdapter(this, panDianList, new PDListContentAdapter.OnItemClickListener() {
            @Override
            public void onClicked(int position) {
                Intent intent = new Intent(HWPDXiangQingActivity.this, HWPDMXActivity.class);
                intent.putExtra("position", position);
                intent.putExtra("goodsid", panDianList.get(position).getGoodsid());
                intent.putExtra("whid", hwid);
                intent.putExtra("num", num);
                startActivity(intent);
            }
        });
        // Starts the pull-refresh, which runs onRefresh and so performs the first load.
        puviewHeadSale.refresh();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A result without data is ignored.
        if (data!=null) {
            if (requestCode == 1) {
                saomaResult = data.getStringExtra("result");
                status = 1;
                num = 1;
                // Shows the scanned code in the search field, so pressing the search button later
                // repeats it.
                et_select.setText(saomaResult);
                doPost(true);
            }
        }
    }

    @Override
    protected void onRestart() {
        super.onRestart();
        // Returning from the detail screen reloads page 1 without single_jump, so a one-item
        // result does not reopen the detail screen again.
        status = 1;
        num = 1;
        doPost(false);
    }

    /**
     * Loads the goods of the current location; with single_jump a single hit opens its detail page.
     */
    private void doPost(final boolean single_jump) {
        // Only hwid and saomaResult go through JSONObject.quote, which escapes them and adds the
        // quotes; the enterprise and shop ids sit between literal quotes. The whole JSON text is
        // URL-encoded before sending, and pagenum 40 must match the 40 in the page check below.
        new GetUrlValue(AppManager.context).DoPost("/PanDian/GET_PANDIAN_HUOWEI.ashx",
                URLEncoder.encode("{\"in_type\":\"商品\",\"in_pdlx\":\"\",\"in_entid\":\"" + MyUserManager.getMyInfo("entid") + "\",\"in_orgid\":\"" + MyUserManager.getMyInfo("myshopid") + "\",\"in_whid\":" + JSONObject.quote(hwid) + ",\"in_spjs\":" + JSONObject.quote(saomaResult) + ",\"in_goodsid\":\"\",\"in_staffid\":\"\",\"in_booknum\":\"\",\"in_actualnum\":\"\",\"in_batchcode\":\"\",\"in_producedate\":\"\",\"in_valdate\":\"\",\"in_states\":\"\",\"page\":\"" + num + "\",\"pagenum\":\"40\",\"in_id\":\"\"}"),
                new LoadJson() {
                    @Override
                    public void loadJson(JSONObject jsonObject) {
                        try {
                            JSONArray jsonArray = jsonObject.getJSONArray("Msg_info");
                            if (status == 1) {
                                // The list is cleared only when the response arrives, so the old
                                // rows stay visible during a reload.
                                panDianList.clear();
                            }
                            for (int i = 0; i < jsonArray.length(); i++) {
                                JSONObject json = jsonArray.getJSONObject(i);
                                PanDian p = new PanDian();
                                p.setGoodsid(json.getString("GOODSID"));
                                p.setGoodscode(json.getString("GOODSCODE"));
                                p.setBarcode(json.getString("BARCODE"));
                                p.setGoodsname(json.getString("GOODSNAME"));
                                p.setGoodsspec(json.getString("GOODSSPEC"));
                                p.setPlace(json.getString("PLACE"));
                                p.setUnit(json.getString("UNIT"));
                                p.setLogogram(json.getString("LOGOGRAM"));
                                p.setPlacenum(json.getString("PLACENUM"));
                                p.setHwid(json.getString("WHID"));
                                p.setWhcode(json.getString("WHCODE"));
                                p.setHwmc(json.getString("WHNAME"));
                                p.setBs(json.getString("STATES"));
                                p.setPzwh(json.getString("APPROVALNO"));
                                panDianList.add(p);
                            }
                            if (status == 1) {
                                // A replacing load reattaches the adapter, while an append keeps
                                // it and only notifies.
                                puviewHeadSale.setAdapter(adapter);
                            }
                            adapter.notifyDataSetChanged();
                            // Jump loads change neither num nor the no-more flag.
                            if (single_jump) {
                                if (panDianList.size() == 1) {
                                    Intent intent = new Intent(HWPDXiangQingActivity.this, HWPDMXActivity.class);
                                    intent.putExtra("position", 0);
                                    intent.putExtra("goodsid", panDianList.get(0).getGoodsid());
                                    intent.putExtra("whid", hwid);
                                    intent.putExtra("num", num);
                                    startActivity(intent);
                                }
                            }else{
                                // Compares the total row count with what num full pages would
                                // hold. Example: at num 2 with 55 rows, 55 < 80, so no more pages;
                                // with 80 rows num becomes 3 for the next load-more.
                                if (panDianList.size() < num * 40) {
                                    puviewHeadSale.setNoMore(true);
                                } else {

                                    num++;
                                }
                            }
                        } catch (JSONException e) {
                            // A missing field ends the loop; rows parsed before it stay in the
                            // list, and the adapter is not notified.
                            e.printStackTrace();
                            Log(e.toString());
                        }
                    }
                });
    }

}
