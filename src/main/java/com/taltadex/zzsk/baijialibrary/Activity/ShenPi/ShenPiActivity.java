/*
 * Shows approval tasks in three tabs (pending, approved, completed) in a paged, pull-to-refresh
 * list, filtered by a date range and a search box. Each refresh or load-more calls doPost, which
 * sends the current tab, page, dates and filter values, then rebuilds both the filter-field popup
 * and the rows from the JSON reply. Tabs, the search button and onRestart all reset to page 1 and
 * reload. Tapping a row opens ShenPiXiangQingActivity with that task's identifiers. initDates
 * reads lvshenpi, which initViews assigns, so initViews must run first.
 */
package com.taltadex.zzsk.baijialibrary.Activity.ShenPi;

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
import com.taltadex.zzsk.baijialibrary.MyFragment.TimeUtils;
import com.taltadex.zzsk.baijialibrary.MyUtils.dialogutils.HintPopupWindow;
import com.taltadex.zzsk.baijialibrary.R;
import com.taltadex.zzsk.baijialibrary.interfaces.LoadJson;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

public class ShenPiActivity extends BaseActivity {
    /**
     * Tab values sent to the server as spType, stored on each row and passed to the detail screen
     * as "type".
     */
    public static String TYPE_1="待审批";
    public static String TYPE_2="已审批";
    public static String TYPE_3="已完成";
    @BindView(R.id.btnChannelStart)
    Button btnChannelStart;
    @BindView(R.id.btnChannelEnd)
    Button btnChannelEnd;
    @BindView(R.id.teShenPiSelect)
    TextView teShenPiSelect;
    @BindView(R.id.edSwitch)
    EditText edSwitch;
    DatePickerViewUtils datePickerUtils;
    TimePickerView timePicker;



    InitMySwipRecycle swipeRecycle;
    private ShenPiAdapter adapter;
    private XRecyclerView lvshenpi;
    private ShenPi shenpi;
    private List<TextView> teList=new ArrayList<>();
    private String spType=TYPE_1;
    private List<ShenPi> list;
    /**
     * Both dates are overwritten with TimeUtils.getTime() in initDates, so these literals only
     * hold until then.
     */
    private String startTime="2016-10-01";
    private String endTime="2018-12-31";
    /**
     * Search filters: orderNo searches by bill number; gLx names a filter field from the popup and
     * gLZ holds the value typed for it. Only one mode is sent at a time, chosen by isOrder.
     */
    private String orderNo="";
    private String gLx="";
    private String gLZ="";
    private List<String> glxList=new ArrayList<>();
    private List<View.OnClickListener> clickList=new ArrayList<>();
    /**
     * Next page to request. It is reset to 1 by a refresh or a search and incremented after each
     * successful reply.
     */
    private int page=1;
    HintPopupWindow hintPopup;
    /**
     * True when the popup's "单据编号" entry (or nothing yet) is chosen, so the search box is read as
     * an order number.
     */
    private boolean isOrder=true;


