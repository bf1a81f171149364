package com.hihonor.intellianalytics.unifiedaccess.auth.data;

/**
 * Stand-in for the unified-access SDK's PKI token request body (the maker's cloud authentication
 * service, not available): called members only, in the form of the voice access SDK's copy in the
 * tree (com.hihonor.voiceaccess.auth.data.AccessTokenAuthReqByPki). Gson writes the fields as the JSON
 * keys; the three-part form (the secondary auth) carries no challenge.
 */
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
        // The signature algorithm type is fixed at 4, as in the voice access copy.
        this.algorithmType = 4;
    }

    public AccessTokenAuthReqByPki(String timeStamp, String sign, String certs) {
        this(timeStamp, sign, certs, null);
    }
}
