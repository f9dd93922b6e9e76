/*
 * Holds compile-time constants: two type codes as Strings and two flags fixed to true, all inlined
 * into every caller.
 */
package com.taltadex.zzsk.baijialibrary.Manager;

/**
 * 培训类型设置一些布尔类型和字符串
 *
 */

public class TrainType {
    public static final String VIDEO="002";
    public static final  String PDF="001";
    /**
     *设置是否需要跳过
     */
    public static final boolean isSkip=true;
    /**
     *设置是否显示答案
     */
    public static final boolean  isShowAnswer = true;

}
