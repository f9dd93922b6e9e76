/*
 * Runs the member card issuing screen, where the user fills in card number, name, sex, birth date,
 * ID number and phone, either by hand or with help from two flows. In the first, a QR scan or a
 * card-selection screen supplies the card number, and a scan also looks the card up on the server.
 * In the second, a photo of an ID card is uploaded as a multipart form to an OCR host, and the
 * text of its div#ocrresult is passed through a Handler to the main thread, where setSFZ cuts it
 * into the form fields. Submit validates the form and copies the values into shared fields, and
 * PostValue then sends those fields to the card handler. PostValue reads type, var, cardid and the
 * other fields at call time, so callers must set them before calling it, and its reply callback
 * branches on type.
 */
package com.taltadex.zzsk.baijialibrary.Activity.Feature.HuiYuan;

import android.app.AlertDialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.NonNull;
import android.text.Selection;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bigkoo.pickerview.TimePickerView;
import com.taltadex.zzsk.baijialibrary.Activity.BaoBiao.utils.DatePickerViewUtils;
import com.taltadex.zzsk.baijialibrary.Activity.DaikeXiadan.Utils.GetUrlValue;
import com.lanrivik.peisong.Activity.Feature.HuiYuan.HYUtils.Camera.activity.CameraActivity;
import com.lanrivik.peisong.Activity.Feature.HuiYuan.HYUtils.GetValue;
import com.taltadex.zzsk.baijialibrary.Base.BaseActivity;
import com.taltadex.zzsk.baijialibrary.Manager.AppManager;
import com.taltadex.zzsk.baijialibrary.Manager.MyUserManager;
import com.taltadex.zzsk.baijialibrary.Manager.RunJianPanListener;
import com.taltadex.zzsk.baijialibrary.MyUtils.FileUtils;
import com.taltadex.zzsk.baijialibrary.MyUtils.PermissionUtil;
import com.lanrivik.peisong.MyUtils.Zxing.Sao1SaoActivity;
import com.taltadex.zzsk.baijialibrary.MyUtils.dialogutils.ErrorDialog;
import com.taltadex.zzsk.baijialibrary.MyUtils.dialogutils.HintPopupWindow;
import com.taltadex.zzsk.baijialibrary.MyUtils.dialogutils.Promptdialog;
import com.taltadex.zzsk.baijialibrary.MyUtils.dialogutils.RightDialog;
import com.taltadex.zzsk.baijialibrary.MyUtils.dialogutils.ShowMessageDialog;
import com.taltadex.zzsk.baijialibrary.MyUtils.utils.ShowUtils;
import com.taltadex.zzsk.baijialibrary.MyUtils.utils.VerificationUtils;
import com.taltadex.zzsk.baijialibrary.R;
import com.taltadex.zzsk.baijialibrary.interfaces.LoadJson;

import io.github.lizhangqu.coreprogress.ProgressHelper;
import io.github.lizhangqu.coreprogress.ProgressUIListener;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Headers;
import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

import org.json.JSONArray;
import org.json.JSONObject;
import org.jsoup.Jsoup;
import org.jsoup.nodes.Document;
import org.jsoup.select.Elements;

public class MemberIssuingActivity extends BaseActivity {

    /**
     * Birth date as shown text; filled by the date picker callback or by setSFZ from the OCR
     * result.
     */
    @BindView(R.id.edMemberIssuing_DATE)
    TextView edMemberIssuingDATE;//生日
    @BindView(R.id.edMemberIssuing_Name)
    EditText edMemberIssuingName;
    /**
     * Sex as shown text; set to 男 or 女 by the popup built in initPopu, or from OCR.
     */
    @BindView(R.id.edMemberIssuing_XB)
    TextView edMemberIssuing_XB;//性别
    @BindView(R.id.edMemberIssuing_PHONE)
    EditText edMemberIssuingPHONE;//手机号

