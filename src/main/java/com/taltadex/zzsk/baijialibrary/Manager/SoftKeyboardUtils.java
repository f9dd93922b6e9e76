/*
 * Hides, shows or toggles the soft keyboard through InputMethodManager. Hiding works from a window
 * token, either an EditText's or the decor view's of AppManager.activity. Most methods get the
 * manager from AppManager.context, so it must be set; showKeyboard uses the view's own context.
 */
package com.taltadex.zzsk.baijialibrary.Manager;

import android.app.Activity;
import android.content.Context;
import android.os.IBinder;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;

/**
 * 软件键盘管理类
 */

public class SoftKeyboardUtils {

    /**
     * 切换软键盘的显示状态
     */
    public void settingInput() {
        // toggleSoftInput shows a hidden keyboard or hides a shown one, and HIDE_NOT_ALWAYS keeps
        // it up if it was forced open. This is an instance method, unlike the others.
        InputMethodManager imm = (InputMethodManager) AppManager.context
                .getSystemService(Context.INPUT_METHOD_SERVICE);
        //关键代码：强制输入法重新绘制模式
        imm.toggleSoftInput(0, InputMethodManager.HIDE_NOT_ALWAYS);
    }


    /**
     * editText手动获取焦点：隐藏键盘
     */
    public static void closeKeyboard(EditText edittext) {
        InputMethodManager imm = (InputMethodManager) AppManager.context.getSystemService(Context.INPUT_METHOD_SERVICE);
        // Uses the token of the window the EditText is attached to, so it hides the keyboard shown
        // for that window.
        IBinder windowToken = edittext.getWindowToken();
        imm.hideSoftInputFromWindow(windowToken, 0);
    }
    /**
     * 让editText获得焦点,并显示软键盘，同时设定editText内光标为可见
     */
    public static void showKeyboard(EditText etContent) {
        if (etContent != null) {
            //设置可获得焦点
            etContent.setFocusable(true);
            // Focusable in touch mode lets requestFocus succeed while the device is in touch mode.
            etContent.setFocusableInTouchMode(true);
            //请求获得焦点
            etContent.requestFocus();
            //调用系统输入法
            InputMethodManager inputManager = (InputMethodManager) etContent.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
            inputManager.showSoftInput(etContent, 0);
        }
    }

    /**
     * 大集合，关闭键盘、隐藏键盘
     */
    public static void closeJianPan(){
        //隐藏键盘
        Activity activity = AppManager.activity;
        InputMethodManager imm = (InputMethodManager) AppManager.context.getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm != null) {
            // The decor view's token covers the whole activity window, so this works whichever
            // view has focus.
            imm.hideSoftInputFromWindow(activity.getWindow().getDecorView().getWindowToken(), 0);
        }
    }
    public static void closeJianPan(EditText editText) {
        // Does the same as closeKeyboard but skips a null EditText.
        if(editText !=null){
            InputMethodManager inputMethodManager = (InputMethodManager) AppManager.context
                    .getSystemService(Context.INPUT_METHOD_SERVICE);
            inputMethodManager
                    .hideSoftInputFromWindow(editText.getWindowToken(), 0);
        }
    }

}
