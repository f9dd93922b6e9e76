/*
 * Shows the detail rows of one approval record and lets the user agree to it or return it with a
 * typed opinion. initView reads the record's extras, picks which buttons and sections stay visible
 * by type, and wires a RecyclerView to detailList through ShenPiXQAdapter. getUrlValue later
 * refills that same list and notifies the adapter, so it relies on billno and mAdapter already
 * being set. When getQY() equals "jiukelai", initDate loads the details at once; otherwise it only
 * reads task identifiers from the intent. The agree and return buttons open a bottom sheet in
 * initSubmit, whose callback stores Opinion and calls ShenPi_ZX to send the decision and close the
 * screen on reply.
 */
package com.taltadex.zzsk.baijialibrary.QT.MainFeature.view;

import android.os.Bundle;
import android.support.v7.widget.DividerItemDecoration;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.Gravity;
import android.view.View;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.lanrivik.peisong.R;
import com.taltadex.zzsk.baijialibrary.Activity.BaoBiao.utils.ScrollFalseLinearlayout;
import com.taltadex.zzsk.baijialibrary.Activity.DaikeXiadan.Utils.GetUrlValue;
import com.taltadex.zzsk.baijialibrary.Activity.ShenPi.adapter.ShenPiXQAdapter;
import com.taltadex.zzsk.baijialibrary.Activity.ShenPi.bean.ShenPi;
import com.taltadex.zzsk.baijialibrary.Activity.ShenPi.utils.ShenPiDialogUtils;
import com.taltadex.zzsk.baijialibrary.Bean.TextAcces;
import com.taltadex.zzsk.baijialibrary.MyUtils.utils.InterfaceUtils;
import com.taltadex.zzsk.baijialibrary.MyUtils.utils.ShowUtils;
import com.taltadex.zzsk.baijialibrary.QT.MainFeature.BaseActivity;
import com.taltadex.zzsk.baijialibrary.Activity.ShenPi.bean.OrderStatus;
import com.taltadex.zzsk.baijialibrary.Activity.MAINPOPU.utils.SignBottomUtils;
import com.taltadex.zzsk.baijialibrary.interfaces.LoadJson;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

public class ShenPiXiangQingActivity extends BaseActivity {
    @BindView(R.id.teMainTitle)
    TextView textView;
    @BindView(R.id.teShenPiXQ_ZWSJ)
    TextView teShenPiXQ_ZWSJ;
    @BindView(R.id.relativeLayoutLC)
    RelativeLayout relativeLayoutLC;
    @BindView(R.id.relativeLayoutYJ)
    RelativeLayout relativeLayoutYJ;
    @BindView(R.id.teShenPiXQ_ZWS_LC)
    TextView teShenPiXQ_ZWS_LC;
    @BindView(R.id.teShenPiXQ_ZWS_YJ)
    TextView teShenPiXQ_ZWS_YJ;
    @BindView(R.id.shenpi_back)
    TextView shenpi_back;
    @BindView(R.id.shenpi_agree)
    TextView shenpi_agree;
    @BindView(R.id.btnSeeSPLC)
    Button btnSeeSPLC;

    /**
     * Key of the record, read from the "billno" extra and sent with both the detail request and
     * the decision request.
     */
    private String billno;
    /**
     * Compared in initView against the pending types, so a missing "type" extra makes that
     * comparison throw.
     */
    private String getType;//查看审批类型
    private String ruleid;
    private ShenPiXQAdapter mAdapter;
    @BindView(R.id.recycle_max)
    RecyclerView recycle_max;

    private String taskId;
    private String instanceId;
    private String wfId;
    private String MenuId;
    private String Serialnum;
    private String Result;
    private String TaskNum;
    private String BillNo;

    private String TYPE_1 = "查看审批";
    private String TYPE_2 = "流程查看";
    private String TYPE_3 = "流程执行情况";

    /**
     * Starts as TYPE_1 and becomes TYPE_2 when the flow button is tapped.
     */
    private String spType = TYPE_1; //查看流程分为：查看审批，流程查看，流程执行情况
    List<TextAcces> infoList = new ArrayList<>();
    List<TextAcces> approverInfoList = new ArrayList<>();
    List<ShenPi> flowList = new ArrayList<>();  //审批流程集合
    /**
     * Owned by mAdapter from initView on; it is cleared and refilled in place, never replaced, so
     * the adapter keeps seeing the current rows.
     */
    List<ShenPi> detailList = new ArrayList<>();  //查看流程的数据集合
    /**
     * Holds the state mapped from the last WFSTATE read in rexTYPE2.
     */
    private OrderStatus mProgresss;
    ShenPiDialogUtils shenPiDialog;
    SignBottomUtils signBottom;//弹出菜单
    /**
     * Text typed in the bottom sheet, set just before ShenPi_ZX, which sends it.
     */
    private String Opinion;
    private String IsPass;

