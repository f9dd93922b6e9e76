/*
 * Settings screen with three on/off switches, each tied to a boolean in the "Manage" preferences
 * under its own key: zmsl, pihaopandian and nofjfg. For each switch, a listener saves its state on
 * every change, and panduan then sets the switch from Manage(key). Two switches are bound by
 * ButterKnife in onCreate. The third is looked up in init, which must run before showZmsl.
 */
package com.taltadex.zzsk.baijialibrary.Activity.MAINPOPU;

import android.os.Bundle;
import android.view.View;
import android.widget.CompoundButton;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.taltadex.zzsk.baijialibrary.Base.BaseActivity;
import com.taltadex.zzsk.baijialibrary.R;
import com.lanrivik.peisong.View.SwitchButton;

public class SettingActivity extends BaseActivity {
    /**
     * Found by findViewById in init, not bound by ButterKnife like the two fields below.
     */
    private SwitchButton zmsl;
    @BindView(R.id.switchPiHaoPanDian)
    SwitchButton switchPiHaoPanDian;
    @BindView(R.id.switchFPiHaoPanDianFJorFG)
    SwitchButton switchFPiHaoPanDianFJorFG;

    private void FjorFG() {
        switchFPiHaoPanDianFJorFG.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton bt, boolean is) {
                switchChange("nofjfg", switchFPiHaoPanDianFJorFG);
            }
        });
        panduan("nofjfg", switchFPiHaoPanDianFJorFG);

    }

    private void initDate() {
        titltimage(0);
        TextVisivle(getResource(R.string.shezhi));
        showZmsl();
        showPhPd();
        FjorFG();
    }

    private void showPhPd() {
        switchPiHaoPanDian.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                switchChange("pihaopandian", switchPiHaoPanDian);
            }
        });
        panduan("pihaopandian", switchPiHaoPanDian);
    }

    private void showZmsl() {
        zmsl.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                switchChange("zmsl", zmsl);
            }
        });
        panduan("zmsl", zmsl);
    }

    public void init() {
        zmsl = (SwitchButton) findViewById(R.id.zmslSwitch);
    }

    @Override
    public void main_back(View view) {
        finish();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_bj_setting);
        // bind must come before initDate, which uses the two bound switches.
        ButterKnife.bind(this);
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                init();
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
     * Checks the switch when Manage returns true for the key and unchecks it otherwise. Manage is
     * called a second time only when the first call returned false.
     */
    public void panduan(String s, SwitchButton sbt) {
        if (Manage(s)) {
            sbt.setChecked(true);
        } else if (!Manage(s)) {
            sbt.setChecked(false);
        }
    }

    /**
     * Stores the switch's current isChecked state under the given key, not the listener's flag.
     * commit writes synchronously.
     */
    public void switchChange(String stri, SwitchButton switchButton) {
        if (switchButton.isChecked()) {
            // 开关状态打开的逻辑
            getSharedPreferences("Manage", MODE_PRIVATE).edit().putBoolean(stri, true).commit();
        } else if (!switchButton.isChecked()) {
            // 开关状态关闭的逻辑
            getSharedPreferences("Manage", MODE_PRIVATE).edit().putBoolean(stri, false).commit();
        }
    }

}
