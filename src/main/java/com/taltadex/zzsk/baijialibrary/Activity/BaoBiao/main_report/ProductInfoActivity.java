/*
 * Shows a quick goods-lookup screen with three parts: a short list of up to three shared goods
 * reports fetched from the server, a four-column grid of report shortcuts, and buttons for goods
 * search, more shares and barcode scanning. initViews wires both RecyclerViews and builds the
 * grid. initDates and onRestart call getRecycle, which refills reportItems in place.
 * gridClickListener maps each grid item's id to the activity it opens. The grid contents, the scan
 * entry and one grid target change with the enterprise name from MyUserManager.getQY(). Scanning
 * first passes a camera permission check, and onRequestPermissionsResult resumes the scan once
 * permission is granted.
 */
package com.taltadex.zzsk.baijialibrary.Activity.BaoBiao.main_report;

import android.content.Context;
import android.content.Intent;
import android.support.annotation.NonNull;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.taltadex.zzsk.baijialibrary.Activity.BaoBiao.adapter.ProductInfoLinearAdapter;
import com.taltadex.zzsk.baijialibrary.Activity.BaoBiao.main_report.goodselect.EffectiveVarietyActivity;
import com.taltadex.zzsk.baijialibrary.Activity.BaoBiao.main_report.goodselect.GoodsProfitTopActivity;
import com.taltadex.zzsk.baijialibrary.Activity.BaoBiao.main_report.goodselect.GoodsTopActivity;
import com.taltadex.zzsk.baijialibrary.Activity.BaoBiao.main_report.goodselect.InstantInventoryActivity;
import com.taltadex.zzsk.baijialibrary.Activity.BaoBiao.main_report.goodselect.MoreShareActivity;
import com.taltadex.zzsk.baijialibrary.Activity.BaoBiao.main_report.goodselect.NewProductsActivity;
import com.lanrivik.peisong.Activity.BaoBiao.main_report.goodselect.SelectGoodsInfoActivity;
import com.lanrivik.peisong.Activity.BaoBiao.main_report.goodselect.ShortageWarningActivity;
import com.taltadex.zzsk.baijialibrary.Activity.BaoBiao.main_report.goodselect.SingleItemDetails;
import com.taltadex.zzsk.baijialibrary.Activity.BaoBiao.utils.ScrollFalseLinearlayout;
import com.taltadex.zzsk.baijialibrary.Activity.DaikeXiadan.Utils.GetUrlValue;
import com.taltadex.zzsk.baijialibrary.Base.BaseActivity;
import com.taltadex.zzsk.baijialibrary.Bean.BaoBiao;
import com.taltadex.zzsk.baijialibrary.Bean.MoudlarBean;
import com.taltadex.zzsk.baijialibrary.Manager.AppManager;
import com.taltadex.zzsk.baijialibrary.Manager.MyUserManager;
import com.taltadex.zzsk.baijialibrary.MyUtils.PermissionUtil;
import com.lanrivik.peisong.MyUtils.Zxing.Sao1SaoActivity;
import com.taltadex.zzsk.baijialibrary.MyUtils.utils.InterfaceUtils;
import com.taltadex.zzsk.baijialibrary.MyUtils.utils.ShowUtils;
import com.taltadex.zzsk.baijialibrary.R;
import com.taltadex.zzsk.baijialibrary.interfaces.LoadJson;
import com.squareup.picasso.Picasso;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 描述:商品速查界面
 */

