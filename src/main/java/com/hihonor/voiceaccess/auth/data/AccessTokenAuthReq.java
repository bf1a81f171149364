/*
 * Access key, millisecond timestamp string and HMAC signature that AuthByAkSk serializes to JSON
 * as the v1 token request body.
 */
package com.hihonor.voiceaccess.auth.data;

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
