package com.hihonor.voiceaccess.auth;

/**
 * Result codes of the voice cloud service's authentication (VoiceAccessAuthResp / the auth
 * services). The numbers are those the sibling AccessCodeDesc gives the same results: success 0,
 * failures in the 300000 range.
 */
public enum AuthCodeDesc {
    AUTH_SUCCESS(0, "AUTH_SUCCESS"),
    HAS_NOT_INIT(300000, "HAS_NOT_INIT"),
    AUTH_FAILED(300001, "AUTH_FAILED"),
    NET_DISCONNECT(300003, "NET_DISCONNECT"),
    UN_MATCHING_AUTH_TYPE(300004, "UN_MATCHING_AUTH_TYPE"),
    GET_CERT_FAILED_OF_PKI(300005, "GET_CERT_FAILED_OF_PKI");

    private final int code;
    private final String desc;

    AuthCodeDesc(int code, String desc) {
        this.code = code;
        this.desc = desc;
    }

    public int getCode() {
        return code;
    }

    public String getDesc() {
        return desc;
    }
}
