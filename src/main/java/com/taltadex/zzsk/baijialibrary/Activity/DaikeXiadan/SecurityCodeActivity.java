/*
 * An Android screen that collects anti-counterfeit codes for one goods id within one order, both
 * read from the launching Intent. A code typed into the input is mirrored into a tappable
 * TextView; tapping it inserts a row through TakeSql, or the scan button opens Sao1SaoActivity
 * with the same ids. Every change is followed by take(), which queries the "fwm" table for rows
 * matching goodsId and cardNo and builds a JSON string in jsonBuffer, and then doPost(), which
 * parses that string into Security items for the RecyclerView. take() must always run before
 * doPost(), because doPost reads the buffer take() has just rebuilt.
 */
package com.taltadex.zzsk.baijialibrary.Activity.DaikeXiadan;

import android.app.AlertDialog;
import android.content.ContentValues;
import android.content.Intent;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.widget.OrientationHelper;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.taltadex.zzsk.baijialibrary.Adapter.RecycleFwmAdapter;
import com.taltadex.zzsk.baijialibrary.Base.BaseActivity;
import com.taltadex.zzsk.baijialibrary.Bean.Security;
import com.taltadex.zzsk.baijialibrary.Manager.AppManager;
import com.taltadex.zzsk.baijialibrary.Manager.SoftKeyboardUtils;
import com.taltadex.zzsk.baijialibrary.MyUtils.PermissionUtil;
import com.lanrivik.peisong.MyUtils.Zxing.Sao1SaoActivity;
import com.taltadex.zzsk.baijialibrary.MyUtils.utils.ShowUtils;
import com.taltadex.zzsk.baijialibrary.R;
import com.taltadex.zzsk.baijialibrary.SqlLite.FWM;
import com.taltadex.zzsk.baijialibrary.SqlLite.TakeSql;
import com.taltadex.zzsk.baijialibrary.View.WrapContentLinearLayoutManager;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class SecurityCodeActivity extends BaseActivity {

    private RecyclerView recyclerSecurity;
    private EditText edInputFWM;
    private TextView teisInputFWM;
    private FrameLayout btnSaoMa;
    /**
     * These three values come from the extras "goodsId", "goodsname" and "orderid"; they filter
     * the query in take() and fill each inserted row.
     */
    private String goodsId, goodsname,cardNo;

//    从数据库查询出的当前行数据
    String  rowGoodsId ,rowCode,rowCardNo;
//    从数据库查询数据成一个JSON字符串数组样式
    StringBuffer jsonBuffer;
    @Override
    public void getMsg(String msg) {
        super.getMsg(msg);
        // Only the exact message "SecurityCode" closes the screen; any other message is left to
        // BaseActivity.
        if(msg.equals("SecurityCode")){
            finish();
        }
    }

    /**
     * 初始化控件
     */
    private void initView() {
        // Paired with titltimage(1) in onDestroy.
        titltimage(0);
        recyclerSecurity = (RecyclerView) findViewById(R.id.recyclerSecurity);
        edInputFWM=(EditText) findViewById(R.id.edInputFWM);
        teisInputFWM=(TextView)findViewById(R.id.teisInputFWM);
        btnSaoMa=(FrameLayout)findViewById(R.id.frameBtnSaoma);
    }

    /**
     * 初始数据
     */
    private void initDate() {
//        订单id
        cardNo=getIntent().getStringExtra("orderid");
//        商品id
        goodsId = getIntent().getStringExtra("goodsId");
//        商品名字
        goodsname = getIntent().getStringExtra("goodsname");
        TextVisivle(goodsname);

//        输入框的文字监听事件
        edInputFWM.addTextChangedListener(inputWatcher);
//        扫码监听事件
        btnSaoMa.setOnClickListener(clickListener);
//        输入框的监听事件
        teisInputFWM.setOnClickListener(clickListener);

        // Fills the list on first open; onResume repeats take() and doPost() right after onCreate,
        // so the list is loaded twice at startup.
        take();
        doPost(jsonBuffer.toString());

    }

    /**
     * 文本输入框的监听事件
     */
    TextWatcher inputWatcher=new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
            // teisInputFWM shows a live copy of the typed text and serves as the save button;
            // hiding it when the input is empty means an empty code can never be tapped and saved.
            if(s.length()>0){
                teisInputFWM.setVisibility(View.VISIBLE);
                teisInputFWM.setText(s);
            }else if(s.length()<=0){
                teisInputFWM.setVisibility(View.GONE);
            }
        }

        @Override
        public void afterTextChanged(Editable s) {

        }
    };
