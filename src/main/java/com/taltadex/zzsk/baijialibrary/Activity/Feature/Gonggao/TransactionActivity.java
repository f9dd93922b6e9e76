/*
 * Shows a paged list of notices fetched from the server, with pull-to-refresh, load-more,
 * tap-to-open details and per-item delete. Every load goes through doPost, whose callback reads
 * the shared fields status and num: status 1 clears the list and rebinds a new adapter, while
 * status 2 appends the next page to the current adapter. onResume, pull-to-refresh and a
 * successful delete all reset to status 1 and page 1, and load-more raises num by one. After a
 * non-empty load, a Handler message posted one second later notifies the adapter again and ends
 * the refresh or load-more animation; onDestroy removes those messages and nulls the views.
 */
package com.taltadex.zzsk.baijialibrary.Activity.Feature.Gonggao;

import android.content.Intent;
import android.content.res.Resources;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.taltadex.zzsk.baijialibrary.Activity.DaikeXiadan.Utils.GetUrlValue;
import com.taltadex.zzsk.baijialibrary.Adapter.new_annAdapt;
import com.taltadex.zzsk.baijialibrary.Base.BaseActivity;
import com.taltadex.zzsk.baijialibrary.Bean.new_announce;
import com.taltadex.zzsk.baijialibrary.Manager.AppManager;
import com.taltadex.zzsk.baijialibrary.Manager.MyUserManager;
import com.taltadex.zzsk.baijialibrary.MyUtils.PicassoUtils;
import com.taltadex.zzsk.baijialibrary.MyUtils.dialogutils.Promptdialog;
import com.taltadex.zzsk.baijialibrary.MyUtils.dialogutils.ShowMessageDialog;
import com.taltadex.zzsk.baijialibrary.MyUtils.utils.Recycle;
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
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 公告
 */

public class TransactionActivity extends BaseActivity implements new_annAdapt.DeleClick {
    /**
     * SimpleDateFormat is not thread-safe, so each thread gets its own instance; the pattern
     * yields month-day hour:minute, used as the label passed to stopRefresh.
     */
    final private static ThreadLocal<SimpleDateFormat> dateFormater = new ThreadLocal<SimpleDateFormat>() {
        protected SimpleDateFormat createDateFormat() {
            return new SimpleDateFormat("MM-dd HH:mm");
        }

        @Override
        protected SimpleDateFormat initialValue() {
            return createDateFormat();
        }
    };
    private XListView listView = null;
    /**
     * Backing list shared by reference with every adapter built here; it is cleared only when a
     * status 1 response arrives.
     */
    private List<new_announce> newList = null;
    private new_annAdapt adapter = null;
    /**
     * One-based page number sent as Page; each request asks for 20 rows.
     */
    private int num = 1;
    /**
     * Load mode read by the doPost callback and by the load-more check: 1 means refresh (replace
     * the rows), 2 means load more (append them).
     */
    private int status = 0;
    private ImageView fabuImage = null;

    // 公告点击
    AdapterView.OnItemClickListener noticeItemClickListener = new AdapterView.OnItemClickListener()

