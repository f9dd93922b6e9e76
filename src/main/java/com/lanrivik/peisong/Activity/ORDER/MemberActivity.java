/*
 * Lists a user's finished past orders, filtered by an order-number text box and by a date range
 * picked from a drop-down, with pull-to-refresh and page-by-page loading. The first load, refresh,
 * load-more, a drop-down pick and the search button all go through doOrder. doOrder posts one JSON
 * request, and its callback either replaces or appends to the shared list, depending on status.
 * page and status must be set before doOrder is called, because the request and the callback both
 * read them. The date sent comes from toPost when btnDate holds a known range label, and from
 * StringData(0,1) otherwise. Delayed handler messages then notify the adapter and end the list's
 * refresh or load-more animation.
 */
package com.lanrivik.peisong.Activity.ORDER;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.lanrivik.peisong.Activity.Feature.HuiYuan.HYUtils.GetUrlValue;
import com.lanrivik.peisong.Adapter.OldOrderAdapter;
import com.lanrivik.peisong.Base.BaseActivity;
import com.lanrivik.peisong.Bean.DingDanAcces;
import com.lanrivik.peisong.Bean.Shopping;
import com.taltadex.zzsk.baijialibrary.MyUtils.utils.BToast;
import com.lanrivik.peisong.R;
import com.lanrivik.peisong.View.IXListViewLoadMore;
import com.lanrivik.peisong.View.IXListViewRefreshListener;
import com.taltadex.zzsk.baijialibrary.View.XListView;
import com.taltadex.zzsk.baijialibrary.View.widget.AbstractSpinerAdapter;
import com.lanrivik.peisong.View.widget.CustemObject;
import com.lanrivik.peisong.View.widget.CustemSpinerAdapter;
import com.taltadex.zzsk.baijialibrary.View.widget.SpinerPopWindow;

import java.net.URLEncoder;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.TimeZone;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 完成历史订单
 */
