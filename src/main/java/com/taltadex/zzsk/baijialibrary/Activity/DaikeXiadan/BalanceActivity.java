/*
 * Checkout screen: the user picks a delivery type, a payment type with an online sub-type, and an
 * ordering staff member, fills in address, phone and contact, then submits the cart order to the
 * server. onCreate runs init, myspinner and initDate in that order because each step reads views
 * or lists created by the one before it. The location button saves the form to the "BALANCE"
 * preferences before opening PoiKeywordSearchActivity, and initDate restores it when the screen
 * comes back with an "Address" extra. On submission, getInfo resolves the numeric codes, then
 * submit builds a URL-encoded JSON string and posts it through GetUrlValue.
 */
package com.taltadex.zzsk.baijialibrary.Activity.DaikeXiadan;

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

import com.taltadex.zzsk.baijialibrary.Activity.DaikeXiadan.Utils.GetUrlValue;
import com.taltadex.zzsk.baijialibrary.Adapter.MyarrayAdapter;
import com.taltadex.zzsk.baijialibrary.Base.BaseActivity;
import com.taltadex.zzsk.baijialibrary.Bean.General;
import com.taltadex.zzsk.baijialibrary.Manager.AppManager;
import com.taltadex.zzsk.baijialibrary.Manager.MyUserManager;
import com.taltadex.zzsk.baijialibrary.MyUtils.utils.BToast;
import com.taltadex.zzsk.baijialibrary.MyUtils.utils.DateUtils;
import com.taltadex.zzsk.baijialibrary.R;
import com.taltadex.zzsk.baijialibrary.interfaces.LoadJson;

import java.net.URLEncoder;
import java.text.ParseException;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 结算界面
 */
public class BalanceActivity extends BaseActivity implements View.OnClickListener {

    private Spinner spinner1 = null;  //配送方式
    private Spinner spinner2 = null;  //支付方式
    private Spinner spinnerUser = null;  //下单人员

    /**
     * Online-payment sub-type spinner, shown only while spinner2 holds R.string.wangshangzhifu.
     */
    private Spinner spinnerstyle = null;
    private List<String> data_list = null;
    private List<String> paylist = null;
    private List<String> stylelist = null;

    private List<General> userlist = null;
    private ArrayAdapter<String> arr_adapter = null;
    private ArrayAdapter<String> arr_adapter2 = null;
    private ArrayAdapter<String> arrayAdapterstyle = null;
    private MyarrayAdapter myarrayAdapter = null;

    private EditText textAddress = null;  //配送地址
    private EditText textPhone = null;    //手机号码
    private EditText textContact = null;  //联系人
    private Button btnDingwei = null;     //定位按钮
    private TextView textAmount = null;     //总价格
    private LinearLayout linearLayout = null;  //地址联动的widget

    /**
     * Swallows spinner2's first selection callback so the listener does not rerun seleSpiner,
     * which myspinner already calls directly.
     */
    private boolean isAutoSelect = true;  //解决初始化的时候，两个Spinner都要初始化一次

    private String address = null;   //GPS位置信息
    private String positionAddress = null;  //GPS位置信息
    private String cardNo = null;  //单号
    /**
     * Read from the "Amount" extra, or from the saved "price" value when the form is restored.
     */
    private Float amount = null;  //结算金额
    private String orgId = null;  //店铺ID
    private String username = null;  //本地用户名

    private SharedPreferences share = null; //首选项
    /**
     * Swallows spinner1's first selection callback so the listener does not rerun spinnerStyle,
     * which myspinner already calls directly.
     */
    private boolean isSelect1 = true;     //解决详情点击事件

    String deliveryType = null;           //配送方式
    private String MSG = null;            //提交订单的返回值
    String billNo2 = null;
    /**
     * Index of the staff entry whose name equals the local username; it stays 0 when no entry
     * matches.
     */
    private  int  po=0;

    /**
     * Code sent as PayType: 0, 1 or 2 from PayStyle, or, after online payment is resolved, the
     * sub-type code 4 or 0 from selectstyle.
     */
    private int selePay;        //选择支付方式
    private int seleType;      //选择配送方式，
    private int selestyle;      //选则支付方式

