package com.taltadex.zzsk.baijialibrary.MyUtils.doubletime.bean;

/**
 * What a date dialog asks for: the day alone, or the day with hour and minute.
 */
public enum DateType {
    TYPE_YMD,
    TYPE_YMDHM
}