    {
        @Override
        public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
            // The clicked position is reduced by one before indexing newList, so position 1 opens
            // the first notice; its ID travels under the extra key "id".
            startActivity(new Intent(TransactionActivity.this, NoticeDetailsActivity.class).putExtra("id", newList.get(position - 1).getID()));
            ActivityAnima(0);
        }
    };
    private LinearLayout linearLayout = null;
    /**
     * Each message code equals the status value of the load that posted it; 1 also re-enables
     * load-more after a refresh, and 2 closes the load-more footer.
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
                    listView.stopRefresh(getCurrentTime());
                    listView.setPullLoadEnable(mLoadMoreListener);
                    break;
                case 2:
                    adapter.notifyDataSetChanged();
                    listView.stopLoadMore();
                    break;
            }
        }
    };
    private AdapterView.OnItemClickListener mItemClickListener = new AdapterView.OnItemClickListener() {
        @Override
        public void onItemClick(AdapterView<?> parent, View view, int position, long id) {


        }
    };
    private IXListViewRefreshListener mRefreshListener = new IXListViewRefreshListener() {
        @Override
        public void onRefresh() {
            // Restarting at page 1 in refresh mode makes the callback clear newList before adding
            // the new rows.
            status = 1;
            num = 1;
            doPost();
        }
    };
    private IXListViewLoadMore mLoadMoreListener = new IXListViewLoadMore() {
        @Override
        public void onLoadMore() {
            status = 2;
            // Fewer rows than num full pages of 20 means the last page came back short, so nothing
            // more exists: with num 1 and 15 rows, 20 > 15 stops; with exactly 20 rows the check
            // fails and page 2 is requested.
            if (num * 20 > newList.size()) {
                listView.noMoreForShow();
            } else {
                num++;
                doPost();
            }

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
        setContentView(R.layout.activity_bj_transaction);
        // When called from the main thread, runOnUiThread runs the action at once, so the views
        // and newList exist before onResume sends the first request.
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                init();
                initDate();
            }
        });

    }


    @Override
    protected void onRestart() {
        super.onRestart();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The list is reloaded from page 1 every time the activity comes to the foreground,
        // including on first start.
        status = 1;
        num = 1;
        doPost();
    }


    private void init() {
        linearLayout = (LinearLayout) findViewById(R.id.linearTrans);
        fabuImage = (ImageView) findViewById(R.id.fabuImage);
        listView = (XListView) findViewById(R.id.new_announce);
        newList = new ArrayList<new_announce>();
        // This adapter is not attached to listView here; the first non-empty response builds and
        // attaches a fresh one.
        adapter = new new_annAdapt(TransactionActivity.this, newList, true, this);

    }

    /***
     * 公告内容
     */
    private void doPost() {
        // The request body is a JSON string built by concatenation from the enterprise id, the
        // user id, the current page and a fixed page size of 20.
        new GetUrlValue(AppManager.context).DoPost("/notice/GetAppNoticeListHandler.ashx", "{\"Entid\":\"" + MyUserManager.getMyInfo("entid") + "\",\"UserId\":\"" + MyUserManager.myuserId() + "\",\"Page\":\"" + num + "\",\"PageNum\":\"20\"}", new LoadJson() {
            @Override
            public void loadJson(JSONObject data) {
                // listView is nulled in onDestroy, so a response that arrives after the activity
                // is gone is ignored here.
                if (listView == null) {
                    return;
                }
                try {

                    if (status == 1) {
                        newList.clear();
                    }
                    // Rows are read from the first element of Msg_info, which is itself an array;
                    // a missing key throws JSONException and goes to the catch block.
                    JSONArray array = data.getJSONArray("Msg_info").getJSONArray(0);
                    for (int i = 0; i < array.length(); i++) {
                        JSONObject object = array.getJSONObject(i);
                        new_announce new_anc = new new_announce();
                        new_anc.setAnn_name(object.getString("TITLE"));
                        new_anc.setAnn_time(object.getString("DATES"));
                        new_anc.setContent(object.getString("CONTACT"));
                        new_anc.setID(object.getString("ID"));
                        newList.add(new_anc);
                    }

                    // An empty result shows the empty-state layout and, on a refresh, ends the
                    // pull animation; a load-more never gets here because earlier rows are kept.
                    if (newList.size() == 0) {
                        linearLayout.setVisibility(View.VISIBLE);
                        adapter.notifyDataSetChanged();
                        if (status == 1) {
                            listView.stopRefresh(getCurrentTime());
                        }
                    }

                    if (newList.size() > 0) {
                        linearLayout.setVisibility(View.GONE);
                        // A refresh binds a new adapter to the same newList; a load-more keeps the
                        // current adapter and only notifies it of the appended rows.
                        if (status != 2) {
                            adapter = new new_annAdapt(TransactionActivity.this, newList, true, TransactionActivity.this);
                            listView.setAdapter(adapter);
                        }
                        adapter.notifyDataSetChanged();
                        // Replaces the no-op listener set in initDate with the one that opens
                        // notice details.
                        listView.setOnItemClickListener(noticeItemClickListener);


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
                    // On a parse failure the list keeps the rows it already holds, the refresh
                    // animation is stopped and an error toast is shown.
                    adapter.notifyDataSetChanged();
                    if (status == 1) {
                        listView.stopRefresh(getCurrentTime());
                    }
                    myBToast(getResource(R.string.shujuerror));
                }
            }
        });


    }

    /***
     * 获取当前时间
     */
    private String getCurrentTime() {
        Date nowtime = new Date();
        String nowTime = dateFormater.get().format(nowtime);
        return nowTime;
    }

    /***
     * 公告管理点击删除
     *
     * @param noticeId 公告id
     */
    @Override
    public void OnClick(final String noticeId) {
        // When Manage("remind") returns true the user confirms in a prompt dialog first; otherwise
        // the delete request is sent at once.
        if (Manage("remind")) {
            new Promptdialog(TransactionActivity.this, getResource(R.string.shanchu), "我要删除", new ShowMessageDialog.OnYesOnclickListener() {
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
        new GetUrlValue(AppManager.context).DoPost("/notice/DelAppNoticeHandler.ashx", "{\"Entid\":\"" + MyUserManager.getMyInfo("entid") + "\",\"Staffid\":\"" + MyUserManager.myuserId() + "\",\"NId\":\"" + noticeId + "\"}", new LoadJson() {
            @Override
            public void loadJson(JSONObject data) {
                try {
                    // RESULT from the first Msg_info object decides the outcome: "1" means
                    // deleted, while "0" and any other value each show their own toast without
                    // reloading.
                    String str = data.getJSONArray("Msg_info").getJSONObject(0).getString("RESULT");
                    if (str.equals("0")) {
                        myBToast(getResource(R.string.quanxianbuzu));
                    } else if (str.equals("1")) {
                        myBToast(getResource(R.string.shanchuchenggong));
                        // After a delete succeeds, builde is dismissed and the list is reloaded
                        // from page 1 in refresh mode.
                        builde.dismiss();
                        status = 1;
                        num = 1;
                        doPost();
                    } else {
                        myBToast(getResource(R.string.meiyouyaoshanchudeshuju));
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        });
    }

    private void initDate() {
        titltimage(0);
        PicassoUtils.setImage(R.drawable.fabu, fabuImage);
        linearLayout.setBackgroundResource(R.drawable.nocontent);
        listView.setDividerHeight(0);
        // The title depends on getPower(): "1" shows the gonggaoguanli string, any other value
        // shows zuixingonggao.
        TextVisivle(MyUserManager.getPower().equals("1") ? getResources().getString(R.string.gonggaoguanli) : getResources().getString(R.string.zuixingonggao));
        listView.setPullRefreshEnable(mRefreshListener);
        listView.setPullLoadEnable(mLoadMoreListener);
        listView.setStartScroll(mStartScroll);
        // This no-op listener stays in place until the first non-empty load installs
        // noticeItemClickListener.
        listView.setOnItemClickListener(mItemClickListener);
    }

    /**
     * 发布公告
     */
    public void fabuGonggao(View v) {
        // Opens the publishing screen; when this activity resumes, onResume reloads the list.
        startActivity(new Intent(TransactionActivity.this, AnnouncementActivity.class));
        ActivityAnima(0);
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
        Log("starttime");
        // Pending delayed messages are removed before the fields are nulled, because handling them
        // dereferences adapter and listView.
        if (handler != null) {
            handler.removeCallbacksAndMessages(null);
        }
        Recycle.linearnull(linearLayout);
        listView = null;
        titltimage(1);
        adapter = null;
        clea(newList);
        Recycle.recycleImageView(fabuImage);
        Recycle.imagenull(fabuImage);
        System.gc();
    }

    @Override
    public void main_back(View view) {
        finish();
    }
}
