/*
 * Lets the user take up to three photos for a sign entry and shows the current address. Tapping
 * the last grid cell, which holds a placeholder picture, starts the camera. onActivityResult sends
 * the shot to the system crop screen, saves the returned bitmap to a time-stamped JPEG listed in
 * fileList, and puts it in place of the placeholder in imageList, which the grid adapter shows.
 * The address comes from a location lookup at start and whenever the refresh area is tapped; the
 * submit area only closes the screen.
 */
package com.lanrivik.peisong.Activity.MAINPOPU.SIGN;

import android.content.ContentValues;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.view.View;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.lanrivik.peisong.Adapter.GridViewAdapter;
import com.lanrivik.peisong.Base.BaseActivity;
import com.taltadex.zzsk.baijialibrary.MyUtils.utils.GetLocationUtils;
import com.lanrivik.peisong.MyUtils.InterfaceUtils;
import com.lanrivik.peisong.R;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class SignContentActivity extends BaseActivity{
    private RelativeLayout ll_refresh_place;
    private TextView tv_qiandao_gznr,tv_qiandao_dizhi;
    private GridView gv_qiaodao_photo;
    private LinearLayout submit;
    private static final int CROP_REQUEST_CODE = 4;
    private static final int CAMERA_REQUEST_CODE = 2;
    private static final String IMAGE_UNSPECIFIED = "image/*";
    /**
     * Last bitmap returned by the crop screen.
     */
    Bitmap croppedBitmap=null;
    private GridViewAdapter adapter;
    /**
     * The placeholder added after a crop. The click handler compares the last cell against it.
     */
    private Bitmap bmp;
    /**
     * Saved crop files, in the order they were written.
     */
    private List<File> fileList = new ArrayList<File>();
    private Uri cameraUri;
    /**
     * Bitmaps shown by the grid. While fewer than three photos are held, the last one is a
     * placeholder.
     */
    private List<Bitmap> imageList = new ArrayList<Bitmap>();
    private void initAmap(){
        // The callback's first value is shown as the address; the second, a lat/lon string, is not
        // used.
        new GetLocationUtils(this).getLocation(new InterfaceUtils.OnLocationChangeListener() {
            @Override
            public void getLocation(String getCountry, String getLatlon) {
                tv_qiandao_dizhi.setText(getCountry);
            }
        });
    }
    private void initView() {
        tv_qiandao_gznr=(TextView)this.findViewById(R.id.tv_qiandao_gznr);
        gv_qiaodao_photo=(GridView)this.findViewById(R.id.gv_qiaodao_photo);
        gv_qiaodao_photo.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                // Only the last cell reacts. When the list holds three photos, the last one is not
                // the placeholder, so the tap does nothing; otherwise the camera opens.
                if (i == imageList.size() - 1) {
                    // 判断该项是不是最后一项
                    if (imageList.size() == 3 && !imageList.get(imageList.size() - 1).equals(bmp)) {
                    } else {
                        // 从摄像头获得图片，并通过intent传递保存的路径
                        Intent intentFromCapture = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
                        // On API 24+ the camera writes to a new MediaStore entry kept in cameraUri.
                        // Below that it writes to temp.jpg on external storage when it is mounted,
                        // otherwise under the app's files dir. onActivityResult reads the same
                        // place.
                        File imagePath = Environment.getExternalStorageState()
                                .equals(Environment.MEDIA_MOUNTED) ? new File(Environment.getExternalStorageDirectory(), "/temp.jpg")
                                : new File(SignContentActivity.this.getFilesDir(),"/temp.jpg");
                        if (Build.VERSION.SDK_INT >= 24) {
                            ContentValues contentValues = new ContentValues(1);
                            contentValues.put(MediaStore.Images.Media.DISPLAY_NAME, "temp.jpg");
                            cameraUri = getContentResolver().insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, contentValues);
                        } else {
                            cameraUri = Uri.fromFile(imagePath);
                        }
                        intentFromCapture.putExtra(MediaStore.EXTRA_OUTPUT, cameraUri);
                        Uri picUri=Uri.fromFile(new File(Environment.getExternalStorageDirectory() + "temp.jpg"));
                        startActivityForResult(intentFromCapture, CAMERA_REQUEST_CODE);
                    }
                }
            }
        });
        tv_qiandao_dizhi=(TextView)this.findViewById(R.id.tv_qiandao_dizhi);
        ll_refresh_place=(RelativeLayout)this.findViewById(R.id.ll_refresh_place);
        ll_refresh_place.setOnClickListener(this);
        submit=(LinearLayout)this.findViewById(R.id.ll_qiandao_submit);
        submit.setVisibility(View.VISIBLE);
        submit.setOnClickListener(this);
    }
    /**
     * Asks the system crop activity for a square 1:1 crop scaled to 200×200 and returned as a
     * bitmap under "data" in the result extras. The read grant lets it open a content Uri.
     */
    private void startCrop(Uri uri) {
        //调用系统裁剪
        Intent cropIntent = new Intent("com.android.camera.action.CROP");
        cropIntent.setDataAndType(uri, IMAGE_UNSPECIFIED);
        cropIntent.putExtra("crop", "true");
        cropIntent.putExtra("aspectX", 1);
        cropIntent.putExtra("aspectY", 1);
        cropIntent.putExtra("outputX", 200);
        cropIntent.putExtra("outputY", 200);
        cropIntent.putExtra("return-data", true);
        cropIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        startActivityForResult(cropIntent, CROP_REQUEST_CODE);
    }
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // A capture that did not finish does not start the crop.
        if (requestCode==CAMERA_REQUEST_CODE){
            if (resultCode != RESULT_OK) {
                return;
            }
            //用户从摄像头获得图片
            File imageFile=null;
            // Picks the same temp.jpg location the capture used below API 24.
            if(Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState())){
                imageFile=new File(Environment.getExternalStorageDirectory() + "/temp.jpg");
                if (!imageFile.exists()){
                    imageFile=new File(Environment.getExternalStorageDirectory() + "/temp.jpg");
                }
            }else{
                imageFile=new File(this.getFilesDir() + "/temp.jpg");
                if (!imageFile.exists()){
                    imageFile=new File(this.getFilesDir() + "/temp.jpg");
                }
            }
            // On API 24+ the MediaStore Uri is cropped; otherwise the file Uri is.
            if (Build.VERSION.SDK_INT >= 24) {
                startCrop(cameraUri);
            } else {
                startCrop(Uri.fromFile(imageFile));
            }
        }else if (requestCode==CROP_REQUEST_CODE){
            // A cancelled crop returns no data and leaves the list unchanged.
            if (data==null){
                return;
            }else {
                Bundle extras = data.getExtras();
                if (extras != null) {
                    croppedBitmap= extras.getParcelable("data");
                    if (croppedBitmap == null) {
                        return;
                    }
                    ByteArrayOutputStream baos = new ByteArrayOutputStream();
                    croppedBitmap.compress(Bitmap.CompressFormat.JPEG, 75, baos);
                    SimpleDateFormat df = new SimpleDateFormat("yyyyMMddHHmmss");
                    // The file name is the current time to the second.
                    String filename = df.format(new Date());
                    if (Environment.getExternalStorageState().equals(
                            Environment.MEDIA_MOUNTED)) {
                        try {
                            // Every crop is written to its own time-stamped file, which is added
                            // to fileList once it has been written.
                            File file = new File(Environment.getExternalStorageDirectory()+"/"+filename+".jpg");
                            FileOutputStream fos = new FileOutputStream(file);
                            try {
                                croppedBitmap.compress(Bitmap.CompressFormat.JPEG, 100, fos);
                                fos.flush();
                            } finally {
                                fos.close();
                            }
                            fileList.add(file);
                        } catch (FileNotFoundException e) {
                            e.printStackTrace();
                        } catch (IOException e) {
                            e.printStackTrace();
                        }
                    } else {
                        // Without external storage the crop is not saved to a file, but it is
                        // still shown in the grid.
                        Toast.makeText(this, "无SD卡", Toast.LENGTH_SHORT).show();
                    }
                    // Swaps the placeholder for the new photo and adds a fresh placeholder while
                    // there is room. [placeholder] becomes [photo1, placeholder], and [photo1,
                    // photo2, placeholder] becomes three photos with no placeholder.
                    if (imageList.size() > 0) {
                        imageList.remove(imageList.size() - 1);
                        imageList.add(croppedBitmap);
                        if (imageList.size() < 3) {
                            // Stores the new placeholder in the field so the click handler can
                            // tell it apart from a photo.
                            bmp = BitmapFactory.decodeResource(getResources(), R.drawable.photo);
                            imageList.add(bmp);
                        }
                        adapter.notifyDataSetChanged();
                    }
                }
            }
        }
    }
    @Override
    public void onClick(View view) {
        super.onClick(view);
        switch (view.getId()){
            // Runs the location lookup again to refresh the address.
            case R.id.ll_refresh_place:initAmap();
                break;
            // Submit closes the screen without sending anything.
            case R.id.ll_qiandao_submit:finish();break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_sign_content);
        initView();
        imageList.clear();
        // The grid starts with one placeholder cell. This placeholder is a local object, not the
        // bmp field.
        Bitmap bmp = BitmapFactory.decodeResource(getResources(),
                R.drawable.photo);
        imageList.add(bmp);
        adapter = new GridViewAdapter(this, imageList);
        gv_qiaodao_photo.setAdapter(adapter);
        initAmap();
    }
}
