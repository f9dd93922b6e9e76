/*
 * Shows one delivery order's details fetched from the server and moves the order through the
 * accept, start-delivery and receive steps. onCreate calls init to bind views, then initDate to
 * read the user id and intent extras and send the detail request, then detail to set the heading
 * and button label from the passed state. The detail response fills the text views, the coordinate
 * string addPosition, the amount recamt and the goods list. The navigation and receive handlers
 * later read these values. ShouHuo chooses its request by comparing main_title's text with the
 * string resources that detail and the response handlers pass to TextVisivle.
 */
package com.lanrivik.peisong.Activity.ORDER;

import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.support.design.widget.FloatingActionButton;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import com.lanrivik.peisong.Activity.Feature.HuiYuan.HYUtils.GetUrlValue;
import com.taltadex.zzsk.baijialibrary.Activity.MapTestActivity;
import com.lanrivik.peisong.Activity.ORDER.UTILS.GetLoacationDialog;
import com.taltadex.zzsk.baijialibrary.Activity.dh.NavigationActivity;
import com.lanrivik.peisong.Adapter.TwoTextAdapter;
import com.lanrivik.peisong.Base.BaseActivity;
import com.lanrivik.peisong.Bean.DingDanAcces;
import com.taltadex.zzsk.baijialibrary.MyUtils.MyMapUtils.LatLngTwoPiont;
import com.lanrivik.peisong.MyUtils.ShowUtils;
import com.lanrivik.peisong.R;
import com.taltadex.zzsk.baijialibrary.MyUtils.dialogutils.TellPhoneUtils;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 订单详情  配送  送货   获取位置信息
 */
public class DingdanXiangqingActivity extends BaseActivity {
    /**
     * 传递过来的参数  state为 -2未接单  -1未配送  0正在配送  1已完成
     */
    private String boo = null;
    /**
     * Starts as the "billno" intent extra. It is replaced by the response's BILLNO when that value
     * is non-empty, and it is sent in the accept and deliver requests.
     */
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
    private String UserId = null;
    private TextView main_title = null;
    private TextView teDDXQDH;
    /**
     * Parsed from addPosition only when the navigation text is tapped, and 0.0 until then.
     */
    double endLat = 0.0, endLng = 0.0;
    private ImageView imagephone;
    //坐标数据
    private String addPosition = null;
    /**
     * Hidden by detail when the order state is "1".
     */
    private FloatingActionButton fbDdDH;
    /**
     * Amount read from RECAMT or PAIDINAMT depending on getQY(). It is shown in teDePrice and
     * passed as "Amount" to ShouHuoMoneyActivity.
     */
    private String recamt = null;

    /**
     * Must run before initDate and detail because both dereference these views. It also creates
     * mList, which the detail response appends to.
     */
    private void init() {
        teDDXQDH = findViewById(R.id.teDDXQDH);
        fbDdDH = findViewById(R.id.fbDdDH);
        imagephone = findViewById(R.id.btn_dingdanphone);

        mList = new ArrayList<>();
        text_btn = findViewById(R.id.btnShouhuo_text);
        listView = findViewById(R.id.dd_content_listview);
        btnShouhuo = findViewById(R.id.btn_shouhuo);

        textOrderNo = findViewById(R.id.orderNo);
        textPlaceTime = findViewById(R.id.placeOrdertime);
        textOrderPay = findViewById(R.id.orderPayStyle);
        textOrderPhone = findViewById(R.id.orderPhone);
        textOrderAddress = findViewById(R.id.OrderAddress);
        titleAddress = findViewById(R.id.TitleOrderAddress);
        main_title = findViewById(R.id.main_title);
        teDePrice = findViewById(R.id.teDetPrice);
    }

