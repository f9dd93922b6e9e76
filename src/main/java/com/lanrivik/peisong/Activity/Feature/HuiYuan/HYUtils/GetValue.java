/*
 * Static helpers that return the current text of an EditText or a TextView as a String; a null
 * view throws NullPointerException.
 */
package com.lanrivik.peisong.Activity.Feature.HuiYuan.HYUtils;

import android.widget.EditText;
import android.widget.TextView;

public class GetValue {
    /**
     * 获得edittext的值
     */
    public static String getEdtextValue(EditText editText){
        return editText.getText().toString();
    }

    /**
     * 获得textview的值
     */
    public static String getTextViewValue(TextView textView){
        return textView.getText().toString();
    }

}
