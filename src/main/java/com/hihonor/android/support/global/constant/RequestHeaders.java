package com.hihonor.android.support.global.constant;

/**
 * Header names used on requests; all but CONTENT_TYPE_VALUE_JSON are names, so only that one is
 * ever sent as a header value.
 */
public class RequestHeaders {
    /**
     * 请求头 - 包名
     */
    public static final String APP_CODE = "X-HN-APP-CODE";

    /**
     * 请求头 - 用户类型
     */
    public static final String USER_TYPE = "X-HN-LOGIN-TYPE";

    /**
     * 请求头 - 用户id
     */
    public static final String USER_ID = "X-HN-UID";

    /**
     * 请求头 - 用户访问令牌
     */
    public static final String USER_ACCESS_TOKEN = "X-HN-UAT";

    /**
     * 请求头 - 安全签名
     */
    public static final String SIGNATURE = "X-HN-AUTH";

    /**
     * 请求头 - content-type
     */
    public static final String CONTENT_TYPE_KEY = "Content-Type";

    /**
     * 请求头 - content-type的值
     */
    public static final String CONTENT_TYPE_VALUE_JSON = "application/json;charset=UTF-8";

    /**
     * 请求头 - X-HW-APPKEY
     */
    public static final String HW_APP_KEY = "X-HW-APPKEY";

    /**
     * 请求头 - X-HW-ID
     */
    public static final String HW_ID = "X-HW-ID";
}
