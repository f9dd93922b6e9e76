/*
 * Screen for placing an order on a customer's behalf. It collects the delivery method, payment
 * method, address and contact, invoice title, delivery time, remark and salesperson, then posts
 * them to the server together with the anti-counterfeit codes stored locally in the SQLite table
 * "fwm" for the current card number. Before the user leaves to search for a location, the form is
 * written to the "BALANCE" preferences file, and initDate reads it back when the screen is opened
 * with an "Address" extra. The submit path runs btnNewSubMit, then select for delivery orders,
 * then submit (getInfo and take), then tisjiaoPost. On success the server's bill number is shown,
 * receipt printing is offered and every fwm row is deleted.
 */
package com.lanrivik.peisong.Activity.DaikeXiadan;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.lanrivik.peisong.Activity.Feature.HuiYuan.HYUtils.GetUrlValue;
import com.lanrivik.peisong.Activity.WODE.Print.DaYinActivity;
import com.taltadex.zzsk.baijialibrary.Activity.DaikeXiadan.PoiKeywordSearchActivity;
import com.lanrivik.peisong.Base.BaseActivity;
import com.taltadex.zzsk.baijialibrary.MyUtils.utils.BToast;
import com.lanrivik.peisong.MyUtils.ShowUtils;
import com.taltadex.zzsk.baijialibrary.SqlLite.FWM;
import com.lanrivik.peisong.R;
import com.lanrivik.peisong.View.wheelview.DateUtils;
import com.lanrivik.peisong.View.wheelview.JudgeDate;
import com.lanrivik.peisong.View.wheelview.ScreenInfo;
import com.lanrivik.peisong.View.wheelview.WheelMain;
import com.taltadex.zzsk.baijialibrary.View.widget.AbstractSpinerAdapter;
import com.lanrivik.peisong.View.widget.CustemObject;
import com.lanrivik.peisong.View.widget.CustemSpinerAdapter;
import com.taltadex.zzsk.baijialibrary.View.widget.SpinerPopWindow;
import com.taltadex.zzsk.baijialibrary.MyUtils.dialogutils.Promptdialog;
import com.taltadex.zzsk.baijialibrary.MyUtils.dialogutils.ShowMessageDialog;

import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Function:[替代客下单]
 */
