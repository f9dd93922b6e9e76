/*
 * Wraps one Activity and edits the layout attributes of its Window. Every setter follows the same
 * three steps: read the current WindowManager.LayoutParams, change one field (screenBrightness or
 * alpha), and pass the params back through setAttributes. The size getters read display metrics
 * from the Activity's Resources instead of the window. lightoff and lighton write fixed values to
 * the same alpha field that setAlpha writes, so whichever call runs last wins.
 */
package com.taltadex.zzsk.baijialibrary.MyUtils;

import android.app.Activity;
import android.util.DisplayMetrics;
import android.view.Window;
import android.view.WindowManager;

/**
 * 窗口亮度。屏幕透明度等
 */
public class MWindowManager {

    /**
     * Factory that does the same as the constructor; each call creates a new wrapper around the
     * given Activity.
     */
    public static MWindowManager init(Activity activity) {
        return new MWindowManager(activity);
    }

    private Activity activity = null;

    public MWindowManager(Activity activity) {
        this.activity = activity;
    }

    /**  窗口亮度 --》亮度范围0到1****/
    /**
     * 取得窗口亮度。若为-1, 使用系统默认的窗口亮度
     *
     * @return float 当前窗口亮度值
     */
    public float getBrightness() {
        return activity.getWindow().getAttributes().screenBrightness;
    }

    /**
     * 设置窗口亮度。窗口亮度，有效值为0到1
     *
     * @param brightness
     *            screenBrightness - Window亮度。有效值为0到1。 如果值超出了范围，那么首选窗口亮度将会被使用。
     *            如果要用默认的亮度，那么设为BRIGHTNESS_OVERRIDE_NONE
     * @see android.view.WindowManager.LayoutParams
     */
    public void setBrightness(float brightness) {
        Window window = activity.getWindow();
        WindowManager.LayoutParams lp = window.getAttributes();
        lp.screenBrightness = brightness;
        // Changing the field on lp is not enough by itself; setAttributes hands the changed params
        // back to the window so the new brightness takes effect.
        window.setAttributes(lp);
    }

    /** Window高度，宽度 ****/
    /**
     * 取得窗口屏幕区域高度（像素）
     *
     * @return float
     */
    public float getWindowHeight() {
        DisplayMetrics dm = activity.getResources().getDisplayMetrics();
        // 缩放比率
        float density = dm.density;
        // Returns a raw pixel count, not dp; divide by density to get dp, so 1920 px at density 3
        // is 640 dp.
        return dm.heightPixels;
    }

    /**
     * 程序的Window 屏幕区域宽度（像素）
     *
     * @return
     */
    public float getWindowWidth() {
        DisplayMetrics dm = activity.getResources().getDisplayMetrics();
        // 缩放比率
        float density = dm.density;
        // Uses the same source as getWindowHeight and also returns raw pixels, so 1080 px at
        // density 3 is 360 dp.
        return dm.widthPixels;
    }

    /** 窗口透明度 --》透明度范围0到1*****/

    /**
     * 全局变暗,窗口透明度,透明度范围0到1
     *
     * @param alpha
     *            alpha - 程序的透明度,实际是设置透明度值。有效范围是0到1
     */
    public void setAlpha(float alpha) {

        Window window = activity.getWindow();
        WindowManager.LayoutParams lp = window.getAttributes();
        lp.alpha = alpha;
        window.setAttributes(lp);

    }

    /**
     * 全局显示
     */
    public void lighton() {
        Window window = activity.getWindow();
        WindowManager.LayoutParams lp = window.getAttributes();
        // Restores full opacity, which undoes lightoff or any earlier setAlpha value.
        lp.alpha = 1f;
        window.setAttributes(lp);

    }

    /**
     * 窗口变暗
     */
    public void lightoff() {
        Window window = activity.getWindow();
        WindowManager.LayoutParams lp = window.getAttributes();
        // Dims the window to 30 percent opacity; call lighton to restore it.
        lp.alpha = 0.3f;
        window.setAttributes(lp);
    }

}
