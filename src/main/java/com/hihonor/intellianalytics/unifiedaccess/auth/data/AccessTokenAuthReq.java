/*
 * Carries the access key, the signed timestamp and the signature that AuthByAkSk serializes to
 * JSON as its token request body.
 */
package com.hihonor.intellianalytics.unifiedaccess.auth.data;

/**
 * AccessTokenAuthReq
 */
public class AccessTokenAuthReq {

    private String accessKey;

    private String timeStamp;

    private String sign;

    public AccessTokenAuthReq(String accessKey, String timeStamp, String sign) {
        this.accessKey = accessKey;
        this.timeStamp = timeStamp;
        this.sign = sign;
    }
}
