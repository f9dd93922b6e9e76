/*
 * Runs an order-entry screen that loads a server-side shopping cart for the current store, user
 * and optional member card, lists its rows, and lets the user edit quantities, delete rows, clear
 * the cart, add goods by hand or by scanning, and go on to submission. Data flows from getCarNo,
 * which resolves the cart number from cardCode, to PostGoods, which fetches the rows, to getJSon,
 * which rebuilds mList and the total and refreshes the adapter. Edits share the or* fields:
 * initCanShu fills them from one row, then deleteOrBj sends them and reloads the cart when the
 * server reports success. A storage location id (HwId) must be set before scanning or opening
 * goods details; when it is absent, getHuoWei asks the user to pick one first and then continues.
 */
package com.taltadex.zzsk.baijialibrary.Activity.DaikeXiadan;

import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.taltadex.zzsk.baijialibrary.Activity.BaoBiao.adapter.TypeBean;
import com.taltadex.zzsk.baijialibrary.Activity.BaoBiao.main_report.MemberDataActivity;
import com.taltadex.zzsk.baijialibrary.Activity.DaikeXiadan.Utils.GetUrlValue;
import com.taltadex.zzsk.baijialibrary.Activity.DaikeXiadan.Utils.SettingHuoWei;
import com.taltadex.zzsk.baijialibrary.Activity.HelpActivity;
import com.taltadex.zzsk.baijialibrary.Adapter.ShopCarAdapter;
import com.taltadex.zzsk.baijialibrary.Base.BaseActivity;
import com.taltadex.zzsk.baijialibrary.Bean.Shopping;
import com.taltadex.zzsk.baijialibrary.Manager.AppManager;
import com.taltadex.zzsk.baijialibrary.Manager.MyUserManager;
import com.taltadex.zzsk.baijialibrary.Manager.RunJianPanListener;
import com.taltadex.zzsk.baijialibrary.Manager.SoftKeyboardUtils;
import com.taltadex.zzsk.baijialibrary.MyUtils.PermissionUtil;
import com.taltadex.zzsk.baijialibrary.MyUtils.PicassoUtils;
import com.lanrivik.peisong.MyUtils.Zxing.Sao1SaoActivity;
import com.taltadex.zzsk.baijialibrary.MyUtils.dialogutils.ErrorDialog;
import com.taltadex.zzsk.baijialibrary.MyUtils.dialogutils.HintPopupWindow;
import com.taltadex.zzsk.baijialibrary.MyUtils.dialogutils.PopuList;
import com.taltadex.zzsk.baijialibrary.MyUtils.dialogutils.Promptdialog;
import com.taltadex.zzsk.baijialibrary.MyUtils.dialogutils.ShowMessageDialog;
import com.taltadex.zzsk.baijialibrary.MyUtils.utils.InterfaceUtils;
import com.taltadex.zzsk.baijialibrary.MyUtils.utils.ShowUtils;
import com.taltadex.zzsk.baijialibrary.R;
import com.taltadex.zzsk.baijialibrary.interfaces.LoadJson;

import java.math.BigDecimal;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 下单界面
 */
