/*
 * Shows a branch report as a horizontal bar chart and lets the user refine it through a bottom
 * filter popup. The shared list of ReportBean rows from modle holds the filter values: rows 0 and
 * 1 are saved as branchstarttime and branchendtime, and rows 2 and 3 as branchdudao and
 * branchfendian. onCreate presets rows 2 and 3 from the user's position and then runs the first
 * doPost. In the popup, rows are edited by date picker or by RetrievalActivity, whose reply
 * onActivityResult writes back into row 2 or 3. Confirming saves the filters and the isbr flag to
 * SharedPreferences and calls doPost again, which redraws the chart from the server reply.
 */
package com.lanrivik.peisong.Activity.BaoBiao.main_report;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.github.mikephil.charting.charts.HorizontalBarChart;
import com.lanrivik.peisong.Activity.BaoBiao.utils.HorizontalBarChartUtils;
import com.lanrivik.peisong.Activity.BaoBiao.utils.modle;
import com.lanrivik.peisong.Activity.Feature.HuiYuan.HYUtils.GetUrlValue;
import com.lanrivik.peisong.Adapter.pefercfadapter.PerfectAdapter;
import com.lanrivik.peisong.Adapter.pefercfadapter.PerfectViewholder;
import com.lanrivik.peisong.Base.BaseActivity;
import com.lanrivik.peisong.MyUtils.SharedPreferencesUtils;
import com.lanrivik.peisong.MyUtils.ShowUtils;
import com.lanrivik.peisong.R;
import com.lanrivik.peisong.View.BottomPopuWindowUtils;
import com.lanrivik.peisong.View.ExecuteMethod;
import com.lanrivik.peisong.manager.ResultCodeManager;
import com.taltadex.zzsk.baijialibrary.Manager.AppManager;
import com.taltadex.zzsk.baijialibrary.QT.MainFeature.bean.ReportBean;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

public class BranchActivity extends BaseActivity {
    @BindView(R.id.salesHorizontalBarChart)
    HorizontalBarChart barchart;
    /**
     * Supplies the initial filter rows and the date picker used by the popup rows.
     */
    private modle modelHelper = new modle();
    BottomPopuWindowUtils bottomPopuWindow;
    /**
     * Filter rows shared by the popup adapter, doPost and onActivityResult; indexes 0 to 3 are
     * read directly, so initListBranch must return at least four rows in that order.
     */
    private List<ReportBean> list;
    private PerfectAdapter perfectAdapter;
    /**
     * Flag sent with every query: "Y" while the popup checkbox is ticked, "N" otherwise; it always
     * mirrors isCheck.
     */
    private String isBr = "N";
    /**
     * Checkbox state that Click saves under isbr.
     */
    private boolean isCheck = false;
    /**
     * Stays true only for the position "督导"; when true, RetrievalActivity receives the user's own
     * name in its dudao extra.
     */
    private boolean isDuDao = true;
    /**
     * Per-branch series parsed from the reply, filled in step with listY so entry i of each list
     * belongs to the same branch.
     */
    private List<Float> Num1 = new ArrayList<>();
    private List<Float> Num2 = new ArrayList<>();
    private List<Float> Num3 = new ArrayList<>();
    private List<String> listY = new ArrayList<>();

