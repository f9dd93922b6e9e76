/*
 * Drives a sales bar chart screen where a five-tab period selector (day, week, month, quarter,
 * year) and previous/next buttons pick a time window, and a popup toggles extra chart series. Each
 * tab or step click updates dateType and offset, then setTextTime rebuilds the period caption, the
 * date range and three chart labels, and initChart redraws the bar chart. The shared state is
 * dateType, offset, labels, selectedCount and chartType. initDate relies on the views found in
 * initView, and it runs setWindLine first because the tab handler computes the indicator position
 * from screenWidth.
 */
package com.taltadex.zzsk.baijialibrary.QT.MainFeature.view.old;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.util.DisplayMetrics;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.github.mikephil.charting.charts.BarChart;
import com.taltadex.zzsk.baijialibrary.MyUtils.utils.DensityUtil;
import com.taltadex.zzsk.baijialibrary.QT.MainFeature.BaseActivity;
import com.taltadex.zzsk.baijialibrary.QT.MainFeature.utils.BarChartUtils;
import com.taltadex.zzsk.baijialibrary.R;

import java.util.ArrayList;
import java.util.List;
import java.util.Random;

public class SalesHeadquartersActivity extends BaseActivity {
    TextView dayText;
    TextView weekText;
    TextView monthText;
    TextView yearText;
    TextView jiText;
    TextView timeText;
    TextView prevText;
    TextView nextText;
    TextView xseText;
    TextView kllText;
    ImageView mainImage;
    ImageView headImage;
    /**
     * One of "day", "week", "month", "ji" or "year"; the switch in setTextTime picks its case by
     * this value.
     */
    String dateType = "day";
    LinearLayout.LayoutParams mainImageParams;
    private String sdate = getDayTime(0);
    private String edate = getDayTime(0);
    int screenWidth;
    /**
     * Steps relative to the current period: 0 is the current one, -1 the previous one. Choosing
     * any tab resets it to 0, so stepping never carries over between period kinds.
     */
    int offset = 0;
    private PopupWindow popupWindow;
    TextView tqText;
    TextView zbText;
    ImageView tqCheckImage;
    ImageView zbCheckImage;
    Bitmap checkBitmap;
    BarChart barChart;
    BarChartUtils barChartUtils;
    View.OnClickListener tabClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            // The five period tabs share one branch shape and differ only in their index k, which
            // moves the indicator to screenWidth / 5 * k. Integer division happens first, so a
            // 1081 px screen gives 216 px per slot and 864 px for the year tab.
            int id = view.getId();
            if (id == R.id.teMainRi) {
                offset = 0;
                setTextColor(dayText);
                mainImageParams.leftMargin = screenWidth / 5 * 0;
                dateType = "day";
            } else if (id == R.id.teMainZhou) {
                offset = 0;
                setTextColor(weekText);
                mainImageParams.leftMargin = screenWidth / 5 * 1;
                dateType = "week";
            } else if (id == R.id.teMainYue) {
                offset = 0;
                setTextColor(monthText);
                mainImageParams.leftMargin = screenWidth / 5 * 2;
                dateType = "month";
            } else if (id == R.id.teMainJi) {
                offset = 0;
                setTextColor(jiText);
                mainImageParams.leftMargin = screenWidth / 5 * 3;
                dateType = "ji";
            } else if (id == R.id.teMainNian) {
                offset = 0;
                setTextColor(yearText);
                mainImageParams.leftMargin = screenWidth / 5 * 4;
                dateType = "year";
            } else if (id == R.id.teBtnBeforeDay) {
                //前一天
                offset--;
            } else if (id == R.id.teBtnLastDay) {
                offset++;
            } else if (id == R.id.teSaleXSE) {
                // Both metric buttons only move the highlight and redraw with new random values;
                // they return early because the period and labels are unchanged.
                setTextBtn(xseText);
                initChart(1, chartType);
                return;
            } else if (id == R.id.teSaleKLL) {
                setTextBtn(kllText);
                initChart(1, chartType);
                return;
            } else {
                // Unknown view ids return without redrawing anything.
                return;
            }

