/*
 * Settings screen with three switches, each mirrored to a boolean in the Manage SharedPreferences
 * file under its own key: zmsl, pihaopandian and nofjfg. Each switch gets a change listener that
 * writes its current state, and panduan sets its initial state from the base class's Manage
 * lookup. zmsl is found with findViewById in init, while the other two are bound by ButterKnife,
 * so init must run before initDate.
 */
package com.lanrivik.peisong.Activity.MAINPOPU;

import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.View;
import android.widget.CompoundButton;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.lanrivik.peisong.Base.BaseActivity;
import com.lanrivik.peisong.MyUtils.ShowUtils;
import com.lanrivik.peisong.R;
import com.lanrivik.peisong.View.SwitchButton;

public class SettingActivity extends BaseActivity {
    /**
     * Not bound by ButterKnife. init sets it, and it is null until then.
     */
    private SwitchButton zmsl;
    @BindView(R.id.switchPiHaoPanDian)
    SwitchButton switchPiHaoPanDian;
    @BindView(R.id.switchFPiHaoPanDianFJorFG)
    SwitchButton switchFPiHaoPanDianFJorFG;

    /*是否需要复检*/
    private void FjorFG() {
        // The listener writes under the nofjfg key whenever the switch changes, and panduan then
        // sets the switch to the stored value.
        switchFPiHaoPanDianFJorFG.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                switchChange("nofjfg", switchFPiHaoPanDianFJorFG);
            }
        });
        panduan("nofjfg", switchFPiHaoPanDianFJorFG);
    }

    private void initDate() {
        //上面标题栏
        titltimage(0);
        //找到TextView 设置标题
        TextVisivle(getResource(R.string.shezhi));
        // showZmsl uses zmsl, which init must already have looked up.
        showZmsl();
        showPhPd();
        FjorFG();
    }

    /*是否需要批号盘点*/
    private void showPhPd() {
        switchPiHaoPanDian.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                switchChange("pihaopandian", switchPiHaoPanDian);
            }
        });
        panduan("pihaopandian", switchPiHaoPanDian);
    }

    private void showZmsl() {
        zmsl.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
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
        setContentView(R.layout.activity_setting);
        ButterKnife.bind(this);
        // This is called from onCreate on the main thread, so runOnUiThread runs the block at once
        // rather than later.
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
     * Sets the switch from Manage for the given key. The second test is the exact negation of the
     * first, so one of the two branches always runs.
     */
    public void panduan(String preferencename, SwitchButton switchname) {
        if (Manage(preferencename)) {
            switchname.setChecked(true);
        } else if (!Manage(preferencename)) {
            switchname.setChecked(false);
        }
    }


    /**
     * Writes the switch's current checked state under the given key, not the boolean passed to the
     * callback. commit writes the value before it returns.
     */
    public void switchChange(String preferencename, SwitchButton switchname) {
        if (switchname.isChecked()) {
            ShowUtils.Log(String.valueOf(true));
            SharedPreferences sp = getSharedPreferences("Manage", MODE_PRIVATE);
            SharedPreferences.Editor editor = sp.edit().putBoolean(preferencename, true);
            editor.commit();
        } else if (!switchname.isChecked()) {
            ShowUtils.Log(String.valueOf(false));
            SharedPreferences sp = getSharedPreferences("Manage", MODE_PRIVATE);
            SharedPreferences.Editor editor = sp.edit().putBoolean(preferencename, false);
            editor.commit();
        }
    }


}
