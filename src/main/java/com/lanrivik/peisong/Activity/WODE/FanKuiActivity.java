/*
 * Collects a feedback text and an optional cropped photo, then posts them to the suggestion
 * handler. The submit button checks the text and sends it with the file in fileList when there is
 * one, or without a file otherwise. The photo icon opens a popup offering camera, album or cancel.
 * Camera and album results both pass through the system crop, and the returned bitmap is previewed
 * and saved as a JPEG whose file goes into fileList. The server reply is parsed by json(), and the
 * screen closes only on success.
 */
package com.lanrivik.peisong.Activity.WODE;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.TextView;
import android.widget.Toast;

import com.lanrivik.peisong.Activity.Feature.HuiYuan.HYUtils.GetUrlValue;
import com.lanrivik.peisong.Base.BaseActivity;
import com.lanrivik.peisong.MyUtils.ShowUtils;
import com.lanrivik.peisong.R;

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

import org.json.JSONException;
import org.json.JSONObject;

public class FanKuiActivity extends BaseActivity
{

    /**
     * Read by the submit check and by both post methods; set to null in onDestroy.
     */
    private EditText fkEdtext = null;
    private ImageButton imageBtn;
    private ImageView imagePhoto;
    private ImageView imageView = null;
    /* 请求码 相机 */
    private final static int ALBUM_REQUEST_CODE = 1;
    /**
     * Each request code selects one branch in onActivityResult, so the three values must stay
     * distinct.
     */
    private final static int CAMERA_REQUEST_CODE = 2;
    private final static int CROP_REQUEST_CODE = 4;
    private final static String IMAGE_UNSPECIFIED = "image/*";

    /**
     * 初始化
     */
    public void init()
    {
        //图片
        imagePhoto = (ImageView) findViewById(R.id.imageFKPhoto);
        imageBtn = (ImageButton) findViewById(R.id.imageBtnFB);
        //添加的图
        imageView = (ImageView) findViewById(R.id.fkPhoBtn);
        fkEdtext = (EditText) findViewById(R.id.fkText);
    }

    /**
     * Must run after init, because it dereferences imageBtn and imagePhoto. The submit button gets
     * the same listener that the popup options use later.
     */
    private void initDate()
    {
        //按钮的背景
        imageBtn.setBackground(getResources().getDrawable(R.drawable.submit));
        imagePhoto.setBackground(getResources().getDrawable(R.drawable.photo));
        //标题处理
        titltimage(0);
        TextVisivle(getResources().getString(R.string.fankui));
        imageBtn.setOnClickListener(photoClickListener);

    }

    private View contenView = null;

    /**
     * 反馈图标
     */
    public void fankuiPhotoBtn(View v)
    {
        // Each tap builds a new popup through popuWindow rather than reusing the earlier one.
        popuWindow();

    }

    /**
     * 是否显示
     */
    public void isDismiss()
    {
        // Toggles the popup, so popupWindow must already exist; popuWindow creates it before
        // calling this.
        if (popupWindow.isShowing())
        {
            popupWindow.dismiss();
        } else
        {
            popupWindow.showAsDropDown(getWindow().getDecorView(), 0, 0);
        }
    }

    private PopupWindow popupWindow = null;
    private TextView xiangji = null;
    private TextView xiangce = null;
    private TextView quxiao = null;

    /**
     * Shared by the submit button and the three popup options; the branch is chosen by the clicked
     * view's id.
     */
    View.OnClickListener photoClickListener = new View.OnClickListener()
    {
        @Override
        public void onClick(View v)
        {
            switch (v.getId())
            {
                case R.id.imageBtnFB:
                    // Only exactly empty text is rejected; text made only of spaces still passes
                    // and is posted.
                    if (fkEdtext.getText().toString().equals(""))
                    {//判断是否为空
                        ShowUtils.myBToast(getResource(R.string.biaotibunengkong));
                        return;
                    } else
                    {
                        // Only the file saved from the latest crop is sent.
                        if (fileList.size() > 0)
                        {
                            sendPost2(fileList.get(0));
                        } else
                        {
                            sendPost();
                        }
                    }
                    break;
                //相机
                case R.id.photo_xiangji:
                    // 激活相机
                    Intent intent2 = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
                    //第二个参数为临时存放照片的地址
                    intent2.putExtra(MediaStore.EXTRA_OUTPUT, Uri.fromFile(new File(Environment.getExternalStorageDirectory(), "temp.jpg")));
                    // The photo goes to temp.jpg in the external storage root, and the camera
                    // branch of onActivityResult reads that same path back, so the two names must
                    // match.
                    startActivityForResult(intent2, CAMERA_REQUEST_CODE);
                    popupWindow.dismiss();
                    break;

                //相册
                case R.id.photo_xiangce:
                    // 激活系统图库，选择一张图片
                    Intent intent = new Intent(Intent.ACTION_PICK, null);
                    // 得到所有图片的URI
                    intent.setDataAndType(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, IMAGE_UNSPECIFIED);
                    // 此处的用于标识选择图片后的返回
                    startActivityForResult(intent, ALBUM_REQUEST_CODE);
                    // Dismissing fires the popup's dismiss listener, which restores the window
                    // alpha.
                    popupWindow.dismiss();
                    break;

                case R.id.photo_quxiao:
                    popupWindow.dismiss();
                    break;


            }
        }
    };

