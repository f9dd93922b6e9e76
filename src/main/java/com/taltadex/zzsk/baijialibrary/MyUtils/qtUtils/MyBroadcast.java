/*
 * Receives a broadcast, takes its "msg" string extra and passes it to the registered Message
 * callback. setMessage must be called before a broadcast arrives, because onReceive calls the
 * callback without checking it.
 */
package com.taltadex.zzsk.baijialibrary.MyUtils.qtUtils;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

public class MyBroadcast extends BroadcastReceiver {

    private Message message;

    public interface Message {
        void getMsg(String msg);
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        // getStringExtra returns null when the intent has no "msg" extra, and that null is passed
        // on to the callback as it is.
        String msg = intent.getStringExtra("msg");
        message.getMsg(msg);
    }

    public void setMessage(Message message) {
        this.message = message;
    }
}
