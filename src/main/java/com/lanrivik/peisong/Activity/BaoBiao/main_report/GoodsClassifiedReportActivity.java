/*
 * Shows sales amount and profit per goods category for one store and date range as a horizontal
 * bar chart. initDates sets the permission flags, picks the store, sets both dates from getTime()
 * and fetches the category list. That fetch builds the category labels and then requests the first
 * report. Picking a label or a date updates goodsType, startDate or endDate and calls getReport
 * again. Each response refills the shared amounts, profits and labels lists and redraws the chart.
 */
package com.lanrivik.peisong.Activity.BaoBiao.main_report;

import android.content.Intent;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.BindViews;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bigkoo.pickerview.TimePickerView;
import com.donkingliang.labels.LabelsView;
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

public class GoodsClassifiedReportActivity extends BaseActivity {
//variable
    String startDate="2017-07-01";
    String endDate="2017-07-30";
    DatePickerViewUtils datePicker;
    String orgId="";
    //商品类型
    String goodsType="";
    String shopName="";
    TimePickerView timePicker;
    /**
     * Totals handed to the chart helper; getForArray resets both to zero before each parse, then
     * either takes the last row or sums every row.
     */
    float totalAmount=0.00f;
    float totalProfit=0.00f;
    /**
     * categoryLabels holds the label titles, with "全部" at index 0; categoryNames holds the
     * GoodsTypes value for the label at the same position.
     */
    List<String>categoryLabels;
    List<String>categoryNames;
    List<Float>amounts;
    List<Float>profits;
    List<String>labels;
//instances
    @BindViews({R.id.btnChannelStart,R.id.btnChannelEnd})
    List<Button>btnList;
    @BindView(R.id.salesHorizontalBarChart)
    HorizontalBarChart barchart;
    @BindView(R.id.labelsGoodsclassfied)
    LabelsView labelsView;
    @BindView(R.id.teGetStore)
    TextView textGetStore;
    //是否是主管 0 不是主管
    boolean isSupervisor=false;
    //是否允许切换门店
    boolean canSelectStore=false;
    /**
     * Closes this screen when the message equals its class-name string, the same string passed as
     * the "before" extra when opening the store picker.
     */
    @Override
    public void getMsg(String msg) {
        super.getMsg(msg);
        if (msg.equals("GoodsClassifiedReportActivity")){
            finish();
        }
    }
    /**
     * Relies on the views bound in initViews. isOtherShop runs first because it sets isSupervisor,
     * which every chart reads, and can reset goodsType before getZL requests the first report.
     */
    @Override
    public void initDates() {
        super.initDates();
        isOtherShop();
        setShopName();
        btnList.get(0).setOnClickListener(clickListener);
        btnList.get(1).setOnClickListener(clickListener);
        btnList.get(0).setText("开始时间:"+getTime());
        btnList.get(1).setText("结束时间:"+getTime());
        startDate=getTime();
        endDate=getTime();
        getZL();
    }
    @Override
    public void initViews() {
        super.initViews();
        setContentView(R.layout.activity_goods_classified_report);
        ButterKnife.bind(this);
        setTitleTextView("商品分类");
        categoryLabels=new ArrayList<>();
        categoryNames=new ArrayList<>();
        amounts=new ArrayList<>();
        profits=new ArrayList<>();
        labels=new ArrayList<>();
        datePicker=new DatePickerViewUtils(this, timePicker);
    }
    /**
     * Opens the store picker only when isOtherShop has set canSelectStore.
     */
    @OnClick(R.id.relativeGetStore)
    public void relativeGetStore(){//选择门店变更其他门店信息
        //主管组或管理级别高
        if (canSelectStore){
            startActivity(new Intent(this,SelectStoreSKZTActivity.class).putExtra("before","GoodsClassifiedReportActivity"));
        }
    }
    //设置门店信息
    private void setShopName() {
        // A store passed in the Intent takes priority, with "orgname" and "orgid" read together.
        // Without "orgname", the user's stored shop name and the PowerUtils shop id are used.
        shopName=getIntent().getStringExtra("orgname");
        if (shopName!=null){
            textGetStore.setText("当前门店："+shopName);
            orgId=getIntent().getStringExtra("orgid");
        }else {
            shopName=getMyInfo("myshopname");
            textGetStore.setText("当前门店："+shopName);
            orgId=PowerUtils.getSHOP_ID(this);
        }
    }

