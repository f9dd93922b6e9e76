/*
 * Shows a list of approval records as a vertical timeline in a popup over an activity. show
 * converts the ShenPi list into TimeLineModel rows through addList and setDataListItems, installs
 * a fresh TimeLineAdapter, dims the host window to alpha 0.7 and centres the popup.
 * mydialogdismiss closes it and restores alpha 1; it runs from the close button and from the
 * dismiss listener, so every way of closing undims the window.
 */
package com.taltadex.zzsk.baijialibrary.Activity.ShenPi.utils;

import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.Display;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.taltadex.zzsk.baijialibrary.QT.MainFeature.adapter.TimeLineAdapter;
import com.taltadex.zzsk.baijialibrary.Activity.ShenPi.bean.ShenPi;
import com.taltadex.zzsk.baijialibrary.QT.MainFeature.bean.TimeLineModel;
import com.taltadex.zzsk.baijialibrary.R;

import java.util.ArrayList;
import java.util.List;

public class ShenPiDialogUtils extends PopupWindow {
    private View mView;
    Activity activity;
    RecyclerView recyclerView;

    private List<TimeLineModel> mDataList = new ArrayList<>();
    private TimeLineAdapter mTimeLineAdapter;
    public ShenPiDialogUtils(Activity activity) {
        this.activity = activity;
        LayoutInflater inflater = (LayoutInflater) activity
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // The popup is sized from the display at 90% of its width and 60% of its height, e.g. a
        // 1080 by 1920 pixel display gives 972 by 1152, with the int casts dropping any fraction.
        mView = inflater.inflate(R.layout.popu_bj_shenpi_xiangqing, null);
        // 获取手机屏幕的像素

        Display display = activity.getWindowManager().getDefaultDisplay();

        // 设置view

        this.setContentView(mView);

        // 设置宽度

        this.setWidth((int) (display.getWidth() * 0.9));

        // 设置高度

        this.setHeight((int) (display.getHeight() * 0.6));

        // 设置可获得焦点

        this.setFocusable(true);

        // 设置动画

        this.setAnimationStyle(R.style.Animation);

        // 设置背景颜色

        this.setBackgroundDrawable(new ColorDrawable(0x000000));
        setOnDismissListener(new OnDismissListener() {
            @Override
            public void onDismiss() {
                mydialogdismiss();
            }
        });

        // The RecyclerView stays empty until addList supplies an adapter.
        recyclerView = (RecyclerView)mView.findViewById(R.id.recycleview_my);

        ((TextView) this.mView.findViewById(R.id.tePopuCardClose)).setOnClickListener( new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                mydialogdismiss();//调用关闭弹出框方法

            }

        });
    }


    public void addList(List<ShenPi> dataList){
        setDataListItems(dataList);
        recyclerView.setLayoutManager(new LinearLayoutManager(activity,LinearLayoutManager.VERTICAL,false));

        recyclerView.setHasFixedSize(true);

        // Each call builds a new adapter over the same mDataList instance, which setDataListItems
        // has just cleared and refilled.
        mTimeLineAdapter = new TimeLineAdapter(mDataList);
        recyclerView.setAdapter(mTimeLineAdapter);
    }
    public void mydialogdismiss() {
        this.dismiss();
        WindowManager.LayoutParams wl = activity.getWindow().getAttributes();
        wl.alpha = 1f;
        activity.getWindow().setAttributes(wl);
    }

    public void setDataListItems(List<ShenPi> dataList) {

        // Clearing first keeps rows from an earlier show out of the list; an empty input leaves an
        // empty timeline.
        mDataList.clear();
        for (int i = 0; i < dataList.size(); i++) {
            ShenPi shenPi = dataList.get(i);

            // Only content, time, fqPeple and orderStatus are copied, in that order.
            mDataList.add(new TimeLineModel(shenPi.getContent(),shenPi.getTime(), shenPi.getFqPeple(),shenPi.getOrderStatus()));
        }

    }

    public void show(View parent, List<ShenPi> dataListItems) {
        addList(dataListItems);

        WindowManager.LayoutParams lp = activity.getWindow().getAttributes();
        // Window alpha makes the whole activity window translucent behind the popup;
        // mydialogdismiss resets it to 1.
        lp.alpha = 0.7f;
        activity.getWindow().setAttributes(lp);

        //设置在Gravity.CENTER，偏移 -2,-2
        this.showAtLocation(parent, Gravity.CENTER, -2, -2);
    }


}
