package com.hihonor.android.support.utils.common;

/**
 * String checks of the support module.
 */
public final class StringUtils {
    private StringUtils() {
    }

    public static boolean isEmpty(String text) {
        return text == null || text.isEmpty();
    }
}
