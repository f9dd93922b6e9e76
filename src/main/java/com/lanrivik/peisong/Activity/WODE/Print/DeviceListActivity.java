/*
 * Lists Bluetooth devices so the user can pick a printer, and returns the chosen address as the
 * activity result. Paired devices are loaded in onCreate. The scan button registers a broadcast
 * receiver on first use and starts discovery, and the devices it finds join the same list.
 * addDevice fills the addresses list and the adapter rows together, so a row's position is the
 * index of its address. The receiver and any running discovery are torn down in onDestroy.
 */
package com.lanrivik.peisong.Activity.WODE.Print;

import android.app.Activity;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.lanrivik.peisong.Base.BaseActivity;
import com.lanrivik.peisong.R;

import java.util.ArrayList;
import java.util.List;

/**
 * 选择蓝牙打印机：先列出已配对的设备，点击扫描再加入搜到的设备；点中一台后把它的地址
 * 放在 EXTRA_DEVICE_ADDRESS 里返回给 DaYinActivity。
 */
public class DeviceListActivity extends BaseActivity {
    public static final String EXTRA_DEVICE_ADDRESS = "device_address";

    private BluetoothAdapter bluetoothAdapter;
    /**
     * Parallel to deviceAdapter's rows, with one entry per distinct address; the click handler
     * reads it by list position.
     */
    private final List<String> addresses = new ArrayList<>();
    private ArrayAdapter<String> deviceAdapter;
    private TextView emptyView;
    /**
     * Set once discoveryReceiver is registered, so registration happens at most once and
     * unregisterReceiver runs only for a registered receiver.
     */
    private boolean receiverRegistered = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_device_list);
        titltimage(0);
        TextVisivle(getResources().getString(R.string.rm_devices_title));
        // 没选设备就返回时，DaYinActivity 收到的是取消
        setResult(Activity.RESULT_CANCELED);

        emptyView = (TextView) findViewById(R.id.deviceEmpty);
        deviceAdapter = new ArrayAdapter<>(this, android.R.layout.simple_list_item_1, new ArrayList<String>());
        ListView listView = (ListView) findViewById(R.id.deviceList);
        listView.setAdapter(deviceAdapter);
        listView.setOnItemClickListener(itemClickListener);
        findViewById(R.id.deviceScan).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                doDiscovery();
            }
        });

        // Null on a device without Bluetooth; the list then stays empty and scanning only shows
        // the empty text.
        bluetoothAdapter = BluetoothAdapter.getDefaultAdapter();
        if (bluetoothAdapter != null) {
            try {
                for (BluetoothDevice device : bluetoothAdapter.getBondedDevices()) {
                    addDevice(device);
                }
            } catch (SecurityException e) {
                // A missing Bluetooth permission is logged, and the paired list is left as far as
                // it got.
                e.printStackTrace();
            }
        }
        showEmpty();
    }

    private void addDevice(BluetoothDevice device) {
        String address = device.getAddress();
        // Skipping known addresses keeps a paired device that discovery finds again from appearing
        // twice, which would also shift the row-to-address mapping.
        if (address == null || addresses.contains(address)) {
            return;
        }
        addresses.add(address);
        String name = device.getName();
        // Row text is the name, empty when unknown, with the address on a second line.
        deviceAdapter.add((name == null ? "" : name) + "\n" + address);
    }

    private void showEmpty() {
        emptyView.setVisibility(addresses.isEmpty() ? View.VISIBLE : View.GONE);
    }

    private void doDiscovery() {
        if (bluetoothAdapter == null) {
            showEmpty();
            return;
        }
        if (!receiverRegistered) {
            IntentFilter filter = new IntentFilter(BluetoothDevice.ACTION_FOUND);
            filter.addAction(BluetoothAdapter.ACTION_DISCOVERY_FINISHED);
            registerReceiver(discoveryReceiver, filter);
            receiverRegistered = true;
        }
        try {
            // A running discovery is cancelled first, so each tap restarts the scan from the
            // beginning.
            if (bluetoothAdapter.isDiscovering()) {
                bluetoothAdapter.cancelDiscovery();
            }
            bluetoothAdapter.startDiscovery();
        } catch (SecurityException e) {
            e.printStackTrace();
        }
    }

    private final BroadcastReceiver discoveryReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            if (BluetoothDevice.ACTION_FOUND.equals(intent.getAction())) {
                BluetoothDevice device = intent.getParcelableExtra(BluetoothDevice.EXTRA_DEVICE);
                if (device != null) {
                    addDevice(device);
                }
            }
            // Runs for both found and discovery-finished broadcasts, so the empty text is updated
            // when a scan ends with nothing found.
            showEmpty();
        }
    };

    private final AdapterView.OnItemClickListener itemClickListener = new AdapterView.OnItemClickListener() {
        @Override
        public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
            // Discovery is stopped before returning, so the scan does not keep running after the
            // choice.
            cancelDiscovery();
            setResult(Activity.RESULT_OK, new Intent().putExtra(EXTRA_DEVICE_ADDRESS, addresses.get(position)));
            finish();
        }
    };

    private void cancelDiscovery() {
        try {
            if (bluetoothAdapter != null && bluetoothAdapter.isDiscovering()) {
                bluetoothAdapter.cancelDiscovery();
            }
        } catch (SecurityException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onDestroy() {
        cancelDiscovery();
        if (receiverRegistered) {
            unregisterReceiver(discoveryReceiver);
            receiverRegistered = false;
        }
        super.onDestroy();
    }
}
