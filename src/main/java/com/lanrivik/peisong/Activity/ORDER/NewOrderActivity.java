/*
 * Shows the server's new orders as a paged list and lets the user accept one. onCreate runs init,
 * then initDate, then Dopost. Dopost posts a page request and, in its callback, either swaps in a
 * fresh adapter or notifies the existing one, depending on status. Refresh, load-more and a
 * successful accept each set status and num before calling Dopost, so those two fields, the shared
 * list and orderAdapter carry state between callbacks. Tapping a row opens the order's detail
 * screen, tapping a phone starts a call, and the floating button opens the map screen.
 */
package com.lanrivik.peisong.Activity.ORDER;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.support.design.widget.FloatingActionButton;
import android.support.v4.app.ActivityCompat;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.lanrivik.peisong.Activity.Feature.HuiYuan.HYUtils.GetUrlValue;
import com.taltadex.zzsk.baijialibrary.Activity.Feature.HuiYuan.HYUtils.swiprecycleview.InitMySwipRecycle;
import com.taltadex.zzsk.baijialibrary.Activity.MapTestActivity;
import com.lanrivik.peisong.Adapter.OrderRecycleAdapter;
import com.lanrivik.peisong.Adapter.OrdersAdapter;
import com.lanrivik.peisong.Base.BaseActivity;
import com.lanrivik.peisong.Bean.DingDanAcces;
import com.lanrivik.peisong.MyUtils.ShowUtils;
import com.lanrivik.peisong.R;
import com.taltadex.zzsk.baijialibrary.MyUtils.dialogutils.Promptdialog;
import com.taltadex.zzsk.baijialibrary.MyUtils.dialogutils.ShowMessageDialog;
import com.taltadex.zzsk.baijialibrary.MyUtils.qtUtils.InterfaceUtils;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 新订单
 */
public class NewOrderActivity extends BaseActivity {
    //初始化列表控件
    InitMySwipRecycle swipRecycleHelper;
    private XRecyclerView puviewHeadSale = null;
    /**
     * Holds rows across pages; Dopost's callback empties it only when status is 1, so load-more
     * appends to what is already there.
     */
    private List<DingDanAcces> list = null;
    /**
     * One-based page index sent as Page; each request asks for 20 rows, which onLoadMore relies
     * on.
     */
    private int num = 1;
    private int status = 0;//0=OnCreate时调用，1=下拉刷新时调用，2=上拉加载时调用
    private LinearLayout layout = null;
    private FloatingActionButton btnDaohang = null;
    /**
     * Adapter currently attached to the list; load-more notifies it instead of building a new one.
     */
    private OrderRecycleAdapter orderAdapter = null;

    /**
     * 刷新以及加载控件事件
     */
    XRecyclerView.LoadingListener loadingListener = new XRecyclerView.LoadingListener() {
        @Override
        public void onRefresh() {
            // Status 1 makes the response clear the list, and num 1 asks for the first page again;
            // refreshComplete is called right after Dopost is invoked, not from its response
            // callback.
            status = 1;
            num = 1;
            Dopost();
            //刷新完毕
            puviewHeadSale.refreshComplete();
        }

        @Override
        public void onLoadMore() {
            status = 2;
            //判断是否有更多的数据,如果有就自增一页进行加载
            if (num * 20 <= list.size()) {
                num++;
                Dopost();
                puviewHeadSale.loadMoreComplete();
            } else {
                //代表全部加载完成...
                puviewHeadSale.setNoMore(true);
            }
        }
    };
    /**
     * 订单点击监听事件
     */
    OrdersAdapter.MyClickListener orderClickListener = new OrdersAdapter.MyClickListener() {
        @Override
        public void clickPhone(String phone) {
            //打电话
            Intent phoneIntent = new Intent("android.intent.action.CALL",
                    Uri.parse("tel:" + phone));
            phoneIntent.addCategory(Intent.CATEGORY_DEFAULT);
            // Without CALL_PHONE already granted the tap does nothing; no permission request is
            // made here.
            if (ActivityCompat.checkSelfPermission(NewOrderActivity.this, Manifest.permission.CALL_PHONE) != PackageManager.PERMISSION_GRANTED) {
                return;
            }
            startActivity(phoneIntent);
        }

        @Override
        public void BillNo(String billNo) {
            // Kept in a field because upPost, run later from the dialog's yes callback, reads
            // billNo from here.
            NewOrderActivity.this.billNo = billNo;
            //弹出提交确认框
            Promptdialog promptdialog = new Promptdialog(NewOrderActivity.this, getResources().getString(R.string.tianjiadingdan), "我要提交", new ShowMessageDialog.OnYesOnclickListener() {
                @Override
                public void onYesClick() {
                    //提交订单
                    NewOrderActivity.this.upPost();
                }
            });
        }
    };
    /**
     * Set by the BillNo callback and cleared in onDestroy.
     */
    private String billNo = null;

