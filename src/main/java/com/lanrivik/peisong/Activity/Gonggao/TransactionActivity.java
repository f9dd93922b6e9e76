/*
 * Shows a paged list of notices, 20 per page, and lets the user delete one or open its details.
 * Pull-to-refresh, load-more and the first load all go through doPost; the shared fields num
 * (page) and status (0 first load, 1 refresh, 2 load more) tell the response handler whether to
 * clear newList, rebuild the adapter and which indicator to stop. After a non-empty response the
 * handler is sent a message delayed by 1000 ms that notifies the adapter again and ends the
 * refresh or load-more animation. A delete from the adapter callback goes to the server and, on
 * success, reloads page 1 as a refresh.
 */
package com.lanrivik.peisong.Activity.Gonggao;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.lanrivik.peisong.Activity.Feature.HuiYuan.HYUtils.GetUrlValue;
import com.lanrivik.peisong.Adapter.new_annAdapt;
import com.lanrivik.peisong.Base.BaseActivity;
import com.lanrivik.peisong.Bean.new_announce;
import com.lanrivik.peisong.MyUtils.ShowUtils;
import com.lanrivik.peisong.R;
import com.lanrivik.peisong.View.IXListViewLoadMore;
import com.lanrivik.peisong.View.IXListViewRefreshListener;
import com.taltadex.zzsk.baijialibrary.View.XListView;
import com.taltadex.zzsk.baijialibrary.MyUtils.dialogutils.Promptdialog;
import com.taltadex.zzsk.baijialibrary.MyUtils.dialogutils.ShowMessageDialog;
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

