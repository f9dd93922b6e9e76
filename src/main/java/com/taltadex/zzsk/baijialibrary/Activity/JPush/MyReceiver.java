/*
 * Handles JPush broadcasts by their action string. A custom message becomes a map holding the
 * "key" value from its extra JSON, the message text and today's date as yyyy-MM-dd, and that map
 * is appended to the shared Data.data list. When a notification is opened, its alert text is
 * searched for keywords to pick an activity to launch. Registration broadcasts are ignored, and
 * plain notification arrivals are only logged.
 */
package com.taltadex.zzsk.baijialibrary.Activity.JPush;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;

import com.taltadex.zzsk.baijialibrary.Activity.Feature.YouHuiXXActivity;
import com.taltadex.zzsk.baijialibrary.Activity.MAINPOPU.SIGN.ConferenceAttendanceActivity;
import com.taltadex.zzsk.baijialibrary.Activity.ORDER.NewOrderActivity;
import com.taltadex.zzsk.baijialibrary.Activity.ShenPi.ShenPiActivity;
import com.taltadex.zzsk.baijialibrary.MyUtils.utils.ShowUtils;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class MyReceiver extends BroadcastReceiver {
    private static final String TAG = "MyReceiver";

    @Override
    public void onReceive(Context context, Intent intent) {
        Bundle bundle = intent.getExtras();
        Log.d(TAG, "onReceive - " + intent.getAction());

        if ("cn.jpush.android.intent.REGISTRATION".equals(intent.getAction())) {
            // 注册广播不做处理
        } else if ("cn.jpush.android.intent.MESSAGE_RECEIVED".equals(intent.getAction())) {
            String message = bundle.getString("cn.jpush.android.MESSAGE");
            Log.e("yang", "收到了自定义消息。消息内容是：" + message);
            // 自定义消息不会展示到通知栏，完全要开发者写代码去处理
            String extraJson = bundle.getString("cn.jpush.android.EXTRA");
            Log.e("yang", "收到了自定义消息。extra是：" + extraJson);
            Map<String, Object> map = new HashMap<String, Object>();
            // If the extra JSON cannot be parsed or has no "key", the exception is printed and the
            // map is still stored, just without a "key" entry.
            try {
                JSONObject json = new JSONObject(extraJson);
                map.put("key", json.getString("key"));
            } catch (JSONException e) {
                e.printStackTrace();
            }
            map.put("message", message);
            // Only the day is kept; the time of day is dropped by the format pattern.
            Calendar cal = Calendar.getInstance();
            SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
            String date = sdf.format(cal.getTime());
            map.put("date", date);
            Data.data.add(map);
        } else if ("cn.jpush.android.intent.NOTIFICATION_RECEIVED".equals(intent
                .getAction())) {
            Log.e("yang", "jpush收到了通知");
        } else if ("cn.jpush.android.intent.NOTIFICATION_OPENED".equals(intent
                .getAction())) {
            Log.e("yang", "用户点击打开了通知");
            String alert = bundle.getString("cn.jpush.android.ALERT");
            ShowUtils.showLog(alert);

            Class clazz;

            // Keywords are checked in order, so an alert containing both 审批通知 and 新订单 opens
            // ShenPiActivity. An alert that matches none of them opens nothing.
            if (alert.indexOf("审批通知") != -1) {
                clazz = ShenPiActivity.class;
            } else if (alert.indexOf("新订单") != -1) {
                clazz = NewOrderActivity.class;
            } else if (alert.indexOf("会议") != -1) {
                clazz = ConferenceAttendanceActivity.class;
            } else if (alert.indexOf("优惠") != -1) {
                clazz = YouHuiXXActivity.class;
            } else {
                return;
            }

            startActivity(context, clazz);

        } else {
            Log.d(TAG, "Unhandled intent - " + intent.getAction());
        }
    }

    private void startActivity(Context context, Class clazz) {
        Intent intent_one = new Intent(context, clazz);
        // A receiver's context is not an activity, so NEW_TASK is needed to start an activity from
        // it.
        intent_one.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent_one);
    }

}
