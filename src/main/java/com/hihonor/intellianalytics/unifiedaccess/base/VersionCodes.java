package com.hihonor.intellianalytics.unifiedaccess.base;

/**
 * SDK版本号定义
 */
public class VersionCodes {
    /**
     * 9021为版本号
     */
    public static final long SDK_VERSION = 9021; // 当前版本对应于此变量
}
