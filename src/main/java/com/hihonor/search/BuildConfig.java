package com.hihonor.search;

public final class BuildConfig {
    public static final boolean ANON_LOG = true;
    public static final String APPLICATION_ID = "com.hihonor.search";
    public static final String BUILD_TYPE = "release";
    public static final String COMMIT_INFO = "br_release_10.0.3_85418ba94c";
    public static final boolean DEBUG = false;
    public static final boolean ENABLE_SSL = true;
    public static final int LOG_LEVEL_CONSOLE = 4;
    public static final int VERSION_CODE = 100003303;
    public static final String VERSION_NAME = "10.0.3.303";
}
