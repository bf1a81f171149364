package com.hihonor.voiceaccess.auth.data;

/**
 * Stand-in for the cloud access SDK's challenge response (the maker's authentication service, not
 * available): called members only. The PKI auth parses the challenge request's answer into it with
 * Gson: the cloud code ("0" success) and the challenge it signs.
 */
public class AccessTokenChallengeResp {
    private String code;
    private String data;

    public String getCode() {
        return code;
    }

    public String getData() {
        return data;
    }
}