    @BindView(R.id.edMemberIssuing_CODE)
    EditText edMemberIssuingCODE;//身份证
    @BindView(R.id.imageMemberIssuing_JIA)
    ImageView imageMemberIssuingJIA;
    /**
     * Card number; set by a scan result, by the card-selection screen, or typed. Submit refuses to
     * continue while it is empty.
     */
    @BindView(R.id.edMemberIssuing_CARD)
    EditText edMemberIssuing_CARD;//会员卡s

    DatePickerViewUtils datePicker;
    TimePickerView timePicker;
    private HintPopupWindow hintPopupWindow;
    String intentTag;

    AlertDialog progressDialog;
    AlertDialog.Builder dialogBuilder;
    ProgressBar progressBar;

    /**
     * Chooses both the server action and the branch of the PostValue callback that parses the
     * reply: 会员卡检索 for a card lookup, 发卡存盘 for issuing and saving.
     */
    private String type = "";
    /**
     * Scanned card code sent as in_var; only the scan branch assigns it, so it keeps its last
     * value for later submissions.
     */
    private String var = "";
    private String entid = "";
    private String orgid = "";
    private String staffid = "";
    private String staffname = "";
    /**
     * Set from the lookup reply's CARDID, then overwritten by Submit from the card field before
     * saving.
     */
    private String cardid = "";
    private String xm = "";
    private String xb = "";
    private String sr = "";
    private String idcard = "";
    private OkHttpClient mOkHttpClient;
    /**
     * Photo path returned by the camera screen; issUing uploads only while it is non-empty, and it
     * is never cleared, so it stays set after the first photo.
     */
    private String mPhotoPath;
    private static final int UPDATE_TEXTVIEW = 1;
    File photoFile;


    /**
     * Request code for the card-selection screen; its result returns from onActivityResult before
     * the upload step.
     */
    private static final int REQUEST_WFK_CODE = 17;


