/*
 * Checks VerificationUtils.isLegalId against Chinese resident ID numbers and isTelPhoneNumber
 * against eleven-digit mobile numbers. 18-digit IDs are built with withCheck, so a case can change
 * the region, birth date or sequence and still carry a right check character. That leaves only the
 * rule under test to decide the result. 15-digit IDs carry no check character and are judged on
 * shape and date alone.
 */
package com.taltadex.zzsk.baijialibrary.MyUtils.utils;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

import java.text.SimpleDateFormat;
import java.util.Calendar;

public class VerificationUtilsTest {

    /** Appends the check character computed by the national rule to 17 digits. */
    private static String withCheck(String first17) {
        // One weight for each of the first 17 digits; the weighted sum modulo 11 indexes the
        // check-character string.
        int[] weights = {7, 9, 10, 5, 8, 4, 2, 1, 6, 3, 7, 9, 10, 5, 8, 4, 2};
        int sum = 0;
        for (int i = 0; i < 17; i++) {
            sum += (first17.charAt(i) - '0') * weights[i];
        }
        // Worked for 11010519491231002: the products sum to 167, and 167 % 11 = 2. Character 2 of
        // the string is X, matching the ID the passing test uses.
        return first17 + "10X98765432".charAt(sum % 11);
    }

    @Test
    public void eighteenDigitIdWithRightCheckCharacterPasses() {
        assertTrue(VerificationUtils.isLegalId("11010519491231002X"));
        // A lowercase x is accepted as the check character, and spaces around the number are
        // ignored.
        assertTrue(VerificationUtils.isLegalId("11010519491231002x"));
        assertTrue(VerificationUtils.isLegalId(withCheck("44030619880229123")));
        assertTrue(VerificationUtils.isLegalId(" 11010519491231002X "));
    }

    @Test
    public void eighteenDigitIdWithWrongCheckCharacterFails() {
        // The same 17 digits with a last digit other than X fail.
        assertFalse(VerificationUtils.isLegalId("110105194912310021"));
        assertFalse(VerificationUtils.isLegalId("110105194912310020"));
    }

    @Test
    public void eighteenDigitIdNeedsARealPastBirthDate() {
        // Rejects 29 February in a year that is not a leap year, a month of 13, a birth year of
        // 1899, and a birth date a year from today. Each carries a right check character, so only
        // the date decides.
        assertFalse(VerificationUtils.isLegalId(withCheck("44030619870229123")));
        assertFalse(VerificationUtils.isLegalId(withCheck("44030619881301123")));
        assertFalse(VerificationUtils.isLegalId(withCheck("44030618991231123")));
        Calendar nextYear = Calendar.getInstance();
        nextYear.add(Calendar.YEAR, 1);
        String born = new SimpleDateFormat("yyyyMMdd").format(nextYear.getTime());
        // The date is formatted yyyyMMdd to fill characters 6-13 of the 17 digits.
        assertFalse(VerificationUtils.isLegalId(withCheck("440306" + born + "123")));
    }

    @Test
    public void fifteenDigitIdNeedsARealDate() {
        assertTrue(VerificationUtils.isLegalId("110105491231002"));
        // Month 13 in the yyMMdd part fails.
        assertFalse(VerificationUtils.isLegalId("110105491331002"));
    }

    @Test
    public void wrongShapeFails() {
        // Null and empty fail without throwing, and a first digit of 0 fails even with a right
        // check character.
        assertFalse(VerificationUtils.isLegalId(null));
        assertFalse(VerificationUtils.isLegalId(""));
        assertFalse(VerificationUtils.isLegalId(withCheck("01010519491231002")));
        // 17 or 19 characters fail, as does a letter before the last position.
        assertFalse(VerificationUtils.isLegalId("11010519491231002"));
        assertFalse(VerificationUtils.isLegalId("1101051949123100211"));
        assertFalse(VerificationUtils.isLegalId("11010519491231A02X"));
    }

    @Test
    public void mobileNumberIsElevenDigitsFromOneThreeToOneNine() {
        // Accepts 1, then a digit from 3 to 9, then nine more digits, with spaces around trimmed.
        assertTrue(VerificationUtils.isTelPhoneNumber("13812345678"));
        assertTrue(VerificationUtils.isTelPhoneNumber("19912345678"));
        assertTrue(VerificationUtils.isTelPhoneNumber(" 15012345678 "));
        // A second digit of 2, a first digit other than 1, 10 or 12 digits, dashes, empty and null
        // all fail.
        assertFalse(VerificationUtils.isTelPhoneNumber("12812345678"));
        assertFalse(VerificationUtils.isTelPhoneNumber("23812345678"));
        assertFalse(VerificationUtils.isTelPhoneNumber("1381234567"));
        assertFalse(VerificationUtils.isTelPhoneNumber("138123456789"));
        assertFalse(VerificationUtils.isTelPhoneNumber("138-1234-5678"));
        assertFalse(VerificationUtils.isTelPhoneNumber(""));
        assertFalse(VerificationUtils.isTelPhoneNumber(null));
    }
}
