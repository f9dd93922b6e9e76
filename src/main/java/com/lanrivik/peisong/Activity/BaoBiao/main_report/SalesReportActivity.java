/*
 * Shows a quick sales report as three bar charts: sales, ml and kll, each comparing three
 * consecutive periods. The user picks day, week, month or year with four tabs. A tab click sets
 * periodType, initTime turns offset into a request range and three period labels, and setReport
 * posts the range. The response goes to rexArray, which clears the shared series lists, and
 * longArray refills them and draws each chart with BarChartUtils. initViews sets the layout and
 * binds the views, and initDates applies the ml permission and sends the first request.
 */
package com.lanrivik.peisong.Activity.BaoBiao.main_report;

import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.BindViews;
import butterknife.ButterKnife;

import com.github.mikephil.charting.charts.BarChart;
import com.lanrivik.peisong.Activity.BaoBiao.utils.BarChartUtils;
import com.lanrivik.peisong.Activity.BaoBiao.utils.PowerUtils;
import com.lanrivik.peisong.Activity.Feature.HuiYuan.HYUtils.GetUrlValue;
import com.lanrivik.peisong.Base.BaseActivity;
import com.lanrivik.peisong.MyUtils.ShowUtils;
import com.lanrivik.peisong.R;
import com.zhy.autolayout.AutoLinearLayout;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 销售速报
 */
