package com.hihonor.hianalytics.util;

/**
 * Stand-in for the hianalytics SDK's internal {@code com.hihonor.hianalytics.util.SystemUtils} (the maker's outside
 * analytics SDK, which no registry serves). The app's copies of the SDK's task lambdas call the static task body
 * below. Analytics is a plain stand-in here: nothing is recorded or sent, and the body gives null.
 */
public final class SystemUtils {
    private SystemUtils() {
    }

    /** The device IMEI: an app is not given it (the platform answers none), so it is empty. */
    public static String getImei() {
        return "";
    }

    public static Object c(Object p0, Object p1) {
        return null;
    }
}
