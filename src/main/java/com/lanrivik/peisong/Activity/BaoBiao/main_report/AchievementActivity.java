/*
 * Shows a staff member's sales performance screen built from one server report: getRecycle posts
 * the staff id, keeps the response's "Msg_info" array in msgInfoArray, then renders three sections
 * from fixed entries of it. initTol fills the summary (entry 0 plus rank entry 8 in personal mode,
 * entries 1 and 2 in overall mode), initZXT draws the line chart from entry 3 or 4, and initLB
 * builds the category share list from entry 5 or 6. The radio groups only change which entry a
 * section reads and re-render from the cached array, while pull-to-refresh fetches again. The
 * ranking link forwards entry 7 to RankingListActivity.
 */
package com.lanrivik.peisong.Activity.BaoBiao.main_report;

import android.content.Intent;
import android.support.annotation.IdRes;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.text.Html;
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
import com.lanrivik.peisong.Activity.BaoBiao.main_report.goodselect.RankingListActivity;
import com.lanrivik.peisong.Activity.BaoBiao.utils.LineChartUtils;
import com.lanrivik.peisong.Activity.BaoBiao.utils.PowerUtils;
import com.taltadex.zzsk.baijialibrary.Activity.BaoBiao.utils.ScrollFalseLinearlayout;
import com.lanrivik.peisong.Activity.Feature.HuiYuan.HYUtils.GetUrlValue;
import com.lanrivik.peisong.Base.BaseActivity;
import com.lanrivik.peisong.Bean.BaoBiao;
import com.lanrivik.peisong.R;

import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import org.json.JSONArray;
import org.json.JSONObject;

public class AchievementActivity extends BaseActivity {

    @BindView(R.id.teAchi_XSE_WCL_BY)
    TextView teAchiXSEWCLBY;
    @BindView(R.id.teAchi_XSE_WCL_SY)
    TextView teAchiXSEWCLSY;
    @BindView(R.id.teAchi_KDJ_BY)
    TextView teAchiKDJBY;
    @BindView(R.id.teAchi_KDJ_SY)
    TextView teAchiKDJSY;
    @BindView(R.id.rBtnXSHZ)
    RadioGroup rBtnXSHZ;
    @BindView(R.id.teIncludeAchi_2_XS)
    TextView teIncludeAchi2XS;
    @BindView(R.id.teIncludeAchi_2_Ml)
    TextView teIncludeAchi_2_Ml;
    @BindView(R.id.teAchieveTol2_BYXS)
    TextView teAchieveTol2BYXS;
    @BindView(R.id.teAchieveTol2_SYXS)
    TextView teAchieveTol2SYXS;
    @BindView(R.id.teAchieveTol2_BYML)
    TextView teAchieveTol2BYML;
    @BindView(R.id.teAchieveTol2_SYML)
    TextView teAchieveTol2SYML;
    @BindView(R.id.teAchi_KL)
    TextView teAchiKL;
    @BindView(R.id.teAchiRank)
    TextView teAchiRank;
    @BindView(R.id.teAchibq)
    TextView teAchibq;
    @BindView(R.id.teInCludeJishiMdWCL)
    TextView teInCludeJishiMdWCL;
    @BindView(R.id.teAchi_KL_BY)
    TextView teAchiKLBY;
    @BindView(R.id.teAchi_KL_SY)
    TextView teAchiKLSY;
    @BindView(R.id.rBtnJishiLb)
    RadioGroup rBtnJishiLb;
    @BindView(R.id.chartJishi)
    LineChart chartJishi;
    @BindView(R.id.teInCludeJishiLinchart)
    TextView teInCludeJishiLinchart;
    @BindView(R.id.rBtnJishiYj)
    RadioGroup rBtnJishiYj;
    @BindView(R.id.swipeAchieve)
    SwipeRefreshLayout swipeAchieve;
    @BindView(R.id.teAchi_ML_WCL_BY)
    TextView teAchiMLWCLBY;
    @BindView(R.id.teAchi_ML_WCL_SY)
    TextView teAchiMLWCLSY;
    @BindView(R.id.teAchiName)
    TextView teAchiName;
    @BindView(R.id.linearAchieveMentTol_1)
    LinearLayout linearAchieveMentTol1;
    @BindView(R.id.linearAchieveMentTol_2)
    LinearLayout linearAchieveMentTol2;
    @BindView(R.id.teAchieveMentPaiHang)
    TextView teAchieveMentPaiHang;
    @BindView(R.id.teAchi_KDJ)
    TextView teAchiKDJ;
    @BindView(R.id.teAchi_KPC)
    TextView teAchiKPC;
    @BindView(R.id.teAchi_KPC_BY)
    TextView teAchiKPCBY;
    @BindView(R.id.teAchi_KPC_SY)
    TextView teAchiKPCSY;
    @BindView(R.id.teAchi_MLE_WCL)
    TextView teAchiMLEWCL;
    @BindView(R.id.recycleview_my)
    RecyclerView recycleviewMy;
    @BindView(R.id.teAchi_MLE_WCL_1)
    TextView teAchiMLEWCL_1;
    @BindView(R.id.teAchi_XSE_WCL)
    TextView teAchiXSEWCL;
    /**
     * Null until the first successful response. The listeners check it, but a tap on the ranking
     * link before then throws inside its try and is only logged.
     */
    JSONArray msgInfoArray;
    /**
     * Scratch fields that every render method overwrites. They carry nothing between calls.
     */
    JSONArray currentArray;
    JSONObject currentObject;
    /**
     * 0 shows the personal block, which reads entry 0 (the mode doubles as the index). 1 shows the
     * overall block, which reads entries 1 and 2.
     */
    int summaryMode = 0;
    // index into msgInfoArray for the line chart
    int performanceType = 3;
    // index into msgInfoArray for the category list
    int categoryType = 5;
    /**
     * Rebuilt by initLB and read directly by AchievementAdapter, so it must only change on the UI
     * thread followed by a notify.
     */
    List<BaoBiao> mLists = new ArrayList<>();

