/*
 * Lazily loaded list page that fetches order summaries for the date range passed in its arguments
 * and shows them in an XRecyclerView with pull-to-refresh and load-more. loadData wires the views
 * and listeners and starts the first refresh. Each refresh or load-more sets state and page, then
 * post() requests one page, and its callback either replaces or appends to the shared orders list.
 * Pages are taken to hold 40 rows when the callback decides whether more exist, and tapping a row
 * opens the transaction detail screen for that row's bill number.
 */
package com.taltadex.zzsk.baijialibrary.MyFragment;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.taltadex.zzsk.baijialibrary.Activity.DaikeXiadan.TransactionXiangqing;
import com.taltadex.zzsk.baijialibrary.Activity.DaikeXiadan.Utils.GetUrlValue;
import com.taltadex.zzsk.baijialibrary.Activity.Feature.HuiYuan.HYUtils.swiprecycleview.InitMySwipRecycle;
import com.taltadex.zzsk.baijialibrary.Adapter.PaymentAdapter;
import com.taltadex.zzsk.baijialibrary.Bean.DingDanAcces;
import com.taltadex.zzsk.baijialibrary.MyUtils.utils.InterfaceUtils;
import com.taltadex.zzsk.baijialibrary.MyUtils.utils.LazyLoadFragment;
import com.taltadex.zzsk.baijialibrary.R;
import com.taltadex.zzsk.baijialibrary.interfaces.LoadJson;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

public class UnpaidFragment extends LazyLoadFragment {

    /**
     * Initial range only; loadData overwrites both values with the "start" and "end" arguments.
     */
    private String startTime = "2000-10-01";//开始时间
    private String endTime = "2017-12-20";//结束时间
    private int page = 1;
    /**
     * A value of 0 makes the next response replace orders (refresh), and 1 makes it append (load
     * more).
     */
    private int state = 0;
    PaymentAdapter paymentAdapter;
    TextView emptyView;
    XRecyclerView recyclerView;
    InitMySwipRecycle swipeRecycleHelper;
    List<DingDanAcces> orders = new ArrayList<>();
    public static UnpaidFragment instance() {
        return new UnpaidFragment();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.include_bj_xrecycleview;
    }

    @Override
    protected void loadData() {
        Bundle bundle = getArguments();
        // getArguments() must be non-null here, so a fragment obtained from instance() needs
        // arguments set before it loads.
        startTime = bundle.getString("start");
        endTime = bundle.getString("end");
        emptyView = (TextView) findView(R.id.teZWXX);
        paymentAdapter = new PaymentAdapter(getActivity(),orders);
        recyclerView = (XRecyclerView) findView(R.id.basexrecycle);
        swipeRecycleHelper = new InitMySwipRecycle(getActivity(), recyclerView, true, true);
        swipeRecycleHelper.setOnLoadListener(new XRecyclerView.LoadingListener() {
            @Override
            public void onRefresh() {
                state = 0;
                page = 1;
                post();
                // Completion is signalled right after the request is sent, not when its response
                // arrives.
                recyclerView.refreshComplete();
            }

            @Override
            public void onLoadMore() {
                state = 1;
                // After a refresh, page is still 1, so the first load-more requests page 2; later
                // pages are advanced in the response handler.
                if (page == 1 ){
                    page =2;
                }
                recyclerView.loadMoreComplete();
                post();
            }
        });
        // Starts the initial page-1 load through the refresh path.
        recyclerView.refresh();
        paymentAdapter.setOnItemClcikListener(new InterfaceUtils.OnItemClicklistener() {
            @Override
            public void OnClickListener(View view, int position) {
                // The click position indexes orders directly, and "state" 0 is passed along with
                // the bill number.
                startActivity(new Intent(getActivity(), TransactionXiangqing.class)
                        
                        .putExtra("BillNo", orders.get(position).getBILLNO())
                .putExtra("state",0));
            }
        });
    }

//获取订单
    private void post() {
        new GetUrlValue(getActivity()).getXDDetails("汇总", 0, startTime, endTime, "0", page,  new LoadJson() {
            @Override
            public void loadJson(JSONObject jsonObject) {
                myLog("" + jsonObject);

                try {
                    if (state == 0) {
                        // Clearing happens inside the callback, so the old rows stay visible until
                        // the new page arrives.
                        orders.clear();
                    }
                    // Rows sit in the first inner array of "Msg_info"; a missing key or array
                    // throws into the catch below.
                    JSONArray array = jsonObject.getJSONArray("Msg_info").getJSONArray(0);
                    for (int i = 0; i < array.length(); i++) {
                        JSONObject object = array.getJSONObject(i);
                        DingDanAcces orderCount = new DingDanAcces();
                        orderCount.setName(object.getString("STAFFNAME"));
                        orderCount.setDate(object.getString("DATES"));
                        orderCount.setRecamt(object.getString("RECAMT"));
                        orderCount.setBillCode(object.getString("BILLCODE"));
                        orderCount.setBILLNO(object.getString("BILLNO"));
                        orders.add(orderCount);
                    }

                    if (state == 0) {
                        swipeRecycleHelper.setAdapter(paymentAdapter);
                    } else {
                        // Pages hold 40 rows. For example, after page 2 loads, 80 or more rows
                        // means page 2 was full and page becomes 3, while 65 rows means a short
                        // page, so load-more is turned off.
                        if (orders.size() >= page * 40) {
                            page++;
                        } else {
                            recyclerView.setNoMore(true);
                        }
                    }
                    if (orders.size() <= 0) {
                        emptyView.setVisibility(View.VISIBLE);
                    } else {
                        emptyView.setVisibility(View.GONE);
                    }
                    paymentAdapter.notifyDataSetChanged();
                } catch (Exception e) {
                    e.printStackTrace();
                    // Even for a malformed response, the list and the empty view are refreshed to
                    // match whatever orders now holds.
                    paymentAdapter.notifyDataSetChanged();
                    emptyView.setVisibility(orders.size() <= 0 ? View.VISIBLE : View.GONE);

                }
            }
        });
    }
}
