/*
 * Banner image loader that hands each image path to PicassoUtils for display.
 */
package com.lanrivik.peisong.MyUtils;

import android.content.Context;
import android.widget.ImageView;

import com.taltadex.zzsk.baijialibrary.MyUtils.PicassoUtils;
import com.youth.banner.loader.ImageLoader;

public class GlideImageLoader extends ImageLoader {
    @Override
    public void displayImage(Context context, Object path, ImageView imageView){
       /**
        注意：
        返回的图片路径为Object类型，需要强转成传输的类型
        */
       PicassoUtils.setImage((String) path,imageView);
    }
}
