/*
 * Lists pricing bills (划价单) from the server, filtered by a search keyword. Tapping a bill fetches
 * its goods lines and shows them in a bottom popup, whose button opens ReceivablesDetailsActivity
 * with the bill's total and number. initDates depends on swipeRecycle and basexrecycle, which
 * initViews sets up. Every refresh clears list and calls initPost with the list type. Every tap
 * stores billno and allprice, then calls initPost with the detail type. The one initPost callback
 * tells the two responses apart by that type string, filling list or lists.
 */
package com.taltadex.zzsk.baijialibrary.Activity.Feature.ShouKuan;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.text.Html;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.lanrivik.peisong.R;
import com.taltadex.zzsk.baijialibrary.Activity.DaikeXiadan.Utils.GetUrlValue;
import com.taltadex.zzsk.baijialibrary.Activity.Feature.HuiYuan.HYUtils.swiprecycleview.InitMySwipRecycle;
import com.taltadex.zzsk.baijialibrary.Base.BaseActivity;
import com.taltadex.zzsk.baijialibrary.Bean.Shopping;
import com.taltadex.zzsk.baijialibrary.Manager.AppManager;
import com.taltadex.zzsk.baijialibrary.Manager.BrightnessManager;
import com.taltadex.zzsk.baijialibrary.MyUtils.popuwindow.BottomPopuWindowUtils;
import com.taltadex.zzsk.baijialibrary.MyUtils.utils.ShowUtils;
import com.taltadex.zzsk.baijialibrary.interfaces.LoadJson;
import com.taltadex.zzsk.baijialibrary.interfaces.OnItemClickListener;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

//    关于划价单的操作
public class ReceiptsListActivity extends BaseActivity {
    /**
     * Wraps basexrecycle; initDates attaches the adapter and the refresh listener through it.
     */
    InitMySwipRecycle swipeRecycle;
    private Adapter adapter;
    private BottomPopuWindowUtils bottomPopuWindowUtils;
    /**
     * Total of the tapped bill, parsed from its price string (for example "12.50" becomes 12.5f)
     * and passed to the details screen.
     */
    private float allprice = 0;
    /**
     * Search keyword sent with every request; it stays empty until the search button is pressed.
     */
    private String var = "";
    // 划价单号
    private String billno = "";
    /**
     * Bill headers shown by the adapter; cleared on each refresh.
     */
    private ArrayList<Shopping> list = new ArrayList<>();
    /**
     * Goods lines of the selected bill; handed to the popup.
     */
    private ArrayList<Shopping> lists = new ArrayList<>();
    @BindView(R.id.edInclud)
    EditText edInclud;
    @BindView(R.id.basexrecycle)
    XRecyclerView basexrecycle;

    /**
     * Empty-state tip, shown instead of the list when list has no rows.
     */
    @BindView(R.id.teTips)
    TextView tvTs;

    @Override
    public void initViews() {
        super.initViews();
        setContentView(com.taltadex.zzsk.baijialibrary.R.layout.activity_bj_receipts_list);
        ButterKnife.bind(this);
        bottomPopuWindowUtils = new BottomPopuWindowUtils();
        swipeRecycle = new InitMySwipRecycle(AppManager.context, basexrecycle, false, true);
    }

    @OnClick(R.id.btnSearch)
    public void onViewClicked() {
        // The keyword is captured before the refresh, so the request that follows uses it.
        var = edInclud.getText().toString();
        basexrecycle.refresh();
    }

