package com.hihonor.adsdk.common;

/**
 * 描述:构建产物信息
 *
 */
public final class BuildConfig {

    /** app build中是否启用混淆 **/
    public static final boolean isDebugProguard = true;

    /** 是否使用大媒体白名单 **/
    public static final boolean isWhiteMedia = false;

    /**
     * 是否打印调试日志
     **/
    public static final boolean isPrintDebugLog = false;

    /**
     * 是否是monkey测试
     */
    public static final boolean isMonkey = false;

    /**
     * 软件版本名称
     **/
    public static final String SDK_VERSION = "1.0.26.103";

    /**
     * 软件版本号
     **/
    public static final String SDK_VERSION_CODE = "10026103";

    public static final boolean SUPPORT_SEND_BOX = false;

    // LIBRARY_PACKAGE_NAME===============================================
    public static final String LIBRARY_PACKAGE_NAME = "com.hihonor.adsdk.common";
    // BUILD_TYPE===============================================

    /**
     * debug时为true，release时为false
     */
    public static final boolean DEBUG = false;
    /**
     * 当前编译类型
     */
    public static final String BUILD_TYPE = "release";

    public static final boolean RELEASE_VERSION = true;

    // FLAVOR===============================================
    public static final String FLAVOR = "env_prod";
}
