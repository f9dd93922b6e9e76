/*
 * Shows one day's report for the shop whose id is passed in the fragment arguments. Each request
 * returns a "Msg_info" array of arrays. Its first element fills twelve summary TextViews, its
 * second becomes a list of category shares in the RecyclerView, and element 2 or 3, picked by the
 * performance radio group, is drawn on the line chart. The last reply is cached in responseJson,
 * so switching the chart reuses it, while switching the category sends a new request. loadData
 * must run first because it binds every view that the reply callbacks write to.
 */
package com.taltadex.zzsk.baijialibrary.Activity.BaoBiao.fragment;

import android.support.annotation.IdRes;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.github.mikephil.charting.charts.LineChart;
import com.lanrivik.peisong.Activity.BaoBiao.utils.LineChartUtils;
import com.taltadex.zzsk.baijialibrary.Activity.BaoBiao.utils.PowerUtils;
import com.taltadex.zzsk.baijialibrary.Activity.DaikeXiadan.Utils.GetUrlValue;
import com.taltadex.zzsk.baijialibrary.Bean.BaoBiao;
import com.taltadex.zzsk.baijialibrary.Manager.MyUserManager;
import com.taltadex.zzsk.baijialibrary.MyUtils.utils.LazyLoadFragment;
import com.taltadex.zzsk.baijialibrary.MyUtils.utils.SetTextUtils;
import com.taltadex.zzsk.baijialibrary.MyUtils.utils.ShowUtils;
import com.taltadex.zzsk.baijialibrary.R;
import com.taltadex.zzsk.baijialibrary.interfaces.LoadJson;

