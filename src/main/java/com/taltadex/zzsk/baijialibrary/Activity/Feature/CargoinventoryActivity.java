/*
 * Shows a store's goods stock as a paged, pull-to-refresh list that can be searched by keyword.
 * The refresh and load-more listeners and the search button each read the keyword box, set status
 * and page, and call doGoods. doGoods posts the query and fills the shared mList in its callback.
 * When status is 1 the response replaces the list, and when it is 2 the response is appended. page
 * counts pages of 20 and drives the no-more flag. Tapping an item's action opens
 * SelectMoreGoodsActivity for that item, and onDestroy drops the activity's references.
 */
package com.taltadex.zzsk.baijialibrary.Activity.Feature;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;

import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.taltadex.zzsk.baijialibrary.Activity.BaoBiao.utils.PowerUtils;
import com.taltadex.zzsk.baijialibrary.Activity.DaikeXiadan.Utils.GetUrlValue;
import com.taltadex.zzsk.baijialibrary.Activity.Feature.HuiYuan.HYUtils.swiprecycleview.InitMySwipRecycle;
import com.taltadex.zzsk.baijialibrary.Adapter.ShoppingAdapter;
import com.taltadex.zzsk.baijialibrary.Base.BaseActivity;
import com.taltadex.zzsk.baijialibrary.Bean.Shopping;
import com.taltadex.zzsk.baijialibrary.Manager.AppManager;
import com.taltadex.zzsk.baijialibrary.Manager.MyUserManager;
import com.taltadex.zzsk.baijialibrary.Manager.SoftKeyboardUtils;
import com.taltadex.zzsk.baijialibrary.MyUtils.utils.Recycle;
import com.taltadex.zzsk.baijialibrary.MyUtils.utils.ShowUtils;
import com.taltadex.zzsk.baijialibrary.R;
import com.taltadex.zzsk.baijialibrary.View.widget.AbstractSpinerAdapter;
import com.taltadex.zzsk.baijialibrary.View.widget.CustemObject;
import com.taltadex.zzsk.baijialibrary.interfaces.LoadJson;
import com.taltadex.zzsk.baijialibrary.interfaces.OnItemClickListener;

import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 类别：货物仓库
 */