    /**
     * Set only in btnTijiaoOrder, from the content of the selected staff entry, which holds
     * STAFFID.
     */
    private String userID=null;  //当前下单人员的ID
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_bj_balance);
        // Order matters: init finds the views, myspinner creates the lists and adapters that
        // seleSpiner needs, and initDate fills userlist and restores selections on spinners that
        // must already exist.
        init();
        myspinner();
        initDate();
    }

    @Override
    protected void onRestart() {
        super.onRestart();
    }

    /**
     * 界面销毁时释放资源
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        clear();
    }

    /**
     * 资源回收
     */
    private void clear() {
        // Drops the view, adapter and data references once the screen is destroyed, then requests
        // a garbage collection.
        spinner1 = null;
        spinner2 = null;
        spinnerUser = null;
        spinnerstyle = null;
        clea(data_list);
        clea(paylist);
        clea(stylelist);
        clea(userlist);

        arr_adapter = null;
        arr_adapter2 = null;
        arrayAdapterstyle = null;
        myarrayAdapter = null;

        textAddress = null;
        textPhone = null;
        textContact = null;
        btnDingwei = null;
        textAmount = null;
        linearLayout = null;

        address = null;
        positionAddress = null;
        cardNo = null;
        amount = null;
        orgId = null;
        username = null;
        share = null;

        deliveryType = null;
        MSG = null;
        userID=null;
        System.gc();
    }

    /**
     * 获取下单人员
     */
    private void doSpinnerUser() {
        // orgId is read from myshopid in initDate before this runs; an empty ID shows a toast and
        // loads no staff.
        if (!orgId.equals("")) {
            new GetUrlValue(AppManager.context).DoPost("/shoppingcar/ChangeUserHandler.ashx",
                    "{\"Entid\":\"" + MyUserManager.getMyInfo("entid") + "\",\"OrgId\":\"" + orgId + "\"}", new LoadJson() {
                        @Override
                        public void loadJson(JSONObject json) {
                            try {
                                // Each Msg_info entry becomes a General whose title is STAFFNAME
                                // and whose content is STAFFID; btnTijiaoOrder later sends that
                                // content as UserId. If several names match username, the last
                                // match sets po.
                                JSONArray array = json.getJSONArray("Msg_info");
                                for (int i = 0; i < array.length(); i++) {
                                    General entity = new General();
                                    JSONObject object = array.getJSONObject(i);
                                    entity.setTitle(object.getString("STAFFNAME"));
                                    entity.setContent(object.getString("STAFFID"));
                                    userlist.add(entity);
                                    if (object.getString("STAFFNAME").equals(username)) {
                                        po = i;
                                    }
                                }
                                // The adapter is set only when at least one staff entry arrived.
                                if (userlist.size() > 0) {
                                    myarrayAdapter = new MyarrayAdapter(userlist, BalanceActivity.this);
                                    spinnerUser.setAdapter(myarrayAdapter);
                                }
                                spinnerUser.setSelection(po, true);
                            } catch (JSONException e) {
                                e.printStackTrace();
                            }
                        }
                    });
        } else {
            new BToast(this).showText(this, "店铺ID获取异常！！");
        }
    }

    /**
     * 初始化全局的变量
     */
    private void init() {
        linearLayout = (LinearLayout) findViewById(R.id.linearAddress);
        textContact = (EditText) findViewById(R.id.edtextContact);
        textAmount = (TextView) findViewById(R.id.jiesuanAmount);
        textAddress = (EditText) findViewById(R.id.edtextAddress);
        textPhone = (EditText) findViewById(R.id.edtextPhone);
        btnDingwei = (Button) findViewById(R.id.btnDingwei);
        btnDingwei.setOnClickListener(this);
    }

    private void initDate() {
        TextVisivle(getResources().getString(R.string.tijiaodingdan));
        SharedPreferences share1 = getSharedPreferences("MyUser", MODE_PRIVATE);
        share = getSharedPreferences("BALANCE", MODE_PRIVATE);
        orgId = share1.getString("myshopid", "");
        username = share1.getString("myusername", "");
        // Amount defaults to 0 when the caller passes no "Amount" extra.
        amount = getIntent().getFloatExtra("Amount", 0);
        cardNo = getIntent().getStringExtra("cardNo");
        // Without a cardNo extra, the number onClick saved under "carNo" is used, with empty text
        // as the default.
        if (cardNo == null) {
            cardNo = share.getString("carNo", "");
            if (cardNo == null) {
                myBToast(getResource(R.string.shujuerror));
            }
        }
        doSpinnerUser();
        textAmount.setText(getResources().getString(R.string.zongjia) + amount);
        positionAddress = getIntent().getStringExtra("Position");
        address = getIntent().getStringExtra("Address");
        // An "Address" extra means the user is returning from the location search, so the form
        // saved in onClick is restored. Positions are restored by index, and spinnerStyle and
        // seleSpiner are called directly so visibility matches the restored selections.
        if (address != null) {
            btnDingwei.setText(address);
            spinner1.setSelection(share.getInt("shstyle", 0), true);
            spinner2.setSelection(share.getInt("paystyle", 0), true);
            spinnerStyle();
            seleSpiner();
            textPhone.setText(share.getString("phone", ""));
            textAddress.setText(share.getString("address", ""));
            textContact.setText(share.getString("contact", ""));
            // price was stored as String.valueOf(amount), so Float.valueOf parses it back, for
            // example "12.5" to 12.5; an empty stored value would throw NumberFormatException.
            amount = Float.valueOf(share.getString("price", ""));
            textAmount.setText(getResources().getString(R.string.zongjia) + amount);
        }

    }

    /**
     * 自提时隐藏地址栏
     */
    private void spinnerStyle() {
        // btnTijiaoOrder also reads deliveryType to decide whether the address fields are
        // validated.
        deliveryType = (String) spinner1.getSelectedItem();
        if (deliveryType.equals(getResource(R.string.ziti))) {
            linearLayout.setVisibility(View.GONE);
        } else {
            linearLayout.setVisibility(View.VISIBLE);
        }
    }

    /**
     * 提交订单
     */
    private void submit() {
        // getInfo must run first because it fills positionAddress, seleType and selePay, which are
        // placed into the body below.
        getInfo();
        // The whole JSON text, built by concatenation, is URL-encoded before posting; the amount
        // appears in Float's string form, for example "12.5".
        String x = URLEncoder.encode("{\"Entid\":\"" + MyUserManager.getMyInfo("entid") + "\"," +
                "\"UserId\":\"" + userID + "\"," +
                "\"CarNo\":\"" + cardNo + "\"," +
                "\"Amount\":\"" + amount + "\"," +
                "\"Address\":\"" + doEdTextValue(textAddress) + "\"," +
                "\"PhoneNo\":\"" + doEdTextValue(textPhone) + "\"," +
                "\"PayType\":\"" + String.valueOf(selePay) + "\"," +
                "\"Position\":\"" + positionAddress + "\"," +
                "\"SendType\":\"" + String.valueOf(seleType) + "\"," +
                "\"ContacterName\":\"" + doEdTextValue(textContact) + "\"}");
        new GetUrlValue(AppManager.context).DoPost("/shoppingcar/jinhuiSubmitShoppinCarOrderHandler.ashx", x, new LoadJson() {
            @Override
            public void loadJson(JSONObject object) {
                try {
                    // Only the first Msg_info entry is read, and its MESSAGE and BILLNO are kept
                    // in MSG and billNo2.
                    JSONArray array = object.getJSONArray("Msg_info");
                    JSONObject jsonObject = array.getJSONObject(0);
                    MSG = jsonObject.getString("MESSAGE");
                    billNo2 = jsonObject.getString("BILLNO");
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        });

    }

    /**
     * 选择合适的支付方式
     */
    public Integer PayStyle() {
        // The codes follow the order of paylist: 0, 1 and 2. If no text matches, selePay keeps its
        // previous value.
        String payType = (String) spinner2.getSelectedItem();
        if (payType.equals(getResource(R.string.wangshangzhifu))) {
            selePay = 0;
        } else if (payType.equals(getResource(R.string.huodaofukuan))) {
            selePay = 1;
        } else if (payType.equals(getResource(R.string.xianjinzhifu))) {
            selePay = 2;
        }
        return selePay;
    }

    /**
     * 选择合适的配送方式
     */
    public Integer SendStyle() {
        String sendType = (String) spinner1.getSelectedItem();
        // Matches literal texts rather than the string resources that fill data_list; an unmatched
        // text leaves seleType at its previous value, which starts at 0.
        if (sendType.equals("自提")) {
            seleType = 0;
        } else if (sendType.equals("配送")) {
            seleType = 1;
        } else if (sendType.equals("托运")) {
            seleType = 2;
        }
        return seleType;
    }

    /**
     * 提交订单按钮
     *
     * @param view
     */
    public void btnTijiaoOrder(View view) {
        // getSelectedItemPosition returns -1 when nothing is selected; the bounds check turns that
        // case, or an empty userlist, into a null userID and a toast.
        int position = spinnerUser.getSelectedItemPosition();
        userID = position >= 0 && position < userlist.size() ? userlist.get(position).getContent() : null;
        if (userID!=null){
            // Delivery type R.string.ziti submits without validation; every other type must first
            // pass the non-empty checks in select.
            if (deliveryType.equals(getResource(R.string.ziti))) {
                submit();
            } else {
                select();
            }
        }else {
            myBToast("没有获取到下单人员信息");
        }
    }

    /**
     * 获取到输入框的文字
     */
    public String doEdTextValue(EditText et) {
        return et.getText().toString();
    }

    /**
     * 获取到经纬度
     */
    public void getInfo() {
        if (address != null) {
            if (positionAddress != null) {
                // Removes the first ten characters and the last one of the position extra, so a
                // 30-character value becomes 19; a value shorter than 11 characters throws
                // StringIndexOutOfBoundsException. Because the field itself is rewritten, each
                // further call trims it again.
                positionAddress = positionAddress.substring(10);
                positionAddress = positionAddress.substring(0, positionAddress.length() - 1);
            }
        } else {
            address = "";
            positionAddress = "";
        }
        SendStyle();
        // Online payment (code 0) is replaced by the sub-type code from spinnerstyle: 4 for
        // R.string.zhifubaozhifu and 0 for R.string.weixinzhifu.
        if (PayStyle() == 0) {
            selePay = selectstyle();
        } else {
            selePay = PayStyle();
        }

    }

    @Override
    public void getMsg(String msg) {
        super.getMsg(msg);
        // Closes this screen when getMsg receives the message "Balance".
        if (msg.equals("Balance")) {
            finish();
        }
    }

    /**
     * 跳转到结算页面
     */
    public void isTishi() {

        // Online payment opens PayActvity, and R.string.xianjinzhifu saves the order summary
        // before opening JieSuanActovoty; any other selection does nothing here.
        if (spinner2.getSelectedItem().equals(getResource(R.string.wangshangzhifu))) {
            starActivity();
        } else if (spinner2.getSelectedItem().equals(getResource(R.string.xianjinzhifu))) {
            setShare();
            startActivity(new Intent(this, JieSuanActovoty.class));
            finish();
            ActivityAnima(0);

        }
    }

    @Override
    public void main_back(View v) {
        finish();
    }

    public void myspinner() {

        // The lists are created here, before initDate and doSpinnerUser add entries to userlist.
        stylelist = new ArrayList<>();
        userlist = new ArrayList<>();
        data_list = new ArrayList<String>();
        paylist = new ArrayList<String>();

        spinnerstyle = (Spinner) findViewById(R.id.paystyleSpinner);
        spinner1 = (Spinner) findViewById(R.id.songHuoSpinner);
        spinner2 = (Spinner) findViewById(R.id.paySpinner);
        spinnerUser = (Spinner) findViewById(R.id.spinnerUser);    //下单人

        // Insertion order fixes the positions that onClick saves as shstyle and paystyle and that
        // initDate restores by index.
        data_list.add(getResource(R.string.ziti));
        data_list.add(getResource(R.string.peisong));
        data_list.add(getResource(R.string.tuoyun));

        paylist.add(getResource(R.string.wangshangzhifu));
        paylist.add(getResource(R.string.huodaofukuan));
        paylist.add(getResource(R.string.xianjinzhifu));

        //适配器
        arr_adapter = new ArrayAdapter<String>(this, android.R.layout.simple_spinner_item, data_list);
        arr_adapter2 = new ArrayAdapter<String>(this, android.R.layout.simple_spinner_item, paylist);
        //设置样式
        //下拉
        arr_adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        arr_adapter2.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);

        //加载适配器
        spinner1.setAdapter(arr_adapter);
        spinner2.setAdapter(arr_adapter2);

        // Called once directly to set the initial visibility, because each listener ignores its
        // first callback.
        seleSpiner();

        spinnerStyle();
        //spinner选择事件监听
        spinner1.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int pos, long id) {
                if (isSelect1) {
                    isSelect1 = false;
                } else {
                    spinnerStyle();
                }

            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });
        spinner2.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int pos, long id) {
                if (isAutoSelect) {
                    isAutoSelect = false;
                } else {
                    seleSpiner();
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.btnDingwei) {
            // The form is saved right after the search screen is started; commit writes
            // synchronously, so the values are stored before this method returns.
            startActivity(new Intent(BalanceActivity.this, PoiKeywordSearchActivity.class));
            ActivityAnima(0);
            //将数据存储到首选项中
            SharedPreferences.Editor ed = getSharedPreferences("BALANCE", MODE_PRIVATE).edit();
            ed.putInt("shstyle", spinner1.getSelectedItemPosition());
            ed.putInt("paystyle", spinner2.getSelectedItemPosition());
            ed.putString("address", doEdTextValue(textAddress));
            ed.putString("phone", doEdTextValue(textPhone));
            ed.putString("contact", doEdTextValue(textContact));
            ed.putString("price", String.valueOf(amount));
            ed.putString("carNo", cardNo);
            ed.commit();
        }
    }

    /**
     * 根据网上支付是否显示spinner
     */
    public void seleSpiner() {

        // Each time online payment is chosen, stylelist and a new adapter are rebuilt, so
        // spinnerstyle returns to its first entry; other payment types hide the spinner and leave
        // the list unchanged.
        if (((String) spinner2.getSelectedItem()).equals(getResource(R.string.wangshangzhifu))) {
            spinnerstyle.setVisibility(View.VISIBLE);
            stylelist.clear();
            stylelist.add(getResource(R.string.zhifubaozhifu));
            stylelist.add(getResource(R.string.weixinzhifu));
            arrayAdapterstyle = new ArrayAdapter<String>(this, android.R.layout.simple_spinner_item, stylelist);
            arrayAdapterstyle.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
            spinnerstyle.setAdapter(arrayAdapterstyle);
        } else {
            spinnerstyle.setVisibility(View.GONE);
        }
    }

    /**
     * 非自提时的非空判断
     */
    public void select() {
        // The location button text, address, phone and contact must all be non-empty; whichever
        // check fails first shows the same toast.
        if (!btnDingwei.getText().equals("")) {
            if (!textAddress.getText().toString().equals("")) {
                if (!textPhone.getText().toString().equals("")) {
                    if (!textContact.getText().toString().equals("")) {
                        submit();
                    } else {
                        new BToast(BalanceActivity.this).showText(BalanceActivity.this, getResources().getString(R.string.shurubunengkong));
                    }
                } else {
                    new BToast(BalanceActivity.this).showText(BalanceActivity.this, getResources().getString(R.string.shurubunengkong));
                }
            } else {
                new BToast(BalanceActivity.this).showText(BalanceActivity.this, getResources().getString(R.string.shurubunengkong));
            }
        } else {
            new BToast(BalanceActivity.this).showText(BalanceActivity.this, getResources().getString(R.string.shurubunengkong));
        }
    }

    public Integer selectstyle() {
        String payType = (String) spinnerstyle.getSelectedItem();
        // selestyle keeps its previous value, which starts at 0, when neither text matches.
        if (payType.equals(getResource(R.string.zhifubaozhifu))) {
            selestyle = 4;
        } else if (payType.equals(getResource(R.string.weixinzhifu))) {
            selestyle = 0;
        }
        return selestyle;
    }

    public void setShare() {

        // Repeats the payment resolution from getInfo, so the stored "pay" code matches the code
        // submit would send.
        if (PayStyle() == 0) {
            selePay = selectstyle();
        } else {
            selePay = PayStyle();
        }
        String time = null;
        try {
            // If formatting fails, time stays null and is stored as null.
            time = DateUtils.getStandardDate(System.currentTimeMillis());
        } catch (ParseException e) {
            e.printStackTrace();
        }
        SharedPreferences share = getSharedPreferences("OrderInfo", MODE_PRIVATE);
        SharedPreferences.Editor editor = share.edit();
        editor.putString("time", time);
        editor.putString("Delivery", String.valueOf(spinner1.getSelectedItem()));
        editor.putString("pay", String.valueOf(selePay));
        editor.putString("price", String.valueOf(amount));
        // Needs a valid staff selection: a position of -1 or an empty userlist would make get
        // throw here.
        editor.putString("username", userlist.get(spinnerUser.getSelectedItemPosition()).getTitle());  //用于结算界面显示

        editor.putString("address", doEdTextValue(textAddress));
        editor.putString("phone", doEdTextValue(textPhone));
        editor.putString("contact", doEdTextValue(textContact));
        editor.commit();
    }

    public void starActivity() {
        Intent intent = new Intent(this, PayActvity.class);
        // cardNo serves as out_trade_no and amount is passed as text, while the goods fields are
        // left empty.
        intent.putExtra("out_trade_no", cardNo);
        intent.putExtra("total_amount", String.valueOf(amount));
        intent.putExtra("subject", "示例商城");
        intent.putExtra("goods_id", "");
        intent.putExtra("goods_name", "");
        intent.putExtra("price", "");
        intent.putExtra("quantity", "");

        startActivity(intent);
        finish();
    }
}
