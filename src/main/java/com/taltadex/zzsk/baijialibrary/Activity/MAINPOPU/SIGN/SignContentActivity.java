/*
 * Builds a sign entry from typed work text, the device's current address and coordinates, and up
 * to three cropped photos, then submits it. onCreate seeds the photo grid with one placeholder
 * tile and starts a location lookup. Tapping the trailing placeholder checks camera permission and
 * opens the camera. The camera result opens a square crop, and the crop result writes a JPEG into
 * fileList and turns the placeholder into the photo. Submit sends the text, location and fileList
 * through GetUrlValue.SIGN_OUT. A success reply records a server-supplied time for the user and
 * offers a dialog that closes the screen.
 */
package com.taltadex.zzsk.baijialibrary.Activity.MAINPOPU.SIGN;

import android.content.ContentValues;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.support.annotation.NonNull;
import android.view.View;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.taltadex.zzsk.baijialibrary.Activity.DaikeXiadan.Utils.GetUrlValue;
import com.taltadex.zzsk.baijialibrary.Adapter.GridViewAdapter;
import com.taltadex.zzsk.baijialibrary.Base.BaseActivity;
import com.taltadex.zzsk.baijialibrary.Manager.AppManager;
import com.taltadex.zzsk.baijialibrary.Manager.MyUserManager;
import com.taltadex.zzsk.baijialibrary.MyUtils.MyMapUtils.LocationIsopen;
import com.taltadex.zzsk.baijialibrary.MyUtils.PermissionUtil;
import com.taltadex.zzsk.baijialibrary.MyUtils.dialogutils.Promptdialog;
import com.taltadex.zzsk.baijialibrary.MyUtils.dialogutils.ShowMessageDialog;
import com.taltadex.zzsk.baijialibrary.MyUtils.utils.GetLocationUtils;
import com.taltadex.zzsk.baijialibrary.MyUtils.utils.GetShareParenceValue;
import com.taltadex.zzsk.baijialibrary.MyUtils.utils.InterfaceUtils;
import com.taltadex.zzsk.baijialibrary.MyUtils.utils.ShowUtils;
import com.taltadex.zzsk.baijialibrary.MyUtils.utils.WebTimeYtils;
import com.taltadex.zzsk.baijialibrary.R;
import com.taltadex.zzsk.baijialibrary.interfaces.LoadJson;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * The fields carry state between the location callback, the camera and crop round trips, and the
 * submit click, so they must outlive each of those calls.
 */
public class SignContentActivity extends BaseActivity {
    private GridView gv_qiaodao_photo;
    private EditText tv_qiandao_gznr;
    private TextView tv_qiandao_dizhi;
    private RelativeLayout ll_refresh_place;
    private LinearLayout submit;

    GetLocationUtils locationUtils;
    /**
     * Both stay null until a location callback brings non-null coordinates, and they are submitted
     * as they are.
     */
    String longitude;
    String latitude;
    String address2;
    Bitmap croppedBitmap = null;
    private GridViewAdapter adapter;
    /**
     * Grows by one file per crop that was written to external storage, so it can hold fewer
     * entries than the photos shown in the grid.
     */
    private List<File> fileList = new ArrayList<File>();
    /**
     * Grid tiles: cropped photos followed by at most one trailing placeholder, never more than
     * three tiles in total.
     */
    private List<Bitmap> imageList = new ArrayList<>();
    /**
     * The placeholder most recently appended after a crop; the tile click compares the last tile
     * with it by identity to tell a placeholder from a photo.
     */
    private Bitmap bmp;
    /**
     * Kept from the camera launch so the crop step can reopen the same MediaStore entry on API
     * 24+.
     */
    private Uri cameraUri;
    /**
     * Overwritten in onCreate by the "sign" intent extra; it prefixes both the title and the label
     * sent on submit.
     */
    private String signType = "签到";

    String submitLabel = "提交签到";
    String extraInfo = "";

    String signContent;
    /**
     * signFlag and signStatus are passed to SIGN_OUT unchanged; nothing in this class alters them.
     */
    String signFlag = "0";
    int signStatus = 0;
    WebTimeYtils webTimeUtils;

