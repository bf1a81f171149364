/*
 * Result codes an access call reports through IntelligentAccessResponse, each pairing a number
 * with a description string equal to its constant name. Success is 0 and failures run from 300000
 * to 300009. Declaration order does not follow the numbers: GET_CERT_FAILED_OF_PKI (300005) is
 * declared before ACCESS_FAILED (300002).
 */
package com.hihonor.intellianalytics.unifiedaccess.access;

/**
 * 接入服务错误码描述
 */
public enum AccessCodeDesc {
    /**
     * 接入服务返回码及其描述
     */
    ACCESS_SUCCESS(0, "ACCESS_SUCCESS"), HAS_NOT_INIT(300000, "HAS_NOT_INIT"),
    AUTH_FAILED(300001, "AUTH_FAILED"), GET_CERT_FAILED_OF_PKI(300005, "GET_CERT_FAILED_OF_PKI"),
    ACCESS_FAILED(300002, "ACCESS_FAILED"),
    NET_DISCONNECT(300003, "NET_DISCONNECT"), UN_MATCHING_AUTH_TYPE(300004, "UN_MATCHING_AUTH_TYPE"),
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

    public int getCode() {
        return this.code;
    }

    public String getDesc() {
        return this.desc;
    }
}