public class ProductInfoActivity extends BaseActivity {
    @BindView(R.id.recycleProductInfo)
    RecyclerView recycleProductInfo;
    Context context;
    private ProductInfoLinearAdapter adapter;
    /**
     * Read directly by ProductGridViewAdapter and gridClickListener, so a grid position indexes
     * straight into this list. initViews replaces it with the result of initGridViewlist() before
     * the grid adapter is created.
     */
    List<MoudlarBean> gridItems = new ArrayList<>();
    /**
     * ProductInfoLinearAdapter holds this list object, and getRecycle clears and refills it in
     * place. Assigning a new list here would leave the adapter showing the old one.
     */
    List<BaoBiao> reportItems = new ArrayList<>(3);
    @BindView(R.id.recycleview_my)
    RecyclerView recyclerView;
    @BindView(R.id.llSaoyisao)
    LinearLayout llSaoyisao;
    @Override
    public void getMsg(String mag) {
        super.getMsg(mag);
        if (mag.equals("ProductInfoActivity")){
          finish();
        }
    }
    @Override
    public void initDates() {
        super.initDates();
        //报表
        getRecycle();
    }

    @Override
    public void initViews() {
        super.initViews();
        // The layout must be set before ButterKnife.bind below, because binding looks up the
        // @BindView fields and @OnClick views inside it.
        setContentView(R.layout.activity_bj_product_info);
        context = this;
        setTitleTextView("商品速查");
        ButterKnife.bind(this);
        // The adapter starts out over an empty reportItems. Rows appear only after getRecycle's
        // callback fills the list and notifies the adapter.
        adapter = new ProductInfoLinearAdapter(reportItems);
        ScrollFalseLinearlayout linearlayout = new ScrollFalseLinearlayout(context);
        linearlayout.setScrollEnabled(false);
        recycleProductInfo.setLayoutManager(linearlayout);
        recycleProductInfo.setAdapter(adapter);
        adapter.notifyDataSetChanged();
        adapter.setOnItem(new InterfaceUtils.OnItemClicklistener() {
            @Override
            public void OnClickListener(View v, int pos) {
                startActivity(
                        new Intent(context, SingleItemDetails.class).putExtra("id", reportItems.get(pos + 1).getGoodsid()));
            }
        });
        //勾选项
        gridItems= initGridViewlist();
        // initGridViewlist adds five items and removes at most one, so this branch always runs in
        // practice.
        if (gridItems.size()>0){
            ProductGridViewAdapter productGridViewAdapter=new ProductGridViewAdapter();
            // Four columns per row, so a five-item grid shows one full row and one item on the
            // second row.
            recyclerView.setLayoutManager(new GridLayoutManager(context,4));
            recyclerView.setAdapter(productGridViewAdapter);
            productGridViewAdapter.notifyDataSetChanged();
            productGridViewAdapter.setOnItemCLickListeber(gridClickListener);
        }
        // For these two enterprise names the scan entry is hidden, which matches the grid built
        // for them in initGridViewlist.
        if (MyUserManager.getQY().equals("琴台酒肆") || MyUserManager.getQY().equals("四川酒窖")) {
            llSaoyisao.setVisibility(View.GONE);
        }
    }
    InterfaceUtils.OnItemClicklistener gridClickListener =new InterfaceUtils.OnItemClicklistener()
    {
        @Override
        public void OnClickListener(View v, int pos) {
            Intent intent;
            // Switches on the item's id rather than its position, so removing an item in
            // initGridViewlist does not shift which screen the others open. An id with no case
            // does nothing.
            switch (gridItems.get(pos).getId()){
                case "0":
                    intent = new Intent(context, GoodsTopActivity.class);
                    startActivity(intent);
                    break;
                case "1"://即时库存
                    intent = new Intent(context, InstantInventoryActivity.class);
                    startActivity(intent);
                    break;
                case "2"://近期新品
                    intent = new Intent(context, NewProductsActivity.class);
                    startActivity(intent);
                    break;
                case "3"://效期品种
                    if(MyUserManager.getQY().equals("琴台酒肆") || MyUserManager.getQY().equals("四川酒窖")){
                        intent = new Intent(context, ShortageWarningActivity.class);
                        startActivity(intent);
                    }else{
                        intent = new Intent(context, EffectiveVarietyActivity.class);
                        startActivity(intent);
                    }
                    break;
                case "4"://缺货预警
                    intent = new Intent(context, ShortageWarningActivity.class);
                    startActivity(intent);
                    break;
                case "5"://盈利排行
                    intent = new Intent(context, GoodsProfitTopActivity.class);
                    startActivity(intent);
                    break;
            }
        }
    };
    @Override
    protected void onRestart() {
        super.onRestart();
        // Refetching on restart makes the report list current again when the user returns from a
        // screen opened here.
        getRecycle();
    }

