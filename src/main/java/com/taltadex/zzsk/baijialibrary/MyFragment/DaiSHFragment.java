/*
 * Lists orders from TransactionDetailsHandler.ashx with State "1", ten per page, in an XListView
 * with pull-to-refresh and load-more. loadData runs initView, initDate and doPost on the UI
 * thread. The refresh and load-more listeners set status (1 or 2; 0 for the first load) and page
 * before calling doPost. Its callback fills mList, builds or reuses the TransActionAdapter,
 * switches between the list and an empty-content image, and posts a delayed handler message. That
 * message ends the refresh or load-more animation. clear drops pending messages and references on
 * release or destroy.
 */
package com.taltadex.zzsk.baijialibrary.MyFragment;

import android.content.Intent;
import android.os.Handler;
import android.os.Message;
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

public class DaiSHFragment extends LazyLoadFragment {

    private XListView mylistView = null;/** 自定义的列表框 */
    /**
     * 0 before any gesture, 1 after a pull-to-refresh, 2 after a load-more. It decides whether the
     * callback clears mList, whether it reuses the adapter and which animation the handler stops.
     */
    private int status = 0;/** 标记的状态 */
    public String mytime;/** 接受的时间 */
    private LinearLayout linearLayout = null; /** 线性布局 */
    /**
     * One-based page sent in the request. A refresh resets it to 1, and a load-more advances it
     * only after full pages.
     */
    private int page = 1;/** 代表第几页 */
    private TransActionAdapter adapter = null;/** 数据适配器 */
    /**
     * Stays null until the first response, whose callback creates it. clear sets it back to null.
     */
    private List<DingDanAcces> mList = null;/** 用于存放数据的队列 */

