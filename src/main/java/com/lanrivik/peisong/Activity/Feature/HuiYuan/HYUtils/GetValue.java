package com.lanrivik.peisong.Activity.Feature.HuiYuan.HYUtils;

import android.widget.EditText;

public class GetValue {
    /**
     * 获得edittext的值
     */
    public static String getEdtextValue(EditText editText){
        // editText must not be null; this returns the current text.
        return editText.getText().toString();
    }

}
