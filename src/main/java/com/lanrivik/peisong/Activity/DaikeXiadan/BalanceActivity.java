/*
 * Collects checkout details for an order, including delivery and payment choices from spinners, an
 * address picked on a keyword-search screen, and contact fields. It then sends the user on to
 * payment, settlement or printing screens. onCreate binds the views in init, fills the spinners in
 * myspinner, and then initDate reads the "MyUser" and "BALANCE" preferences and the intent extras.
 * Before launching the address search, onClick saves the form to "BALANCE". When this screen is
 * opened with an "Address" extra, initDate restores the form from those saved values. setShare
 * writes the finished order to the "OrderInfo" preferences for the screens that follow.
 */
package com.lanrivik.peisong.Activity.DaikeXiadan;

import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;

import com.lanrivik.peisong.Activity.WODE.Print.DaYinActivity;
import com.taltadex.zzsk.baijialibrary.Activity.DaikeXiadan.PoiKeywordSearchActivity;
import com.taltadex.zzsk.baijialibrary.Adapter.MyarrayAdapter;
import com.lanrivik.peisong.Base.BaseActivity;
import com.taltadex.zzsk.baijialibrary.MyUtils.utils.BToast;
import com.taltadex.zzsk.baijialibrary.MyUtils.utils.DateUtils;
import com.lanrivik.peisong.MyUtils.ShowUtils;
import com.lanrivik.peisong.R;
import com.taltadex.zzsk.baijialibrary.Activity.DaikeXiadan.JieSuanActovoty;
import com.taltadex.zzsk.baijialibrary.Activity.DaikeXiadan.PayActvity;
import com.taltadex.zzsk.baijialibrary.Bean.General;
import com.taltadex.zzsk.baijialibrary.MyUtils.dialogutils.Promptdialog;
import com.taltadex.zzsk.baijialibrary.MyUtils.dialogutils.ShowMessageDialog;

import java.text.ParseException;
import java.util.ArrayList;
import java.util.List;

public class BalanceActivity extends BaseActivity implements View.OnClickListener {
    private Spinner spinner1 = null, spinner2 = null, spinnerUser = null, spinnerstyle = null;
    private List<String> data_list = null, paylist = null, stylelist = null;
    private List<General> userlist = null;
    private ArrayAdapter<String> arr_adapter = null, arr_adapter2 = null, arrayAdapterstyle = null;
    private MyarrayAdapter myarrayAdapter = null;
    private EditText textAddress = null, textPhone = null, textContact = null;
    private Button btnDingwei = null;
    private TextView textAmount = null;
    private LinearLayout linearLayout = null;
    /**
     * Both flags start true so that each spinner ignores its first onItemSelected callback, which
     * Android fires on the first layout. Every later callback refreshes the dependent views.
     */
    private boolean isAutoSelect = true, isSelect1 = true;

    private String address = null, positionAddress = null, cardNo = null;

    private Float amount = null;
    private String orgId = null, username = null;
    private SharedPreferences share = null;
    String sendStyle = null;
    private String MSG = null;
    String orderNo = null;
    /**
     * seleType, selePay and selestyle hold numeric codes derived from spinner text. When the text
     * matches none of the expected values, each keeps its previous value, which is 0 at first.
     */
    private int po = 0, seleType, selePay, selestyle;
    private String userID = null;

    /**
     * Drops every reference and passes each list to clea, so nothing here may be used after
     * onDestroy.
     */
    private void clear() {
        this.spinner1 = null;
        this.spinner2 = null;
        this.spinnerUser = null;
        this.spinnerstyle = null;
        clea(data_list);
        clea(paylist);
        clea(stylelist);
        clea(userlist);
        this.arr_adapter = null;
        this.arr_adapter2 = null;
        this.arrayAdapterstyle = null;
        this.myarrayAdapter = null;
        this.textAddress = null;
        this.textPhone = null;
        this.textContact = null;
        this.btnDingwei = null;
        this.textAmount = null;
        this.linearLayout = null;
        this.address = null;
        this.positionAddress = null;
        this.cardNo = null;
        this.amount = null;
        this.orgId = null;
        this.username = null;
        this.share = null;
        this.sendStyle = null;
        this.MSG = null;
        this.userID = null;
        System.gc();
    }

    private void init() {
        this.linearLayout = findViewById(R.id.linearAddress);
        this.textContact = findViewById(R.id.edtextContact);
        this.textAmount = findViewById(R.id.jiesuanAmount);
        this.textAddress = findViewById(R.id.edtextAddress);
        this.textPhone = findViewById(R.id.edtextPhone);
        this.btnDingwei = findViewById(R.id.btnDingwei);
        this.btnDingwei.setOnClickListener(this);
    }

