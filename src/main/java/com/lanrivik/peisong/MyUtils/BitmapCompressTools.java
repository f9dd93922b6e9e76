/*
 * Decodes a drawable resource at reduced resolution: it first reads only the image's dimensions,
 * then decodes again with a sample size derived from the requested size.
 */
package com.lanrivik.peisong.MyUtils;

import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

public class BitmapCompressTools {

    public static int calculateInSampleSize(
            BitmapFactory.Options options, int reqWidth, int reqHeight) {
        //源图片的高宽
        final int height = options.outHeight;
        final int width = options.outWidth;
        //计算出实际宽高和目标宽高的比率
        final int heightRatio = Math.round((float) height / (float) reqHeight);
        final int widthRatio = Math.round((float) width / (float) reqWidth);
        //选择宽高中最小的比率作为inSampleSize的值，这样可以保证最终压缩的图片不会比目标的图片的宽高小
        return heightRatio < widthRatio ? heightRatio : widthRatio;
    }

    public static Bitmap decodeSampledBitmapFromResource(Resources res,
                                                         int resId, int reqWidth, int reqHeight) {
        final BitmapFactory.Options options = new BitmapFactory.Options();
        //首先解析图片获取高宽，但是不将Bitmap加载到内存中
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeResource(res, resId, options);

        // Needs outWidth and outHeight, which only the bounds-only pass above fills in.
        options.inSampleSize = calculateInSampleSize(options, reqWidth, reqHeight);
        //再次解析图片 加载为Bitmap
        options.inJustDecodeBounds = false;
        return BitmapFactory.decodeResource(res, resId, options);
    }
}
