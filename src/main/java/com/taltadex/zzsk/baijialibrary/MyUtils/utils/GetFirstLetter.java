package com.taltadex.zzsk.baijialibrary.MyUtils.utils;

import java.io.UnsupportedEncodingException;

/**
 * The index letter of the contact lists: "A" to "Z" as shown by the side bar, or "#" for anything
 * else. A Latin letter is upper-cased; a common Chinese character gives the initial of its pinyin,
 * found from its GB2312 code, because the first level of GB2312 is ordered by pinyin.
 */
public class GetFirstLetter {

    /** Area*100+position of the first GB2312 character of each initial, and the end of level one. */
    private static final int[] SEC_POS = {1601, 1637, 1833, 2078, 2274, 2302, 2433, 2594, 2787, 3106,
            3212, 3472, 3635, 3722, 3730, 3858, 4027, 4086, 4390, 4558, 4684, 4925, 5249, 5590};
    /** No pinyin starts with I, U or V. */
    private static final String LETTERS = "ABCDEFGHJKLMNOPQRSTWXYZ";

    public static String getFirstLetter(String text) {
        if (text == null || text.trim().isEmpty()) {
            return "#";
        }
        char c = text.trim().charAt(0);
        if ((c >= 'a' && c <= 'z') || (c >= 'A' && c <= 'Z')) {
            return String.valueOf(Character.toUpperCase(c));
        }
        if (c < 0x80) {
            return "#";
        }
        byte[] bytes;
        try {
            bytes = String.valueOf(c).getBytes("GB2312");
        } catch (UnsupportedEncodingException e) {
            return "#";
        }
        if (bytes.length != 2) {
            return "#";
        }
        int secPos = ((bytes[0] & 0xff) - 0xa0) * 100 + ((bytes[1] & 0xff) - 0xa0);
        for (int i = 0; i < LETTERS.length(); i++) {
            if (secPos >= SEC_POS[i] && secPos < SEC_POS[i + 1]) {
                return String.valueOf(LETTERS.charAt(i));
            }
        }
        return "#";
    }
}