    @Override
    public void initDates() {
        super.initDates();
        startTime= TimeUtils.getTime();
        endTime= TimeUtils.getTime();
        btnChannelStart.setText("开始时间:"+startTime);
        btnChannelEnd.setText("结束时间:"+endTime);
        setTitleTextView("审批");
        list = new ArrayList<>();
        teList.clear();
        teList.add((TextView) findViewById(R.id.tv_shenpi_daishenpi));
        teList.add((TextView) findViewById(R.id.tv_shenpi_yishenpi));
        teList.add((TextView) findViewById(R.id.tv_shenpi_yiwancheng));
        initOnclick();
        setTextStyle(teList.get(0),R.drawable.kx_yj_danlan_left);
        swipeRecycle = new InitMySwipRecycle(this, lvshenpi,true,true);
        adapter = new ShenPiAdapter(list, this);
        // The click position is one ahead of the list index, so position 1 reads list.get(0).
        adapter.setOnItemClickListener(new BiaoAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                Bundle bundle=new Bundle();
                bundle.putString("taskid",list.get(position-1).getTaskId());
                bundle.putString("wfid",list.get(position-1).getWfId());
                bundle.putString("instanceid",list.get(position-1).getInstanceId());
                bundle.putString("SERIALNUM",list.get(position-1).getSERIALNUM());
                bundle.putString("TASKNUM",list.get(position-1).getTASKNUM());
                bundle.putString("MENUID",list.get(position-1).getMENUID());
                bundle.putString("type",spType);
                bundle.putString("billno",list.get(position-1).getBILLNO());
                bundle.putString("ruleid",list.get(position-1).getRULEID());
                startActivity(new Intent(ShenPiActivity.this, ShenPiXiangQingActivity.class).putExtras(bundle));
            }
        });
        swipeRecycle.setOnLoadListener(new XRecyclerView.LoadingListener() {
            @Override
            public void onRefresh() {
                // Restarting at page 1 makes doPost clear the list before adding rows.
                page=1;
                doPost();
                lvshenpi.refreshComplete();
            }

            @Override
            public void onLoadMore() {
                lvshenpi.loadMoreComplete();
                doPost();
            }
        });
        // Starts the first load through onRefresh.
        lvshenpi.refresh();
    }

    private void doPost() {
        new GetUrlValue(this).APPROVAL_DATA(spType, "", "", "", page, startTime,endTime, orderNo, gLx, gLZ, new LoadJson() {
            @Override
            public void loadJson(JSONObject jsonObject) {
                // Any missing key or malformed array throws into the catch below. Rows added
                // before the failure stay in the list, and page is not advanced.
                try {
                if(page==1)
                    list.clear();
                glxList.clear();
                clickList.clear();
                JSONArray Msg_info = jsonObject.getJSONArray("Msg_info");
                JSONArray jsonArray = Msg_info.getJSONArray(0);
                for (int i = 0; i < jsonArray.length(); i++) {
                    JSONObject jsonObjec = jsonArray.getJSONObject(i);
                    // Msg_info[0] lists the filter field names offered in the popup. "单据编号" is
                    // always appended last so order-number search stays available.
                    glxList.add(jsonObjec.getString("GLX"));
                }
                glxList.add("单据编号");
                for(int i=0;i<glxList.size();i++){
                    // Each listener captures its own index, so tapping entry k shows and applies
                    // glxList.get(k).
                    int index=i;
                    clickList.add(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            teShenPiSelect.setText(glxList.get(index)+"▼");
                            hintPopup.dismissPopupWindow();
                            if(glxList.get(index).equals("单据编号")){
                                isOrder=true;
                            }else{
                                isOrder=false;
                                gLx=glxList.get(index);
                            }
                        }
                    });
                }
                // The popup is rebuilt from each reply, which is why teShenPiSelect does nothing
                // until the first reply arrives.
                hintPopup=new HintPopupWindow(ShenPiActivity.this,glxList,clickList);


                // Msg_info[1] holds this page's rows, each mapped to a ShenPi tagged with the
                // current tab.
                JSONArray jsonArray1 = Msg_info.getJSONArray(1);
                for (int i = 0; i < jsonArray1.length(); i++) {
                    shenpi = new ShenPi();
                    JSONObject jsonObjec = jsonArray1.getJSONObject(i);
                    shenpi.setStatus(spType);
                    shenpi.setSpLc(jsonObjec.getString("审批流程"));
                    shenpi.setSpRw(jsonObjec.getString("审批任务"));
                    shenpi.setFqPeple(jsonObjec.getString("发起人"));
                    shenpi.setFqTime(jsonObjec.getString("发起时间"));
                    // The urgency field is read only on the pending tab, so the other tabs' rows
                    // need not carry it.
                    if(spType.equals(TYPE_1))
                    shenpi.setSpLevel(jsonObjec.getString("催办等级"));
                    shenpi.setBILLNO(jsonObjec.getString("BILLNO"));
                    shenpi.setRULEID(jsonObjec.getString("RULEID"));
                    shenpi.setReMark(jsonObjec.getString("备注"));
                    shenpi.setTaskId(jsonObjec.getString("TASKID"));
                    shenpi.setInstanceId(jsonObjec.getString("INSTANCEID"));
                    shenpi.setSERIALNUM(jsonObjec.getString("SERIALNUM"));
                    shenpi.setMENUID(jsonObjec.getString("MENUID"));
                    shenpi.setTASKNUM(jsonObjec.getString("TASKNUM"));
                    shenpi.setWfId(jsonObjec.getString("WFID"));
                    list.add(shenpi);
                }
                // The adapter is attached again only on page 1, after the list was cleared.
                if(page==1)
                swipeRecycle.setAdapter(adapter);
                    // Assumes 20 rows per page. For example, a first page of 15 rows gives 15 <
                    // 20, so load-more stops. Two full pages give 40, which is not < 40, so more
                    // may follow.
                    if(list.size()<page*20){
                        lvshenpi.setNoMore(true);
                    }else{
                        lvshenpi.setNoMore(false);
                    }
                page++;
                adapter.notifyDataSetChanged();
                }catch (Exception e){
                    e.printStackTrace();
                    Log(e.toString());
                }
            }
        });
    }

    private void initOnclick() {
        for(int i=0;i<teList.size();i++){
            teList.get(i).setOnClickListener(clickListener);
        }
    }
    View.OnClickListener clickListener= new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            // Each tab sets spType and highlights itself, then refresh() reloads from page 1
            // through onRefresh. Unknown ids return without reloading.
            switch (view.getId()){
                case R.id.tv_shenpi_daishenpi:
                    spType=TYPE_1;
                    setTextStyle(teList.get(0),R.drawable.kx_yj_danlan_left);
                    break;
                case R.id.tv_shenpi_yishenpi:
                    spType=TYPE_2;
                    setTextStyle(teList.get(1),R.drawable.kx_yj_danlan_center);
                    break;
                case R.id.tv_shenpi_yiwancheng:
                    spType=TYPE_3;
                    setTextStyle(teList.get(2),R.drawable.kx_yj_danlan_right);
                    break;
                default:
                    return;
            }
            lvshenpi.refresh();
        }
    };

    /**
     * Resets every tab to the plain text colour on a transparent background, then gives the chosen
     * tab white text and its left, centre or right shaped background.
     */
    private void setTextStyle(TextView temp,int resourcesid){
        for(int i=0;i<teList.size();i++){
            teList.get(i).setTextColor(getResources().getColor(R.color.colorTianlan));
            teList.get(i).setBackgroundColor(getResources().getColor(R.color.colortouming));
        }
        temp.setTextColor(getResources().getColor(R.color.secondwhite));
        temp.setBackgroundResource(resourcesid);
    }
    @Override
    public void initViews() {
        super.initViews();
        setContentView(R.layout.activity_bj_shen_pi);
        ButterKnife.bind(this);
        lvshenpi = (XRecyclerView) findViewById(R.id.lv_shenpi);
        // timePicker is never assigned here, so it is null when passed.
        datePickerUtils=new DatePickerViewUtils(this,timePicker);
    }

    @Override
    protected void onRestart() {
        super.onRestart();
        // Reloads on return to this screen, for example after acting on a task in the detail
        // screen.
        lvshenpi.refresh();
    }

    @Override
    protected void onResume() {
        super.onResume();
    }
    @OnClick({R.id.btnChannelStart, R.id.btnChannelEnd, R.id.teShenPiSelect,R.id.btnShenPiSelect})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btnChannelStart:
                datePickerUtils.initTimePicker(new DatePickerViewUtils.TimeDateValue() {
                    @Override
                    public void onTimeValue(String value) {
                        // Date changes only update the fields and labels. They take effect on the
                        // next search, tab switch or refresh.
                        startTime=value;
                        btnChannelStart.setText("开始时间:"+value);
                    }
                });
                break;
            case R.id.btnChannelEnd:
                datePickerUtils.initTimePicker(new DatePickerViewUtils.TimeDateValue() {
                    @Override
                    public void onTimeValue(String value) {
                        endTime=value;
                        btnChannelEnd.setText("结束时间:"+value);
                    }
                });
                break;
            case R.id.teShenPiSelect:
                if(hintPopup!=null)
                    hintPopup.showPopupWindow(edSwitch);
                break;
            case R.id.btnShenPiSelect:
                // Order-number mode clears the field filter. Field mode clears orderNo but keeps
                // gLx from the popup choice.
                if(isOrder){
                    gLx="";
                    gLZ="";
                    orderNo=edSwitch.getText().toString();
                }else{
                    orderNo="";
                    gLZ=edSwitch.getText().toString();
                }
                // The search resets paging but calls doPost directly rather than through the
                // list's refresh.
                page=1;
                doPost();
                break;
        }
    }
}