    private void initDate() {
        TextVisivle(this.getResources().getString(R.string.tijiaodingdan));
        SharedPreferences sp = this.getSharedPreferences("MyUser", MODE_PRIVATE);
        this.share = this.getSharedPreferences("BALANCE", MODE_PRIVATE);
        this.orgId = sp.getString("myshopid", "");
        this.username = sp.getString("myusername", "");
        // Falls back to 0 when the starting intent carries no "Amount".
        this.amount = this.getIntent().getFloatExtra("Amount", 0);
        this.cardNo = this.getIntent().getStringExtra("cardNo");
        // With no "cardNo" extra, the value saved under the key "carNo" by onClick is used
        // instead.
        if (this.cardNo == null) {
            this.cardNo = share.getString("carNo", "");
            if (this.cardNo == null)
                ShowUtils.myBToast(getResource(R.string.shujuerror));
        }
        this.textAmount.setText(getResources().getString(R.string.zongjia) + amount);
        this.positionAddress = this.getIntent().getStringExtra("Position");
        this.address = this.getIntent().getStringExtra("Address");
        // An "Address" extra means the user came back from the address search, so the spinner
        // positions, fields and price saved in onClick are restored.
        if (this.address != null) {
            this.btnDingwei.setText(this.address);
            this.spinner1.setSelection(this.share.getInt("shstyle", 0), true);
            this.spinner2.setSelection(this.share.getInt("paystyle", 0), true);
            // The restored setSelection calls consume the listeners' first callbacks through the
            // flags, so the address block and the sub-spinner are refreshed explicitly here.
            this.spinnerStyle();
            this.seleSpiner();
            this.textPhone.setText(this.share.getString("phone", ""));
            this.textAddress.setText(this.share.getString("address", ""));
            this.textContact.setText(this.share.getString("contact", ""));
            // The price is stored as text by String.valueOf, for example 25.5 becomes "25.5" and
            // is read back as 25.5f. A missing key yields "", which makes Float.valueOf throw
            // NumberFormatException.
            this.amount = Float.valueOf(this.share.getString("price", ""));
            this.textAmount
                    .setText(getResources().getString(R.string.zongjia) + amount);
        }

    }

    /**
     * Hides the address block only for the R.string.ziti delivery option and shows it for every
     * other option.
     */
    private void spinnerStyle() {
        this.sendStyle = (String) this.spinner1.getSelectedItem();
        if (this.sendStyle.equals(getResource(R.string.ziti)))
            this.linearLayout.setVisibility(View.GONE);
        else
            this.linearLayout.setVisibility(View.VISIBLE);
    }

    /**
     * Maps the payment text to its index in paylist: 0, 1 or 2.
     */
    public Integer PayStyle() {
        String select = (String) this.spinner2.getSelectedItem();
        if (select.equals(getResource(R.string.wangshangzhifu)))
            this.selePay = 0;
        else if (select.equals(getResource(R.string.huodaofukuan)))
            this.selePay = 1;
        else if (select.equals(getResource(R.string.xianjinzhifu)))
            this.selePay = 2;
        return this.selePay;

    }

    /**
     * Compares against fixed literals rather than the string resources that fill spinner1. If none
     * of them matches, seleType is left unchanged.
     */
    public Integer SendStyle() {
        String select = (String) this.spinner1.getSelectedItem();
        if (select.equals("自提"))
            this.seleType = 0;
        else if (select.equals("配送"))
            this.seleType = 1;
        else if (select.equals("托运"))
            this.seleType = 2;
        return this.seleType;

    }

    public void btnTijiaoOrder(View view) {
        // No staff member chosen (the spinner has no entries) leaves userID null.
        int position = spinnerUser.getSelectedItemPosition();
        userID = position >= 0 && position < userlist.size() ? userlist.get(position).getContent() : null;
        if (userID == null) {
            ShowUtils.myBToast("没有获取到下单人员信息");
            return;
        }
        // Only delivery types other than R.string.ziti need an address, so only those go through
        // the field check in select.
        if (!this.sendStyle.equals(getResource(R.string.ziti)))
            this.select();
    }

    public String doEdTextValue(EditText editText) {

        String str = editText.getText().toString();
        return str;
    }

    /**
     * Cuts the first 10 characters of positionAddress and then its last character. For example,
     * "abcdefghij12345" becomes "1234". A string shorter than 10 characters makes substring throw.
     */
    public void getInfo() {
        if (this.address != null) {
            if (this.positionAddress != null) {
                this.positionAddress = this.positionAddress.substring(10);
                this.positionAddress = this.positionAddress.substring(0,
                        this.positionAddress.length() - 1);
            }
        } else {
            // Without a picked address, both address values become empty strings rather than null.
            String add = "";
            this.address = add;
            this.positionAddress = add;
        }
        SendStyle();
        // Code 0 means online payment, so the final code comes from the sub-spinner instead: 4 or
        // 0 from selectstyle.
        if (PayStyle() == 0)
            selePay = selectstyle();
        else
            selePay = PayStyle();

    }

