/*
 * Shows a paged list of orders fetched by posting a JSON request with State "-1" to the order-list
 * endpoint, twenty rows per page. loadData sets up list and the pull view, registers the pull
 * handlers, then asks for the first page. Each response goes to rexArray, which turns every row of
 * the first inner array under Msg_info into a DingDanAcces. The status field links the two sides:
 * the handlers set it to 1 for a refresh or 2 for a load-more before posting, and rexArray reads
 * it to decide whether to clear the list and rebuild the adapter.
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

public class FragmentNullOrder extends LazyLoadFragment{

    private PullLoadMoreRecyclerView puviewHeadSale = null;
    private List<DingDanAcces> list = null;
    /**
     * Page number sent as Page. A refresh resets it to 1, and it goes up by one for each load-more
     * that actually requests a page.
     */
    int pageIndex = 1;
    /**
     * 1 means the next response replaces the list (first load or refresh), 2 means it is appended
     * to it.
     */
    private int  status = 1;
    OrderRecycleAdapter orderAdapter;
    /**
     * Read again from getMyInfo("shopzb") on every response. While it is empty, no distance is set
     * on the rows.
     */
    String shopCoordinate = "";

    /**
     * Called from onDestroy. It drops the delayed runnables the pull handlers may have queued, so
     * none of them runs after destruction, and it empties the list.
     */
    private void clear(){
        if (handler != null){handler.removeCallbacksAndMessages(null);}
        if (list != null){list.clear();}System.gc();
    }

    /**
     * Must run before initDate and postDate, because both use puviewHeadSale and list.
     */
    private void init(){
        list = new ArrayList<>();
        puviewHeadSale = findView(R.id.puviewHeadSale);
    }

    private void initDate(){

        puviewHeadSale.setOnPullLoadMoreListener(new PullLoadMoreRecyclerView.PullLoadMoreListener() {
            @Override
            public void onRefresh() {
                // The work waits 1500 ms on handler. status and pageIndex are set inside the
                // runnable, so they change only just before the request is sent.
                handler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        status = 1;
                        pageIndex = 1;
                        postDate("-1");

                    }
                }, 1500);
            }

            @Override
            public void onLoadMore() {
                handler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        status = 2;
                        // Stops paging once the list holds fewer rows than the pages requested so
                        // far would fill. With pageIndex 2 and 35 rows, 40 > 35, so the spinner is
                        // just stopped. With 40 rows, page 3 is requested.
                        if (pageIndex * 20 > list.size()) {
                            puviewHeadSale.setPullLoadMoreCompleted();
                        } else {
                            pageIndex++;
                            postDate("-1");
                        }
                    }
                }, 1500);
            }
        });
    }

    public static FragmentNullOrder instance(){
        return new FragmentNullOrder();
    }

    /**
     * The body is built by concatenating strings. state and pageIndex go in as quoted strings, and
     * PageNum is fixed at 20, the same page size the load-more check assumes. The response reaches
     * rexArray through the LoadJson callback.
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
    protected int getLayoutId() {
        return R.layout.fragment_bj_nullorder;
    }
    @Override
    public void onDestroy() {
        super.onDestroy();clear();
    }

    /**
     * Parses one response page. A missing key makes getJSONArray or getString throw JSONException,
     * which ends the loop early and only stops the spinner. Rows added before the failure stay in
     * list.
     */
    public void rexArray(JSONObject jsonObject) {
        shopCoordinate = getMyInfo("shopzb");
        try {
            // On a refresh, old rows are cleared before parsing so the new page replaces them
            // instead of being appended.
            if (status == 1) {
                list.clear();
            }
            myLog(""+jsonObject);
            // Rows come from element 0 of Msg_info, which must itself be an array.
            JSONArray Msg_info = jsonObject.getJSONArray("Msg_info").getJSONArray(0);
            for (int i = 0; i < Msg_info.length(); i++) {
                JSONObject jsonObject1 = Msg_info.getJSONObject(i);
                DingDanAcces dingDanAcces = new DingDanAcces();
                dingDanAcces.setStart(jsonObject1.getString("ORGADDRESS"));
                dingDanAcces.setEnd(jsonObject1.getString("CLIENTADDRESS"));
                dingDanAcces.setTime(jsonObject1.getString("DATES"));
                dingDanAcces.setZhuangtai(jsonObject1.getString("STATE"));
                dingDanAcces.setContact(jsonObject1.getString("CONTACT"));
                dingDanAcces.setPhone(jsonObject1.getString("MOBILE"));
                dingDanAcces.setNum(jsonObject1.getString("NUM"));
                dingDanAcces.setOrderno(jsonObject1.getString("BILLNO"));
                dingDanAcces.setOrderId(jsonObject1.getString("RN"));
                dingDanAcces.setCoordinate(jsonObject1.getString("COORDINATE"));
                dingDanAcces.setPrice(jsonObject1.getString("PAIDINAMT"));
                dingDanAcces.setPeisongState(jsonObject1.getString("DISTRIBUTIONCLERKSTATE"));
                String onPoint = jsonObject1.getString("CLIENTZB");
                dingDanAcces.setSdDate(jsonObject1.getString("YPSRQ"));
                dingDanAcces.setOnPoint(onPoint);
                // When no shop coordinate is stored, getJuLi is not called and juli stays unset.
                if (!shopCoordinate.equals("")) {
                    double rang = getJuLi(shopCoordinate, onPoint);
                    dingDanAcces.setJuli("" + rang);
                }
                list.add(dingDanAcces);
            }
            // A new adapter is built and attached only on a refresh that returned rows; other
            // responses notify the adapter already attached.
            if (status == 1) {
                if (list.size() > 0) {
                    orderAdapter = new OrderRecycleAdapter(list, getActivity(), true);
                    puviewHeadSale.setLinearLayout();
                    puviewHeadSale.setAdapter(orderAdapter);
                    orderAdapter.setOnItemClicklistener(new InterfaceUtils.OnItemClicklistener() {
                        @Override
                        public void OnClickListener(View v, int position) {
                            // The bill number is read back from the clicked row's text_orderNo
                            // view, not looked up in list by position.
                            String billNo = (((TextView) v.findViewById(R.id.text_orderNo)).getText().toString());
                            startActivity(new Intent(getActivity(), DingdanXiangqingActivity.class)
                                    .putExtra("orderstate", "-1").putExtra("billno", billNo));
                        }
                    });
                } else {
                    // A refresh with no rows shows this count toast, here always 0.
                    myBToast("检索到" + list.size() + "条数据");
                }
            }
            // Runs on every successful parse, and the catch below does the same, so the pull
            // spinner stops whatever the outcome.
            puviewHeadSale.setPullLoadMoreCompleted();
            // orderAdapter stays null until the first refresh that returns rows, so this is
            // skipped before any adapter exists.
            if (orderAdapter != null) {
                orderAdapter.notifyDataSetChanged();
            }
        } catch (JSONException e) {
            e.printStackTrace();
            myLog(e.toString());
            puviewHeadSale.setPullLoadMoreCompleted();
        }
    }

    @Override
    protected void loadData() {
        init();
        initDate();
        // The first load relies on the field initialisers: status 1 and pageIndex 1.
        postDate("-1");
    }
}
