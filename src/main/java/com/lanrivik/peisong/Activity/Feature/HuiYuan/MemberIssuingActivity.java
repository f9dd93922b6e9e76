/*
 * Lets staff issue a member card. A photo of an identity card is uploaded to an OCR web page, and
 * the recognised text is split into name, sex, birth date and ID number fields; a scanner result
 * fills the card number. onActivityResult receives both the scanner and the camera results under
 * request code 100 and tells them apart by the "intent" extra. A photo path then drives issUing,
 * whose OkHttp callback hands the page text to mHandler so that setSFZ runs on the UI thread.
 * Before PostValue sends the request with the photo file, the form values and the staff identity
 * are copied into shared fields.
 */
package com.lanrivik.peisong.Activity.Feature.HuiYuan;

import android.app.AlertDialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.Selection;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ProgressBar;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.lanrivik.peisong.Activity.Feature.HuiYuan.HYUtils.Camera.activity.CameraActivity;
import com.lanrivik.peisong.Activity.Feature.HuiYuan.HYUtils.GetUrlValue;
import com.lanrivik.peisong.Activity.Feature.HuiYuan.HYUtils.GetValue;
import com.lanrivik.peisong.Base.BaseActivity;
import com.lanrivik.peisong.MyUtils.ShowUtils;
import com.lanrivik.peisong.MyUtils.Zxing.Sao1SaoActivity;
import com.lanrivik.peisong.R;

import io.github.lizhangqu.coreprogress.ProgressHelper;
import io.github.lizhangqu.coreprogress.ProgressUIListener;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.net.URLEncoder;
import java.util.concurrent.TimeUnit;

import okhttp3.Call;
import okhttp3.Headers;
import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

import org.json.JSONObject;
import org.jsoup.Jsoup;
import org.jsoup.nodes.Document;
import org.jsoup.select.Elements;

public class MemberIssuingActivity extends BaseActivity {

