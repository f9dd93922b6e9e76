/*
 * Lists approval items filtered by one of three statuses, a date range, a type filter and a search
 * text, twenty rows per page. initViews sets the layout and binds views; initDates fills the
 * default dates, styles the first tab, attaches ShenPiAdapter to the swipe helper and triggers a
 * refresh. Every load goes through doPost, whose callback rebuilds the type popup from the first
 * part of the response, adds rows from the second part and advances page. Tabs, pull-to-refresh,
 * restarting the screen and the search button reload the list; the date pickers and the type popup
 * only change values used by the next load.
 */
package com.taltadex.zzsk.baijialibrary.QT.MainFeature.view;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bigkoo.pickerview.TimePickerView;
import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.taltadex.zzsk.baijialibrary.Activity.BaoBiao.utils.DatePickerViewUtils;
import com.taltadex.zzsk.baijialibrary.Activity.DaikeXiadan.Utils.GetUrlValue;
import com.taltadex.zzsk.baijialibrary.Activity.Feature.HuiYuan.HYUtils.swiprecycleview.InitMySwipRecycle;
import com.taltadex.zzsk.baijialibrary.Activity.ShenPi.adapter.ShenPiAdapter;
import com.taltadex.zzsk.baijialibrary.Activity.ShenPi.bean.ShenPi;
import com.taltadex.zzsk.baijialibrary.Adapter.BiaoAdapter;
import com.taltadex.zzsk.baijialibrary.Base.BaseActivity;
import com.taltadex.zzsk.baijialibrary.MyUtils.utils.ShowUtils;
import com.taltadex.zzsk.baijialibrary.MyUtils.dialogutils.HintPopupWindow;
import com.taltadex.zzsk.baijialibrary.QT.MainFeature.utils.TimeUtils;
import com.taltadex.zzsk.baijialibrary.R;
import com.taltadex.zzsk.baijialibrary.interfaces.LoadJson;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

public class ShenPiActivity extends BaseActivity implements View.OnClickListener {
    @BindView(R.id.btnChannelStart)
    Button btnChannelStart;
    @BindView(R.id.btnChannelEnd)
    Button btnChannelEnd;
    private XRecyclerView lvshenpi;
    @BindView(R.id.teShenPiSelect)
    TextView teShenPiSelect;

    DatePickerViewUtils datePicker;
    TimePickerView timePicker;
    private List<ShenPi> list;
    private ShenPiAdapter adapter;
    InitMySwipRecycle swipeHelper;
    /**
     * Holds the three status tabs in order, so indexes 0, 1 and 2 line up with TYPE_1, TYPE_2 and
     * TYPE_3 in tabClickListener.
     */
    private List<TextView> teList = new ArrayList<>();

    public static String TYPE_1 = "未审批";//状态类型
    public static String TYPE_2 = "审批通过";//状态类型
    public static String TYPE_3 = "审批不通过";//状态类型
    /**
     * Sent with each request and copied into every row and into the detail screen's extras; only
     * the tabs change it.
     */
    private String spType = TYPE_1;
    private String startTime = "2016-10-01";
    private String endTime = "2018-12-31";
    private String orderNo = "";
    /**
     * Type filter sent with each request; it starts empty and is set from the popup that doPost
     * builds.
     */
    private String cx_Lx = "";
    private List<String> glxList = new ArrayList<>();
    private List<View.OnClickListener> clickList = new ArrayList<>();
    HintPopupWindow typePopup;

    @BindView(R.id.edSwitch) EditText edSwitch;
    /**
     * One-based page number sent to the server; onRefresh and the search button reset it to 1, and
     * a full page moves it on by one.
     */
    private int page = 1;

