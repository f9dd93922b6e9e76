/*
 * Public, non-final static path pieces, each ending in File.separator so that another piece can be
 * appended directly.
 */
package com.taltadex.zzsk.baijialibrary.MyUtils;

import java.io.File;

public class FileUtils {
    public static String filePath = File.separator + "sdcard" + File.separator + "ZZSK" + File.separator
             + "skzt" + File.separator;
    public static String imagepath = "image" + File.separator;
}
