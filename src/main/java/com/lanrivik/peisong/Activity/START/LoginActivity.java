/*
 * Drives a login screen that checks a user's account and password against a server and remembers
 * them locally on request. onCreate opens the MyUser database, binds the views and runs
 * initDate(), which themes the screen by getQY() and restores saved credentials from the "person"
 * table when the "isProtected" preference is set. The login button runs Login(), which requires a
 * non-empty myip() and both fields filled before test() posts the credentials and parses the
 * reply's first record into fields. test() then sends SUCCESS to the Handler, whose checkLogin()
 * maps the reply's TEXT code to an outcome. On "1", sucessLog() saves the flags and credentials,
 * copies the profile into the "MyUser" preferences, opens MainActivity2 and closes this screen.
 */
package com.lanrivik.peisong.Activity.START;

import android.annotation.SuppressLint;
import android.content.ContentValues;
import android.content.Intent;
import android.content.SharedPreferences;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.provider.Settings;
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

import com.lanrivik.peisong.Activity.Feature.HuiYuan.HYUtils.GetUrlValue;
import com.lanrivik.peisong.Base.BaseActivity;
import com.lanrivik.peisong.MyUtils.ShowUtils;
import com.taltadex.zzsk.baijialibrary.SqlLite.MyUser;
import com.lanrivik.peisong.R;
import com.taltadex.zzsk.baijialibrary.MyUtils.dialogutils.Promptdialog;
import com.taltadex.zzsk.baijialibrary.MyUtils.dialogutils.ShowMessageDialog;

