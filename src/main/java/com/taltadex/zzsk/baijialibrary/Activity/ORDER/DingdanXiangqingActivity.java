/*
 * Shows one delivery order's details and moves it through its states. onCreate runs init, initDate
 * and detail in that order. init binds the views. initDate reads the order state and bill number
 * from the launching Intent and starts Dopost. detail then sets the title and action label for
 * that state. When the server answers, Dopost fills the header fields, the line-item list, the ZB
 * coordinate and billNo4, which the navigation, call and receipt handlers read later. ShouHuo
 * picks the next server call by matching the title text, and the jiedan and peisong callbacks move
 * the title and label on to the next state when they succeed.
 */
package com.taltadex.zzsk.baijialibrary.Activity.ORDER;

import android.content.Intent;
import android.content.SharedPreferences;
import android.content.res.Resources;
import android.os.Bundle;
import android.support.design.widget.FloatingActionButton;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import com.taltadex.zzsk.baijialibrary.Activity.DaikeXiadan.Utils.GetUrlValue;
import com.taltadex.zzsk.baijialibrary.Activity.MapTestActivity;
import com.taltadex.zzsk.baijialibrary.Activity.dh.NavigationActivity;
import com.taltadex.zzsk.baijialibrary.Adapter.TwoTextAdapter;
import com.taltadex.zzsk.baijialibrary.Base.BaseActivity;
import com.taltadex.zzsk.baijialibrary.Bean.DingDanAcces;
import com.taltadex.zzsk.baijialibrary.Manager.AppManager;
import com.taltadex.zzsk.baijialibrary.Manager.MyUserManager;
import com.taltadex.zzsk.baijialibrary.MyUtils.MyMapUtils.LatLngTwoPiont;
import com.taltadex.zzsk.baijialibrary.MyUtils.MyMapUtils.LocationIsopen;
import com.taltadex.zzsk.baijialibrary.MyUtils.dialogutils.TellPhoneUtils;
import com.taltadex.zzsk.baijialibrary.MyUtils.utils.ListHeight;
import com.taltadex.zzsk.baijialibrary.MyUtils.utils.Load;
import com.taltadex.zzsk.baijialibrary.MyUtils.utils.Recycle;
import com.taltadex.zzsk.baijialibrary.MyUtils.utils.ShowUtils;
import com.taltadex.zzsk.baijialibrary.R;
import com.taltadex.zzsk.baijialibrary.interfaces.LoadJson;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class DingdanXiangqingActivity extends BaseActivity {

    /**
     * Order state code from the "orderstate" extra. detail() handles "-2", "-1", "0" and "1", and
     * leaves the title and label untouched for any other value.
     */
    private String boo = null;
    private String billno = null;
    private Button btnShouhuo = null;
    private ListView listView = null;
    private List<DingDanAcces> mList = null;
    private TextView text_btn = null;
    private TextView textOrderNo = null;
    private TextView textPlaceTime = null;
    private TextView textOrderPay = null;
    private TextView textOrderPhone = null;
    private TextView textOrderAddress = null;
    private TextView titleAddress = null;
    private TextView teDePrice = null;
    private TwoTextAdapter infoAdapter = null;
    /**
     * Read from the "myuserid" preference in initDate, with an empty string as the default, and
     * sent as UserId by jiedan and peisong.
     */
    private String UserId = null;
    private TextView main_title = null;
    private FloatingActionButton fbDdDH;
    private TextView teDDXQDH;
    private ImageView imagephone;

    /**
     * Navigation target, parsed from addPosition only when the teDDXQDH text is tapped; both stay
     * 0 until then.
     */
    double endLat = 0, endLng = 0;
    /**
     * Raw "ZB" value from the detail response: longitude, a comma, then latitude. It is null until
     * Dopost's callback runs.
     */
    private String addPosition = null;
    private String recamt = null;

    //异步获取订单详情信息
    private void Dopost() {
        GetUrlValue getUrlValue = new GetUrlValue(AppManager.context);
        String url = "/orderlist/GetOrderDeatailsHandler.ashx";
        // The body sends only the enterprise id and bill number. The reply's Msg_info holds two
        // arrays: the first has one header row and the second has the line items.
        getUrlValue.DoPost(url, "{\"Entid\":\"" + MyUserManager.getMyInfo("entid") + "\",\"BillNo\":\"" + billno + "\"}",
                new LoadJson() {
                    @Override
                    public void loadJson(JSONObject jsonObject) {
                        JSONArray tSODetails;
                        try {
                            JSONObject msgbody = jsonObject.getJSONArray("Msg_info").
                                    getJSONArray(0).getJSONObject(0);
                            textOrderAddress.setText(msgbody.getString("ADDRESS"));
                            textOrderPay.setText(msgbody.getString("PAYMENT"));
                            textPlaceTime.setText(msgbody.getString("DATES"));
                            textOrderPhone.setText(msgbody.getString("MOBILE"));
                            addPosition = msgbody.getString("ZB");
                            // ShouHuo reads the bill number only from billNo4, so the receipt
                            // action depends on this assignment.
                            billNo4 = msgbody.getString("BILLNO");
                            textOrderNo.setText(billNo4);
                            recamt = msgbody.getString("RECAMT");
                            titleAddress.setText(msgbody.getString("ADDRESS"));
                            // For example, RECAMT "58.00" shows as 总价：¥58.00. The amount stays
                            // text and is never parsed.
                            teDePrice.setText("总价：¥" + recamt);

                            tSODetails = jsonObject.getJSONArray("Msg_info").
                                    getJSONArray(1);
                            // Each detail row becomes a DingDanAcces holding GOODSNAME and NUM as
                            // strings, appended to the list that init created empty.
                            for (int i = 0; i < tSODetails.length(); i++) {
                                JSONObject detailsObject = tSODetails.getJSONObject(i);
                                DingDanAcces listinfos = new DingDanAcces();
                                listinfos.setGoodsname(detailsObject.getString("GOODSNAME"));
                                listinfos.setNum(detailsObject.getString("NUM"));
                                mList.add(listinfos);
                            }
                                /*实例化TwoTextAdapter对象
                                 *此Adapter为List<Bean>,Bean里有两个String
                                 */
                            if (mList.size() > 0) {
                                infoAdapter = new TwoTextAdapter(mList, DingdanXiangqingActivity.this);
                                listView.setAdapter(infoAdapter);
                                ListHeight.setListViewHeightBasedOnChildren(listView);
                                listView.setDividerHeight(0);
                                listView.setVerticalScrollBarEnabled(false);
                            } else {
                                Toast(getResources().getString(R.string.meiyoushuju));
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                        } catch (NullPointerException e) {
                            e.printStackTrace();
                        }
                    }
                });
    }

    //初始化
    private void init() {
        teDDXQDH = (TextView) findViewById(R.id.teDDXQDH);
        fbDdDH = (FloatingActionButton) findViewById(R.id.fbDdDH);
        imagephone = (ImageView) findViewById(R.id.btn_dingdanphone);
        mList = new ArrayList<>();
        text_btn = (TextView) findViewById(R.id.btnShouhuo_text);
        listView = (ListView) findViewById(R.id.dd_content_listview);
        btnShouhuo = (Button) findViewById(R.id.btn_shouhuo);
        textOrderNo = (TextView) findViewById(R.id.orderNo);
        textPlaceTime = (TextView) findViewById(R.id.placeOrdertime);
        textOrderPay = (TextView) findViewById(R.id.orderPayStyle);
        textOrderPhone = (TextView) findViewById(R.id.orderPhone);
        textOrderAddress = (TextView) findViewById(R.id.OrderAddress);
        titleAddress = (TextView) findViewById(R.id.TitleOrderAddress);
        main_title = (TextView) findViewById(R.id.main_title);

        teDePrice = (TextView) findViewById(R.id.teDetPrice);

    }

    //初始化数据 和设置点击事件
    private void initDate() {
        // Paired with titltimage(1) in onDestroy.
        titltimage(0);
        fbDdDH.setImageDrawable(getResources().getDrawable(R.drawable.daohang));
        Load.loadImage(imagephone, R.drawable.phone);
        SharedPreferences preferences = getSharedPreferences("MyUser", MODE_PRIVATE);
        UserId = preferences.getString("myuserid", "");
        Intent intent = getIntent();
        boo = intent.getStringExtra("orderstate");
        billno = intent.getStringExtra("billno");
        // The request starts before the listener is set. The listener reads addPosition only at
        // tap time, so a tap before the reply just reports that no position is known.
        Dopost();
        teDDXQDH.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (addPosition != null && !addPosition.equals("")) {
                    try {
                        // Example: ZB "113.25,23.12" gives endLng 113.25 from the text before the
                        // first comma and endLat 23.12 from the text after it.
                        endLng = Double.parseDouble(addPosition.substring(0, addPosition.indexOf(",")));
                        endLat = Double.parseDouble(addPosition.substring(addPosition.indexOf(",") + 1, addPosition.length()));
                        LatLngTwoPiont mTwoPiont = new LatLngTwoPiont();
                        mTwoPiont.setEndLat(endLat);
                        mTwoPiont.setEndLng(endLng);
                        startActivity(new Intent(DingdanXiangqingActivity.this, NavigationActivity.class)
                                .putExtra("twopiont", mTwoPiont)
                                .putExtra("address", titleAddress.getText().toString()));
                    } catch (NumberFormatException e) {
                        // Reached when either part is not a number. Nothing is shown and no
                        // navigation starts.
                        e.toString();
                    }
                } else {
                    // Covers both a reply without ZB text and a tap before the reply arrives.
                    myBToast("暂未查询到位置信息");
                }
            }
        });
    }

    //详情是接受商家订单还是配送，还是完成
    private void detail() {
        // boo must already be set by initDate, which is why onCreate calls detail last.
        if (boo.equals("-1")) {
            TextVisivle(getResources().getString(R.string.weipeisong));
            text_btn.setText(getResources().getString(R.string.peisong));
        } else if (boo.equals("0")) {
            TextVisivle(getResources().getString(R.string.zhengpeisong));
            text_btn.setText(getResources().getString(R.string.shouhuo));
        } else if (boo.equals("1")) {
            TextVisivle(getResources().getString(R.string.wancheng));
            // A completed order hides the action text, the action button and the navigation
            // button, so no further state change is offered.
            text_btn.setVisibility(View.GONE);
            btnShouhuo.setVisibility(View.GONE);
            fbDdDH.setVisibility(View.GONE);
        } else if (boo.equals("-2")) {
            TextVisivle(getResources().getString(R.string.weijiedingdan));
            text_btn.setText(getResources().getString(R.string.jiedan));
        }
    }

    /**
     * 按钮点击收货
     *
     * @param view
     */
    public void ShouHuo(View view) {
        // The title text acts as the current state. It is compared with the same resource strings
        // that detail() and the jiedan and peisong callbacks pass to TextVisivle.
        String maintext = main_title.getText().toString();
        if (maintext.equals(getResources().getString(R.string.weijiedingdan))) {
            jiedan();
        } else if (maintext.equals(getResources().getString(R.string.weipeisong))) {
            peisong();
        } else if (maintext.equals(getResources().getString(R.string.zhengpeisong))) {
            // In the in-delivery state, the receipt call is made only when getQY() equals one of
            // these four names. For any other value the tap does nothing.
            if (MyUserManager.getQY().equals("示例企业一") ||
                    MyUserManager.getQY().equals("示例企业二") ||
                    MyUserManager.getQY().equals("示例企业三") ||
                    MyUserManager.getQY().equals("示例企业四")) {
                // billNo4 stays empty until the detail reply supplies BILLNO, so tapping too early
                // only shows a toast.
                if (billNo4 != null && !billNo4.equals("")) {
                    getShouHuoPost(billNo4, "");
                } else {
                    ShowUtils.showToast("单据编号信息获取失败");
                }
            }
        } else {
            // Reached when the title matches none of the three states, for example the completed
            // wancheng state.
            Toast(getResources().getString(R.string.shujuerror));
        }
    }

    /**
     * 按钮的点击电话记录
     *
     * @param view
     */
    public void btnDingdanPhone(View view) {
        String orderPhone = textOrderPhone.getText().toString();
        TellPhoneUtils tellPhoneUtils = new TellPhoneUtils(this);
        //判断订单有没有填写联系电话
        if (orderPhone == null || orderPhone.isEmpty()) {
            Toast.makeText(context, "订单没有填写联系电话", Toast.LENGTH_SHORT).show();
        } else {
            tellPhoneUtils.dialogShow("拨打联系电话\u3000" + orderPhone, orderPhone);
        }
    }

    //接单
    public void jiedan() {
        GetUrlValue getUrlValue = new GetUrlValue(AppManager.context);
        String url = "/orderlist/InsertPlaceOrderHandler.ashx";
        // Accepts the order for the user stored in preferences. The reply's first Msg_info row
        // carries RESULT, and "1" means success.
        getUrlValue.DoPost(url, "{\"Entid\":\"" + MyUserManager.getMyInfo("entid") + "\"," +
                        "\"UserId\":\"" + UserId + "\"," +
                        "\"BillNo\":\"" + billno + "\"}",
                new LoadJson() {
                    @Override
                    public void loadJson(JSONObject jsonObject) {
                        try {
                            JSONObject msgbody = jsonObject.getJSONArray("Msg_info").getJSONObject(0);
                            String result = msgbody.getString("RESULT");
                            // On success the screen moves to the same title and label detail()
                            // shows for code "-1", so the next ShouHuo tap calls peisong.
                            if (result.equals("1")) {
                                Toast("接单成功");
                                TextVisivle(getResources().getString(R.string.weipeisong));
                                text_btn.setText(getResources().getString(R.string.peisong));
                            } else {
                                // Any RESULT other than "1" leaves the title and label unchanged,
                                // so the user can tap again.
                                Toast("接单失败");
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                });
    }

    /**
     * 点击开始配送
     */
    public void peisong() {
        GetUrlValue getUrlValue = new GetUrlValue(AppManager.context);
        String url = "/orderlist/ChangeOrderStateHandler.ashx";
        // Requests State "0", the code that detail() maps to the in-delivery title.
        getUrlValue.DoPost(url, "{\"Entid\":\"" + MyUserManager.getMyInfo("entid") + "\"," +
                        "\"UserId\":\"" + UserId + "\"," +
                        "\"BillNo\":\"" + billno + "\",\"State\":\"0\"}",
                new LoadJson() {
                    @Override
                    public void loadJson(JSONObject jsonObject) {
                        try {
                            JSONObject msgbody = jsonObject.getJSONArray("Msg_info")
                                    .getJSONObject(0);
                            String result = msgbody.getString("RESULT");
                            switch (result) {
                                case "1":
                                    Toast("成功");
                                    // Matches what detail() shows for code "0", so the next
                                    // ShouHuo tap takes the receipt branch.
                                    TextVisivle(getResources().getString(R.string.zhengpeisong));
                                    text_btn.setText(getResources().getString(R.string.shouhuo));
                                    break;
                                case "-1":
                                    Toast("失败");
                                    break;
                                // Any RESULT other than "1" or "-1" is treated as a data error.
                                default:
                                    Toast.makeText(DingdanXiangqingActivity.this, getResource(R.string.shujuerror), Toast.LENGTH_SHORT).show();
                                    break;
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                });
    }

    /**
     * Bill number echoed by the detail reply. It starts empty, and ShouHuo checks for that before
     * sending.
     */
    String billNo4 = "";

    @Override
    public void onDestroy() {
        // The base class is torn down first, then the list, title image, state strings and view
        // references are released.
        super.onDestroy();
        clea(mList);
        titltimage(1);
        addPosition = null;
        boo = null;
        billno = null;
        btnShouhuo = null;
        listView = null;
        text_btn = null;
        textOrderNo = null;
        textPlaceTime = null;
        textOrderPay = null;
        textOrderPhone = null;
        textOrderAddress = null;
        titleAddress = null;
        teDePrice = null;
        infoAdapter = null;
        UserId = null;
        main_title = null;
        Recycle.imagenull(imagephone);
        System.gc();
    }


    @Override
    public void main_back(View view) {
        finish();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_bj_dingdan_xiangqing);
        new LocationIsopen().OpenLocation(this);
        // onCreate already runs on the UI thread, so runOnUiThread executes this Runnable at once.
        // The three setup steps finish before onCreate returns.
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                //初始化子控件
                init();
                //初始化数据 和初始化事件
                initDate();
                //设置抬头和按钮事件和显示内容
                detail();
            }
        });
    }


    @Override
    protected void onRestart() {
        super.onRestart();
    }

    //单点导航
    public void oneDaohang(View view) {
        Intent intent;
        // "Activity" is true only while the action label reads jiedan, that is, while the order is
        // still unaccepted.
        if (text_btn.getText().toString().equals(getResource(R.string.jiedan))) {
            intent = new Intent(this, MapTestActivity.class)
                    .putExtra("Position", addPosition)
                    .putExtra("Activity", true);
        } else {
            intent = new Intent(this, MapTestActivity.class)
                    .putExtra("Position", addPosition)
                    .putExtra("Activity", false);
        }
        // The order number comes from the on-screen text, which stays empty until the detail reply
        // fills it.
        startActivity(intent.putExtra("orderno", textOrderNo.getText().toString()));
    }


}
