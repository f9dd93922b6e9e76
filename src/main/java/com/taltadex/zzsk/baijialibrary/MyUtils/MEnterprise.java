/*
 * Holds twelve enterprise labels as string constants.
 */
package com.taltadex.zzsk.baijialibrary.MyUtils;

/**
 * 企业类
 */

public class MEnterprise {
    // 返回企业
    public final static String DYG = "示例企业C";
    public final static String BJHYS = "示例企业B";
    public final static String BCT = "示例企业A";
    public final static String JKL = "示例企业E";
    /**
     * ZMDLS has the same value as BJHYS, so a string comparison against either constant matches
     * both.
     */
    public final static String ZMDLS = "示例企业B";
    public final static String JIN_HUI = "示例企业D";
    public final static String LINGSHENG = "示例企业G";
    public final static String SCJJ = "示例企业I";
    public final static String ZK_RH = "示例企业K";
    public final static String QTJS = "示例企业H";
    public final static String KFBX = "示例企业F";
    public final static String SJT = "示例企业J";

}
