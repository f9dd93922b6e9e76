/*
 * Collects how a delivered order's total is split across nine payment methods and submits the
 * split once it adds up. On start it reads the order number and total from the launching Intent,
 * and it asks the server for the payment-method list, which maps each method name to an id in
 * mList. As entries change, the text watcher recolors every field, and the focus listener keeps
 * fields from staying empty. The submit click builds remark from the non-zero fields, checks the
 * sum exactly with BigDecimal and posts the order. json turns the server's reply into a success or
 * failure message and, on success, returns to MainActivity2.
 */
package com.lanrivik.peisong.Activity.ORDER;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.lanrivik.peisong.Activity.Feature.HuiYuan.HYUtils.GetUrlValue;
import com.lanrivik.peisong.Activity.ORDER.UTILS.GetLoacationDialog;
import com.lanrivik.peisong.Activity.START.MainActivity2;
import com.lanrivik.peisong.Base.BaseActivity;
import com.lanrivik.peisong.Bean.DingDanAcces;
import com.lanrivik.peisong.MyUtils.ShowUtils;
import com.lanrivik.peisong.R;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 收货金额收取
 *
 */
public class ShouHuoMoneyActivity extends BaseActivity {

    private EditText edMP = null;  //现金
    private EditText edCP = null;  //银行转账
    private EditText edZP = null;  //支付宝
    private EditText edWP = null;  //微信支付
    private EditText edYCP = null;  //银行存款
    private EditText edCZP = null;  //储值卡
    private EditText edTBP = null;  //淘宝
    private EditText edYZP = null;  //有赞
    private EditText edDJJP = null;//代金券
    private EditText edSHM = null;

