/*
 * Shows approval tasks in three tabs (pending, approved, completed), filtered by a date range and
 * a search field, and loads them page by page from Urls.APPROVAL. Tab clicks, pull-to-refresh,
 * load-more and the search button all end in getApproval, which posts the current spType, page,
 * dates and filters, then in its callback rebuilds the search-field popup and fills the shared
 * list behind the adapter. page, spType, isOrder and the filter strings are shared by these paths.
 * initDate uses views bound in initView, so initView has to run first.
 */
package com.taltadex.zzsk.baijialibrary.QT.MainFeature.view;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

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
import com.taltadex.zzsk.baijialibrary.MyUtils.qtUtils.BarUtils;
import com.taltadex.zzsk.baijialibrary.MyUtils.qtUtils.Urls;
import com.taltadex.zzsk.baijialibrary.MyUtils.doubletime.OnSureLisener;
import com.taltadex.zzsk.baijialibrary.MyUtils.doubletime.TimeDilaogUtils;
import com.taltadex.zzsk.baijialibrary.MyUtils.doubletime.bean.DateType;
import com.taltadex.zzsk.baijialibrary.MyUtils.utils.ShowUtils;
import com.taltadex.zzsk.baijialibrary.QT.MainFeature.BaseActivity;
import com.taltadex.zzsk.baijialibrary.interfaces.LoadJson;
import com.taltadex.zzsk.baijialibrary.MyUtils.dialogutils.HintPopupWindow;
import com.taltadex.zzsk.baijialibrary.QT.MainFeature.utils.TimeUtils;
import com.taltadex.zzsk.baijialibrary.R;

import java.net.URLEncoder;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

public class ApproveActivity extends BaseActivity {
    /**
     * Tab labels, also sent as the request's Type value.
     */
    public static String TYPE_1 = "待审批";
    public static String TYPE_2 = "已审批";
    public static String TYPE_3 = "已完成";
    private ShenPiAdapter adapter;
    private XRecyclerView lvshenpi;
    HintPopupWindow hintPopup;
    DatePickerViewUtils datePickerUtils;
    TimePickerView timePicker;
    @BindView(R.id.btnChannelStart)
    Button btnChannelStart;
    @BindView(R.id.btnChannelEnd)
    Button btnChannelEnd;
    @BindView(R.id.teShenPiSelect)
    TextView teShenPiSelect;
    @BindView(R.id.edSwitch)
    EditText edSwitch;
    /**
     * Rows behind the adapter; cleared only when a page-1 response arrives.
     */
    private List<ShenPi> list;
    private List<TextView> teList = new ArrayList<>();
    private ShenPi shenpi;
    private String spType = "待审批";
    InitMySwipRecycle swipRecycleHelper;
    /**
     * Placeholder range; initDate replaces both ends with today's date.
     */
    private String startTime = "2016-10-01";
    private String endTime = "2018-12-31";
    /**
     * Search filters: orderNo holds an order number, gLx the chosen search field and gLZ its
     * value; the search button fills orderNo or gLZ, never both.
     */
    private String orderNo = "";
    private String gLx = "";
    private String gLZ = "";
    /**
     * Search-field names from the last response and one click listener per name at matching
     * indexes; both are refilled on every response.
     */
    private List<String> glxList = new ArrayList<>();
    private List<View.OnClickListener> clickList = new ArrayList<>();
    /**
     * Page number sent with the next request.
     */
    private int page=1;
    /**
     * True when searching by order number, false when searching by another field picked in the
     * popup.
     */
    private boolean isOrder=true;
    /**
     * 初始化事件监听
     */
    private void initOnclick() {
        for (int i = 0; i < teList.size(); i++) {
            teList.get(i).setOnClickListener(tabClickListener);
        }
    }

