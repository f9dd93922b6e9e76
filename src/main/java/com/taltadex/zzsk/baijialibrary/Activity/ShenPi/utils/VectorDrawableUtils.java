/*
 * Loads drawable resources, using the support library for vectors before API 24, optionally
 * tinted, or renders them into a bitmap. Errors are printed and turned into a null result rather
 * than thrown.
 */
package com.taltadex.zzsk.baijialibrary.Activity.ShenPi.utils;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.support.graphics.drawable.VectorDrawableCompat;
import android.support.v4.content.ContextCompat;

public class VectorDrawableUtils {
    public static Bitmap getBitmap(Context context,int vectorDrawableId){
        Drawable drawable =getDrawable(context,vectorDrawableId);
        // The bitmap takes the drawable's intrinsic size, and setBounds stretches the drawable
        // over the full canvas before drawing.
        Bitmap bitmap = Bitmap.createBitmap(drawable.getIntrinsicWidth(),
                drawable.getIntrinsicHeight(), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        drawable.setBounds(0, 0, canvas.getWidth(), canvas.getHeight());
        drawable.draw(canvas);
        return  bitmap;
    }

    public static Drawable getDrawable(Context context, int drawableId){
        Drawable drawable;
        try {
            // Above M, meaning API 24 and later, the framework inflates vector XML itself; older
            // levels go through VectorDrawableCompat.
            if (Build.VERSION.SDK_INT > Build.VERSION_CODES.M){
                drawable = context.getResources().getDrawable(drawableId,context.getTheme());
            }else{
                drawable = VectorDrawableCompat.create(context.getResources(),drawableId,context.getTheme());
            }
            return drawable;
        } catch (Exception e) {
            e.printStackTrace();
        }

        return null;
    }
    public static Drawable getDrawable(Context context, int drawableId, int colorID){
        try {
            Drawable drawable = getDrawable(context,drawableId);
            // SRC_IN keeps the drawable's alpha shape and replaces its colours with the given
            // colour; a null drawable throws here and is caught, giving null.
            drawable.setColorFilter(ContextCompat.getColor(context,colorID), PorterDuff.Mode.SRC_IN);
            return drawable;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }
}
