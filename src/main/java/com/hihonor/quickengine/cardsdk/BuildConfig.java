package com.hihonor.quickengine.cardsdk;

public final class BuildConfig {
    public static final String APPLICATION_ID = "com.hihonor.quickengine.cardsdk";
    public static final String BUILD_TYPE = "release";
    public static final boolean DEBUG = false;
    public static final String FLAVOR = "";
    public static final int SDKVersionCode = 10001413;
    public static final String SDKVersionName = "1.0.1.413";
    public static final int VERSION_CODE = 10001413;
    public static final String VERSION_NAME = "1.0.1.413";
}
