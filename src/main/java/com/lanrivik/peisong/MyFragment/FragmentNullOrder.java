/*
 * Lists orders fetched with State "-1" in a paged, pull-to-refresh recycler view, 20 per page.
 * loadData finds the view, attaches an InitMySwipRecycle helper and requests page 1. Refresh asks
 * for page 1 again after a 1500 ms delay, while load-more at once asks for the next page if the
 * previous one was full. Each response goes to rexArray, which uses status to replace or extend
 * the list and builds a new adapter only for a non-empty first page. Tapping a row opens
 * DingdanXiangqingActivity with orderstate "-1".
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

public class FragmentNullOrder extends LazyLoadFragment{

    private  XRecyclerView puviewHeadSale = null;
    private List<DingDanAcces> list = null;
    /**
     * Page sent in each request. Load-more increments it and refresh resets it to 1.
     */
    int page=1;
    InitMySwipRecycle swipeHelper;
    OrderRecycleAdapter adapter;
    /**
     * Only the refresh runnable is posted here; load-more runs directly inside the listener call.
     */
    private final Handler refreshHandler = new Handler();
    /**
     * Cancels the handler queue and the pending refresh, then empties the list; onDestroy calls it
     * after the base teardown.
     */
    private void clear(){
        if (handler != null) {
            handler.removeCallbacksAndMessages(null);
        }
        refreshHandler.removeCallbacksAndMessages(null);
        if(list!=null){
            list.clear();
        }
        System.gc();
    }

    /**
     * 1 makes rexArray clear the list and build a new adapter, and 2 makes it append. It starts at
     * 1, so the first response from loadData replaces the empty list.
     */
    private int status=1;

    /**
     * Must precede initDate, which passes puviewHeadSale to the helper.
     */
    private void init(){
        list = new ArrayList<>();
        puviewHeadSale = findView(R.id.puviewHeadSale);
    }

    private void initDate(){
        swipeHelper = new InitMySwipRecycle(getContext(),puviewHeadSale,  true, true);
        swipeHelper.setOnLoadListener(loadingListener);
    }

    public static FragmentNullOrder instance() {
        return new FragmentNullOrder();
    }

    XRecyclerView.LoadingListener loadingListener = new XRecyclerView.LoadingListener() {
        @Override
        public void onLoadMore() {
            // status becomes 2 even when no request follows, and it stays 2 until a refresh sets
            // it back.
            status=2;
            // Requests the next page while the list holds at least page*20 rows. With page 1
            // and 20 rows, 20 >= 20, so page 2 is fetched. setNoMore runs when the list holds
            // fewer than page*20 rows.
            if(list.size()>=page*20){
                page++;
                postDate("-1");
                // loadMoreComplete is called as soon as the request is sent, not when the rows
                // arrive.
                puviewHeadSale.loadMoreComplete();
            }else{
                puviewHeadSale.setNoMore(true);
            }
        }

        @Override
        public void onRefresh() {
            // This runnable is posted on refreshHandler, which clear() empties.
            refreshHandler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    status=1;
                    page=1;
                    postDate("-1");
                    puviewHeadSale.refreshComplete();
                }
            }, 1500);
        }
    };


    private void postDate(String state){

        // Page is the current page, and PageNum 20 matches the page*20 check in onLoadMore. Every
        // caller in this class passes State "-1".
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
        return R.layout.fragment_nullorder;
    }

    @Override
    protected void loadData() {
        init();
        initDate();
        postDate("-1");
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        clear();
    }

    String shopZb = "";
    public void rexArray(JSONObject json) {

        shopZb = getMyInfo("shopzb");
        // Logs the stored shop coordinate on every response.
        Log.e("orderdebug",shopZb);

        try {
            if(status==1){
                list.clear();
            }
            // Order rows are the first element of Msg_info, and STATE is read for every row. A
            // missing key makes getString throw and ends the loop; rows added so far stay, but no
            // notify runs.
            JSONArray jsonArrays = json.getJSONArray("Msg_info");
            JSONArray jsonArray=jsonArrays.getJSONArray(0);
            for(int i=0;i<jsonArray.length();++i){
                JSONObject jsonObject = jsonArray.getJSONObject(i);
                DingDanAcces accessory = new DingDanAcces();
                accessory.setStart(jsonObject.getString("ORGADDRESS"));//起点
                accessory.setEnd(jsonObject.getString("CLIENTADDRESS"));
                accessory.setTime(jsonObject.getString("DATES"));
                accessory.setZhuangtai(jsonObject.getString("STATE"));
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
                // The distance is set only when a shop coordinate is stored.
                if(!shopZb.equals("")){
                    accessory.setJuli(""+ getJuLi(shopZb,onPoint));//设置距离
                }
                list.add(accessory);

            }

            // An adapter is built only when a status 1 response has rows. If a refresh comes back
            // empty while an earlier adapter still holds this same list, that list has just been
            // cleared, the toast shows 0, and the notify below redraws the adapter empty.
            if(status==1){
                if(list.size()>0){
                    this.adapter = new OrderRecycleAdapter(list, getActivity(), true);
                    swipeHelper.setAdapter(adapter);
                    adapter.setOnItemClicklistener(new InterfaceUtils.OnItemClicklistener() {
                        @Override
                        public void OnClickListener(View v, int position) {

                            String orderNo = ((TextView)v.findViewById(R.id.text_orderNo)).getText().toString();
                            startActivity(new Intent(getActivity(),
                                    DingdanXiangqingActivity.class)
                                    .putExtra("orderstate","-1")
                                    .putExtra("billno",orderNo)
                            );
                        }
                    });
                }else{
                    myBToast("检索到"+list.size()+"条数据");
                }
            }
            // adapter stays null until a non-empty first page arrives, so this check skips the
            // notify before then. Appended pages reuse whichever adapter was built last.
            if(adapter!=null){
                adapter.notifyDataSetChanged();
            }

        } catch (JSONException e) {
            e.printStackTrace();
        }
    }
}
