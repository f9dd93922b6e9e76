/*
 * Shows one approval's details and lets the user approve it, return it, or view its workflow
 * steps. initViews reads the ids from the intent extras and attaches an adapter to detailList, and
 * initDates then calls getUrlValue. getUrlValue sends one of two requests depending on spType: the
 * default loads the detail rows into detailList, and the other loads the workflow steps that
 * rexTYPE2 shows in a dialog. The back and agree buttons set IsPass and Result before opening the
 * signature panel, whose callback stores Opinion and calls ShenPi_ZX to submit the decision.
 */
package com.taltadex.zzsk.baijialibrary.Activity.ShenPi;

import android.os.Bundle;
import android.support.v7.widget.DividerItemDecoration;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.taltadex.zzsk.baijialibrary.Activity.BaoBiao.utils.ScrollFalseLinearlayout;
import com.taltadex.zzsk.baijialibrary.Activity.DaikeXiadan.Utils.GetUrlValue;
import com.taltadex.zzsk.baijialibrary.Activity.MAINPOPU.utils.SignBottomUtils;
import com.taltadex.zzsk.baijialibrary.Activity.ShenPi.adapter.ShenPiXQAdapter;
import com.taltadex.zzsk.baijialibrary.Activity.ShenPi.bean.OrderStatus;
import com.taltadex.zzsk.baijialibrary.Activity.ShenPi.bean.ShenPi;
import com.taltadex.zzsk.baijialibrary.Activity.ShenPi.utils.ShenPiDialogUtils;
import com.taltadex.zzsk.baijialibrary.Base.BaseActivity;
import com.taltadex.zzsk.baijialibrary.Bean.TextAcces;
import com.taltadex.zzsk.baijialibrary.MyUtils.dialogutils.Promptdialog;
import com.taltadex.zzsk.baijialibrary.MyUtils.dialogutils.ShowMessageDialog;
import com.taltadex.zzsk.baijialibrary.MyUtils.utils.InterfaceUtils;
import com.taltadex.zzsk.baijialibrary.R;
import com.taltadex.zzsk.baijialibrary.interfaces.LoadJson;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

public class ShenPiXiangQingActivity extends BaseActivity {
    @BindView(R.id.teShenPiXQ_ZWSJ)
    TextView teShenPiXQ_ZWSJ;
    @BindView(R.id.teShenPiXQ_ZWS_LC)
    TextView teShenPiXQ_ZWS_LC;
    @BindView(R.id.shenpi_back)
    TextView shenpi_back;
    @BindView(R.id.shenpi_agree)
    TextView shenpi_agree;

    /**
     * Created on the first decision tap and reused after that, so the activity keeps a single
     * panel instance.
     */
    SignBottomUtils signBottom;//提交弹出框

    private String taskId;//审批id
    /**
     * These ids come from the intent extras unchanged, and ShenPi_ZX forwards them all to the
     * submit request; the flow query also uses wfId, instanceId and taskId.
     */
    private String instanceId;
    private String wfId;
    private String MenuId;
    private String TaskNum;//任务数量
    private String Serialnum;
    /**
     * Used only in initViews, to decide whether the decision buttons are shown.
     */
    private String getType;//请求type类型
    /**
     * Result and IsPass are always set as a pair by onViewClicked: back gives "1"/"N" and agree
     * gives "0"/"Y".
     */
    private String Result;//审核结果(0=同意/1=拒绝)
    private String IsPass;//是否通过（N/Y）
    private String Opinion;//审批意见

    private String billno;
    private String ruleid;
    private String TYPE_1 = "查看审批";//查看审批
    private String TYPE_2 = "流程查看";//流程查看
    private String TYPE_3 = "流程执行情况";//流程执行情况
    /**
     * Chooses which request getUrlValue sends. It starts as TYPE_1, and the flow button sets it to
     * TYPE_2; nothing shown sets it back.
     */
    private String spType = TYPE_1;

    @BindView(R.id.recycle_max)
    RecyclerView recycle_max;


    private ShenPiXQAdapter mAdapter;

    List<TextAcces> text_List = new ArrayList<>();
    List<TextAcces> approvalTextList = new ArrayList<>();
    List<ShenPi> flowList = new ArrayList<>();//流程列表
    /**
     * The adapter holds this same list, so it must be changed in place and followed by
     * notifyDataSetChanged rather than replaced.
     */
    List<ShenPi> detailList = new ArrayList<>();//审批详情列表

    ShenPiDialogUtils shenPiDialog;
    /**
     * Kept between loop passes in rexTYPE2, so a row with an unmatched WFSTATE reuses the status
     * of the row before it.
     */
    private OrderStatus mProgresss;


