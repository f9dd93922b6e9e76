/*
 * Provides keyboard helpers for an EditText: a static call that focuses it and shows the soft
 * keyboard, and an instance method that calls back when the user submits.
 */
package com.taltadex.zzsk.baijialibrary.Manager;

import android.app.Activity;
import android.content.Context;
import android.view.KeyEvent;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.TextView;

/**
 * 监听键盘软件行为
 */

public class RunJianPanListener {
   public static void showSoftInputFromWindow(Activity context, EditText editText) {
        InputMethodManager imm = (InputMethodManager) context .getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm != null) {
            // Takes focus first, because the input method shows only for the focused view.
            editText.requestFocus();
            imm.showSoftInput(editText, 0);
        }
    }

    public void onEnterListener(EditText editText,final edtextChangeListener listener) {
        editText.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {

                // && binds tighter than ||, so SEND or DONE fire even with a null event, while the
                // Enter key fires only on ACTION_DOWN and not again on key up.
                if (actionId == EditorInfo.IME_ACTION_SEND || actionId == EditorInfo.IME_ACTION_DONE
                        || event != null && KeyEvent.KEYCODE_ENTER == event.getKeyCode()
                        && event.getAction() == KeyEvent.ACTION_DOWN) {
                    listener.ChangeListener();
                }
                // Returning false leaves the action unconsumed, so default handling still runs
                // after the callback.
                return false;
            }
        });
    }

    public interface edtextChangeListener {
        void ChangeListener();
    }

}
