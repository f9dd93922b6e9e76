/*
 * Loads one user's transaction list from the server ten rows per page and shows it in a
 * pull-to-refresh XListView, with an empty-state panel when nothing comes back. loadData finds the
 * list, attaches the listeners and sends the first request; pull-to-refresh restarts at page 1,
 * and load-more asks for the next page. The shared field status records which of these started the
 * current request. The response callback reads status to decide whether to clear the list, whether
 * to rebuild the adapter, and which Handler message to post a second later to stop the matching
 * indicator. Tapping a row opens the detail screen for that order.
 */
package com.lanrivik.peisong.MyFragment;

import android.content.Intent;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.AdapterView;
import android.widget.LinearLayout;

import com.lanrivik.peisong.Activity.DaikeXiadan.TransactionXiangqing;
import com.lanrivik.peisong.Adapter.TransActionAdapter;
import com.lanrivik.peisong.Bean.DingDanAcces;
import com.taltadex.zzsk.baijialibrary.MyUtils.utils.LazyLoadFragment;
import com.lanrivik.peisong.R;
import com.lanrivik.peisong.View.IXListViewLoadMore;
import com.lanrivik.peisong.View.IXListViewRefreshListener;
import com.taltadex.zzsk.baijialibrary.View.XListView;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import okhttp3.Call;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class DaiSHFragment extends LazyLoadFragment {
    private XListView mylistView = null;
    /**
     * Origin of the current request: 0 for the first load, 1 for pull-to-refresh, 2 for load-more;
     * set before doPost and read by the callbacks and the handler.
     */
    private int status = 0;
    private LinearLayout linearLayout = null;
    /**
     * One-based page number sent as Page; reset by refresh and advanced only when the last page
     * came back full.
     */
    private int page = 1;
    private TransActionAdapter adapter = null;
    private List<DingDanAcces> mList = null;
    public String mytime;

    /**
     * Pending delayed messages are removed first, so a message posted by onResponse cannot run on
     * the adapter or list view after they are nulled.
     */
    private void clear() {
        if (handler != null) {
            handler.removeCallbacksAndMessages(null);
        }

        if (linearLayout != null) {
            linearLayout.setBackground(null);
        }

        mylistView = null;
        adapter = null;
        if (mList != null) {
            mList = null;
        }
    }

    /**
     * Receives the messages onResponse posts one second after rendering; what matches status, and
     * an unknown what is ignored.
     */
    private Handler handler = new Handler() {

        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case 1: {
                    adapter.notifyDataSetChanged();
                    // Ends the refresh animation with the current time as its label and turns
                    // load-more back on.
                    mylistView.stopRefresh(getCurrentTime());
                    mylistView.setPullLoadEnable(mLoadMoreListener);
                    break;
                }
                case 2: {
                    adapter.notifyDataSetChanged();
                    mylistView.stopLoadMore();
                    break;
                }
                case 0: {
                    adapter.notifyDataSetChanged();
                    break;
                }
            }
        }
    };

    private AdapterView.OnItemClickListener mItemClickListener = new AdapterView.OnItemClickListener() {

        @Override
        public void onItemClick(AdapterView<?> parent, View view, int position,
                                long id) {
            // The tapped position is shifted down by one before indexing mList, so list position 1
            // maps to the first loaded order.
            startActivity(new Intent(getActivity(), TransactionXiangqing.class)
                    .putExtra("BillNo", mList.get(position - 1).getOrderno()));

        }
    };

    private IXListViewRefreshListener mRefreshListener = new IXListViewRefreshListener() {

        @Override
        public void onRefresh() {
            status = 1;
            page = 1;
            doPost();
        }
    };

    private IXListViewLoadMore mLoadMoreListener = new IXListViewLoadMore() {

        @Override
        public void onLoadMore() {
            status = 2;
            // With ten rows per page, a shorter list means the server has run out. For example, on
            // page 2 with 17 rows, 20 > 17, so nothing more is requested. With 20 rows, page
            // becomes 3 and another request is sent.
            if (page * 10 > mList.size()) {
                mylistView.noMoreForShow();
            } else {
                page++;
                doPost();
            }
        }
    };

    private XListView.IStartScroll mStartScroll = new XListView.IStartScroll() {

        @Override
        public void startScroll() {
        }
    };

    /**
     * Each thread gets its own SimpleDateFormat because that class is not thread-safe; the pattern
     * gives month-day and hour:minute.
     */
    private ThreadLocal<SimpleDateFormat> dateFormater = new ThreadLocal<SimpleDateFormat>() {
        protected SimpleDateFormat createFormatter() {
            return new SimpleDateFormat("MM-dd HH:mm");
        }

        @Override
        protected SimpleDateFormat initialValue() {
            return createFormatter();
        }
    };

    /**
     * Supplies the time label that stopRefresh shows as the last refresh time.
     */
    private String getCurrentTime() {
        Date date = new Date();
        return dateFormater.get().format(date);
    }

    private void initDate() {
        // Called after initView, which must have set mylistView already.
        mylistView.setPullRefreshEnable(mRefreshListener);
        mylistView.setPullLoadEnable(mLoadMoreListener);
        mylistView.setStartScroll(mStartScroll);
        mylistView.setOnItemClickListener(mItemClickListener);
    }

    private void initView() {
        mylistView = (XListView) findView(R.id.myInfo_list);
    }

    @Override
    protected void releaseMemory() {
        super.releaseMemory();
        clear();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.my_listview;
    }

    /**
     * All query fields travel as one hand-built JSON string in the "param" header. getTime() fills
     * both SDate and EDate, and PageNum is fixed at 10, which must stay in step with the page*10
     * check in onLoadMore. Without a network, only a toast is shown and nothing is sent.
     */
    public void doPost() {
        if (!isNetworkConnected(getActivity())) {
            myBToast(getResource(R.string.meiyouwangluo));
        } else {
            OkHttpUtils.post()
                    .url(myip() + "/orderlist/TransactionDetailsHandler.ashx")
                    .addHeader("param", "{\"UserId\":\"" + myuserId() + "\"," + "\"State\":\"1\"," +
                            "\"Page\":\"" + page + "\"," +
                            "\"SDate\":\"" + getTime() + "\"," +
                            "\"EDate\":\"" + getTime() + "\"," +
                            "\"PageNum\":\"10\"}")
                    .build().execute(new StringCallback() {
                @Override
                public void onError(Call call, Exception e, int id) {
                    // An answer that comes after the screen was left is dropped.
                    if (getActivity() == null) {
                        return;
                    }
                    myBToast(e.toString());
                    // The views can already be null here if the fragment was cleared while the
                    // request was in flight.
                    if (mylistView != null) {
                        if (status == 1) {
                            mylistView.stopRefresh(getCurrentTime());
                            mylistView.setPullLoadEnable(mLoadMoreListener);
                        } else if (status == 2) {
                            mylistView.stopLoadMore();
                        }
                    }
                }

                @Override
                public void onResponse(String response, int id) {
                    if (getActivity() == null) {
                        return;
                    }
                    try {
                        // The list is created on the first answer. A refresh empties it before
                        // parsing so page 1 replaces the old rows, while load-more appends to
                        // them.
                        if (mList == null) {
                            mList = new ArrayList<DingDanAcces>();
                        }
                        if (status == 1) {
                            mList.clear();
                        }
                        JSONObject jsonObject = new JSONObject(response);
                        // Any Msg_code other than "0" is shown as a toast, and nothing is rendered
                        // or posted to the handler.
                        if (!jsonObject.getString("Msg_code").equals("0")) {
                            myBToast(jsonObject.getString("Msg_code"));
                        } else {
                            JSONArray jsonArray = jsonObject.getJSONArray("Msg_info");
                            for (int i = 0; i < jsonArray.length(); i++) {
                                jsonObject = jsonArray.getJSONObject(i);
                                DingDanAcces mDingDanAcces = new DingDanAcces();
                                mDingDanAcces.setOrderno(jsonObject.getString("BILLNO"));
                                mDingDanAcces.setTime(jsonObject.getString("DATES"));
                                mDingDanAcces.setPrice(jsonObject.getString("RECAMT"));
                                mDingDanAcces.setContact(jsonObject.
                                        getString("LXR"));
                                mDingDanAcces.setPhone(jsonObject.getString
                                        ("PHONENUMBER"));
                                mDingDanAcces.setPayStyle(jsonObject
                                        .getString("PAYTYPE"));
                                mDingDanAcces.setDISPATCHING(jsonObject.getString("DISPATCHING"));
                                mList.add(mDingDanAcces);
                            }
                            // The first load and refresh get a new adapter over mList. Load-more
                            // keeps the existing adapter, which sees the appended rows through the
                            // same list, so setAdapter is skipped below.
                            if (adapter == null || status != 2) {
                                adapter = new TransActionAdapter(mList, getActivity(), "");
                            }
                            // The views are looked up again because clear may have nulled
                            // mylistView while the request was pending.
                            linearLayout = (LinearLayout) findView(R.id.mylistViewImage);
                            linearLayout = (LinearLayout) findView(R.id.mylistViewImage);
                            linearLayout.setBackground(getResources().getDrawable(R.drawable.nocontent));
                            mylistView = (XListView) findView(R.id.myInfo_list);
                            mylistView.setDividerHeight(0);
                            // When no rows are loaded, the panel with the no-content background
                            // replaces the list.
                            if (mList.size() == 0) {
                                linearLayout.setVisibility(View.VISIBLE);
                                mylistView.setVisibility(View.GONE);
                            } else {
                                linearLayout.setVisibility(View.GONE);
                                mylistView.setVisibility(View.VISIBLE);
                                adapter.notifyDataSetChanged();
                                if (status != 2) {
                                    mylistView.setAdapter(adapter);
                                }
                                mylistView.setDividerHeight(0);
                            }

                            // The delayed message re-notifies the adapter and, for refresh or
                            // load-more, stops that indicator one second after the rows appear.
                            switch (status) {
                                case 0: {
                                    handler.sendEmptyMessageDelayed(0, 1000);
                                    break;
                                }
                                case 1: {
                                    handler.sendEmptyMessageDelayed(1, 1000);
                                    break;
                                }
                                case 2: {
                                    handler.sendEmptyMessageDelayed(2, 1000);
                                    break;
                                }
                            }
                        }
                    } catch (JSONException e) {
                        // A malformed answer stops the active indicator in the same way as a
                        // failed request, so the list does not stay stuck in its loading state.
                        e.printStackTrace();
                        if (mylistView != null) {
                            if (status == 1) {
                                mylistView.stopRefresh(getCurrentTime());
                                mylistView.setPullLoadEnable(mLoadMoreListener);
                            } else if (status == 2) {
                                mylistView.stopLoadMore();
                            }
                        }
                    }
                }
            });
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Clearing here also drops any handler message still pending, so none reaches the released
        // views.
        clear();
    }

    @Override
    protected void loadData() {
        // The setup runs on the UI thread in a fixed order: find the list, attach the listeners,
        // then send the first request with status still 0.
        getActivity().runOnUiThread(new Runnable() {
            @Override
            public void run() {
                initView();
                initDate();
                doPost();
            }
        });
    }
}