    @Override
    public void initViews() {
        super.initViews();
        // The layout must be set before ButterKnife.bind, because binding looks up views in the
        // content view.
        setContentView(R.layout.activity_bj_shen_pi_xiang_qing);
        ButterKnife.bind(this);
        setTitleTextView("审批详情");
        // The launching intent must carry extras, and getType is dereferenced below, so the "type"
        // extra is required.
        Bundle bundle = getIntent().getExtras();
        taskId = bundle.getString("taskid");
        instanceId = bundle.getString("instanceid");
        wfId = bundle.getString("wfid");
        MenuId = bundle.getString("MENUID");
        TaskNum = bundle.getString("TASKNUM");
        Serialnum = bundle.getString("SERIALNUM");
        getType = bundle.getString("type");
        billno = bundle.getString("billno");
        ruleid = bundle.getString("ruleid");
        shenPiDialog = new ShenPiDialogUtils(this);
        // Launch types matching ShenPiActivity.TYPE_2 or TYPE_3 make the screen read-only by
        // hiding both decision buttons.
        if (getType.equals(ShenPiActivity.TYPE_3) || getType.equals(ShenPiActivity.TYPE_2)) {
            shenpi_agree.setVisibility(View.GONE);
            shenpi_back.setVisibility(View.GONE);
        }
        mAdapter = new ShenPiXQAdapter(detailList, this);
        recycle_max.setLayoutManager(new LinearLayoutManager(this));
        recycle_max.addItemDecoration(new DividerItemDecoration(this, DividerItemDecoration.VERTICAL));
        recycle_max.setAdapter(mAdapter);
        // Turning off nested scrolling lets the list scroll together with its parent layout
        // instead of on its own.
        recycle_max.setNestedScrollingEnabled(false);
    }

    @Override
    public void initDates() {
        super.initDates();
        getUrlValue();
    }

    private void getUrlValue() {
        if (spType.equals(TYPE_2)) {
            // The flow query sends the workflow, instance and task ids with fixed filler
            // arguments, and rexTYPE2 handles the reply.
            new GetUrlValue(this).APPROVAL_DATA(spType,
                    wfId, instanceId, taskId, 1, "", "", "",
                    "", "", new LoadJson() {
                        @Override
                        public void loadJson(JSONObject msg) {
                            Log(spType + msg);
                            rexTYPE2(msg);
                        }
                    });
        } else if (spType.equals(TYPE_1)) {
            // The detail query is keyed only by ruleid and billno.
            new GetUrlValue(this).APPROVAL_DETAILS(ruleid, billno, new LoadJson() {
                @Override
                public void loadJson(JSONObject object) {
                    try {
                        // Cleared first so a reload does not duplicate rows. If parsing throws
                        // partway, the rows already added stay and the adapter is still notified.
                        detailList.clear();
                        JSONArray array = object.getJSONArray("Msg_info");
                        for (int i = 0; i < array.length(); i++) {
                            ShenPi sp = new ShenPi();
                            JSONObject jsonObject = array.getJSONObject(i);
                            // Each Msg_info item gives one row: BJ becomes the title and SJ the
                            // value, with every "|" turned into a line break, so "a|b" shows as
                            // two lines.
                            String sr = jsonObject.getString("SJ");
                            if (sr != null) {
                                sp.setTitle(jsonObject.getString("BJ"));
                                sp.setValue(sr.replace("|", "\n"));
                            }
                            detailList.add(sp);
                        }
                        // The empty-state label teShenPiXQ_ZWSJ is visible only when no rows were
                        // parsed.
                        if (detailList.size() > 0) {
                            teShenPiXQ_ZWSJ.setVisibility(View.GONE);
                        } else {
                            teShenPiXQ_ZWSJ.setVisibility(View.VISIBLE);

                        }

                        //添加审批详情
                        mAdapter.notifyDataSetChanged();
                    } catch (Exception e) {
                        e.printStackTrace();
                        Log(e.toString());
                        mAdapter.notifyDataSetChanged();
                    }
                }
            });
        }
    }

    @OnClick({R.id.shenpi_back, R.id.shenpi_agree, R.id.btnSeeSPLC})
    public void onViewClicked(View view) {
        int id = view.getId();
        if (id == R.id.shenpi_back) {//退回
            IsPass = "N";
            Result = "1";
            initSubmit();
        } else if (id == R.id.shenpi_agree) {//同意
            IsPass = "Y";
            Result = "0";
            initSubmit();
        } else if (id == R.id.btnSeeSPLC) {
            spType = TYPE_2;
            getUrlValue();
        }

    }

