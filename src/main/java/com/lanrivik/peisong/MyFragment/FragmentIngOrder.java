/*
 * Shows a paged, pull-to-refresh list of orders fetched with State "0", 20 rows per page. loadData
 * and onResume find the recycler view, wrap it in a new InitMySwipRecycle helper and request page
 * 1. The helper's refresh and load-more callbacks post delayed requests that change page and
 * status. Every response goes to rexArray, which uses status to decide whether the rows replace
 * the list or are appended, then rebinds or just notifies the adapter. Tapping a row opens
 * DingdanXiangqingActivity with the order number read from the row's view.
 */
package com.lanrivik.peisong.MyFragment;

import android.content.Intent;
import android.os.Handler;
import android.util.Log;
import android.view.View;
import android.widget.TextView;

import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.taltadex.zzsk.baijialibrary.Activity.Feature.HuiYuan.HYUtils.swiprecycleview.InitMySwipRecycle;
import com.lanrivik.peisong.Activity.ORDER.DingdanXiangqingActivity;
import com.lanrivik.peisong.Adapter.OrderRecycleAdapter;
import com.lanrivik.peisong.Base.BaseActivity;
import com.lanrivik.peisong.Bean.DingDanAcces;
import com.taltadex.zzsk.baijialibrary.MyUtils.utils.LazyLoadFragment;
import com.lanrivik.peisong.R;
import com.taltadex.zzsk.baijialibrary.MyUtils.qtUtils.InterfaceUtils;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 待取货
 */

public class FragmentIngOrder extends LazyLoadFragment{

    private  XRecyclerView puviewHeadSale = null;
    /**
     * Backing rows for the adapter. init swaps in a new empty list, so an adapter built earlier
     * keeps the old list until rexArray builds a new adapter.
     */
    private List<DingDanAcces> list = null;
    /**
     * Page number sent in each request, starting at 1. Load-more raises it by one and refresh sets
     * it back to 1.
     */
    private int page=1;
    /**
     * Set just before a request is sent. 1 makes rexArray clear the list and rebuild the adapter;
     * 2 makes it append the new rows after the current ones.
     */
    private int status=1;
    InitMySwipRecycle swipeHelper;
    OrderRecycleAdapter adapter;
    private final Handler delayHandler = new Handler();

    /**
     * The handler field's queue is emptied here. The delayed runnables in loadingListener are
     * posted on delayHandler, whose queue is emptied as well.
     */
    private void clear(){
        if (handler != null) {
            handler.removeCallbacksAndMessages(null);
        }
        delayHandler.removeCallbacksAndMessages(null);
        if(list!=null){
            list.clear();
        }
        System.gc();
    }

    /**
     * Must run before initDate, which hands puviewHeadSale to the swipe helper.
     */
    private void init(){
        list = new ArrayList<>();
        puviewHeadSale = findView(R.id.puviewHeadSale);
    }

    private void initDate(){
        // A new helper is built on each call, and loadingListener is attached to it so its refresh
        // and load-more events reach the callbacks below.
        swipeHelper = new InitMySwipRecycle(getContext(),puviewHeadSale,  true, true);
        swipeHelper.setOnLoadListener(loadingListener);
    }


    public static FragmentIngOrder instance() {
        return new FragmentIngOrder();
    }

