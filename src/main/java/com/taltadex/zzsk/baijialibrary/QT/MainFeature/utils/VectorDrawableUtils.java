/*
 * Loads a drawable resource, using the framework loader on newer Android and VectorDrawableCompat
 * on older ones, can tint it with a colour resource, and can rasterise it into a bitmap.
 */
package com.taltadex.zzsk.baijialibrary.QT.MainFeature.utils;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.support.graphics.drawable.VectorDrawableCompat;
import android.support.v4.content.ContextCompat;

/**
 * Drawable、VectorDrawableCompat工具类  矢量图转为位图
 *    向量图片
 */

public class VectorDrawableUtils {

    /**
     * Draws the drawable at its intrinsic size onto an ARGB_8888 bitmap; the bounds are set to the
     * whole canvas so it fills the bitmap.
     */
    public static Bitmap getBitmap(Context context, int drawableId) {
        Drawable drawable=getDrawable(context,drawableId);
        Bitmap bitmap=   Bitmap.createBitmap(drawable.getIntrinsicWidth(),
               drawable.getIntrinsicHeight(), Bitmap.Config.ARGB_8888);
        Canvas canvas=new Canvas(bitmap);
        drawable.setBounds(0, 0, canvas.getWidth(), canvas.getHeight());
        drawable.draw(canvas);
        return bitmap;
    }

    public static Drawable getDrawable(Context context, int drawableId) {
        Drawable drawable = null;
        try {
            // Above API 23 the framework call with the theme is used; on 23 and below
            // VectorDrawableCompat.create is used instead.
            if (Build.VERSION.SDK_INT > Build.VERSION_CODES.M) {
                drawable = context.getResources().getDrawable(drawableId, context.getTheme());
            } else {
                drawable = VectorDrawableCompat.create(context.getResources(), drawableId, context.getTheme());
            }
        } catch (Exception e) {
            // Any load failure is printed and null is returned.
            e.printStackTrace();
        }
        return drawable;
    }

    public static Drawable getDrawable(Context context, int drawableId,int colorId) {
        Drawable drawable = null;
        try {
            drawable =getDrawable(context, drawableId);
            // SRC_IN keeps the drawable's alpha shape and replaces its colours with colorId; if
            // loading gave null, this call throws and null is returned.
            drawable.setColorFilter(ContextCompat.getColor(context,colorId), PorterDuff.Mode.SRC_IN);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return drawable;
    }
}
