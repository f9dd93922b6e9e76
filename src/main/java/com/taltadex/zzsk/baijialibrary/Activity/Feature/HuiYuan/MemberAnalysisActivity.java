/*
 * Builds a member-analysis screen that shows member totals, a line chart of new members over a
 * chosen period and a pie chart of third-level tags under a chosen second-level tag. GetPost loads
 * the main summary into homeJson, and its callback starts the second-level tag request through
 * getValue before drawing the day series. That tag response fills tagList, picks the first tag by
 * default and triggers setPieChart. The period buttons redraw the line chart from the cached
 * homeJson without a new request. The tag label reopens the tag list as a dialog, and a vertical
 * swipe on either chart collapses or expands the header.
 */
package com.taltadex.zzsk.baijialibrary.Activity.Feature.HuiYuan;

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
import com.lanrivik.peisong.R;
import com.lanrivik.peisong.Activity.BaoBiao.utils.LineChartUtils;
import com.taltadex.zzsk.baijialibrary.Activity.BaoBiao.utils.PicChartUtils;
import com.taltadex.zzsk.baijialibrary.Activity.DaikeXiadan.Utils.GetUrlValue;
import com.taltadex.zzsk.baijialibrary.Activity.Feature.HuiYuan.HYUtils.CardTagDialog;
import com.taltadex.zzsk.baijialibrary.Adapter.BiaoAdapter;
import com.taltadex.zzsk.baijialibrary.Base.BaseActivity;
import com.taltadex.zzsk.baijialibrary.Bean.TextAcces;
import com.taltadex.zzsk.baijialibrary.interfaces.LoadJson;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/*
* 会员分析
* */
public class MemberAnalysisActivity extends BaseActivity implements View.OnTouchListener {

    @BindView(R.id.barchartMemberCard)
    LineChart barchartMemberCard;

    @BindView(R.id.piechartMemberCard)
    PieChart piechartMemberCard;

    @BindView(R.id.teMemberAnalysTag)
    TextView teMemberAnalysTag;

    @BindView(R.id.linearMemberScroll)
    LinearLayout linearMemberScroll;
    @BindView(R.id.teMemberHuiYuanRenShu)
    TextView teMemberHuiYuanRenShu;
    @BindView(R.id.teBDTodayFK)
    TextView teBDTodayFK;
    @BindView(R.id.teBDTodayXZ)
    TextView teBDTodayXZ;

    @BindViews({R.id.teMemberAnalysDay, R.id.teMemberAnalysWeek, R.id.teMemberAnalysMonth, R.id.teMemberAnalysYear})
    List<TextView> textViewList;

    /**
     * Y positions of the last ACTION_DOWN and ACTION_UP on a chart; onTouch compares them to
     * detect a swipe.
     */
    private float touchStartY, touchEndY;
    /**
     * Both chart lists are cleared and refilled on every setRexLine call, so they only ever hold
     * the current period's points.
     */
    List<String> xLabels = new ArrayList<>();
    List<Float> yValues = new ArrayList<>();
    GetUrlValue urlValue;
    CardTagDialog cardTagDialog;
    /**
     * Second-level tags parsed by rexArray; the dialog's item positions index into this list.
     */
    List<TextAcces> tagList = new ArrayList<>();
    /**
     * Stays false until the tag label is first clicked and is never reset, so from then on
     * rexArray shows the dialog instead of auto-selecting.
     */
    boolean showTagDialog = false;
    /**
     * Cached second-level tag response, re-parsed when the tag label is clicked; it is null until
     * that response arrives.
     */
    JSONObject tagJson;
    /**
     * Cached main summary: Msg_info entries 0 to 2 hold the totals and entries 3 to 6 hold the
     * day, week, month and year series read by setRexLine.
     */
    JSONObject homeJson;
    /**
     * Tag whose pie is wanted; setPieChart's callback checks it to drop stale responses.
     */
    String selectedTag = "";

    /**
     * Slices currently drawn; the pie's selection callback indexes into it by slice position.
     */
    List<TextAcces> pieEntries = new ArrayList<>();

    @Override
    public void initDates() {
        // Relies on the chart views already being bound by initViews, and creates the dialog
        // before any response can reach rexArray.
        super.initDates();
        cardTagDialog = new CardTagDialog(this);
        barchartMemberCard.setOnTouchListener(this);
        piechartMemberCard.setOnTouchListener(this);
        GetPost();
    }

    @Override
    public void initViews() {
        super.initViews();
        setContentView(R.layout.activity_bj_member_analysis);
        setTitleTextView("会员分析");
        ButterKnife.bind(this);
        // 120 pixels, the same size onTouch restores on a downward swipe.
        teMemberHuiYuanRenShu.setTextSize(TypedValue.COMPLEX_UNIT_PX, 120.0F);
        teMemberHuiYuanRenShu.setTypeface(Typeface.createFromAsset(getAssets(), "fonts/miaoti.ttf"));
    }