    /**
     * Staff id sent as the request's "GoodsId" value. It falls back to the current user's id when
     * the intent has no "id" extra.
     */
    String msgOnly = "";

    SwipeRefreshLayout.OnRefreshListener olR = new SwipeRefreshLayout.OnRefreshListener() {
        @Override
        public void onRefresh() {
            getRecycle();
            // The spinner is cleared as soon as getRecycle returns, not when the response callback
            // runs.
            swipeAchieve.setRefreshing(false);
        }
    };

    @Override
    public void getMsg(String msg) {
        super.getMsg(msg);
        // Closes this screen when a broadcast message equals the class name.
        if ("AchievementActivity".equals(msg)) finish();
    }

    @Override
    public void initDates() {
        super.initDates();
        // Read once per initDates. When false, the profit labels keep whatever text the layout
        // gives them.
        showProfit = PowerUtils.isShow_ML(this);
        rBtnJishiYj.setOnCheckedChangeListener(olck);
        rBtnXSHZ.setOnCheckedChangeListener(olck);
        rBtnJishiLb.setOnCheckedChangeListener(olck);
        swipeAchieve.setOnRefreshListener(olR);
        swipeAchieve.setColorSchemeResources(android.R.color.holo_blue_bright,
                android.R.color.holo_green_light);

        // With an explicit id the screen shows another staff member's report and hides the ranking
        // link. Without one it shows the current user and keeps the link.
        msgOnly = getIntent().getStringExtra("id");
        if (msgOnly ==null){
            msgOnly = myuserId();
        }else {
            teAchieveMentPaiHang.setVisibility(View.GONE);
        }

        // Called after the listeners are attached so the first response renders with the default
        // modes 0, 3 and 5.
        getRecycle();
    }

    @Override
    public void initViews() {
        super.initViews();
        // Must run before ButterKnife.bind, which looks the @BindView ids up in this inflated
        // layout.
        setContentView(R.layout.activity_achievement);
        setTitleTextView("员工业绩");
        ButterKnife.bind(this);

        teInCludeJishiLinchart.setText("个人销售额曲线图");
        teInCludeJishiMdWCL.setText("个人品类完成率");
    }


    private void getRecycle() {
        String url = "/baobiao/ygyj.ashx";
        // The body is a JSON object with a single key holding msgOnly.
        String param = "{\"GoodsId\":\"" + msgOnly + "\"}";
        GetUrlValue.DoPost(url, param, new LoadJson() {
            @Override
            public void loadJson(JSONObject jsonObj) {
                try {
                    // If "Msg_info" is missing, this throws before reassignment, so the previous
                    // array and screen stay as they were.
                    msgInfoArray = jsonObj.getJSONArray("Msg_info");
                    initTol();
                    initZXT();
                    initLB();

                } catch (Exception e) {
                    e.printStackTrace();
                }

            }
        });
    }


