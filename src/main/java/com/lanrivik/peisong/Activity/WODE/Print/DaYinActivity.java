/*
 * Prints an order receipt on a Bluetooth printer. onCreate builds a BluetoothService that reports
 * to mHandler, asks the user to turn Bluetooth on if it is off, and loads the order fields from
 * the "OrderInfo" preferences. The search button opens DeviceListActivity, and the chosen MAC
 * address comes back through onActivityResult to be connected. mHandler enables the send and close
 * buttons when the service reports state 3 and disables them when the connection is lost. Send
 * builds a text receipt and writes it GBK-encoded; onDestroy stops the service and, if setup
 * finished, clears "OrderInfo".
 */
package com.lanrivik.peisong.Activity.WODE.Print;

import android.app.Activity;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Toast;

import com.lanrivik.peisong.Base.BaseActivity;
import com.lanrivik.peisong.R;
import com.zj.btsdk.BluetoothService;

public class DaYinActivity extends BaseActivity {

    //定义常量
    private static final int REQUEST_CONNECT_DEVICE = 1;
    private static final int REQUEST_ENABLE_BT = 2;
    /**
     * Set true only as the last step of initDate; onDestroy clears the "OrderInfo" preferences
     * only when it is true.
     */
    private boolean aClose=false;
    //定义标量

    Button searchButton = null;
    Button sendButton = null;
    Button closeButton = null;
    EditText contentText = null;



    /**
     * Created in init and shared by the click listener, mHandler and onDestroy; onDestroy stops it
     * and sets it to null.
     */
    BluetoothService bluetoothService = null;
    BluetoothDevice bluetoothDevice = null;

