/*
 * Token string plus its absolute expiry in epoch milliseconds, kept in memory by
 * AccessTokenInfoHolder and stored as JSON through AccessConfigSpUtils.
 */
package com.hihonor.voiceaccess.auth.data;

public class AccessTokenInfo {
    private String token;

    private long expiredTime;

    public long getExpiredTime() {
        return expiredTime;
    }

    public String getToken() {
        return token;
    }

    public void setExpiredTime(long expiredTime) {
        this.expiredTime = expiredTime;
    }

    public void setToken(String token) {
        this.token = token;
    }
}
