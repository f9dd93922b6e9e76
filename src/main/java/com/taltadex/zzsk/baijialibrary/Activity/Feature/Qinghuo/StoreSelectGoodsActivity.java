/*
 * Shows a searchable, paged list of goods that a store can request, loaded from the goods
 * endpoint, and lets the user add a chosen quantity of one item to the request cart. onCreate
 * builds the row adapter and the refresh and load-more listener, then starts an automatic refresh.
 * Refresh and load-more both go through loadDate, which uses the shared page, isRefresh and
 * maxPage fields to decide whether to replace or append rows and when to stop load-more. Tapping
 * an item's detail view opens a dialog, and its confirm button passes the entered quantity to
 * upNum. The search icon reruns a refresh with the current search text.
 */
package com.taltadex.zzsk.baijialibrary.Activity.Feature.Qinghuo;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;
import com.lanrivik.peisong.R;
import com.taltadex.zzsk.baijialibrary.Activity.DaikeXiadan.Utils.GetUrlValue;
import com.lanrivik.peisong.Adapter.pefercfadapter.PerfectAdapter;
import com.lanrivik.peisong.Adapter.pefercfadapter.PerfectViewholder;
import com.taltadex.zzsk.baijialibrary.Base.BaseActivity;
import com.taltadex.zzsk.baijialibrary.Bean.Shopping;
import com.taltadex.zzsk.baijialibrary.Manager.AppManager;
import com.taltadex.zzsk.baijialibrary.Manager.MyUserManager;
import com.taltadex.zzsk.baijialibrary.MyUtils.dialogutils.ShowMessageDialog;
import com.taltadex.zzsk.baijialibrary.MyUtils.utils.ShowUtils;
import com.taltadex.zzsk.baijialibrary.View.MultiStateView;
import com.taltadex.zzsk.baijialibrary.interfaces.LoadJsonAndError;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * 请货商品
 */
public class StoreSelectGoodsActivity extends BaseActivity {
    /**
     * The adapter holds this same list, and loadDate changes it in place before notifying the
     * adapter, so it must not be reassigned.
     */
    private List<Shopping> list=new ArrayList<>();
    private PerfectAdapter adapter;
    @BindView(R.id.edSearch)
    EditText edSearch;
    @BindView(R.id.recycleview_my)
    RecyclerView recycleviewMy;
    @BindView(R.id.mulState)
    MultiStateView mulState;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    /**
     * Tells the shared response callbacks whether to clear the list and which finish call to make
     * on the refresh layout.
     */
    private boolean isRefresh=true;
    /**
     * Holds the page number the next request will send; a successful refresh sets it to 2.
     */
    private int page=1;
    private int pageNum=20;
    private boolean isAdd=true;
    private ShowMessageDialog messageDialog;

