package com.taltadex.zzsk.baijialibrary.Activity.MAINPOPU.utils;

import android.app.Activity;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.taltadex.zzsk.baijialibrary.MyUtils.utils.InterfaceUtils;
import com.taltadex.zzsk.baijialibrary.R;

/**
 * Bottom popup that asks for an opinion text before a decision is submitted. The caller shows it
 * with showAtLocation and then hands over, with setValue, what 提交 does with the text.
 */
public class SignBottomUtils extends PopupWindow {
    private EditText opinionEdit;
    private TextView sureText;

    public SignBottomUtils(Activity activity) {
        View view = LayoutInflater.from(activity).inflate(R.layout.popu_bj_sign_bottom, null);
        setContentView(view);
        setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        // Focusable so the opinion field can take the keyboard; the window moves up above it.
        setFocusable(true);
        setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
        // A background is needed for a touch outside to close the popup.
        setBackgroundDrawable(new ColorDrawable(0x00000000));
        setOutsideTouchable(true);
        opinionEdit = (EditText) view.findViewById(R.id.edSignBottomOpinion);
        sureText = (TextView) view.findViewById(R.id.teSignBottomSure);
        view.findViewById(R.id.teSignBottomCancel).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
    }

    /**
     * Clears the opinion field and replaces the submit listener, so each opening submits only its
     * own decision. The listener gets the entered text, possibly empty.
     */
    public void setValue(final InterfaceUtils.OnClicklistenerAndEdtext listener) {
        opinionEdit.setText("");
        sureText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                listener.OnClickListener(v, opinionEdit.getText().toString().trim());
            }
        });
    }
}
