package com.hihonor.feed;

public final class BuildConfig {
    /**
     * Whether is anonymous log
     */
    public static final boolean ANON_LOG = false;

    /**
     * Debug
     */
    public static final boolean DEBUG = false;

    /**
     * ENABLE_SSL
     */
    public static final boolean ENABLE_SSL = false;

    /**
     * PANON_LOG
     */
    public static final boolean PANON_LOG = false;

    /**
     * BUILD_TYPE
     */
    public static final String BUILD_TYPE = "release";

    public static final String LIBRARY_PACKAGE_NAME = "com.hihonor.feed";

    public static final String LOG_INFO = "1.0.4.303_ac71de1";

    /**
     * APP_LOG_TAG
     */
    public static final String APP_LOG_TAG = "OpenFeedSDK";

    /**
     * Version code
     */
    public static final long VERSION_CODE = 10040303L;

    /**
     * Version name
     */
    public static final String VERSION_NAME = "1.0.4.303";

    public static final int LOG_LEVEL_CONSOLE = 0;
}
