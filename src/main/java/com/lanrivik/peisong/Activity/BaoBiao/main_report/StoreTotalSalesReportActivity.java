/*
 * Shows one store's sales and profit over a chosen date range as a horizontal bar chart. initViews
 * loads the layout. initDates then sets the role flags and the store, puts both dates to getTime()
 * and requests the report. Each date the user picks replaces one end of the range and requests the
 * report again. getReport posts the range and store, and getBbJson refills the three parallel
 * lists through getForArray. The rows before the last become bars, and the last row becomes the
 * totals passed to HorizontalBarChartUtils together with isSupervisor.
 */
package com.lanrivik.peisong.Activity.BaoBiao.main_report;

import android.content.Intent;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.BindViews;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bigkoo.pickerview.TimePickerView;
import com.github.mikephil.charting.charts.HorizontalBarChart;
import com.lanrivik.peisong.Activity.BaoBiao.utils.DatePickerViewUtils;
import com.lanrivik.peisong.Activity.BaoBiao.utils.HorizontalBarChartUtils;
import com.lanrivik.peisong.Activity.BaoBiao.utils.PowerUtils;
import com.lanrivik.peisong.Activity.Feature.HuiYuan.HYUtils.GetUrlValue;
import com.lanrivik.peisong.Base.BaseActivity;
import com.lanrivik.peisong.MyUtils.ShowUtils;
import com.lanrivik.peisong.R;

import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

//店铺销售
public class StoreTotalSalesReportActivity extends BaseActivity{
    @BindView(R.id.salesHorizontalBarChart)
    HorizontalBarChart barchart;
    @BindView(R.id.teGetStore)
    TextView textGetStore;
    //时间选择
    @BindViews({R.id.btnChannelStart,R.id.btnChannelEnd})
    List<Button> btnList;
    TimePickerView timePicker;
    DatePickerViewUtils datePickerUtils;
    //时间段
    String startDate = "2017-07-01";
    String endDate = "2017-07-30";
    //门店
    String shopId = "";
    String shopName = "";
    /**
     * Sent as GoodsTypes. The only assignment in this file also sets it to "", so it stays "" for
     * every company.
     */
    String goodsTypes = "";
    //柱状图集合
    List<Float> salesList = new ArrayList<>();
    /**
     * Parallel to salesList and dateLabels: index i in all three lists comes from the same
     * response row.
     */
    List<Float> profitList = new ArrayList<>();
    List<String> dateLabels = new ArrayList<>();
    //判断是否是主管角色
    boolean isSupervisor = false;
    //能否选择店家
    boolean canSelectStore = false;
    //接收 总销售和总利润
    float totalSales = 0;
    /**
     * Overwritten by the last row of each response. They keep their old values when a response has
     * no rows.
     */
    float totalProfit = 0;

    @Override
    public void initViews() {
        super.initViews();
        setContentView(R.layout.activity_store_total_sales_report);
        ButterKnife.bind(this);
        setTitleTextView("店铺总销售");
    }

    @Override
    public void initDates() {
        super.initDates();
        // Both the role flags and shopId must be set before getReport at the end of this method,
        // because the request reads shopId and goodsTypes.
        isOtherShop();
        setShopName();
        datePickerUtils = new DatePickerViewUtils(this,timePicker);
        btnList.get(0).setOnClickListener(dateClickListener);
        btnList.get(1).setOnClickListener(dateClickListener);
        // Both buttons and both dates start from the same getTime() value, so start and end are
        // equal until the user picks a date.
        btnList.get(0).setText("开始时间:"+getTime());
        btnList.get(1).setText("结束时间:"+getTime());
        startDate = getTime();
        endDate = getTime();
        getReport();
    }

    private void setShopName() {
        //设置门店名称
        shopName = getIntent().getStringExtra("orgname");
        if (shopName != null){
            textGetStore.setText("当前门店：" + shopName);
            shopId = getIntent().getStringExtra("orgid");
        }else{
            shopName = getMyInfo("myshopname");
            textGetStore.setText("当前门店：" + shopName);
            shopId = PowerUtils.getSHOP_ID(this);
        }
    }

    //按企业区分权限
    private void isOtherShop() {
        // A company value that matches no case leaves both flags at their false defaults.
        switch (getQY()){
            case "jiukelai":
                String positions = getMyInfo("positions");
                // Substring test: any positions text that contains 总监 marks a supervisor.
                if (positions.indexOf("总监") != -1){
                    isSupervisor = true;
                }else
                    isSupervisor = false;

                // Exact match: only the exact values 店长 or 店员 block store selection, and every
                // other positions text allows it.
                if (!(positions.equals("店长") || positions.equals("店员")))
                    canSelectStore = true;
                else
                    canSelectStore = false;

                // Overrides the two checks above. Example: "总监合伙人" first gives supervisor true and
                // store selection true, and this branch then turns store selection off.
                if (positions.indexOf("合伙人") != -1){
                    isSupervisor = true;
                    canSelectStore = false;
                }

                goodsTypes = "";

                break;
            case "bct":
                if (getMyInfo("myshopname").equals("配送中心"))
                    canSelectStore = true;
                else
                    canSelectStore = false;
                break;
            case "jinhui":
                // Only the exact value "0" turns both flags off. Any other value turns both on.
                if (getMyInfo("ZBRY").equals("0")) {
                    isSupervisor = false;
                    canSelectStore = false;
                } else{
                    isSupervisor = true;
                    canSelectStore = true;
                }
                break;
        }

    }