    private TextView teShPrice = null;
    private TextView teBtnSubmit = null;
    /**
     * orderNo and amount come from the launching Intent's extras orderNo and Amount. amount is
     * kept as text and parsed each time it is compared.
     */
    private String orderNo = null;
    private String amount;
    /**
     * Payment-method list from the server: start holds the method name and end holds its id.
     * getPay looks names up here to build remark.
     */
    private List<DingDanAcces> mList;
    /**
     * Set once the payment-method list comes back with at least one entry.
     */
    private boolean booNM= false;
    /**
     * Parsed amounts of the nine fields. getFloat writes them together and only the text watcher's
     * sum reads them. They stay null until every field holds a number.
     */
    private Float money, card, voucherAmount, wechatAmount,
            alipayAmount, storedValueAmount, taobaoAmount,
            bankDepositAmount, youzanAmount;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_shou_huo_money);
        // onCreate already runs on the UI thread, so the Runnable runs at once. initView must come
        // first because initDate attaches listeners to the views it finds.
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                initView();
                initDate();
            }
        });
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        titltimage(1);
        System.gc();
    }

    /**
     * Runs after initView. It reads the Intent extras and wires the same text watcher and focus
     * listener to all nine payment fields.
     */
    private void initDate() {
        titltimage(0);
        mList = new ArrayList<DingDanAcces>();
        // The request answers through a callback, and until it does, mList is empty and getPay
        // finds no id.
        getPayNum();
        orderNo = getIntent().getStringExtra("orderNo");
        amount = getIntent().getStringExtra("Amount");
        TextVisivle(getResource(R.string.shouhuo));
        //监听文本框发生编辑 判断钱数目是否对
        edMP.addTextChangedListener(textWatcher);
        edWP.addTextChangedListener(textWatcher);
        edCP.addTextChangedListener(textWatcher);
        edYCP.addTextChangedListener(textWatcher);
        edCZP.addTextChangedListener(textWatcher);
        edTBP.addTextChangedListener(textWatcher);
        edYZP.addTextChangedListener(textWatcher);
        edDJJP.addTextChangedListener(textWatcher);
        edZP.addTextChangedListener(textWatcher);
        //监听输入框焦点 当输入为空时恢复成0
        edMP.setOnFocusChangeListener(focusListener);
        edWP.setOnFocusChangeListener(focusListener);
        edCP.setOnFocusChangeListener(focusListener);
        edYCP.setOnFocusChangeListener(focusListener);
        edCZP.setOnFocusChangeListener(focusListener);
        edTBP.setOnFocusChangeListener(focusListener);
        edYZP.setOnFocusChangeListener(focusListener);
        edDJJP.setOnFocusChangeListener(focusListener);
        edZP.setOnFocusChangeListener(focusListener);
        //点击事件
        teBtnSubmit.setOnClickListener(clickListener);
        // Shows the total exactly as received, so an Amount of "25.5" appears after the label as
        // ¥25.5.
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

    View.OnFocusChangeListener focusListener = new View.OnFocusChangeListener() {
        @Override
        public void onFocusChange(View v, boolean hasFocus) {
            // Leaving a field fills it with "00" when it is empty, and entering one clears it so
            // the user types a fresh amount. Clearing fires the text watcher, but its
            // all-fields-filled check skips the recolor while this field is empty.
            if (!hasFocus) {
                switch (v.getId()) {
                    case R.id.edMoney:
                        setEdInfo(edMP);
                        break;
                    case R.id.edWXPay:
                        setEdInfo(edWP);
                        break;
                    case R.id.edZFBPay:
                        setEdInfo(edZP);
                        break;
                    case R.id.edcardPay:
                        setEdInfo(edCP);
                        break;
                    case R.id.edDJJPay:
                        setEdInfo(edDJJP);
                        break;
                    case R.id.edtTBPay:
                        setEdInfo(edTBP);
                        break;
                    case R.id.edCZPay:
                        setEdInfo(edCZP);
                        break;
                    case R.id.edYZPay:
                        setEdInfo(edCP);
                        setEdInfo(edYZP);
                        break;
                    case R.id.edYCPay:
                        setEdInfo(edYCP);
                        break;
                }
            } else {
                switch (v.getId()) {
                    case R.id.edMoney:
                        edMP.setText("");
                        break;
                    case R.id.edWXPay:
                        edWP.setText("");
                        break;
                    case R.id.edZFBPay:
                        edZP.setText("");
                        break;
                    case R.id.edcardPay:
                        edCP.setText("");
                        break;
                    case R.id.edDJJPay:
                        edDJJP.setText("");
                        break;
                    case R.id.edtTBPay:
                        edTBP.setText("");
                        break;
                    case R.id.edCZPay:
                        edCZP.setText("");
                        break;
                    case R.id.edYZPay:
                        edYZP.setText("");
                        break;
                    case R.id.edYCPay:
                        edYCP.setText("");
                        break;
                }
            }

        }
    };
    View.OnClickListener clickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            // A field left empty counts as zero, as when it loses focus. getInfo runs before the
            // check so that remark is already built when shouhuo sends it.
            for (EditText field : payFields()) {
                setEdInfo(field);
            }
            getInfo();
            boolean matches;
            try {
                // Exact decimal comparison. Unparsable text in any field or in the total raises
                // NumberFormatException, which is treated as a mismatch.
                matches = sumMatchesAmount();
            } catch (NumberFormatException e) {
                matches = false;
            }
            if (matches)
                shouhuo();
            else {
                ShowUtils.myBToast("金额输入错误");
            }
        }
    };
    TextWatcher textWatcher = new TextWatcher() {


        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
            // Recolors only when all nine fields hold text. After focus changes, that is normally
            // every field except the one being edited.
            if (!edMP.getText().toString().equals("") && !edCP.getText().toString().equals("") && !edYCP.getText().toString().equals("") && !edCZP.getText().toString().equals("") && !edTBP.getText().toString().equals("") && !edYZP.getText().toString().equals("") && !edDJJP.getText().toString().equals("") && !edWP.getText().toString().equals("") && !edZP.getText().toString().equals("")) {
                try {
                    // A field with non-numeric text, such as a lone ".", throws here. The listener
                    // then returns and leaves the colors as they were.
                    getFloat();
                } catch (NumberFormatException e) {
                    return;
                }
                // The Float sum is compared with the parsed total by exact equality. Any
                // difference marks all nine fields with the error color, and equality gives them
                // the normal color.
                if (money + card + alipayAmount + wechatAmount + voucherAmount + youzanAmount
                        + taobaoAmount + storedValueAmount + bankDepositAmount != Float.parseFloat(amount)) {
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

        public void textErrorColor(EditText s) {
            s.setTextColor(getResources().getColor(R.color.nullcolor));
        }

        public void textTrueColor(EditText s) {
            s.setTextColor(getResources().getColor(R.color.huise));
        }
    };

    public String doEdTextValue(EditText tValue) {
        return tValue.getText().toString();
    }

    public void setEdInfo(EditText tValue) {
        // "00" parses as zero in both Float.parseFloat and BigDecimal, so a field left blank adds
        // nothing to the sum and is left out of remark.
        if (tValue.getText().toString().equals("")) {
            tValue.setText("00");
        }
    }
    String payCode;
    /**
     * Scans the whole list, so the last entry whose name matches wins. It returns the id with a
     * trailing colon, such as "3:", or null when no name matches, including while mList is still
     * empty.
     */
    public String getPay(String PayMetName) {
        payCode = null;
        for (int i = 0; i < mList.size(); i++) {
            if (PayMetName.equals(mList.get(i).getStart())) {
                payCode = mList.get(i).getEnd() + ":";
            }
        }
        return payCode;
    }
    private String remark = "";
    /**
     * Builds remark as id:amount pairs joined by commas, in a fixed order starting with 有赞 and
     * skipping zero fields. Amounts keep the text as typed. Example: 现金 with id 1 holding "30" and
     * 微信支付 with id 3 holding "20.5" gives "1:30,3:20.5".
     */
    public void getInfo() {
        try {
            remark = "";
            if (Float.parseFloat(doEdTextValue(edYZP)) != 0) {
                remark += getPay("有赞") + doEdTextValue(edYZP) + ",";
            }
            if (Float.parseFloat(doEdTextValue(edMP)) != 0) {
                remark += getPay("现金") + doEdTextValue(edMP) + ",";
            }
            if (Float.parseFloat(doEdTextValue(edYCP)) != 0) {
                remark += getPay("银行存款") + doEdTextValue(edYCP) + ",";
            }
            if (Float.parseFloat(doEdTextValue(edZP)) != 0) {
                remark += getPay("支付宝支付") + doEdTextValue(edZP) + ",";
            }
            if (Float.parseFloat(doEdTextValue(edWP)) != 0) {
                remark += getPay("微信支付") + doEdTextValue(edWP) + ",";
            }
            if (Float.parseFloat(doEdTextValue(edDJJP)) != 0) {
                remark += getPay("代金券") + doEdTextValue(edDJJP) + ",";
            }
            if (Float.parseFloat(doEdTextValue(edTBP)) != 0) {
                remark += getPay("淘宝") + doEdTextValue(edTBP) + ",";
            }
            if (Float.parseFloat(doEdTextValue(edCZP)) != 0) {
                remark += getPay("储值卡") + doEdTextValue(edCZP) + ",";
            }
            if (Float.parseFloat(doEdTextValue(edCP)) != 0) {
                remark += getPay("银行转账") + doEdTextValue(edCP) + ",";
            }
            // Drops the comma after the last pair. An all-zero entry leaves remark empty.
            if (remark.length() > 0) {
                remark = remark.substring(0, remark.length() - 1);
            }
        } catch (NumberFormatException e) {
            e.toString();
        }
    }
    public void getFloat() {
        // Any non-numeric field throws NumberFormatException out of this method. The fields parsed
        // so far are updated and the rest keep their earlier values.
        money = Float.parseFloat(edMP.getText().toString());
        card = Float.parseFloat(edCP.getText().toString());
        alipayAmount = Float.parseFloat(edZP.getText().toString());
        wechatAmount = Float.parseFloat(edWP.getText().toString());
        voucherAmount = Float.parseFloat(edDJJP.getText().toString());
        youzanAmount = Float.parseFloat(edYZP.getText().toString());
        taobaoAmount = Float.parseFloat(edTBP.getText().toString());
        storedValueAmount = Float.parseFloat(edCZP.getText().toString());
        bankDepositAmount = Float.parseFloat(edYCP.getText().toString());
    }

    private EditText[] payFields() {
        // Fixed order shared by the submit click and sumMatchesAmount. It lists the same nine
        // fields the watchers are attached to.
        return new EditText[]{edMP, edCP, edZP, edWP, edDJJP, edYZP, edTBP, edCZP, edYCP};
    }

    private boolean sumMatchesAmount() {
        // BigDecimal compares by value regardless of scale. Fields of 20 and 5.50 with seven "00"
        // sum to 25.50, which compareTo treats as equal to an amount of "25.5".
        BigDecimal sum = BigDecimal.ZERO;
        for (EditText field : payFields()) {
            sum = sum.add(new BigDecimal(field.getText().toString().trim()));
        }
        return sum.compareTo(new BigDecimal(amount.trim())) == 0;
    }

    @Override
    public void main_back(View v) {
        finish();
    }
    //收货
    public void shouhuo() {
        // Sends the order number and the remark that getInfo built just before.
        new GetLoacationDialog().getShouHuoPost(orderNo, remark);
    }

    //获取支付方式
    public void getPayNum() {
        // The callback clears and refills the list each time the server answers. A JSONException
        // is printed and leaves the list holding only the rows read before it.
        GetUrlValue.DoPost("/pay/GetPayMetIdHandler.ashx", new LoadJson() {
            @Override
            public void loadJson(JSONObject jsonData) {
                try {
                    mList.clear();
                    // Expected shape: Msg_info is an array whose first element is the array of
                    // method rows, each with PAYMETNAME and PAYMETID.
                    JSONArray mJsonArray = jsonData.getJSONArray("Msg_info");
                    JSONArray array = mJsonArray.getJSONArray(0);
                    for (int i = 0; i < array.length(); i++) {
                        DingDanAcces mBeans = new DingDanAcces();
                        JSONObject object = array.getJSONObject(i);
                        mBeans.setStart(object.getString("PAYMETNAME"));
                        mBeans.setEnd(object.getString("PAYMETID"));
                        mList.add(mBeans);
                    }
                    if(mList.size()>0){
                        booNM=true;
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        });
    }
    /**
     * Reads RESULTS from the first row of Msg_info's first array. "1" reports success, notifies
     * MainActivity through sendMsg, opens MainActivity2 with main set to 1 and closes this screen.
     * "0" reports failure, and any other value shows the data-error message.
     */
    public void json(JSONObject jsonData) {
        try {
            JSONArray mJsonArray = jsonData.getJSONArray("Msg_info");
            JSONArray array = mJsonArray.getJSONArray(0);
            JSONObject object = array.getJSONObject(0);
            String RESULTS = object.getString("RESULTS");
            if (RESULTS.equals("1")) {
                ShowUtils.myBToast("收货成功");
                sendMsg("MainActivity");
                startActivity(new Intent(this, MainActivity2.class).putExtra("main",1));
                ActivityAnima(0);
                finish();
            } else if (RESULTS.equals("0")) {
                ShowUtils.myBToast("收货失败");
            } else {
                ShowUtils.myBToast(getResource(R.string.shujuerror));
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

}
