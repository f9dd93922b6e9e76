/*
 * Publishes a notice. The user enters a title and content, picks an audience, and can attach one
 * picture. The picture comes from the gallery or the camera and is cropped to 200x200. Each crop
 * is saved as a JPEG on external storage and added to fileList, and a preview is shown in display.
 * On submit, tijiaoGonggao checks the title and the network, then calls doPost with the newest
 * saved file or doPost2 with none. Both send the same JSON, and the reply goes to json(), which
 * finishes the page on success. onDestroy drops the views, the popup and the bitmap.
 */
package com.taltadex.zzsk.baijialibrary.Activity.Feature.Gonggao;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.support.annotation.NonNull;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;
import android.widget.Toast;

import com.taltadex.zzsk.baijialibrary.Activity.DaikeXiadan.Utils.GetUrlValue;
import com.taltadex.zzsk.baijialibrary.Base.BaseActivity;
import com.taltadex.zzsk.baijialibrary.Manager.AppManager;
import com.taltadex.zzsk.baijialibrary.Manager.MyUserManager;
import com.taltadex.zzsk.baijialibrary.Manager.StyleManager;
import com.taltadex.zzsk.baijialibrary.MyUtils.PermissionUtil;
import com.taltadex.zzsk.baijialibrary.MyUtils.utils.BToast;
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

// 公告发布页面

public class AnnouncementActivity extends BaseActivity {

    private EditText title = null; // 标题
    private EditText content = null; // 内容
    private ImageView display = null; // 显示的图片
    /**
     * Created in init() and grown by one entry per successful crop save; nothing here clears it
     * before submit, so repeated picks pile up entries.
     */
    private List<File> fileList = null; // 图片的文件
    private RadioGroup group = null; // 公告方式按钮组
    private RadioButton all = null;  // 全部人员
    private RadioButton businessRadio = null; // 营业员
    private RadioButton deliveryRadio = null; // 配送员
    private ImageView image = null; // 发布公告图片
    private Button btn = null; // 提交公告按钮

    private PopupWindow popupWindow = null;
    private TextView xiangji = null;
    private TextView xiangce = null;
    private TextView quxiao = null;