public class SubmitOrderActivity extends BaseActivity implements
        AbstractSpinerAdapter.IOnItemSelectListener {
    /**
     * Order total shown in teAllPrice and sent as Amount. It comes from the "Amount" extra, or
     * from the stored "price" when the form is being restored.
     */
    private float amount;
    /**
     * cardNo keys the fwm query and is sent as CarNo. popuBo tells onItemClick which dropdown is
     * open: "0" payment, "1" delivery, "2" salesperson. positionAddress must be non-empty for
     * delivery orders, and a non-null address triggers the restore in initDate.
     */
    private String cardNo = "", popuBo = "", positionAddress = "", address = "";
    /**
     * Salesperson id sent as SaleManId. It starts as myuserId() and is replaced when a salesperson
     * is picked from the dropdown.
     */
    private String userID = "";
    private TextView tePaySe = null, teShouSe = null, teAllPrice = null,
            teShouZK = null, tePp = null;
    /**
     * Backs whichever dropdown was built last, because getPopu and doSpinnerUser each replace it.
     * onItemClick indexes into this list, so it must match the popup currently on screen.
     */
    private List<CustemObject> typeList = null;
    private AbstractSpinerAdapter mAdapter = null;
    private LinearLayout linearAddress = null, linearDS = null;

    private EditText textAddress = null, textPhone = null, textContact = null,
            edFptt = null;
    private Button btnDW = null;

    /**
     * Assigned in initDate and read only during the restore there; jzInfo opens its own handle to
     * the same file.
     */
    private SharedPreferences share = null;
    private CheckBox checkBox = null;

    /**
     * Shows the invoice title field only while the invoice box is ticked. Programmatic setChecked
     * calls in initDate also run through here.
     */
    CompoundButton.OnCheckedChangeListener checkedChangeListener = new CompoundButton.OnCheckedChangeListener() {

        @Override
        public void onCheckedChanged(CompoundButton arg0, boolean arg1) {

            if (checkBox.isChecked()) {
                edFptt.setVisibility(View.VISIBLE);
            } else {
                edFptt.setVisibility(View.GONE);
            }
        }
    };
    /**
     * Delivery time label. Its placeholder "选择送达时间" is treated as no time by getInfo.
     */
    private TextView teSDtime;

    View.OnClickListener clickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            // Dispatches on view id; ids not listed here do nothing.
            switch (v.getId()) {
                case R.id.tepaySelect:

                    // Set before the popup opens so the chosen item is written to the payment
                    // label.
                    popuBo = "0";
                    String[] pay;
                    // With self-pickup selected, a different payment array is offered.
                    // btnNewSubMit still checks the final combination.
                    if (teShouSe.getText().toString().equals("自提")) {
                        pay = getResources().getStringArray(R.array.onepaystyle);
                    } else {
                        pay = getResources().getStringArray(R.array.paystyle);
                    }
                    getPopu(pay, "1");

                    break;
                case R.id.teShouSelect:

                    popuBo = "1";
                    String[] shou;

                    // Mirrors the payment case: cash on delivery narrows the delivery options to a
                    // separate array.
                    if (tePaySe.getText().toString().equals("货到付款")) {
                        shou = getResources().getStringArray(R.array.oneshoustyle);
                    } else {
                        shou = getResources().getStringArray(R.array.shoustyle);
                    }

                    getPopu(shou, "0");


                    break;
                case R.id.teShouZK:
                    ZK(teShouZK, linearDS);
                    break;
                case R.id.btnDingwei:


                    // jzInfo runs in the same click, before this screen is paused, so the form is
                    // already on disk when the location search screen takes over.
                    startActivity(new Intent(SubmitOrderActivity.this, PoiKeywordSearchActivity.class));
                    ActivityAnima(0);
                    jzInfo();

                    break;
                case R.id.teXDpeople:

                    // Loads the salesperson list from the server and opens it as a dropdown.
                    doSpinnerUser();

                    break;
                // Opens the wheel picker for the delivery time.
                case R.id.teSubmitSDSJ:
                    showBottoPopupWindow();

                    break;
            }
        }
    };
    /**
     * Server codes filled by getInfo: "0" self-pickup, "1" delivery.
     */
    private String shouhuo = "";
    /**
     * "0" counter settlement, "1" cash on delivery. Label text matching neither option keeps the
     * previous value.
     */
    private String paystyle = "";
    private String remark = "";
    /**
     * "Y" or "N" from getfp, sent as Isfp and saved as "fp".
     */
    private String fP = null;
    /**
     * Requested delivery time sent as YQDates; empty when no time was chosen.
     */
    private String SubmitSDSJ = "";
    private WheelMain wheelMainDate;
    private String beginTime;
    /**
     * Function:[业务员]
     */
    private void doSpinnerUser() {
        // Shop id from the user's stored info. An empty value skips the request and shows an error
        // toast.
        final String orgId = getMyInfo("myshopid");
        if (!orgId.equals("")) {
            // The request body is built by plain concatenation of orgId. The response arrives in
            // the LoadJson callback.
            GetUrlValue.DoPost("/shoppingcar/ChangeUserHandler.ashx", "{\"OrgId\":\"" + orgId + "\"}", new LoadJson() {

                @Override
                public void loadJson(JSONObject json) {

                    try {
                        // Rebuilt from Msg_info so that list positions line up with this popup.
                        // STAFFNAME becomes the display text and STAFFID the id.
                        typeList = new ArrayList<CustemObject>();
                        JSONArray jsArrays = json.getJSONArray("Msg_info");
                        for (int i = 0; i < jsArrays.length(); i++) {
                            CustemObject items1 = new CustemObject();
                            JSONObject itemJohns = jsArrays.getJSONObject(i);
                            items1.data = itemJohns.getString("STAFFNAME");
                            items1.id = itemJohns.getString("STAFFID");
                            typeList.add(items1);
                        }
                        // The popup opens only when at least one staff entry came back, and popuBo
                        // switches to "2" only at that point.
                        if (typeList.size() > 0) {
                            popuBo = "2";
                            mAdapter = new CustemSpinerAdapter(SubmitOrderActivity.this);
                            mAdapter.refreshData(typeList, 0);
                            popu = new SpinerPopWindow(SubmitOrderActivity.this);
                            popu.setAdatper(mAdapter);
                            popu.setItemListener(SubmitOrderActivity.this);

                            popu.setWidth(
                                    tePp.getWidth());

                            // Anchored below tePp, shifted 50 px right and by tePp's height minus
                            // 120 px vertically.
                            popu.showAsDropDown(
                                    tePp, 50, tePp.getHeight() - 120);

                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }

            });

        } else {

            new BToast(this).showText(SubmitOrderActivity.this, "店铺ID获取异常！！");

        }
    }

    /**
     * Function:[初始化数据和监听，从选择地址页返回时恢复保存的数据]
     */
    private void initDate() {
        take();
        teSDtime.setOnClickListener(clickListener);
        // Defaults the salesperson to the logged-in user until another one is chosen.
        userID = myuserId();
        titltimage(0);
        checkBox.setOnCheckedChangeListener(checkedChangeListener);
        // The listener fires only on changes, so the field's visibility is synced here to the
        // starting state of the box.
        if (checkBox.isChecked()) {
            edFptt.setVisibility(View.VISIBLE);
        } else {
            edFptt.setVisibility(View.GONE);
        }
        // jzInfo writes to the same "BALANCE" file.
        share = getSharedPreferences("BALANCE", MODE_PRIVATE);
        // Hidden until a delivery method of "配送" is applied by visible.
        linearAddress.setVisibility(View.GONE);

        TextVisivle(getResource(R.string.tijiaodingdan));
        // Defaults to 0 when the extra is missing.
        amount = getIntent().getFloatExtra("Amount", 0);

        cardNo = getIntent().getStringExtra("cardNo");
        positionAddress = getIntent().getStringExtra("Position");
        address = getIntent().getStringExtra("Address");

        teShouSe.setOnClickListener(clickListener);
        tePaySe.setOnClickListener(clickListener);
        teShouZK.setOnClickListener(clickListener);
        btnDW.setOnClickListener(clickListener);
        tePp.setOnClickListener(clickListener);

        teAllPrice.setText(getResources().getString(R.string.zongjiage) + "　"
                + "¥" + amount);
        tePp.setText("下单人：" + getMyInfo("myusername"));
        // A non-null "Address" extra means the screen was opened from the location search, so
        // every field is restored from BALANCE. The restored price overrides the extra: an extra
        // of 0 with a stored "12.5" gives amount 12.5.
        if (address != null) {
            btnDW.setText(address);
            teShouSe.setText(share.getString("shstyle", ""));
            tePaySe.setText(share.getString("paystyle", ""));
            textPhone.setText(share.getString("phone", ""));
            textAddress.setText(share.getString("address", ""));
            textContact.setText(share.getString("contact", ""));
            amount = Float.valueOf(share.getString("price", ""));
            cardNo = share.getString("carNo", "");
            edFptt.setText(share.getString("fptt", ""));
            teSDtime.setText(share.getString("endTime", ""));
            edBZ.setText(share.getString("bz", ""));
            teAllPrice.setText(getResources().getString(R.string.zongjiage) + "　"
                    + "¥" + amount);
            // Only the stored value "Y" ticks the box. setChecked then fires the listener, which
            // shows or hides the invoice title field.
            if (share.getString("fp", "").equals("Y")) {

                checkBox.setChecked(true);
            } else {
                checkBox.setChecked(false);
            }

        }
        // Re-applies the visibility rules to the current labels. A restored "配送" shows the address
        // panel that was hidden above.
        visible(tePaySe.getText().toString(), "0");
        visible(teShouSe.getText().toString(), "1");

    }

    private EditText edBZ;

    /**
     * Function:[view相关]
     */
    private void initView() {
        btnDW = (Button) findViewById(R.id.btnDingwei);
        linearDS = (LinearLayout) findViewById(R.id.linearDS);
        linearAddress = (LinearLayout) findViewById(R.id.linearAddress);
        teAllPrice = (TextView) findViewById(R.id.tenewAllprice);
        tePaySe = (TextView) findViewById(R.id.tepaySelect);
        teShouSe = (TextView) findViewById(R.id.teShouSelect);
        textAddress = (EditText) findViewById(R.id.edtextAddress);
        textPhone = (EditText) findViewById(R.id.edtextPhone);
        textContact = (EditText) findViewById(R.id.edtextContact);
        teShouZK = (TextView) findViewById(R.id.teShouZK);
        tePp = (TextView) findViewById(R.id.teXDpeople);
        checkBox = (CheckBox) findViewById(R.id.checkFP);
        edFptt = (EditText) findViewById(R.id.edFpTT);
        teSDtime = (TextView) findViewById(R.id.teSubmitSDSJ);
        edBZ = (EditText) findViewById(R.id.edSubmitBZ);
    }

    /**
     * Function:[判断字符是否相关，决定是否可以下单]
     */
    private void submit() {
        // getInfo fills shouhuo, paystyle, SubmitSDSJ and fP, and take rebuilds fwmCodes;
        // tisjiaoPost reads all of these.
        getInfo();
        take();
        // Normalised so the equality check below works and the request carries "" rather than
        // "null".
        if (positionAddress == null) {
            positionAddress = "";
        }
        // Self-pickup needs no located address. Delivery is refused with a toast until
        // positionAddress is set.
        if (teShouSe.getText().toString().equals("自提")) {

            tisjiaoPost();

        } else {

            if (positionAddress.equals("")) {
                ShowUtils.myBToast("尚未定位收货地址");
            } else {
                tisjiaoPost();
            }
        }

    }

    /**
     * Function:[展开和隐藏 所有的view]
     */
    public void ZK(TextView view, LinearLayout linearLayout) {
        // The current label text holds the expanded or collapsed state; any text other than "展开>>"
        // is treated as expanded.
        if (view.getText().toString().equals("展开>>")) {
            linearLayout.setVisibility(View.VISIBLE);
            view.setText("隐藏>>");
        } else {
            linearLayout.setVisibility(View.GONE);
            view.setText("展开>>");
        }
    }

    /**
     * Function:[背景变暗]
     */
    public void backgroundAlpha(float bgAlpha) {
        // Dims or restores the whole activity window. A value of 0.6 is used while the time picker
        // is open, and 1 restores it.
        WindowManager.LayoutParams lp = getWindow().getAttributes();
        lp.alpha = bgAlpha; //0.0-1.0
        getWindow().setAttributes(lp);
    }

    /**
     * Function:[提交订单]
     */
    public void btnNewSubMit(View v) {

        // Only a null id is rejected here; an empty id passes.
        if (userID != null) {
            // Three combinations are accepted: counter with self-pickup, delivery with counter,
            // and delivery with cash on delivery. Any other combination, including a "请选择" label,
            // does nothing without a message.
            if ((tePaySe.getText().toString().equals("柜台结算") && teShouSe.getText().toString().equals("自提"))
                    || (teShouSe.getText().toString().equals("配送") && tePaySe.getText().toString().equals("柜台结算"))
                    || (teShouSe.getText().toString().equals("配送") && tePaySe.getText().toString().equals("货到付款"))) {
                // Self-pickup goes straight to submit. Delivery first passes the required-field
                // check in select.
                if (teShouSe.getText().toString().equals("自提")) {
                    submit();
                } else {
                    select();
                }
            }

        } else {
            ShowUtils.myBToast("没有获取到下单人员信息");
        }
    }

    /**
     * Function:[删除数据库里所有的数据]
     */
    public void deleteSQL() {
        // Deletes every row in fwm, not just those for cardNo.
        SQLiteDatabase databas = new FWM(SubmitOrderActivity.this).getWritableDatabase();
        databas.delete("fwm", null, null);
        databas.close();
    }

    public String doEdTextValue(EditText view) {
        return view.getText().toString();
    }

    /**
     * Function:[下单前 再次获取数据]
     */
    public void getInfo() {
        // Placeholder text becomes an empty time; any other text is sent as it is shown.
        if (teSDtime.getText().toString().equals("选择送达时间")) {
            SubmitSDSJ = "";
        } else {
            SubmitSDSJ = teSDtime.getText().toString();
        }

        if (teShouSe.getText().toString().equals("自提")) {
            shouhuo = "0";
        } else if (teShouSe.getText().toString().equals("配送")) {
            shouhuo = "1";
        }
        if (tePaySe.getText().toString().equals("柜台结算")) {
            paystyle = "0";
        } else if (tePaySe.getText().toString().equals("货到付款")) {
            paystyle = "1";
        }

        // Refreshes fP so Isfp reflects the checkbox at submit time.
        getfp();

    }

    /**
     * Function:[页面回执回调]
     */
    @Override
    public void getMsg(String msg) {
        super.getMsg(msg);
        // A "Balance" message closes this screen; other messages only reach the base class.
        if (msg.equals("Balance")) {
            finish();
        }
    }

    /**
     * Function:[弹跳]
     */
    private SpinerPopWindow popu = null;

    /**
     * Builds one dropdown item per option string. bo "1" anchors it under the payment label and
     * "0" under the delivery label; any other bo builds the adapter but shows nothing.
     */
    public void getPopu(String[] options, String bo) {

        typeList = new ArrayList<CustemObject>();
        int i = 0;
        while (i < options.length) {
            CustemObject items = new CustemObject();
            items.data = options[i];
            typeList.add(items);
            i++;
        }

        mAdapter = new CustemSpinerAdapter(SubmitOrderActivity.this);
        mAdapter.refreshData(typeList, 0);
        popu = new SpinerPopWindow(this);
        popu.setAdatper(mAdapter);
        popu.setItemListener(this);
        if (bo.equals("1")) {
            mypopu(tePaySe);
        } else if (bo.equals("0")) {
            mypopu(teShouSe);
        }
    }

    /**
     * Function:[判断发票是否开启]
     */
    public void getfp() {
        // Turns the checkbox state into the "Y"/"N" flag used by both jzInfo and tisjiaoPost.
        if (checkBox.isChecked()) {

            fP = "Y";
        } else {
            fP = "N";
        }
    }
    String fwmCode;
    /**
     * Function:[存储数据]
     */
    public void jzInfo() {
        getfp();
        // Local handle to the same "BALANCE" file read in initDate; the keys written here must
        // match the keys read there.
        SharedPreferences share = getSharedPreferences("BALANCE", MODE_PRIVATE);
        // commit writes synchronously, so the values are stored before the location search screen
        // starts. The key "carNo" holds cardNo.
        share.edit().putString("shstyle", teShouSe.getText().toString())
                .putString("paystyle", tePaySe.getText().toString())
                .putString("address", doEdTextValue(textAddress))
                .putString("phone", doEdTextValue(textPhone))
                .putString("contact", doEdTextValue(textContact))
                .putString("price", String.valueOf(amount))
                .putString("carNo", cardNo)
                .putString("fp", fP)
                .putString("fptt", edFptt.getText().toString())
                .putString("endTime", teSDtime.getText().toString())
                .putString("bz", edBZ.getText().toString())
                .commit();

    }

    @Override
    public void main_back(View v) {
        finish();
    }

    /**
     * Matches the popup width to the anchor label and drops it directly below.
     */
    public void mypopu(TextView view) {
        popu.setWidth(
                view.getWidth());
        popu.showAsDropDown(
                view);
    }

    /**
     * Function:[页面跳转的时候  去选择地址，回来的时候，保存的数据，会被调出来]
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_submit_order);

        // onCreate already runs on the UI thread, so this executes immediately. initView must run
        // before initDate because initDate uses every view it looks up.
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                initView();

                initDate();
            }
        });

    }

    /**
     * Function:[页面销毁]
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        titltimage(1);
        System.gc();

    }

    /**
     * Function:[下拉选项点击事件]
     */
    @Override
    public void onItemClick(int pos) {
        // Routes the chosen item by popuBo. Payment and delivery selections are first passed to
        // visible, then written to their label. A salesperson choice also replaces userID with the
        // item's id.
        if (pos >= 0 && pos <= typeList.size()) {
            CustemObject value;
            value = typeList.get(pos);
            String title;
            if (popuBo.equals("0")) {
                title = value.toString();
                visible(title, "0");
                tePaySe.setText(title);
            } else if (popuBo.equals("1")) {
                title = value.toString();
                visible(title, "1");
                teShouSe.setText(title);
            } else if (popuBo.equals("2")) {
                title = value.toString();
                tePp.setText("下单人：" + title);
                userID = value.toStringID();

            } else {
                ShowUtils.myBToast(getResource(R.string.shujuerror));
            }

        }

    }

    /**
     * Function:[验证填写项不能为空]
     */
    public void select() {
        // The location button's label and the address, phone and contact fields must all be
        // non-empty before a delivery order is submitted.
        if (btnDW.getText().equals("")
                || textAddress.getText().toString().equals("")
                || textPhone.getText().toString().equals("")
                || textContact.getText().toString().equals("")) {
            ShowUtils.myBToast(getResource(R.string.shurubunengkong));
        } else {
            submit();
        }

    }

    /**
     * Replaces an empty field with "00".
     */
    public void setEdInfo(EditText ed) {
        if (ed.getText().toString().equals("")) {
            ed.setText("00");
        }
    }

    /**
     * 弹出送达时间选择框，并将背景变暗
     */

    public void showBottoPopupWindow() {
        //屏幕宽度
        Display defaultDisplay = ((WindowManager) getSystemService(Context.WINDOW_SERVICE)).getDefaultDisplay();
        // The popup is 80% of the screen width, e.g. 1080 px gives 864 px.
        DisplayMetrics dm = new DisplayMetrics();
        defaultDisplay.getMetrics(dm);
        int windowManagerWidth = dm.widthPixels;

        LayoutInflater inflater = LayoutInflater.from(this);
        View mMenuView = inflater.inflate(R.layout.show_popup_window, null);
        final PopupWindow popupWindow = new PopupWindow(mMenuView, (int) (windowManagerWidth * 0.8), ViewGroup.LayoutParams.WRAP_CONTENT);

        // 获取屏幕信息
        ScreenInfo screenInfo = new ScreenInfo(this);
        wheelMainDate = new WheelMain(mMenuView, true);
        wheelMainDate.screenheight = screenInfo.getHeight();
        // If this string passes JudgeDate.isDate, the calendar is set from it; otherwise, or if
        // parsing throws, the calendar stays at the current time.
        String time = DateUtils.currentMonth().toString();

        Calendar calendar = Calendar.getInstance();
        if (JudgeDate.isDate(time, "yyyy-MM-DD")) {
            try {
                calendar.setTime(new Date(time));
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        int year = calendar.get(Calendar.YEAR);
        // Calendar.MONTH is zero-based and is passed to the picker unchanged.
        int month = calendar.get(Calendar.MONTH);
        int day = calendar.get(Calendar.DAY_OF_MONTH);

        int hour = calendar.get(Calendar.HOUR_OF_DAY);
        int minute = calendar.get(Calendar.MINUTE);
        //调用app包WheelMain
        wheelMainDate.initDateTimePicker(year, month, day, hour, minute);

        popupWindow.setAnimationStyle(R.style.AnimationPreview);
        popupWindow.setTouchable(true);
        popupWindow.setFocusable(true);
        // A background drawable lets the PopupWindow handle touches outside its content.
        popupWindow.setBackgroundDrawable(new BitmapDrawable());

        // The window is dimmed after the popup is shown, and poponDismissListener restores it
        // however the popup closes.
        popupWindow.showAtLocation(teSDtime, Gravity.CENTER, 0, 0);
        popupWindow.setOnDismissListener(new poponDismissListener());
        backgroundAlpha(0.6f);

        // 点击取消按钮 取消弹出层
        TextView tv_cancle = (TextView) mMenuView.findViewById(R.id.tv_cancle);
        TextView tv_ensure = (TextView) mMenuView.findViewById(R.id.tv_ensure);
        TextView tv_pop_title = (TextView) mMenuView.findViewById(R.id.tv_pop_title);
        tv_pop_title.setText("选择送达时间");
        tv_cancle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Dismissing also triggers poponDismissListener, so opacity returns to 1 either
                // way.
                popupWindow.dismiss();
                backgroundAlpha(1f);
            }
        });

        tv_ensure.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // 时间选择后回调
                beginTime = wheelMainDate.getTime().toString();
                // Stored as "yyyy-MM-dd HH:mm" text, which getInfo later sends as YQDates.
                teSDtime.setText(DateUtils.formateStringH(beginTime,"yyyy-MM-dd HH:mm"));
                popupWindow.dismiss();
                backgroundAlpha(1f);
            }
        });

    }

    /**
     * 弹出层关闭的事件，主要是为了将背景透明度改回来
     */
    class poponDismissListener implements PopupWindow.OnDismissListener {

        @Override
        public void onDismiss() {
            backgroundAlpha(1f);
        }

    }

    String fwmCodes = "";
    String billNo = null, message = null;

    String goodsId;
    public void take() {
        // 每次重新拼接，避免重复提交防伪码
        fwmCodes = "";
        SQLiteDatabase databas = new FWM(SubmitOrderActivity.this).getReadableDatabase();
        // Each row for cardNo adds "goodsid:code;". Rows (101, A1) and (102, B2) give
        // "101:A1;102:B2;", and no rows give "".
        Cursor cusor = databas.rawQuery("select * from fwm where cardNo=?",
                new String[]{cardNo});
        
        int goodsid = cusor.getColumnIndex("goodsid");
        int code = cusor.getColumnIndex("code");
        cusor.getCount();

        while (cusor.moveToNext()) {
            goodsId = cusor.getString(goodsid);
            fwmCode = cusor.getString(code);
            fwmCodes += goodsId + ":" + fwmCode + ";";
        }
        cusor.close();
        databas.close();

    }

    /**
     * JSONObject.quote escapes quotes, backslashes and control characters and wraps the result in
     * quotes, which substring then strips. An input of a"b becomes a\"b, ready to sit inside a
     * JSON string literal.
     */
    private String jsonText(String s) {
        String q = JSONObject.quote(s);
        return q.substring(1, q.length() - 1);
    }

    public void tisjiaoPost() {
        // The whole JSON text is URL-encoded as one string. Only the user-typed fields go through
        // jsonText; the other values are inserted as they are, so getInfo and take must run first,
        // as submit does.
        GetUrlValue.DoPost("/shoppingcar/SubmitShoppinCarOrderHandlertwo.ashx", URLEncoder.encode("{\"UserId\":\""
                + myuserId() + "\",\"CarNo\":\"" + cardNo + "\",\"Amount\":\"" + amount + "\",\"Address\":\""
                + jsonText(doEdTextValue(textAddress)) + "\",\"PhoneNo\":\"" + jsonText(doEdTextValue(textPhone))

                + "\",\"PayType\":\"" + paystyle + "\",\"Position\":\"" + positionAddress + "\",\"SendType\":\""
                + shouhuo + "\",\"ContacterName\":\"" + jsonText(doEdTextValue(textContact)) + "\",\"Isfp\":\"" + fP
                + "\",\"Fptt\":\"" + jsonText(edFptt.getText().toString()) + "\",\"ReMark\":\"" + jsonText(remark) + "\",\"SaleManId\":\""
                + userID + "\",\"YQDates\":\"" + SubmitSDSJ + "\",\"BZ\":\"" + jsonText(edBZ.getText().toString()) + "\",\"Orgid\":\"" + getMyInfo("myselectshopid") + "\",\"FWM\":\"" + fwmCodes + "\"}"), new LoadJson() {

            @Override
            public void loadJson(JSONObject json) {


                try {
                    // Only the first Msg_info entry is read. The order counts as placed only when
                    // MESSAGE equals "下单成功".
                    JSONArray jsons = json.getJSONArray("Msg_info");
                    JSONObject jsonObj = jsons.getJSONObject(0);
                    message = jsonObj.getString("MESSAGE");
                    billNo = jsonObj.getString("BILLNO");
                    if (message.equals("下单成功")) {
                        final String jinse = message + ",订单编号：" + billNo + "\n　去打印小票!";
                        new Promptdialog(SubmitOrderActivity.this, jinse, "我要打印", new ShowMessageDialog.OnYesOnclickListener() {

                            @Override
                            public void onYesClick() {

                                // Opens the receipt screen with the server message, then closes
                                // this screen.
                                startActivity(new Intent(SubmitOrderActivity.this, DaYinActivity.class).putExtra("MSG", message));

                                ActivityAnima(0);
                                finish();

                            }
                        }, new ShowMessageDialog.OnNoOnclickListener() {

                            @Override
                            public void onNoClick() {
                                finish();
                            }
                        });
                        // Runs as soon as the dialog is created, before the user answers, clearing
                        // all local anti-counterfeit codes.
                        deleteSQL();
                    } else {

                        // Any other server message is shown as a toast and the form stays open.
                        ShowUtils.myBToast(message);

                    }

                } catch (JSONException e) {
                    e.printStackTrace();
                }


            }
        });
    }

    /**
     * Function:[校验选项，并按收货方式显示或隐藏地址输入框]
     */

    public void visible(String title, String code) {
        // Code "0" accepts only the two payment labels or "请选择". Code "1" shows the address panel
        // for delivery and hides it for self-pickup. Any other label or code shows the data-error
        // toast.
        if (code.equals("0")) {
            if (title.equals("柜台结算") || title.equals("货到付款") || title.equals("请选择")) {

            } else {
                ShowUtils.myBToast(getResource(R.string.shujuerror));
            }

        } else if (code.equals("1")) {
            if (title.equals("配送")) {
                linearAddress.setVisibility(View.VISIBLE);
            } else if (title.equals("自提")) {
                linearAddress.setVisibility(View.GONE);
            } else if (title.equals("请选择")) {

            } else {
                ShowUtils.myBToast(getResource(R.string.shujuerror));
            }

        } else {
            ShowUtils.myBToast(getResource(R.string.shujuerror));
        }


    }
}
