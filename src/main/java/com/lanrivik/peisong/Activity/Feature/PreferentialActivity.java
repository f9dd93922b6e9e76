/*
 * Shows a fixed image cropped to a circle under a discount-information title. The bitmap is
 * decoded from app resources in onCreate and kept in a field so that onDestroy can release it
 * together with the image view.
 */
package com.lanrivik.peisong.Activity.Feature;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.view.View;

import com.lanrivik.peisong.Base.BaseActivity;
import com.lanrivik.peisong.R;
import com.taltadex.zzsk.baijialibrary.View.CircleImageView;

/**
 * 优惠信息
 */
public class PreferentialActivity extends BaseActivity {


    private CircleImageView imageView = null;
    Bitmap bitmap = null;

    private void init() {
        imageView = (CircleImageView) findViewById(R.id.imageYHXX);
        // Decodes the full resource into memory, and this same bitmap is recycled in onDestroy.
        bitmap = BitmapFactory.decodeResource(getResources(), R.mipmap.img);
        imageView.setImageBitmap(bitmap);

    }

    private void initDate() {
        TextVisivle(getResources().getString(R.string.youhuixinxi));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_preferential);
        init();
        initDate();

    }

    @Override
    public void main_back(View v) {
        finish();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The image view's resource is released before the bitmap it shows is recycled.
        releaseImageViewResouce(imageView);
        rceycleBitmap(bitmap);
        imagenull(imageView);
        System.gc();
    }
}