    /**
     * Sends the four filters and isBr to JKL_BRANCH, with row 3 passed before row 2, then reads
     * the first array inside Msg_info. Each object gives PAIDINAMT, PROFIT1 and PROFITRATE1 as
     * floats and ORGNAME as the bar label. Any parse error is logged before the chart call runs,
     * so the chart keeps its previous bars.
     */
    private void doPost() {
        GetUrlValue.JKL_BRANCH("分店汇总", list.get(0).getValue(), list.get(1).getValue(), list.get(3).getValue(), list.get(2).getValue(),isBr, new LoadJson() {
            @Override
            public void loadJson(JSONObject json) {
                try {
                    ShowUtils.Log(""+json);
                    JSONArray jsonArray = json.getJSONArray("Msg_info").getJSONArray(0);
                    // Cleared when each reply arrives so that repeated queries replace the previous
                    // results instead of appending to them.
                    Num1.clear();
                    Num2.clear();
                    Num3.clear();
                    listY.clear();
                    for (int i = 0; i < jsonArray.length(); i++) {
                        JSONObject object = jsonArray.getJSONObject(i);
                        Num1.add((float) object.getDouble("PAIDINAMT"));
                        Num2.add((float) object.getDouble("PROFIT1"));
                        Num3.add((float) object.getDouble("PROFITRATE1"));
                        listY.add(object.getString("ORGNAME"));
                    }
                    // An empty reply only adds a toast; the chart call below still runs with the
                    // empty lists.
                    if (listY.size() == 0) {
                        ShowUtils.Toast("暂无数据");
                    }
                    // A new helper is built for each reply around the same bound chart, drawing
                    // the labels with the first two series.
                    HorizontalBarChartUtils barChartUtils = new HorizontalBarChartUtils(barchart,true,0,0);
                    barChartUtils.showBarChart(listY, Num1 ,Num2,null);
                } catch (Exception e) {
                    e.printStackTrace();
                    ShowUtils.Log("error:"+e.toString());
                }
            }
        });
    }

    @OnClick(R.id.teShaiXuan)
    public void onViewClicked() {
        // The helper calls Sucess with the popup view so it can be filled, and Click when the user
        // confirms the filters.
        bottomPopuWindow = new BottomPopuWindowUtils();
        bottomPopuWindow.setLayout(R.layout.popu_botttom)
                .executeMethod(new ExecuteMethod() {
                    @Override
                    public void Click() {
                        //保存数据,开始时间,结束时间,经办人
                        SharedPreferencesUtils sharedPreferencesUtils =
                                SharedPreferencesUtils.init(AppManager.activity);
                        // The checkbox state is stored under isbr and read back the next time the
                        // popup opens.
                        sharedPreferencesUtils.setStringVlue("branchstarttime", list.get(0).getValue());
                        sharedPreferencesUtils.setStringVlue("branchendtime", list.get(1).getValue());
                        sharedPreferencesUtils.setStringVlue("branchdudao", list.get(2).getValue());
                        sharedPreferencesUtils.setStringVlue("branchfendian", list.get(3).getValue());
                        sharedPreferencesUtils.setBooleanVlue("isbr", isCheck);
                        doPost();
                    }

                    @Override
                    public void Sucess(View view) {
                        showPopuWindowsView(view);
                    }
                }).setShow(R.id.linear);
    }

