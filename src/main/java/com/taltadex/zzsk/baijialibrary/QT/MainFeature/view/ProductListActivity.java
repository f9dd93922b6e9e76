/*
 * Searches goods by a query string and a name, both taken from the launching intent, lists the
 * code, name and spec of each result, and shows the count. Tapping a row writes its name, code and
 * id to the local "search" table through sqlInsert(), then opens GoodsDetailsActivity with that
 * product's id, name and code. initView() reads the extras and finds the views, then initDate()
 * starts the request in getNetValue().
 */
package com.taltadex.zzsk.baijialibrary.QT.MainFeature.view;

import android.content.ContentValues;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.taltadex.zzsk.baijialibrary.MyUtils.qtUtils.InterfaceUtils;
import com.taltadex.zzsk.baijialibrary.MyUtils.qtUtils.Urls;
import com.taltadex.zzsk.baijialibrary.QT.MainFeature.BaseActivity;
import com.taltadex.zzsk.baijialibrary.interfaces.LoadJson;
import com.taltadex.zzsk.baijialibrary.QT.MainFeature.bean.ReportBean;
import com.taltadex.zzsk.baijialibrary.R;
import com.taltadex.zzsk.baijialibrary.SqlLite.Search;

import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class ProductListActivity extends BaseActivity {
    RecyclerView goodsRecycle;
    TextView sizeText;
    /**
     * Result rows in server order; adapter positions and click positions index into this list.
     */
    List<ReportBean> goods = new ArrayList<>();
    String goodsInfo = "";
    String goodsName = "";


    @Override
    public void initView() {
        super.initView();
        setContentView(R.layout.activity_bj_product_list);
        titltimage(0);
        TextVisivle("商品列表");
        goodsRecycle = (RecyclerView) findViewById(R.id.rvGoodsList);
        sizeText = (TextView) findViewById(R.id.teGLListSize);
        goodsInfo = getIntent().getStringExtra("goodsinfo");

        goodsName = getIntent().getStringExtra("goodsname");

        // A missing extra becomes an empty query so the request still sends a string.
        if (goodsInfo == null) {
            goodsInfo = "";
        }
    }

    public void getNetValue() {


        Log(goodsInfo);
        // Both values go through JSONObject.quote so quotes in user text can't break the JSON;
        // String.valueOf turns a null name into the text "null". The whole body is then
        // URL-encoded.
        DoPost(Urls.GETGOODS_URL, URLEncoder.encode("{\"GoodsInfo\":" + JSONObject.quote(goodsInfo) + ",\"GoodsName\":" + JSONObject.quote(String.valueOf(goodsName)) + "}"), new LoadJson() {
            @Override
            public void loadJson(JSONObject json) {
                Log("商品查询" + json);
                try {
                    // Cleared before parsing so a repeated load does not append to earlier
                    // results.
                    goods.clear();
                    JSONArray array = json.getJSONArray("Msg_info");
                    for (int i = 0; i < array.length(); i++) {
                        JSONObject object = array.getJSONObject(i);
                        ReportBean bean = new ReportBean();
                        bean.setGOODSNAME(object.getString("GOODSNAME"));
                        bean.setGOODSCODE(object.getString("GOODSCODE"));
                        bean.setGOODSID(object.getString("GOODSID"));
                        bean.setGOODSSPEC(object.getString("GOODSSPEC"));
                        goods.add(bean);

                    }
                    // The list is only built when results exist, but the count below is always
                    // shown, including zero.
                    if (goods.size() > 0) {
                        final GoodsListAdapter adapter = new GoodsListAdapter();
                        goodsRecycle.setLayoutManager(new LinearLayoutManager(ProductListActivity.this));
                        goodsRecycle.setAdapter(adapter);
                        adapter.notifyDataSetChanged();
                        adapter.setOnItemClicklistener(new InterfaceUtils.OnItemClicklistener() {
                            @Override
                            public void OnClickListener(View view, int position) {
                                ReportBean bean = goods.get(position);
                                // The search-history row is saved before the details screen opens.
                                sqlInsert(bean.getGOODSNAME(), bean.getGOODSCODE(), bean.getGOODSID());
                                toActivity(GoodsDetailsActivity.class, "goodsId", bean.getGOODSID(), "goodsname", bean.getGOODSNAME(), "huohao", bean.getGOODSCODE());

                            }
                        });


                    }

                    sizeText.setText("共检索到　" + goods.size() + "　条商品信息");


                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

        });


    }

    /**
     * Stores one product's name, code and id as a row of the "search" table, using a Search helper
     * built on this activity.
     */
    public void sqlInsert(String name, String code, String id) {
        ContentValues values = new ContentValues();
        values.put("name", name);
        values.put("code", code);
        values.put("id", id);
        insert(new Search(this), "search", values);
    }

    @Override
    public void initDate() {
        super.initDate();

        getNetValue();

    }

    private class GoodsListAdapter extends RecyclerView.Adapter<GoodsListAdapter.GoodsListViewHolder> {
        InterfaceUtils.OnItemClicklistener itemListener;

        @Override
        public int getItemCount() {
            return goods.size();

        }

        @Override
        public void onBindViewHolder(GoodsListViewHolder holder, int position) {
            ReportBean bean = goods.get(position);
            holder.nameText.setText(bean.getGOODSNAME());
            holder.codeText.setText("[" + bean.getGOODSCODE() + "]");
            holder.specText.setText("规格：" + bean.getGOODSSPEC());


        }

        @Override
        public GoodsListViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            // Holders get the listener current at creation, so setOnItemClicklistener must be
            // called before the first layout pass.
            return new GoodsListViewHolder(View.inflate(ProductListActivity.this, R.layout.item_bj_goodslist, null), itemListener);
        }

        public void setOnItemClicklistener(InterfaceUtils.OnItemClicklistener clicklistener) {
            this.itemListener = clicklistener;
        }

        public class GoodsListViewHolder extends RecyclerView.ViewHolder {
            TextView nameText, codeText, specText;
            InterfaceUtils.OnItemClicklistener itemListener;

            public GoodsListViewHolder(View itemView, final InterfaceUtils.OnItemClicklistener listener) {
                super(itemView);
                this.itemListener = listener;
                nameText = (TextView) itemView.findViewById(R.id.teGLname);
                codeText = (TextView) itemView.findViewById(R.id.teGLcode);
                specText = (TextView) itemView.findViewById(R.id.teGLgg);

                itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        listener.OnClickListener(view, getPosition());
                    }
                });
            }
        }
    }

}
