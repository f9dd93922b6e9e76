/*
 * Shows the goods in one shopping cart, identified by the carNo and cardCode intent extras, in a
 * RecyclerView, and lets the user clear the cart, change or remove a line, open a goods detail
 * screen or go on to order submission. Each change is a GetUrlValue post, and its LoadJson
 * callback calls PostGoods when the server's result check passes. PostGoods refetches the cart,
 * and getJSon rebuilds mList and totalPrice in place and updates the footer. Editing a line takes
 * two steps: initCanShu copies the chosen row into the or-prefixed fields, and deleteOrBj sends
 * them. The quantity dialog shares numValue, orNum, textNum and bul with its click listener and
 * text watcher.
 */
package com.taltadex.zzsk.baijialibrary.Activity.DaikeXiadan;

import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.taltadex.zzsk.baijialibrary.Activity.DaikeXiadan.Utils.GetUrlValue;
import com.taltadex.zzsk.baijialibrary.Adapter.ShopCarAdapter;
import com.taltadex.zzsk.baijialibrary.Base.BaseActivity;
import com.taltadex.zzsk.baijialibrary.Bean.Shopping;
import com.taltadex.zzsk.baijialibrary.Manager.AppManager;
import com.taltadex.zzsk.baijialibrary.Manager.MyUserManager;
import com.taltadex.zzsk.baijialibrary.Manager.SoftKeyboardUtils;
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

/**
 * The adapter calls back into ItemClick for a tap on a row and into clickMore for a row's more
 * button, passing the row position in mList.
 */
public class ShopCarDetailActivity extends BaseActivity implements ShopCarAdapter.ClickListen {

