/*
 * Same paged order list as the State "-1" fragment, but it requests State "1" and opens details
 * with orderstate "1". Data is requested from loadData and again on every onResume. Each of these
 * rebuilds list and re-registers the pull listener before posting page 1. rexArray fills list from
 * the first array under Msg_info. It then creates a fresh adapter when status is 1 or when none
 * exists yet, so there is always an adapter to notify at the end.
 */
package com.taltadex.zzsk.baijialibrary.MyFragment;

import android.content.Intent;
import android.os.Handler;
import android.view.View;
import android.widget.TextView;

import com.taltadex.zzsk.baijialibrary.Activity.DaikeXiadan.Utils.GetUrlValue;
import com.taltadex.zzsk.baijialibrary.Activity.ORDER.DingdanXiangqingActivity;
import com.taltadex.zzsk.baijialibrary.Adapter.OrderRecycleAdapter;
import com.taltadex.zzsk.baijialibrary.Bean.DingDanAcces;
import com.taltadex.zzsk.baijialibrary.Manager.AppManager;
import com.taltadex.zzsk.baijialibrary.MyUtils.utils.InterfaceUtils;
import com.taltadex.zzsk.baijialibrary.MyUtils.utils.LazyLoadFragment;
import com.taltadex.zzsk.baijialibrary.R;
import com.taltadex.zzsk.baijialibrary.interfaces.LoadJson;
import com.wuxiaolong.pullloadmorerecyclerview.PullLoadMoreRecyclerView;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class FragmentOverOrder extends LazyLoadFragment{

    private PullLoadMoreRecyclerView orderRecycle = null;
    private List<DingDanAcces> list = null;
    /**
     * Page number sent as Page. Refreshes and onResume reset it to 1, and each load-more that goes
     * ahead adds one.
     */
    int pageIndex = 1;
    /**
     * 1 makes rexArray clear list and build a new adapter. 2 appends to the existing list.
     */
    private int status = 1;
    OrderRecycleAdapter orderAdapter;
    String shopCoordinate = "";


    /**
     * Called from onDestroy. It cancels queued runnables, clears list and drops orderAdapter, so a
     * later rexArray would have to build a new one.
     */
    private void clear(){
        if (handler != null){handler.removeCallbacksAndMessages(null);}
        if (list != null){list.clear();}orderAdapter = null;System.gc();
    }

    /**
     * Creates a new list each time it runs, which here is on loadData and on every resume.
     */
    private void init(){
        list = new ArrayList<>();
        orderRecycle = findView(R.id.orderRecycle);
    }

    private void initDate(){
        //加载更多，下拉刷新
        orderRecycle.setOnPullLoadMoreListener(new PullLoadMoreRecyclerView.PullLoadMoreListener() {
            @Override
            public void onRefresh() {
                // Waits 1500 ms, then resets to page 1 in replace mode and posts.
                handler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        status = 1;
                        pageIndex = 1;
                        postDate("1");

                    }
                }, 1500);
            }

            @Override
            public void onLoadMore() {
                handler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        status = 2;
                        // For example, if page 1 returned 20 rows, 20 > 20 is false, so page 2 is
                        // requested. If page 2 then returned 7 rows (27 in total), 40 > 27 ends
                        // paging.
                        if (pageIndex * 20 > list.size()) {
                            orderRecycle.setPullLoadMoreCompleted();
                        } else {
                            pageIndex++;
                            postDate("1");
                        }
                    }
                }, 1500);
            }
        });
    }

    public static FragmentOverOrder instance(){
        return new FragmentOverOrder();
    }

    /**
     * Same request body as the other order list, apart from the state argument passed in. PageNum
     * is fixed at 20 to match the load-more check.
     */
    private void postDate(String state) {
        new GetUrlValue(AppManager.context).DoPost("/orderlist/GetOrderHandler.ashx", "{\"Entid\":\"" + getMyInfo("entid") + "\"," +
                "\"Page\":\"" + pageIndex + "\",\"PageNum\":\"" + 20 + "\",\"UserId\":\"" + myuserId() + "\",\"OrgId\":\"\"" +
                ",\"State\":\"" + state + "\"}", new LoadJson() {
            @Override
            public void loadJson(JSONObject jsonObject) {
                rexArray(jsonObject);
            }
        });
    }
    @Override
    protected void releaseResources() {super.releaseResources();}
    @Override
    protected int getLayoutId() {return R.layout.fragment_bj_overorder;}
    @Override
    public void onDestroy() {super.onDestroy();clear();}

    @Override
    public void onResume() {
        super.onResume();
        // Every resume rebuilds list, re-registers the pull listener and requests page 1 again
        // with status 1.
        init();initDate();status = 1;pageIndex = 1;postDate("1");
    }

    /**
     * Parses one page. Any missing key throws JSONException. Rows parsed before that point stay in
     * list and only the spinner is stopped.
     */
    public void rexArray(JSONObject jsonObject) {
        shopCoordinate = getMyInfo("shopzb");
        try {
            // Replace mode drops the previous rows before appending the new page.
            if (status == 1) {list.clear();}
            JSONArray Msg_info = jsonObject.getJSONArray("Msg_info").getJSONArray(0);
            for (int i = 0; i < Msg_info.length(); i++) {
                JSONObject jsonObject1 = Msg_info.getJSONObject(i);
                DingDanAcces dingDanAcces = new DingDanAcces();
                dingDanAcces.setStart(jsonObject1.getString("ORGADDRESS"));
                dingDanAcces.setEnd(jsonObject1.getString("CLIENTADDRESS"));
                dingDanAcces.setTime(jsonObject1.getString("DATES"));
                dingDanAcces.setContact(jsonObject1.getString("CONTACT"));
                dingDanAcces.setPhone(jsonObject1.getString("MOBILE"));
                dingDanAcces.setNum(jsonObject1.getString("NUM"));
                dingDanAcces.setOrderno(jsonObject1.getString("BILLNO"));
                dingDanAcces.setOrderId(jsonObject1.getString("RN"));
                dingDanAcces.setPrice(jsonObject1.getString("PAIDINAMT"));
                dingDanAcces.setCoordinate(jsonObject1.getString("COORDINATE"));
                dingDanAcces.setPeisongState(jsonObject1.getString("DISTRIBUTIONCLERKSTATE"));
                String onPoint = jsonObject1.getString("CLIENTZB");
                dingDanAcces.setSdDate(jsonObject1.getString("YPSRQ"));
                dingDanAcces.setOnPoint(onPoint);
                // Distance is only worked out when a shop coordinate is stored.
                if (!shopCoordinate.equals("")) {
                    double rang = getJuLi(shopCoordinate, onPoint);
                    dingDanAcces.setJuli("" + rang);
                }
                list.add(dingDanAcces);
            }
            // This makes orderAdapter non-null before notifyDataSetChanged below. On a refresh the
            // adapter is rebuilt even when the page is empty.
            if (status == 1 || orderAdapter == null) {
                orderAdapter = new OrderRecycleAdapter(list, getActivity(), true);
                orderRecycle.setAdapter(orderAdapter);
            }
            // Only a refresh that returned rows sets the layout manager and click handler. An empty
            // refresh shows the count instead.
            if (status == 1) {
                if (list.size() > 0) {
                    orderRecycle.setLinearLayout();
                    orderAdapter.setOnItemClicklistener(new InterfaceUtils.OnItemClicklistener() {
                        @Override
                        public void OnClickListener(View v, int position) {
                            // The bill number comes from the clicked row's text_orderNo view, not
                            // from list by position.
                            String billNo = (((TextView) v.findViewById(R.id.text_orderNo)).getText().toString());
                            startActivity(new Intent(getActivity(), DingdanXiangqingActivity.class)
                                    .putExtra("orderstate", "1").putExtra("billno", billNo));
                        }
                    });
                } else {
                    myBToast("检索到" + list.size() + "条数据");
                }
                // The spinner is stopped on both branches and in the catch.
                orderRecycle.setPullLoadMoreCompleted();
            } else {
                orderRecycle.setPullLoadMoreCompleted();
            }
            // Cannot be null here because of the check above.
            orderAdapter.notifyDataSetChanged();
        } catch (JSONException e) {
            e.printStackTrace();
            orderRecycle.setPullLoadMoreCompleted();
        }
    }

    @Override
    protected void loadData() {
        // The first load uses the initial status 1 and page 1.
        init();initDate();postDate("1");
    }
}
