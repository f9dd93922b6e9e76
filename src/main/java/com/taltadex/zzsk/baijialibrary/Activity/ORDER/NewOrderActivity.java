/*
 * Lists new delivery orders fetched from the server 20 rows per page, lets the user call a
 * customer, and lets the user accept an order. onCreate finds the views, installs a
 * pull-to-refresh and load-more listener, and triggers a refresh, which calls Dopost for page 1.
 * Dopost's reply handler reads the shared fields num (next page), status (1 refresh, 2 load more),
 * shownPage and list when the reply arrives. It either replaces the list and attaches a new
 * adapter, or appends rows and advances num. Accepting goes through BillNo, which opens a confirm
 * dialog; on confirm, upPost runs, and a successful reply restarts the list from page 1.
 */
package com.taltadex.zzsk.baijialibrary.Activity.ORDER;

import android.Manifest;
import android.app.AlertDialog;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.support.v4.app.ActivityCompat;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.taltadex.zzsk.baijialibrary.Activity.DaikeXiadan.Utils.GetUrlValue;
import com.taltadex.zzsk.baijialibrary.Activity.Feature.HuiYuan.HYUtils.swiprecycleview.InitMySwipRecycle;
import com.taltadex.zzsk.baijialibrary.Activity.MapTestActivity;
import com.taltadex.zzsk.baijialibrary.Adapter.OrderRecycleAdapter;
import com.taltadex.zzsk.baijialibrary.Adapter.OrdersAdapter;
import com.taltadex.zzsk.baijialibrary.Base.BaseActivity;
import com.taltadex.zzsk.baijialibrary.Bean.DingDanAcces;
import com.taltadex.zzsk.baijialibrary.Manager.AppManager;
import com.taltadex.zzsk.baijialibrary.Manager.MyUserManager;
import com.taltadex.zzsk.baijialibrary.MyUtils.utils.InterfaceUtils;
import com.taltadex.zzsk.baijialibrary.MyUtils.utils.Recycle;
import com.taltadex.zzsk.baijialibrary.R;
import com.taltadex.zzsk.baijialibrary.interfaces.LoadJson;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class NewOrderActivity extends BaseActivity {

    private XRecyclerView puviewHeadSale = null;
    private List<DingDanAcces> list = null;
    /**
     * Page number sent by Dopost. It is reset to 1 on refresh and advanced only after a load-more
     * reply fills a whole page.
     */
    private int num = 1;
    /**
     * 0 until the first trigger, 1 for refresh, 2 for load more. The reply handler reads it when
     * the reply arrives, so it reflects the latest trigger rather than the one that sent the
     * request.
     */
    private int status = 0;
    /** the last page whose rows are in the list, so a second reply for it is not appended again */
    private int shownPage = 0;
    private LinearLayout layout_2 = null;
    private ImageView btnDaohang = null;
    OrdersAdapter.MyClickListener clickListener = new OrdersAdapter.MyClickListener() {
        @Override
        public void clickPhone(String phone) {
            // ACTION_CALL with a tel: URI places the call directly rather than opening the dialer.
            Intent intent = new Intent(Intent.ACTION_CALL, Uri.parse("tel:" + phone));
            intent.addCategory(Intent.CATEGORY_DEFAULT);
            // If CALL_PHONE is not granted, the method returns without placing the call and
            // without showing anything.
            if (ActivityCompat.checkSelfPermission(NewOrderActivity.this, Manifest.permission.CALL_PHONE) != PackageManager.PERMISSION_GRANTED) {
                return;
            }
            startActivity(intent);
        }

        @Override
        public void BillNo(String billno) {
            // The order number is kept in a field because upPost reads it later, only after the
            // user confirms.
            billNo = billno;
            showAlterDialog(getResources().getString(R.string.tishi), getResources().getString(R.string.tianjiadingdan));
            // sure is assigned inside showAlterDialog, so this listener can only be attached after
            // that call.
            sure.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    upPost();
                    builder.dismiss();
                }
            });
        }
    };
    private TextView title = null;
    private TextView content = null;
    private TextView sure = null;
    private ImageView dialog_del = null;
    private AlertDialog.Builder dialog = null;
    private AlertDialog builder = null;
    private String billNo = null;
    InitMySwipRecycle swipeHelper;
    private OrderRecycleAdapter orderAdapter = null;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_bj_new_order);
        // onCreate already runs on the UI thread, so this runs at once. init must come before
        // initDate because initDate uses the views found there, and refresh comes last so the
        // listener it fires is already installed.
        NewOrderActivity.this.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                init();
                initDate();
                // Starts the first page-1 load through the onRefresh listener set in initDate.
                puviewHeadSale.refresh();
            }
        });
    }

    private void init() {
        btnDaohang = (ImageView) findViewById(R.id.newOrderdaohang);
        btnDaohang.setOnClickListener(mapClickListener);
        layout_2 = (LinearLayout) findViewById(R.id.linearNeworder);
        puviewHeadSale = (XRecyclerView) findViewById(R.id.basexrecycle);
        list = new ArrayList<>();
    }

    View.OnClickListener mapClickListener = new View.OnClickListener() {

        @Override
        public void onClick(View v) {
            startActivity(new Intent(NewOrderActivity.this, MapTestActivity.class).putExtra("Activity", true));
            ActivityAnima(0);
        }
    };

    private void initDate() {
        titltimage(0);
        // This background is the empty-list placeholder, which Dopost shows or hides by the row
        // count.
        layout_2.setBackground(getResources().getDrawable(R.drawable.nocontent));
        btnDaohang.setImageResource(R.drawable.daohang);
        TextVisivle("找新订单");

        swipeHelper = new InitMySwipRecycle(this, puviewHeadSale, true, true);

        swipeHelper.setOnLoadListener(new XRecyclerView.LoadingListener() {
            @Override
            public void onRefresh() {
                // A refresh always restarts from page 1 and marks the reply as replacing the list.
                status = 1;
                num = 1;
                Dopost();
                puviewHeadSale.refreshComplete();
            }

            @Override
            public void onLoadMore() {
                // After a refresh num is still 1, because only load-more replies advance it, so
                // the first load more requests page 2. Later load-mores use the value the previous
                // reply advanced.
                status = 2;
                if (num == 1)
                    num = 2;
                puviewHeadSale.loadMoreComplete();
                Dopost();
            }
        });
    }

    private void upPost() {

        String url = "/orderlist/InsertPlaceOrderHandler.ashx";
        // The body carries the enterprise id, the current user id and the order number saved by
        // BillNo.
        String entity = "{\"Entid\":\"" + MyUserManager.getMyInfo("entid") + "\",\"UserId\":\"" + MyUserManager.myuserId() + "\",\"BillNo\":\"" + billNo + "\"}";
        new GetUrlValue(AppManager.context).DoPost(url, entity, new LoadJson() {

            @Override
            public void loadJson(JSONObject object) {
                try {
                    // Success is read from RESULT in the first object of Msg_info, and only "1"
                    // counts. A missing key throws, and the exception is only printed, with no
                    // toast shown.
                    JSONArray infoArr = object.getJSONArray("Msg_info");
                    JSONObject object2 = infoArr.getJSONObject(0);
                    String result = object2.getString("RESULT");

                    if (result.equals("1")) {
                        Toast("接单成功");
                        // After a successful accept, the list is fetched again from page 1 through
                        // the refresh listener.
                        status = 1;
                        num = 1;
                        puviewHeadSale.refresh();
                        OrderRecycleAdapter adapter = new OrderRecycleAdapter(list, NewOrderActivity.this, false, clickListener);
                        adapter.notifyDataSetChanged();
                    } else {
                        Toast("接单失败");
                    }

                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }

    public void Dopost() {

        String url = "/orderlist/GetOrderHandler.ashx";
        // The request asks for page num with 20 rows per page and leaves UserId, OrgId and State
        // empty.
        String entity = "{\"Entid\":\"" + MyUserManager.getMyInfo("entid") + "\",\"Page\":\"" + num + "\",\"PageNum\":\"20\",\"UserId\":\"\",\"OrgId\":\"\",\"State\":\"\"}";
        // The page number is captured at send time, since num can change before the reply arrives.
        final int requested = num;
        new GetUrlValue(AppManager.context).DoPost(url, entity, new LoadJson() {

            @Override
            public void loadJson(JSONObject object) {
                try {
                    // Drops a load-more reply for a page already shown. For example, with
                    // shownPage 2, a repeated reply for page 2 returns here without appending the
                    // same rows again.
                    if (status == 2 && requested <= shownPage) {
                        return;
                    }
                    // A refresh reply replaces the rows, and a load-more reply appends to them.
                    if (status == 1) {
                        list.clear();
                    }
                    JSONArray infoArr = object.getJSONArray("Msg_info");
                    // Msg_info's first element is itself the array of order rows.
                    JSONArray arr = infoArr.getJSONArray(0);

                    for (int i = 0; i < arr.length(); i++) {
                        // A row missing any of these keys throws JSONException. Rows added before
                        // it stay in the list, but shownPage, the adapter and the placeholder are
                        // not updated for this reply.
                        JSONObject childObject = arr.getJSONObject(i);
                        DingDanAcces acces = new DingDanAcces();
                        acces.setStart(childObject.getString("ORGADDRESS"));
                        acces.setEnd(childObject.getString("CLIENTADDRESS"));
                        acces.setTime(childObject.getString("DATES"));
                        acces.setZhuangtai(childObject.getString("STATE"));
                        acces.setContact(childObject.getString("CONTACT"));
                        acces.setPhone(childObject.getString("MOBILE"));
                        acces.setNum(childObject.getString("NUM"));
                        acces.setOrderno(childObject.getString("BILLNO"));
                        acces.setOrderId(childObject.getString("RN"));
                        acces.setCoordinate(childObject.getString("CLIENTZB"));
                        acces.setPrice(childObject.getString("PAIDINAMT"));
                        list.add(acces);
                    }
                    // After a refresh this resets shownPage to 1, so the next load-more reply for
                    // page 2 passes the check above.
                    shownPage = requested;

                    OrderRecycleAdapter adapter = new OrderRecycleAdapter(list, NewOrderActivity.this, false, clickListener);
                    if (list.size() > 0) {
                        layout_2.setVisibility(View.GONE);
                    } else {
                        layout_2.setVisibility(View.VISIBLE);
                    }

                    if (status == 1) {
                        // The refresh adapter is kept so later load-more replies can notify it
                        // instead of replacing it.
                        orderAdapter = adapter;
                        swipeHelper.setAdapter(adapter);
                    } else {
                        // Load-more keeps the adapter already attached.
                        if (orderAdapter != null) {
                            orderAdapter.notifyDataSetChanged();
                        }
                        // a full page means more may follow
                        if (num * 20 <= list.size()) {
                            num = num + 1;
                        } else {
                            puviewHeadSale.setNoMore(true);
                        }
                    }
                    adapter.notifyDataSetChanged();
                    adapter.setOnItemClicklistener(new InterfaceUtils.OnItemClicklistener() {

                        @Override
                        public void OnClickListener(View v, int position) {
                            // The clicked row's order number is read from its text view and passed
                            // to the detail screen.
                            TextView text_type = (TextView) v.findViewById(R.id.text_orderNo);
                            String str_type = text_type.getText().toString();
                            startActivity(new Intent(NewOrderActivity.this, DingdanXiangqingActivity.class).putExtra("orderstate", "-2").putExtra("billno", str_type));
                        }
                    });
                } catch (JSONException e) {
                    e.printStackTrace();
                    Log(e.toString());
                }
            }
        });
    }

    @Override
    protected void onRestart() {
        super.onRestart();
    }

    public void showAlterDialog(String contenttitle, String fill_content) {
        // Title and content are filled from the arguments, while the confirm action is left for
        // the caller to attach to sure.
        View layout = getLayoutInflater().inflate(R.layout.dialog_bj_myview, (ViewGroup) findViewById(R.id.mydialog));
        title = (TextView) layout.findViewById(R.id.dialog_title);
        content = (TextView) layout.findViewById(R.id.dialog_content);
        title.setText(contenttitle);
        content.setText(fill_content);
        sure = (TextView) layout.findViewById(R.id.dialog_sure);
        dialog_del = (ImageView) layout.findViewById(R.id.dialog_del);
        dialog = new AlertDialog.Builder(this);
        dialog.setView(layout);
        // show returns the displayed dialog, which is kept in builder so the close icon and the
        // confirm action can dismiss it.
        builder = dialog.show();

        dialog_del.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                builder.dismiss();
            }
        });
    }

    @Override
    public void main_back(View view) {
        // The back action simply finishes this activity.
        finish();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The rows and the dialog references are released here. findViewById still finds the title
        // bar because the content view remains set.
        clea(list);
        billNo = null;
        title = null;
        content = null;
        sure = null;
        dialog_del = null;
        dialog = null;
        builder = null;
        Recycle.linearnull( layout_2);
        Recycle.relayoutnull( (RelativeLayout) findViewById(R.id.relatitle));
        System.gc();
    }

}
