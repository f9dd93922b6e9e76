// Stand-in for com.zhy.autolayout's AutoLayoutActivity (no registry serves that library): the base of
// both BaseActivity classes. The library scales layouts to a design size; here screens lay out as
// written, so it is a plain AppCompatActivity.
package com.zhy.autolayout;

import android.support.v7.app.AppCompatActivity;

public class AutoLayoutActivity extends AppCompatActivity {
}
