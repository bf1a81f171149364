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

    /** The name of this app's process. */
    public static String getProcessName() {
        return android.app.Application.getProcessName();
    }

    /** Whether the app runs as the device's first user (user 0). */
    public static boolean isDefault() {
        return android.os.Process.myUid() / 100000 == 0;
    }

    /** Whether the user's storage is unlocked: the app only runs after the user unlocks here. */
    public static boolean isUnlock() {
        return true;
    }

    public static Object c(Object p0, Object p1) {
        return null;
    }
}
