/*
 * Lets the user collect anti-counterfeit codes for one goods id and card number, kept in the local
 * SQLite table fwm, and shows them in a list. Every change follows the same path: write or delete
 * rows, call take() to rebuild jsonBuffer as JSON text from the matching rows, then pass that text
 * to doPost(), which parses it back into Security items and installs a new adapter. Codes are
 * added by typing and then tapping the echoed text, or from the scan screen. take() must run
 * before each doPost(), because doPost only reads the buffer that take() last filled.
 */
package com.lanrivik.peisong.Activity.DaikeXiadan;

import android.app.AlertDialog;
import android.content.ContentValues;
import android.content.Intent;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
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

import com.lanrivik.peisong.Adapter.RecycleFwmAdapter;
import com.lanrivik.peisong.Base.BaseActivity;
import com.taltadex.zzsk.baijialibrary.Bean.Security;
import com.lanrivik.peisong.MyUtils.CameraIsOpen;
import com.lanrivik.peisong.MyUtils.InterfaceUtils;
import com.lanrivik.peisong.MyUtils.ShowUtils;
import com.taltadex.zzsk.baijialibrary.SqlLite.FWM;
import com.lanrivik.peisong.MyUtils.Zxing.Sao1SaoActivity;
import com.lanrivik.peisong.R;
import com.taltadex.zzsk.baijialibrary.View.WrapContentLinearLayoutManager;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class SecurityCodeActivity extends BaseActivity {

    /**
     * 防伪码展示列表
     */
    private RecyclerView recyclerSecurity;
    private EditText edInputFWM;
    private TextView teisInputFWM;
    private FrameLayout btnSaoMa;
    /**
     * Read from the "orderid" extra; together with goodsId it filters the rows that take() loads.
     */
    private String cardNo;
    private String goodsId;
    private String goodsname;
    String goodsIdValue, codeValue, cardNoValue;
    /**
     * Replaced by a fresh buffer on every take() call, so it always holds the most recent query
     * only.
     */
    StringBuffer jsonBuffer;
    /**
     * 弹窗相关
     */
    public AlertDialog.Builder dialog;

    /**
     * Must run after initView(), because it attaches listeners to the views found there.
     */
    private void initDate() {
        cardNo = getIntent().getStringExtra("orderid");
        goodsId = getIntent().getStringExtra("goodsId");
        goodsname = getIntent().getStringExtra("goodsname");
        TextVisivle(goodsname);
        edInputFWM.addTextChangedListener(inputWatcher);
        btnSaoMa.setOnClickListener(clickListener);
        teisInputFWM.setOnClickListener(clickListener);
        // First load of the list; onResume() loads it again, so on start the list is built twice.
        take();
        doPost(jsonBuffer.toString());

    }

    private void initView() {
        titltimage(0);
        recyclerSecurity = findViewById(R.id.recyclerSecurity);
        edInputFWM = findViewById(R.id.edInputFWM);
        teisInputFWM = findViewById(R.id.teisInputFWM);
        btnSaoMa = findViewById(R.id.frameBtnSaoma);
    }

    /**
     * 防伪码清除方法
     */
    public void btnDeletFWM(View view) {
        isDialog("清除防伪码", "友情提示：\n　　清除之后无法恢复，谨慎选择！！", "全部清除", new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // deleteSQL() clears every row of fwm, not only those for this goods id and card,
                // and then the list is reloaded.
                deleteSQL();
                builde.dismiss();
                take();
                doPost(jsonBuffer.toString());
                closeJianPan(dialogEditFwm);
            }
        }, "选择清除", new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Reads the code typed into the dialog; an empty entry only shows a toast and
                // leaves the dialog open.
                String CODE = dialogEditFwm.getText().toString();
                if (!CODE.equals("")) {
                    deleteSelectSQL(CODE);
                    builde.dismiss();
                    take();
                    doPost(jsonBuffer.toString());
                    closeJianPan(dialogEditFwm);
                } else {
                    ShowUtils.myBToast(getResource(R.string.qsrfwm));
                }
            }
        }, new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                builde.dismiss();
                closeJianPan(dialogEditFwm);
            }
        });
    }

    public void deleteSQL() {
        FWM fwm = new FWM(SecurityCodeActivity.this);
        SQLiteDatabase db = fwm.getWritableDatabase();
        // A null where clause deletes all rows in the table.
        db.delete("fwm", null, null);
        db.close();
    }


    public void deleteSelectSQL(String CODE) {
        FWM fwm = new FWM(SecurityCodeActivity.this);
        SQLiteDatabase db = fwm.getWritableDatabase();
        // delete returns the number of rows removed; it matches the code across all goods ids and
        // cards, and 0 gives the failure toast.
        long fwmh = db.delete("fwm", "code=?", new String[]{CODE});
        if (fwmh > 0) {
            ShowUtils.myBToast("删除成功");
        } else {
            ShowUtils.myBToast("删除失败（未找到防伪码）");
        }
    }


    /**
     * 解析防伪码
     */
    public void doPost(String jsonString) {
        try {
            JSONObject jsonObject = new JSONObject(jsonString);
            JSONArray itemArry = jsonObject.getJSONArray("LoadJson");
            List<Security> itemlist = new ArrayList<Security>();
            // Walks the array backwards so that the last row returned appears first; for rows A,
            // B, C the list shows C, B, A.
            for (int i = itemArry.length() - 1; i >= 0; i--) {
                JSONObject itemJson = itemArry.getJSONObject(i);
                Security sq = new Security();
                sq.setGoodsID(itemJson.getString("goodsid"));
                sq.setFwmCode(itemJson.getString("code"));
                itemlist.add(sq);
            }
            // An empty list leaves the view as it was. When no rows match, take() leaves the array
            // unclosed, so that case ends in the catch block instead.
            if (itemlist.size() > 0) {
                recyclerSecurity.setVisibility(View.VISIBLE);
                RecycleFwmAdapter FWMAdapter = new RecycleFwmAdapter(this, itemlist);
                recyclerSecurity.setLayoutManager(new WrapContentLinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
                recyclerSecurity.setAdapter(FWMAdapter);
                FWMAdapter.notifyDataSetChanged();
            }
        } catch (JSONException e) {
            ShowUtils.Log(e.toString());
            // Hides the list when the text can't be parsed, which is also what happens when no
            // codes are stored.
            recyclerSecurity.setVisibility(View.GONE);
        }
    }

    @Override
    public void getMsg(String str) {
        super.getMsg(str);
        // Closes this screen when the base class passes the message "SecurityCode".
        if (str.equals("SecurityCode"))
            finish();
    }

    /**
     * 防伪码清空提示框
     *
     * @param title         提示的标题
     * @param message       提示内容
     * @param ConfirmButton 按钮一（文字）
     * @param ConfirmMethod 按钮一（执行的方法）
     * @param CancelButton  按钮三（文字）
     * @param CancelMethod  按钮三（执行的方法）
     * @param QXMethod      取消按钮（执行的方法）
     */
    TextView dialogTitle, dialogMessage;
    Button dialogConfirmButton, dialogCancelButton, dialogNeutralButton;
    EditText dialogEditFwm;
    /**
     * Holds the shown dialog so that the listeners passed to isDialog can dismiss it;
     * dialogEditFwm is read by the selective-delete handler.
     */
    public AlertDialog builde;

    public void isDialog(String title, String message, String ConfirmButton, View.OnClickListener ConfirmMethod,
                         String CancelButton, View.OnClickListener CancelMethod, View.OnClickListener QXMethod) {
        LayoutInflater inflater = this.getLayoutInflater();
        View diaView = inflater.inflate(R.layout.dialog_dingwei, (ViewGroup) this.findViewById(R.id.mydialog));
        dialogTitle = (TextView) diaView.findViewById(R.id.teDialogSH);
        dialogMessage = (TextView) diaView.findViewById(R.id.teDialogDZ);
        dialogTitle.setText(title);
        dialogMessage.setText(message);
        dialogConfirmButton = (Button) diaView.findViewById(R.id.btnDialogQD);
        dialogCancelButton = (Button) diaView.findViewById(R.id.btnDialogQx);
        dialogEditFwm = (EditText) diaView.findViewById(R.id.edDialogFWM);
        dialogNeutralButton = (Button) diaView.findViewById(R.id.btnDialogPZ);
        dialogNeutralButton.setText("取消");
        dialogNeutralButton.setOnClickListener(QXMethod);
        dialogConfirmButton.setText(ConfirmButton);
        dialogCancelButton.setText(CancelButton);
        dialog = new AlertDialog.Builder(this);
        dialog.setView(diaView);
        // show() returns the dialog that the listeners later dismiss. The two button listeners are
        // attached after this call, which is still before any click can reach them.
        builde = dialog.show();
        dialogConfirmButton.setOnClickListener(ConfirmMethod);
        dialogCancelButton.setOnClickListener(CancelMethod);
    }

    public void take() {
        // Opens the JSON text by hand; each matching row then adds one object, and the last row
        // adds the closing "]}".
        jsonBuffer = new StringBuffer("{\"LoadJson\":[ ");
        FWM FWM = new FWM(SecurityCodeActivity.this);
        SQLiteDatabase db = FWM.getReadableDatabase();

        Cursor cursor = db.query("fwm", null, "goodsid =? and cardNo=?", new String[]{goodsId, cardNo}, null, null, null, null);
        // j counts the rows still to come, so a separator is chosen per row. With 3 rows, j
        // becomes 2 and appends ",", then 1 and appends ",", then 0 and appends "]}". With 0 rows
        // nothing closes the text.
        int j = cursor.getCount();
        while (cursor.moveToNext()) {
            j--;
            cardNoValue = cursor.getString(cursor.getColumnIndex("cardNo"));
            goodsIdValue = cursor.getString(cursor.getColumnIndex("goodsid"));
            codeValue = cursor.getString(cursor.getColumnIndex("code"));
            jsonBuffer.append("{\"goodsid\":\"" + goodsIdValue + "\",\"code\":\"" + codeValue + "\"}");
            jsonBuffer.append(j != 0 ? "," : "]}");
        }
        cursor.close();
    }

    TextWatcher inputWatcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

        }

        @Override
        public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
            // Echoes the typed text into teisInputFWM; tapping that echo is what stores the code.
            if (charSequence.length() > 0) {
                teisInputFWM.setVisibility(View.VISIBLE);
                teisInputFWM.setText(charSequence);
            } else {
                teisInputFWM.setVisibility(View.GONE);
            }
        }

        @Override
        public void afterTextChanged(Editable editable) {

        }
    };

    View.OnClickListener clickListener = new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            switch (view.getId()) {
                case R.id.frameBtnSaoma:
                    // The scan screen is started only from the toActivity callback that
                    // CameraIsOpen.OpenCamera invokes.
                    CameraIsOpen.OpenCamera(SecurityCodeActivity.this, new InterfaceUtils.OnActivity() {
                        @Override
                        public void toActivity() {
                            closeJianPan(edInputFWM);
                            // Passes "Security" as the intent tag, along with goods id, goods name
                            // and card number, so the scan screen has the same keys that take()
                            // filters on.
                            startActivity(new Intent(SecurityCodeActivity.this,
                                    Sao1SaoActivity.class).putExtra("intent", "Security")
                                    .putExtra("goodsid", goodsId).putExtra("goodsname", goodsname)
                                    .putExtra("cardno", cardNo));
                            ActivityAnima(0);
                        }
                    });
                    break;
                case R.id.teisInputFWM:
                    ContentValues values = new ContentValues();
                    values.put("goodsid", goodsId);
                    // Stores the echoed text, not the edit field, as the code. insert() is
                    // inherited from BaseActivity.
                    values.put("code", teisInputFWM.getText().toString());
                    values.put("cardNo", cardNo);
                    insert(values);
                    // Reloads the buffer before doPost, so the new row appears at the top of the
                    // list.
                    take();
                    // Clearing the field fires onTextChanged with length 0, which already hides
                    // teisInputFWM.
                    edInputFWM.setText("");
                    doPost(jsonBuffer.toString());
                    teisInputFWM.setVisibility(View.GONE);
                    closeJianPan(edInputFWM);
                    break;
            }
        }
    };

    @Override
    public void main_back(View view) {
        closeJianPan(edInputFWM);
        finish();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_security_code);
        initView();
        initDate();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        titltimage(1);
        System.gc();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Reloads on every resume, so rows written while another screen was in front appear on
        // return.
        take();
        doPost(jsonBuffer.toString());
    }
}
