package com.mimevia.pttlearn.utils;

import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;

public class KeyWordUtil {

    /**
     * Colours every occurrence of keyword in text, ignoring case. The keyword is matched as plain
     * text. A null text gives an empty string; an empty keyword leaves the text uncoloured.
     */
    public static SpannableString matcherSearchTitle(int color, String text, String keyword) {
        String content = text == null ? "" : text;
        SpannableString s = new SpannableString(content);
        if (TextUtils.isEmpty(keyword)) {
            return s;
        }
        int len = keyword.length();
        int i = 0;
        while (i + len <= content.length()) {
            if (content.regionMatches(true, i, keyword, 0, len)) {
                s.setSpan(new ForegroundColorSpan(color), i, i + len, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                i += len;
            } else {
                i++;
            }
        }
        return s;
    }
}
