package com.taltadex.zzsk.baijialibrary.MyUtils.utils;

import android.widget.ImageView;

import com.taltadex.zzsk.baijialibrary.MyUtils.PicassoUtils;

/**
 * Loads a drawable into an ImageView through Picasso (see PicassoUtils), which decodes it off the
 * main thread and scaled down, instead of setImageResource at full size.
 */
public class Load {

    public static void loadImage(ImageView imageView, int resId) {
        PicassoUtils.setImage(resId, imageView);
    }
}
