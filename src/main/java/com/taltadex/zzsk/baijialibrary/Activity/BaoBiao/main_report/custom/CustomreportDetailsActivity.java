/*
 * Shows a custom report screen made of a list of charts and a table of key/value rows. initDates
 * parses the Msg_Info array into chart types, loads the row data from CustomChart, and then
 * attaches a CustomAdapter to each of the two RecyclerViews. chartBinder draws a bar, line or pie
 * chart for each item from the JSON object at the same index. rowBinder gives each table row its
 * own nested adapter, whose cells rowTextBinder passes on to textBinder. textBinder reads the
 * fields list, teColor and bgColor, which are shared by these binders and must be set for the
 * current row before each cell binds. The teCX button opens CustomSearchActivity.
 */
package com.taltadex.zzsk.baijialibrary.Activity.BaoBiao.main_report.custom;

import android.content.Intent;
import android.graphics.Color;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.github.mikephil.charting.charts.BarChart;
import com.github.mikephil.charting.charts.LineChart;
import com.github.mikephil.charting.charts.PieChart;
import com.taltadex.zzsk.baijialibrary.Activity.BaoBiao.adapter.CustomAdapter;
import com.taltadex.zzsk.baijialibrary.Activity.BaoBiao.adapter.CustomViewHolder;
import com.taltadex.zzsk.baijialibrary.Activity.BaoBiao.utils.CustomBarChartUtils;
import com.taltadex.zzsk.baijialibrary.Activity.BaoBiao.utils.CustomChart;
import com.taltadex.zzsk.baijialibrary.Activity.BaoBiao.utils.CustomLineChartUtils;
import com.taltadex.zzsk.baijialibrary.Activity.BaoBiao.utils.CustomPieChartUtils;
import com.taltadex.zzsk.baijialibrary.Base.BaseActivity;
import com.taltadex.zzsk.baijialibrary.Bean.Custom;
import com.taltadex.zzsk.baijialibrary.Bean.TextBean;
import com.taltadex.zzsk.baijialibrary.Manager.AppManager;
import com.taltadex.zzsk.baijialibrary.R;
import com.taltadex.zzsk.baijialibrary.interfaces.OnBindView;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * 自定义报表
 */

public class CustomreportDetailsActivity extends BaseActivity {
    /**
     * Row data for the table: initDates replaces this empty list with CustomChart.getTextValue(),
     * and its size sets how many rows recycleviewMy shows.
     */
    private ArrayList<Custom> rValues = new ArrayList<>();//文本
    /**
     * list, teColor and bgColor are set to a row's values just before each of that row's cells
     * is bound; textBinder reads them for that cell.
     */
    private ArrayList<Custom> list;//文本
    /**
     * Holds one entry per Msg_Info element with only its type string; chartBinder reads it at the
     * same index as array.
     */
    private ArrayList<Custom> charList = new ArrayList<>();//图形
    @BindView(R.id.recycleReport)
    RecyclerView recycleReport;
    @BindView(R.id.recycleview_my)
    RecyclerView recycleviewMy;
    /**
     * The Msg_Info array parsed from TextBean.txJson; chartBinder reads the full chart object for
     * each position from it.
     */
    private JSONArray array;
    /**
     * Parsed colour ints rather than strings; Color.parseColor throws on a colour string it cannot
     * read.
     */
    private int bgColor;
    private int teColor;


    @Override
    public void initViews() {
        super.initViews();
        // The layout must be set before ButterKnife.bind, which looks up recycleReport,
        // recycleviewMy and teCX in it.
        setContentView(R.layout.activity_bj_customreport_details);
        ButterKnife.bind(this);
    }