/**
 * 控件监听
 * */
    View.OnClickListener clickListener=new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            int id = v.getId();
            if (id == R.id.teisInputFWM) {
//                    点击时，把输入的防伪码保存到数据库
                ContentValues cv = new ContentValues();
                cv.put("goodsid", goodsId);
                // The saved code is read from the mirror TextView, which always holds the same
                // text as the EditText.
                cv.put("code", teisInputFWM.getText().toString());
                cv.put("cardNo", cardNo);
                TakeSql.insert(cv);

                take();
                // Clearing the input fires inputWatcher with length 0, which also hides the mirror
                // view.
                edInputFWM.setText("");
                doPost(jsonBuffer.toString());
                teisInputFWM.setVisibility(View.GONE);
                SoftKeyboardUtils.closeJianPan(edInputFWM);
            } else if (id == R.id.frameBtnSaoma) {
//                    扫码功能
                boolean getCamera= PermissionUtil.getCameraPermissions(AppManager.activity,101);
                if(getCamera)
                {
                    SoftKeyboardUtils.closeJianPan(edInputFWM);
                    // The order id is passed under the key "cardno", not "orderid", which is the
                    // key this screen reads.
                    startActivity(new Intent(SecurityCodeActivity.this, Sao1SaoActivity.class).putExtra("intent","Security").putExtra("goodsid",goodsId).putExtra("goodsname",goodsname).putExtra("cardno",cardNo));
                }
            }
        }
    };

    /**
     * 清空数据库中的所有防伪码
     */
    public void deleteSQL(){
        FWM dbHelper=new FWM(this);
        SQLiteDatabase db=dbHelper.getWritableDatabase();
        /**清除所有的数据*/
        db.delete("fwm",null,null);
        db.close();
    }
//清除单个防伪码
    public void deleteSelectSQL(String s){
        FWM dbHelper=new FWM(this);
        SQLiteDatabase db=dbHelper.getWritableDatabase();

        // The filter is on code alone, so a matching code under other goods or orders is removed
        // too; delete returns the number of rows removed, and that count picks the toast text.
        long a= db.delete("fwm","code=?",new String[]{s});
        myBToast(a>0?"删除成功":"删除失败（未找到防伪码）");
    }

    /**
     * Kept as a field so the "select clear" listener in btnDeletFWM can read the code typed into
     * the dialog.
     */
    EditText dialogFwmInput;
    /**
     *清除防伪码的dialog
     */
    public void isDialog(String title, String name, String text1, View.OnClickListener clickListener1, String text2, View.OnClickListener clickListener2, View.OnClickListener clickListener3) {
        LayoutInflater inflater = getLayoutInflater();
        // The three listeners go to the confirm, select and cancel buttons in that order, and
        // builde keeps the shown dialog so each listener can dismiss it.
        View view = inflater.inflate(R.layout.dialog_bj_dingwei, (ViewGroup)findViewById(R.id.mydialog));
        dialogTitleText = (TextView) view.findViewById(R.id.teDialogSH);
        dialogMessageText = (TextView) view.findViewById(R.id.teDialogDZ);
        dialogTitleText.setText(title);
        dialogMessageText.setText(name);
        dialogConfirmButton = (Button) view.findViewById(R.id.btnDialogQD);
        dialogSelectButton = (Button) view.findViewById(R.id.btnDialogQx);
        dialogFwmInput = (EditText) view.findViewById(R.id.edDialogFWM);
        dialogCancelButton = (Button) view.findViewById(R.id.btnDialogPZ);
        dialogCancelButton.setText("取消");

        dialogCancelButton.setOnClickListener(clickListener3);
        dialogConfirmButton.setText(text1);
        dialogSelectButton.setText(text2);
        dialog = new AlertDialog.Builder(this);//创建构造器对象
        dialog.setView(view);
        builde = dialog.show();
        dialogConfirmButton.setOnClickListener(clickListener1);
        dialogSelectButton.setOnClickListener(clickListener2);
    }
    TextView dialogTitleText, dialogMessageText;
    Button dialogConfirmButton, dialogSelectButton,dialogCancelButton;
//    清除防伪dialog语句
    public void btnDeletFWM(View view){
    // Offers full clearing or clearing of one typed code; after either delete, the list is rebuilt
    // with take() then doPost().
    isDialog("清除防伪码", "友情提示：\n　　清除之后无法恢复，谨慎选择！！", "全部清除", new View.OnClickListener() {
        @Override
        public void onClick(View v) {
                deleteSQL();
                builde.dismiss();
                take();
                doPost(jsonBuffer.toString());
                SoftKeyboardUtils.closeJianPan(dialogFwmInput);
        }
    }, "选择清除", new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            String em=dialogFwmInput.getText().toString();
            // With an empty dialog input only a toast is shown and the dialog stays open.
            if(!em.equals("")){
                deleteSelectSQL(em);

                builde.dismiss();
                take();
                doPost(jsonBuffer.toString());
                SoftKeyboardUtils.closeJianPan(dialogFwmInput);

            }else{
                myBToast(getResource(R.string.qsrfwm));

            }


        }
    }, new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            builde.dismiss();
            SoftKeyboardUtils.closeJianPan(dialogFwmInput);
        }
    });
}

    @Override
    protected void onRestart() {
        super.onRestart();
    }