    /**
     * PopuWindow
     */
    @SuppressLint("InflateParams")
    public void popuWindow()
    {
        contenView = getLayoutInflater().inflate(R.layout.dialog, null);
        // The popup fills the screen, and its own views carry the three option ids handled by
        // photoClickListener.
        popupWindow = new PopupWindow(contenView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        popupWindow.setOutsideTouchable(true);
        popupWindow.setBackgroundDrawable(new BitmapDrawable());
        popupWindow.setFocusable(true);
        // The window is dimmed to half opacity while the popup is open; onDismiss sets it back to
        // 1.
        backgroundAlpha(0.5f);
        popupWindow.setOnDismissListener(new PopupWindow.OnDismissListener()
        {
            @Override
            public void onDismiss()
            {
                backgroundAlpha(1f);
            }
        });
        popupWindow.setTouchable(true);
        popupWindow.setAnimationStyle(R.style.popup_select_way);
        xiangce = (TextView) contenView.findViewById(R.id.photo_xiangce);
        xiangji = (TextView) contenView.findViewById(R.id.photo_xiangji);
        quxiao = (TextView) contenView.findViewById(R.id.photo_quxiao);
        xiangce.setOnClickListener(photoClickListener);
        xiangji.setOnClickListener(photoClickListener);
        quxiao.setOnClickListener(photoClickListener);
        // The popup was created just above and is not yet showing, so this call always shows it
        // below the decor view.
        isDismiss();
    }

    /**
     * Holds the file saved from the latest crop result. Index 0 is the one uploaded, and the
     * list is cleared in onDestroy.
     */
    private List<File> fileList = new ArrayList<>();

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data)
    {
        // Photos flow through two results: camera or album first, then startCrop, then
        // CROP_REQUEST_CODE. Only the camera branch checks resultCode; the album and crop branches
        // stop when data is null.
        switch (requestCode)
        {
            case CROP_REQUEST_CODE:
                if (data == null)
                {
                    return;
                }
                Bundle extras = data.getExtras();
                // The bitmap arrives in the "data" extra because startCrop asks for return-data.
                if (extras != null && extras.getParcelable("data") != null)
                {
                    // The list is cleared before saving, so index 0 is always the newest crop. If
                    // saving then fails, the list stays empty and submit posts without an image.
                    fileList.clear();
                    photoBitmap = extras.getParcelable("data");
                    ByteArrayOutputStream baos = new ByteArrayOutputStream();
                    photoBitmap.compress(Bitmap.CompressFormat.JPEG, 75, baos);
                    // yyyyMMddHHmmss gives a 14-digit name. Two crops in the same second write the
                    // same file.
                    SimpleDateFormat df = new SimpleDateFormat("yyyyMMddHHmmss");//设置日期格式
                    //图片名称
                    String filename = df.format(new Date());
                    //判断SD卡是否存在
                    boolean sdCardExist = Environment.getExternalStorageState().equals(android.os.Environment.MEDIA_MOUNTED);
                    //如果有SD卡
                    if (sdCardExist)
                    {
                        // The bitmap is written at quality 100 to the external storage root as
                        // "<14-digit timestamp>.jpg".
                        try
                        {
                            ShowUtils.Log("有SD卡");
                            //SD卡跟目录
                            File saveFile = new File(Environment.getExternalStorageDirectory() + "/" + filename + ".jpg");
                            FileOutputStream fos = new FileOutputStream(saveFile);
                            //压缩文件
                            photoBitmap.compress(Bitmap.CompressFormat.JPEG, 100, fos);

                            fos.flush();
                            fos.close();
                            // The file is added only after it is written, so a failed save
                            // leaves it out.
                            fileList.add(saveFile);
                        } catch (FileNotFoundException e)
                        {
                            e.printStackTrace();
                        } catch (IOException e)
                        {
                            e.printStackTrace();
                        }
                    } else
                    {
                        Toast.makeText(this, "无SD卡", Toast.LENGTH_SHORT).show();
                    }
                    // The preview is shown even when no file was saved, with no SD card or a write
                    // error, so a visible preview does not mean the upload will include it.
                    imageView.setVisibility(View.VISIBLE);
                    imageView.setImageBitmap(photoBitmap);
                }
                break;
            case ALBUM_REQUEST_CODE:
                // 进行裁切
                if (data == null)
                {
                    return;
                }
                // The picked image's content URI is handed to the crop step.
                startCrop(data.getData());
                break;
            case CAMERA_REQUEST_CODE:
                // Because the camera was given EXTRA_OUTPUT, the photo is read from that file
                // instead of from data, so only the result code is checked.
                if (resultCode != RESULT_OK)
                {
                    return;
                }
                // 进行裁切
                startCrop(Uri.fromFile(new File(Environment.getExternalStorageDirectory() + "/temp.jpg")));
                break;
        }
    }

