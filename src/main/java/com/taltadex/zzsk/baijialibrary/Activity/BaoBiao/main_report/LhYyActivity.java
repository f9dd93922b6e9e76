/*
 * Searches goods by a typed keyword and lists the matches. onCreate sets the layout, looks up the
 * views, builds a PerfectAdapter that renders each Shopping as one multi-line text, and hooks the
 * search icon. A tap reads the trimmed text and refuses blank input with a toast. Otherwise it
 * calls doDatas, which posts the enterprise id and the keyword, refills mList from the first inner
 * array of Msg_info and refreshes the list.
 */
package com.taltadex.zzsk.baijialibrary.Activity.BaoBiao.main_report;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.taltadex.zzsk.baijialibrary.Activity.DaikeXiadan.Utils.GetUrlValue;
import com.lanrivik.peisong.Adapter.pefercfadapter.PerfectAdapter;
import com.lanrivik.peisong.Adapter.pefercfadapter.PerfectViewholder;
import com.taltadex.zzsk.baijialibrary.Base.BaseActivity;
import com.taltadex.zzsk.baijialibrary.Bean.Shopping;
import com.taltadex.zzsk.baijialibrary.Manager.AppManager;
import com.taltadex.zzsk.baijialibrary.Manager.MyUserManager;
import com.taltadex.zzsk.baijialibrary.MyUtils.utils.ShowUtils;
import com.taltadex.zzsk.baijialibrary.R;
import com.taltadex.zzsk.baijialibrary.interfaces.LoadJson;

import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class LhYyActivity extends BaseActivity {

    private TextView mTvRq;
    private ImageView mIvSs;
    private EditText mEtSs;
    private RecyclerView mRyData;
    private String mRq = "";
    /**
     * Last search text, set only by the search click after trimming, and sent as Remark.
     */
    private String mVar = "";
    /**
     * Shared with the adapter, so every reload clears and refills this same instance.
     */
    private List<Shopping> mList = new ArrayList<>();
    private PerfectAdapter mAdapter;

    /**
     * findViewById searches the content already set, so this must run after setContentView;
     * onCreate keeps that order.
     */
    private void init() {
        mIvSs = (ImageView) findViewById(R.id.tongxunlu_sousuo);
        mEtSs = (EditText) findViewById(R.id.selectEdtext);
        mRyData = (RecyclerView) findViewById(R.id.recycleview_my);
        mTvRq = (TextView) findViewById(R.id.tvRq);
    }

    private void initClick() {
        mIvSs.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mVar = mEtSs.getText().toString().trim();
                // Blank or whitespace-only input stops here, so doDatas is never called with an
                // empty keyword from this path.
                if (mVar.isEmpty()) {
                    LhYyActivity.this.Toast("请输入搜索条件");
                    return;
                }
                doDatas();
            }
        });
    }


    //初始化布局
    private void initData() {
        setTitleTextView(getResources().getString(R.string.lianheyongyao));
        // Each item is a single TextView whose text joins six Shopping fields, one labelled line
        // per field.
        mAdapter = new PerfectAdapter(AppManager.activity, R.layout.item_one_text, mList) {
            @Override
            public void setData(PerfectViewholder cuViewholder, final Object item) {
                TextView tvMessage = (TextView) cuViewholder.getView(R.id.tvMessage);
                Shopping shopping = (Shopping) item;
                tvMessage.setText("商品编号：" + shopping.getGoodsCode() +
                        "\n商品名称：" + shopping.getGoodsName() +
                        "\n商品规格：" + shopping.getGoodsSpace() +
                        "\n包装单位：" + shopping.getUNIT() +
                        "\n生产厂家：" + shopping.getMANUFACTURER() +
                        "\n生\u2000产\u2000地：：" + shopping.getPLACE());
            }
        };
        mRyData.setLayoutManager(new LinearLayoutManager(AppManager.activity, LinearLayoutManager.VERTICAL, false));
        mRyData.setAdapter(mAdapter);
        // Declares that content changes do not change the RecyclerView's own size.
        mRyData.setHasFixedSize(true);
        mRyData.setNestedScrollingEnabled(false);
    }


    //数据请求
    public void doDatas() {
        // Remark goes through JSONObject.quote, which escapes quotes and backslashes, so input
        // such as a"b stays one JSON string. The whole body is then URL-encoded before posting.
        new GetUrlValue(AppManager.context).DoPost("/baobiao/lhyyQuery.ashx",
                URLEncoder.encode("{\"Entid\":\"" + MyUserManager.getMyInfo("entid") +
                        "\",\"Remark\":" + JSONObject.quote(mVar) + "}"), new LoadJson() {

                    @Override
                    public void loadJson(JSONObject object) {
                        try {
                            mList.clear();
                            // Rows sit in the first element of Msg_info; a missing key or an empty
                            // array goes to the catch.
                            JSONArray jsonArray = object.getJSONArray("Msg_info").getJSONArray(0);
                            for (int i = 0; i < jsonArray.length(); i++) {
                                JSONObject objectChild = jsonArray.getJSONObject(i);
                                Shopping shopping = new Shopping();
                                // Id, name and code are required through getString. Spec, maker,
                                // unit and place use optString, so absent keys become empty
                                // strings before trimming.
                                shopping.setGoodsId(objectChild.getString("GOODSID"));
                                shopping.setGoodsName(objectChild.getString("GOODSNAME"));
                                shopping.setGoodsCode(objectChild.getString("GOODSCODE"));
                                shopping.setGoodsSpace(objectChild.optString("GOODSSPEC").trim());
                                shopping.setMANUFACTURER(objectChild.optString("MANUFACTURER").trim());
                                shopping.setUNIT(objectChild.optString("UNIT").trim());
                                shopping.setPLACE(objectChild.optString("PLACE").trim());

                                mList.add(shopping);
                            }

                            // An empty result shows a no-data toast, and the notify below still
                            // runs, so the old rows disappear.
                            if (mList.size() == 0) {
                                Toast(getResources().getString(R.string.meiyoushuju));
                            }
                            mAdapter.notifyDataSetChanged();
                        } catch (JSONException e) {
                            ShowUtils.showLog(e.toString());
                            mList.clear();
                            mAdapter.notifyDataSetChanged();
                            Toast(getResources().getString(R.string.meiyoushuju));
                        }
                    }
                });
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_lh_yy);
        // init must come first because initData uses mRyData and initClick uses mIvSs and mEtSs.
        init();
        initData();
        initClick();
    }
}