    private void GetPost() {

        urlValue = new GetUrlValue(this);
        // The callback assigns homeJson first because setRexLine(0) reads it right after. A
        // missing Msg_info entry throws inside the try, and any totals not yet set are then left
        // unchanged.
        urlValue.getHy_Fx_ZhuYe("主界面", "", "", "0", 1, new LoadJson() {
            @Override
            public void loadJson(JSONObject json) {
                try {
                    homeJson = json;
                    getValue();
                    setRexLine(0);
                    JSONObject json1 = json.getJSONArray("Msg_info").getJSONArray(0).getJSONObject(0);
                    teMemberHuiYuanRenShu.setText(json1.getString("HYZS") + "人");
                    JSONObject json2 = json.getJSONArray("Msg_info").getJSONArray(1).getJSONObject(0);
                    teBDTodayFK.setText("本店今日发卡\n" + json2.getString("BDJRFK") + "人");
                    JSONObject json3 = json.getJSONArray("Msg_info").getJSONArray(2).getJSONObject(0);
                    teBDTodayXZ.setText("今日新增会员\n" + json3.getString("ZXHY") + "人");

                } catch (Exception ex) {
                    ex.printStackTrace();
                }
            }
        });
    }

    private void getValue() {
        // Called from the main summary callback, so the tag request is only sent once that summary
        // has arrived.
        urlValue.getHy_Fx_ZhuYe("二级标签", "", "", "0", 1, new LoadJson() {
            @Override
            public void loadJson(JSONObject json) {
                rexArray(json);
                tagJson = json;
            }
        });
    }

