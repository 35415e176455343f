/*
 * Checks KeyWordUtil.matcherSearchTitle, which returns the text as a SpannableString with a
 * ForegroundColorSpan over each keyword match. The tests cover case-insensitive matching and a
 * keyword holding regex metacharacters, which is taken literally. They also cover matches that do
 * not overlap, and an empty keyword, null text or a keyword that is not found.
 */
package com.mimevia.pttlearn.utils;

import static org.junit.Assert.assertEquals;

import android.graphics.Color;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class KeyWordUtilTest {
    /**
     * Parsed once, so the int colour can be compared exactly with what each span's
     * getForegroundColor returns.
     */
    private static final int GREEN = Color.parseColor("#00CCA9");

    @Test
    public void everyMatchIsColouredIgnoringCase() {
        SpannableString s = KeyWordUtil.matcherSearchTitle(GREEN, "Pig feed: PIG growth, pigs", "pig");
        ForegroundColorSpan[] spans = s.getSpans(0, s.length(), ForegroundColorSpan.class);
        assertEquals(3, spans.length);
        assertEquals("Pig feed: PIG growth, pigs", s.toString());
        // In "Pig feed: PIG growth, pigs" the matches are "Pig" at 0–3, "PIG" at 10–13 and the
        // "pig" inside "pigs" at 22–25, with exclusive ends; the loop relies on getSpans returning
        // them in text order.
        int[][] expected = {{0, 3}, {10, 13}, {22, 25}};
        for (int i = 0; i < spans.length; i++) {
            assertEquals(expected[i][0], s.getSpanStart(spans[i]));
            assertEquals(expected[i][1], s.getSpanEnd(spans[i]));
            assertEquals(GREEN, spans[i].getForegroundColor());
        }
    }

    @Test
    public void keywordIsPlainTextAndMatchesDoNotOverlap() {
        // "(元" would open a group if read as a regex; the single span at 2–4 shows it matches as
        // the two literal characters after "猪价".
        SpannableString s = KeyWordUtil.matcherSearchTitle(GREEN, "猪价(元/kg)", "(元");
        ForegroundColorSpan[] spans = s.getSpans(0, s.length(), ForegroundColorSpan.class);
        assertEquals(1, spans.length);
        assertEquals(2, s.getSpanStart(spans[0]));
        assertEquals(4, s.getSpanEnd(spans[0]));

        // "aaaa" searched for "aa" gives two spans (0–2 and 2–4), not three, because scanning
        // resumes after the end of each match.
        SpannableString aaa = KeyWordUtil.matcherSearchTitle(GREEN, "aaaa", "aa");
        assertEquals(2, aaa.getSpans(0, aaa.length(), ForegroundColorSpan.class).length);
    }

    @Test
    public void noKeywordOrNoTextGivesNoSpans() {
        SpannableString s = KeyWordUtil.matcherSearchTitle(GREEN, "猪场管理", "");
        assertEquals("猪场管理", s.toString());
        assertEquals(0, s.getSpans(0, s.length(), ForegroundColorSpan.class).length);

        // A null text comes back as an empty SpannableString, not null.
        SpannableString empty = KeyWordUtil.matcherSearchTitle(GREEN, null, "猪");
        assertEquals("", empty.toString());
        // A keyword that is absent from the text leaves it with no spans.
        assertEquals(0, KeyWordUtil.matcherSearchTitle(GREEN, "猪场", "牛").getSpans(0, 2, ForegroundColorSpan.class).length);
    }
}
