/*
 * Each call builds a new Typeface from the asset font fonts/miaoti.ttf in the given context's
 * assets.
 */
package com.taltadex.zzsk.baijialibrary.MyUtils.utils;

import android.content.Context;
import android.graphics.Typeface;

public class  TextFaceUtils {
      public static Typeface isMiaoTi(Context context){
          Typeface fontFace = Typeface.createFromAsset(context.getAssets(), "fonts/miaoti.ttf");
          return fontFace;
      }
}
