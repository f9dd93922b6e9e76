/*
 * Shows one goods item's details for a store: initDate settles the goods id and store (from the
 * launching Intent, or from the "MyGoods" preferences when an orgname extra is present), then
 * posts them to the goods-detail endpoint. The first Msg_info entry of the response fills two
 * lists: goods fields in goodsRecycler and store figures in shopRecycler. Tapping a row opens a
 * bottom popup headed by that row's title and content. The store stock row instead loads per-store
 * stock once from a second endpoint, and later taps reuse it. initDate relies on the views bound
 * in initView, and the popup relies on selectedReport and popupItems being set just before
 * showpopu.
 */
package com.taltadex.zzsk.baijialibrary.QT.MainFeature.view;

import android.content.SharedPreferences;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.taltadex.zzsk.baijialibrary.MyUtils.qtUtils.BottomPopuWindowUtils;
import com.taltadex.zzsk.baijialibrary.MyUtils.qtUtils.InterfaceUtils;
import com.taltadex.zzsk.baijialibrary.MyUtils.qtUtils.Urls;
import com.taltadex.zzsk.baijialibrary.QT.MainFeature.BaseActivity;
import com.taltadex.zzsk.baijialibrary.interfaces.LoadJson;
import com.taltadex.zzsk.baijialibrary.QT.MainFeature.bean.ReportBean;
import com.taltadex.zzsk.baijialibrary.QT.MainFeature.bean.TypeBean;
import com.taltadex.zzsk.baijialibrary.QT.MainFeature.view.old.MonthlysalesActivity;
import com.taltadex.zzsk.baijialibrary.R;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class GoodsDetailsActivity extends BaseActivity {
    RecyclerView goodsRecycler;//商品信息
    RecyclerView shopRecycler;//门店信息
    TextView goodsDetailToggle;
    ImageView goodsDetailArrow;
    List<ReportBean> goodsList = new ArrayList<>();
    List<ReportBean> shopList = new ArrayList<>();
    String shopName = "";
    int listType = 1;//1:商品，2:门店
    boolean detailExpanded = false;
    TextView storeSwitchView;
    TextView shopNameView;
    TextView goodsCodeView;
    TextView goodsNameView;
    String goodsId = "";
    String orgId = "";
    /**
     * Cached stock response, null until testVakue receives one with a Msg_info array; later
     * stock-row taps rebuild the popup from it without another request.
     */
    JSONObject stockJson;
    BottomPopuWindowUtils popupWindow;
    /**
     * Row last tapped; showpopu uses its title and content as the popup header.
     */
    ReportBean selectedReport;
    /**
     * The stock row takes the per-store stock path; every other store row shows a popup with only
     * its header.
     */
    InterfaceUtils.OnItemClicklistener shopItemClickListener = new InterfaceUtils.OnItemClicklistener() {
        @Override
        public void OnClickListener(View view, int position) {
            selectedReport = shopList.get(position);
            // Matches on the displayed title text, so this branch depends on that title in
            // initialData2 staying exactly the same.
            if (selectedReport.getTitle().equals("门店库存")) {
                if (stockJson == null) {
                    testVakue();
                } else {
                    try {
                        // rexArray appends, so without this clear each tap would repeat the store
                        // rows.
                        popupItems.clear();
                        JSONArray jsonArray = stockJson.getJSONArray("Msg_info");
                        rexArray(jsonArray);
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }

            } else {
                // Cleared so the popup doesn't still show store rows from an earlier stock tap.
                popupItems.clear();
                showpopu();
            }
        }
    };

    //信息列表适配
    private class recycleAdapter extends RecyclerView.Adapter<recycleAdapter.ViewHolder> {
        List<ReportBean> items;
        InterfaceUtils.OnItemClicklistener itemClickListener;

        public recycleAdapter(List<ReportBean> items) {
            this.items = items;
        }

        public void setOnItemClickListener(InterfaceUtils.OnItemClicklistener itemClickListener) {
            this.itemClickListener = itemClickListener;
        }

        @Override
        public ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
            View view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_bj_child, null);
            return new ViewHolder(view, this.itemClickListener);
        }

        @Override
        public void onBindViewHolder(ViewHolder viewHolder, int position) {
            viewHolder.titleView.setText(items.get(position).getTitle());
            viewHolder.contentView.setText(items.get(position).getContent());
        }

        @Override
        public int getItemCount() {
            return items.size();
        }

        public class ViewHolder extends RecyclerView.ViewHolder {
            TextView titleView;
            TextView contentView;
            InterfaceUtils.OnItemClicklistener itemClickListener;

            public ViewHolder(View v, InterfaceUtils.OnItemClicklistener itemClickListener) {
                super(v);
                // Each holder copies the adapter's listener when it is created, so a listener set
                // after rows exist doesn't reach them.
                this.itemClickListener = itemClickListener;
                titleView = (TextView) v.findViewById(R.id.child_title);
                contentView = (TextView) v.findViewById(R.id.teChildContent);
                v.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        itemClickListener.OnClickListener(v, getPosition());
                    }
                });
            }
        }
    }

    View.OnClickListener clickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            int id = v.getId();
            // Each tap flips the goods list between hidden and shown; detailExpanded starts false,
            // so the first tap makes it VISIBLE.
            if (id == R.id.teGoodsXQ) {
                if (detailExpanded) {
                    goodsRecycler.setVisibility(View.GONE);
                    detailExpanded = false;
                } else {
                    goodsRecycler.setVisibility(View.VISIBLE);
                    detailExpanded = true;
                }
            } else if (id == R.id.teQHShtore) {
                // Saves the displayed name and code text and goodsId so that a later launch
                // carrying an orgname extra can restore them in initDate.
                SharedPreferences sharedPreferences = getSharedPreferences("MyGoods", MODE_PRIVATE);
                sharedPreferences.edit().putString("name", goodsNameView.getText().toString())
                        .putString("code", goodsCodeView.getText().toString()).putString("id", goodsId).commit();
                // getMsg finishes this screen when it receives the same "GoodsDetailsActivity"
                // string passed here as "before".
                toActivity(SwitchingStoresActivity.class, "title", "店铺选择", "before", "GoodsDetailsActivity");
            }
        }
    };

    /**
     * Builds six rows from the first Msg_info entry; the index picks the key, e.g. i=3 gives title
     * "生产厂家" with MANUFACTURER. A missing key or an empty array throws, stops the loop and skips
     * the adapter setup, leaving any earlier rows in goodsList unshown.
     */
    private void initialData(JSONObject json) {
        try {
            JSONArray jsonArray = json.getJSONArray("Msg_info");
            String[] title = {"商品名", "货号", "规格", "生产厂家", "商品类型", "零售价"};
            for (int i = 0; i < title.length; i++) {
                ReportBean bean = new ReportBean();
                JSONObject jo = jsonArray.getJSONObject(0);
                bean.setTitle(title[i]);
                switch (i) {
                    case 0:
                        bean.setContent(jo.getString("GOODSNAME"));
                        break;
                    case 1:
                        bean.setContent(jo.getString("GOODSCODE"));
                        break;
                    case 2:
                        bean.setContent(jo.getString("GOODSSPEC"));
                        break;
                    case 3:
                        bean.setContent(jo.getString("MANUFACTURER"));
                        break;
                    case 4:
                        bean.setContent(jo.getString("GCATEGORY"));
                        break;
                    case 5:
                        bean.setContent(jo.getString("RETAILP"));
                        break;
                }
                goodsList.add(bean);
            }
            // Once the loop finishes without an exception, six rows exist, so this check then
            // always passes.
            if (goodsList.size() > 0) {

                final recycleAdapter adapter = new recycleAdapter(goodsList);
                LinearLayoutManager lm = new LinearLayoutManager(this);
                goodsRecycler.setLayoutManager(lm);
                goodsRecycler.setAdapter(adapter);
                listType = 1;
                adapter.setOnItemClickListener(new InterfaceUtils.OnItemClicklistener() {
                    @Override
                    public void OnClickListener(View view, int position) {
                        // Goods rows never carry stock data, so the popup shows only the row's
                        // title and content.
                        selectedReport = goodsList.get(position);
                        popupItems.clear();
                        showpopu();
                    }
                });
            }
        } catch (JSONException e) {
            e.printStackTrace();
            Log("1:" + e.toString());
        }
    }

    /**
     * Same pattern as initialData, with four store figures taken from the same response; i=1
     * yields "门店库存" from PLACENUM, the row the store listener treats specially.
     */
    private void initialData2(JSONObject json) {
        try {
            String[] title = {"门店零售价", "门店库存", "近一个月销量", "近一个月毛利"};
            JSONArray jsonArray = json.getJSONArray("Msg_info");
            for (int i = 0; i < title.length; i++) {

                ReportBean bean = new ReportBean();
                JSONObject jo = jsonArray.getJSONObject(0);
                bean.setTitle(title[i]);
                switch (i) {
                    case 0:
                        bean.setContent(jo.getString("MDRETAILP"));
                        break;
                    case 1:
                        bean.setContent(jo.getString("PLACENUM"));
                        break;
                    case 2:
                        bean.setContent(jo.getString("BASENUM"));
                        break;
                    case 3:
                        bean.setContent(jo.getString("MLL"));
                        break;
                }
                shopList.add(bean);
            }
            if (shopList.size() > 0) {

                final recycleAdapter adapter2 = new recycleAdapter(shopList);
                LinearLayoutManager lm2 = new LinearLayoutManager(this);
                shopRecycler.setLayoutManager(lm2);
                shopRecycler.setAdapter(adapter2);
                listType = 2;
                adapter2.setOnItemClickListener(shopItemClickListener);
            }
        } catch (JSONException e) {
            e.printStackTrace();
            Log("2:" + e.toString());
        }
    }

    /**
     * Shared rows for the popup; every tap path clears it first, and only rexArray fills it.
     */
    List<TypeBean> popupItems = new ArrayList<>();

    private void showpopu() {
        popupWindow.setValue(selectedReport.getTitle(), selectedReport.getContent(), popupItems);
        // Anchored at the screen's root view goodsDetalis, bottom centre, with no offset.
        popupWindow.showAtLocation((View) findViewById(R.id.goodsDetalis), Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
    }

    public void gdToms(View view) {
        toActivity(MonthlysalesActivity.class, "", "");
        ActivityAnima(0);
    }

    @Override
    public void getMsg(String msg) {
        super.getMsg(msg);
        // Lets another screen close this one by sending this exact string.
        if (msg.equals("GoodsDetailsActivity")) {
            finish();
        }
    }

    public void getNetInfo() {
        // The body is a JSON object built by concatenation, e.g. orgId "12" and goodsId "7" give
        // {"Orgid":"12","Goodsid":"7"}; a null id is written as the text null.
        DoPost(Urls.GoodsDetail_URL, "{\"Orgid\":\"" + orgId + "\",\"Goodsid\":\"" + goodsId + "\"}", new LoadJson() {
            @Override
            public void loadJson(JSONObject jsonObject) {
                // Both parse the same response and each catches its own JSONException, so a
                // failure in the goods part doesn't stop the store part.
                initialData(jsonObject);
                initialData2(jsonObject);
            }
        });
    }

    @Override
    public void initDate() {
        super.initDate();
        TextVisivle("商品详情");
        goodsDetailToggle.setOnClickListener(clickListener);
        storeSwitchView.setOnClickListener(clickListener);
        goodsId = getIntent().getStringExtra("goodsId");
        shopName = getIntent().getStringExtra("orgname");
        orgId = getIntent().getStringExtra("orgid");

        // With an orgname extra, the store comes from the Intent, while the goods name, code and
        // id come from the preferences written by the switch-store tap, replacing the Intent's
        // goodsId.
        if (shopName != null) {
            shopNameView.setText("当前店铺：" + shopName);
            SharedPreferences sharedPreferences = getSharedPreferences("MyGoods", MODE_PRIVATE);
            goodsNameView.setText(sharedPreferences.getString("name", ""));
            goodsCodeView.setText(sharedPreferences.getString("code", ""));
            goodsId = sharedPreferences.getString("id", "");
        } else {
            // Without orgname, the user's own shop id from getMyInfo overrides the orgid extra,
            // and name and code get their label prefixes.
            orgId = getMyInfo("myshopid");
            shopNameView.setText("当前店铺：" + getMyInfo("myshopname"));
            goodsNameView.setText("商品名：" + getIntent().getStringExtra("goodsname"));
            goodsCodeView.setText("货号：" + getIntent().getStringExtra("huohao"));
        }
        // Must follow the branch above, since the request uses the orgId and goodsId it settles.
        getNetInfo();
    }

    @Override
    public void initView() {
        super.initView();
        // The layout must be set before the findViewById lookups below, or they return null.
        setContentView(R.layout.activity_bj_goods_details);
        titltimage(0);
        goodsRecycler = (RecyclerView) findViewById(R.id.rvGoods);
        goodsDetailToggle = (TextView) findViewById(R.id.teGoodsXQ);
        goodsDetailArrow = (ImageView) findViewById(R.id.imageGoodsXQ);
        shopRecycler = (RecyclerView) findViewById(R.id.rvGoodsMD);
        storeSwitchView = (TextView) findViewById(R.id.teQHShtore);
        shopNameView = (TextView) findViewById(R.id.teGDetailShop);
        goodsCodeView = (TextView) findViewById(R.id.teGDetailHH);
        goodsNameView = (TextView) findViewById(R.id.teGDetailName);
        // One popup per screen, reused by every showpopu call.
        popupWindow = new BottomPopuWindowUtils(this);
    }

    /**
     * Appends one TypeBean per element (store name, PLACENUM, KXPLACENUM) to popupItems without
     * clearing it, then shows the popup; an empty array gives a popup with no store rows.
     */
    public void rexArray(JSONArray jsonArray) throws JSONException {
        for (int i = 0; i < jsonArray.length(); i++) {
            TypeBean item = new TypeBean();
            JSONObject jsonO = jsonArray.getJSONObject(i);
            item.setKcShoopname(jsonO.getString("ORGNAME"));
            item.setKGKC(jsonO.getString("PLACENUM"));
            item.setKXKC(jsonO.getString("KXPLACENUM"));
            popupItems.add(item);
        }
        showpopu();
    }

    /**
     * The response is cached only once its Msg_info array is read. If it has no Msg_info, a later
     * click asks again.
     */
    public void testVakue() {
        // Clearing here and again just before rexArray leaves popupItems holding only this
        // response's stores.
        popupItems.clear();
        DoPost(Urls.MMBEHandler_URL, "{\"GoodsId\":\"" + goodsId + "\"}", new LoadJson() {
            @Override
            public void loadJson(JSONObject jsonObject) {
                Log("查询库存" + jsonObject);
                try {
                    JSONArray jsonArray = jsonObject.getJSONArray("Msg_info");
                    stockJson = jsonObject;
                    popupItems.clear();
                    rexArray(jsonArray);
                } catch (JSONException e) {
                    e.printStackTrace();
                }

            }
        });
    }
}
