/*
 * Shows a one-day quick report for a shop chosen by name: twelve paired figures, a per-category
 * share list and a line chart. initFb posts the day, shop name and category type, caches the
 * reply, and rexArray reads three parts of Msg_info from it. Part 0 fills the text views, part 1
 * feeds the share list through biaoList, and part yjType (2 or 3) feeds the line chart. Both radio
 * groups share one listener. A category button changes lbType and fetches again, while a chart
 * button changes yjType and redraws from the cached reply without a request. loadData must build
 * textViews before the first reply arrives, because rexArray indexes into it.
 */
package com.lanrivik.peisong.Activity.BaoBiao.fragment;

import android.os.Bundle;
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
import com.lanrivik.peisong.Activity.BaoBiao.utils.PowerUtils;
import com.lanrivik.peisong.Activity.Feature.HuiYuan.HYUtils.GetUrlValue;
import com.lanrivik.peisong.Base.BaseActivity;
import com.lanrivik.peisong.Bean.BaoBiao;
import com.taltadex.zzsk.baijialibrary.MyUtils.utils.LazyLoadFragment;
import com.lanrivik.peisong.R;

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

    RadioGroup yjRadioGroup, lbRadioGroup;
    private String SHOP_NAME;

    RecyclerView recyclerView;
    LineChart lineChartJishi;

    /**
     * yjType is the index into Msg_info that the line chart reads (2 or 3); lbType is sent as Flbm
     * (1 or 2).
     */
    int yjType = 2;
    int lbType = 1;
    String date = "";
    boolean isProfitShown = false;
    /**
     * Holds the last reply, so switching yjType can redraw the chart without a new request. It
     * stays null until the first reply arrives.
     */
    JSONObject cachedJson;
    List<TextView> textViews;
    /**
     * Order matters: positions 0 to 11 are filled in pairs by rexArray, and position 12 only
     * receives the placeholder set in loadData.
     */
    int[] textViewIds = {R.id.teJishiTdayXSE_1, R.id.teJishiYdayXSE_1, R.id.teJishiHYXSJR, R.id.teJishiHYXSZR, R.id.teJishiHYXSZBJR,
            R.id.teJishiHYXSZBZR, R.id.teJishiDTKLJR, R.id.teJishiDTKLZR, R.id.teJishiDTKDJJR,
            R.id.teJishiDTKDJZR, R.id.teJishiXZHYJR, R.id.teJishiXZHYZR, R.id.teJishiMLZB};

    /**
     * 初始化实例对象
     */
    public static JiShiFragment instance(String shop_name) {
        JiShiFragment fragment = new JiShiFragment();
        // The name goes into both the field and the arguments; initFb falls back to the arguments
        // only when the field is null, as it is after the system recreates the fragment.
        fragment.SHOP_NAME = shop_name;
        Bundle args = new Bundle();
        args.putString("shop_name", shop_name);
        fragment.setArguments(args);
        return fragment;
    }

    private void initFb() {
        // Computed on every call, so a category switch asks for the current day; State and
        // EndState are the same, covering a single day.
        date = getDayTime(0);
        if (SHOP_NAME == null && getArguments() != null) {
            SHOP_NAME = getArguments().getString("shop_name");
        }
        String url = "/baobiao/GetGoodsInfoHandlertwo.ashx";
        final String jsonData = "{\"State\":\"" + date + "\",\"EndState\":\"" + date + "\"," +
                "\"Orgame\":\"" + SHOP_NAME + "\",\"Flbm\":\"" + lbType + "\"}";
        GetUrlValue.DoPost(url, URLEncoder.encode(jsonData), new BaseActivity.LoadJson() {
            @Override
            public void loadJson(JSONObject jsonObject) {
                // Cached before parsing, so the cache is updated even if rexArray fails partway.
                cachedJson = jsonObject;
                rexArray(jsonObject);
            }
        });
    }


    /**
     * Builds one point per entry of Msg_info[yjType]: the first five characters of DATES are
     * dropped to form the label, and PAIDINAMT is the value. Because Exception is caught, a short
     * DATES string or a non-numeric amount abandons the whole chart update instead of crashing.
     */
    private void initLineChary(JSONObject jsonObject) {
        List<String> dateList = new ArrayList<>();
        List<Float> jeList = new ArrayList<>();
        try {
            JSONArray jsonArray1 = jsonObject.getJSONArray("Msg_info");
            JSONArray jsonArrayDate = jsonArray1.getJSONArray(yjType);
            for (int i = 0; i < jsonArrayDate.length(); i++) {
                JSONObject json = jsonArrayDate.getJSONObject(i);
                String dates = json.getString("DATES");
                dateList.add(dates.substring(5, dates.length()));
                jeList.add(Float.parseFloat(json.getString("PAIDINAMT")));
            }
            LineChartUtils lineChartUtils = new LineChartUtils(lineChartJishi, getActivity(), 0);
            lineChartUtils.showBarChart(dateList, jeList);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_jishi;
    }

    /**
     * Shared with JishiAdapter, which reads it directly on every bind, so clearing it changes what
     * any existing adapter shows.
     */
    private List<BaoBiao> biaoList = new ArrayList<>();
    Double totalAmount = 0.0;

    /**
     * This works in two passes. The first sums PAIDINAMT so the second can show each row as a
     * percent of that total. For amounts 30 and 70 the total is 100, and the rows read "30.00" and
     * "70.00". If every amount is zero, each share is shown as "0.00".
     */
    private void lbXSRE(JSONObject jsonObject) {
        biaoList.clear();
        totalAmount = 0.0;
        try {
            JSONArray jsonArray = jsonObject.getJSONArray("Msg_info");
            // Category rows come from Msg_info[1]; each row needs CATNAME and PAIDINAMT.
            JSONArray jsonarr = jsonArray.getJSONArray(1);
            for (int i = 0; i < jsonarr.length(); i++) {
                JSONObject jObject = jsonarr.getJSONObject(i);
                totalAmount = totalAmount + Double.parseDouble(jObject.getString("PAIDINAMT"));
            }
            // Locale.US keeps '.' as the decimal separator, which onBindViewHolder relies on when
            // it parses the value back with Double.parseDouble.
            DecimalFormat decimalFormat = new DecimalFormat("0.00", DecimalFormatSymbols.getInstance(Locale.US));
            for (int i = 0; i < jsonarr.length(); i++) {
                JSONObject jObject = jsonarr.getJSONObject(i);
                BaoBiao baoBiao = new BaoBiao();
                baoBiao.setName(jObject.getString("CATNAME"));
                String amount = decimalFormat.format(totalAmount == 0 ? 0 : Double.parseDouble(jObject.getString("PAIDINAMT")) / totalAmount * 100);
                baoBiao.setValue(amount + "");
                biaoList.add(baoBiao);
            }
            // An empty result sets no adapter. Any adapter set earlier reads the same biaoList,
            // which is now cleared, and is told of the change.
            if (biaoList.size() > 0) {
                // With vertical scrolling turned off, the list does not scroll on its own. A new
                // adapter is attached on every non-empty result.
                LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity()) {
                    @Override
                    public boolean canScrollVertically() {
                        return false;
                    }
                };
                recyclerView.setLayoutManager(layoutManager);
                JishiAdapter jishiAdapter = new JishiAdapter();
                recyclerView.setAdapter(jishiAdapter);
                jishiAdapter.notifyDataSetChanged();
            } else if (recyclerView.getAdapter() != null) {
                recyclerView.getAdapter().notifyDataSetChanged();
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * Reads the paired figures from Msg_info[0][0]. The key ending in 1 goes to the first view of
     * each pair and the key ending in 2 to the second.
     */
    private void rexArray(JSONObject data) {
        myLog(data + "店长速报");
        try {
            JSONArray jsonArray = data.getJSONArray("Msg_info");
            JSONArray jsonArray1 = jsonArray.getJSONArray(0);
            JSONObject jObject = jsonArray1.getJSONObject(0);
            // If any of these keys is missing, JSONException jumps to the catch, and neither the
            // category list nor the line chart is refreshed for this reply.
            textViews.get(0).setText(jObject.getString("PAIDINAMT1"));  //今日销售额
            textViews.get(1).setText(jObject.getString("PAIDINAMT2"));
            textViews.get(2).setText(jObject.getString("HYXS1"));//会员销售
            textViews.get(3).setText(jObject.getString("HYXS2"));
            textViews.get(4).setText(jObject.getString("HYXSZB1"));//会员比例
            textViews.get(5).setText(jObject.getString("HYXSZB2"));
            textViews.get(6).setText(jObject.getString("LKS1"));//客流
            textViews.get(7).setText(jObject.getString("LKS2"));
            textViews.get(8).setText(jObject.getString("KDJ1"));//客单价
            textViews.get(9).setText(jObject.getString("KDJ2"));
            textViews.get(10).setText(jObject.getString("XZHY1"));//新增会员
            textViews.get(11).setText(jObject.getString("XZHY2"));
            // The share list is built before the chart; both read the same reply object.
            lbXSRE(data);
            initLineChary(data);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    RadioGroup.OnCheckedChangeListener checkedListener = new RadioGroup.OnCheckedChangeListener() {
        @Override
        public void onCheckedChanged(RadioGroup radioGroup, @IdRes int i) {
            // Category buttons break out to the fetch below; chart buttons return after a local
            // redraw. If no reply has been cached yet, only yjType changes, and the next reply
            // uses it.
            switch (i) {
                case R.id.rBtnJishiLb_1:
                    lbType = 1;
                    break;
                case R.id.rBtnJishiLb_2:
                    lbType = 2;
                    break;
                case R.id.rBtnJishiYj_1:
                    yjType = 2;
                    if (cachedJson != null) {
                        initLineChary(cachedJson);
                    }
                    return;
                case R.id.rBtnJishiYj_2:
                    yjType = 3;
                    if (cachedJson != null) {
                        initLineChary(cachedJson);
                    }
                    return;
                default:
                    return;
            }
            // Fetches again with the new lbType; yjType is kept, so the chart redraws in the same
            // mode.
            initFb();
        }
    };

    @Override
    protected void loadData() {
        isProfitShown = PowerUtils.isShow_ML(getActivity());
        boolean boo = isProfitShown;
        // Views are looked up in textViewIds order, so each list index matches the array index
        // that rexArray writes to.
        textViews = new ArrayList<>();
        textViews.clear();
        for (int anEquipment : textViewIds) {
            TextView textView = (TextView) findView(anEquipment);
            textViews.add(textView);
        }
        textViews.get(12).setText("暂无数据");
        yjRadioGroup = (RadioGroup) findView(R.id.rBtnJishiYj);
        lbRadioGroup = (RadioGroup) findView(R.id.rBtnJishiLb);
        recyclerView = (RecyclerView) findView(R.id.recycleview_my);
        lineChartJishi = (LineChart) findView(R.id.chartJishi);
        // Runs after every view is bound, because the reply callback touches textViews,
        // recyclerView and lineChartJishi.
        initFb();
        yjRadioGroup.setOnCheckedChangeListener(checkedListener);
        lbRadioGroup.setOnCheckedChangeListener(checkedListener);
    }

    private class JishiAdapter extends RecyclerView.Adapter<JishiAdapter.JishiViewHolder> {

        @Override
        public JishiViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            return new JishiViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.include_jishi_fb_recycle, parent, false));
        }

        @Override
        public void onBindViewHolder(JishiViewHolder holder, int position) {
            BaoBiao baoBiao = biaoList.get(position);
            holder.tvName.setText(baoBiao.getName());
            holder.tvValue.setText(baoBiao.getValue() + "%");
            LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) holder.imageBar.getLayoutParams();
            // Width is the percent times 8, rounded up and capped at 800. For example, "37.25"
            // gives ceil(298.0) = 298, and "100.00" gives exactly 800, so the cap only acts at 100
            // or more. The cast assumes the bar's parent in include_jishi_fb_recycle is a
            // LinearLayout.
            int w = (int) Math.ceil(Double.parseDouble(baoBiao.getValue()) * 8);
            if (w > 800) {
                w = 800;
            }
            layoutParams.width = w;
            holder.imageBar.setLayoutParams(layoutParams);
            // Colours repeat every four rows, so position 4 gets the same colour as position 0.
            switch (position % 4) {
                case 0:
                    holder.imageBar.setBackgroundResource(R.color.danlanse);
                    break;
                case 1:
                    holder.imageBar.setBackgroundResource(R.color.danfense);
                    break;
                case 2:
                    holder.imageBar.setBackgroundResource(R.color.danhese);
                    break;
                case 3:
                    holder.imageBar.setBackgroundResource(R.color.danhuangse);
                    break;
            }
        }

        @Override
        public int getItemCount() {
            return biaoList.size();
        }

        public class JishiViewHolder extends RecyclerView.ViewHolder {

            TextView tvName, tvValue;
            ImageView imageBar;

            public JishiViewHolder(View view) {
                super(view);
                tvName = (TextView) view.findViewById(R.id.teJishiName);
                tvValue = (TextView) view.findViewById(R.id.teJishiValue);
                imageBar = (ImageView) view.findViewById(R.id.image_jishi);
            }
        }
    }
}
