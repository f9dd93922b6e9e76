/*
 * Shows a lazily loaded list of orders in an XRecyclerView, fetched two per page from
 * /orderlist/GetOrderHandler.ashx with State "1". postDate sends the request and hands the JSON
 * reply to rexArray, which turns each row into a DingDanAcces and adds it to the list behind
 * orderAdapter. The status field tells rexArray how to treat a reply: 1 (first load, resume,
 * pull-to-refresh) clears the list and rebuilds and reattaches the adapter, and 2 (load-more)
 * appends and only notifies. page and status must be set before postDate is called, because the
 * request and the reply handler read them.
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

public class FragmentOverOrder extends LazyLoadFragment {
    InitMySwipRecycle swipeRecycle;
    OrderRecycleAdapter orderAdapter;
    private XRecyclerView orderRecycle = null;
    /**
     * Holds the rows shown by orderAdapter; init replaces it with a new empty list, and a status-1
     * reply then builds a new adapter over that list.
     */
    private List<DingDanAcces> list = null;
    int page = 1;
    /**
     * 1 means the next reply replaces the list, 2 means it is appended.
     */
    private int status = 1;
    XRecyclerView.LoadingListener loadingListener = new XRecyclerView.LoadingListener() {
        @Override
        public void onRefresh() {
            Handler handler = new Handler();
            // After a 1.5 s delay, page and status are reset so the reply replaces the whole list
            // from page 1, and refreshComplete stops the pull indicator.
            handler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    status = 1;

                    page = 1;
                    postDate("1");
                    orderRecycle.refreshComplete();
                }
            }, 1500);
        }

        @Override
        public void onLoadMore() {
            status = 2;
            // With two rows per page, a full last page means more may follow: after page 1 with 2
            // rows, 2 >= 1*2 so page 2 is requested; with only 1 row, 1 < 2 and no-more is shown.
            if (list.size() >= page * 2) {
                page++;
                postDate("1");
                orderRecycle.loadMoreComplete();
            } else {
                orderRecycle.setNoMore(true);

            }
        }
    };
    String shopZb = "";

    private void clear() {
        // Drops pending messages and callbacks on the handler so nothing queued runs after the
        // fragment is destroyed.
        if (handler != null) {
            handler.removeCallbacksAndMessages(null);
        }
        if (list != null) {
            list.clear();
        }
        orderAdapter = null;
        System.gc();
    }

    private void init() {
        list = new ArrayList<>();
        orderRecycle = (XRecyclerView) findView(R.id.orderRecycle);
    }

    private void initDate() {
        // Wires loadingListener so pull-to-refresh and load-more reach this fragment; it must run
        // after init because it needs orderRecycle.
        swipeRecycle = new InitMySwipRecycle(getContext(), orderRecycle, true, true);
        swipeRecycle.setOnLoadListener(loadingListener);
    }

    public FragmentOverOrder() {
    }

    public static FragmentOverOrder instance() {
        return new FragmentOverOrder();
    }

    private void postDate(final String code) {
        myLog(code);
        // Page and PageNum go as strings; PageNum 2 must match the 2 in onLoadMore's page check,
        // OrgId is sent empty and State takes the code argument.
        DoPost("/orderlist/GetOrderHandler.ashx",
                "{\"Page\":\"" + page + "\",\"PageNum\":\"2\"" +
                        ",\"UserId\":\"" + myuserId() + "\",\"OrgId\":\"\"" +
                        ",\"State\":\"" + code + "\"" +
                        "}", new BaseActivity.LoadJson() {
            @Override
            public void loadJson(JSONObject jsonObject) {
                rexArray(jsonObject);
            }
        });
    }

    @Override
    protected void releaseMemory() {
        super.releaseMemory();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_overorder;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        clear();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Every resume builds a new list and listener and reloads page 1 as a refresh.
        init();
        initDate();
        status = 1;
        page = 1;
        postDate("1");
    }

    public void rexArray(JSONObject jsonObject) {
        // Read on each reply; when shopzb is empty, no distance is set on the rows.
        shopZb = getMyInfo("shopzb");

        try {
            if (status == 1) {
                list.clear();
            }
            // Rows are the first inner array of Msg_info; a missing key or a different shape
            // throws JSONException, caught below, which keeps the rows added so far and skips the
            // adapter update.
            JSONArray ja = jsonObject.getJSONArray("Msg_info").getJSONArray(0);
            for (int i = 0; i < ja.length(); i++) {
                JSONObject obj = ja.getJSONObject(i);
                DingDanAcces dingDanAcces = new DingDanAcces();
                dingDanAcces.setStart(obj.getString("ORGADDRESS"));
                dingDanAcces.setEnd(obj.getString("CLIENTADDRESS"));
                dingDanAcces.setTime(obj.getString("DATES"));
                dingDanAcces.setContact(obj.getString("CONTACT"));
                dingDanAcces.setPhone(obj.getString("MOBILE"));
                dingDanAcces.setNum(obj.getString("NUM"));
                dingDanAcces.setOrderno(obj.getString("BILLNO"));
                dingDanAcces.setOrderId(obj.getString("RN"));
                dingDanAcces.setPrice(obj.getString("PAIDINAMT"));
                dingDanAcces.setCoordinate(obj.getString("COORDINATE"));
                dingDanAcces.setPeisongState(obj.getString("DISTRIBUTIONCLERKSTATE"));
                String onPoint = obj.getString("CLIENTZB");
                dingDanAcces.setSdDate(obj.getString("YPSRQ"));
                dingDanAcces.setOnPoint(onPoint);
                if (!shopZb.equals("")) {
                    double juli = getJuLi(shopZb, onPoint);
                    dingDanAcces.setJuli("" + juli);
                }
                list.add(dingDanAcces);
            }
            // A new adapter over list is built on a refresh, or on a load-more when none exists
            // yet.
            if (status == 1 || orderAdapter == null) {
                orderAdapter = new OrderRecycleAdapter(list, getActivity(), true);
            }

            // Only a refresh attaches the adapter and click listener; a load-more relies on the
            // adapter already attached and the notify below. If a refresh returns no rows, the
            // adapter is not attached and the toast reports the count, which is then 0.
            if (status == 1) {
                if (list.size() > 0) {
                    swipeRecycle.setAdapter(orderAdapter);
                    orderAdapter.setOnItemClicklistener(new InterfaceUtils.OnItemClicklistener() {
                        @Override
                        public void OnClickListener(View view, int postion) {
                            // The bill number is read from the clicked row's text_orderNo view,
                            // not from list, and is passed along with orderstate "1".
                            final String orderNo = ((TextView) view.findViewById(R.id.text_orderNo)).getText().toString();
                            startActivity(new Intent(getActivity(), DingdanXiangqingActivity.class).putExtra("orderstate", "1").putExtra("billno", orderNo));
                        }
                    });
                } else {
                    myBToast("检索到" + list.size() + "条数据");
                }
            }
            orderAdapter.notifyDataSetChanged();
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    @Override
    protected void loadData() {
        init();
        initDate();
        postDate("1");
    }
}