    //接收消息
    @Override
    public void getMsg(String msg) {
        super.getMsg(msg);
        // A broadcast message equal to this class's simple name closes the screen.
        if (msg.equals("StoreTotalSalesReportActivity")){
            finish();
        }
    }

    /**
     * 选择门店
     */
    @OnClick(R.id.relativeGetStore)
    public void relativeGetStore(){
        // When store selection is not allowed the tap does nothing. The "before" extra tells the
        // picker which screen opened it.
        if (canSelectStore)
            startActivity(new Intent(this,SelectStoreSKZTActivity.class).putExtra("before","StoreTotalSalesReportActivity"));
    }
    /**
     * 时间选择器按钮
     */
    View.OnClickListener dateClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            // Each button opens the same picker. The chosen value replaces only its own end of the
            // range and starts a new request, with the other end unchanged.
            switch (view.getId()){
                case R.id.btnChannelStart:
                    datePickerUtils.initTimePicker(new DatePickerViewUtils.TimeDateValue() {
                        @Override
                        public void onTimeValue(String val) {
                            startDate = val;
                            btnList.get(0).setText("开始时间:"+val);
                            getReport();
                        }
                    });
                    break;
                case R.id.btnChannelEnd:
                    datePickerUtils.initTimePicker(new DatePickerViewUtils.TimeDateValue() {
                        @Override
                        public void onTimeValue(String val) {
                            endDate = val;
                            btnList.get(1).setText("结束时间:"+val);
                            getReport();
                        }
                    });
                    break;
            }
        }
    };

    private void getReport() {
        // The request body is a JSON string built by concatenation and URL-encoded as a whole.
        // QDLY is always sent empty.
        GetUrlValue.DoPost("/saletable/GetSaleMDHandler.ashx",
                URLEncoder.encode("{\"Userid\":\"" + myuserId() + "\",\"Orgid\":\"" + shopId + "\",\"Sdate\":\"" + startDate
                + "\",\"Edate\":\"" + endDate + "\",\"QDLY\":\"\",\"GoodsTypes\":\"" + goodsTypes + "\"}"),
                new BaseActivity.LoadJson() {
            @Override
            public void loadJson(JSONObject s) {
                getBbJson(s);
            }
        });

    }

    //解析报表数据
    private void getBbJson(JSONObject object) {
        // Cleared before parsing so each response replaces the bars instead of adding to them. If
        // parsing throws, the chart is cleared and the user is told.
        salesList.clear();
        profitList.clear();
        dateLabels.clear();


        try {
            // Bars come from sub-array 0 of Msg_info, each labelled by its DATES value.
            getForArray(object,0,"DATES");
            // getForArray has already set totalSales and totalProfit, so the new helper receives
            // this response's totals.
            new HorizontalBarChartUtils(barchart,isSupervisor,totalSales,totalProfit).showBarChart(dateLabels,salesList,profitList,null);

        } catch (JSONException e) {
            ShowUtils.Log(e.toString());
            e.printStackTrace();
            barchart.clear();
            Toast.makeText(this, "报表数据解析失败", Toast.LENGTH_SHORT).show();
        }

    }

    /**
     * 解析
     * @param object 解析的JSON对象
     */
    private void getForArray(JSONObject object,int arrayIndex,String dateKey) throws JSONException {
        // Msg_info is an array of arrays, and only sub-array arrayIndex is read. PAIDINAMT and PROFIT
        // must be numeric strings. Example: with 4 rows, rows 1 to 3 become bars labelled by
        // dateKey and row 4 gives the totals. With 1 row there are no bars, and with 0 rows the
        // previous totals are kept.
        JSONArray levelTwoArray = object.getJSONArray("Msg_info").getJSONArray(arrayIndex);
        int levelTwoSize = levelTwoArray.length();
        for (int j = 0; j < levelTwoSize; j++) {
            JSONObject levelTwoObject = levelTwoArray.getJSONObject(j);
            float sales = Float.parseFloat(levelTwoObject.getString("PAIDINAMT"));
            float profit = Float.parseFloat(levelTwoObject.getString("PROFIT"));
            //最后一个不算到柱形图内,单独提出来作为总销售和总利润的数据
            if (j == levelTwoSize-1){
                totalSales = sales;
                totalProfit = profit;
            }else {
                salesList.add(sales);
                profitList.add(profit);
                // A row that lacks any key throws JSONException, which getBbJson catches. The
                // chart is then cleared while rows added so far stay in the lists until the next
                // response.
                dateLabels.add(levelTwoObject.getString(dateKey));
            }
        }
    }

}
