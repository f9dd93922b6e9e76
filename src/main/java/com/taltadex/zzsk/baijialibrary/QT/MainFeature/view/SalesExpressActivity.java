/*
 * Shows a per-store report for a chosen period and metric (sales amount or customer traffic). The
 * data is fetched from the server, cached in a local SQLite table, and re-read from that table for
 * sorting and searching. Period tabs and the previous/next buttons change timeType and timeOffset,
 * and setTextTime turns them into labels and the sdate/edate range before calling doPost. The
 * server reply goes through myjson, which picks the metric's array, builds ReportBean rows via
 * getArray (storing each in the table named by tableName) and binds them to the recycler. Sorting
 * and typing in the search box instead call take to rebuild a JSON object from the table and run
 * myjson with fromServer false.
 */
package com.taltadex.zzsk.baijialibrary.QT.MainFeature.view;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.DisplayMetrics;
import android.util.TypedValue;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.taltadex.zzsk.baijialibrary.Manager.MyUserManager;
import com.taltadex.zzsk.baijialibrary.MyUtils.utils.DensityUtil;
import com.taltadex.zzsk.baijialibrary.MyUtils.qtUtils.Urls;
import com.taltadex.zzsk.baijialibrary.QT.MainFeature.BaseActivity;
import com.taltadex.zzsk.baijialibrary.interfaces.LoadJson;
import com.taltadex.zzsk.baijialibrary.QT.MainFeature.adapter.ShopReportAdapter;
import com.taltadex.zzsk.baijialibrary.QT.MainFeature.bean.ReportBean;
import com.taltadex.zzsk.baijialibrary.R;
import com.taltadex.zzsk.baijialibrary.SqlLite.Store;

import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 门店销售全局
 */

public class SalesExpressActivity extends BaseActivity {

    /**
     * Scratch holders for the A, B and C columns of the row take() is reading; they carry nothing
     * between calls.
     */
    private String salesVolumeA;
    private String salesVolumeB;
    private String salesVolumeC;
    TextView threeTimeView;
    TextView salesAmountTab;
    TextView trafficTab;
    EditText shopSearchEdit;
    ImageView selectImage;
    /**
     * Display width in pixels, set by setWindLine; each of the five period tabs gets one fifth of
     * it for the underline's width and offset.
     */
    int screenWidth;
    ImageView lineImage;
    /**
     * Layout params of the underline image, cached in initView; the tab listener moves the
     * underline by changing their leftMargin.
     */
    LinearLayout.LayoutParams lineLayoutParams;
    RecyclerView shopRecycler;

    /**
     * Text of the report JSON assembled by take() from the local table.
     */
    StringBuffer jsonBuilder;
    /**
     * Last object built by take(); myjson reads it when the list is re-sorted or filtered.
     */
    JSONObject reportJson;
    private String serialNum;
    JSONArray reportArray;
    TextView dayTab;
    TextView weekTab;
    TextView monthTab;
    private String storeName;

    TextView yearTab;
    TextView quarterTab;
    TextView timeLabel;
    TextView beforeDayButton;
    TextView lastDayButton;
    TextView oneTimeView;
    TextView twoTimeView;