public class PlaceOrderActivity extends BaseActivity implements View.OnClickListener,ShopCarAdapter.ClickListen {
    /**
     * Assigned in initDate, which runs right after init, so the listeners set up in init only use
     * it once both have run.
     */
    private Context mContext;
    private EditText huiyuanEdtext = null;
    private TextView orderbill = null;
    private TextView allPrice = null;
    private TextView btnCarClear = null;
    private TextView btnCarTijiao = null;
    private TextView teHYXX = null;
    private boolean intent = false;
    private List<Shopping> mList = null;
    private ShopCarAdapter shopAdapter = null;
    private RecyclerView recyclerView = null;
    private ScrollView carScrollView = null;
    /**
     * Request code for HelpActivity; it equals the 0 used for member lookup, but onActivityResult
     * looks only at resultCode, so the request codes never tell results apart.
     */
    private int resultcode_help=0;
    /**
     * Request codes for manual goods entry and for submission; no branch in onActivityResult
     * checks them.
     */
    private int resultcode_goods=3;
    private int resultcode_submit=4;
    private ImageView imageShoushu = null;
    private ImageView imageSaoma = null;
    private ImageView imageHelp = null;
    private LinearLayout layoutMH = null;
    private LinearLayout layoutSB = null;
    private LinearLayout layoutTT = null;
    /**
     * Member card code sent to the cart lookup: null until initDate sets it to "0", then replaced
     * by the code a member lookup returns. onRestart reloads the cart only while it is non-null.
     */
    private String cardCode = null;
    /**
     * Card id passed to goods details, the scanner and manual entry; ShouDongOrder resets it to
     * "0" whenever the member field is still editable.
     */
    private String cardId = "0";
    /**
     * Cart number from getCarNo, or "" when the lookup finds none; while it is still null,
     * PostGoods sends nothing and ClearCar refuses. upOrder re-reads it from the OrderBill label.
     */
    private String cardNo = null;
    private int localWigth = 0;
    private int localHeigth = 0;
    String memberInput = null;
    /**
     * Sum of TAXAMOUNT over the loaded rows, kept as BigDecimal so decimal amounts add exactly;
     * getJSon rebuilds it from zero on each load.
     */
    BigDecimal totalAmount = new BigDecimal("0");
    /**
     * Parameters of the pending edit or delete, filled by initCanShu from one cart row and sent by
     * deleteOrBj. HwId is also the storage location used for scanning and goods details, so
     * editing a row replaces it with that row's WHID.
     */
    private String goodsId = null, orbjdeType, orCxType, orCzType, orPromType, orPromdid,
            orIs_hy, orCardId, HwId;
    /**
     * Quantities for the edit request; initCanShu and the dialog's confirm button both give orfs
     * the same value as orNum.
     */
    private float orNum, orfs;
    private int orCarn;
    private EditText textNum = null;
    private AlertDialog.Builder dialog = null;
    /**
     * The quantity dialog returned by show(); deleteOrBj dismisses it after the server replies.
     */
    private AlertDialog numDialog = null;
    HintPopupWindow hintPopup;
    /**
     * Quantity last read from the dialog field by the plus, minus or confirm button.
     */
    float numValue;
    /**
     * Persists the chosen storage location so HwId outlives the screen; ContinueSaoma reads it and
     * the location picker writes it.
     */
    SettingHuoWei huoWeiStore;
    PopuList huoWeiPopList;

    /**
     * 重新进入界面时继续获取存储的数据
     */

    private void ContinueSaoma() {
        // When the stored id comes back null, the first scan or item click shows the location
        // picker before continuing.
        huoWeiStore = new SettingHuoWei(this);
        HwId = huoWeiStore.getValue(SettingHuoWei.HW_ID);
    }

