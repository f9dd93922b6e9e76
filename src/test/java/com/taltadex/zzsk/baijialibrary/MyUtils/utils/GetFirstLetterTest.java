/*
 * Pins GetFirstLetter.getFirstLetter. A Latin first letter comes back upper-cased, even after
 * leading spaces. A Chinese character gives its pinyin initial. Null, empty, blank, a leading
 * digit, punctuation, kana and accented letters all give #.
 */
package com.taltadex.zzsk.baijialibrary.MyUtils.utils;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

public class GetFirstLetterTest {

    @Test
    public void latinLetterIsUpperCased() {
        assertEquals("Z", GetFirstLetter.getFirstLetter("zhangsan"));
        assertEquals("L", GetFirstLetter.getFirstLetter("Li"));
        // Leading spaces are skipped before the first letter is taken.
        assertEquals("W", GetFirstLetter.getFirstLetter("  wang"));
    }

    @Test
    public void chineseCharacterGivesItsPinyinInitial() {
        assertEquals("Z", GetFirstLetter.getFirstLetter("张三"));
        assertEquals("L", GetFirstLetter.getFirstLetter("李四"));
        assertEquals("W", GetFirstLetter.getFirstLetter("王五"));
        assertEquals("C", GetFirstLetter.getFirstLetter("陈"));
        assertEquals("X", GetFirstLetter.getFirstLetter("销售部"));
    }

    @Test
    public void firstCharacterOfEachInitialFallsInItsOwnLetter() {
        // Each character here sits at the start of its initial's range, so these check that a
        // range's lower bound is included.
        assertEquals("A", GetFirstLetter.getFirstLetter("啊"));
        assertEquals("B", GetFirstLetter.getFirstLetter("芭"));
        assertEquals("H", GetFirstLetter.getFirstLetter("哈"));
        assertEquals("Z", GetFirstLetter.getFirstLetter("匝"));
    }

    @Test
    public void anythingElseGoesUnderHash() {
        assertEquals("#", GetFirstLetter.getFirstLetter(null));
        assertEquals("#", GetFirstLetter.getFirstLetter(""));
        assertEquals("#", GetFirstLetter.getFirstLetter("   "));
        // A leading digit gives # even though a Chinese character follows it.
        assertEquals("#", GetFirstLetter.getFirstLetter("8号店"));
        assertEquals("#", GetFirstLetter.getFirstLetter("-"));
        assertEquals("#", GetFirstLetter.getFirstLetter("あ"));
        assertEquals("#", GetFirstLetter.getFirstLetter("\u00e9"));
    }
}