            setTextTime();
            initChart(1, chartType);
        }
    };

    /**
     * Toggles the header popup: a second call while it is showing only dismisses it. Otherwise the
     * layout is inflated again, so the check-mark images are restored from tqUnchecked and
     * zbUnchecked.
     */
    public void getPopu() {
        if (popupWindow != null && popupWindow.isShowing()) {
            popupWindow.dismiss();
            return;
        }
        View headView = View.inflate(this, R.layout.popu_bj_sales_head, null);
        popupWindow = new PopupWindow(headView,
                ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        popupWindow.setTouchable(true);
        popupWindow.setOutsideTouchable(true);
        // A non-null background drawable, even one wrapping no bitmap, is what lets outside
        // touches dismiss a PopupWindow on older platform versions.
        popupWindow.setBackgroundDrawable(new BitmapDrawable(getResources(), (Bitmap) null));
        if (popupWindow.isShowing()) {
            popupWindow.dismiss();
        } else {
            popupWindow.showAsDropDown(headImage);
        }
        tqText = (TextView) headView.findViewById(R.id.teSaleHead_tq);
        zbText = (TextView) headView.findViewById(R.id.teSaleHead_zb);
        tqCheckImage = (ImageView) headView.findViewById(R.id.imageSaleHead_xz1);
        zbCheckImage = (ImageView) headView.findViewById(R.id.imageSaleHead_xz2);
        tqText.setOnClickListener(headClickListener);
        zbText.setOnClickListener(headClickListener);
        // The bitmap is decoded again on every open and is also used by headClickListener to draw
        // the check marks.
        checkBitmap = BitmapFactory.decodeResource(getResources(), R.drawable.xuanzhong);
        if (!tqUnchecked) {
            tqCheckImage.setImageBitmap(checkBitmap);
        }
        if (!zbUnchecked) {
            zbCheckImage.setImageBitmap(checkBitmap);
        }
    }

    /**
     * Flipped by setPositions; nothing else in this class reads it.
     */
    private boolean isPosition = true;
    private String Selection = "";

    /**
     * 将控件恢复为透明背景和灰色文字
     */
    public void setBackground(TextView textView) {
        textView.setBackgroundColor(getResources().getColor(R.color.colortouming));
        textView.setTextColor(getResources().getColor(R.color.huise));
    }

    /**
     * 将控件点亮
     */
    public void setTextBtn(TextView textView) {
        // Both metric buttons are reset first, so only the button passed in ends up highlighted.
        setBackground(kllText);
        setBackground(xseText);
        textView.setBackground(getResources().getDrawable(R.drawable.bk_shixin_blue));
        textView.setTextColor(getResources().getColor(R.color.white));
    }


    public void whiteColor(TextView textView) {
        textView.setTextColor(getResources().getColor(R.color.white));
    }

    /**
     * 初始化控件
     */
    @Override
    public void initView() {
        // The layout must be set before any findViewById call, because each lookup searches the
        // content view installed here.
        super.initView();

        setContentView(R.layout.activity_bj_sales_headquarters);
        titltimage(0);
        TextVisivle(getIntent().getStringExtra("title"));

        dayText = (TextView) findViewById(R.id.teMainRi);
        jiText = (TextView) findViewById(R.id.teMainJi);
        weekText = (TextView) findViewById(R.id.teMainZhou);
        monthText = (TextView) findViewById(R.id.teMainYue);
        yearText = (TextView) findViewById(R.id.teMainNian);
        timeText = (TextView) findViewById(R.id.teSaleTime);
        prevText = (TextView) findViewById(R.id.teBtnBeforeDay);
        nextText = (TextView) findViewById(R.id.teBtnLastDay);
        xseText = (TextView) findViewById(R.id.teSaleXSE);
        kllText = (TextView) findViewById(R.id.teSaleKLL);
        mainImage = (ImageView) findViewById(R.id.mVMain);
        headImage = (ImageView) findViewById(R.id.imageSalesHead);
        // This same params object is later mutated by the tab handler, so its leftMargin changes
        // move the indicator image.
        mainImageParams = (LinearLayout.LayoutParams) mainImage.getLayoutParams();
        barChart = (BarChart) findViewById(R.id.salesHeadBarChart);

    }


    /**
     * 只写数据
     */
    @Override
    public void initDate() {
        super.initDate();
        // The order matters: screenWidth and the indicator width come first, then the labels that
        // initChart draws, then the default metric highlight.
        setWindLine();
        setTextTime();
        setTextBtn(xseText);
        initChart(1, chartType);
        dayText.setOnClickListener(tabClickListener);//日
        monthText.setOnClickListener(tabClickListener);//月
        jiText.setOnClickListener(tabClickListener);//季
        yearText.setOnClickListener(tabClickListener);//年
        weekText.setOnClickListener(tabClickListener);//周
        prevText.setOnClickListener(tabClickListener);//前一
        nextText.setOnClickListener(tabClickListener);//后一
        kllText.setOnClickListener(tabClickListener);//客流
        xseText.setOnClickListener(tabClickListener);//销售额
    }


    /**
     * Supplies the chart values; every redraw shows new numbers between 0 and 999.
     */
    Random random = new Random();
    /**
     * Number of bar series shown: it starts at 1 for the base series, and each checked popup
     * option adds one, so it ranges from 1 to 3.
     */
    int selectedCount = 1;
    /**
     * Passed to BarChartUtils as its third argument; the popup handler sets it to 2 or 3 depending
     * on which option was last toggled and in which direction.
     */
    int chartType = 2;

    /**
     * Every call in this class passes 1 as type. Three arrays of three random values are built,
     * one value per label, and a new BarChartUtils is created on each redraw and bound to the same
     * BarChart.
     */
    public void initChart(int type, int x) {
        int[] chartXSE1 = {random.nextInt(1000), random.nextInt(1000), random.nextInt(1000)};
        int[] chartXSE2 = {random.nextInt(1000), random.nextInt(1000), random.nextInt(1000)};
        int[] chartXSE3 = {random.nextInt(1000), random.nextInt(1000), random.nextInt(1000)};
        barChartUtils = new BarChartUtils(barChart, this);
        barChartUtils.setValueSize(selectedCount, type, x);
        barChartUtils.showBarChart(labels, chartXSE1, chartXSE2, chartXSE3);
    }

    /*周期按钮原始字号(px)*/
    float periodTextSize;

    public void setTextColor(TextView textView) {
        // Resets the size and colour of all five tabs before highlighting the chosen one.
        if (periodTextSize == 0) periodTextSize = textView.getTextSize();
        for (TextView tab : new TextView[]{dayText, weekText, monthText, jiText, yearText})
            tab.setTextSize(TypedValue.COMPLEX_UNIT_PX, periodTextSize);
        whiteColor(dayText);
        whiteColor(weekText);
        whiteColor(monthText);
        whiteColor(jiText);
        whiteColor(yearText);
        textView.setTextColor(getResources().getColor(R.color.mihuangse));
        // The 20 dp size goes through dip2px and is then applied as px, so it scales with screen
        // density.
        textView.setTextSize(TypedValue.COMPLEX_UNIT_PX, DensityUtil.dip2px(this, 20));
    }

    /**
     * Always rebuilt as exactly three entries, for offset-2, offset-1 and offset, so the chart
     * shows the selected period and the two before it.
     */
    List<String> labels = new ArrayList<>();

    public void setTextTime() {
        // Cleared first so that repeated clicks do not stack labels. A dateType matching no case
        // would leave the list empty.
        labels.clear();
        switch (dateType) {
            case "day":
                nextText.setText(getResource(R.string.houyitian));
                prevText.setText(getResource(R.string.qianyitian));
                timeText.setText(getDayTime(offset));
                sdate = getDayTime(offset);
                edate = getDayTime(offset);
                labels.add(getDayTime(offset - 2));
                labels.add(getDayTime(offset - 1));
                labels.add(getDayTime(offset));
                break;
            case "week":
                nextText.setText(getResource(R.string.houyizhou));
                prevText.setText(getResource(R.string.qianyizhou));
                timeText.setText(getTimeOfWeekStart(offset));
                sdate = getWeekStartTime(offset);
                edate = getWeekEndTime(offset);
                labels.add(getWeekTime(offset - 2));
                labels.add(getWeekTime(offset - 1));
                labels.add(getWeekTime(offset));
                break;
            case "month":
                nextText.setText(getResource(R.string.houyiyue));
                prevText.setText(getResource(R.string.qianyiyue));
                timeText.setText(getMonthTime(offset));
                sdate = getMainMonthTime(offset);
                edate = getMainMonthTime(offset);
                labels.add(getMonthTime(offset - 2));
                labels.add(getMonthTime(offset - 1));
                labels.add(getMonthTime(offset));
                break;
            case "ji":
                nextText.setText(getResource(R.string.houyiji));
                prevText.setText(getResource(R.string.qianyiji));
                timeText.setText(getJiTime(offset));
                // For quarters, the month range is parsed from the caption text instead of being
                // taken from a helper.
                jiToyue();
                labels.add(getJiTime(offset - 2));
                labels.add(getJiTime(offset - 1));
                labels.add(getJiTime(offset));
                break;
            case "year":
                nextText.setText(getResource(R.string.houyinian));
                prevText.setText(getResource(R.string.qianyinian));
                timeText.setText(getYearTime(offset));
                sdate = getMainYear(offset);
                edate = getMainYear(offset);
                labels.add(getYearTime(offset - 2));
                labels.add(getYearTime(offset - 1));
                labels.add(getYearTime(offset));
                break;
        }
    }


    //设置窗口线 不同的 日月年
    public void setWindLine() {
        // Reads the display width in pixels and sizes the indicator to one fifth of it, one slot
        // per tab.
        DisplayMetrics dm = new DisplayMetrics();
        getWindow().getWindowManager().getDefaultDisplay().getMetrics(dm);
        screenWidth = dm.widthPixels;
        LinearLayout.LayoutParams mainVLineParams = (LinearLayout.LayoutParams) mainImage.getLayoutParams();
        mainVLineParams.width = screenWidth / 5;
        mainImage.setLayoutParams(mainVLineParams);
    }


    /**
     * Only opens or closes the header popup through getPopu.
     */
    public void imageSalesHead(View view) {
        getPopu();
    }

    public void setPositions() {
        isPosition = !isPosition;
    }

    /**
     * True means the option is not selected. Both options start unselected, which matches
     * selectedCount starting at 1.
     */
    boolean tqUnchecked = true;
    boolean zbUnchecked = true;

    /**
     * 头部按钮的点击事件
     */
    View.OnClickListener headClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            int id = v.getId();
            if (id == R.id.teSaleHead_tq) {
                // Checking the option adds a series, and unchecking removes one.
                if (!tqUnchecked) {//不可见
                    // Unchecking removes a series, so selectedCount goes down and the check image
                    // is cleared.
                    selectedCount--;
                    tqUnchecked = true;
                    chartType = 3;
                    tqCheckImage.setImageBitmap(null);
                } else {//可见
                    tqUnchecked = false;
                    selectedCount++;
                    chartType = 2;
                    tqCheckImage.setImageBitmap(checkBitmap);
                }
            } else if (id == R.id.teSaleHead_zb) {
                // The chartType choices here are the reverse of the tq branch: checking zb sets 3
                // and unchecking sets 2.
                if (!zbUnchecked) {//不可见
                    selectedCount--;
                    zbUnchecked = true;
                    chartType = 2;
                    zbCheckImage.setImageBitmap(null);
                } else {//可见
                    selectedCount++;
                    zbUnchecked = false;
                    chartType = 3;
                    zbCheckImage.setImageBitmap(checkBitmap);
                }
            } else {
                return;
            }
            // Only real option clicks reach this point; other ids returned above.
            initChart(1, chartType);
        }
    };


    /**
     * 返回
     */
    @Override
    public void main_back(View view) {
        // Closes this screen and returns to the previous one.
        this.finish();
    }

    /**
     * 将季节中的数字转换为月份的字符串
     */
    public void jiToyue() {
        // Expects a caption with the year before "年" and the quarter number between "年" and "季".
        // If either marker is missing, one of the substring calls throws
        // StringIndexOutOfBoundsException.
        String jiTime = getJiTime(offset);
        int start = jiTime.indexOf("年");
        int end = jiTime.indexOf("季");
        String ji = jiTime.substring(start + 1, end);
        String year = jiTime.substring(0, jiTime.indexOf("年"));
        // Maps the quarter to its first and last month. For example, quarter "3" of year Y gives
        // sdate "Y-07" and edate "Y-09". Text other than 1 to 4 leaves both dates as they were.
        switch (ji) {
            case "1": {
                sdate = year + "-01";
                edate = year + "-03";
                break;
            }
            case "2": {
                sdate = year + "-04";
                edate = year + "-06";
                break;
            }
            case "3": {
                sdate = year + "-07";
                edate = year + "-09";
                break;
            }
            case "4": {
                sdate = year + "-10";
                edate = year + "-12";
                break;
            }
        }
    }
}
