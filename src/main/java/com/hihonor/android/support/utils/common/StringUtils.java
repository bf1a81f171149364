package com.hihonor.android.support.utils.common;

/**
 * String checks of the support module. Written from its callers.
 */
public final class StringUtils {
    private StringUtils() {
    }

    public static boolean isEmpty(String text) {
        return text == null || text.isEmpty();
    }
}