    /**
     * 清空购物车
     */
    private void clearPost() {
        // Asks the server to empty the cart identified by cardNo. Success means Msg_info[0].RESULT
        // is the string "true"; the cart is then fetched again so the list and buttons match the
        // emptied cart.
        new GetUrlValue(AppManager.context).DoPost("/shoppingcar/ClearShoppingCarHandler.ashx", "{\"Entid\":\"" + MyUserManager.getMyInfo("entid")
                + "\",\"CarNo\":\"" + cardNo + "\"}", new LoadJson() {
            @Override
            public void loadJson(JSONObject json) {
                try {
                    if (json.getJSONArray("Msg_info").getJSONObject(0).getString("RESULT").equals("true")) {
                        ShowUtils.showToast("删除成功");
                        PostGoods();
                        // PostGoods answers later, so the total label is blanked right away
                        // instead of waiting for getJSon.
                        allPrice.setText("");
                    } else {
                        ShowUtils.showToast("删除失败");
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        });
    }

    /**
     * 删除或者修改商品数量
     */
    private void deleteOrBj() {
        // Sends the edit or delete held in the or* fields, with orCzType ("修改" or "删除") telling
        // the server which. The reply has two result sets: Msg_info[0][0].BJ equal to "0" triggers
        // a cart reload, and Msg_info[1][0].TS is shown to the user in either case.
        new GetUrlValue(PlaceOrderActivity.this).addShopping(orbjdeType, orCardId, cardNo, orPromdid, orPromType, goodsId, orNum, orfs, "", "", "", orIs_hy
                , HwId, orCxType, orCzType, orCarn, new LoadJson() {
                    @Override
                    public void loadJson(JSONObject json) {
                        try {
                            JSONObject jsonObject1 = json.getJSONArray("Msg_info").getJSONArray(0).getJSONObject(0);
                            JSONObject jsonObject2 = json.getJSONArray("Msg_info").getJSONArray(1).getJSONObject(0);
                            if (jsonObject1.getString("BJ").equals("0")) {
                                PostGoods();
                            }
                            ShowUtils.showToast(jsonObject2.getString("TS"));
                            // Reached only when both result sets parsed; a parse failure goes to
                            // the catch and leaves the dialog open.
                            numDialog.dismiss();
                        } catch (Exception e) {
                            e.printStackTrace();
                            Log(e.toString());
                        }
                    }
                });
    }

    //货位列表
    List<TypeBean> listHuoWei = new ArrayList<>();

    /**
     * Loads the store's storage locations and lets the user pick one. bool chooses what follows a
     * pick: true opens the scanner, false opens details for the cart row at position, which is
     * unused when bool is true.
     */
    private void getHuoWei(final boolean bool, final int position) {
        // The JSON body is URL-encoded here, as in getCarNo, while clearPost and PostGoods send it
        // raw.
        new GetUrlValue(AppManager.context).DoPost("/Goods/GetHuoWei_BaiJia.ashx", URLEncoder.encode("{\"type\":\"货位\",\"Entid\":\"" + MyUserManager.getMyInfo("entid") +
                "\",\"OrgId\":\"" + MyUserManager.getMyInfo("myshopid") + "\"}"), new LoadJson() {
            @Override
            public void loadJson(JSONObject json) {
                try {
                    JSONArray jsonArray = json.getJSONArray("Msg_info").getJSONArray(0);
                    // Cleared before refilling so repeated calls don't stack duplicate entries.
                    listHuoWei.clear();
                    for (int i = 0; i < jsonArray.length(); i++) {
                        TypeBean t = new TypeBean();
                        JSONObject jsonObject = jsonArray.getJSONObject(i);
                        // The display name joins the location name and its warehouse type with a
                        // slash, e.g. WHNAME "A1" and type "常温" give "A1/常温".
                        t.setName(jsonObject.getString("WHNAME") + "/" + jsonObject.getString("仓库类型"));
                        t.setId(jsonObject.getString("WHID"));
                        listHuoWei.add(t);
                    }
                    //获取货位list后显示在poplist上
                    if (listHuoWei.size() > 0) {
                        huoWeiPopList = new PopuList(PlaceOrderActivity.this);
                        huoWeiPopList.setValue("选择货位", listHuoWei, new InterfaceUtils.OnItemClicklistener() {
                            @Override
                            public void OnClickListener(View v, int itemIndex) {
                                huoWeiPopList.dismiss();
                                String name = listHuoWei.get(itemIndex).getName();
                                HwId = listHuoWei.get(itemIndex).getId();
                                if (HwId != null) {
                                    // Stored so ContinueSaoma finds the same location when the
                                    // screen is built again.
                                    huoWeiStore.setValue(HwId, name);
                                    if (bool) {
                                        toSaoYiSao();
                                    } else {
                                        toGoodsDetails(position);
                                    }
                                } else {
                                    new ErrorDialog(PlaceOrderActivity.this, "ID错误");
                                }
                            }
                        });
                        huoWeiPopList.Show(R.id.activity_place_order);
                    } else {
                        // An empty list and a malformed reply, handled in the catch below, both
                        // end in this same error dialog.
                        new ErrorDialog(PlaceOrderActivity.this, "没有关联到货位信息");
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    Log("getHuoWei" + e.toString());
                    new ErrorDialog(PlaceOrderActivity.this, "没有关联到货位信息");
                }
            }
        });
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_bj_place_order);
        // onCreate already runs on the UI thread, so runOnUiThread executes the Runnable at once;
        // init must come before initDate, and the catch keeps a setup failure from crashing the
        // activity, leaving views partly bound.
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                try {
                    init();
                    initDate();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }

    TextWatcher decimalWatcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
            String msg = textNum.getText().toString();
            if (msg.contains(".")) {
                // A second '.' exists only when searching past the first one finds another. In
                // that case the newly typed text is dropped, so the field keeps at most one decimal
                // point, e.g. "1.2." becomes "1.2".
                if (msg.indexOf(".", msg.indexOf(".") + 1) > 0) {
                    // Removes the count characters just inserted at start and puts the cursor back
                    // where they began; setText fires the watcher again, but the rebuilt text has
                    // one point, so nothing more is removed.
                    textNum.setText(s.toString().substring(0, start) + s.toString().substring(start + count));
                    textNum.setSelection(start);
                }
            }
        }

        @Override
        public void afterTextChanged(Editable s) {
        }
    };
    /**
     * 修改商品数量时点击事件
     */
    View.OnClickListener numClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            int id = v.getId();
            if (id == R.id.num_jia) {
                // Adds one to whatever the field holds; unparsable text counts as 0, so "" becomes
                // "1.0".
                numValue = readNum();
                numValue = numValue + 1;
                textNum.setText(String.valueOf(numValue));
            } else if (id == R.id.num_jian) {
                numValue = readNum();
                // Decrements only when the result stays above zero: 2.0 goes to 1.0, 1.0 stays as
                // it is, and 1.5 may drop to 0.5.
                if (numValue - 1 > 0) {
                    numValue = numValue - 1;
                    textNum.setText(String.valueOf(numValue));
                }
            } else if (id == R.id.num_sure) {
                //数量不为0时提交
                numValue = readNum();
                // A zero or unparsable quantity is ignored and the dialog stays open; otherwise
                // the value goes into orNum and orfs and the edit request is sent.
                if (numValue != 0) {
                    orNum = numValue;
                    orfs = numValue;
                    deleteOrBj();
                }
            } else if (id == R.id.num_close) {
                numDialog.dismiss();
            }
        }
    };

