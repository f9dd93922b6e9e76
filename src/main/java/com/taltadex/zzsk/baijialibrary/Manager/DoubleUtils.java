/*
 * Rounds floats to a fixed number of decimal places and returns the result as a float.
 */
package com.taltadex.zzsk.baijialibrary.Manager;

import java.math.BigDecimal;
import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.util.Locale;

public class DoubleUtils {
        public static float getDoubleBL(float var){
        // Locale.US keeps the decimal separator a dot so Float.parseFloat can read the output;
        // DecimalFormat rounds half even, e.g. 3.14159f gives 3.14.
        DecimalFormat df= new DecimalFormat("######0.00", new DecimalFormatSymbols(Locale.US));
        return Float.parseFloat(df.format(var));
        }

    /**
     * 四舍五入取两位
     * @param var
     * @return
     */
    public static float getDoubleSSWR(float var){
        BigDecimal myNumber = new BigDecimal(var);
        // new BigDecimal takes the exact binary value of the float, so ties round up only when the
        // value is exactly representable, e.g. 0.125f gives 0.13.
        myNumber = myNumber.setScale(2, BigDecimal.ROUND_HALF_UP);
        float roundNum = myNumber.floatValue();
        return roundNum;
    }

    /**
     * 四舍五入取一位
     * @param var
     * @return
     */
    public static float getDoubleSSWR1(float var){
        BigDecimal myNumber = new BigDecimal(var);
        // Same as getDoubleSSWR but to one place, e.g. 0.25f gives 0.3.
        myNumber = myNumber.setScale(1, BigDecimal.ROUND_HALF_UP);
        float roundNum = myNumber.floatValue();
        return roundNum;
    }

}