    /**
     * Sum of PAIDINAMT over the selected category entry, reset and recomputed by each initLB call.
     */
    Double totalValue = 0.00;
    private RadioGroup.OnCheckedChangeListener olck = new RadioGroup.OnCheckedChangeListener() {
        @Override
        public void onCheckedChanged(RadioGroup radioGroup, @IdRes int i) {
            // Before data arrives a selection changes nothing: the mode fields and block
            // visibility keep their old values even though the radio button shows checked.
            if (msgInfoArray!=null){
                switch (i) {
                    case R.id.rBtnXsHz_1:
                        summaryMode = 0;
                        // Only one of the two summary blocks is visible at a time, matching the
                        // fields initTol writes for the chosen mode.
                        linearAchieveMentTol1.setVisibility(View.VISIBLE);
                        linearAchieveMentTol2.setVisibility(View.GONE);
                        initTol();
                        break;
                    case R.id.rBtnXsHz_2:
                        summaryMode = 1;
                        linearAchieveMentTol1.setVisibility(View.GONE);
                        linearAchieveMentTol2.setVisibility(View.VISIBLE);
                        initTol();
                        break;
                    case R.id.rBtnJishiLb_1:
                        categoryType = 5;
                        initLB();
                        break;
                    case R.id.rBtnJishiLb_2:
                        categoryType = 6;
                        initLB();
                        break;
                    case R.id.rBtnJishiYj_1:
                        performanceType = 3;
                        initZXT();
                        break;
                    case R.id.rBtnJishiYj_2:
                        performanceType = 4;
                        initZXT();
                        break;
                }
            }
        }
    };

