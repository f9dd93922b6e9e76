/*
 * Login screen that checks the account fields, posts them as JSON to the login URL and acts on the
 * reply. initView binds the views and the userIfo preferences, and initDate then uses them, so
 * initView must run first. initDate opens the local user database, restores remembered credentials
 * and check states, and then registers listeners. A login tap runs Login and test, and the
 * response callback stores the returned fields and signals the handler to run checkLogin. On
 * success, sucessLog saves flags and credentials if requested, writes the profile to MyUser
 * preferences and opens MainActivity.
 */
package com.taltadex.zzsk.baijialibrary.QT.Start.view;

import android.content.ContentValues;
import android.content.Intent;
import android.content.SharedPreferences;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.taltadex.zzsk.baijialibrary.Activity.START.IpActivity;
import com.taltadex.zzsk.baijialibrary.MyUtils.qtUtils.Urls;
import com.taltadex.zzsk.baijialibrary.QT.MainFeature.BaseActivity;
import com.taltadex.zzsk.baijialibrary.interfaces.LoadJson;
import com.taltadex.zzsk.baijialibrary.R;
import com.taltadex.zzsk.baijialibrary.SqlLite.MyUser;

import java.net.URLEncoder;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class LoginActivity extends BaseActivity {

    /**
     * Sent to the handler after a full parse, and also when parsing fails after a TEXT other than
     * "1" was read.
     */
    private static final int SUCCESS = 0;
    private static int MSG_DISMISS_DIALOG;
    /**
     * Both handles come from one MyUser helper in initDate and are closed in onDestroy. The person
     * table holds saved user/password rows.
     */
    private SQLiteDatabase dbWriter = null;
    private SQLiteDatabase dbReader = null;
    private EditText user = null;
    private EditText password = null;
    private Button Denglu = null;
    private CheckBox jizhu = null;
    private CheckBox zdDenglu = null;
    /**
     * Current contents of the two fields, refreshed by value() before each check.
     */
    private String uservalue = null;
    private String passwordvalue = null;
    /**
     * TEXT from the server: "1" means success, "0" and "-1" map to fixed messages in checkLogin,
     * and anything else is shown verbatim.
     */
    private String valueIfo = null;
    /**
     * Last row read from the person table by take().
     */
    private String password1 = null;
    private String user1 = null;
    /**
     * ROLE from the response; sucessLog switches on it.
     */
    private String Power = null;
    private SharedPreferences sp = null;
    private RelativeLayout layout = null;
    /**
     * Set only when the auto-login or remember box is checked with both fields filled. sucessLog
     * persists the matching preference flag only when its boolean is set.
     */
    private boolean booleanZD = false;
    private boolean booleanZZ = false;
    LinearLayout userLayout = null;
    LinearLayout passwordLayout = null;
    private ImageView imageLG;
    private ImageView imageSZ;
    LinearLayout loginLayout;
    private TextView textLogin;


    /**
     * 登陆结果返回后进行判断
     */
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            if (msg.what == SUCCESS) {
                checkLogin();
            }
        }
    };
    /**
     * Profile fields from the login response, handed to shared() on success.
     */
    String staffId = null;
    String orgId = null;
    String staffName = null;
    String entId = "";
    String orgName = null;
    String address = null;
    String zb = null;
    String positions;
    String zbry;

    /**
     * 登陆的验证
     */
    private void Login() {
        value();
        // Either empty field stops the login with a Toast and unchecks remember, so empty values
        // are never sent or saved.
        if (uservalue.equals("")) {
            Toast.makeText(LoginActivity.this, R.string.yonghubuweikong, Toast.LENGTH_SHORT).show();
            jizhu.setChecked(false);

        } else if (passwordvalue.equals("")) {
            Toast.makeText(LoginActivity.this, R.string.mimabuweikong, Toast.LENGTH_SHORT).show();
            jizhu.setChecked(false);

        } else {
            value();
            test();
        }
    }

    /**
     * 登陆信息的判断
     */
    private void checkLogin() {
        Log(valueIfo);
        if (valueIfo.equals("1")) { //成功
            sucessLog();
        } else {
            if (valueIfo.equals("0")) {  // 错误
                Toast toast = Toast.makeText(LoginActivity.this, R.string.cule, Toast.LENGTH_SHORT);
                toast.show();
            } else if (valueIfo.equals("-1")) {  //密码不匹配
                Toast.makeText(LoginActivity.this, R.string.mimabupipei, Toast.LENGTH_SHORT).show();
                // A mismatch deletes every saved row for this user name, so the stale password is
                // not restored next time.
                dbWriter.delete("person", "user=?", new String[]{uservalue});
            } else {
                Toast toast = Toast.makeText(LoginActivity.this, valueIfo, Toast.LENGTH_SHORT);
                toast.show();
            }
            // Unchecking fires the listeners registered in onClick, which also write isProtected
            // and isProtected2 as false.
            jizhu.setChecked(false);
            zdDenglu.setChecked(false);
        }
    }

    /**
     * Registers the three listeners. It is called at the end of initDate, after the saved check
     * states were restored, so restoring them triggers none of this validation.
     */
    private void onClick() {
        value();
        // With both fields empty there is nothing to remember, so both boxes are cleared.
        if (uservalue.equals("") && passwordvalue.equals("")) {
            jizhu.setChecked(false);
            zdDenglu.setChecked(false);

        }
        Denglu.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Hides the keyboard for both fields before validating.
                closeJianPan(user);
                closeJianPan(password);
                Login();

            }
        });
        jizhu.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked) {
                    // Checking remember is refused, with a Toast and an uncheck, until both fields
                    // are filled.
                    value();
                    if (uservalue.equals("")) {
                        Toast.makeText(LoginActivity.this, R.string.yonghubuweikong, Toast.LENGTH_SHORT).show();
                        jizhu.setChecked(false);

                    } else if (passwordvalue.equals("")) {
                        Toast.makeText(LoginActivity.this, R.string.mimabuweikong, Toast.LENGTH_SHORT).show();
                        jizhu.setChecked(false);

                    } else {
                        booleanZZ = true;

                    }
                } else {
                    SharedPreferences.Editor store = sp.edit();
                    store.putBoolean("isProtected", false);
                    // Unchecking remember also drops auto-login, and zdDenglu's own listener then
                    // clears isProtected2.
                    zdDenglu.setChecked(false);
                    store.commit();
                }

            }
        });


        zdDenglu.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked) {
                    value();
                    // Checking auto-login silently reverts while a field is empty. Otherwise it
                    // also checks remember, whose listener sets booleanZZ.
                    if (uservalue.equals("") || passwordvalue.equals("")) {
                        zdDenglu.setChecked(false);
                    } else {
                        booleanZD = true;
                        jizhu.setChecked(true);
                    }
                } else {
                    SharedPreferences.Editor store = sp.edit();
                    store.putBoolean("isProtected2", false);
                    store.commit();
                }
            }
        });

    }

    @Override
    public void getMsg(String msg) {
        super.getMsg(msg);
        // A "Login" message closes this screen; other messages only reach the superclass.
        if (msg.equals("Login")) {
            finish();
        }
    }

    @Override
    public void initDate() {
        super.initDate();

        MyUser myuser = new MyUser(LoginActivity.this);

        dbWriter = myuser.getWritableDatabase();
        dbReader = myuser.getReadableDatabase();
        loginLayout.setVisibility(View.VISIBLE);
        textLogin.setVisibility(View.GONE);
        loginLayout.setBackground(getResources().getDrawable(R.mipmap.qtbackground));
        imageLG.setImageResource(R.mipmap.qtlogo);
        Denglu.setBackground(getResources().getDrawable(R.drawable.loginlog));
        imageSZ.setBackground(getResources().getDrawable(R.drawable.sz_white));
        userLayout.setBackground(getResources().getDrawable(R.drawable.loginuser));
        passwordLayout.setBackground(getResources().getDrawable(R.drawable.loginpsword));

        //---sqlite--
        boolean isProtected = sp.getBoolean("isProtected", false);
        boolean isProtected2 = sp.getBoolean("isProtected2", false);
        if (isProtected) {
            jizhu.setChecked(true);
            password.setText(password1);
            // take() leaves the last stored row in user1/password1, which then fill the fields
            // with the cursor placed at the end of the text.
            take();
            user.setText(user1);
            password.setText(password1);
            user.setSelection(user.getText().length());

            password.setSelection(password.getText().length());
        }
        if (isProtected2) {
            zdDenglu.setChecked(true);

        }

        onClick();
        // Tapping the settings area opens IpActivity.
        layout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(LoginActivity.this, IpActivity.class));
                ActivityAnima(0);

            }
        });
    }

    @Override
    public void initView() {
        super.initView();
        setContentView(R.layout.activity_bj_login);
        loginLayout = (LinearLayout) findViewById(R.id.linearLogin);
        textLogin = (TextView) findViewById(R.id.teLogintext);
        userLayout = (LinearLayout) findViewById(R.id.linearUser);
        passwordLayout = (LinearLayout) findViewById(R.id.linearPassword);
        imageLG = (ImageView) findViewById(R.id.imageLogo);
        imageSZ = (ImageView) findViewById(R.id.imageLogSZ);
        user = (EditText) findViewById(R.id.editText_zhanghao);
        password = (EditText) findViewById(R.id.editText_mima);
        Denglu = (Button) findViewById(R.id.button_denglu);
        jizhu = (CheckBox) findViewById(R.id.checkBox_jizhumima);
        zdDenglu = (CheckBox) findViewById(R.id.checkBox_zidongdennglu);
        sp = getSharedPreferences("userIfo", MODE_PRIVATE);
        layout = (RelativeLayout) findViewById(R.id.log_sz);
    }

    /**
     * 数据库插入数据
     */
    public void insert() {

        ContentValues values = new ContentValues();
        values.put("user", uservalue);
        values.put("password", passwordvalue);
        // Adds a row even if the user is already stored. take() keeps whichever row its cursor
        // returns last.
        dbWriter.insert("person", null, values);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        System.runFinalization();
        handlernull(handler);
        staffId = null;
        orgId = null;
        staffName = null;
        orgName = null;
        address = null;
        zb = null;
        positions = null;
        // Both database handles are closed here, so nothing may query them after destruction.
        dbWriter.close();
        dbReader.close();
        user = null;
        password = null;
        jizhu = null;
        zdDenglu = null;
        uservalue = null;
        passwordvalue = null;
        valueIfo = null;
        password1 = null;
        user1 = null;
        Power = null;
        sp = null;
        layout = null;
        if (Denglu != null) {
            Denglu.setBackground(null);
        }
        linearnull(userLayout);
        linearnull(passwordLayout);
        linearnull(loginLayout);
        recycleImageView(imageLG);
        recycleImageView(imageSZ);
        System.gc();

    }

    /**
     * Writes the profile to the MyUser preferences, storing shopId twice, as myshopid and
     * myselectshopid. commit() writes synchronously, so the values are saved before sucessLog
     * opens MainActivity.
     */
    public void shared(String userId, String userName, String shopName, String shopId, String power, String shopAddress, String shopZB, String positions, String ZBRY, String entId) {
        SharedPreferences preferences = getSharedPreferences("MyUser", MODE_PRIVATE);
        preferences.edit()
                .putString("myuserid", userId)
                .putString("myusername", userName)
                .putString("myshopname", shopName)
                .putString("myshopid", shopId)
                .putString("mypower", power)
                .putString("shopaddress", shopAddress)
                .putString("shopzb", shopZB)
                .putString("positions", positions)
                .putString("ZBRY", ZBRY)
                .putString("entid", entId)
                .putString("myselectshopid", shopId)
                .commit();
    }

    /**
     * 这里责权限的分配
     */
    public void sucessLog() {
        // Credentials and flags are saved only on success and only with remember checked, and each
        // flag also needs the boolean set by its check box listener.
        if (jizhu.isChecked()) {
            if (booleanZZ) {
                SharedPreferences.Editor store = getSharedPreferences("userIfo", MODE_PRIVATE).edit();
                store.putBoolean("isProtected", true);
                store.commit();
            }
            if (booleanZD) {
                SharedPreferences.Editor store = getSharedPreferences("userIfo", MODE_PRIVATE).edit();
                store.putBoolean("isProtected2", true);
                store.commit();
            }
            insert();
        }
        shared(staffId, staffName, orgName, orgId, Power, address, zb, positions, zbry, entId);
        // Roles "1", "2", "0" and "-1" all open MainActivity and close this screen. Any other ROLE
        // only shows "error" and stays here.
        switch (Power) {
            case "1":
                toActivity(MainActivity.class);
                finish();
                myBToast(getMyInfo("positions"));
                break;

            case "2":
                toActivity(MainActivity.class);
                finish();
                myBToast(getMyInfo("positions"));
                break;

            case "0":
                toActivity(MainActivity.class);
                finish();
                myBToast(getMyInfo("positions"));
                break;
            case "-1":
                toActivity(MainActivity.class);
                finish();
                myBToast(getMyInfo("positions"));
                break;
            default:
                myBToast("error");
                break;
        }

    }

    public void toActivity(Class clazz) {
        startActivity(new Intent(LoginActivity.this, clazz));
    }

    /**
     * 数据库数据取出
     */
    public void take() {
        // Walks every row, overwriting the two fields each time. With an empty table they keep
        // their previous values, which are null on first use.
        Cursor cursor = dbReader.query("person", null, null, null, null, null, null);
        while (cursor.moveToNext()) {
            user1 = cursor.getString(cursor.getColumnIndex("user"));
            password1 = cursor.getString(cursor.getColumnIndex("password"));
        }
        cursor.close();

    }

    /**
     * 得到值
     */
    public void value() {
        uservalue = user.getText().toString();
        passwordvalue = password.getText().toString();
    }

    public void test() {

        // 用 JSONObject 生成请求参数，保证引号等特殊字符被正确转义
        String params;
        try {
            // For user a"b and password 1, this yields {"UserName":"a\"b","PassWord":"1"}; URL
            // encoding then turns the quotes, braces and colons into %xx escapes.
            params = new JSONObject().put("UserName", uservalue).put("PassWord", passwordvalue).toString();
        } catch (JSONException e) {
            e.printStackTrace();
            return;
        }

        // The reply must hold a Msg_info array whose first object carries the result and profile
        // fields.
        DoPost(Urls.LOGIN_URL, URLEncoder.encode(params), new LoadJson() {
            @Override
            public void loadJson(JSONObject response) {
                try {
                    // Reset so the catch block can tell whether TEXT was read before a later key
                    // failed.
                    valueIfo = null;
                    JSONArray array = response.getJSONArray("Msg_info");
                    JSONObject object = array.getJSONObject(0);
                    valueIfo = object.getString("TEXT");
                    Power = object.getString("ROLE");
                    staffId = object.getString("STAFFID");
                    orgId = object.getString("ORGID");
                    staffName = object.getString("STAFFNAME");
                    orgName = object.getString("ORGNAME");
                    address = object.getString("ADDRESS");
                    zb = object.getString("ZB");
                    positions = object.getString("POSITIONS");
                    entId = object.getString("ENTID");
                    // ZBRY is optional and becomes null when absent, while every getString key
                    // above throws if missing.
                    zbry = object.optString("ZBRY", null);
                    handler.sendEmptyMessage(SUCCESS);
                } catch (JSONException e) {
                    e.printStackTrace();
                    // A failure reply that has TEXT but lacks later keys still reaches checkLogin,
                    // so its message is shown. If TEXT is "1" or was never read, nothing is sent.
                    if (valueIfo != null && !valueIfo.equals("1")) {
                        handler.sendEmptyMessage(SUCCESS);
                    }
                }
            }
        });
    }
}
