/*
 * Shows a paged list of delivery orders, 20 rows per page, in an XRecyclerView that supports
 * pull-to-refresh and load-more. loadData creates list, wires loadingListener through
 * InitMySwipRecycle, then requests page 1 with state "2". The shared fields page and status steer
 * each request and its reply. status 1 tells rexArray to replace list, and status 2 tells it to
 * append a further page. rexArray turns each row into a DingDanAcces, adds a distance when a shop
 * coordinate is stored, and either attaches a new adapter or updates the current one. Tapping a
 * row opens DingdanXiangqingActivity.
 */
package com.lanrivik.peisong.MyFragment;

import android.content.Intent;
import android.os.Handler;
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

public class FragmentAllOrder extends LazyLoadFragment {

    private XRecyclerView puviewHeadSale = null;
    private List<DingDanAcces> list = null;
    private OrderRecycleAdapter adapter;
    /**
     * Delays the refresh request. clear removes its pending callbacks so a queued refresh cannot
     * run after onDestroy.
     */
    private Handler refreshHandler = new Handler();

    InitMySwipRecycle swipeHelper;

    /**
     * One-based page number sent as "Page". It is reset to 1 on refresh and raised by load-more.
     */
    int page = 1;





    /**
     * Starts at 1, so the first reply from loadData replaces list rather than appending to it.
     */
    private int status = 1;

