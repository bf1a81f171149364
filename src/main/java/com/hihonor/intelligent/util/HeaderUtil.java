package com.hihonor.intelligent.util;

import java.util.UUID;

/**
 * Request header values of the voice kit's cloud calls.
 */
public final class HeaderUtil {
    private HeaderUtil() {
    }

    /**
     * A new trace id ("x-trace-id") on each call, in the layout the access header uses: a random UUID, "-" and the
     * current milliseconds.
     */
    public static String getTraceIdValue() {
        return UUID.randomUUID().toString() + "-" + System.currentTimeMillis();
    }
}
