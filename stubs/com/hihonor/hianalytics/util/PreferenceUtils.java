// Stand-in for the analytics SDK's PreferenceUtils (com.hihonor.hianalytics), which no registry serves: reads of the
// SDK's own stored values. Analytics is a plain stand-in here: the SDK is never set up and stores nothing, so every
// read answers the caller's default.
package com.hihonor.hianalytics.util;

public final class PreferenceUtils {
    private PreferenceUtils() {
    }

    public static String getString(String fileName, String key, String defaultValue) {
        return defaultValue;
    }
}
