/*
 * Draws the source bitmap into a new ARGB_8888 bitmap of the same size through a clamped bitmap
 * shader on an anti-aliased rounded rectangle, so the pixels outside the corners stay transparent.
 */
package com.taltadex.zzsk.baijialibrary.View;

import android.graphics.Bitmap;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.Shader;

import com.squareup.picasso.Transformation;

/**
 * Picasso transformation that rounds the picture's corners with a radius of a fifth of its
 * shorter side.
 */
public class RoundCornerTransformation implements Transformation {

    @Override
    public Bitmap transform(Bitmap source) {
        int width = source.getWidth();
        int height = source.getHeight();
        // A 200 by 100 picture gets a corner radius of 20.
        float radius = Math.min(width, height) / 5f;
        Bitmap output = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setShader(new BitmapShader(source, Shader.TileMode.CLAMP, Shader.TileMode.CLAMP));
        new Canvas(output).drawRoundRect(new RectF(0, 0, width, height), radius, radius, paint);
        // Picasso needs the source recycled when a different bitmap is returned.
        source.recycle();
        return output;
    }

    @Override
    public String key() {
        return "round_corner";
    }
}
