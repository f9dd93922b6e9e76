/*
 * Shows the shop's goods stock as a paged, pull-to-refresh list that can be filtered by a search
 * keyword, a category and a price range. Every query goes through doGoods, which posts the filters
 * together with the shared page counter and uses the shared status field to decide whether to
 * replace or append rows. Refresh, load-more, the search button and the popup filters each set
 * status and page before calling doGoods. The filter popup reports a selection to setHero, which
 * needs filterMode to have been set by the click that opened it. The handler finishes the list's
 * refresh or load-more animation about one second after the data arrives.
 */
package com.lanrivik.peisong.Activity.Feature;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.lanrivik.peisong.Activity.DaikeXiadan.PlaceOrderActivity;
import com.lanrivik.peisong.Activity.Feature.HuiYuan.HYUtils.GetUrlValue;
import com.lanrivik.peisong.Adapter.ShoppingAdapter;
import com.lanrivik.peisong.Base.BaseActivity;
import com.lanrivik.peisong.Bean.Shopping;
import com.lanrivik.peisong.MyUtils.ShowUtils;
import com.lanrivik.peisong.R;
import com.lanrivik.peisong.View.IXListViewLoadMore;
import com.lanrivik.peisong.View.IXListViewRefreshListener;
import com.taltadex.zzsk.baijialibrary.View.XListView;
import com.taltadex.zzsk.baijialibrary.View.widget.AbstractSpinerAdapter;
import com.lanrivik.peisong.View.widget.CustemObject;
import com.lanrivik.peisong.View.widget.CustemSpinerAdapter;
import com.taltadex.zzsk.baijialibrary.View.widget.SpinerPopWindow;

