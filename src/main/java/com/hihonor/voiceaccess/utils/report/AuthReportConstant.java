package com.hihonor.voiceaccess.utils.report;

/**
 * Authentication report constants.
 */
public class AuthReportConstant {

    /**
     * Basic error code.
     */
    public static final int ERROR_CODE_BASE = 690000000;

    /**
     * Auth is not initialized.
     */
    public static final int ERROR_CODE_NOT_INIT = ERROR_CODE_BASE + 1;

    /**
     * 鉴权失败.
     */
    public static final int ERROR_CODE_AUTH_FAILED = ERROR_CODE_BASE + 2;

    /**
     * 鉴权失败, 证书链不对.
     */
    public static final int ERROR_CODE_CERT_CHAIN_FAILED = ERROR_CODE_BASE + 3;

    /**
     * 鉴权失败, 网络连接失败.
     */
    public static final int ERROR_CODE_NETWORK_CONNECT_FAIL = ERROR_CODE_BASE + 4;

    /**
     * 鉴权失败, 网络未连接.
     */
    public static final int ERROR_CODE_NETWORK_DISCONNECT = ERROR_CODE_BASE + 5;

    /**
     * 没有查找到对应的鉴权类型.
     */
    public static final int ERROR_CODE_NO_MATCHING_AUTH_TYPE = ERROR_CODE_BASE + 6;

    /**
     * 证书剩余有效期过短.
     */
    public static final int ERROR_CODE_CERT_INVALID_TIME_TOO_SHORT = ERROR_CODE_BASE + 7;

    /**
     * HiViewOperationReport eventId of the auth result statistic.
     */
    public static final int AUTH_RESULT_STATISTIC = 941002035;

    private AuthReportConstant() {

    }
}
