package com.hihonor.voiceaccess.utils;

import android.content.Context;

/**
 * 环境工具类
 */
public class EnvironmentUtil {
    /**
     * This holds a static Context, so it should be the application context to avoid leaking an
     * activity. It stays null until setAppContext is called, and URL loading is skipped while it
     * is null.
     */
    private static Context sAppContext;

    private static String sBusinessIdentifier;

    private EnvironmentUtil() {

    }

    /**
     * Get app context
     *
     * @return app`s context
     */
    public static Context getAppContext() {
        return sAppContext;
    }

    /**
     * Get business identifier
     *
     * @return app`s business identifier
     */
    public static String getBusinessIdentifier() {
        return sBusinessIdentifier;
    }

    /**
     * Set context
     *
     * @param context app`s context
     */
    public static void setAppContext(Context context) {
        sAppContext = context;
    }

    /**
     * Set business identifier
     *
     * @param businessIdentifier app`s business identifier
     */
    public static void setBusinessIdentifier(String businessIdentifier) {
        sBusinessIdentifier = businessIdentifier;
    }
}