    //实例化所有的控件
    private void init() {
        // Must run before initDate and Dopost, which use these views and the list.
        btnDaohang = (FloatingActionButton) findViewById(R.id.newOrderdaohang);
        //设置导航事件
        btnDaohang.setOnClickListener(daohangClickListener);
        layout = (LinearLayout) findViewById(R.id.linearNeworder);
        puviewHeadSale = (XRecyclerView) findViewById(R.id.puviewHeadSale);
        list = new ArrayList<>();
    }

    /**
     * 初始化展示界面所有的数据
     */
    private void initDate() {
        //换界面时加载标题颜色
        RelativeLayout relatitle = (RelativeLayout) findViewById(R.id.relatitle);
        settitleLinear(relatitle);
        // This layout is the empty-state view; Dopost shows it when the list comes back empty and
        // hides it otherwise.
        layout.setBackgroundResource(R.drawable.nocontent);
        btnDaohang.setImageDrawable(getResources().getDrawable(R.drawable.daohang));
        TextVisivle(getResources().getString(R.string.weijiedingdan));
        //初始化列表控件
        swipRecycleHelper = new InitMySwipRecycle(this, puviewHeadSale, true, true);
        // Wires pull-to-refresh and load-more to loadingListener.
        swipRecycleHelper.setOnLoadListener(loadingListener);
    }

    /**
     * 订单接单执行方法
     */
    private void upPost() {
        // The JSON body is built by string concatenation from the user id and the stored billNo.
        String upValues = "{\"UserId\":\"" + myuserId() + "\",\"BillNo\":\"" + billNo + "\"}";
        GetUrlValue.DoPost("/orderlist/InsertPlaceOrderHandler.ashx", upValues, new LoadJson() {
            @Override
            public void loadJson(JSONObject jsonObject) {
                try {
                    JSONArray jsonArray = jsonObject.getJSONArray("Msg_info");
                    JSONObject object = jsonArray.getJSONObject(0);
                    // Success means the first element of Msg_info has RESULT "1"; the list is then
                    // reloaded from page one exactly as a refresh would.
                    if (object.getString("RESULT").equals("1")) {
                        //提交成功回传1
                        ShowUtils.Toast("接单成功");
                        status = 1;
                        num = 1;
                        Dopost();
                        new OrderRecycleAdapter(list, NewOrderActivity.this, false, orderClickListener).notifyDataSetChanged();
                    } else {
                        ShowUtils.Toast("接单失败");
                    }

                } catch (Exception e) {
                    // Any failure, including missing keys, is only printed, so the user sees no
                    // toast.
                    e.printStackTrace();
                }
            }
        });
    }

