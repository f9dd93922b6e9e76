/*
 * Lists the user's transactions in an XListView with pull-to-refresh and paged load-more, ten rows
 * per page, fetched from /orderlist/TransactionDetailsHandler.ashx with State "2" and the same
 * getTime value as start and end date. doPost sends the request; its callback fills mList, builds
 * a new TransActionAdapter unless it is a load-more, and switches between the list and the
 * empty-state layout. It then posts a delayed message to handler, which finishes the refresh or
 * load-more. The status field carries the kind of request from the listeners to that callback: 0
 * for the first load, 1 for refresh and 2 for load-more. Tapping a row opens TransactionXiangqing
 * for its bill number.
 */
package com.lanrivik.peisong.MyFragment;

import android.content.Intent;
import android.os.Handler;
import android.os.Message;
import android.util.Log;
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

public class YiSHFragment extends LazyLoadFragment {
    private XListView mylistView = null;
    /**
     * 0 first load, 1 refresh, 2 load-more; the listeners set it before doPost, and the callback
     * reads it to choose how to merge rows and which handler message to post.
     */
    private int status = 0;
    /**
     * Holds the hosting activity, cast in initView; a host that does not implement
     * DaiFKFragment.activityMessage makes that cast throw ClassCastException.
     */
    private DaiFKFragment.activityMessage message = null;
    private List<String> list = null;
    private LinearLayout linearLayout = null;
    /**
     * One-based page sent to the server; with ten rows per page, page * 10 is the most rows mList
     * can hold once that page is loaded.
     */
    private int page = 1;
    public String mytime;
    private TransActionAdapter adapter = null;
    private List<DingDanAcces> mList = null;
    /**
     * Gets the delayed message posted after each successful reply, with what equal to status: 0
     * only refreshes the rows, 1 also stops the refresh header with the current time and registers
     * the load-more listener again, and 2 ends the load-more footer.
     */
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case 0:
                    adapter.notifyDataSetChanged();
                    break;
                case 1:
                    adapter.notifyDataSetChanged();
                    mylistView.stopRefresh(getCurrentTime());
                    mylistView.setPullLoadEnable(mLoadMoreListener);
                    break;
                case 2:
                    adapter.notifyDataSetChanged();
                    mylistView.stopLoadMore();
                    break;
            }
        }
    };
    private AdapterView.OnItemClickListener mItemClickListener = new AdapterView.OnItemClickListener() {
        // The clicked position is reduced by one before indexing mList, so position 1 maps to
        // index 0.
        @Override
        public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
            /**
             * 跳转到详情
             */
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
    /**
     * 加载监听器
     */
    private IXListViewLoadMore mLoadMoreListener = new IXListViewLoadMore() {
        @Override
        public void onLoadMore() {
            status = 2;
            // If the pages loaded so far were not all full, nothing more is fetched: after page 1
            // with 7 rows, 10 > 7 so no-more is shown; with 10 rows, page 2 is requested.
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
     * Each thread gets its own SimpleDateFormat, since one instance must not be shared between
     * threads; the pattern gives month-day and hour:minute for the refresh header.
     */
    private ThreadLocal<SimpleDateFormat> dateFormater = new ThreadLocal<SimpleDateFormat>() {
        protected SimpleDateFormat createFormat() {
            return new SimpleDateFormat("MM-dd HH:mm");
        }

        @Override
        protected SimpleDateFormat initialValue() {
            return createFormat();
        }
    };

    private String getCurrentTime() {
        Date date = new Date();
        String dateString = dateFormater.get().format(date);
        return dateString;
    }

    /**
     * 设置监听
     */
    private void initDate() {
        // Registers the refresh, load-more, scroll and item-click listeners; it must run after
        // initView because it needs mylistView.
        mylistView.setPullRefreshEnable(mRefreshListener);
        mylistView.setPullLoadEnable(mLoadMoreListener);
        mylistView.setStartScroll(mStartScroll);
        mylistView.setOnItemClickListener(mItemClickListener);
    }

    private void initView() {
        // Fresh lists on each call; the response callback also creates mList again if it is null.
        mList = new ArrayList<>();
        list = new ArrayList<>();
        message = (DaiFKFragment.activityMessage) getActivity();
        mylistView = (XListView) findView(R.id.myInfo_list);

    }

    public YiSHFragment() {
    }


    @Override
    protected void releaseMemory() {
        super.releaseMemory();
        // Removes pending delayed messages so none of them touches the adapter or list view after
        // memory is released; the empty-state background is dropped too.
        if (handler != null) {
            handler.removeCallbacksAndMessages(null);
        }
        if (linearLayout != null) {
            linearLayout.setBackground(null);
        }
        System.gc();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.my_listview;
    }

    public void doPost() {
        // Without a network, only a toast is shown and no request is sent.
        if (!isNetworkConnected(getActivity())) {
            myBToast(getResource(R.string.meiyouwangluo));
        } else {

            // The parameters travel as a JSON string in the param header; PageNum 10 must match
            // the 10 in onLoadMore's page check.
            OkHttpUtils.post().url(myip() + "/orderlist/TransactionDetailsHandler.ashx").addHeader("param",
                    "{\"UserId\":\"" + myuserId() + "\",\"State\":\"2\",\"Page\":\"" + page + "\",\"SDate\":\"" + getTime() + "\","
                            + "\"EDate\":\"" + getTime() + "\",\"PageNum\":\"10\"}").build()
                    .execute(new StringCallback() {
                        @Override
                        public void onError(Call call, Exception e, int id) {
                            // An answer that comes after the screen was left is dropped.
                            if (getActivity() == null) {
                                return;
                            }
                            // On failure a toast is shown and the refresh or load-more ends.
                            myBToast(e.toString());
                            if (status == 1) {
                                mylistView.stopRefresh(getCurrentTime());
                            } else if (status == 2) {
                                mylistView.stopLoadMore();
                            }
                        }

                        @Override
                        public void onResponse(String response, int id) {
                            Log.e("yang", response);
                            Log.e("yang", getTime());
                            if (getActivity() == null) {
                                return;
                            }
                            try {
                                // A load-more response appends to the same mList and keeps the
                                // attached adapter; a refresh clears the list and attaches a new
                                // adapter.
                                if (mList == null) {
                                    mList = new ArrayList<>();
                                }
                                if (status == 1) {
                                    mList.clear();
                                }
                                JSONObject jo = new JSONObject(response);
                                // Any Msg_code other than "0" is shown as a toast and no rows,
                                // views or handler messages are touched, although a refresh has
                                // already cleared mList.
                                if (!jo.getString("Msg_code").equals("0")) {
                                    myBToast(jo.getString("Msg_code"));
                                } else {
                                    // Here Msg_info is a flat array of rows, one DingDanAcces
                                    // each; a missing key throws JSONException, which skips the
                                    // rest of the rows.
                                    JSONArray ja = jo.getJSONArray("Msg_info");
                                    for (int i = 0; i < ja.length(); i++) {
                                        JSONObject object = ja.getJSONObject(i);
                                        DingDanAcces acces = new DingDanAcces();
                                        acces.setOrderno(object.getString("BILLNO"));
                                        acces.setTime(object.getString("DATES"));
                                        acces.setPrice(object.getString("RECAMT"));
                                        acces.setContact(object.getString("LXR"));
                                        acces.setPhone(object.getString("PHONENUMBER"));
                                        acces.setPayStyle(object.getString("PAYTYPE"));
                                        acces.setDISPATCHING(object.getString("DISPATCHING"));
                                        mList.add(acces);
                                    }
                                    if (adapter == null || status != 2) {
                                        adapter = new TransActionAdapter(mList, getActivity(), "");
                                    }
                                    // The empty-state layout and the list view are looked up again
                                    // on every reply, and the list dividers are hidden.
                                    linearLayout = (LinearLayout) findView(R.id.mylistViewImage);
                                    linearLayout.setBackground(getResources().getDrawable(R.drawable.nocontent));
                                    mylistView = (XListView) findView(R.id.myInfo_list);
                                    mylistView.setDividerHeight(0);
                                    // An empty result hides the list and shows the empty-state
                                    // drawable; otherwise the adapter is notified and, except on a
                                    // load-more, attached.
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
                                    }
                                    // The final notify and the end of the refresh or load-more
                                    // indicator come one second later through handler.
                                    switch (status) {
                                        case 0:
                                            handler.sendEmptyMessageDelayed(0, 1000);
                                            break;
                                        case 1:
                                            handler.sendEmptyMessageDelayed(1, 1000);
                                            break;
                                        case 2:
                                            handler.sendEmptyMessageDelayed(2, 1000);
                                            break;

                                    }

                                }


                            } catch (JSONException e) {
                                e.printStackTrace();
                                // On a parse error, the indicator for a running refresh or
                                // load-more is stopped right away, because no handler message is
                                // posted on that path.
                                if (status == 1) {
                                    mylistView.stopRefresh(getCurrentTime());
                                } else if (status == 2) {
                                    mylistView.stopLoadMore();
                                }
                            }


                        }
                    });


        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Pending delayed messages are removed so none runs against this fragment's views after
        // destroy.
        if (handler != null) {
            handler.removeCallbacksAndMessages(null);
        }
        if (linearLayout != null) {
            linearLayout.setBackground(null);
        }
        System.gc();
    }

    @Override
    protected void loadData() {
        // The first load runs its view setup, listener wiring and request on the UI thread; status
        // is not touched, so on a first load it is still 0.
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
