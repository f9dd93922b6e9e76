package com.taltadex.zzsk.baijialibrary.Activity.Feature.HuiYuan.HYUtils;

import android.app.Activity;
import android.graphics.drawable.ColorDrawable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.PopupWindow;

import com.taltadex.zzsk.baijialibrary.Adapter.BiaoAdapter;
import com.taltadex.zzsk.baijialibrary.Adapter.OneTextAdapter;
import com.taltadex.zzsk.baijialibrary.Bean.TextAcces;
import com.taltadex.zzsk.baijialibrary.R;

import java.util.List;

/**
 * Centred popup listing card tags (each TextAcces's CORDNAME). It dims the host activity while
 * open; close it through mydialogdismiss, which restores the brightness.
 */
public class CardTagDialog extends PopupWindow {
    private Activity activity;
    private RecyclerView recyclerView;

    public CardTagDialog(Activity activity) {
        this.activity = activity;
        View view = LayoutInflater.from(activity).inflate(R.layout.popu_card_tag, null);
        setContentView(view);
        setWidth(ViewGroup.LayoutParams.WRAP_CONTENT);
        setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        setFocusable(true);
        setBackgroundDrawable(new ColorDrawable(0x00000000));
        // A back press or outside touch dismisses without mydialogdismiss, so brightness is
        // restored here as well.
        setOnDismissListener(new OnDismissListener() {
            @Override
            public void onDismiss() {
                setAlpha(1.0f);
            }
        });
        recyclerView = (RecyclerView) view.findViewById(R.id.recycleview_my);
        view.findViewById(R.id.tePopuCardClose).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mydialogdismiss();
            }
        });
    }

    /**
     * Replaces the list with a new adapter over list; every row tap goes to listener.
     */
    public void addList(List<TextAcces> list, BiaoAdapter.OnItemClickListener listener) {
        OneTextAdapter adapter = new OneTextAdapter(list);
        // Set before the adapter is attached, because each row keeps the listener it was made with.
        adapter.setOnItemClickListener(listener);
        recyclerView.setLayoutManager(new LinearLayoutManager(activity));
        recyclerView.setAdapter(adapter);
    }

    public void show(View parent) {
        setAlpha(0.7f);
        showAtLocation(parent, Gravity.CENTER, 0, 0);
    }

    public void mydialogdismiss() {
        dismiss();
        setAlpha(1.0f);
    }

    private void setAlpha(float alpha) {
        WindowManager.LayoutParams lp = activity.getWindow().getAttributes();
        lp.alpha = alpha;
        activity.getWindow().setAttributes(lp);
    }
}
