/*
 * Shows the server-side shopping cart for the current member and store, and either opens a payment
 * screen or submits an order, depending on how the screen was started. initViews creates mList and
 * initDates wraps that same list in the adapter. Each refresh then runs getCarNo, which finds the
 * cart number, and PostGoods, which fills mList and totalAmount. Member choice (cardId, cardCode),
 * cart number (cardNo) and total are shared fields read by every button handler. Editing or
 * deleting a row first copies that row into the or* fields through initCanShu, then sends them
 * with deleteOrBj, either directly or from the quantity dialog.
 */
package com.taltadex.zzsk.baijialibrary.Activity.Feature.ShouKuan;

import android.app.AlertDialog;
import android.content.Intent;
import android.support.annotation.NonNull;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.taltadex.zzsk.baijialibrary.Activity.BaoBiao.main_report.MemberDataActivity;
import com.taltadex.zzsk.baijialibrary.Activity.DaikeXiadan.CommodityInfoActivity;
import com.taltadex.zzsk.baijialibrary.Activity.DaikeXiadan.SubmitOrderActivity;
import com.taltadex.zzsk.baijialibrary.Activity.DaikeXiadan.Utils.GetUrlValue;
import com.taltadex.zzsk.baijialibrary.Activity.DaikeXiadan.Utils.HuoWei;
import com.taltadex.zzsk.baijialibrary.Activity.DaikeXiadan.goodsDetal;
import com.taltadex.zzsk.baijialibrary.Activity.Feature.HuiYuan.HYUtils.swiprecycleview.InitMySwipRecycle;
import com.taltadex.zzsk.baijialibrary.Adapter.ShopCarAdapter;
import com.taltadex.zzsk.baijialibrary.Base.BaseActivity;
import com.taltadex.zzsk.baijialibrary.Bean.Shopping;
import com.taltadex.zzsk.baijialibrary.Manager.AppManager;
import com.taltadex.zzsk.baijialibrary.Manager.MyUserManager;
import com.taltadex.zzsk.baijialibrary.Manager.SoftKeyboardUtils;
import com.taltadex.zzsk.baijialibrary.MyUtils.PermissionUtil;
import com.lanrivik.peisong.MyUtils.Zxing.Sao1SaoActivity;
import com.taltadex.zzsk.baijialibrary.MyUtils.dialogutils.HintPopupWindow;
import com.taltadex.zzsk.baijialibrary.MyUtils.dialogutils.Promptdialog;
import com.taltadex.zzsk.baijialibrary.MyUtils.dialogutils.ShowMessageDialog;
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

