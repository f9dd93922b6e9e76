/*
 * Shows a paged list of shared notes about goods, each with the goods name, its text and the staff
 * member who wrote it, and opens the goods detail screen when a row is tapped. initViews sets the
 * layout and binds the list view. initDates wires the adapter and the pull-to-refresh listener and
 * triggers the first load, and every refresh or load-more then calls getRecycle. The listener sets
 * page and isRefresh before each request, and the response callback reads them with pagenum to
 * decide whether to replace or extend goodsList and whether more pages remain.
 */
package com.taltadex.zzsk.baijialibrary.Activity.BaoBiao.main_report.goodselect;

import android.content.Intent;
import android.view.View;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.lanrivik.peisong.R;
import com.taltadex.zzsk.baijialibrary.Activity.BaoBiao.adapter.ProductInfoLinearAdapter;
import com.taltadex.zzsk.baijialibrary.Activity.DaikeXiadan.Utils.GetUrlValue;
import com.taltadex.zzsk.baijialibrary.Activity.Feature.HuiYuan.HYUtils.swiprecycleview.InitMySwipRecycle;
import com.taltadex.zzsk.baijialibrary.Base.BaseActivity;
import com.taltadex.zzsk.baijialibrary.Bean.BaoBiao;
import com.taltadex.zzsk.baijialibrary.Manager.AppManager;
import com.taltadex.zzsk.baijialibrary.Manager.MyUserManager;
import com.taltadex.zzsk.baijialibrary.MyUtils.utils.InterfaceUtils;
import com.taltadex.zzsk.baijialibrary.interfaces.LoadJson;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class MoreShareActivity extends BaseActivity {
    @BindView(R.id.basexrecycle)
    XRecyclerView puviewHeadSale;
    private ProductInfoLinearAdapter adapter;
    private InitMySwipRecycle initMySwipRecycle;

    /**
     * Shared with the adapter, which receives it at creation; the callback fills it in place.
     */
    List<BaoBiao> goodsList = new ArrayList<>();

    @Override
    public void initDates() {
        super.initDates();
        initMySwipRecycle = new InitMySwipRecycle(this, puviewHeadSale, true, true);
        adapter = new ProductInfoLinearAdapter(goodsList);
        initMySwipRecycle.setAdapter(adapter);

        initMySwipRecycle.setOnLoadListener(new XRecyclerView.LoadingListener() {
            @Override
            public void onRefresh() {
                // Refresh restarts at page 1 and marks the next response as a replacement.
                page = 1;
                isRefresh = true;
                getRecycle();
                puviewHeadSale.refreshComplete();
            }

            @Override
            public void onLoadMore() {
                // After a refresh page is still 1, so the first load-more asks for page 2; later
                // ones use the page the callback advanced.
                isRefresh = false;
                if (page == 1) {
                    page = 2;
                }

                puviewHeadSale.loadMoreComplete();
                getRecycle();
            }
        });
        // Runs onRefresh to load the first page.
        puviewHeadSale.refresh();
    }

    private boolean isRefresh;
    private int page = 1;
    /**
     * Rows per page, sent as pagenum and used to tell a full page from a short one.
     */
    private int pagenum = 10;

    /**
     * Posts the query with only the enterprise id, user id and paging filled in and the other
     * filters empty; unlike the inventory screen, the body is sent without URL encoding.
     */
    private void getRecycle() {
        new GetUrlValue(AppManager.context)
                .DoPost("/baobiao/GOODS_SHARE.ashx",
                        "{\"EntId\":\"" + MyUserManager.getMyInfo("entid") + "\"," +
                                "\"Type\":\"" + "" + "\"," +
                                "\"UserId\":\"" + MyUserManager.myuserId() + "\"," +
                                "\"GoodsId\":\"" + "" + "\"," +
                                "\"Contact\":\"" + "" + "\"," +
                                "\"Id\":\"" + "" + "\"," +
                                "\"page\":\"" + page + "\"," +
                                "\"pagenum\":\"" + pagenum + "\"," +
                                "\"Dzzt\":\"" + "" + "\"}",
                        new LoadJson() {
                            @Override
                            public void loadJson(JSONObject jsonObject) {

                                try {

                                    // The list is cleared when the reply arrives, so old rows stay
                                    // visible until then.
                                    if (isRefresh) {
                                        goodsList.clear();
                                        adapter.notifyDataSetChanged();
                                    }

                                    // Msg_info holds an array of arrays; only the first inner
                                    // array is read.
                                    JSONArray goods = jsonObject.getJSONArray("Msg_info").getJSONArray(0);
                                    for (int i = 0; i < goods.length(); i++) {
                                        JSONObject object = goods.getJSONObject(i);
                                        BaoBiao goods1 = new BaoBiao();
                                        goods1.setName(object.getString("GOODSNAME"));
                                        goods1.setValue(object.getString("CONTENT"));
                                        // The staff name is shown after a fixed "from" label.
                                        goods1.setShopname("来自：" + object.getString("STAFFNAME"));
                                        goods1.setGoodsid(object.getString("GOODSID"));
                                        goodsList.add(goods1);
                                    }

                                    // With no rows, nothing more is notified and no message is shown.
                                    if (goodsList.size() > 0) {
                                        adapter.notifyDataSetChanged();
                                        adapter.setOnItem(new InterfaceUtils.OnItemClicklistener() {
                                            @Override
                                            public void OnClickListener(View v, int posintion) {
                                                startActivity(new Intent(MoreShareActivity.this, SingleItemDetails.class).putExtra("id", goodsList.get(posintion).getGoodsid()));
                                            }
                                        });
                                        // Only load-more advances the page. With 10 per page on
                                        // page 2, 20 rows give 20 > 20 false, so page becomes 3;
                                        // 15 rows give 20 > 15, so the footer reports no more.
                                        if (!isRefresh) {
                                            if (page * pagenum > goodsList.size()) {
                                                puviewHeadSale.setNoMore(true);
                                            } else {
                                                page++;
                                            }
                                        }

                                    }
                                } catch (JSONException e) {
                                    // Only JSON errors are caught here; the list keeps whatever
                                    // rows were parsed before the error.
                                    e.printStackTrace();
                                }
                            }
                        });

    }

    @Override
    public void initViews() {
        super.initViews();
        // The layout must be set before binding, which looks up puviewHeadSale in it.
        setContentView(com.taltadex.zzsk.baijialibrary.R.layout.activity_bj_more_share);
        setTitleTextView("心得分享");
        ButterKnife.bind(MoreShareActivity.this);
    }
}