    /**
     * 上传图片获取身份证信息
     */
    int startIndex;
    /**
     * Cursors used only inside setSFZ while slicing the OCR text.
     */
    int endIndex;
    /**
     * Created on the main thread, so handleMessage runs there. This lets the OkHttp callback hand
     * the OCR text over before any view or dialog is touched. It relies on proressBar having
     * already set progressDialog and progressBar.
     */
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case UPDATE_TEXTVIEW:
                    // Forced to 100 so the bar shows completion before the fields are filled and
                    // the dialog closes.
                    progressBar.setProgress(100);
                    String string = msg.obj.toString();
                    setSFZ(string);
                    progressDialog.dismiss();
                    break;
            }
        }
    };

    @Override
    public void initViews() {
        super.initViews();
        setContentView(R.layout.activity_bj_member_issuing);
        ButterKnife.bind(this);
        setTitleTextView("会员发卡");
        initPopu();

        // Each timeout is 1000 minutes, so a slow OCR upload keeps waiting rather than failing
        // quickly.
        mOkHttpClient = new OkHttpClient.Builder()
                .connectTimeout(1000L, TimeUnit.MINUTES)
                .readTimeout(1000L, TimeUnit.MINUTES)
                .writeTimeout(1000L, TimeUnit.MINUTES)
                .build();

        //初始化参数
        entid = MyUserManager.getMyInfo("entid");
        orgid = MyUserManager.getMyInfo("myshopid");
        staffid = MyUserManager.myuserId();
        staffname = MyUserManager.getMyInfo("myusername");

    }

    /**
     * 相机图片回调
     *
     * @param requestCode
     * @param resultCode
     * @param data
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // The scan screen and the camera screen both use request code 100. The "intent" extra
        // tells them apart: "MemberIssuingActivity" comes from the scan, and any other value is
        // treated as a photo.
        if (requestCode == 100 && resultCode == RESULT_OK && data != null) {
            Bundle bundle = data.getExtras();
            Bitmap bm = null;
            FileInputStream fis = null;
            intentTag = bundle != null ? bundle.getString("intent") : null;
            if (intentTag != null) {
                if (intentTag.equals("MemberIssuingActivity")) {
                    String HYCodeStr = bundle.getString("type");
                    edMemberIssuing_CARD.setText(HYCodeStr);
                    // type and var must be set before PostValue, because it builds its request
                    // from these fields.
                    type = "会员卡检索";
                    var=HYCodeStr;
                    PostValue();
                } else {
                    mPhotoPath = bundle.getString("path");
                    String pName = bundle.getString("type");
                    photoFile = mPhotoPath != null ? new File(mPhotoPath) : null;
                    // Opens the progress dialog before the upload starts at the end of this
                    // method, so the handler and onFailure have a dialog to dismiss.
                    proressBar();
                    try {
                        fis = photoFile != null ? new FileInputStream(photoFile) : null;
                        // Decodes the saved photo only to show it as a preview; the upload reads
                        // the file again from mPhotoPath.
                        bm = BitmapFactory.decodeStream(fis);
                        imageMemberIssuingJIA.setImageBitmap(bm);
                        if (fis != null) {
                            fis.close();
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }
        }
        // A card-selection result only fills the card field and returns early, skipping the
        // upload.
        if (requestCode == REQUEST_WFK_CODE && data != null) {
            String wfkCode = data.getStringExtra("code");
            edMemberIssuing_CARD.setText(wfkCode);
            return;
        }
        // Reached for every other result, including cancelled ones and scans. Nothing happens
        // while mPhotoPath is empty, but once a photo exists the same file is uploaded again.
        issUing();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        // Denial shows one toast per denied permission. On a grant, the loop acts only at its last
        // index, so the camera opens once. For example, with two permissions granted, the toast
        // and toCamera run only at i = 1. The request code is not checked here.
        PermissionUtil.onRequestPermissionsResult(requestCode, permissions, grantResults, new PermissionUtil.OnRequestPermissionsResultCallbacks() {
            @Override
            public void onPermissionsDenied(int requestCode, List<String> perms, boolean isAllPermissionDenied) {
                for (String permission : perms) {
                    ShowUtils.showToast("已拒绝权限");
                }
            }

            @Override
            public void onPermissionsGranted(int requestCode, List<String> perms, boolean isAllPermissionGranted) {
                for (int i = 0; i < perms.size(); i++) {
                    if (i == perms.size() - 1) {
                        ShowUtils.showToast("已同意权限");
                        toCamera();
                    }
                }
            }
        });
    }


    /**
     * Gives the field focus, enables it, selects all its text and raises the soft keyboard through
     * RunJianPanListener.
     */
    private void edFocusable(EditText edText) {
        edText.requestFocus();
        edText.setEnabled(true);
        Selection.selectAll(edText.getText());
        RunJianPanListener.showSoftInputFromWindow(this, edText);
    }


    /**
     * Dispatches by view id to the scan, ID photo, submit, sex popup, date picker and
     * card-selection actions.
     */
    @OnClick({2131493444, 2131493032, 2131493241, 2131494479, 2131493059, 2131493244})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btnMemberIssuing_Sao1Sao:
                //扫一扫摄像头权限获取
                if (!PermissionUtil.getCameraPermissions(AppManager.activity, 101)) {
                    return;
                }
                startActivityForResult(new Intent(this, Sao1SaoActivity.class).putExtra("intent", "MemberIssuingActivity"), 100);
                break;
            case R.id.imageMemberIssuing_JIA:
                setCamera();
                break;
            case R.id.teMemberIssuing_QE:
                Submit();
                break;
            case R.id.edMemberIssuing_XB:
                hintPopupWindow.showPopupWindow(view);
                break;
            case R.id.edMemberIssuing_DATE:
                datePicker.initTimePicker(new DatePickerViewUtils.TimeDateValue() {
                    @Override
                    public void onTimeValue(String value) {
                        // The picker returns the chosen date already formatted as text.
                        edMemberIssuingDATE.setText(value);
                    }
                }, 1);
                break;
            case R.id.btn_hy_search:
                startActivityForResult(new Intent(this, SelectHyCardActivity.class), REQUEST_WFK_CODE);
                break;
        }
    }

    /**
     * Builds the date picker helper and the sex popup. The label list and the listener list are
     * matched by index, so the two must be added in the same order.
     */
    private void initPopu() {
        datePicker = new DatePickerViewUtils(this, timePicker);

        List<String> strings = new ArrayList<>();
        strings.add("男");
        strings.add("女");

        List<View.OnClickListener> onClicks = new ArrayList<>();
        View.OnClickListener onClick = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                edMemberIssuing_XB.setText("男");
                hintPopupWindow.dismissPopupWindow();
            }
        };
        View.OnClickListener onClick1 = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                edMemberIssuing_XB.setText("女");
                hintPopupWindow.dismissPopupWindow();
            }
        };
        onClicks.add(onClick);
        onClicks.add(onClick1);
        hintPopupWindow = new HintPopupWindow(this, strings, onClicks);
    }


    /**
     * Checks run in a fixed order: card number, then name, date and sex together, then ID number,
     * then phone. If both ID and phone are wrong, only the ID error is shown. The shared fields
     * are copied only after every check passes.
     */
    private void Submit() {
        if (TextUtils.isEmpty(edMemberIssuing_CARD.getText().toString())) {
            Toast("未分配会员卡号");
            return;
        }
        if (!TextUtils.isEmpty(edMemberIssuingName.getText().toString()) && !TextUtils.isEmpty(edMemberIssuingDATE.getText().toString()) && !TextUtils.isEmpty(edMemberIssuing_XB.getText().toString())) {
            // Both results are computed before either is tested.
            boolean bool1 = VerificationUtils.isLegalId(edMemberIssuingCODE.getText().toString());
            boolean bool2 = VerificationUtils.isTelPhoneNumber(edMemberIssuingPHONE.getText().toString());
            if (bool1) {
                if (bool2) {
                    type = "发卡存盘";
                    cardid = edMemberIssuing_CARD.getText().toString();
                    xm = GetValue.getEdtextValue(edMemberIssuingName);
                    xb = GetValue.getTextViewValue(edMemberIssuing_XB);
                    sr = GetValue.getTextViewValue(edMemberIssuingDATE);
                    idcard = GetValue.getEdtextValue(edMemberIssuingCODE);
                    PostValue();
                } else {
                    new ErrorDialog(this, "手机号格式错误");
                }
            } else {
                new ErrorDialog(this, "身份证格式错误");
            }

        } else {
            Toast("身份证信息录入不全");
        }


    }


    /**
     * Builds the JSON by joining strings, URL-encodes the whole text and posts it through
     * GetUrlValue. in_mz, in_zz and in_shouji are always sent empty.
     */
    private void PostValue() {
        new GetUrlValue(AppManager.context).DoPost("/card/MemberIssuingHandler.ashx", URLEncoder.encode("{\"in_type\":\"" +
                type + "\",\"in_var\":\"" +
                var + "\",\"in_entid\":\"" +
                entid + "\",\"in_orgid\":\"" +
                orgid + "\",\"in_staffid\":\"" +
                staffid + "\",\"in_staffname\":\"" +
                staffname + "\",\"in_cardid\":\"" +
                cardid + "\",\"in_xm\":\"" +
                xm + "\",\"in_xb\":\"" +
                xb + "\",\"in_mz\":\"" +
                "" + "\",\"in_sr\":\"" +
                sr + "\",\"in_zz\":\"" +
                "" + "\",\"in_shouji\":\"" +
                "" + "\",\"in_idcard\":\"" +
                idcard + "\"}"), new LoadJson() {
            @Override
            public void loadJson(JSONObject json) {
                try {
                    // Lookup branch: an empty Msg_info means no such card. Otherwise ISFAK "N" on
                    // the first row means the card is not yet issued, so its CARDID is kept. Any
                    // other ISFAK value reports the card as already issued.
                    if (type.equals("会员卡检索")) {
                        JSONArray msg_info = json.getJSONArray("Msg_info");
                        if (msg_info.length() == 0) {
                            new ErrorDialog(MemberIssuingActivity.this, "未检索到该会员卡");
                        } else {
                            JSONObject jsonObject = msg_info.getJSONObject(0);
                            if (jsonObject.getString("ISFAK").equals("N")) {
                                cardid = jsonObject.getString("CARDID");
                                new RightDialog(MemberIssuingActivity.this, "会员卡检索成功");
                            } else {
                                new ErrorDialog(MemberIssuingActivity.this, "会员卡已经发卡");
                            }
                        }

                    } else {
                        // Save branch: shows the server's 提示 text, and confirming the dialog
                        // clears all six form fields for the next member.
                        JSONArray msg_info = json.getJSONArray("Msg_info");
                        JSONObject jsonObject = msg_info.getJSONObject(0);
                        new Promptdialog(MemberIssuingActivity.this, jsonObject.getString("提示"), new ShowMessageDialog.OnYesOnclickListener() {
                            @Override
                            public void onYesClick() {
                                edMemberIssuingPHONE.setText("");
                                edMemberIssuingCODE.setText("");
                                edMemberIssuingName.setText("");
                                edMemberIssuing_XB.setText("");
                                edMemberIssuing_CARD.setText("");
                                edMemberIssuingDATE.setText("");
                            }
                        });
                    }
                } catch (Exception e) {
                    // Any missing key or malformed reply ends up here and is only printed, so the
                    // user sees no dialog.
                    e.printStackTrace();
                }
            }
        });
    }

    /**
     * Inflates the progress layout and keeps references to both the bar and the dialog for the
     * upload callbacks. If the inflater is null, no dialog is shown and the old references remain.
     */
    public void proressBar() {
        LayoutInflater factory = (LayoutInflater) getSystemService(LAYOUT_INFLATER_SERVICE);
        if (factory != null) {
            View v = factory.inflate(R.layout.dialog_bj_progressbar, null);
            progressBar = (ProgressBar) v.findViewById(R.id.dialogProgressBar);
            dialogBuilder = new AlertDialog.Builder(this);
            dialogBuilder.setView(v);
            progressDialog = dialogBuilder.show();
        }
    }

    public void setCamera() {
        //动态获取相机及文件访问权限
        if (PermissionUtil.getCameraPermissions(AppManager.activity, 101) && PermissionUtil.getExternalStoragePermissions(AppManager.activity, 102)) {
            toCamera();
        }
    }

    private void toCamera() {
        Intent intent = new Intent(MemberIssuingActivity.this, CameraActivity.class);
        String path = FileUtils.filePath + FileUtils.imagepath;
        if (!TextUtils.isEmpty(path)) {
            intent.putExtra("path", path);
        }
        // These tests are on constant, non-empty strings, so name and type are always sent.
        if (!TextUtils.isEmpty("USER.jpg")) {
            intent.putExtra("name", "USER.jpg");
        }
        if (!TextUtils.isEmpty("SKZT")) {
            intent.putExtra("type", "SKZT");
        }
        // Any tag other than "MemberIssuingActivity" makes onActivityResult treat the result as an
        // ID photo.
        intent.putExtra("intent", "sfz");
        startActivityForResult(intent, 100);
    }

    private void issUing() {

        if (!TextUtils.isEmpty(mPhotoPath)) {
            File file = new File(mPhotoPath);

            // The form carries callbackurl and action text parts and the photo as image/jpeg under
            // the field name img.
            MultipartBody multipartBody = new MultipartBody.Builder()
                    .setType(MultipartBody.FORM)
                    .addPart(Headers.of("Content-Disposition", "form-data; name=\"callbackurl\""), RequestBody.create(null, "/idcard/"))
                    .addPart(Headers.of("Content-Disposition", "form-data; name=\"action\""), RequestBody.create(null, "idcard"))
                    .addPart(Headers.of("Content-Disposition", "form-data; name=\"img\"; filename=\"SKZT_USER.jpg\""), RequestBody.create(MediaType.parse("image/jpeg"), file))
                    .build();
            // ProgressHelper wraps the body so that upload progress is reported through a UI
            // callback that drives the dialog's bar.
            RequestBody requestBody = ProgressHelper.withProgress(multipartBody, new ProgressUIListener() {
                @Override
                public void onUIProgressChanged(long numBytes, long totalBytes, float percent, float speed) {
                    progressBar.setProgress(Math.round(percent) * 100 - 20);
                    progressBar.setSecondaryProgress((int) percent * 100 + 10);
                }
            });
            // The request goes to the OCR host's UploadImage.action with Host, Origin, Referer and
            // a desktop browser User-Agent set.
            Request request = new Request.Builder()
                    .header("Host", getString(R.string.ocr_host))
                    .header("Origin", "http://" + getString(R.string.ocr_host))
                    .header("Referer", "http://" + getString(R.string.ocr_host) + "/idcard/")
                    .header("User-Agent", "Mozilla/5.0 (X11; Linux x86_64) AppleWebKit/537.36 (KHTML, like Gecko) Chrome/44.0.2398.0 Safari/537.36")
                    .url("http://" + getString(R.string.ocr_host) + "/UploadImage.action")
                    .post(requestBody)
                    .build();
            mOkHttpClient.newCall(request).enqueue(new Callback() {
                @Override
                public void onFailure(Call call, IOException e) {
                    // Closes the dialog and reports a network failure; no fields are changed.
                    progressDialog.dismiss();
                    Toast("网络错误，解析失败");
                }

                @Override
                public void onResponse(Call call, Response response) throws IOException {
                    String html = null;
                    if (response.body() != null) {
                        html = response.body().string();
                    }

                    Document document = Jsoup.parse(html);
                    // Only the text of the div with id ocrresult is kept; if no such div exists,
                    // elements.text() gives an empty string.
                    Elements elements = document.select("div#ocrresult");
                    Message msg = Message.obtain();
                    msg.what = UPDATE_TEXTVIEW;
                    msg.obj = elements.text();
                    mHandler.sendMessage(msg);
                }
            });
        }
    }


    /**
     * Slices the OCR text around landmark characters. Name runs from index 3 up to the first 性.
     * Sex is the single character 4 past 性. Date runs from 2 past 生 through 日. ID number runs from
     * 2 past 码 up to one character before 签.
     */
    private void setSFZ(String html) {
        try {
            html.replaceAll(" ", "");
            String idhtml = html;
            startIndex = 3;
            // If 性 is missing, indexOf returns -1, and substring(3, -1) throws into the catch
            // below.
            endIndex = idhtml.indexOf("性");
            String name = idhtml.substring(startIndex, endIndex);
            edMemberIssuingName.setText(name);

            // For example, with 性 at index 6, startIndex is 10 and sex is the one character at
            // index 10.
            startIndex = idhtml.indexOf("性") + 4;
            endIndex = startIndex + 1;
            String sex = idhtml.substring(startIndex, endIndex);
            edMemberIssuing_XB.setText(sex);


            startIndex = idhtml.indexOf("生") + 2;
            // The +1 makes the end exclusive index include 日 itself.
            endIndex = idhtml.indexOf("日") + 1;
            String date = idhtml.substring(startIndex, endIndex);
            edMemberIssuingDATE.setText(date);

            startIndex = idhtml.indexOf("码") + 2;
            // The -1 leaves out the character just before 签.
            endIndex = idhtml.indexOf("签") - 1;
            String idcard = idhtml.substring(startIndex, endIndex);
            edMemberIssuingCODE.setText(idcard);
        } catch (StringIndexOutOfBoundsException e) {
            e.printStackTrace();
            progressDialog.dismiss();
            myBToast("获取身份信息不正确");
            edMemberIssuingName.setText("");
            edMemberIssuing_XB.setText("");
            edMemberIssuingDATE.setText("");
            edMemberIssuingCODE.setText("");
        }
    }

}