public class TransactionActivity extends BaseActivity implements new_annAdapt.DeleClick {
    /**
     * SimpleDateFormat is not thread-safe, so each thread gets its own "MM-dd HH:mm" formatter
     * through ThreadLocal.initialValue; it only formats the last-refresh label.
     */
    private static final ThreadLocal<SimpleDateFormat> dateFormater = new ThreadLocal<SimpleDateFormat>() {
        protected SimpleDateFormat createDateFormat() {
            return new SimpleDateFormat("MM-dd HH:mm");
        }

        @Override
        protected SimpleDateFormat initialValue() {
            return createDateFormat();
        }
    };
    private XListView listView = null;
    private List<new_announce> newList = null;
    private new_annAdapt adapter = null;
    /**
     * Page number sent to the server, starting at 1; each page asks for 20 rows.
     */
    private int num = 1;
    /**
     * Kind of load in progress: 0 first load, 1 refresh, 2 load more; set before doPost and read
     * again when the response arrives.
     */
    private int status = 0;
    private ImageView fabuImage = null;//发布公告
    AdapterView.OnItemClickListener noticeItemClickListener = new AdapterView.OnItemClickListener() {
        @Override
        public void onItemClick(AdapterView<?> arg0, View view, int position, long id) {
            // List position 1 maps to newList index 0, so the clicked row's notice ID is read from
            // position - 1.
            Intent intent = new Intent(TransactionActivity.this, NoticeDetailsActivity.class).putExtra("id", newList.get(position - 1).getID());
            startActivity(intent);
            ActivityAnima(0);
        }
    };
    private LinearLayout linearLayout = null;
    /**
     * Receives the delayed messages sent by doPost; msg.what equals the status of the load that
     * finished.
     */
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                //初始化
                case 0:
                    adapter.notifyDataSetChanged();
                    break;
                //刷新
                case 1:
                    adapter.notifyDataSetChanged();
                    listView.stopRefresh(getCurrentTime());
                    // Re-registers the load-more listener after a refresh so paging can run again
                    // from page 1.
                    listView.setPullLoadEnable(mLoadMoreListener);
                    break;
                // 加载更多
                case 2:
                    adapter.notifyDataSetChanged();
                    listView.stopLoadMore();
                    break;
            }
        }
    };
    /**
     * Registered in initDate, and replaced by noticeItemClickListener once a non-empty response
     * arrives.
     */
    private AdapterView.OnItemClickListener mItemClickListener = new AdapterView.OnItemClickListener() {

        @Override
        public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

        }
    };

    /**
     * 刷新监听
     */
    private IXListViewRefreshListener mRefreshListener = new IXListViewRefreshListener() {
        @Override
        public void onRefresh() {
            // A refresh restarts at page 1; status 1 makes the response handler clear newList
            // before adding rows.
            status = 1;
            num = 1;
            doPost();
        }
    };

    /**
     * 加载更多监听
     */
    private IXListViewLoadMore mLoadMoreListener = new IXListViewLoadMore() {
        @Override
        public void onLoadMore() {
            status = 2;
            // Stops paging when the last page came back short: with num 1 and 15 rows, 20 > 15 so
            // nothing more is requested; with 20 rows, 20 > 20 is false, so num becomes 2 and page
            // 2 is fetched.
            if (num * 20 > newList.size()) {
                listView.noMoreForShow();
                return;
            }
            num++;
            doPost();
        }
    };
    private XListView.IStartScroll mStartScroll = new XListView.IStartScroll() {
        @Override
        public void startScroll() {

        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_transaction);
        //在UI线程中初始化布局并请求数据
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                init();
                initDate();
                doPost();
            }
        });
    }

    @Override
    public void onDestroy() {
        super.onDestroy();

        ShowUtils.Log("starttime");
        if (handler != null) {
            // Drops pending delayed messages so the handler does not run after the adapter and
            // list view are released below.
            handler.removeCallbacksAndMessages(null);
        }
        linearnull(linearLayout);
        listView = null;
        titltimage(1);
        adapter = null;
        clea(newList);
        recycleImageView(fabuImage);
        imagenull(fabuImage);
        ShowUtils.Log("endtime");
        System.gc();
    }

    //发布公告
    public void fabuGonggao(View view) {
        Intent intent=new Intent(this,AnnouncementActivity.class);
        startActivity(intent);
        ActivityAnima(0);
    }

    private void doPost() {
        // The request body is JSON built by concatenation with the user id, the current page and a
        // fixed page size of 20.
        GetUrlValue.DoPost("/notice/GetAppNoticeListHandler.ashx", "{\"UserId\":\"" + myuserId() + "\",\"Page\":\"" + num + "\",\"PageNum\":\"20\"}", new LoadJson() {
            @Override
            public void loadJson(JSONObject jsonObject) {
                // listView is null after onDestroy, so a response arriving later is ignored.
                if (listView == null) {
                    return;
                }
                try {
                    // Only a refresh replaces the rows; the first load starts empty and load-more
                    // appends to what is already shown.
                    if (status == 1) {
                        newList.clear();
                    }
                    // Rows sit in the first inner array of Msg_info; TITLE, DATES, CONTACT and ID
                    // are copied into each new_announce.
                    JSONArray array = jsonObject.getJSONArray("Msg_info").getJSONArray(0);
                    for (int i = 0; i < array.length(); i++) {
                        JSONObject object = array.getJSONObject(i);
                        new_announce info = new new_announce();
                        info.setAnn_name(object.getString("TITLE"));
                        info.setAnn_time(object.getString("DATES"));
                        info.setContent(object.getString("CONTACT"));
                        info.setID(object.getString("ID"));
                        newList.add(info);
                    }
                    if (newList.size()==0){
                        // An empty result shows the no-content layout and ends a running refresh,
                        // since no delayed handler message is sent on this path.
                        linearLayout.setVisibility(View.VISIBLE);
                        adapter.notifyDataSetChanged();
                        if (status == 1) {
                            listView.stopRefresh(getCurrentTime());
                        }
                    }
                    if (newList.size() > 0) {
                        linearLayout.setVisibility(View.GONE);
                        // Only the first load and a refresh create a new adapter and attach it to listView.
                        if (status != 2) {
                            adapter = new new_annAdapt(TransactionActivity.this, newList, true,TransactionActivity.this);
                            listView.setAdapter(adapter);
                        }
                        adapter.notifyDataSetChanged();
                        // Replaces the empty item listener set in initDate with the one that opens
                        // notice details.
                        listView.setOnItemClickListener(noticeItemClickListener);
                        switch (status) {
                            //初始化
                            case 0:
                                // The handler repeats the notify after 1000 ms and stops the
                                // indicator that matches status.
                                handler.sendEmptyMessageDelayed(0, 1000);
                                break;
                            //刷新
                            case 1:
                                handler.sendEmptyMessageDelayed(1, 1000);
                                break;
                            // 加载更多
                            case 2:
                                handler.sendEmptyMessageDelayed(2, 1000);
                                break;
                        }
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                    // On a parse error the adapter is still notified and a refresh is stopped so
                    // the pull indicator does not stay open.
                    adapter.notifyDataSetChanged();
                    if (status == 1) {
                        listView.stopRefresh(getCurrentTime());
                    }
                    ShowUtils.myBToast(e.toString());
                }
            }
        });
    }

    /**
     * 初始化组件
     */
    private void init() {
        linearLayout= (LinearLayout) findViewById(R.id.linearTrans);
        fabuImage= (ImageView) findViewById(R.id.fabuImage);
        listView = (XListView) findViewById(R.id.new_announce);
        newList = new ArrayList<>();
        // This first adapter is not attached to listView here; the first non-empty response builds
        // and attaches another one.
        adapter = new new_annAdapt(this, newList, true,TransactionActivity.this);
    }

    /**
     * 初始化数据
     */
    private void initDate() {
        titltimage(0);
        loadImage(fabuImage,R.drawable.fabu);
        linearLayout.setBackgroundResource(R.drawable.nocontent);
        fabuImage.setVisibility(View.GONE);
        loadImage(fabuImage,R.drawable.fabu);
        listView.setDividerHeight(0);
        TextVisivle(getResources().getString(R.string.zuixingonggao));
        listView.setPullRefreshEnable(mRefreshListener);
        listView.setPullLoadEnable(mLoadMoreListener);
        listView.setStartScroll(mStartScroll);
        listView.setOnItemClickListener(mItemClickListener);
    }


    /**
     * 获取当前时间
     *
     * @return 日期
     */
    private String getCurrentTime() {
        final Date date = new Date();
        // Returns the current time in the "MM-dd HH:mm" pattern for the refresh label.
        return dateFormater.get().format(date);
    }

    @Override
    public void main_back(View view) {
        finish();
    }


    @Override
    public void OnClick(final String noticeId) {
        // When Manage("remind") is true a confirmation dialog runs before deleting; otherwise the
        // delete is sent at once.
        if (Manage("remind")) {
            new Promptdialog(this, getResource(R.string.shanchu), "我要删除", new ShowMessageDialog.OnYesOnclickListener() {
                @Override
                public void onYesClick() {
                    delePost(noticeId);
                }
            });
        } else {
            delePost(noticeId);
        }
    }

    public void delePost(String noticeId) {
        // The delete request carries its JSON (staff id and notice id) in the "param" header, sent
        // to the server base from myip().
        OkHttpUtils.post().url(myip() + "/notice/DelAppNoticeHandler.ashx").addHeader("param", "{\"Staffid\":\"" + myuserId() + "\"," +
                "\"NId\":\"" + noticeId + "\"}").build().execute(new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                ShowUtils.myBToast(e.toString());
            }

            @Override
            public void onResponse(String response, int id) {
                try {
                    // RESULT "0" means no permission, "1" means deleted and triggers a page-1
                    // reload as a refresh, and any other value means nothing was deleted; a parse
                    // error is only printed.
                    String result = new JSONObject(response).getJSONArray("Msg_info").getJSONObject(0).getString("RESULT");
                    if (result.equals("0")) {
                        ShowUtils.myBToast(getResource(R.string.quanxianbuzu));
                    } else if (result.equals("1")) {
                        ShowUtils.myBToast(getResource(R.string.shanchuchenggong));
                        status = 1;
                        num = 1;
                        doPost();
                    } else {
                        ShowUtils.myBToast(getResource(R.string.meiyouyaoshanchudeshuju));
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        });
    }
}
