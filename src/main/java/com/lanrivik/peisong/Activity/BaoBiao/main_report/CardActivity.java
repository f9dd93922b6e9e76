/*
 * Shows a card-issuing report as a list fetched from the server, either as the summary (办卡汇总) or
 * the detail (办卡明细) variant. onCreate builds the filter rows from modle, locks some of them by the
 * user's position in initPower, loads the saved org and staff ids and runs the first query. The
 * bottom filter popup edits the same filter list in place. Row clicks open RetrievalActivity,
 * whose results come back through onActivityResult. Confirming the popup saves the filters to
 * SharedPreferences and re-runs doPost, as does switching between the two report tabs.
 */
package com.lanrivik.peisong.Activity.BaoBiao.main_report;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.DividerItemDecoration;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.lanrivik.peisong.Activity.BaoBiao.utils.modle;
import com.lanrivik.peisong.Activity.Feature.HuiYuan.HYUtils.GetUrlValue;
import com.lanrivik.peisong.Adapter.pefercfadapter.PerfectAdapter;
import com.lanrivik.peisong.Adapter.pefercfadapter.PerfectViewholder;
import com.lanrivik.peisong.Base.BaseActivity;
import com.lanrivik.peisong.MyUtils.NoBugLinearLayoutManager;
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

/**
 * 办卡报表
 */
public class CardActivity extends BaseActivity  {
    @BindView(R.id.recycleview_my)
    RecyclerView recycleviewMy;
    @BindView(R.id.teBKHZ)
    TextView teBKHZ;
    @BindView(R.id.teBKMX)
    TextView teBKMX;
    /**
     * Adapter for the filter rows inside the popup; it stays null until the popup has been shown
     * once.
     */
    private PerfectAdapter perfectAdapter;
    BottomPopuWindowUtils popuWindowUtils;
    /**
     * Source of the default filter rows, the date picker and the row list rebuilt when filters are
     * cleared.
     */
    private modle model = new modle();
    /**
     * Filter rows shared by the query and the popup adapter. By the preference keys they are saved
     * under: 0 start time, 1 end time, 2 supervisor, 3 branch, 4 store manager, 5 card issuer.
     */
    private List<ReportBean> list;
    /**
     * Rows shown in the main list. It is cleared and refilled in place, because the main adapter
     * holds this same list object.
     */
    private List<ReportBean> reportList = new ArrayList<>();
    private PerfectAdapter adapter;
    /**
     * Counts the queries sent, so a reply can tell whether a newer query has been sent since it
     * left.
     */
    private int requestSeq = 0;

