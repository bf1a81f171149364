package com.hihonor.intellianalytics.unifiedaccess.auth;

import java.util.HashMap;
import java.util.Map;

/**
 * Auth result: the AuthCodeDesc code and text, and on success the access token with the request
 * headers built from it. Written from its callers, as voiceaccess's VoiceAccessAuthResp.
 */
public class IntelligentAccessAuthResp {
    private String accessToken;

    private final int code;

    private final String desc;

    private Map<String, String> requestHeaders = new HashMap<>();

    public IntelligentAccessAuthResp(AuthCodeDesc responseDesc) {
        this.code = responseDesc.getCode();
        this.desc = responseDesc.getDesc();
    }

    public IntelligentAccessAuthResp(AuthCodeDesc responseDesc, String accessToken,
        Map<String, String> requestHeaders) {
        this.code = responseDesc.getCode();
        this.desc = responseDesc.getDesc();
        this.accessToken = accessToken;
        this.requestHeaders = requestHeaders;
    }

    public String getAccessToken() {
        return accessToken;
    }

    public int getCode() {
        return code;
    }

    public String getDesc() {
        return desc;
    }

    public Map<String, String> getRequestHeaders() {
        return requestHeaders;
    }
}
