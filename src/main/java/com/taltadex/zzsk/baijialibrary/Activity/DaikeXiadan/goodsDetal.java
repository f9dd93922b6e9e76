/*
 * Shows one product's details for a card holder and walks the user through adding it to the cart,
 * with an optional promotion and a gift batch. onCreate reads the intent extras, then doPost
 * fetches the product, fills in name, spec, stock, the three prices and the promotion lines, and
 * keeps the stock as the quantity cap. The cart button sends the quantity to the promotion query
 * in setOtherCx, which either opens a promotion picker or adds the item with no promotion.
 * Choosing a promotion calls twoAdd, whose reply may list gift goods; a gift batch is then picked
 * in a second dialog and added through initCXCP_ZP. Card number, member flag, promotion ids and
 * cart location ids live in fields between these asynchronous replies, so each step reads values
 * that the step before it stored.
 */
package com.taltadex.zzsk.baijialibrary.Activity.DaikeXiadan;

import android.app.Activity;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.lanrivik.peisong.R;
import com.taltadex.zzsk.baijialibrary.R2;
import com.taltadex.zzsk.baijialibrary.Activity.DaikeXiadan.Utils.DialogNPV;
import com.taltadex.zzsk.baijialibrary.Activity.DaikeXiadan.Utils.DialogNPV_Two;
import com.taltadex.zzsk.baijialibrary.Activity.DaikeXiadan.Utils.GetUrlValue;
import com.taltadex.zzsk.baijialibrary.Base.BaseActivity;
import com.taltadex.zzsk.baijialibrary.Bean.Shopping;
import com.taltadex.zzsk.baijialibrary.MyUtils.dialogutils.ErrorDialog;
import com.taltadex.zzsk.baijialibrary.MyUtils.dialogutils.Promptdialog;
import com.taltadex.zzsk.baijialibrary.MyUtils.dialogutils.ShowMessageDialog;
import com.taltadex.zzsk.baijialibrary.MyUtils.utils.InterfaceUtils;
import com.taltadex.zzsk.baijialibrary.MyUtils.utils.ShowUtils;
import com.taltadex.zzsk.baijialibrary.interfaces.LoadJson;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Every server call here goes through GetUrlValue and returns in a LoadJson callback, and each
 * callback reads and writes the fields below.
 */
public class goodsDetal extends BaseActivity implements View.OnClickListener {

    @BindView(R.layout.activity_transaction)
    Button btnCjcx;
    @BindView(R2.id.good_name)
    TextView goodsName;
    @BindView(R2.id.guige)
    TextView goodsGuige;

    @BindView(R2.id.goods_kc)
    TextView goods_kc;

    @BindView(R2.id.jj)
    TextView good_jj;
    @BindView(R2.id.jiage)
    TextView goodsJiage;

    @BindView(R2.id.jianjie)
    TextView goodsJianjie;

    @BindView(R2.id.btnGoodsInfoLeft)
    TextView btnLeft;

    @BindView(R2.id.btnGoodsInfoRight)
    TextView btnRight;

    @BindView(R2.id.img1)
    ImageView imageView1;
    @BindView(R2.id.img2)
    ImageView imageView2;
    @BindView(R2.id.goodsInfo1)
    LinearLayout goodsInfo1;

    @BindView(R2.id.goodsInfo2)
    LinearLayout goodsInfo2;

    @BindView(R2.id.num)
    EditText goodsNum;

    @BindView(R2.id.jia)
    TextView jia;

    @BindView(R2.id.jian)
    TextView jian;
    @BindView(R2.id.goods_hd)
    TextView goodsHd;