public class MemberActivity extends BaseActivity implements AbstractSpinerAdapter.IOnItemSelectListener {
    private TextView selectBtntext = null;    //识别按钮
    private TextView btnDate = null; // 时间下拉框
    private XListView xListView = null;
    private List<Shopping> mList = null;
    private EditText edtext = null; // 输入框
    private LinearLayout layout = null;
    private List<CustemObject> dateList = null;
    private AbstractSpinerAdapter mAdapter = null;
    /**
     * Holds the last text submitted through RecognitionBtn.
     */
    private String seleText = null;  // 获取编辑框
    /**
     * 1-based page number sent as Page; each page is 10 rows, which onLoadMore relies on to decide
     * whether more rows exist.
     */
    private int page = 1;
    /**
     * 下拉刷新状态
     */
    private int status = 1;
    /**
     * Rows shown by the adapter; with status 1 the callback clears it before adding, and with
     * status 2 it appends, so it holds every page loaded since the last refresh or new query.
     */
    private List<DingDanAcces> list = null;
    private OldOrderAdapter adapter = null;
    /**
     * Created in a field initializer, so it is bound to the thread that builds the activity;
     * doOrder posts to it with a one-second delay, message 1 stamps the refresh time and
     * re-attaches mLoadMoreListener, and message 2 ends a load-more.
     */
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case 0:
                    adapter.notifyDataSetChanged();
                    break;
                case 1: {
                    adapter.notifyDataSetChanged();
                    xListView.stopRefresh(getCurrentTime());
                    xListView.setPullLoadEnable(mLoadMoreListener);
                }
                break;
                case 2: {
                    adapter.notifyDataSetChanged();
                    xListView.stopLoadMore();
                }
                break;
            }
        }

        ;
    };
    /**
     * Opens the drop-down only when dateList has entries, which initDate fills from the string
     * array.
     */
    View.OnClickListener dateClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            if (dateList.size() > 0) {
                popu();
            }
        }
    };
    private SpinerPopWindow mSpinerPopWindow = null;
    /**
     * Scratch values written by each StringData call; they are static, so all instances of this
     * activity share them.
     */
    private static int mYear;
    private static int mMonth;
    private static int mNowDay;
    private static int mNextDay;
    private static String m_day;
    private static String m_month;
    private XListView.IStartScroll mStartScroll = new XListView.IStartScroll() {

        @Override
        public void startScroll() {

        }
    };
    private AdapterView.OnItemClickListener mItemClickListener = new AdapterView.OnItemClickListener() {

        @Override
        public void onItemClick(AdapterView<?> parent, View view, int position,
                                long id) {
        }
    };
    /**
     * Resets to page 1 in replace mode, then reruns the query with the current text and the range
     * label on btnDate.
     */
    private IXListViewRefreshListener mRefreshListener = new IXListViewRefreshListener() {

        @Override
        public void onRefresh() {
            status = 1;
            page = 1;
            String pos=toPost(btnDate.getText().toString());
            if (pos!=null){
                doOrder(edtext.getText().toString(), pos);
            }else {
                doOrder(edtext.getText().toString(), StringData(0,1));
            }

        }
    };
    private IXListViewLoadMore mLoadMoreListener = new IXListViewLoadMore() {

        @Override
        public void onLoadMore() {
            status = 2;
            // Stops when the last page came back short: on page 1 with 7 rows, 10 > 7 shows no
            // more; with exactly 10 rows, 10 > 10 is false, so page 2 is requested.
            if (page * 10 > list.size()) {
                xListView.noMoreForShow();
            } else {
                page++;
                String pos=toPost(btnDate.getText().toString());
                if (pos!=null){
                    doOrder(edtext.getText().toString(), pos);
                }else {
                    doOrder(edtext.getText().toString(), StringData(0,1));
                }

            }
        }
    };

    /**
     * Label passed to stopRefresh as the last refresh time, in month-day hour:minute form.
     */
    private String getCurrentTime() {
        Date date = new Date();
        return dateFormater.get().format(date);
    }

    /**
     * SimpleDateFormat keeps mutable state while formatting, so each thread gets its own instance
     * through initialValue.
     */
    private ThreadLocal<SimpleDateFormat> dateFormater = new ThreadLocal<SimpleDateFormat>() {
        protected SimpleDateFormat createFormat() {
            return new SimpleDateFormat("MM-dd HH:mm");
        }

        ;

        @Override
        protected SimpleDateFormat initialValue() {
            return createFormat();
        }
    };

    /**
     * Finds the views and creates the empty lists; it must run after setContentView and before
     * initDate, which uses these fields.
     */
    private void init() {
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
     * Fills the drop-down from R.array.dateOrder and wires the list listeners, then issues the
     * first query with no order text and the date from StringData(0,1), one year back from today.
     */
    private void initDate() {
        titltimage(0);
        TextVisivle(getResources().getString(R.string.lishidingdan));
        selectBtntext.setText(R.string.chaxun);
        String[] code = getResources().getStringArray(R.array.dateOrder);
        for (int i = 0; i < code.length; i++) {
            CustemObject custemobject = new CustemObject();
            custemobject.data = code[i];
            dateList.add(custemobject);
        }
        layout.setBackgroundResource(R.drawable.nocontent);
        mAdapter = new CustemSpinerAdapter(this);
        // Starts the drop-down with index 0 selected.
        mAdapter.refreshData(dateList, 0);
        mSpinerPopWindow = new SpinerPopWindow(this);
        mSpinerPopWindow.setAdatper(mAdapter);
        mSpinerPopWindow.setItemListener(this);

        btnDate.setOnClickListener(dateClickListener);

        xListView.setPullRefreshEnable(mRefreshListener);
        xListView.setPullLoadEnable(mLoadMoreListener);
        xListView.setStartScroll(mStartScroll);
        xListView.setOnItemClickListener(mItemClickListener);
        // page and status still hold their initial value 1 here, so this first query replaces the
        // list.
        doOrder("", StringData(0,1));
    }

    /**
     * The label written to btnDate is what toPost reads back in refresh, load-more and search, so
     * the chosen range carries over to them; the query restarts from page 1.
     */
    private void setHero(int pos) {


        if (pos >= 0 && pos <= dateList.size()) {
            CustemObject value = dateList.get(pos);
            btnDate.setText(value.toString());
            status = 1;
            page = 1;
            String posss = toPost(value.toString());
            if (posss != null) {
                doOrder(edtext.getText().toString(), toPost(value.toString()));
            } else {
                doOrder(edtext.getText().toString(), StringData(0,1));
            }
        }
    }


    /**
     * 识别点击事件
     */
    public void RecognitionBtn(View view) {
        // Empty text shows a toast and sends no request; otherwise the keyboard is closed and the
        // query restarts at page 1 with this text and the current range.
        seleText = edtext.getText().toString();
        if (seleText.equals("")) {
            new BToast(this).showText(this, getResources().getString(R.string.shurubunengweikong));
        } else {
            closeJianPan(edtext);
            status = 1;
            page = 1;
            String posss = toPost(btnDate.getText().toString());
            if (posss != null) {
                doOrder(seleText, toPost(btnDate.getText().toString()));
            } else {
                doOrder(seleText, StringData(0,1));
            }

        }
    }

    /**
     * 获取日期
     */
    public String StringData(int day, int year) {
        // Returns yyyy-MM-dd for today minus day days, with year subtracted from the year number
        // alone. Calendar is lenient by default, so DATE 0 is the last day of the previous month:
        // with today the 3rd and day 7, DATE becomes -4, four days before that last day.
        Calendar c = Calendar.getInstance();// java日历类
        c.setTimeZone(TimeZone.getTimeZone("GMT+8:00"));// 获取中国的时区
        mNowDay = c.get(Calendar.DAY_OF_MONTH);// 获取今天
        // Year and month are read after moving back, so a move into an earlier month or year
        // counts; Calendar's months start at 0.
        c.set(Calendar.DATE, mNowDay - day);
        mNextDay = c.get(Calendar.DAY_OF_MONTH);
        mYear = c.get(Calendar.YEAR) - year;
        mMonth = c.get(Calendar.MONTH) + 1;
        // Pads to two digits: month index 2 becomes mMonth 3 and then "03"; day 12 stays "12".
        m_month = mMonth < 10 ? "0" + mMonth : "" + mMonth;
        m_day = mNextDay < 10 ? "0" + mNextDay : "" + mNextDay;
        return mYear + "-" + m_month + "-" + m_day;
    }

    /**
     * 访问服务器获取历史订单数据
     *
     * @param orderInfo 编号
     * @param time      时间
     */
    public void doOrder(String orderInfo, String time) {
        // 转义输入内容，避免破坏 JSON 结构
        String safeOrderInfo = JSONObject.quote(orderInfo);
        // quote returns the text wrapped in double quotes, and the substring drops those two so
        // the escaped body fits inside the quotes added below; ab"c becomes "ab\"c" and then
        // ab\"c.
        safeOrderInfo = safeOrderInfo.substring(1, safeOrderInfo.length() - 1);
        // Page is sent as a string, and PageNum is fixed at 10, which matches the page * 10 test
        // in onLoadMore.
        String genriJson = "{\"UserId\":\"" + myuserId() + "\"," +
                "\"OrderInfo\":\"" + safeOrderInfo + "\"," +
                "\"Dates\":\"" + time + "\"," +
                "\"Page\":\"" + page + "\"," +
                "\"PageNum\":\"" + 10 + "\"}";
        // The whole JSON text is form-URL-encoded before it is posted.
        String url = URLEncoder.encode(genriJson);
        GetUrlValue.DoPost("/orderlist/OrderHistoryHandler.ashx", url, new LoadJson() {
            @Override
            public void loadJson(JSONObject object) {
                // onDestroy sets xListView to null, so a response that arrives after the activity
                // is gone stops here.
                if (xListView == null) {
                    return;
                }
                try {
                    // A missing key in any row throws JSONException and drops the rest of the
                    // response. Rows are collected first, so the shown list is then left as it was.
                    List<DingDanAcces> rows = new ArrayList<DingDanAcces>();
                    JSONArray array = object.getJSONArray("Msg_info");
                    for (int i = 0; i < array.length(); i++) {
                        JSONObject jsonObject = array.getJSONObject(i);
                        DingDanAcces dingDanAcces = new DingDanAcces();
                        dingDanAcces.setTime(jsonObject.getString("DATES"));
                        dingDanAcces.setOrderno(jsonObject.getString("BILLNO"));
                        dingDanAcces.setEnd(jsonObject.getString("ADDRESS"));
                        dingDanAcces.setPrice(jsonObject.getString("RECAMT"));
                        dingDanAcces.setContact(jsonObject.getString("LXR"));
                        dingDanAcces.setPhone(jsonObject.getString("PHONENUMBER"));
                        rows.add(dingDanAcces);
                    }
                    // Status 1 (a new query or refresh) replaces the shown rows; status 2 appends
                    // after them.
                    if (status == 1) {
                        list.clear();
                    }
                    list.addAll(rows);
                    // A new adapter is made unless rows are being appended to an existing one;
                    // with status 2 the attached adapter already wraps list, so notifying it is
                    // enough.
                    if (status != 2 || adapter == null) {
                        adapter = new OldOrderAdapter(MemberActivity.this, list);
                    }
                    // With no rows, the layout with the no-content background is shown and the
                    // list is hidden.
                    if (list.size() == 0) {
                        adapter.notifyDataSetChanged();
                        layout.setVisibility(View.VISIBLE);
                        xListView.setVisibility(View.GONE);
                    }
                    if (list.size() > 0) {
                        xListView.setVisibility(View.VISIBLE);
                        layout.setVisibility(View.GONE);
                        adapter.notifyDataSetChanged();
                        if (status != 2) {
                            // Only a newly made adapter is attached; appending keeps the one
                            // already on the list.
                            xListView.setAdapter(adapter);
                        }
                        xListView.setVerticalScrollBarEnabled(false);
                        xListView.setDividerHeight(0);
                        // Replaces the empty listener set in initDate: it reads the order number
                        // from the tapped row's textoldOrderNo and opens DingdanXiangqingActivity
                        // with it as billno and orderstate "1".
                        xListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                            @Override
                            public void onItemClick(AdapterView<?> arg0, View v, int arg2, long arg3) {
                                String orderid = ((TextView) v.findViewById(R.id.textoldOrderNo)).getText().toString();
                                Intent intent = new Intent(MemberActivity.this, DingdanXiangqingActivity.class).putExtra("billno", orderid).putExtra("orderstate", "1");
                                startActivity(intent);
                                ActivityAnima(0);

                            }
                        });
                        // Each status posts the message of the same number after 1000 ms, and the
                        // handler then notifies the adapter and ends the refresh (1) or the
                        // load-more (2).
                        switch (status) {
                            case 0: {
                                handler.sendEmptyMessageDelayed(0, 1000);
                            }
                            break;
                            case 1: {
                                handler.sendEmptyMessageDelayed(1, 1000);
                            }
                            break;
                            case 2: {
                                handler.sendEmptyMessageDelayed(2, 1000);
                            }
                            break;
                        }
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                    // On a parse failure the shown list stays as it was, but the pending refresh
                    // or load-more indicator is still stopped.
                    if (status == 1) {
                        xListView.stopRefresh(getCurrentTime());
                    } else if (status == 2) {
                        xListView.stopLoadMore();
                    }
                }
            }
        });
    }

    @Override
    public void main_back(View view) {
        // Calls finish first, then closeJianPan on the text box.
        this.finish();
        closeJianPan(edtext);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_member);
        init();
        initDate();
    }

    @Override
    public void onDestroy() {
        // The views, lists and adapter are cleared or set to null here, so a late doOrder callback
        // hits the xListView check and returns.
        super.onDestroy();
        titltimage(1);
        handlernull(handler);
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
        linearnull(layout);
        mAdapter = null;
        System.gc();
    }

    @Override
    public void onItemClick(int pos) {
        setHero(pos);
    }

    public void popu() {
        // Makes the drop-down as wide as the button and opens it beneath it.
        mSpinerPopWindow.setWidth(btnDate.getWidth());
        mSpinerPopWindow.showAsDropDown(this.btnDate);
    }

    /**
     * Maps the four range labels to a start date 1, 3, 7 or 30 days back with no year offset; any
     * other text gives null, and every caller then falls back to StringData(0,1).
     */
    public String toPost(String s) {
        String str = null;
        switch (s) {
            case "昨天":
                str = StringData(1, 0);
                break;
            case "最近三天":
                str = StringData(3, 0);
                break;
            case "最近一周":
                str = StringData(7, 0);
                break;
            case "最近一月":
                str = StringData(30, 0);
                break;
        }
        return str;

    }
}
