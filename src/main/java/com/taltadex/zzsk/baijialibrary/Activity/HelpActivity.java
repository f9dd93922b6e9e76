/*
 * Shows a help page in a WebView: it opens a loading dialog and sets the title. If the network is
 * connected it loads the help URL from a string resource, otherwise it shows a no-network toast.
 * The dialog is dismissed in both branches.
 */
package com.taltadex.zzsk.baijialibrary.Activity;

import android.os.Bundle;
import android.view.View;
import android.webkit.WebView;

import com.taltadex.zzsk.baijialibrary.Activity.DaikeXiadan.Utils.GetUrlValue;
import com.taltadex.zzsk.baijialibrary.Base.BaseActivity;
import com.taltadex.zzsk.baijialibrary.MyUtils.utils.BToast;
import com.taltadex.zzsk.baijialibrary.R;

public class HelpActivity extends BaseActivity {

    private WebView webView = null;
    @Override
    public void main_back(View view) {
        finish();
    }

    @Override
    public void getMsg(String s) {
        super.getMsg(s);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_bj_help);

        new GetUrlValue(this).myShowDia();
        setTitleTextView(getResources().getString(R.string.help));
        webView = (WebView)findViewById(R.id.webView_help);
        if (!new GetUrlValue(this).isNetworkConnected()) {
            new BToast(this).showText(this, getResources().getString(R.string.meiyouwangluo));
            new GetUrlValue(this).myDismissDia();
         } else {
            // loadUrl only starts loading, so the dismiss on the next line runs without waiting
            // for the page to finish.
            webView.loadUrl(getString(R.string.help_url));
            new GetUrlValue(this).myDismissDia();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();

        webView = null;
    }
}