import java.net.URLEncoder;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class CargoinventoryActivity extends BaseActivity implements ShoppingAdapter.SelectOnClick, AbstractSpinerAdapter.IOnItemSelectListener {

    private TextView textType = null;
    private TextView textPrice = null;
    private LinearLayout layoutgoods = null;
    private EditText qureyEdtext = null;
    private String type = "";
    private String minprice = "0";
    private String maxprice = "-1";
    private XListView xlistGoods = null;
    private List<Shopping> mList = null;
    private ImageButton image = null;
    String searchKeyword = "";
    private List<CustemObject> typeList = null;
    private AbstractSpinerAdapter mAdapter = null;
    private String shopId = null;
    /**
     * Opens the place-order screen and finishes this one, so Back from there does not return to
     * this list.
     */
    View.OnClickListener placeOrderListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            startActivity(new Intent(CargoinventoryActivity.this, PlaceOrderActivity.class));
            ActivityAnima(0);
            finish();
        }
    };
    private SpinerPopWindow mSpinerPopWindow = null;
    private String filterMode = null;
    private Context context = this;

    /**
     * Stores which popup is open in filterMode ("0" for category, "1" for price), because setHero
     * reads it later to decide how to use the chosen row.
     */
    View.OnClickListener filterClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            switch (view.getId()) {
                case R.id.textType:
                    filterMode = "0";
                    getPopu(getResources().getStringArray(R.array.Tyble), "1");
                    break;
                case R.id.textPrice:
                    filterMode = "1";
                    getPopu(getResources().getStringArray(R.array.Price), "0");
                    break;
            }
        }
    };
    /**
     * Request mode that doGoods and the handler read: 0 for the first load, 1 for a fresh query
     * that replaces the rows, 2 for appending the next page.
     */
    private int status = 0;
    /**
     * 1-based page number sent with each request. Each page holds 20 rows, matching the PageNum in
     * doGoods.
     */
    private int page = 1;
    private ShoppingAdapter shopadapter = null;

    /**
     * Receives the delayed message whose what value equals status. It finishes the matching list
     * gesture and keeps the list redrawn.
     */
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case 0:
                    shopadapter.notifyDataSetChanged();
                    break;
                case 1:
                    shopadapter.notifyDataSetChanged();
                    // Ends the pull-to-refresh animation, stamps it with the current time, and
                    // enables load-more again in case noMoreForShow had turned it off.
                    xlistGoods.stopRefresh(getCurrentTime());
                    xlistGoods.setPullLoadEnable(mLoadMoreListener);
                    break;
                case 2:
                    shopadapter.notifyDataSetChanged();
                    xlistGoods.stopLoadMore();
                    break;
                default:
                    break;
            }
        }
    };


    private XListView.OnItemClickListener mItemClickListener = new XListView.OnItemClickListener() {
        @Override
        public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        }
    };

    /**
     * Starts again from page 1 in replace mode, using whatever keyword is currently in the search
     * box.
     */
    private IXListViewRefreshListener mRefreshListener = new IXListViewRefreshListener() {
        @Override
        public void onRefresh() {
            status = 1;
            page = 1;
            getEDTEXT_VALUE();
            doGoods(searchKeyword, type, minprice, maxprice, shopId);
        }
    };

    private IXListViewLoadMore mLoadMoreListener = new IXListViewLoadMore() {
        @Override
        public void onLoadMore() {
            status = 2;
            // A full page is 20 rows, so fewer than page*20 rows means the last reply was short.
            // Example: on page 1 with 15 rows, 20 > 15 and nothing more is asked for; with 20
            // rows, 20 > 20 is false and page 2 is fetched.
            if (page * 20 > mList.size()) {//如果没有更多的数据要显示了就显示没有更多了
                xlistGoods.noMoreForShow();
            } else {
                page++;
                getEDTEXT_VALUE();
                doGoods(searchKeyword, type, minprice, maxprice, shopId);
            }
        }
    };

    private XListView.IStartScroll mStartScroll = new XListView.IStartScroll() {
        @Override
        public void startScroll() {
        }
    };
    /**
     * SimpleDateFormat is not thread-safe, so each thread gets its own "month-day hour:minute"
     * formatter.
     */
    private ThreadLocal<SimpleDateFormat> dateFormater = new ThreadLocal<SimpleDateFormat>() {
        @Override
        protected SimpleDateFormat initialValue() {
            return newFormatter();
        }

        private SimpleDateFormat newFormatter() {
            return new SimpleDateFormat("MM-dd HH:mm");
        }
    };

    /**
     * Drops the views, lists and handler this activity holds so they can be collected. It runs on
     * destroy.
     */
    private void clear() {
        titltimage(1);
        shopadapter = null;
        clea(mList);
        clea(typeList);
        handlernull(handler);
        context = null;
        mSpinerPopWindow = null;
        mAdapter = null;
        textType = null;
        textPrice = null;
        qureyEdtext = null;
        type = null;
        minprice = null;
        maxprice = null;
        xlistGoods = null;
        linearnull(layoutgoods);
        System.gc();
    }

    private String getCurrentTime() {
        return dateFormater.get().format(new Date());
    }


    @Override
    public void onTrimMemory(int level) {
        super.onTrimMemory(level);
        // The views, lists and handler are kept while the UI is hidden; onDestroy releases them.
    }


    /**
     * Reads the keyword only while the field still exists, because clear() sets it to null. After
     * that, the last keyword read is kept.
     */
    private void getEDTEXT_VALUE() {
        if (qureyEdtext != null) {
            searchKeyword = qureyEdtext.getText().toString();
        }
    }

    /**
     * Only creates the lists and looks up the views. initDate depends on these views and must run
     * after it.
     */
    private void init() {
        typeList = new ArrayList<CustemObject>();
        mList = new ArrayList<Shopping>();
        layoutgoods = (LinearLayout) findViewById(R.id.lineargooods);
        xlistGoods = (XListView) findViewById(R.id.xlistGoods);
        qureyEdtext = (EditText) findViewById(R.id.selectEdtext);
        textType = (TextView) findViewById(R.id.textType);
        textPrice = (TextView) findViewById(R.id.textPrice);
        image = (ImageButton) findViewById(R.id.imageLoadOr);
    }

    private void initDate() {
        titltimage(0);
        TextVisivle(getResources().getString(R.string.huowukucun));
        // The shop id from the stored user info is sent as OrgId in every query.
        shopId = getMyInfo("myshopid");
        // A "mypower" value of "-1" hides the place-order button.
        if (getMyInfo("mypower").equals("-1")) {
            image.setVisibility(View.GONE);
        }
        layoutgoods.setBackground(getResources().getDrawable(R.drawable.nocontent));
        image.setOnClickListener(placeOrderListener);
        // First load runs with status still 0, an empty keyword and the default price range of "0"
        // to "-1". The empty-content panel stays hidden until the reply decides which view to
        // show.
        doGoods("", type, minprice, maxprice, shopId);
        layoutgoods.setVisibility(View.GONE);
        textType.setOnClickListener(filterClickListener);
        textPrice.setOnClickListener(filterClickListener);
        xlistGoods.setPullRefreshEnable(mRefreshListener);
        xlistGoods.setPullLoadEnable(mLoadMoreListener);
        xlistGoods.setStartScroll(mStartScroll);
        xlistGoods.setOnItemClickListener(mItemClickListener);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_cargoinventory);
        // Called from onCreate, which already runs on the UI thread, so the runnable runs straight
        // away. init is called before initDate.
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                init();
                initDate();
            }
        });
    }

    @Override
    public void onItemClick(int pos) {
        setHero(pos);
    }

    /**
     * Rebuilds the query from the chosen popup row. Both branches reset to page 1 in replace mode.
     */
    private void setHero(int pos) {
        if (pos >= 0 && pos <= typeList.size()) {
            CustemObject value = typeList.get(pos);
            if (filterMode.equals("0")) {
                textType.setText(value.toString());
                type = textType.getText().toString();
                getEDTEXT_VALUE();
                // "全部" is not sent as a category. type is stored and sent as an empty string
                // instead.
                if (!type.equals("全部")) {
                    status = 1;
                    page = 1;
                    doGoods(searchKeyword, type, minprice, maxprice, shopId);
                } else {
                    type = "";
                    status = 1;
                    page = 1;
                    doGoods(searchKeyword, "", minprice, maxprice, shopId);
                }
            } else if (filterMode.equals("1")) {
                String str = value.toString();
                textPrice.setText(str);
                // "1000以上" has no "~", so its bounds are set directly. The "-1" maximum is the
                // same one used as the default.
                if (value.toString().equals("1000以上")) {
                    minprice = "1000";
                    maxprice = "-1";
                } else {
                    // Splits a "min~max" label at the tilde. For example, "100~500" gives minprice
                    // "100" and maxprice "500".
                    minprice = str.substring(0, str.indexOf("~"));
                    maxprice = str.substring(str.indexOf("~") + 1, str.length());
                }

                status = 1;
                page = 1;
                doGoods(searchKeyword, type, minprice, maxprice, shopId);
            }
        }
    }

    /**
     * Opens the detail screen for one goods row. The id and name from the adapter are passed as
     * the "GoodsId" and "GoodsName" extras.
     */
    @Override
    public void Onclick(String goodsId, String goodsName) {
        startActivity(new Intent(CargoinventoryActivity.this, SelectMoreGoodsActivity.class)
                .putExtra("GoodsId", goodsId)
                .putExtra("GoodsName", goodsName)
        );
    }

    /**
     * 查询货物
     *
     * @param view
     */
    public void SelectBtn(View view) {
        closeJianPan(qureyEdtext);
        status = 1;
        page = 1;
        getEDTEXT_VALUE();
        // type can still hold "全部" only if it was set outside setHero. This check sends an empty
        // category in that case as well.
        if (type.equals("全部")) {
            doGoods(searchKeyword, "", minprice, maxprice, shopId);
        } else {
            doGoods(searchKeyword, type, minprice, maxprice, shopId);
        }
    }

    /**
     * Builds the request body as JSON text by string concatenation, URL-encodes it, and posts it.
     * The values are inserted without escaping, so a keyword containing a quote changes the JSON.
     * page comes from the field, not from a parameter.
     */
    public void doGoods(String goodsInfo, String GCategory, String MinPrice, String MaxPrice, String shopId) {
        String url = "/Goods/SelectGoodsStockHandler.ashx";//请求地址
        String params = "{\"GoodsInfo\":\"" + goodsInfo + "\"," +
                "\"OrgId\":\"" + shopId + "\"," +
                "\"GCategory\":\"" + GCategory + "\"," +
                "\"MinPrice\":\"" + MinPrice + "\"," +
                "\"MaxPrice\":\"" + MaxPrice + "\"," +
                "\"Page\":\"" + page + "\"," +
                "\"PageNum\":\"20\"}";
        params = URLEncoder.encode(params);
        GetUrlValue.DoPost(url, params, new LoadJson() {
            @Override
            public void loadJson(JSONObject jsonObject) {
                try {
                    // Only a fresh query drops the old rows. First loads and load-more append to
                    // mList.
                    if (status == 1) {
                        mList.clear();
                    }
                    // The rows are the first inner array of "Msg_info". A missing key falls into
                    // the JSONException handler, so the list is left unchanged.
                    JSONArray jsArray = jsonObject.getJSONArray("Msg_info").getJSONArray(0);
                    for (int i = 0; i < jsArray.length(); i++) {
                        JSONObject jsObj = jsArray.getJSONObject(i);
                        Shopping mGoods = new Shopping();
                        // Rows are read only when getQY() returns one of the named values. Both
                        // branches map the same fields. For any other value, no rows are added and
                        // the empty-result path follows.
                        if (getQY().equals("jiukelai") || getQY().equals("bct")) {
                            mGoods.setGoodsId(jsObj.getString("GOODSID"));
                            mGoods.setGoodsRN(jsObj.getString("RN"));
                            mGoods.setGoodsName(jsObj.getString("GOODSNAME"));
                            mGoods.setGoodsCode(jsObj.getString("GOODSCODE"));
                            mGoods.setGoodsNum(jsObj.getString("PLACENUM"));
                            mList.add(mGoods);
                        } else if (getQY().equals("jinhui")) {
                            mGoods.setGoodsId(jsObj.getString("GOODSID"));
                            mGoods.setGoodsRN(jsObj.getString("RN"));
                            mGoods.setGoodsName(jsObj.getString("GOODSNAME"));
                            mGoods.setGoodsCode(jsObj.getString("GOODSCODE"));
                            mGoods.setGoodsNum(jsObj.getString("PLACENUM"));
                            mList.add(mGoods);
                        }
                    }
                    // A new adapter wrapping mList is created on every reply, and the handler
                    // later notifies this newest instance.
                    shopadapter = new ShoppingAdapter(mList, CargoinventoryActivity.this, false, CargoinventoryActivity.this);
                    // An empty list shows the no-content panel instead of the list. This can only
                    // happen when no rows have built up, since load-more keeps earlier rows.
                    if (mList.size() == 0) {
                        shopadapter.notifyDataSetChanged();
                        layoutgoods.setVisibility(View.VISIBLE);
                        xlistGoods.setVisibility(View.GONE);
                    }
                    if (mList.size() > 0) {
                        xlistGoods.setVisibility(View.VISIBLE);
                        layoutgoods.setVisibility(View.GONE);
                        shopadapter.notifyDataSetChanged();
                        // When appending a page, the list view is not given the new adapter, so it
                        // is not reset to the top.
                        if (status != 2) {
                            xlistGoods.setAdapter(shopadapter);
                        }
                        switch (status) {
                            case 0:
                                handler.sendEmptyMessageDelayed(0, 1000L);
                                break;
                            case 1:
                                handler.sendEmptyMessageDelayed(1, 1000L);
                                break;
                            case 2:
                                handler.sendEmptyMessageDelayed(2, 1000L);
                                break;
                        }
                    } else {
                        ShowUtils.Toast(getResources().getString(R.string.meiyoushuju));
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                    ShowUtils.Log(e.toString());
                }

            }

        });
    }


    /**
     * Refills typeList with the given labels, which setHero later indexes by position. It then
     * builds a new popup for each opening. falg "1" anchors it under the category label and "0"
     * under the price label.
     */
    public void getPopu(String[] strings, String falg) {
        typeList.clear();
        for (int i = 0; i < strings.length; i++) {
            CustemObject obj = new CustemObject();
            obj.data = strings[i];
            typeList.add(obj);
        }
        mAdapter = new CustemSpinerAdapter(context);
        mAdapter.refreshData(typeList, 0);
        mSpinerPopWindow = new SpinerPopWindow(context);
        mSpinerPopWindow.setAdatper(mAdapter);
        mSpinerPopWindow.setItemListener(this);
        if (falg.equals("1")) {
            popuType();
        } else if (falg.equals("0")) {
            popuPrice();
        }
        closeJianPan(qureyEdtext);

    }

    public void popuPrice() {
        mSpinerPopWindow.setWidth(textPrice.getWidth());
        mSpinerPopWindow.showAsDropDown(textPrice);
    }

    public void popuType() {
        mSpinerPopWindow.setWidth(textType.getWidth());
        mSpinerPopWindow.showAsDropDown(textType);
    }

    @Override
    public void main_back(View v) {
        closeJianPan(qureyEdtext);
        finish();
    }

    /**
     * clear() runs after super.onDestroy(). Messages already queued on the handler or server
     * replies arriving later still reach fields that clear() has set to null.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        clear();
    }


}