    private RecyclerView lv=null;
    private TextView teClear=null,teSubmit=null,teAllPrice=null;
    private  List<Shopping> mList=null;
    private ShopCarAdapter shopAdapter=null;
    private String carNo=null;
    /**
     * Sum of the TAXAMOUNT strings from the last fetch. It is kept as a BigDecimal so that "0.10"
     * plus "0.20" gives exactly 0.30, and it is passed unchanged to SubmitOrderActivity.
     */
    BigDecimal totalPrice = new BigDecimal("0");
    List<Float> priceList=null;
    private String goodsId=null;
    private EditText textNum=null;
    private AlertDialog.Builder dialog=null;
    private AlertDialog bul=null;
    HintPopupWindow popupMenu;//更多操作弹出菜单
    private Context mContext;
    private String cardCode=null;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_bj_shop_car_detail);
        // onCreate already runs on the UI thread, so runOnUiThread runs the block at once. Any
        // exception from setup is only printed, and the screen may be left partly set up.
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                try {
                    initView();
                    initDate();
                }catch (Exception e){
                    e.printStackTrace();
                }
            }
        });
    }

    /**
     * Must run before initDate, which uses these views. The mList created here is the same list
     * object later handed to the adapter.
     */
    private void initView() {
        mContext=this;
        mList=new ArrayList<Shopping>();
        priceList=new ArrayList<Float>();
        lv=(RecyclerView) findViewById(R.id.lvShopcarGd);
        teClear= (TextView) findViewById(R.id.btnShopCarClear);
        teSubmit= (TextView) findViewById(R.id.btnShopCarTijiao);
        teAllPrice= (TextView) findViewById(R.id.teAllPrice);
    }


    private void initDate() {
        titltimage(0);
        // The adapter keeps this mList reference, and getJSon changes the list with clear and add
        // instead of replacing it. If mList were reassigned, the adapter would keep showing the
        // old list.
        shopAdapter=new ShopCarAdapter(mList,this,this);
        lv.setLayoutManager(new LinearLayoutManager(this));
        lv.setAdapter(shopAdapter);
        // carNo has to be read before PostGoods runs below, because the request body includes it.
        carNo=getIntent().getStringExtra("carNo");
        TextVisivle(getResource(R.string.gouwuche)+"-"+carNo);
        cardCode=getIntent().getStringExtra("cardCode");
        teClear.setOnClickListener(buttonClickListener);
        teSubmit.setOnClickListener(buttonClickListener);
        // onResume also calls PostGoods, so the cart is requested twice when the screen first
        // opens.
        PostGoods();
    }
    View.OnClickListener buttonClickListener =new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            int id = v.getId();
            // With a null carNo the clear is refused. Otherwise, when Manage("remind") is true,
            // clearPost waits for the user to confirm in a Promptdialog, and when it is false
            // clearPost runs at once.
            if (id == R.id.btnShopCarClear) {
                if (carNo==null){
                    myBToast(getResource(R.string.shujuerror));
                }else {
                    if (Manage("remind")){
                        new Promptdialog(ShopCarDetailActivity.this,"清空购物车之后无法恢复，无法撤销，谨慎操作", "确认清空", new ShowMessageDialog.OnYesOnclickListener() {
                            @Override
                            public void onYesClick() {
                                clearPost();
                            }
                        });
                    }else {
                        clearPost();
                    }
                }
            } else if (id == R.id.btnShopCarTijiao) {
                // mList reflects the last successful fetch, so submission is blocked while the
                // cart shows no rows.
                if (mList.size()>0){
                    upOrder();

                }else {
                    myBToast("购物车是空的~~");
                }
            }
        }
    };

    private void clearPost(){
        // Sends the enterprise id, card code and cart number as a JSON string. This body is
        // URL-encoded before DoPost, while the body in PostGoods is sent as it is.
        new GetUrlValue(AppManager.context).DoPost("/shoppingcar/ClearShoppingCarHandler.ashx", URLEncoder.encode("{\"Entid\":\"" + MyUserManager.getMyInfo("entid") + "\",\"CardCode\":\"" + cardCode + "\",\"CarNo\":\"" + carNo+"\"}"), new LoadJson() {
            @Override
            public void loadJson(JSONObject json) {
                try {
                    // The clear counts as successful only when the RESULT string of the first
                    // Msg_info element is exactly "true". In that case the cart is refetched and
                    // the total label is emptied.
                    if (json.getJSONArray("Msg_info").getJSONObject(0).getString("RESULT").equals("true")){
                        ShowUtils.showToast("操作成功");
                        PostGoods();
                        teAllPrice.setText("");
                    }else {
                        ShowUtils.showToast("操作失败");
                    }

                } catch (JSONException e) {
                    e.printStackTrace();
                }

            }
        });
    }

    public void PostGoods() {
        // The request identifies the cart by enterprise id, user id, carNo and the currently
        // selected shop id, and getJSon parses the response.
        new GetUrlValue(AppManager.context).DoPost("/shoppingcar/ShoppingCarGoodsListHandlertwo.ashx", "{\"Entid\":\"" + MyUserManager.getMyInfo("entid") + "\",\"UserId\":\"" + MyUserManager.myuserId() + "\",\"CarNo\":\"" + carNo + "\",\"Orgid\":\"" + MyUserManager.getMyInfo("myselectshopid") + "\"}", new LoadJson() {
            @Override
            public void loadJson(JSONObject json) {
                getJSon(json);
            }
        });
    }

    public void getJSon(JSONObject jsn) {
        try {
            // The total and the list are reset before parsing, so repeated refreshes from onResume
            // or after edits don't add to earlier values.
            totalPrice = new BigDecimal("0");
            mList.clear();
            JSONArray jsa = jsn.getJSONArray("Msg_info");

            // Each Msg_info element becomes one Shopping row. A missing key throws JSONException,
            // which leaves mList and totalPrice holding only the rows parsed so far and skips
            // notifyDataSetChanged.
            for (int i = 0; i < jsa.length(); i++) {
                JSONObject jso = jsa.getJSONObject(i);
                Shopping s = new Shopping();
                s.setCardID(jso.getString("CARDID"));
                s.setCarCode(jso.getString("GOODSCODE"));
                s.setGoodsId(jso.getString("GOODSID"));
                s.setCarName(jso.getString("GOODSNAME"));
                s.setCarNUM(jso.getString("NUM"));
                s.setUNIT(jso.getString("UNIT"));
                s.setCarPRICE(jso.getString("TAXPRICE"));
                s.setCarAMOUNT(jso.getString("TAXAMOUNT"));
                s.setCarGOODSID(jso.getString("GOODSID"));
                s.setCXBH(jso.getString("BATCHCODE"));
                s.setPromid(jso.getString("PROMID"));
                s.setZP(jso.getString("IS_ZP"));
                s.setTc(jso.getString("CX_TYPE"));
                s.setAngleid(jso.getString("ANGLEID"));
                s.setLocatid(jso.getString("LOCATID"));
                s.setOWNERID(jso.getString("OWNERID"));
                s.setCXTYPE(jso.getString("CX_TYPE"));
                s.setCarSn(jso.getString("CARSN"));
                s.setWhid(jso.getString("WHID"));//仓库ID
                s.setPromType(jso.getString("PROMTYPE"));//优惠类型
                s.setIsHy(jso.getString("IS_HYSP"));
                // The amount is parsed from the exact string, so "12.50" plus "3.5" gives 16.00
                // with no float rounding.
                BigDecimal b = new BigDecimal(jso.getString("TAXAMOUNT"));
                totalPrice = totalPrice.add(b);//总金额处理
                mList.add(s);
            }
                // The clear and submit buttons are only ever made visible here, never hidden
                // again. An empty cart just blanks the total label.
                if (mList.size()>0){
                    teClear.setVisibility(View.VISIBLE);
                    teSubmit.setVisibility(View.VISIBLE);
                    teAllPrice.setText(getResources().getString(R.string.zongjia)+totalPrice);
                }
                else {
                    teAllPrice.setText("");
                }
            shopAdapter.notifyDataSetChanged();
        } catch (JSONException e) {
            Log(e.toString());
        }
    }

    @Override
    public void ItemClick(int position) {
        HwId = mList.get(position).getWhid();
        if (HwId!=null) {
            toGoodsDetails(position);
        }
    }



    /**
     * Working copy of the row chosen for edit or delete. initCanShu fills it, and deleteOrBj and
     * the quantity dialog read it. toGoodsDetails also overwrites cardId.
     */
    private String cardId;//子卡ID
    private String orPromdid;//优惠ID;
    private String orCxType;//是否是优惠商品;
    private String orbjdeType;
    private String orIs_hy;//是否是会员商品;
    private String HwId;//仓库ID;
    private String orPromType;//优惠类型
    private String orCzType;//修改还是删除
    private float orNum;//变化数量
    private float orfs;
    private int orCarn;

    /**
     * orCxType takes the row's PROMTYPE value and orPromType its CX_TYPE value. orNum and orfs
     * both start at the current NUM. A non-numeric NUM or CARSN throws NumberFormatException here.
     */
    private void initCanShu(int p,String str){
        cardId=mList.get(p).getCardID();
        orPromdid=mList.get(p).getPromid();
        orCxType=mList.get(p).getPromType();
        goodsId= mList.get(p).getGoodsId();
        orNum=Float.parseFloat(mList.get(p).getCarNUM());
        orfs= Float.parseFloat(mList.get(p).getCarNUM());
        HwId=mList.get(p).getWhid();
        orIs_hy=mList.get(p).getIsHy();
        orPromType=mList.get(p).getCXTYPE();
        // Picks the request kind from CX_TYPE: "套餐" maps to "套餐批号确认", an empty string to "无促销",
        // and any other value to "商品添加".
        switch (orPromType){
            case "套餐":
                orbjdeType="套餐批号确认";
                break;
                case "":
                orbjdeType="无促销";
                break;
            default:
                orbjdeType="商品添加";
                break;
        }
    // Either "修改" or "删除", as passed from the clickMore menu listeners.
    orCzType=str;
    orCarn=Integer.parseInt(mList.get(p).getCarSn());
    }

    private void deleteOrBj(){
        // Sends the working fields with three empty string arguments. The orNum and orfs values
        // are the new quantity when editing and the unchanged NUM when deleting.
        new GetUrlValue(this).addShopping(orbjdeType,cardId, carNo, orPromdid, orCxType, goodsId, orNum, orfs, "", "", "", orIs_hy, HwId, orPromType, orCzType,orCarn, new LoadJson() {
            @Override
            public void loadJson(JSONObject json) {
                try {
                    // Msg_info here is an array of arrays. Element [0][0] holds the BJ flag and
                    // element [1][0] holds the TS message shown to the user. The cart is refetched
                    // only when BJ is "0".
                    JSONObject j3 = json.getJSONArray("Msg_info").getJSONArray(0).getJSONObject(0);
                    JSONObject j = json.getJSONArray("Msg_info").getJSONArray(1).getJSONObject(0);
                    if (j3.getString("BJ").equals("0")){
                        PostGoods();
                    }
                    ShowUtils.showToast(j.getString("TS"));
                    bul.dismiss();
                } catch (Exception e) {
                    e.printStackTrace();
                    Log(e.toString());
                }

            }
        });
    }
    @Override
    public void clickMore(View view,final int p) {
        List<String> popupMenuItemList = new ArrayList<>();
        popupMenuItemList.add("修改");
        popupMenuItemList.add("删除");

        List<View.OnClickListener> onClickList = new ArrayList<>();
        onClickList.add(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                initCanShu(p,"修改");
                UpNum();
                popupMenu.dismissPopupWindow();
            }
        });
        onClickList.add(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // For a delete, initCanShu runs only after the user confirms, so the working
                // fields are filled at confirm time from row p.
                new Promptdialog(ShopCarDetailActivity.this,"删除商品之后无法恢复，无法撤销，谨慎操作", "确认删除", new ShowMessageDialog.OnYesOnclickListener() {
                    @Override
                    public void onYesClick() {
                        initCanShu(p,"删除");
                        deleteOrBj();
                    }
                });
                popupMenu.dismissPopupWindow();
            }
        });
        popupMenu = new HintPopupWindow(this,popupMenuItemList,onClickList);
        popupMenu.showPopupWindow(view);
}
    /**
     * Opens the quantity dialog prefilled with orNum. Because it is a float, a NUM of "3" shows as
     * "3.0". The watcher is added after setText, so the prefill does not trigger it. bul keeps the
     * shown dialog so that num_close and deleteOrBj can dismiss it.
     */
    public void UpNum() {
        try {
            View view = getLayoutInflater().inflate(R.layout.dialog_bj_num, null);//加载自定义的dialog布局
            TextView textAdd = (TextView) view.findViewById(R.id.num_jia);
            TextView textCut = (TextView) view.findViewById(R.id.num_jian);
            ImageView mImageView = (ImageView) view.findViewById(R.id.num_close);
            TextView mSubmit = (TextView) view.findViewById(R.id.num_sure);
            mSubmit.setOnClickListener(numEditClickListener);
            textCut.setOnClickListener(numEditClickListener);
            textAdd.setOnClickListener(numEditClickListener);
            mImageView.setOnClickListener(numEditClickListener);

            textNum = (EditText) view.findViewById(R.id.EditSelectNum);
            textNum.setText(String.valueOf(orNum));
            textNum.addTextChangedListener(numTextWatcher);
            numValue=Float.parseFloat(textNum.getText().toString());
            dialog = new AlertDialog.Builder(this);//创建dialog对象
            dialog.setView(view);
            bul=dialog.show();
        }catch (Exception e){
            Log(e.toString());
        }
    }
    float numValue=0;
    /**
     * Each button reads the current text again first. Plus changes "2.5" to "3.5". Minus applies
     * only if the result stays above zero, so "1.5" becomes "0.5" and "1.0" stays as it is. Empty
     * or non-numeric text throws NumberFormatException, which is only logged.
     */
    View.OnClickListener numEditClickListener =new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            int id = v.getId();
            try {
            if (id == R.id.num_jia) {
                numValue=Float.parseFloat(textNum.getText().toString());
                if (String.valueOf(numValue)==null) {

                }else {
                    numValue=numValue+1;
                    textNum.setText(numValue+"");
                }
            } else if (id == R.id.num_jian) {
                numValue=Float.parseFloat(textNum.getText().toString());
                if (String.valueOf(numValue)==null){

                }else if (numValue-1>0){
                    numValue=numValue-1;
                    textNum.setText(String.valueOf(numValue));
                }
            } else if (id == R.id.num_sure) {
                // A quantity of exactly zero leaves the dialog open and sends nothing. Any other
                // value becomes both orNum and orfs before deleteOrBj sends it.
                numValue=Float.parseFloat(textNum.getText().toString());
                if (numValue==0){

                }else {
                    orNum=numValue;
                    orfs=numValue;
                    deleteOrBj();
                }
            } else if (id == R.id.num_close) {
                bul.dismiss();
            }
            } catch (NumberFormatException e) {
                Log(e.toString());
            }
        }
    };
    TextWatcher numTextWatcher=new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

        }

        @Override
        public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
            // i is the start of the change and i2 is the number of characters inserted. For
            // example, typing "." after "1.5" gives "1.5." with i=3 and i2=1, and the text is set
            // back to "1.5".
            String str= textNum.getText().toString();
            // 出现第二个小数点时删除最后输入的字符
            if (str.indexOf(".")>=0&&str.indexOf(".",str.indexOf(".")+1)>0){
                // The characters just typed are removed, so setText calls this watcher again with
                // at most one dot left.
                textNum.setText(charSequence.toString().substring(0,i)+charSequence.toString().substring(i+i2));
            }
        }

        @Override
        public void afterTextChanged(Editable editable) {

        }
    };
    /**
     * Passes the row's goods, warehouse, angle, location and owner ids together with the card id
     * and code to goodsDetal, then closes the soft keyboard.
     */
    private void toGoodsDetails(int po) {
        Shopping  scn = mList.get(po);
        cardId = scn.getCardID();
        Intent cartGoodDetationIntent = new Intent(this, goodsDetal.class)
                .putExtra("GoodsId", scn.getGoodsId())
                .putExtra("whid", scn.getWhid())
                .putExtra("angleid", scn.getAngleid())
                .putExtra("locatid", scn.getLocatid())
                .putExtra("ownerid", scn.getOWNERID())
                .putExtra("CardId", cardId)
                .putExtra("CardCode", cardCode);
        startActivity(cartGoodDetationIntent);
        SoftKeyboardUtils.closeJianPan();
        ActivityAnima(0);
    }

    /**
     * Refetches every time the screen comes back to the front, for example after the detail or
     * submit screens, so changes made there appear in the list.
     */
    @Override
    protected void onResume() {
        super.onResume();
        PostGoods();

    }

    @Override
    public void main_back(View v) {
        finish();
    }
    /**
     * Empties both lists when the screen is destroyed. titltimage(1) pairs with the titltimage(0)
     * call in initDate.
     */
    @Override
    public void onDestroy(){
        super.onDestroy();
        clea(mList);
        clea(priceList);
        titltimage(1);
        System.gc();
    }

    /**
     * The total goes as a Serializable BigDecimal under "Amount". The cart number goes under the
     * key "cardNo", not the "carNo" key this screen was started with.
     */
    public void upOrder() {
        Intent suborder = new Intent(this, SubmitOrderActivity.class);
        suborder.putExtra("Amount",totalPrice);
        suborder.putExtra("cardNo",carNo);
        startActivity(suborder);
        ActivityAnima(0);
    }

    /**
     * The refresh on return is done in onResume, which follows onRestart.
     */
    @Override
    protected void onRestart() {
        super.onRestart();
    }
}
