/*
 * Shows a product lookup page with a fixed grid of five report shortcuts and a short list of
 * shared goods notes fetched from the server. initViews inflates and binds the layout, sets
 * context and builds gridItems. initDates then requests the shared notes and attaches the grid
 * adapter. The response fills linearItems with up to three rows and shows them in a non-scrolling
 * list; tapping a row opens SingleItemDetails with that row's goods id. Grid taps go through
 * gridClickListener, which maps the tapped position to a report screen, and three buttons open a
 * query screen, a more-shares screen or the scanner.
 */
package com.lanrivik.peisong.Activity.BaoBiao.main_report;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.lanrivik.peisong.Activity.BaoBiao.adapter.ProductInfoLinearAdapter;
import com.lanrivik.peisong.Activity.BaoBiao.main_report.goodselect.EffectiveVarietyActivity;
import com.lanrivik.peisong.Activity.BaoBiao.main_report.goodselect.GoodsTopActivity;
import com.lanrivik.peisong.Activity.BaoBiao.main_report.goodselect.InstantInventoryActivity;
import com.lanrivik.peisong.Activity.BaoBiao.main_report.goodselect.MoreShareActivity;
import com.lanrivik.peisong.Activity.BaoBiao.main_report.goodselect.NewProductsActivity;
import com.lanrivik.peisong.Activity.BaoBiao.main_report.goodselect.SelectGoodsInfoActivity;
import com.lanrivik.peisong.Activity.BaoBiao.main_report.goodselect.ShortageWarningActivity;
import com.lanrivik.peisong.Activity.BaoBiao.main_report.goodselect.SingleItemDetails;
import com.taltadex.zzsk.baijialibrary.Activity.BaoBiao.utils.ScrollFalseLinearlayout;
import com.lanrivik.peisong.Activity.Feature.HuiYuan.HYUtils.GetUrlValue;
import com.lanrivik.peisong.Base.BaseActivity;
import com.lanrivik.peisong.Bean.BaoBiao;
import com.lanrivik.peisong.MyUtils.CameraIsOpen;
import com.taltadex.zzsk.baijialibrary.MyUtils.PicassoUtils;
import com.lanrivik.peisong.MyUtils.Zxing.Sao1SaoActivity;
import com.lanrivik.peisong.R;
import com.taltadex.zzsk.baijialibrary.MyUtils.qtUtils.InterfaceUtils;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class ProductInfoActivity extends BaseActivity {
    @BindView(R.id.recycleview_my)
    RecyclerView recyclerView;
    @BindView(R.id.recycleProductInfo)
    RecyclerView recycleProductInfo;
    /**
     * Assigned in initViews and used for every Intent and layout manager created here, so it is
     * null until initViews has run.
     */
    Context context;
    /**
     * Replaced in initViews. The grid adapter reads it by position, so its order must match the
     * cases in gridClickListener.
     */
    List<BaoBiao> gridItems = new ArrayList<>();
    /**
     * The 3 is only an initial capacity; the three-row cap is enforced in loadJson.
     */
    List<BaoBiao> linearItems = new ArrayList<>(3);

    /**
     * Pairs image[a] with name[a] into one BaoBiao each, so both arrays must keep the same length
     * and order. Index 0 becomes grid position 0 and opens GoodsTopActivity, up to index 4 opening
     * ShortageWarningActivity. If name were shorter than image, the loop would throw
     * ArrayIndexOutOfBoundsException.
     */
    private List<BaoBiao> initGridViewlist() {
        List<BaoBiao> s = new ArrayList<>();

        int[] image = {R.mipmap.changxiaopaihang, R.mipmap.jishikucun,
                R.mipmap.jinqixinpin, R.mipmap.xiaoqipinzhong, R.mipmap.quehuoyujing};
        String[] name = {"畅销排行", "即时库存", "近期新品", "效期品种", "缺货预警"};
        for (int a = 0; a < image.length; a++) {
            BaoBiao baoBiao = new BaoBiao();
            baoBiao.setImage(image[a]);
            baoBiao.setImageName(name[a]);
            s.add(baoBiao);

        }
        return s;

    }

    @Override
    public void getMsg(String text) {
        super.getMsg(text);
        // The screen closes when the message equals its own class name; any other text is handled
        // only by the superclass.
        if (text.equals("ProductInfoActivity")){
            finish();
        }
    }

    @Override
    public void initDates() {
        super.initDates();
        // Sends the shared-notes request first; the grid set up below does not depend on its
        // result.
        getRecycle();
        // initGridViewlist always returns five items, so this branch runs whenever initViews has
        // already filled gridItems.
        if (gridItems.size() > 0) {
            ProductGridViewAdapter adapter = new ProductGridViewAdapter();
            // Four columns, so the five icons lay out as a row of four followed by a row of one.
            GridLayoutManager gridLayoutManager = new GridLayoutManager(context, 4);
            recyclerView.setLayoutManager(gridLayoutManager);
            recyclerView.setAdapter(adapter);
            adapter.notifyDataSetChanged();
            // Holders copy itemClickListener when onCreateViewHolder runs, so the listener must be
            // set before the first layout creates them. A holder created earlier would keep a null
            // listener.
            adapter.setOnItemCLickListeber(gridClickListener);


        }
    }

    private void getRecycle() {

        // Sends the user id and the stored entid; every other field in the body is empty.
        GetUrlValue.DoPost("/baobiao/GOODS_SHARE.ashx", "{\"Type\":\"\",\"UserId\":\"" + myuserId() + "\",\"EntId\":\"" + getMyInfo("entid") + "\",\"GoodsId\":\"\",\"Contact\":\"\",\"Id\":\"\",\"Dzzt\":\"\"}", new LoadJson() {
            @Override
            public void loadJson(JSONObject jsonObject) {
                // Cleared before refilling so that a repeated response replaces the old rows
                // instead of appending to them.
                linearItems.clear();
                JSONArray arrar = null;
                try {
                    // Expects Msg_info to be an array whose first element is itself the array of
                    // rows. If the key is missing or not an array, control jumps to the catch
                    // block and the list view is left as it was.
                    arrar = jsonObject.getJSONArray("Msg_info").getJSONArray(0);
                    for (int a = 0; a < arrar.length(); a++) {
                        // Keeps rows 0, 1 and 2 only. With five rows, the loop still visits
                        // indices 3 and 4 but adds nothing.
                        if (a < 3) {
                            BaoBiao baoBiao = new BaoBiao();
                            JSONObject jsonObject1 = arrar.getJSONObject(a);
                            baoBiao.setName(jsonObject1.getString("GOODSNAME"));
                            baoBiao.setValue(jsonObject1.getString("CONTENT"));
                            baoBiao.setShopname("来自：" + jsonObject1.getString("STAFFNAME"));
                            baoBiao.setGoodsid(jsonObject1.getString("GOODSID"));
                            linearItems.add(baoBiao);
                        }
                    }
                    // With zero rows, no adapter or click handler is attached.
                    if (linearItems.size() > 0) {
                        ProductInfoLinearAdapter adapter = new ProductInfoLinearAdapter(linearItems);
                        ScrollFalseLinearlayout layoutManager = new ScrollFalseLinearlayout(context);
                        // Scrolling is turned off so the three rows sit in the page instead of
                        // scrolling on their own.
                        layoutManager.setScrollEnabled(false);
                        recycleProductInfo.setLayoutManager(layoutManager);
                        recycleProductInfo.setAdapter(adapter);
                        adapter.notifyDataSetChanged();
                        adapter.setOnItem(new InterfaceUtils.OnItemClicklistener() {
                            @Override
                            public void OnClickListener(View itemView, int position) {
                                // The position is looked up in linearItems at click time, so it
                                // uses whatever the list holds when tapped.
                                startActivity(new Intent(context, SingleItemDetails.class).putExtra("id", linearItems.get(position).getGoodsid()));
                            }
                        });

                    }


                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        });

    }

    @Override
    public void initViews() {
        super.initViews();
        // The layout must be set before ButterKnife.bind, which looks up the bound views inside
        // it.
        setContentView(R.layout.activity_product_info);
        context=this;
        setTitleTextView("商品速查");
        ButterKnife.bind(this);

        gridItems = initGridViewlist();
    }

    /**
     * Bound to these three ids through ProductInfoActivity_ViewBinding, which calls this method
     * for each tap.
     */
    @OnClick({R.id.teProductInfoCX, R.id.teProductMoreShare, R.id.linearGoodsInfoSaoyiSao})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.teProductInfoCX:
                startActivity(new Intent(this, SelectGoodsInfoActivity.class));
                break;
            case R.id.teProductMoreShare:
                startActivity(new Intent(this, MoreShareActivity.class));
                break;
            case R.id.linearGoodsInfoSaoyiSao:
                // The scanner opens only from the toActivity callback. It receives the string
                // SelectGoodsInfoActivity under the key intent, and ActivityAnima(0) runs right
                // after it starts.
                CameraIsOpen.OpenCamera(this, new com.lanrivik.peisong.MyUtils.InterfaceUtils.OnActivity() {
                    @Override
                    public void toActivity() {
                        startActivity(new Intent(context, Sao1SaoActivity.class).putExtra("intent","SelectGoodsInfoActivity"));
                        ActivityAnima(0);
                    }
                });

                break;
        }
    }
    /**
     * Positions 0 to 4 follow the order built in initGridViewlist; any other position does
     * nothing.
     */
    InterfaceUtils.OnItemClicklistener gridClickListener=new InterfaceUtils.OnItemClicklistener() {
        @Override
        public void OnClickListener(View itemView, int position) {
            switch (position) {
                case 0:
                    startActivity(new Intent(context, GoodsTopActivity.class));
                    break;
                case 1:
                    startActivity(new Intent(context, InstantInventoryActivity.class));
                    break;
                case 2:
                    startActivity(new Intent(context, NewProductsActivity.class));
                    break;
                case 3:
                    startActivity(new Intent(context, EffectiveVarietyActivity.class));
                    break;
                case 4:
                    startActivity(new Intent(context, ShortageWarningActivity.class));
                    break;
            }
        }
    };

    /**
     * Reads the outer gridItems directly, so its count and content always follow that list.
     */
    private class ProductGridViewAdapter extends RecyclerView.Adapter<ProductGridViewAdapter.ProductGridViewViewHolder> {
        InterfaceUtils.OnItemClicklistener itemClickListener;

        @Override
        public int getItemCount() {
            return gridItems.size();
        }

        @Override
        public void onBindViewHolder(ProductGridViewViewHolder holder, int position) {
            // The image value is the mipmap resource id stored in initGridViewlist.
            PicassoUtils.setImage(gridItems.get(position).getImage(), holder.imageView);
            holder.nameView.setText(gridItems.get(position).getImageName());

        }

        @Override
        public ProductGridViewViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            // attachToRoot is false because RecyclerView attaches item views itself.
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_product_gridview, parent, false);
            ProductGridViewViewHolder holder = new ProductGridViewViewHolder(view, itemClickListener);


            return holder;
        }



        public void setOnItemCLickListeber(InterfaceUtils.OnItemClicklistener listeber) {
            itemClickListener = listeber;
        }

        public class ProductGridViewViewHolder extends RecyclerView.ViewHolder  {
            TextView nameView;
            ImageView imageView;
            InterfaceUtils.OnItemClicklistener clickListener;

            public ProductGridViewViewHolder(View itemView, InterfaceUtils.OnItemClicklistener listener) {
                super(itemView);
                this.clickListener=listener;
                nameView = (TextView) itemView.findViewById(R.id.teItemProductGrid);
                imageView = (ImageView) itemView.findViewById(R.id.imageItemProductGrid);
                itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The position is read when the tap happens, so it reflects the item the
                        // holder is bound to at that moment.
                        listener.OnClickListener(itemView, getPosition());
                    }
                });

            }

        }
    }

}
