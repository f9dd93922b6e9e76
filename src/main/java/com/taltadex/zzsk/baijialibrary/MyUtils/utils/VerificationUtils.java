package com.taltadex.zzsk.baijialibrary.MyUtils.utils;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;

/**
 * Checks of the member card form: a mainland ID card number and a mobile number.
 */
public class VerificationUtils {

    private static final int[] ID_WEIGHTS = {7, 9, 10, 5, 8, 4, 2, 1, 6, 3, 7, 9, 10, 5, 8, 4, 2};
    private static final String ID_CHECK_CODES = "10X98765432";

    /**
     * An 18-character number (17 digits and a check digit, X for ten) whose check digit matches
     * and whose birth date is a real past date, or an old 15-digit number with a real date of
     * birth in the 1900s. The region code may not start with 0.
     */
    public static boolean isLegalId(String id) {
        if (id == null) {
            return false;
        }
        id = id.trim();
        if (id.matches("[1-9]\\d{16}[0-9Xx]")) {
            if (!isPastDate(id.substring(6, 14))) {
                return false;
            }
            int sum = 0;
            for (int i = 0; i < 17; i++) {
                sum += (id.charAt(i) - '0') * ID_WEIGHTS[i];
            }
            return Character.toUpperCase(id.charAt(17)) == ID_CHECK_CODES.charAt(sum % 11);
        }
        if (id.matches("[1-9]\\d{14}")) {
            return isPastDate("19" + id.substring(6, 12));
        }
        return false;
    }

    private static boolean isPastDate(String yyyyMMdd) {
        SimpleDateFormat format = new SimpleDateFormat("yyyyMMdd");
        format.setLenient(false);
        try {
            Date date = format.parse(yyyyMMdd);
            return Integer.parseInt(yyyyMMdd.substring(0, 4)) >= 1900 && !date.after(new Date());
        } catch (ParseException e) {
            return false;
        }
    }

    /** Eleven digits of a mainland mobile number: 1, then 3 to 9, then nine digits. */
    public static boolean isTelPhoneNumber(String phone) {
        return phone != null && phone.trim().matches("1[3-9]\\d{9}");
    }
}
