/*
 * Shows a drop-down list of Custom names under a given TextView. Picking a row writes that name
 * into the TextView, forwards the click to the supplied listener and closes the list. The
 * constructor builds the ListView, adapter and PopupWindow with AppManager.activity, and show()
 * only anchors the popup beneath the TextView.
 */
package com.taltadex.zzsk.baijialibrary.MyUtils.popuwindow;

import android.support.v4.content.ContextCompat;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.taltadex.zzsk.baijialibrary.Bean.Custom;
import com.taltadex.zzsk.baijialibrary.Manager.AppManager;
import com.taltadex.zzsk.baijialibrary.R;
import com.taltadex.zzsk.baijialibrary.interfaces.OnItemClickListener;

import java.util.ArrayList;
import java.util.List;

public class DropDownPopuUtils {

    private TextView textView;
    private ListView mTypeLv;
    private PopupWindow typeSelectPopup;
    private OnItemClickListener onItemClickListener;

    /**
     * Names are copied from list once here, so later changes to list do not reach the drop-down.
     */
    public DropDownPopuUtils(TextView textView, ArrayList<Custom> list, OnItemClickListener listener) {
        this.textView = textView;
        this.onItemClickListener=listener;
        mTypeLv = new ListView(AppManager.activity);
        testData = new ArrayList<>();
        for (Custom custom:list
                ) {
            testData.add(custom.getName());
        }

        testDataAdapter = new ArrayAdapter<>(AppManager.activity, R.layout.popup_bj_text_item, testData);
        mTypeLv.setAdapter(testDataAdapter);

        mTypeLv.setOnItemClickListener(new android.widget.AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // testData keeps the order of list, so the position passed to the listener also
                // indexes the original Custom list.
                String data = testData.get(position);
                DropDownPopuUtils.this.textView.setText(data);
                onItemClickListener.onClick(view,position);
                // Closes the popup after the text and the listener have been updated.
                typeSelectPopup.dismiss();
            }
        });

        //第三个参数 是否可以获取事件
        typeSelectPopup = new PopupWindow(mTypeLv, this.textView.getWidth(), ViewGroup.LayoutParams.WRAP_CONTENT,true);
        typeSelectPopup.setBackgroundDrawable(ContextCompat.getDrawable(AppManager.activity, R.drawable.bk_shixin_bottom));
        typeSelectPopup.setFocusable(true);
        // Together with the background drawable, this lets a touch outside the list close it.
        typeSelectPopup.setOutsideTouchable(true);
        typeSelectPopup.setOnDismissListener(new PopupWindow.OnDismissListener() {

            @Override
            public void onDismiss() {
                typeSelectPopup.dismiss();
            }
        });

    }

    private List<String> testData;
    private ArrayAdapter<String> testDataAdapter;

    /**
     * Shows the list 10 px below the anchor, with no horizontal offset; the call is ignored while
     * the list is already showing.
     */
    public void show() {
        if (typeSelectPopup != null) {
            if (!typeSelectPopup.isShowing()) {
                typeSelectPopup.showAsDropDown(textView, 0, 10);
            }
        }
    }
}
