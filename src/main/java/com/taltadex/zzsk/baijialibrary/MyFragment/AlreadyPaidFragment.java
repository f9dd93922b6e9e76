/*
 * Shows a paged summary list of orders for a date range in an XRecyclerView backed by
 * PaymentAdapter. loadData reads the range from the fragment arguments, wires the views and a
 * refresh/load-more listener, then triggers a refresh. Each refresh or load-more sets state and
 * page and calls post, whose callback fills dataList, the list the adapter shares. Tapping a row
 * opens TransactionXiangqing for that order.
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

/**
 * 汇总
 */
public class AlreadyPaidFragment extends LazyLoadFragment {


    TextView emptyView;
    PaymentAdapter adapter;


    InitMySwipRecycle swipeRecycle;
    /**
     * These are defaults only; loadData overwrites both with the "start" and "end" arguments
     * before any request is made.
     */
    private String startTime = "2000-10-01";
    private String endTime = "2017-12-20";
    private int page = 1;
    /**
     * A value of 0 means the next response replaces dataList and 1 means it is appended. The
     * refresh and load-more callbacks set it.
     */
    private int state = 0;
    XRecyclerView recyclerView;
    /**
     * The adapter receives this same list object, so it is changed in place and never reassigned.
     */
    List<DingDanAcces> dataList = new ArrayList<>();


    public static AlreadyPaidFragment instance() {
        AlreadyPaidFragment fragment = new AlreadyPaidFragment();
        return fragment;
    }

    private void post() {
        new GetUrlValue(getActivity()).getXDDetails("汇总", 1, startTime, endTime, "0", page, new LoadJson() {
            @Override
            public void loadJson(JSONObject jsObject) {
                try {
                    if (state == 0) {
                        dataList.clear();
                    }
                    // The rows sit in the first element of Msg_info, which is itself an array.
                    JSONArray array = jsObject.getJSONArray("Msg_info").getJSONArray(0);
                    for (int i = 0; i < array.length(); i++) {
                        JSONObject object = array.getJSONObject(i);
                        DingDanAcces dingDanAcces = new DingDanAcces();
                        dingDanAcces.setName(object.getString("STAFFNAME"));
                        dingDanAcces.setDate(object.getString("DATES"));
                        dingDanAcces.setRecamt(object.getString("RECAMT"));
                        dingDanAcces.setBillCode(object.getString("BILLCODE"));
                        dingDanAcces.setBILLNO(object.getString("BILLNO"));
                        dataList.add(dingDanAcces);
                    }
                    // Pages are counted as 40 rows, and page advances only while the list holds a
                    // full 40 for every page so far. For example, page 1 returns 40 rows: 40 >=
                    // 40, so page becomes 2. Page 2 then adds 25: 65 < 80, so setNoMore stops
                    // further loading.
                    if (dataList.size() >= page * 40) {
                        page++;
                    } else {
                        recyclerView.setNoMore(true);
                    }


                    if (dataList.size() <= 0) emptyView.setVisibility(View.VISIBLE);
                    else emptyView.setVisibility(View.GONE);
                    adapter.notifyDataSetChanged();

                } catch (Exception e) {
                    e.printStackTrace();
                    if (dataList.size() <= 0) emptyView.setVisibility(View.VISIBLE);
                    else emptyView.setVisibility(View.GONE);
                    adapter.notifyDataSetChanged();
                }
            }
        });
    }


    @Override
    protected int getLayoutId() {
        return R.layout.include_bj_xrecycleview;
    }

    @Override
    protected void loadData() {
        Bundle bundle = getArguments();
        // Requires arguments that carry "start" and "end". A null bundle would throw here.
        startTime = bundle.getString("start");
        endTime = bundle.getString("end");
        emptyView = findView(R.id.teZWXX);
        adapter = new PaymentAdapter(getActivity(), dataList);
        recyclerView = findView(R.id.basexrecycle);
        swipeRecycle = new InitMySwipRecycle(getActivity(), recyclerView, true, true);
        swipeRecycle.setAdapter(adapter);
        swipeRecycle.setOnLoadListener(new XRecyclerView.LoadingListener() {
            @Override
            public void onRefresh() {
                state = 0;
                page = 1;
                post();
                recyclerView.refreshComplete();
            }

            @Override
            public void onLoadMore() {
                state = 1;
                // Keeps a load-more from requesting page 1 again when page has not advanced.
                if (page == 1) {
                    page = 2;

                }
                post();
                recyclerView.loadMoreComplete();
            }
        });
        // Starts the first load through onRefresh, so the first request uses state 0 and page 1.
        recyclerView.refresh();
        adapter.setOnItemClcikListener(new InterfaceUtils.OnItemClicklistener() {
            @Override
            public void OnClickListener(View view, int position) {
                // Passes the row's BILLNO and a state extra of 1 to the detail screen.
                startActivity(new Intent(getActivity(), TransactionXiangqing.class)
                        .putExtra("BillNo", dataList.get(position).getBILLNO()).putExtra("state", 1));
            }
        });
    }
}
