package com.hihonor.intelligent.translate.impl;

/**
 * Detects Chinese text on the device (TextTranslationWrapper answers Chinese text with it without a cloud call):
 * "zh_CN" when at least half of the text's letters are Han characters, "unknown" otherwise.
 */
public class LocalZhDetecter {
    public String detect(String text) {
        if (text == null) {
            return "unknown";
        }
        int letters = 0;
        int han = 0;
        for (int i = 0; i < text.length(); ) {
            int codePoint = text.codePointAt(i);
            if (Character.isLetter(codePoint)) {
                letters++;
                if (Character.UnicodeScript.of(codePoint) == Character.UnicodeScript.HAN) {
                    han++;
                }
            }
            i += Character.charCount(codePoint);
        }
        return letters > 0 && han * 2 >= letters ? "zh_CN" : "unknown";
    }
}
