/*
 * Shows one goods item's details and adds it to a shopping cart, either as a plain quantity or
 * through a chosen promotion. onCreate runs init, which binds views and listeners, then initDate,
 * which reads the GoodsId and CardCode extras and limits the quantity field to digits, then
 * doPost, which requests the details and hands the reply to getJSon to fill the views, the unit
 * price and the stock. The cart button goes through TianJia to postUpCar or upPost. The promotion
 * flow chains postSZ, postTc and rexPopuWondow, and the dialog's confirm calls upCx, which posts
 * through postUpCar or postUpCar2. A successful add stores the returned cart number with
 * setCoderNo.
 */
package com.lanrivik.peisong.Activity.DaikeXiadan;

import android.app.ActionBar;
import android.content.Intent;
import android.os.Bundle;
import android.text.InputType;
import android.text.method.NumberKeyListener;
import android.view.Gravity;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.lanrivik.peisong.Activity.Feature.HuiYuan.HYUtils.GetUrlValue;
import com.lanrivik.peisong.Base.BaseActivity;
import com.lanrivik.peisong.MyUtils.ShowUtils;
import com.lanrivik.peisong.R;
import com.taltadex.zzsk.baijialibrary.Activity.BaoBiao.adapter.TypeBean;
import com.taltadex.zzsk.baijialibrary.MyUtils.dialogutils.ListDialog;
import com.taltadex.zzsk.baijialibrary.MyUtils.utils.InterfaceUtils;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 点击商品之后的详细页面
 */
public class goodsDetal extends BaseActivity implements View.OnClickListener {

    private ImageView imageView1;
    private ImageView imageView2;
    private LinearLayout goodsInfo1;
    private LinearLayout goodsInfo2;
    private Button btnCjcx;
    private TextView goods_hd;
    private TextView teTj;
    private TextView teJtj;
    private TextView teTj2;
    private TextView teJtj2;
    private TextView good_jj;
    /**
     * 商品详细信息
     */
    private TextView goodsName = null;
    private TextView goodsGuige = null;
    private TextView goodsJiage = null;
    private TextView jia = null;
    private TextView jian = null;
    private TextView btnLeft = null;
    private TextView btnRight = null;

    private TextView goods_kc = null;
    private EditText goodsNum = null;
    /**
     * String copies of the last posted quantity and amount, the unit price read from the details
     * reply, the cart number returned by an add, and the JSON key the price is read under (PRICE
     * or MEPRICE).
     */
    private String num, amount, oneprice, carNo, priceKey;

    /**
     * Current quantity, re-read from goodsNum on each plus, minus or cart click, so it is not kept
     * in step with typed text between clicks.
     */
    public int number = 1;
    private Button btnsc = null;

    /**
     * Stock parsed from the displayed stock text at the end of getJSon; it stays 0 if loading
     * fails, and then every quantity is rejected and the plus button never increases.
     */
    double stock = 0;

    /**
     * Set by the promotion list's item click; selectBoolean forces it to true before it is copied
     * into the clicked entry.
     */
    boolean selected = false;

    //获取上个页面相关的数据
    private String goodsID = null;

    private String cardCode = null;