public class ZhiShouActivity extends BaseActivity implements
        ShopCarAdapter.ClickListen {


    private ShopCarAdapter shopAdapter;
    /**
     * Backing list handed to ShopCarAdapter in initDates; it is only cleared and refilled, never
     * reassigned, so notifyDataSetChanged keeps the adapter in step with it.
     */
    private List<Shopping> mList = null;
    @BindView(R.id.basexrecycle)
    XRecyclerView basexrecycle;

    @BindView(R.id.teGwc)
    TextView teGwc;
    @BindView(R.id.teHyValue)
    TextView teHyValue;
    @BindView(R.id.tePrice)
    TextView tePrice;
    @BindView(R.id.teJiesuan)
    TextView teJiesuan;


    /**
     * Parameters of the row being edited or deleted, filled by initCanShu from one mList entry and
     * sent by deleteOrBj; orNum and orfs are later overwritten with the quantity confirmed in the
     * dialog.
     */
    private String orbjdeType;
    private String orCardId;
    private String goodsId;
    private float orNum;
    private float orfs;

    private String HwId;
    private String orIs_hy;
    private String orPromdid;
    private String orPromType;
    private String orCxType;
    private String orCzType;

    private int orCarn;


    /**
     * Member code and id start as "0" until member recognition returns real values in
     * onActivityResult; the refresh only requires cardCode to be non-null.
     */
    private String cardCode = "0";
    private String cardId = "0";
    /**
     * Cart number: null means no cart is known, and PostGoods and the clear button then do nothing
     * or warn; an empty string means the member has no cart rows.
     */
    private String cardNo = null;
    /**
     * Sum of the TAXAMOUNT of every loaded row, kept as BigDecimal so adding prices such as 12.50
     * + 3.25 gives exactly 15.75; it is converted to float only when passed to the next screen.
     */
    BigDecimal totalAmount = new BigDecimal("0");

    @BindView(R.id.teTiJiao)
    TextView teTiJiao;
    private InitMySwipRecycle initMySwipRecycle;
    HintPopupWindow popupWindow;
    @BindView(R.id.relative)
    RelativeLayout relative;

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Any request code with result 10 is treated as a member chosen by the member screen; the
        // new code and id then select a different cart, so the cart number is fetched again.
        if (resultCode == 10) {
            AppManager.activity = this;
            cardCode = data.getStringExtra("cardCode");
            cardId = data.getStringExtra("cardid");
            // Shows the member name with its code on a second line, for example "Name\n(1001)".
            teHyValue.setText(data.getStringExtra("cardname") + "\n(" + cardCode + ")");
            getCarNo();
            if (data.getBooleanExtra("Update", false)) {
                myBToast("会员识别成功");
            }
        }
    }

    @Override
    public void initViews() {
        super.initViews();
        setContentView(R.layout.activity_bj_zhi_shou);
        ButterKnife.bind(this);
        mList = new ArrayList<>();
    }


    /**
     * Asks the server for the cart belonging to this user, store and member code; the JSON body is
     * URL-encoded here, unlike the other requests in this screen.
     */
    public void getCarNo() {//获取购物车编号
        new GetUrlValue(AppManager.context)
                .DoPost("/shoppingcar/SelectShoppingCarHandler.ashx", URLEncoder.encode("{\"Entid\":\"" +
                        MyUserManager.getMyInfo("entid") +
                        "\",\"UserId\":\"" +
                        MyUserManager.myuserId()
                        + "\",\"OrgId\":\""
                        + MyUserManager.getMyInfo("myshopid")
                        + "\",\"CarCode\":\"" + cardCode
                        + "\"}"), new LoadJson() {
                    @Override
                    public void loadJson(JSONObject jsonObject) {
                        try {
                            JSONArray jsonArray = jsonObject.getJSONArray("Msg_info");//获取最外层的array
                            // Msg_info is an array of arrays: the first inner array holds one
                            // status object, the second holds the cart rows.
                            JSONArray array = jsonArray.getJSONArray(0);//获取结果状态
                            JSONObject object = array.getJSONObject(0);

                            if (object.getString("RESULT").equals("1")) {

                                JSONArray array2 = jsonArray.getJSONArray(1);//获取购物车编号。
                                // A cart row means a cart exists, so its CARNM becomes cardNo and
                                // the goods are loaded; with no rows the list and total are reset
                                // and cardNo becomes "", which still allows PostGoods and
                                // clearing.
                                if (array2.length() > 0) {
                                    JSONObject object2 = array2.getJSONObject(0);
                                    cardNo = object2.getString("CARNM");
                                    PostGoods();
                                } else {

                                    mList.clear();
                                    shopAdapter.notifyDataSetChanged();
                                    cardNo = "";
                                    totalAmount = new BigDecimal("0");
                                    tePrice.setText("");
                                }

                                teGwc.setText("购物车编号：　　" + cardNo);
                            } else {
                                tePrice.setText("");
                                mList.clear();
                                shopAdapter.notifyDataSetChanged();
                                totalAmount = new BigDecimal("0");
                                cardNo = null;
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                });
    }

    /**
     * Loads every goods row of cardNo and rebuilds mList and totalAmount from scratch, so repeated
     * calls never double-count.
     */
    public void PostGoods() {
        if (cardNo != null) {
            new GetUrlValue(AppManager.context).DoPost("/shoppingcar/ShoppingCarGoodsListHandlertwo.ashx",
                    "{\"Entid\":\"" + MyUserManager.getMyInfo("entid") + "\",\"UserId\":\"" +
                            MyUserManager.myuserId()
                            + "\",\"CarNo\":\"" + cardNo
                            + "\",\"Orgid\":\"" + MyUserManager.getMyInfo("myselectshopid")
                            + "\"}", new LoadJson() {
                        @Override
                        public void loadJson(JSONObject jsonObject) {
                            try {
                                mList.clear();
                                // The total is reset before summing; a TAXAMOUNT that BigDecimal
                                // cannot parse throws, leaving the list partly filled and the
                                // adapter not notified.
                                totalAmount = new BigDecimal("0");
                                JSONArray listArray = jsonObject.getJSONArray("Msg_info");
                                for (int i = 0; i < listArray.length(); i++) {
                                    JSONObject jaet = listArray.getJSONObject(i);
                                    Shopping shop = new Shopping();
                                    shop.setCardID(jaet.getString("CARDID"));
                                    shop.setCarCode(jaet.getString("GOODSCODE"));
                                    shop.setGoodsId(jaet.getString("GOODSID"));//商品编号
                                    shop.setCarName(jaet.getString("GOODSNAME"));
                                    shop.setCarNUM(jaet.getString("NUM"));
                                    shop.setUNIT(jaet.getString("UNIT"));
                                    shop.setCarPRICE(jaet.getString("TAXPRICE"));
                                    shop.setCarAMOUNT(jaet.getString("TAXAMOUNT"));
                                    shop.setCarGOODSID(jaet.getString("GOODSID"));
                                    shop.setCXBH(jaet.getString("BATCHCODE"));//批号
                                    shop.setPromid(jaet.getString("PROMID"));
                                    shop.setZP(jaet.getString("IS_ZP"));
                                    shop.setTc(jaet.getString("CX_TYPE"));
                                    shop.setAngleid(jaet.getString("ANGLEID"));
                                    shop.setLocatid(jaet.getString("LOCATID"));
                                    shop.setOWNERID(jaet.getString("OWNERID"));
                                    shop.setCXTYPE(jaet.getString("CX_TYPE"));
                                    shop.setCarSn(jaet.getString("CARSN"));
                                    shop.setWhid(jaet.getString("WHID"));//仓库ID
                                    shop.setPromType(jaet.getString("PROMTYPE"));
                                    shop.setIsHy(jaet.getString("IS_HYSP"));//是否会员商品
                                    BigDecimal decimal =  new BigDecimal(jaet.getString("TAXAMOUNT"));
                                    totalAmount = totalAmount.add(decimal);
                                    mList.add(shop);
                                }

                                // The bottom bar holding the price is shown only when at least one
                                // row was loaded.
                                if (mList.size() > 0) {
                                    relative.setVisibility(View.VISIBLE);
                                    tePrice.setText(getResources().getString(R.string.zongjia) + totalAmount);
                                } else {
                                    relative.setVisibility(View.GONE);
                                    tePrice.setText("");
                                }

                                shopAdapter.notifyDataSetChanged();
                            } catch (Exception e) {
                                e.printStackTrace();
                                ShowUtils.showLog(Log.getStackTraceString(e));

                            }
                        }
                    });
        }
    }

    @Override
    public void initDates() {
        super.initDates();
        // The adapter receives mList itself, so the JSON callbacks only have to refill the list
        // and notify.
        shopAdapter = new ShopCarAdapter(mList, AppManager.activity, ZhiShouActivity.this);
        initMySwipRecycle = new InitMySwipRecycle(AppManager.activity, basexrecycle, false, true);
        initMySwipRecycle.setAdapter(shopAdapter);
        initMySwipRecycle.setOnLoadListener(new XRecyclerView.LoadingListener() {
            @Override
            public void onRefresh() {
                // refreshComplete is called right away, before the asynchronous cart request
                // answers; the list updates later, when the callback runs.
                if (cardCode != null) {
                    getCarNo();
                }
                basexrecycle.refreshComplete();
            }

            @Override
            public void onLoadMore() {

            }
        });

        // The first refresh triggers onRefresh, which loads the cart as soon as the screen opens.
        basexrecycle.refresh();
        String intent = getIntent().getStringExtra("intent");
        // Any "intent" extra selects direct-payment mode, with the checkout button; without it the
        // screen is in order-for-customer mode, with the submit button.
        if (intent != null) {
            setTitleTextView("直接收款");
            teTiJiao.setVisibility(View.GONE);
            teJiesuan.setVisibility(View.VISIBLE);
        } else {
            setTitleTextView("代客下单");
            teTiJiao.setVisibility(View.VISIBLE);
            teJiesuan.setVisibility(View.GONE);
        }
    }

    @OnClick({R.id.teJiesuan, R.id.teSaoma, R.id.teShoushu, R.id.teQingChu, R.id.teTiJiao, R.id.linearHY})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.teJiesuan:
                // Passes the total, the cart number as bill number and a "zhishou" marker to the
                // payment details screen.
                startActivity(new Intent(AppManager.activity, ReceivablesDetailsActivity.class)
                        .putExtra("allprice", totalAmount.floatValue())
                        .putExtra("billno", cardNo)
                        .putExtra("intent", "zhishou")
                );
                break;
            case R.id.teSaoma://扫码

                HuoWei huoWei = new HuoWei();
                // Hands the current member id and code to HuoWei for the scan flow.
                huoWei.getHuoWei(cardId, cardCode);

                break;
            case R.id.linearHY://会员识别
                // Request code 0; the member screen answers with result code 10, which
                // onActivityResult handles.
                startActivityForResult(new Intent(AppManager.activity, MemberDataActivity.class).putExtra("xd", "xd"), 0);
                break;
            case R.id.teShoushu:
                // Opens goods selection for the current member; the added goods show up through
                // the reload in onRestart.
                startActivityForResult(new Intent(AppManager.activity, CommodityInfoActivity.class)
                        .putExtra("select", "")
                        .putExtra("ID", cardId)//会员id
                        .putExtra("CODE", cardCode)//会员code
                        .putExtra("Update", true), 1);
                ActivityAnima(0);
                break;
            case R.id.teQingChu://清除购物车
                if (cardNo != null) {
                    // When Manage("remind") is true, clearing waits for the user to confirm in a
                    // dialog; otherwise it runs immediately.
                    if (Manage("remind")) {
                        new Promptdialog(ZhiShouActivity.this, "清空购物车之后无法恢复，无法撤销，谨慎操作", "确认清空", new ShowMessageDialog.OnYesOnclickListener() {
                            @Override
                            public void onYesClick() {
                                clearPost();
                            }
                        });

                    } else {
                        clearPost();
                    }
                } else {
                    myBToast(getResource(R.string.shujuerror));
                }
                break;
            case R.id.teTiJiao://提交订单
                // Submitting needs at least one loaded row; the total and cart number go to the
                // order screen with request code 4.
                if (mList.size() > 0) {
                    startActivityForResult(new Intent(AppManager.activity, SubmitOrderActivity.class)
                            .putExtra("Amount", totalAmount.floatValue())
                            .putExtra("cardNo", cardNo), 4);
                    ActivityAnima(0);
                } else {
                    myBToast("购物车是空的~~");
                }
                break;
        }
    }

    /**
     * Empties the whole cart cardNo on the server; success here is the string "true", not "1" as
     * in getCarNo.
     */
    private void clearPost() {
        new GetUrlValue(AppManager.context).
                DoPost("/shoppingcar/ClearShoppingCarHandler.ashx", "{\"Entid\":\"" +
                        MyUserManager.getMyInfo("entid")
                        + "\",\"CarNo\":\"" + cardNo
                        + "\"}", new LoadJson() {
                    @Override
                    public void loadJson(JSONObject jsonObject) {
                        try {
                            JSONArray result = jsonObject.getJSONArray("Msg_info");
                            JSONObject obj = result.getJSONObject(0);
                            if (obj.getString("RESULT").equals("true")) {
                                ShowUtils.showToast("操作成功");
                                // PostGoods answers asynchronously, so its callback sets the price
                                // label again after the reset on the next line.
                                PostGoods();
                                tePrice.setText("");
                            } else {
                                ShowUtils.showToast("操作失败");
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }
                });
    }

    @Override
    public void ItemClick(int pos) {//商品详情

        // Only rows that came with a warehouse id open the detail screen, which receives the row's
        // stock keys plus the current member.
        if (mList.get(pos).getWhid() != null) {//仓库ID

            Shopping shopping = mList.get(pos);
            Intent intent = new Intent(AppManager.activity, goodsDetal.class)
                    .putExtra("GoodsId", shopping.getGoodsId())//GoodsId
                    .putExtra("whid", shopping.getWhid())//仓库ID
                    .putExtra("angleid", shopping.getAngleid())
                    .putExtra("locatid", shopping.getLocatid())
                    .putExtra("ownerid", shopping.getOWNERID())
                    .putExtra("CardId", cardId)
                    .putExtra("CardCode", cardCode);
            startActivity(intent);
            SoftKeyboardUtils.closeJianPan();
            ActivityAnima(0);
        }
    }

    @Override
    public void clickMore(View view, int p) {//删除或者修改菜单
        // The text list and the listener list are matched by index, so "修改" must stay at 0 and
        // "删除" at 1.
        List<String> listText = new ArrayList<String>();
        listText.add("修改");
        listText.add("删除");
        List<View.OnClickListener> listClick = new ArrayList<>();
        listClick.add(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Edit copies the row into the or* fields first, because the quantity dialog's
                // confirm button sends them through deleteOrBj.
                initCanShu(p, "修改");
                UpNum();
                popupWindow.dismissPopupWindow();
            }
        });
        listClick.add(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                new Promptdialog(AppManager.activity, "删除商品之后无法恢复，无法撤销，谨慎操作", "确认删除", new ShowMessageDialog.OnYesOnclickListener() {
                    @Override
                    public void onYesClick() {
                        // Delete captures the row only after confirmation, then sends the request
                        // at once with the row's current quantity.
                        initCanShu(p, "删除");
                        deleteOrBj();
                    }
                });
                popupWindow.dismissPopupWindow();
            }
        });
        // Stored in a field so both menu listeners can dismiss it.
        popupWindow = new HintPopupWindow(this, listText, listClick);
        popupWindow.showPopupWindow(view);
    }

    /**
     * Copies row p into the or* fields and records the operation; orCxType takes the row's
     * PROMTYPE while orPromType takes its CX_TYPE.
     */
    private void initCanShu(int p, String czType) {
        String GoodsId = mList.get(p).getGoodsId();
        orCardId = mList.get(p).getCardID();
        orPromdid = mList.get(p).getPromid();
        orCxType = mList.get(p).getPromType();
        goodsId = GoodsId;
        // NUM must be numeric, for example "2" gives 2.0; both the request quantity and orfs start
        // from it.
        orNum = Float.parseFloat(mList.get(p).getCarNUM());
        orfs = Float.parseFloat(mList.get(p).getCarNUM());
        HwId = mList.get(p).getWhid();
        orIs_hy = mList.get(p).getIsHy();
        orPromType = mList.get(p).getCXTYPE();
        String bjdeType;
        // CX_TYPE picks the request type: "套餐" gives "套餐批号确认", an empty string gives "无促销", any
        // other value gives "商品添加".
        switch (orPromType) {
            case "套餐":
                bjdeType = "套餐批号确认";
                break;
            case "":
                bjdeType = "无促销";
                break;
            default:
                bjdeType = "商品添加";
                break;
        }
        orbjdeType = bjdeType;
        orCzType = czType;
        // CARSN must be an integer string; it identifies the row within the cart.
        orCarn = Integer.parseInt(mList.get(p).getCarSn());
    }

    /**
     * Opens the quantity dialog for the row captured by initCanShu; the dialog views and the
     * number are kept in fields so numClickListener and numTextWatcher can use them.
     */
    public void UpNum() {//修改数量弹框
        try {
            View dialogLayout = getLayoutInflater().inflate(R.layout.dialog_bj_num, null);
            TextView tvAdd = dialogLayout.findViewById(R.id.num_jia);
            TextView tvMinus = dialogLayout.findViewById(R.id.num_jian);
            ImageView ivClose = dialogLayout.findViewById(R.id.num_close);
            TextView tvOk = dialogLayout.findViewById(R.id.num_sure);
            tvOk.setOnClickListener(numClickListener);
            tvMinus.setOnClickListener(numClickListener);
            tvAdd.setOnClickListener(numClickListener);
            ivClose.setOnClickListener(numClickListener);
            textNum = dialogLayout.findViewById(R.id.EditSelectNum);
            // The float is shown as text, so a quantity of 3 appears as "3.0".
            textNum.setText(String.valueOf(orNum));
            textNum.addTextChangedListener(numTextWatcher);
            bjNum = Float.parseFloat(textNum.getText().toString());
            dialog = new AlertDialog.Builder(this);
            dialog.setView(dialogLayout);
            // The shown dialog is kept so the close button and deleteOrBj can dismiss it.
            numDialog = dialog.show();
        } catch (Exception e) {
            Log(e.toString());
        }
    }

    /**
     * Sends the captured row with orCzType ("修改" or "删除") through addShopping, passing empty
     * strings for the three unused parameters.
     */
    private void deleteOrBj() {//修改数量或删除
        new GetUrlValue(this).addShopping(orbjdeType, orCardId, cardNo, orPromdid,
                orPromType, goodsId, orNum, orfs, "",
                "", "", orIs_hy, HwId, orCxType,
                orCzType, orCarn, new LoadJson() {
                    @Override
                    public void loadJson(JSONObject jsonObject) {
                        try {
                            JSONArray array = jsonObject.getJSONArray("Msg_info");
                            JSONObject obj0 = array.getJSONArray(0).getJSONObject(0);
                            JSONObject obj1 = array.getJSONArray(1).getJSONObject(0);
                            // BJ "0" in the first status object means the change was applied, so
                            // the cart is reloaded; the TS message in the second is shown in every
                            // case.
                            if (obj0.getString("BJ").equals("0")) {
                                PostGoods();
                            }
                            ShowUtils.showToast(obj1.getString("TS"));
                            numDialog.dismiss();
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                });
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        // Passes the result to PermissionUtil; when permissions are granted the scanner opens with
        // the current member id and code.
        PermissionUtil.onRequestPermissionsResult(requestCode, permissions, grantResults, new PermissionUtil.OnRequestPermissionsResultCallbacks() {
            @Override
            public void onPermissionsGranted(int requestCode, List<String> perms, boolean isAllGranted) {
                for (int a = 0; a < perms.size(); a++) {
                    // The check on the last index opens the scanner once, however many permissions
                    // were granted, and not at all for an empty list.
                    if (a == perms.size() - 1) {
                        ShowUtils.showToast("已同意权限");
                        AppManager.activity.startActivity(new Intent(AppManager.activity, Sao1SaoActivity.class)
                                .putExtra("cardId", cardId)//会员id
                                .putExtra("cardCode", cardCode));

                    }
                }
            }


            @Override
            public void onPermissionsDenied(int requestCode, List<String> perms, boolean isAllDenied) {
                // Shows one toast for each denied permission.
                for (String p : perms) {
                    ShowUtils.showToast("已拒绝权限");
                }
            }
        });
    }

    @Override
    protected void onRestart() {
        super.onRestart();
        // Reloads the cart whenever the user returns from another screen, such as goods selection
        // or order submission, so changes made there appear.
        basexrecycle.refresh();
    }

    private AlertDialog.Builder dialog = null;
    private AlertDialog numDialog = null;
    private EditText textNum = null;
    /**
     * Working quantity of the dialog, read back from the text field before each button action.
     */
    private float bjNum;
    View.OnClickListener numClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            switch (v.getId()) {
                case R.id.num_jia:
                    bjNum = readNum();
                    // Each button re-reads the field first, so a value the user typed by hand is
                    // kept; text that cannot be parsed reads as 0.
                    if (String.valueOf(bjNum) == null) {
                        return;
                    } else {
                        bjNum++;
                        textNum.setText("" + bjNum);
                    }
                    break;
                case R.id.num_jian:
                    bjNum = readNum();
                    if (String.valueOf(bjNum) == null) {
                        return;
                    } else if (bjNum - 1 > 0) {
                        bjNum--;
                        textNum.setText(String.valueOf(bjNum));
                    }
                    break;
                case R.id.num_close:
                    numDialog.dismiss();
                    break;
                case R.id.num_sure:
                    bjNum = readNum();
                    // A zero quantity, including unreadable input, sends nothing; any other value
                    // replaces orNum and orfs and sends the change request.
                    if (bjNum != 0) {
                        orNum = bjNum;
                        orfs = bjNum;
                        deleteOrBj();
                    }
                    break;
            }
        }
    };

    /**
     * Parses the dialog text as a float, returning 0 for text such as "" or "." that
     * Float.parseFloat rejects.
     */
    private float readNum() {
        try {
            return Float.parseFloat(textNum.getText().toString());
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    TextWatcher numTextWatcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
            String eNumber = textNum.getText().toString();
            // A second decimal point removes the last character, so typing "1.5." leaves "1.5";
            // that setText fires this watcher again, and it then stops because only one point is
            // left.
            if (eNumber.indexOf(".") >= 0) {
                if (eNumber.indexOf(".", eNumber.indexOf(".") + 1) > 0) {
                    textNum.setText(s.toString().substring(0, s.toString().length() - 1));
                }
            }
        }

        @Override
        public void afterTextChanged(Editable s) {

        }
    };
}