    @Override
    public void getMsg(String msg) {
        super.getMsg(msg);
        // Closes this screen when the "Balance" message is delivered through BaseActivity.getMsg.
        if (msg.equals("Balance")) {

            this.finish();

        }
    }

    /**
     * R.string.wangshangzhifu goes to the payment screen, and R.string.xianjinzhifu saves the
     * order and goes to settlement. R.string.huodaofukuan does nothing here.
     */
    public void isTishi() {
        if (this.spinner2.getSelectedItem().equals(
                getResource(R.string.wangshangzhifu))) {

            starActivity();

        } else if (this.spinner2.getSelectedItem().equals(
                getResource(R.string.xianjinzhifu))) {

            // OrderInfo must be written before JieSuanActovoty starts, so that the new screen can
            // read the order.
            setShare();

            startActivity(new Intent(this, JieSuanActovoty.class));
            this.finish();
            ActivityAnima(0);
        }
    }

    @Override
    public void main_back(View v) {
        this.finish();
    }

    public void myspinner() {
        this.stylelist = new ArrayList<String>();
        this.userlist = new ArrayList<General>();
        this.data_list = new ArrayList<String>();
        this.paylist = new ArrayList<String>();

        this.spinnerstyle = findViewById(R.id.paystyleSpinner);
        this.spinner1 = findViewById(R.id.songHuoSpinner);
        this.spinner2 = findViewById(R.id.paySpinner);
        this.spinnerUser = findViewById(R.id.spinnerUser);
        this.data_list.add(getResource(R.string.ziti));
        this.data_list.add(getResource(R.string.peisong));
        this.data_list.add(getResource(R.string.tuoyun));

        this.paylist.add(getResource(R.string.wangshangzhifu));
        this.paylist.add(getResource(R.string.huodaofukuan));
        this.paylist.add(getResource(R.string.xianjinzhifu));
        this.arr_adapter = new ArrayAdapter<String>(this,
                android.R.layout.simple_spinner_item, this.data_list);
        this.arr_adapter2 = new ArrayAdapter<String>(this,
                android.R.layout.simple_spinner_item, this.paylist);
        this.arr_adapter
                .setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        this.arr_adapter2
                .setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        this.spinner1.setAdapter(this.arr_adapter);
        this.spinner2.setAdapter(this.arr_adapter2);
        // Runs both refreshes once so that visibility matches the default selections at index 0
        // before any user input.
        this.seleSpiner();
        this.spinnerStyle();
        this.spinner1.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {

            @Override
            public void onItemSelected(AdapterView<?> arg0, View arg1,
                                       int arg2, long arg3) {
                if (isSelect1)
                    isSelect1 = false;
                else
                    spinnerStyle();
            }

            @Override
            public void onNothingSelected(AdapterView<?> arg0) {

            }
        });
        this.spinner2.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {

            @Override
            public void onItemSelected(AdapterView<?> arg0, View arg1,
                                       int arg2, long arg3) {
                if (isAutoSelect)
                    isAutoSelect = false;
                else
                    seleSpiner();
            }

            @Override
            public void onNothingSelected(AdapterView<?> arg0) {

            }
        });
    }

    public void noTishi() {

        // Yes saves the order and opens the print screen with MSG. No only closes this screen.
        new Promptdialog(this, MSG + "　订单编号：" + orderNo + "前去打印小票？",
                "我要打印", new ShowMessageDialog.OnYesOnclickListener() {

            @Override
            public void onYesClick() {
                setShare();
                startActivity(new Intent(BalanceActivity.this,
                        DaYinActivity.class).putExtra("MSG", MSG));
                ActivityAnima(0);
                BalanceActivity.this.finish();
            }
        }, new ShowMessageDialog.OnNoOnclickListener() {

            @Override
            public void onNoClick() {
                BalanceActivity.this.finish();
            }
        });

    }

    @Override
    public void onClick(View arg0) {
        switch (arg0.getId()) {
            case R.id.btnDingwei:
                this.startActivity(new Intent(this,
                        PoiKeywordSearchActivity.class));
                ActivityAnima(0);
                // commit writes synchronously, so the values are stored before the started
                // activity is created. The "carNo" key has to match the key read in initDate.
                this.getSharedPreferences("BALANCE", MODE_PRIVATE).edit()
                        .putInt("shstyle", this.spinner1.getSelectedItemPosition())
                        .putInt("paystyle", this.spinner2.getSelectedItemPosition())
                        .putString("address", this.doEdTextValue(this.textAddress))
                        .putString("phone", this.doEdTextValue(this.textPhone))
                        .putString("contact", this.doEdTextValue(this.textContact))
                        .putString("price", String.valueOf(this.amount))
                        .putString("carNo", this.cardNo)
                        .commit();
                break;
            default:
                break;
        }
    }

    /**
     * init and myspinner must run before initDate, because initDate calls setText and setSelection
     * on the views they bind. Any other order would throw NullPointerException.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_balance);
        init();
        myspinner();
        initDate();
    }

    /**
     * Every view, spinner and list field is released when the screen is destroyed, not while it
     * is only hidden.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        this.clear();
    }

    public void seleSpiner() {
        // Rebuilds the two-item sub-list and sets a new adapter on every call, so the
        // sub-spinner's selection returns to its first item.
        if (((String) this.spinner2.getSelectedItem()).equals(getResource(R.string.wangshangzhifu))) {
            spinnerstyle.setVisibility(View.VISIBLE);
            stylelist.clear();
            stylelist.add(getResource(R.string.zhifubaozhifu));
            stylelist.add(getResource(R.string.weixinzhifu));
            arrayAdapterstyle = new ArrayAdapter<String>(this,
                    android.R.layout.simple_spinner_item, stylelist);
            arrayAdapterstyle
                    .setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
            spinnerstyle.setAdapter(arrayAdapterstyle);
        } else
            spinnerstyle.setVisibility(View.GONE);
    }

    public void select() {
        // Checks the button text, address, phone and contact in that order, and the first empty
        // one shows a toast. When every field is filled, the method does nothing further.
        if (!this.btnDingwei.getText().equals("")) {
            if (!this.textAddress.getText().toString().equals("")) {
                if (!this.textPhone.getText().toString().equals("")) {
                    if (!this.textContact.getText().toString().equals("")) {
                        // all fields filled: nothing to report
                    } else
                        new BToast(this).showText(this,
                                this.getResources().getString(R.string.shurubunengkong));
                } else
                    new BToast(this).showText(this,
                            this.getResources().getString(R.string.shurubunengkong));
            } else
                new BToast(this).showText(this,
                        this.getResources().getString(R.string.shurubunengkong));
        } else
            new BToast(this).showText(this,
                    this.getResources().getString(R.string.shurubunengkong));
    }

    /**
     * R.string.zhifubaozhifu gives 4 and R.string.weixinzhifu gives 0. Any other text keeps the
     * previous selestyle.
     */
    public Integer selectstyle() {
        String select = (String) this.spinnerstyle.getSelectedItem();
        if (select.equals(getResource(R.string.zhifubaozhifu)))
            selestyle = 4;
        else if (select.equals(getResource(R.string.weixinzhifu)))
            selestyle = 0;
        return this.selestyle;

    }

    public void setShare() {
        if (PayStyle() == 0)
            selePay = selectstyle();
        else
            selePay = PayStyle();
        // If getStandardDate throws ParseException, time stays null. Passing null to putString
        // removes the "time" key instead of storing a value.
        String time = null;
        try {
            time = DateUtils.getStandardDate(System.currentTimeMillis());
        } catch (ParseException e) {
            e.printStackTrace();
        }
        SharedPreferences OI = this.getSharedPreferences("OrderInfo",
                MODE_PRIVATE);
        // The username comes from the userlist entry at the spinner's position, so an empty
        // userlist makes get throw.
        OI.edit()
                .putString("time", time)
                .putString("Delivery",
                        String.valueOf(this.spinner1.getSelectedItem()))
                .putString("pay", String.valueOf(selePay))
                .putString("price", String.valueOf(amount))
                .putString("username", userlist.get(spinnerUser.getSelectedItemPosition()).getTitle())
                .putString("address", this.doEdTextValue(textAddress))
                .putString("phone", this.doEdTextValue(textPhone))
                .putString("contact", this.doEdTextValue(textContact))
                .commit();
    }

    /**
     * Hands the payment screen cardNo as the trade number, the amount as text, a fixed subject and
     * empty goods fields, then closes this screen.
     */
    public void starActivity() {
        this.startActivity(new Intent(BalanceActivity.this,
                PayActvity.class)
                .putExtra("out_trade_no", cardNo)
                .putExtra("total_amount", String.valueOf(amount))
                .putExtra("subject", "示例商店").putExtra("goods_id", "")
                .putExtra("goods_name", "").putExtra("price", "")
                .putExtra("quantity", ""));
        BalanceActivity.this.finish();
    }
}