    @BindView(R2.id.shop_cart)
    Button shopCart;
    /**
     * Promotion type, promotion id (promitid) and its cxtype come from the row picked in the first
     * dialog, and twoAdd sends them with the cart request.
     */
    private String promtype;
    private String goodsID;
    /**
     * Card number returned by the promotion query; every add-to-cart call sends it.
     */
    private String CAR_NO;
    private String oneprice,meprice,cxprice;
    /**
     * Set to "Y" by getMyIntent when a card id is present, then replaced by the IS_HY value from
     * the promotion query.
     */
    private String isMember;
    private String cardId;
    private String whid;
    private String angleid;
    private String locatid;
    private String ownerid;
    /**
     * Second result set of the detail reply; its CX texts fill the promotion label, and selecCX
     * forwards it whole.
     */
    private JSONArray baseCXArry;
    private String cardCode;
    private String cxtype;
    private String promitid;

    /**
     * Both dialogs are built on first use and then reused.
     */
    private DialogNPV mDialogNPV;
    private DialogNPV_Two mDialog_two;
    /**
     * Promotions offered for the current quantity; it is rebuilt on each promotion query, and the
     * first dialog's index points into it.
     */
    private ArrayList<Shopping> list = new ArrayList<>();
    /**
     * Gift goods from the last twoAdd reply, one entry per run of same-named rows, each holding
     * its batch rows.
     */
    private ArrayList<Shopping> cxPList = new ArrayList<>();
    /**
     * Quantity shared by the plus and minus buttons, the promotion query and the add-to-cart
     * calls.
     */
    public int number = 1;

    /**
     * Reads the typed quantity and adds one unless that would pass the stock cap; an empty box is
     * reset to 1 instead of being increased.
     */
    private void btnJia() {
        //全局变量存起来加减
        if (!goodsNum.getText().toString().equals("")) {
            number=Integer.parseInt(goodsNum.getText().toString());
            // stockLimit is 0 until the detail reply arrives, so before then no count passes this
            // test and the plus button does nothing.
            if (number<stockLimit){
                number++;
                goodsNum.setText(String.valueOf(number));
                // Moves the cursor back to the end after the text is replaced.
                goodsNum.setSelection(goodsNum.getText().length());
            }
        } else {
            goodsNum.setText("1");
        }
    }

    /**
     * Mirror of btnJia with a floor of 1: a box showing 1 stays at 1.
     */
    private void btnJian() {
        if (!goodsNum.getText().toString().equals("")) {
            number=Integer.parseInt(goodsNum.getText().toString());
            if (number>1){
                number--;
                goodsNum.setText(String.valueOf(number));
                goodsNum.setSelection(goodsNum.getText().length());
            }
        } else {
            goodsNum.setText("1");
        }
    }
    /**
     * Stock parsed from the displayed stock text in doPost; both the plus button and the cart
     * button cap the quantity with it.
     */
    double stockLimit=0;

    /**
     * Copies the launch extras into fields; doPost and every later request read them, so this must
     * run first.
     */
    private void getMyIntent() {
        goodsID = getIntent().getStringExtra("GoodsId");
        cardCode = getIntent().getStringExtra("CardCode");
        cardId = getIntent().getStringExtra("CardId");
        whid = getIntent().getStringExtra("whid");
        angleid = getIntent().getStringExtra("angleid");
        locatid = getIntent().getStringExtra("locatid");
        ownerid = getIntent().getStringExtra("ownerid");
        if (!cardId.equals("")) {
            isMember = "Y";
        }
    }

    /**
     * Location, angle and owner sent with the next cart add: the product's own ids for a plain
     * add, or the chosen batch's ids for a gift add.
     */
    String cartLocatId = "";
    String cartOwnerId = "";
    String cartAngleId = "";

    /**
     * Shows the first tab by hiding the second info panel, then reads the extras; onCreate calls
     * doPost only after this.
     */
    private void initDate() {
        titltimage(0);
        goodsInfo2.setVisibility(View.GONE);
        //输入框光标移到最后
        goodsNum.setSelection(goodsNum.getText().length());
        TextVisivle(getResources().getString(com.taltadex.zzsk.baijialibrary.R.string.shangpinxinxi));
        getMyIntent();

    }