public class CargoinventoryActivity extends BaseActivity implements ShoppingAdapter.SelectOnClick {
    private LinearLayout layoutgoods = null;                                                                    // 提示
    private EditText qureyEdtext = null;                                                                        // 关键字
    /**
     * These values are sent exactly as written: minprice "0" and maxprice "-1" form the price
     * range, and type "" goes out as an empty GCategory.
     */
    private String type = "", minprice = "0", maxprice = "-1";                                                  // 类别 最小值 最大值
    private XRecyclerView xlistGoods = null;                                                                    // 商品列表
    private List<Shopping> mList = null;                                                                        // 数据
    String keyword = "";                                                                                        // 关键字
    private List<CustemObject> typeList = null;                                                                 // 类别列表
    private AbstractSpinerAdapter mAdapter = null;                                                              // 填充适配器
    /**
     * Read from MyUserManager "myshopid" in initDate and sent as OrgId.
     */
    private String shopId = null;                                                                               // 门店
    private Context context = this;                                                                             // 内容
    /**
     * 1 means the next response replaces mList and 2 means it is appended; it is set before every
     * doGoods call.
     */
    private int status = 0;                                                                                     // 状态
    /**
     * The 1-based page number sent with each request; the response callback advances it after a
     * full page.
     */
    private int page = 1;                                                                                       // 页数
    private ShoppingAdapter shopadapter = null;                                                                 // 适配器
    private InitMySwipRecycle initMySwipRecycle;                                                                // 下拉刷新
    @Override
    public void main_back(View view) {
        SoftKeyboardUtils.closeJianPan(qureyEdtext);
        finish();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_bj_cargoinventory);
        // onCreate already runs on the main thread, so runOnUiThread runs this block at once. init
        // must come first because initDate uses the views it finds.
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                init();
                initDate();
            }
        });
    }

    private void init() {
        typeList = new ArrayList<>();
        mList = new ArrayList<>();
        layoutgoods = (LinearLayout) findViewById(R.id.lineargooods);
        xlistGoods = (XRecyclerView) findViewById(R.id.xlistGoods);                                             // 商品
        qureyEdtext = (EditText) findViewById(R.id.selectEdtext);
    }

    /**
     * 初始化数据
     */
    private void initDate() {
        titltimage(0);
        TextVisivle(getResources().getString(R.string.huowukucun));

        shopId = MyUserManager.getMyInfo("myshopid");

        initMySwipRecycle = new InitMySwipRecycle(this, xlistGoods, true, true);

        layoutgoods.setBackgroundResource(R.drawable.nocontent);
        layoutgoods.setVisibility(View.GONE);
        //适配器
        shopadapter = new ShoppingAdapter(mList, this,PowerUtils.isShow_MD(this), this);

        initMySwipRecycle.setAdapter(shopadapter);
        // Both callbacks read the keyword box again, so a refresh or a next page uses the text now
        // in the box, not the text of the last search.
        initMySwipRecycle.setOnLoadListener(new XRecyclerView.LoadingListener() {
            @Override
            public void onRefresh() {
                status = 1;
                page = 1;
                getEDTEXT_VALUE();                                                                          // 商品
                doGoods(keyword, type, minprice, maxprice, shopId);
                xlistGoods.refreshComplete();
            }

            @Override
            public void onLoadMore() {
                status = 2;
                // After a full first page the callback has already moved page to 2, so this bump
                // applies only while page is still 1.
                if (page == 1) {
                    page++;
                }
                getEDTEXT_VALUE();
                doGoods(keyword, type, minprice, maxprice, shopId);
                xlistGoods.loadMoreComplete();
            }
        });
        // 自动刷新
        xlistGoods.refresh();
        shopadapter.setOnItemCLick(new OnItemClickListener() {
            @Override
            public void onClick(View view, int position) {

            }
        });
    }

    /**
     * 回调数据填充界面
     *
     * @param GoodsId
     * @param GoodsName
     */
    @Override
    public void Onclick(String GoodsId, String GoodsName) {
        // Passes the tapped goods' ID and name to SelectMoreGoodsActivity under the keys "GoodsId"
        // and "GoodsName".
        startActivity(new Intent(this, SelectMoreGoodsActivity.class)
                .putExtra("GoodsId", GoodsId)
                .putExtra("GoodsName", GoodsName));
    }

    /**
     * 查询
     *
     * @param view
     */
    public void SelectBtn(View view) {
        SoftKeyboardUtils.closeJianPan(qureyEdtext);
        // A new search restarts at page 1 in replace mode and clears any no-more flag that a short
        // earlier result set.
        status = 1;
        page = 1;
        xlistGoods.setNoMore(false);
        getEDTEXT_VALUE();                                                                                      // 商品
        // "全部" (all) is sent as an empty category.
        if (type.equals("全部")) {
            doGoods(keyword, "", minprice, maxprice, shopId);                                                   // 请求商品
        } else {
            doGoods(keyword, type, minprice, maxprice, shopId);                                                 // 请求商品
        }
    }

    /**
     * 请求 商品 数据
     *
     * @param qureyValue
     * @param GoodsType
     */
    public void doGoods(String qureyValue, String GoodsType, String PriceMIN, String PriceMAX, String shopid) {
        // Builds the JSON body by concatenation and URL-encodes the whole string. Only the keyword
        // passes through JSONObject.quote, so quotes in the search text keep the JSON valid; the
        // other values go between literal quotes as given. PageNum is fixed at 20, which matches
        // the page-size test in the callback.
        new GetUrlValue(AppManager.context).DoPost("/Goods/SelectGoodsStockHandler.ashx",
                URLEncoder.encode("{\"Entid\":\"" + MyUserManager.getMyInfo("entid") + "\"," +
                        "\"GoodsInfo\":" + JSONObject.quote(qureyValue) + "," +
                        "\"OrgId\":\"" + shopid + "\"," +
                        "\"GCategory\":\"" + GoodsType + "\"," +
                        "\"MinPrice\":\"" + PriceMIN + "\"," +
                        "\"MaxPrice\":\"" + PriceMAX + "\"," +
                        "\"Page\":\"" + page + "\"," +
                        "\"PageNum\":\"20\"}"), new LoadJson() {
            @Override
            public void loadJson(JSONObject jsonObject) {
                try {
                    // Because the list is cleared here and not before the request, the old rows
                    // stay visible until the new page arrives.
                    if (status==1)
                        mList.clear();
                    // Msg_info is an array whose first element holds the rows.
                    JSONArray MessageArr = jsonObject.getJSONArray("Msg_info").getJSONArray(0);
                    for (int i = 0; i < MessageArr.length(); i++) {
                        JSONObject item = MessageArr.getJSONObject(i);
                        Shopping shopping = new Shopping();
                        // GOODSID, RN, GOODSNAME, GOODSCODE, PLACENUM and BATCHCODE must be
                        // present. If one is missing, a JSONException ends the loop and skips the
                        // paging, visibility and notify steps below, while the rows read before it
                        // stay in mList.
                        shopping.setGoodsId(item.getString("GOODSID"));
                        shopping.setGoodsRN(item.getString("RN"));
                        shopping.setGoodsName(item.getString("GOODSNAME"));
                        shopping.setGoodsCode(item.getString("GOODSCODE"));
                        shopping.setGoodsNum(item.getString("PLACENUM"));
                        // RETAILP, TJ and ZHEK fall back to "" when they are absent.
                        shopping.setLshj(item.has("RETAILP") ? item.getString("RETAILP") : "");
                        shopping.setTJ(item.has("TJ") ? item.getString("TJ") : "");
                        shopping.setTYPE(item.has("ZHEK") ? item.getString("ZHEK") : "");
                        shopping.setPici(item.getString("BATCHCODE"));
                        // optString gives "" for a missing spec or manufacturer, and trim removes
                        // the surrounding spaces.
                        shopping.setGoodsSpace(item.optString("GOODSSPEC").trim());
                        shopping.setMANUFACTURER(item.optString("MANUFACTURER").trim());
                        mList.add(shopping);
                    }
                    // mList holds every page loaded so far, so page*20 is the row count a full run
                    // would have. Example: page 1 returns 20 rows, 20 > 20 is false, and page
                    // becomes 2. Page 2 then adds 7 rows, 40 > 27 is true, and loading stops.
                    if (page * 20 > mList.size()) {
                        xlistGoods.setNoMore(true);
                    } else {
                        page++;
                    }
                    if (mList.size() > 0) {
                        xlistGoods.setVisibility(View.VISIBLE);
                        layoutgoods.setVisibility(View.GONE);
                        // Search and refresh attach the adapter again; load-more only needs the
                        // notify below.
                        if (status !=2)
                            xlistGoods.setAdapter(shopadapter);
                    } else {
                        // An empty result hides the list, shows the layoutgoods panel with its
                        // nocontent background, and shows the no-data text as a toast.
                        layoutgoods.setVisibility(View.VISIBLE);
                        xlistGoods.setVisibility(View.GONE);
                        Toast(getResources().getString(R.string.meiyoushuju));
                    }
                    shopadapter.notifyDataSetChanged();
                } catch (JSONException e) {
                    ShowUtils.showLog(e.toString());
                }
            }
        });
    }

    /**
     * 获取界面数据
     */
    private void getEDTEXT_VALUE() {                                                                             // 获取值
        // The check is needed because clear() sets this field to null.
        if (null != qureyEdtext)
            keyword = qureyEdtext.getText().toString();
    }

    /**
     * Called from onDestroy. It drops the activity's references to its views, lists and adapters
     * and sets the filter strings to null.
     */
    private void clear() {
        titltimage(1);
        shopadapter = null;
        clea(mList);
        clea(typeList);
        context=null;
        mAdapter=null;
        qureyEdtext=null;
        type=null;
        minprice=null;
        maxprice=null;
        xlistGoods=null;
        Recycle.linearnull(layoutgoods);
        System.gc();
    }

    @Override
    protected void onRestart() {
        super.onRestart();
    }

    @Override
    public void onTrimMemory(int level) {
        super.onTrimMemory(level);
        // The views, lists and adapter are kept while the UI is hidden; onDestroy releases them.
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        clear();
    }
}