    /**
     * Two passes: the first sums PAIDINAMT into totalValue, the second stores each category's
     * share as a percentage string. For example, amounts 30 and 70 give a total of 100 and rows
     * "30.00" and "70.00". A zero total yields "0.00" instead of dividing by zero. A non-numeric
     * amount throws in the first pass, leaving mLists empty with no notify.
     */
    private void initLB() {
        mLists.clear();
        Double valuel = 0.00;
        totalValue = 0.00;
        try {
            currentArray = msgInfoArray.getJSONArray(categoryType);
            for (int i = 0; i < currentArray.length(); i++) {
                currentObject = currentArray.getJSONObject(i);
                valuel = Double.parseDouble(currentObject.getString("PAIDINAMT"));
                totalValue = totalValue + valuel;
            }

            // Locale.US forces a '.' decimal point, which onBindViewHolder relies on when it
            // parses the value back with Double.parseDouble.
            DecimalFormat df = new DecimalFormat("0.00", new DecimalFormatSymbols(Locale.US));
            for (int i = 0; i < currentArray.length(); i++) {
                currentObject = currentArray.getJSONObject(i);

                String name = currentObject.getString("CATNAME");
                String value = currentObject.getString("PAIDINAMT");

                BaoBiao bao = new BaoBiao();
                bao.setName(name);
                bao.setValue("" + df.format(totalValue == 0 ? 0 : Double.parseDouble(value) / totalValue * 100));
                mLists.add(bao);
            }

            // A fresh non-scrolling layout manager and adapter are installed on every render. An
            // empty result only notifies an adapter that already exists, so old rows disappear.
            if (mLists.size() > 0) {
                ScrollFalseLinearlayout linear = new ScrollFalseLinearlayout(AchievementActivity.this);
                linear.setScrollEnabled(false);
                recycleviewMy.setLayoutManager(linear);
                AchievementAdapter adapter = new AchievementAdapter();
                recycleviewMy.setAdapter(adapter);
                adapter.notifyDataSetChanged();
            } else if (recycleviewMy.getAdapter() != null) {
                recycleviewMy.getAdapter().notifyDataSetChanged();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    boolean showProfit = false;

    private void initTol() {

        try {
            if (summaryMode == 0) {//个人
                currentObject = msgInfoArray.getJSONArray(summaryMode).getJSONObject(0);
                teAchiName.setText(currentObject.getString("STAFFNAME"));
                teIncludeAchi2XS.setText(currentObject.getString("PAIDINAMT"));
                if (showProfit) teIncludeAchi_2_Ml.setText("毛利" + currentObject.getString("ML") + "　毛利率" + currentObject.getString("MLL"));
                teAchiKL.setText(currentObject.getString("KDS") + "人次");
                teAchiKDJ.setText(currentObject.getString("KDJ") + "元");

                // Entry 8 holds the rank pair, where a smaller number is a better rank. SYPM 5 and
                // BYPM 3 give +2, the rise branch with 2 in blue. BYPM 7 gives -2, the fall branch
                // showing Math.abs = 2 in red. Equal values take the plain-text branch.
                currentObject = msgInfoArray.getJSONArray(8).getJSONObject(0);
                int bqPM = Integer.parseInt(currentObject.getString("BYPM"));
                int sqPM = Integer.parseInt(currentObject.getString("SYPM"));
                String djBQ = currentObject.getString("DENGJI");

                teAchibq.setText(djBQ);
                if (sqPM - bqPM > 0) {
                    // Html.fromHtml is needed so the font colour and big tags style the number.
                    // The unchanged case needs no markup.
                    teAchiRank.setText(Html.fromHtml("本月排名：" + bqPM + "\u2000\u2000较上月上升\u2000<font color='#028dd2'><big><big>" + (sqPM - bqPM) + "</big></big></font>\u2000名"));
                } else if (sqPM - bqPM < 0) {
                    teAchiRank.setText(Html.fromHtml("本月排名：" + bqPM + "\u2000\u2000较上月下降\u2000<font color='#f35252'><big><big>" + (Math.abs(sqPM - bqPM)) + "</big></big></font>\u2000名"));
                } else {
                    teAchiRank.setText("本月排名：" + bqPM + "\u2000\u2000较上月持平");
                }


            } else {//总体
                // Entry 1 fills the BY widgets and entry 2 fills the SY widgets, with the same
                // fields read from each.
                currentObject = msgInfoArray.getJSONArray(1).getJSONObject(0);
                teAchieveTol2BYXS.setText(currentObject.getString("PAIDINAMT"));
                if (showProfit) teAchieveTol2BYML.setText("毛利" + currentObject.getString("ML") + "　毛利率" + currentObject.getString("MLL"));
                teAchiKLBY.setText(currentObject.getString("KDS") + "人次");
                teAchiKDJBY.setText(currentObject.getString("KDJ") + "元");

                currentObject = msgInfoArray.getJSONArray(2).getJSONObject(0);
                teAchieveTol2SYXS.setText(currentObject.getString("PAIDINAMT"));
                if (showProfit) teAchieveTol2SYML.setText("毛利" + currentObject.getString("ML") + "　毛利率" + currentObject.getString("MLL"));
                teAchiKLSY.setText(currentObject.getString("KDS") + "人次");
                teAchiKDJSY.setText(currentObject.getString("KDJ") + "元");
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Each point's label is DATES with its first five characters dropped, and its value is
     * PAIDINAMT parsed as a float. A label shorter than five characters or a bad number throws and
     * is only logged. The chart is redrawn through a new LineChartUtils only when at least one
     * point was read, so an empty entry leaves the previous chart showing.
     */
    private void initZXT() {
        try {
            JSONArray ZXT = msgInfoArray.getJSONArray(performanceType);
            if (ZXT != null) {
                List<String> RQ = new ArrayList<>();
                List<Float> XSE = new ArrayList<>();
                for (int i = 0; i < ZXT.length(); i++) {
                    JSONObject jsonObjectZXT = ZXT.getJSONObject(i);
                    String rq = jsonObjectZXT.getString("DATES");
                    RQ.add(rq.substring(5, rq.length()));
                    XSE.add(Float.parseFloat(jsonObjectZXT.getString("PAIDINAMT")));

                }
                if (XSE.size() > 0) {
                    LineChartUtils utils = new LineChartUtils(chartJishi, this, 0);
                    utils.showBarChart(RQ, XSE);
                }
            }

        } catch (Exception e) {
            e.printStackTrace();
        }


    }


    // opens the ranking list
    @OnClick(R.id.teAchieveMentPaiHang)
    public void onViewClicked() {

        try {
            // Entry 7 is passed whole as a JSON string under the "string" extra.
            JSONArray dataPM = msgInfoArray.getJSONArray(7);
            startActivity(new Intent(this, RankingListActivity.class)
                    .putExtra("string", dataPM.toString()));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    /**
     * Holds no list of its own and reads mLists on every bind.
     */
    private class AchievementAdapter extends RecyclerView.Adapter<AchievementAdapter.JishiViewHolder> {
        @Override
        public AchievementAdapter.JishiViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            return new JishiViewHolder(LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.include_jishi_fb_recycle, parent, false));
        }

        @Override
        public void onBindViewHolder(AchievementAdapter.JishiViewHolder holder, int position) {
            BaoBiao mBaoBiao = mLists.get(position);
            holder.nameView.setText(mBaoBiao.getName());
            holder.valueView.setText(mBaoBiao.getValue() + "%");

            LinearLayout.LayoutParams lp = (LinearLayout.LayoutParams) holder.barView.getLayoutParams();
            // Bar width is the percentage times 8, rounded up and capped at 800. For example,
            // "12.34" gives 98.72 and a width of 99, "37.50" gives 300, and the cap only bites
            // above 100.
            int line = (int) Math.ceil(Double.parseDouble(mBaoBiao.getValue()) * 8);
            if (line > 800) line = 800;
            lp.width = line;
            holder.barView.setLayoutParams(lp);
            // Bar colours cycle through four resources by row position.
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
        public int getItemCount() {
            return mLists.size();
        }

        /**
         * Looks up the row's three views once so binding reuses them.
         */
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

}