    /**
     * Quantity times unit price from the last accepted cart click, for example 3 * 2.5 = 7.5, sent
     * as the Amount string.
     */
    float totalPrice;
    ListDialog popupDialog;
    LinearLayout jianjiaLayout;
    /**
     * Request body for the details call, built in doPost before getGS chooses which endpoint
     * receives it.
     */
    String detailRequest;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_goods_detal);
        // onCreate already runs on the UI thread, so runOnUiThread runs this at once; the order
        // matters because initDate uses views bound by init and doPost needs the goodsID that
        // initDate reads.
        runOnUiThread(new Runnable() {
            @Override
            public void run() {

                init();
                initDate();
                doPost();
            }
        });
    }

    @Override
    public  void onDestroy(){
        super.onDestroy();
        // Drops references to strings and views when the activity ends; titltimage(1) mirrors the
        // titltimage(0) call made in initDate.
        num=null; amount=null; oneprice=null; carNo=null; priceKey=null; goodsID=null; cardCode=null; goodsName=null; goodsGuige=null; goodsJiage=null; jia=null; jian=null;
        btnLeft=null; btnRight=null; goods_kc=null; goodsNum=null; btnsc=null;
        titltimage(1);
        System.gc();
    }
    //-------------------------------------------------------详细页面--------------------------------------------------


    private void initDate() {

        titltimage(0);
        goodsInfo2.setVisibility(View.GONE);

        // Places the cursor after any existing text in the quantity field.
        goodsNum.setSelection(goodsNum.getText().length());
        TextVisivle(getResources().getString(R.string.shangpinxinxi));
        Intent intent = getIntent();
        goodsID = intent.getStringExtra("GoodsId");
        cardCode = intent.getStringExtra("CardCode");

        // Only the ten digits are accepted, so the field can never hold a sign or decimal point;
        // parseNum relies on this and treats any parse failure as an oversized number.
        // TYPE_CLASS_PHONE brings up the phone-style keypad.
        goodsNum.setKeyListener(new NumberKeyListener() {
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

    }

    //促销信息封装类
    List<TypeBean> promotions = new ArrayList<TypeBean>();
    //声明促销信息个数
    int promotionCount = 0;
    //选中的促销
    List<TypeBean> checkedItems = new ArrayList<TypeBean>();
    /**
     * Index shared by promotions and checkedItems, which are kept the same length so one index
     * addresses both lists.
     */
    int selectedIndex = 0;

    /**
     * Builds a selection list with one unselected entry per promotion, resets the choice to index
     * 0 and shows the dialog. Because selectedIndex starts at 0 and every entry starts false,
     * confirming before tapping any item hits the please-choose prompt.
     */
    private void rexPopuWondow() {
        promotionCount = promotions.size();
        checkedItems.clear();
        selectedIndex = 0;
        for (int i = 0; i < promotionCount; i++) {
            TypeBean typeBean = new TypeBean();
            typeBean.setSelect(false);
            checkedItems.add(typeBean);
        }
        popupDialog = new ListDialog(this);
        popupDialog.setValue(checkedItems, promotions, stock, new InterfaceUtils.OnItemClicklistener() {
            @Override
            public void OnClickListener(View view, int i) {
                // Whatever the clicked entry held, selectBoolean makes selected true, so a click
                // always selects item i; tapping an already chosen item keeps it chosen rather
                // than clearing it.
                selected = checkedItems.get(i).isSelect();
                selectedIndex=i;
                selectBoolean();
                // The list is refilled in place rather than replaced, so the same list object
                // given to setValue is the one that changes before notifyDataSetChanged; every
                // other entry is set false, which keeps at most one promotion selected.
                checkedItems.clear();
                for (int j = 0; j < promotionCount; j++) {
                    TypeBean typeBean = new TypeBean();
                    if (j == i) {
                        typeBean.setSelect(selected);
                    } else {
                        typeBean.setSelect(false);
                    }
                    checkedItems.add(typeBean);
                }
                popupDialog.notifyDataSetChanged();
            }
        });
        popupDialog.setSure(new ListDialog.OnCLick() {
            @Override
            public void sureclick() {
                // Rejects the confirm when the entry at selectedIndex is not selected.
                if (!checkedItems.get(selectedIndex).isSelect()) {
                    ShowUtils.myBToast("请选择促销活动");
                    return;
                }
                if (getQY().equals("jinhui")) {
                    upCx();
                } else {
                    if (getQY().equals("jiukelai")) {
                        // 会员专属活动需要会员卡号
                        if (!promotions.get(selectedIndex).getMeMber().equals("Y") || !cardCode.equals("")) {
                            upCx();
                        } else {
                            ShowUtils.myBToast("此活动为会员专属");
                        }
                    } else {
                        upCx();
                    }
                }
            }
        });
        // Centred over the activity's root view, full width and wrapped height.
        popupDialog.showAtLocation((View) findViewById(R.id.activity_goods_detal), Gravity.CENTER, ActionBar.LayoutParams.MATCH_PARENT, ActionBar.LayoutParams.WRAP_CONTENT);
    }

    /**
     * Net effect is only to set selected to true.
     */
    private void selectBoolean() {
        if (!selected) {
            selected = true;
        }
    }


    /**
     * Switches between the two info tabs: the chosen label turns highlighted, its indicator image
     * shows, and its panel becomes visible while the other panel is removed from layout with GONE.
     */
    private void setTextStyle(TextView textView) {
        if (textView == btnLeft) {
            btnLeft.setTextColor(getResources().getColor(R.color.colorTianlan));
            btnRight.setTextColor(getResources().getColor(R.color.huise));
            imageView1.setVisibility(View.VISIBLE);
            imageView2.setVisibility(View.INVISIBLE);
            goodsInfo1.setVisibility(View.VISIBLE);
            goodsInfo2.setVisibility(View.GONE);

        } else {
            goodsInfo2.setVisibility(View.VISIBLE);
            goodsInfo1.setVisibility(View.GONE);
            btnRight.setTextColor(getResources().getColor(R.color.colorTianlan));
            btnLeft.setTextColor(getResources().getColor(R.color.huise));
            imageView2.setVisibility(View.VISIBLE);
            imageView1.setVisibility(View.INVISIBLE);
        }
    }

    public void clickAddcx(View view) {
        // Starts the promotion lookup chain; the dialog appears only after both the sz and tc
        // replies have been handled.
        postSZ();
    }//点击之后出现popwindow

    private void upPost() {
        // Takes quantity and total from the values TianJia has just set, so this must run after
        // TianJia computes totalPrice.
        num = String.valueOf(number);
        amount = String.valueOf(totalPrice);
        // Body built by string concatenation; each value is inserted as-is between quotes, and
        // OrgId comes from myshopid, unlike the myselectshopid used for the details request.
        final String carDate = "{\"UserId\":\"" + myuserId() + "\"," +
                "\"GoodsId\":\"" + goodsID + "\"," +
                "\"OrgId\":\"" + getMyInfo("myshopid") + "\"," +
                "\"Num\":\"" + num + "\"," +
                "\"Price\":\"" + oneprice + "\"," +
                "\"Amount\":\"" + amount + "\"," +
                "\"CardCode\":\"" + cardCode + "\"}";//添加购物车

        GetUrlValue.DoPost("/shoppingcar/AddShoppingCarHandler.ashx", carDate, new LoadJson() {
            @Override
            public void loadJson(JSONObject json) {
                try {
                    JSONArray jsonArray = json.getJSONArray("Msg_info");
                    JSONObject jsonObject = jsonArray.getJSONObject(0);
                    carNo = jsonObject.getString("CARNO");
                    // This endpoint signals failure with an empty CARNO rather than a RESULT flag;
                    // on success the number is saved and any open promotion dialog is closed.
                    if (carNo.equals("")) {
                        ShowUtils.myBToast("添加失败", false);
                    } else {
                        ShowUtils.myBToast("添加成功", true);
                        setCoderNo();
                        if (popupDialog != null && popupDialog.isShowing()) {
                            popupDialog.dismiss();
                        }
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        });
    }

    public void TianJia() {
        int i;
        // Empty text or a value of zero counts as a missing quantity here.
        if (goodsNum.getText().toString().equals("") || parseNum(goodsNum.getText().toString()) == 0) {
            i = R.string.bunengkong;
        } else {
            // The text is parsed a second time here to keep the value.
            number = parseNum(goodsNum.getText().toString());
            // Quantity equal to stock is allowed: with stock 10, 10 passes and 12 falls through to
            // the exceeds-stock message.
            if (number <= stock) {
                // Example: price text "2.5" and quantity 3 give 7.5; for jinhui this posts Num
                // "3", no promotion, Fs and Sn "0", Amount "7.5" and Price "2.5".
                totalPrice = Float.parseFloat(goodsJiage.getText().toString()) * number;
                if (getQY().equals("jinhui")) {
                    postUpCar("" + number, "", "0", "0", "" + totalPrice, goodsJiage.getText().toString());
                } else {
                    // Any branch other than jinhui, jiukelai or bct posts nothing and returns
                    // without a message.
                    if (getQY().equals("jiukelai")||getQY().equals("bct")) {
                        upPost();
                    }
                }
                return;
            } else {
                i = R.string.chaochukucun;
            }
        }
        // Reached only for an empty, zero or over-stock quantity; an oversized digit string parses
        // to Integer.MAX_VALUE and so lands here as over-stock.
        ShowUtils.myBToast(getResource(i));
    }

    // The field accepts only digits, so a parse failure means the value is too large for an int.
    private int parseNum(String text) {
        try {
            return Integer.parseInt(text);
        } catch (NumberFormatException e) {
            return Integer.MAX_VALUE;
        }
    }

    public void getAmount(int count, Float price) {
        // Multiplies as float and formats with String concatenation, so 6 * 2.5f gives "15.0".
        amount = "" + count * price;
    }

    public void setCoderNo() {
        // Saves the cart number under key cardNo in the private CardNo preferences; commit writes
        // synchronously, and it is called only after an add is reported successful.
        getSharedPreferences("CardNo", MODE_PRIVATE).edit().putString("cardNo", carNo).commit();//存储返回的订单号
    }

    public void postSZ() {
        // Clears results from an earlier lookup so repeated taps do not accumulate duplicate
        // promotions.
        promotions.clear();
        promotionCount = 0;
        // Num is fixed at 100 in the query rather than taken from the quantity field.
        GetUrlValue.DoPost("/shoppingcar/SELECTSZ.ashx", "{\"GoodsId\":\"" + goodsID + "\",\"Num\":\"100\"}", new LoadJson() {
            @Override
            public void loadJson(JSONObject json) {
                try {
                    JSONArray jsonArray = json.getJSONArray("Msg_info");
                    for (int i = 0; i < jsonArray.length(); i++) {
                        TypeBean typeBean = new TypeBean();
                        JSONObject jsonObject = jsonArray.getJSONObject(i);
                        typeBean.setBILLSN(jsonObject.getString("BILLSN"));
                        typeBean.setPROMID(jsonObject.getString("PROMID"));
                        typeBean.setPROMCON(jsonObject.getString("PROMCON"));
                        // THANNUM is read only for sz entries; upCx multiplies it by the dialog
                        // count to get the quantity.
                        typeBean.setTHANNUM(jsonObject.getString("THANNUM"));
                        typeBean.setSzOrtc("sz");
                        if (getQY().equals("jiukelai")) {
                            typeBean.setMeMber(jsonObject.getString("ISMEMBER"));
                        }
                        promotions.add(typeBean);
                    }
                    // The tc request is sent only after this reply is parsed, so promotions always
                    // hold sz entries first and tc entries after them.
                    postTc();
                } catch (JSONException e) {
                    e.printStackTrace();
                    // A parse failure still goes on to postTc, so tc promotions can be shown even
                    // when the sz reply is unusable; entries parsed before the failure stay in the
                    // list.
                    promotionCount = 0;
                    postTc();
                }
            }
        });
    }

    public void postTc() {
        GetUrlValue.DoPost("/shoppingcar/SELECTTC.ashx", "{\"GoodsId\":\"" + goodsID + "\",\"Num\":\"100\"}", new LoadJson() {
            @Override
            public void loadJson(JSONObject json) {
                try {
                    JSONArray jsonArray = json.getJSONArray("Msg_info");
                    for (int i = 0; i < jsonArray.length(); i++) {
                        TypeBean typeBean = new TypeBean();
                        JSONObject jsonObject = jsonArray.getJSONObject(i);
                        typeBean.setBILLSN(jsonObject.getString("BILLSN"));
                        typeBean.setPROMID(jsonObject.getString("PROMID"));
                        typeBean.setPROMCON(jsonObject.getString("PROMCON"));
                        typeBean.setSzOrtc("tc");
                        if (getQY().equals("jiukelai")) {
                            typeBean.setMeMber(jsonObject.getString("ISMEMBER"));
                        }
                        promotions.add(typeBean);
                    }
                    // The dialog opens only when at least one promotion of either kind exists; an
                    // empty but well-formed reply shows nothing at all.
                    if (promotions.size() > 0) {
                        rexPopuWondow();
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                    ShowUtils.Log("" + promotions.size());
                    if (promotions.size() > 0) {
                        rexPopuWondow();
                    } else {
                        // The no-activity toast appears only when the tc reply fails to parse and
                        // the combined list is empty.
                        ShowUtils.Toast("此商品没有活动");
                    }
                }
            }
        });
    }

    /**
     * Used by the jinhui branch for both plain and promotion adds; it sends no OrgId and does not
     * close the promotion dialog.
     */
    public void postUpCar(String num, String cx, String fs, String cxh, String amount, String price) {
        GetUrlValue.DoPost("/shoppingcar/ADDSHOPCARDCX.ashx", "{\"UserId\":\"" + myuserId() + "\"," +
                "\"GoodsId\":\"" + goodsID + "\"," +
                "\"CardCode\":\"" + cardCode + "\"," +
                "\"Num\":\"" + num + "\"," +
                "\"Amount\":\"" + amount + "\"," +
                "\"Price\":\"" + price + "\"," +
                "\"Promid\":\"" + cx + "\"," +
                "\"Fs\":\"" + fs + "\"," +
                "\"Sn\":\"" + cxh + "\"}", new LoadJson() {
            @Override
            public void loadJson(JSONObject json) {
                ShowUtils.Log("加入购物车（青禾）" + json);
                try {
                    JSONArray jsonArray = json.getJSONArray("Msg_info");
                    JSONObject jsonObject = jsonArray.getJSONObject(0);
                    // carNo is overwritten even when RESULT is not "1", but it is persisted only
                    // on success.
                    carNo = jsonObject.getString("CARNO");
                    if (jsonObject.getString("RESULT").equals("1")) {
                        ShowUtils.myBToast("添加成功");
                        setCoderNo();
                    } else {
                        ShowUtils.myBToast("添加失败");
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        });
    }

    /**
     * Used by the other branches for promotion adds; unlike postUpCar it sends OrgId and closes
     * the dialog after a successful add.
     */
    public void postUpCar2(String num, String cx, String fs, String cxh, String amount, String price) {
        GetUrlValue.DoPost("/shoppingcar/ADDSHOPCARDCX.ashx", "{\"UserId\":\"" + myuserId() + "\"," +
                "\"GoodsId\":\"" + goodsID + "\"," +
                "\"CardCode\":\"" + cardCode + "\"," +
                "\"OrgId\":\"" + getMyInfo("myshopid") + "\"," +
                "\"Num\":\"" + num + "\"," +
                "\"Amount\":\"" + amount + "\"," +
                "\"Price\":\"" + price + "\"," +
                "\"Promid\":\"" + cx + "\"," +
                "\"Fs\":\"" + fs + "\"," +
                "\"Sn\":\"" + cxh + "\"}", new LoadJson() {
            @Override
            public void loadJson(JSONObject json) {
                try {
                    JSONArray jsonArray = json.getJSONArray("Msg_info");
                    JSONObject jsonObject = jsonArray.getJSONObject(0);
                    carNo = jsonObject.getString("CARNO");
                    if (jsonObject.getString("RESULT").equals("1")) {
                        ShowUtils.myBToast("添加成功");
                        setCoderNo();
                        if (popupDialog.isShowing()) {
                            popupDialog.dismiss();
                        }
                    } else {
                        ShowUtils.myBToast("添加失败");
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        });
    }

    public void upCx() {
        // Count the user chose in the dialog; its meaning differs by promotion kind below.
        int num = popupDialog.getNum();
        TypeBean typeBean = promotions.get(selectedIndex);
        if (promotions.get(selectedIndex).getSzOrtc().equals("sz")) {
            // For an sz promotion the quantity is THANNUM times the count: THANNUM "3" and count 2
            // give 6 units, and with unit price "2.5" getAmount sets amount to "15.0"; Fs is "0"
            // and Sn carries the BILLSN.
            int i = Integer.parseInt(typeBean.getTHANNUM()) * num;
            getAmount(i, Float.parseFloat(oneprice));
            if (getQY().equals("jinhui")) {
                postUpCar("" + i, typeBean.getPROMID(), "0", typeBean.getBILLSN(), this.amount, oneprice);
            } else {
                postUpCar2("" + i, typeBean.getPROMID(), "0", typeBean.getBILLSN(), this.amount, oneprice);
            }
        } else {
            if (getQY().equals("jinhui")) {
                postUpCar("0", typeBean.getPROMID(), "" + num, "0", "0", "0");
            } else {
                postUpCar2("0", typeBean.getPROMID(), "" + num, "0", "0", "0");
            }
        }
    }

    public void init() {
        //    ------------------------------------------------------------------详细页面------------------------------------------
        goodsInfo1 = (LinearLayout) findViewById(R.id.view_goods_info1);
        goodsInfo2 = (LinearLayout) findViewById(R.id.view_goods_info2);
        imageView1 = (ImageView) findViewById(R.id.view1);
        imageView2 = (ImageView) findViewById(R.id.view2);
        btnLeft = (TextView) findViewById(R.id.btnGoodsInfoLeft);
        btnRight = (TextView) findViewById(R.id.btnGoodsInfoRight);
        btnLeft.setOnClickListener(this);
        btnRight.setOnClickListener(this);
        //多促活动
        jianjiaLayout = (LinearLayout) findViewById(R.id.linearGoodsInfoJJ);
        btnCjcx = (Button) findViewById(R.id.clickCJCX);
        teJtj2 = (TextView) findViewById(R.id.teJTJ);
        teTj2 = (TextView) findViewById(R.id.teTj);
        teTj = (TextView) findViewById(R.id.goods_tj);
        teJtj = (TextView) findViewById(R.id.goods_jtj);
        goods_hd = (TextView) findViewById(R.id.goods_hd);
        good_jj = (TextView) findViewById(R.id.goods_jianjia);
        goods_kc = (TextView) findViewById(R.id.goods_kc);
        goodsName = (TextView) findViewById(R.id.goods_name);
        goodsGuige = (TextView) findViewById(R.id.goods_guige);
        goodsJiage = (TextView) findViewById(R.id.goods_jiage);
        goodsNum = (EditText) findViewById(R.id.goods_num);
        btnsc = (Button) findViewById(R.id.shop_cart);
        jia = (TextView) findViewById(R.id.jia);
        jian = (TextView) findViewById(R.id.jian);

        jia.setOnClickListener(this);
        jian.setOnClickListener(this);
        btnsc.setOnClickListener(this);
        // jinhui shows no TJ or JTJ values, so all four of those labels are hidden; jiukelai fills
        // two of them in getJSon.
        if (getQY().equals("jinhui")) {
            teJtj.setVisibility(View.GONE);
            teTj.setVisibility(View.GONE);
            teJtj2.setVisibility(View.GONE);
            teTj2.setVisibility(View.GONE);
        }

    }

    /*
    *在页面初始化的时候需要请求数据，用于加载在页面中
    * */
    public void doPost() {
        // UserId, GoodsId, CardCode and the selected shop id are joined into one JSON string that
        // is reused by whichever callback getGS runs.
        detailRequest = "{\"UserId\":\"" + myuserId() + "\"," +
                "\"GoodsId\":\"" + goodsID + "\"," +
                "\"CardCode\":\"" + cardCode + "\"," +
                "\"Orgid\":\"" + getMyInfo("myselectshopid") + "\"}";
        // getGS receives one callback per branch; jinhui and bct query SearchGoodsDetails while
        // jiukelai queries GetOnlyGoodsInfoHandlertwo, and every reply goes to getJSon.
        getGS(new jinhui() {
            @Override
            public void isjinhui() {
                GetUrlValue.DoPost("/shoppingcar/SearchGoodsDetails.ashx", detailRequest, new LoadJson() {
                    @Override
                    public void loadJson(JSONObject json) {
                        getJSon(json);
                    }
                });
            }
        }, new jiukelai() {
            @Override
            public void isjiukelai() {
                GetUrlValue.DoPost("/Goods/GetOnlyGoodsInfoHandlertwo.ashx", detailRequest, new LoadJson() {
                    @Override
                    public void loadJson(JSONObject json) {
                        getJSon(json);
                    }
                });
            }
        }, new bct() {
            @Override
            public void isbct() {
                GetUrlValue.DoPost("/shoppingcar/SearchGoodsDetails.ashx", detailRequest, new LoadJson() {
                    @Override
                    public void loadJson(JSONObject json) {
                        getJSon(json);
                    }
                });
            }
        });

    }

    /**
     * 解析json
     * 获取详细信息
     */
    public void getJSon(JSONObject json) {
        try {
            JSONArray jsonArray = null;
            // An empty card code selects the retail price key PRICE and any card code selects the
            // member price MEPRICE; if the CardCode extra was absent, this call throws and the
            // NullPointerException handler below only logs it.
            if (cardCode.equals("")) {
                priceKey = "PRICE";//散户价
            } else {
                priceKey = "MEPRICE";//会员价
            }

            jsonArray = json.getJSONArray("Msg_info");
            // Msg_info is an array of arrays: the first inner array holds the goods record, and
            // for jinhui the second holds promotion lines.
            JSONArray jsonArray2 = jsonArray.getJSONArray(0);
            JSONObject jsonObject = jsonArray2.getJSONObject(0);
            if (getQY().equals("bct")) {
                // bct shows name, origin and unit together, for example GOODSNAME--PLACE/UNIT, and
                // hides the JIANJIA row instead of filling it.
                goodsName.setText(jsonObject.getString("GOODSNAME") + "--" + jsonObject.getString("PLACE") + "/" + jsonObject.getString("UNIT"));
                goodsGuige.setText(jsonObject.getString("GOODSSPEC"));
                goodsJiage.setText(jsonObject.getString(priceKey));
                goods_kc.setText(jsonObject.getString("PLACENUM"));

                jianjiaLayout.setVisibility(View.GONE);
                oneprice = jsonObject.getString(priceKey);
            } else {
                goodsName.setText(jsonObject.getString("GOODSNAME"));
                goodsGuige.setText(jsonObject.getString("GOODSSPEC"));
                goodsJiage.setText(jsonObject.getString(priceKey));
                goods_kc.setText(jsonObject.getString("PLACENUM"));
                good_jj.setText(jsonObject.getString("JIANJIA"));
                oneprice = jsonObject.getString(priceKey);
            }
            if (getQY().equals("jinhui")) {
                JSONArray jsonArray3 = jsonArray.getJSONArray(1);
                String cxxx = "";//存储促销信息
                for (int i = 0; i < jsonArray3.length(); i++) {
                    JSONObject jsonObject2 = jsonArray3.getJSONObject(i);
                    // Each promotion line is prefixed with a newline, so two lines give "\nA\nB";
                    // an empty string means there were none.
                    cxxx = cxxx + "\n" + jsonObject2.getString("CX");
                }
                if (cxxx.equals("")) {
                    // With no promotion lines the promotion button is greyed and made unclickable
                    // rather than hidden.
                    btnCjcx.setBackgroundResource(R.drawable.bk_shixin_bottom);
                    btnCjcx.setTextColor(getResources().getColor(R.color.huise));
                    btnCjcx.setClickable(false);
                }
                goods_hd.setText(cxxx);

                if (goodsName.getText().toString().equals("") == true) {
                    ShowUtils.Toast(getResources().getString(R.string.meiyoushuju));
                }
            } else {
                if (getQY().equals("jiukelai")) {
                    teTj.setText(jsonObject.getString("TJ"));
                    teJtj.setText(jsonObject.getString("JTJ"));
                    // jiukelai hides the promotion button when the record's CX flag is "N".
                    if (jsonObject.getString("CX").equals("N")) {
                        btnCjcx.setVisibility(View.GONE);
                    }
                }
            }
            // Stock is taken from the text just shown and set last, so an earlier parse error
            // leaves the previous value, 0 on first load.
            stock = Double.parseDouble(goods_kc.getText().toString());
        } catch (JSONException e) {
            ShowUtils.Log(e.toString());
        } catch (NullPointerException e) {
            ShowUtils.Log(e.toString());
        } catch (NumberFormatException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onClick(View v) {
        TextView textView = null;
        switch (v.getId()) {
            case R.id.btnGoodsInfoLeft:
                textView = btnLeft;
                setTextStyle(textView);
                break;
            case R.id.btnGoodsInfoRight:
                textView = btnRight;
                setTextStyle(textView);
                break;
            case R.id.jia:
                // Plus raises the quantity only while it is below stock, and an empty field
                // becomes "1". With a fractional stock such as 4.5, 4 can still become 5, which
                // TianJia then rejects because 5 exceeds 4.5.
                if (!goodsNum.getText().toString().equals("")) {
                    number = parseNum(goodsNum.getText().toString());
                    //number不能超过库存
                    if (number < stock) {
                        number += 1;
                        goodsNum.setText(String.valueOf(number));
                        // Keeps the cursor after the new digits.
                        goodsNum.setSelection(goodsNum.getText().length());
                    }

                } else {
                    goodsNum.setText("1");
                }
                break;
            case R.id.jian:
                //number最低为1
                if (!goodsNum.getText().toString().equals("")) {
                    number = parseNum(goodsNum.getText().toString());
                    // Values of 1 or less are left unchanged, so the minus button cannot take the
                    // quantity below 1; a typed 0 stays 0 and is refused by TianJia.
                    if (number > 1) {
                        number -= 1;
                        goodsNum.setText(String.valueOf(number));
                        goodsNum.setSelection(goodsNum.getText().length());
                    }
                } else {
                    goodsNum.setText("1");
                }
                break;
            case R.id.shop_cart:
                TianJia();
                break;
            default:
                break;
        }
    }

    public void shopCar(View view) {
        // Sends two messages, opens the order page with the current card code, and finishes this
        // page so back navigation does not return here.
        sendMsg("Commodity");
        sendMsg("PlaceOrder");
        Intent intent = new Intent(this, PlaceOrderActivity.class);
        intent.putExtra("cardCode", cardCode);
        startActivity(intent);
        ActivityAnima(0);
        finish();

    }

    //头部返回键的监听
    @Override
    public void main_back(View v) {
        finish();
    }
}
