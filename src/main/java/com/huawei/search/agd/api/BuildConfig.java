package com.huawei.search.agd.api;

/**
 * Automatically generated file. DO NOT MODIFY
 */
public final class BuildConfig {
    @Deprecated
    public static final String APPLICATION_ID = "com.huawei.search.agd.api";

    public static final String BUILD_TYPE = "release";

    public static final String FLAVOR = "product";

    public static final boolean DEBUG = false;

    public static final String LIBRARY_PACKAGE_NAME = "com.huawei.search.agd.api";

    public static final int VERSION_CODE = 10000307;

    public static final String VERSION_NAME = "1.0.0.307";
}