    /**
     * Creates a fresh GetLocationUtils on every call, so the refresh button repeats the whole
     * lookup, and each callback overwrites the address and coordinates.
     */
    private void initAmap() {
        locationUtils = new GetLocationUtils(this);
        locationUtils.init();
        locationUtils.getLocation(new InterfaceUtils.OnLocationChangeListener() {
            @Override
            public void getLocation(String address, String coordinates) {
                tv_qiandao_dizhi.setText(address);
                address2 = address;
                if (null != coordinates) {
                    // Splits at the first comma, e.g. "116.4,39.9" gives longitude "116.4" and
                    // latitude "39.9"; a null coordinates value leaves both at their earlier
                    // values.
                    longitude = coordinates.substring(0,
                            coordinates.indexOf(","));
                    latitude = coordinates.substring(
                            coordinates.indexOf(",") + 1,
                            coordinates.length());
                }
            }
        });
    }

    @Override
    public void onClick(View view) {
        super.onClick(view);
        int id = view.getId();
        if (id == R.id.ll_refresh_place) {
            initAmap();
        } else if (id == R.id.ll_qiandao_submit) { // 提交签到

            JSONArray filePaths = new JSONArray();
            signContent = tv_qiandao_gznr.getText().toString();


            GetUrlValue getUrlValue = new GetUrlValue(this);
            // Sends the current text, coordinates, address and every file gathered so far; the
            // reply arrives in loadJson below.
            getUrlValue.SIGN_OUT(signType + "提交", 1,
                    longitude, latitude, address2, signStatus,
                    signContent, extraInfo, signFlag, fileList,
                    new LoadJson() {
                        @Override
                        public void loadJson(JSONObject json) {
                            try {

                                // The reply message is read from Msg_info[0].TS and is always
                                // shown as a toast before the branch.
                                JSONArray array = json.getJSONArray("Msg_info");
                                JSONObject jsonObject = array.getJSONObject(0);
                                final String message = jsonObject.getString("TS");
                                Toast(message);
                                // Counts as success when either string contains the other, so a
                                // longer message such as one ending in "成功" passes.
                                if (message.indexOf("成功") != -1 || "成功".indexOf(message) != -1) {
                                    webTimeUtils=new WebTimeYtils();
                                    // The success dialog is built only after the web time arrives,
                                    // so the stored value is stamped with that time.
                                    webTimeUtils.getWebTime(WebTimeYtils.WEEK_MONTH_DATE);
                                    webTimeUtils.getValues(new WebTimeYtils.WebTimeInterface() {
                                        @Override
                                        public void getTime(String time) {
                                            // Records the sign state under the current user id
                                            // with the fetched time.
                                            GetShareParenceValue.setOUTSIGNValue(SignContentActivity.this, MyUserManager.myuserId(), time, true);
                                            // Confirming this dialog finishes the activity, so a
                                            // successful submit returns to the previous screen.
                                            Promptdialog promptdialog = new Promptdialog(AppManager.activity, message, new ShowMessageDialog.OnYesOnclickListener() {
                                                @Override
                                                public void onYesClick() {
                                                    finish();
                                                }
                                            });
                                        }
                                    });

                                } else {
                                    // On failure the screen stays open, keeping the text and
                                    // photos for another try.
                                    Promptdialog promptdialog = new Promptdialog(SignContentActivity.this, message, "我知道了");
                                }
                            } catch (Exception e) {
                                // A reply without Msg_info or TS ends here, with no toast or
                                // dialog.
                                e.printStackTrace();
                            }
                        }
                    });
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_bj_sign_content);

        initView();
        imageList.clear();
        // This placeholder is a separate object from bmp, so while it is the only tile the click
        // handler opens the camera without an identity check.
        Bitmap picture = BitmapFactory.decodeResource(this.getResources(), R.drawable.photo);
        new LocationIsopen().OpenLocation(this);

        imageList.add(picture);
        adapter = new GridViewAdapter(SignContentActivity.this, imageList);
        gv_qiaodao_photo.setAdapter(adapter);
        initAmap();
        // Read after initAmap; it only needs to be set before the title below and before any
        // submit.
        signType = getIntent().getStringExtra("sign");
        setTitleTextView("发布" + signType);
    }

