package com.hihonor.intelligent.util;

import android.text.TextUtils;

/** The voice kit's string checks: emptiness, and a form of a value that is safe to write to the log. */
public final class StringUtil {
    private static final int SHOWN_PREFIX = 3;

    private StringUtil() {
    }

    public static boolean isEmpty(String text) {
        return TextUtils.isEmpty(text);
    }

    /** The value for the log: its first three characters, the rest masked ("" for an empty value). */
    public static String getSecureString(String text) {
        if (TextUtils.isEmpty(text)) {
            return "";
        }
        if (text.length() <= SHOWN_PREFIX) {
            return "***";
        }
        return text.substring(0, SHOWN_PREFIX) + "***";
    }
}