    private  String time;
    private  String Delivery;
    private  String pay;
    private  String price;
    private  String username;
    private  String address;
    private  String phone;
    private  String contact;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_da_yin);
        // init must run first because initDate calls bluetoothService.isBTopen(). If init calls
        // finish(), onCreate still goes on to initDate.
        init();
        initDate();



    }

    /**
     * 初始化
     */
    private void initDate() {
        titltimage(0);

        // Shows the system prompt to enable Bluetooth; the answer arrives in onActivityResult as
        // REQUEST_ENABLE_BT, and a refusal closes the activity.
        if (!bluetoothService.isBTopen()) {
            Intent enableIntent = new Intent(BluetoothAdapter.ACTION_REQUEST_ENABLE);
            startActivityForResult(enableIntent, REQUEST_ENABLE_BT);

        }
        try {

            searchButton = (Button) findViewById(R.id.btnSearch);
            searchButton.setOnClickListener(new ClickEvent());

            sendButton = (Button) findViewById(R.id.btnSend);
            sendButton.setOnClickListener(new ClickEvent());

            closeButton = (Button) findViewById(R.id.btnClose);
            closeButton.setOnClickListener(new ClickEvent());

            contentText = (EditText)findViewById(R.id.txt_content);


            // Send and close stay disabled until mHandler sees state 3, and getCor(false) greys
            // them to match.
            closeButton.setEnabled(false);
            sendButton.setEnabled(false);
            getCor(false);

        } catch (Exception ex) {
           Log.e("出错信息", ex.getMessage());
        }
        // getStr returns "" for a missing key, so these fields are never null at this point.
        time = getStr("time");

        pay = getStr("pay");
        // Maps the stored codes "0", "1", "2" and "4" to localized names; any other value, such as
        // "3" or "", is printed exactly as stored.
        if (pay.equals("0")){
            pay = getResource(R.string.weixinzhifu);
        }else if (pay.equals("1")){
            pay = getResource(R.string.huodaofukuan);
        }else if (pay.equals("2")){
            pay = getResource(R.string.xianjinzhifu);
        }else if (pay.equals("4")){
            pay = getResource(R.string.zhifubaozhifu);
        }

        price = getStr("price");
        username = getStr("username");
        Delivery = getStr("Delivery");
        aClose = true;
    }


    /**
     * A single listener class; it tells the buttons apart by comparing the clicked view with the
     * button fields.
     */
    class ClickEvent implements View.OnClickListener {
        public void onClick(View v) {

            if (v == searchButton) {
                Intent serverIntent = new Intent(DaYinActivity.this, DeviceListActivity.class);
                DaYinActivity.this.startActivityForResult(serverIntent, REQUEST_CONNECT_DEVICE);
            } else if (v == sendButton) {
                String message = "";
                StringBuffer buffer = new StringBuffer();
                // Any Delivery value other than exactly "自提" uses the delivery layout, which reads
                // address, phone and contact from preferences at click time; "自提" leaves out those
                // three lines.
                if (!Delivery.equals("自提")){
                    /**
                     * 送货方式=外卖
                     */
                    address = getStr("address");

                    phone = getStr("phone");
                    contact = getStr("contact");
                    message = buffer
                            .append("\n\n***********************\n\n\n")
                            .append(getResource(R.string.xiaofeishijian)).append(time).append("\n")
                            .append(getResource(R.string.zhifufangshi)).append(pay).append("\n")
                            .append(getResource(R.string.shouhuofangshi)).append(Delivery).append("\n")
                            .append(getResource(R.string.yingyeyuan2)).append(username).append("\n")
                            .append(getResource(R.string.shouhuodizhi)).append(address).append("\n")
                            .append(getResource(R.string.phone2)).append(phone).append("\n")
                            .append(getResource(R.string.lianxiren2)).append(contact).append("\n")
                            .append(getResource(R.string.xiaofeijine)).append(price).append("\n")
                            .append("\n备注：").append(contentText.getText().toString())
                            .append("\n***********************\n").toString();
                }else {
                    /**
                     * 送货方式=自提
                     */
                    message = buffer
                            .append("\n\n***********************\n\n\n")
                            .append(getResource(R.string.xiaofeishijian)).append(time).append("\n")
                            .append(getResource(R.string.zhifufangshi)).append(pay).append("\n")
                            .append(getResource(R.string.shouhuofangshi)).append(Delivery).append("\n")
                            .append(getResource(R.string.yingyeyuan2)).append(username).append("\n")
                            .append(getResource(R.string.xiaofeijine)).append(price).append("\n")
                            .append("\n备注：").append(contentText.getText().toString())
                            .append("\n***********************\n").toString();
                }
                if (message.length() > 0) {
                    // The receipt text is encoded with the GBK charset before it is sent, and an
                    // extra trailing newline is added.
                    bluetoothService.sendMessage(message+"\n", "GBK");
                }
            } else if (v == closeButton) {
                // Stops the printer connection. The buttons are not disabled here.
                bluetoothService.stop();
            }
        }
    }



    /**
     * Reads from the private "OrderInfo" preferences file, with "" as the default for any missing
     * key.
     */
    public String getStr(String key) {
        SharedPreferences sharedPreferences = getSharedPreferences("OrderInfo",
                Context.MODE_PRIVATE);
        String value = sharedPreferences.getString(key, "");
        return value;
    }



    //按钮颜色
    public void getCor(boolean b) {
        // false gives send and close a grey background and grey text, the disconnected look; true
        // gives a blue background and white text once connected.
        if (!b) {
            closeButton.setBackground(getResources().getDrawable(R.drawable.edtextstyle_moren));
            closeButton.setTextColor(getResources().getColor(R.color.huise));
            sendButton.setBackground(getResources().getDrawable(R.drawable.edtextstyle_moren));
            sendButton.setTextColor(getResources().getColor(R.color.huise));
        } else {
            closeButton.setBackground(getResources().getDrawable(R.drawable.edtextstyle_blue));
            closeButton.setTextColor(getResources().getColor(R.color.white));
            sendButton.setBackground(getResources().getDrawable(R.drawable.edtextstyle_blue));
            sendButton.setTextColor(getResources().getColor(R.color.white));
        }

    }



    public void init(){
        TextVisivle(getResources().getString(R.string.dayin));
        // mHandler is passed so the service can report connection states back to this activity's
        // handler.
        bluetoothService = new BluetoothService(this, mHandler);
        // finish() only schedules the close; the return ends init, not onCreate.
        if (!bluetoothService.isAvailable()) {
            Toast.makeText(this, "Bluetooth is not available", Toast.LENGTH_LONG).show();
            finish();
            return;
        }
    }

    @Override
    public void main_back(View v) {
        finish();
    }


    /**
     * what 1 carries a state in arg1. States 0, 1 and 2 only log, and state 3 enables and colours
     * send and close. what 5 disables them again, what 6 only shows a toast, and any other value
     * is ignored.
     */
    private final Handler mHandler = new Handler() {
        public void handleMessage(android.os.Message msg) {
            switch (msg.what) {
                case 1:
                    String sta = "";
                    switch (msg.arg1) {
                        case 0:
                        case 1:
                            sta = ".....wait connecting";
                            Log.i("Bluetooth", sta);
                            break;
                        case 2:
                            sta = ".....is connecting";
                            Log.i("Bluetooth", sta);
                            break;
                        case 3:
                            Toast.makeText(getApplicationContext(), "蓝牙打开成功", Toast.LENGTH_SHORT).show();
                            closeButton.setEnabled(true);
                            sendButton.setEnabled(true);
                            getCor(true);
                            break;

                    }
                    break;
                case 5:
                    Toast.makeText(getApplicationContext(), "设备连接丢失", Toast.LENGTH_SHORT).show();
                    closeButton.setEnabled(false);
                    sendButton.setEnabled(false);
                    getCor(false);
                    break;
                case 6:
                    Toast.makeText(getApplicationContext(), "无法连接设备", Toast.LENGTH_SHORT).show();
                    break;
                default:
                    break;
            }
        }
    };

    public void onActivityResult(int requestCode, int resultCode, Intent data) {

        switch (requestCode) {
            // The picked device's MAC address is in the extras under EXTRA_DEVICE_ADDRESS. It is
            // turned into a BluetoothDevice and connected, and the outcome reaches mHandler
            // instead of being returned here.
            case REQUEST_CONNECT_DEVICE:
                if (resultCode == Activity.RESULT_OK) {
                    String str = data.getExtras().getString(DeviceListActivity.EXTRA_DEVICE_ADDRESS);
                    bluetoothDevice =bluetoothService.getDevByMac(str);
                    bluetoothService.connect(bluetoothDevice);

                }
                break;
            // When the user declines to enable Bluetooth or the request fails, the activity
            // finishes, because nothing can be printed.
            case REQUEST_ENABLE_BT:
                if (resultCode == Activity.RESULT_OK) {
                    Toast.makeText(this, "蓝牙打开成功", Toast.LENGTH_LONG).show();
                } else {
                    // User did not enable Bluetooth or an error occured
                    finish();
                }
        }
    }



    @Override
    public void onDestroy() {
        super.onDestroy();
        titltimage(1);
        // Stops the service before the reference is dropped.
        if (bluetoothService != null) {
            bluetoothService.stop();
            bluetoothService = null;
        }
        if (bluetoothDevice != null) {
            bluetoothDevice = null;
        }
        // The stored order is cleared only after initDate has read it, so each stored order is
        // shown once. commit() writes to storage synchronously.
        if (aClose){
            getSharedPreferences("OrderInfo",
                    Context.MODE_PRIVATE).edit().clear().commit();
        }

        // The view and text fields are set to null so they are not held after the activity is
        // destroyed.
        searchButton = null;
        sendButton = null;
        closeButton = null;
        contentText = null;

        time = null;
        Delivery = null;
        pay = null;
        price = null;
        username = null;
        address = null;
        phone = null;
        contact = null;

    }
}