    @Override
    public void initDates() {
        super.initDates();
        // Both ends default to the same value from TimeUtils.getTime(), replacing the field
        // initializers.
        startTime = TimeUtils.getTime();
        endTime = TimeUtils.getTime();
        btnChannelStart.setText("开始时间:" + startTime);
        btnChannelEnd.setText("结束时间:" + endTime);
        setTitleTextView("审批");
        list = new ArrayList<>();

        teList.clear();
        teList.add((TextView) findViewById(R.id.tv_shenpi_daishenpi));
        teList.add((TextView) findViewById(R.id.tv_shenpi_yishenpi));
        teList.add((TextView) findViewById(R.id.tv_shenpi_yiwancheng));

        initOnclick();
        setTextStyle(teList.get(0), R.drawable.kx_yj_danlan_left);
        // lvshenpi is looked up in initViews, so initViews must run before this method.
        swipeHelper = new InitMySwipRecycle(this, lvshenpi, true, true);
        //设置适配器
        adapter = new ShenPiAdapter(list, this);
        swipeHelper.setAdapter(adapter);
        swipeHelper.setOnLoadListener(new XRecyclerView.LoadingListener() {
            @Override
            public void onRefresh() {
                ShenPiActivity.this.page = 1;
                doPost();
                // refreshComplete is called right after the request is sent rather than when its
                // reply comes back.
                lvshenpi.refreshComplete();
            }

            @Override
            public void onLoadMore() {
                doPost();
            }
        });
        // Triggers the first load through the refresh listener set just above, which resets page
        // to 1.
        lvshenpi.refresh();
    }

    @Override
    public void initViews() {
        super.initViews();
        setContentView(R.layout.activity_bj_shen_pi);
        ButterKnife.bind(this);
        lvshenpi = (XRecyclerView) findViewById(R.id.lv_shenpi);
        datePicker = new DatePickerViewUtils(this, timePicker);
    }