//    回到该页面时，重新从数据库读取防伪码并显示
    @Override
    protected void onResume() {
        super.onResume();
        take();
        doPost(jsonBuffer.toString());

    }

    /**
     * 从数据库把当前商品的ID 防伪码查询出来
     * */
    public void take(){
        // The JSON is built by hand: i counts down the rows still to write, so each row is
        // followed by "," except the last, which closes with "]}". With 2 rows, i goes 2→1 (append
        // ",") then 1→0 (append "]}"), giving {"LoadJson":[ {..},{..}]}. With no rows the loop
        // never runs, the string stays unclosed, and doPost's parse fails into its catch, hiding
        // the list.
        jsonBuffer = new StringBuffer("{\"LoadJson\":[ ");
        FWM dbHelper=new FWM(this);
        SQLiteDatabase db=dbHelper.getReadableDatabase();
        Cursor c;
            c=db.query("fwm",null,"goodsid =? and cardNo=?",new String[]{goodsId,cardNo},null,null,null,null);
        int i=c.getCount();
        while (c.moveToNext()) {
            i--;
//            取出相关参数
            rowCardNo = c.getString(c.getColumnIndex("cardNo"));
            rowGoodsId = c.getString(c.getColumnIndex("goodsid"));
            rowCode = c.getString(c.getColumnIndex("code"));

            jsonBuffer.append("{\"goodsid\":\""+rowGoodsId+"\"");
            jsonBuffer.append(",\"code\":\""+rowCode+"\"}");

            jsonBuffer.append(i!=0?",":"]}");

        }
//        关闭游标
        c.close();
    }

    public void doPost( String LodJson) {
//        防伪码
        try {
            List<Security> list=new ArrayList<>();
            JSONObject object = new JSONObject(LodJson);
            JSONArray array = object.getJSONArray("LoadJson");
            // Walking the array from the end reverses the cursor order, so the last row take()
            // read is shown first.
            for (int j = array.length()-1; j >=0;j--) {
                JSONObject loc = array.getJSONObject(j);
                Security security=new Security();
                security.setGoodsID(loc.getString("goodsid"));
                security.setFwmCode(loc.getString("code"));
                list.add(security);
            }
            if(list.size()>0){
                recyclerSecurity.setVisibility(View.VISIBLE);
                // Each refresh creates a new adapter and layout manager rather than updating the
                // old adapter's data.
                RecycleFwmAdapter adapter = new RecycleFwmAdapter(this,list);
                WrapContentLinearLayoutManager mWrapContentLinearLayoutManager = new WrapContentLinearLayoutManager(this,OrientationHelper.VERTICAL,false);
                recyclerSecurity.setLayoutManager(mWrapContentLinearLayoutManager);
                recyclerSecurity.setAdapter(adapter);
                adapter.notifyDataSetChanged();
            }
        }catch ( JSONException e){
            // This is the path taken when take() found no rows, because the unclosed string fails
            // to parse.
            Log(e.toString());
            recyclerSecurity.setVisibility(View.GONE);
        }

    }

    /******按钮****************/

    /**
     * 返回
     */
    @Override
    public void main_back(View view) {
        // The keyboard is closed before finish() so it does not stay open over the previous
        // screen.
        SoftKeyboardUtils.closeJianPan(edInputFWM);
        finish();
    }

    @Override

    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull final int[] grantResults) {
        PermissionUtil.onRequestPermissionsResult(requestCode, permissions, grantResults, new PermissionUtil.OnRequestPermissionsResultCallbacks() {
            @Override
            public void onPermissionsGranted(int requestCode, List<String> perms, boolean isAllGranted) {
                // The body runs only when a == perms.size() - 1, so the scanner is started once
                // per callback whenever perms is non-empty, with the same extras as the scan
                // button.
                for (int a = 0; a < perms.size(); a++) {
                    if (a == perms.size() - 1) {
                        ShowUtils.showToast("已同意权限");
                        SoftKeyboardUtils.closeJianPan(edInputFWM);
                        startActivity(new Intent(SecurityCodeActivity.this, Sao1SaoActivity.class).putExtra("intent","Security").putExtra("goodsid",goodsId).putExtra("goodsname",goodsname).putExtra("cardno",cardNo));
                    }
                }
            }

            @Override
            public void onPermissionsDenied(int requestCode, List<String> perms, boolean permanentlyDenied) {
                // One toast is shown for each denied permission.
                for (String per : perms) {
                    ShowUtils.showToast("已拒绝权限");
                }
            }
        });
    }
    @Override
    public void onDestroy() {
        super.onDestroy();
        titltimage(1);
        // This only asks the VM to collect garbage; it does not force it.
        System.gc();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_bj_security_code);
        // initView must come first, because initDate attaches listeners to the views found there.
        initView();
        initDate();
    }
}
