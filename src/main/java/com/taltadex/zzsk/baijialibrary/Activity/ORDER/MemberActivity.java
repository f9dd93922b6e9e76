/*
 * Shows a paged list of past orders fetched from a server, filtered by a date range picked in a
 * drop-down and by optional order-number text. Every query path funnels into doOrder: the first
 * load, pull-to-refresh, load-more, a drop-down pick and the search button. doOrder posts the
 * filters with the current page and a start date from toPost, or from StringData(0, 1) when toPost
 * returns null. The shared fields status and page steer the reply: status 1 restarts at page 1 and
 * replaces list, while status 2 appends. The reply callback fills list, shows either the list view
 * or the empty layout, and posts a delayed handler message that notifies the adapter and ends the
 * refresh or load-more indicator.
 */
package com.taltadex.zzsk.baijialibrary.Activity.ORDER;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.taltadex.zzsk.baijialibrary.Activity.DaikeXiadan.Utils.GetUrlValue;
import com.taltadex.zzsk.baijialibrary.Adapter.OldOrderAdapter;
import com.taltadex.zzsk.baijialibrary.Base.BaseActivity;
import com.taltadex.zzsk.baijialibrary.Bean.DingDanAcces;
import com.taltadex.zzsk.baijialibrary.Bean.Shopping;
import com.taltadex.zzsk.baijialibrary.Manager.AppManager;
import com.taltadex.zzsk.baijialibrary.Manager.MyUserManager;
import com.taltadex.zzsk.baijialibrary.Manager.SoftKeyboardUtils;
import com.taltadex.zzsk.baijialibrary.MyUtils.utils.BToast;
import com.taltadex.zzsk.baijialibrary.MyUtils.utils.Recycle;
import com.taltadex.zzsk.baijialibrary.R;
import com.taltadex.zzsk.baijialibrary.View.XListView;
import com.taltadex.zzsk.baijialibrary.View.widget.AbstractSpinerAdapter;
import com.taltadex.zzsk.baijialibrary.View.widget.CustemObject;
import com.taltadex.zzsk.baijialibrary.View.widget.CustemSpinerAdapter;
import com.taltadex.zzsk.baijialibrary.View.widget.SpinerPopWindow;
import com.taltadex.zzsk.baijialibrary.interfaces.IXListViewLoadMore;
import com.taltadex.zzsk.baijialibrary.interfaces.IXListViewRefreshListener;
import com.taltadex.zzsk.baijialibrary.interfaces.LoadJson;

import java.net.URLEncoder;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.TimeZone;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * 历史订单
 *
 */
public class MemberActivity extends BaseActivity implements AbstractSpinerAdapter.IOnItemSelectListener {
    /**
     * 初始化页面
     */
    private TextView selectBtntext = null;
    private TextView btnDate = null;
    private XListView xListView = null;
    private List<Shopping> mList = null;
    private EditText edtext = null;
    private LinearLayout layout = null;
    private List<CustemObject> dateList = null;
    private AbstractSpinerAdapter mAdapter = null;
    /**
     * Scratch values written by each StringData call. Being static, they are shared by every
     * instance of this activity; callers use only the returned string.
     */
    private static int mYear;
    private static int mMonth;
    private static String m_day;
    private static int mNowDay;
    private static int mNextDay;
    private static String m_month;


