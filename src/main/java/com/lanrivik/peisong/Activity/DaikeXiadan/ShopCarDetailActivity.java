/*
 * Shows one cart's goods in a list. The user can change a row's quantity, delete a row, clear the
 * whole cart or go on to order submission, and each change is sent as a JSON POST through
 * GetUrlValue.DoPost. Loads go through PostGoods, and its responses land in getJSon, which
 * rebuilds mList, the adapter and totalAmount. After the server reports RESULT "true" for an edit,
 * delete or clear, the code sets sta to 1 and calls PostGoods again, so the list is refetched
 * rather than patched. Row buttons in ShopCarAdapter call back into setUpClick, setDeteteClick and
 * setAddFWMClick with the row position.
 */
package com.lanrivik.peisong.Activity.DaikeXiadan;

import android.app.AlertDialog;
import android.content.Intent;
import android.os.Bundle;
import android.text.InputType;
import android.text.method.NumberKeyListener;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.lanrivik.peisong.Activity.Feature.HuiYuan.HYUtils.GetUrlValue;
import com.lanrivik.peisong.Adapter.ShopCarAdapter;
import com.lanrivik.peisong.Base.BaseActivity;
import com.lanrivik.peisong.Bean.Shopping;
import com.lanrivik.peisong.MyUtils.ShowUtils;
import com.lanrivik.peisong.R;
import com.taltadex.zzsk.baijialibrary.MyUtils.dialogutils.Promptdialog;
import com.taltadex.zzsk.baijialibrary.MyUtils.dialogutils.ShowMessageDialog;

import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Acts as the adapter's row-click listener and price receiver; cart state lives in the fields
 * below and is shared by the load, edit and delete paths.
 */
