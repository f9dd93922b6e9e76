/*
 * Runs the login screen. It styles the screen from the configured enterprise and refills saved
 * credentials from the local "person" table. It then checks the input and posts the user name,
 * password and device ANDROID_ID to the server. The response callback fills the profile fields and
 * rebuilds the "power" table, then sends SUCCESS to the handler so that checkLogin runs on the
 * main thread. On success, sucessLog saves the remember/auto-login flags and credentials, writes
 * the profile to "MyUser" preferences, opens MainBJActivity and finishes. The fields uservalue and
 * passwordvalue are shared by every step and must be refreshed through value() before they are
 * read.
 */
package com.taltadex.zzsk.baijialibrary.Activity.START;

import android.content.ContentValues;
import android.content.Intent;
import android.content.SharedPreferences;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.provider.Settings;
import android.view.KeyEvent;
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

import com.taltadex.zzsk.baijialibrary.Activity.DaikeXiadan.Utils.GetUrlValue;
import com.taltadex.zzsk.baijialibrary.Activity.START.utils.ToalBarTouMing;
import com.taltadex.zzsk.baijialibrary.Base.BaseActivity;
import com.taltadex.zzsk.baijialibrary.Manager.AppManager;
import com.taltadex.zzsk.baijialibrary.Manager.MyUserManager;
import com.taltadex.zzsk.baijialibrary.Manager.RecoverSettingManager;
import com.taltadex.zzsk.baijialibrary.Manager.SoftKeyboardUtils;
import com.taltadex.zzsk.baijialibrary.MyUtils.PicassoUtils;
import com.taltadex.zzsk.baijialibrary.MyUtils.dialogutils.Promptdialog;
import com.taltadex.zzsk.baijialibrary.MyUtils.dialogutils.ShowMessageDialog;
import com.taltadex.zzsk.baijialibrary.MyUtils.utils.Recycle;
import com.taltadex.zzsk.baijialibrary.MyUtils.utils.ShowUtils;
import com.taltadex.zzsk.baijialibrary.R;
import com.taltadex.zzsk.baijialibrary.SqlLite.MyUser;
import com.taltadex.zzsk.baijialibrary.SqlLite.Power;
import com.taltadex.zzsk.baijialibrary.SqlLite.TakeSql;
import com.taltadex.zzsk.baijialibrary.interfaces.LoadJson;