    //创建显示图形的适配器
    OnBindView chartBinder = new OnBindView() {
        @Override
        public void CustomViewHolder(CustomViewHolder holder, View itemView) {
            // The three chart views are stored on the holder so that onBindViewHolder can toggle
            // them without looking them up again.
            holder.barChart = (BarChart) itemView.findViewById(R.id.barchart); //柱状图
            holder.lineChart = (LineChart) itemView.findViewById(R.id.linechart); //折线图
            holder.pieChart = (PieChart) itemView.findViewById(R.id.piechart); //饼状图
        }

        @Override
        public void OnItemClicklistener(View view, int position) {

        }

        @Override
        public void onBindViewHolder(CustomViewHolder holder, int position) {
            try {
                // position indexes both charList and array; initDates fills charList from array in
                // the same order, so the two must stay aligned. A type matching no case leaves
                // every chart of the item hidden.
                holder.barChart.setVisibility(View.GONE);
                holder.lineChart.setVisibility(View.GONE);
                holder.pieChart.setVisibility(View.GONE);
                switch (charList.get(position).getName()) {
                    case "柱状图":
                        //将每个图表对应的json对象交给CustomChart中的解析方法进行图表参数的设置
                        try {
                            holder.barChart.setVisibility(View.VISIBLE);
                            CustomBarChartUtils mBarChartUtils = new CustomBarChartUtils(holder.barChart, AppManager.activity, "标题");
                            CustomChart.setBarChart(mBarChartUtils, array.getJSONObject(position));
                            mBarChartUtils.show();
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                        break;
                    case "折线图":
                        holder.lineChart.setVisibility(View.VISIBLE);
                        CustomLineChartUtils mLineChartUtils = new CustomLineChartUtils(holder.lineChart, AppManager.activity, "标题");
                        CustomChart.setLineChart(mLineChartUtils, array.getJSONObject(position));
                        mLineChartUtils.show();
                        break;
                    case "饼状图":
                        holder.pieChart.setVisibility(View.VISIBLE);
                        // Pie slices are built here rather than in CustomChart: each element of
                        // the chart's value array gives a name, num and color.
                        ArrayList<Custom> pieValue = new ArrayList<>();
                        JSONArray jsonArray = array.getJSONObject(position).getJSONArray("value");
                        for (int j = 0; j < jsonArray.length(); j++) {
                            JSONObject json = jsonArray.getJSONObject(j);
                            Custom pie = new Custom();
                            // The label appends the parsed number; for example, name "A" with num
                            // "3" gives "A(3.0)". A num that is not a float throws
                            // NumberFormatException, which the outer catch takes, and the rest of
                            // the slices are not built.
                            pie.setName(json.getString("name") + "(" + Float.parseFloat(json.getString("num")) + ")");
                            pie.setNum(Float.parseFloat(json.getString("num")));
                            pie.setColor(json.getString("color"));
                            pieValue.add(pie);
                        }
                        CustomPieChartUtils mPieChartUtils = new CustomPieChartUtils(holder.pieChart);
                        mPieChartUtils.setValue(pieValue);
                        mPieChartUtils.showPieChart();
                        break;
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    };


    //创建表格每一行的适配器（Row）
    OnBindView rowBinder = new OnBindView() {
        @Override
        public void CustomViewHolder(CustomViewHolder holder, View itemView) {
            holder.recyclerView  = (RecyclerView) itemView.findViewById(R.id.recycleview_my_2);
        }

        @Override
        public void OnItemClicklistener(View view, int position) {

        }

        @Override
        public void onBindViewHolder(CustomViewHolder holder, int position) {
            //为每一行创建适配器，采用适配器嵌套适配器的方式。
            holder.recyclerView.setLayoutManager(new LinearLayoutManager(AppManager.activity));
            list = rValues.get(position).getList();//获取每行array所对应的list
            teColor = Color.parseColor(rValues.get(position).getTextColor());
            bgColor = Color.parseColor(rValues.get(position).getBgColor());
            // rowTextBinder captures this row's list and colours, because the shared fields are
            // overwritten as soon as another row binds.
            holder.recyclerView.setAdapter(new CustomAdapter(list.size(), R.layout.item_bj_custom_twotext, rowTextBinder(list, teColor, bgColor)));//创建每一行list集合的适配器
        }
    };

    /**
     * Wraps textBinder for a single row. View lookup and clicks pass straight through, but each
     * cell bind first puts the row's list and colours back into the shared fields. For example, if
     * rows 0 and 1 both bind before row 0's cells, row 0's cells would otherwise read row 1's
     * list.
     */
    private OnBindView rowTextBinder(final ArrayList<Custom> rowList, final int rowTe, final int rowBg) {
        return new OnBindView() {
            @Override
            public void CustomViewHolder(CustomViewHolder holder, View itemView) {
                textBinder.CustomViewHolder(holder, itemView);
            }

            @Override
            public void OnItemClicklistener(View view, int position) {
                textBinder.OnItemClicklistener(view, position);
            }

            @Override
            public void onBindViewHolder(CustomViewHolder holder, int position) {
                list = rowList;
                teColor = rowTe;
                bgColor = rowBg;
                textBinder.onBindViewHolder(holder, position);
            }
        };
    }

    //创建每一行表格的TextView下的列表的适配器（TextView）
    OnBindView textBinder = new OnBindView() {
        @Override
        public void CustomViewHolder(CustomViewHolder holder, View itemView) {
            holder.textView = (TextView) itemView.findViewById(R.id.itemTeOnetext);
            holder.textView2 = (TextView) itemView.findViewById(R.id.itemTeTwotext);
            holder.relativeLayout = (RelativeLayout) itemView.findViewById(R.id.linearlayout);
        }

        @Override
        public void OnItemClicklistener(View view, int position) {

        }

        @Override
        public void onBindViewHolder(CustomViewHolder holder, int position) {
            // position must be below list.size(); the nested adapter is created with exactly that
            // count.
            Custom mCustom = list.get(position);
            holder.itemView.setBackgroundColor(bgColor);
            holder.textView2.setTextColor(teColor);
            holder.textView.setTextColor(teColor);
            holder.textView.setText(mCustom.getTextKey());//key值
            holder.textView2.setText(mCustom.getTextValue());//value值
            // When both are centred, the container wraps its content and is centred, the key is
            // pinned left inside it, and the value is placed right of the key, so the pair is
            // centred as one unit.
            if (mCustom.getKeyPosition().equals("center") && mCustom.getValuePosition().equals("center")) {
                RelativeLayout.LayoutParams param = (RelativeLayout.LayoutParams) holder.relativeLayout.getLayoutParams();
                param.width = RelativeLayout.LayoutParams.WRAP_CONTENT;
                param.addRule(RelativeLayout.CENTER_HORIZONTAL);
                holder.relativeLayout.setLayoutParams(param);
                setPosition("left", holder.textView);
                setPosition("other", holder.textView2);
            } else {
                RelativeLayout.LayoutParams param = (RelativeLayout.LayoutParams) holder.relativeLayout.getLayoutParams();
                param.width = RelativeLayout.LayoutParams.MATCH_PARENT;
                // This removes any centring that an earlier centred bind of this recycled view
                // added; MATCH_PARENT lets left and right alignment reach the row edges.
                param.addRule(RelativeLayout.CENTER_HORIZONTAL, 0);
                holder.relativeLayout.setLayoutParams(param);
                setPosition(mCustom.getKeyPosition(), holder.textView);
                setPosition(mCustom.getValuePosition(), holder.textView2);
            }
        }
    };

    //根据位置字符串为视图添加RelativeLayout的布局规则
    private void setPosition(String gravity, View view) {
        RelativeLayout.LayoutParams param = (RelativeLayout.LayoutParams) view.getLayoutParams();
        // All four rules are cleared first because layout params stay with a recycled view, and
        // leftover rules would combine with the new one.
        param.addRule(RelativeLayout.ALIGN_PARENT_LEFT, 0);
        param.addRule(RelativeLayout.ALIGN_PARENT_RIGHT, 0);
        param.addRule(RelativeLayout.CENTER_HORIZONTAL, 0);
        param.addRule(RelativeLayout.RIGHT_OF, 0);
        switch (gravity) {
            case "left":
                param.addRule(RelativeLayout.ALIGN_PARENT_LEFT);
                break;
            case "right":
                param.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
                break;
            case "center":
                // The view's id is passed as the rule value; RelativeLayout only checks that this
                // boolean rule is non-zero.
                param.addRule(RelativeLayout.CENTER_HORIZONTAL, view.getId());
                break;
            default:
                // Any unmatched string, such as "other" from the centred case, places the view
                // right of itemTeOnetext.
                param.addRule(RelativeLayout.RIGHT_OF, R.id.itemTeOnetext);
                break;
        }
        view.setLayoutParams(param);
    }

    //在initDates()方法中，我们对下面的数据进行解析
    @Override
    public void initDates() {
        super.initDates();
        try {
            setTitleTextView("自定义报表");
            rValues = CustomChart.getTextValue();
            // array is kept as a field because chartBinder later reads each chart's full object
            // from it.
            array = new JSONObject(TextBean.txJson).getJSONArray("Msg_Info");
            for (int i = 0; i < array.length(); i++) {
                Custom mCustom = new Custom();
                mCustom.setName(array.getJSONObject(i).getString("type"));//这边只是拿到一个图表的类型，用于下面创建图表对应的适配器
                charList.add(mCustom);
            }
            recycleReport.setLayoutManager(new LinearLayoutManager(AppManager.context));
            recycleReport.setAdapter(new CustomAdapter(charList.size(), R.layout.include_bj_chart, chartBinder));//对图表的基础适配器进行创建
            recycleviewMy.setLayoutManager(new LinearLayoutManager(AppManager.context));
            // The row count comes from rValues; rowBinder takes each row's cells from that row's
            // own list.
            recycleviewMy.setAdapter(new CustomAdapter(rValues.size(), R.layout.recycleview_bj_my_2, rowBinder));
            // Nested scrolling is turned off so this list does not scroll on its own inside a
            // scrolling parent.
            recycleviewMy.setNestedScrollingEnabled(false);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @OnClick(R.id.teCX)
    public void teCX() {
        startActivity(new Intent(this, CustomSearchActivity.class));
    }
}