    /**
     * Selected period: one of "day", "week", "month", "ji" or "year", matching the cases in
     * setTextTime; any other value makes setTextTime return without fetching.
     */
    String timeType = "day";
    /**
     * Request range sent by doPost; both ends start at today's date until setTextTime recomputes
     * them.
     */
    private String sdate = getDayTime(0);
    private String edate = getDayTime(0);
    /**
     * Metric labels filled in initDate in the order sales amount, traffic; the metric tabs read
     * index 0 and 1, so this order must match the two cases in myjson.
     */
    List<String> metricNames = new ArrayList<>();
    /**
     * Chooses which Msg_info array myjson reads; it must equal one of the two case labels there,
     * or reportArray keeps its previous value.
     */
    String metricName = "销售额";
    /**
     * True while rows come from a server reply, so getArray stores them; false when rows come from
     * the local table, so getArray filters them by Selection instead.
     */
    private boolean fromServer = true;
    /**
     * Number of periods away from the current one, negative going back; reset to 0 whenever a
     * period tab is chosen.
     */
    int timeOffset = 0;
    /**
     * Handles every view registered in allClick. Period tabs and the previous/next buttons fall
     * through to setTextTime, which recomputes the range and refetches; the three time views
     * toggle sort order; the metric tabs switch metric and local table and refetch with the
     * current range; any other id does nothing.
     */
    View.OnClickListener tabClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            int id = v.getId();
            if (id == R.id.teMainRi) {
                timeOffset = 0;
                setTextColor(dayTab);
                // The underline sits under tab index 0 to 4; on a 1080 px wide screen, month
                // (index 2) gets leftMargin 1080 / 5 * 2 = 432.
                lineLayoutParams.leftMargin = screenWidth / 5 * 0;
                timeType = "day";
            } else if (id == R.id.teMainZhou) {
                timeOffset = 0;
                setTextColor(weekTab);
                lineLayoutParams.leftMargin = screenWidth / 5 * 1;
                timeType = "week";
            } else if (id == R.id.teMainYue) {
                timeOffset = 0;
                setTextColor(monthTab);
                lineLayoutParams.leftMargin = screenWidth / 5 * 2;
                timeType = "month";
            } else if (id == R.id.teMainJi) {
                timeOffset = 0;
                setTextColor(quarterTab);
                lineLayoutParams.leftMargin = screenWidth / 5 * 3;
                timeType = "ji";
            } else if (id == R.id.teMainNian) {
                timeOffset = 0;
                setTextColor(yearTab);
                lineLayoutParams.leftMargin = screenWidth / 5 * 4;
                timeType = "year";
            } else if (id == R.id.teBtnBeforeDay) {
                //日前一天
                timeOffset--;
            } else if (id == R.id.teBtnLastDay) {
                //日后一天
                timeOffset++;
            } else if (id == R.id.teOneTime || id == R.id.teTwoTime || id == R.id.teThreeTime) {
                // Toggles the order and redraws from the local table without a network call; the
                // return skips setTextTime so nothing is refetched.
                setPositions();
                return;
            } else if (id == R.id.teSaleKLL) {///客流量
                setTextBtn(trafficTab);
                metricName = metricNames.get(1);
                // Each metric keeps its rows in its own local table, which deleteSQL, setsql and
                // take reach through tableName.
                tableName = "kll";
                doPost(sdate, edate);
                return;
            } else if (id == R.id.teSaleXSE) {////销售额
                setTextBtn(salesAmountTab);
                metricName = metricNames.get(0);
                tableName = "store";
                doPost(sdate, edate);
                return;
            } else {
                return;
            }
            setTextTime();
        }
    };
    /**
     * Rows currently shown; myjson clears it, getArray appends to it, and the adapter is built on
     * it.
     */
    private List<ReportBean> mList = new ArrayList<>();

    /**
     * True lists rows in the array's order, false in reverse; flipped by setPositions.
     */
    private boolean isPosition = true;
    /**
     * Current search text; when empty every row is kept, since any name contains the empty string.
     */
    private String Selection = "";
    String tableName = "store";

    /**
     * Positions inside Msg_info of the sales and traffic arrays. A server reply holds sales at 0
     * and traffic at 1, while the JSON built by take holds its rows at 0, which is why the search
     * handler sets both to 0.
     */
    int salesIndex = 0;
    int trafficIndex = 1;

    public void allClick() {
        dayTab.setOnClickListener(tabClickListener);
        monthTab.setOnClickListener(tabClickListener);
        quarterTab.setOnClickListener(tabClickListener);
        yearTab.setOnClickListener(tabClickListener);
        weekTab.setOnClickListener(tabClickListener);
        beforeDayButton.setOnClickListener(tabClickListener);
        lastDayButton.setOnClickListener(tabClickListener);
        oneTimeView.setOnClickListener(tabClickListener);
        twoTimeView.setOnClickListener(tabClickListener);
        threeTimeView.setOnClickListener(tabClickListener);
        trafficTab.setOnClickListener(tabClickListener);
        salesAmountTab.setOnClickListener(tabClickListener);
    }


    /**
     * Sends the range as a JSON string with keys State, EndState and the user's in_entid,
     * URL-encoded, to the sales report URL through the inherited DoPost. On reply the current
     * table is passed to deleteSQL, the indexes and fromServer are set for the server layout, and
     * myjson rebuilds the list, storing the new rows.
     */
    public void doPost(final String timeStart, final String timeEnd) {
        DoPost(Urls.SALEREPORT_URL, URLEncoder.encode("{\"State\":\"" + timeStart + "\",\"in_entid\":\"" + MyUserManager.getMyInfo("entid")
                + "\",\"EndState\":\"" + timeEnd + "\"}"), new LoadJson() {
            @Override
            public void loadJson(JSONObject jj) {
                deleteSQL(new Store(SalesExpressActivity.this), tableName);
                salesIndex = 0;
                trafficIndex = 1;
                fromServer = true;
                myjson(jj);
            }
        });
    }

    /**
     * Turns the row at position into a ReportBean and appends it to mList. From the server, SN is
     * position + 1 and the row is also saved with setsql. From the table, a row is kept only when
     * ORGNAME contains Selection or Selection contains ORGNAME: with Selection "North", "North
     * Mall" is kept. A missing key throws JSONException up to myjson, ending the loop.
     */
    public void getArray(JSONArray array, int position) throws JSONException {
        JSONObject jsonObject = array.getJSONObject(position);
        ReportBean reportBean = new ReportBean();
        if (fromServer) {
            reportBean.setShopName(jsonObject.getString("ORGNAME"));
            reportBean.setSalesvolumeA(jsonObject.getString("A"));
            reportBean.setSalesvolumeB(jsonObject.getString("B"));
            reportBean.setSalesvolumeC(jsonObject.getString("C"));
            reportBean.setSN("" + (position + 1));
            setsql(jsonObject.getString("ORGNAME"), jsonObject.getString("A"), jsonObject.getString("B"), jsonObject.getString("C"), "" + (position + 1), tableName);
        } else {
            String s = jsonObject.getString("ORGNAME");
            if (Selection.indexOf(s) == -1) {
                if (s.indexOf(Selection) == -1) {
                    return;
                }
            }
            reportBean.setShopName(jsonObject.getString("ORGNAME"));
            reportBean.setSalesvolumeA(jsonObject.getString("A"));
            reportBean.setSalesvolumeB(jsonObject.getString("B"));
            reportBean.setSalesvolumeC(jsonObject.getString("C"));
            reportBean.setSN(jsonObject.getString("SN"));
            // Overrides the SN set just above, so the rank follows the index in the table-built
            // array; in reverse order the first row shown gets the highest number.
            reportBean.setSN(position + 1 + "");
        }
        mList.add(reportBean);
    }

    /**
     * Relies on the views bound in initView. It highlights the sales tab, wires the listeners and
     * sizes the underline, then setTextTime issues the first request for today's data; the metric
     * labels are added at the end and read only on a metric tab click.
     */
    @Override
    public void initDate() {
        super.initDate();
        setTextBtn(salesAmountTab);
        allClick();
        setWindLine();
        setTextTime();
        shopSearchEdit.addTextChangedListener(searchWatcher);
        metricNames.add("销售额");
        metricNames.add("客流量");
    }


    /**
     * Sets the layout and title, then binds every view the rest of the class uses;
     * lineLayoutParams is the same params object that setWindLine later resizes.
     */
    @Override
    public void initView() {
        super.initView();
        setContentView(R.layout.activity_bj_sales_express);
        titltimage(0);
        TextVisivle(getIntent().getStringExtra("title"));
        dayTab = findViewById(R.id.teMainRi);
        quarterTab = findViewById(R.id.teMainJi);
        weekTab = findViewById(R.id.teMainZhou);
        monthTab = findViewById(R.id.teMainYue);
        yearTab = findViewById(R.id.teMainNian);
        lineImage = findViewById(R.id.mVMain);
        lineLayoutParams = (LinearLayout.LayoutParams) lineImage.getLayoutParams();
        timeLabel = findViewById(R.id.teSaleTime);
        beforeDayButton = findViewById(R.id.teBtnBeforeDay);
        lastDayButton = findViewById(R.id.teBtnLastDay);
        oneTimeView = findViewById(R.id.teOneTime);
        twoTimeView = findViewById(R.id.teTwoTime);
        threeTimeView = findViewById(R.id.teThreeTime);
        selectImage = findViewById(R.id.imageBtnSaleSele);
        shopRecycler = findViewById(R.id.recycleShopXS);
        salesAmountTab = findViewById(R.id.teSaleXSE);
        trafficTab = findViewById(R.id.teSaleKLL);
        shopSearchEdit = findViewById(R.id.edSaleShop);

    }

    /**
     * TextView 恢复
     */
    public void setBackground(TextView textView) {
        // Unselected look for a metric tab: transparent background and grey text.
        textView.setBackgroundColor(getResources().getColor(R.color.colortouming));
        textView.setTextColor(getResources().getColor(R.color.huise));
    }

    /**
     * 客流量 和 销售额 切换
     *
     * @param textView
     */
    public void setTextBtn(TextView textView) {
        // Both metric tabs are reset first so only the passed one shows the blue background and
        // white text.
        setBackground(trafficTab);
        setBackground(salesAmountTab);
        textView.setBackground(getResources().getDrawable(R.drawable.bk_shixin_blue));
        textView.setTextColor(getResources().getColor(R.color.white));

    }

    /**
     * 列表排序
     */
    public void setPositions() {
        // Flips the order, then rebuilds reportJson from the stored rows of the current table and
        // redraws.
        if (isPosition) {
            isPosition = false;
        } else {
            isPosition = true;
        }
        fromServer = false;
        take();
        myjson(reportJson);
    }

    /**
     * 门店搜索
     */
    TextWatcher searchWatcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
            // Runs on every change of the search text: rows are re-read from the local table, and
            // both indexes point at 0, where take puts them.
            Selection = s.toString();
            fromServer = false;
            salesIndex = 0;
            trafficIndex = 0;
            take();
            myjson(reportJson);
        }

        @Override
        public void afterTextChanged(Editable s) {

        }
    };

    /**
     * 获取时间
     */
    public void setTextTime() {
        // For each period, sets the previous/next button texts, the main label, and the three
        // quick views to offsets timeOffset - 2, - 1 and 0, then sets sdate and edate. Day, month
        // and year use one value for both ends, week spans its start and end, and quarter goes
        // through jiToyue. Every handled period ends in doPost with the new range.
        switch (timeType) {
            case "day":
                lastDayButton.setText(getResource(R.string.houyitian));
                beforeDayButton.setText(getResource(R.string.qianyitian));
                timeLabel.setText(getDayTime(timeOffset));
                oneTimeView.setText(getDayTime(timeOffset - 2));
                twoTimeView.setText(getDayTime(timeOffset - 1));
                threeTimeView.setText(getDayTime(timeOffset));
                sdate = getDayTime(timeOffset);
                edate = getDayTime(timeOffset);
                break;
            case "week":
                lastDayButton.setText(getResource(R.string.houyizhou));
                beforeDayButton.setText(getResource(R.string.qianyizhou));
                timeLabel.setText(getTimeOfWeekStart(timeOffset));
                oneTimeView.setText(getWeekTime(timeOffset - 2));
                twoTimeView.setText(getWeekTime(timeOffset - 1));
                threeTimeView.setText(getWeekTime(timeOffset));
                sdate = getWeekStartTime(timeOffset);
                edate = getWeekEndTime(timeOffset);
                break;
            case "month":
                lastDayButton.setText(getResource(R.string.houyiyue));
                beforeDayButton.setText(getResource(R.string.qianyiyue));
                timeLabel.setText(getMonthTime(timeOffset));
                oneTimeView.setText(getMonthTime(timeOffset - 2));
                twoTimeView.setText(getMonthTime(timeOffset - 1));
                threeTimeView.setText(getMonthTime(timeOffset));
                sdate = getMainMonthTime(timeOffset);
                edate = getMainMonthTime(timeOffset);
                break;
            case "ji":
                lastDayButton.setText(getResource(R.string.houyiji));
                beforeDayButton.setText(getResource(R.string.qianyiji));
                timeLabel.setText(getJiTime(timeOffset));
                oneTimeView.setText(getJiTime(timeOffset - 2));
                twoTimeView.setText(getJiTime(timeOffset - 1));
                threeTimeView.setText(getJiTime(timeOffset));
                jiToyue();
                break;
            case "year":
                lastDayButton.setText(getResource(R.string.houyinian));
                beforeDayButton.setText(getResource(R.string.qianyinian));
                timeLabel.setText(getYearTime(timeOffset));
                oneTimeView.setText(getYearTime(timeOffset - 2));
                twoTimeView.setText(getYearTime(timeOffset - 1));
                threeTimeView.setText(getYearTime(timeOffset));
                sdate = getMainYear(timeOffset);
                edate = getMainYear(timeOffset);
                break;
            default:
                return;
        }
        doPost(sdate, edate);
    }

    /**
     * Parses the quarter label from getJiTime, taking the year before 年 and the quarter digit
     * between 年 and 季, then maps the quarter to its first and last month: year Y with digit 3
     * gives sdate Y-07 and edate Y-09. A digit outside 1 to 4 leaves sdate and edate unchanged.
     */
    public void jiToyue() {
        String s = getJiTime(timeOffset);
        String year = s.substring(0, s.indexOf("年"));
        String jidu = s.substring(s.indexOf("年") + 1, s.indexOf("季"));
        switch (jidu) {
            case "1":
                sdate = year + "-01";
                edate = year + "-03";
                break;
            case "2":
                sdate = year + "-04";
                edate = year + "-06";
                break;
            case "3":
                sdate = year + "-07";
                edate = year + "-09";
                break;
            case "4":
                sdate = year + "-10";
                edate = year + "-12";
                break;
        }
    }

    /**
     * Base text size in pixels of the period tabs, captured once and used to shrink the unselected
     * tabs back.
     */
    float periodTextSize;

    /**
     * Resets all five period tabs to the base size and white, then enlarges the chosen one to 20dp
     * in pixels with the highlight color. On the first call the base size is read from the chosen
     * tab before it is enlarged, so it is the unselected size.
     */
    public void setTextColor(TextView textView) {
        if (periodTextSize == 0) periodTextSize = textView.getTextSize();
        dayTab.setTextSize(TypedValue.COMPLEX_UNIT_PX, periodTextSize);
        weekTab.setTextSize(TypedValue.COMPLEX_UNIT_PX, periodTextSize);
        monthTab.setTextSize(TypedValue.COMPLEX_UNIT_PX, periodTextSize);
        quarterTab.setTextSize(TypedValue.COMPLEX_UNIT_PX, periodTextSize);
        yearTab.setTextSize(TypedValue.COMPLEX_UNIT_PX, periodTextSize);
        whiteColor(dayTab);
        whiteColor(weekTab);
        whiteColor(monthTab);
        whiteColor(quarterTab);
        whiteColor(yearTab);
        textView.setTextColor(getResources().getColor(R.color.mihuangse));
        textView.setTextSize(TypedValue.COMPLEX_UNIT_PX, DensityUtil.dip2px(this, 20));
    }

    /**
     * 设置字体颜色
     *
     * @param textView
     */
    public void whiteColor(TextView textView) {
        textView.setTextColor(getResources().getColor(R.color.white));
    }

    /**
     * 设置滑动的横线
     */
    public void setWindLine() {
        // Reads the display width and makes the underline one fifth of it, one slot per period
        // tab.
        DisplayMetrics dm = new DisplayMetrics();
        getWindow().getWindowManager().getDefaultDisplay().getMetrics(dm);
        screenWidth = dm.widthPixels;

        LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) lineImage.getLayoutParams();
        params.width = screenWidth / 5;
        lineImage.setLayoutParams(params);
    }

    /**
     * 适配器
     */
    public void myjson(JSONObject t) {
        // The recycler gets a new adapter only when some row is kept; with no match its current
        // adapter is notified of the cleared list.
        mList.clear();
        Log("" + t);
        Log(tableName);
        try {
            // Selects the metric's array in Msg_info; a missing key or index throws JSONException,
            // which is logged and leaves mList cleared and the recycler as it was.
            switch (metricName) {
                case "销售额":
                    reportArray = t.getJSONArray("Msg_info").getJSONArray(salesIndex);
                    break;
                case "客流量":
                    reportArray = t.getJSONArray("Msg_info").getJSONArray(trafficIndex);
                    break;
            }
            // Forward or reverse walk; getArray decides per row whether it is stored or filtered.
            if (isPosition) {
                for (int i = 0; i < reportArray.length(); i++) {
                    getArray(reportArray, i);
                }
            } else {
                for (int i = reportArray.length() - 1; i >= 0; i--) {
                    getArray(reportArray, i);
                }
            }
            if (mList.size() > 0) {
                ShopReportAdapter shopReportAdapter = new ShopReportAdapter(mList);
                shopRecycler.setLayoutManager(new LinearLayoutManager(this));
                shopRecycler.setAdapter(shopReportAdapter);
                shopReportAdapter.notifyDataSetChanged();
            } else if (shopRecycler.getAdapter() != null) {
                shopRecycler.getAdapter().notifyDataSetChanged();
            }
        } catch (JSONException e) {
            e.printStackTrace();
            Log(e.toString());
        } catch (NullPointerException e) {
            e.printStackTrace();
        }
    }


    /**
     * Writes one report row into the given table, opening a new Store for each call; closeJianPan
     * is also called once per row.
     */
    public void setsql(String orgname, String orgA, String orgB, String orgC, String sn, String tableName) {
        Store entering_bd = new Store(SalesExpressActivity.this);
        ContentValues values = new ContentValues();
        values.put("ORGNAME", orgname);
        values.put("A", orgA);
        values.put("B", orgB);
        values.put("C", orgC);
        values.put("SN", sn);
        insert(entering_bd, tableName, values);
        closeJianPan(shopSearchEdit);

    }

    /**
     * 从本地表读取当前数据并拼成报表 JSON
     */
    public void take() {
        // Reads every row of the current table in query order and writes them as objects in the
        // first array of Msg_info, followed by an empty second array, so myjson reads them at
        // index 0.
        try {
            jsonBuilder = null;
            jsonBuilder = new StringBuffer("{\"Msg_info\":[[");
            Store entering_bd = new Store(SalesExpressActivity.this);
            SQLiteDatabase sqlDB = entering_bd.getReadableDatabase();
            Cursor cursor = sqlDB.query(tableName, null, null, null, null, null, null);
            int count = cursor.getCount();
            while (cursor.moveToNext()) {
                // count reaches 0 on the last row, which appends the closing "],[]]}" instead of a
                // comma; three rows get commas after the first two.
                --count;
                storeName = cursor.getString(cursor.getColumnIndex("ORGNAME"));
                salesVolumeA = cursor.getString(cursor.getColumnIndex("A"));
                salesVolumeB = cursor.getString(cursor.getColumnIndex("B"));
                salesVolumeC = cursor.getString(cursor.getColumnIndex("C"));
                serialNum = cursor.getString(cursor.getColumnIndex("SN"));
                jsonBuilder.append("{\"ORGNAME\":\"" + storeName + "\",\"A\":\"" + salesVolumeA + "\",\"B\":\"" + salesVolumeB + "\",\"C\":\"" + salesVolumeC
                        + "\",\"SN\":\"" + serialNum + "\"}");
                jsonBuilder.append(count != 0 ? "," : "],[]]}");
            }
            // With no rows the text stays unclosed and the JSONException is caught, so reportJson
            // keeps its previous object.
            reportJson = new JSONObject(jsonBuilder + "");
            cursor.close();
        } catch (JSONException e) {
            e.printStackTrace();
        }

    }
}