    /**
     * goodsType is copied first, so the response is parsed with the category in force when the
     * request was sent, even if another label is picked before it returns.
     */
    private void getReport() {
        final String requestType=goodsType;
        GetUrlValue.DoPost("/saletable/GetSaleMDHandler.ashx", URLEncoder.encode("{\"Userid\":\""+myuserId()+"\",\"Orgid\":\""+orgId+"\",\"Sdate\":\""+startDate+"\",\"Edate\":\""+endDate+"\",\"QDLY\":\"\",\"GoodsTypes\":\""+goodsType+"\"}"), new LoadJson() {
            @Override
            public void loadJson(JSONObject json) {
                getBbJson(json, requestType);
            }
        });
    }

    /**
     * For "全部" or an empty type it reads Msg_info array 1 with GCATEGORY labels; otherwise it
     * reads array 0 with DATES labels. Example: the "全部" label at position 0 yields either the
     * title "全部" or categoryNames[0], which is "", so both paths reach the per-category case.
     */
    private void getBbJson(JSONObject results,String type){
        amounts.clear();
        profits.clear();
        labels.clear();
        try {
            int arrIndex=0;
            String value = "DATES";
            if (type.equals("全部")||type.equals("")){
                arrIndex=1;
                value = "GCATEGORY";
            }
            getForArray(results, arrIndex, value);
            HorizontalBarChartUtils barChartUtil = new HorizontalBarChartUtils(barchart, isSupervisor,totalAmount,totalProfit);
            barChartUtil.showBarChart(labels, amounts,profits, null);
        } catch (JSONException e) {
            ShowUtils.Log(e.toString());
            e.printStackTrace();
        }
    }

    /**
     * For array 0 the last row is the total. With three rows, rows 0 and 1 go into amounts and
     * profits, and row 2 sets both totals. For array 1 every row is added and summed, so amounts
     * 10 and 20 give totalAmount 30. A label is added for every row in both cases.
     */
    private void getForArray(JSONObject jsonObject,int arryIndex,String LabelsKeys) throws JSONException {
        JSONArray MsgObject = jsonObject.getJSONArray("Msg_info").getJSONArray(arryIndex);
        totalAmount=0.00f;
        totalProfit=0.00f;
        float amount;
        float profit;
        for (int j = 0; j < MsgObject.length(); j++) {
            JSONObject jsonObjectChild = MsgObject.getJSONObject(j);
            amount = Float.parseFloat(jsonObjectChild.getString("PAIDINAMT"));
            profit = Float.parseFloat(jsonObjectChild.getString("PROFIT"));
            if(arryIndex==0){//最后一个为总计 添加到汇总 其他添加到集合
                if(j==MsgObject.length()-1){
                    totalAmount=amount;
                    totalProfit=profit;
                }else{
                    amounts.add(amount);
                    profits.add(profit);
                }
            }else{//全部累加到汇总 并添加到集合
                totalAmount += amount;
                totalProfit += profit;
                amounts.add(amount);
                profits.add(profit);
            }
            labels.add(jsonObjectChild.getString(LabelsKeys));
        }
    }

