package com.taltadex.zzsk.baijialibrary.View.widget;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.PopupWindow;

/**
 * Drop-down list shown under a view; picking a row closes it and tells the item listener the row's
 * position.
 */
public class SpinerPopWindow extends PopupWindow implements AdapterView.OnItemClickListener {

    private final ListView listView;
    private AbstractSpinerAdapter.IOnItemSelectListener itemSelectListener;

    public SpinerPopWindow(Context context) {
        super(context);
        listView = new ListView(context);
        listView.setOnItemClickListener(this);
        setContentView(listView);
        setWidth(ViewGroup.LayoutParams.WRAP_CONTENT);
        setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        setFocusable(true);
        setOutsideTouchable(true);
        // A background lets a tap outside or Back close the window.
        setBackgroundDrawable(new ColorDrawable(0xffffffff));
    }

    public void setItemListener(AbstractSpinerAdapter.IOnItemSelectListener listener) {
        itemSelectListener = listener;
    }

    public void setAdatper(AbstractSpinerAdapter adapter) {
        listView.setAdapter(adapter);
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        dismiss();
        if (itemSelectListener != null) {
            itemSelectListener.onItemClick(position);
        }
    }
}