    @Override
    public void initView() {
        super.initView();
        setContentView(R.layout.activity_bj_shen_pi_xiang_qing);
        ButterKnife.bind(this);
        textView.setText("审批流程");
        //获取intent中的数据
        Bundle extras = getIntent().getExtras();
        // getExtras() returns null when the intent carries no extras, so this screen must be
        // started with at least billno, ruleid and type.
        billno = extras.getString("billno");
        ruleid = extras.getString("ruleid");

        String type = extras.getString("type");
        getType = type;
        shenPiDialog = new ShenPiDialogUtils(this);//弹出审批流程
        // Only the pending type (ShenPiActivity.TYPE_1, or ApproveActivity.TYPE_1 from the QT grid's
        // approvals) gets the agree and return buttons. Every other type hides them and keeps the
        // flow and opinion sections instead.
        if (!getType.equals(ShenPiActivity.TYPE_1) && !getType.equals(ApproveActivity.TYPE_1)) {
            shenpi_agree.setVisibility(View.GONE);
            shenpi_back.setVisibility(View.GONE);
        } else {
            teShenPiXQ_ZWS_LC.setVisibility(View.GONE);
            teShenPiXQ_ZWS_YJ.setVisibility(View.GONE);
            relativeLayoutLC.setVisibility(View.GONE);
            relativeLayoutYJ.setVisibility(View.GONE);
        }
        // The adapter is given the list itself, so in-place changes followed by
        // notifyDataSetChanged are what update the shown rows.
        mAdapter = new ShenPiXQAdapter(detailList, this);
        recycle_max.setLayoutManager(new LinearLayoutManager(this));
        recycle_max.addItemDecoration(new DividerItemDecoration(this, DividerItemDecoration.VERTICAL));
        recycle_max.setAdapter(mAdapter);
        recycle_max.setNestedScrollingEnabled(false);

    }

    @Override
    public void initDate() {
        super.initDate();
        // Only this branch loads details here; the other path fills the task fields and leaves the
        // list empty until the flow button calls getUrlValue.
        if (getQY().equals("jiukelai")) {
            btnSeeSPLC.setVisibility(View.GONE);
            teShenPiXQ_ZWS_LC.setVisibility(View.GONE);
            teShenPiXQ_ZWS_YJ.setVisibility(View.GONE);
            relativeLayoutLC.setVisibility(View.GONE);
            relativeLayoutYJ.setVisibility(View.GONE);

            getUrlValue();
        } else {
            //接受intent值
            taskId = getIntent().getStringExtra("taskid");
            instanceId = getIntent().getStringExtra("instanceid");
            wfId = getIntent().getStringExtra("wfid");
            MenuId = getIntent().getStringExtra("MENUID");
            Serialnum = getIntent().getStringExtra("SERIALNUM");
            // Result is read from the "ruleid" key, the same extra already stored in ruleid.
            Result = getIntent().getStringExtra("ruleid");
            TaskNum = getIntent().getStringExtra("TASKNUM");
            BillNo = getIntent().getStringExtra("billno");

        }
    }