    XRecyclerView.LoadingListener loadingListener = new XRecyclerView.LoadingListener() {
        @Override
        public void onLoadMore() {
            delayHandler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    status=2;
                    // Asks for the next page while the list holds at least page*20 rows. With
                    // page 1 and 20 rows, 20 >= 20, so page 2 is requested. The no-more branch
                    // runs when the list holds fewer than page*20 rows.
                    if(list.size()>=page*20){
                        page++;
                        postDate("0");
                        // loadMoreComplete is called as soon as the request is sent, not when its
                        // rows arrive.
                        puviewHeadSale.loadMoreComplete();
                    }else{
                        puviewHeadSale.setNoMore(true);
                    }
                }
            }, 1500);
        }

        @Override
        public void onRefresh() {
            delayHandler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    // Refresh goes back to page 1 with status 1, so the response replaces the list
                    // rather than extending it.
                    status=1;
                    page=1;
                    postDate("0");
                    puviewHeadSale.refreshComplete();
                }
            }, 1500);
        }
    };

    /**
     * Builds the request body by string concatenation. Page is the current page; PageNum is fixed
     * at 20 to match the page*20 check in onLoadMore; OrgId is sent empty; State is the given
     * filter. With page 3 and state "0", the body carries Page "3" and State "0". The response is
     * handed to rexArray.
     */
    private void postDate(String state){

        this.DoPost("/orderlist/GetOrderHandler.ashx",
                "{\"Page\":\""+page+"\",\"PageNum\":\"20\",\"UserId\":\""+ myuserId()+"\",\"OrgId\":\"\",\"State\":\""+state+"\"}"

                , new BaseActivity.LoadJson() {
                    @Override
                    public void loadJson(JSONObject json) {
                        rexArray(json);
                    }
                });
    }

    @Override
    protected void releaseMemory() {
        super.releaseMemory();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_ingorder;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Both entry points replace list with a new empty one and rebuild the swipe helper. Here
        // page and status restart at 1 so the response rebinds the adapter.
        init();
        initDate();
        page=1;
        status=1;
        postDate("0");
    }

    @Override
    protected void loadData() {
        // Unlike onResume, this leaves page and status as they are. On a fresh instance both are
        // still 1, so the first response replaces the list.
        init();
        initDate();
        postDate("0");
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Drops pending delayed requests and empties the list after the base teardown.
        clear();
    }
    /**
     * Stays "" unless getMyInfo returns a coordinate; rexArray computes a distance only when it is
     * non-empty.
     */
    String shopZb = "";//商家坐标
    public void rexArray(JSONObject json) {

        // Read again on every response, so a changed shop coordinate applies from the next page
        // on.
        shopZb = getMyInfo("shopzb");

        try {
            // Status 1 marks a first page or a refresh, so old rows are dropped. With status 2 the
            // new rows are added after the existing ones.
            if(status==1){
                list.clear();
            }
            // Order rows are the first element of the Msg_info array, which is itself an array of
            // objects. getString throws JSONException on any missing key, which ends the loop;
            // rows added before that stay in the list, but the adapter is not notified.
            JSONArray jsonArraye = json.getJSONArray("Msg_info");
            JSONArray jsonArray=jsonArraye.getJSONArray(0);
            for(int i=0;i<jsonArray.length();++i){
                JSONObject jsonObject = jsonArray.getJSONObject(i);
                DingDanAcces accessory = new DingDanAcces();
                accessory.setStart(jsonObject.getString("ORGADDRESS"));//起点
                accessory.setEnd(jsonObject.getString("CLIENTADDRESS"));
                accessory.setTime(jsonObject.getString("DATES"));
                // STATE is read only when getQY() returns "jinhui"; otherwise the row's state is
                // left unset.
                if (getQY().equals("jinhui")){
                    accessory.setZhuangtai(jsonObject.getString("STATE"));
                }
                accessory.setContact(jsonObject.getString("CONTACT"));
                accessory.setPhone(jsonObject.getString("MOBILE"));
                accessory.setNum(jsonObject.getString("NUM"));
                accessory.setOrderno(jsonObject.getString("BILLNO"));//获取单号
                accessory.setOrderId(jsonObject.getString("RN"));
                accessory.setCoordinate(jsonObject.getString("COORDINATE"));
                accessory.setPrice(jsonObject.getString("PAIDINAMT"));
                accessory.setPeisongState(jsonObject.getString("DISTRIBUTIONCLERKSTATE"));
                String onPoint = jsonObject.getString("CLIENTZB");
                accessory.setSdDate(jsonObject.getString("YQDATE"));
                accessory.setOnPoint(onPoint);//客户坐标
                // The distance to the customer is computed only when a shop coordinate is stored;
                // otherwise juli is left unset.
                if(!shopZb.equals("")){
                    accessory.setJuli(""+ getJuLi(shopZb,onPoint));//设置距离
                }
                list.add(accessory);
            }

            // A new adapter is bound on every status 1 response, and on an appended page if none
            // exists yet. Later status 2 pages reuse the existing adapter.
            if(status==1 || adapter==null){
                adapter = new OrderRecycleAdapter(list, getActivity(), true);
                swipeHelper.setAdapter(adapter);
            }
            if(status==1){
                // An empty first page attaches an empty adapter and shows a toast, whose count is
                // always 0 here.
                if(list.size()>0){
                    // The click listener is attached only when the first page has rows. The order
                    // number comes from the tapped item's text_orderNo view, not from list by
                    // position.
                    adapter.setOnItemClicklistener(new InterfaceUtils.OnItemClicklistener() {
                        @Override
                        public void OnClickListener(View v, int position) {
                            String orderNo = ((TextView)v.findViewById(R.id.text_orderNo)).getText().toString();
                            startActivity(new Intent(getActivity(), DingdanXiangqingActivity.class).putExtra("orderstate","0").putExtra("billno",orderNo));
                        }
                    });
                }else{
                    myBToast("检索到"+list.size()+"条数据");
                }
            }
            // Runs for both replaced and appended rows so the recycler view redraws.
            adapter.notifyDataSetChanged();

        } catch (JSONException e) {
            e.printStackTrace();
            Log.e("orderdebug",e.toString());
        }
    }
}