    private void initDate() {
        titltimage(0);
        fbDdDH.setImageDrawable(getResources().getDrawable(R.drawable.daohang));
        loadImage(imagephone, R.drawable.phone);
        // A missing key yields the default given here instead of null.
        SharedPreferences preferences = getSharedPreferences("MyUser", MODE_PRIVATE);//获取SPF中的UserId
        UserId = preferences.getString("myuserid", "");

        // detail calls equals on boo, so the "orderstate" extra must be present.
        boo = getIntent().getStringExtra("orderstate");
        billno = getIntent().getStringExtra("billno");

        if (main_title.getText().toString().equals(getResources().getString(R.string.wancheng))) {
            text_btn.setVisibility(View.GONE);
            btnShouhuo.setVisibility(View.GONE);
        }

        // The listener below reads addPosition at tap time, so it sees whatever the detail
        // response has stored by then.
        Dopost();

        teDDXQDH.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (addPosition != null && !addPosition.equals("")) {
                    try {

                        //获取经纬度数据
                        endLng = Double.parseDouble(addPosition.substring(0, addPosition.indexOf(",")));
                        endLat = Double.parseDouble(addPosition.substring(addPosition.indexOf(",") +
                                1, addPosition.length()));
                        LatLngTwoPiont data = new LatLngTwoPiont();
                        data.setEndLat(endLat);
                        data.setEndLng(endLng);
                        // Only the end point is set on LatLngTwoPiont; the heading address text
                        // goes along as "address".
                        startActivity(new Intent(DingdanXiangqingActivity.this, NavigationActivity.class).
                                putExtra("twopiont", data).putExtra("address", titleAddress.getText().toString()));
                    } catch (NumberFormatException e) {
                        e.toString();
                    }
                } else {
                    // Reached when the response had no coordinate or has not been handled yet.
                    ShowUtils.myBToast("暂未查询到位置信息");
                }
            }
        });
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_dingdan_xiangqing);
        // Called from onCreate on the main thread, so runOnUiThread runs the block at once,
        // keeping the order init, initDate, detail.
        runOnUiThread(new Runnable() {
            @Override
            public void run() {

                //页面初始化数据
                init();
                initDate();

                detail();
            }
        });
    }

    @Override
    public void main_back(View view) {
        finish();
    }

    //获取传递过来的参数判断设置样式
    private void detail() {
        //未配送
        if (boo.equals("-1")) {
            // Maps the state code to a heading and button label: "-1" gives not-delivered and a
            // deliver button, "0" gives delivering and a receive button, "1" gives completed, and
            // "-2" gives awaiting-acceptance with an accept button. Any other code leaves the
            // heading and label unchanged.
            TextVisivle(getResources().getString(R.string.weipeisong));
            text_btn.setText(getResources().getString(R.string.peisong));
        } else if (boo.equals("0")) {
            //正在配送
            TextVisivle(getResources().getString(R.string.zhengpeisong));
            text_btn.setText(getResources().getString(R.string.shouhuo));
        } else if (boo.equals("1")) {
            //配送完成
            TextVisivle(getResources().getString(R.string.wancheng));
            // A completed order loses the action button, its label and the navigation button.
            text_btn.setVisibility(View.GONE);
            btnShouhuo.setVisibility(View.GONE);
            fbDdDH.setVisibility(View.GONE);
        } else if (boo.equals("-2")) {
            //待接单
            TextVisivle(getResources().getString(R.string.weijiedingdan));
            text_btn.setText(getResources().getString(R.string.jiedan));
        }
    }

    //点击btn_shouhuo按钮调取接口
    public void ShouHuo(View view) {
        // The heading text acts as the current state. It is set by detail at start and advanced by
        // the accept and deliver callbacks.
        String s = main_title.getText().toString();
        if (s.equals(getResources().getString(R.string.weijiedingdan))) {
            jiedan();
        } else if (s.equals(getResources().getString(R.string.weipeisong))) {
            peisong();
        } else if (s.equals(getResources().getString(R.string.zhengpeisong))) {
            // While delivering, the action depends on getQY(). Values other than the two checked
            // do nothing.
            if (getQY().equals("jiukelai")) {
                // A true result from getShouHuoPost hides the button. The jinhui branch below
                // sends the displayed order number instead, which equals billno once the detail
                // response has set it.
                if (new GetLoacationDialog().getShouHuoPost(billno, "")) {
                    btnShouhuo.setVisibility(View.GONE);
                }
            } else if (getQY().equals("jinhui")) {
                // A cash-on-delivery payment opens ShouHuoMoneyActivity with the amount and order
                // number instead of posting the receipt here.
                if (textOrderPay.getText().toString().equals(getResource(R.string.huodaofukuan))) {
                    startActivity(new Intent(this, ShouHuoMoneyActivity.class).
                            putExtra("Amount", recamt).putExtra("orderNo", billno));
                } else {
                    if (new GetLoacationDialog().getShouHuoPost(textOrderNo.getText().toString(), "")) {
                        btnShouhuo.setVisibility(View.GONE);
                        TextVisivle("完成配送");
                    }

                }
            }
        } else {
            // Any other heading, such as completed, only shows a data-error toast.
            ShowUtils.Toast(getResources().getString(R.string.shujuerror));
        }
    }

    //电话
    public void btnDingdanPhone(View view) {
        // The number comes from the view that the detail response fills. It is empty before that
        // response or when MOBILE is empty.
        String customer_phone = textOrderPhone.getText().toString();
        TellPhoneUtils phoneUtils = new TellPhoneUtils(this);
        if (customer_phone.isEmpty()) {
            Toast.makeText(context, "订单没有填写联系电话", Toast.LENGTH_SHORT).show();
        } else {
            phoneUtils.dialogShow("拨打联系电话　" + customer_phone, customer_phone);
        }

    }

    //调取接单接口
    public void jiedan() {
        String url = "/orderlist/InsertPlaceOrderHandler.ashx";
        // Builds the JSON body by concatenation; for example, UserId "7" and billno "A1" give
        // {"UserId":"7","BillNo":"A1"}.
        String s = "{\"UserId\":\"" + UserId + "\",\"BillNo\":\"" + billno + "\"}";
        GetUrlValue.DoPost(url, s, new LoadJson() {
            @Override
            public void loadJson(JSONObject jsonObject) {
                try {
                    // Success requires RESULT "1" in the first Msg_info element. The page then
                    // moves to the same not-delivered heading and deliver label that detail sets
                    // for "-1".
                    if (jsonObject.getJSONArray("Msg_info").getJSONObject(0).getString("RESULT").equals("1")) {
                        ShowUtils.Toast("接单成功");
                        TextVisivle(getResources().getString(R.string.weipeisong));
                        text_btn.setText(getResources().getString(R.string.peisong));
                    } else {
                        ShowUtils.Toast("接单失败");
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        });

    }

    //调取配送接口
    public void peisong() {
        String url = "/orderlist/ChangeOrderStateHandler.ashx";
        // State "0" is the same code that the "orderstate" extra uses for delivering, so success
        // below switches the page to that state.
        String s = "{\"UserId\":\"" + UserId + "\",\"BillNo\":\"" + billno + "\",\"State\":\"0\"}";
        DoPostOrderState(url, s);
    }

    /**
     * Shared response handler: RESULT "1" switches to delivering, "-1" shows a failure toast, and
     * any other value shows the data-error toast. getString throws when MSG is absent, so the
     * response must carry both RESULT and MSG.
     */
    private void DoPostOrderState(String url, String params) {
        GetUrlValue.DoPost(url, params, new LoadJson() {
            @Override
            public void loadJson(JSONObject jsonObject) {
                try {
                    JSONObject jsonObject1 = jsonObject.getJSONArray("Msg_info").getJSONObject(0);
                    String RESULT = jsonObject1.getString("RESULT");
                    String MSG = jsonObject1.getString("MSG");
                    if (RESULT.equals("1")) {
                        ShowUtils.Toast("成功");
                        TextVisivle(getResources().getString(R.string.zhengpeisong));
                        text_btn.setText(getResources().getString(R.string.shouhuo));
                    } else if (RESULT.equals("-1")) {
                        ShowUtils.Toast("失败");
                    } else {
                        Toast.makeText(DingdanXiangqingActivity.this, getResource(R.string.shujuerror), Toast.LENGTH_SHORT).show();
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        });
    }

    //获取数据调取接口
    private void Dopost() {
        // The expected response has Msg_info as an array of two arrays. Index 0 holds the order
        // header object and index 1 holds the goods rows.
        String url = "/orderlist/GetOrderDeatailsHandler.ashx";
        String params = "{\"BillNo\":\"" + billno + "\"}";
        GetUrlValue.DoPost(url, params, new LoadJson() {
            @Override
            public void loadJson(JSONObject jsonObject) {
                try {
                    JSONObject jsonObject1 = jsonObject.getJSONArray("Msg_info").getJSONArray(0).getJSONObject(0);
                    textOrderAddress.setText(jsonObject1.getString("ADDRESS"));
                    textOrderPay.setText(jsonObject1.getString("PAYMENT"));
                    textPlaceTime.setText(jsonObject1.getString("DATES"));
                    textOrderPhone.setText(jsonObject1.getString("MOBILE"));
                    // ZB is the default coordinate; for jinhui it is overwritten with COORDINATE
                    // just below.
                    addPosition = jsonObject1.getString("ZB");
                    String bill = jsonObject1.getString("BILLNO");
                    // Keeps the intent's billno when the response returns an empty number.
                    if (bill != null && !bill.isEmpty()) {
                        billno = bill;
                    }
                    textOrderNo.setText(billno);

                    //jinhui时从COORDINATE获取坐标
                    if (getQY().equals("jinhui")) {
                        addPosition = jsonObject1.getString("COORDINATE");

                        recamt = jsonObject1.getString("RECAMT");

                    } else if (getQY().equals("jiukelai")) {
                        recamt = jsonObject1.getString("PAIDINAMT");
                    }
                    titleAddress.setText(jsonObject1.getString("ADDRESS"));
                    teDePrice.setText("总价：¥" + recamt);
                    JSONArray jsonArray = jsonObject.getJSONArray("Msg_info").getJSONArray(1);
                    // Each goods row becomes one DingDanAcces with name and quantity appended to
                    // mList.
                    for (int i = 0; i < jsonArray.length(); i++) {
                        JSONObject jsonObject2 = jsonArray.getJSONObject(i);
                        DingDanAcces acces = new DingDanAcces();
                        acces.setGoodsname(jsonObject2.getString("GOODSNAME"));
                        acces.setNum(jsonObject2.getString("NUM"));
                        mList.add(acces);
                    }
                    // With no rows, no adapter is set and a no-data toast is shown instead.
                    if (mList.size() > 0) {
                        infoAdapter = new TwoTextAdapter(mList, DingdanXiangqingActivity.this);
                        listView.setAdapter(infoAdapter);
                        // Runs after the adapter is attached so the list can size itself from its
                        // filled rows.
                        setListViewHeightBasedOnChildren(listView);
                        listView.setDividerHeight(0);
                        listView.setVerticalScrollBarEnabled(false);
                    } else {
                        ShowUtils.Toast(getResources().getString(R.string.meiyoushuju));
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                } catch (NullPointerException e) {
                    e.printStackTrace();
                }
            }
        });
    }

    //活动结束时清除数据
    @Override
    public void onDestroy() {
        // Clears the goods list and drops references to views, strings and the adapter after
        // super.onDestroy.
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
        imagenull(imagephone);
        System.gc();
    }

    //地图获取位置信息
    public void oneDaohang(View view) {
        // The button label reads the accept text only while the order awaits acceptance, and then
        // "Activity" is true. In every other state it is false, and MapTestActivity receives the
        // same position and order number either way.
        if (text_btn.getText().toString().equals(getResource(R.string.jiedan))) {
            startActivity(new Intent(this, MapTestActivity.class).putExtra("Position", addPosition).
                    putExtra("Activity", true).
                    putExtra("orderno", textOrderNo.getText().toString()));
        } else {
            startActivity(new Intent(this, MapTestActivity.class).putExtra("Position", addPosition).
                    putExtra("Activity", false).
                    putExtra("orderno", textOrderNo.getText().toString()));
        }
    }
}
