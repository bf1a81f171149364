package com.networkbench;

public final class BuildConfig {
    public static final String LIBRARY_PACKAGE_NAME = "com.networkbench";
    public static final boolean DEBUG = false;
    public static final String BUILD_TYPE = "release";
    public static final String VERSION_NAME = "2.17.3.7";
    public static final boolean BUSINESS = true;
    public static final boolean TINGYUN_DEBUG_LOG = false;
}