    @BindView(R.id.imageMemberIssuing_JIA)
    ImageView imageMemberIssuingJIA;
    @BindView(R.id.edMemberIssuing_Name)
    EditText edMemberIssuingName;
    @BindView(R.id.edMemberIssuing_DATE)
    EditText edMemberIssuingDATE;
    @BindView(R.id.edMemberIssuing_CODE)
    EditText edMemberIssuingCODE;
    @BindView(R.id.edMemberIssuing_PHONE)
    EditText edMemberIssuingPHONE;
    @BindView(R.id.edMemberIssuing_XB)
    EditText edMemberIssuing_XB;
    @BindView(R.id.edMemberIssuing_CARD)
    EditText edMemberIssuing_CARD;
    /**
     * Tag returned by the started activity: "MemberIssuingActivity" marks a scanner result, and
     * any other value marks a camera result.
     */
    String intentTag;
    /**
     * Created by proressBar on each photo result and read by the upload progress listener and by
     * the handler; null before the first photo.
     */
    ProgressBar progressBar;
    AlertDialog progressDialog;
    AlertDialog.Builder progressDialogBuilder;
    /**
     * Photo sent by PostValue; it stays null until a camera result arrives, so a save made before
     * any photo passes null.
     */
    File photoFile;
    /**
     * Scratch bounds reused by each step of setSFZ.
     */
    int startIndex;
    int endIndex;
    /**
     * Built in initViews; issUing uses it for the OCR upload.
     */
    private OkHttpClient mOkHttpClient;
    /**
     * Path of the last camera photo; issUing does nothing while it is empty.
     */
    private String mPhotoPath;
    private static final int UPDATE_TEXTVIEW = 1;
    /**
     * Created on the main thread when the activity is constructed, so it is tied to the main
     * looper and handles its messages there; this is how OCR text from the OkHttp worker thread
     * reaches the views.
     */
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case UPDATE_TEXTVIEW:
                    // Sets the bar to full once the text arrives, whatever value the upload
                    // listener set last.
                    progressBar.setProgress(100);
                    String result = msg.obj.toString();
                    setSFZ(result);
                    progressDialog.dismiss();
                    break;
            }
        }
    };

    /**
     * Builds the JSON body by concatenating the shared fields, URL-encodes the whole text and
     * passes it with photoFile to GetUrlValue.DoPost; the reply is only logged. in_mz, in_zz and
     * in_shouji are always sent empty, so the phone field never reaches the request.
     */
    private void PostValue() {
        GetUrlValue.DoPost("/card/MemberIssuingHandler.ashx", URLEncoder.encode("{" +
                "\"in_type\":\"" + type + "\"," +
                "\"in_var\":\"" + var + "\"," +
                "\"in_entid\":\"" + entid + "\"," +
                "\"in_orgid\":\"" + orgid + "\"," +
                "\"in_staffid\":\"" + staffid + "\"," +
                "\"in_staffname\":\"" + staffname + "\"," +
                "\"in_cardid\":\"" + cardid + "\"," +
                "\"in_xm\":\"" + xm + "\"," +
                "\"in_xb\":\"" + xb + "\"," +
                "\"in_mz\":\"\"," +
                "\"in_sr\":\"" + sr + "\"," +
                "\"in_zz\":\"\"," +
                "\"in_shouji\":\"\"," +
                "\"in_idcard\":\"" + idcard + "\"" +
                "}"), photoFile, new LoadJson() {
            @Override
            public void loadJson(JSONObject jsonObject) {
                ShowUtils.Log("会员发卡" + jsonObject);
            }
        });
    }

    /**
     * Request values read by PostValue: the staff and shop values are filled in initViews, type by
     * the scanner or save path, and the card and identity values only on save.
     */
    private String type = "", var = "", entid = "", orgid = "", staffid = "", staffname = "", cardid = "", xm = "", xb = "", sr = "", idcard = "";
    /**
     * Enables the field, focuses it and selects all its text so that typing replaces it, then
     * calls showSoftInputFromWindow for the field.
     */
    private void edFocusable(EditText editText) {
        editText.requestFocus();
        editText.setEnabled(true);
        Selection.selectAll(editText.getText());
        showSoftInputFromWindow(this, editText);
    }

    /**
     * Uploads the photo at mPhotoPath to the OCR host as a multipart form with callbackurl, action
     * and img parts, then takes the text of the div with id ocrresult from the returned HTML.
     */
    private void issUing() {
        if (!TextUtils.isEmpty(mPhotoPath)) {
            final File file = new File(mPhotoPath);
            RequestBody requestBody = new MultipartBody.Builder()
                    .setType(MultipartBody.FORM)
                    .addPart(Headers.of("Content-Disposition", "form-data; name=\"callbackurl\""), RequestBody.create(null, "/idcard/"))
                    .addPart(Headers.of("Content-Disposition", "form-data; name=\"action\""), RequestBody.create(null, "idcard"))
                    .addPart(Headers.of("Content-Disposition", "form-data; name=\"img\"; filename=\"SKZT_USER.jpg\""), RequestBody.create(MediaType.parse("image/jpeg"), file)).build();
            //包装成带进度的请求
            requestBody = ProgressHelper.withProgress(requestBody, new ProgressUIListener() {
                //如果你需要跟踪上传或者下载进度,需要在UI线程ui progressChanged
                @Override
                public void onUIProgressChanged(long numBytes, long totalBytes, float percent, float speed) {
                    // Math.round and the (int) cast apply to percent before the multiply. For
                    // example, percent 0.5 gives round(0.5) = 1, so 1*100-20 = 80, and a secondary
                    // value of 0*100+10 = 10.
                    progressBar.setProgress(Math.round(percent) * 100 - 20);
                    progressBar.setSecondaryProgress((int) percent * 100 + 10);
                }
            });
            // Host, Origin, Referer and the URL all come from the ocr_host string resource, and
            // the User-Agent is a desktop browser's.
            Request request = new Request.Builder()
                    .header("Host", getString(R.string.ocr_host))
                    .header("Origin", "http://" + getString(R.string.ocr_host))
                    .header("Referer", "http://" + getString(R.string.ocr_host) + "/idcard/")
                    .header("User-Agent", "Mozilla/5.0 (X11; Linux x86_64) AppleWebKit/537.36 (KHTML, like Gecko) Chrome/44.0.2398.0 Safari/537.36")
                    .url("http://" + getString(R.string.ocr_host) + "/UploadImage.action")
                    .post(requestBody)
                    .build();

            // enqueue returns at once and runs these callbacks on an OkHttp worker thread.
            mOkHttpClient.newCall(request).enqueue(new okhttp3.Callback() {
                @Override
                public void onFailure(Call call, IOException e) {
                    progressDialog.dismiss();
                    ShowUtils.Toast("网络错误，解析失败");
                }

                @Override
                public void onResponse(Call call, Response response) throws IOException {
                    // An empty result or a missing div yields an empty string, and setSFZ rejects
                    // that because substring(3, -1) throws.
                    String html = response.body().string();
                    Document doc = Jsoup.parse(html);
                    Elements elements = doc.select("div#ocrresult");
                    //更新主线程ui
                    Message msg = Message.obtain();
                    msg.what = UPDATE_TEXTVIEW;
                    msg.obj = elements.text();
                    // Views may only be changed on the UI thread, so the text goes through
                    // mHandler instead of calling setSFZ here.
                    mHandler.sendMessage(msg);
                }
            });
        }
    }

    /**
     * Cuts the OCR text at marker characters. The name runs from index 3 up to the first 性, and
     * the sex is the single character four places after that 性. The date runs from two after 生
     * through 日, and the number from two after 码 to one before 签. For example, with 性 at index 5,
     * the name is characters 3 and 4 and the sex is character 9.
     */
    private void setSFZ(String s) {
        try {
            startIndex = 3;
            endIndex = s.indexOf("性");
            edMemberIssuingName.setText(s.substring(startIndex, endIndex));


            startIndex = s.indexOf("性") + 4;
            endIndex = startIndex + 1;
            edMemberIssuing_XB.setText(s.substring(startIndex, endIndex));

            startIndex = s.indexOf("生") + 2;
            endIndex = s.indexOf("日") + 1;
            edMemberIssuingDATE.setText(s.substring(startIndex, endIndex));

            startIndex = s.indexOf("码") + 2;
            endIndex = s.indexOf("签") - 1;
            edMemberIssuingCODE.setText(s.substring(startIndex, endIndex));

        } catch (StringIndexOutOfBoundsException e) {
            e.printStackTrace();
            ShowUtils.myBToast("获取身份信息不正确");
            edMemberIssuingName.setText("");
            edMemberIssuing_XB.setText("");
            edMemberIssuingDATE.setText("");
            edMemberIssuingCODE.setText("");
        }
    }

    @Override
    public void initDates() {
        super.initDates();
    }

    @Override
    public void initViews() {
        super.initViews();
        // setContentView must come first, because the binding looks the views up in the window and
        // throws when a required id is absent.
        setContentView(R.layout.activity_member_issuing);
        ButterKnife.bind(this);
        setTitleTextView("会员发卡");
        mOkHttpClient = new OkHttpClient.Builder()
                .connectTimeout(1000, TimeUnit.MINUTES)
                .readTimeout(1000, TimeUnit.MINUTES)
                .writeTimeout(1000, TimeUnit.MINUTES)
                .build();
        // The staff identity used by every PostValue call comes from getMyInfo and myuserId.
        entid = getMyInfo("entid");
        orgid = getMyInfo("myshopid");
        staffid = myuserId();
        staffname = getMyInfo("myusername");
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {

        // Both the scanner and the camera are started with request code 100; results other than
        // RESULT_OK skip both branches.
        if (requestCode == 100 && resultCode == RESULT_OK) {
            Bundle bundle = data.getExtras();
            intentTag = bundle.getString("intent");
            if (intentTag.equals("MemberIssuingActivity")){
                // The scanner's result text arrives in the "type" extra, becomes the card number
                // and is sent with PostValue.
                edMemberIssuing_CARD.setText(bundle.getString("type"));
                type="会员卡检索";
                PostValue();
            }else {
                String imagePath = bundle.getString("path");
                bundle.getString("type");
                mPhotoPath = imagePath;
                photoFile = new File(mPhotoPath);
                // The dialog is shown before the upload so that the progress listener and the
                // handler have a bar and a dialog to use.
                proressBar();
                try {
                    FileInputStream fis = new FileInputStream(photoFile);
                    Bitmap bitmap = BitmapFactory.decodeStream(fis);
                    imageMemberIssuingJIA.setImageBitmap(bitmap);
                    fis.close();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
        // Runs after every result, scanner results included. It uploads only once mPhotoPath is
        // set, so after a photo, each later result sends that same photo again.
        issUing();
        super.onActivityResult(requestCode, resultCode, data);

    }

    /**
     * One handler for all bound clicks: the photo view opens the camera, the scanner button starts
     * the scanner, the QE view saves, and the remaining buttons unlock their field.
     */
    @OnClick({R.id.imageMemberIssuing_JIA, R.id.btnMemberIssuing_Name, R.id.btnMemberIssuing_DATE, R.id.btnMemberIssuing_CODE, R.id.btnMemberIssuing_PHONE, R.id.btnMemberIssuing_XB, R.id.btnMemberIssuing_Sao1Sao,R.id.teMemberIssuing_QE,R.id.btnMemberIssuing_CARD})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.imageMemberIssuing_JIA:
                setCamera("sfz");
                break;
            case R.id.btnMemberIssuing_Name:
                edFocusable(edMemberIssuingName);
                break;
            case R.id.btnMemberIssuing_DATE:
                edFocusable(edMemberIssuingDATE);
                break;
            case R.id.btnMemberIssuing_CODE:
                edFocusable(edMemberIssuingCODE);
                break;
            case R.id.btnMemberIssuing_PHONE:
                edFocusable(edMemberIssuingPHONE);
                break;
            case R.id.btnMemberIssuing_XB:
                edFocusable(edMemberIssuing_XB);
                break;
            case R.id.btnMemberIssuing_Sao1Sao:{
                // The "intent" extra is expected back in the result, so onActivityResult can route
                // it to the card-number branch.
                startActivityForResult(new Intent(this, Sao1SaoActivity.class).putExtra("intent", "MemberIssuingActivity"),100);
            }
            break;
            case R.id.btnMemberIssuing_CARD:
                edFocusable(edMemberIssuing_CARD);
                break;

            case R.id.teMemberIssuing_QE:
               if (TextUtils.isEmpty(edMemberIssuing_CARD.getText().toString())){
                   ShowUtils.Toast("未分配会员卡号");
               }else if (!TextUtils.isEmpty(edMemberIssuingCODE.getText().toString())||!TextUtils.isEmpty(edMemberIssuingName.getText().toString())||!TextUtils.isEmpty(edMemberIssuingDATE.getText().toString())||!TextUtils.isEmpty(edMemberIssuing_XB.getText().toString())){
                   type="发卡存盘";
                   cardid=edMemberIssuing_CARD.getText().toString();
                   xm= GetValue.getEdtextValue(edMemberIssuingName);
                   xb=GetValue.getEdtextValue(edMemberIssuing_XB);
                   sr=GetValue.getEdtextValue(edMemberIssuingDATE);
                   idcard=GetValue.getEdtextValue(edMemberIssuingCODE);
                   // The shared fields are assigned first because PostValue reads them, not the
                   // views.
                   PostValue();
               }else {
                   ShowUtils.Toast("身份证信息录入不全");
               }
                break;
        }
    }

    /**
     * Inflates the progress layout, keeps its bar in progressBar and shows a new dialog; each call
     * replaces the previous dialog reference.
     */
    public void proressBar() {
        LayoutInflater inflater = (LayoutInflater) getSystemService(LAYOUT_INFLATER_SERVICE);
        View layout = inflater.inflate(R.layout.dialog_progressbar, null);
        progressBar = (ProgressBar) layout.findViewById(R.id.dialogProgressBar);
        progressDialogBuilder = new AlertDialog.Builder(this);
        progressDialogBuilder.setView(layout);
        progressDialog = progressDialogBuilder.show();
    }

    /**
     * Starts CameraActivity with folder, file-name and type extras plus the caller tag. The
     * isEmpty tests are on constant non-empty text, so all three extras are always added.
     */
    public void setCamera(String bundle) {
        Intent intent = new Intent(MemberIssuingActivity.this, CameraActivity.class);
        if (!TextUtils.isEmpty("/storage/emulated/0/SKZT")) {
            intent.putExtra("path", "/storage/emulated/0/SKZT");
        }
        if (!TextUtils.isEmpty("USER.jpg")) {
            intent.putExtra("name", "USER.jpg");
        }
        if (!TextUtils.isEmpty("SKZT")) {
            intent.putExtra("type", "SKZT");
        }
        // The tag comes back in the result; any value other than "MemberIssuingActivity", such as
        // "sfz", sends the result to the photo branch.
        intent.putExtra("intent",bundle);
        startActivityForResult(intent, 100);
    }
}
