/*
 * Runs as a started service that, on each start command, checks whether this app owns any running
 * task. If it does, the service launches MainBJActivity and pins itself to the foreground with an
 * ongoing notification. onStartCommand drives the flow and relies on isBackgroundRunning for the
 * task check. Binding yields no binder, and the destroy and unbind hooks only log.
 */
package com.taltadex.zzsk.baijialibrary.Base;

import android.app.ActivityManager;
import android.app.Notification;
import android.app.PendingIntent;
import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.graphics.BitmapFactory;
import android.os.IBinder;
import android.util.Log;

import com.taltadex.zzsk.baijialibrary.Activity.START.MainBJActivity;
import com.taltadex.zzsk.baijialibrary.R;

import java.util.List;

/**
 * 注释:后台运行的service
 */
public class BootService extends Service {
    @Override
    public void onCreate() {
        super.onCreate();

    }

    /**
     * 重写 onStartCommand 方法
     */
    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        // When the check is false, nothing is shown or launched and only the default start mode is
        // returned.
        if (isBackgroundRunning(getBaseContext())) {
            Notification.Builder builder = new Notification.Builder(this.getApplicationContext());
            Intent nfIntent = new Intent(BootService.this, MainBJActivity.class);
            nfIntent.setClass(getBaseContext(), MainBJActivity.class);
            // Starting an activity from a service context needs FLAG_ACTIVITY_NEW_TASK, since the
            // service has no task of its own to place it in.
            nfIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            // The screen is opened immediately, and the same intent is then reused as the
            // notification's tap target.
            getBaseContext().startActivity(nfIntent);
            builder.setContentIntent(PendingIntent.getActivity(BootService.this, 0, nfIntent, 0))
                    // 设置PendingIntent
                    .setLargeIcon(BitmapFactory.decodeResource(this.getResources(), R.mipmap.appimage))
                    .setContentTitle("时空智通")//标题
                    .setSmallIcon(R.mipmap.appimage)//小icon
                    .setContentText("正在运行")
                    .setWhen(System.currentTimeMillis());

            Notification notification = builder.build();
             // Reusing id 110 on later start commands replaces the existing notification instead
             // of posting a second one.
             startForeground(110, notification);
        }

        return super.onStartCommand(intent, flags, startId);
    }

    /**
     * 判断当前应用程序是否有任务在运行（任务的顶部或底部Activity属于本应用）
     * 需要 <uses-permission android:name="android.permission.GET_TASKS"/>
     */
    public boolean isBackgroundRunning(Context context) {
        try {
            Context c = context.getApplicationContext();
            ActivityManager activityManager = (ActivityManager) c.getSystemService(Context.ACTIVITY_SERVICE);
            String packageName = c.getPackageName();

            // Up to 100 tasks are scanned. A task matches if either its top or its base activity
            // belongs to this package, so a task this app started still matches when another app's
            // screen is on top.
            List<ActivityManager.RunningTaskInfo> list = activityManager.getRunningTasks(100);

            if (list == null && list.size() == 0) {
                return false;
            }

            for (ActivityManager.RunningTaskInfo info : list) {
                if (info.topActivity.getPackageName().equals(packageName) || info.baseActivity.getPackageName().equals(packageName)) {

                    return true;
                }
            }
        } catch (Exception e) {
            // Any failure of the lookup is printed and treated as not running.
            e.printStackTrace();
            return false;
        }
        return false;
    }

    @Override
    public IBinder onBind(Intent intent) {
        // Returning null means clients that try to bind get no binder.
        return null;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        Log.e("yang", "onDestroy");

    }

    @Override
    public void unbindService(ServiceConnection conn) {
        super.unbindService(conn);
        Log.e("yang", "unbindService");
    }
}
