/*
 * Collects the details of one order on a single form and posts them to the shopping-car order
 * endpoint: receipt method, payment method, salesperson, delivery time, invoice and notes.
 * initView binds the widgets, and initDate wires the listeners and reads the intent extras. When
 * an Address extra is present, initDate restores the form from the "BALANCE" preferences that
 * jzInfo saves before the location search opens. The three dropdowns share typeList, mAdapter and
 * popu, and popuBo records which one is open so onItemClick knows which field to fill. On submit,
 * getInfo turns labels into codes, take gathers manual codes from the local fwm table, and
 * tisjiaoPost sends the order.
 */
package com.taltadex.zzsk.baijialibrary.Activity.DaikeXiadan;

import android.content.Intent;
import android.content.SharedPreferences;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.os.Bundle;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.taltadex.zzsk.baijialibrary.Activity.DaikeXiadan.Utils.GetUrlValue;
import com.lanrivik.peisong.Activity.WODE.Print.DaYinActivity;
import com.taltadex.zzsk.baijialibrary.Base.BaseActivity;
import com.taltadex.zzsk.baijialibrary.Manager.AppManager;
import com.taltadex.zzsk.baijialibrary.Manager.MyUserManager;
import com.taltadex.zzsk.baijialibrary.MyUtils.dialogutils.Promptdialog;
import com.taltadex.zzsk.baijialibrary.MyUtils.dialogutils.ShowMessageDialog;
import com.taltadex.zzsk.baijialibrary.MyUtils.doubletime.OnSureLisener;
import com.taltadex.zzsk.baijialibrary.MyUtils.doubletime.TimeDilaogUtils;
import com.taltadex.zzsk.baijialibrary.MyUtils.doubletime.bean.DateType;
import com.taltadex.zzsk.baijialibrary.MyUtils.utils.BToast;
import com.taltadex.zzsk.baijialibrary.R;
import com.taltadex.zzsk.baijialibrary.SqlLite.FWM;
import com.taltadex.zzsk.baijialibrary.View.widget.AbstractSpinerAdapter;
import com.taltadex.zzsk.baijialibrary.View.widget.CustemObject;
import com.taltadex.zzsk.baijialibrary.View.widget.CustemSpinerAdapter;
import com.taltadex.zzsk.baijialibrary.View.widget.SpinerPopWindow;
import com.taltadex.zzsk.baijialibrary.interfaces.LoadJson;