    /**
     * 请求新订单列表的方法
     */
    public void Dopost() {
        // Page carries num and PageNum is fixed at 20; UserId, OrgId and State are sent empty.
        String values = "{\"Page\":\"" + num + "\",\"PageNum\":\"20\",\"UserId\":\"\",\"OrgId\":\"\",\"State\":\"\"}";
        GetUrlValue.DoPost("/orderlist/GetOrderHandler.ashx", values, new LoadJson() {
            @Override
            public void loadJson(JSONObject jsonObject) {
                try {
                    // Clearing inside the callback keeps the old rows visible until the refreshed
                    // page arrives.
                    if (status == 1) {
                        list.clear();
                    }
                    JSONArray jsonArray = jsonObject.getJSONArray("Msg_info");
                    // The orders are the first element of Msg_info, which is itself an array.
                    JSONArray jsonArrayorder = jsonArray.getJSONArray(0);
                    for (int i = 0; i < jsonArrayorder.length(); i++) {
                        JSONObject object = jsonArrayorder.getJSONObject(i);
                        DingDanAcces dingDanAcces = new DingDanAcces();
                        dingDanAcces.setStart(object.getString("ORGADDRESS"));
                        dingDanAcces.setEnd(object.getString("CLIENTADDRESS"));
                        dingDanAcces.setTime(object.getString("DATES"));
                        dingDanAcces.setZhuangtai(object.getString("STATE"));
                        dingDanAcces.setContact(object.getString("CONTACT"));
                        dingDanAcces.setPhone(object.getString("MOBILE"));
                        dingDanAcces.setNum(object.getString("NUM"));
                        dingDanAcces.setOrderno(object.getString("BILLNO"));
                        dingDanAcces.setOrderId(object.getString("RN"));
                        dingDanAcces.setCoordinate(object.getString("CLIENTZB"));
                        dingDanAcces.setPrice(object.getString("PAIDINAMT"));
                        list.add(dingDanAcces);
                    }
                    // On an empty result the empty-state view is shown and any existing adapter is
                    // notified, so rows from before a refresh disappear.
                    if (list.size() == 0) {
                        layout.setVisibility(View.VISIBLE);
                        if (orderAdapter != null) {
                            orderAdapter.notifyDataSetChanged();
                        }
                    }
                    if (list.size() > 0) {
                        layout.setVisibility(View.GONE);
                        //给适配器设置数据
                        final OrderRecycleAdapter adapter2 = new OrderRecycleAdapter(list, NewOrderActivity.this, false, orderClickListener);
                        // Load-more with an attached adapter only notifies it of the appended
                        // rows; the first load and refreshes attach adapter2 instead.
                        if (status == 2 && orderAdapter != null) {
                            orderAdapter.notifyDataSetChanged();
                        } else {
                            orderAdapter = adapter2;
                            swipRecycleHelper.setAdapter(adapter2);
                        }
                        // A row tap reads the order number from the row's text_orderNo view rather
                        // than from the list, and opens the detail screen with orderstate "-2" and
                        // that number.
                        adapter2.setOnItemClicklistener(new InterfaceUtils.OnItemClicklistener() {
                            @Override
                            public void OnClickListener(View view, int pos) {
                                //获取当前条目的订单编号
                                TextView textView = (TextView) view.findViewById(R.id.text_orderNo);
                                String billno = textView.getText().toString();
                                //拿到编号直接跳转到详情界面
                                startActivity(new Intent(NewOrderActivity.this, DingdanXiangqingActivity.class)
                                        .putExtra("orderstate", "-2").putExtra("billno", billno));

                            }
                        });
                    }

                } catch (JSONException e) {
                    // Only JSONException is caught; rows added before a parse error stay in the
                    // list.
                    e.printStackTrace();
                }
            }
        });
    }

    /**
     * 接单界面点击导航跳转界面执行方法
     */
    View.OnClickListener daohangClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            // Opens the map screen with the boolean extra "Activity" set to true, then applies the
            // base transition via ActivityAnima(0).
            startActivity(new Intent(NewOrderActivity.this, MapTestActivity.class).putExtra("Activity", true));
            ActivityAnima(0);
        }
    };

    /**
     * 标题点击事件返回事件
     *
     * @param view
     */
    @Override
    public void main_back(View view) {
        // The title bar's back action just closes this screen.
        finish();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_new_order);
        // Called from onCreate on the main thread, this runnable runs immediately, so init,
        // initDate and Dopost keep their required order.
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                init();
                initDate();
                Dopost();
            }
        });
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Hands the list, the empty-state layout and the title view to base-class helpers and
        // drops the button image; btnDaohang is checked because it is null if init never ran.
        clea(list);
        billNo = null;
        linearnull(layout);
        if (btnDaohang != null) {
            btnDaohang.setImageDrawable(null);
        }
        relayoutnull((RelativeLayout) findViewById(R.id.relatitle));
        System.gc();
    }
}