    @Override
    protected void onRestart() {
        super.onRestart();
        // Reloads from page 1 each time the activity restarts after being stopped.
        lvshenpi.refresh();
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    private void initOnclick() {
        for (int i = 0; i < teList.size(); i++) {
            teList.get(i).setOnClickListener(tabClickListener);
        }
    }

    View.OnClickListener tabClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            int id = v.getId();
            if (id == R.id.tv_shenpi_daishenpi) {
                spType = TYPE_1;
                setTextStyle(teList.get(0), R.drawable.kx_yj_danlan_left);
            } else if (id == R.id.tv_shenpi_yishenpi) {
                spType = TYPE_2;
                setTextStyle(teList.get(1), R.drawable.kx_yj_danlan_center);
            } else if (id == R.id.tv_shenpi_yiwancheng) {
                spType = TYPE_3;
                setTextStyle(teList.get(2), R.drawable.kx_yj_danlan_right);
            } else {
                // An unknown id returns before the refresh, leaving the status and tab styling as
                // they were.
                return;
            }
            // The refresh goes through onRefresh, which resets page to 1 for the new status.
            lvshenpi.refresh();
        }
    };

    private void setTextStyle(TextView teView, int drableID) {
        // Every tab is first reset to the plain text color and background, so only the passed tab
        // keeps the highlight.
        for (int i = 0; i < teList.size(); i++) {
            teList.get(i).setTextColor(getResources().getColor(R.color.colorTianlan));
            teList.get(i).setBackgroundColor(getResources().getColor(R.color.colortouming));
        }
        teView.setTextColor(getResources().getColor(R.color.secondwhite));
        teView.setBackground(getResources().getDrawable(drableID));
    }

    private void doPost() {
        GetUrlValue getUrlValue = new GetUrlValue(this);
        // Arguments are the type filter, status, page, a page size of 20, the search text from
        // edSwitch and the date range.
        getUrlValue.JKL_APPROVAL_DATA(cx_Lx, spType, page, 20, edSwitch.getText().toString(), startTime, endTime, new LoadJson() {
            @Override
            public void loadJson(JSONObject object) {
                ShowUtils.showLog(spType + object);
                try {
                    if (page == 1) {
                        list.clear();
                    }
                    // The option lists are rebuilt on each reply, so the popup always matches the
                    // latest response.
                    glxList.clear();
                    clickList.clear();
                    // Msg_info holds two arrays: the first lists the type options under GLX, the
                    // second holds the approval rows.
                    JSONArray jsonArray = object.getJSONArray("Msg_info").getJSONArray(0);
                    for (int i = 0; i < jsonArray.length(); i++) {
                        JSONObject js = jsonArray.getJSONObject(i);
                        glxList.add(js.getString("GLX"));
                    }

                    for (int i = 0; i < glxList.size(); i++) {
                        final int position = i;
                        clickList.add(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                teShenPiSelect.setText(glxList.get(position) + "▼");
                                typePopup.dismissPopupWindow();
                                // Choosing an option only changes cx_Lx and the label; the list
                                // reloads on the next search or refresh.
                                cx_Lx = glxList.get(position);
                            }
                        });
                    }
                    // A new popup replaces the old one on each reply, so teShenPiSelect shows
                    // nothing until the first reply has built it.
                    typePopup = new HintPopupWindow(ShenPiActivity.this, glxList, clickList);

                    JSONArray jsonArray1 = object.getJSONArray("Msg_info").getJSONArray(1);
                    for (int i = 0; i < jsonArray1.length(); i++) {
                        ShenPi shenPi = new ShenPi();
                        JSONObject js = jsonArray1.getJSONObject(i);
                        //状态
                        shenPi.setStatus(spType);
                        //审批流程
                        shenPi.setSpLc(js.getString("审批流程"));
                        //审批任务
                        shenPi.setSpRw(js.getString("审批任务"));
                        //发起人
                        shenPi.setFqPeple(js.getString("发起人"));
                        //发起时间
                        shenPi.setFqTime(js.getString("发起时间"));
                        // Only rows of status TYPE_1 read the 催办说明 field and keep it as their
                        // level.
                        if (spType == TYPE_1) {
                            /*审批级别*/
                            String level = js.getString("催办说明");
                            shenPi.setSpLevel(level);
                        }
                        shenPi.setBILLNO(js.getString("BILLNO"));
                        shenPi.setReMark(js.getString("备注"));
                        list.add(shenPi);
                    }
                    if (list.size() > 0) {
                        // Compares the rows held so far with full pages: on page 1, 20 rows gives
                        // 20 >= 20 and page becomes 2; a second reply of 7 rows gives 27 < 40 and
                        // turns on the no-more footer. An empty list skips both branches.
                        if (list.size() >= page*20) {
                            page++;
                            lvshenpi.loadMoreComplete();
                        } else {
                            lvshenpi.setNoMore(true);
                        }
                    }
                    adapter.notifyDataSetChanged();
                    // The listener is set again on every reply and reads list and spType at click
                    // time.
                    adapter.setOnItemClickListener(new BiaoAdapter.OnItemClickListener() {
                        @Override
                        public void onItemClick(View view, int position) {
                            Bundle bundle = new Bundle();
                            // The click position is one more than the list index, so position 1
                            // opens the first row.
                            bundle.putString("billno", list.get(position - 1).getBILLNO());
                            bundle.putString("type", spType);

                            startActivity(new Intent(ShenPiActivity.this, ShenPiXiangQingActivity.class).putExtras(bundle));
                        }
                    });
                } catch (Exception e) {
                    e.printStackTrace();
                    ShowUtils.showLog(e.toString());
                    // On any failure the adapter still redraws and the loading footer stops, so
                    // the list does not stay in the loading state.
                    adapter.notifyDataSetChanged();
                    lvshenpi.loadMoreComplete();
                }
            }
        });
    }

    @OnClick({R.id.btnChannelStart, R.id.btnChannelEnd, R.id.teShenPiSelect, R.id.btnShenPiSelect})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btnChannelStart:
                // Picking a date only stores it and updates the button label; nothing is sent
                // until the search button or a refresh.
                datePicker.initTimePicker(new DatePickerViewUtils.TimeDateValue() {
                    @Override
                    public void onTimeValue(String time) {
                        startTime = time;
                        btnChannelStart.setText("开始时间:" + time);
                    }
                });
                break;
            case R.id.btnChannelEnd:
                datePicker.initTimePicker(new DatePickerViewUtils.TimeDateValue() {
                    @Override
                    public void onTimeValue(String time) {
                        endTime = time;
                        btnChannelEnd.setText("结束时间:" + time);
                    }
                });
                break;
            case R.id.teShenPiSelect:
                // The popup exists only after the first reply has built it, and it is anchored to
                // edSwitch.
                if (typePopup != null)
                    typePopup.showPopupWindow(edSwitch);
                break;
            case R.id.btnShenPiSelect:
                page=1;
                // Clears the no-more state that a short page may have set, so paging works again
                // for the new search.
                lvshenpi.setNoMore(false);
                doPost();
                break;

        }
    }
}
