/*
 * Lazily loaded list page that posts a transaction-details request with a fixed state and shows
 * the returned bills in an XListView with pull-to-refresh and load-more. The status field records
 * which action started a request. The response callback uses it to decide whether to clear mList,
 * whether to rebuild and attach the adapter, and which delayed Handler message to send. One second
 * later that message refreshes the adapter and ends the list's refresh or load-more animation.
 * Pages hold 10 rows, and pending Handler work is dropped when the fragment releases resources or
 * is destroyed.
 */
package com.taltadex.zzsk.baijialibrary.MyFragment;

import android.content.Intent;
import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.view.View;
import android.widget.AdapterView;
import android.widget.LinearLayout;

import com.taltadex.zzsk.baijialibrary.Activity.DaikeXiadan.TransactionXiangqing;
import com.taltadex.zzsk.baijialibrary.Activity.DaikeXiadan.Utils.GetUrlValue;
import com.taltadex.zzsk.baijialibrary.Adapter.TransActionAdapter;
import com.taltadex.zzsk.baijialibrary.Bean.DingDanAcces;
import com.taltadex.zzsk.baijialibrary.Manager.AppManager;
import com.taltadex.zzsk.baijialibrary.MyUtils.utils.LazyLoadFragment;
import com.taltadex.zzsk.baijialibrary.R;
import com.taltadex.zzsk.baijialibrary.View.XListView;
import com.taltadex.zzsk.baijialibrary.interfaces.IXListViewLoadMore;
import com.taltadex.zzsk.baijialibrary.interfaces.IXListViewRefreshListener;
import com.taltadex.zzsk.baijialibrary.interfaces.LoadJson;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

public class YiSHFragment extends LazyLoadFragment {