    /**
     * Holds the latest cropped bitmap for the preview; it is recycled in onDestroy.
     */
    Bitmap photoBitmap = null;
    /**
     * 调用系统的裁切
     */
    private void startCrop(Uri uri)
    {
        // 调用系统裁切
        Intent intent = new Intent("com.android.camera.action.CROP");
        // Asks the crop activity for a 1:1 box scaled to 200 by 200 pixels. It also asks for the
        // bitmap to be returned in the result extras, and the result is routed to the
        // CROP_REQUEST_CODE branch.
        intent.setDataAndType(uri, IMAGE_UNSPECIFIED);
        intent.putExtra("crop", "true");
        intent.putExtra("aspectX", 1);// 裁剪框比例
        intent.putExtra("aspectY", 1);
        intent.putExtra("outputX", 200);// 输出图片大小
        intent.putExtra("outputY", 200);
        intent.putExtra("return-data", true);
        startActivityForResult(intent, CROP_REQUEST_CODE);
    }

    /**
     * 设置添加屏幕的背景透明度
     *
     * @param bgAlpha 屏幕透明度0.0-1.0 1表示完全不透明
     */
    public void backgroundAlpha(float bgAlpha)
    {
        // Changes the alpha of the whole activity window, not of a single view.
        WindowManager.LayoutParams lp = getWindow().getAttributes();
        lp.alpha = bgAlpha;
        getWindow().setAttributes(lp);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        // The layout must be set before init looks up views, and init must run before initDate
        // uses them.
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_fan_kui);
        init();
        initDate();
    }

    /**
     * 返回
     */
    @Override
    public void main_back(View v)
    {
        // The keyboard is hidden before the activity finishes.
        closeJianPan(fkEdtext);
        finish();
    }

    @Override
    public void onDestroy()
    {
        super.onDestroy();
        titltimage(1);
        if (fileList != null)
        {
            fileList.clear();
        }
        if (photoBitmap != null)
        {
            photoBitmap.recycle();
            photoBitmap = null;
        }
        imagenull(imagePhoto);
        imagenull(imageBtn);
        imagenull(imageView);
        contenView = null;
        popupWindow = null;
        xiangji = null;
        xiangce = null;
        quxiao = null;
        fkEdtext = null;
    }

    /**
     * 不带图片的发布
     */
    public void sendPost()
    {
        // The body is assembled by hand. JSONObject.quote escapes the feedback text, so He said
        // "hi" becomes "He said \"hi\"" and the JSON stays valid. The whole string is then
        // URL-encoded before DoPost.
        String json = "{\"UserID\":\"" + myuserId() + "\",\"Context\":" + JSONObject.quote(fkEdtext.getText().toString()) + "}";
        GetUrlValue.DoPost("/suggest/SuggestHandler.ashx", URLEncoder.encode(json), new LoadJson()
        {
            @Override
            public void loadJson(JSONObject json)
            {
                json(json);
            }
        });
    }

    /**
     * 发布带图片
     */
    public void sendPost2(File file)
    {
        // Builds the same body as sendPost and also passes the cropped file; the reply goes to the
        // same json() handler.
        String json = "{\"UserID\":\"" + myuserId() + "\",\"Context\":" + JSONObject.quote(fkEdtext.getText().toString()) + "}";
        GetUrlValue.DoPost("/suggest/SuggestHandler.ashx", URLEncoder.encode(json), file, new LoadJson()
        {
            @Override
            public void loadJson(JSONObject json)
            {
                json(json);
            }
        });
    }

    /**
     * @param json json数据
     */
    public void json(JSONObject json)
    {
        // Only the first Msg_info entry is read. A RESLUT of "1" shows success, calls oneback and
        // finishes the screen. Any other value, such as "0", shows the failure toast and keeps the
        // screen open so the user can retry.
        try
        {
            // A missing key or an empty Msg_info array throws JSONException, which is logged and
            // shows the failure toast.
            JSONObject json1 = json.getJSONArray("Msg_info").getJSONObject(0);
            String RESLUT = json1.getString("RESLUT");
            if (RESLUT.equals("1"))
            {
                ShowUtils.myBToast(getResource(R.string.fabuchenggong), true);
                oneback();
                finish();
                closeJianPan(fkEdtext);
            } else
            {
                ShowUtils.myBToast(getResource(R.string.fabushibai), false);
            }
        } catch (JSONException e)
        {
            e.printStackTrace();
            ShowUtils.myBToast(getResource(R.string.fabushibai), false);
        }
    }
}
