/*
 * Shows one salesperson's sales figures per goods category for a date range. The sdate, edate and
 * username extras form a URL-encoded JSON body for the query. From the first Msg_info record the
 * code takes the title and builds eleven BaoBiao rows, one per label in goodsname. getobj fills
 * each row from a sales key and a margin key. The rows are shown in a RecyclerView.
 */
package com.lanrivik.peisong.Activity.Feature;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.lanrivik.peisong.Activity.Feature.HuiYuan.HYUtils.GetUrlValue;
import com.lanrivik.peisong.Adapter.PersonReportAdapter;
import com.lanrivik.peisong.Base.BaseActivity;
import com.lanrivik.peisong.Bean.BaoBiao;
import com.lanrivik.peisong.MyUtils.ShowUtils;
import com.lanrivik.peisong.R;
import com.taltadex.zzsk.baijialibrary.View.WrapContentLinearLayoutManager;

import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class ShopReportDetailsActivity extends BaseActivity {
    private String edate;
    private String sdate;
    private String username;
    /**
     * Label order matters: index i picks its key pair in the switch in getjson, and the last label
     * is paired with XS_HEJI and XS_ML.
     */
    private String[] goodsname = new String[]{"白酒", "葡萄酒", "啤酒", "洋酒", "饮料", "烟草", "黄酒", "礼品卡", "器具", "其他", "合计"};
    private List<BaoBiao> mList = new ArrayList<>();
    private RecyclerView recycle_ReportDetail;

    private void initView() {
        titltimage(0);
        recycle_ReportDetail = (RecyclerView) findViewById(R.id.recycle_ReportDetail);
    }

    /**
     * Runs after initView, because the response handler uses recycle_ReportDetail.
     */
    private void initDate() {
        edate = getmyIntent("edate");
        sdate = getmyIntent("sdate");
        username = getmyIntent("username");
        doPost();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_shop_report_details);
        initView();
        initDate();
    }

    public void doPost() {
        // The whole body goes through URLEncoder.encode, so braces and quotes are sent
        // percent-encoded, for example '{' as %7B and '"' as %22.
        GetUrlValue.DoPost("/orderlist/SalesRankMXHandler.ashx", URLEncoder.encode("{\"Sdate\":\"" + sdate + "\",\"Edate\":\"" + edate + "\",\"UserName\":\"" + username + "\"}"), new LoadJson() {
            @Override
            public void loadJson(JSONObject jsonObject) {
                getjson(jsonObject);
            }
        });
    }

    private void getjson(JSONObject jsonObject) {
        ShowUtils.Log(String.valueOf(jsonObject));
        try {
            // Cleared so a repeated response does not add a second set of eleven rows.
            mList.clear();
            JSONArray array = jsonObject.getJSONArray("Msg_info");
            // Only the first record is used. An empty array shows the no-data toast and hides the
            // list.
            if (array.length() == 0) {
                ShowUtils.myBToast(getResource(R.string.zanwu));
                recycle_ReportDetail.setVisibility(View.GONE);
                return;
            }
            JSONObject obj = array.getJSONObject(0);
            // ORGNAME "A" and XSY "B" give the title "A-B"; a missing key throws into the catch,
            // and no rows are built.
            TextVisivle(obj.getString("ORGNAME") + "-" + obj.getString("XSY"));
            // Example: i = 2 takes the third label and reads XS_PJ and XS_PJML.
            for (int i = 0; i < goodsname.length; i++) {
                BaoBiao baoBiao = new BaoBiao();
                baoBiao.setShopname(goodsname[i]);
                // A new label needs a matching case here; without one its row is added with no
                // figures set.
                switch (i) {
                    case 0:
                        getobj(obj, baoBiao, "XS_BJ", "XS_BJML");
                        break;
                    case 1:
                        getobj(obj, baoBiao, "XS_PTJ", "XS_PTJML");
                        break;
                    case 2:
                        getobj(obj, baoBiao, "XS_PJ", "XS_PJML");
                        break;
                    case 3:
                        getobj(obj, baoBiao, "XS_YJ", "XS_YJML");
                        break;
                    case 4:
                        getobj(obj, baoBiao, "XS_YL", "XS_YLML");
                        break;
                    case 5:
                        getobj(obj, baoBiao, "XS_YC", "XS_YCML");
                        break;
                    case 6:
                        getobj(obj, baoBiao, "XS_HJ", "XS_HJML");
                        break;
                    case 7:
                        getobj(obj, baoBiao, "XS_LPK", "XS_LPKML");
                        break;
                    case 8:
                        getobj(obj, baoBiao, "XS_QJ", "XS_QJML");
                        break;
                    case 9:
                        getobj(obj, baoBiao, "XS_QT", "XS_QTML");
                        break;
                    case 10:
                        getobj(obj, baoBiao, "XS_HEJI", "XS_ML");
                        break;
                }
                mList.add(baoBiao);
            }
            // The loop above always adds eleven rows, so this branch shows the list.
            if (mList.size() > 0) {
                recycle_ReportDetail.setVisibility(View.VISIBLE);
                PersonReportAdapter itemAdapter = new PersonReportAdapter(this, mList);
                // Vertical and not reversed, so rows appear in label order from the top.
                WrapContentLinearLayoutManager ms = new WrapContentLinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
                recycle_ReportDetail.setLayoutManager(ms);
                recycle_ReportDetail.setAdapter(itemAdapter);
                itemAdapter.notifyDataSetChanged();
            } else {
                ShowUtils.myBToast(getResource(R.string.zanwu));
                recycle_ReportDetail.setVisibility(View.GONE);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }

    }

    /**
     * Both keys are read in one try: if keysl is missing, the margin is not set either, but the
     * row is still added by the caller.
     */
    public void getobj(JSONObject obj, BaoBiao baoBiao, String keysl, String keyml) {
        try {
            baoBiao.setSsLv(obj.getString(keysl));
            baoBiao.setMlLv(obj.getString(keyml));
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * getStringExtra returns null for an absent extra, which is then written as the text null into
     * the request body.
     */
    public String getmyIntent(String str) {
        return getIntent().getStringExtra(str);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        titltimage(1);
        System.gc();
    }

    @Override
    public void main_back(View view) {
        finish();
    }
}
