/*
 * Shows one member's shopping cart, kept on the server, and lets the operator add goods by typing
 * or scanning a code, change quantities, delete rows, clear the cart and go on to order
 * submission. onCreate runs init to bind the views and then initDate, which takes cardCode from
 * the intent or the member field and calls getCarNo. getCarNo asks the server for the cart number,
 * stores it in the "CardNo" preferences and calls PostGoods. PostGoods reads that number back and
 * posts to a list handler picked through getGS, and getJSon rebuilds mList, totalPrice and the
 * adapter from the reply. Each delete, quantity edit or clear is posted first, then sta is set to
 * 1 and PostGoods runs again so the list and total come from the server; the row callbacks share
 * cardNo, carsn, promId, promSerial, goodsId and amount with the requests they send.
 */
package com.lanrivik.peisong.Activity.DaikeXiadan;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.text.InputType;
import android.text.method.NumberKeyListener;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.lanrivik.peisong.Activity.BaoBiao.main_report.MemberDataActivity;
import com.lanrivik.peisong.Activity.Feature.HuiYuan.HYUtils.GetUrlValue;
import com.lanrivik.peisong.Activity.HelpActivity;
import com.lanrivik.peisong.Adapter.ShopCarAdapter;
import com.lanrivik.peisong.Base.BaseActivity;
import com.lanrivik.peisong.Bean.Shopping;
import com.lanrivik.peisong.MyUtils.CameraIsOpen;
import com.lanrivik.peisong.MyUtils.InterfaceUtils;
import com.lanrivik.peisong.MyUtils.ShowUtils;
import com.lanrivik.peisong.MyUtils.Zxing.Sao1SaoActivity;
import com.lanrivik.peisong.R;
import com.taltadex.zzsk.baijialibrary.MyUtils.dialogutils.Promptdialog;
import com.taltadex.zzsk.baijialibrary.MyUtils.dialogutils.ShowMessageDialog;

import java.math.BigDecimal;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Gets the adapter's row callbacks setAddFWMClick, setDeteteClick and setUpClick, each with a
 * position into mList, and its price callback sendMesage; getJSon builds mList in the order of the
 * server reply, so a position points at the same row the adapter shows.
 */