    /**
     * Parses the dialog field as a float and returns 0 for text that is not a number, such as ""
     * or ".".
     */
    private float readNum() {
        try {
            return Float.parseFloat(textNum.getText().toString());
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    /**
     * Binds views and listeners; initDate relies on recyclerView and the buttons found here.
     */
    private void init() {
        teHYXX = (TextView) findViewById(R.id.teHYXX);
        layoutTT = (LinearLayout) findViewById(R.id.relaTT);
        layoutSB = (LinearLayout) findViewById(R.id.linearSB);
        layoutMH = (LinearLayout) findViewById(R.id.linearMH);
        imageSaoma = (ImageView) findViewById(R.id.imageSaoMa);
        imageShoushu = (ImageView) findViewById(R.id.imageShouShu);
        imageHelp = (ImageView) findViewById(R.id.btn_help);
        carScrollView = (ScrollView) findViewById(R.id.carScrollView);
        btnCarClear = (TextView) findViewById(R.id.btnCarClear);
        btnCarTijiao = (TextView) findViewById(R.id.btnCarTijiao);
        findViewById(R.id.btn_help).setOnClickListener(this);
        allPrice = (TextView) findViewById(R.id.carAllPrice);
        mList = new ArrayList<>();
        recyclerView = (RecyclerView) findViewById(R.id.recycleview_my);
        findViewById(R.id.btnshopping_shoushu).setOnClickListener(this);
        findViewById(R.id.btnshopping_saoma).setOnClickListener(this);
        huiyuanEdtext = (EditText) findViewById(R.id.huiyuanEdtext);
        huiyuanEdtext.setHint(getResources().getString(R.string.shibiehuiyuanhao));
        orderbill = (TextView) findViewById(R.id.OrderBill);
        PicassoUtils.setImage(R.drawable.shoushu, imageShoushu);
        PicassoUtils.setImage(R.drawable.saoma_white, imageSaoma);
        layoutTT.setBackgroundResource(R.drawable.titlebackground);
        ContinueSaoma();
        // Pressing enter in the member field opens member lookup with the typed text as both value
        // and cardInfo; the answer comes back through onActivityResult with resultCode 10.
        new RunJianPanListener().onEnterListener(huiyuanEdtext, new RunJianPanListener.edtextChangeListener() {
            @Override
            public void ChangeListener() {
                intent = true;
                memberInput = huiyuanEdtext.getText().toString();
                startActivityForResult(new Intent(mContext, MemberDataActivity.class).putExtra("value", memberInput).putExtra("cardInfo", memberInput), 0);
                ActivityAnima(0);
            }
        });
    }

    /**
     * 传参给修改or删除
     */
    private void initCanShu(int position, String czType) {
        // Copies the row at position into the or* fields that deleteOrBj sends. NUM and CARSN are
        // parsed as numbers, so a row with non-numeric text there throws NumberFormatException
        // here.
        orCardId = mList.get(position).getCardID();
        orPromdid = mList.get(position).getPromid();
        orCxType = mList.get(position).getPromType();
        goodsId = mList.get(position).getGoodsId();
        orNum = Float.parseFloat(mList.get(position).getCarNUM());
        orfs = Float.parseFloat(mList.get(position).getCarNUM());
        HwId = mList.get(position).getWhid();
        orIs_hy = mList.get(position).getIsHy();
        orPromType = mList.get(position).getCXTYPE();
        // The request type follows the row's promotion type: "套餐" maps to "套餐批号确认", an empty type
        // to "无促销", and any other value to "商品添加".
        switch (orPromType) {
            case "套餐":
                orbjdeType = "套餐批号确认";
                break;
            case "":
                orbjdeType = "无促销";
                break;
            default:
                orbjdeType = "商品添加";
                break;
        }
        orCzType = czType;
        orCarn = Integer.parseInt(mList.get(position).getCarSn());
    }

    //初始化购物车列表并获取购物车
    private void initDate() {
        mContext = this;
        shopAdapter = new ShopCarAdapter(mList, mContext, this);
        recyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        recyclerView.setAdapter(shopAdapter);
        recyclerView.setNestedScrollingEnabled(false);
        layoutSB.setBackgroundResource(R.drawable.titlebackgroundall);
        layoutMH.setBackgroundResource(R.drawable.mohubackground);
        // Clear and submit stay hidden until getJSon finds rows.
        btnCarClear.setVisibility(View.GONE);
        btnCarTijiao.setVisibility(View.GONE);
        findViewById(R.id.text_notuse).requestFocus();
        // The cart is looked up under the default card code "0" until onActivityResult supplies a
        // member's code.
        cardCode = "0";
        getCarNo();
    }

    @Override
    protected void onRestart() {
        super.onRestart();
        // Reloads the cart when the user comes back from another screen; a null cardCode, possible
        // after a member result without a code, empties the list instead.
        if (cardCode != null) {
            getCarNo();
        } else {
            mList.clear();
            shopAdapter.notifyDataSetChanged();
        }
    }

    /**
     * Item点击跳转至商品详情
     */
    private void toGoodsDetails(int position) {
        Shopping shopping = mList.get(position);
        // Sends the goods id, HwId as whid, the row's angle, location and owner ids, and the
        // member's card id and code.
        startActivity(new Intent(mContext, goodsDetal.class).putExtra("GoodsId", shopping.getGoodsId()).
                putExtra("whid", HwId).putExtra("angleid", shopping.getAngleid()).putExtra("locatid", shopping.getLocatid()).
                putExtra("ownerid", shopping.getOWNERID()).putExtra("CardId", cardId)
                .putExtra("CardCode", cardCode));
        SoftKeyboardUtils.closeJianPan();
        ShowUtils.showLog(shopping.getAngleid() + ":" + shopping.getLocatid() + ":" + shopping.getOWNERID());
        ActivityAnima(0);
    }

    /**
     * 跳转至扫码界面
     */
    private void toSaoYiSao() {
        // Starts the scanner at once only when the check returns true; onPermissionsGranted
        // performs the same launch when a permission request result arrives.
        if (PermissionUtil.getCameraPermissions(AppManager.activity, 101)) {
            startActivity(new Intent(mContext, Sao1SaoActivity.class).putExtra("cardId", cardId).putExtra("cardCode", cardCode));
        }
    }

    /**
     * 点击Item跳转至商品详情
     */
    @Override
    public void ItemClick(int position) {
        // Without a storage location, the picker is shown first and then opens the details.
        if (HwId != null) {
            toGoodsDetails(position);
        } else {
            getHuoWei(false, position);
        }
    }

    /**
     * Rebuilds mList from Msg_info, one Shopping per object, and sums TAXAMOUNT: rows of "12.50"
     * and "3.00" give 15.50, shown after the zongjia label. GOODSID and CX_TYPE are each copied
     * into two fields.
     */
    public void getJSon(JSONObject json) {
        try {
            mList.clear();
            totalAmount = new BigDecimal("0");
            JSONArray jsonArray = json.getJSONArray("Msg_info");
            Shopping shopping;
            for (int i = 0; i < jsonArray.length(); i++) {
                JSONObject jsonObject = jsonArray.getJSONObject(i);
                shopping = new Shopping();
                shopping.setCardID(jsonObject.getString("CARDID"));
                shopping.setCarCode(jsonObject.getString("GOODSCODE"));
                shopping.setGoodsId(jsonObject.getString("GOODSID"));
                shopping.setCarName(jsonObject.getString("GOODSNAME"));
                shopping.setCarNUM(jsonObject.getString("NUM"));
                shopping.setUNIT(jsonObject.getString("UNIT"));
                shopping.setCarPRICE(jsonObject.getString("TAXPRICE"));
                shopping.setCarAMOUNT(jsonObject.getString("TAXAMOUNT"));
                shopping.setCarGOODSID(jsonObject.getString("GOODSID"));
                shopping.setCXBH(jsonObject.getString("BATCHCODE"));
                shopping.setPromid(jsonObject.getString("PROMID"));
                shopping.setZP(jsonObject.getString("IS_ZP"));
                shopping.setTc(jsonObject.getString("CX_TYPE"));
                shopping.setAngleid(jsonObject.getString("ANGLEID"));
                shopping.setLocatid(jsonObject.getString("LOCATID"));
                shopping.setOWNERID(jsonObject.getString("OWNERID"));
                shopping.setCXTYPE(jsonObject.getString("CX_TYPE"));
                shopping.setCarSn(jsonObject.getString("CARSN"));
                shopping.setWhid(jsonObject.getString("WHID"));//购物车中货位
                shopping.setPromType(jsonObject.getString("PROMTYPE"));
                shopping.setIsHy(jsonObject.getString("IS_HYSP"));
                BigDecimal b = new BigDecimal(jsonObject.getString("TAXAMOUNT"));
                totalAmount = totalAmount.add(b);
                mList.add(shopping);
            }
            // Shows both buttons, but the size check just below sets their final state.
            if (btnCarClear != null) {
                btnCarClear.setVisibility(View.VISIBLE);
                btnCarTijiao.setVisibility(View.VISIBLE);
            }
            if (mList.size() > 0) {
                btnCarClear.setVisibility(View.VISIBLE);
                btnCarTijiao.setVisibility(View.VISIBLE);
                allPrice.setText(getResources().getString(R.string.zongjia) + totalAmount);
            } else {
                btnCarClear.setVisibility(View.GONE);
                btnCarTijiao.setVisibility(View.GONE);
                allPrice.setText("");
            }
            shopAdapter.notifyDataSetChanged();
        } catch (Exception e) {
            e.printStackTrace();
            ShowUtils.showLog(e.toString());
        }
    }

    //获取购物车列表
    public void PostGoods() {
        // Needs a cart number from getCarNo; before the first lookup it is null and no request
        // goes out, while an empty cardNo still sends one. The reply is handed to getJSon.
        if (cardNo != null) {
            new GetUrlValue(AppManager.context).DoPost("/shoppingcar/ShoppingCarGoodsListHandlertwo.ashx", "{\"Entid\":\"" + MyUserManager.getMyInfo("entid") + "\",\"UserId\":\""
                            + MyUserManager.myuserId() + "\",\"CarNo\":\"" + cardNo + "\",\"Orgid\":\"" + MyUserManager.getMyInfo("myselectshopid") + "\"}",
                    new LoadJson() {
                        @Override
                        public void loadJson(JSONObject json) {
                            getJSon(json);
                        }
                    });
        }
    }

    /**
     * 跳转到会员识别界面
     */
    public void RecognitionBtn(View view) {
        // Same flow as pressing enter in the member field: member lookup with request code 0.
        intent = true;
        memberInput = huiyuanEdtext.getText().toString();
        startActivityForResult(new Intent(mContext, MemberDataActivity.class).putExtra("value", memberInput).putExtra("cardInfo", memberInput), 0);
        ActivityAnima(0);
    }

    /**
     * 按钮事件点击
     */
    @Override
    public void onClick(View v) {
        try {
            int id = v.getId();
            // Scanning needs a storage location; without HwId the picker is shown and the scanner
            // opens after a choice.
            if (id == R.id.btnshopping_saoma) {
                if (HwId != null) {
                    toSaoYiSao();
                } else {
                    //先获取货位列表
                    getHuoWei(true, 0);
                }
            } else if (id == R.id.btnshopping_shoushu) {
                ShouDongOrder();
            } else if (id == R.id.btn_help) {
                startActivityForResult(new Intent(this, HelpActivity.class), resultcode_help);
                ActivityAnima(0);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 跳转到手动下单界面
     */
    public void ShouDongOrder() {
        // An editable member field means no member is locked in, so the card id sent is reset to
        // "0"; cardCode is passed unchanged.
        if (huiyuanEdtext.isEnabled()) {
            cardId = "0";
        }
        startActivityForResult(new Intent(mContext, CommodityInfoActivity.class).putExtra("select", "").putExtra("ID", cardId)
                .putExtra("CODE", cardCode).putExtra("Update", true), resultcode_goods);
        ActivityAnima(0);
    }

    /**
     * 提交下单数据
     */
    public void Submit(View view) {
        // Submission needs at least one loaded row.
        if (mList.size() > 0) {
            upOrder();
        } else {
            myBToast("购物车是空的~~");
        }

    }

    /**
     * 跳转到订单是否正确===>提交订单
     */
    public void upOrder() {
        // cardNo is re-read from the label that getCarNo filled, and the total is passed as a
        // float.
        cardNo = orderbill.getText().toString();
        startActivityForResult(new Intent(mContext, SubmitOrderActivity.class).putExtra("Amount", totalAmount.floatValue()).putExtra("cardNo", cardNo), resultcode_submit);
        ActivityAnima(0);
    }

    /**
     * 清空购物车的按钮
     */
    public void ClearCar(View view) {
        // Needs a cart number; when Manage("remind") is true the user must confirm a prompt before
        // clearPost runs, otherwise the cart is cleared at once.
        if (cardNo != null) {
            if (!Manage("remind")) {
                clearPost();
            } else {
                new Promptdialog(this, "清空购物车之后无法恢复，无法撤销，谨慎操作", new ShowMessageDialog.OnYesOnclickListener() {
                    @Override
                    public void onYesClick() {
                        clearPost();
                    }
                });
            }
        } else {
            myBToast(getResource(R.string.shujuerror));
        }
    }

    /**
     * 收到PlaceOrder消息时关闭界面
     */
    @Override
    public void getMsg(String value) {
        super.getMsg(value);
        // Closes the screen when the PlaceOrder message arrives through getMsg.
        if (value.equals("PlaceOrder")) {
            finish();
        }
    }

    @Override
    public void main_back(View v) {
        finish();
        SoftKeyboardUtils.closeJianPan(huiyuanEdtext);
    }

    public void CardClear(View view) {
        // Unlocks the member field; cardId and cardCode keep their values until a new lookup,
        // though ShouDongOrder resets cardId because the field is editable again.
        huiyuanEdtext.setText("");
        huiyuanEdtext.setEnabled(true);
    }

    /**
     * 修改or删除弹窗
     */
    public void UpNum() {
        try {
            // Builds the quantity dialog for the pending row: the field starts at orNum as text,
            // e.g. 2f shows "2.0", and all four controls share numClickListener.
            View UpdataView = getLayoutInflater().inflate(R.layout.dialog_bj_num, null);
            TextView num_jia = (TextView) UpdataView.findViewById(R.id.num_jia);
            TextView num_jian = (TextView) UpdataView.findViewById(R.id.num_jian);
            ImageView numClose = (ImageView) UpdataView.findViewById(R.id.num_close);
            TextView numSure = (TextView) UpdataView.findViewById(R.id.num_sure);
            numSure.setOnClickListener(numClickListener);
            num_jian.setOnClickListener(numClickListener);
            num_jia.setOnClickListener(numClickListener);
            numClose.setOnClickListener(numClickListener);
            textNum = (EditText) UpdataView.findViewById(R.id.EditSelectNum);
            textNum.setText(String.valueOf(orNum));
            // Added after the initial text is set, so only the user's later edits are checked.
            textNum.addTextChangedListener(decimalWatcher);
            numValue = Float.parseFloat(textNum.getText().toString());
            dialog = new AlertDialog.Builder(this);
            dialog.setView(UpdataView);
            numDialog = dialog.show();
        } catch (Exception e) {
            Log(e.toString());
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only resultCode 10 is handled, whatever the request code: it carries the identified
        // member's code, id and name, locks the member field and reloads the cart for that card.
        if (resultCode == 10) {
            AppManager.activity = this;
            cardCode = data.getStringExtra("cardCode");
            cardId = data.getStringExtra("cardid");
            teHYXX.setText(data.getStringExtra("cardname"));
            huiyuanEdtext.setText(cardCode);
            huiyuanEdtext.setEnabled(false);
            getCarNo();
            // The success toast appears only when the result sets Update to true.
            if (data.getBooleanExtra("Update", false)) {
                myBToast("会员号识别成功");
            }
        }
    }

    //获取Cardno
    public void getCarNo() {
        ShowUtils.showLog(cardCode);
        // Resolves the cart number for cardCode from the second result set, Msg_info[1], as CARNM.
        // With a row the cart contents are fetched next; without one the list, buttons and total
        // are reset and cardNo becomes "".
        new GetUrlValue(AppManager.context).DoPost("/shoppingcar/SelectShoppingCarHandler.ashx", URLEncoder.encode("{\"Entid\":\"" + MyUserManager.getMyInfo("entid")
                        + "\",\"UserId\":\"" + MyUserManager.myuserId() + "\",\"OrgId\":\"" + MyUserManager.getMyInfo("myshopid")
                        + "\",\"CarCode\":\"" + cardCode + "\"}"),
                new LoadJson() {
                    @Override
                    public void loadJson(JSONObject json) {
                        try {
                            JSONArray jsonArray = json.getJSONArray("Msg_info").getJSONArray(1);
                            if (jsonArray.length() > 0) {
                                JSONObject jsonObject = jsonArray.getJSONObject(0);
                                cardNo = jsonObject.getString("CARNM");
                                PostGoods();
                            } else {
                                mList.clear();
                                shopAdapter.notifyDataSetChanged();
                                btnCarClear.setVisibility(View.GONE);
                                btnCarTijiao.setVisibility(View.GONE);
                                allPrice.setText("");
                                cardNo = "";
                            }
                            // Shows the cart number, or blank when none was found; upOrder reads
                            // this label back.
                            orderbill.setText(cardNo);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                });
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        try {
            // Passes the list to clea and requests garbage collection; any failure is only
            // printed.
            clea(mList);
            System.gc();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 处理点击事件
     */
    @Override
    public void clickMore(View v, final int position) {

        //处理数据
        List<String> children = new ArrayList<>();
        // Labels and listeners match by index: the first option edits the quantity, the second
        // deletes the row.
        children.add("修改");
        children.add("删除");

        List<View.OnClickListener> listeners = new ArrayList<>();
        //修改
        listeners.add(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The row's values must be loaded before UpNum reads orNum for the dialog.
                initCanShu(position, "修改");
                UpNum();
                hintPopup.dismissPopupWindow();
            }
        });
        //删除事件
        listeners.add(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Deletion needs confirmation; the row's values are loaded only when the user
                // agrees and are then sent as a 删除 request.
                new Promptdialog(mContext, "删除商品之后无法恢复，无法撤销，谨慎操作", "确认删除", new ShowMessageDialog.OnYesOnclickListener() {
                    @Override
                    public void onYesClick() {
                        initCanShu(position, "删除");
                        deleteOrBj();
                    }
                });
                hintPopup.dismissPopupWindow();
            }
        });

        // A new popup is built on each click and kept in hintPopup so the option listeners can
        // dismiss it.
        hintPopup = new HintPopupWindow(this, children, listeners);
        hintPopup.showPopupWindow(v);
    }

    /**
     * 接收 onRequestPermissionsResult()回调
     *
     * @param requestCode  请求码
     * @param permissions  请求的权限列表
     * @param grantResults 0 被允许  -1 被拒绝
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        // Hands the result to PermissionUtil, which reports it through the granted or denied
        // callback.
        PermissionUtil.onRequestPermissionsResult(requestCode, permissions, grantResults, new PermissionUtil.OnRequestPermissionsResultCallbacks() {
            @Override
            public void onPermissionsGranted(int requestCode, List<String> perms, boolean isAllGranted) {
                for (int i = 0; i < perms.size(); i++) {
                    // Acts only at the last index, so the scanner opens once for a non-empty
                    // granted list and not at all for an empty one; isAllGranted is not checked.
                    if (i == (perms.size() - 1)) {
                        //所有权限都同意了
                        ShowUtils.showToast("已同意权限");
                        startActivity(new Intent(mContext, Sao1SaoActivity.class).putExtra("cardId", cardId).putExtra("cardCode", cardCode));
                    }
                }
            }

            @Override
            public void onPermissionsDenied(int requestCode, List<String> perms, boolean isAllDenied) {
                // Shows one toast per denied permission.
                for (String perm : perms) {
                    ShowUtils.showToast("已拒绝权限");
                }
            }

        });

    }
}