    @Override
    public void initDates() {
        super.initDates();
        setTitleTextView("划价单");
        adapter = new Adapter();
        swipeRecycle.setAdapter(adapter);
        swipeRecycle.setOnLoadListener(new  XRecyclerView.LoadingListener(){
            @Override
            public void onRefresh() {
                // Clearing first keeps a new response from being appended to old rows; the notify
                // stops the adapter from binding positions that no longer exist.
                list.clear();
                adapter.notifyDataSetChanged();
                initPost("获取划价列表");
                // refreshComplete runs as soon as initPost returns, not from the response
                // callback.
                basexrecycle.refreshComplete();
            }

            @Override
            public void onLoadMore() {

            }
        });
        // Triggers onRefresh once, for the first load.
        basexrecycle.refresh();

        adapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onClick(View view, int pos) {
                // pos already has the header offset removed by the ViewHolder.
                billno = list.get(pos).getBillNo();
                allprice = Float.parseFloat(list.get(pos).getPrice());
                // Cleared so the popup shows only the lines of the bill just tapped.
                lists.clear();
                // billno, set above, is the value the detail request sends.
                initPost("获取划价明细");
            }
        });

    }
    @Override
    protected void onRestart() {
        super.onRestart();
        // On return from another screen, closes a leftover popup and reloads the bills.
        if (bottomPopuWindowUtils.isShowing()) {
            bottomPopuWindowUtils.dismiss();
        }
        basexrecycle.refresh();
    }
    /*-------------------------------------------------------------访问网络---------------------------------------------------------------- */

    private void initPost(final String type) {
        // The type string picks both the server request and the parsing branch below. var and
        // billno are read when the call is made, so a list request also carries the last tapped
        // billno.
        new GetUrlValue(AppManager.activity)
                .setSettlement(type, var, billno, "", 0, 0, new LoadJson() {
                    @Override
                    public void loadJson(JSONObject json) {
                        try {
                            // Rows are taken from the first inner array of "Msg_info"; if that key
                            // is missing, the JSONException goes to the catch below.
                            JSONArray JMsg_info_0 = json.getJSONArray("Msg_info").getJSONArray(0);
                            for (int i = 0; i < JMsg_info_0.length(); i++) {
                                if (type.equals("获取划价列表")) {
                                    Shopping shopping = new Shopping();
                                    JSONObject jo = JMsg_info_0.getJSONObject(i);
                                    shopping.setSMALLNO(jo.getString("SMALLNO"));
                                    shopping.setBillNo(jo.getString("BILLNO"));
                                    shopping.setSUMMARIES(jo.getString("SUMMARIES"));
                                    shopping.setCONTACT(jo.getString("CONTACT"));
                                    // Date and time are joined with an ideographic space (U+3000).
                                    shopping.setTime(jo.getString("DATES") + "\u3000" + jo.getString("ONTIME"));
                                    shopping.setBILLCODE(jo.getString("BILLCODE"));
                                    shopping.setCardCode(jo.getString("CARDCODE"));
                                    shopping.setREMARK(jo.getString("REMARK"));
                                    shopping.setNum(jo.getString("COPIES"));
                                    shopping.setPrice(jo.getString("RECAMT_COUNT"));
                                    list.add(shopping);
                                } else {
                                    Shopping shopping = new Shopping();
                                    JSONObject jo = JMsg_info_0.getJSONObject(i);
                                    shopping.setPRODUCEDATE(jo.getString("PRODUCEDATE"));
                                    shopping.setNum(jo.getString("NUM"));
                                    shopping.setGoodsName(jo.getString("GOODSNAME"));
                                    shopping.setUNIT(jo.getString("UNIT"));
                                    shopping.setGoodsCode(jo.getString("GOODSCODE"));
                                    shopping.setPrice(jo.getString("RECAMT_COUNT"));
                                    shopping.setPLACE(jo.getString("PLACE"));
                                    shopping.setMANUFACTURER(jo.getString("MANUFACTURER"));
                                    shopping.setGoodsSpace(jo.getString("GOODSSPEC"));
                                    shopping.setVALDATE(jo.getString("VALDATE"));
                                    shopping.setRECAMT(jo.getString("RETAILP"));
                                    shopping.setCOPIES(jo.getString("COPIES"));
                                    shopping.setPici(jo.getString("BATCHCODE"));
                                    lists.add(shopping);
                                }
                            }
                            // Visibility follows list in both branches, so a detail response
                            // leaves the bill list showing.
                            if (list.size() > 0) {
                                basexrecycle.setVisibility(View.VISIBLE);
                                tvTs.setVisibility(View.GONE);
                            } else {
                                basexrecycle.setVisibility(View.GONE);
                                tvTs.setVisibility(View.VISIBLE);
                            }
                            if (type.equals("获取划价列表")) {
                                adapter.notifyDataSetChanged();
                            } else {
                                BrightnessManager.lightoff();
                                // The click handler reads allprice and billno when the button is
                                // pressed, so it uses the bill tapped most recently.
                                bottomPopuWindowUtils.setValue("商品", lists, new View.OnClickListener() {
                                    @Override
                                    public void onClick(View view) {
                                        startActivity(new Intent(AppManager.activity, ReceivablesDetailsActivity.class)
                                                .putExtra("allprice", allprice)
                                                .putExtra("billno", billno));
                                    }
                                });
                                // Anchors the popup bottom-centre, with no offset, on the view
                                // with id linear in AppManager.activity.
                                bottomPopuWindowUtils.showAtLocation((View) AppManager.activity.findViewById(com.taltadex.zzsk.baijialibrary.R.id.linear), Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
                            }
                        } catch (Exception e) {
                            // Rows parsed before a failing key stay in list or lists, while the
                            // notify or the popup step is skipped.
                            e.printStackTrace();
                            ShowUtils.showLog(e.toString());
                        }
                    }
                });
    }

    /**
     * Reads the outer list directly, so getItemCount and the bound rows always match list.
     */
    private class Adapter extends RecyclerView.Adapter<Adapter.ViewHolder> {
        private OnItemClickListener onItemClickListener;

        @Override
        public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            // Each holder keeps the listener present when it is created; a listener set later does
            // not reach holders that already exist.
            return new ViewHolder(LayoutInflater.from(parent.getContext()).inflate(com.taltadex.zzsk.baijialibrary.R.layout.item_bj_jiesuan_list, parent, false)
                    , onItemClickListener);
        }

        @Override
        public void onBindViewHolder(final ViewHolder viewHolder, int i) {
            Shopping shopping = list.get(i);
            // Html.fromHtml turns the br tags into line breaks and shows the copies and total line
            // in enlarged crimson; U+3000 separates fields within a line.
            viewHolder.nameText.setText(Html.fromHtml("小票号："+shopping.getSMALLNO()
                    +"\u3000单据编号："+shopping.getBILLCODE()
                    +"<br/>日期："+shopping.getTime()
                    +"<br/>会员卡号："+shopping.getCardCode()
                    +"\u3000会员名："+shopping.getCONTACT()
                    +"<html><font color ='#dc143c'><big><big><br/>份数："+shopping.getNum()
                    +"\u3000总计金额:"+shopping.getPrice()+ "</big></big></font></html>"
                    + "<br/>业务类型：" + shopping.getSUMMARIES()
                    +"<br/>备注："+shopping.getREMARK() )
            );
        }

        public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
            this.onItemClickListener = onItemClickListener;
        }

        @Override
        public int getItemCount() {
            return list.size();
        }

        public class ViewHolder extends RecyclerView.ViewHolder {
            TextView nameText;

            public ViewHolder(View itemView, final OnItemClickListener onItemClickListener) {
                super(itemView);
                nameText = (TextView) itemView.findViewById(com.taltadex.zzsk.baijialibrary.R.id.teName);
                itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // the XRecyclerView header occupies position 0
                        onItemClickListener.onClick(v, getPosition() - 1);
                    }
                });
            }
        }
    }
}