    /**
     * Order text last submitted through the search button.
     */
    private String seleText = null;
    /**
     * 1-based page number sent with each request, at 10 rows per page. Refresh, a drop-down pick
     * and a search reset it to 1; load-more raises it.
     */
    private int page = 1;
    /**
     * 历史下拉
     */
    View.OnClickListener popupClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            // The popup opens only once initDate has filled the date options.
            if (dateList.size() > 0) {
                popu();
            }
        }
    };
    private SpinerPopWindow mSpinerPopWindow = null;
    /**
     * Reply mode read by the doOrder callback and by handler: 1 replaces list (initial value,
     * refresh, new filter, search), 2 appends the next page.
     */
    private int status = 1;
    /**
     * The one list object every OldOrderAdapter wraps; replies clear and refill it rather than
     * replace it.
     */
    private List<DingDanAcces> list = null;
    private OldOrderAdapter adapter = null;
    /**
     * Message codes equal status. Code 1 stops the pull header, stamped with the current time, and
     * registers the load-more listener again. Code 2 stops the load-more footer.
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
                    xListView.stopRefresh(getCurrentTime());
                    xListView.setPullLoadEnable(mLoadMoreListener); // 开启上拉加载更多功能
                    break;
                case 2:
                    adapter.notifyDataSetChanged();
                    xListView.stopLoadMore();
                    break;
                default:
                    break;
            }
        }
    };
    private AdapterView.OnItemClickListener mItemClickListener = new AdapterView.OnItemClickListener() {

        @Override
        public void onItemClick(AdapterView<?> parent, View view, int position,
                                long id) {
        }
    };
    private IXListViewRefreshListener mRefreshListener = new IXListViewRefreshListener() {

        @Override
        public void onRefresh() {
            // A refresh keeps the current order text and date label but starts over at page 1.
            status = 1;
            page = 1;
            String res = toPost(btnDate.getText().toString());
            if (res != null) {
                doOrder(edtext.getText().toString(), res);
            } else {
                // When the drop-down text is none of the labels toPost knows, the start date
                // becomes today's day one year back.
                doOrder(edtext.getText().toString(), StringData(0, 1));
            }

        }
    };
    private IXListViewLoadMore mLoadMoreListener = new IXListViewLoadMore() {

        @Override
        public void onLoadMore() {
            status = 2;
            // Each full page holds 10 rows, so a short last page means nothing is left. With page
            // 2 and 15 rows, 20 > 15 and no request is sent. With 20 rows, page becomes 3 and the
            // next page is requested.
            if (page * 10 > list.size()) {
                xListView.noMoreForShow();// 改变底层提示文字
            } else {
                page++;
                String res = toPost(btnDate.getText().toString());
                if (res != null) {
                    doOrder(edtext.getText().toString(), res);
                } else {
                    doOrder(edtext.getText().toString(), StringData(0, 1));
                }

            }
        }
    };
    private XListView.IStartScroll mStartScroll = new XListView.IStartScroll() {

        @Override
        public void startScroll() {
        }
    };

    /**
     * Text for the pull header's last-refresh time, formatted as month-day hour:minute.
     */
    private String getCurrentTime() {
        Date now = new Date();
        return dateFormater.get().format(now);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_bj_member);
        // init must run first: initDate uses the views and lists it creates.
        init();// 初始化控件
        initDate();
    }

    @Override
    public void onDestroy() {
        // After this, a late server reply finds xListView null and returns before touching any
        // view.
        super.onDestroy();
        titltimage(1);
        Recycle.handlernull(handler);// 清空handler对象
        clea(list);
        clea(mList);
        clea(dateList);
        adapter = null;
        m_month = null;
        m_day = null;
        seleText = null;
        selectBtntext = null;
        btnDate = null;
        xListView = null;
        edtext = null;
        Recycle.linearnull(layout);
        mAdapter = null;
        System.gc();
    }

    @Override
    protected void onRestart() {
        super.onRestart();
    }

    /**
     * 初始化控件
     */
    private void init() {
        // Created here so initDate can fill dateList and doOrder's reply can fill list.
        list = new ArrayList<DingDanAcces>();
        btnDate = (TextView) findViewById(R.id.spinnerTime);
        dateList = new ArrayList<CustemObject>();
        layout = (LinearLayout) findViewById(R.id.linearordOrder);
        edtext = (EditText) findViewById(R.id.huiyuanEdtext);
        edtext.setHint("输入订单编号查询");
        xListView = (XListView) findViewById(R.id.oldOrderlist);
        mList = new ArrayList<Shopping>();
        selectBtntext = (TextView) findViewById(R.id.shopping_shibie);

    }

    /**
     * 初始化数据
     */
    private void initDate() {

        titltimage(0);// 返回按钮使用成功图片
        TextVisivle(getResources().getString(R.string.lishidingdan));// 显示历史订单
        selectBtntext.setText(R.string.chaxun);// 显示识别

        // One drop-down entry per string in the dateOrder array; only four labels map to a date in
        // toPost.
        String str[] = getResources().getStringArray(R.array.dateOrder);
        for (int i = 0; i < str.length; i++) {
            CustemObject d = new CustemObject();
            d.data = str[i];
            dateList.add(d);
        }
        /** 订单为空时显示的图片 */
        layout.setBackground(getResources().getDrawable(
                R.drawable.nocontent));
        /** 设置数据 */
        mAdapter = new CustemSpinerAdapter(this);
        mAdapter.refreshData(dateList, 0);
        mSpinerPopWindow = new SpinerPopWindow(this);
        mSpinerPopWindow.setAdatper(mAdapter);
        mSpinerPopWindow.setItemListener(this);
        btnDate.setOnClickListener(popupClickListener);

        // Listeners are wired before the first query below.
        xListView.setPullRefreshEnable(mRefreshListener); // 设置重刷接口
        xListView.setPullLoadEnable(mLoadMoreListener); // 设置加载更多接口
        xListView.setStartScroll(mStartScroll); // 下拉事件接口
        xListView.setOnItemClickListener(mItemClickListener);
        // First load: empty order text, status 1 and page 1 from the field initializers, and a
        // start date one year back.
        doOrder("", StringData(0, 1));
    }

    /**
     * 设置下拉列表
     *
     * @param pos
     */
    private void setHero(int pos) {
        // The chosen label replaces btnDate's text, so later refreshes and searches reuse this
        // range.
        if (pos >= 0 && pos <= dateList.size()) {
            CustemObject value = dateList.get(pos);
            btnDate.setText(value.toString());
            status = 1;
            page = 1;

            String res = toPost(value.toString());
            if (res != null) {
                doOrder(edtext.getText().toString(), toPost(value.toString()));
            } else {
                doOrder(edtext.getText().toString(), StringData(0, 1));
            }

        }
    }

    /**
     * 识别按钮
     *
     * @param view
     */
    public void RecognitionBtn(View view) {
        // Empty text only shows a toast and sends no request.
        seleText = edtext.getText().toString();
        if (seleText.equals("")) {
            new BToast(this).showText(this,
                    getResources().getString(R.string.shurubunengweikong));
        } else {
            // A search keeps the current date range and restarts at page 1.
            SoftKeyboardUtils.closeJianPan(edtext);
            status = 1;
            page = 1;
            String res = toPost(btnDate.getText().toString());
            if (res != null) {
                doOrder(seleText, toPost(btnDate.getText().toString()));
            } else {
                doOrder(seleText, StringData(0, 1));
            }
        }

    }

    /**
     * 得到往前 day 天、往前 year 年的日期字符串，格式为 年-月-日，月和日不足两位时补0
     */
    public String StringData(int day, int year) {
        // Calendar is lenient by default, so a negative or zero day rolls into the previous month.
        // For example, with day 3 on the 2nd of a month, the day is set to -1, which becomes the
        // second-to-last day of the previous month.
        Calendar ca = Calendar.getInstance();
        // The day fields are read in UTC+8 whatever the device's zone.
        TimeZone tz = TimeZone.getTimeZone("GMT+8:00");// 获取中国的时间
        ca.setTimeZone(tz);
        mNowDay = ca.get(Calendar.DAY_OF_MONTH);// 获取当天号
        ca.set(Calendar.DAY_OF_MONTH, mNowDay - day);// 设置前几天
        mNextDay = ca.get(Calendar.DAY_OF_MONTH);
        // Year and month are read after moving back, so a move into an earlier month or year
        // counts; Calendar's months start at 0.
        mYear = ca.get(Calendar.YEAR) - year;
        mMonth = ca.get(Calendar.MONTH) + 1;
        // Pads to two digits: month 5 gives "05", month 12 stays "12"; the same applies to the
        // day.
        m_month = mMonth < 10 ? "0" + mMonth : "" + mMonth;
        m_day = mNextDay < 10 ? "0" + mNextDay : "" + mNextDay;

        return "" + mYear + "-" + m_month + "-" + m_day;

    }

    /**
     * 获取历史订单数据
     */

    public void doOrder(String BILLNO, String dateTime) {

        // The body is a JSON text built by concatenation, then URL-encoded. The order text goes
        // through JSONObject.quote, which adds the quotes and escapes any quote or backslash typed
        // in. PageNum is fixed at 10, which the page * 10 test in onLoadMore relies on.
        GetUrlValue getUrl = new GetUrlValue(AppManager.context);
        getUrl.DoPost("/orderlist/OrderHistoryHandler.ashx", URLEncoder.encode(
                "{\"Entid\":\"" + MyUserManager.getMyInfo("entid") + "\",\"UserId\":\""
                        + MyUserManager.myuserId() + "\",\"OrderInfo\":" + JSONObject.quote(BILLNO)
                        + ",\"Dates\":\"" + dateTime + "\",\"Page\":\"" + page
                        + "\",\"PageNum\":\"10\"}"), new LoadJson() {
            @Override
            public void loadJson(JSONObject json) {
                // A reply arriving after onDestroy has cleared the views is dropped.
                if (xListView == null) {
                    return;
                }
                try {
                    List<DingDanAcces> rows = new ArrayList<DingDanAcces>();
                    // A reply without a "Msg_info" array throws and lands in the catch below.
                    JSONArray msg = json.getJSONArray("Msg_info");
                    for (int i = 0; i < msg.length(); i++) {
                        JSONObject obj = msg.getJSONObject(i);
                        DingDanAcces d = new DingDanAcces();
                        // A row that lacks any of these keys throws. Rows are collected first, so
                        // the shown list is then left as it was.
                        d.setTime(obj.getString("DATES"));
                        d.setOrderno(obj.getString("BILLNO"));
                        d.setEnd(obj.getString("ADDRESS"));
                        d.setPrice(obj.getString("RECAMT"));
                        d.setContact(obj.getString("LXR"));
                        d.setPhone(obj.getString("PHONENUMBER"));
                        rows.add(d);
                    }
                    // A new query or refresh replaces the rows; load-more appends the next page's
                    // rows.
                    if (status == 1) {
                        list.clear();
                    }
                    list.addAll(rows);

                    // A new adapter wraps the same list object on every reply except load-more,
                    // which keeps the attached one.
                    if (status != 2 || adapter == null) {
                        adapter = new OldOrderAdapter(MemberActivity.this, list);
                    }
                    // With no rows, the list view is hidden and layout is shown. Its background
                    // is the no-content image.
                    if (list.size() == 0) {// 如果订单为空的时候跳转到为空的界面
                        // The empty case sends no handler message, so this callback does not stop
                        // the refresh indicator.
                        adapter.notifyDataSetChanged();
                        layout.setVisibility(View.VISIBLE);
                        xListView.setVisibility(View.GONE);
                    }

                    /** 如果订单大于0，显示订单列表 */
                    if (list.size() > 0) {
                        xListView.setVisibility(View.VISIBLE);
                        layout.setVisibility(View.GONE);

                        adapter.notifyDataSetChanged();
                        // Load-more keeps the attached adapter, which already wraps list, so the
                        // notify above shows the appended rows.
                        if (status != 2) {
                            xListView.setAdapter(adapter);
                        }
                        xListView.setVerticalScrollBarEnabled(false);
                        xListView.setDividerHeight(0);

                        // Replaces the listener set in initDate on each reply with rows. A tap
                        // reads the order number shown in the row and opens the detail screen with
                        // it and order state "1".
                        xListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {

                            @Override
                            public void onItemClick(AdapterView<?> parent,
                                                    View view, int position, long id) {

                                String NO = ((TextView) view
                                        .findViewById(R.id.textoldOrderNo))
                                        .getText().toString();
                                startActivity(new Intent(MemberActivity.this,
                                        DingdanXiangqingActivity.class)
                                        .putExtra("billno", NO)
                                        .putExtra("orderstate", "1"));
                                ActivityAnima(0);

                            }
                        });

                        // The handler message, sent after one second, notifies the adapter again
                        // and ends the indicator that matches status.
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
                    }

                } catch (Exception e) {
                    e.printStackTrace();
                    Log(e.toString());
                    // On a parse or view error, only the indicator of the running mode is stopped;
                    // list keeps whatever it held.
                    if (status == 1) {
                        xListView.stopRefresh(getCurrentTime());
                    } else if (status == 2) {
                        xListView.stopLoadMore();
                    }
                }
            }
        });

    }

    /**
     * 返回键
     */
    @Override
    public void main_back(View view) {
        finish();
        // The keyboard is closed after finish, using the edit field still held by this instance.
        SoftKeyboardUtils.closeJianPan(edtext);
    }

    @Override
    public void onItemClick(int pos) {
        // Called by SpinerPopWindow when a date option is chosen.
        setHero(pos);
    }

    /** 弹出日期下拉框的监听类 */
    public void popu() {
        // The popup is as wide as the date button and drops down below it.
        mSpinerPopWindow.setWidth(btnDate.getWidth());
        mSpinerPopWindow.showAsDropDown(btnDate);
    }

    /**
     * SimpleDateFormat is not thread-safe, so each thread gets its own instance through
     * initialValue.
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

    /**
     * 提交处理天数
     */
    public String toPost(String result) {
        // Turns a drop-down label into a start date counted back from today, with the year
        // unchanged. The month label means 30 days back, not a calendar month. Any other label
        // returns null, and every caller then falls back to StringData(0, 1).
        String res = null;
        switch (result) {
            case "昨天":
                res = StringData(1, 0);
                break;
            case "最近三天":
                res = StringData(3, 0);
                break;
            case "最近一周":
                res = StringData(7, 0);
                break;
            case "最近一月":
                res = StringData(30, 0);
                break;
            default:
                break;
        }
        return res;
    }

}