public class PlaceOrderActivity extends BaseActivity implements View.OnClickListener, ShopCarAdapter.ClickListen,
        ShopCarAdapter.allPrice {

    private EditText editText = null;       //输入框
    private EditText huiyuanEdtext = null;
    private AlertDialog.Builder builder = null;     //手动输入的
    private String result = "";     //扫码结果
    private TextView orderbill = null;      //订单号
    private TextView allPrice = null;           //购物车总额
    private TextView btnCarClear = null;      //清空
    private TextView btnCarTijiao = null;       //提交
    /**
     * Set to true when RecognitionBtn opens the member data screen.
     */
    private boolean intent = false;
    private List<Shopping> mList = null;
    private ShopCarAdapter shopAdapter = null;
    private ListView lv = null;
    /**
     * When 1, getJSon empties mList and resets totalPrice before it adds rows. It starts at 1,
     * every caller shown sets it to 1 before PostGoods, and no shown code gives it another value,
     * so each list reply replaces the whole cart.
     */
    private int sta = 1;
    private ScrollView carScrollView = null;
    /**
     * Request codes given to startActivityForResult: 0 for help, 1 for the scanner through
     * toActovity, 3 for the goods detail screen and 4 for order submission.
     */
    private int resultcode_help = 0;        //帮助
    private int resultcode_saomap = 1;      //扫码设置电价
    private int resultcode_card = 2;
    private int resultcode_goods = 3;
    private int resultcode_submit = 4;      //跳转到提交订单
    private ImageView imageShoushu = null;      //手输
    private ImageView imageSaoma = null;        //扫码
    private ImageView imageHelp = null;         //帮助
    private LinearLayout layoutMH = null;       //模糊
    private LinearLayout layoutSB = null;       //识别
    private RelativeLayout layoutTT = null;       //title和内容
    /**
     * Member code from the intent or the member field. getCarNo replaces an empty value with the
     * user ID, and rexSaoGoods overwrites it after each scan lookup.
     */
    private String cardCode = null;           //会员码(卡号)
    /**
     * Cart number. It stays null until getCarNo's reply or PostGoods sets it, and several null
     * checks depend on that.
     */
    private String cardNo = null;
    /**
     * Touch-down point stored by listTouchListener on ACTION_DOWN and reset to 0 on ACTION_UP;
     * ACTION_MOVE measures drag distances from it.
     */
    private int downX = 0;
    private int downY = 0;
    String memberNo = null;
    /**
     * Sum of the rows' AMOUNT values, built exactly with BigDecimal from their strings in getJSon.
     * deleteGoods and upNum adjust it right away, and the next list reply rebuilds it.
     */
    BigDecimal totalPrice = new BigDecimal("0");
    private String myGoodsNum = null;           //修改后的数量
    private String goodsId = null;              //商品ID
    private String num = null;                  //商品数量
    /**
     * Body of the goods lookup. getGoods builds it once, and whichever branch callback getGS runs
     * posts it.
     */
    String goodsRequestJson;
    boolean isUpdate;
    private String lagerNum;                //仓库数量
    /**
     * Unit price and row amount of the row last chosen in bianji or delete.
     */
    private float price, amount;            //价格    金额
    private String carsn;
    String promId = "";
    String promSerial = "";
    private TextView btnJia = null, btnJian = null, btnSure = null;     //加    减  确定
    private ImageView btnClose = null;      //关闭
    private EditText textNum = null;
    /**
     * Counter behind the plus and minus buttons of the quantity dialog. It starts from the shown
     * quantity and changes only through those buttons, not through typing.
     */
    private int textValue;
    private AlertDialog.Builder dialog = null;      //第一个dialog
    private AlertDialog bul = null;           //第二个dialog


    /**
     * Runs only when the screen was opened with isSaoma true. It runs right after cardCode is read
     * from the intent, so the goods request carries cardCode as it stands then. A null field is
     * concatenated as the text null.
     */
    private void ContinueSaoma() {
        if (getIntent().getBooleanExtra("isSaoma", false)) {
            result = getIntent().getStringExtra("result");
            if (result != null && !result.equals("")) {
                getGoods(result);
            }
        }
    }

    /**
     * 返回事件
     **/

    @Override
    public void main_back(View view) {
        finish();
        closeJianPan(huiyuanEdtext);
    }

    /**
     * 清空事件
     **/

    public void ClearCar(View view) {
        // cardNo is null until getCarNo's reply arrives, so in that window no request is sent and
        // an error toast shows. An empty cart number is not null and passes.
        if (cardNo != null) {
            // When Manage("remind") is true, the clear waits for confirmation in a Promptdialog;
            // otherwise it is posted at once.
            if (!Manage("remind")) {
                clearPost();
            } else {
                new Promptdialog(PlaceOrderActivity.this, "清空购物车之后无法恢复，无法撤销，谨慎操作", "确认清空", new ShowMessageDialog.OnYesOnclickListener() {
                    @Override
                    public void onYesClick() {
                        clearPost();
                    }
                });
            }
        } else {
            ShowUtils.myBToast(getResource(R.string.shujuerror));
        }

    }

    private void clearPost() {
        // Sends the member code and the cart number. Success requires Msg_info[0].RESULT to be the
        // text true; any other value shows the failure toast, and a reply that lacks these keys is
        // only printed.
        GetUrlValue.DoPost("/shoppingcar/ClearShoppingCarHandler.ashx",
                "{\"CardCode\":\"" + cardCode + "\",\"CarNo\":\"" + cardNo + "\"}", new LoadJson() {
                    @Override
                    public void loadJson(JSONObject jsonObject) {
                        try {
                            JSONArray infoArray = jsonObject.getJSONArray("Msg_info");
                            JSONObject object = infoArray.getJSONObject(0);
                            String result = object.getString("RESULT");

                            if (result.equals("true")) {
                                ShowUtils.Toast("清空成功");
                                // sta is set to 1 so the PostGoods reply replaces the list. The
                                // total text is blanked at once, before that reply arrives.
                                sta = 1;
                                PostGoods();
                                allPrice.setText("");
                            } else {
                                ShowUtils.Toast("清空失败");
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }
                });
    }

    /**
     * 会员
     **/

    public void CardClear(View view) {
        // Re-enables the member field. ShouDongOrder and rexSaoGoods pass the field's text as
        // member code only while it is disabled, so after this they send no code.
        huiyuanEdtext.setText("");
        huiyuanEdtext.setEnabled(true);
    }

    /**
     * 帮助的点击事件
     **/

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.btn_help:
                startActivityForResult(new Intent(this, HelpActivity.class), resultcode_help);
                ActivityAnima(0);
                break;
            case R.id.btnshopping_shoushu:              //手输的点击事件
                ShouDongOrder();
                break;
            case R.id.btnshopping_saoma:                //扫码的点击事件
                // The scanner opens only from CameraIsOpen.OpenCamera's callback. It starts for
                // result with request code 1 and price 0.
                CameraIsOpen.OpenCamera(PlaceOrderActivity.this, new InterfaceUtils.OnActivity() {
                    @Override
                    public void toActivity() {
                        toActovity(Sao1SaoActivity.class, 0);
                    }
                });
                break;
        }
    }


    /**
     * 会员识别事件
     **/

    public void RecognitionBtn(View view) {
        intent = true;
        memberNo = huiyuanEdtext.getText().toString();
        // The field text is sent both as "value" and as "cardInfo". startActivity is used, so no
        // result comes back to this screen.
        startActivity(new Intent(PlaceOrderActivity.this, MemberDataActivity.class).putExtra("value", memberNo).putExtra("cardInfo", memberNo));
        ActivityAnima(0);
    }

    /**
     * 提交订单事件
     **/

    public void Submit(View view) {
        // mList holds the rows from the last list reply, so an empty cart never reaches upOrder.
        if (mList.size() > 0) {
            upOrder();
        } else {
            ShowUtils.myBToast("购物车是空的~~");
        }
    }

    /**
     * 手动订单弹框
     **/

    public void ShouDongOrder() {
        // A fresh view is inflated on each call, and editText is pointed at its input. builder is
        // made once in init and reused, so the title, both buttons and the view are set again each
        // time.
        View view = getLayoutInflater().inflate(R.layout.dialog_shouhuoyanzheng, (ViewGroup) findViewById(R.id.shouhuoDialog));
        editText = (EditText) view.findViewById(R.id.shouhuo_edtext);
        editText.setHint(getResources().getString(R.string.chaxunshangpin));
        builder.setTitle(getResources().getString(R.string.shoudongshuru));
        builder.setPositiveButton("确定", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialogInterface, int i) {
                String goodsCode = editText.getText().toString();
                String code = null;
                // The member code goes along only when the member field is locked, which initDate
                // does when the intent brought a card code. Otherwise the "Code" extra is null.
                if (!huiyuanEdtext.isEnabled()) {
                    code = huiyuanEdtext.getText().toString();
                }
                // The detail screen starts for result with request code 3. onActivityResult
                // ignores the result, so the cart is refreshed by onResume.
                startActivityForResult(new Intent(PlaceOrderActivity.this, CommodityInfoActivity.class).putExtra("select", goodsCode).putExtra("Code", code)
                        .putExtra("Update", true), resultcode_goods);
                ActivityAnima(0);
            }
        });
        builder.setNegativeButton("取消", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialogInterface, int i) {
                closeJianPan(editText);
                builder.create();
            }
        });
        builder.setView(view);
        builder.show();
        // The keyboard appears 300 ms after the dialog shows. The TimerTask runs on the Timer's
        // own thread, so it cancels the timer after its single run and sends showKeyboard to the
        // UI thread.
        final Timer timer = new Timer();
        timer.schedule(new TimerTask() {
            @Override
            public void run() {
                timer.cancel();
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        showKeyboard();
                    }
                });
            }
        }, 300);
    }

    /**
     * 删除购物车商品
     **/
    public void deleteGoods(final String GoodsId, final float amount) {
        // The cart serial, promotion ID and promotion batch come from the fields delete just
        // filled, not from the parameters. Only the goods ID and the amount are passed in.
        GetUrlValue.DoPost("/shoppingcar/DELETEGOODS.ashx", "{\"CardNo\":\"" + cardNo + "\",\"GoodsId\":\"" +
                GoodsId + "\",\"Carsn\":\"" + carsn + "\",\"Promid\":\"" + promId + "\",\"Cxph\":\"" + promSerial + "\"}", new LoadJson() {
            @Override
            public void loadJson(JSONObject jsonObject) {
                try {
                    JSONArray infoArray = jsonObject.getJSONArray("Msg_info");
                    JSONObject object = infoArray.getJSONObject(0);
                    String result = object.getString("RESULT");
                    if (result.equals("true")) {
                        ShowUtils.Toast("删除成功");
                        // The float amount becomes a BigDecimal through its decimal string: 12.5f
                        // gives "12.5", and the total of 40.00 drops to 27.50. The following
                        // PostGoods reply then rebuilds the exact total.
                        BigDecimal bigDecimal = new BigDecimal("" + amount);
                        totalPrice = totalPrice.subtract(bigDecimal);
                        allPrice.setText(getResources().getString(R.string.zongjia) + totalPrice);
                        sta = 1;
                        PostGoods();
                    } else {
                        ShowUtils.Toast("删除失败");
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        });
    }

    /**
     * Called from onDestroy. It hands the list and the layout and image views to the base helpers
     * clea, linearnull, relayoutnull and imagenull, then asks the VM for garbage collection.
     */
    private void clear() {      //清空所有数据
        clea(mList);
        linearnull(layoutMH);
        linearnull(layoutSB);
        relayoutnull(layoutTT);
        imagenull(imageSaoma);
        imagenull(imageShoushu);
        imagenull(imageHelp);
        System.gc();
    }

    /**
     * 获取订单号
     */
    public void getCarNo() {
        // cardCode must not be null here, or equals throws. initDate passes either the intent's
        // value or the field's toString result, neither of which is null.
        if (cardCode.equals("")) {          //没有卡号就用用户ID
            cardCode = myuserId();
        }
        // Unlike the other requests, this body goes through URLEncoder.encode(String), which
        // encodes with the platform's default charset.
        GetUrlValue.DoPost("/shoppingcar/SelectShoppingCarHandler.ashx",
                URLEncoder.encode("{\"UserId\":\"" + myuserId() + "\",\"CarCode\":\"" + cardCode + "\"}"), new LoadJson() {
                    @Override
                    public void loadJson(JSONObject jsonObject) {
                        try {
                            JSONArray infoArray = jsonObject.getJSONArray("Msg_info");
                            // Cart rows are at index 1 of Msg_info, and the first row's CARNO is
                            // taken. It is stored before PostGoods because PostGoods reads the
                            // number back from preferences. With no rows, cardNo is "" and "" is
                            // stored.
                            JSONArray array = infoArray.getJSONArray(1);
                            if (array.length() > 0) {
                                JSONObject object = array.getJSONObject(0);
                                cardNo = object.getString("CARNO");
                                getSharedPreferences("CardNo", MODE_PRIVATE).edit().putString("cardNo", cardNo).commit();
                                PostGoods();
                            } else {
                                cardNo = "";
                                getSharedPreferences("CardNo", MODE_PRIVATE).edit().putString("cardNo", cardNo).commit();
                            }
                            // The order number label shows the cart number, or nothing when the
                            // server found no cart.
                            orderbill.setText(cardNo);
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }
                });
    }

    /**
     * 获取购物车所有信息
     */
    public void PostGoods() {
        // The cart number is read back from the "CardNo" preferences with a default of "", so it
        // is never null here. The stored value outlives this screen; when getCarNo finds no cart,
        // it stores "" so this reads an empty number.
        cardNo = getSharedPreferences("CardNo", MODE_PRIVATE).getString("cardNo", "");
        // getGS is given three callbacks and decides which one runs. The jinhui and bct branches
        // post to the "two" handler with Orgid from getMyInfo("myselectshopid"), and the jiukelai
        // branch posts without Orgid. Every reply goes to getJSon.
        if (cardNo != null) {
            getGS(new jinhui() {
                @Override
                public void isjinhui() {
                    GetUrlValue.DoPost("/shoppingcar/ShoppingCarGoodsListHandlertwo.ashx", "{\"UserId\":\"" + myuserId() + "\",\"CarNo\":\"" + cardNo + "\",\"Orgid\":\"" + getMyInfo("myselectshopid") + "\"}", new LoadJson() {
                        @Override
                        public void loadJson(JSONObject jsonObject) {
                            getJSon(jsonObject);
                        }
                    });
                }
            }, new jiukelai() {
                @Override
                public void isjiukelai() {
                    GetUrlValue.DoPost("/shoppingcar/ShoppingCarGoodsListHandler.ashx", "{\"UserId\":\"" + myuserId() + "\",\"CarNo\":\"" + cardNo + "\"}", new LoadJson() {
                        @Override
                        public void loadJson(JSONObject jsonObject) {
                            getJSon(jsonObject);
                        }
                    });
                }
            }, new bct() {
                @Override
                public void isbct() {
                    GetUrlValue.DoPost("/shoppingcar/ShoppingCarGoodsListHandlertwo.ashx", "{\"UserId\":\"" + myuserId() + "\",\"CarNo\":\"" + cardNo + "\",\"Orgid\":\"" + getMyInfo("myselectshopid") + "\"}", new LoadJson() {
                        @Override
                        public void loadJson(JSONObject jsonObject) {
                            getJSon(jsonObject);
                        }
                    });
                }
            });
        }
    }


    /**
     * Each element of Msg_info is one cart row, and every field is read as a string. AMOUNT must
     * be a decimal string for BigDecimal. A missing key throws JSONException, which skips the rest
     * of the update and leaves the rows added so far in mList.
     */
    public void getJSon(JSONObject jsonObject) {
        try {
            if (sta == 1) {
                mList.clear();
                totalPrice = new BigDecimal("0");
            }
            JSONArray infoArray = jsonObject.getJSONArray("Msg_info");
            // Rows with AMOUNT "12.50" and "3" give a total of 15.50, because BigDecimal keeps the
            // larger scale.
            for (int i = 0; i < infoArray.length(); i++) {
                JSONObject object = infoArray.getJSONObject(i);
                Shopping shopping = new Shopping();
                shopping.setCarCode(object.getString("GOODSCODE"));
                shopping.setCarName(object.getString("GOODSNAME"));
                shopping.setCarNUM(object.getString("NUM"));
                shopping.setCarPRICE(object.getString("PRICE"));
                shopping.setCarAMOUNT(object.getString("AMOUNT"));
                shopping.setCarGOODSID(object.getString("GOODSID"));
                shopping.setCarSn(object.getString("CARSN"));      //设置SN
                shopping.setLagerNum(object.getString("PLACENUM"));      //设置仓库数量
                shopping.setCXBH(object.getString("CXPH"));   //设置促销批号
                shopping.setPromid(object.getString("PROMID"));    //设置业务类型
                shopping.setZP(object.getString("ISZP"));        //设置赠品
                shopping.setTc(object.getString("ISTC"));        //设置套餐
                BigDecimal anount = new BigDecimal(object.getString("AMOUNT"));
                totalPrice = totalPrice.add(anount);
                mList.add(shopping);
            }
            // With sta 1 the adapter is rebuilt even for an empty list, so a cleared cart leaves
            // no old rows on screen.
            if (sta == 1) {
                if (btnCarClear != null) {
                    btnCarClear.setVisibility(View.VISIBLE);
                    btnCarTijiao.setVisibility(View.VISIBLE);
                }
                shopAdapter = new ShopCarAdapter(mList, this, PlaceOrderActivity.this, PlaceOrderActivity.this);
                lv.setAdapter(shopAdapter);
                shopAdapter.notifyDataSetChanged();
                setListViewHeightBasedOnChildren(lv);
            }
            // A non-empty cart shows Clear and Submit, rebinds the adapter, fixes the list height
            // to its children and shows the total. An empty cart hides both buttons and blanks the
            // total.
            if (mList.size() > 0) {
                btnCarClear.setVisibility(View.VISIBLE);
                btnCarTijiao.setVisibility(View.VISIBLE);
                shopAdapter = new ShopCarAdapter(mList, this, PlaceOrderActivity.this, PlaceOrderActivity.this);
                lv.setAdapter(shopAdapter);
                shopAdapter.notifyDataSetChanged();
                lv.setDividerHeight(1);
                setListViewHeightBasedOnChildren(lv);      //设置listview的高度
                allPrice.setText(getResources().getString(R.string.zongjia) + totalPrice);
            } else {
                btnCarClear.setVisibility(View.GONE);
                btnCarTijiao.setVisibility(View.GONE);
                allPrice.setText("");
            }
        } catch (JSONException e) {
            e.printStackTrace();
            ShowUtils.Log(e.toString());
        } catch (NullPointerException e) {
            e.printStackTrace();
        }
    }

    /**
     * Results from the screens started for result are not acted on here; onResume reloads the cart
     * when the screen comes back.
     */
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {

    }

    /**
     * The price goes along as the float extra "price", and the target screen starts for result
     * with request code 1.
     */
    public void toActovity(Class targetClass, float price) {
        Intent show = new Intent(this, targetClass);
        show.putExtra("price", price);
        startActivityForResult(show, resultcode_saomap);
        ActivityAnima(0);
    }

    /**
     * 输入框获取焦点
     **/

    public void showKeyboard() {
        // Acts only after ShouDongOrder has inflated the input; before that editText is null and
        // nothing happens.
        if (editText != null) {
            editText.setFocusable(true);
            editText.setFocusableInTouchMode(true);
            editText.requestFocus();
            InputMethodManager inputManager = (InputMethodManager) editText.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
            inputManager.showSoftInput(editText, 0);
        }

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Views and the list are released after the base class has run its own destroy steps.
        clear();
    }

    /**
     * Decides during a drag whether the enclosing ScrollView may take over the gesture. The
     * vertical test runs last, so its call decides the state after each move. With a touch-down at
     * y 100, a move to y 85 gives 15 and lets the ScrollView intercept, while a move to y 95 gives
     * 5 and keeps the gesture in the list. Returning false leaves normal list handling in place.
     */
    View.OnTouchListener listTouchListener = new View.OnTouchListener() {
        @Override
        public boolean onTouch(View v, MotionEvent event) {
            switch (event.getAction()) {
                case MotionEvent.ACTION_DOWN:
                    downX = (int) event.getX();
                    downY = (int) event.getY();
                    break;
                case MotionEvent.ACTION_UP:
                    downX = 0;
                    downY = 0;
                    break;
                case MotionEvent.ACTION_MOVE:
                    int currentX = (int) event.getX();
                    int currentY = (int) event.getY();
                    int flagZY = downX - currentX;
                    if (flagZY <= 10 && flagZY >= 10) {

                        carScrollView.requestDisallowInterceptTouchEvent(false);
                    } else {
                        carScrollView.requestDisallowInterceptTouchEvent(true);
                    }
                    int flagSX = downY - currentY;
                    if (flagSX >= 10 || flagSX < -10) {
                        carScrollView.requestDisallowInterceptTouchEvent(false);
                    } else {

                        carScrollView.requestDisallowInterceptTouchEvent(true);
                    }
                    break;
            }
            return false;
        }
    };

    /**
     * 删除按钮点击事件
     */
    public void delete(int positon) {
        // Copies the row's amount, goods ID, cart serial, promotion ID and promotion batch into
        // fields for deleteGoods. The amount must parse as a float. An empty batch is sent as "0".
        amount = Float.parseFloat(mList.get(positon).getCarAMOUNT());
        goodsId = mList.get(positon).getCarGOODSID();
        carsn = mList.get(positon).getCarSn();
        promId = mList.get(positon).getPromid();
        promSerial = mList.get(positon).getCXBH();
        if (promSerial.equals("")) {
            promSerial = "0";
        }
        // When getQY returns "jinhui" the same two values are read again, and both branches then
        // either confirm through Promptdialog when Manage("remind") is true or delete at once.
        if (getQY().equals("jinhui")) {
            promSerial = mList.get(positon).getCXBH();   //促销批号
            promId = mList.get(positon).getPromid();            //业务类型
            if (promSerial.equals("")) {
                promSerial = "0";
            }
            if (Manage("remind")) {
                new Promptdialog(PlaceOrderActivity.this, "删除商品之后无法恢复，无法撤销，谨慎操作", "确认删除", new ShowMessageDialog.OnYesOnclickListener() {
                    @Override
                    public void onYesClick() {
                        deleteGoods(goodsId, amount);
                    }
                });
            } else {
                deleteGoods(goodsId, amount);
            }
        } else {

            if (Manage("remind")) {
                new Promptdialog(PlaceOrderActivity.this, "删除商品之后无法恢复，无法撤销，谨慎操作", "确认删除", new ShowMessageDialog.OnYesOnclickListener() {
                    @Override
                    public void onYesClick() {
                        deleteGoods(goodsId, amount);
                    }
                });
            } else {
                deleteGoods(goodsId, amount);
            }
        }
    }

    /**
     * 编辑按钮点击事件
     */
    public void bianji(int positon) {
        // Stores the row's stock, serial, goods ID, price, amount and quantity in fields for the
        // edit dialog and upNum. Price and amount must parse as floats.
        Shopping shopping = mList.get(positon);
        lagerNum = shopping.getLagerNum();      //仓库数量
        carsn = shopping.getCarSn();
        goodsId = shopping.getCarGOODSID();     //商品ID
        price = Float.parseFloat(shopping.getCarPRICE());        //单价
        amount = Float.parseFloat(shopping.getCarAMOUNT());        //总价
        num = shopping.getCarNUM();             //数量
        promId = shopping.getPromid();
        // Only rows with an empty promotion ID open the quantity dialog; tapping edit on a
        // promotion row does nothing.
        if (promId.equals("")) {
            UpNum(goodsId, price, amount, num);
        }
    }

    /**
     * 修改购物车商品数量   方法
     */
    public void UpNum(final String GoodsId, final float price, final float curruntPrice, String Num) {
        // curruntPrice is the row's current amount, not a unit price. Any exception while building
        // the dialog is caught and only logged, so no dialog appears.
        try {
            View view = getLayoutInflater().inflate(R.layout.dialog_num, null);     //创建一个dialog
            btnJia = (TextView) view.findViewById(R.id.num_jia);
            btnJian = (TextView) view.findViewById(R.id.num_jian);
            btnClose = (ImageView) view.findViewById(R.id.num_close);
            btnSure = (TextView) view.findViewById(R.id.num_sure);
            textNum = (EditText) view.findViewById(R.id.EditSelectNum);
            textNum.setText(Num);        //Num为原数据
            // 这段代码保证了输入只能是数字
            textNum.setKeyListener(new NumberKeyListener() {
                @Override
                protected char[] getAcceptedChars() {
                    char[] numberChars = {'1', '2', '3', '4', '5', '6', '7', '8', '9', '0'};
                    return numberChars;
                }

                @Override
                public int getInputType() {
                    return InputType.TYPE_CLASS_PHONE;
                }
            });
            // The quantity must be a whole number. A value such as "2.0" throws
            // NumberFormatException here, before the dialog is shown, and only the log line
            // results.
            textValue = Integer.parseInt(textNum.getText().toString());
            dialog = new AlertDialog.Builder(PlaceOrderActivity.this);
            dialog.setView(view);
            bul = dialog.show();           //显示
            btnJia.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (String.valueOf(textValue) != null) {
                        // Plus is capped by stock. With textValue 5 and stock "6", one press shows
                        // 6. The next press fails the check, shows "6" again and leaves textValue
                        // at 6.
                        if (textValue + 1 <= Float.parseFloat(lagerNum)) {
                            textNum.setText("" + (++textValue));
                        } else {
                            textNum.setText(lagerNum);
                        }
                    }
                }
            });
            btnJian.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (String.valueOf(textValue) != null) {
                        // Minus stops at 1. From 1 it shows the minimum-value toast and leaves the
                        // count unchanged.
                        if ((textValue - 1) > 0) {
                            textNum.setText(String.valueOf(--textValue));
                        } else {
                            ShowUtils.myBToast(getResources().getString(R.string.zuixiaozhi));
                        }
                    }
                }
            });
            btnSure.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Reads the typed text, not textValue. Empty or zero is refused with the
                    // minimum toast, and a value above the stock, such as 12 against "10", is
                    // refused as over stock.
                    myGoodsNum = textNum.getText().toString();
                    //  获取输入的数量

                    if (!myGoodsNum.equals("") && Float.parseFloat(myGoodsNum) != 0) {
                        //判断是不是小于等于仓库
                        if (Float.parseFloat(textNum.getText().toString()) <= Float.parseFloat(lagerNum)) {
                            // upNum reads the new quantity from myGoodsNum, which was set just
                            // above, and the serial from carsn as bianji left it.
                            upNum(GoodsId, price, curruntPrice);
                        } else {
                            ShowUtils.myBToast("超出最大库存");
                        }
                    } else {
                        ShowUtils.myBToast(getResources().getString(R.string.zuixiaozhi));
                    }
                }
            });
            btnClose.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    bul.dismiss();               //关闭dialog
                }
            });
        } catch (Exception e) {
            ShowUtils.Log("编辑失败");
        }
    }

    /**
     * 修改购物车数量
     */
    public void upNum(String GoodsId, final float price, final float curruntPrice) {
        // The OrgId here comes from getMyInfo("myshopid"), while the list requests send
        // "myselectshopid".
        GetUrlValue.DoPost("/shoppingcar/UpShoppingCarGoodsNumHandlertwo.ashx", "{\"CarNo\":\"" + cardNo + "\",\"OrgId\":\"" + getMyInfo("myshopid") + "\",\"GoodsId\":\"" + GoodsId + "\",\"Num\":\"" + myGoodsNum + "\",\"Carsn\":\"" + carsn + "\"}", new LoadJson() {
            @Override
            public void loadJson(JSONObject jsonObject) {
                try {
                    JSONArray infoArray = jsonObject.getJSONArray("Msg_info");
                    JSONObject object = infoArray.getJSONObject(0);
                    String result = object.getString("RESULT");
                    if (result.equals("true")) {
                        ShowUtils.myBToast("编辑成功");
                        // Adjusts the shown total by the difference between the new and the old
                        // row amount before the refreshed list arrives. Price 2.5, old amount 5.0
                        // and new quantity 4 give +5.0. The float's decimal string is used, as in
                        // deleteGoods, until getJSon replaces the total.
                        float change = (price * Integer.parseInt(myGoodsNum)) - curruntPrice;
                        BigDecimal et = new BigDecimal("" + change);
                        totalPrice = totalPrice.add(et);
                        allPrice.setText(getResources().getString(R.string.zongjia) + totalPrice);
                        // The dialog closes only on success. On failure it stays open for another
                        // attempt.
                        bul.dismiss();
                        sta = 1;
                        PostGoods();
                    } else {
                        ShowUtils.myBToast("编辑失败");
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        });
    }

    public void upOrder() {
        // The cart number is the one PostGoods listed. The amount is the current total as a float.
        startActivityForResult(new Intent(this, SubmitOrderActivity.class).putExtra("Amount", totalPrice.floatValue())
                .putExtra("cardNo", cardNo), resultcode_submit);
        ActivityAnima(0);
    }

    /**
     * 添加防伪码的点击事件接口回调
     */
    @Override
    public void setAddFWMClick(int positon) {
        // Opens the code entry screen for one row, with its goods ID and name and the cart number
        // as "orderid". No result comes back.
        startActivity(new Intent(PlaceOrderActivity.this, SecurityCodeActivity.class)
                .putExtra("goodsId", mList.get(positon).getCarGOODSID())
                .putExtra("goodsname", mList.get(positon).getCarName())
                .putExtra("orderid", cardNo)
        );
        ActivityAnima(0);
    }

    @Override
    public void setDeteteClick(int positon) {
        // Same path as a direct delete, including the optional confirmation.
        delete(positon);
    }

    @Override
    public void setUpClick(int positon) {
        // Edit goes through bianji, which skips promotion rows.
        bianji(positon);
    }

    protected void onResume() {
        super.onResume();
        // cardNo is still null on the first resume, before getCarNo's reply sets it, so this
        // refresh starts only on later resumes.
        if (cardNo != null) {
            sta = 1;
            PostGoods();
        }

    }


    private void getGoods(final String GoodsCode) {     //调用接口获取商品信息
        // GoodsCode is the scanned or intent code. cardCode is sent as it stands at this moment,
        // which can be null when ContinueSaoma runs before initDate fills it.
        goodsRequestJson = "{\"UserId\":\"" + myuserId() + "\",\"GoodsId\":\"" + GoodsCode + "\",\"CardCode\":\"" + cardCode + "\",\"Orgid\":\"" + getMyInfo("myselectshopid") + "\"}";
        getGS(new jinhui() {
            @Override
            public void isjinhui() {
                // The jinhui and bct branches use SearchGoodsDetails and the jiukelai branch uses
                // the goods info handler. All three pass the reply to rexSaoGoods.
                GetUrlValue.DoPost("/shoppingcar/SearchGoodsDetails.ashx", goodsRequestJson, new LoadJson() {
                    @Override
                    public void loadJson(JSONObject jsonObject) {
                        rexSaoGoods(jsonObject, GoodsCode);
                    }
                });
            }
        }, new jiukelai() {
            @Override
            public void isjiukelai() {
                GetUrlValue.DoPost("/Goods/GetOnlyGoodsInfoHandlertwo.ashx", goodsRequestJson, new LoadJson() {
                    @Override
                    public void loadJson(JSONObject jsonObject) {
                        rexSaoGoods(jsonObject, GoodsCode);
                    }
                });
            }
        }, new bct() {
            @Override
            public void isbct() {
                GetUrlValue.DoPost("/shoppingcar/SearchGoodsDetails.ashx", goodsRequestJson, new LoadJson() {
                    @Override
                    public void loadJson(JSONObject jsonObject) {
                        rexSaoGoods(jsonObject, GoodsCode);
                    }
                });
            }
        });

    }

    /**
     * 扫码方法
     */
    private void rexSaoGoods(JSONObject jsonObject, String GoodsCode) {
        try {
            JSONArray infoArray = jsonObject.getJSONArray("Msg_info");
            // An empty Msg_info means no goods match the code.
            if (infoArray.length() > 0) {
                // Overwrites the shared cardCode with the locked member field's text, or "" when
                // the field is editable. Later clearPost and getGoods calls send this value.
                if (!huiyuanEdtext.isEnabled()) {
                    cardCode = huiyuanEdtext.getText().toString();
                } else {
                    cardCode = "";
                }
                startActivity(new Intent(PlaceOrderActivity.this, CommodityInfoActivity.class).putExtra("select", GoodsCode)
                        .putExtra("Code", cardCode).putExtra("Update", true));
            } else {
                ShowUtils.myBToast("没有该商品信息！");
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * The adapter's price callback does nothing; the total comes only from getJSon and the delete
     * and edit adjustments.
     */
    @Override
    public void sendMesage(Float pricemoney) {

    }

    @Override
    public void getMsg(String key) {
        super.getMsg(key);
        // Only the key "PlaceOrder" closes this screen; every other key goes just to the base
        // class.
        if (key.equals("PlaceOrder")) {
            finish();
        }
    }


    private void initDate() {
        layoutTT.setBackgroundResource(R.drawable.titlebackground);     //识别背景
        layoutSB.setBackgroundResource(R.drawable.titlebackgroundall);  //控制背景
        layoutMH.setBackgroundResource(R.drawable.mohubackground);      //模糊背景
        btnCarClear.setVisibility(View.GONE);                           //清空隐藏
        btnCarTijiao.setVisibility(View.GONE);                          //提交隐藏
        // Moves focus onto the text_notuse view, so neither input field starts focused.
        TextView requestView = (TextView) findViewById(R.id.text_notuse);
        requestView.requestFocus();
        cardCode = getIntent().getStringExtra("cardCode");
        ContinueSaoma();                                                //判断是否继续扫码
        // Lets the list and the enclosing ScrollView share drag gestures through
        // listTouchListener.
        lv.setOnTouchListener(listTouchListener);

        // Without a card code in the intent the member field stays editable and its text is used.
        // At start that text is empty, so getCarNo falls back to the user ID.
        if (cardCode == null) {
            huiyuanEdtext.setEnabled(true);
            cardCode = huiyuanEdtext.getText().toString();
            if (cardCode != null) {
                getCarNo();
            }
        } else {
            // A card code from the intent is shown and locked. The locked field is what later
            // makes ShouDongOrder and rexSaoGoods send the member code.
            huiyuanEdtext.setText(cardCode);
            huiyuanEdtext.setEnabled(false);
            getCarNo();
        }
        // The "Update" extra only chooses between a success toast and a log line.
        isUpdate = getIntent().getBooleanExtra("Update", false);
        if (isUpdate) {
            ShowUtils.myBToast("会员号识别成功");
        } else {
            ShowUtils.Log("会员号识别失败");
        }
    }

    /**
     * Must run before initDate, which uses these views, mList and the lists' adapter target.
     * builder uses the loading_dialog style and serves every manual-entry dialog.
     */
    private void init() {
        layoutTT = (RelativeLayout) findViewById(R.id.relaTT);
        layoutSB = (LinearLayout) findViewById(R.id.linearSB);
        layoutMH = (LinearLayout) findViewById(R.id.linearMH);
        imageSaoma = (ImageView) findViewById(R.id.imageSaoMa);
        imageShoushu = (ImageView) findViewById(R.id.imageShouShu);
        imageHelp = (ImageView) findViewById(R.id.btn_help);
        carScrollView = (ScrollView) findViewById(R.id.carScrollView);
        btnCarClear = (TextView) findViewById(R.id.btnCarClear);
        btnCarTijiao = (TextView) findViewById(R.id.btnCarTijiao);
        findViewById(R.id.btn_help).setOnClickListener(PlaceOrderActivity.this);
        allPrice = (TextView) findViewById(R.id.carAllPrice);
        mList = new ArrayList<>();
        lv = (ListView) findViewById(R.id.shop_DDjiesuan);
        builder = new AlertDialog.Builder(PlaceOrderActivity.this, R.style.loading_dialog);
        findViewById(R.id.btnshopping_shoushu).setOnClickListener(PlaceOrderActivity.this);
        findViewById(R.id.btnshopping_saoma).setOnClickListener(PlaceOrderActivity.this);
        huiyuanEdtext = (EditText) findViewById(R.id.huiyuanEdtext);
        huiyuanEdtext.setHint(getResources().getString(R.string.shibiehuiyuanhao));
        orderbill = (TextView) findViewById(R.id.OrderBill);
        imageShoushu.setBackgroundResource(R.drawable.shoushu);
        imageSaoma.setBackgroundResource(R.drawable.saoma_white);
        imageHelp.setBackgroundResource(R.drawable.help);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_place_order);
        // onCreate already runs on the UI thread, so runOnUiThread runs this at once, before
        // onCreate returns, with init first and initDate second.
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                init();
                initDate();
            }
        });
    }
}
