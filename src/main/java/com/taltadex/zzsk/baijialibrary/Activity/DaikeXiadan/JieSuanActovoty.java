/*
 * A checkout screen that shows the order price and works out change as the user types the amount
 * received. initDate reads the price string from the "OrderInfo" preferences. A text watcher on
 * the received-amount field computes received − (price − discount), rounded half-up to two
 * decimals, where the discount is the integer text of teZhe. monyPay either builds a RightDialog
 * or closes the screen, depending on Manage("remind").
 */
package com.taltadex.zzsk.baijialibrary.Activity.DaikeXiadan;

import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.text.Editable;
import android.text.InputFilter;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.taltadex.zzsk.baijialibrary.Base.BaseActivity;
import com.taltadex.zzsk.baijialibrary.MyUtils.dialogutils.RightDialog;
import com.taltadex.zzsk.baijialibrary.R;

import java.math.BigDecimal;

public class JieSuanActovoty extends BaseActivity {

    private EditText edShou = null;
    private TextView teFu =null,teZhe =null,teZhao =null,teShou =null;
    private Float  orderinfo;//交易金额
    double receivedAmount;//收金额

    @Override
    public void main_back(View view) {
        this.finish();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_bj_jie_suan_actovoty);
        init();
        initDate();

    }

    private void initDate()
    {
        SharedPreferences info = getSharedPreferences("OrderInfo", MODE_PRIVATE);
        // The price is stored as a string; an empty or missing value makes parseFloat throw during
        // onCreate.
        orderinfo = Float.parseFloat(info.getString("price",""));
        teFu.setText(info.getString("price",""));

        //输入金额
        edShou.addTextChangedListener(new TextWatcher() {
            @Override public void beforeTextChanged(CharSequence s, int start, int count, int after) {}
            @Override public void onTextChanged(CharSequence s, int start, int before, int count){
                BigDecimal bg;
                teShou.setText(s);
                // The length limit is applied again on every change and caps the field at 6
                // characters.
                edShou.setFilters(MaxSize(6));//设置edittext 的最大限制
                // The discount view must hold integer text; a decimal there makes parseInt throw.
                double str_discount = Integer.parseInt(teZhe.getText().toString());
                if(teShou.getText().toString().equals(""))/**没有输入时候*/
                {
                       // With nothing entered, the change shows the negative amount still owed,
                       // e.g. price 25.5 and discount 5 give -20.5.
                       teZhao.setText(String.valueOf(new BigDecimal(0-(orderinfo-str_discount)).setScale(2,BigDecimal.ROUND_HALF_UP).doubleValue()));//设置找零的初始值
                }else if(teShou.getText().toString().equals(".")){//当只输入小数点“.”的时候 默认为0.0
                    // A lone "." becomes "0.0". Selecting characters 2 to 3 highlights the final
                    // 0, so the next digit replaces it, and setText runs this watcher again with
                    // the new text.
                    edShou.setText("0.0");
                    edShou.setSelection(2, 3);//选中末尾的0，下一个数字替换它
                    return;
                }else /**输入金额*/
                {
                    receivedAmount = Float.parseFloat(edShou.getText().toString());

                    // Example: received 30, price 25.5, discount 5 gives 30 − 20.5 = 9.5.
                    double  a = receivedAmount-(orderinfo-str_discount);
                    bg = new BigDecimal(a).setScale(2,BigDecimal.ROUND_HALF_UP);//保留两位小数，四舍五入
                    double f = bg.doubleValue();
                    teZhao.setText(String.valueOf(f));
                }
            }
            @Override public void afterTextChanged(Editable s) {}
        });
    }
    //方法  返回edittext控件中最多输入的位数
    private InputFilter[] MaxSize(final int num){
        return new InputFilter[]{
                new InputFilter.LengthFilter(num)
        };

    }

    public void init()
    {
        TextVisivle(getResources().getString(R.string.jiesuan));
        edShou=(EditText)findViewById(R.id.edtext_pay_shou);
        teShou=(TextView)findViewById(R.id.text_pay_shou);
        teZhao=(TextView)findViewById(R.id.edtext_pay_zhao);
        teFu=(TextView)findViewById(R.id.text_pay_fu);
        teZhe=(TextView)findViewById(R.id.text_pay_zhe);
    }

    public void monyPay(View view) {

        if(Manage("remind")){
            RightDialog rightDialog = new RightDialog(this, getResource(R.string.wanchengzhifu));
        }else {
            finish();
        }
    }

    /**
     * Opens the given activity, plays transition 0 and closes this screen, so back does not return
     * here.
     */
    public void toActovity(Class saoMaActivity)
    {
        Intent mintent=new Intent(this,saoMaActivity);
        startActivity(mintent);
        ActivityAnima(0);
        finish();
    }

    @Override
    protected void onRestart() {
        super.onRestart();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        edShou = null;teFu =null;teZhe =null;teZhao =null;teShou =null;
        System.gc();
    }
}
