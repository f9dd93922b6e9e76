/*
 * Shows the retail-collection (零售收款) menu, where each of two buttons opens a different screen. One
 * button opens the pricing-bill list in ReceiptsListActivity. The other opens ZhiShouActivity with
 * an "intent" extra set to "PayStyleActivity". The buttons reach onViewClicked through the
 * ButterKnife binding made in onCreate.
 */
package com.taltadex.zzsk.baijialibrary.Activity.Feature.ShouKuan;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import butterknife.ButterKnife;
import butterknife.OnClick;

import com.taltadex.zzsk.baijialibrary.Base.BaseActivity;
import com.taltadex.zzsk.baijialibrary.Manager.AppManager;
import com.taltadex.zzsk.baijialibrary.R;

public class PayStyleActivity extends BaseActivity {


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_bj_pay_style);
        // Binding must follow setContentView, because ButterKnife looks the button ids up in the
        // layout that call inflates.
        ButterKnife.bind(this);
        setTitleTextView("零售收款");
    }

    @OnClick({R.id.teHj, R.id.teSk})
    public void onViewClicked(View view) {
        Intent intent;
        switch (view.getId()) {
            case R.id.teHj:
                intent = new Intent(AppManager.activity, ReceiptsListActivity.class);
                break;
            case R.id.teSk:
                // The "intent" extra carries this screen's name for ZhiShouActivity to read.
                intent = new Intent(AppManager.activity, ZhiShouActivity.class)
                        .putExtra("intent", "PayStyleActivity");
                break;
            // Any other id returns here, so startActivity is reached only with an assigned intent.
            default:
                return;
        }
        startActivity(intent);
    }
}
