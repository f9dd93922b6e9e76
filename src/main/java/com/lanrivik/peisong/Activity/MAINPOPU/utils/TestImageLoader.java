package com.lanrivik.peisong.Activity.MAINPOPU.utils;

import android.content.Context;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.previewlibrary.IZoomMediaLoader;

/**
 * The image loader that MyApplication gives the picture preview: loads each picture with Glide.
 */
public class TestImageLoader implements IZoomMediaLoader {
    @Override
    public void displayImage(Context context, String path, ImageView imageView) {
        Glide.with(context).load(path).into(imageView);
    }
}