    /**
     * 日期选择器监听事件*/
    View.OnClickListener clickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            // Both date buttons share this listener. Once a date is chosen, it is stored and shown
            // on its button, and the report is reloaded.
            switch (v.getId()) {
                case R.id.btnChannelStart:
                    datePicker.initTimePicker(new DatePickerViewUtils.TimeDateValue() {
                        @Override
                        public void onTimeValue(String startTime) {
                            startDate=startTime;
                            btnList.get(0).setText("开始时间:"+startTime);
                            getReport();
                        }
                    });
                    break;

                case R.id.btnChannelEnd:
                    datePicker.initTimePicker(new DatePickerViewUtils.TimeDateValue() {
                        @Override
                        public void onTimeValue(String endTime) {
                            endDate=endTime;
                            btnList.get(1).setText("结束时间:"+endTime);
                            getReport();
                        }
                    });
                    break;
            }
        }
    };
    /**
     * "全部" is always index 0 of categoryLabels. For the getQY() values that fill categoryNames, an
     * empty string is placed at its index 0, so label positions line up with names.
     */
    private void getZL() {
        GetUrlValue.DoPost("/Goods/SelectGoodsTypeHandler.ashx", new LoadJson() {
            @Override
            public void loadJson(JSONObject jsonObject) {
                try {
                    categoryLabels.clear();
                    JSONArray jsonArray = jsonObject.getJSONArray("Msg_info");
                    categoryLabels.add("全部");
                    if (getQY().equals("jinhui")||getQY().equals("bct")){
                        categoryNames.add("");
                    }
                    for (int i = 0; i < jsonArray.length(); i++) {
                        JSONObject jsonObject1 = jsonArray.getJSONObject(i);
                        categoryLabels.add(jsonObject1.getString("GCATEGORY"));
                        if (getQY().equals("jinhui")||getQY().equals("bct")){
                            categoryNames.add(jsonObject1.getString("NM"));
                        }
                    }
                    labelsView.setLabels((ArrayList<String>) categoryLabels);
                    labelsView.setOnLabelSelectChangeListener(new LabelsView.OnLabelSelectChangeListener() {
                        @Override
                        public void onLabelSelectChange(View label, String title, boolean isSelect, int position) {
                            // One getQY() value sends the label title itself as the category;
                            // every other value sends the categoryNames entry at the same
                            // position. Each change reloads the report.
                            switch (getQY()){
                                case "jiukelai":
                                    goodsType=title;
                                    break;
                                default:
                                    goodsType=categoryNames.get(position);
                                    break;
                            }
                            getReport();
                        }
                    });
                    getReport();
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        });
    }

    /**
     * 灵活修改用户权限
     * 判断门店权限
     * 可选择不同门店而获取相应的值
     */
    private void isOtherShop() {
        // Sets isSupervisor, passed to the chart helper, and canSelectStore, which gates the store
        // picker, from stored user info for each getQY() value; unmatched values leave both false.
        switch (getQY()){
            case "jinhui":
                if (getMyInfo("ZBRY").equals("0")){
                    isSupervisor=false;
                    canSelectStore=false;
                }else {
                    canSelectStore=true;
                    isSupervisor=true;
                }
                break;
            case "jiukelai":
                // positions is matched by substring for the supervisor and partner checks, but by
                // exact equality for the two store roles. The partner check runs last and
                // overrides both flags, so a value containing 总监 and 合伙人 ends with isSupervisor
                // true and canSelectStore false.
                String plist=getMyInfo("positions");
                if (plist.indexOf("总监")!=-1){
                    isSupervisor=true;
                }else {
                    isSupervisor=false;
                }
                if (plist.equals("店长")||plist.equals("店员")){
                    canSelectStore=false;
                }else {
                    canSelectStore=true;
                }
                //合伙人职位
                if (plist.indexOf("合伙人")!=-1){
                    isSupervisor=true;
                    canSelectStore=false;//不能选择门店
                }
                goodsType="";
                break;
            case "bct":
                // Only the store-selection flag depends on the stored shop name here; isSupervisor
                // keeps its false default.
                if (getMyInfo("myshopname").equals("配送中心")){
                    canSelectStore=true;
                }else {
                    canSelectStore=false;
                }
                break;
            default:
                break;
        }
    }
}