    /**
     * One handler serves all three views; the binding class attaches it to each of them.
     */
    @OnClick({R.id.shenpi_back, R.id.shenpi_agree, R.id.btnSeeSPLC})

    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.shenpi_back:
                // The label chosen here travels through initSubmit to ShenPi_ZX as the operation
                // sent with the request.
                initSubmit("退回");
                break;
            case R.id.shenpi_agree:
                initSubmit("同意");
                break;
            case R.id.btnSeeSPLC: //查看流程
                // spType is set before reloading, but getUrlValue itself does not read it.
                spType = TYPE_2;
                getUrlValue();
                break;
        }
    }

    /**
     * Sends billno, the operation and Opinion only when getQY() equals "jiukelai"; in any other
     * case nothing is sent.
     */
    private void ShenPi_ZX(String operation) {

        if (getQY().equals("jiukelai")) {

            new GetUrlValue(this).JKL_APPROVAL_DATA_ING(billno, operation, Opinion, new LoadJson() {
                @Override
                public void loadJson(JSONObject object) {
                    try {
                        // The reply's message sits at Msg_info[0][0].TS; if any step of that path
                        // is missing, the exception is caught, a stack trace is printed and the
                        // screen stays open.
                        ShowUtils.showToast(object.getJSONArray("Msg_info").getJSONArray(0).getJSONObject(0).getString("TS"));
                        finish();
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            });
        }


    }

    /**
     * Each object in Msg_info[0] becomes a ShenPi with BJ as title and SJ as value, every "|" in
     * SJ turned into a line break, so "A|B" shows as two lines.
     */
    private void getUrlValue() {
        new GetUrlValue(this).JKL_APPROVAL_DATA_DETAILS(billno, new LoadJson() {
            @Override
            public void loadJson(JSONObject object) {
                ShowUtils.showLog("审批详情" + object);
                try {
                    // Cleared first so a second load, such as one from the flow button, replaces
                    // the rows instead of appending duplicates.
                    detailList.clear();
                    JSONArray msg_info = object.getJSONArray("Msg_info").getJSONArray(0);
                    for (int i = 0; i < msg_info.length(); i++) {
                        ShenPi shenPi = new ShenPi();
                        JSONObject jsonObject = msg_info.getJSONObject(i);
                        // getString throws when SJ is absent, which ends the loop and jumps to the
                        // catch with only the earlier rows in the list.
                        String string = jsonObject.getString("SJ");
                        if (string != null) {
                            shenPi.setTitle(jsonObject.getString("BJ"));
                            shenPi.setValue(string.replace("|", "\n"));
                        }
                        detailList.add(shenPi);
                    }

                    // The empty-data label shows only when no rows were parsed.
                    if (detailList.size() > 0) {
                        teShenPiXQ_ZWSJ.setVisibility(View.GONE);
                    } else {
                        teShenPiXQ_ZWSJ.setVisibility(View.VISIBLE);
                    }
                    mAdapter.notifyDataSetChanged();
                } catch (Exception e) {
                    e.printStackTrace();
                    // Notified here too, so the list shown matches whatever rows were added before
                    // the failure.
                    mAdapter.notifyDataSetChanged();
                }
            }
        });
    }

    /**
     * Creates the bottom sheet once and reuses it, showing it at the bottom centre of the root
     * layout; a fresh callback is set on every call so it captures the latest operation.
     */
    private void initSubmit(final String operation) {//弹出菜单------------------------------------

        if (signBottom == null) {
            signBottom = new SignBottomUtils(this);
        }
        signBottom.showAtLocation((View) findViewById(R.id.relativeShenPiXiangQing), Gravity.BOTTOM
                | Gravity.CENTER_HORIZONTAL, 0, 0);
        signBottom.setValue(new InterfaceUtils.OnClicklistenerAndEdtext() {
            @Override
            public void OnClickListener(View v, String edString) {
                // Stored before ShenPi_ZX because that method reads the field rather than taking
                // the text as an argument.
                Opinion = edString;
                ShenPi_ZX(operation);
                signBottom.dismiss();
            }
        });
    }


    //处理流程执行情况
    private void rexTYPE1(JSONObject object) {
        try {
            // Each approver object adds five label and value pairs in the order shown, so two
            // approvers give ten entries; a missing key throws and the catch logs it.
            JSONArray msg_info = object.getJSONArray("Msg_info").getJSONArray(0);
            for (int i = 0; i < msg_info.length(); i++) {
                TextAcces textAcces = new TextAcces();
                JSONObject jsonObject = msg_info.getJSONObject(i);
                approverInfoList.add(new TextAcces("审批人", jsonObject.getString("审批人")));
                approverInfoList.add(new TextAcces("审批状态", jsonObject.getString("审批状态")));
                approverInfoList.add(new TextAcces("审批任务名", jsonObject.getString("审批任务名")));
                approverInfoList.add(new TextAcces("审批日期", jsonObject.getString("审批日期")));
                approverInfoList.add(new TextAcces("审批时间", jsonObject.getString("审批时间")));
            }
            // The flow placeholder hides once at least one entry exists.
            if (approverInfoList.size() > 0) {
                teShenPiXQ_ZWS_LC.setVisibility(View.GONE);
                new ScrollFalseLinearlayout(this).setScrollEnabled(false);

            } else {
                teShenPiXQ_ZWS_LC.setVisibility(View.VISIBLE);
            }
        } catch (Exception e) {
            e.printStackTrace();
            ShowUtils.showLog(e.toString());
        }
    }

    //处理流程查看
    private void rexTYPE2(JSONObject object) {
        try {
            flowList.clear();
            // WFSTATE "1" gives ACTIVE, "4" and "D" give INACTIVE, "T" gives BACK; unlisted values
            // leave mProgresss unchanged, so after the loop it holds the state of the last object
            // that matched.
            JSONArray msg_info = object.getJSONArray("Msg_info").getJSONArray(0);
            for (int i = 0; i < msg_info.length(); i++) {
                JSONObject jsonObject = msg_info.getJSONObject(i);
                String WFSTATE = jsonObject.getString("WFSTATE");
                switch (WFSTATE) {
                    case "1":   //审批中
                        mProgresss = OrderStatus.ACTIVE;
                        break;
                    case "":
                        mProgresss = OrderStatus.COMPLETED;
                        break;
                    case "4":  //已经审批
                        mProgresss = OrderStatus.INACTIVE;
                        break;
                    case "D":
                        //已否决
                        mProgresss = OrderStatus.INACTIVE;
                        break;
                    case "T":
                        //已退回
                        mProgresss = OrderStatus.BACK;
                        break;
                    default:
                        break;
                }


            }
            // The dialog is anchored to the root layout and receives flowList once the loop
            // finishes.
            shenPiDialog.show(findViewById(R.id.relativeShenPiXiangQing), flowList);

        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