    private void initView() {
        tv_qiandao_gznr = (EditText) findViewById(R.id.tv_qiandao_gznr); // 每日签到内容
        gv_qiaodao_photo = (GridView) findViewById(R.id.gv_qiaodao_photo);
        gv_qiaodao_photo
                .setOnItemClickListener(new AdapterView.OnItemClickListener() {
                    @Override
                    public void onItemClick(AdapterView<?> parent, View view,
                                            int position, long id) {

                        // Only the last tile reacts. Example: [P] opens the camera. A crop gives
                        // [C1, B]; tapping B opens the camera. Another crop gives [C1, C2, B2]. B2
                        // equals bmp, so the camera opens. A third crop gives [C1, C2, C3], and
                        // the last tile is no longer bmp, so further taps do nothing.
                        if (position == imageList.size() - 1) {
                            if (imageList.size() == 3) {
                                if (imageList.get(imageList.size() - 1).equals(
                                        bmp)) {
                                    // If permission is not yet granted, the camera opens later
                                    // from onRequestPermissionsResult instead.
                                    if (PermissionUtil.getCameraPermissions(AppManager.activity, 101)) {
                                        toNextActivity();
                                    }
                                }
                            } else {
                                if (PermissionUtil.getCameraPermissions(AppManager.activity, 101)) {
                                    toNextActivity();
                                }
                            }
                        }

                    }
                });
        tv_qiandao_dizhi = (TextView) findViewById(R.id.tv_qiandao_dizhi);
        ll_refresh_place = (RelativeLayout) findViewById(R.id.ll_refresh_place);
        ll_refresh_place.setOnClickListener(this);

        submit = (LinearLayout) findViewById(R.id.ll_qiandao_submit);
        submit.setVisibility(View.VISIBLE);

        submit.setOnClickListener(this);
    }

    /**
     * Asks the system crop activity for a 1:1 crop scaled to 200x200 pixels.
     */
    private void startCrop(Uri uri) {
        Intent intent = new Intent("com.android.camera.action.CROP");

        intent.setDataAndType(uri, IMAGE_UNSPECIFIED);

        intent.putExtra("crop", "true");
        // aspectX , aspectY :宽高的比例
        intent.putExtra("aspectX", 1);
        intent.putExtra("aspectY", 1);

        // outputX , outputY : 裁剪图片宽高
        intent.putExtra("outputX", 200);
        intent.putExtra("outputY", 200);
        // The cropped bitmap comes back in the result's "data" extra, which the CROP_REQUEST_CODE
        // branch reads.
        intent.putExtra("return-data", true);
        // The crop app needs read access to the content Uri that the camera wrote on API 24+.
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        startActivityForResult(intent, CROP_REQUEST_CODE);
    }

    private static final String IMAGE_UNSPECIFIED = "image/*";
    /**
     * These two request codes let onActivityResult tell a camera result from a crop result.
     */
    private static final int CAMERA_REQUEST_CODE = 0x2;
    private static final int CROP_REQUEST_CODE = 0x4;

    // 跳到 照相 页面
    private void toNextActivity() {
        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);

        Uri uri;

