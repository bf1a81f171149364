package com.hihonor.feed.widget;

/**
 * Splits one line of FeedVerticalTextView's text into drawing pieces: each Chinese (Han) character is a
 * piece of its own, drawn upright; each run of other characters is one piece, drawn rotated.
 * isChineseWord() tells which kind the piece last returned by nextString() is.
 */
public class ChineseWordsWatch {
    private String text;
    private int position;
    private boolean chineseWord;

    public void setString(String value) {
        text = value;
        position = 0;
        chineseWord = false;
    }

    /**
     * The next piece of the line, or null once the line is used up.
     */
    public String nextString() {
        if (text == null || position >= text.length()) {
            return null;
        }
        int start = position;
        int codePoint = text.codePointAt(start);
        chineseWord = isChinese(codePoint);
        if (chineseWord) {
            position += Character.charCount(codePoint);
        } else {
            while (position < text.length() && !isChinese(text.codePointAt(position))) {
                position += Character.charCount(text.codePointAt(position));
            }
        }
        return text.substring(start, position);
    }

    public boolean isChineseWord() {
        return chineseWord;
    }

    private static boolean isChinese(int codePoint) {
        return Character.UnicodeScript.of(codePoint) == Character.UnicodeScript.HAN;
    }
}
