/*
 * Defines two string flags, "1" for correct and "0" for error, for callers to compare against.
 */
package com.taltadex.zzsk.baijialibrary.Activity.Feature.Traning.util;

public class ConstantUtil {
    public static final String isCorrect="1";
    public static final String isError="0";
}
