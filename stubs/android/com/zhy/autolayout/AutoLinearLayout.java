// Stand-in for com.zhy.autolayout's AutoLinearLayout (no registry serves that library): a LinearLayout
// that lays out as written, without the library's scaling to a design size.
package com.zhy.autolayout;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

public class AutoLinearLayout extends LinearLayout {
    public AutoLinearLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