    private static final String IMAGE_UNSPECIFIED = "image/*";
    private static final int ALBUM_REQUEST_CODE = 1;
    private static final int CAMERA_REQUEST_CODE = 2;
    private static final int CROP_REQUEST_CODE = 4;
    /**
     * Sent as the State field: "0" business staff, "1" delivery staff, "2" everyone.
     * checkedChangeListener sets it, so it stays "0" until the group reports a change.
     */
    private String state= "0"; // 营业员还是配送员 (状态)
    /**
     * Holds the latest crop result, replaced on each crop and recycled in onDestroy.
     */
    Bitmap photoBitmap = null;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_bj_announcement);
        // onCreate already runs on the UI thread, so runOnUiThread executes this at once. init()
        // must come first because initDate() uses the views it finds.
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                init();
                initDate();
            }
        });
    }

    /**
     * 查找控件
     */
    private void init() {
        btn = (Button)findViewById(R.id.submitGG);
        image = (ImageView) findViewById(R.id.imagePhoto);
        group = (RadioGroup)findViewById(R.id.radioGroupSb);
        // Built here so that tijiaoGonggao can call fileList.size() without a null check.
        fileList = new ArrayList<>();

        title = (EditText)findViewById(R.id.edtextFabuTitle);
        content = (EditText)findViewById(R.id.edtextFabuContent);
        display = (ImageView)findViewById(R.id.photoImage);

        all = (RadioButton)findViewById(R.id.radioAllperson);
        businessRadio = (RadioButton)findViewById(R.id.radioYingyeyuan);
        deliveryRadio = (RadioButton)findViewById(R.id.radioPeisongyuan);

    }

    /**
     * 初始化界面
     */
    private void initDate() {
        titltimage(0);
        setradioBack(all);
        setradioBack(businessRadio);
        setradioBack(deliveryRadio);
        btn.setBackgroundResource(R.drawable.submit);
        image.setBackgroundResource(R.drawable.photo);
        TextVisivle(getResource(R.string.fabugogngao));

        // The listener fires only on a change, so a button checked by the layout alone never
        // updates state.
        group.setOnCheckedChangeListener(checkedChangeListener);
    }

    /**
     * RadioBUtton 选择事件
     */
    RadioGroup.OnCheckedChangeListener checkedChangeListener = new RadioGroup.OnCheckedChangeListener() {

        @Override
        public void onCheckedChanged(RadioGroup arg0, int arg1) {
            // This reads the group's checked id rather than arg1. After clearCheck() it is -1, so
            // the error toast shows and state keeps its last value.
            int checkedId = arg0.getCheckedRadioButtonId();
            if (checkedId == R.id.radioAllperson) {
                state = "2";
                // 全部人员
            }else if (checkedId == R.id.radioYingyeyuan) {
                // 营业员
                state = "0";
            }else if (checkedId == R.id.radioPeisongyuan) {
                // 配送员
                state = "1";
            }else {
                myBToast(getResource(R.string.shujuerror));
            }

        }
    };

    /**
     * 设置RadioButton背景
     */
    public void setradioBack(RadioButton r){
        r.setBackgroundResource(R.drawable.radiobutton_style);
    }

    /**
     * Clears only a background that is set; onDestroy calls it on the three radio buttons set by
     * setradioBack.
     */
    public void radionull(RadioButton r){
        if (r.getBackground()!=null){
            r.setBackgroundResource(0);
        }
    }

    /*****************************************提交公告*******************************************/
    public void tijiaoGonggao(View v){
        // Only an exactly empty title is rejected; a title of spaces passes because nothing trims
        // it.
        if (title.getText().toString().equals("")){
           myBToast(getResource(R.string.biaotibunengkong));
        }else {
            // Without a network, only a toast is shown and fileList stays as it is for a later
            // try.
            if (!new GetUrlValue(this).isNetworkConnected()){
                new BToast(this).showText(this,getResources().getString(R.string.meiyouwangluo));
            }else {
                // Extra crop results are also added to the list, but only the latest saved file is
                // sent; with none, the text-only request is used.
                if (fileList.size() > 0) {
                    doPost(fileList.get(fileList.size() - 1));
                }else {
                    doPost2();
                }
            }

        }
    }

    /**
     * 发布 有图片
     */
    public void doPost(File file) {
        GetUrlValue getUrlValue = new GetUrlValue(AppManager.context);
        // The JSON is built by hand. Title and content go through JSONObject.quote, so a title of
        // He said "hi" becomes "He said \"hi\"". The entid, user id and state are placed raw
        // between quotes.
        String str = "{\"Entid\":\""+ MyUserManager.getMyInfo("entid") +"\",\"UserId\":\""+ MyUserManager.myuserId() +"\",\"Title\":"+ JSONObject.quote(title.getText().toString()) +",\"Contact\":"+ JSONObject.quote(content.getText().toString()) +",\"State\":\""+ state +"\"}";
        // The one-argument encode uses the platform charset, UTF-8 on Android. A space becomes +
        // and { becomes %7B.
        String stringUTF = URLEncoder.encode(str);

        // This overload also takes the image file; the reply is handed to json() in the same way
        // as in doPost2.
        getUrlValue.DoPost("/notice/InsertAppNoticeHandler.ashx", stringUTF, file, new LoadJson() {
            @Override
            public void loadJson(JSONObject jsonObject) {
                json(jsonObject);
            }
        });
    }

    /**
     * 发布没有图片
     */
    public void doPost2() {
        GetUrlValue getUrlValue = new GetUrlValue(AppManager.context);
        // The payload is identical to doPost's; only the missing file differs.
        String str = "{\"Entid\":\""+ MyUserManager.getMyInfo("entid") +"\",\"UserId\":\""+ MyUserManager.myuserId() +"\",\"Title\":"+ JSONObject.quote(title.getText().toString()) +",\"Contact\":"+ JSONObject.quote(content.getText().toString()) +",\"State\":\""+ state +"\"}";
        String stringUTF = URLEncoder.encode(str);

        getUrlValue.DoPost("/notice/InsertAppNoticeHandler.ashx", stringUTF, new LoadJson() {
            @Override
            public void loadJson(JSONObject jsonObject) {
                json(jsonObject);
            }
        });
    }

    /**
     * json解析
     */
    public void json(JSONObject jsonObject){
        try {
            // Expects {"Msg_info":[{"RESULT":...}]} and reads only the first element. A missing
            // key throws JSONException, which is only logged. Any RESULT other than "1" or "0"
            // shows nothing.
            JSONArray msg_info = jsonObject.getJSONArray("Msg_info");
            JSONObject jsonObject1 = msg_info.getJSONObject(0);
            String result = jsonObject1.getString("RESULT");
            if (result.equals("1")){
                myBToast(getResource(R.string.fabuchenggong),true);
                // The page closes only on success, so a failure keeps the form filled in for
                // another try.
                oneback();
                finish();
            }else if (result.equals("0")){
               myBToast(getResource(R.string.fabushibai),false);

            }
        } catch (JSONException e) {
            e.printStackTrace();
        }

    }

    /*******************************************popupWindow 相关信息****************************************************/
    /**
     * 图片设置
     * @param v
     */
    public void photoBtn(View v){
        popuWindow();
    }

    /**
     * Each call builds a new full-screen popup and overwrites the previous reference held in
     * popupWindow.
     */
    public void popuWindow() {
        //加载弹出框的布局
        View contentView = getLayoutInflater().inflate(
                R.layout.dialog, null);
        /**
         * 创建PopupWindow
         * 三个参数
         * 布局View
         * 宽
         * 高
         */
        popupWindow = new PopupWindow(contentView,
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT);
        //设置触摸外面时消失
        popupWindow.setOutsideTouchable(true);
        //设置点击弹框以外的的区域，弹框消失
        popupWindow.setBackgroundDrawable(new BitmapDrawable());
        // With a background drawable and focus set, touches outside the popup and the back key
        // dismiss it. The dismiss listener then restores the dimmed alpha.
        popupWindow.setFocusable(true);
        /*设置屏幕不透明，这里0.5f表示50%透明*/
        StyleManager.backgroundAlpha(0.5f);
        //弹框消失恢复屏幕透明(设置监听)
        popupWindow.setOnDismissListener(
                new PopupWindow.OnDismissListener() {
                    @Override
                    public void onDismiss() {
                        StyleManager.backgroundAlpha(1f);
                    }
                }
        );
        //设置屏幕的触摸事件
        popupWindow.setTouchable(true);
        //设置弹出和隐藏的动画
        popupWindow.setAnimationStyle(R.style.popup_select_way);

        /**********************************响应事件*************************************/
        xiangce = ((TextView) contentView.findViewById(R.id.photo_xiangce));
        xiangji = ((TextView) contentView.findViewById(R.id.photo_xiangji));
        quxiao = ((TextView) contentView.findViewById(R.id.photo_quxiao));

        xiangce.setOnClickListener(photoOptionClickListener);
        xiangji.setOnClickListener(photoOptionClickListener);
        quxiao.setOnClickListener(photoOptionClickListener);
        // The popup was just created and is not showing, so this call always shows it.
        isDismiss(getWindow().getDecorView());
    }

    public void isDismiss(View v){
        if (popupWindow.isShowing()) {
            popupWindow.dismiss();// 关闭
        } else {
            // Anchored to the decor view with zero offsets; being MATCH_PARENT, it covers the
            // window.
            popupWindow.showAsDropDown(v, 0, 0);// 显示
        }
    }


    // 为弹出窗口实现监听类
    View.OnClickListener photoOptionClickListener = new View.OnClickListener() {

        // The album and camera branches fall through to dismiss. Cancel dismisses directly, and
        // any other id returns with the popup still open.
        public void onClick(View v) {
            int i = v.getId();
            if (i == R.id.photo_xiangce) {
                Intent albumIntent = new Intent(Intent.ACTION_PICK, null);
                albumIntent.setDataAndType(MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
                        IMAGE_UNSPECIFIED);
                startActivityForResult(albumIntent, ALBUM_REQUEST_CODE);
            }else if (i == R.id.photo_xiangji) {
                // When the permission is not yet held, this returns early and leaves the popup
                // open. onRequestPermissionsResult later launches the camera and dismisses the
                // popup.
                boolean per = PermissionUtil.getCameraPermissions(AppManager.activity, 101);
                if (per == false) {
                    return;
                }

                Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
                // 指定调用相机拍照后照片的储存路径
                intent.putExtra(MediaStore.EXTRA_OUTPUT, Uri.fromFile(new File(Environment.getExternalStorageDirectory(), "temp.jpg")));
                startActivityForResult(intent, CAMERA_REQUEST_CODE);

            } else if (i != R.id.photo_quxiao) {
                return;
            }
            popupWindow.dismiss();
        }
    };

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        PermissionUtil.onRequestPermissionsResult(requestCode, permissions, grantResults, new PermissionUtil.OnRequestPermissionsResultCallbacks() {
            @Override
            public void onPermissionsGranted(int requestCode, List<String> perms, boolean isAllGranted) {
                // Only the last index acts, so the camera starts once per grant callback whatever
                // the number of perms. An empty list starts nothing.
                for (int i = 0; i < perms.size(); i++) {
                    if (i == perms.size() - 1) {
                        ShowUtils.showToast("已同意权限");
                        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
                        // 指定调用相机拍照后照片的储存路径
                        intent.putExtra(MediaStore.EXTRA_OUTPUT, Uri.fromFile(new File(Environment.getExternalStorageDirectory(), "temp.jpg")));
                        startActivityForResult(intent, CAMERA_REQUEST_CODE);
                        popupWindow.dismiss();
                    }
                }
            }

            @Override
            public void onPermissionsDenied(int requestCode, List<String> perms, boolean isPermanentlyDenied) {
                // One toast is shown per denied permission.
                for (String s : perms) {
                    ShowUtils.showToast("已拒绝权限");
                }
            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        Uri uri = null;
        switch (requestCode) {
            case CROP_REQUEST_CODE:
                if (data == null) {
                    return;
                }

                Bundle extras = data.getExtras();
                if (extras != null) {
                    // The bitmap arrives in the "data" extra because startCrop sets return-data to
                    // true.
                    Bitmap cropped = extras.getParcelable("data");
                    if (cropped == null) {
                        return;
                    }
                    photoBitmap = cropped;

                    // 创建文件
                    ByteArrayOutputStream out2 = new ByteArrayOutputStream();
                    photoBitmap.compress(Bitmap.CompressFormat.JPEG, 75, out2);

                    // The pattern gives a 14-digit name, so two crops in the same second write one
                    // path and add the same File twice.
                    SimpleDateFormat sdf = new SimpleDateFormat("yyyyMMddHHmmss");
                    String a = sdf.format(new Date());

                    String sdStatus = Environment.getExternalStorageState();
                    // When storage is not mounted, no file is saved, yet the preview below still
                    // shows. Submit then sends only earlier files or no file.
                    if (!sdStatus.equals(Environment.MEDIA_MOUNTED)) { // 检测sd是否可用
                        Toast.makeText(AnnouncementActivity.this, "无SD卡", Toast.LENGTH_SHORT).show();
                    } else {



                        FileOutputStream b_photo = null;
                        try {
                            File file = new File(Environment.getExternalStorageDirectory()+"/"+a+".jpg");
                            // The file is queued only after it is written, so a failed write
                            // leaves it out of the list.
                            b_photo = new FileOutputStream(file);
                            // Quality 100 is the most that compress accepts.
                            photoBitmap.compress(Bitmap.CompressFormat.JPEG, 100, b_photo);
                            //参数1：格式 bmp png jpeg
                            //参数2：图片质量0-100  数字越小图片质量越差
                            //参数3：字节流/字符流
                            b_photo.flush();
                            b_photo.close();
                            fileList.add(file);

                        } catch (FileNotFoundException e) {
                            e.printStackTrace();
                        } catch (IOException e) {
                            e.printStackTrace();
                        }
                    }

                    // This runs whether or not the save worked, so the preview can show an image
                    // that will not be uploaded.
                    display.setVisibility(View.VISIBLE);
                    display.setImageBitmap(photoBitmap);
                    // Calling dismiss on a popup that is already closed has no effect.
                    popupWindow.dismiss();
                }
                break;
            case ALBUM_REQUEST_CODE:

                if (data == null) {
                    return;
                }

                uri = data.getData();

                // The picked gallery image goes straight to cropping; the crop result then runs
                // the CROP_REQUEST_CODE branch.
                startCrop(uri);

                break;
            case CAMERA_REQUEST_CODE:
                // A cancelled capture leaves temp.jpg unread, so a stale photo is never cropped.
                if (resultCode != RESULT_OK) {
                    return;
                }

                uri = Uri.fromFile(new File(Environment.getExternalStorageDirectory() + "/temp.jpg"));

                startCrop(uri);
                break;
            default:
                break;
        }
    }

    /**
     * Asks for a 1:1 crop scaled to 200x200 and returned as a bitmap in the result intent, so no
     * crop file is written.
     */
    private void startCrop(Uri uri) {
        Intent cropIntent = new Intent("com.android.camera.action.CROP");
        cropIntent.setDataAndType(uri, IMAGE_UNSPECIFIED);
        cropIntent.putExtra("crop", "true");
        cropIntent.putExtra("aspectX", 1);
        cropIntent.putExtra("aspectY", 1);
        cropIntent.putExtra("outputX", 200);
        cropIntent.putExtra("outputY", 200);
        cropIntent.putExtra("return-data", true);
        startActivityForResult(cropIntent, CROP_REQUEST_CODE);
    }

    /*************************************************************************************/

    /**
     * 背景画面设置
     */
    public void backgroundAlpha(float bgAlpha) {
        // Sets the window's alpha: 0.5f dims it to half and 1f restores full opacity.
        WindowManager.LayoutParams lp = getWindow().getAttributes();
        lp.alpha = bgAlpha;
        getWindow().setAttributes(lp);
    }

    @Override
    public void main_back(View v) {
        // Closes the page directly, without the oneback() call made after a successful publish.
        finish();
    }

    @Override
    protected void onRestart() {
        super.onRestart();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Nulling these is safe only after super.onDestroy(), since no callback here runs once the
        // page is destroyed.
        popupWindow = null;
        xiangji = null;
        xiangce = null;
        quxiao = null;
        title = null;
        content = null;
        group = null;
        clea(fileList);
        // photoBitmap may be null when nothing was cropped, and the image views are cleared right
        // after.
        Recycle.rceycleBitmap(photoBitmap);
        Recycle.recycleImageView(display);
        Recycle.recycleImageView(image);
        Recycle.imagenull(image);
        Recycle.imagenull(display);
        if (btn!=null){
            btn.setBackgroundResource(0);
        }
        // titltimage(1) pairs with titltimage(0) in initDate.
        titltimage(1);
        radionull(all);
        radionull(businessRadio);
        radionull(deliveryRadio);
        System.gc();
    }
}