    private void initSubmit() {
        if (signBottom == null) {
            signBottom = new SignBottomUtils(ShenPiXiangQingActivity.this);
        }
        // Anchors the panel to the bottom centre of the screen's root layout.
        signBottom.showAtLocation((View) findViewById(R.id.relativeShenPiXiangQing), Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
        // The listener is replaced on every call. When the panel is confirmed, the typed text
        // becomes Opinion and is submitted together with the IsPass and Result that were set by
        // the button tap.
        signBottom.setValue(new InterfaceUtils.OnClicklistenerAndEdtext() {
            @Override
            public void OnClickListener(View v, String edittext) {
                Opinion = edittext;
                ShenPi_ZX();//审批执行
                signBottom.dismiss();
            }
        });
    }


    //审批执行
    private void ShenPi_ZX() {
        new GetUrlValue(this).APPROVAL_EXAMINE(MenuId,
                Serialnum, Result, wfId, instanceId, taskId, IsPass, Opinion,
                TaskNum, new LoadJson() {
                    @Override
                    public void loadJson(JSONObject msg) {
                        try {
                            // Only the first Msg_info entry is read, and its TS text is the
                            // message shown to the user. If parsing fails, no prompt appears and
                            // the screen stays open.
                            JSONObject jsonObject = msg.getJSONArray("Msg_info").getJSONObject(0);
                            // The screen closes once the result prompt is acknowledged.
                            new Promptdialog(ShenPiXiangQingActivity.this, jsonObject.getString("TS"), "我知道了", new ShowMessageDialog.OnYesOnclickListener() {
                                @Override
                                public void onYesClick() {
                                    finish();
                                }
                            });
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                });
    }


    /**
     * Reads the first inner array of Msg_info and appends five label/value rows for each entry to
     * approvalTextList, so two entries give ten rows. It then sets the empty-state label for the
     * flow area.
     */
    private void rexTYPE1(JSONObject msg) {//审批
        try {
            JSONArray arr1 = msg.getJSONArray("Msg_info");
            JSONArray arry2 = arr1.getJSONArray(0);
            for (int x = 0; x < arry2.length(); x++) {
                TextAcces access = new TextAcces();
                JSONObject obj = arry2.getJSONObject(x);
                approvalTextList.add(new TextAcces("审批人", obj.getString("审批人")));
                approvalTextList.add(new TextAcces("审批状态", obj.getString("审批状态")));
                approvalTextList.add(new TextAcces("审批任务名", obj.getString("审批任务名")));
                approvalTextList.add(new TextAcces("审批日期", obj.getString("审批日期")));
                approvalTextList.add(new TextAcces("审批时间", obj.getString("审批时间")));
            }

            if (approvalTextList.size() > 0) {
                teShenPiXQ_ZWS_LC.setVisibility(View.GONE);
                new ScrollFalseLinearlayout(this).setScrollEnabled(false);
            } else {
                teShenPiXQ_ZWS_LC.setVisibility(View.VISIBLE);
            }

        } catch (Exception e) {
            e.printStackTrace();
            Log(e.toString());
        }
    }

    /**
     * Rebuilds flowList from the first inner array of Msg_info. WFSTATE "1" maps to ACTIVE, "D"
     * and "4" both map to INACTIVE, and "T" maps to BACK.
     */
    private void rexTYPE2(JSONObject obj) {//流程查看
        try {
            flowList.clear();
            JSONArray arr1 = obj.getJSONArray("Msg_info");
            JSONArray arry2 = arr1.getJSONArray(0);
            for (int x = 0; x < arry2.length(); x++) {
                JSONObject obj2 = arry2.getJSONObject(x);
                // unknown states keep the previous status
                switch (obj2.getString("WFSTATE")) {
                    case "1":
                        mProgresss = OrderStatus.ACTIVE;
                        break;
                    case "D":
                        mProgresss = OrderStatus.INACTIVE;
                        break;
                    case "T":
                        mProgresss = OrderStatus.BACK;
                        break;
                    case "":
                        mProgresss = OrderStatus.COMPLETED;
                        break;
                    case "4":
                        mProgresss = OrderStatus.INACTIVE;
                        break;
                }
                flowList.add(new ShenPi(obj2.getString("DATES") + "\u2000" + obj2.getString("ONTIME"), obj2.getString("OPINION"), obj2.getString("TASKNAME"), mProgresss));
            }
            // The dialog opens only after the whole list is built. Any parsing exception skips it
            // entirely.
            shenPiDialog.show(findViewById(R.id.relativeShenPiXiangQing), flowList);

        } catch (Exception e) {
            e.printStackTrace();
        }
    }


}
