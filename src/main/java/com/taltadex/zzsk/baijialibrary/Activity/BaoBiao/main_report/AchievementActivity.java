/*
 * Shows one staff member's sales report: a summary panel, a sales line chart and a per-category
 * share list, all filled from one server response. getRecycle posts the enterprise, shop and
 * goods/user id, keeps the returned Msg_info array of arrays in msgInfo, then rebuilds the
 * summary, chart and list in that order. The three radio groups only change which sub-array index
 * (viewMode, chartType, listType) a builder reads, then rebuild that one section from the cached
 * msgInfo without a new request. Pull-to-refresh repeats the request, and tapping the ranking text
 * opens RankingListActivity with sub-array 7.
 */
package com.taltadex.zzsk.baijialibrary.Activity.BaoBiao.main_report;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.IdRes;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.github.mikephil.charting.charts.LineChart;
import com.taltadex.zzsk.baijialibrary.Activity.BaoBiao.main_report.goodselect.RankingListActivity;
import com.lanrivik.peisong.Activity.BaoBiao.utils.LineChartUtils;
import com.taltadex.zzsk.baijialibrary.Activity.BaoBiao.utils.PowerUtils;
import com.taltadex.zzsk.baijialibrary.Activity.BaoBiao.utils.ScrollFalseLinearlayout;
import com.taltadex.zzsk.baijialibrary.Activity.DaikeXiadan.Utils.GetUrlValue;
import com.taltadex.zzsk.baijialibrary.Base.BaseActivity;
import com.taltadex.zzsk.baijialibrary.Bean.BaoBiao;
import com.taltadex.zzsk.baijialibrary.Manager.AppManager;
import com.taltadex.zzsk.baijialibrary.Manager.MyUserManager;
import com.taltadex.zzsk.baijialibrary.R;
import com.taltadex.zzsk.baijialibrary.View.HtmlUtils;
import com.taltadex.zzsk.baijialibrary.interfaces.LoadJson;

import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * 作用：单人业绩页面
 */

public class AchievementActivity extends BaseActivity {
    @BindView(R.id.chartJishi)
    LineChart chartJishi;
    @BindView(R.id.rBtnJishiYj)
    RadioGroup rBtnJishiYj;
    @BindView(R.id.rBtnXSHZ)
    RadioGroup rBtnXSHZ;
    @BindView(R.id.rBtnJishiLb)
    RadioGroup rBtnJishiLb;
    @BindView(R.id.linearAchieveMentTol_1)
    LinearLayout linearAchieveMentTol1;
    @BindView(R.id.linearAchieveMentTol_2)
    LinearLayout linearAchieveMentTol2;
    @BindView(R.id.teAchiName)
    TextView teAchiName;
    @BindView(R.id.teAchiRank)
    TextView teAchiRank;
    @BindView(R.id.teAchibq)
    TextView teAchibq;
    @BindView(R.id.teAchi_XSE_WCL)
    TextView teAchiXSEWCL;
    @BindView(R.id.teIncludeAchi_2_Ml)
    TextView teIncludeAchi_2_Ml;
    @BindView(R.id.teAchi_KL)
    TextView teAchiKL;
    @BindView(R.id.teAchi_KDJ)
    TextView teAchiKDJ;
    @BindView(R.id.teAchi_KPC)
    TextView teAchiKPC;
    @BindView(R.id.teIncludeAchi_2_XS)
    TextView teIncludeAchi2XS;
    @BindView(R.id.teAchi_MLE_WCL)
    TextView teAchiMLEWCL;
    @BindView(R.id.teAchi_ML_WCL_BY)
    TextView teAchiMLWCLBY;
    @BindView(R.id.teAchi_KPC_BY)
    TextView teAchiKPCBY;
    @BindView(R.id.teAchi_MLE_WCL_1)
    TextView teAchiMLEWCL_1;
    @BindView(R.id.teAchi_KPC_SY)
    TextView teAchiKPCSY;
    @BindView(R.id.teAchi_KDJ_SY)
    TextView teAchiKDJSY;
    @BindView(R.id.teAchi_KDJ_BY)
    TextView teAchiKDJBY;
    @BindView(R.id.teAchi_KL_BY)
    TextView teAchiKLBY;
    @BindView(R.id.teAchi_KL_SY)
    TextView teAchiKLSY;
    @BindView(R.id.teAchi_ML_WCL_SY)
    TextView teAchiMLWCLSY;
    @BindView(R.id.teAchi_XSE_WCL_BY)
    TextView teAchiXSEWCLBY;
    @BindView(R.id.teAchi_XSE_WCL_SY)
    TextView teAchiXSEWCLSY;
    @BindView(R.id.teAchieveTol2_BYXS)
    TextView teAchieveTol2BYXS;
    @BindView(R.id.teAchieveTol2_SYXS)
    TextView teAchieveTol2SYXS;
    @BindView(R.id.teAchieveTol2_BYML)
    TextView teAchieveTol2BYML;
    @BindView(R.id.teAchieveTol2_SYML)
    TextView teAchieveTol2SYML;
    @BindView(R.id.teInCludeJishiLinchart)
    TextView teInCludeJishiLinchart;
    @BindView(R.id.teInCludeJishiMdWCL)
    TextView teInCludeJishiMdWCL;
    @BindView(R.id.swipeAchieve)
    SwipeRefreshLayout swipeAchieve;
    @BindView(R.id.recycleview_my)
    RecyclerView recycleviewMy;
    @BindView(R.id.teAchieveMentPaiHang)
    TextView teAchieveMentPaiHang;