import java.net.URLEncoder;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class LoginActivity extends BaseActivity {
    LinearLayout loginLayout;
    private TextView textLogin;
    private ImageView imageLG, imageSZ;
    /**
     * Each database handle is opened for a single operation and closed straight after, so neither
     * stays open between calls.
     */
    private SQLiteDatabase dbWriter = null;
    private SQLiteDatabase dbReader = null;
    private EditText user = null, password = null;
    private Button Denglu = null;
    private CheckBox jizhu = null,
            zdDenglu = null;
    /**
     * uservalue and passwordvalue hold the last text read by value(). valueIfo holds the server's
     * TEXT status. user1 and password1 hold the row read by take(). power holds the server's ROLE.
     */
    private String uservalue = null,
            passwordvalue = null,
            valueIfo = null,
            password1 = null,
            user1 = null,
            power = null;
    /**
     * Preferences "userIfo" hold two flags: isProtected (remember password) and isProtected2 (auto
     * login).
     */
    private SharedPreferences sp = null;
    private RelativeLayout layout = null;
    /**
     * The checkbox listeners set these to true only when the box is ticked with both fields
     * non-empty. Nothing here sets them back to false, and sucessLog reads them to decide which
     * flag to save.
     */
    private boolean booleanZD = false, booleanZZ = false;
    LinearLayout userLayout = null, passwordLayout = null;
    /**
     * Bridges the network callback in test() to the UI. It is built with the no-argument
     * constructor while the activity is constructed, so it posts to the main looper. It reacts to
     * SUCCESS only.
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


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_bj_login);
        // init must run first, because initDate and onClick use the views and the preferences it
        // looks up.
        init();
        initDate();
        onClick();
        new ToalBarTouMing(this);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        System.runFinalization();
        // Releases the handler through Recycle before the remaining references are cleared.
        Recycle.handlernull(handler);
        myUserId = null;
        shopId = null;
        userName = null;
        shopName = null;
        shopAddress = null;
        shopZb = null;
        positions = null;

        user = null;
        password = null;
        jizhu = null;
        zdDenglu = null;

        uservalue = null;
        passwordvalue = null;
        valueIfo = null;
        password1 = null;
        user1 = null;
        power = null;
        sp = null;
        dialog = null;
        layout = null;

        if (Denglu != null) {
            Denglu.setBackgroundResource(0);
        }
        Recycle.linearnull(userLayout);
        Recycle.linearnull(passwordLayout);
        Recycle.linearnull(loginLayout);
        System.gc();
    }

    public void init() {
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
        // The same "userIfo" file that sucessLog writes to; initDate reads the two flags from it.
        sp = getSharedPreferences("userIfo", MODE_PRIVATE);
        layout = (RelativeLayout) findViewById(R.id.log_sz);//设置界面

    }

    /**
     * Filled from the server's user record in test() and written out by shared(). zbStaff is only
     * ever assigned an empty string in this class.
     */
    String myUserId = "", shopId = "", userName = "", qyId = "", qyName = "",
            shopName = "", shopAddress = "", shopZb = "", positions, phpd, pdType, pdNum, zbStaff, isMl, isMd;
    String entId = "";

    private void initDate() {
        // Shows the set-server prompt before anything else if no address is configured.
        isIp();
        loginLayout.setVisibility(View.VISIBLE);
        Denglu.setBackgroundResource(R.drawable.loginlog);
        imageSZ.setBackgroundResource(R.drawable.sz_white);
        userLayout.setBackgroundResource(R.drawable.loginuser);
        passwordLayout.setBackgroundResource(R.drawable.loginpsword);
        // Picks the logo and background from the enterprise name returned by
        // MyUserManager.getQY(). Any value not listed falls to default, which shows the same look
        // as the last named case.
        switch (MyUserManager.getQY()) {
            case "百家好一生":
                textLogin.setVisibility(View.GONE);
                PicassoUtils.setImage(R.mipmap.baijia_logo, imageLG);
                loginLayout.setBackgroundResource(R.mipmap.baijia_logo_2);
                break;
            case "思济堂":
                textLogin.setVisibility(View.GONE);
                PicassoUtils.setImage(R.mipmap.ic_sjt_logo, imageLG);
                loginLayout.setBackgroundResource(R.mipmap.baijia_logo_2);
                break;
            case "四川酒窖":
                textLogin.setVisibility(View.GONE);
                loginLayout.setBackgroundResource(R.drawable.bg_scjj_login);
                imageLG.setBackgroundResource(0);
                break;
            case "灵生":
                textLogin.setVisibility(View.GONE);
                loginLayout.setBackgroundResource(R.drawable.ls_login);
                PicassoUtils.setImage(R.drawable.ls_logo, imageLG);
                break;
            case "琴台酒肆":
                textLogin.setVisibility(View.GONE);
                loginLayout.setBackgroundResource(R.mipmap.qtbackground);
                PicassoUtils.setImage(R.mipmap.qtlogo, imageLG);
                break;
            case "开封百姓":
                PicassoUtils.setImage(R.drawable.logo, imageLG);
                loginLayout.setBackgroundColor(getResources().getColor(R.color.title_color));
                textLogin.setVisibility(View.GONE);
                break;
            default:
                PicassoUtils.setImage(R.drawable.logo, imageLG);
                loginLayout.setBackgroundColor(getResources().getColor(R.color.title_color));
                textLogin.setVisibility(View.GONE);
                break;
        }

        boolean b = sp.getBoolean("isProtected", false);//是否记住密码
        boolean b2 = sp.getBoolean("isProtected2", false);//自动登录

        // take() walks every row of "person" and keeps only the last row the query returns, so
        // that row's user and password fill the fields. The cursor is then moved to the end of
        // each text.
        if (b == true) {
            jizhu.setChecked(true);
            password.setText(password1);
            take();
            user.setText(user1);
            password.setText(password1);
            user.setSelection(user.getText().length());
            password.setSelection(password.getText().length());
        }
        // The auto-login flag only ticks the box here; no login is started from this method.
        if (b2 == true) {
            zdDenglu.setChecked(true);
            getIntent().getBooleanExtra("back", true);
        }
        // The settings area opens IpActivity, where the server address is configured.
        layout.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View arg0) {
                Intent intent = new Intent(LoginActivity.this, IpActivity.class); //设置ip
                startActivity(intent);
                ActivityAnima(0);
            }
        });
    }

    private void onClick() {
        // Reads the text that initDate may have filled in. This runs before the listeners below
        // are attached, so unticking both boxes here writes nothing to the preferences.
        value();
        if (uservalue.equals("") && passwordvalue.equals("")) {
            jizhu.setChecked(false);
            zdDenglu.setChecked(false);
        }
        // Hides the keyboard for both fields before the login attempt starts.
        Denglu.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View arg0) {
                SoftKeyboardUtils.closeJianPan(user);
                SoftKeyboardUtils.closeJianPan(password);
                Login();
            }
        });
        jizhu.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() { // 点击记住密码时，记住账号密码

            @Override
            public void onCheckedChanged(CompoundButton arg0, boolean arg1) {
                // Ticking is only accepted when both fields have text; otherwise a toast appears
                // and the box is unticked again. Unticking clears isProtected and also unticks
                // auto login, whose listener then clears isProtected2.
                if (arg1) {
                    value();
                    if (uservalue.equals("")) {
                        Toast.makeText(LoginActivity.this, R.string.yonghubuweikong, Toast.LENGTH_SHORT)
                                .show();
                        jizhu.setChecked(false);
                    } else if (passwordvalue.equals("")) {
                        Toast.makeText(LoginActivity.this, R.string.mimabuweikong, Toast.LENGTH_SHORT).show();
                        jizhu.setChecked(false);
                    } else {
                        booleanZZ = true;
                    }

                } else {
                    SharedPreferences.Editor e = sp.edit();
                    e.putBoolean("isProtected", false);
                    zdDenglu.setChecked(false);
                    e.commit();
                }

            }
        });
        zdDenglu.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {

            @Override
            public void onCheckedChanged(CompoundButton arg0, boolean arg1) {
                // Auto login needs both fields filled. It also ticks remember, because sucessLog
                // saves the flags only while remember is checked. That setChecked fires the
                // remember listener, which sets booleanZZ too.
                if (arg1) {
                    value();
                    if (uservalue.equals("") || passwordvalue.equals("")) {
                        zdDenglu.setChecked(false);
                    } else {
                        booleanZD = true;
                        jizhu.setChecked(true);
                    }
                } else {
                    SharedPreferences.Editor e = sp.edit();
                    e.putBoolean("isProtected2", false);
                    e.commit();
                }

            }
        });


    }

    /**
     * With no server address set, this offers IpActivity with request code 4. Otherwise it checks
     * that the user name and then the password are non-empty, in that order, before calling
     * test().
     */
    private void Login() {

        if (MyUserManager.myip().equals("")) {
            new Promptdialog(AppManager.activity, getResources().getString(R.string.logToastShezhiIp), "配置",
                    new ShowMessageDialog.OnYesOnclickListener() {
                        @Override
                        public void onYesClick() {
                            Intent intent = new Intent(LoginActivity.this, IpActivity.class);
                            startActivityForResult(intent, 4);
                            ActivityAnima(0);
                        }
                    });
        } else {
            value();
            if (uservalue.equals("")) {
                Toast.makeText(LoginActivity.this, R.string.yonghubuweikong,
                        Toast.LENGTH_SHORT).show();
                jizhu.setChecked(false);

            } else {
                if (passwordvalue.equals("")) {
                    Toast.makeText(LoginActivity.this, R.string.mimabuweikong,
                            Toast.LENGTH_SHORT).show();
                    jizhu.setChecked(false);
                } else {
                    value();// 获取用户输入内容
                    test(); // 测试登录
                }

            }
        }
    }

    /**
     * Shows the failure text and unticks both boxes, which through their listeners clears both
     * saved flags.
     */
    private void initIsLog(String charSequence) {
        ShowUtils.showToast(charSequence);
        jizhu.setChecked(false);
        zdDenglu.setChecked(false);
    }

    /**
     * Maps the server TEXT to a case. "1" means success, "0" shows R.string.cule, "-1" shows a
     * password mismatch, and "-2" shows a device error. Any other text is shown as it stands. For
     * example, TEXT "-1" gives type 2.
     */
    private void checkLogin() {
        int type = -1;
        switch (valueIfo) {
            case "0":
                type = 1;
                break;
            case "1":
                type = 0;
                break;
            case "-1":
                type = 2;
                break;
            case "-2":
                type = 3;
                break;
        }

        String charSequence = "";
        switch (type) {
            case 0:
                sucessLog();
                break;
            case 1:
                charSequence = getResource(R.string.cule);
                initIsLog(charSequence);
                break;
            case 2:
                // On a password mismatch, deletes the saved rows for this user name so that take()
                // will not refill the rejected password.
                dbWriter = new MyUser(this).getWritableDatabase();
                dbWriter.delete("person", "user=?", new String[]{uservalue}); // 删除
                dbWriter.close();
                charSequence = getResource(R.string.mimabupipei);
                initIsLog(charSequence);
                break;
            case 3:
                charSequence = "登录设备错误";
                initIsLog(charSequence);
                break;
            default:
                charSequence = valueIfo;
                initIsLog(charSequence);
                break;
        }

    }

    /**
     * Copies the current field text into uservalue and passwordvalue; callers must run it before
     * reading either.
     */
    public void value() {
        uservalue = user.getText().toString();
        passwordvalue = password.getText().toString();
    }

    /**
     * Adds a new "person" row holding the current user and password each time it is called; it
     * does not check for an existing row.
     */
    public void insert() {
        dbWriter = new MyUser(LoginActivity.this).getWritableDatabase();
        ContentValues values = new ContentValues();
        values.put("user", uservalue);
        values.put("password", passwordvalue);
        dbWriter.insert("person", null, values);
        dbWriter.close();
    }

    /**
     * ISML and ISKDCK become false only for "N" in any case, and true for anything else. For
     * example, "n" gives false and "Y" gives true. myselectshopid starts as the login shop id.
     * apply() writes to disk asynchronously.
     */
    public void shared() {
        boolean isMls = isMl.equalsIgnoreCase("N") ? false : true;
        boolean isMds = isMd.equalsIgnoreCase("N") ? false : true;
        getSharedPreferences("MyUser", MODE_PRIVATE)
                .edit()
                .putString("myuserid", myUserId)
                .putString("myusername", userName)
                .putString("myshopname", shopName)
                .putString("myshopid", shopId)
                .putString("mypower", power)
                .putString("shopaddress", shopAddress)
                .putString("shopzb", shopZb)
                .putString("positions", positions)
                .putString("ZBRY", zbStaff)
                .putString("myselectshopid", shopId)
                .putString("entid", entId)
                .putString("qyid", qyId)
                .putString("qyname", qyName)
                .putString("phpd", phpd)
                .putString("pdlx", pdType)
                .putString("pdnum", pdNum)
                .putBoolean("isml", isMls)
                .putBoolean("ismd", isMds)
                .apply();
    }

    /**
     * Restores settings first, then saves the flags and credentials only if remember is ticked. It
     * then writes the profile, opens the main screen and finishes, so Back does not return here.
     */
    public void sucessLog() {
        RecoverSettingManager.recover();
        if (jizhu.isChecked() == true) {
            if (booleanZZ) {
                // Only the flag whose box was validly ticked during this session is written as
                // true.
                SharedPreferences.Editor e = getSharedPreferences("userIfo", MODE_PRIVATE).edit();
                e.putBoolean("isProtected", true);
                e.commit();// 提交保存设置
            }
            if (booleanZD) {
                SharedPreferences.Editor e = getSharedPreferences("userIfo", MODE_PRIVATE).edit();
                e.putBoolean("isProtected2", true);
                e.commit();// 提交保存设置
            }
            insert();

        }
        shared();
        toActivity(MainBJActivity.class);
        finish();
    }

    public void toActivity(Class mClass) {
        startActivity(new Intent(this, mClass));
    }

    /**
     * Reads every saved row; with an empty table, user1 and password1 keep their previous values.
     */
    public void take() {
        dbReader = new MyUser(LoginActivity.this).getReadableDatabase();
        Cursor c = dbReader.query("person", null, null, null, null, null, null);
        while (c.moveToNext()) {
            int count1 = c.getColumnIndex("user");
            user1 = c.getString(count1);
            int count2 = c.getColumnIndex("password");
            password1 = c.getString(count2);

        }
        c.close();
        dbReader.close();
    }

    /**
     * Builds the request body by hand, with JSONObject.quote escaping each value. The whole string
     * is URL-encoded with the single-argument URLEncoder.encode and posted to the login handler
     * path. The callback parses the reply.
     */
    public void test() {
        String masId = Settings.Secure.getString(this.getContentResolver(), Settings.Secure.ANDROID_ID);//唯一标识
        GetUrlValue u = new GetUrlValue(AppManager.context);
        String jsonStr = "{\"UserName\":" + JSONObject.quote(uservalue) + ",\"PassWord\":"
                + JSONObject.quote(passwordvalue) + ",\"MobileId\":" + JSONObject.quote(masId) + "}";
        u.DoPost("/user/LoginHandler.ashx", URLEncoder.encode(jsonStr), new LoadJson() {
            @Override
            public void loadJson(JSONObject jsonObject) {
                try {
                    JSONArray jsonArray = jsonObject
                            .getJSONArray("Msg_info");
                    // Msg_info comes in two shapes: flat, as [user], or nested, as [[user],
                    // [permissions]]. The user record is always the first object of whichever
                    // array holds it.
                    if (jsonArray.get(0) instanceof JSONArray) {
                        jsonArray = jsonArray.getJSONArray(0);
                    }
                    JSONObject jsonObject1 = jsonArray.getJSONObject(0);
                    valueIfo = jsonObject1.getString("TEXT");
                    power = jsonObject1.getString("ROLE");
                    myUserId = jsonObject1.getString("STAFFID");
                    shopId = jsonObject1.getString("ORGID");
                    userName = jsonObject1.getString("STAFFNAME");
                    shopName = jsonObject1.getString("ORGNAME");
                    shopAddress = jsonObject1.getString("ADDRESS");
                    shopZb = jsonObject1.getString("ZB");
                    positions = jsonObject1.getString("POSITIONS");
                    phpd = jsonObject1.getString("ISPHPD");
                    pdType = jsonObject1.getString("PDLX");
                    pdNum = jsonObject1.getString("ISPDZM");
                    isMl = jsonObject1.getString("ISML");
                    isMd = jsonObject1.getString("ISKDCK");
                    //获取 entid  字段
                    if (jsonObject1.has("ENTID")) {
                        entId = jsonObject1.getString("ENTID");
                    }

                    // QYCODE and QYNAME are read only for this enterprise value; for any other,
                    // zbStaff is set to an empty string.
                    if (MyUserManager.getQY().equals("baijia")) {
                        qyId = jsonObject1.getString("QYCODE");
                        qyName = jsonObject1.getString("QYNAME");
                    } else {
                        zbStaff = "";
                    }
                    JSONArray msgInfo = jsonObject.getJSONArray("Msg_info");
                    // Permissions come only in the nested shape with a second element. The power
                    // table is then emptied and refilled with one row per module for this user. In
                    // the flat shape the existing table is left unchanged.
                    if (msgInfo.get(0) instanceof JSONArray && msgInfo.length() > 1) {
                        jsonArray = msgInfo.getJSONArray(1);
                        // 获取权限
                        SQLiteDatabase p_dbWriter = new Power(
                                AppManager.context).getWritableDatabase();
                        // 清除权限列表
                        TakeSql.deleteSQL(p_dbWriter, "power");
                        for (int i = 0; i < jsonArray.length(); i++) {
                            JSONObject jsonObj = jsonArray.getJSONObject(i);
                            String modulename = jsonObj.getString("MODULENAME");
                            String moduleid = jsonObj.getString("MODULEID");
                            // 权限列表添加数据
                            TakeSql.setPower(p_dbWriter, userName, myUserId,
                                    modulename, moduleid);
                        }
                    }
                    // Reached only if every required key was present; a JSONException is logged
                    // and no message is sent, so the screen stays as it was.
                    handler.sendEmptyMessage(SUCCESS);
                } catch (JSONException e) {
                    e.printStackTrace();
                    Log(e.toString());
                }
            }
        }, 0);
    }

    /**
     * The message code the handler checks for before calling checkLogin.
     */
    private static final int SUCCESS = 0;

    @Override
    public void getMsg(String str) {
        super.getMsg(str);
        // A "Login" message from BaseActivity's messaging closes this screen.
        if (str.equals("Login")) {
            finish();
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back asks for confirmation and does not call super, so the default back handling in
        // onKeyDown is skipped. Confirming ends the process with System.exit(0).
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            new Promptdialog(AppManager.activity, "是否退出示例应用", "退出",
                    new ShowMessageDialog.OnYesOnclickListener() {
                        @Override
                        public void onYesClick() {
                            System.exit(0);
                        }
                    });
            return false;
        }
        return super.onKeyDown(keyCode, event);
    }

    /**
     * Shows the same configure-server prompt as Login when MyUserManager.myip() is empty,
     * launching IpActivity with request code 4.
     */
    public void isIp() {
        String ip = MyUserManager.myip();
        if (ip.equals("")) {
            new Promptdialog(AppManager.activity, getResources().getString(R.string.logToastShezhiIp), "配置",
                    new ShowMessageDialog.OnYesOnclickListener() {
                        @Override
                        public void onYesClick() {
                            Intent intent = new Intent(LoginActivity.this, IpActivity.class);
                            startActivityForResult(intent, 4);
                            ActivityAnima(0);
                        }
                    });
        }
    }

}
