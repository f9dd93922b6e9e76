/*
 * Shows store member statistics: a member total, today's issued-card and new-member counts, a line
 * chart of new members over a chosen period, and a pie chart that breaks one selected second-level
 * tag into its third-level entries. The first request fills the counts and the day series and
 * starts the tag request. The tag response auto-selects the first tag and requests its pie data.
 * The period buttons redraw the line chart from the stored homeJson without a new request. A
 * vertical swipe on either chart collapses or restores the header strip.
 */
package com.lanrivik.peisong.Activity.Feature.HuiYuan;

import android.content.Intent;
import android.graphics.Typeface;
import android.util.TypedValue;
import android.view.MotionEvent;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.BindViews;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.github.mikephil.charting.charts.LineChart;
import com.github.mikephil.charting.charts.PieChart;
import com.lanrivik.peisong.Activity.BaoBiao.utils.LineChartUtils;
import com.lanrivik.peisong.Activity.BaoBiao.utils.PicChartUtils;
import com.lanrivik.peisong.Activity.Feature.HuiYuan.HYUtils.CardTagDialog;
import com.lanrivik.peisong.Activity.Feature.HuiYuan.HYUtils.GetUrlValue;
import com.lanrivik.peisong.Adapter.BiaoAdapter;
import com.lanrivik.peisong.Base.BaseActivity;
import com.lanrivik.peisong.Bean.TextAcces;
import com.lanrivik.peisong.MyUtils.ShowUtils;
import com.lanrivik.peisong.R;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class MemberAnalysisActivity extends BaseActivity implements View.OnTouchListener{

    @BindView(R.id.barchartMemberCard)
    LineChart barchartMemberCard;
    @BindView(R.id.piechartMemberCard)
    PieChart piechartMemberCard;
    @BindView(R.id.teMemberAnalysTag)
    TextView teMemberAnalysTag;
    @BindView(R.id.linearMemberScroll)
    LinearLayout linearMemberScroll;//上部竖向滚动栏
    @BindViews({R.id.teMemberAnalysDay,R.id.teMemberAnalysWeek,R.id.teMemberAnalysMonth,R.id.teMemberAnalysYear})
    List<TextView> textViewList;
    @BindView(R.id.teMemberHuiYuanRenShu)
    TextView teMemberHuiYuanRenShu;
    @BindView(R.id.teBDTodayFK)
    TextView teBDTodayFK;
    @BindView(R.id.teBDTodayXZ)
    TextView teBDTodayXZ;

    /**
     * Kept so setRexLine can switch periods later; Msg_info arrays 0 to 2 hold the header counts
     * and arrays 3 to 6 hold the four line series.
     */
    JSONObject homeJson;//主界面的JSONObject，包含折线图数据
    List<String> lineLabels = new ArrayList<>();//折线集合
    List<Float> lineValues = new ArrayList<>();//折线集合

    List<TextAcces> tagList = new ArrayList<>();//标签List
    CardTagDialog tagDialog;//标签的展示Dialog
    /**
     * Stays true after the tag label is first tapped, so every later rexArray call shows the
     * dialog instead of auto-picking the first tag.
     */
    boolean isTagDialog = false;//是否点击了显示标签的Dialog，第一次进入判断
    /**
     * The second-level tag currently shown; it is sent with the pie request, passed to the detail
     * screen and checked to discard stale pie responses.
     */
    String twoTagString = "";
    /**
     * Replaced as a whole by each pie response; the chart's selection listener reads this field at
     * tap time, so positions refer to the entries drawn last.
     */
    List<TextAcces> pieEntriesAccers = new ArrayList<>();
    GetUrlValue urlClient;

    @Override
    public void initDates() {
        // Uses the charts and dialog host bound in initViews, so those bindings must already exist
        // when this runs.
        super.initDates();
        tagDialog = new CardTagDialog(this);

        barchartMemberCard.setOnTouchListener(this);
        piechartMemberCard.setOnTouchListener(this);
        GetPost();
    }

    /**
     * 初始化
     */

    @Override
    public void initViews() {
        super.initViews();
        setContentView(R.layout.activity_member_analysis);
        setTitleTextView("会员分析");
        ButterKnife.bind(this);
        // Starts in the expanded 120 px size; onTouch switches between this and 46 px.
        teMemberHuiYuanRenShu.setTextSize(TypedValue.COMPLEX_UNIT_PX,120);
        teMemberHuiYuanRenShu.setTypeface(Typeface.createFromAsset(getAssets(),"fonts/miaoti.ttf"));
    }

    /**
     * 触摸事件的回调
     */
    @Override
    public boolean onTouch(View v, MotionEvent event) {
        //按下时记录纵坐标
        if(event.getAction()==MotionEvent.ACTION_DOWN){
            // The start of the gesture is recorded so the lift can be compared against it.
            y1 = event.getY();
        }
        //抬起时根据上下滑动的距离展示不同的View
        if(event.getAction()==MotionEvent.ACTION_UP){
            y2 = event.getY();
            //如果是向上滑动的时候
            if(y1-y2>50){
                linearMemberScroll.setVisibility(View.GONE);
                teMemberHuiYuanRenShu.setTextSize(TypedValue.COMPLEX_UNIT_PX,46);
            }else if(y2 - y1 > 50){
                teMemberHuiYuanRenShu.setTextSize(TypedValue.COMPLEX_UNIT_PX,120);
                linearMemberScroll.setVisibility(View.VISIBLE);
            }
        }
        return super.onTouchEvent(event);
    }
    private void GetPost(){//请求主界面数据
        urlClient = new GetUrlValue(this);
        // The first request; its callback stores the response before setRexLine(0) reads it, and
        // only then starts the tag request.
        urlClient.getHy_Fx_ZhuYe("主界面","","","0", 1, new LoadJson() {//第一
            @Override
            public void loadJson(JSONObject t) {
                try {
                    homeJson = t;
                    getValue();//第二个方法
                    setRexLine(0);//第三个方法
                    // Any missing array or key throws into the catch below, which skips the
                    // remaining header texts.
                    JSONObject barJsonObj = t.getJSONArray("Msg_info").getJSONArray(0).getJSONObject(0);
                    teMemberHuiYuanRenShu.setText(barJsonObj.getString("HYZS")+"人");
                    //第一个本店今日发卡
                    JSONObject teBDTodayFKJson = t.getJSONArray("Msg_info").getJSONArray(1).getJSONObject(0);
                    teBDTodayFK.setText("本店今日发卡\n"+teBDTodayFKJson.getString("BDJRFK")+"人");
                    //第二个今日新增会员
                    JSONObject teBDTodayJsonXZ = t.getJSONArray("Msg_info").getJSONArray(2).getJSONObject(0);
                    teBDTodayXZ.setText("今日新增会员\n"+teBDTodayJsonXZ.getString("ZXHY")+"人");
                }catch (Exception e){
                    e.printStackTrace();
                }
            }
        });
    }
    JSONObject tagListJson;//标签的JSONObject
    private void getValue(){
        urlClient.getHy_Fx_ZhuYe("二级标签","","","0",1,new LoadJson() {//第二
            @Override
            public void loadJson(JSONObject s) {
                rexArray(s);
                // Stored after parsing so a later tap on the tag label can rebuild the list and
                // show it as a dialog. If the label is tapped before this response arrives,
                // rexArray gets null, and the exception is caught and logged.
                tagListJson = s;
            }
        });
    }

    private void rexArray(JSONObject s){
        try {
            // Cleared first so a repeated parse does not append duplicates; the dialog positions
            // index directly into this list.
            tagList.clear();
            //第二个JSONObject下面的JSONObject
            JSONArray jsonArray = s.getJSONArray("Msg_info").getJSONArray(0);
            for (int i = 0; i < jsonArray.length(); i++) {
                TextAcces tag = new TextAcces();
                JSONObject jsonObject = jsonArray.getJSONObject(i);
                tag.setCORDNAME(jsonObject.getString("BQLX"));
                tag.setCORDCODE(jsonObject.getString("BQBH"));
                tagList.add(tag);
            }

            //如果是对于标签的筛选，可以显示
            if(isTagDialog){
                // With no tags the dialog is not shown and the current selection stays as it is.
                if(tagList.size()>0){
                    tagDialog.show(findViewById(R.id.LinearMemberAnalys));
                    //显示
                    tagDialog.addList(tagList, new BiaoAdapter.OnItemClickListener() {
                        @Override
                        public void onItemClick(View view, int position) {
                            //点击后筛选
                            twoTagString = tagList.get(position).getCORDNAME();
                            teMemberAnalysTag.setText(twoTagString+"\u3000>");
                            tagDialog.mydialogdismiss();

                            setPieChart();//第五个
                        }
                    });
                }
            }else {
                //否则自动显示第一个
                twoTagString = tagList.get(0).getCORDNAME();
                teMemberAnalysTag.setText(twoTagString+"\u3000>");
                setPieChart();
            }

        }catch (Exception e){
            e.printStackTrace();
        }
    }
    /**
     * 填充扇形图的数据
     */
    private void setPieChart(){
        // Each response fills its own list, which replaces the shown entries only when it arrives,
        // so selection positions line up only with the entries of the shown response.
        final String requestedTag = twoTagString;
        urlClient.getHy_Fx_ZhuYe("三级标签汇总",twoTagString,"","0",1,new LoadJson() {//第五个
            @Override
            public void loadJson(JSONObject object) {
                // If another tag was picked while this request was pending, its response is
                // dropped so it cannot overwrite the newer chart.
                if(!requestedTag.equals(twoTagString)){
                    return;
                }
                try {
                    JSONArray jsonArray = object.getJSONArray("Msg_info").getJSONArray(0);
                    List<TextAcces> entries = new ArrayList<>();
                    //循环出我们的对象
                    for(int i=0;i<jsonArray.length();i++){
                        JSONObject jsonObject = jsonArray.getJSONObject(i);
                        //获取Entry需要的值
                        TextAcces tag = new TextAcces();
                        tag.setName(jsonObject.getString("BQMC"));
                        // The count string is scaled by ten before drawing, for example "3.5"
                        // becomes 35.0; a value that is not a number throws NumberFormatException,
                        // which the JSONException catch does not handle.
                        tag.setNum(Float.parseFloat(jsonObject.getString("ZS"))*10);
                        tag.setId(jsonObject.getString("BQID"));
                        entries.add(tag);
                    }
                    pieEntriesAccers = entries;
                    PicChartUtils utils = new PicChartUtils(piechartMemberCard);
                    utils.setData(pieEntriesAccers,"");
                    utils.setonValueSelected(new PicChartUtils.onValueSelected() {
                        @Override
                        public void getValue(int position) {
                            Intent intent = new Intent(MemberAnalysisActivity.this,MembAnalysisLableCensesActivity.class);
                            intent.putExtra("title",pieEntriesAccers.get(position).getName());
                            intent.putExtra("twoTag",twoTagString);
                            intent.putExtra("thereTag",pieEntriesAccers.get(position).getId());
                            startActivity(intent);
                            ActivityAnima(0);
                        }
                    });
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        });
    }
    /**
     * 用于填充折线图的数据
     * position:0 按天，1，按周，2，按月，3.按年
     */
    private void setRexLine(int position){
        // Both lists are shared fields and are cleared so each period shows only its own points.
        lineLabels.clear();
        lineValues.clear();
        //获取这条JSONarray
        try {
            JSONArray jsonArray =null;

            String dateTime = "RQ";
            switch (position){
                case 0://这个时候位置是0，需要和集合的返回值对应
                    // The series arrays follow the three header arrays, so position 2 reads
                    // Msg_info index 5.
                    jsonArray = homeJson.getJSONArray("Msg_info").getJSONArray(position+3);
                    dateTime = "RQ";
                    break;
                case 1:
                    jsonArray = homeJson.getJSONArray("Msg_info").getJSONArray(position+3);
                    dateTime = "ZS";
                    break;
                case 2:
                    jsonArray = homeJson.getJSONArray("Msg_info").getJSONArray(position+3);
                    dateTime = "YS";
                    break;
                case 3:
                    jsonArray = homeJson.getJSONArray("Msg_info").getJSONArray(position+3);
                    dateTime = "NS";
                    break;
            }

            // Walks the array from its last element back to its first, so [a, b, c] is plotted as
            // c, b, a.
            for(int i=jsonArray.length()-1;i>=0;i--){
                JSONObject barJson = jsonArray.getJSONObject(i);
                lineLabels.add(barJson.getString(dateTime));
                lineValues.add(Float.parseFloat(barJson.getString("ZXHY")));
            }
            // If no case matched, jsonArray is still null and the loop throws; the exception is
            // caught and logged and the chart keeps its previous data.
            new LineChartUtils(barchartMemberCard,this,0).showBarChart(lineLabels,lineValues);
        }catch (Exception e){
            e.printStackTrace();
            ShowUtils.Log(e.toString());
        }
    }
    //分别是滚动视图的上下值
    private float y1;
    private float y2;
    //点击事件
    @OnClick({R.id.teMemberAnalysDay, R.id.teMemberAnalysWeek, R.id.teMemberAnalysMonth, R.id.teMemberAnalysYear,R.id.teMemberAnalysTag})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.teMemberAnalysDay:
                setRexLine(0);//设置为当天
                setTextTimeStyle(textViewList.get(0));
                break;
            case R.id.teMemberAnalysWeek:
                setRexLine(1);//设置为本周
                setTextTimeStyle(textViewList.get(1));
                break;
            case R.id.teMemberAnalysMonth:
                setRexLine(2);//设置为本月
                setTextTimeStyle(textViewList.get(2));
                break;
            case R.id.teMemberAnalysYear:
                setRexLine(3);//设置为本年
                setTextTimeStyle(textViewList.get(3));
                break;
            case R.id.teMemberAnalysTag:
                // Set before rexArray so the stored tag list opens in the dialog instead of
                // reselecting the first tag.
                isTagDialog = true;
                rexArray(tagListJson);
                break;
        }
    }

    /**
     * 修改控件的时间背景和字体
     * @param textView 被选中的时间控件
     */
    private void setTextTimeStyle(TextView textView){
        // Every period button is reset before one is highlighted, so exactly one appears selected.
        for(int i=0;i<textViewList.size();i++){
            textViewList.get(i).setTextColor(getResources().getColor(R.color.huise));
            textViewList.get(i).setBackgroundResource(R.color.white);
        }
        textView.setTextColor(getResources().getColor(R.color.white));
        textView.setBackgroundResource(R.drawable.kx_yj_tianlan);
    }
}