    XRecyclerView.LoadingListener loadingListener = new XRecyclerView.LoadingListener() {
        @Override
        public void onRefresh() {
            refreshHandler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    // The request runs 1.5 seconds after the pull. Resetting status and page first
                    // makes it fetch page 1 and replace list.
                    status = 1;
                    page = 1;
                    postDate("2");
                    puviewHeadSale.refreshComplete();
                }
            }, 1500);
        }

        @Override
        public void onLoadMore() {
            status = 2;
            // Another page is requested only while list.size() >= page * 20. For example, on page
            // 1 with 20 rows, 20 >= 20, so page becomes 2.
            if (list.size() >= page * 20) {
                page++;
                postDate("2");
                puviewHeadSale.loadMoreComplete();
            } else {
                // Fewer rows than page * 20 means the last reply was not a full page, for example
                // 35 rows on page 2, so no further page is requested.
                puviewHeadSale.setNoMore(true);
            }
        }
    };

    /**
     * Removes pending work from both handlers before emptying list, so no delayed request or
     * message acts on it afterwards.
     */
    private void clear() {
        if (handler != null) {
            handler.removeCallbacksAndMessages(null);
        }
        refreshHandler.removeCallbacksAndMessages(null);
        if (list != null) {
            list.clear();
        }
        System.gc();
    }

    private void init() {
        list = new ArrayList<>();
        puviewHeadSale = (XRecyclerView) findView(R.id.puviewHeadSale);
    }

    private void initDate() {
        swipeHelper = new InitMySwipRecycle(getContext(), puviewHeadSale, true, true);
        swipeHelper.setOnLoadListener(loadingListener);
    }

    public static FragmentAllOrder instance() {
        FragmentAllOrder fragment = new FragmentAllOrder();
        return fragment;
    }

    /**
     * Builds the request JSON by hand. For example, page 2 with state "2" sends
     * "Page":"2","PageNum":"20" plus the user id and "State":"2".
     */
    private void postDate(String type) {
        String url = "{"
                + "\"Page\":\"" + page + "\""
                + ",\"PageNum\":\"20\""
                + ",\"UserId\":\"" + myuserId() + "\""
                + ",\"OrgId\":\"" + "" + "\""
                + ",\"State\":\"" + type + "\"" +
                "}";
        // The reply is handled by rexArray, which reads status as it is at that moment, not as it
        // was when the request was sent.
        DoPost("/orderlist/GetOrderHandler.ashx", url, new BaseActivity.LoadJson() {
            @Override
            public void loadJson(JSONObject object) {
                rexArray(object);
            }
        });
    }

    @Override
    protected void releaseMemory() {
        super.releaseMemory();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_allorder;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        clear();
    }

    String shopCoordinate = "";

    public void rexArray(JSONObject obj) {
        // Read on every reply. When it is "" no distance is set on any row.
        shopCoordinate = getMyInfo("shopzb");
        try {
            if (status == 1) {
                list.clear();
            }
            JSONArray array = null;
            array = obj.getJSONArray("Msg_info");
            // Msg_info's first element holds the array of order rows.
            JSONArray jsonArray = array.getJSONArray(0);
            for (int i = 0; i < jsonArray.length(); i++) {
                JSONObject obj1 = jsonArray.getJSONObject(i);
                DingDanAcces dingDanAcces = new DingDanAcces();
                dingDanAcces.setStart(obj1.getString("ORGADDRESS"));
                dingDanAcces.setEnd(obj1.getString("CLIENTADDRESS"));
                dingDanAcces.setTime(obj1.getString("DATES"));
                dingDanAcces.setZhuangtai(obj1.getString("STATE"));
                dingDanAcces.setContact(obj1.getString("CONTACT"));
                dingDanAcces.setPhone(obj1.getString("MOBILE"));
                dingDanAcces.setNum(obj1.getString("NUM"));
                dingDanAcces.setOrderno(obj1.getString("BILLNO"));
                dingDanAcces.setOrderId(obj1.getString("RN"));
                dingDanAcces.setPrice(obj1.getString("PAIDINAMT"));
                dingDanAcces.setCoordinate(obj1.getString("COORDINATE"));
                dingDanAcces.setPeisongState(obj1.getString("DISTRIBUTIONCLERKSTATE"));
                String endCoordinate = obj1.getString("CLIENTZB");
                dingDanAcces.setSdDate(obj1.getString("YQDATE"));
                dingDanAcces.setOnPoint(endCoordinate);
                if (!shopCoordinate.equals("")) {
                    // The distance is computed from the stored shop coordinate to this row's
                    // CLIENTZB value.
                    dingDanAcces.setJuli(getJuLi(shopCoordinate, endCoordinate) + "");
                }

                list.add(dingDanAcces);

            }
            // A new adapter is built for a status 1 reply with rows and attached to the view. Other
            // replies update the adapter already shown.
            if (status == 1 && list.size() > 0 || adapter == null) {
                adapter = new OrderRecycleAdapter(list, getActivity(), true);
            }
            if (status == 1) {
                if (list.size() > 0) {
                    swipeHelper.setAdapter(adapter);
                    adapter.setOnItemClicklistener(new InterfaceUtils.OnItemClicklistener() {
                        @Override
                        public void OnClickListener(View view, int position) {

                            // The bill number is read from the clicked row's text view. The position
                            // counts the refresh header, so the order state is list's row position - 1.
                            TextView orderNoText = (TextView) view.findViewById(R.id.text_orderNo);
                            String biilno = orderNoText.getText().toString();
                            startActivity(new Intent(getActivity(), DingdanXiangqingActivity.class)
                                    .putExtra("orderstate", list.get(position - 1).getPeisongState())
                                    .putExtra("billno", biilno));
                        }
                    });
                } else {
                    // An empty first page is not attached to the view. A toast shows the row count
                    // instead, which is 0 here.
                    myBToast("检索到" + list.size() + "条数据");
                }
            } else {
                // On an appended page, the existing adapter is handed the grown list.
                adapter.notifySetListDataChanged(list);
            }
            // Runs for every parsed reply, including an empty first page.
            adapter.notifyDataSetChanged();

        } catch (JSONException e) {
            // Rows added before a parse error stay in list, but the adapter steps above are
            // skipped for that reply.
            e.printStackTrace();
        }

    }


    public void
    toActivity(String orderState, String orderNo) {
        Intent intent = new Intent(getActivity(), DingdanXiangqingActivity.class);
        intent.putExtra("billno", orderNo);
        intent.putExtra("orderstate", orderState);
        startActivity(intent);
    }


    @Override
    protected void loadData() {
        init();
        initDate();
        // init must run before initDate, because initDate hands puviewHeadSale to
        // InitMySwipRecycle, and both must run before the first request.
        postDate("2");
    }
}