        if(Build.VERSION.SDK_INT >= 24){
            ContentValues contentValues = new ContentValues(1);
            // Android 10 and later refuse a file path (DATA) in a new media entry; the name is given instead.
            contentValues.put(MediaStore.Images.Media.DISPLAY_NAME, "temp.jpg");
            // Each launch inserts a new MediaStore entry for the camera to write into.
            uri = getContentResolver().insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI,contentValues);
        }else{
            uri = Uri.fromFile(new File(Environment.getExternalStorageDirectory(), "temp.jpg"));
        }
        // Saved because the camera result carries no Uri, and the crop step needs it.
        cameraUri = uri;


        // 指定照片保存路径（SD卡）
        // temp.jpg为一个临时文件，每次拍照后这个图片都会被替换
        intent.putExtra(MediaStore.EXTRA_OUTPUT,
                uri);


        startActivityForResult(intent, CAMERA_REQUEST_CODE);
    }

    // 实现onActivityResult，在onActivityResult中得到返回的图片。
    @Override
    protected void onActivityResult(int requestCode, int resultCode,
                                    Intent data) {

        File tempPath;
        switch (requestCode) {

            case CAMERA_REQUEST_CODE:
                // A capture that did not finish does not start the crop.
                if (resultCode != RESULT_OK) {
                    return;
                }
                // On API 24+ the crop reads the MediaStore Uri the camera wrote to. Before that,
                // the photo is read from temp.jpg on external storage when it is mounted,
                // otherwise from the app's files directory.
                if (Environment.getExternalStorageState()
                        .equals(Environment.MEDIA_MOUNTED)) {
                    tempPath = new File(Environment.getExternalStorageDirectory() + "/temp.jpg");
                    if (!tempPath.exists()) {
                        tempPath = new File(Environment.getExternalStorageDirectory() + "/temp.jpg");
                    }

                } else {
                    tempPath = new File(getFilesDir() + "/temp.jpg");
                    if (!tempPath.exists()) {
                        tempPath = new File(getFilesDir() + "/temp.jpg");
                    }

                }

                // On API 24+ the file path chosen above is not used; the crop reads cameraUri.
                if (Build.VERSION.SDK_INT >= 24) {
                    startCrop(cameraUri);
                } else {
                    startCrop(Uri.fromFile(tempPath));
                }
                break;


            case CROP_REQUEST_CODE:
                // A cancelled crop returns no Intent, and the grid and fileList stay as they were.
                if (data == null) {
                    return;
                }

                Bundle extras = data.getExtras();
                if (extras != null) {
                    croppedBitmap = extras.getParcelable("data");
                    if (croppedBitmap == null) {
                        return;
                    }
                    ByteArrayOutputStream baos = new ByteArrayOutputStream();
                    croppedBitmap.compress(Bitmap.CompressFormat.JPEG, 75, baos);
                    // Names are stamped to the second, so crops made in different seconds get
                    // different files.
                    SimpleDateFormat sdf = new SimpleDateFormat("yyyyMMddHHmmss");
                    String date = sdf.format(new Date());

                    if (Environment.getExternalStorageState().equals(
                            Environment.MEDIA_MOUNTED)) {
                        try {
                            // Every crop is written to its own time-stamped file, which is added
                            // to fileList, the files the submit step uploads, once it has been written.
                            tempPath = new File(Environment.getExternalStorageDirectory() + "/" + date + ".jpg");
                            FileOutputStream fos = new FileOutputStream(tempPath);
                            try {
                                croppedBitmap.compress(Bitmap.CompressFormat.JPEG, 100, fos);
                                fos.flush();
                            } finally {
                                fos.close();
                            }
                            fileList.add(tempPath);
                        } catch (FileNotFoundException e) {
                            e.printStackTrace();
                        } catch (IOException e) {
                            e.printStackTrace();
                        }
                    } else {
                        // Without mounted storage the crop is still shown in the grid, but no file
                        // is added for upload.
                        Toast.makeText(this, "无SD卡", Toast.LENGTH_SHORT).show();
                    }


                    // Replaces the trailing placeholder with the crop and appends a new
                    // placeholder only while fewer than three tiles remain, e.g. [C1, B] becomes
                    // [C1, C2, B2], but [C1, C2, B2] becomes [C1, C2, C3].
                    if (imageList.size() > 0) {
                        imageList.remove(imageList.size() - 1);
                        imageList.add(croppedBitmap);
                        if (imageList.size() < 3) {
                            bmp = BitmapFactory.decodeResource(this.getResources(), R.drawable.photo);

                            imageList.add(bmp);
                        }
                        // The adapter was built over imageList itself, so this redraws the grid
                        // from the changed list.
                        adapter.notifyDataSetChanged();

                    }
                }
                break;
            default:
                break;
        }

    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        // Handles the result of the camera permission request made from the grid click.
        PermissionUtil.onRequestPermissionsResult(requestCode, permissions, grantResults, new PermissionUtil.OnRequestPermissionsResultCallbacks() {
            @Override
            public void onPermissionsDenied(int requestCode, List<String> perms, boolean isAllDenied) {
                // Shows one denial toast for each denied permission.
                for (String str : perms) {
                    ShowUtils.showToast("已拒绝权限");
                }
            }

            @Override
            public void onPermissionsGranted(int requestCode, List<String> perms, boolean isAllGranted) {
                for (int i = 0; i < perms.size(); i++) {
                    // Acts only on the final index, so the camera opens once per grant result,
                    // whatever the number of granted permissions.
                    if (i == perms.size() - 1) {
                        ShowUtils.showToast("已同意权限");
                        toNextActivity();
                    }
                }


            }
        });
    }
}
