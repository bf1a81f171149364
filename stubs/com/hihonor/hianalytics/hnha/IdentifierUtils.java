// Stand-in for the analytics SDK's IdentifierUtils (com.hihonor.hianalytics), which no registry serves: the device and
// anonymous identifiers that analytics reports carry. Analytics is a plain stand-in here: no identifier is read or
// made, so both are empty.
package com.hihonor.hianalytics.hnha;

public final class IdentifierUtils {
    private IdentifierUtils() {
    }

    public static String getAnonymousId() {
        return "";
    }

    public static String getDeviceId() {
        return "";
    }
}
