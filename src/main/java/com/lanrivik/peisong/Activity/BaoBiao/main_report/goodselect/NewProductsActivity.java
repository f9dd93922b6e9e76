/*
 * Shows goods added in the last 15 days. initViews inflates and binds the layout; initDates calls
 * initRecycle, which posts the enterprise id with in_day "15" and turns each returned row into a
 * BaoBiao in newList. When the reply has rows, a NewProductsAdapter over newList is installed on a
 * layout manager with scrolling turned off, and tapping a row opens SingleItemDetails with that
 * row's goods id. The adapter reuses the instant-inventory row layout and shows each item's age
 * where that screen shows stock.
 */
package com.lanrivik.peisong.Activity.BaoBiao.main_report.goodselect;

import android.content.Intent;
import android.support.v7.widget.DividerItemDecoration;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.taltadex.zzsk.baijialibrary.Activity.BaoBiao.utils.ScrollFalseLinearlayout;
import com.lanrivik.peisong.Activity.Feature.HuiYuan.HYUtils.GetUrlValue;
import com.lanrivik.peisong.Base.BaseActivity;
import com.lanrivik.peisong.Bean.BaoBiao;
import com.lanrivik.peisong.MyUtils.ShowUtils;
import com.lanrivik.peisong.R;
import com.taltadex.zzsk.baijialibrary.MyUtils.qtUtils.InterfaceUtils;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class NewProductsActivity extends BaseActivity {


    @BindView(R.id.recycleview_my_2)
    RecyclerView recycleviewMy2;

    List<BaoBiao> productList = new ArrayList<>();
    /**
     * Filled by the response callback; the adapter and the click handler both index it by
     * position.
     */
    List<BaoBiao> newList = new ArrayList<>();


    private void initRecycle() {
        String json = "{\"Entid\":\"" + getEntid() + "\",\"in_day\":\"15\"}";
        GetUrlValue.DoPost("/baobiao/spsbjqxp.ashx", json, new LoadJson() {
            @Override
            public void loadJson(JSONObject object) {
                try {
                    JSONArray msg_info = object.getJSONArray("Msg_info");
                    // Rows are the first element of Msg_info. An empty or differently shaped reply
                    // raises JSONException, which is printed and logged, and no adapter is
                    // attached.
                    JSONArray jsonArray = msg_info.getJSONArray(0);
                    for (int i = 0; i < jsonArray.length(); i++) {
                        BaoBiao biao = new BaoBiao();
                        JSONObject jsonObject = jsonArray.getJSONObject(i);

                        // The name spans two lines: GOODSNAME "Tea", PLACE "X" and UNIT "box" give
                        // "Tea", a line break, then "/X/box".
                        biao.setName(jsonObject.getString("GOODSNAME") + "\n/" + jsonObject.getString("PLACE") + "/" + jsonObject.getString("UNIT"));
                        // TS is kept as a string and turned into display text in onBindViewHolder.
                        biao.setValue(jsonObject.getString("TS"));
                        biao.setGoodsid(jsonObject.getString("GOODSID"));
                        newList.add(biao);
                    }

                    // Nothing is attached when the reply has no rows, so the list stays empty.
                    if (newList.size() > 0) {
                        NewProductsAdapter adapter = new NewProductsAdapter(newList);
                        // The layout manager is created with scrolling switched off through
                        // setScrollEnabled(false).
                        ScrollFalseLinearlayout scrollFalseLinearlayout = new ScrollFalseLinearlayout(NewProductsActivity.this.context);
                        scrollFalseLinearlayout.setScrollEnabled(false);
                        recycleviewMy2.setLayoutManager(scrollFalseLinearlayout);
                        recycleviewMy2.addItemDecoration(new DividerItemDecoration(NewProductsActivity.this, DividerItemDecoration.VERTICAL));
                        recycleviewMy2.setAdapter(adapter);
                        adapter.notifyDataSetChanged();
                        adapter.setOnItemClicklistener(new InterfaceUtils.OnItemClicklistener() {
                            @Override
                            public void OnClickListener(View view, int position) {
                                // The position maps directly onto newList because this
                                // RecyclerView has no header row.
                                startActivity(new Intent(NewProductsActivity.this,SingleItemDetails.class).putExtra("id",newList.get(position).getGoodsid()));
                            }
                        });
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                    ShowUtils.Log(e.toString());
                }
            }
        });
    }

    @Override
    public void initDates() {
        super.initDates();
        initRecycle();
    }

    @Override
    public void initViews() {
        super.initViews();
        setContentView(R.layout.activity_new_products);
        ButterKnife.bind(this);
        setTitleTextView("近15天新品");
    }

    private class NewProductsAdapter extends RecyclerView.Adapter<NewProductsAdapter.NewProductsViewHolder> {
        /**
         * Holds the list passed to the constructor, which here is the activity's newList.
         */
        List<BaoBiao> products;
        InterfaceUtils.OnItemClicklistener onItemClickListener;

        public NewProductsAdapter(List<BaoBiao> products) {
            this.products = products;
        }

        @Override
        public NewProductsViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_instant_inventory, parent, false);
            // The holder keeps the listener set at creation; a later setOnItemClicklistener call
            // reaches only holders created afterwards.
            NewProductsViewHolder holder = new NewProductsViewHolder(view, onItemClickListener);
            return holder;
        }

        @Override
        public void onBindViewHolder(NewProductsViewHolder holder, int position) {
            holder.nameText.setText(products.get(position).getName());
            holder.nameText.setTextColor(getResources().getColor(R.color.colorTianlan));
            // TS "0" shows "今天"; any other value is shown with "天前" appended, so "3" gives "3天前".
            holder.timeText.setText(products.get(position).getValue().equals("0")?"今天":(products.get(position).getValue()+"天前"));
        }

        @Override
        public int getItemCount() {
            return products.size();
        }

        public void setOnItemClicklistener(InterfaceUtils.OnItemClicklistener onItemClickListener) {
            this.onItemClickListener = onItemClickListener;
        }

        public class NewProductsViewHolder extends RecyclerView.ViewHolder {

            TextView nameText;
            TextView timeText;
            InterfaceUtils.OnItemClicklistener listener;

            public NewProductsViewHolder(final View itemView, InterfaceUtils.OnItemClicklistener lis) {
                super(itemView);
                this.listener = lis;
                nameText = itemView.findViewById(R.id.teInstantInventoryName);
                // Uses the same view ids as the instant-inventory row; here the second text view
                // shows the age text.
                timeText = itemView.findViewById(R.id.teInstantInventoryKCL);
                itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // getPosition() gives the holder's current adapter position, which is the
                        // index into products.
                        listener.OnClickListener(itemView, getPosition());
                    }
                });
            }
        }
    }
}
