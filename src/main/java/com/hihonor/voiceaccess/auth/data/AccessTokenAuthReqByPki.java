/*
 * Body of the v2 token request that AuthByPki serializes to JSON: timestamp, signature over the
 * plain code, certificate chain and server challenge.
 */
package com.hihonor.voiceaccess.auth.data;

public class AccessTokenAuthReqByPki {

    private String timeStamp;

    private String sign;

    private String certs;

    private String challenge;

    private int algorithmType;

    public AccessTokenAuthReqByPki(String timeStamp, String sign, String certs, String challenge) {
        this.timeStamp = timeStamp;
        this.sign = sign;
        this.certs = certs;
        this.challenge = challenge;
        // 签名算法类型，此处固定写4
        this.algorithmType = 4;
    }
}
