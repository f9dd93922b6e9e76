/*
 * An empty BaseActivity subclass whose behaviour all comes from BaseActivity.
 */
package com.lanrivik.peisong.Activity.START;

import com.lanrivik.peisong.Base.BaseActivity;

public class YidaoYeActivity extends BaseActivity {
}
