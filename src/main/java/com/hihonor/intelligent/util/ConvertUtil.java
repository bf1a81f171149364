package com.hihonor.intelligent.util;

import android.os.Bundle;

/**
 * Value conversions of the voice kit's wrappers (used by SpeechSynthesizerWrapper and
 * TextTranslationWrapper, which read timeouts from a Bundle and parse them).
 */
public final class ConvertUtil {
    private ConvertUtil() {
    }

    /**
     * The number the text holds, or defaultValue when it is empty or not a number.
     */
    public static long convertStringToLong(String text, long defaultValue) {
        if (text == null || text.trim().isEmpty()) {
            return defaultValue;
        }
        try {
            return Long.parseLong(text.trim());
        } catch (NumberFormatException e) {
            return defaultValue;
        }
    }

    /**
     * The bundle's value under key as text (a number put in the bundle reads as its digits), or null.
     */
    public static String getStringFromBundle(Bundle bundle, String key) {
        if (bundle == null) {
            return null;
        }
        Object value = bundle.get(key);
        return value == null ? null : String.valueOf(value);
    }
}
