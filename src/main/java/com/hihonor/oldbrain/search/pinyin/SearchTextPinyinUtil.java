package com.hihonor.oldbrain.search.pinyin;

import android.icu.text.Transliterator;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

/**
 * Pinyin of Chinese text for app name matching, through the platform's ICU Han-Latin
 * transliteration (tone marks removed, lower case).
 */
public final class SearchTextPinyinUtil {
    private static volatile SearchTextPinyinUtil instance;

    private final Transliterator transliterator;

    private SearchTextPinyinUtil() {
        transliterator = Transliterator.getInstance("Han-Latin; Latin-ASCII; Lower");
    }

    public static SearchTextPinyinUtil getInstance() {
        if (instance == null) {
            synchronized (SearchTextPinyinUtil.class) {
                if (instance == null) {
                    instance = new SearchTextPinyinUtil();
                }
            }
        }
        return instance;
    }

    /** True when the text holds at least one Chinese (Han) character. */
    public boolean isChinese(String text) {
        if (text == null) {
            return false;
        }
        for (int i = 0; i < text.length(); ) {
            int codePoint = text.codePointAt(i);
            if (Character.UnicodeScript.of(codePoint) == Character.UnicodeScript.HAN) {
                return true;
            }
            i += Character.charCount(codePoint);
        }
        return false;
    }

    public static String toPinyin(String text) {
        return getInstance().getPinyin(text);
    }

    /** The text with each Chinese character replaced by its pinyin; other characters are kept. */
    public String getPinyin(String text) {
        if (text == null || text.isEmpty()) {
            return "";
        }
        StringBuilder builder = new StringBuilder();
        for (String part : getPinyinArr(text)) {
            builder.append(part);
        }
        return builder.toString();
    }

    /** One entry per character: the pinyin of a Chinese character, else the character itself. */
    public List<String> getPinyinArr(String text) {
        List<String> result = new ArrayList<>();
        if (text == null) {
            return result;
        }
        for (int i = 0; i < text.length(); ) {
            int codePoint = text.codePointAt(i);
            String character = new String(Character.toChars(codePoint));
            if (Character.UnicodeScript.of(codePoint) == Character.UnicodeScript.HAN) {
                result.add(transliterator.transliterate(character).trim());
            } else {
                result.add(character.toLowerCase(Locale.ROOT));
            }
            i += Character.charCount(codePoint);
        }
        return result;
    }
}