    /**
     * 按钮点击监听
     */
   View.OnClickListener tabClickListener = new View.OnClickListener() {

        @Override
        public void onClick(View v) {
            // Each tab sets the type, highlights itself with its own background and reloads the
            // list; clicks from any other view return without reloading.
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
                return;
            }
            lvshenpi.refresh();
        }
    };

    private void setTextStyle(TextView textView, int drawableId) {
        // Resets every tab to colorTianlan text on a colortouming background before styling the
        // chosen one, so only one stays highlighted.
        for (int i = 0; i < teList.size(); i++) {
            teList.get(i).setTextColor(getResources().getColor(R.color.colorTianlan));
            teList.get(i).setBackgroundColor(getResources().getColor(R.color.colortouming));
        }
        textView.setTextColor(getResources().getColor(R.color.secondwhite));
        textView.setBackground(getResources().getDrawable(drawableId));
    }

    private void showPicker() {
        // The dialog reports start and end dates separately; each callback only updates its field
        // and button text, and nothing reloads until a search or refresh.
        TimeDilaogUtils.showDatePickDialog(this, "开始时间/结束时间", DateType.TYPE_YMD, true, new OnSureLisener() {
            @Override
            public void onEndSure(Date date) {
                SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd");
                endTime = formatter.format(date);
                btnChannelEnd.setText("结束时间:" + endTime);

            }

            @Override
            public void onStartSure(Date date) {
                SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd");
                startTime = formatter.format(date);
                btnChannelStart.setText("开始时间:" + startTime);
            }
        });
    }

    @Override
    public void initDate() {
        super.initDate();
        // Both ends default to today, so the first load covers a single day.
        startTime=TimeUtils.getTime();
        endTime=TimeUtils.getTime();
        btnChannelStart.setText("开始时间:" + startTime);
        btnChannelEnd.setText("结束时间:" + endTime);
        list = new ArrayList<ShenPi>();
        teList.clear();
        // Order matters: indexes 0, 1 and 2 must be the pending, approved and completed tabs that
        // the click listener styles.
        teList.add((TextView) findViewById(R.id.tv_shenpi_daishenpi));
        teList.add((TextView) findViewById(R.id.tv_shenpi_yishenpi));
        teList.add((TextView) findViewById(R.id.tv_shenpi_yiwancheng));
        initOnclick();
        setTextStyle(teList.get(0), R.drawable.kx_yj_danlan_left);

        swipRecycleHelper = new InitMySwipRecycle(this, lvshenpi, true, true);

        adapter = new ShenPiAdapter(list, this);
        swipRecycleHelper.setOnLoadListener(new XRecyclerView.LoadingListener() {
            @Override
            public void onRefresh() {
                // A refresh restarts at page 1, which makes the callback clear the list and set
                // the adapter again.
                page=1;
                getApproval();
                // The refresh indicator is stopped straight after the request call, not from its
                // callback.
                lvshenpi.refreshComplete();
            }

            @Override
            public void onLoadMore() {
                // Page stays 1 after the first page loads, so the first load-more moves to 2;
                // later pages are advanced in the callback.
                if(page==1){
                    page=2;
                }
                lvshenpi.loadMoreComplete();
                getApproval();
            }
        });
        // Starts the first load through the refresh listener.
        lvshenpi.refresh();
    }

    @Override
    public void initView() {
        super.initView();
        setContentView(R.layout.activity_approve);
        // Binding must follow setContentView so the @BindView fields find their views.
        ButterKnife.bind(this);
        titltimage(0);
        TextVisivle("审批");
        BarUtils barUtils = new BarUtils();
        barUtils.setBar(this);
        lvshenpi = findViewById(R.id.lv_shenpi);
        datePickerUtils = new DatePickerViewUtils(this, timePicker);
    }

    @Override
    protected void onRestart() {
        super.onRestart();
        // Reloads page 1 when the screen comes back, such as after the detail screen.
        lvshenpi.refresh();
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @OnClick({R.id.btnChannelStart, R.id.btnChannelEnd, R.id.teShenPiSelect, R.id.btnShenPiSelect})
    public void onViewClicked(View view) {
        int id = view.getId();
        if (id == R.id.btnChannelStart || id == R.id.btnChannelEnd) {
            showPicker();
        } else if (id == R.id.teShenPiSelect) {
            // hintPopup exists only after the first response, so this click does nothing before
            // that.
            if (hintPopup != null) {
                hintPopup.showPopupWindow(edSwitch);
            }
        } else if (id == R.id.btnShenPiSelect) {
            // The chosen search field decides where the typed text goes: order-number search
            // clears the field filters, any other field clears orderNo and keeps gLx from the
            // popup.
            if(isOrder){
                gLZ = "";
                gLx = "";
                orderNo=edSwitch.getText().toString();
            }else{
                orderNo="";
                gLZ=edSwitch.getText().toString();
            }
            // A new search restarts at page 1 and re-enables load-more that an earlier short page
            // may have turned off.
            page=1;
            lvshenpi.setNoMore(false);
            getApproval();
        }

    }

    private void getApproval() {
        // The request is a hand-built JSON string, URL-encoded as a whole; PageNum is fixed at 10,
        // which the page-size check in the callback relies on, and the typed order number and
        // field value pass through GetUrlValue.jsonText first.
        DoPost(Urls.APPROVAL, URLEncoder.encode("{\"EntId\":\"" + getMyInfo("entid") + "\",\"OrgId\":\"" + getMyInfo("myshopid") + "\",\"PageNum\":" +
                "\"10\",\"" + "page\":\"" + page + "\",\"TaskId\":\"\",\"Type\":\"" + spType + "\",\"UserId\":\"" +
                getMyInfo("myuserid") + "\",\"WfId\":\"\",\"in_createrq\":\"" + startTime + "\",\"in_dh\":\"" + GetUrlValue.jsonText(orderNo) +
                "\",\"in_endrq\":\"" + endTime + "\",\"in_glxz\":\"" + GetUrlValue.jsonText(gLZ) + "\"," + "\"InstanceId\":\"\",\"in_glx\":\"" + gLx +
                "\"}"), new LoadJson() {
            @Override
            public void loadJson(JSONObject json) {
                ShowUtils.showLog("审批" + json);
                try {
                    if(page==1){
                        list.clear();
                    }
                    glxList.clear();
                    clickList.clear();

                    // Msg_info[0] holds the search-field options, each read from its GLX key.
                    JSONArray array = json.getJSONArray("Msg_info");
                    JSONArray array1 = array.getJSONArray(0);
                    for (int i = 0; i < array1.length(); i++) {
                        JSONObject jsonObject = array1.getJSONObject(i);
                        String string = jsonObject.getString("GLX");
                        glxList.add(string);
                    }
                    for (int i = 0; i < glxList.size(); i++) {
                        final int position = i;
                        // Each listener captures its index; picking 单据编号 switches to order-number
                        // search, any other name becomes gLx and switches to field search.
                        clickList.add(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                String text = glxList.get(position) + "▼";
                                teShenPiSelect.setText(text);
                                hintPopup.dismissPopupWindow();
                                if(glxList.get(position).equals("单据编号")){
                                    isOrder=true;
                                }else{
                                    isOrder=false;
                                    gLx=glxList.get(position);
                                }
                            }
                        });
                    }
                    // The popup is rebuilt on every response, replacing the previous one.
                    hintPopup = new HintPopupWindow(ApproveActivity.this, glxList, clickList);
                    JSONArray array2 = json.getJSONArray("Msg_info");
                    // Msg_info[1] holds the approval rows, appended to list with the current tab
                    // type as their status.
                    JSONArray array3 = array2.getJSONArray(1);
                    for (int i = 0; i < array3.length(); i++) {
                        shenpi = new ShenPi();
                        JSONObject jsonObject = array3.getJSONObject(i);
                        shenpi.setStatus(spType);
                        shenpi.setSpLc(jsonObject.getString("审批流程"));
                        shenpi.setSpRw(jsonObject.getString("审批任务"));
                        shenpi.setFqPeple(jsonObject.getString("发起人"));
                        shenpi.setFqTime(jsonObject.getString("发起时间"));
                        // The urge level is read only for the pending tab type.
                        if (spType == TYPE_1) {
                            shenpi.setSpLevel(jsonObject.getString("催办等级"));
                        }
                        // 单号
                        shenpi.setBILLNO(jsonObject.getString("BILLNO"));
                        shenpi.setRULEID(jsonObject.getString("RULEID"));
                        shenpi.setReMark(jsonObject.getString("备注"));
                        shenpi.setTaskId(jsonObject.getString("TASKID"));
                        shenpi.setInstanceId(jsonObject.getString("INSTANCEID"));
                        shenpi.setSERIALNUM(jsonObject.getString("SERIALNUM"));
                        shenpi.setMENUID(jsonObject.getString("MENUID"));
                        shenpi.setTASKNUM(jsonObject.getString("TASKNUM"));
                        shenpi.setWfId(jsonObject.getString("WFID"));
                        list.add(shenpi);
                    }
                    if(page==1){
                        // A page-1 response attaches the adapter to the list again.
                        swipRecycleHelper.setAdapter(adapter);
                    }else{

                        // 10 rows per page. Example: on page 2, 20 rows means a full page, so page
                        // becomes 3. 15 rows stops further loading.
                        if (list.size() >= page * 10) {
                            page++;
                        } else {
                            lvshenpi.setNoMore(true);

                        }
                        adapter.notifyDataSetChanged();
                    }
                    adapter.setOnItemClickListener(new BiaoAdapter.OnItemClickListener() {
                        @Override
                        public void onItemClick(View view, int position) {
                            // Each lookup maps the clicked position to list index position - 1, so
                            // position 1 opens the first row; these bundle keys are what the
                            // detail screen receives.
                            Bundle bundle=new Bundle();
                            bundle.putString("taskid",list.get(position-1).getTaskId());
                            bundle.putString("wfid",list.get(position-1).getWfId());
                            bundle.putString("instanceid",list.get(position-1).getInstanceId());
                            bundle.putString("SERIALNUM",list.get(position-1).getSERIALNUM());
                            bundle.putString("TASKNUM",list.get(position-1).getTASKNUM());
                            bundle.putString("MENUID",list.get(position-1).getMENUID());
                            bundle.putString("type",spType);
                            bundle.putString("splc",list.get(position-1).getSpLc());
                            bundle.putString("billno",list.get(position-1).getBILLNO());
                            bundle.putString("ruleid",list.get(position-1).getRULEID());
                            startActivity(new Intent(ApproveActivity.this, ShenPiXiangQingActivity.class).putExtras(bundle));
                        }
                    });
                } catch (Exception e) {
                    // A parse failure is logged and shown, and the adapter is told about whatever
                    // the list now holds.
                    e.printStackTrace();
                    Log(e.toString());
                    adapter.notifyDataSetChanged();
                    Toast.makeText(ApproveActivity.this, "加载失败", Toast.LENGTH_SHORT).show();
                }

            }
        });
    }
}
