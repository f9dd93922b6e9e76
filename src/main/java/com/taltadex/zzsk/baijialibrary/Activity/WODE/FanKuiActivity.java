/*
 * Collects a written feedback message and, optionally, one cropped photo, then posts them to the
 * suggestion handler on the server. The photo comes from a popup that offers camera, album and
 * cancel. The result from either source is sent through the system crop activity. The cropped
 * bitmap comes back in the crop activity's result, is shown in a preview and is written as a
 * timestamped JPEG to external storage. One click listener serves both the popup options and the
 * submit button, and submit picks a text-only post or a post with the saved file depending on
 * fileList. The server reply is parsed in json(), which closes the screen on success.
 */
package com.taltadex.zzsk.baijialibrary.Activity.WODE;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.support.annotation.NonNull;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.TextView;
import android.widget.Toast;

import com.taltadex.zzsk.baijialibrary.Activity.DaikeXiadan.Utils.GetUrlValue;
import com.taltadex.zzsk.baijialibrary.Base.BaseActivity;
import com.taltadex.zzsk.baijialibrary.Manager.AppManager;
import com.taltadex.zzsk.baijialibrary.Manager.MyUserManager;
import com.taltadex.zzsk.baijialibrary.Manager.SoftKeyboardUtils;
import com.taltadex.zzsk.baijialibrary.Manager.StyleManager;
import com.taltadex.zzsk.baijialibrary.MyUtils.PermissionUtil;
import com.taltadex.zzsk.baijialibrary.MyUtils.utils.Recycle;
import com.taltadex.zzsk.baijialibrary.MyUtils.utils.ShowUtils;
import com.taltadex.zzsk.baijialibrary.R;
import com.taltadex.zzsk.baijialibrary.interfaces.LoadJson;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.net.URLEncoder;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class FanKuiActivity extends BaseActivity {
    /**
     * Request codes passed to startActivityForResult and matched in onActivityResult. They must
     * stay distinct from one another so each result reaches the right branch.
     */
    private static final int ALBUM_REQUEST_CODE = 1;
    private static final int CAMERA_REQUEST_CODE = 2;
    private static final int CROP_REQUEST_CODE = 4; // 裁剪
    /**
     * MIME type used both for the album pick and as the input type for the crop request.
     */
    private static final String IMAGE_UNSPECIFIED = "image/*";

    private ImageView imagePhoto;
    private ImageButton imageBtn;
    private EditText fkEdtext = null;
    /**
     * Preview of the cropped photo. It is made visible only after a crop returns a bitmap.
     */
    private ImageView imageView = null;    //图片
    /**
     * button 和 相册 相机 取消*/
    private View contenView = null;
    /**
     * Rebuilt on every popuWindow() call and set to null in onDestroy. The listener's dismiss step
     * and the permission callback both use whichever popup was created last.
     */
    private PopupWindow popupWindow = null;
    private TextView xiangji = null;
    private TextView xiangce = null;
    private TextView quxiao = null;

    /**
     * Camera and album start an activity and then fall through to the dismiss at the end. Cancel
     * only dismisses. Submit, like any other id, returns before the dismiss, so it never touches
     * the popup, which may not exist yet.
     */
    View.OnClickListener photoOptionListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            Intent intent;
            int id = v.getId();
            if (id == R.id.photo_xiangji) { // 相机
                // When this returns false the click ends here and the popup stays open.
                // onPermissionsGranted below starts the same capture and dismisses the popup.
                if (!PermissionUtil.getCameraPermissions(AppManager.activity,101)){
                    return;
                }
                intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
                // The camera writes the full image to temp.jpg at the external storage root. The
                // CAMERA_REQUEST_CODE branch rebuilds this same path to crop it, so the two paths
                // must match.
                intent.putExtra(
                        MediaStore.EXTRA_OUTPUT,
                        Uri.fromFile(new File(Environment
                                .getExternalStorageDirectory(), "temp.jpg")));
                startActivityForResult(intent, CAMERA_REQUEST_CODE);
            } else if (id == R.id.photo_xiangce) { // 相册
                // The picked image's Uri comes back as the result's data and is passed unchanged
                // to startCrop.
                intent = new Intent(Intent.ACTION_PICK, null);
                intent.setDataAndType(MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
                        IMAGE_UNSPECIFIED);
                startActivityForResult(intent, ALBUM_REQUEST_CODE);
            } else if (id == R.id.photo_quxiao) { // 取消
                // 只关闭弹窗
            } else {
                if (id == R.id.imageBtnFB) {//提交
                    // Empty text blocks both kinds of post. Text made only of spaces passes this
                    // check.
                    if(fkEdtext.getText().toString().equals("")){
                        myBToast(getResource(R.string.biaotibunengkong));
                        return;
                    }
                    // Only the file saved from the latest crop is sent.
                    if(fileList.size()>0){
                        sendPost2(fileList.get(0));
                    }else{
                        sendPost();
                    }
                }
                return;
            }
            // Dismissing runs the OnDismissListener set in popuWindow, which restores full window
            // opacity.
            popupWindow.dismiss();
        }
    };

    /**
     * The photo saved to external storage from the latest crop.
     */
    private List<File> fileList = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_bj_fan_kui);
        init();
        initDate();
    }

    // 初始化值
    private void initDate() {
        imageBtn.setBackgroundResource(R.drawable.submit);
        imagePhoto.setBackgroundResource(R.drawable.photo);
        //标题栏
        titltimage(0);
        TextVisivle(getResources().getString(R.string.fankui));
        imageBtn.setOnClickListener(photoOptionListener);
    }

    public void init(){
        imagePhoto = (ImageView) this.findViewById(R.id.imageFKPhoto);
        imageBtn = (ImageButton) this.findViewById(R.id.imageBtnFB);
        imageView = (ImageView) this.findViewById(R.id.fkPhoBtn);
        fkEdtext = (EditText) this.findViewById(R.id.fkText);
    }

    /**
     * Requests a square 200x200 crop. With return-data set, the cropped Bitmap arrives in the
     * result extras under "data", which the CROP_REQUEST_CODE branch reads.
     */
    private void startCrop( Uri uri) {

        Intent cropIntent = new Intent("com.android.camera.action.CROP");
        cropIntent.setDataAndType(uri, IMAGE_UNSPECIFIED);
        cropIntent.putExtra("crop", "true");
        cropIntent.putExtra("aspectX",1);
        cropIntent.putExtra("aspectY",1);
        cropIntent.putExtra("outputX", 200);
        cropIntent.putExtra("outputY", 200);
        cropIntent.putExtra("return-data",true);      //true:不返回uri,false：返回uri

        startActivityForResult(cropIntent, CROP_REQUEST_CODE);
    }

    /**
     * Sets the alpha of this activity's window, from 0 (transparent) to 1 (opaque).
     */
    public void backgroundAlpha(float alpha) {
        WindowManager.LayoutParams attributes = getWindow().getAttributes();
        attributes.alpha = alpha;
        getWindow().setAttributes(attributes);
    }

    /**
     * Latest cropped bitmap. The preview displays it, and onDestroy recycles it.
     */
    Bitmap photoBitmap =null;
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // A null data Intent is the only cancel guard for the album and crop cases; the camera case
        // checks resultCode.
        switch (requestCode) {
            case ALBUM_REQUEST_CODE:    //相册
                if(data==null){
                    return;
                }
                Uri uri = data.getData();
                startCrop(uri);
                break;

            case CAMERA_REQUEST_CODE:   //相机
                if (resultCode != RESULT_OK) {
                    return;
                }
                // Concatenating "/" + "temp.jpg" gives the same path as new File(dir, "temp.jpg")
                // in the capture intent.
                Uri uri1 = Uri.fromFile(new File(Environment.getExternalStorageDirectory() +
                        "/" + "temp.jpg"));
                startCrop(uri1);
                break;
                //得到剪切之后的图片
            case CROP_REQUEST_CODE:

                if(data==null){
                    return;
                }
                Bundle extras = data.getExtras();
                // Both checks must pass before fileList is cleared. A crop result without a bitmap
                // keeps the previous file and preview.
                if (extras != null && extras.getParcelable("data") != null) {
                    fileList.clear();
                    photoBitmap = extras.getParcelable("data");
                    //1、吧图片转化成字节
                    ByteArrayOutputStream baos = new ByteArrayOutputStream();
                    photoBitmap.compress(Bitmap.CompressFormat.JPEG, 75, baos);
                    //2、将图片本地化
                    SimpleDateFormat simpleDateFormat=new SimpleDateFormat("yyyyMMddHHmmss");
                    // The 14-digit yyyyMMddHHmmss name changes once per second. Two crops within
                    // the same second write to the same file, and the second overwrites the first.
                    String time=simpleDateFormat.format(new Date());
                    // Without mounted storage nothing is added to fileList. Submit then falls back
                    // to the text-only sendPost while the preview still shows the photo.
                    if (Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED)){
                        try {
                            Log("有SD卡");
                            File file = new File(Environment.getExternalStorageDirectory()+"/"+time+".jpg");
                            FileOutputStream b = new FileOutputStream(file);
                            photoBitmap.compress(Bitmap.CompressFormat.JPEG, 100, b);// 把数据写入文件
                            b.flush();
                            b.close();
                            // The file is added only after the write completes. If either
                            // exception is thrown, fileList stays empty because it was cleared
                            // above.
                            fileList.add(file);
                        } catch (FileNotFoundException e) {
                            e.printStackTrace();
                        } catch (IOException e) {
                            e.printStackTrace();
                        }
                    }else {
                        Toast.makeText(this,"无SD卡",Toast.LENGTH_SHORT).show();
                    }

                    // The preview is shown whether or not the file could be saved.
                    imageView.setVisibility(View.VISIBLE);
                    imageView.setImageBitmap(photoBitmap);
                }

                break;
            default:
                break;
        }
    }

    //popwindow
    public void fankuiPhotoBtn(View view) {
        // Each call builds a new popup through popuWindow() and shows it.
        popuWindow();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        PermissionUtil.onRequestPermissionsResult(requestCode, permissions, grantResults,
                new PermissionUtil.OnRequestPermissionsResultCallbacks() {
                    @Override
                    public void onPermissionsGranted(int requestCode, List<String> permissions, boolean isAllGranted) {
                        // Acts only on the last iteration, so the toast and the camera launch
                        // happen once per granted callback however many permissions are listed,
                        // and not at all for an empty list.
                        for (int i = 0; i <permissions.size() ; i++) {
                            if (i==permissions.size()-1){
                                ShowUtils.showToast("已同意权限");
                                // 相机
                                Intent  intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
                                intent.putExtra(
                                        MediaStore.EXTRA_OUTPUT,
                                        Uri.fromFile(new File(Environment
                                                .getExternalStorageDirectory(), "temp.jpg")));
                                startActivityForResult(intent, CAMERA_REQUEST_CODE);
                                popupWindow.dismiss();
                            }
                        }
                    }
                    @Override
                    public void onPermissionsDenied(int requestCode, List<String> permissions, boolean isAllDenied) {
                        // Shows one toast for each denied permission.
                        for (String string : permissions) {
                            ShowUtils.showToast("已拒绝权限");
                        }
                    }
                });
    }

    /**
     * Inflates R.layout.dialog into a popup that fills the window and wires its three options to
     * photoOptionListener. It dims the background before showing, and its dismiss listener
     * restores the opacity.
     */
    public void popuWindow(){
        // 实例化
        LayoutInflater inflater = getLayoutInflater();
        contenView = inflater.inflate(R.layout.dialog, null);
        popupWindow = new PopupWindow(contenView, WindowManager.LayoutParams.FILL_PARENT,
                WindowManager.LayoutParams.FILL_PARENT);
        // 设置SelectPicPopupWindow弹出窗体可点击
        popupWindow.setOutsideTouchable(true);
        // 设置弹窗颜色
        popupWindow.setBackgroundDrawable(new BitmapDrawable());
        popupWindow.setFocusable(true);

        //添加pop窗口关闭事件
        StyleManager.backgroundAlpha(0.5f);
        popupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                StyleManager.backgroundAlpha(1f);
            }
        });
        popupWindow.setTouchable(true);
        popupWindow.setAnimationStyle(R.style.popup_select_way);//设置popupwindow消失或出现的动画
        xiangce = (TextView) contenView.findViewById(R.id.photo_xiangce);
        xiangji = (TextView) contenView.findViewById(R.id.photo_xiangji);
        quxiao = (TextView) contenView.findViewById(R.id.photo_quxiao);

        xiangce.setOnClickListener(photoOptionListener);
        xiangji.setOnClickListener(photoOptionListener);
        quxiao.setOnClickListener(photoOptionListener);
        // The popup was just created and is not showing, so this call always shows it.
        isDismiss();
    }

    /**
     * Toggles the popup: dismisses it if showing, otherwise shows it anchored to the window's
     * decor view.
     */
    public void isDismiss(){
        if (popupWindow.isShowing()) {
            popupWindow.dismiss();
        } else {
            popupWindow.showAsDropDown(getWindow().getDecorView(), 0, 0);
        }
    }

    /**
     * 返回上一个
     * */
    @Override
    public void main_back(View v) {
        // Closes the keyboard before finishing so it does not stay open over the previous screen.
        SoftKeyboardUtils.closeJianPan(fkEdtext);
        finish();
    }

    @Override
    public void onDestroy() {
        // Only drops references. The JPEG files saved to storage are not deleted when fileList is
        // cleared.
        super.onDestroy();
        titltimage(1);
        if (fileList != null) {
            fileList.clear();
        }
        if (photoBitmap!=null) {
            // The bitmap is recycled here, at teardown, after the preview has finished displaying
            // it.
            photoBitmap.recycle();
            photoBitmap=null;
        }
        Recycle.imagenull(imagePhoto);
        Recycle.imagenull(imageBtn);
        Recycle.imagenull(imageView);
        contenView = null;
        popupWindow = null;
        xiangji = null;
        xiangce = null;
        quxiao = null;
        fkEdtext = null;
    }

    /**
     * 发表文字
     * */
    public void sendPost(){
        GetUrlValue value = new GetUrlValue(AppManager.context);
        String postValue = "/suggest/SuggestHandler.ashx";
        // Builds the JSON body by string concatenation. Only the feedback text goes through
        // JSONObject.quote, which adds the quotes and escapes inner ones. For example, He said
        // "hi" becomes "He said \"hi\"". The entid and user id are inserted as they are. The whole
        // string is then URL-encoded, and the reply goes to json().
        String param = "{\"Entid\":\""+ MyUserManager.getMyInfo("entid")+"\",\"UserID\":\""+MyUserManager.myuserId()+"\",\"Context\":"+JSONObject.quote(fkEdtext.getText().toString())+"}";
        value.DoPost(postValue, URLEncoder.encode(param), new LoadJson() {
            @Override
            public void loadJson(JSONObject json) {
                json(json);
            }
        });
    }

    /**
     * 发表文字和图片
     * */
    public void sendPost2(File value){
        GetUrlValue urlValue = new GetUrlValue(AppManager.context);
        String postValue = "/suggest/SuggestHandler.ashx";
        String param = "{\"Entid\":\""+ MyUserManager.getMyInfo("entid")+"\",\"UserID\":\""+MyUserManager.myuserId()+"\",\"Context\":"+JSONObject.quote(fkEdtext.getText().toString())+"}";
        // Same body as sendPost, plus the cropped file, sent through the DoPost overload that
        // takes a File.
        urlValue.DoPost(postValue, URLEncoder.encode(param), value, new LoadJson() {
            @Override
            public void loadJson(JSONObject json) {
                json(json);
            }
        });
    }

    /**
     * 发表反馈后的操作
     * */
    public void json(JSONObject json){
        // Success is Msg_info[0].RESLUT equal to "1". Any other value shows the failure toast. So
        // do an empty array or a missing key, through the JSONException they raise.
        Log(String.valueOf(json));
        try {
            JSONArray array = json.getJSONArray("Msg_info");
            JSONObject object = array.getJSONObject(0);
            String code = object.getString("RESLUT");
            if(code.equals("1")){
                myBToast(getResource(R.string.fabuchenggong),true);
                oneback();
                finish();
                // fkEdtext is still set here because finish() only schedules onDestroy, which
                // nulls the field later.
                SoftKeyboardUtils.closeJianPan(fkEdtext);
            }else{
                myBToast(getResource(R.string.fabushibai),false);
            }

        } catch (JSONException e) {
            e.printStackTrace();
            myBToast(getResource(R.string.fabushibai),false);
        }
    }
}
