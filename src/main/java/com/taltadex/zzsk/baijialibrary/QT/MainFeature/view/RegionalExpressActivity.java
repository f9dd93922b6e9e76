/*
 * Shows a per-shop regional sales report for a chosen period (day, week, month, quarter or year)
 * and lets the user step between periods, flip the sort order and filter shops by name.
 * setTextTime turns timeType and offset into the sdate/edate pair and calls doPost. The response
 * handler runs deleteSQL on the local "store" table, then myjson and getArray build ReportBean
 * rows and copy each one back into that table through setsql. Typing in the shop search box sets
 * fromServer to false and rebuilds a response-shaped JSON from the table with take, and myjson
 * then filters it by Selection. offset, timeType, fromServer, isPosition, Selection and resultJson
 * are shared state read across these steps.
 */
package com.taltadex.zzsk.baijialibrary.QT.MainFeature.view;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.InputType;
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
 * 区域快报
 */


public class RegionalExpressActivity extends BaseActivity {


    /**
     * storeName and the three salesVolume fields plus serialNumber are scratch values overwritten
     * for each row in take; intent holds the "qyname" extra read in initDate.
     */
    private String intent = "", storeName, salesVolumeA, salesVolumeB, salesVolumeC, serialNumber;
    /**
     * Selects the branch of setTextTime; the click listener sets it to "day", "week", "month",
     * "ji" or "year".
     */
    String timeType = "day";
    /**
     * Start and end values sent by doPost; setTextTime overwrites both before every request.
     */
    private String sdate = getDayTime(0);
    private String edate = getDayTime(0);
    TextView dayTab;
    TextView jiTab;
    TextView weekTab;
    TextView monthTab;
    TextView yearTab;
    TextView beforeDayButton;
    TextView lastDayButton;
    TextView oneTimeView;
    TextView twoTimeView;
    TextView threeTimeView;
    TextView saleXseView;
    TextView saleKllView;
    ImageView mainImage;
    EditText shopSearchEdit;
    EditText regionSearchEdit;
    TextView timeText;
    ImageView saleSelectImage;
    RecyclerView shopRecycler;

    /**
     * The same params object as mainImage's, so the tab clicks move the indicator by changing its
     * leftMargin.
     */
    LinearLayout.LayoutParams mainLayoutParams;

    /**
     * Set by setWindLine during initDate; until then it is 0 and every indicator margin would be
     * 0.
     */
    int screenWidth;

    /**
     * Built by take from the local table and read by the search watcher; it keeps its previous
     * value when take fails to parse.
     */
    JSONObject resultJson;
    StringBuffer jsonBuffer;

    @Override
    public void initView() {
        super.initView();
        setContentView(R.layout.activity_bj_regional_express);
        titltimage(0);
        TextVisivle(getIntent().getStringExtra("title"));
        dayTab = (TextView) findViewById(R.id.teMainRi);
        jiTab = (TextView) findViewById(R.id.teMainJi);
        weekTab = (TextView) findViewById(R.id.teMainZhou);
        monthTab = (TextView) findViewById(R.id.teMainYue);
        yearTab = (TextView) findViewById(R.id.teMainNian);
        mainImage = (ImageView) findViewById(R.id.mVMain);
        // The cast requires mainImage's parent to be a LinearLayout.
        mainLayoutParams = (LinearLayout.LayoutParams) mainImage.getLayoutParams();
        timeText = (TextView) findViewById(R.id.teSaleTime);
        beforeDayButton = (TextView) findViewById(R.id.teBtnBeforeDay);
        lastDayButton = (TextView) findViewById(R.id.teBtnLastDay);
        oneTimeView = (TextView) findViewById(R.id.teOneTime);
        twoTimeView = (TextView) findViewById(R.id.teTwoTime);
        threeTimeView = (TextView) findViewById(R.id.teThreeTime);
        saleSelectImage = (ImageView) findViewById(R.id.imageBtnSaleSele);
        shopRecycler = (RecyclerView) findViewById(R.id.recycleShopXS);
        saleXseView = (TextView) findViewById(R.id.teSaleXSE);
        saleKllView = (TextView) findViewById(R.id.teSaleKLL);
        shopSearchEdit = (EditText) findViewById(R.id.edSaleShop);
        regionSearchEdit = (EditText) findViewById(R.id.edSaleQY);
    }