    /**
     * Opens the promotion list screen with the detail reply's promotion array as a string, so it
     * relies on doPost having stored baseCXArry.
     */
    private void selecCX(String type) {
        Bundle mBundle = new Bundle();
        mBundle.putString("array", baseCXArry.toString());
        mBundle.putString("goodsID", goodsID);
        mBundle.putString("cardId", cardId);
        mBundle.putString("whid", whid);
        mBundle.putString("type", type);
        startActivity(new Intent(this, JoinActivitysActivity.class).putExtras(mBundle));
    }


    /**
     * Sends one cart add with the location ids already stored in the cart fields. A reply whose
     * first set has BJ "0" shows the TS text from the second set; any other BJ shows a data error
     * dialog.
     */
    private void initCXCP_ZP(String promo,String goodsid,float num) {
        // The fields CAR_NO, promitid, cxtype, isMember and promtype are read at call time, so
        // they hold whatever the last promotion query or picker choice left in them.
        new GetUrlValue(this).addShopping(promo, cardId, CAR_NO, promitid, cxtype, goodsid, num,Float.parseFloat("0"), cartLocatId, cartAngleId, cartOwnerId, isMember, whid, promtype, "添加", 0, new LoadJson() {
            @Override
            public void loadJson(JSONObject json) {
                try {
                    ShowUtils.showLog(""+json);
                    JSONArray bjMeg=json.getJSONArray("Msg_info").getJSONArray(0);
                    String bj=bjMeg.getJSONObject(0).getString("BJ");
                    if(bj.equals("0")){
                        JSONArray msgInfo1=json.getJSONArray("Msg_info").getJSONArray(1);
                        String tishi=msgInfo1.getJSONObject(0).getString("TS");
                        new Promptdialog(goodsDetal.this, tishi, "我知道了", new ShowMessageDialog.OnYesOnclickListener() {
                            @Override
                            public void onYesClick() {

                            }

                        });
                    }else{
                        new ErrorDialog(goodsDetal.this,"数据异常");
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }

            }
        });
    }
    /**
     * 查看套餐促销
     *
     * @param view 被点击的视图
     */
    public void clickAddcx(View view) {

        selecCX("套餐");
    }
    /**
     * 商品详情数据加载
     */

    public void doPost() {
        // Detail request keyed by product, card, warehouse, angle and location from the intent.
        new GetUrlValue(this).getGoodsDetals(goodsID, cardId, whid, angleid, locatid, new LoadJson() {
            @Override
            public void loadJson(JSONObject json) {

                try {
                    ShowUtils.showLog(""+json);
                    JSONArray array = json.getJSONArray("Msg_info").getJSONArray(0);
                    // Stored before the views are filled, so it is set even if a later step
                    // throws.
                    baseCXArry = json.getJSONArray("Msg_info").getJSONArray(1);
                    JSONObject jsonObject = array.getJSONObject(0);
                    goodsName.setText(jsonObject.getString("GOODSNAME"));
                    goodsGuige.setText(jsonObject.getString("GOODSSPEC"));
                    goods_kc.setText(jsonObject.getString("PLACENUM"));
                    good_jj.setText("");
                    oneprice = jsonObject.getString("RETAILP");
                    meprice = jsonObject.getString("MEMPRICE");
                    cxprice = jsonObject.getString("KF_CXLJ");
                    // Example: RETAILP 12.5, MEMPRICE 11 and KF_CXLJ 10 show as "零售价 12.5/会员价
                    // 11/超限价 10", with ideographic spaces after each label.
                    goodsJiage.setText("零售价\u3000"+oneprice + "/会员价\u3000"+meprice + "/超限价\u3000"+cxprice);

                    // The cap is read back from the stock label; if that text does not parse, the
                    // exception is logged, the cap keeps its old value and the promotion label is
                    // left unset.
                    stockLimit=Double.parseDouble(goods_kc.getText().toString());
                    String cx="";
                    // Joins each promotion's CX text with a newline, one line per promotion.
                    for (int o=0;o<baseCXArry.length();o++){
                        cx+=baseCXArry.getJSONObject(o).getString("CX")+"\n";
                    }
                    goodsHd.setText(cx);

                   } catch (Exception e) {
                    Log(e.toString());
                }

            }
        });
}
    /**
     * Binds the views with ButterKnife before initDate uses them.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(com.taltadex.zzsk.baijialibrary.R.layout.activity_bj_goods_detal);
        ButterKnife.bind(this);
        // onCreate already runs on the UI thread, so this Runnable runs at once; its try block
        // only keeps an exception from initDate or doPost out of onCreate.
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                try {
                    initDate();
                    doPost();

                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });


    }


    @Override
    protected void onRestart() {
        super.onRestart();

    }

    /**
     * One handler for the quantity buttons, the cart button and the two tabs, dispatched by view
     * id.
     */
    @OnClick({R2.id.jian, R2.id.jia, R2.id.shop_cart,R2.id.btnGoodsInfoLeft, R2.id.btnGoodsInfoRight})
    public void onViewClicked(View view) {
        int id = view.getId();
        if (id == com.taltadex.zzsk.baijialibrary.R.id.jian) {
            btnJian();
        } else if (id == com.taltadex.zzsk.baijialibrary.R.id.jia) {
            btnJia();
        } else if (id == com.taltadex.zzsk.baijialibrary.R.id.shop_cart) {
            // The typed count is added, held to the stock as the plus button holds it.
            if (!goodsNum.getText().toString().equals("")) {
                // Example: typed 12 with stock 8.0 gives 8. A count of 12 with the cap still at 0
                // (detail not loaded) gives 0.
                number = (int) Math.min(Integer.parseInt(goodsNum.getText().toString()), stockLimit);
            }
            // The promotion query starts the whole add-to-cart chain.
            setOtherCx();
        } else if (id == com.taltadex.zzsk.baijialibrary.R.id.btnGoodsInfoLeft) {
            setTextStyle(btnLeft);
        } else if (id == com.taltadex.zzsk.baijialibrary.R.id.btnGoodsInfoRight) {
            setTextStyle(btnRight);
        }
    }

    /**
     * Switches tabs: the pressed button gets the highlight color and its indicator and panel are
     * shown, while the other panel is removed from layout.
     */
    private void setTextStyle(TextView button) {
        if (button == btnLeft) {
            btnLeft.setTextColor(getResources().getColor(com.taltadex.zzsk.baijialibrary.R.color.colorTianlan));
            btnRight.setTextColor(getResources().getColor(com.taltadex.zzsk.baijialibrary.R.color.huise));
            imageView1.setVisibility(View.VISIBLE);
            imageView2.setVisibility(View.INVISIBLE);
            goodsInfo1.setVisibility(View.VISIBLE);
            goodsInfo2.setVisibility(View.GONE);
        } else {
            goodsInfo2.setVisibility(View.VISIBLE);
            goodsInfo1.setVisibility(View.GONE);
            btnRight.setTextColor(getResources().getColor(com.taltadex.zzsk.baijialibrary.R.color.colorTianlan));
            btnLeft.setTextColor(getResources().getColor(com.taltadex.zzsk.baijialibrary.R.color.huise));
            imageView2.setVisibility(View.VISIBLE);
            imageView1.setVisibility(View.INVISIBLE);
        }
    }


    /**
     * Pressing again while the dialog is open closes it instead of opening it a second time.
     */
    private void showNPVDialog() {
        if (mDialogNPV == null) {
            mDialogNPV = new DialogNPV(this);
        }
        if (mDialogNPV.isShowing()) {
            mDialogNPV.dismiss();
        } else {
            mDialogNPV.setCancelable(true);
            mDialogNPV.setCanceledOnTouchOutside(true);
            mDialogNPV.show();
            // Filled after show() with the current promotion list.
            mDialogNPV.initNPV("您有活动可以参加", list);
            mDialogNPV.setDissMiss(
                    new InterfaceUtils.GetIntergerValue() {
                        @Override
                        public void IntergerValue(int value) {
                            // The first callback receives an index into list and stores that
                            // promotion before the add; the second adds the item with no
                            // promotion.
                            Shopping shopping = list.get(value);
                            promitid = shopping.getPROMID();
                            cxtype = shopping.getCXTYPE();
                            promtype=shopping.getTYPE();
                            twoAdd("商品添加",goodsID);

                        }
                    },
                    new InterfaceUtils.GetIntergerValue() {
                        @Override
                        public void IntergerValue(int value) {
                            // A plain add takes its location ids from the intent.
                            cartLocatId=locatid;
                            cartAngleId=angleid;
                            cartOwnerId=ownerid;
                            initCXCP_ZP("无促销", goodsID, number);
                        }
                    });
        }
    }
    /**
     * Works like showNPVDialog but offers gift batches; its second callback does nothing.
     */
    private void showNPVDialog_TWO() {
        if (mDialog_two == null) {
            mDialog_two = new DialogNPV_Two(this);
        }
        if (mDialog_two.isShowing()) {
            mDialog_two.dismiss();
        } else {
            mDialog_two.setCancelable(true);
            mDialog_two.setCanceledOnTouchOutside(true);
            mDialog_two.show();
            mDialog_two.initNPV("选择赠品批号", cxPList);
            mDialog_two.setDissMiss(
                    new InterfaceUtils.GetIntergerValue() {
                        @Override
                        public void IntergerValue(int value) {
                            // Only the first gift entry's batches are offered, so the index is a
                            // position in that entry's batch list.
                            List<Shopping>list=cxPList.get(0).getList();
                            cartLocatId = list.get(value).getLocatid();
                            cartAngleId = list.get(value).getAngleid();
                            cartOwnerId =list.get(value).getOWNERID();
                            // The gift quantity is the NUM of the gift entry, not the typed count.
                            float douNum=Float.parseFloat(cxPList.get(0).getNum());
                            initCXCP_ZP("赠品添加",cxPList.get(0).getGoodsId(),douNum);
                        }
                    },
                    new InterfaceUtils.GetIntergerValue() {
                        @Override
                        public void IntergerValue(int value) {

                        }
                    });
        }
    }

    /**
     * Queries promotions for the current quantity. The first result set gives card number and
     * member flag; the second gives the promotions. An empty list adds the item with no promotion
     * right away, and a non-empty one lets the user choose.
     */
    private void setOtherCx() {
        // The quantity goes as text, and the empty argument and "其他" are sent as given.
        new GetUrlValue(this).getCXMX(goodsID, cardId, number + "", whid, "", "其他", new LoadJson() {
            @Override
            public void loadJson(JSONObject json) {
                try {
                    // Cleared before parsing so the dialog never shows promotions from an earlier
                    // query.
                    list.clear();
                    JSONArray carNo = json.getJSONArray("Msg_info").getJSONArray(0);
                    // Stored for later cart adds, which send CAR_NO and isMember.
                    CAR_NO=carNo.getJSONObject(0).getString("CARNM");
                    isMember=carNo.getJSONObject(0).getString("IS_HY");
                    JSONArray array = json.getJSONArray("Msg_info").getJSONArray(1);
                    for (int i = 0; i < array.length(); i++) {
                        JSONObject object = array.getJSONObject(i);
                        Shopping shopping = new Shopping();
                        shopping.setPROMID(object.getString("PROMID"));
                        shopping.setPROMNAME(object.getString("PROMNAME"));
                        shopping.setTYPE(object.getString("TYPE"));
                        shopping.setCXTYPE(object.getString("CXTYPE"));
                        list.add(shopping);
                    }
                    if (list.size()>0){
                        showNPVDialog();
                    }else {
                        // With no promotion the add uses the product's own location ids.
                        cartLocatId=locatid;
                        cartAngleId=angleid;
                        cartOwnerId=ownerid;
                        initCXCP_ZP("无促销", goodsID, number);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });

    }
    /**
     * Saves the current card number under key "cardNo" in the private "CardNo" preferences; commit
     * writes it synchronously.
     */
    public void setCoderNo() {
        SharedPreferences sharedPreferences = getSharedPreferences("CardNo", Activity.MODE_PRIVATE);
        SharedPreferences.Editor editor = sharedPreferences.edit();//获取编辑器
        editor.putString("cardNo", CAR_NO);
        editor.commit();//提交修改
    }

    /**
     * 单独添加商品到购物车
     * @param promi 添加类型
     * @param goodsid 商品ID
     */
    private void twoAdd(String promi,String goodsid) {
        // The main item is always added at the product's own location.
        cartLocatId=locatid;
        cartAngleId=angleid;
        cartOwnerId=ownerid;
        // Sends the typed quantity with the chosen promotion's ids; the reply's second result set
        // holds either a message or gift rows.
        new GetUrlValue(this).addShopping(promi, cardId, CAR_NO, promitid, cxtype, goodsid
                , number,Float.parseFloat("0"),  cartLocatId,cartAngleId,cartOwnerId,
                isMember, whid,promtype, "添加", 0, new LoadJson() {
                    @Override
                    public void loadJson(JSONObject json) {

                        try {
                            Log("添加" + json);
                            cxPList.clear();
                            JSONArray MSG_INFO = json.getJSONArray("Msg_info");
                            JSONArray jsonArray = MSG_INFO.getJSONArray(0);
                            String bj = jsonArray.getJSONObject(0).getString("BJ");
                            JSONArray array = MSG_INFO.getJSONArray(1);
                            // BJ "0" means the reply carries only a TS message to show; any other
                            // value means gift rows follow.
                            if (bj.equals("0")) {
                                String tishi = array.getJSONObject(0).getString("TS");
                                new Promptdialog(goodsDetal.this,
                                        tishi, "我知道了");
                            } else {
                                // Holds the previous row's name, so a new entry starts only when
                                // the name changes from one row to the next.
                                String goodsName="";
                                for (int i=0;i<array.length();i++){
                                    Shopping shopping = new Shopping();
                                    JSONObject object = array.getJSONObject(i);
                                  String name=object.getString("GOODSNAME");
                                  // Example: rows named A, A, B yield two entries, A with two
                                  // batches and B with one; rows A, B, A would yield three
                                  // entries.
                                  if (!name.equals(goodsName)){
                                      List<Shopping> list=new ArrayList<>();
                                      // Collects every row with this name in the whole array as
                                      // batch choices, with batch code and location ids.
                                      for (int x=0;x<array.length();x++){
                                          JSONObject object1=array.getJSONObject(x);
                                          if (object1.getString("GOODSNAME").equals(name)){
                                              Shopping mShopping=new Shopping();
                                              mShopping.setPici(object1.getString("BATCHCODE"));
                                              mShopping.setLocatid(object1.getString("LOCATID"));
                                              mShopping.setAngleid(object1.getString("ANGLEID"));
                                              mShopping.setOWNERID(object1.getString("OWNERID"));
                                              list.add(mShopping);
                                          }

                                      }
                                      // The display name adds quantity and unit, such as
                                      // "Name(2box)", and NUM is kept separately as the gift
                                      // quantity.
                                      shopping.setList(list);
                                      shopping.setGoodsName(object.getString("GOODSNAME")+"("+object.getString("NUM")+object.getString("UNIT")+")");
                                      shopping.setNum(object.getString("NUM"));
                                      shopping.setGoodsId(object.getString("GOODSID"));
                                      cxPList.add(shopping);
                                    }
                                    goodsName=name;

                                }
                                // Opens the batch picker even when no gift rows were parsed, since
                                // this branch is reached for any BJ other than "0".
                                showNPVDialog_TWO();
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                            ShowUtils.showLog(e.toString());
                        }

                    }
                });

    }

}
