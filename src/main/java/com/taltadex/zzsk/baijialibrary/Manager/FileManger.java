/*
 * Static path holders; downLoadFile ends in a slash, so file names can be appended directly.
 */
package com.taltadex.zzsk.baijialibrary.Manager;

/**
 * 文件路径管理
 */

public class FileManger {
    public static String downLoadFile = "/sdcard/SKZT/download/";
    public static String imageFile = "";

}