    @Override
    public void getMsg(String msg) {
        super.getMsg(msg);
        // The region picker is opened with "before" set to this string, so this message closes
        // this screen.
        if(msg.equals("RegionalExpressActivity")){
            finish();
        }
    }

    @Override
    public void initDate() {
        super.initDate();
        // setWindLine runs before the first tab click so screenWidth is known, and setTextTime
        // issues the first request with "day" and offset 0.
        setTextBtn(saleXseView);
        allClick();
        setWindLine();
        setTextTime();
        intent = getIntent().getStringExtra("qyname");
        // Without a "qyname" extra the label falls back to the stored "myshopname" value.
        if (intent!=null){
            regionSearchEdit.setText("当前区域：［"+intent+"］");
        }else {
            regionSearchEdit.setText("当前区域：［"+getMyInfo("myshopname")+"］");
        }
        shopSearchEdit.addTextChangedListener(textWatcher);
    }

    public void allClick() {
        dayTab.setOnClickListener(clickListener);
        monthTab.setOnClickListener(clickListener);
        jiTab.setOnClickListener(clickListener);
        yearTab.setOnClickListener(clickListener);
        weekTab.setOnClickListener(clickListener);
        beforeDayButton.setOnClickListener(clickListener);
        lastDayButton.setOnClickListener(clickListener);
        oneTimeView.setOnClickListener(clickListener);
        twoTimeView.setOnClickListener(clickListener);
        threeTimeView.setOnClickListener(clickListener);
        saleKllView.setOnClickListener(clickListener);
        saleXseView.setOnClickListener(clickListener);
        // TYPE_NULL stops the keyboard from editing the field, so it acts only as a button that
        // opens the region picker and finishes this screen.
        regionSearchEdit.setInputType(InputType.TYPE_NULL);
        regionSearchEdit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                toActivity(SwitchingStoresActivity.class, "title", "区域选择", "before", "RegionalExpressActivity");
                finish();
            }
        });
    }

    /**
     * Period tabs reset offset to 0, highlight the tab, move the indicator and switch timeType;
     * previous/next shift offset by one. All of these fall through to setTextTime, which
     * refetches. The three time views, the sales tab and the traffic tab return early instead.
     */
    View.OnClickListener clickListener = new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            int id = view.getId();
            if (id == R.id.teMainRi) {
                offset = 0;
                setTextColor(dayTab);
                // Division happens first: with screenWidth 1080 each slot is 216 px, so week sits
                // at 216 and year at 864. Slot order is day, week, month, quarter, year.
                mainLayoutParams.leftMargin = screenWidth / 5 * 0;
                timeType = "day";
            } else if (id == R.id.teMainZhou) {
                offset = 0;
                setTextColor(weekTab);
                mainLayoutParams.leftMargin = screenWidth / 5 * 1;
                timeType = "week";
            } else if (id == R.id.teMainYue) {
                offset = 0;
                setTextColor(monthTab);
                mainLayoutParams.leftMargin = screenWidth / 5 * 2;
                timeType = "month";
            } else if (id == R.id.teMainJi) {
                offset = 0;
                setTextColor(jiTab);
                mainLayoutParams.leftMargin = screenWidth / 5 * 3;
                timeType = "ji";
            } else if (id == R.id.teMainNian) {
                offset = 0;
                setTextColor(yearTab);
                mainLayoutParams.leftMargin = screenWidth / 5 * 4;
                timeType = "year";
            } else if (id == R.id.teBtnBeforeDay) {
                offset--;
            } else if (id == R.id.teBtnLastDay) {
                offset++;
            } else if (id == R.id.teOneTime || id == R.id.teTwoTime || id == R.id.teThreeTime) {
                // Any of the three time views only flips the sort order and refetches the same
                // range; it does not select that period.
                setPositions();
                return;
            } else if (id == R.id.teSaleXSE) {
                setTextBtn(saleXseView);
                return;
            } else if (id == R.id.teSaleKLL) {
                setTextBtn(saleKllView);
                return;
            } else {
                return;
            }
            setTextTime();
        }
    };

    /**
     * Base tab size in pixels, taken from the first tab passed to setTextColor; 0 means not yet
     * captured.
     */
    float periodTextSize;

    public void setTextColor(TextView titletextView) {
        // The size is captured before the chosen tab is enlarged, so later calls restore every tab
        // to the original size.
        if (periodTextSize == 0) periodTextSize = titletextView.getTextSize();
        dayTab.setTextSize(TypedValue.COMPLEX_UNIT_PX, periodTextSize);
        weekTab.setTextSize(TypedValue.COMPLEX_UNIT_PX, periodTextSize);
        monthTab.setTextSize(TypedValue.COMPLEX_UNIT_PX, periodTextSize);
        jiTab.setTextSize(TypedValue.COMPLEX_UNIT_PX, periodTextSize);
        yearTab.setTextSize(TypedValue.COMPLEX_UNIT_PX, periodTextSize);
        whiteColor(dayTab);
        whiteColor(weekTab);
        whiteColor(monthTab);
        whiteColor(jiTab);
        whiteColor(yearTab);
        titletextView.setTextColor(getResources().getColor(R.color.mihuangse));
        // dip2px converts 20 dp to pixels, which is why the unit is COMPLEX_UNIT_PX.
        titletextView.setTextSize(TypedValue.COMPLEX_UNIT_PX, DensityUtil.dip2px(this, 20.0F));
    }

    public void whiteColor(TextView textView) {
        textView.setTextColor(getResources().getColor(R.color.white));
    }

    /**
     * 销售 和客流
     */
    public void setTextBtn(TextView textView) {
        setBackground(saleKllView);
        setBackground(saleXseView);
        textView.setBackground(getResources().getDrawable(R.drawable.bk_shixin_blue));
        textView.setTextColor(getResources().getColor(R.color.white));
    }

    public void setBackground(TextView textView) {
        // Unselected style: transparent background with grey text.
        textView.setBackgroundColor(getResources().getColor(R.color.colortouming));
        textView.setTextColor(getResources().getColor(R.color.huise));
    }

    /**
     * True while rows come from a network response, false while they come from the local table for
     * filtering; getArray branches on it.
     */
    private boolean fromServer =true;
    /**
     * Number of periods away from the current one; negative values are earlier periods.
     */
    int offset = 0;


    public void setTextTime() {
        switch (timeType) {
            case "day":
                lastDayButton.setText(getResource(R.string.houyitian));
                beforeDayButton.setText(getResource(R.string.qianyitian));
                timeText.setText(getDayTime(offset));
                // The three quick views show offset-2, offset-1 and offset, so with offset 0 they
                // read two periods back, one back and the current one.
                oneTimeView.setText(getDayTime(offset - 2));
                twoTimeView.setText(getDayTime(offset - 1));
                threeTimeView.setText(getDayTime(offset));
                sdate = getDayTime(offset);
                edate = getDayTime(offset);
                break;
            case "week":
                lastDayButton.setText(getResource(R.string.houyizhou));
                beforeDayButton.setText(getResource(R.string.qianyizhou));
                timeText.setText(getTimeOfWeekStart(offset));
                oneTimeView.setText(getWeekTime(offset - 2));
                twoTimeView.setText(getWeekTime(offset - 1));
                threeTimeView.setText(getWeekTime(offset));
                // Week is the only case with different start and end helpers; month and year send
                // the same value as start and end.
                sdate = getWeekStartTime(offset);
                edate = getWeekEndTime(offset);
                break;
            case "month":
                lastDayButton.setText(getResource(R.string.houyiyue));
                beforeDayButton.setText(getResource(R.string.qianyiyue));
                timeText.setText(getMonthTime(offset));
                oneTimeView.setText(getMonthTime(offset - 2));
                twoTimeView.setText(getMonthTime(offset - 1));
                threeTimeView.setText(getMonthTime(offset));
                sdate = getMainMonthTime(offset);
                edate = getMainMonthTime(offset);
                break;
            case "ji":
                lastDayButton.setText(getResource(R.string.houyiji));
                beforeDayButton.setText(getResource(R.string.qianyiji));
                timeText.setText(getJiTime(offset));
                oneTimeView.setText(getJiTime(offset - 2));
                twoTimeView.setText(getJiTime(offset - 1));
                threeTimeView.setText(getJiTime(offset));
                // Quarter labels are converted to a month range by jiToyue instead of being set
                // here.
                jiToyue();
                break;
            case "year":
                lastDayButton.setText(getResource(R.string.houyinian));
                beforeDayButton.setText(getResource(R.string.qianyinian));
                timeText.setText(getYearTime(offset));
                oneTimeView.setText(getYearTime(offset - 2));
                twoTimeView.setText(getYearTime(offset - 1));
                threeTimeView.setText(getYearTime(offset));
                sdate = getMainYear(offset);
                edate = getMainYear(offset);
                break;
            default:
                // An unknown timeType returns before doPost, so no request is made.
                return;
        }
        doPost(sdate, edate);
    }

    /**
     * 季度转换月份
     */

    public void jiToyue() {
        // Takes the year as the text before "年" and the quarter number as the text between "年" and
        // "季"; both markers must be present or substring throws. Quarter 3 gives years+"-07" to
        // years+"-09". Any number other than 1 to 4 leaves sdate and edate unchanged.
        String timess = getJiTime(offset);
        String month = timess.substring(timess.indexOf("年") + 1, timess.indexOf("季"));
        String years = timess.substring(0, timess.indexOf("年"));
        switch (month) {
            case "1":
                sdate = years + "-01";
                edate = years + "-03";
                break;
            case "2":
                sdate = years + "-04";
                edate = years + "-06";
                break;
            case "3":
                sdate = years + "-07";
                edate = years + "-09";
                break;
            case "4":
                sdate = years + "-10";
                edate = years + "-12";
                break;
        }
    }

    /**
     * Rebuilt from scratch by myjson on every response or keystroke and handed to a new adapter
     * when not empty.
     */
    private List<ReportBean> mList = new ArrayList<>();

    public void doPost(String timeStart, String timeEnd) {
        // Keys are State (start), EndState (end) and in_entid from the stored "entid"; the whole
        // string is URL-encoded before DoPost sends it.
        String newPostData = "{\"State\":\"" + timeStart + "\",\"in_entid\":\"" + MyUserManager.getMyInfo("entid")
                + "\",\"EndState\":\"" + timeEnd + "\"}";
        DoPost(Urls.SALEREPORT_URL, URLEncoder.encode(newPostData), new LoadJson() {
            @Override
            public void loadJson(JSONObject jsonObject) {
                // deleteSQL runs on the table before parsing, and fromServer is set true so
                // getArray writes each row back through setsql.
                deleteSQL(new Store(RegionalExpressActivity.this), "store");
                fromServer = true;
                myjson(jsonObject);
            }
        });
    }

    public void myjson(JSONObject json) {
        mList.clear();
        try {
            JSONArray msgInfo = json.getJSONArray("Msg_info");
            // Rows are read from the first inner array of Msg_info; take builds the same
            // [[rows],[]] shape so this line works for both sources.
            JSONArray jsonArray = msgInfo.getJSONArray(0);
            // isPosition true walks rows 0..n-1, false walks n-1..0. With three rows the reversed
            // list shows SN 3, 2, 1, since SN comes from the index.
            if (isPosition) {
                for (int i = 0; i < jsonArray.length(); i++) {
                    getArray(jsonArray, i);
                }
            } else {
                for (int j = jsonArray.length() - 1; j >= 0; j--) {
                    getArray(jsonArray, j);
                }
            }
            // The adapter is replaced only when at least one row matched; a search with no matches
            // notifies the current adapter of the cleared list.
            if (mList.size() > 0) {
                ShopReportAdapter shopReportAdapter = new ShopReportAdapter(mList);
                shopRecycler.setLayoutManager(new LinearLayoutManager(this));
                shopRecycler.setAdapter(shopReportAdapter);
                shopReportAdapter.notifyDataSetChanged();
            } else if (shopRecycler.getAdapter() != null) {
                shopRecycler.getAdapter().notifyDataSetChanged();
            }
        } catch (JSONException e) {
            // On a JSONException mList may be partly filled and the recycler is not notified.
            e.printStackTrace();
            Log(e.toString());
        }
    }

    /**
     * Latest text typed into the shop search box; an empty string matches every row.
     */
    private String Selection = "";

    public void getArray(JSONArray jsonArray, int i) throws JSONException {
        JSONObject jsonObject = jsonArray.getJSONObject(i);
        ReportBean bean = new ReportBean();
        if (fromServer) {
            bean.setShopName(jsonObject.getString("ORGNAME"));
            bean.setSalesvolumeA(jsonObject.getString("A"));
            bean.setSalesvolumeB(jsonObject.getString("B"));
            bean.setSalesvolumeC(jsonObject.getString("C"));
            bean.setSN(String.valueOf(i + 1));
            setsql(jsonObject.getString("ORGNAME"), jsonObject.getString("A"), jsonObject.getString("B"),
                    jsonObject.getString("C"), String.valueOf(i + 1));
        } else {
            String s = jsonObject.getString("ORGNAME");
            // A row is kept when either string contains the other: name "ABC" matches Selection
            // "B" and also "ABCD". Non-matching rows return before being added.
            if (Selection.indexOf(s) == -1 && s.indexOf(Selection) == -1) {
                return;
            }
            bean.setShopName(jsonObject.getString("ORGNAME"));
            bean.setSalesvolumeA(jsonObject.getString("A"));
            bean.setSalesvolumeB(jsonObject.getString("B"));
            bean.setSalesvolumeC(jsonObject.getString("C"));
            // The displayed number is the row position i+1 in the local data, set on the next
            // line.
            bean.setSN(jsonObject.getString("SN"));
            bean.setSN(String.valueOf(i + 1));
        }
        mList.add(bean);
    }

    public void setsql(String name, String jine, String shuliang, String kehu, String sn) {
        ContentValues values = new ContentValues();
        values.put("ORGNAME", name);
        values.put("A", jine);
        values.put("B", shuliang);
        values.put("C", kehu);
        values.put("SN", sn);
        // Each server row becomes one row of "store" with the same five column names that take
        // reads back.
        insert(new Store(this), "store", values);
        closeJianPan(shopSearchEdit);
    }


    /**
     * Sort direction flag read by myjson; true means response order.
     */
    private boolean isPosition = true;

    /**
     * 设置 排序
     */
    public void setPositions() {
        isPosition = !isPosition;
        // Reordering is done by fetching again rather than by reversing mList in place.
        doPost(sdate, edate);
    }


    TextWatcher textWatcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

        }

        @Override
        public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
            // fromServer must be false before myjson runs, so getArray filters rows and does not
            // write them back into the table.
            Selection = charSequence.toString();
            fromServer = false;
            take();
            myjson(resultJson);
        }

        @Override
        public void afterTextChanged(Editable editable) {

        }
    };

    /**
     * 从本地数据库查询，拼成与接口相同格式的数据
     */
    public void take() {
        try {
            // Builds a string shaped like the server response from every row of the "store" table.
            jsonBuffer = new StringBuffer("{\"Msg_info\":[[");
            Store helper = new Store(this);
            SQLiteDatabase db = helper.getReadableDatabase();
            Cursor query = db.query("store", null, null, null, null, null, null);
            // Counting down picks the separator: with three rows count goes 2, 1, 0, giving ",",
            // "," and then the closing "],[]]}". With an empty table the loop never runs, the
            // string is left open, parsing throws and resultJson keeps its old value.
            int count = query.getCount();
            while (query.moveToNext()) {
                count--;
                // Column values are read by name, so the table must have ORGNAME, A, B, C and SN.
                storeName = query.getString(query.getColumnIndex("ORGNAME"));
                salesVolumeA = query.getString(query.getColumnIndex("A"));
                salesVolumeB = query.getString(query.getColumnIndex("B"));
                salesVolumeC = query.getString(query.getColumnIndex("C"));
                serialNumber = query.getString(query.getColumnIndex("SN"));
                jsonBuffer.append("{\"ORGNAME\":\"" + storeName + "\",\"A\":\"" + salesVolumeA
                        + "\",\"B\":\"" + salesVolumeB + "\",\"C\":\"" + salesVolumeC
                        + "\",\"SN\":\"" + serialNumber + "\"}");
                jsonBuffer.append(count == 0 ? "],[]]}" : ",");
            }
            resultJson = new JSONObject(String.valueOf(jsonBuffer));
            query.close();
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * 设置成5份的值
     */
    public void setWindLine() {
        // Splits the display width into five equal slots; the indicator takes one slot's width,
        // and the click listener uses the same slot width for its margin.
        DisplayMetrics dm = new DisplayMetrics();
        getWindow().getWindowManager().getDefaultDisplay().getMetrics(dm);
        screenWidth = dm.widthPixels;
        LinearLayout.LayoutParams lp = (LinearLayout.LayoutParams) mainImage.getLayoutParams();
        lp.width = screenWidth / 5;
        mainImage.setLayoutParams(lp);
    }


}
