/*
 * initZTL makes the status bar translucent and lays a colored view of the status bar's height over
 * the top of the decor view, while backgroundAlpha sets the activity window's opacity. Both use
 * AppManager.activity.
 */
package com.taltadex.zzsk.baijialibrary.Manager;

import android.app.Activity;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.FrameLayout;

import com.zhy.autolayout.utils.ScreenUtils;

public class StyleManager {
    /**
     * 设置顶部状态栏的颜色 colorId 设置颜色的Id
     *
     * @param colorId
     */
    public void initZTL(int  colorId){
        Activity activity = AppManager.activity;
        //A.设置状态栏透明
        Window window = activity.getWindow();
        // A translucent status bar lets the window content extend under it, where the added view
        // then sits.
        window.addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);

        //B.则在状态栏的未端添加一个状态栏颜色相同的视图,效果一样
        //a.获取DecorView
        ViewGroup decorView = (ViewGroup) window.getDecorView();
        //b.创建View对象
        View statusBarView = new View(window.getContext());
        //c.设置宽高
        //获取状态栏高度（px）
        int statusHeight = ScreenUtils.getStatusBarHeight(window.getContext());
        //设置执行属性：width = screen_width、height = StatusBar_height、top位置
        FrameLayout.LayoutParams lp = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, statusHeight);
        // The decor view is a FrameLayout, so these FrameLayout.LayoutParams with top gravity pin
        // the added view to the top edge.
        lp.gravity = Gravity.TOP;
        // setBackgroundColor takes a color value, so colorId must be an ARGB int, not a resource
        // id. Each call adds another view.
        statusBarView.setLayoutParams(lp);
        //d.设置颜色
        statusBarView.setBackgroundColor(colorId);
        //e.将自定义View添加到DecorView
        decorView.addView(statusBarView);
    }
    /**
     * 设置添加屏幕的背景透明度；0.0-1.0
     * @param bgAlpha
     */
    public static void backgroundAlpha(float bgAlpha) {
        Activity activity = AppManager.activity;
        WindowManager.LayoutParams lp = activity.getWindow().getAttributes();
        lp.alpha = bgAlpha;
        activity.getWindow().setAttributes(lp);
    }

}
