/*
 * Checks whether a string is a real date in a given SimpleDateFormat pattern, with strict
 * (non-lenient) parsing.
 */
package com.lanrivik.peisong.View.wheelview;

import java.text.SimpleDateFormat;

/**
 * 日期验证
 */
public class JudgeDate {

    /**
     * Returns false for null input or when strict parsing throws; the formatted result is
     * discarded.
     */
    public static boolean isDate(String str, String datePattern){
        boolean convertSuccess = true;
        if (!JudgeDate.isNull(str)){
            SimpleDateFormat format = new SimpleDateFormat(datePattern);
            try{
                // 设置lenient为false.
                // 否则SimpleDateFormat会比较宽松地验证日期，比如2007-02-29会被接受，并转换成2007-03-01
                format.setLenient(false);
                format.format(format.parse(str));
            } catch (Exception e) {
                // 如果throw java.text.ParseException或者NullPointerException，就说明格式不对
                convertSuccess = false;
            }
        } else {
            convertSuccess = false;
        }

        return convertSuccess;
    }

    /**
     * Only null counts here; any non-null string goes on to parsing.
     */
    public static boolean isNull(String str){
        if (str == null) {
            return true;
        }

        return false;
    }
}
