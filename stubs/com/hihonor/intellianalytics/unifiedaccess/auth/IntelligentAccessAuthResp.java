package com.hihonor.intellianalytics.unifiedaccess.auth;

import java.util.HashMap;
import java.util.Map;

/**
 * Stand-in for the unified-access SDK (the maker's cloud authentication and access service, not available): called members only.
 * An authentication result: the code and text of its AuthCodeDesc, and on success the access token
 * and the headers that requests carry.
 */
public class IntelligentAccessAuthResp {
    private final int code;
    private final String desc;
    private String accessToken;
    private Map<String, String> requestHeaders = new HashMap<>();

    public IntelligentAccessAuthResp(AuthCodeDesc responseDesc) {
        this.code = responseDesc.getCode();
        this.desc = responseDesc.getDesc();
    }

    public IntelligentAccessAuthResp(AuthCodeDesc responseDesc, String accessToken, Map<String, String> requestHeaders) {
        this(responseDesc);
        this.accessToken = accessToken;
        this.requestHeaders = requestHeaders;
    }

    public int getCode() {
        return code;
    }

    public String getDesc() {
        return desc;
    }

    public String getAccessToken() {
        return accessToken;
    }

    public Map<String, String> getRequestHeaders() {
        return requestHeaders;
    }
}