    public String mytime;
    private XListView mylistView = null;  //listview
    private int status = 0;  //状态码 0 为默认状态  1 为刷新状态  2 为加载状态
    private DaiFKFragment.activityMessage message = null;  //接口
    private List<String> list = null;   //测试数据源
    private LinearLayout linearLayout = null;  //  数据空时的父组件
    private int page = 1;  //分页使用的page
    private TransActionAdapter adapter = null;  //适配器
    private List<DingDanAcces> mList = null; //请求返回的json数据
    //handler  更新  UI
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case 0:
                    adapter.notifyDataSetChanged();
                    break;
                case 1:
                    adapter.notifyDataSetChanged();
                    // After a refresh the load-more listener is registered again, so loading can
                    // continue from the new first page.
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
    /*
     * listview Item点击
     */
    private AdapterView.OnItemClickListener mItemClickListener = new AdapterView.OnItemClickListener() {
        @Override
        public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
            startActivity(new Intent(getActivity(), TransactionXiangqing.class)
                    .putExtra("BillNo", mList.get(i - 1).getOrderno()));
        }
    };

    // listveiw刷新监听
    private IXListViewRefreshListener mRefreshListener = new IXListViewRefreshListener() {
        @Override
        public void onRefresh() {
            status = 1;
            // Resetting to page 1 makes the response replace mList rather than append to it.
            page = 1;

            doPost();
        }
    };
    //    mylistview加载监听
    private IXListViewLoadMore mLoadMoreListener = new IXListViewLoadMore() {

        @Override
        public void onLoadMore() {
            status = 2;
            // With 10 rows per page, fewer rows than page*10 means the last page was short. For
            // example, page 1 with 7 rows stops, while page 1 with 10 rows moves to page 2.
            if (page * 10 > mList.size()) {
                mylistView.noMoreForShow();
            } else {
                page++;
                doPost();
            }
        }
    };
    //滚动监听
    private XListView.IStartScroll mStartScroll = new XListView.IStartScroll() {

        @Override
        public void startScroll() {

        }
    };

    /**
     * 获取当前时间
     */
    private String getCurrentTime() {
        Date date = new Date();
        return dateFormater.get().format(date);
    }
    /**
     * 对   listview  进行初始化
     */
    private void initDate() {
        mylistView.setPullRefreshEnable(mRefreshListener);
        mylistView.setPullLoadEnable(mLoadMoreListener);
        mylistView.setStartScroll(mStartScroll);
        mylistView.setOnItemClickListener(mItemClickListener);

    }

    /**
     * Each thread gets its own SimpleDateFormat because one instance is not safe to share across
     * threads; its "MM-dd HH:mm" text is what stopRefresh receives.
     */
    private ThreadLocal<SimpleDateFormat> dateFormater = new ThreadLocal<SimpleDateFormat>() {

        protected SimpleDateFormat createFormat() {
            return new SimpleDateFormat("MM-dd HH:mm");
        }

        protected java.text.SimpleDateFormat initialValue() {
            return createFormat();
        }
    };

    @Override
    protected int getLayoutId() {
        return R.layout.my_bj_listview;
    }

    @Override
    protected void loadData() {
        // Views and listeners are set up on the UI thread before the first request, which is sent
        // with status 0.
        getActivity().runOnUiThread(new Runnable() {
            @Override
            public void run() {
                initView();

                initDate();
                doPost();
            }
        });

    }

    /**
     * 初始化控件
     */
    private void initView() {
        mList = new ArrayList<>();
        list = new ArrayList<>();
        // Throws ClassCastException if the host activity does not implement
        // DaiFKFragment.activityMessage.
        message = (DaiFKFragment.activityMessage) getActivity();
        mylistView = (XListView) findView(R.id.myInfo_list);
    }

    /**
     * post请求
     */
    public void doPost() {

        new GetUrlValue(AppManager.context).
                DoPost("/orderlist/TransactionDetailsHandler.ashx",
                        "{\"Entid\":\"" + getMyInfo("entid") + "\",\"UserId\":\"" + myuserId() + "\",\"State\":\"2\",\"Page\":\"" + page + "\",\"SDate\":\"" + getTime() + "\",\"EDate\":\"" + getTime() + "\",\"PageNum\":\"10\"}", new LoadJson() {
                    @Override
                    public void loadJson(JSONObject jsonObject) {
                        //成功  加载
                        try {
                            // Guards against a null list so that the loop below can always add
                            // rows.
                            if (mList == null) {
                                mList = new ArrayList<DingDanAcces>();
                            }
                            if (status == 1) {
                                mList.clear();
                            }
                            JSONArray array = jsonObject.getJSONArray("Msg_info");
                            for (int i = 0; i < array.length(); i++) {
                                JSONObject object = array.getJSONObject(i);
                                DingDanAcces dingDan = new DingDanAcces();
                                dingDan.setOrderno(object.getString("BILLNO"));
                                dingDan.setTime(object.getString("DATES"));
                                dingDan.setPrice(object.getString("RECAMT"));
                                mList.add(dingDan);
                            }

                            // A refresh or the first load builds a new adapter over mList, while a
                            // load-more keeps the current one, which already wraps mList and only
                            // needs notifying.
                            if (adapter == null || status != 2) {
                                adapter = new TransActionAdapter(mList, getActivity(), "");
                            }
                            // Views are looked up again on every response instead of reusing the
                            // fields set in initView.
                            linearLayout = (LinearLayout) findView(R.id.mylistViewImage);
                            linearLayout.setBackground(getResources().getDrawable(R.drawable.nocontent));
                            mylistView = (XListView) findView(R.id.myInfo_list);
                            mylistView.setDividerHeight(0);
                            // An empty result hides the list and shows the no-content placeholder
                            // in its place.
                            if (mList.size() == 0) {
                                linearLayout.setVisibility(View.VISIBLE);
                                mylistView.setVisibility(View.GONE);
                            } else {
                                linearLayout.setVisibility(View.GONE);
                                mylistView.setVisibility(View.VISIBLE);
                                adapter.notifyDataSetChanged();
                                if (status != 2) {
                                    // The adapter is attached only when it was just rebuilt; on
                                    // load-more the attached adapter stays in place.
                                    mylistView.setAdapter(adapter);
                                }
                            }
                            switch (status) {
                                case 0:
                                    // The one-second delay defers the adapter refresh and the end
                                    // of the pull animation, and the message number equals status.
                                    handler.sendEmptyMessageDelayed(0, 1000);
                                    break;
                                case 1:
                                    handler.sendEmptyMessageDelayed(1, 1000);
                                    break;
                                case 2:
                                    handler.sendEmptyMessageDelayed(2, 1000);
                                    break;
                            }

                        } catch (Exception e) {
                            e.printStackTrace();

                            Log.e("yang", e.toString());
                            // status is copied so that the Runnable stops the animation for the
                            // action that failed, even if status changes before it runs.
                            final int failedStatus = status;
                            handler.post(new Runnable() {
                                @Override
                                public void run() {
                                    if (failedStatus == 1) {
                                        mylistView.stopRefresh(getCurrentTime());
                                    } else if (failedStatus == 2) {
                                        mylistView.stopLoadMore();
                                    }
                                }
                            });
                        }

                    }
                });
    }

    @Override
    protected void releaseResources() {
        super.releaseResources();
        if (handler != null) {
            // Drops delayed messages and posted Runnables so that none of them touch the views
            // after teardown.
            handler.removeCallbacksAndMessages(null);
        }
        if (linearLayout != null) {
            linearLayout.setBackground(null);
        }
        // Only asks the VM to run a collection; it does not guarantee that anything is freed.
        System.gc();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (handler != null) {
            // Repeats the cleanup from releaseResources; both steps can safely run twice.
            handler.removeCallbacksAndMessages(null);
        }
        if (linearLayout != null) {
            linearLayout.setBackground(null);
        }
        System.gc();
    }

}