public class SalesReportActivity extends BaseActivity {
    @BindView(R.id.linearMD)
    AutoLinearLayout linea;
    @BindView(R.id.bachartRegionalkll)
    BarChart barchartkll;
    @BindView(R.id.bachartRegionalsale)
    BarChart barchartsale;
    @BindView(R.id.bachartRegionalml)
    BarChart barchartml;
    /**
     * Index order matters: setTextStyle is called with entries 0 to 3 for the T, Z, Y and N tabs,
     * which map to periodType 0, 1, 2 and 4.
     */
    @BindViews({R.id.teRegionalT, R.id.teRegionalZ, R.id.teRegionalY, R.id.teRegionalN})
    List<TextView> teList;
    /**
     * startTime and endTime are the request range. currentTime, previousTime and earlierTime label
     * the three bars, oldest first once longArray adds them.
     */
    String startTime, endTime, currentTime, previousTime, earlierTime;
    /**
     * Selects the getter family in initTime: 0 day, 1 week, 2 month, 4 year. It starts at 0, so
     * the first report uses the day getters.
     */
    int periodType = 0;
    private boolean IS_ML = false;
    /**
     * An id matching no tab returns early, so no request is sent and the highlight is unchanged.
     */
    View.OnClickListener clickListener = new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            switch (view.getId()) {
                case R.id.teRegionalT:
                    periodType = 0;
                    initTime();
                    setTextStyle(teList.get(0), R.drawable.kx_yj_danlan_left);
                    break;
                case R.id.teRegionalZ:
                    periodType = 1;
                    initTime();
                    setTextStyle(teList.get(1), R.color.colorTianlan);
                    break;
                case R.id.teRegionalY:
                    periodType = 2;
                    initTime();
                    setTextStyle(teList.get(2), R.color.colorTianlan);
                    break;
                case R.id.teRegionalN:
                    periodType = 4;
                    initTime();
                    setTextStyle(teList.get(3), R.drawable.kx_yj_danlan_right);
                    break;
                default:
                    return;
            }
            setReport();
        }
    };
    /**
     * Reused for each response: rexArray clears them all and longArray appends three values to
     * each, so the label list and every series stay the same length of three.
     */
    List<String> labels = new ArrayList<>();
    List<Float> saleValues = new ArrayList<>();
    List<Float> mlValues = new ArrayList<>();
    List<Float> kllValues = new ArrayList<>();
    List<Float> saleCompareValues = new ArrayList<>();
    List<Float> mlCompareValues = new ArrayList<>();
    List<Float> kllCompareValues = new ArrayList<>();
    /**
     * initTime passes offset, offset − 1 and offset − 2 to the same getter for the three labels.
     */
    int offset = 0;

    private void initOnclick() {
        for (int i = 0; i < teList.size(); i++) {
            teList.get(i).setOnClickListener(clickListener);
        }
    }

    /**
     * Day, month and year use the same getter for both ends of the range, while week uses separate
     * start and end getters. A periodType outside 0, 1, 2 and 4 leaves the previous times in
     * place.
     */
    private void initTime() {
        switch (periodType) {
            case 0:
                startTime = getDayTime(offset);
                endTime = getDayTime(offset);
                currentTime = getDayTime(offset);
                previousTime = getDayTime(offset - 1);
                earlierTime = getDayTime(offset - 2);
                break;
            case 1:
                startTime = getWeekStartTime(offset);
                endTime = getWeekEndTime(offset);
                currentTime = getWeekTime(offset);
                previousTime = getWeekTime(offset - 1);
                earlierTime = getWeekTime(offset - 2);
                break;
            case 2:
                startTime = getMainMonthTime(offset);
                endTime = getMainMonthTime(offset);
                currentTime = getMonthTime(offset);
                previousTime = getMonthTime(offset - 1);
                earlierTime = getMonthTime(offset - 2);
                break;
            case 4:
                startTime = getYearTime(offset);
                endTime = getYearTime(offset);
                currentTime = getYearTime(offset);
                previousTime = getYearTime(offset - 1);
                earlierTime = getYearTime(offset - 2);
                break;
        }
    }

    /**
     * Reads only the first object of Msg_info. In each field name the letter picks the period (C
     * earlier, B previous, A current), the digit picks the series (0 sale, 1 ml, 2 kll), and a
     * trailing 1 marks the compare value; for example "B11" is the ml compare value for the
     * previous period.
     */
    private void longArray(JSONArray array) throws JSONException {
        JSONObject indexJson = array.getJSONObject(0);
        if (indexJson != null) {
            saleValues.add(Float.parseFloat(indexJson.getString("C0")));
            saleValues.add(Float.parseFloat(indexJson.getString("B0")));
            saleValues.add(Float.parseFloat(indexJson.getString("A0")));
            saleCompareValues.add(Float.parseFloat(indexJson.getString("C01")));
            saleCompareValues.add(Float.parseFloat(indexJson.getString("B01")));
            saleCompareValues.add(Float.parseFloat(indexJson.getString("A01")));
            mlValues.add(Float.parseFloat(indexJson.getString("C1")));
            mlValues.add(Float.parseFloat(indexJson.getString("B1")));
            mlValues.add(Float.parseFloat(indexJson.getString("A1")));
            mlCompareValues.add(Float.parseFloat(indexJson.getString("C11")));
            mlCompareValues.add(Float.parseFloat(indexJson.getString("B11")));
            mlCompareValues.add(Float.parseFloat(indexJson.getString("A11")));
            kllValues.add(Float.parseFloat(indexJson.getString("C2")));
            kllValues.add(Float.parseFloat(indexJson.getString("B2")));
            kllValues.add(Float.parseFloat(indexJson.getString("A2")));
            kllCompareValues.add(Float.parseFloat(indexJson.getString("C21")));
            kllCompareValues.add(Float.parseFloat(indexJson.getString("B21")));
            kllCompareValues.add(Float.parseFloat(indexJson.getString("A21")));

            // Added oldest first, in the same C, B, A order as the values, so each label sits over
            // its own bars.
            labels.add(earlierTime);
            labels.add(previousTime);
            labels.add(currentTime);

            // Every chart is redrawn from the shared lists. The third constructor argument (0, 1,
            // 2) differs per chart, and the kll chart gets an empty unit string instead of "单位/元".
            new BarChartUtils(barchartsale, SalesReportActivity.this,
                    0, true).showBarChart(labels, saleValues, saleCompareValues, "单位/元");
            new BarChartUtils(barchartml, SalesReportActivity.this,
                    1, true).showBarChart(labels, mlValues, mlCompareValues, "单位/元");
            new BarChartUtils(barchartkll, SalesReportActivity.this,
                    2, true).showBarChart(labels, kllValues, kllCompareValues, "");
        }
    }

    /**
     * Without these clears each response would append three more entries to every list, and the
     * charts would gain bars on each tab switch.
     */
    private void rexArray(JSONObject jsonObject) {
        saleValues.clear();
        mlValues.clear();
        kllValues.clear();
        saleCompareValues.clear();
        mlCompareValues.clear();
        kllCompareValues.clear();
        labels.clear();
        try {
            JSONArray array = jsonObject.getJSONArray("Msg_info");
            longArray(array);
        } catch (JSONException e) {
            e.printStackTrace();
            ShowUtils.Log(e.toString());
            // On a JSON error the charts are emptied rather than left showing the previous
            // period's data.
            barchartsale.clear();
            barchartml.clear();
            barchartkll.clear();
        }
    }


    /**
     * The body is built by string concatenation, so startTime, endTime and getEntid() go in
     * unescaped. Qycode is always sent empty.
     */
    private void setReport() {
        String prams = "{\"State\":\"" + startTime + "\",\"EndState\":\"" + endTime
                + "\",\"entid\":\"" + getEntid() + "\",\"Qycode\":\"\"}";
        GetUrlValue.DoPost("/baobiao/GetZonHandler.ashx", prams, new LoadJson() {
            @Override
            public void loadJson(JSONObject json) {
                rexArray(json);
            }
        });
    }

    /**
     * Resets all four tabs to tianlan text on a transparent background, then gives the chosen tab
     * secondwhite text and the given background. The outer tabs pass left or right drawables,
     * while the middle tabs pass a colour resource.
     */
    private void setTextStyle(TextView textView, int type) {
        for (int i = 0; i < teList.size(); i++) {
            teList.get(i).setTextColor(getResources().getColor(R.color.colorTianlan));
            teList.get(i).setBackgroundColor(getResources().getColor(R.color.colortouming));
        }
        textView.setTextColor(getResources().getColor(R.color.secondwhite));
        textView.setBackgroundResource(type);
    }

    @Override
    public void initDates() {
        super.initDates();
        IS_ML = PowerUtils.isShow_ML(SalesReportActivity.this);
        // Without the ml permission the ml chart is hidden, but its data is still fetched and
        // drawn.
        if (!IS_ML) {
            barchartml.setVisibility(View.GONE);
        }
        setTitleTextView("销售速报");
        initOnclick();
        initTime();
        setReport();
    }

    @Override
    public void initViews() {
        super.initViews();
        setContentView(R.layout.activity_regional_reports);
        ButterKnife.bind(this);
        // This shared layout's linearMD section is not used by this report, so it is hidden.
        linea.setVisibility(View.GONE);
    }
}
