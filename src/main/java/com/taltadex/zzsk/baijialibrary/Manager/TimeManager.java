package com.taltadex.zzsk.baijialibrary.Manager;

/**
 * 时间管理 的一些变量参数设置
 *
 */

public class TimeManager {
    //1.开始时间
     public static String startTime;
    //2.结束时间
    public static String endTime;

}
