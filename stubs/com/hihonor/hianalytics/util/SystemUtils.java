package com.hihonor.hianalytics.util;

import android.app.Application;
import android.content.Context;
import android.os.PowerManager;

/**
 * Stand-in for the hianalytics SDK's internal {@code com.hihonor.hianalytics.util.SystemUtils} (the maker's outside
 * analytics SDK, which no registry serves). The app's copies of the SDK's task lambdas call the static task body
 * below. Analytics is a plain stand-in here: nothing is recorded or sent, and the body gives null.
 */
public final class SystemUtils {
    private static volatile Context context;

    private SystemUtils() {
    }

    /** Keeps the application context the SDK is built with (HiAnalyticsInstance.Builder). */
    public static void setContext(Context given) {
        if (given != null) {
            context = given.getApplicationContext() != null ? given.getApplicationContext() : given;
        }
    }

    /** The context the SDK was built with; null before any instance is built. */
    public static Context getContext() {
        return context;
    }

    /** The application of that context; null before any instance is built. */
    public static Application getApplication() {
        return context instanceof Application ? (Application) context : null;
    }

    /** Whether the screen is on; not known (false) before any instance is built. */
    public static boolean isScreenOn() {
        PowerManager manager = context == null ? null : context.getSystemService(PowerManager.class);
        return manager != null && manager.isInteractive();
    }

    /** An exception for the log without its message (which may hold user data): its class name. */
    public static String getDesensitizedException(Throwable throwable) {
        return throwable == null ? "" : throwable.getClass().getName();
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