    /**
     * Rebuilds tagList from the first Msg_info array, pairing each BQLX name with its BQBH code.
     * With the dialog off, the first tag is auto-selected; if the list is empty, get(0) throws and
     * the catch only prints it, so no pie loads. A null json, as when the label is clicked before
     * the tag response arrives, also ends in that catch.
     */
    private void rexArray(JSONObject json) {
        try {
            tagList.clear();
            JSONArray jsA = json.getJSONArray("Msg_info").getJSONArray(0);
            for (int i = 0; i < jsA.length(); i++) {
                TextAcces textAcces = new TextAcces();
                JSONObject jso = jsA.getJSONObject(i);
                textAcces.setCORDNAME(jso.getString("BQLX"));
                textAcces.setCORDCODE(jso.getString("BQBH"));
                tagList.add(textAcces);
            }
            if (showTagDialog) {
                // An empty list shows no dialog at all.
                if (tagList.size() > 0) {
                    cardTagDialog.show(findViewById(R.id.LinearMemberAnalys));
                    cardTagDialog.addList(tagList, new BiaoAdapter.OnItemClickListener() {
                        @Override
                        public void onItemClick(View view, int position) {
                            // The chosen tag becomes selectedTag before setPieChart runs, so the
                            // pie request and its stale-response check both use it.
                            selectedTag = tagList.get(position).getCORDNAME();
                            teMemberAnalysTag.setText(selectedTag + "　>");
                            cardTagDialog.mydialogdismiss();
                            setPieChart();
                        }
                    });
                }
            } else {
                selectedTag = tagList.get(0).getCORDNAME();
                teMemberAnalysTag.setText(selectedTag + "　>");
                setPieChart();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * Requests the third-level summary for selectedTag and draws one slice per row.
     */
    private void setPieChart() {
        // Each response fills its own list, which replaces the shown entries only when it arrives,
        // so the pie never mixes slices from two tags.
        final String requestedTag = selectedTag;
        urlValue.getHy_Fx_ZhuYe("三级标签汇总", selectedTag, "", "0", 1, new LoadJson() {
            @Override
            public void loadJson(JSONObject json) {
                // A response for a tag that is no longer selected is dropped. For example,
                // selecting A and then B before A's reply arrives means A's reply is ignored.
                if (!requestedTag.equals(selectedTag)) {
                    return;
                }
                try {
                    JSONArray jsA = json.getJSONArray("Msg_info").getJSONArray(0);
                    List<TextAcces> entries = new ArrayList<>();
                    for (int i = 0; i < jsA.length(); i++) {
                        JSONObject jso = jsA.getJSONObject(i);
                        TextAcces textAcces = new TextAcces();
                        // The label shows the parsed count and the slice size is ten times it: ZS
                        // "12" gives "name(12.0)" and a value of 120.0.
                        textAcces.setName(jso.getString("BQMC") + "(" + Float.parseFloat(jso.getString("ZS")) + ")");
                        textAcces.setNum(Float.parseFloat(jso.getString("ZS")) * 10);
                        textAcces.setId(jso.getString("BQID"));
                        entries.add(textAcces);
                    }
                    pieEntries = entries;
                    PicChartUtils picChart = new PicChartUtils(piechartMemberCard);
                    picChart.setData(pieEntries, "");
                    // The selected slice index x picks the entry whose display name and BQID are
                    // passed with selectedTag to the tag detail screen.
                    picChart.setonValueSelected(new PicChartUtils.onValueSelected() {
                        @Override
                        public void getValue(int x) {
                            startActivity(new Intent(MemberAnalysisActivity.this, MembAnalysisLableCensesActivity.class)
                                    .putExtra("title", pieEntries.get(x).getName())
                                    .putExtra("twoTag", selectedTag)
                                    .putExtra("thereTag", pieEntries.get(x).getId())
                            );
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
     * Draws period k, where 0 to 3 mean day, week, month and year, from Msg_info entry k+3, with
     * the label field RQ, ZS, YS or NS respectively. For any other k, jsV stays null and the loop
     * throws into the catch, leaving the chart lists empty.
     */
    private void setRexLine(int k) {
        xLabels.clear();
        yValues.clear();
        try {
            String xz = "RQ";
            JSONArray jsV = null;
            switch (k) {
                case 0:
                    jsV = homeJson.getJSONArray("Msg_info").getJSONArray(k + 3);
                    xz = "RQ";
                    break;
                case 1:
                    jsV = homeJson.getJSONArray("Msg_info").getJSONArray(k + 3);
                    xz = "ZS";
                    break;
                case 2:
                    jsV = homeJson.getJSONArray("Msg_info").getJSONArray(k + 3);
                    xz = "YS";
                    break;
                case 3:
                    jsV = homeJson.getJSONArray("Msg_info").getJSONArray(k + 3);
                    xz = "NS";
                    break;
            }

            // Walks the array from the end, so the chart order is the reverse of the response
            // order: rows A, B, C are plotted as C, B, A.
            for (int i = jsV.length() - 1; i >= 0; i--) {
                JSONObject jso = jsV.getJSONObject(i);
                xLabels.add(jso.getString(xz));
                // Every point's value is the ZXHY count, whatever the period.
                yValues.add(Float.parseFloat(jso.getString("ZXHY")));
            }
            LineChartUtils lineChartUtils = new LineChartUtils(barchartMemberCard, this, 0);
            lineChartUtils.showBarChart(xLabels, yValues);
        } catch (Exception e) {
            e.printStackTrace();
            Log(e.toString());
        }
    }

    @Override
    protected void onRestart() {
        super.onRestart();
    }

    /**
     * A lift more than 50 px above the press point is an upward swipe: it hides the scroll section
     * and shrinks the total to 46 px. A lift more than 50 px below it restores both. Smaller moves
     * change nothing.
     */
    @Override
    public boolean onTouch(View view, MotionEvent event) {
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            //获取到手指处的纵坐标
            touchStartY = event.getY();
        }
        if (event.getAction() == MotionEvent.ACTION_UP) {
            //获取到手指处的纵坐标
            touchEndY = event.getY();
            if ((touchStartY - touchEndY) > 50) {
                linearMemberScroll.setVisibility(View.GONE);
                teMemberHuiYuanRenShu.setTextSize(TypedValue.COMPLEX_UNIT_PX, 46.0F);
            } else if ((touchEndY - touchStartY) > 50) {
                teMemberHuiYuanRenShu.setTextSize(TypedValue.COMPLEX_UNIT_PX, 120.0F);
                linearMemberScroll.setVisibility(View.VISIBLE);
            }
        }
        // The return value comes from the activity's own onTouchEvent for this event, rather than
        // this listener consuming the touch itself.
        return super.onTouchEvent(event);
    }

    @OnClick({R.id.teMemberAnalysDay, R.id.teMemberAnalysWeek, R.id.teMemberAnalysMonth, R.id.teMemberAnalysYear, R.id.teMemberAnalysTag})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            // The indexes into textViewList match the binding order, day, week, month, year, which
            // in turn matches the k passed to setRexLine.
            case R.id.teMemberAnalysDay:
                setRexLine(0);
                setTextTimeStyle(textViewList.get(0));
                break;
            case R.id.teMemberAnalysWeek:
                setRexLine(1);
                setTextTimeStyle(textViewList.get(1));
                break;
            case R.id.teMemberAnalysMonth:
                setRexLine(2);
                setTextTimeStyle(textViewList.get(2));
                break;
            case R.id.teMemberAnalysYear:
                setRexLine(3);
                setTextTimeStyle(textViewList.get(3));
                break;
            case R.id.teMemberAnalysTag:
                showTagDialog = true;
                // Re-parses the cached tag response instead of requesting it again, so the dialog
                // lists the tags from the first load.
                rexArray(tagJson);
                break;
        }
    }

    /**
     * Resets all four period buttons to grey text on white, then highlights only the tapped one,
     * so exactly one button looks selected.
     */
    private void setTextTimeStyle(TextView teDay) {
        for (int i = 0; i < textViewList.size(); i++) {
            textViewList.get(i).setTextColor(getResources().getColor(R.color.huise));
            textViewList.get(i).setBackgroundResource(R.color.white);
        }
        teDay.setTextColor(getResources().getColor(R.color.white));
        teDay.setBackgroundResource(R.drawable.kx_yj_tianlan);
    }

}
