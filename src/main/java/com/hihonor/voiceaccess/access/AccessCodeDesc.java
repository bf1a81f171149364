/*
 * Lists the result codes carried by VoiceAccessResponse, each pairing a numeric code with a
 * description string equal to the constant's own name. Success is 0 and every failure lies in the
 * 300000 range. Declaration order is not numeric: GET_CERT_FAILED_OF_PKI (300005) sits between
 * AUTH_FAILED (300001) and ACCESS_FAILED (300002).
 */
package com.hihonor.voiceaccess.access;

/**
 * HnVoiceAccessService认证的相关结果信息
 *
 */
public enum AccessCodeDesc {
    ACCESS_SUCCESS(0, "ACCESS_SUCCESS"),
    HAS_NOT_INIT(300000, "HAS_NOT_INIT"),
    AUTH_FAILED(300001, "AUTH_FAILED"),
    GET_CERT_FAILED_OF_PKI(300005, "GET_CERT_FAILED_OF_PKI"),
    ACCESS_FAILED(300002, "ACCESS_FAILED"),
    NET_DISCONNECT(300003, "NET_DISCONNECT"),
    UN_MATCHING_AUTH_TYPE(300004, "UN_MATCHING_AUTH_TYPE"),
    UPLOAD_FILES_EMPTY(300006, "UPLOAD_FILES_EMPTY"),
    REPORT_NOT_ALLOWED(300007, "REPORT_NOT_ALLOWED"),
    REPORT_MISSING_REQUIRED_PARAMS(300008, "REPORT_MISSING_REQUIRED_PARAMS"),
    REPORT_OVER_MAXIMUM_SIZE(300009, "REPORT_OVER_MAXIMUM_SIZE");

    private final int code;
    private final String desc;

    AccessCodeDesc(int code, String desc) {
        this.code = code;
        this.desc = desc;
    }

    /**
     * 获取AccessCodeDesc的代码
     *
     * @return int
     */
    public int getCode() {
        return code;
    }

    /**
     * 获取AccessCodeDesc的描述
     *
     * @return String
     */
    public String getDesc() {
        return desc;
    }
}