import java.net.URLEncoder;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class LoginActivity extends BaseActivity {
    /**
     * The only message code the handler acts on; test() sends it once a reply has been parsed.
     */
    private static final int SUCCESS = 0;
    private ImageView imageLG;
    private ImageView imageSZ;
    LinearLayout loginLayout;
    private TextView textLogin;

    /**
     * <ul>定义对象
     * <li>dbWriter/dbReader=数据库
     * <li>etUser=输入用户账号EditText，
     * <li>etPassword=输入用户密码EditText，
     * <li>Denglu=登录button，
     * <li>jizhu=记住密码checkBox，
     * <li>zdDenglu=自动登录checkBox
     * <li>sp=记录SharedPreferences用于记录用户
     */
    private SQLiteDatabase dbWriter = null;
    /**
     * Both handles come from the one MyUser helper created in onCreate, and both are closed in
     * onDestroy.
     */
    private SQLiteDatabase dbReader = null;
    private EditText etUser = null;
    private EditText etPassword = null;
    private Button Denglu = null;
    private CheckBox jizhu = null;
    private CheckBox zdDenglu = null;
    /**
     * <ul>定义对象
     * <li>uservalue=账号String,
     * <li>passwordvalue=密码String,
     * <li>valueIfo=判断登录是否成功参数
     */
    private String uservalue = null;
    private String passwordvalue = null;
    /**
     * Filled from the reply's TEXT field; checkLogin() treats "1" as success, "0", "-1" and "-2"
     * as known failures, and shows any other value as the toast text.
     */
    private String valueIfo = null;
    /**
     * user1 and password1 are filled only by take(), from the person table.
     */
    private String password1 = null;
    private String user1 = null;
    /**
     * Holds the reply's ROLE value, which shared() stores as "mypower".
     */
    private String Power = null;
    private SharedPreferences sp = null;

    /**
     * ip设置的跳转控件
     */
    private RelativeLayout layout = null;

    /**
     * 是否记住密码和自动登录的记录
     */
    private boolean booleanZD = false;
    /**
     * Each is set to true only by a checkbox listener when both fields are non-empty, and the
     * shown code never resets them to false. sucessLog() reads them to decide whether to write
     * isProtected and isProtected2.
     */
    private boolean booleanZZ = false;


    /**
     * These only receive background resources in initDate() and are released in onDestroy.
     */
    LinearLayout userLayout = null;
    LinearLayout passwordLayout = null;

    /**
     * The no-argument Handler binds to the looper of the thread that builds the activity.
     * checkLogin() and its toasts therefore run there, not on whatever thread the network callback
     * uses.
     */
    @SuppressLint("HandlerLeak")
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            // Any what value other than SUCCESS is ignored.
            switch (msg.what) {
                case SUCCESS:
                    checkLogin();
                    break;
            }
        }
    };
    /**
     * <ul>用户数据
     * <li>staffId=用户账号，
     * <li>orgId=网点ID，
     * <li>staffName=用户名，
     * <li>orgName=网点名
     *
     * <li>address=机构地址
     *
     * <li>shopZb=店铺坐标
     */
    String staffId = "";
    /**
     * These start as empty strings, so shared() writes empty values for anything the reply has not
     * filled.
     */
    String orgId = "";
    String staffName = "";

    /**
     * qyCode and qyName are set only when getQY() is "bct"; in every other case they keep their
     * earlier value.
     */
    String qyCode = "";

    String qyName = "";

    String orgName = "";

    String address = "";

    String shopZb = "";

    /**
     * Unlike the fields above, positions and zbPerson start as null. For "bct", test() leaves
     * zbPerson untouched, so shared() may store null under "ZBRY".
     */
    String positions;

    String zbPerson;


    /**
     * Overwritten only when the reply contains ENTID; otherwise it keeps "" or an earlier
     * attempt's value.
     */
    String entId = "";

    /**
     * <ul>点击事件login()
     * <li>连接网络test()
     * <li>判断是否已设置ip
     * <li>若没有
     * <li>弹出提示
     * <li>弹出设置ip对话框
     */
    private void Login() {
        // An empty myip() means no server is configured. The prompt offers IpActivity with request
        // code 4, and no request is sent.
        if (myip().equals("")) {
            new Promptdialog(LoginActivity.this, getResources().getString(R.string.logToastShezhiIp), "配置", new ShowMessageDialog.OnYesOnclickListener() {
                @Override
                public void onYesClick() {
                    startActivityForResult(new Intent(LoginActivity.this, IpActivity.class), 4);
                    ActivityAnima(0);
                }
            });
        } else {
            /**
             * <ul>读取账号和密码
             * <li>判断用户账号是否为空
             * <li>提醒用户名为空
             * <li>判断密码是否为空
             * <li>提醒密码为空
             * <li>都不为空->发送登录请求
             */

            value();
            // The username is checked before the password, so if both are empty only the username
            // toast appears. If the remember box was ticked, unticking it fires its listener,
            // which writes isProtected as false and also unticks auto-login.
            if (!uservalue.equals("")) {
                if (!passwordvalue.equals("")) {
                    value();
                    // test() only sends the request; the outcome comes back through the handler to
                    // checkLogin().
                    test();
                } else {
                    Toast.makeText(LoginActivity.this,
                            R.string.mimabuweikong, Toast.LENGTH_SHORT).show();
                    jizhu.setChecked(false);
                }
            } else {
                Toast.makeText(LoginActivity.this,
                        R.string.yonghubuweikong, Toast.LENGTH_SHORT).show();
                jizhu.setChecked(false);
            }
        }
    }

    /**
     * <ul>获取信息字段进行判断
     */
    private void checkLogin() {
        // Maps the server code onto a case number: "1" to 0 (success), "0" to 1, "-1" to 2, "-2"
        // to 3, and anything else keeps -1. For example, TEXT "-1" gives 2, which deletes this
        // user's saved rows and shows the mismatch message.
        int isFlag = -1;
        switch (valueIfo) {
            case "0":
                isFlag = 1;
                break;
            case "1":
                isFlag = 0;
                break;
            case "-1":
                isFlag = 2;
                break;
            case "-2":
                isFlag = 3;
                break;
        }
        switch (isFlag) {
            case 0:
                /**字段为1->登录成功*/
                sucessLog();
                break;
            case 1:
                /**字段为0->提示->将用户名密码设置为空*/
                initIsLog(getResource(R.string.cule));
                etUser.setText("");
                break;
            case 2:
                /**字段为-1->密码错误->将当前登录过的用户删除*/
                dbWriter.delete("person", "user=?", new String[]{uservalue});
                initIsLog(getResource(R.string.mimabupipei));
                break;
            case 3:
                /**字段为-2->用户提示登录设备错误*/
                String v = "登录设备错误";
                initIsLog(v);
                etUser.setText("");
                break;
            // Returns early, so the password field is kept and the raw TEXT value is the message
            // shown.
            default:
                initIsLog(valueIfo);
                return;
        }
        // Reached for all four known codes, including success, where the activity is already
        // finishing.
        etPassword.setText("");
    }

    /**
     * Shows the message and unticks both boxes. Because the listeners are attached by then, an
     * actual change also writes isProtected and isProtected2 as false. Any exception here is
     * printed and otherwise ignored.
     */
    private void initIsLog(String message) {
        try {
            Toast.makeText(this, message, Toast.LENGTH_SHORT).show();
            /**提示登录信息->取消记住密码和自动登录*/
            jizhu.setChecked(false);
            zdDenglu.setChecked(false);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * initDate()(设置初始的控件)
     * <ul>设置控件的初始状态:
     * <li>判断是否设置ip
     * <li>按企业设置logo和背景
     * <li>设置登录、设置、账号、密码的背景
     * <li>恢复记住的密码和自动登录
     */

    private void initDate() {
        /**判断是否设置ip*/
        isIp();
        loginLayout.setVisibility(View.VISIBLE);
        // Only "bct", "jiukelai" and "jinhui" have their own branding. Any other value gets the
        // default logo, shows textLogin and raises a toast asking to check the server.
        switch (getQY()) {
            case "bct":

                textLogin.setVisibility(View.GONE);
                imageLG.setBackgroundResource(R.mipmap.bctlogo);
                loginLayout.setBackgroundResource(R.mipmap.bctbackground);
                break;
            case "jiukelai":
                textLogin.setVisibility(View.GONE);

                imageLG.setBackgroundResource(R.drawable.jiukelailogo);
                loginLayout.setBackgroundColor(getResources().getColor(R.color.title_color));
                break;
            case "jinhui":
                textLogin.setVisibility(View.GONE);
                loginLayout.setBackgroundResource(R.drawable.background);
                imageLG.setBackgroundResource(R.drawable.jinhuilogo);
                break;
            default:
                imageLG.setBackgroundResource(R.drawable.logo);
                loginLayout.setBackgroundColor(getResources().getColor(R.color.title_color));
                ShowUtils.myBToast("请检查服务器是否正确!");
                textLogin.setVisibility(View.VISIBLE);
                break;
        }

        /**
         * <ul>用户数据设置
         * <li>设置"登录"按钮的背景
         * <li>设置"设置"按钮的背景
         * <li>设置"账号"背景
         * <li>设置"密码"背景
         */

        Denglu.setBackgroundResource(R.drawable.loginlog);/**设置登录*/
        imageSZ.setBackgroundResource(R.drawable.sz_white);
        userLayout.setBackgroundResource(R.drawable.loginuser);
        passwordLayout.setBackgroundResource(R.drawable.loginpsword);

        /**
         * sp判断上次是否有记住密码(记住密码)
         */
        if (sp.getBoolean("isProtected", false)) {

            // initDate() runs before onClick() attaches the listeners, so these restored ticks run
            // no listener checks and leave booleanZZ and booleanZD false.
            jizhu.setChecked(true);
            /**
             * <ul>设置密码
             * <li>从数据库取出账号放入user1、密码放入password1
             * <li>放入etUser和etPassword
             */
            etPassword.setText(password1);
            // take() fills user1 and password1 from the person table before they are copied into
            // the fields below.
            take();

            etUser.setText(user1);
            etPassword.setText(password1);

            // Moves the caret to the end of each restored text.
            etUser.setSelection((etUser.getText().length()));
            etPassword.setSelection((etPassword.getText().length()));
        }

        /**
         * 判断上次是否设置自动登录
         */
        if (sp.getBoolean("isProtected2", false)) {
            // Only the tick is restored here; nothing in this method starts a login.
            zdDenglu.setChecked(true);
            getIntent().getBooleanExtra("back", true);
        }
        // This entry opens IpActivity with a plain startActivity, unlike the prompt, which uses
        // request code 4.
        layout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(LoginActivity.this, IpActivity.class));
                ActivityAnima(0);
            }
        });
    }

    /**
     * <ul>设置点击事件
     * <li>登录按钮
     * <li>记住密码
     * <li>自动登录
     */
    private void onClick() {
        // Listeners are not attached yet, so unticking here writes no preferences. Fields restored
        // by initDate() are non-empty and skip this reset.
        value();
        if (uservalue.equals("") && passwordvalue.equals("")) {
            jizhu.setChecked(false);
            zdDenglu.setChecked(false);
        }
        Denglu.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // closeJianPan runs on both fields before Login() reads them.
                closeJianPan(etUser);
                closeJianPan(etPassword);
                Login();
            }
        });
        jizhu.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                // Ticking needs both fields filled. A failed check reverts the tick, which
                // re-enters this listener with isChecked false and clears isProtected and
                // auto-login. booleanZZ records the choice only; the preference itself is written
                // by sucessLog() after a successful login.
                if (isChecked) {
                    value();
                    if (uservalue.equals("")) {
                        Toast.makeText(LoginActivity.this,
                                R.string.yonghubuweikong, Toast.LENGTH_SHORT).show();
                        jizhu.setChecked(false);
                    } else if (passwordvalue.equals("")) {
                        Toast.makeText(LoginActivity.this,
                                R.string.mimabuweikong, Toast.LENGTH_SHORT).show();
                        jizhu.setChecked(false);
                    } else {
                        booleanZZ = true;
                    }
                } else {
                    /**取消记住密码->同时取消自动登录*/
                    SharedPreferences.Editor editor = sp.edit();
                    editor.putBoolean("isProtected", false);
                    zdDenglu.setChecked(false);
                    editor.apply();
                }
            }
        });
        zdDenglu.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                // Ticking auto-login with both fields filled also ticks remember. That fires
                // remember's listener, which sets booleanZZ as well. Reverting at 383 re-enters
                // this listener and writes isProtected2 as false, while unticking leaves remember
                // as it is.
                if (isChecked) {
                    value();
                    if (!uservalue.equals("") && !passwordvalue.equals("")) {
                        /**自动登录->同时记住密码*/
                        booleanZD = true;
                        jizhu.setChecked(true);
                    } else {
                        zdDenglu.setChecked(false);
                    }
                } else {
                    SharedPreferences.Editor editor = sp.edit();
                    editor.putBoolean("isProtected2", false);
                    editor.apply();
                }
            }
        });
    }

    @Override
    public void getMsg(String msg) {
        super.getMsg(msg);
        if (msg.equals("Login")) {
            finish();
        }
    }

    /**
     * Must run before initDate() and onClick(), which use every field bound here.
     */
    public void init() {
        loginLayout = findViewById(R.id.linearLogin);
        textLogin = findViewById(R.id.teLogintext);
        userLayout = findViewById(R.id.linearUser);
        passwordLayout = findViewById(R.id.linearPassword);
        /**设置logo*/
        imageLG = findViewById(R.id.imageLogo);
        imageSZ = findViewById(R.id.imageLogSZ);
        /**设置账号*/
        etUser = findViewById(R.id.editText_zhanghao);
        /**设置密码*/
        etPassword = findViewById(R.id.editText_mima);
        /**设置登录*/
        Denglu = findViewById(R.id.button_denglu);
        /**设置记住密码*/
        jizhu = findViewById(R.id.checkBox_jizhumima);
        /**设置自动登录*/
        zdDenglu = (CheckBox) findViewById(R.id.checkBox_zidongdennglu);
        /**记录用户的SharedPreferences*/
        sp = getSharedPreferences("userIfo", MODE_PRIVATE);

        /**ip设置入口*/
        layout = (RelativeLayout) findViewById(R.id.log_sz);
    }

    /**
     * <ul>写入数据库的方法insert()
     * <li>写入账号和密码
     */

    public void insert() {
        // Adds a new row on each call with no check for duplicates, so repeated logins with
        // remember ticked pile up rows; take() ends on the cursor's last row.
        ContentValues values = new ContentValues();
        values.put("user", uservalue);
        values.put("password", passwordvalue);
        dbWriter.insert("person", null, values);
    }

    /**
     * <ul>判断是否设置ip
     * <li>否->显示提示框
     */

    public void isIp() {
        /**判断是否设置ip*/
        if (myip().equals("")) {
            /**显示提示框*/
            new Promptdialog(LoginActivity.this, getResources().getString(R.string.logToastShezhiIp), "配置", new ShowMessageDialog.OnYesOnclickListener() {
                @Override
                public void onYesClick() {
                    startActivityForResult(new Intent(LoginActivity.this, IpActivity.class), 4);
                    ActivityAnima(0);
                }
            });
        }
    }

    /**
     * <ul>onCreate
     * <li>设置布局
     * <li>打开数据库
     * <li>初始化控件并设置点击事件
     */

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Order matters here: the database handles open first, init() binds views before
        // initDate() reads them, and onClick() attaches listeners last so the restored ticks fire
        // none of them.
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_login);
        MyUser myUserDB = new MyUser(this);
        dbWriter = myUserDB.getWritableDatabase();
        dbReader = myUserDB.getReadableDatabase();
        init();

        initDate();
        onClick();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();

        System.runFinalization();

        handlernull(handler);


        /**用户数据*/
        staffId = null;/** 用户账号*/
        orgId = null;/** 网点账号*/
        staffName = null;/**用户名*/
        orgName = null;/**网点名*/
        address = null;
        shopZb = null;/**店铺坐标*/
        positions = null;
        /**数据库*/
        dbWriter.close();
        dbReader.close();
        etUser = null;/**输入账号*/
        etPassword = null;/**输入密码*/
        jizhu = null;/**记住密码*/
        zdDenglu = null;/**自动登录*/
        /**中间变量*/
        uservalue = null;/** 记录输入账号*/
        passwordvalue = null;/**记录输入密码*/
        valueIfo = null;
        password1 = null;
        user1 = null;
        Power = null;

        /**sp*/
        sp = null;
        /**ip*/
        layout = null;


        if (Denglu != null) {
            Denglu.setBackgroundResource(0);/**登录*/
        }

        linearnull(userLayout);  /**账号*/
        linearnull(passwordLayout);   /**密码*/
        linearnull(loginLayout);  /**登录界面*/
        recycleImageView(imageLG);
        recycleImageView(imageSZ);

        System.gc();
    }

    /**
     * <ul>将用户数据记录到MyUser
     */

    public void shared() {
        // orgId is stored twice, under "myshopid" and "myselectshopid"; apply() writes to disk in
        // the background.
        SharedPreferences user_sp = getSharedPreferences("MyUser", MODE_PRIVATE);

        user_sp.edit().
                putString("myuserid", staffId).
                putString("myusername", staffName).
                putString("myshopname", orgName).
                putString("myshopid", orgId).
                putString("mypower", Power).
                putString("shopaddress", address).
                putString("shopzb", shopZb).
                putString("positions", positions).
                putString("ZBRY", zbPerson).
                putString("myselectshopid", orgId).
                putString("entid", entId).
                putString("qyid", qyCode).
                putString("qyname", qyName).
                apply();
    }

    /**
     * <ul>登录成功
     * <li>sucessLog()
     */

    public void sucessLog() {
        /**判断是否勾选记住密码*/
        if (jizhu.isChecked()) {
            // Both flags are written only when remember is ticked at the moment of success.
            // Auto-login therefore depends on remember, which its listener guarantees when the box
            // is ticked by hand. insert() saves the typed credentials on every such success.
            if (booleanZZ) {
                /**记住密码->保存值为isProtected*/
                getSharedPreferences("userIfo", MODE_PRIVATE).edit().putBoolean("isProtected", true).apply();
            }
            if (booleanZD) {
                /**自动登录->保存值为isProtected2*/
                getSharedPreferences("userIfo", MODE_PRIVATE).edit().putBoolean("isProtected2", true).apply();
            }
            insert();
        }
        shared();
        // finish() after starting MainActivity2 keeps this screen out of the back stack.
        toActivity(MainActivity2.class);
        finish();
    }

    /**
     * <ul>取出密码
     * <li>取账号存入user1
     * <li>取密码存入password1
     */

    public void take() {
        // Every row is read, and each one overwrites the last. The loop ends holding the final
        // row, and an empty table leaves user1 and password1 unchanged.
        Cursor c = dbReader.query("person", null, null, null, null, null, null);
        while (c.moveToNext()) {
            user1 = c.getString(c
                    .getColumnIndex("user"));
            password1 = c.getString(c
                    .getColumnIndex("password"));
        }
        c.close();

    }

    /**
     * <ul>发送登录请求
     * <li>账号+密码
     * <li>解析返回的用户数据
     */

    public void test() {
        try {
            Settings.Secure.getString(getContentResolver(), Settings.Secure.ANDROID_ID);
        } catch (Exception e) {
            e.printStackTrace();
        }
        final String deviceId = "";

        {
            // JSONObject.quote escapes the account and password, so ab"c becomes "ab\"c". The
            // whole payload is then URL-encoded with the single-argument encode, which uses the
            // platform default charset.
            String aa = URLEncoder.encode("{\"UserName\":" + JSONObject.quote(uservalue) + ",\"PassWord\":" + JSONObject.quote(passwordvalue) + ",\"MobileId\":\"" + deviceId + "\"}");
            // The parsed reply arrives in loadJson.
            GetUrlValue.DoPost("/user/LoginHandler.ashx", aa, new LoadJson() {
                @Override
                public void loadJson(JSONObject jsonObject) {
                    try {
                        // Msg_info is either a flat array of records or a two-element array whose
                        // first element holds the records. For example, [[{…}], x] unwraps to
                        // [{…}].
                        JSONArray jsonArray = jsonObject.getJSONArray("Msg_info");
                        if (jsonArray.length() == 2) {
                            jsonArray = jsonArray.getJSONArray(0);
                        }

                        // Only the first record is used.
                        JSONObject jsonObject1 = jsonArray.getJSONObject(0);
                        valueIfo = jsonObject1.getString("TEXT");/**成功字段*/
                        Power = jsonObject1.getString("ROLE");/**获取到power*/
                        staffId = jsonObject1.getString("STAFFID");/**获取到STAFFID*/
                        orgId = jsonObject1.getString("ORGID");/**获取到orgId*/
                        staffName = jsonObject1.getString("STAFFNAME");/**获取到staffName*/
                        orgName = jsonObject1.getString("ORGNAME");/**获取到orgName*/
                        address = jsonObject1.getString("ADDRESS");/**获取到address*/
                        shopZb = jsonObject1.getString("ZB");/**获取到shopZb*/
                        positions = jsonObject1.getString("POSITIONS");/**获取到positions*/
                        // ENTID is optional, but every other getString above throws JSONException
                        // if its key is missing. That jumps to the catch block, and SUCCESS is
                        // never sent.
                        if (jsonObject1.has("ENTID")) {
                            entId = jsonObject1.getString("ENTID");/**获取到entId*/
                        }
                        // Each branding reads its own extra fields; "bct" reads the enterprise
                        // code and name but leaves zbPerson untouched.
                        switch (getQY()) {
                            case "jinhui":
                                zbPerson = jsonObject1.getString("ZBRY");/**获取到zbPerson*/
                                break;
                            case "jiukelai":
                                zbPerson = jsonObject1.getString("ISZBRY");/**获取到zbPerson*/
                                break;
                            case "bct":
                                qyCode = jsonObject1.getString("QYCODE");/**获取到qyCode*/
                                qyName = jsonObject1.getString("QYNAME");/**获取到qyName*/
                                break;
                            default:
                                zbPerson = "";
                        }
                        // Posting to the handler moves the outcome check onto the handler's
                        // thread.
                        handler.sendEmptyMessage(SUCCESS);/**交给handler判断登录结果*/
                    } catch (JSONException e) {
                        e.printStackTrace();
                        ShowUtils.Log(e.toString());
                    }
                }
            });
        }
    }

    public void toActivity(Class mClass) {
        Intent intent = new Intent(this, mClass);
        startActivity(intent);
    }


    /**
     * Copies both fields into uservalue and passwordvalue. Login(), the listeners and the checks
     * read these copies, so each of them calls value() first to pick up the latest text.
     */
    public void value() {
        /**读取输入的账号*/
        uservalue = etUser.getText().toString();
        /**读取输入的密码*/
        passwordvalue = etPassword.getText().toString();
    }
}
