/*
 * Shows a static offers page with a title and a user image. The image is decoded from a drawable
 * into a bitmap, and the bitmap is kept in a field so onDestroy can reach it. onDestroy passes the
 * image view and the bitmap to the Recycle helpers and then asks for a garbage collection.
 */
package com.taltadex.zzsk.baijialibrary.Activity.Feature;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.view.View;

import com.taltadex.zzsk.baijialibrary.Base.BaseActivity;
import com.taltadex.zzsk.baijialibrary.MyUtils.utils.Recycle;
import com.taltadex.zzsk.baijialibrary.R;
import com.taltadex.zzsk.baijialibrary.View.CircleImageView;

public class PreferentialActivity extends BaseActivity {
    private CircleImageView imageView=null;                                                             // 用户图像
    Bitmap bitmap=null;

    @Override
    public void main_back(View view) {
        finish();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_bj_preferential);
        init();
        initDate();
    }

    private void init(){
        imageView= (CircleImageView) findViewById(R.id.imageYHXX);
        // The decoded bitmap is kept in a field, not set as a resource id, so onDestroy can hand
        // it to Recycle.rceycleBitmap.
        bitmap= BitmapFactory.decodeResource(getResources(),R.drawable.my_tolimage);
        imageView.setImageBitmap(bitmap);
    }
    private void initDate(){
        TextVisivle(getResources().getString(R.string.youhuixinxi));
    }

    @Override
    protected void onRestart() {
        super.onRestart();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        Recycle.recycleImageView(imageView);
        Recycle.rceycleBitmap(bitmap);
        Recycle.imagenull(imageView);
        System.gc();
    }
}
