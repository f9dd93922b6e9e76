/*
 * Shows ShenPi records as a vertical timeline in a focusable popup. The constructor inflates the
 * layout, sizes the popup to 90% of the display width and 60% of its height, and wires the close
 * text. show converts the records to TimeLineModel entries, installs a new adapter, dims the host
 * activity's window to alpha 0.7 and centres the popup. Every way of closing goes through
 * mydialogdismiss, which restores the alpha to 1.0, so a show must always be paired with it.
 */
package com.lanrivik.peisong.Activity.ShenPi.utils;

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

import com.lanrivik.peisong.Activity.ShenPi.bean.ShenPi;
import com.lanrivik.peisong.R;
import com.taltadex.zzsk.baijialibrary.QT.MainFeature.adapter.TimeLineAdapter;
import com.taltadex.zzsk.baijialibrary.QT.MainFeature.bean.TimeLineModel;

import java.util.ArrayList;
import java.util.List;

public class ShenPiDialogUtils extends PopupWindow {

    private View mView;
    private TimeLineAdapter mTimeLineAdapter;
    /**
     * The same list is reused across shows and is cleared before each refill, so entries from an
     * earlier record list never carry over.
     */
    private List<TimeLineModel> mDataList = new ArrayList<>();
    RecyclerView recyclerView;
    Activity activity;

    public ShenPiDialogUtils(Activity activity) {
        this.activity = activity;
        LayoutInflater li = (LayoutInflater) activity
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        mView = li.inflate(R.layout.popu_shenpi_xiangqing, null);
        Display d = activity.getWindowManager().getDefaultDisplay(); // 获取屏幕宽、高用
        //设置弹出窗体的宽
        this.setContentView(mView);
        // The casts truncate; for example, a 1080x1920 display gives a popup of 972 by 1152
        // pixels.
        this.setWidth((int) (d.getWidth() * 0.9));
        this.setHeight((int) (d.getHeight() * 0.6));
        // 设置弹出窗体可点击
        this.setFocusable(true);
        // 设置弹出窗体动画效果
        this.setAnimationStyle(R.style.Animation);
        // 实例化一个ColorDrawable颜色为透明
        ColorDrawable dw = new ColorDrawable(0x00000000);
        // A transparent background, so only the inflated layout's own drawing is visible.
        this.setBackgroundDrawable(dw);
        this.setOnDismissListener(new PopupWindow.OnDismissListener() {

            @Override
            public void onDismiss() {

                // Makes dismissals that do not use the close text still restore the window's
                // alpha.
                mydialogdismiss();
            }
        });
        recyclerView = (RecyclerView) mView.findViewById(R.id.recycleview_my);
        TextView textView = (TextView) mView.findViewById(R.id.tePopuCardClose);
        textView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mydialogdismiss();
            }
        });
    }

    /**
     * Each call rebuilds the data and installs a new layout manager and adapter instead of
     * notifying the old adapter.
     */
    public void addList(List<ShenPi> list) {
        setDataListItems(list);
        recyclerView.setLayoutManager(new LinearLayoutManager(activity, LinearLayoutManager.VERTICAL, false));
        recyclerView.setHasFixedSize(true);
        mTimeLineAdapter = new TimeLineAdapter(mDataList);
        recyclerView.setAdapter(mTimeLineAdapter);
    }


    /**
     * Sets the alpha back to 1.0, undoing the 0.7 dim that show applies.
     */
    public void mydialogdismiss() {
        dismiss();
        WindowManager.LayoutParams lp =  activity.getWindow().getAttributes();
        lp.alpha = 1.0f;
        activity.getWindow().setAttributes(lp);
    }

    //设置适配器数据
    public void setDataListItems(List<ShenPi> list) {
        mDataList.clear();
        for (int i = 0; i < list.size(); i++) {
            ShenPi shenPi = list.get(i);
            // The person shown comes from fqPeple, which the four-argument ShenPi constructor
            // fills from its user argument.
            TimeLineModel model = new TimeLineModel(shenPi.getContent(), shenPi.getTime(), shenPi.getFqPeple(), shenPi.getOrderStatus());
            mDataList.add(model);
        }
    }


    public void show(View view, List<ShenPi> list) {
        //添加适配器数据
        addList(list);
        // The dim applies to the whole activity window behind the popup until mydialogdismiss
        // resets it.
        WindowManager.LayoutParams lp =  activity.getWindow().getAttributes();
        // 设置背景色深浅
        lp.alpha = 0.7f;
        activity.getWindow().setAttributes(lp);
        // view only supplies the window token; the popup is centred in that window and then
        // shifted 2 pixels left and 2 pixels up.
        this.showAtLocation(view, Gravity.CENTER, -2, -2);
    }
}
