// Plain stand-in for a Bluetooth printer SDK (a device, not rebuilt): reports the real adapter state, never connects, prints nothing.
package com.zj.btsdk;

import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.content.Context;
import android.os.Handler;

public class BluetoothService {
    /** Handler message: a connection could not be made. */
    private static final int MESSAGE_UNABLE_CONNECT = 6;

    private final BluetoothAdapter adapter = BluetoothAdapter.getDefaultAdapter();
    private final Handler handler;

    public BluetoothService(Context context, Handler handler) {
        this.handler = handler;
    }

    public boolean isAvailable() {
        return adapter != null;
    }

    public boolean isBTopen() {
        return adapter != null && adapter.isEnabled();
    }

    public BluetoothDevice getDevByMac(String mac) {
        return adapter != null && BluetoothAdapter.checkBluetoothAddress(mac) ? adapter.getRemoteDevice(mac) : null;
    }

    /** No printer protocol is rebuilt, so every connect attempt is reported as failed. */
    public void connect(BluetoothDevice device) {
        handler.obtainMessage(MESSAGE_UNABLE_CONNECT).sendToTarget();
    }

    /** Not connected: nothing is sent. */
    public void sendMessage(String message, String charset) {
    }

    public void stop() {
    }
}
