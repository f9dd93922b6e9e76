/*
 * Holds static int arrays of R.drawable and R.mipmap references; the arrays are not final, so a
 * change made by one caller is seen by every reader.
 */
package com.taltadex.zzsk.baijialibrary.Manager;

import com.taltadex.zzsk.baijialibrary.R;

/**
 * 图片管理类
 */

public class ImageValue {
    /**
     * Holds 13 entries; the entries at indexes 10 and 11 are the same as those in Image_dyg and
     * Image_sp.
     */
    public static   int [] Imageall={R.drawable.huiyuanxinxi,R.drawable.gonggaoxinxi,R.drawable.kucun,
            R.drawable.youhuixinxi,R.drawable.orderpeisong,R.drawable.oldorder,R.drawable.jiaoyimingxi,R.drawable.daikexiadan,
            R.drawable.neworder,R.drawable.goodssucha,R.mipmap.pandian,R.mipmap.shenpi,R.drawable.pay};
    /**
     * Holds 12 entries; the entry at index 11 repeats the one at index 9.
     */
    public static   int [] imagereport_all ={R.mipmap.goodszhonglei,R.mipmap.qudaolaiyuan,R.mipmap.dianpuzongxiaoshou,
            R.mipmap.dianneipaihang,R.mipmap.storereport,R.mipmap.quyureport,R.mipmap.dianzhang,R.mipmap.quyuxiangqing,R.drawable.yuangognyeji,R.mipmap.xiaoshousubao,R.drawable.mdpaihang,R.mipmap.xiaoshousubao};
    public static  int [] ImageTrain={R.mipmap.xuetang,R.mipmap.yaoshi,R.mipmap.neixun,R.mipmap.peixun};
    /**
     * Holds the same first three entries as ImageTrain, without its fourth.
     */
    public static  int [] ImagePraticeTrain={R.mipmap.xuetang,R.mipmap.yaoshi,R.mipmap.neixun};
    public static  int [] Image_dyg= {R.mipmap.pandian};
    public static  int [] Image_sp={R.mipmap.shenpi};


}