    /**
     * Fills the popup view: restores the checkbox from isbr, wires the clear button, and builds a
     * new adapter over the shared list, replacing perfectAdapter each time the popup opens.
     */
    private void showPopuWindowsView(View view) {
        final CheckBox checkBox = view.findViewById(R.id.checkbox);
        if (checkBox.getVisibility() == View.GONE) {
            checkBox.setVisibility(View.VISIBLE);
        }
        // Restoring here drops a tick that was never confirmed. For example, ticking, closing
        // without confirming and reopening sets isBr back to "N" if isbr was saved as false.
        boolean isBrChecked = SharedPreferencesUtils.init(AppManager.activity).getBooleanVlue("isbr");
        checkBox.setChecked(isBrChecked);
        isCheck = isBrChecked;
        isBr = isBrChecked ? "Y" : "N";
        checkBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                isCheck = isChecked;
                if (isChecked) {
                    isBr = "Y";
                } else {
                    isBr = "N";
                }
            }
        });
        TextView deleteImage = view.findViewById(R.id.teDelete);
        deleteImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Clears every saved filter and sets isbr to false. Unticking the checkbox fires
                // its listener, so isCheck ends false and isBr ends "N".
                SharedPreferencesUtils preferences = SharedPreferencesUtils.init(AppManager.activity);
                preferences.setStringVlue("branchstarttime", "");
                preferences.setStringVlue("branchendtime", "");
                preferences.setStringVlue("branchdudao", "");
                preferences.setStringVlue("branchfendian", "");
                preferences.setBooleanVlue("isbr", false);
                checkBox.setChecked(false);
                //恢复到职位原来状态,并刷新
                list.clear();
                list.addAll(modelHelper.initListBranch());
                if (!getMyInfo("positions").equals("督导")) {
                    isDuDao = false;
                    if (getMyInfo("positions").equals("合伙人")) {
                        list.get(2).setValue("");
                        list.get(2).setSearch(false);
                        list.get(3).setValue(getMyInfo("myshopname"));
                        list.get(3).setSearch(false);
                    }
                } else {
                    // 1: 督导:经办人
                    list.get(2).setValue(getMyInfo("myusername"));
                    list.get(2).setSearch(false);
                }
                if (perfectAdapter != null)
                perfectAdapter.notifyDataSetChanged();
            }
        });
        TextView textTitle = view.findViewById(R.id.textTitle);
        textTitle.setText("筛选");
        perfectAdapter = new PerfectAdapter(AppManager.context, R.layout.item_edtext_text, list) {
            @Override
            public void setData(PerfectViewholder holder, final Object object) {
                final ReportBean bean = (ReportBean) object;
                holder.setText(R.id.teName, bean.getName());
                holder.setText(R.id.edValue, bean.getValue());
                final ImageView imageView = holder.getView(R.id.image);
                holder.getView(R.id.relative).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The two flags are checked separately, so a row with both set opens the
                        // date picker and also launches the search screen.
                        if (bean.isSelect()) {
                            modelHelper.initDatePicker(bean, perfectAdapter);
                        }
                        if (bean.isSearch()) {
                            String keyValue = "";
                            // Other positions pass an empty string under dudao. The reply is
                            // routed by resultCode in onActivityResult, not by this request code
                            // 0.
                            if (isDuDao){
                                keyValue = getMyInfo("myusername");
                            }
                            startActivityForResult(new Intent(AppManager.activity, RetrievalActivity.class).
                                    putExtra("name", bean.getName())
                                    .putExtra("dudao",keyValue)
                                    .putExtra("activity","branch"), 0);
                        }
                    }
                });
                if (bean.isSelect()) {
                    imageView.setVisibility(View.VISIBLE);
                    imageView.setImageResource(R.drawable.ic_keyboard_arrow_down_red_a400_24dp);
                }
                // When both flags are set, this search arrow is applied last and replaces the down
                // arrow.
                if (bean.isSearch()) {
                    imageView.setVisibility(View.VISIBLE);
                    imageView.setImageResource(R.drawable.ic_keyboard_arrow_right_grey_500_24dp);
                }
            }
        };
        RecyclerView recyclerView = view.findViewById(R.id.recycleview_my);
        recyclerView.setLayoutManager(new LinearLayoutManager(AppManager.activity));
        recyclerView.setAdapter(perfectAdapter);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (data != null) {
            Bundle result = data.getExtras();
            switch (resultCode) {
                case ResultCodeManager.Code_1:
                    list.get(2).setValue(result.getString("name"));
                    perfectAdapter.notifyItemChanged(2);
                    break;
                case ResultCodeManager.Code_2:
                    list.get(3).setValue(result.getString("name"));
                    perfectAdapter.notifyItemChanged(3);
                    break;
            }
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_branch);
        ButterKnife.bind(this);
        setTitleTextView("分店报表");
        list = modelHelper.initListBranch();
        // "督导" fixes row 2 to the user's name and keeps isDuDao true. "合伙人" empties row 2 and
        // fixes row 3 to the user's shop, both with search off. Every other position keeps the
        // default rows but clears isDuDao.
        switch (getMyInfo("positions")) {
            case "督导":
                list.get(2).setValue(getMyInfo("myusername"));
                list.get(2).setSearch(false);
                break;
            case "合伙人":
                isDuDao = false;
                list.get(2).setValue("");
                list.get(2).setSearch(false);
                list.get(3).setValue(getMyInfo("myshopname"));
                list.get(3).setSearch(false);

                break;
            default:
                isDuDao = false;
                break;
        }
        // The first query runs with these presets, before the popup has been opened.
        doPost();
    }
}
