package com.taltadex.zzsk.baijialibrary.Manager;

import java.math.BigDecimal;
import java.math.MathContext;
import java.math.RoundingMode;

public class DecimalUtil {
    /**
     * 除
     */
    public static String divide(String d1, String d2) {
        // A quotient that never ends, e.g. "1" divided by "3", is rounded half even to 34
        // significant digits; a zero divisor throws ArithmeticException.
        return new BigDecimal(d1).divide(new BigDecimal(d2), MathContext.DECIMAL128).toString();
    }

    /**
     * 乘，并设定小数位数
     */
    public static String multiplyWithScale(String d1, String d2, int len) {
        // setScale rounds half up if digits would be dropped, e.g. "1.25" times "1"
        // with len 1.
        return new BigDecimal(d1).multiply(new BigDecimal(d2)).setScale(len, RoundingMode.HALF_UP).toString();
    }

    /**
     * 乘
     */
    public static String multiply(float d1, float d2) {
        // Float.toString gives the float's shortest decimal form, so 0.1f stays 0.1.
        return new BigDecimal(Float.toString(d1)).multiply(new BigDecimal(Float.toString(d2))).toString();
    }

    /**
     * 加
     */
    public static float add(float v1, float v2) {
        return Float.parseFloat(new BigDecimal(v1).add(new BigDecimal(v2)).toString());
    }

    /**
     * 减
     */
    public static float sub(float v1, float v2) {
        return Float.parseFloat(new BigDecimal(v1).subtract(new BigDecimal(v2)).toString());
    }


}
