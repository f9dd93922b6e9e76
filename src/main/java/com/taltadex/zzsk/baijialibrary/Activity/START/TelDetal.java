/*
 * Shows one staff member's contact details and lets the user dial the shown number. onCreate runs
 * init to find views and read the staffId extra, then initView wires the call and back buttons and
 * calls doPost, whose response fills name, shop, phone, position and email. The phone button reads
 * whatever tel holds at tap time, so it is empty until the response arrives. onDestroy drops view
 * references and clears images.
 */
package com.taltadex.zzsk.baijialibrary.Activity.START;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.taltadex.zzsk.baijialibrary.Activity.DaikeXiadan.Utils.GetUrlValue;
import com.taltadex.zzsk.baijialibrary.Base.BaseActivity;
import com.taltadex.zzsk.baijialibrary.Manager.AppManager;
import com.taltadex.zzsk.baijialibrary.Manager.MyUserManager;
import com.taltadex.zzsk.baijialibrary.MyUtils.dialogutils.TellPhoneUtils;
import com.taltadex.zzsk.baijialibrary.MyUtils.utils.Recycle;
import com.taltadex.zzsk.baijialibrary.R;
import com.taltadex.zzsk.baijialibrary.View.CircleImageView;
import com.taltadex.zzsk.baijialibrary.interfaces.LoadJson;

import org.json.JSONArray;
import org.json.JSONObject;

public class TelDetal extends BaseActivity
{
	private TextView name = null;
	private TextView tel = null;
	private TextView job = null;
	private TextView shopname = null;
	private TextView email = null;
	private ImageView img_back = null;
	private ImageView img_tel = null;
	private CircleImageView imageuser = null;
	private LinearLayout layout1 = null;
	private LinearLayout layout2 = null;
	//接收传递过来的STAFFID 在网络请求使用
	private String staffId;
	
	@Override
	protected void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);	
		setContentView(R.layout.activity_bj_tel_detal);		
		// Called on the UI thread, so the Runnable runs at once; init must precede initView
		// because initView uses imageuser, img_tel, tel and img_back found in init.
		runOnUiThread(new Runnable() {
			@Override
			public void run() {
				init();
				initView();
			}
		});
	}
	
	private void initView()
	{
		imageuser.setImageDrawable(getResources().getDrawable(R.drawable.my_tolimage));
		img_tel.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				TellPhoneUtils tu = new TellPhoneUtils(TelDetal.this);
				String tel2 = tel.getText().toString();
				// An empty number shows a notice with nothing to dial; otherwise the dialog offers
				// tel2 as the number.
				if ((tel2 == null) || tel2.isEmpty()){
					tu.dialogShow("空号无法拨打", "");
				}else{
					tu.dialogShow("拨打联系电话" + "　" + tel2, tel2);
				}
			}
		});
		img_back.setOnClickListener(new View.OnClickListener()
		{
			@Override
			public void onClick(View arg0)
			{
				finish();
			}
		});
		doPost();
	}
	
	/**
	 * Signature matches a layout onClick handler; delegates to the base class's oneback.
	 */
	public void backImage(View view)
	{
		oneback();
	}
	
	public void doPost()
	{
		GetUrlValue getUrlValue = new GetUrlValue(AppManager.context);
		String myentid = MyUserManager.getMyInfo("entid");
		// Body is built by string concatenation, e.g. {"Entid":"E1","UserId":"S9"}; a missing
		// staffId extra is written as the text null.
		getUrlValue.DoPost("/PhoneBook/GetStaffIdPhoneDetailsHandler.ashx", "{\"Entid\":\"" + myentid
						+ "\",\"UserId\":\"" + staffId + "\"}",
						 new LoadJson() {
					@Override
					public void loadJson(JSONObject json) {
						try {
							// Only the first Msg_info record is used; a missing key or empty array
							// throws, is caught and printed, and leaves the fields as they were,
							// possibly partly filled since the setText calls run in order.
							JSONArray jsonArray = json.getJSONArray("Msg_info");
							JSONObject obj = jsonArray.getJSONObject(0);
							name.setText(obj.getString("STAFFNAME"));
							shopname.setText(obj.getString("ORGNAME"));
							tel.setText(obj.getString("MOBILE"));
							job.setText(obj.getString("POSITIONS"));
							email.setText(obj.getString("EMAIL"));
						} catch (Exception e) {
							e.printStackTrace();
						}
					}
				});
	}
	
	public void init()
	{
		imageuser = (CircleImageView) findViewById(R.id.imageUserSRC);
		imageuser.setImageDrawable(getResources().getDrawable(R.drawable.my_tolimage));
		// Read here before initView calls doPost, which sends it in the request body.
		staffId = getIntent().getStringExtra("staffId");
		name = (TextView) findViewById(R.id.tellphone_name);
		shopname = (TextView) findViewById(R.id.text_shopName);
		email = (TextView) findViewById(R.id.text_tellEmail);
		tel = (TextView) findViewById(R.id.tel);
		job = (TextView) findViewById(R.id.job);
		img_back = (ImageView) findViewById(R.id.image_back);
		layout1 = (LinearLayout) findViewById(R.id.linearTTT);
		layout2 = (LinearLayout) findViewById(R.id.linearTTT2);
		img_tel = (ImageView) findViewById(R.id.img_tel);
		layout1.setBackground(getResources().getDrawable(
				R.drawable.titlebackground));
		layout2.setBackground(getResources().getDrawable(
				R.drawable.titlebackgroundall));
		img_tel.setBackground(getResources().getDrawable(
				R.drawable.phone));
	}

	@Override
	protected void onRestart()
	{
		super.onRestart();
	}

	@Override
	public void onDestroy()
	{
		super.onDestroy();
		// Releases view references and clears the avatar drawable; the Recycle helpers handle the
		// phone icon and the two header layouts.
		staffId = null;
		name = null;
		tel = null;
		job = null;
		shopname = null;
		email = null;
		img_back = null;
		if (imageuser != null) {
			imageuser.setImageDrawable(null);
		}
		if (imageuser != null) 
		{
			imageuser.setImageDrawable(null);
		}
		Recycle.imagenull(img_tel);
		Recycle.linearnull(layout1);
		Recycle.linearnull(layout2);
		System.gc();
	}
}
