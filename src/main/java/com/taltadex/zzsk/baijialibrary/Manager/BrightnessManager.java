/*
 * Each method reads the window attributes of AppManager.activity, changes one field and writes
 * them back with setAttributes, which is what makes the change take effect. AppManager.activity
 * must be set first.
 */
package com.taltadex.zzsk.baijialibrary.Manager;

import android.view.Window;
import android.view.WindowManager;

public class BrightnessManager {
    /**
     * 降低亮度
     */
    public static void lightoff(){
        Window window = AppManager.activity.getWindow();
        WindowManager.LayoutParams layoutParams = window.getAttributes();
        // alpha changes window opacity, not screen brightness; 0.3 leaves the window 30 percent
        // opaque until lighton sets it back to 1.0.
        layoutParams.alpha = 0.3f;
        window.setAttributes(layoutParams);
    }
    /**
     * 恢复亮度
     */
    public static void lighton(){
        Window window = AppManager.activity.getWindow();
        WindowManager.LayoutParams layoutParams = window.getAttributes();
        layoutParams.alpha = 1.0f;
        window.setAttributes(layoutParams);
    }
    /**
     * 获取亮度值
     */
    public static float getBrightness(){
        Window window = AppManager.activity.getWindow();
        WindowManager.LayoutParams layoutParams = window.getAttributes();
        // A negative value means no override, so the window follows the system brightness.
        return layoutParams.screenBrightness;
    }
    /**
     * 0-1f
     * 设置亮度值
     */
    public static void setBrightness(float brightview){
        Window window = AppManager.activity.getWindow();
        WindowManager.LayoutParams layoutParams = window.getAttributes();
        // A value from 0 to 1 overrides brightness for this window only; a negative value removes
        // the override.
        layoutParams.screenBrightness = brightview;
        window.setAttributes(layoutParams);
    }
    /**
     * 0-1f
     * 设置透明度值
     */
    public static void setAlpha(float alpha){
        Window window = AppManager.activity.getWindow();
        WindowManager.LayoutParams layoutParams = window.getAttributes();
        layoutParams.alpha = alpha;
        window.setAttributes(layoutParams);
    }
}
