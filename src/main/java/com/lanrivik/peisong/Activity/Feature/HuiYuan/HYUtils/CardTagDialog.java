/*
 * Builds a centered, focusable popup that holds a vertical list of text rows and a close control,
 * and ties its visibility to the host activity's window alpha. Call show to open it. addList
 * supplies the rows and passes each row click to the caller's listener. The activity field is
 * shared: show dims that window, and mydialogdismiss brightens it again.
 */
package com.lanrivik.peisong.Activity.Feature.HuiYuan.HYUtils;

import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.lanrivik.peisong.Adapter.BiaoAdapter;
import com.lanrivik.peisong.Adapter.OneTextAdapter;
import com.lanrivik.peisong.Bean.TextAcces;
import com.lanrivik.peisong.R;

import java.util.List;

/**
 * Popup that dims the host activity while it is open. mydialogdismiss restores full brightness;
 * the close button calls it, and so does the dismiss listener.
 */
public class CardTagDialog extends PopupWindow {
    Activity activity;
    RecyclerView recyclerView;
    private View mView;
    public CardTagDialog(final Activity context) {
        this.activity = context;
        LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        mView = inflater.inflate(R.layout.popu_card_tag, null);
        this.setContentView(mView);
        this.setWidth(ViewGroup.LayoutParams.WRAP_CONTENT);
        this.setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        // Focus lets the popup take the back key, so a back press closes the popup through the
        // dismiss listener instead of reaching the activity.
        this.setFocusable(true);
        this.setAnimationStyle(R.style.Animation);
        // A fully transparent background, so only the inflated layout is visible around the rows.
        ColorDrawable dw = new ColorDrawable(0X00000000);
        this.setBackgroundDrawable(dw);
        // A back press or an outside touch dismisses without the close button, so full brightness
        // is restored here as well.
        this.setOnDismissListener(new OnDismissListener() {
            @Override
            public void onDismiss() {
                mydialogdismiss();
            }
        });
        recyclerView = (RecyclerView) mView.findViewById(R.id.recycleview_my);
        TextView teClose = (TextView) mView.findViewById(R.id.tePopuCardClose);
        teClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mydialogdismiss();
            }
        });

    }

    /**
     * Each call creates a fresh adapter and layout manager, so calling again replaces the rows
     * instead of appending to them. The listener is called without a null check, so it must be
     * non-null before any row is tapped.
     */
    public void addList(List<TextAcces> list, final BiaoAdapter.OnItemClickListener listener) {
        OneTextAdapter adapter = new OneTextAdapter(list);
        recyclerView.setLayoutManager(new LinearLayoutManager(activity));
        recyclerView.setAdapter(adapter);
        adapter.notifyDataSetChanged();
        adapter.setOnItemClickListener(new BiaoAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                listener.onItemClick(view,position);
            }
        });
    }

    /**
     * 把dialog关闭
     */
    public void mydialogdismiss() {
        // dismiss() fires the dismiss listener, which calls this method again, so closing with the
        // button runs the alpha reset twice.
        dismiss();
        // 恢复窗口背景亮度
        WindowManager.LayoutParams lp = activity.getWindow().getAttributes();
        lp.alpha = 1.0f;
        activity.getWindow().setAttributes(lp);
    }

    public void show(View view){
        // 先调暗窗口背景再显示
        WindowManager.LayoutParams lp = activity.getWindow().getAttributes();
        // At 0.7 the activity window stays 70% opaque behind the popup until mydialogdismiss sets
        // it back to 1.0.
        lp.alpha = 0.7f;
        activity.getWindow().setAttributes(lp);
        showAtLocation(view, Gravity.CENTER,ViewGroup.LayoutParams.WRAP_CONTENT,ViewGroup.LayoutParams.WRAP_CONTENT);
    }
}
