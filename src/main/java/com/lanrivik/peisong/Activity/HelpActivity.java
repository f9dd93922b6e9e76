/*
 * Shows the help page in a WebView: onCreate builds the screen, then loads the help URL only when
 * a network is connected, otherwise showing a toast. A GetUrlValue dialog is shown before this and
 * dismissed after.
 */
package com.lanrivik.peisong.Activity;

import android.os.Bundle;
import android.view.View;
import android.webkit.WebView;

import com.lanrivik.peisong.Activity.Feature.HuiYuan.HYUtils.GetUrlValue;
import com.lanrivik.peisong.Base.BaseActivity;
import com.taltadex.zzsk.baijialibrary.MyUtils.utils.BToast;
import com.lanrivik.peisong.R;

/**
 * 帮助界面
 */
public class HelpActivity extends BaseActivity {


	private GetUrlValue getUrlValue;
	private WebView webView = null;


	@Override
	public void getMsg(String msg) {
		super.getMsg(msg);
	}

	@Override
	public void main_back(View v) {
		finish();
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		getUrlValue = new GetUrlValue(this);
		setContentView(R.layout.activity_help);
		titltimage(0);
		getUrlValue.myShowDia();
		TextVisivle(getResources().getString(R.string.help));
		webView = (WebView) findViewById(R.id.webView_help);
		if (!isNetworkConnected(this)) {
			new BToast(this).showText(this,
					getResources().getString(R.string.meiyouwangluo));
		} else {
			webView.loadUrl(getString(R.string.help_url));
		}
		// WebView.loadUrl returns before the page finishes loading, so the dialog closes as soon
		// as loading starts.
		getUrlValue.myDismissDia();
	}


	@Override
	public void onDestroy() {
		super.onDestroy();
		// Pairs with titltimage(0) in onCreate.
		titltimage(1);
		webView = null;
	}

}