import java.net.URLEncoder;
import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class JiShiFragment extends LazyLoadFragment {
    // index into "Msg_info" of the array drawn on the line chart
    int chartType = 2;
    /**
     * Sent as "Flbm". The category radio buttons set it to 1 or 2, and each change sends a new
     * request.
     */
    int categoryCode = 1;
    /**
     * Reset to getDayTime(0) on every request and sent as both the start and the end date, so a
     * reply covers a single day.
     */
    String dayDate = "";
    boolean showProfit = false;
    /**
     * Holds the latest reply from initFb. It stays null until the first reply arrives; until then
     * a chart switch only records chartType, and the next reply is drawn with it.
     */
    JSONObject responseJson;

    /**
     * Position in this array is the index rexArray writes to, so reordering ids moves the values
     * to other views. Index 12 is never filled from the reply.
     */
    int[] summaryIds = new int[]{
            R.id.teJishiTdayXSE_1, R.id.teJishiYdayXSE_1, R.id.teJishiHYXSJR, R.id.teJishiHYXSZR,
            R.id.teJishiHYXSZBJR, R.id.teJishiHYXSZBZR, R.id.teJishiDTKLJR, R.id.teJishiDTKLZR,
            R.id.teJishiDTKDJJR, R.id.teJishiDTKDJZR, R.id.teJishiXZHYJR, R.id.teJishiXZHYZR,
            R.id.teJishiMLZB
    };
    List<TextView> summaryViews;

    LineChart lineChart;
    RadioGroup performanceGroup;
    RadioGroup categoryGroup;
    RecyclerView recyclerView;

    List<BaoBiao> categoryItems = new ArrayList<>();
    /**
     * Sum of every category amount in the latest reply. It is reset at the start of
     * loadCategorySales and used as the denominator for each share.
     */
    Double totalSales = 0.0;

    private String SHOP_ID = "";

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_bj_jishi;
    }

    @Override
    protected void loadData() {
        // Requires arguments with an "id" entry; instance() creates the fragment without any, so
        // the caller must set them.
        SHOP_ID = getArguments().getString("id");
        showProfit = PowerUtils.isShow_ML(getActivity());

        summaryViews = new ArrayList<>();
        summaryViews.clear();
        for (int index = 0; index < summaryIds.length; index++) {
            summaryViews.add((TextView) findView(summaryIds[index]));
        }
        // rexArray only writes indices 0 to 11, so this view keeps this fixed text.
        summaryViews.get(12).setText("暂无数据");
        performanceGroup = (RadioGroup) findView(R.id.rBtnJishiYj);
        categoryGroup = (RadioGroup) findView(R.id.rBtnJishiLb);
        recyclerView = (RecyclerView) findView(R.id.recycleview_my);
        lineChart = (LineChart) findView(R.id.chartJishi);

        // The first request is sent before the listeners are attached, so it uses the default
        // categoryCode of 1.
        initFb();

        performanceGroup.setOnCheckedChangeListener(checkedListener);
        categoryGroup.setOnCheckedChangeListener(checkedListener);

    }

    RadioGroup.OnCheckedChangeListener checkedListener = new RadioGroup.OnCheckedChangeListener() {
        @Override
        public void onCheckedChanged(RadioGroup radioGroup, @IdRes int Id) {
            // The performance buttons only change which array is drawn and redraw from the cached
            // reply, with no network call.
            if (Id == R.id.rBtnJishiYj_1) {
                chartType = 2;
                if (responseJson == null) return;
                initLineChary(responseJson);
            } else if (Id == R.id.rBtnJishiYj_2) {
                chartType = 3;
                if (responseJson == null) return;
                initLineChary(responseJson);
            } else if (Id == R.id.rBtnJishiLb_1) {
                // The category buttons send a new request. When it replies, responseJson is
                // replaced and the chart is redrawn with the current chartType.
                categoryCode = 1;
                initFb();
            } else if (Id == R.id.rBtnJishiLb_2) {
                categoryCode = 2;
                initFb();
            }
        }
    };

    private void initFb() {
        dayDate = getDayTime(0);
        // The JSON body is built by string concatenation and then encoded with the single-argument
        // URLEncoder.encode, which uses the platform default encoding.
        new GetUrlValue(getActivity()).DoPost("/baobiao/GetGoodsInfoHandlertwo.ashx",
                URLEncoder.encode("{\"Entid\":\"" + getMyInfo("entid") + "\",\"State\":\"" + dayDate + "\",\"EndState\":\"" + dayDate +
                        "\",\"staffid\":\"" + MyUserManager.myuserId() + "\",\"Orgid\":\"" + SHOP_ID + "\",\"Flbm\":\"" + categoryCode + "\"}")
                , new LoadJson() {
                    @Override
                    public void loadJson(JSONObject jsonObject) {
                        // The reply is cached before parsing, so later chart switches can use it
                        // even if the summary parsing below throws.
                        responseJson = jsonObject;
                        rexArray(jsonObject);
                    }
                });
    }

    private void rexArray(JSONObject jsonObject) {
        try {
            JSONObject summaryData = jsonObject.getJSONArray("Msg_info")
                    .getJSONArray(0).getJSONObject(0);

            // A field with suffix 1 goes to the even index and the matching suffix-2 field to the
            // odd index after it, following the pairs in summaryIds. A missing key throws and
            // skips the remaining views, the category list and the chart.
            SetTextUtils.setText(summaryViews.get(0), summaryData.getString("PAIDINAMT1"));
            SetTextUtils.setText(summaryViews.get(1), summaryData.getString("PAIDINAMT2"));
            SetTextUtils.setText(summaryViews.get(2), summaryData.getString("HYXS1"));
            SetTextUtils.setText(summaryViews.get(3), summaryData.getString("HYXS2"));
            SetTextUtils.setText(summaryViews.get(4), summaryData.getString("HYXSZB1"));
            SetTextUtils.setText(summaryViews.get(5), summaryData.getString("HYXSZB2"));
            SetTextUtils.setText(summaryViews.get(6), summaryData.getString("LKS1"));
            SetTextUtils.setText(summaryViews.get(7), summaryData.getString("LKS2"));
            SetTextUtils.setText(summaryViews.get(8), summaryData.getString("KDJ1"));
            SetTextUtils.setText(summaryViews.get(9), summaryData.getString("KDJ2"));
            SetTextUtils.setText(summaryViews.get(10), summaryData.getString("XZHY1"));
            SetTextUtils.setText(summaryViews.get(11), summaryData.getString("XZHY2"));

            loadCategorySales(jsonObject);
            initLineChary(jsonObject);
        } catch (JSONException e) {
            e.printStackTrace();
            ShowUtils.showLog(e.toString());
        }
    }

    private void loadCategorySales(JSONObject jsonObject) {
        categoryItems.clear();
        totalSales = 0.0;
        try {
            JSONArray categoryData = jsonObject.getJSONArray("Msg_info")
                    .getJSONArray(1);
            // The first pass only builds the total, counting an empty amount as zero, because
            // every share needs the full sum before any row can be made.
            for (int index = 0; index < categoryData.length(); index++) {
                JSONObject itemObj = categoryData.getJSONObject(index);
                String amount = itemObj.getString("PAIDINAMT");
                if (amount.equals("")) amount = "0";
                totalSales += Double.parseDouble(amount);
            }
            // Locale.US forces '.' as the decimal separator, which Double.parseDouble in
            // onBindViewHolder relies on. For example, amounts 30 and 90 give a total of 120, so
            // the rows become "25.00" and "75.00".
            DecimalFormat format = new DecimalFormat("0.00", DecimalFormatSymbols.getInstance(Locale.US));
            for (int index = 0; index < categoryData.length(); index++) {
                JSONObject itemObj = categoryData.getJSONObject(index);
                BaoBiao bean = new BaoBiao();
                bean.setName(itemObj.getString("CATNAME"));
                String amount = itemObj.getString("PAIDINAMT");
                if (amount.equals("")) amount = "0";
                // When the total is zero every share becomes "0.00" rather than dividing by zero.
                bean.setValue(format.format(totalSales == 0 ? 0 : Double.parseDouble(amount) / totalSales * 100) + "");
                categoryItems.add(bean);
            }

            if (categoryItems.size() > 0) {
                // This manager turns off vertical scrolling of the list itself.
                LinearLayoutManager manager = new LinearLayoutManager(getActivity()) {
                    @Override
                    public boolean canScrollVertically() {
                        return false;
                    }
                };
                recyclerView.setLayoutManager(manager);

                // A new adapter is created for each non-empty reply. It reads categoryItems
                // directly, so the list and the adapter share state.
                JishiAdapter adapter = new JishiAdapter();
                recyclerView.setAdapter(adapter);
                adapter.notifyDataSetChanged();
            } else if (recyclerView.getAdapter() != null) {
                recyclerView.getAdapter().notifyDataSetChanged();
            }
        } catch (JSONException e) {
            // A non-numeric amount throws NumberFormatException, which this catch does not handle.
            e.printStackTrace();
        }
    }


    /**
     * Binds each category row as its name, its percentage and a coloured bar whose width is set
     * from that percentage.
     */
    private class JishiAdapter extends RecyclerView.Adapter<JishiAdapter.JishiViewHolder> {

        @Override
        public JishiViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            return new JishiViewHolder(LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.include_bj_jishi_fb_recycle, parent, false));
        }

        @Override
        public void onBindViewHolder(JishiViewHolder holder, int position) {
            BaoBiao bean = categoryItems.get(position);
            holder.nameView.setText(bean.getName());
            holder.valueView.setText(bean.getValue() + "%");
            LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) holder.imageView.getLayoutParams();
            // The width is the percentage times 8, rounded up and capped at 800. For example,
            // 12.34 gives ceil(98.72) = 99 and 100 gives 800. Values over 100 are capped.
            int layoutWidth = (int) Math.ceil(Double.parseDouble(bean.getValue()) * 8);
            layoutParams.width = layoutWidth > 800 ? 800 : layoutWidth;
            holder.imageView.setLayoutParams(layoutParams);
            // The colours repeat every four rows, so row 4 uses the same colour as row 0.
            switch (position % 4) {
                case 0:
                    holder.imageView.setBackgroundResource(R.color.danlanse);//蓝色
                    break;
                case 1:
                    holder.imageView.setBackgroundResource(R.color.danfense);//粉色
                    break;
                case 2:
                    holder.imageView.setBackgroundResource(R.color.danhese);
                    break;
                case 3:
                    holder.imageView.setBackgroundResource(R.color.danhuangse);//黄色
                    break;
            }
        }

        @Override
        public int getItemCount() {
            return categoryItems.size();
        }

        public class JishiViewHolder extends RecyclerView.ViewHolder {
            ImageView imageView;
            TextView nameView, valueView;

            public JishiViewHolder(View itemView) {
                super(itemView);
                nameView = (TextView) itemView.findViewById(R.id.teJishiName);
                valueView = (TextView) itemView.findViewById(R.id.teJishiValue);
                imageView = (ImageView) itemView.findViewById(R.id.image_jishi);
            }
        }
    }

    private void initLineChary(JSONObject jsonObject) {
        try {
            List<String> xValues = new ArrayList<>();
            List<Float> yValues = new ArrayList<>();
            JSONArray lineData = jsonObject.getJSONArray("Msg_info")
                    .getJSONArray(chartType);
            for (int index = 0; index < lineData.length(); index++) {
                JSONObject itemObject = lineData.getJSONObject(index);
                String date = itemObject.getString("DATES");
                // Drops the first five characters of each date for the axis label. A shorter
                // string throws, which is caught below.
                xValues.add(date.substring(5, date.length()));
                String yValue = itemObject.getString("PAIDINAMT");
                if (yValue.equals("")) yValue = "0";
                yValues.add(Float.parseFloat(yValue));
            }
            // An empty array leaves the chart showing whatever it drew before.
            if (yValues.size() > 0) {
                LineChartUtils chartUtils = new LineChartUtils(lineChart, getActivity(), 0);
                chartUtils.showBarChart(xValues, yValues);
            }
        } catch (Exception e) {
            // Any parse error leaves the chart unchanged and is only printed.
            e.printStackTrace();
        }
    }

    /**
     * Creates the fragment with no arguments; loadData needs an "id" argument set before it runs.
     */
    public static JiShiFragment instance() {
        return new JiShiFragment();
    }
}