import java.net.URLEncoder;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class SubmitOrderActivity extends BaseActivity implements AbstractSpinerAdapter.IOnItemSelectListener {
	/**
	 * Shows the chosen delivery time; while it still reads "选择送达时间", getInfo sends an empty
	 * YQDates.
	 */
	private TextView teSDtime;

	/**
	 * Key for the fwm query in take and sent as CarNo; set from the intent, or from the stored
	 * "carNo" value when the form is restored.
	 */
	private String cardNo = "";

	/**
	 * Which dropdown is open: "0" payment, "1" receipt method, "2" salesperson; set before a popup
	 * is shown and read in onItemClick.
	 */
	private String popuBo = "";

	/**
	 * From the "Position" extra; submit lets a delivery order through only when this is non-empty.
	 */
	private String positionAddress = "";
	private String address = "";
	/**
	 * Sent as SaleManId; starts as the current user's ID and is replaced by the STAFFID picked in
	 * the salesperson dropdown.
	 */
	private String userID = "";
	// 付款方式
	private TextView tePaySe = null;

	private TextView teShouSe = null;
	private TextView teAllPrice = null;
	private TextView teShouZK = null;
	private TextView tePp = null;

	private SpinerPopWindow popu = null;
	private List<CustemObject> typeList = null;
	private AbstractSpinerAdapter mAdapter = null;

	/** 送货地址 联系人 电话 **/
	private LinearLayout linearAddress = null;
	private LinearLayout linearDS = null;

	private EditText textAddress = null;
	private EditText textPhone = null;
	private EditText textContact = null;
	private EditText edFptt = null;
	private EditText edBZ;
	private Button btnDW = null;
	private SharedPreferences share = null;
	/**
	 * Order total from the "Amount" extra (0 when missing); overwritten by the stored "price"
	 * value when the form is restored.
	 */
	private float amount;

	private CheckBox checkBox = null;

	/**
	 * 手工码查询的当前行
	 **/
	String goodsId;
	String goodsCode;

	/**
	 * checkbox选择框的事件
	 */
	CompoundButton.OnCheckedChangeListener invoiceCheckListener = new CompoundButton.OnCheckedChangeListener() {
		@Override
		public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
			if (!checkBox.isChecked()) {
				edFptt.setVisibility(View.GONE);
			} else {
				edFptt.setVisibility(View.VISIBLE);

			}

		}

	};

	private String beginTime;

	View.OnClickListener clickListener = new View.OnClickListener() {
		@Override
		public void onClick(View v) {
			// Payment and receipt choices limit each other: self-pickup ("自提") narrows the payment
			// list to onepaystyle, and cash on delivery ("货到付款") narrows the receipt list to
			// oneshoustyle.
			int entId = v.getId();
			String[] stringArray = null;
			String select;
			if (entId == R.id.tepaySelect) {
				popuBo = "0";
				if (teShouSe.getText().toString().equals("自提")) {
					stringArray = getResources().getStringArray(R.array.onepaystyle);
				} else {
					stringArray = getResources().getStringArray(R.array.paystyle);
				}
				// select "1" makes getPopu anchor the list under the payment view; "0" anchors it
				// under the receipt view.
				select = "1";
			} else if (entId == R.id.teShouSelect) {
				popuBo = "1";
				if (tePaySe.getText().toString().equals("货到付款")) {
					stringArray = getResources().getStringArray(R.array.oneshoustyle);

				} else {
					stringArray = getResources().getStringArray(R.array.shoustyle);
				}
				select = "0";
			} else if (entId == R.id.teShouZK) {
				ZK(teShouZK, linearDS);
				return;
			} else if (entId == R.id.btnDingwei) {
				// jzInfo saves the form before the search opens, so initDate can refill it when
				// this screen is started with an Address extra.
				startActivity(new Intent(SubmitOrderActivity.this, PoiKeywordSearchActivity.class));
				ActivityAnima(0);
				jzInfo();
				return;
			} else if (entId == R.id.teXDpeople) {
				doSpinnerUser();
				return;
			} else if (entId == R.id.teSubmitSDSJ) {
				showBottoPopupWindow();
				return;
			} else {

				// Any other clicked id opens nothing.
				return;
			}
			getPopu(stringArray, select);
		}
	};

	/**
	 * Needs the shop ID, otherwise it toasts and stops. It posts Entid and OrgId, builds typeList
	 * from the STAFFNAME and STAFFID fields of Msg_info, and shows the dropdown under tePp.
	 */
	private void doSpinnerUser() {
		String shopId = MyUserManager.getMyInfo("myshopid");
		if (shopId.equals("")) {
			new BToast(this).showText(this, "店铺ID获取异常！！");
			return;
		}

		String mEnt = MyUserManager.getMyInfo("entid");
		String testJson = "{\"Entid\":\"" + mEnt + "\",\"OrgId\":\"" + shopId + "\"}";
		new GetUrlValue(AppManager.context).DoPost("/shoppingcar/ChangeUserHandler.ashx", testJson, new LoadJson() {
			@Override
			public void loadJson(JSONObject json) {
				try {
					typeList = new ArrayList<CustemObject>();
					JSONArray array = json.getJSONArray("Msg_info");
					for (int i = 0, j = array.length(); i < j; i++) {
						CustemObject custemObject = new CustemObject();
						JSONObject jojo = array.getJSONObject(i);
						custemObject.data = jojo.getString("STAFFNAME");
						custemObject.id = jojo.getString("STAFFID");
						typeList.add(custemObject);
					}
					// popuBo switches to "2" only when staff came back, so an empty list leaves
					// the previous dropdown mode and shows no popup.
					if (typeList.size() > 0) {
						popuBo = "2";
						mAdapter = new CustemSpinerAdapter(SubmitOrderActivity.this);
						mAdapter.refreshData(typeList, 0);

						popu = new SpinerPopWindow(SubmitOrderActivity.this);
						popu.setAdatper(mAdapter);
						popu.setItemListener(SubmitOrderActivity.this);
						popu.setWidth(tePp.getWidth());
						popu.showAsDropDown(tePp, 50, tePp.getHeight() - 120);
					}

				} catch (JSONException e) {
					e.printStackTrace();
				}

			}
		});

	}

	/**
	 * 初始化
	 */
	private void initDate() {
		take();
		teSDtime.setOnClickListener(clickListener);
		userID = MyUserManager.myuserId();
		titltimage(0);
		checkBox.setOnCheckedChangeListener(invoiceCheckListener);// 是否需要发票

		// The listener fires only on changes, so the invoice title field is synced once here for
		// the initial state.
		if (checkBox.isChecked()) {
			edFptt.setVisibility(View.VISIBLE);
		} else {
			edFptt.setVisibility(View.GONE);
		}
		// Same preferences file and keys that jzInfo writes.
		share = getSharedPreferences("BALANCE", MODE_PRIVATE);
		linearAddress.setVisibility(View.GONE);
		TextVisivle(getResource(R.string.tijiaodingdan));
		// 获取上一个界面传来的值
		amount = getIntent().getFloatExtra("Amount", 0);
		Log("总价" + amount);
		cardNo = getIntent().getStringExtra("cardNo");
		positionAddress = getIntent().getStringExtra("Position");
		address = getIntent().getStringExtra("Address");
		teShouSe.setOnClickListener(clickListener);
		tePaySe.setOnClickListener(clickListener);
		teShouZK.setOnClickListener(clickListener);
		btnDW.setOnClickListener(clickListener);
		tePp.setOnClickListener(clickListener);
		teAllPrice.setText(getResources().getString(R.string.zongjiage) + "　¥" + amount);
		tePp.setText("下单人：" + MyUserManager.getMyInfo("myusername"));

		// Restore branch: the stored values overwrite the intent's amount and cardNo. "price" is
		// parsed back from String.valueOf(amount), so "12.5" becomes 12.5.
		if (address != null) {
			btnDW.setText(address);
			teShouSe.setText((share.getString("shstyle", "")));
			tePaySe.setText((share.getString("paystyle", "")));
			textPhone.setText((share.getString("phone", "")));
			textAddress.setText((share.getString("address", "")));
			textContact.setText(share.getString("contact", ""));
			amount = (Float.valueOf(share.getString("price", "")));
			cardNo = (share.getString("carNo", ""));

			edFptt.setText(share.getString("fptt", ""));
			teSDtime.setText(share.getString("endTime", ""));
			edBZ.setText(share.getString("bz", ""));

			teAllPrice.setText(getResources().getString(R.string.zongjiage) + "　¥" + amount);

			// Checking the box here also shows the invoice title field through
			// invoiceCheckListener.
			if (share.getString("fp", "").equals("Y")) {
				checkBox.setChecked(true);
			} else {
				checkBox.setChecked(false);
			}
		}
		// 赋值界面
		visible(tePaySe.getText().toString(), "0");
		visible(teShouSe.getText().toString(), "1");
	}

	/**
	 * 绑定控件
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
	 * 提交 获取 地址和 位置 如果没有获取到位置按钮 则提示定位
	 */
	private void submit() {
		// getInfo and take run first so the codes, invoice flag and manual codes match the form; a
		// null position becomes "".
		getInfo();
		take();
		if (positionAddress == null) {
			positionAddress = "";
		}

		// Self-pickup may be sent without a location; any other receipt method needs a located
		// position.
		if (teShouSe.getText().toString().equals("自提") || !positionAddress.equals("")) {
			tisjiaoPost();
		} else {
			myBToast("尚未定位收货地址");
		}
	}

	/**
	 * 展开/隐藏
	 */

	public void ZK(TextView textView, LinearLayout linearLayout) {
		// The label text itself is the state, so changing the "展开>>" or "隐藏>>" strings breaks the
		// toggle.
		if (textView.getText().toString().equals("展开>>")) {
			linearLayout.setVisibility(View.VISIBLE);
			textView.setText("隐藏>>");
		} else {
			linearLayout.setVisibility(View.GONE);
			textView.setText("展开>>");
		}
	}

	/**
	 * 设置添加屏幕的背景透明度
	 */
	public void backgroundAlpha(float bgAlpha) {
		WindowManager.LayoutParams lp = getWindow().getAttributes();
		// Window alpha runs from 0.0 (transparent) to 1.0 (opaque).
		lp.alpha = bgAlpha; // 0.0-1.0
		getWindow().setAttributes(lp);
	}

	/**
	 * 主要提交按钮
	 **/
	public void btnNewSubMit(View v) {
		if (userID == null) {
			myBToast("没有获取到下单人员信息");
			return;
		}

		// Three pairs go through submit, which enforces the location rule: counter with pickup,
		// delivery with counter, and delivery with cash on delivery. Every other pair, such as a
		// "请选择" placeholder, is posted directly.
		if (tePaySe.getText().toString().equals("柜台结算") && teShouSe.getText().toString().equals("自提")
				|| teShouSe.getText().toString().equals("配送") && tePaySe.getText().toString().equals("柜台结算")
				|| teShouSe.getText().toString().equals("配送") && tePaySe.getText().toString().equals("货到付款")) {
			submit();
		} else {
			getInfo();
			take();
			if (positionAddress == null) {
				positionAddress = "";
			}
			tisjiaoPost();
		}

	}

	/**** 删除手工码数据库 **/
	public void deleteSQL() {
		// Deletes every row of the fwm table, whatever its card number.
		FWM fwmp = new FWM(this);
		SQLiteDatabase db = fwmp.getWritableDatabase();
		db.delete("fwm", null, null);
		fwmp.close();

	}

	// 输入框的赋值
	public String doEdTextValue(EditText edtext) {
		String doText = null;
		doText = edtext.getText().toString();
		return doText;
	}

	/**
	 * 获取下单的收货方式 付款方式 送货时间 是否开发票 备注信息
	 */
	public void getInfo() {

		// The placeholder text counts as no delivery time.
		if (teSDtime.getText().toString().equals("选择送达时间")) {
			SubmitSDSJ = "";
		} else {
			SubmitSDSJ = teSDtime.getText().toString();
		}
		String sendWays = teShouSe.getText().toString();
		Log(sendWays);
		// "自提" maps to "0" and "配送" to "1"; any other label leaves shouhuo at its previous value,
		// which starts as "0".
		if (sendWays.equals("自提")) {
			sendWays = "0";
			shouhuo = sendWays;
		} else if (sendWays.equals("配送")) {
			sendWays = "1";
			shouhuo = sendWays;
		}

		String payStyle = tePaySe.getText().toString();
		// "柜台结算" maps to "0" and "货到付款" to "1"; other labels leave paystyle unchanged.
		if (payStyle.equals("柜台结算")) {
			payStyle = "0";
			paystyle = payStyle;
		} else if (payStyle.equals("货到付款")) {
			payStyle = "1";
			paystyle = payStyle;
		}
		getfp();
	}

	@Override
	public void getMsg(String string) {
		super.getMsg(string);
		// A "Balance" message from the base class closes this screen.
		if (string.equals("Balance")) {
			finish();
		}
	}

	/**
	 * 获取一个本地数据 一个集合 绑定 生成一个窗口
	 */
	public void getPopu(String[] array, String popuString) {
		// Builds plain entries without IDs from the string array; popuString picks the anchor
		// view.
		typeList = new ArrayList<CustemObject>();
		for (int i = 0; i < array.length; i++) {
			CustemObject object = new CustemObject();
			object.data = array[i];
			typeList.add(object);
		}
		mAdapter = new CustemSpinerAdapter(this);
		mAdapter.refreshData(typeList, 0);
		popu = new SpinerPopWindow(this);
		popu.setAdatper(mAdapter);
		popu.setItemListener(this);

		if (popuString.equals("1")) {
			mypopu(tePaySe);
		} else if (popuString.equals("0")) {
			mypopu(teShouSe);
		}
	}

	/**
	 * Order fields filled by getInfo and getfp and read by tisjiaoPost.
	 */
	private String shouhuo = "0";
	private String paystyle = "0";
	private String remark = "";
	private String invoiceFlag = "";
	private String SubmitSDSJ = "";
	/**
	 * Format "goodsid:code;" per row, e.g. two rows give "12:A1;13:B2;".
	 */
	String fwmCodes = "";

	public void getfp() {
		// Invoice flag sent as Isfp and stored as "fp": "Y" when checked, "N" otherwise.
		if (checkBox.isChecked()) {
			invoiceFlag = "Y";
		} else {
			invoiceFlag = "N";
		}
	}

	/**
	 * 记住下单信息
	 */
	public void jzInfo() {
		getfp();
		SharedPreferences share = getSharedPreferences("BALANCE", MODE_PRIVATE);
		// commit writes synchronously, so the values are stored before the search screen starts.
		share.edit().putString("shstyle", teShouSe.getText().toString())
				.putString("paystyle", tePaySe.getText().toString()).putString("address", doEdTextValue(textAddress))
				.putString("phone", doEdTextValue(textPhone)).putString("contact", doEdTextValue(textContact))
				.putString("price", String.valueOf(amount)).putString("carNo", cardNo).putString("fp", invoiceFlag)
				.putString("fptt", edFptt.getText().toString()).putString("endTime", teSDtime.getText().toString())
				.putString("bz", edBZ.getText().toString()).commit();

	}

	/** 返回按钮 **/
	@Override
	public void main_back(View view) {
		finish();
	}

	/**
	 * 显示popwindow
	 */
	public void mypopu(TextView v) {
		// The popup is as wide as the view it drops from.
		popu.setWidth(v.getWidth());
		popu.showAsDropDown(v);

	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {

		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_bj_submit_order);
		// onCreate already runs on the UI thread, so this Runnable runs at once, before onCreate
		// returns.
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
		// Counterpart of titltimage(0) in initDate.
		titltimage(1);
		System.gc();
	}

	/**
	 * 下拉列表选中项
	 */

	@Override
	public void onItemClick(int pos) {
		if (pos >= 0 && pos <= typeList.size()) {
			CustemObject object = typeList.get(pos);
			String paySe;
			// popuBo picks the field: payment label, receipt label, or the salesperson name plus
			// its ID in userID.
			if (popuBo.equals("0")) {
				paySe = object.toString();
				visible(paySe, "0");
				tePaySe.setText(paySe);
			} else if (popuBo.equals("1")) {
				paySe = object.toString();
				visible(paySe, "1");
				teShouSe.setText(paySe);
			} else if (popuBo.equals("2")) {
				paySe = object.toString();
				tePp.setText("下单人：" + paySe);
				userID = object.toStringID();
			} else {
				myBToast(getResource(R.string.shujuerror));
			}

		}
	}

	@Override
	protected void onRestart() {

		super.onRestart();

	}

	public void select() {
		// Requires non-empty location button text, address, phone and contact before calling
		// submit.
		if (!btnDW.getText().equals("") && !(doEdTextValue(textAddress)).equals("")
				&& !(doEdTextValue(textPhone)).equals("") && !(doEdTextValue(textContact)).equals("")) {
			submit();
		} else {
			myBToast(getResource(R.string.shurubunengkong));
		}

	}

	public void setEdInfo(EditText edText) {
		// An empty field is filled with "00".
		if (edText.getText().toString().equals("")) {
			edText.setText("00");
		}
	}

	/**
	 * 选择送达日期
	 */
	public void showBottoPopupWindow() {
		TimeDilaogUtils.showDatePickDialog(DateType.TYPE_YMDHM, false, new OnSureLisener() {
			@Override
			public void onStartSure(Date date) {
				// Twelve characters: a four-digit year, then month, day, hour and minute as two
				// digits each.
				SimpleDateFormat f = new SimpleDateFormat("yyyyMMddHHmm");
				beginTime = f.format(date);
				teSDtime.setText(beginTime);
			}

			@Override
			public void onEndSure(Date date) {
			}
		});
	}

	/**
	 * 查询手工码
	 */
	public void take() {
		// Reset so every call rebuilds the codes from scratch.
		fwmCodes = "";
		FWM shi = new FWM(this);
		SQLiteDatabase sq = shi.getReadableDatabase();
		String sql = "select * from fwm where cardNo=?";
		// cardNo is bound as a query argument, not pasted into the SQL.
		Cursor c = sq.rawQuery(sql, new String[] { cardNo });
		c.getCount();
		while (c.moveToNext()) {
			goodsId = c.getString(c.getColumnIndex("goodsid"));

			goodsCode = c.getString(c.getColumnIndex("code"));

			// Appends one "goodsid:code;" entry per matching row.
			fwmCodes += goodsId + ":" + goodsCode + ";";
		}
		c.close();
		shi.close();

	}

	// 转义用户输入，使其可安全放入JSON字符串值中
	private String escapeJson(String value) {
		// quote wraps the value in quotes and escapes it, and substring drops the outer quotes,
		// e.g. a"b becomes a\"b, ready to sit inside the quotes of the body.
		String quoted = JSONObject.quote(value);
		return quoted.substring(1, quoted.length() - 1);
	}

	/**
	 * 下单提交
	 */

	String billNo3 = null;
	String message = null;

	public void tisjiaoPost() {
		// The body is joined by hand; only address, phone, contact, invoice title and BZ go
		// through escapeJson.
		String testJson = "{\"Entid\":\"" + MyUserManager.getMyInfo("entid") + "\",\"UserId\":\""
				+ MyUserManager.myuserId() + "\",\"CarNo\":\"" + cardNo + "\",\"Amount\":\"" + amount
				+ "\",\"Address\":\"" + escapeJson(doEdTextValue(textAddress)) + "\"" + ",\"PhoneNo\":\""
				+ escapeJson(doEdTextValue(textPhone)) + "\",\"PayType\":\"" + paystyle + "\",\"Position\":\"" + positionAddress
				+ "\",\"SendType\":\"" + shouhuo + "\",\"ContacterName\":\"" + escapeJson(doEdTextValue(textContact)) + "\""
				+ ",\"Isfp\":\"" + invoiceFlag + "\",\"Fptt\":\"" + escapeJson(edFptt.getText().toString()) + "\",\"ReMark\":\""
				+ remark + "\",\"SaleManId\":\"" + userID + "\",\"YQDates\":\"" + SubmitSDSJ
				+ "\",\"BZ\":\"" + escapeJson(edBZ.getText().toString()) + "\",\"Orgid\":\""
				+ MyUserManager.getMyInfo("myselectshopid") + "\",\"FWM\":\"" + fwmCodes + "\"}";

		// The whole JSON text is URL-encoded before it is posted.
		testJson = URLEncoder.encode(testJson);

		new GetUrlValue(AppManager.context).DoPost("/shoppingcar/SubmitShoppinCarOrderHandlertwo.ashx", testJson,
				new LoadJson() {
					@Override
					public void loadJson(JSONObject json) {
						// A malformed response is printed to the log and shown to the user as a
						// data error message.
						try {
							// Reads MESSAGE and BILLNO from the first element of Msg_info.
							JSONArray jarray = json.getJSONArray("Msg_info");
							JSONObject object = jarray.getJSONObject(0);
							message = object.getString("MESSAGE");
							billNo3 = object.getString("BILLNO");
							// Success is detected by the exact message text "下单成功".
							if (message.equals("下单成功")) {

								String s = message + ",订单编号：" + billNo3 + "\n　去打印小票!";
								// "Yes" opens the print screen with the message as the MSG extra
								// and closes this one; "No" only closes it.
								new Promptdialog(SubmitOrderActivity.this, s, "我要打印",
										new ShowMessageDialog.OnYesOnclickListener() {

											@Override
											public void onYesClick() {
												startActivity(new Intent(SubmitOrderActivity.this, DaYinActivity.class)
														.putExtra("MSG", message));
												ActivityAnima(0);
												finish();

											}
										}, new ShowMessageDialog.OnNoOnclickListener() {
											@Override
											public void onNoClick() {
												finish();

											}
										});
								// The manual codes are cleared as soon as the dialog is shown,
								// before the user picks an answer.
								deleteSQL();
							} else {
								// Any other message is shown to the user as it came back.
								myBToast(message);
							}
						} catch (JSONException e) {
							e.printStackTrace();
							myBToast(getResource(R.string.shujuerror));
						}

					}
				});

	}

	// 选择送货方式 的 lin布局显示和消失
	public void visible(String pos, String pop) {
		// For pop "0" the payment label is only checked: "柜台结算", "货到付款" and "请选择" pass, and
		// anything else shows a data error. For pop "1", delivery shows the address section,
		// pickup hides it, and "请选择" leaves it as it is.
		if (pop.equals("0")) {
			if (pos.equals("柜台结算") || pos.equals("货到付款") || pos.equals("请选择")) {
				return;
			} else {
				myBToast(getResource(R.string.shujuerror));
			}
		} else if (pop.equals("1")) {
			if (pos.equals("配送")) {
				linearAddress.setVisibility(View.VISIBLE);
			} else if (pos.equals("自提")) {
				linearAddress.setVisibility(View.GONE);
			} else if (pos.equals("请选择")) {

			} else {
				myBToast(getResource(R.string.shujuerror));
			}
		}

	}
}