    /**
     * 用于处理消息
     */
    private Handler handler = new Handler() {
        // Handles the delayed what-codes from doPost's callback, each equal to status when it was
        // sent. clear removes pending ones before nulling adapter and mylistView.
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case 0:
                    adapter.notifyDataSetChanged();
                    break;
                case 1:
                    adapter.notifyDataSetChanged();
                    //当刷新时，数据变化时先停止刷新，再启动刷新
                    mylistView.stopRefresh(getCurrentTime());
                    //启动加载更多数据
                    mylistView.setPullLoadEnable(mLoadMoreListener);
                    break;
                case 2:
                    adapter.notifyDataSetChanged();
                    //当是上啦加载更多数据时，首先中止加载更多的动画
                    mylistView.stopLoadMore();
                    break;

                default:
                    break;
            }
        }
    };

    /**
     * 每个条目点击时的事件处理
     */
    private AdapterView.OnItemClickListener mItemClickListener = new AdapterView.OnItemClickListener() {
        @Override
        public void onItemClick(AdapterView<?> parent, View view, int position,
                                long id) {
            // List positions are one greater than mList indices here, so position - 1 selects the
            // row whose order number is sent as BillNo.
            startActivity(new Intent(getActivity(), TransactionXiangqing.class).
                    putExtra("BillNo",mList.get(position-1).getOrderno()));
        }
    };

    /**
     * 自定义界面刷新处理
     */
    private IXListViewRefreshListener mRefreshListener = new IXListViewRefreshListener() {
        @Override
        public void onRefresh() {
            // 标记刷新状态
            status = 1;
            // 恢复第一页
            page = 1;
            // 获取服务器上的数据
            doPost();
        }
    };

    /**
     * 到达底部处理事件，用于加载更多事件
     */
    private IXListViewLoadMore mLoadMoreListener = new IXListViewLoadMore() {
        @Override
        public void onLoadMore() {
            // 标记当前状态为底部加载事件
            status = 2;
            // 当点击更多时，判断当前listview的个数是否大于用于显示的个数
            if (page * 10>mList.size()){
                // Pages hold ten rows, matching PageNum. With page 2 and 20 rows, 20 > 20 is
                // false, so page 3 is requested. With 14 rows, 20 > 14, so the list reports there
                // is no more.
                mylistView.noMoreForShow();
            }else{
                page++;
                doPost();
            }
        }
    };

    /**
     * 上下拉事件处理
     */
    private XListView.IStartScroll mStartScroll = new XListView.IStartScroll() {
        // The body is empty, so a scroll start does nothing.
        @Override
        public void startScroll()  {

        }
    };


    /**
     * 获取当前时间
     */
    private ThreadLocal<SimpleDateFormat> dateFormater = new ThreadLocal<SimpleDateFormat>() {
        // Each thread gets its own SimpleDateFormat, because one instance must not be shared
        // across threads. initialValue creates it on the first get().
        protected SimpleDateFormat createFormat()
        {
            return new SimpleDateFormat("MM-dd HH:mm");
        };
        @Override
        protected SimpleDateFormat initialValue() {
            return createFormat();
        }
    };

    /**
     * 获取当前时间
     */
    private String getCurrentTime()
    {
        // The month-day hour:minute text is handed to stopRefresh when a refresh finishes.
        Date time=new Date();
        return dateFormater.get().format(time);
    }

    private void initDate() {
        /**
         * 自定义的刷新事件处理
         */
        mylistView.setPullRefreshEnable(mRefreshListener);
        // Must run after initView has found mylistView.
        mylistView.setPullLoadEnable(mLoadMoreListener);
        mylistView.setStartScroll(mStartScroll);
        mylistView.setOnItemClickListener(mItemClickListener);
    }

    /**
     * 初始化界面
     */
    private void initView() {
        // Only the list is looked up here. The empty-state image is found in each response
        // callback.
        mylistView = findView(R.id.myInfo_list);
    }

    /**
     * 清空内存
     */
    private void clear() {
        // Removing pending messages first keeps handleMessage from running against the nulled
        // adapter and list.
        if (handler!=null)handler.removeCallbacksAndMessages(null);
        if (linearLayout!=null)linearLayout.setBackground(null);
        mylistView = null;
        adapter = null;
        if (mList != null) {
            mList = null;
        }
    }

    /**
     * clear runs on resource release and again in onDestroy. Repeating it only reassigns nulls.
     */
    @Override
    protected void releaseResources() {
        super.releaseResources();
        clear();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.my_bj_listview;
    }

    /**
     * 下载数据
     */
    public void doPost() {
        // The request body is concatenated by hand. State "1" and PageNum "10" are fixed, Page is
        // the current page, and SDate and EDate both come from getTime().
        new GetUrlValue(AppManager.context).DoPost("/orderlist/TransactionDetailsHandler.ashx",
                "{\"Entid\":\"" + getMyInfo("entid") + "\",\"UserId\":" +
                        "\""
                        + myuserId()
                        + "\",\"State\":\"1\",\"Page\":\"" + page
                        + "\",\"SDate\":\"" + getTime() + "\",\"EDate\":\""
                        + getTime() + "\",\"PageNum\":\"10\"}",

                new LoadJson() {
                    @Override
                    public void loadJson(JSONObject json) {
                        try {
                            // A load-more response appends to the same mList; a refresh clears it.
                            if (mList == null) {
                                // The list is created here on first use and after clear has set it
                                // to null.
                                mList = new ArrayList<DingDanAcces>();
                            }
                            if (status == 1) {
                                mList.clear();
                            }
                            // Msg_info is read as a flat array of row objects. Any missing key
                            // throws and ends in the catch below.
                            JSONArray datalist = json.getJSONArray("Msg_info");
                            for (int i = 0; i < datalist.length(); i++) {
                                JSONObject temp = datalist.getJSONObject(i);
                                DingDanAcces acces = new DingDanAcces();
                                acces.setOrderno(temp.getString("BILLNO"));//BILLNO 查找
                                acces.setTime(temp.getString("DATES"));//DATES 查找
                                acces.setPrice(temp.getString("RECAMT"));//RECAMT
                                mList.add(acces);
                            }

                            // A refresh or first load builds a new adapter over mList with an
                            // empty tag. A load-more keeps the attached one so rows are appended
                            // in place.
                            if (adapter == null || status != 2) {
                                adapter = new TransActionAdapter(mList,
                                        getActivity(), "");
                            }
                            linearLayout = findView(R.id.mylistViewImage);
                            linearLayout = findView(R.id.mylistViewImage);
                            linearLayout
                                    .setBackground(getResources()
                                            .getDrawable(
                                                    R.drawable.nocontent));
                            // The list is looked up from the layout again before being shown or
                            // hidden.
                            mylistView = findView(R.id.myInfo_list);
                            mylistView.setDividerHeight(0);
                            // No rows shows the empty image and hides the list. Otherwise the list
                            // is shown, notified and given the adapter unless this is a load-more.
                            if (mList.size() == 0) {
                                linearLayout.setVisibility(View.VISIBLE);
                                mylistView.setVisibility(View.GONE);
                            } else {
                                linearLayout.setVisibility(View.GONE);
                                mylistView.setVisibility(View.VISIBLE);
                                adapter.notifyDataSetChanged();
                                // 加载更多时，重这个视图中添加adapter，否则会出现重复
                                if (status != 2)
                                    mylistView.setAdapter(adapter);
                                mylistView.setDividerHeight(0);
                            }

                            // The message matching status is delivered after 1000 ms, and the
                            // handler then stops the matching animation.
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
                                default:
                                    break;
                            }

                        } catch (Exception e) {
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


    @Override
    public void onDestroy() {
        super.onDestroy();
        clear();
    }

    @Override
    protected void loadData() {
        // Runs on the UI thread in order: initView finds the list, initDate attaches the
        // listeners, and doPost loads the first page with status 0.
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
