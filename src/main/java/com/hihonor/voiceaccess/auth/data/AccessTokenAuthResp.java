package com.hihonor.voiceaccess.auth.data;

/**
 * The access gateway's answer to a token request, as the auth services parse it with Gson: a result
 * code ("0" is success) and, on success, the token with its lifetime in seconds.
 */
public class AccessTokenAuthResp {
    private String code;

    private TokenData data;

    public String getCode() {
        return code;
    }

    public TokenData getData() {
        return data;
    }

    /** The issued access token and how many seconds it stays valid. */
    public static class TokenData {
        private String accessToken;

        private long expireTime;

        public String getAccessToken() {
            return accessToken;
        }

        public long getExpireTime() {
            return expireTime;
        }
    }
}