public class ShopCarDetailActivity extends BaseActivity implements
        ShopCarAdapter.ClickListen, ShopCarAdapter.allPrice {

    private ListView lv = null;
    private TextView teClear = null;
    private TextView teSubmit = null;
    private TextView teAllPrice = null;
    private List<Shopping> mList = null;
    private ShopCarAdapter shopAdapter = null;
    /**
     * Reload flag; when it is 1, getJSon empties mList and zeroes totalAmount before adding rows.
     * Every call of PostGoods in this class is preceded by setting it to 1.
     */
    private int sta = 0;
    /**
     * Cart number from the "carNo" intent extra; it is sent in each request and shown in the
     * title.
     */
    private String carNo = null;
    /**
     * Filled only by sendMesage and emptied in onDestroy.
     */
    List<Float> priceList = null;
    /**
     * Raw text of the quantity field at confirmation; upNum sends this string, not the parsed
     * number.
     */
    private String myGoodsNum = null;
    private String goodsId = null;
    private String num = null;
    private TextView btnJia = null;
    private TextView btnJian = null;
    private TextView btnSure = null;
    private ImageView btnClose = null;
    private EditText textNum = null;
    private android.app.AlertDialog.Builder dialog = null;
    /**
     * The shown quantity dialog; the close button dismisses it, and so does upNum after a
     * successful update.
     */
    private android.app.AlertDialog bul = null;
    /**
     * From the "cardCode" intent extra; used only by the clear request.
     */
    private String cardCode = null;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_shop_car_detail);
        // Called from the UI thread in onCreate, runOnUiThread runs the task at once, so views are
        // bound and the first load is requested before onResume, which requests the cart again.
        runOnUiThread(new myThread());
    }

    private class myThread implements Runnable {

        @Override
        public void run() {
            // initView must come first, because initDate attaches listeners to the views it finds
            // and getJSon needs mList.
            initView();
            initDate();
        }

    }

    private void initDate() {
        titltimage(0);
        // Read before the title is set and before PostGoods, which embeds it in the request body.
        carNo = getIntent().getStringExtra("carNo");
        TextVisivle(getResource(R.string.gouwuche) + "-" + carNo);
        cardCode = getIntent().getStringExtra("cardCode");
        teClear.setOnClickListener(clickListener);
        teSubmit.setOnClickListener(clickListener);
        sta = 1;
        PostGoods();
    }

    private void initView() {
        mList = new ArrayList<Shopping>();
        priceList = new ArrayList<Float>();
        lv = (ListView) findViewById(R.id.lvShopcarGd);
        teClear = (TextView) findViewById(R.id.btnShopCarClear);
        teSubmit = (TextView) findViewById(R.id.btnShopCarTijiao);
        teAllPrice = (TextView) findViewById(R.id.teAllPrice);
    }

    View.OnClickListener clickListener = new View.OnClickListener() {

        @Override
        public void onClick(View v) {
            switch (v.getId()) {
                case R.id.btnShopCarClear:
                    // Without a cart number there is nothing to clear, so an error toast is shown
                    // instead.
                    if (carNo != null) {
                        // When Manage("remind") is true, the clear waits for the prompt's yes
                        // callback; otherwise it is sent at once.
                        if (Manage("remind")) {
                            new Promptdialog(ShopCarDetailActivity.this, "清空购物车之后无法恢复，无法撤销，谨慎操作",
                                    "确认清空", new ShowMessageDialog.OnYesOnclickListener() {
                                @Override
                                public void onYesClick() {
                                    clearPost();
                                }
                            });
                        } else {
                            clearPost();
                        }
                    } else {
                        ShowUtils.myBToast(getResource(R.string.shujuerror));
                    }
                    break;
                case R.id.btnShopCarTijiao:
                    // mList reflects the last loaded response, so an empty cart never reaches the
                    // submit screen.
                    if (mList.size() > 0) {
                        upOrder();
                    } else {
                        ShowUtils.myBToast("购物车是空的~~");
                    }
                    break;
            }
        }
    };

    private void clearPost() {
        // The body JSON is URL-encoded here, unlike the other requests in this class, and carries
        // CardCode as well as CarNo.
        GetUrlValue.DoPost("/shoppingcar/ClearShoppingCarHandler.ashx",
                URLEncoder.encode("{\"CardCode\":\"" + cardCode + "\",\"CarNo\":\""
                        + carNo + "\"}"), new LoadJson() {

                    @Override
                    public void loadJson(JSONObject json) {
                        try {
                            // Responses wrap the outcome in the first element of the Msg_info
                            // array, with RESULT as the string "true" on success.
                            JSONArray array = json.getJSONArray("Msg_info");
                            JSONObject object = array.getJSONObject(0);
                            if (object.getString("RESULT").equals("true")) {
                                // onDestroy nulls teAllPrice, so a reply that comes back after the
                                // screen closes stops here.
                                if (teAllPrice == null) return;
                                ShowUtils.Toast("清空成功");
                                sta = 1;
                                PostGoods();
                                // The total text is blanked here; getJSon sets it again from the
                                // reloaded rows or leaves it empty for an empty cart.
                                teAllPrice.setText("");
                            } else {
                                ShowUtils.Toast("清空失败");
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }
                });
    }

    public void PostGoods() {
        // getGS receives three callbacks. The jinhui and bct ones post the same body, with Orgid
        // from getMyInfo("myselectshopid"), to the "two" handler, while the jiukelai one posts
        // without Orgid to the other handler. All three hand the response to getJSon.
        getGS(new jinhui() {
            @Override
            public void isjinhui() {
                GetUrlValue.DoPost("/shoppingcar/ShoppingCarGoodsListHandlertwo.ashx",
                        "{\"UserId\":\"" + myuserId() + "\",\"CarNo\":\"" + carNo
                                + "\",\"Orgid\":\"" + getMyInfo("myselectshopid") + "\"}", new LoadJson() {

                            @Override
                            public void loadJson(JSONObject json) {
                                getJSon(json);
                            }
                        });
            }
        }, new jiukelai() {
            @Override
            public void isjiukelai() {
                GetUrlValue.DoPost("/shoppingcar/ShoppingCarGoodsListHandler.ashx",
                        "{\"UserId\":\"" + myuserId() + "\",\"CarNo\":\"" + carNo
                                + "\"}", new LoadJson() {

                            @Override
                            public void loadJson(JSONObject json) {
                                getJSon(json);
                            }
                        });
            }
        }, new bct() {
            @Override
            public void isbct() {
                GetUrlValue.DoPost("/shoppingcar/ShoppingCarGoodsListHandlertwo.ashx",
                        "{\"UserId\":\"" + myuserId() + "\",\"CarNo\":\"" + carNo
                                + "\",\"Orgid\":\"" + getMyInfo("myselectshopid") + "\"}", new LoadJson() {

                            @Override
                            public void loadJson(JSONObject json) {
                                getJSon(json);
                            }
                        });
            }
        });
    }


    /**
     * Builds and shows the quantity dialog for one row; unitPrice and lineAmount are the row's
     * PRICE and AMOUNT, kept to compute the total change once the server accepts the new quantity.
     */
    public void UpNum(final String goodsId, final float unitPrice,
                      final float lineAmount, String numText) {
        View v_bul = getLayoutInflater().inflate(R.layout.dialog_num, null);
        btnJia = (TextView) v_bul.findViewById(R.id.num_jia);
        btnJian = (TextView) v_bul.findViewById(R.id.num_jian);
        btnClose = (ImageView) v_bul.findViewById(R.id.num_close);
        btnSure = (TextView) v_bul.findViewById(R.id.num_sure);
        textNum = (EditText) v_bul.findViewById(R.id.EditSelectNum);
        textNum.setText(numText);
        // Only digits can be typed, so the field never holds a sign or decimal point, though it
        // can still be empty.
        textNum.setKeyListener(new NumberKeyListener() {

            @Override
            protected char[] getAcceptedChars() {
                return new char[]{'1', '2', '3', '4', '5', '6', '7', '8',
                        '9', '0'};
            }

            @Override
            public int getInputType() {
                // The phone keypad. The accepted characters above still limit input to digits.
                return InputType.TYPE_CLASS_PHONE;
            }
        });
        // textValue is the counter driven by the plus and minus buttons; typed digits do not
        // update it, and the confirm button reads the field text instead.
        textValue = Integer.parseInt(textNum.getText().toString());
        dialog = new AlertDialog.Builder(this);
        dialog.setView(v_bul);
        bul = dialog.show();
        btnJia.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                if (String.valueOf(textValue) != null) {
                    textValue += 1;
                    textNum.setText(String.valueOf(textValue));
                }
            }
        });
        btnJian.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                // Keeps the counter at 1 or more; for example, at 1 pressing minus leaves it at 1
                // and shows the minimum-value toast.
                if (textValue - 1 > 0) {
                    textValue -= 1;
                    textNum.setText(String.valueOf(textValue));
                } else {
                    ShowUtils.myBToast(getResources().getString(
                            R.string.zuixiaozhi));
                }
            }
        });
        btnSure.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                myGoodsNum = textNum.getText().toString();
                // Rejects empty input and zero, including "00". A value past Integer.MAX_VALUE
                // is rejected the same way.
                int goodsNum;
                try {
                    goodsNum = myGoodsNum.isEmpty() ? 0 : Integer.parseInt(myGoodsNum);
                } catch (NumberFormatException e) {
                    goodsNum = 0;
                }
                // goodsNum only gates the request; for example, "007" parses to 7 and passes, and
                // "007" is what upNum sends.
                if (goodsNum != 0) {
                    upNum(goodsId, unitPrice, lineAmount);
                } else {
                    ShowUtils.myBToast(getResources().getString(
                            R.string.zuixiaozhi));
                }
            }
        });
        btnClose.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                // Closes without sending any request.
                bul.dismiss();
            }
        });
    }

    /**
     * Copies the row's goods id, price, amount and quantity into fields and opens the dialog;
     * carsn was already set by setUpClick.
     */
    public void bianji(int potion) {
        goodsId = mList.get(potion).getCarGOODSID();
        // PRICE and AMOUNT arrive as strings; a value that is not a float makes Float.parseFloat
        // throw NumberFormatException.
        price = Float.parseFloat(mList.get(potion).getCarPRICE());
        amount = Float.parseFloat(mList.get(potion).getCarAMOUNT());
        num = mList.get(potion).getCarNUM();
        UpNum(goodsId, price, amount, num);
    }

    String promotionId = "";
    String cxNo = "";

    /**
     * Stores the row's values in fields because deleteGoods reads carsn, promotionId and cxNo from
     * fields rather than parameters, so they must be set before it runs.
     */
    public void delete(int potion) {
        amount = Float.parseFloat(mList.get(potion).getCarAMOUNT());
        goodsId = mList.get(potion).getCarGOODSID();
        carsn = mList.get(potion).getCarSn();
        promotionId = mList.get(potion).getPromid();
        cxNo = mList.get(potion).getCXBH();
        // An empty CXBH value is sent as "0".
        if (cxNo.equals("")) {
            cxNo = "0";
        }
        // For "jinhui" the promotion fields are read again with the same empty-to-"0" rule. In
        // both cases, when Manage("remind") is true, a prompt is shown, the delete waits for its
        // yes callback, and the method returns; otherwise control reaches the direct delete below.
        if (getQY().equals("jinhui")) {
            cxNo = mList.get(potion).getCXBH();
            promotionId = mList.get(potion).getPromid();
            if (cxNo.equals("")) {
                cxNo = "0";
            }
            if (Manage("remind")) {
                new Promptdialog(ShopCarDetailActivity.this, "删除商品之后无法恢复，无法撤销，谨慎操作",
                        "确认删除", new ShowMessageDialog.OnYesOnclickListener() {
                    @Override
                    public void onYesClick() {
                        deleteGoods(goodsId, amount);
                    }
                });
                return;
            }
        } else {
            if (Manage("remind")) {
                new Promptdialog(ShopCarDetailActivity.this, "删除商品之后无法恢复，无法撤销，谨慎操作",
                        "确认删除", new ShowMessageDialog.OnYesOnclickListener() {
                    @Override
                    public void onYesClick() {
                        deleteGoods(goodsId, amount);
                    }
                });
                return;
            }
        }
        // No confirmation required: delete right away
        deleteGoods(goodsId, amount);
    }

    /**
     * The amount parameter is the row's AMOUNT; the body's other ids come from the fields set in
     * delete.
     */
    public void deleteGoods(String goodsId, final float amount) {
        GetUrlValue.DoPost("/shoppingcar/DELETEGOODS.ashx",
                "{\"CardNo\":\"" + carNo + "\",\"GoodsId\":\"" + goodsId
                        + "\",\"Carsn\":\"" + carsn + "\",\"Promid\":\"" + promotionId
                        + "\",\"Cxph\":\"" + cxNo + "\"}", new LoadJson() {

                    @Override
                    public void loadJson(JSONObject json) {
                        try {
                            JSONArray array = json.getJSONArray("Msg_info");
                            JSONObject object = array.getJSONObject(0);
                            if (object.getString("RESULT").equals("true")) {
                                if (teAllPrice == null) return;
                                ShowUtils.Toast("删除成功");
                                // Updates the shown total at once; for example, 25.0 minus a 5.0
                                // row gives 20.0. The PostGoods that follows resets totalAmount
                                // and sums the reloaded rows.
                                totalAmount = totalAmount - amount;
                                teAllPrice.setText(getResources().getString(
                                        R.string.zongjia)
                                        + String.valueOf(totalAmount));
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
     * Sum of the loaded rows' AMOUNT values, adjusted on edit and delete success and passed to the
     * order screen as "Amount".
     */
    float totalAmount;

    /**
     * Turns a cart response into Shopping rows. Each listed key must be present, since getString
     * throws JSONException otherwise; that exception is logged and leaves mList holding only the
     * rows read so far.
     */
    public void getJSon(JSONObject json) {
        // lv is null after onDestroy, so late responses are ignored.
        if (lv == null) return;
        try {
            if (sta == 1) {
                totalAmount = 0;
                mList.clear();
            }
            JSONArray array = json.getJSONArray("Msg_info");
            for (int i = 0; i < array.length(); i++) {
                JSONObject object = array.getJSONObject(i);
                Shopping mShopping = new Shopping();
                mShopping.setCarCode(object.getString("GOODSCODE"));
                mShopping.setCarName(object.getString("GOODSNAME"));
                mShopping.setCarNUM(object.getString("NUM"));
                mShopping.setCarPRICE(object.getString("PRICE"));
                mShopping.setCarAMOUNT(object.getString("AMOUNT"));
                mShopping.setCarGOODSID(object.getString("GOODSID"));
                mShopping.setCarSn(object.getString("CARSN"));
                mShopping.setLagerNum(object.getString("PLACENUM"));
                mShopping.setCXBH(object.getString("CXPH"));
                mShopping.setPromid(object.getString("PROMID"));
                mShopping.setZP(object.getString("ISZP"));
                mShopping.setTc(object.getString("ISTC"));

                // Running sum of the row amounts; for example, rows with AMOUNT "3.5" and "6" give
                // 9.5.
                totalAmount = totalAmount
                        + Float.parseFloat(object.getString("AMOUNT"));
                mList.add(mShopping);
            }
            // A new adapter is built for each response over the same mList; the activity fills
            // three arguments because it implements both adapter callback interfaces.
            shopAdapter = new ShopCarAdapter(mList, this, this,
                    this);
            // With sta at 1 the adapter is set even for an empty response, so rows from the
            // previous load disappear; the check below then hides the buttons and blanks the
            // total.
            if (sta == 1) {
                teClear.setVisibility(View.VISIBLE);
                teSubmit.setVisibility(View.VISIBLE);
                lv.setAdapter(shopAdapter);
                shopAdapter.notifyDataSetChanged();
                setListViewHeightBasedOnChildren(lv);
            }
            if (mList.size() > 0) {
                teClear.setVisibility(View.VISIBLE);
                teSubmit.setVisibility(View.VISIBLE);
                lv.setAdapter(shopAdapter);
                shopAdapter.notifyDataSetChanged();
                lv.setDividerHeight(1);
                setListViewHeightBasedOnChildren(lv);
                // Shows the summed total after the price label text.
                teAllPrice.setText(getResources().getString(R.string.zongjia)
                        + totalAmount);
            } else {
                teClear.setVisibility(View.GONE);
                teSubmit.setVisibility(View.GONE);
                teAllPrice.setText("");
            }
        } catch (JSONException e) {
            ShowUtils.Log(e.toString());
        }
    }

    @Override
    public void main_back(View view) {
        finish();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        clea(mList);
        clea(priceList);
        // Nulling the views makes pending response callbacks hit their null checks and return
        // without touching the destroyed screen.
        lv = null;
        teClear = null;
        teSubmit = null;
        teAllPrice = null;
        shopAdapter = null;
        carNo = null;
        myGoodsNum = null;
        goodsId = null;
        num = null;
        btnJia = null;
        btnJian = null;
        btnSure = null;
        btnClose = null;
        textNum = null;
        dialog = null;
        bul = null;
        cardCode = null;
        // Paired with titltimage(0) in initDate.
        titltimage(1);
        System.gc();
    }

    private float amount;
    private float price;
    /**
     * Read from this field by both upNum and deleteGoods when they build their request bodies.
     */
    private String carsn;
    private int textValue;

    @Override
    public void setUpClick(int position) {
        // carsn is set before bianji so the later upNum body carries this row's CARSN value.
        carsn = mList.get(position).getCarSn();
        bianji(position);
    }

    @Override
    public void setDeteteClick(int position) {
        carsn = mList.get(position).getCarSn();
        delete(position);
    }

    @Override
    public void sendMesage(Float price) {
        // Collects prices reported by the adapter into priceList.
        priceList.add(price);
    }

    /**
     * Sends myGoodsNum, the confirmed field text, with OrgId from getMyInfo("myshopid"), a
     * different key from the one PostGoods uses.
     */
    public void upNum(final String goodsId, final float unitPrice,
                      final float lineAmount) {
        GetUrlValue.DoPost(
                "/shoppingcar/UpShoppingCarGoodsNumHandlertwo.ashx",
                "{\"CarNo\":\"" + carNo + "\",\"OrgId\":\"" + getMyInfo("myshopid")
                        + "\",\"GoodsId\":\"" + goodsId + "\",\"Num\":\""
                        + myGoodsNum + "\",\"Carsn\":\"" + carsn + "\"}", new LoadJson() {

                    @Override
                    public void loadJson(JSONObject json) {
                        try {
                            JSONArray array = json.getJSONArray("Msg_info");
                            JSONObject object = array.getJSONObject(0);
                            if (object.getString("RESULT").equals("true")) {
                                // bul is checked too because success dismisses the dialog.
                                if (teAllPrice == null || bul == null) return;
                                ShowUtils.myBToast("编辑成功");
                                // Change in the cart total; for example, unit price 2.5, new
                                // quantity "4" and old line amount 5.0 give 2.5*4 - 5.0 = 5.0, so
                                // a total of 20.0 shows as 25.0 until the reload recomputes it.
                                float change = (unitPrice * Integer
                                        .parseInt(myGoodsNum)) - lineAmount;
                                totalAmount = totalAmount + change;
                                teAllPrice.setText(getResources().getString(
                                        R.string.zongjia)
                                        + String.valueOf(totalAmount));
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
        // Passes totalAmount as a float extra "Amount" and the cart number under "cardNo".
        startActivity(new Intent(this, SubmitOrderActivity.class).putExtra(
                "Amount", totalAmount).putExtra("cardNo", carNo));
        ActivityAnima(0);
    }

    @Override
    public void setAddFWMClick(int position) {
        // The cart number goes under the "orderid" key, together with the row's goods id and name.
        startActivity(new Intent(this, SecurityCodeActivity.class).putExtra(
                "goodsId", mList.get(position).getCarGOODSID()).putExtra(
                "goodsname", mList.get(position).getCarName()).putExtra(
                "orderid", carNo));
        ActivityAnima(0);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Refetches whenever the screen resumes, for example after returning from the order or
        // code screens, so the list shows the server's current cart.
        sta = 1;
        PostGoods();
    }
}
