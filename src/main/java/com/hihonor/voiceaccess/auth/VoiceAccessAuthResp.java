/*
 * Result of an auth call: a numeric code and a description copied from an AuthCodeDesc, plus, on
 * success, the token and the headers built from it.
 */
package com.hihonor.voiceaccess.auth;

import java.util.HashMap;
import java.util.Map;

/**
 * 语音云服务鉴权透传返回结果
 *
 */
public class VoiceAccessAuthResp {
    private String accessToken;

    private int code;

    private String desc;

    /**
     * Starts as an empty map, so results from the one-argument constructor return an empty map,
     * not null. The three-argument form replaces it with the caller's map.
     */
    private Map<String, String> requestHeaders = new HashMap<>();

    public VoiceAccessAuthResp(AuthCodeDesc responseDesc) {
        this.code = responseDesc.getCode();
        this.desc = responseDesc.getDesc();
    }

    public VoiceAccessAuthResp(AuthCodeDesc responseDesc,
        String accessToken, Map<String, String> requestHeaders) {
        this.code = responseDesc.getCode();
        this.desc = responseDesc.getDesc();
        this.accessToken = accessToken;
        this.requestHeaders = requestHeaders;
    }

    /**
     * get access token
     *
     * @return accessToken
     */
    public String getAccessToken() {
        return accessToken;
    }

    /**
     * 获取返回结果码
     *
     * @return 结果码
     */
    public int getCode() {
        return code;
    }

    /**
     * 获取结果描述
     *
     * @return 结果描述
     */
    public String getDesc() {
        return desc;
    }

    public Map<String, String> getRequestHeaders() {
        return requestHeaders;
    }
}
