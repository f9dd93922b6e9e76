/*
 * Tests the receipt-print screen against a shadow Bluetooth stack. Setup pairs one printer and
 * stores an order in the "OrderInfo" preferences, which the screen prints from. Each test opens
 * the screen, picks the printer through DeviceListActivity, and idles the main looper so the
 * connection outcome can post its toast and set the send button. The first test sends and decodes
 * the bytes written to the printer's socket. The second unbonds the printer first and expects the
 * connection to fail.
 */
package com.lanrivik.peisong.Activity.WODE.Print;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.content.Context;
import android.content.Intent;
import android.widget.EditText;
import android.widget.ListView;

import com.lanrivik.peisong.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowBluetoothDevice;
import org.robolectric.shadows.ShadowToast;

import java.io.InputStream;
import java.nio.charset.Charset;
import java.util.Collections;
import java.util.UUID;

/** Printing a receipt: the printer is picked from the paired devices, then the order's receipt goes to it. */
@RunWith(RobolectricTestRunner.class)
public class DaYinActivityTest {
    private static final String PRINTER = "00:11:22:33:44:55";
    private BluetoothDevice printer;

    @Before
    public void pairAPrinter() {
        // Granted up front so permission checks around the screen's Bluetooth calls pass.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.BLUETOOTH_CONNECT);
        BluetoothAdapter adapter = BluetoothAdapter.getDefaultAdapter();
        shadowOf(adapter).setEnabled(true);
        printer = ShadowBluetoothDevice.newInstance(PRINTER);
        shadowOf(printer).setName("小票打印机");
        shadowOf(printer).setBondState(BluetoothDevice.BOND_BONDED);
        // The bonded set holds only this printer, so it is row 0 of the device list.
        shadowOf(adapter).setBondedDevices(Collections.singleton(printer));
        // the order the screen before left for printing
        RuntimeEnvironment.getApplication().getSharedPreferences("OrderInfo", Context.MODE_PRIVATE).edit()
                .putString("time", "2026-12-17 10:30").putString("pay", "2").putString("price", "469.00")
                .putString("username", "张店长").putString("Delivery", "自提").commit();
    }

    /** Picks the printer in the device list and hands the choice back as the list screen does. */
    private static void pick(DaYinActivity screen) {
        screen.findViewById(R.id.btnSearch).performClick();
        // The captured request is handed back in receiveResult, so the request code matches the
        // one the screen asked with.
        Intent request = shadowOf(screen).getNextStartedActivityForResult().intent;
        Activity list = Robolectric.buildActivity(DeviceListActivity.class, request).setup().get();
        ListView devices = list.findViewById(R.id.deviceList);
        assertEquals("小票打印机\n" + PRINTER, devices.getAdapter().getItem(0));
        shadowOf(devices).performItemClick(0);
        // Tapping the row must finish the list with a result, or the result code and intent read
        // next would be unset.
        assertTrue(list.isFinishing());
        shadowOf(screen).receiveResult(request, shadowOf(list).getResultCode(), shadowOf(list).getResultIntent());
    }

    @Test
    public void printsTheOrdersReceiptOnThePickedPrinter() throws Exception {
        DaYinActivity screen = Robolectric.setupActivity(DaYinActivity.class);
        assertFalse(screen.findViewById(R.id.btnSend).isEnabled());
        pick(screen);
        shadowOf(android.os.Looper.getMainLooper()).idle();
        assertEquals("蓝牙打开成功", ShadowToast.getTextOfLatestToast());
        assertTrue(screen.findViewById(R.id.btnSend).isEnabled());

        ((EditText) screen.findViewById(R.id.txt_content)).setText("请开发票");
        screen.findViewById(R.id.btnSend).performClick();
        // This depends on the shadow device answering any UUID with the socket the screen itself
        // wrote to, so the random UUID does not matter.
        InputStream paper = shadowOf(printer.createRfcommSocketToServiceRecord(UUID.randomUUID())).getOutputStreamSink();
        byte[] bytes = new byte[paper.available()];
        paper.read(bytes);
        // available() took every buffered byte. An empty sink gives an empty receipt, which fails
        // the checks below and is shown as their message.
        String receipt = new String(bytes, Charset.forName("GBK"));
        // The stored pay value "2" must print as the cash-payment label.
        assertTrue(receipt, receipt.contains(screen.getString(R.string.zhifufangshi) + screen.getString(R.string.xianjinzhifu) + "\n"));
        assertTrue(receipt, receipt.contains(screen.getString(R.string.xiaofeijine) + "469.00\n"));
        assertTrue(receipt, receipt.contains("\n备注：请开发票\n"));
        // The stored order is for pickup, so no delivery-address line may appear.
        assertFalse(receipt, receipt.contains(screen.getString(R.string.shouhuodizhi)));
    }

    @Test
    public void aPrinterNoLongerPairedCannotBeConnected() {
        DaYinActivity screen = Robolectric.setupActivity(DaYinActivity.class);
        // Unbonded after the screen is up but before the pick. The bonded set is unchanged, so the
        // printer still lists as row 0 and only the connection fails.
        shadowOf(printer).setBondState(BluetoothDevice.BOND_NONE);
        pick(screen);
        shadowOf(android.os.Looper.getMainLooper()).idle();
        assertEquals("无法连接设备", ShadowToast.getTextOfLatestToast());
        assertFalse(screen.findViewById(R.id.btnSend).isEnabled());
    }
}
