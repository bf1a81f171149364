package com.hihonor.intellianalytics.unifiedaccess.auth.data;

/**
 * Stand-in for the cloud access SDK's token response (the maker's authentication service, not
 * available): called members only. The auth service parses the token request's answer into it with
 * Gson: the cloud code ("0" success) and the token data, the access token and its lifetime in seconds.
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