    /**
     * Holds the PAGECOUNT value from the latest successful response; loadDate compares page
     * against it.
     */
    private int maxPage=0;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(com.taltadex.zzsk.baijialibrary.R.layout.activity_store_select_goods);
        ButterKnife.bind(this);
        setTitleTextView("请货商品");
        adapter=new PerfectAdapter(this,com.taltadex.zzsk.baijialibrary.R.layout.item_qt_mdqh,list) {
            @Override
            public void setData(PerfectViewholder holder, Object o) {
                final Shopping shopping= (Shopping) o;
                TextView tvCheck=(TextView) holder.getView(com.taltadex.zzsk.baijialibrary.R.id.tvLookmore);
                holder.setText(com.taltadex.zzsk.baijialibrary.R.id.tvGoodsname,shopping.getGoodsName());
                holder.setText(com.taltadex.zzsk.baijialibrary.R.id.tvGoodsspace,"规格："+shopping.getGoodsSpace()+shopping.getUNIT());
                holder.setText(com.taltadex.zzsk.baijialibrary.R.id.tvGoodsnum,"库存："+shopping.getGoodsNum());
                tvCheck.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The dialog is stored in a field so onYesClick can read BUY_NUM from the
                        // dialog that is actually showing; each tap replaces it.
                        messageDialog= ShowMessageDialog.init(AppManager.activity,com.taltadex.zzsk.baijialibrary.R.layout.dialog_showbuy);
                        messageDialog.setTitle(shopping.getGoodsName())
                                .setMessage("规格："+shopping.getGoodsSpace()+"\n单位："+shopping.getUNIT()+"\n库存："+shopping.getGoodsNum()+"\n条码："+shopping.getTJ()+
                                        (shopping.getCJ().isEmpty()?"":"\n生产厂家："+shopping.getCJ())+
                                        "\n产地："+shopping.getPLACE())
                                .setBtnStr("加入请货单")
                                .showInput(true)
                                .setYesOnclickListener(new ShowMessageDialog.OnYesOnclickListener() {
                                    @Override
                                    public void onYesClick() {
                                        // BUY_NUM is read when the user confirms, so it holds the
                                        // quantity typed into the input that showInput(true)
                                        // enables.
                                        upNum(shopping.getGoodsId(),messageDialog.BUY_NUM);
                                    }
                                }).show();
                    }
                });
            }
        };
        recycleviewMy.setLayoutManager(new LinearLayoutManager(this));
        recycleviewMy.setAdapter(adapter);
        recycleviewMy.setNestedScrollingEnabled(true);
        refreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // page is left unchanged here, so load-more requests the page number left by the
                // previous response.
                isRefresh=false;
                loadDate();
            }
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshlayout) {

                // Turns load-more back on in case loadDate turned it off after reaching the last
                // page of an earlier search.
                refreshlayout.setEnableLoadMore(true);
                isRefresh=true;
                page=1;
                loadDate();
            }
        });
        // autoRefresh fires onRefresh, so the first load takes the same path as a pull-to-refresh.
        refreshLayout.autoRefresh();
    }

    //查询商品
    private void loadDate() {
        // Only the typed search text goes through JSONObject.quote; the other values are placed
        // inside literal quotes as they are. Each request asks for pageNum (20) rows.
        GetUrlValue.init("/Goods/app_mdqh.ashx","{\"in_type\":\"查询商品\",\"in_goodsinfo\":"+JSONObject.quote(edSearch.getText().toString())+",\"in_orgid\":\""+ MyUserManager.myshopId()+"\",\"in_staffid\":\""+ MyUserManager.myuserId()+"\",\"in_entid\":\""+ MyUserManager.myentid()+"\",\"page\":\""+page+"\",\"pagenum\":\""+pageNum+"\"}").loadJson(new LoadJsonAndError() {
            @Override
            public void Error(String msg) {
                // On failure the list and page stay as they were; the false flag finishes the
                // indicator in its failed state.
                if (isRefresh){
                    refreshLayout.finishRefresh(false);
                }else {
                    refreshLayout.finishLoadMore(false);
                }
                ShowUtils.showToast(msg);
            }

            @Override
            public void loadJson(JSONObject jsonObject) {
                try {
                    // Msg_info must be an array of two arrays: goods rows at index 0 and paging
                    // info at index 1.
                    JSONArray jsonArray=jsonObject.getJSONArray("Msg_info").getJSONArray(0);
                    // The list is cleared only after the rows array was read, so a malformed
                    // refresh response keeps the old rows on screen.
                    if (isRefresh){
                        list.clear();
                        // Page 1 has just been loaded, so the next load-more must ask for page 2.
                        page=2;
                    }
                    for (int i=0;i<jsonArray.length();i++){
                        JSONObject jsonData=jsonArray.getJSONObject(i);
                        Shopping item=new Shopping();
                        item.setGoodsId(jsonData.getString("GOODSID"));
                        item.setGoodsName(jsonData.getString("GOODSNAME"));
                        item.setGoodsSpace(jsonData.getString("GOODSSPEC"));
                        item.setPLACE(jsonData.getString("PLACE"));
                        item.setUNIT(jsonData.getString("UNIT"));
                        item.setTJ(jsonData.getString("BARCODE"));
                        item.setGoodsNum(jsonData.getString("STORNUM"));
                        // MANUFACTURER is the only optional key. A missing required key throws,
                        // which skips the rest of the try block and goes to finally.
                        item.setCJ(jsonData.has("MANUFACTURER")? jsonData.getString("MANUFACTURER") : "");
                        item.setBuynum(0);
                        list.add(item);
                    }
                    jsonArray=jsonObject.getJSONArray("Msg_info").getJSONArray(1);
                    JSONObject jsonData = jsonArray.getJSONObject(0);
                    // A PAGECOUNT value that is not numeric throws here and also ends in the catch
                    // block.
                    maxPage= Integer.parseInt(jsonData.getString("PAGECOUNT"));
                    if (list.size()==0){
                        mulState.setImageAndButton(com.taltadex.zzsk.baijialibrary.R.drawable.novalue,"未查询到商品");
                        mulState.setViewState(MultiStateView.VIEW_STATE_EMPTY);
                    }else {
                        mulState.setViewState(MultiStateView.VIEW_STATE_CONTENT);
                    }
                    // Example with maxPage 3: refresh sets page to 2, and 2>3 is false, so
                    // load-more stays on. Load-more then fetches page 2 and page becomes 3.
                    // Fetching page 3 gives 3>=3, so load-more is disabled. With maxPage 1 or 0,
                    // the refresh check 2>1 or 2>0 disables it at once.
                    if (!isRefresh){
                        if (page>=maxPage){
                            // last page reached: stop further load-more requests
                            refreshLayout.setEnableLoadMore(false);
                        }
                        else page++;
                    } else if (page>maxPage){
                        // the whole result fits on page 1 or is empty: nothing more to load
                        refreshLayout.setEnableLoadMore(false);
                    }

                    adapter.notifyDataSetChanged();
                } catch (Exception e) {
                    // The exception is dropped, so a parse failure shows nothing to the user,
                    // although finally still stops the indicator.
                    e.toString();
                }finally {
                    // Runs even when parsing throws, so the refresh header or load-more footer
                    // never stays spinning.
                    if (isRefresh){
                        refreshLayout.finishRefresh();
                    }else {
                        refreshLayout.finishLoadMore();
                    }
                }
            }
        });
    }



    /**
     * The search text is read when loadDate builds its request, so refreshing alone applies the
     * new search.
     */
    @OnClick(R.id.ivSearch)
    public void onViewClicked() {
        refreshLayout.autoRefresh();
    }

    //点击加入请货单
    private void upNum(String orderNo,int num){
        // orderNo receives a goods id from the dialog and num the entered quantity. The request
        // shows a loading indicator, and its Error callback does nothing.
        GetUrlValue.init("/Goods/app_mdqh.ashx","{\"in_type\":\"添加购物车\",\"in_goodsid\":\""+orderNo+"\",\"in_orgid\":\""+ MyUserManager.myshopId()+"\",\"in_staffid\":\""+ MyUserManager.myuserId()+"\",\"in_entid\":\""+ MyUserManager.myentid()+"\",\"in_num\":\""+num+"\"}").setShowLoad(true).loadJson(new LoadJsonAndError() {
            @Override
            public void Error(String msg) {

            }

            @Override
            public void loadJson(JSONObject jsonObject) {
                try {
                    // The server's reply text TS is taken from the first object of the second
                    // Msg_info array and shown as a toast.
                    JSONArray jsonArray=jsonObject.getJSONArray("Msg_info").getJSONArray(1);
                    JSONObject jsonData=jsonArray.getJSONObject(0);
                    ShowUtils.showToast(jsonData.getString("TS"));
                } catch (Exception e) {
                    e.toString();
                }
            }
        });
    }

}