    /**
     * Report variant sent to the server. It also picks which fields go into each row's content
     * text.
     */
    private String type = "办卡汇总";
    /**
     * Set when the user is a supervisor. The retrieval screen then gets the user's own name as its
     * supervisor limit.
     */
    private boolean isDudao = false;
    /**
     * Set when the user belongs to a store other than the distribution centre. The retrieval
     * screen then gets that store's id as its limit.
     */
    private boolean isShop = false;
    /**
     * Branch id chosen through retrieval. It is sent in place of the branch name in row 3.
     */
    private String orgid = "";
    /**
     * Staff id chosen through retrieval. It is sent in place of the issuer name in row 5.
     */
    private String staffid = "";

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_card);
        ButterKnife.bind(this);
        setTitleTextView("办卡汇总");
        // initPower must run after this line, because it overwrites values and search flags in
        // this list.
        list = model.initListCard();
        initPower();
        // These are the ids saved on the last confirm, or blanked by the popup's clear button.
        orgid = SharedPreferencesUtils.init(AppManager.activity).getStringVlue("cardcardorgid");
        staffid = SharedPreferencesUtils.init(AppManager.activity).getStringVlue("cardcardstaffid");
        adapter = new PerfectAdapter(AppManager.activity, R.layout.item_retrieval, reportList) {
            @Override
            public void setData(PerfectViewholder viewholder, Object item) {
                ReportBean report = (ReportBean) item;
                viewholder.setText(R.id.teName, report.getName());
                viewholder.setText(R.id.teValue, report.getValue());

                viewholder.getView(R.id.teContent).setVisibility(View.VISIBLE);
                viewholder.setText(R.id.teContent, report.getContent());
            }
        };
        recycleviewMy.setLayoutManager(new NoBugLinearLayoutManager(AppManager.activity, LinearLayoutManager.VERTICAL, false));
        recycleviewMy.addItemDecoration(new DividerItemDecoration(AppManager.activity, DividerItemDecoration.VERTICAL));
        recycleviewMy.setAdapter(adapter);
        // The first query runs with the defaults, the position locks and the saved ids.
        doPost();
    }

    /**
     * Sends the report query and rebuilds the main list from the reply. The query sends rows 0 and
     * 1 as dates, orgid, row 2, staffid and row 4, in that order. Rows 3 and 5 are not sent
     * directly.
     */
    private void doPost() {
        reportList.clear();
        adapter.notifyDataSetChanged();
        // For example, if a second tab click moves the counter from 1 to 2, the first reply still
        // carries seq 1 and is dropped.
        final int seq = ++requestSeq;
        GetUrlValue.JKL_CARDREPORT(type, list.get(0).getValue(), list.get(1).getValue(), orgid, list.get(2).getValue(), staffid, list.get(4).getValue(), new LoadJson() {
            @Override
            public void loadJson(JSONObject jsonObject) {
                // Drops stale replies. Without this, a slow earlier reply could fill the list with
                // rows of the wrong report type.
                if (seq != requestSeq) return;
                try {
                    JSONArray Msg_info = jsonObject.getJSONArray("Msg_info");
                    // The rows are read from the first inner array of Msg_info.
                    JSONArray optJSONArray = Msg_info.getJSONArray(0);

                    for (int i = 0; i < optJSONArray.length(); i++) {
                        JSONObject item = optJSONArray.getJSONObject(i);
                        ReportBean reportBean = new ReportBean();
                        reportBean.setName("发卡人");
                        reportBean.setValue(item.getString("STAFFNAME"));
                        String content = "";
                        // A type value other than the two cases leaves the content empty.
                        switch (type) {
                            case "办卡汇总":
                                content = "督导：" + item.getString("URL")
                                        + "\n机构名称：" + item.getString("ORGNAME")
                                        + "\n店长：" + item.getString("CONTACT")
                                        + "\n办卡数量：" + item.getString("NUM")
                                        + "\n消费数量总计：" + item.getString("SNUM")
                                        + "\n消费金额总计：" + item.getString("SAMOUNT")
                                ;
                                break;
                            case "办卡明细":
                                content = "督导：" + item.getString("URL")
                                        + "\n机构名称：" + item.getString("ORGNAME")
                                        + "\n店长：" + item.getString("CONTACT")
                                        + "\n会员名称：" + item.getString("CONTACT1")
                                        + "\n手机号：" + item.getString("MOBILE")
                                        + "\n消费次数：" + item.getString("SNUM")
                                        + "\n消费金额：" + item.getString("SAMOUNT")
                                        + "\n发卡日期：" + item.getString("FAKRQ");
                                break;
                        }
                        reportBean.setContent(content);
                        reportList.add(reportBean);
                    }
                    if (reportList.size() == 0) ShowUtils.Toast("暂无数据");
                    // The list was emptied and notified before the request, so every row counts as
                    // newly inserted from position 0.
                    adapter.notifyItemRangeInserted(0, reportList.size());
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }

    /**
     * Applies the user's position to the filter rows. Directors, managers and technicians fall
     * through and keep every default. A supervisor is pinned to their own name in row 2. A
     * partner, like any store other than the distribution centre, gets row 2 emptied and rows 3
     * and 4 fixed to their shop and name. setSearch(false) removes the retrieval option from the
     * locked rows.
     */
    private void initPower() {
        switch (getMyInfo("positions")) {
            case "总监":
            case "经理":
                //如果为技术，直接显示结果
            case "技术":
                break;
            case "督导":
                isDudao = true;
                list.get(2).setValue(getMyInfo("myusername"));
                list.get(2).setSearch(false);
                break;
            case "合伙人":
                list.get(2).setSearch(false);
                list.get(2).setValue("");
                list.get(3).setSearch(false);
                list.get(3).setValue(getMyInfo("myshopname"));
                list.get(4).setSearch(false);
                list.get(4).setValue(getMyInfo("myusername"));
                break;
            default:
                //配送中心保留默认筛选条件，其他门店锁定为本店
                String myshopname = getMyInfo("myshopname");
                switch (myshopname) {
                    case "配送中心":
                        break;
                    default:
                        isShop = true;
                        list.get(2).setValue("");
                        list.get(2).setSearch(false);
                        list.get(3).setValue(getMyInfo("myshopname"));
                        list.get(3).setSearch(false);
                        list.get(4).setValue(getMyInfo("myusername"));
                        list.get(4).setSearch(false);
                        break;
                }
                break;
        }
    }

    @OnClick(R.id.teShaiXuan)
    public void onViewClicked() {
        // A new popup is built on each click. Its Click callback is the confirm action, and Sucess
        // hands over the inflated view.
        popuWindowUtils = new BottomPopuWindowUtils();
        popuWindowUtils.setLayout(R.layout.popu_botttom).executeMethod(new ExecuteMethod() {
            @Override
            public void Click() {
                // Filter values and both ids are saved only here, so values picked in the popup
                // are kept across launches only after confirming.
                SharedPreferencesUtils utils = SharedPreferencesUtils.init(AppManager.activity);
                utils.setStringVlue("cardstarttime", list.get(0).getValue());
                utils.setStringVlue("cardendtime", list.get(1).getValue());
                utils.setStringVlue("carddudao", list.get(2).getValue());
                utils.setStringVlue("cardfendian", list.get(3).getValue());
                utils.setStringVlue("carddianzhang", list.get(4).getValue());
                utils.setStringVlue("cardbankaren", list.get(5).getValue());

                utils.setStringVlue("cardcardorgid", orgid);
                utils.setStringVlue("cardcardstaffid", staffid);

                doPost();
            }

            @Override
            public void Sucess(View BottomPopuWindowsView) {
                showPopuWindowsView(BottomPopuWindowsView);
            }
        }).setShow(R.id.linear);
    }

    /**
     * Fills the popup with a clear button and one row for each filter entry, bound to the shared
     * list.
     */
    private void showPopuWindowsView(View BottomPopuWindowsView) {
        TextView textTitle = BottomPopuWindowsView.findViewById(R.id.textTitle);

        ((TextView) BottomPopuWindowsView.findViewById(R.id.teDelete)).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                SharedPreferencesUtils utils = SharedPreferencesUtils.init(AppManager.activity);
                utils.setStringVlue("cardstarttime", "");
                utils.setStringVlue("cardendtime", "");
                utils.setStringVlue("carddudao", "");
                utils.setStringVlue("cardfendian", "");
                utils.setStringVlue("carddianzhang", "");
                utils.setStringVlue("cardbankaren", "");

                utils.setStringVlue("cardcardorgid", "");
                utils.setStringVlue("cardcardstaffid", "");

                // The list is rebuilt in place rather than replaced, because perfectAdapter and
                // doPost both hold this list object.
                list.clear();
                list.addAll(model.initListCard());
                // Re-applies the position locks, which the fresh defaults from initListCard would
                // otherwise undo.
                initPower();
                if (perfectAdapter != null)
                    perfectAdapter.notifyDataSetChanged();
                // Re-reads the ids that were just blanked, so the fields match the cleared
                // preferences.
                orgid = SharedPreferencesUtils.init(AppManager.activity).getStringVlue("cardcardorgid");
                staffid = SharedPreferencesUtils.init(AppManager.activity).getStringVlue("cardcardstaffid");
            }
        });
        textTitle.setText("筛选");
        perfectAdapter = new PerfectAdapter(AppManager.context, R.layout.item_edtext_text, list) {
            @Override
            public void setData(PerfectViewholder viewholder, Object item) {
                ReportBean a = (ReportBean) item;
                viewholder.setText(R.id.teName, a.getName());
                viewholder.setText(R.id.edValue, a.getValue());

                ImageView image = viewholder.getView(R.id.image);
                View view = viewholder.getView(R.id.relative);
                view.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // A date row opens the picker, which writes into the row and refreshes
                        // through perfectAdapter.
                        if (a.isSelect())
                            model.initDatePicker(a, perfectAdapter);
                        // A searchable row opens RetrievalActivity with request code 0. The limits
                        // are passed empty unless the user is a supervisor or a shop user.
                        if (a.isSearch()) {
                            String dudao = "";
                            if (isDudao) dudao = getMyInfo("myusername");
                            String shop = "";
                            if (isShop) shop = getMyInfo("myshopid");
                            startActivityForResult(new Intent(AppManager.activity, RetrievalActivity.class).putExtra("name", a.getName()).putExtra("dudao", dudao).putExtra("shop", shop).putExtra("activity", "card"), 0);
                        }
                    }
                });
                // The arrow shows whether the row opens a date picker (down) or a retrieval screen
                // (right). If a row has neither flag, the icon's visibility is not touched here.
                if (a.isSelect()) {
                    image.setVisibility(View.VISIBLE);
                    image.setImageResource(R.drawable.ic_keyboard_arrow_down_red_a400_24dp);
                }
                if (a.isSearch()) {
                    image.setVisibility(View.VISIBLE);
                    image.setImageResource(R.drawable.ic_keyboard_arrow_right_grey_500_24dp);
                }
            }

        };
        RecyclerView recyclerView = BottomPopuWindowsView.findViewById(R.id.recycleview_my);
        recyclerView.setLayoutManager(new NoBugLinearLayoutManager(AppManager.activity, LinearLayoutManager.VERTICAL, false));
        recyclerView.setAdapter(perfectAdapter);
    }

    @OnClick({R.id.teBKHZ, R.id.teBKMX})
    public void onViewClicked(View view) {
        TextView textView = null;
        int id = 0;
        switch (view.getId()) {
            case R.id.teBKHZ:
                type = "办卡汇总";
                textView = teBKHZ;
                id = R.drawable.kx_yj_danlan_left;
                break;
            case R.id.teBKMX:
                type = "办卡明细";
                textView = teBKMX;
                id = R.drawable.kx_yj_danlan_right;
                break;
            default:
                // Returning here keeps textView from being used while still null.
                return;
        }
        textView.setBackgroundResource(id);
        (type.equals("办卡汇总") ? teBKMX : teBKHZ).setBackgroundResource(0);
        doPost();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // The request code is ignored, and the result code alone says which filter was picked. The
        // new values are kept only in memory until confirm saves them, but a tab switch sends
        // orgid and staffid straight away. Retrieval is launched only from popup rows, so
        // perfectAdapter already exists when a result arrives.
        if (data != null) {
            Bundle extras = data.getExtras();
            switch (resultCode) {
                // Picking a supervisor also fills the branch row and orgid from the same result.
                // The whole list is refreshed because two rows changed.
                case ResultCodeManager.Code_1://督导
                    list.get(2).setValue(extras.getString("name"));
                    orgid = extras.getString("id");
                    list.get(3).setValue(extras.getString("shopname"));
                    perfectAdapter.notifyDataSetChanged();
                    break;
                case ResultCodeManager.Code_2://分店
                    orgid = extras.getString("id");
                    list.get(3).setValue(extras.getString("name"));
                    perfectAdapter.notifyItemChanged(3);
                    break;
                case ResultCodeManager.Code_3://店长
                    // Picking a store manager also sets the branch and orgid, so rows 3 and 4 both
                    // change.
                    list.get(4).setValue(extras.getString("name"));
                    orgid = extras.getString("id");
                    list.get(3).setValue(extras.getString("shopname"));
                    perfectAdapter.notifyDataSetChanged();
                    break;
                case ResultCodeManager.Code_4://员工
                    staffid = extras.getString("id");
                    list.get(5).setValue(extras.getString("name"));
                    perfectAdapter.notifyItemChanged(5);
                    break;
                default:
                    break;
            }
        }
    }
}
