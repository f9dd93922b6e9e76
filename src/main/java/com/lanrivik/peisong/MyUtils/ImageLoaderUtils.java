package com.lanrivik.peisong.MyUtils;

import android.graphics.Bitmap;

import com.lanrivik.peisong.R;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.assist.ImageScaleType;

/**
 * Display options of Universal Image Loader for pictures from the server: the loading picture
 * meanwhile, memory and disk cache, and RGB_565 decoding at the view's size to spare memory.
 */
public class ImageLoaderUtils {

    public static DisplayImageOptions getOptions() {
        return new DisplayImageOptions.Builder()
                .showImageOnLoading(R.drawable.loading)
                .resetViewBeforeLoading(true)
                .cacheInMemory(true)
                .cacheOnDisk(true)
                .considerExifParams(true)
                .imageScaleType(ImageScaleType.IN_SAMPLE_POWER_OF_2)
                .bitmapConfig(Bitmap.Config.RGB_565)
                .build();
    }
}