    /**
     * 查询报表
     */
    private void getRecycle() {
        // The request body is built by string concatenation with page "1" and pagenum "3", asking
        // for the first three shared records for this user and enterprise. The reply arrives in
        // loadJson.
        new GetUrlValue(AppManager.context).DoPost("/baobiao/GOODS_SHARE.ashx", "{\"Type\":\"\",\"UserId\":\"" + MyUserManager.myuserId() + "\",\"EntId\":\"" + MyUserManager.getMyInfo("entid") + "\",\"GoodsId\":\"\",\"Contact\":\"\",\"Id\":\"\",\"page\":\"1\",\"pagenum\":\"3\",\"Dzzt\":\"\"}", new LoadJson() {
            @Override
            public void loadJson(JSONObject jsonObject) {
                // Clearing first means a reply that fails to parse leaves the list empty instead
                // of showing the previous rows.
                reportItems.clear();
                try {
                    // Rows come from the first inner array of Msg_info, so Msg_info has to be an
                    // array of arrays. A missing key throws JSONException, and the adapter is then
                    // notified of the emptied list.
                    JSONArray jsonArray = jsonObject.getJSONArray("Msg_info").getJSONArray(0);
                    for (int i = 0; i < jsonArray.length(); i++) {
                        // Caps the list at three rows even if the server sends more. For example,
                        // with five rows only indices 0, 1 and 2 are added.
                        if (i<3){
                            JSONObject jsonObject1 = jsonArray.getJSONObject(i);
                        BaoBiao baobiao = new BaoBiao();
                        baobiao.setName(jsonObject1.getString("GOODSNAME"));
                        baobiao.setValue(jsonObject1.getString("CONTENT"));
                        // The staff name is shown with a fixed text prefix.
                        baobiao.setShopname("来自："+jsonObject1.getString("STAFFNAME"));
                        baobiao.setGoodsid(jsonObject1.getString("GOODSID"));
                        reportItems.add(baobiao);
                    }
                    }
                    adapter.notifyDataSetChanged();
                } catch (JSONException e) {
                    e.printStackTrace();
                    adapter.notifyDataSetChanged();
                }
            }
        });
    }
    /**
     * Builds ids "0" to "4" in display order. For the first enterprise name, remove(3) drops id
     * "3", leaving 0,1,2,4. For the second, it drops id "3" and appends "5", giving 0,1,2,4,5.
     */
    private List<MoudlarBean>initGridViewlist(){
        List<MoudlarBean> moudlarBeanList=new ArrayList<>();
        List<String>strings=new ArrayList<>();
        moudlarBeanList.add(new MoudlarBean("畅销排行", R.mipmap.changxiaopaihang,"0"));
        moudlarBeanList.add(new MoudlarBean("即时库存", R.mipmap.jishikucun,"1"));
        moudlarBeanList.add(new MoudlarBean("近期新品", R.mipmap.jinqixinpin,"2"));
        moudlarBeanList.add(new MoudlarBean("效期品种", R.mipmap.xiaoqipinzhong,"3"));
        moudlarBeanList.add(new MoudlarBean("缺货预警", R.mipmap.quehuoyujing,"4"));
        if (MyUserManager.getQY().equals("琴台酒肆")){
            moudlarBeanList.remove(3);
        }
        if (MyUserManager.getQY().equals("四川酒窖")){
            moudlarBeanList.remove(3);
            moudlarBeanList.add(new MoudlarBean("盈利排行", R.mipmap.ic_spsc_mlph,"5"));
        }
        return moudlarBeanList;
    }
    private class ProductGridViewAdapter extends RecyclerView.Adapter<ProductGridViewAdapter.ProductGridViewViewHolder>{
        InterfaceUtils.OnItemClicklistener itemClickListener;
        private void setOnItemCLickListeber(InterfaceUtils.OnItemClicklistener listener) {
            this.itemClickListener = listener;
        }
        @Override
        public ProductGridViewViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
                // Each holder captures the listener when it is created. initViews sets the
                // listener right after setAdapter, before RecyclerView runs its first layout and
                // creates holders.
                return new ProductGridViewViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_bj_product_gridview, parent, false),itemClickListener);
        }
        @Override
        public int getItemCount()
        {
            return gridItems.size();
        }
        @Override
        public void onBindViewHolder(ProductGridViewViewHolder holder, int position) {
            // getIamge() holds a drawable resource id, which Picasso loads into the cell's image.
            Picasso.with(AppManager.context).load(gridItems.get(position).getIamge()).into(holder.imageView);
            holder.titleView.setText(gridItems.get(position).getName());
        }
        public class ProductGridViewViewHolder extends RecyclerView.ViewHolder{
            TextView titleView;
            ImageView imageView;
            InterfaceUtils.OnItemClicklistener clickListener;
            private ProductGridViewViewHolder(final View itemView,final InterfaceUtils.OnItemClicklistener listener) {
                super(itemView);
                clickListener=listener;
                titleView=itemView.findViewById(R.id.teItemProductGrid);
                imageView=itemView.findViewById(R.id.imageItemProductGrid);
                itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                      // getPosition() is read at click time, so the listener receives the holder's
                      // current position in gridItems.
                      listener.OnClickListener(itemView,getPosition());
                    }
                });
            }
        }
    }

    /**
     * 商品的查询
     */
    @OnClick({R.id.teProductInfoCX, R.id.teProductMoreShare, R.id.linearGoodsInfoSaoyiSao})
    public void onViewClicked(View view) {
        Intent intent;
        int id = view.getId();
        if (id == R.id.teProductInfoCX) {
            intent=new Intent(this,SelectGoodsInfoActivity.class);
            startActivity(intent);
        } else if (id == R.id.teProductMoreShare) {
            intent=new Intent(this,MoreShareActivity.class);
            startActivity(intent);
        } else if (id == R.id.linearGoodsInfoSaoyiSao) {
            // If the camera permission is not yet held, the method stops here with request code
            // 101. The scan is then started from onRequestPermissionsResult once permission is
            // granted.
            if (!PermissionUtil.getCameraPermissions(AppManager.activity, 101))
            {
                return;
            }
            // Passes "SelectGoodsInfoActivity" under the "intent" key, the same extra that the
            // permission-granted path uses.
            startActivity(new Intent(this,Sao1SaoActivity.class).putExtra("intent","SelectGoodsInfoActivity"));
        }
    }
    /**
     * 权限回调
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        // Delegates the raw result to PermissionUtil, which reports it through the granted and
        // denied callbacks below.
        PermissionUtil.onRequestPermissionsResult(requestCode, permissions, grantResults, new PermissionUtil.OnRequestPermissionsResultCallbacks() {
            @Override
            public void onPermissionsGranted(int requestCode, List<String> perms, boolean isAllGranted) {
                // Acts only on the last index, so the toast and the scanner start happen once per
                // granted batch. An empty list does nothing.
                for (int i=0;i<perms.size();i++){
                    if (i==perms.size()-1){
                        ShowUtils.showToast("已同意权限");
                        startActivity(new Intent(ProductInfoActivity.this,Sao1SaoActivity.class).putExtra("intent","SelectGoodsInfoActivity"));
                    }
                }
            }
            @Override
            public void onPermissionsDenied(int requestCode, List<String> perms, boolean isAllDenied) {
                // Shows one toast for each denied permission, so two denials produce two toasts.
                for (String p :perms){
                    ShowUtils.showToast("已拒绝权限");
                }
            }
        });
    }
}
