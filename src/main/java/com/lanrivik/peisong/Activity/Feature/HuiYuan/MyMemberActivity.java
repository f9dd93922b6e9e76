/*
 * Shows the activity_my_member layout and does nothing else; it keeps no state and handles no
 * input.
 */
package com.lanrivik.peisong.Activity.Feature.HuiYuan;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;

import com.lanrivik.peisong.R;

/**
 * 我的会员
 */

public class MyMemberActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_member);
    }
}
