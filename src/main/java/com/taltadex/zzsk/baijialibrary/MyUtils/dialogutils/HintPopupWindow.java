package com.taltadex.zzsk.baijialibrary.MyUtils.dialogutils;

import android.app.Activity;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.taltadex.zzsk.baijialibrary.R;

import java.util.List;

/**
 * Drop-down menu under an anchor view: one row per text, and a tap on row i runs listener i.
 * The rows are built once, from the lists as they are when the menu is made. The listeners
 * close the menu themselves with dismissPopupWindow.
 */
public class HintPopupWindow {
    private PopupWindow popupWindow;

    public HintPopupWindow(Activity activity, List<String> texts, List<View.OnClickListener> listeners) {
        LayoutInflater inflater = LayoutInflater.from(activity);
        View contentView = inflater.inflate(R.layout.popu_bj_hint, null);
        LinearLayout itemLayout = (LinearLayout) contentView.findViewById(R.id.linearHintPopu);
        for (int i = 0; i < texts.size(); i++) {
            TextView itemView = (TextView) inflater.inflate(R.layout.popu_bj_hint_item, itemLayout, false);
            itemView.setText(texts.get(i));
            // A text without a listener at the same index is shown but does nothing.
            if (i < listeners.size()) {
                itemView.setOnClickListener(listeners.get(i));
            }
            itemLayout.addView(itemView);
        }
        popupWindow = new PopupWindow(contentView, ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT, true);
        // A background is needed for a touch outside or the back key to close the menu.
        popupWindow.setBackgroundDrawable(new ColorDrawable(0x00000000));
        popupWindow.setOutsideTouchable(true);
    }

    /**
     * Opens the menu below anchor, or closes it when it is already open.
     */
    public void showPopupWindow(View anchor) {
        if (popupWindow.isShowing()) {
            popupWindow.dismiss();
        } else {
            popupWindow.showAsDropDown(anchor);
        }
    }

    public void dismissPopupWindow() {
        if (popupWindow.isShowing()) {
            popupWindow.dismiss();
        }
    }
}
