/*
 * Holds the string ids and key names used in help-app analytics reporting. These are the event ids
 * and scene ids that HiAnalytics sends, the app id set on the instance, and the map keys for
 * common and scene-specific fields.
 */
package com.hihonor.android.support.report;

public class SupportHAConstants {
    //测试AIOPS
    public static final String AIOPS_ID_SEARCH_TEST = "900000089";
    public static final String AIOPS_ID_ISSUE_TEST = "900000090";
    public static final String AIOPS_ID_LOG_UPLOAD_TEST = "900000091";

    public static final String EVENT_ID_SEARCH = "881900100";
    public static final String EVENT_ID_ISSUE = "881900101";
    public static final String EVENT_ID_LOG_UPLOAD = "881900102";

    /**
     * These go into the "id" field inside each event map, while the matching EVENT_ID constant
     * names the event itself.
     */
    public static final String AIOPS_ID_ISSUE = "100000028";
    public static final String AIOPS_ID_LOG_UPLOAD = "100000029";
    public static final String AIOPS_ID_SEARCH = "100000030";

    public static final String APP_ID = "com.hihonor.helpapp";

    //bigdata事件埋点字段
    public static final String KEY_APPCODE = "appcode";
    public static final String KEY_UDID = "udid";
    public static final String KEY_SDK_VERSION = "sdkVer";

    //LogUpload场景bigdata事件字段
    public static final String KEY_FILE_SIZE = "size";
    public static final String KEY_NETWORK_TYPE = "network";
    public static final String KEY_DURATION = "duration";
}
