package com.taltadex.zzsk.baijialibrary.MyUtils.utils;

import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.os.Handler;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

/**
 * Frees what a closing screen holds: backgrounds, bitmaps and pending handler messages. Each method
 * accepts null and then does nothing.
 */
public class Recycle {

    public static void relayoutnull(RelativeLayout layout) {
        clearBackground(layout);
    }

    public static void linearnull(LinearLayout layout) {
        clearBackground(layout);
    }

    public static void imagenull(ImageView image) {
        clearBackground(image);
    }

    private static void clearBackground(View view) {
        if (view != null) {
            view.setBackgroundResource(0);
        }
    }

    public static void handlernull(Handler handler) {
        if (handler != null) {
            handler.removeCallbacksAndMessages(null);
        }
    }

    public static void rceycleBitmap(Bitmap bitmap) {
        if (bitmap != null && !bitmap.isRecycled()) {
            bitmap.recycle();
        }
    }

    /** Drops an ImageView's bitmap before recycling it, so the view never draws recycled pixels. */
    public static void recycleImageView(View view) {
        if (view instanceof ImageView) {
            ImageView imageView = (ImageView) view;
            Drawable drawable = imageView.getDrawable();
            if (drawable instanceof BitmapDrawable) {
                Bitmap bitmap = ((BitmapDrawable) drawable).getBitmap();
                imageView.setImageBitmap(null);
                rceycleBitmap(bitmap);
            }
        }
    }
}