    /**
     * Whole response kept between requests so radio switches can redraw without refetching; null
     * until the first successful callback.
     */
    JSONArray msgInfo;
    /**
     * Scratch slots reused by initTol, initZXT and initLB, so their contents only mean something
     * inside the method that just set them.
     */
    JSONArray currentArray;
    JSONObject currentObject;
    /**
     * 0 shows the first summary panel from sub-array 0 and 8, 1 shows the second panel from
     * sub-arrays 1 and 2.
     */
    int viewMode = 0;
    /**
     * Index into msgInfo for the chart series, switched between 3 and 4 by rBtnJishiYj.
     */
    int chartType = 3;
    /**
     * Index into msgInfo for the category list, switched between 5 and 6 by rBtnJishiLb.
     */
    int listType = 5;
    /**
     * Sum of PAIDINAMT over the current list, reset at the start of each initLB so shares are
     * taken against this list only.
     */
    Double totalAmount = 0d;

    List<BaoBiao> baoBiaoList = new ArrayList<>();
    /**
     * Sent as GoodsId in the request; initDates fills it from the "id" extra or, when that is
     * absent, from the user id.
     */
    String goodsId = "";

    private void getRecycle() {
        // The body is a JSON string built by concatenation. If Msg_info is missing, getJSONArray
        // throws before the assignment, so msgInfo keeps the previous response and no section is
        // redrawn.
        new GetUrlValue(AppManager.context).DoPost("/baobiao/ygyj.ashx", "{\"Entid\":\"" + MyUserManager.getMyInfo("entid") + "\",\"in_orgid\":\"" + MyUserManager.myshopId() + "\",\"GoodsId\":\"" + goodsId + "\"}", new LoadJson() {
            @Override
            public void loadJson(JSONObject jsonObject) {
                try {
                    msgInfo = jsonObject.getJSONArray("Msg_info");
                    initTol();
                    initZXT();
                    initLB();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }

    private void initLB() {
        // Cleared first so a failed parse leaves an empty list rather than stale rows; the notify
        // after the try then shows that empty list.
        baoBiaoList.clear();
        totalAmount = 0d;
        try {
            currentArray = msgInfo.getJSONArray(listType);
            JSONObject object;
            for (int i = 0; i < currentArray.length(); i++) {
                object = currentArray.getJSONObject(i);
                // First pass only totals the amounts, because each row's share needs the full sum;
                // one non-numeric PAIDINAMT throws and skips the whole list.
                totalAmount += Double.parseDouble(object.getString("PAIDINAMT"));
            }

            // Locale.US forces a dot separator, which onBindViewHolder relies on when it parses
            // the value back with Double.parseDouble.
            DecimalFormat df = new DecimalFormat("0.00", new DecimalFormatSymbols(Locale.US));

            for (int i = 0; i < currentArray.length(); i++) {
                object = currentArray.getJSONObject(i);
                BaoBiao baoBiao = new BaoBiao();
                baoBiao.setName(object.getString("CATNAME"));
                // Share of the total as a percentage with two decimals, for example amounts 30 and
                // 70 give "30.00" and "70.00"; a zero total gives "0.00" for every row instead of
                // dividing by zero.
                baoBiao.setValue("" + df.format(totalAmount == 0 ? 0 : Double.parseDouble(object.getString("PAIDINAMT")) / totalAmount * 100));
                baoBiaoList.add(baoBiao);
            }

            // A new layout manager and adapter are installed on each call that has rows; with no
            // rows the previous adapter stays and is only notified below.
            if (baoBiaoList.size() > 0) {
                ScrollFalseLinearlayout linearLayoutManager = new ScrollFalseLinearlayout(this);
                // The list does not scroll on its own; all rows are laid out at full height.
                linearLayoutManager.setScrollEnabled(false);
                recycleviewMy.setLayoutManager(linearLayoutManager);
                AchievementAdapter achievementAdapter = new AchievementAdapter();
                recycleviewMy.setAdapter(achievementAdapter);
                achievementAdapter.notifyDataSetChanged();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        if (recycleviewMy.getAdapter() != null)
            recycleviewMy.getAdapter().notifyDataSetChanged();

    }

    /**
     * Reads baoBiaoList directly, so any change to that list followed by a notify is what the rows
     * show.
     */
    private class AchievementAdapter extends RecyclerView.Adapter<AchievementAdapter.JishiViewHolder> {

        @Override
        public int getItemCount() {
            return baoBiaoList.size();
        }

        @Override
        public void onBindViewHolder(JishiViewHolder holder, int position) {
            BaoBiao biao = baoBiaoList.get(position);
            holder.nameView.setText(biao.getName());
            holder.valueView.setText(biao.getValue() + "%");

            // bar width follows the percentage, capped at 800
            LinearLayout.LayoutParams lp = (LinearLayout.LayoutParams) holder.barView.getLayoutParams();
            // Eight pixels per percent, rounded up: "30.00" gives 240, "100.00" gives 800, and
            // anything above 100 percent is held at 800.
            int m = (int) Math.ceil(Double.parseDouble(biao.getValue()) * 2 * 4);
            lp.width = m > 800 ? 800 : m;
            holder.barView.setLayoutParams(lp);

            // Bar colours repeat every four rows, so rows 0 and 4 share the same colour.
            switch (position % 4) {
                case 0:
                    holder.barView.setBackgroundResource(R.color.danlanse);
                    break;
                case 1:
                    holder.barView.setBackgroundResource(R.color.danfense);
                    break;
                case 2:
                    holder.barView.setBackgroundResource(R.color.danhese);
                    break;
                case 3:
                    holder.barView.setBackgroundResource(R.color.danhuangse);
                    break;
            }
        }

        @Override
        public JishiViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            return new JishiViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.include_bj_jishi_fb_recycle, parent, false));
        }

        public class JishiViewHolder extends RecyclerView.ViewHolder {
            TextView nameView;
            TextView valueView;
            ImageView barView;

            public JishiViewHolder(View itemView) {
                super(itemView);
                nameView = (TextView) itemView.findViewById(R.id.teJishiName);
                valueView = (TextView) itemView.findViewById(R.id.teJishiValue);
                barView = (ImageView) itemView.findViewById(R.id.image_jishi);
            }
        }
    }

    private void initTol() {
        //初始化汇总信息
        try {
            // Only the visible panel is filled; the other keeps its old text until the radio
            // switch calls initTol again.
            if (viewMode == 0) {
                //本月销售
                currentObject = msgInfo.getJSONArray(viewMode).getJSONObject(0);
                teAchiName.setText(currentObject.getString("STAFFNAME"));
                teIncludeAchi2XS.setText(currentObject.getString("PAIDINAMT"));
                // showProfit is set in initDates before the first request, so the profit text is
                // written only when PowerUtils allows it.
                if (showProfit)
                    teIncludeAchi_2_Ml.setText("毛利" + currentObject.getString("ML") + "　毛利率" + currentObject.getString("MLL"));
                teAchiKL.setText(currentObject.getString("KDS") + "人次");
                teAchiKDJ.setText(currentObject.getString("KDJ") + "元");

                // Sub-array 8 holds this month's and last month's rank (BYPM, SYPM) and the level
                // label shown in teAchibq.
                currentObject = msgInfo.getJSONArray(8).getJSONObject(0);

                // A non-integer rank throws here; the outer catch then leaves the level and rank
                // text unchanged while the fields set above keep their new values.
                int bm = Integer.parseInt(currentObject.getString("BYPM"));
                int sm = Integer.parseInt(currentObject.getString("SYPM"));

                teAchibq.setText(currentObject.getString("DENGJI"));

                // a smaller rank number is better, so last month minus this month is the rise
                if (sm - bm > 0) {
                    // For example, last month 5 and this month 3 gives a rise of 2, shown enlarged
                    // in blue; the reverse shows a fall of 2 in red.
                    teAchiRank.setText(HtmlUtils.fromHtml("本月排名：" + bm + "\u2000\u2000较上月上升\u2000<font color='#028dd2'><big><big>" + (sm - bm) + "</big></big></font>\u2000名"));
                } else if (sm - bm < 0) {
                    teAchiRank.setText(HtmlUtils.fromHtml("本月排名：" + bm + "\u2000\u2000较上月下降\u2000<font color='#f35252'><big><big>" + Math.abs(sm - bm) + "</big></big></font>\u2000名"));
                } else if (sm - bm == 0)
                    teAchiRank.setText("本月排名：" + bm + "\u2000\u2000较上月持平");

            } else {
                //本月业务
                currentArray = msgInfo.getJSONArray(1);
                currentObject = currentArray.getJSONObject(0);
                teAchieveTol2BYXS.setText(currentObject.getString("PAIDINAMT"));
                if (showProfit)
                    teAchieveTol2BYML.setText("毛利" + currentObject.getString("ML") + "　毛利率" + currentObject.getString("MLL"));
                teAchiKLBY.setText(currentObject.getString("KDS") + "人次");
                teAchiKDJBY.setText(currentObject.getString("KDJ") + "元");
                //上月业务
                currentArray = msgInfo.getJSONArray(2);
                currentObject = currentArray.getJSONObject(0);
                teAchieveTol2SYXS.setText(currentObject.getString("PAIDINAMT"));
                if (showProfit)
                    teAchieveTol2SYML.setText("毛利" + currentObject.getString("ML") + "　毛利率" + currentObject.getString("MLL"));
                teAchiKLSY.setText(currentObject.getString("KDS") + "人次");
                teAchiKDJSY.setText(currentObject.getString("KDJ") + "元");
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void initZXT() {
        try {
            // chartType picks series 3 or 4; each entry gives one point from DATES and PAIDINAMT.
            currentArray = msgInfo.getJSONArray(chartType);
            if (currentArray != null) {
                List<String> dates = new ArrayList<>();
                List<Float> values = new ArrayList<>();
                String date;
                for (int i = 0; i < currentArray.length(); i++) {
                    JSONObject object = currentArray.getJSONObject(i);
                    date = object.getString("DATES");
                    // Keeps everything after the first five characters, so a yyyy-MM-dd value
                    // becomes MM-dd; a shorter string throws and the chart is not redrawn.
                    dates.add(date.substring(5, date.length()));
                    values.add(Float.parseFloat(object.getString("PAIDINAMT")));
                }
                // With no points the previous chart is left as it was.
                if (values.size() > 0)
                    new LineChartUtils(chartJishi, this, 0).showBarChart(dates, values);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    SwipeRefreshLayout.OnRefreshListener refreshListener = new SwipeRefreshLayout.OnRefreshListener() {
        @Override
        public void onRefresh() {
            getRecycle();
            // The spinner is stopped right after the request is issued, not when the callback
            // arrives.
            swipeAchieve.setRefreshing(false);
        }
    };

    RadioGroup.OnCheckedChangeListener checkedChangeListener = new RadioGroup.OnCheckedChangeListener() {
        @Override
        public void onCheckedChanged(RadioGroup radioGroup, @IdRes int btnId) {
            // Before the first response the change is ignored completely, so the index fields keep
            // their old values even though the radio shows the new choice.
            if (msgInfo == null)
                return;

            if (btnId == R.id.rBtnJishiYj_1) {
                chartType = 3;
            } else if (btnId == R.id.rBtnJishiYj_2) {
                chartType = 4;
            } else if (btnId == R.id.rBtnJishiLb_1) {
                listType = 5;
            } else if (btnId == R.id.rBtnJishiLb_2) {
                listType = 6;
            } else if (btnId == R.id.rBtnXsHz_1) {
                viewMode = 0;
                linearAchieveMentTol1.setVisibility(View.VISIBLE);
                linearAchieveMentTol2.setVisibility(View.GONE);
            } else if (btnId == R.id.rBtnXsHz_2) {
                viewMode = 1;
                linearAchieveMentTol1.setVisibility(View.GONE);
                linearAchieveMentTol2.setVisibility(View.VISIBLE);
            }

            // Only the section tied to the changed button is rebuilt, from the cached msgInfo.
            if (btnId == R.id.rBtnJishiYj_1 || btnId == R.id.rBtnJishiYj_2)
                initZXT();
            else if (btnId == R.id.rBtnJishiLb_1 || btnId == R.id.rBtnJishiLb_2)
                initLB();
            else if (btnId == R.id.rBtnXsHz_1 || btnId == R.id.rBtnXsHz_2)
                initTol();
        }
    };

    boolean showProfit = false;
    @Override
    public void getMsg(String msg) {
        super.getMsg(msg);
    // Closes this screen when the message handed on by the base class is the "AchievementActivity"
    // literal.
    if(msg=="AchievementActivity"){
        finish();
    }
    }
    @Override
    public void initDates() {
        super.initDates();
        // Read before the listeners and the request so every initTol call sees the final value.
        showProfit = PowerUtils.isShow_ML(this);

        rBtnJishiYj.setOnCheckedChangeListener(checkedChangeListener);
        rBtnXSHZ.setOnCheckedChangeListener(checkedChangeListener);
        rBtnJishiLb.setOnCheckedChangeListener(checkedChangeListener);

        swipeAchieve.setOnRefreshListener(refreshListener);
        swipeAchieve.setColorSchemeResources(android.R.color.holo_blue_bright, android.R.color.holo_green_light);

        goodsId = getIntent().getStringExtra("id");
        // Without an "id" extra the report is for the current user and the ranking link stays
        // visible; with one the link is hidden.
        if (goodsId == null) {
            goodsId = MyUserManager.myuserId();
        } else {
            teAchieveMentPaiHang.setVisibility(View.GONE);
        }

        getRecycle();
    }

    @Override
    public void initViews() {
        super.initViews();
        // The layout must be set before ButterKnife.bind, or the bound fields would not find their
        // views.
        setContentView(R.layout.activity_bj_achievement);
        setTitleTextView("员工业绩");
        ButterKnife.bind(this);

        // The chart and list headings are set here because those blocks come from shared include
        // layouts.
        teInCludeJishiLinchart.setText("个人销售额曲线图");
        teInCludeJishiMdWCL.setText("个人品类完成率");

    }

    @OnClick(R.id.teAchieveMentPaiHang)
    public void onViewClicked() {
        try {
            JSONArray jsonArray;
            // Passes sub-array 7 as JSON text under the "string" key; before any response msgInfo
            // is null, the call throws, and the catch means the tap does nothing.
            jsonArray = msgInfo.getJSONArray(7);
            Bundle bundle = new Bundle();
            bundle.putString("string", jsonArray.toString());
            startActivity(new Intent(this, RankingListActivity.class).putExtras(bundle));
        } catch (Exception e) {
            e.printStackTrace();
        }

    }
}
