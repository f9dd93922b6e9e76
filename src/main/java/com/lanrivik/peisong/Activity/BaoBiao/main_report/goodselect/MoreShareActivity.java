/*
 * Lists goods shares fetched for the current user. initViews binds the XRecyclerView; initDates
 * wraps it in InitMySwipRecycle with a refresh listener and makes the first request, and each
 * pull-to-refresh repeats that request. getRecycle empties shareList and posts the query, and its
 * callback rebuilds the list with a fresh ProductInfoLinearAdapter. Tapping a row opens
 * SingleItemDetails with that share's goods id.
 */
package com.lanrivik.peisong.Activity.BaoBiao.main_report.goodselect;

import android.content.Intent;
import android.view.View;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.lanrivik.peisong.Activity.BaoBiao.adapter.ProductInfoLinearAdapter;
import com.lanrivik.peisong.Activity.Feature.HuiYuan.HYUtils.GetUrlValue;
import com.taltadex.zzsk.baijialibrary.Activity.Feature.HuiYuan.HYUtils.swiprecycleview.InitMySwipRecycle;
import com.lanrivik.peisong.Base.BaseActivity;
import com.lanrivik.peisong.Bean.BaoBiao;
import com.lanrivik.peisong.R;
import com.taltadex.zzsk.baijialibrary.MyUtils.qtUtils.InterfaceUtils;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class MoreShareActivity extends BaseActivity {

    @BindView(R.id.puviewHeadSale)
    XRecyclerView puviewHeadSale;

    /**
     * Shared by the response callback and the row click handler. Each request clears it first, so
     * a refresh replaces the rows instead of appending to them.
     */
    List<BaoBiao> shareList = new ArrayList<>();
    InitMySwipRecycle swipeRecycle;
    /**
     * Pull-to-refresh re-runs getRecycle; onLoadMore has no body, so no further pages are
     * requested.
     */
    XRecyclerView.LoadingListener loadingListener = new XRecyclerView.LoadingListener() {
        @Override
        public void onRefresh() {
            getRecycle();
        }

        @Override
        public void onLoadMore() {

        }
    };

    private void getRecycle() {
        shareList.clear();
        // Only UserId changes between calls; every other field is sent as a fixed value.
        String json = "{\"Type\":\"\",\"UserId\":\"" + myuserId() + "\",\"EntId\":\"E1L9EDMUMJV\",\"GoodsId\":\"\",\"Contact\":\"\",\"Id\":\"\",\"Dzzt\":\"\"}";
        GetUrlValue.DoPost("/baobiao/GOODS_SHARE.ashx", json, new LoadJson() {
            @Override
            public void loadJson(JSONObject object) {
                try {
                    JSONArray Msg_info = object.getJSONArray("Msg_info");

                    // The rows sit in the first element of Msg_info, which is an array of arrays.
                    // An empty Msg_info throws JSONException and takes the catch path.
                    JSONArray array = Msg_info.getJSONArray(0);
                    for (int i = 0; i < array.length(); i++) {
                        BaoBiao biao = new BaoBiao();
                        JSONObject jsonObject = array.getJSONObject(i);
                        biao.setName(jsonObject.getString("GOODSNAME"));
                        biao.setValue(jsonObject.getString("CONTENT"));
                        // The shop name slot holds the staff name with a "来自：" prefix, so
                        // STAFFNAME "A" becomes "来自：A".
                        biao.setShopname("来自：" + jsonObject.getString("STAFFNAME"));
                        biao.setGoodsid(jsonObject.getString("GOODSID"));
                        shareList.add(biao);
                    }
                    if (shareList.size() > 0) {
                        ProductInfoLinearAdapter adapter = new ProductInfoLinearAdapter(shareList);
                        swipeRecycle.setAdapter(adapter);
                        // refreshComplete is called on success, on an empty result and on a
                        // JSONException, so the refresh indicator stops in each of these cases.
                        puviewHeadSale.refreshComplete();
                        adapter.setOnItem(new InterfaceUtils.OnItemClicklistener() {
                            @Override
                            public void OnClickListener(View view, int position) {
                                // position counts the list's refresh header (position 0) too
                                startActivity(new Intent(MoreShareActivity.this, SingleItemDetails.class).putExtra("id", shareList.get(position - 1).getGoodsid()));
                            }
                        });
                    } else {
                        // An adapter over the emptied list still replaces the old one, so rows
                        // from before the refresh disappear.
                        swipeRecycle.setAdapter(new ProductInfoLinearAdapter(shareList));
                        puviewHeadSale.refreshComplete();
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                    // Rows added before the failing one are discarded, so a partial parse is never
                    // shown.
                    shareList.clear();
                    swipeRecycle.setAdapter(new ProductInfoLinearAdapter(shareList));
                    puviewHeadSale.refreshComplete();
                }
            }
        });

    }

    @Override
    public void initDates() {
        super.initDates();
        // Needs puviewHeadSale, which initViews binds. The loading listener is set before the
        // first request so that later pulls reach getRecycle.
        swipeRecycle = new InitMySwipRecycle(MoreShareActivity.this, puviewHeadSale, false, true);
        swipeRecycle.setOnLoadListener(loadingListener);
        getRecycle();
    }

    @Override
    public void initViews() {
        super.initViews();
        setContentView(R.layout.activity_more_share);
        setTitleTextView("心得分享");
        // Binding comes after setContentView so the view lookups find the inflated layout.
        ButterKnife.bind(this);
    }
}
