// Plain stand-in for a Bluetooth printer SDK (a device, not rebuilt): reports the phone's adapter, connects to
// the chosen paired device over a serial (RFCOMM) socket and writes the text to print into it, encoded as asked.
package com.zj.btsdk;

import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothSocket;
import android.content.Context;
import android.os.Handler;

import java.io.IOException;
import java.util.UUID;

public class BluetoothService {
    /** Handler message: the connection state changed, arg1 the new state. */
    private static final int MESSAGE_STATE_CHANGE = 1;
    /** Handler message: a connection could not be made. */
    private static final int MESSAGE_UNABLE_CONNECT = 6;
    /** Handler message: the connection was lost. */
    private static final int MESSAGE_CONNECTION_LOST = 5;
    private static final int STATE_CONNECTING = 2;
    private static final int STATE_CONNECTED = 3;
    /** The serial port profile, which Bluetooth receipt printers offer. */
    private static final UUID SERIAL_PORT = UUID.fromString("00001101-0000-1000-8000-00805F9B34FB");

    private final BluetoothAdapter adapter = BluetoothAdapter.getDefaultAdapter();
    private final Handler handler;
    private BluetoothSocket socket;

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

    /** Connects to a paired device; the outcome is reported through the handler. */
    public void connect(BluetoothDevice device) {
        stop();
        BluetoothDevice paired = paired(device);
        if (paired == null) {
            handler.obtainMessage(MESSAGE_UNABLE_CONNECT).sendToTarget();
            return;
        }
        handler.obtainMessage(MESSAGE_STATE_CHANGE, STATE_CONNECTING, -1).sendToTarget();
        try {
            socket = paired.createRfcommSocketToServiceRecord(SERIAL_PORT);
            socket.connect();
            handler.obtainMessage(MESSAGE_STATE_CHANGE, STATE_CONNECTED, -1).sendToTarget();
        } catch (IOException | SecurityException e) {
            socket = null;
            handler.obtainMessage(MESSAGE_UNABLE_CONNECT).sendToTarget();
        }
    }

    /** The adapter's paired device with the given device's address, or null. */
    private BluetoothDevice paired(BluetoothDevice device) {
        try {
            for (BluetoothDevice bonded : adapter.getBondedDevices()) {
                if (device != null && bonded.getAddress().equals(device.getAddress())
                        && bonded.getBondState() == BluetoothDevice.BOND_BONDED) {
                    return bonded;
                }
            }
        } catch (SecurityException e) {
            e.printStackTrace();
        }
        return null;
    }

    /** Sends the text to the connected printer; nothing is sent while not connected. */
    public void sendMessage(String message, String charset) {
        if (socket == null) {
            return;
        }
        try {
            socket.getOutputStream().write(message.getBytes(charset));
            socket.getOutputStream().flush();
        } catch (IOException e) {
            stop();
            handler.obtainMessage(MESSAGE_CONNECTION_LOST).sendToTarget();
        }
    }

    public void stop() {
        if (socket != null) {
            try {
                socket.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
            socket = null;
        }
    }
}
