/*
 * Lets the user split an order's total across nine payment methods when confirming receipt of
 * goods, then posts the order number with a remark that encodes the split. The order number and
 * total arrive as intent extras. getPayNum fills mList with payment method names and ids from the
 * server, and getPay later turns a method name into an "id:" prefix. Shared focus and text
 * listeners keep the fields filled and recolour all of them as their sum matches or misses the
 * total. Submission fills blank fields with "00", builds the remark, checks the sum with
 * BigDecimal, and posts only when it matches; json handles the server's reply.
 */
package com.taltadex.zzsk.baijialibrary.Activity.ORDER;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.taltadex.zzsk.baijialibrary.Activity.DaikeXiadan.Utils.GetUrlValue;
import com.taltadex.zzsk.baijialibrary.Activity.START.MainBJActivity;
import com.taltadex.zzsk.baijialibrary.Base.BaseActivity;
import com.taltadex.zzsk.baijialibrary.Bean.DingDanAcces;
import com.taltadex.zzsk.baijialibrary.R;
import com.taltadex.zzsk.baijialibrary.interfaces.LoadJson;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class ShouHuoMoneyActivity extends BaseActivity {

    /**
     * Four of the nine payment-amount inputs; all nine share amountTextWatcher and
     * focusChangeListener, and payFields lists them for the submit check.
     */
    private EditText edMP = null;
    private EditText edCP = null;
    private EditText edZP = null;
    private EditText edWP = null;

    private EditText edYCP = null;
    private EditText edCZP = null;
    private EditText edTBP = null;
    private EditText edYZP = null;
    private EditText edDJJP = null;

    private EditText edSHM = null;

    private TextView teShPrice = null;
    private TextView teBtnSubmit = null;

    private String orderNo = null;
    /**
     * Order total as the raw intent string; the watcher parses it as a float, sumMatchesAmount as
     * a BigDecimal, and teShPrice shows it unchanged.
     */
    private String amount;


    /**
     * Written only by getFloat and read only by the watcher, so between calls they hold the last
     * successful parse.
     */
    private Float money;
    private Float card;

    private Float alipayAmount;
    private Float wechatAmount;
    private Float voucherAmount;
    private Float youzanAmount;
    private Float taobaoAmount;
    private Float storedValueAmount;
    private Float bankDepositAmount;



    private boolean booNM = false;

    /**
     * Payment methods from the server: start holds PAYMETNAME and end holds PAYMETID, matched by
     * name in getPay.
     */
    private List<DingDanAcces> mList;


    /**
     * Rebuilt by getInfo on every submit and sent by shouhuo.
     */
    private String remark = "";



    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_bj_shou_huo_money);

        // onCreate already runs on the UI thread, so runOnUiThread runs this at once; initView
        // must come first because initDate attaches listeners to the views it looks up.
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                initView();
                initDate();
            }
        });
    }


    private void initDate() {
        titltimage(0);
        // The list must exist before getPayNum, whose callback clears and refills it.
        mList = new ArrayList<>();

        getPayNum();

        orderNo = getIntent().getStringExtra("orderNo");
        amount = getIntent().getStringExtra("Amount");

        TextVisivle((getResource( R.string.shouhuo)));
        // One watcher serves all nine fields, so an edit in any field rechecks the whole sum.
        edMP.addTextChangedListener(amountTextWatcher);
        edWP.addTextChangedListener(amountTextWatcher);
        edCP.addTextChangedListener(amountTextWatcher);
        edYCP.addTextChangedListener(amountTextWatcher);
        edCZP.addTextChangedListener(amountTextWatcher);
        edTBP.addTextChangedListener(amountTextWatcher);
        edYZP.addTextChangedListener(amountTextWatcher);
        edDJJP.addTextChangedListener(amountTextWatcher);
        edZP.addTextChangedListener(amountTextWatcher);


        // One focus listener serves all nine fields and tells them apart by view id.
        edMP.setOnFocusChangeListener(focusChangeListener);
        edWP.setOnFocusChangeListener(focusChangeListener);
        edCP.setOnFocusChangeListener(focusChangeListener);
        edYCP.setOnFocusChangeListener(focusChangeListener);
        edCZP.setOnFocusChangeListener(focusChangeListener);
        edTBP.setOnFocusChangeListener(focusChangeListener);
        edYZP.setOnFocusChangeListener(focusChangeListener);
        edDJJP.setOnFocusChangeListener(focusChangeListener);
        edZP.setOnFocusChangeListener(focusChangeListener);

        teBtnSubmit.setOnClickListener(submitClickListener);
        teShPrice.setText(getResource(R.string.zongjiage) + "¥" + amount);
    }

    private void initView() {
        edCP = (EditText) findViewById(R.id.edcardPay);
        edMP = (EditText) findViewById(R.id.edMoney);
        edCZP = (EditText) findViewById(R.id.edCZPay);
        edDJJP = (EditText) findViewById(R.id.edDJJPay);
        edTBP = (EditText) findViewById(R.id.edtTBPay);
        edYCP = (EditText) findViewById(R.id.edYCPay);
        edYZP = (EditText) findViewById(R.id.edYZPay);
        edZP = (EditText) findViewById(R.id.edZFBPay);
        edWP = (EditText) findViewById(R.id.edWXPay);

        teShPrice = (TextView) findViewById(R.id.teShPrice);
        teBtnSubmit = (TextView) findViewById(R.id.btnNewSubMit);
        edSHM = (EditText) findViewById(R.id.edSHM);
    }


    TextWatcher amountTextWatcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
            // The check waits until every field has text; because focusing a field clears it,
            // nothing is recoloured while that field is empty.
            if (!edMP.getText().toString().equals("") &&
                    !edCP.getText().toString().equals("") &&
                    !edYCP.getText().toString().equals("") &&
                    !edCZP.getText().toString().equals("") &&
                    !edTBP.getText().toString().equals("") &&
                    !edYZP.getText().toString().equals("") &&
                    !edDJJP.getText().toString().equals("") &&
                    !edWP.getText().toString().equals("") &&
                    !edZP.getText().toString().equals("")) {
                try {
                    // getFloat throws at the first text that is not a number, such as a lone "."
                    // or "-", and the fields keep their current colours.
                    getFloat();
                } catch (NumberFormatException e) {
                    return;
                }
                // Example: with amount "50", entries 30 and 20 and seven "00" sum to 50.0, so
                // every field turns the huise colour; 30 and 25 would turn them all nullcolor.
                if ((money + card + alipayAmount + wechatAmount + voucherAmount + youzanAmount + taobaoAmount + storedValueAmount + bankDepositAmount) != Float.parseFloat(amount)) {
                    textErrorColor(edMP);
                    textErrorColor(edZP);
                    textErrorColor(edWP);
                    textErrorColor(edCP);
                    textErrorColor(edDJJP);
                    textErrorColor(edYZP);
                    textErrorColor(edTBP);
                    textErrorColor(edCZP);
                    textErrorColor(edYCP);
                } else {
                    textTrueColor(edMP);
                    textTrueColor(edZP);
                    textTrueColor(edWP);
                    textTrueColor(edCP);
                    textTrueColor(edDJJP);
                    textTrueColor(edYZP);
                    textTrueColor(edTBP);
                    textTrueColor(edCZP);
                    textTrueColor(edYCP);
                }
            }
        }

        @Override
        public void afterTextChanged(Editable s) {

        }

        // nullcolor marks a sum that misses the total; huise marks a match.
        public void textErrorColor(EditText edMP) {
            edMP.setTextColor(getResources().getColor(R.color.nullcolor));
        }

        public void textTrueColor(EditText editText) {
            editText.setTextColor(getResources().getColor(R.color.huise));
        }

    };


    /**
     * "00" parses to zero as a Float and as a BigDecimal, so a filled-in field adds nothing to the
     * sum and getInfo leaves it out of the remark.
     */
    public void setEdInfo(EditText edInfo) {
        if (edInfo.getText().toString().equals("")) {
            edInfo.setText("00");
        }
    }


    /**
     * 获得焦点时清空输入框，失去焦点时若为空则填入00
     */
    View.OnFocusChangeListener focusChangeListener = new View.OnFocusChangeListener() {
        @Override
        public void onFocusChange(View v, boolean hasFocus) {
            int id = v.getId();
            // Clearing on focus lets the user type a new amount without deleting "00" first; the
            // old value is discarded.
            if (hasFocus) {
                if (id == R.id.edcardPay) {
                    edCP.setText("");
                } else if (id == R.id.edMoney) {
                    edMP.setText("");
                } else if (id == R.id.edCZPay) {
                    edCZP.setText("");
                } else if (id == R.id.edDJJPay) {
                    edDJJP.setText("");
                } else if (id == R.id.edtTBPay) {
                    edTBP.setText("");
                } else if (id == R.id.edYCPay) {
                    edYCP.setText("");
                } else if (id == R.id.edYZPay) {
                    edYZP.setText("");
                } else if (id == R.id.edZFBPay) {
                    edZP.setText("");
                } else if (id == R.id.edWXPay) {
                    edWP.setText("");
                }
            } else {
                if (id == R.id.edcardPay) {
                    setEdInfo(edCP);
                } else if (id == R.id.edMoney) {
                    setEdInfo(edMP);
                } else if (id == R.id.edCZPay) {
                    setEdInfo(edCZP);
                } else if (id == R.id.edDJJPay) {
                    setEdInfo(edDJJP);
                } else if (id == R.id.edtTBPay) {
                    setEdInfo(edTBP);
                } else if (id == R.id.edYCPay) {
                    setEdInfo(edYCP);
                } else if (id == R.id.edYZPay) {
                    setEdInfo(edCP);
                    setEdInfo(edYZP);
                } else if (id == R.id.edZFBPay) {
                    setEdInfo(edZP);
                } else if (id == R.id.edWXPay) {
                    setEdInfo(edWP);
                }
            }
        }
    };

    //提交收货，各付款金额合计须等于总价
    View.OnClickListener submitClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View view) {
                // A field left blank counts as zero, as when it loses focus. getInfo builds the
                // remark before the amounts are checked; a field that does not hold a number is
                // reported as a wrong amount.
                for (EditText field : payFields()) {
                    setEdInfo(field);
                }
                getInfo();
                boolean matches;
                try {
                    matches = sumMatchesAmount();
                } catch (NumberFormatException e) {
                    matches = false;
                }

                if (matches) {
                    // Reached only after getInfo has rebuilt remark for the current entries.
                    shouhuo();
                } else {
                    myBToast("金额输入错误");
                }
        }


    };

    public void shouhuo() {
        getShouHuoPost(orderNo,remark);
    }

    /**
     * A new array on each call; the order does not matter to the sum.
     */
    private EditText[] payFields() {
        return new EditText[]{edMP, edCP, edZP, edWP, edDJJP, edYZP, edTBP, edCZP, edYCP};
    }

    /**
     * BigDecimal adds the decimal text exactly, and compareTo ignores scale. Example: "10", "20.5"
     * and seven "00" give 30.5, which equals an amount of "30.50". Non-numeric text throws
     * NumberFormatException, which the submit listener treats as a mismatch.
     */
    private boolean sumMatchesAmount() {
        BigDecimal sum = BigDecimal.ZERO;
        for (EditText field : payFields()) {
            sum = sum.add(new BigDecimal(field.getText().toString().trim()));
        }
        return sum.compareTo(new BigDecimal(amount.trim())) == 0;
    }



    /**
     * 拼接各付款方式编号及金额作为备注
     */
    public void getInfo(){
        try {
            // Reset first so that repeated submits do not pile up entries.
            remark = "";
            // Entries are appended in a fixed order (Youzan, cash, bank deposit, Alipay, WeChat,
            // voucher, Taobao, stored value, bank transfer) that is unrelated to payFields. Each
            // amount is copied as typed, so "020" stays "020", and fields that parse to zero are
            // skipped.
            if (Float.parseFloat(doEdTextValue(edYZP)) != 0) {
                remark = remark + (getPay("有赞") + doEdTextValue(edYZP) + ",");
            }
            if (Float.parseFloat(doEdTextValue(edMP)) != 0) {
                remark = remark + (getPay("现金") + doEdTextValue(edMP) + ",");
            }
            if (Float.parseFloat(doEdTextValue(edYCP)) != 0) {
                remark = remark + (getPay("银行存款") + doEdTextValue(edYCP) + ",");
            }
            if (Float.parseFloat(doEdTextValue(edZP)) != 0) {
                remark = remark + (getPay("支付宝支付") + doEdTextValue(edZP) + ",");
            }
            if (Float.parseFloat(doEdTextValue(edWP)) != 0) {
                remark = remark + (getPay("微信支付") + doEdTextValue(edWP) + ",");
            }
            if (Float.parseFloat(doEdTextValue(edDJJP)) != 0) {
                remark = remark + (getPay("代金券") + doEdTextValue(edDJJP) + ",");
            }
            if (Float.parseFloat(doEdTextValue(edTBP)) != 0) {
                remark = remark + (getPay("淘宝")  + doEdTextValue(edTBP) + ",");
            }
            if (Float.parseFloat(doEdTextValue(edCZP)) != 0) {
                remark = remark + (getPay("储值卡") + doEdTextValue(edCZP) + ",");
            }
            if (Float.parseFloat(doEdTextValue(edCP)) != 0) {
                remark = remark + (getPay("银行转账") + doEdTextValue(edCP) + ",");
            }
            // Drops the trailing comma. Example: cash "30" and WeChat "20" whose ids are 1 and 3
            // give "1:30,3:20," and then "1:30,3:20"; if every field is zero, remark stays empty.
            if (remark.length() > 0) {
                remark = remark.substring(0, remark.length() - 1);
            }
        } catch (NumberFormatException e) {
            e.toString();
        }
    }

    public String doEdTextValue(EditText text) {

        return text.getText().toString();
    }

    /**
     * Fields are parsed in this order; a failure throws at once, so the fields after it keep their
     * earlier values.
     */
    public void getFloat(){
        money = Float.parseFloat(edMP.getText().toString());                           //现金
        card = Float.parseFloat(edCP.getText().toString());                         //银行转账
        alipayAmount = Float.parseFloat(edZP.getText().toString());              //支付宝
        wechatAmount = Float.parseFloat(edWP.getText().toString());                 //微信
        voucherAmount = Float.parseFloat(edDJJP.getText().toString());               //代金券
        youzanAmount = Float.parseFloat(edYZP.getText().toString());               //有赞
        taobaoAmount = Float.parseFloat(edTBP.getText().toString());                      //淘宝
        storedValueAmount = Float.parseFloat(edCZP.getText().toString());            //储值卡
        bankDepositAmount = Float.parseFloat(edYCP.getText().toString());             //银行存款
    }

    /**
     * 获取后台付款方式
     */
    public void getPayNum() {
        // The reply should carry Msg_info, whose first element is an array of objects, each with
        // PAYMETNAME and PAYMETID.
        GetUrlValue provationUrl = new GetUrlValue(this);
        provationUrl.DoPost("/pay/GetPayMetIdHandler.ashx", new LoadJson() {
            @Override
            public void loadJson(JSONObject object) {
                try {
                    // Cleared so that a repeated load replaces the list instead of extending it.
                    mList.clear();
                    JSONArray mes = object.getJSONArray("Msg_info");
                    JSONArray det = mes.getJSONArray(0);

                    for (int i = 0; i < det.length(); i++) {

                        DingDanAcces acces = new DingDanAcces();

                        JSONObject object1 = det.getJSONObject(i);
                        String start = object1.getString("PAYMETNAME");
                        String end = object1.getString("PAYMETID");

                        acces.setStart(start);
                        acces.setEnd(end);

                        mList.add(acces);

                    }
                    if (mList.size() > 0) {
                        booNM = true;
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

        });

    }

    /**
     * Overwritten on each getPay call, so it holds only the latest lookup.
     */
    String payPrefix;

    /**
     * Scans the whole list for an exact name match without stopping, so a duplicate name resolves
     * to its last id. It returns null when no name matches, including when the list is empty.
     */
    public String getPay(String str) {
        Log(String.valueOf(mList.size()));
        payPrefix = null;

        for (int i = 0; i < mList.size(); i++) {
            if (str.equals(mList.get(i).getStart())) {
                payPrefix = mList.get(i).getEnd() + ":";

            }
        }
        return payPrefix;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Counterpart of the titltimage(0) call in initDate.
        titltimage(1);
        System.gc();
    }


    @Override
    public void main_back(View vivew) {
        finish();
    }

    @Override
    protected void onRestart() {
        super.onRestart();
    }




    /**
     * Reads RESULTS from Msg_info[0][0]. "1" shows success, sends a message, opens MainBJActivity
     * with extra main=1 and finishes this screen; "0" shows a failure toast; any other value shows
     * the data-error string. A JSONException is only logged, and the user sees nothing.
     */
    public void json(JSONObject object) {
        try {
            JSONArray array = object.getJSONArray("Msg_info");
            JSONArray jsonArr = array.getJSONArray(0);

            JSONObject json = jsonArr.getJSONObject(0);

            String resuile = json.getString("RESULTS");

            if (resuile.equals("1")) {
                myBToast("收货成功");
                sendMsg("MainActivity");
                // The new screen is started before finish so the switch shows the transition from
                // ActivityAnima, and this screen leaves the back stack.
                startActivity(new Intent(this, MainBJActivity.class).putExtra("main", 1));
                ActivityAnima(0);
                finish();
            } else {
                myBToast(resuile.equals("0") ? "收货失败" : getResource(R.string.shujuerror));
            }


        } catch (JSONException e) {
            e.printStackTrace();
        }
    }


}
