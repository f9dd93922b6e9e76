/*
 * Loads images into an ImageView with Picasso using AppManager.context, and substitutes
 * placeholder drawables for a null or empty url or a zero resource id. A null view makes both
 * methods return without doing anything.
 */
package com.taltadex.zzsk.baijialibrary.MyUtils;

import android.widget.ImageView;

import com.taltadex.zzsk.baijialibrary.Manager.AppManager;
import com.taltadex.zzsk.baijialibrary.R;
import com.squareup.picasso.Picasso;

public class PicassoUtils {

    public static void setImage(String url, ImageView imageView) {
        if (imageView==null)
            return;
        try {
            if (url!=null&&!url.isEmpty()){
                // If the download fails, error() shows no_banner, the same drawable used when
                // there is no url.
                Picasso.with(AppManager.context).load(url).error(R.drawable.no_banner).into(imageView);
            }else {
                Picasso.with(AppManager.context).load(R.drawable.no_banner).into(imageView);
            }
        }catch (Exception e){
            e.printStackTrace();
        }

    }

    public static void setImage(int res, ImageView imageView) {
        if (imageView==null)
            return;
        // 0 is never a valid resource id, so it is treated as no image and replaced with no_pic.
        if (res==0){
            res=R.drawable.no_pic;
        }
        Picasso.with(AppManager.context).load(res).into(imageView);
    }
}
