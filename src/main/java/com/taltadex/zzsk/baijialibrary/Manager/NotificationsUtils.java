/*
 * Checks whether the app may post notifications by calling AppOpsManager.checkOpNoThrow through
 * reflection with the OP_POST_NOTIFICATION op code, the app's uid and its package name. A second
 * method opens the system Settings screen. isNotificationEnabled stores its context in a static
 * field that requestPermission then uses, so it has to run first; otherwise contexts is null.
 */
package com.taltadex.zzsk.baijialibrary.Manager;

import android.annotation.SuppressLint;
import android.app.AppOpsManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.os.Build;
import android.provider.Settings;

import java.lang.reflect.Field;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

public class NotificationsUtils {
    private static Context contexts ;


    /**
     * 检查通知权限
     * @param context
     * @return
     */
    @SuppressLint("NewApi")
    public static  boolean isNotificationEnabled(Context context) {
        // Kept for requestPermission, which has no context parameter.
        contexts = context;
        String CHECK_OP_NO_THROW = "checkOpNoThrow";
        String OP_POST_NOTIFICATION = "OP_POST_NOTIFICATION";

        AppOpsManager mAppOps = (AppOpsManager) context.getSystemService(Context.APP_OPS_SERVICE);
        ApplicationInfo appInfo = context.getApplicationInfo();
        String pkg = context.getApplicationContext().getPackageName();
        int uid = appInfo.uid;

        Class appOpsClass = null;
        try {
            appOpsClass = Class.forName(AppOpsManager.class.getName());
            Method checkOpNoThrowMethod = appOpsClass.getMethod(CHECK_OP_NO_THROW, Integer.TYPE, Integer.TYPE,
                    String.class);
            Field opPostNotificationValue = appOpsClass.getDeclaredField(OP_POST_NOTIFICATION);
            // The field is static, so the argument to get is ignored; the result is the op code.
            int value = (Integer) opPostNotificationValue.get(Integer.class);
            // Returns true only when the mode equals MODE_ALLOWED; any other mode gives false.
            return ((Integer) checkOpNoThrowMethod.invoke(mAppOps, value, uid, pkg) == AppOpsManager.MODE_ALLOWED);
        } catch (ClassNotFoundException e) {
            e.printStackTrace();
        } catch (NoSuchMethodException e) {
            e.printStackTrace();
        } catch (NoSuchFieldException e) {
            e.printStackTrace();
        } catch (InvocationTargetException e) {
            e.printStackTrace();
        } catch (IllegalAccessException e) {
            e.printStackTrace();
        }
        // Reached when any of the five caught reflection failures occurs, so false can also mean
        // the check could not run.
        return false;
    }

    /**
     * 打开系统设置界面
     */
    public static  void requestPermission(){
        Intent intent = null;
        // Opens the general Settings screen, not the app's notification page.
        if (Build.VERSION.SDK_INT >= 1) {
            //进入设置系统应用权限界面
            intent = new Intent(Settings.ACTION_SETTINGS); // 系统设置
            contexts.startActivity(intent);
            return;
        } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) { // 运行系统在5.x环境使用
            //进入设置系统应用权限界面
            intent = new Intent(Settings.ACTION_SETTINGS); // 系统设置
            contexts.startActivity(intent);
            return;
        }
    }

}
